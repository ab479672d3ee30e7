/*
 * Binds ItemAnnouncementHolder's four view fields to views found by id under the row view, and
 * clears them on unbind. Each lookup is required and throws if the view is missing or of another
 * type.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemAnnouncementHolder_ViewBinding implements Unbinder {
    private ItemAnnouncementHolder target;

    /**
     * The source is the row view, so every id must exist in the item layout.
     */
    public ItemAnnouncementHolder_ViewBinding(ItemAnnouncementHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ItemAnnouncementHolder target = this.target;
        // Unbind works once. A second call throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
        target.tvDesc = null;
        target.layContainer = null;
    }
}
