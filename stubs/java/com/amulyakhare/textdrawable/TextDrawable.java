// Stand-in for TextDrawable (not served here): a coloured rect/oval/round-rect shape with centred text on it.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

import java.util.Arrays;

public class TextDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int fontSize;

    private TextDrawable(Shape shape, String text, int color, int fontSize) {
        super(shape);
        this.text = text;
        this.fontSize = fontSize;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public String getText() { return text; }

    public int getColor() { return getPaint().getColor(); }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        // With no font size configured the text takes half of the shorter side.
        textPaint.setTextSize(fontSize < 0 ? Math.min(r.width(), r.height()) / 2f : fontSize);
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() { return -1; }

    @Override
    public int getIntrinsicHeight() { return -1; }

    public static IShapeBuilder builder() { return new Builder(); }

    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        TextDrawable buildRect(String text, int color);

        TextDrawable buildRound(String text, int color);

        TextDrawable buildRoundRect(String text, int color, int radius);
    }

    /**
     * Only the font size can be configured in this stub, while the library's config builder also
     * sets width, height, text colour, border, typeface, bold and upper case, so the intrinsic
     * width and height stay -1 here, which is the library's value when no size is set.
     */
    public interface IConfigBuilder {
        IConfigBuilder fontSize(int size);

        IShapeBuilder endConfig();
    }

    private static class Builder implements IShapeBuilder, IConfigBuilder {
        private int fontSize = -1;

        @Override public IConfigBuilder beginConfig() { return this; }

        @Override public IConfigBuilder fontSize(int size) { fontSize = size; return this; }

        @Override public IShapeBuilder endConfig() { return this; }

        @Override public TextDrawable buildRect(String text, int color) {
            return new TextDrawable(new RectShape(), text, color, fontSize);
        }

        @Override public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(new OvalShape(), text, color, fontSize);
        }

        @Override public TextDrawable buildRoundRect(String text, int color, int radius) {
            float[] radii = new float[8];
            Arrays.fill(radii, radius);
            return new TextDrawable(new RoundRectShape(radii, null, null), text, color, fontSize);
        }
    }
}
