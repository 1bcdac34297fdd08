/*
 * Holds the display data for one expandable menu row: a label, a menu icon, a right-arrow icon and
 * a rotation value.
 */
package com.mobile.vioc.ui.model;

import android.graphics.drawable.Drawable;

public class ExpandedMenuModel {
    /**
     * Starts at 0 and is stored exactly as given to setRotation.
     */
    float rotation = 0;
    /**
     * Starts as an empty string, so getIconName never returns null unless null is set explicitly.
     */
    String iconName = "";
    Drawable menuIconImg, rightArrowiconImg;

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public Drawable getMenuIconImg() {
        return menuIconImg;
    }

    public void setMenuIconImg(Drawable menuIconImg) {
        this.menuIconImg = menuIconImg;
    }

    public Drawable getRightArrowiconImg() {
        return rightArrowiconImg;
    }

    public void setRightArrowiconImg(Drawable rightArrowiconImg) {
        this.rightArrowiconImg = rightArrowiconImg;
    }
}
