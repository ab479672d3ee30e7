/*
 * Wires ItemExamHolder's views. The constructor looks up the text view and container in the
 * inflated row, stores them in the holder's fields, and routes container clicks through a
 * debouncing listener to onViewClicked. unbind clears those fields and the listener.
 */
package com.raldato.edumu.holder.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemExamHolder_ViewBinding implements Unbinder {
    private ItemExamHolder target;

    private View layContainerView;

    public ItemExamHolder_ViewBinding(final ItemExamHolder target, View source) {
        this.target = target;

        View view;
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        // The container is fetched untyped first because the same view serves both the field and
        // the click binding; castView then checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.layContainer, "field 'layContainer' and method 'onViewClicked'");
        target.layContainer = Utils.castView(view, R.id.layContainer, "field 'layContainer'", LinearLayout.class);
        // The view is kept in its own field so unbind can still detach the listener after the
        // holder's field is nulled.
        layContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ItemExamHolder target = this.target;
        // target doubles as the bound flag, so a second unbind call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
        target.layContainer = null;

        layContainerView.setOnClickListener(null);
        layContainerView = null;
    }
}
