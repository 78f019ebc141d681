package com.zz.hospitalapp;

/**
 * The backend's address, from the system property "api.base.url" (this machine by default).
 */
public class Api {
    public static final String BASE_URL = System.getProperty("api.base.url", "http://localhost:8080/");
    public static final String H5_AGREEMENT = BASE_URL + "h5/agreement.html";
    public static final String H5_YINSI = BASE_URL + "h5/privacy.html";
    public static final String H5_ABOUT = BASE_URL + "h5/about.html";
}
