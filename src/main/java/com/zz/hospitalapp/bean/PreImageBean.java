/*
 * One image for the preview library: a URL plus the on-screen bounds of its thumbnail. It is
 * Parcelable so it can cross component boundaries. writeToParcel and the private Parcel
 * constructor must keep the same field order, url then rect. getVideoUrl returns null for every
 * instance.
 */
package com.zz.hospitalapp.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class PreImageBean implements IThumbViewInfo  {
    private Rect rect;
    private String url;

    /**
     * Bounds stay null until setBounds is called, so a fresh instance has no thumbnail position.
     */
    public PreImageBean(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getVideoUrl() {
        // Returns null for every instance; no video URL is stored.
        return null;
    }

    @Override
    public Rect getBounds() {
        return rect;
    }

    public void setBounds(Rect bounds) {
        rect = bounds;
    }
    @Override
    public int describeContents() {
        // Returns 0 because nothing written here includes a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // The order must match the constructor below, which reads url first and then rect.
        // Swapping either side would misread the parcel.
        dest.writeParcelable(this.rect, 0);
    }

    private PreImageBean(Parcel in) {
        this.url = in.readString();
        // Rect's class loader lets readParcelable rebuild the Rect. A null rect written earlier
        // reads back as null.
        this.rect = in.readParcelable(Rect.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild single instances and arrays from a Parcel; without it
     * the class cannot be unparceled.
     */
    public static final Parcelable.Creator<PreImageBean> CREATOR = new Parcelable.Creator<PreImageBean>() {
        @Override
        public PreImageBean createFromParcel(Parcel source) {
            return new PreImageBean(source);
        }

        @Override
        public PreImageBean[] newArray(int size) {
            return new PreImageBean[size];
        }
    };
}
