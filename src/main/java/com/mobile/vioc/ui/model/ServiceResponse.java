/*
 * Wraps one paged result: a list of ContentService entries and a Page object. The @SerializedName
 * annotations let Gson bind them from the JSON keys "content" and "page".
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServiceResponse implements Serializable {

    /**
     * Gson binds by the annotation value, so the field can be renamed without changing the JSON
     * key.
     */
    @SerializedName("content")
    List<ContentService> content;
    @SerializedName("page")
    Page page;

    public void setContent(List<ContentService> content) {
        this.content = content;
    }

    public List<ContentService> getContent() {
        return content;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public Page getPage() {
        return page;
    }
}
