/*
 * Holds one customer review together with summary figures for the location it belongs to, as plain
 * fields behind getters and setters. Every value is kept as a String, including the rating, the
 * average rating and the review count, so any arithmetic or sorting needs the caller to parse them
 * first. It implements Serializable; Java serialization then writes all eleven fields, which works
 * because each is a String.
 */
package com.mobile.vioc.ui.model;

import java.io.Serializable;

public class ReviewsModel implements Serializable {
    /**
     * The fields start with a capital letter, and each getter and setter reads or writes exactly
     * one of them. Nothing is checked or converted on the way in or out.
     */
    private String AverageRatingForLocation;
    private String BrandReviewId;
    private String LocationCity;
    private String LocationId;
    private String LocationName;
    /**
     * The rating for this one review, as text. The location-wide average is kept separately in
     * AverageRatingForLocation.
     */
    private String Rating;
    private String ReviewerName;
    private String ReviewMessage;
    /**
     * The survey date is stored exactly as supplied. Nothing in this class parses it or enforces a
     * format.
     */
    private String SurveyDate;
    /**
     * This is a count held as a String. Compare it numerically only after parsing, because as text
     * "9" sorts after "10".
     */
    private String TotalNumberOfReviewsForLocation;
    /**
     * A link to the location's ratings page, stored as given and never validated.
     */
    private String TrumpetRatingsLocationLink;

    public String getAverageRatingForLocation() {

        return AverageRatingForLocation;
    }

    public void setAverageRatingForLocation(String averageRatingForLocation) {
        this.AverageRatingForLocation = averageRatingForLocation;
    }

    public String getBrandReviewId() {
        return BrandReviewId;
    }

    public void setBrandReviewId(String brandReviewId) {
        this.BrandReviewId = brandReviewId;
    }

    public String getLocationCity() {
        return LocationCity;
    }

    public void setLocationCity(String locationCity) {
        this.LocationCity = locationCity;
    }

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String locationId) {
        this.LocationId = locationId;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        this.LocationName = locationName;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        this.Rating = rating;
    }

    public String getReviewerName() {
        return ReviewerName;
    }

    public void setReviewerName(String reviewerName) {
        this.ReviewerName = reviewerName;
    }

    public String getReviewMessage() {
        return ReviewMessage;
    }

    public void setReviewMessage(String reviewMessage) {
        this.ReviewMessage = reviewMessage;
    }

    public String getSurveyDate() {
        return SurveyDate;
    }

    public void setSurveyDate(String surveyDate) {
        this.SurveyDate = surveyDate;
    }

    public String getTotalNumberOfReviewsForLocation() {
        return TotalNumberOfReviewsForLocation;
    }

    public void setTotalNumberOfReviewsForLocation(String totalNumberOfReviewsForLocation) {
        this.TotalNumberOfReviewsForLocation = totalNumberOfReviewsForLocation;
    }

    public String getTrumpetRatingsLocationLink() {
        return TrumpetRatingsLocationLink;
    }

    public void setTrumpetRatingsLocationLink(String trumpetRatingsLocationLink) {
        this.TrumpetRatingsLocationLink = trumpetRatingsLocationLink;
    }
}
