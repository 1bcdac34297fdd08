/*
 * The private constructor builds the whole dialog view in code. The Builder collects the title and
 * message resource ids, the button list, the layout mode and the listener, and build() passes the
 * Builder to that constructor, which reads those settings once. Later Builder changes to the
 * title, message or buttons therefore do not reach a dialog already built. The click handlers do
 * read builder.listener at the moment of the press, so a listener set afterwards is used.
 */
package com.mobile.vioc.utils.iosdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mobile.vioc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An alert in the iOS style: a rounded card with a title, a message and one row per button
 * (stacked when multiOptions is set, side by side otherwise). Each button calls the listener
 * with this dialog and the button pressed; the listener decides whether to dismiss.
 */
public class IOSDialog extends Dialog {

    /**
     * Called when a button of the dialog is pressed.
     */
    public interface MultiOptionsListener {
        void onClick(IOSDialog dialog, IOSDialogButton button);
    }

    /**
     * The text colour of every button whose colour is 0.
     */
    private static final int PLAIN_BUTTON_COLOR = Color.rgb(0, 122, 255);
    private static final int DIVIDER_COLOR = Color.rgb(219, 219, 224);

    private IOSDialog(Builder builder) {
        super(builder.context);
        Context context = builder.context;
        // Removes the platform title bar, so the card is the only content. It must be called
        // before setContentView, which happens further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 14));
        card.setBackground(background);

        int padding = dp(context, 16);
        // A resource id of 0, the Builder's default, adds no title view. The message follows the
        // same rule.
        if (builder.titleRes != 0) {
            TextView title = new TextView(context);
            title.setText(builder.titleRes);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(Color.BLACK);
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, padding, padding, 0);
            card.addView(title, matchWrap());
        }
        if (builder.messageRes != 0) {
            TextView message = new TextView(context);
            message.setText(builder.messageRes);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            message.setTextColor(Color.BLACK);
            message.setGravity(Gravity.CENTER);
            // The message has only a small top gap, so it sits close under the title, and full
            // padding below, before the buttons.
            message.setPadding(padding, dp(context, 4), padding, padding);
            card.addView(message, matchWrap());
        }

        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(builder.multiOptions ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        for (IOSDialogButton button : builder.buttons) {
            // In stacked mode every button gets a full-width 1 px line on the card above it. Side
            // by side, the first button, found while the row is still empty, gets one horizontal
            // line on the card above the row, and each later button gets a 1 px vertical line in
            // the row before it. For example, three side-by-side buttons give one horizontal line
            // and a row of five children: button, divider, button, divider, button.
            if (builder.multiOptions || buttonRow.getChildCount() == 0) {
                card.addView(divider(context), new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            } else {
                buttonRow.addView(divider(context), new LinearLayout.LayoutParams(
                        1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView view = new TextView(context);
            view.setText(button.getText());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            view.setTypeface(button.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Any non-zero colour selects the ocean_blue resource rather than the value itself. A
            // colour of 0 selects PLAIN_BUTTON_COLOR.
            view.setTextColor(button.getColor() == 0 ? PLAIN_BUTTON_COLOR
                    : ContextCompat.getColor(context, R.color.ocean_blue));
            view.setGravity(Gravity.CENTER);
            view.setMinHeight(dp(context, 44));
            view.setClickable(true);
            // The press does not dismiss the dialog. The listener receives this dialog and
            // dismisses it if it wants to. With no listener, a press does nothing.
            view.setOnClickListener(v -> {
                if (builder.listener != null) {
                    builder.listener.onClick(this, button);
                }
            });
            if (builder.multiOptions) {
                card.addView(view, matchWrap());
            } else {
                // Width 0 with weight 1 shares the row equally among the buttons, so two buttons
                // each take half. The dividers keep their 1 px.
                buttonRow.addView(view, new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        // In stacked mode the buttons went straight onto the card, so the row is unused. With no
        // buttons the empty row is left out too.
        if (!builder.multiOptions && buttonRow.getChildCount() > 0) {
            card.addView(buttonRow, matchWrap());
        }

        setContentView(card);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the card's rounded corners show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog takes 75% of the screen width, for example 810 of 1080 px. Its height
            // follows the content.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.75f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static View divider(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(DIVIDER_COLOR);
        return divider;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Converts dp to whole pixels with rounding. For example, 14 dp at density 3 gives 42 px.
     */
    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Every setter returns the Builder for chaining. The defaults (0, false, null listener, empty
     * list) give a bare card with no title, no message and no buttons.
     */
    public static class Builder {

        private final Context context;
        private int titleRes;
        private int messageRes;
        private boolean multiOptions;
        private MultiOptionsListener listener;
        private List<IOSDialogButton> buttons = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder message(int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        /**
         * Stacks the buttons one under another instead of side by side.
         */
        public Builder multiOptions(boolean multiOptions) {
            this.multiOptions = multiOptions;
            return this;
        }

        public Builder multiOptionsListeners(MultiOptionsListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder iosDialogButtonList(List<IOSDialogButton> buttons) {
            // The list is copied, so later changes to the caller's list do not alter the buttons.
            // A null list throws here.
            this.buttons = new ArrayList<>(buttons);
            return this;
        }

        /**
         * Each call creates a new dialog from the settings as they are now.
         */
        public IOSDialog build() {
            return new IOSDialog(this);
        }
    }
}
