// Stand-in for AndroidImageSlider's SliderLayout (served only with unserved support libraries): a ViewPager of slides that cycles on its own.
package com.daimajia.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends RelativeLayout {
    private static final long CYCLE_MILLIS = 4000;
    private final ViewPager pager;
    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cycling;

    /** Moves to the next slide, back to the first after the last. */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!sliders.isEmpty()) pager.setCurrentItem((pager.getCurrentItem() + 1) % sliders.size(), true);
            handler.postDelayed(this, CYCLE_MILLIS);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override public int getCount() { return sliders.size(); }

        @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }

        @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View v = sliders.get(position).getView();
            container.addView(v);
            return v;
        }

        @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override public int getItemPosition(@NonNull Object object) { return POSITION_NONE; }
    };

    public SliderLayout(Context context) { this(context, null); }

    public SliderLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    /**
     * This stub reads no XML attributes and cycles only after startAutoCycle is called, unlike the
     * library's slider, which by default starts cycling on its own when it is constructed.
     */
    public SliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        sliders.add(slider);
        adapter.notifyDataSetChanged();
    }

    public void removeAllSliders() {
        sliders.clear();
        adapter.notifyDataSetChanged();
    }

    public void startAutoCycle() {
        cycling = true;
        handler.removeCallbacks(next);
        handler.postDelayed(next, CYCLE_MILLIS);
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(next);
    }

    public void setCustomIndicator(PagerIndicator indicator) {
        indicator.setViewPager(pager);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
