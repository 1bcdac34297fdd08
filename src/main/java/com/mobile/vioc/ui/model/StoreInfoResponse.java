/*
 * Holds the store list from the answer's "content" key. DashBoardFragmentNew treats a null list
 * like a failed answer and shows no stores.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET organization/v1/store-info: the stores found.
 */
public class StoreInfoResponse implements Serializable {

    @SerializedName("content")
    List<Content> content;

    public List<Content> getContent() {
        return content;
    }
}
