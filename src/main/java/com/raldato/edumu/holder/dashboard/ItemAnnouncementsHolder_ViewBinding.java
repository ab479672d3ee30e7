/*
 * Links ItemAnnouncementsHolder's tvText to the view with id tvText under the given root, and
 * unbind releases that link again.
 */
package com.raldato.edumu.holder.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemAnnouncementsHolder_ViewBinding implements Unbinder {
    private ItemAnnouncementsHolder target;

    public ItemAnnouncementsHolder_ViewBinding(ItemAnnouncementsHolder target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        ItemAnnouncementsHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
    }
}
