/*
 * Maps small integer codes to font files in the fonts folder of the app assets and turns them into
 * Typeface objects, either straight from a constant or from a code through a lookup map built on
 * first use.
 */
package com.mobile.vioc.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public enum FontEnum {
    ROBOTO_BOLD(1, "Roboto-Bold.ttf"),
    ROBOTO_LIGHT(2, "Roboto-Light.ttf"),
    ROBOTO_LIGHT_ITALIC(3,"Roboto-LightItalic.ttf"),
    ROBOTO_REGULAR(4, "Roboto-Regular.ttf"),
    ROBOTO_MEDIUM(5,"Roboto-Medium.ttf"),
    PASSION_ONE_REGULAR(6, "PassionOne-Regular.ttf"),
    OPEN_SANS_REGULAR(7,"OpenSans-Regular.ttf"),
    OPEN_SANS_BOLD(8, "OpenSans-Bold.ttf"),
    OPEN_SANS_ITALIC(9,"OpenSans-Italic.ttf");

    private final int value;
    private final String filename;

    /**
     * Filled on first use by getTypefaceByValue from all constants; the codes 1 to 9 are each used
     * once, so no entry overwrites another.
     */
    private static Map<Integer, FontEnum> valueLookup = null;

    FontEnum(int value, String filename) {
        this.value = value;
        this.filename = filename;
    }

    public int getValue() { return value; }

    public Typeface getTypeface(Context context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), String.format("fonts/%s", this.filename));
    }

    /**
     * For example, value 4 finds ROBOTO_REGULAR and loads fonts/Roboto-Regular.ttf, while an
     * unknown value such as 10 returns null. A new Typeface is created on every call.
     */
    public static Typeface getTypefaceByValue(Context context, int value) {
        if(valueLookup == null) {
            valueLookup = new HashMap<Integer, FontEnum>();
            for (FontEnum fe : FontEnum.values()) {
                valueLookup.put(fe.getValue(), fe);
            }
        }
        FontEnum fe = valueLookup.get(value);
        if(fe != null) return fe.getTypeface(context);
        return null;
    }
}
