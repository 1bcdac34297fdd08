/*
 * The list sits under the field name reviewsModels, which has no renaming annotation, so stored
 * text must use that key to be read back.
 */
package com.mobile.vioc.ui.model;

import java.util.List;

/**
 * Wraps a store's reviews so they can be kept as one JSON text.
 */
public class ReviewListModel {

    private List<ReviewsModel> reviewsModels;

    public List<ReviewsModel> getReviewsModels() {
        return reviewsModels;
    }

    public void setReviewsModels(List<ReviewsModel> reviewsModels) {
        this.reviewsModels = reviewsModels;
    }
}
