// Stand-in for TextDrawable (amulyakhare): a filled rectangle with centred text.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    private TextDrawable(Builder b, String text, int color) {
        this.text = text;
        fill.setColor(color);
        textPaint.setColor(b.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(b.font);
        textPaint.setFakeBoldText(b.bold);
        // With no size set this stub keeps the paint's default text size, unlike TextDrawable,
        // which sizes the text to half the smaller side of the bounds when drawing.
        if (b.fontSize > 0) textPaint.setTextSize(b.fontSize);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        canvas.drawRect(r, fill);
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        fill.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private Typeface font = Typeface.DEFAULT;
        private int fontSize = -1;
        private int textColor = 0xffffffff;
        private boolean bold;

        public Builder beginConfig() {
            return this;
        }

        public Builder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        public Builder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder bold() {
            this.bold = true;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRect(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
