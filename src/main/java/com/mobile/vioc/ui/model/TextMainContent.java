/*
 * There are no setters and no constructor arguments, so only a reflective reader can fill name and
 * content.
 */
package com.mobile.vioc.ui.model;

/**
 * One FAQ entry: the question (name) and its answer (content).
 */
public class TextMainContent {

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
