/*
 * A single shared instance holds session state that screens write and read through getters and
 * setters, while static methods supply the backend base addresses. Nothing here is synchronized or
 * saved to storage, so each reader sees whatever the last setter wrote, and every value is lost
 * when the process ends.
 */
package com.mobile.vioc.utils;

/**
 * Session values of the running app, kept in memory, and the backend addresses.
 * The auth token, token and confirmation token double as the keys under which screens pass
 * those tokens to each other (intent extras, bundles, the login answer's JSON); their starting
 * values are those key names.
 */
public class Constants {

    public enum Environment {
        DEV
    }

    /**
     * Created when the class loads; the private constructor means no second instance can exist.
     */
    private static final Constants INSTANCE = new Constants();
    private static Environment environment = Environment.DEV;

    /**
     * Until setAuthToken runs, getAuthToken returns the key name itself, not null, so a null check
     * never detects an unset token; the same holds for token and confirmationToken.
     */
    private String authToken = "authToken";
    private String token = "token";
    private String confirmationToken = "confirmationToken";
    /**
     * customerID and zipCode stay null until their setters run.
     */
    private String customerID;
    private String zipCode;
    private String screen;
    /**
     * The session flags all start false.
     */
    private boolean guestUser;
    private boolean guestUserConfirmation;
    private boolean loginFromGuest;
    private boolean fetchedProfileInfo;
    private boolean setFavForGuest;

    private Constants() {
    }

    public static Constants getInstance() {
        return INSTANCE;
    }

    public static void setEnvironment(Environment env) {
        environment = env;
    }

    /**
     * Base address of the backend, from the system property vioc.server; always ends with "/".
     */
    public static String getServerUrl() {
        // With no vioc.server property, the local address on port 8080 is used.
        String url = System.getProperty("vioc.server", "http://localhost:8080/");
        // The trailing slash makes relative paths append to the address instead of replacing its
        // last segment; a value ending "/api" becomes ".../api/".
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The profile, store and review bases all return the one server address, so those services
     * differ only in the relative paths that callers add.
     */
    public static String getuserProfileApiBaseUrl() {
        return getServerUrl();
    }

    public static String getviocApiBaseUrl() {
        return getServerUrl();
    }

    public static String getstoreReviewApiBaseUrl() {
        return getServerUrl();
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getConfirmationToken() {
        return confirmationToken;
    }

    public void setConfirmationToken(String confirmationToken) {
        this.confirmationToken = confirmationToken;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public boolean isGuestUser() {
        return guestUser;
    }

    public void setGuestUser(boolean guestUser) {
        this.guestUser = guestUser;
    }

    public boolean isGuestUserConfirmation() {
        return guestUserConfirmation;
    }

    public void setGuestUserConfirmation(boolean guestUserConfirmation) {
        this.guestUserConfirmation = guestUserConfirmation;
    }

    public void setLoginFromGuest(boolean loginFromGuest) {
        this.loginFromGuest = loginFromGuest;
    }

    public boolean isFetchedProfileInfo() {
        return fetchedProfileInfo;
    }

    public void setFetchedProfileInfo(boolean fetchedProfileInfo) {
        this.fetchedProfileInfo = fetchedProfileInfo;
    }

    public boolean isSetFavForGuest() {
        return setFavForGuest;
    }

    public void setSetFavForGuest(boolean setFavForGuest) {
        this.setFavForGuest = setFavForGuest;
    }
}
