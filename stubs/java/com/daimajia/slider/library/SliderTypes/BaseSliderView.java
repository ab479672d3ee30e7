// Stand-in for AndroidImageSlider's BaseSliderView (served only with unserved support libraries): one slide, its image URL, description and click.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public abstract class BaseSliderView {
    protected Context mContext;
    private String mDescription;
    private String mUrl;
    private ScaleType mScaleType = ScaleType.Fit;
    protected OnSliderClickListener mOnSliderClickListener;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView description(String description) {
        mDescription = description;
        return this;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        mScaleType = type;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        mOnSliderClickListener = listener;
        return this;
    }

    public Context getContext() { return mContext; }

    public String getDescription() { return mDescription; }

    public String getUrl() { return mUrl; }

    public ScaleType getScaleType() { return mScaleType; }

    /** The slide's view, made by the subclass; it calls bindEventAndShow with it. */
    public abstract View getView();

    /**
     * Wires the click on v to the listener and loads the image URL into target with Picasso. A view with the
     * app id "loading_bar" inside v is hidden once the image has loaded or failed.
     */
    protected void bindEventAndShow(final View v, ImageView target) {
        v.setOnClickListener(view -> {
            if (mOnSliderClickListener != null) mOnSliderClickListener.onSliderClick(BaseSliderView.this);
        });
        if (target == null || TextUtils.isEmpty(mUrl)) return;
        RequestCreator request = Picasso.get().load(mUrl);
        switch (mScaleType) {
            case Fit: request.fit(); break;
            case CenterCrop: request.fit().centerCrop(); break;
            case CenterInside: request.fit().centerInside(); break;
        }
        final View loadingBar = v.findViewById(mContext.getResources().getIdentifier("loading_bar", "id", mContext.getPackageName()));
        request.into(target, new Callback() {
            @Override public void onSuccess() { if (loadingBar != null) loadingBar.setVisibility(View.INVISIBLE); }

            @Override public void onError(Exception e) { if (loadingBar != null) loadingBar.setVisibility(View.INVISIBLE); }
        });
    }

    public enum ScaleType { CenterCrop, CenterInside, Fit }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}
