// Stand-in for MPAndroidChart's Easing (not served here): the easing curves chart animations use.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public enum EasingOption implements TimeInterpolator {
        Linear,
        EaseInOutQuad;

        @Override
        public float getInterpolation(float t) {
            if (this == Linear) return t;
            return t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
        }
    }
}
