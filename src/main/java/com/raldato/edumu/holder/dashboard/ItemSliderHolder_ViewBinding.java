/*
 * Binds ItemSliderHolder's slider and indicator views by id into the holder's fields. Neither view
 * has click wiring here, so unbind only nulls those two fields.
 */
package com.raldato.edumu.holder.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.raldato.edumu.R;

public class ItemSliderHolder_ViewBinding implements Unbinder {
    private ItemSliderHolder target;

    public ItemSliderHolder_ViewBinding(ItemSliderHolder target, View source) {
        this.target = target;

        target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PagerIndicator.class);
    }

    @Override
    public void unbind() {
        ItemSliderHolder target = this.target;
        // target is nulled on the first call, so calling unbind a second time throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slider = null;
        target.indicator = null;
    }
}
