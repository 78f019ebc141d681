// Stand-in for com.huantansheng.easyphotos.models.album.entity.Photo: one picked file.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
