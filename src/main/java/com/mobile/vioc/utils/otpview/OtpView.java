/*
 * Extends an EditText so the view still takes typing, focus and the keyboard, but replaces its
 * measuring and drawing. onMeasure sizes the view from the item count, width, height and spacing
 * read in the constructor. onDraw never calls the EditText's own drawing, so the text appears only
 * as the glyphs painted here, one per item. The constructor caps the text length at the item
 * count, so there is never more text than items. Each item's line colour comes from lineColors,
 * looked up with a filled, selected or empty state.
 */
package com.mobile.vioc.utils.otpview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.mobile.vioc.R;

/**
 * An EditText drawn as OtpItemCount boxes (or underlines) with one typed character in each.
 * The text is limited to OtpItemCount characters. OtpViewType: 0 boxes, 1 lines, 2 none.
 */
public class OtpView extends AppCompatEditText {

    private static final int VIEW_TYPE_RECTANGLE = 0;
    private static final int VIEW_TYPE_LINE = 1;
    /** The PIN length the confirmation screen checks. */
    private static final int DEFAULT_COUNT = 6;
    /**
     * A custom state for an item that holds a character, used only to pick its line colour.
     */
    private static final int[] STATE_FILLED = {R.attr.OtpState_filled};
    private static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    private static final int[] STATE_NONE = {};

    /**
     * Shared by the outlines and the cursor. onDraw changes its colour for each item and resets
     * the stroke width after drawing the cursor.
     */
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF itemRect = new RectF();
    private int viewType;
    private int itemCount;
    private int itemWidth;
    private int itemHeight;
    private int itemRadius;
    private int itemSpacing;
    private int lineWidth;
    private ColorStateList lineColors;
    private int cursorColor;
    private int cursorWidth;
    private boolean hideLineWhenFilled;
    /**
     * When set and non-empty, this is drawn in place of every typed character.
     */
    private String maskingChar;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        this(context, attrs, defaultStyleAttr(context));
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OtpView, defStyleAttr, 0);
        viewType = a.getInt(R.styleable.OtpView_OtpViewType, VIEW_TYPE_RECTANGLE);
        itemCount = a.getInt(R.styleable.OtpView_OtpItemCount, DEFAULT_COUNT);
        itemWidth = a.getDimensionPixelSize(R.styleable.OtpView_OtpItemWidth, dp(48));
        itemHeight = a.getDimensionPixelSize(R.styleable.OtpView_OtpItemHeight, dp(48));
        itemRadius = a.getDimensionPixelSize(R.styleable.OtpView_OtpItemRadius, 0);
        itemSpacing = a.getDimensionPixelSize(R.styleable.OtpView_OtpItemSpacing, dp(8));
        lineWidth = a.getDimensionPixelSize(R.styleable.OtpView_OtpLineWidth, dp(1));
        lineColors = a.getColorStateList(R.styleable.OtpView_OtpLineColor);
        cursorColor = a.getColor(R.styleable.OtpView_OtpCursorColor, getCurrentTextColor());
        cursorWidth = a.getDimensionPixelSize(R.styleable.OtpView_OtpCursorWidth, dp(2));
        hideLineWhenFilled = a.getBoolean(R.styleable.OtpView_OtpHideLineWhenFilled, false);
        maskingChar = a.getString(R.styleable.OtpView_OtpMaskingChar);
        a.recycle();
        // Without OtpLineColor, the lines follow the text colours.
        if (lineColors == null) {
            lineColors = getTextColors();
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        // Replaces any filters set in XML, so this length cap is the only input filter. With 6
        // items, a seventh character is rejected.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        setMaxLines(1);
        // The boxes show the position, so the platform cursor is not drawn.
        setCursorVisible(false);
    }

    /**
     * otpViewStyle when the theme sets it; otherwise the plain EditText style, so the view keeps
     * the EditText defaults (focusable, text appearance).
     */
    private static int defaultStyleAttr(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.otpViewStyle, value, true)) {
            return R.attr.otpViewStyle;
        }
        return android.R.attr.editTextStyle;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 6 items of 48 px and 8 px spacing, the width is 288 + 5 × 8 = 328 px plus padding.
        // The max keeps the spacing term at 0 when the count is 0.
        int width = getPaddingLeft() + getPaddingRight() + itemCount * itemWidth
                + Math.max(0, itemCount - 1) * itemSpacing;
        int height = getPaddingTop() + getPaddingBottom() + itemHeight;
        // resolveSize keeps the wanted size unless the parent's spec fixes it exactly or caps it
        // lower.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();

        // Centre the row of items in the space the view was given.
        int contentWidth = itemCount * itemWidth + Math.max(0, itemCount - 1) * itemSpacing;
        // With a 400 px width, no padding and 328 px of content, the row starts at 36 px. When the
        // view is narrower than the content, the max pins the row to the padding edge.
        float left = getPaddingLeft()
                + Math.max(0, (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f);
        float top = getPaddingTop()
                + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2f);
        // A stroke is centred on its path, so insetting the rectangle by half the line width keeps
        // the whole stroke inside the item.
        float half = lineWidth / 2f;

        for (int i = 0; i < itemCount; i++) {
            float x = left + i * (itemWidth + itemSpacing);
            itemRect.set(x + half, top + half, x + itemWidth - half, top + itemHeight - half);
            boolean filled = i < length;
            // Items below the text length count as filled. The item at the length counts as
            // selected only while the view has focus. For example, with the text "12" in six
            // items, items 0 and 1 are filled, item 2 is selected and items 3 to 5 are empty.
            int[] state = filled ? STATE_FILLED : (i == length && isFocused() ? STATE_SELECTED : STATE_NONE);
            // A state the list does not cover falls back to its default colour.
            linePaint.setColor(lineColors.getColorForState(state, lineColors.getDefaultColor()));

            // With hideLineWhenFilled, filled items lose their outline. A viewType other than 0 or
            // 1 draws no outline at all.
            if (!(filled && hideLineWhenFilled)) {
                if (viewType == VIEW_TYPE_RECTANGLE) {
                    canvas.drawRoundRect(itemRect, itemRadius, itemRadius, linePaint);
                } else if (viewType == VIEW_TYPE_LINE) {
                    canvas.drawLine(itemRect.left, itemRect.bottom, itemRect.right, itemRect.bottom, linePaint);
                }
            }

            // The ascent is negative, so subtracting the mean of ascent and descent moves the
            // baseline down until the glyph's box is centred vertically in the item.
            float baseline = itemRect.centerY() - (metrics.ascent + metrics.descent) / 2f;
            if (filled) {
                String glyph = maskingChar != null && !maskingChar.isEmpty()
                        ? maskingChar : String.valueOf(text.charAt(i));
                canvas.drawText(glyph, itemRect.centerX(), baseline, textPaint);
            } else if (i == length && isFocused()) {
                // A fixed cursor in the next box to fill.
                linePaint.setColor(cursorColor);
                linePaint.setStrokeWidth(cursorWidth);
                // The cursor is as tall as the font's ascent-to-descent height, centred in the
                // item. When every item is filled, no index equals the length, so no cursor is
                // drawn.
                float cursorHalf = (metrics.descent - metrics.ascent) / 2f;
                canvas.drawLine(itemRect.centerX(), itemRect.centerY() - cursorHalf,
                        itemRect.centerX(), itemRect.centerY() + cursorHalf, linePaint);
                linePaint.setStrokeWidth(lineWidth);
            }
        }
    }
}
