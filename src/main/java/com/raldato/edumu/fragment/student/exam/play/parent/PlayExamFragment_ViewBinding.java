/*
 * Wires a PlayExamFragment to its layout with ButterKnife helpers. The constructor looks up each
 * view by id, stores it in the fragment's fields and routes the previous and next buttons to the
 * fragment's onViewClicked, and unbind reverses all of it. The two button views are kept here so
 * their listeners can be removed later, and unbind may be called only once.
 */
package com.raldato.edumu.fragment.student.exam.play.parent;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;
import com.raldato.edumu.R;

public class PlayExamFragment_ViewBinding implements Unbinder {
    private PlayExamFragment target;

    /**
     * Kept only so unbind can detach the click listeners; the fragment's btnPrev and btnNext
     * fields are nulled separately.
     */
    private View prevClickTarget;
    private View nextClickTarget;

    public PlayExamFragment_ViewBinding(final PlayExamFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the layout or the view has a
        // different type, so the layout must contain every one of these ids.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", FrameLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
        target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", FrameLayout.class);
        View prevView = Utils.findRequiredView(source, R.id.btnPrev, "field 'btnPrev' and method 'onViewClicked'");
        target.btnPrev = Utils.castView(prevView, R.id.btnPrev, "field 'btnPrev'", Button.class);
        prevClickTarget = prevView;
        // DebouncingOnClickListener drops a repeat click that arrives before the next frame, so a
        // fast double tap reaches onViewClicked once; both buttons call the same onViewClicked,
        // which must tell them apart by the view it receives.
        prevView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tvPageNumber, "field 'tvPageNumber'", TextView.class);
        View nextView = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(nextView, R.id.btnNext, "field 'btnNext'", Button.class);
        nextClickTarget = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    }

    @Override
    public void unbind() {
        PlayExamFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.emptyView = null;
        target.contentView = null;
        target.errorView = null;
        target.loadingView = null;
        target.dataView = null;
        target.btnPrev = null;
        target.tvPageNumber = null;
        target.btnNext = null;
        target.tvCountDown = null;
        target.tabLayout = null;

        // Clearing the listeners drops their captured references to the fragment.
        prevClickTarget.setOnClickListener(null);
        prevClickTarget = null;
        nextClickTarget.setOnClickListener(null);
        nextClickTarget = null;
    }
}
