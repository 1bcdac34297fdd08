/*
 * Holds a list of TextMainContent entries. Unlike its sibling models, it is not Serializable.
 */
package com.mobile.vioc.ui.model;

import java.util.List;

public class TextBaseModel {
    private List<TextMainContent> mainContent;

    public List<TextMainContent> getMainContent() {
        return mainContent;
    }

    /**
     * Stores the reference that was passed in; no copy is made.
     */
    public void setMainContent(List<TextMainContent> mainContent) {
        this.mainContent = mainContent;
    }
}
