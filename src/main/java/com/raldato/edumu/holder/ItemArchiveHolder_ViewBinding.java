/*
 * Binds ItemArchiveHolder's four view fields to views found by id under the row view, and clears
 * them on unbind. Each lookup is required and throws if the view is missing or of another type.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemArchiveHolder_ViewBinding implements Unbinder {
    private ItemArchiveHolder target;

    /**
     * Every id looked up here must exist in the item layout that the holder inflates.
     */
    public ItemArchiveHolder_ViewBinding(ItemArchiveHolder target, View source) {
        this.target = target;

        target.ivPerson = Utils.findRequiredViewAsType(source, R.id.ivPerson, "field 'ivPerson'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
        target.tvCatName = Utils.findRequiredViewAsType(source, R.id.tvCatName, "field 'tvCatName'", TextView.class);
    }

    @Override
    public void unbind() {
        ItemArchiveHolder target = this.target;
        // Guards against a second unbind, which would otherwise go unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPerson = null;
        target.tvName = null;
        target.layContainer = null;
        target.tvCatName = null;
    }
}
