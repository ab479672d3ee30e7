/*
 * Butter Knife binding for ItemQuestionOptionMatchHolder that connects the holder's view fields to
 * the inflated row layout and later releases them. The constructor looks up all thirteen views by
 * id. unbind clears them, and it may run only once per binding.
 */
package com.raldato.edumu.holder.exam;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.X5WebView;

public class ItemQuestionOptionMatchHolder_ViewBinding implements Unbinder {
    private ItemQuestionOptionMatchHolder target;

    /**
     * This constructor is reached through ButterKnife.bind in the holder's constructor.
     * findRequiredViewAsType throws if an id is missing from the layout or the view has a
     * different type, and the quoted field name appears in the error message.
     */
    public ItemQuestionOptionMatchHolder_ViewBinding(ItemQuestionOptionMatchHolder target, View source) {
        this.target = target;

        target.bgOption1 = Utils.findRequiredViewAsType(source, R.id.bgOption1, "field 'bgOption1'", FrameLayout.class);
        target.bgOption2 = Utils.findRequiredViewAsType(source, R.id.bgOption2, "field 'bgOption2'", FrameLayout.class);
        target.bgOption3 = Utils.findRequiredViewAsType(source, R.id.bgOption3, "field 'bgOption3'", FrameLayout.class);
        target.bgOption4 = Utils.findRequiredViewAsType(source, R.id.bgOption4, "field 'bgOption4'", FrameLayout.class);
        target.tvQuestionOption = Utils.findRequiredViewAsType(source, R.id.tvQuestionOption, "field 'tvQuestionOption'", X5WebView.class);
        target.layQuestionOption = Utils.findRequiredViewAsType(source, R.id.layQuestionOption, "field 'layQuestionOption'", LinearLayout.class);
        target.tvQuestionOptionMatch = Utils.findRequiredViewAsType(source, R.id.tvQuestionOptionMatch, "field 'tvQuestionOptionMatch'", X5WebView.class);
        target.layAnswerMatch = Utils.findRequiredViewAsType(source, R.id.layAnswerMatch, "field 'layAnswerMatch'", LinearLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.layWrong = Utils.findRequiredViewAsType(source, R.id.layWrong, "field 'layWrong'", FrameLayout.class);
        target.layDelete = Utils.findRequiredViewAsType(source, R.id.layDelete, "field 'layDelete'", FrameLayout.class);
        target.tvQuestionOptionMatchTrue = Utils.findRequiredViewAsType(source, R.id.tvQuestionOptionMatchTrue, "field 'tvQuestionOptionMatchTrue'", X5WebView.class);
        target.layAnswerMatchTrue = Utils.findRequiredViewAsType(source, R.id.layAnswerMatchTrue, "field 'layAnswerMatchTrue'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ItemQuestionOptionMatchHolder target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so the binding itself keeps no reference to
        // the holder.
        this.target = null;

        // Every bound field is set to null, so the holder no longer refers to views from the
        // released layout.
        target.bgOption1 = null;
        target.bgOption2 = null;
        target.bgOption3 = null;
        target.bgOption4 = null;
        target.tvQuestionOption = null;
        target.layQuestionOption = null;
        target.tvQuestionOptionMatch = null;
        target.layAnswerMatch = null;
        target.container = null;
        target.layWrong = null;
        target.layDelete = null;
        target.tvQuestionOptionMatchTrue = null;
        target.layAnswerMatchTrue = null;
    }
}
