/*
 * Builds one slide from the slider_text layout: it sets the description text, then
 * BaseSliderView.bindEventAndShow wires the slide's events and loads the image into ivImage.
 */
package com.raldato.edumu.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.raldato.edumu.R;

/**
 * A slide showing the image with its description over the bottom edge.
 */
public class MyTextSliderView extends BaseSliderView {

    public MyTextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // A new view is inflated on every getView call, with no parent.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.slider_text, null);
        ImageView target = v.findViewById(R.id.ivImage);
        TextView description = v.findViewById(R.id.description);
        description.setText(getDescription());
        bindEventAndShow(v, target);
        return v;
    }
}
