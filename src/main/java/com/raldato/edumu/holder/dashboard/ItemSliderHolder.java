/*
 * Shows a dashboard carousel of content items, where each slide carries the item's name as a
 * caption and its image, and a tapped slide opens a detail page. The constructor binds the slider
 * and its indicator and takes the host Context as both the navigation listener and the analytics
 * listener. bindView rebuilds the carousel from scratch on each call: it clears old slides, stops
 * cycling, adds one slide per item, then restarts cycling and attaches the indicator.
 */
package com.raldato.edumu.holder.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.raldato.edumu.R;
import com.raldato.edumu.fragment.content.detail.DetailContentFragmentBuilder;
import com.raldato.edumu.listener.AnalyticListener;
import com.raldato.edumu.listener.FragmentInteractionListener;
import com.raldato.edumu.model.data.Content;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.MyTextSliderView;
import com.raldato.edumu.utils.Str;

import java.util.ArrayList;

public class ItemSliderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.slider)
    SliderLayout slider;
    @BindView(R.id.indicator)
    PagerIndicator indicator;

    private FragmentInteractionListener mListener;

    protected AnalyticListener mAnalyticListener;

    public ItemSliderHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_dashboard_slider, parent, false));
    }

    public ItemSliderHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
        // The host Context must implement both FragmentInteractionListener and AnalyticListener,
        // or one of these casts throws ClassCastException during construction.
        mListener = (FragmentInteractionListener) itemView.getContext();

        mAnalyticListener = (AnalyticListener) itemView.getContext();
    }

    public void bindView(final ArrayList<Content> contents) {
        // Clearing and stopping first keeps a recycled holder from mixing its old slides with the
        // new ones.
        slider.removeAllSliders();
        slider.stopAutoCycle();

        for (int i = 0; i < contents.size(); i++) {
            // This copy is captured per iteration, so each click handler reads its own index.
            final int finalI = i;

            int defaultRes = itemView.getContext().getResources().getIdentifier("slider_" + i, "drawable",
                    itemView.getContext().getApplicationInfo().packageName);

            MyTextSliderView textSliderView = new MyTextSliderView(itemView.getContext());

            textSliderView
                    .description(CommonUtilities.toHtml(Str.getText(contents.get(i).getContentName(), "")).toString())
                    .image(contents.get(i).getContentImage())
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop);

            textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    // The item is read from contents when the slide is clicked, not when it is
                    // bound, so later changes to that list affect what a click opens.
                    Content content = contents.get(finalI);

                    // Items flagged isHilotech are logged with source "Admin" and open the detail
                    // page with the whole Content object; other items are logged as "School" and
                    // open the detail page by content id only.
                    if (content.isHilotech()) {
                        mAnalyticListener.createEventClick("click_dashboard_slider", String.valueOf(content.getContentId()), content.getContentName(), "Admin");

                        mListener.gotoPage(new DetailContentFragmentBuilder()
                                .content(content)
                                .isHilotech(true).build(), false, null);
                    } else {
                        mAnalyticListener.createEventClick("click_dashboard_slider", String.valueOf(content.getContentId()), content.getContentName(), "School");

                        mListener.gotoPage(new DetailContentFragmentBuilder()
                                .content_id(content.getContentId()).build(), false, null);
                    }
                }
            });

            slider.addSlider(textSliderView);
        }

        // Cycling is restarted only after every slide has been added.
        slider.startAutoCycle();
        slider.setCustomIndicator(indicator);
    }
}
