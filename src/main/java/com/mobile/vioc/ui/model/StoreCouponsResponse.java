/*
 * Wraps one paged result of ContentStoreOffers entries plus a Page object, bound by Gson from the
 * JSON keys "content" and "page".
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreCouponsResponse implements Serializable {

    /**
     * Same layout as the service response, but the list holds store offer entries.
     */
    @SerializedName("content")
    List<ContentStoreOffers> content;
    @SerializedName("page")
    Page page;

    public void setContent(List<ContentStoreOffers> content) {
        this.content = content;
    }

    public List<ContentStoreOffers> getContent() {
        return content;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public Page getPage() {
        return page;
    }
}
