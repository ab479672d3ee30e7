// Stand-in for FloatingSlideUpBuilder (floating slide-up sheet library, not on Maven): switches a sheet between its floating menu and its panel.
package id.obveza.floatingslideupsheet.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public class FloatingSlideUpBuilder {
    private final Context context;
    private final FloatingSlideUpLayout layout;
    private View floatingMenu;
    private View panel;
    private int radiusDp;
    private int strokeWidthDp;
    private int colorRes;
    private boolean expanded;

    public FloatingSlideUpBuilder(Context context, FloatingSlideUpLayout layout) {
        this.context = context;
        this.layout = layout;
    }

    public FloatingSlideUpBuilder setFloatingMenuRadiusInDp(int radius) { radiusDp = radius; return this; }

    public FloatingSlideUpBuilder setFloatingMenuStrokeWidth(int width) { strokeWidthDp = width; return this; }

    /** A colour resource id. */
    public FloatingSlideUpBuilder setFloatingMenuColor(int colorRes) { this.colorRes = colorRes; return this; }

    public FloatingSlideUpBuilder setFloatingMenu(View view) { floatingMenu = view; return this; }

    public FloatingSlideUpBuilder setPanel(View view) { panel = view; return this; }

    /** Gives the floating menu its rounded background and starts collapsed: menu shown, panel hidden. */
    public FloatingSlideUpBuilder build() {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radiusDp * density);
        if (colorRes != 0) background.setColor(ContextCompat.getColor(context, colorRes));
        background.setStroke((int) (strokeWidthDp * density), ContextCompat.getColor(context, android.R.color.darker_gray));
        floatingMenu.setBackground(background);
        collapseBottomSheet();
        return this;
    }

    public void expandBottomSheet() {
        expanded = true;
        floatingMenu.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
        panel.setTranslationY(layout.getHeight());
        panel.animate().translationY(0f).setDuration(250).start();
    }

    public void collapseBottomSheet() {
        expanded = false;
        panel.animate().cancel();
        panel.setTranslationY(0f);
        panel.setVisibility(View.GONE);
        floatingMenu.setVisibility(View.VISIBLE);
    }

    public boolean isExpanded() { return expanded; }
}
