/*
 * The constructor reads the glyph text and picks a cached typeface, while setTextColor,
 * setTextSize, setAlpha and setColorFilter change the paint and ask for a redraw. draw sizes the
 * text to the smaller side of the bounds, shrinks it further when the glyph is wider than the
 * bounds, and centres it both ways. All instances share their typefaces through a static map
 * guarded by the map's own lock.
 */
package com.mobile.vioc.utils.fontawesome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws one Font Awesome glyph, the text of a string resource, in the solid, brand or regular
 * icon font from assets/fonts. The text size (px) is the intrinsic size; the glyph is scaled to
 * fit the bounds it is given.
 */
public class FontDrawable extends Drawable {

    private static final String SOLID_FONT = "fonts/fa-solid-900.ttf";
    private static final String BRAND_FONT = "fonts/fa-brands-400.ttf";
    private static final String REGULAR_FONT = "fonts/fa-regular-400.ttf";
    /**
     * Keyed by asset path, so at most three typefaces are ever created, and they stay for the life
     * of the process.
     */
    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String icon;
    /**
     * Zero until setTextSize runs. It drives only the intrinsic size, because draw picks its own
     * size from the bounds.
     */
    private float textSize;

    public FontDrawable(Context context, int iconStringRes, boolean solid, boolean brand) {
        icon = context.getString(iconStringRes);
        paint.setTypeface(getTypeface(context, solid, brand));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The icon font for the given kind: brand, else solid, else regular. Loaded once per file.
     */
    static Typeface getTypeface(Context context, boolean solid, boolean brand) {
        // brand takes priority: brand true always gives the brand font, whatever solid is.
        String path = brand ? BRAND_FONT : (solid ? SOLID_FONT : REGULAR_FONT);
        // The lock guards the unsynchronized HashMap and stops two threads from loading the same
        // file twice.
        synchronized (TYPEFACES) {
            Typeface typeface = TYPEFACES.get(path);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), path);
                TYPEFACES.put(path, typeface);
            }
            return typeface;
        }
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    /**
     * @param size text size in pixels
     */
    public void setTextSize(float size) {
        textSize = size;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        // A size of zero or less reports -1, meaning no intrinsic size; otherwise the size is
        // rounded up, so 23.2 px gives 24.
        return textSize > 0 ? (int) Math.ceil(textSize) : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return textSize > 0 ? (int) Math.ceil(textSize) : -1;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Empty bounds draw nothing, which also keeps the text size from being set to zero.
        if (bounds.isEmpty()) {
            return;
        }
        // For example, 20x40 bounds start the size at 20. If the glyph then measures 25 px wide,
        // the size becomes 20*20/25 = 16, which makes the glyph about 20 px wide.
        paint.setTextSize(Math.min(bounds.width(), bounds.height()));
        float width = paint.measureText(icon);
        if (width > bounds.width()) {
            paint.setTextSize(paint.getTextSize() * bounds.width() / width);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline to centre the glyph box. With ascent -30 and descent 8, the baseline lands 11
        // px below the centre.
        float y = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
        // The CENTER alignment set in the constructor makes x the horizontal middle of the glyph.
        canvas.drawText(icon, bounds.exactCenterX(), y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent, because the glyph's edges are anti-aliased and the space around it is left
        // clear.
        return PixelFormat.TRANSLUCENT;
    }
}
