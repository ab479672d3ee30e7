/*
 * Binds the single class-name text view of ItemTeacherClassHolder by id, failing with an error
 * that names the field if the layout lacks it, and clears the field again on unbind.
 */
package com.raldato.edumu.holder.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemTeacherClassHolder_ViewBinding implements Unbinder {
    private ItemTeacherClassHolder target;

    public ItemTeacherClassHolder_ViewBinding(ItemTeacherClassHolder target, View source) {
        this.target = target;

        target.tvTeacherClassName = Utils.findRequiredViewAsType(source, R.id.tvTeacherClassName, "field 'tvTeacherClassName'", TextView.class);
    }

    @Override
    public void unbind() {
        ItemTeacherClassHolder target = this.target;
        // target is cleared after the first unbind, so a repeat call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTeacherClassName = null;
    }
}
