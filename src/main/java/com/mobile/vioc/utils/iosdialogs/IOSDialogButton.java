/*
 * Holds one button's fixed settings. The text, bold and colour getters are package-private, so
 * only code in this package such as IOSDialog reads them. The id is public so that listeners can
 * tell the buttons apart.
 */
package com.mobile.vioc.utils.iosdialogs;

/**
 * One button of an IOSDialog. The id tells the listener which button was pressed.
 */
public class IOSDialogButton {

    private final int id;
    private final String text;
    private final boolean bold;
    private final int color;

    /**
     * @param bold  whether the text is bold
     * @param color 0 for the plain button colour, any other value for the app's accent colour
     */
    public IOSDialogButton(int id, String text, boolean bold, int color) {
        this.id = id;
        this.text = text;
        this.bold = bold;
        this.color = color;
    }

    /**
     * A plain button: not bold, and colour 0.
     */
    public IOSDialogButton(int id, String text) {
        this(id, text, false, 0);
    }

    public int getId() {
        return id;
    }

    String getText() {
        return text;
    }

    boolean isBold() {
        return bold;
    }

    int getColor() {
        return color;
    }
}
