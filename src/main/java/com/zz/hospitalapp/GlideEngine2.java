/*
 * Hands out one lazily created album ImageEngine through getInstance; the class declares no other
 * members.
 */
package com.zz.hospitalapp;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image engine handed to the album.
 */
public class GlideEngine2 implements ImageEngine {
    private static GlideEngine2 instance;

    public static GlideEngine2 getInstance() {
        if (instance == null) {
            instance = new GlideEngine2();
        }
        return instance;
    }
}
