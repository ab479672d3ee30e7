package com.raldato.edumu.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

/**
 * Assigns the five holder views by id. findRequiredViewAsType throws if a view is missing or has
 * another type.
 */
public class ItemAssigmentFileHolder_ViewBinding implements Unbinder {
    private ItemAssigmentFileHolder target;

    public ItemAssigmentFileHolder_ViewBinding(ItemAssigmentFileHolder target, View source) {
        this.target = target;

        target.ivPerson = Utils.findRequiredViewAsType(source, R.id.ivPerson, "field 'ivPerson'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.layStatus = Utils.findRequiredViewAsType(source, R.id.layStatus, "field 'layStatus'", LinearLayout.class);
        target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", RelativeLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        ItemAssigmentFileHolder target = this.target;
        // Unbinding twice throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the holder no longer keeps its views after unbinding.
        target.ivPerson = null;
        target.tvName = null;
        target.layStatus = null;
        target.layContainer = null;
        target.tvStatus = null;
    }
}
