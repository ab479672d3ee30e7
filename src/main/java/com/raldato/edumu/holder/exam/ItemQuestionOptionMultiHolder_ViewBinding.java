/*
 * Butter Knife binding for ItemQuestionOptionMultiHolder that looks up its eight views by id when
 * the holder is created and sets them to null again in unbind.
 */
package com.raldato.edumu.holder.exam;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.X5WebView;

public class ItemQuestionOptionMultiHolder_ViewBinding implements Unbinder {
    private ItemQuestionOptionMultiHolder target;

    public ItemQuestionOptionMultiHolder_ViewBinding(ItemQuestionOptionMultiHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the inflated layout or the view
        // has another type, naming the field in the message.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.tvQuestionOption = Utils.findRequiredViewAsType(source, R.id.tvQuestionOption, "field 'tvQuestionOption'", X5WebView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.bgOption1 = Utils.findRequiredViewAsType(source, R.id.bgOption1, "field 'bgOption1'", FrameLayout.class);
        target.bgOption2 = Utils.findRequiredViewAsType(source, R.id.bgOption2, "field 'bgOption2'", FrameLayout.class);
        target.bgOption3 = Utils.findRequiredViewAsType(source, R.id.bgOption3, "field 'bgOption3'", FrameLayout.class);
        target.bgOption4 = Utils.findRequiredViewAsType(source, R.id.bgOption4, "field 'bgOption4'", FrameLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ItemQuestionOptionMultiHolder target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null stops the holder from keeping the views alive after release.
        target.checkbox = null;
        target.tvQuestionOption = null;
        target.container = null;
        target.bgOption1 = null;
        target.bgOption2 = null;
        target.bgOption3 = null;
        target.bgOption4 = null;
        target.ivImage = null;
    }
}
