/*
 * Holds a drawable icon and its label text for one child entry of a menu; the label starts as an
 * empty string rather than null.
 */
package com.mobile.vioc.ui.model;

import android.graphics.drawable.Drawable;

public class ChildMenuModel {
    String iconName = "";
    Drawable menuIconImg;

    public Drawable getMenuIconImg() {
        return menuIconImg;
    }

    public void setMenuIconImg(Drawable menuIconImg) {
        this.menuIconImg = menuIconImg;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }
}
