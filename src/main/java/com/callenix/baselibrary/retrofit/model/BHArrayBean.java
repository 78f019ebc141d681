/*
 * Generic holder for a list payload, stored in the field list but exposed through getInfo and
 * setInfo.
 */
package com.callenix.baselibrary.retrofit.model;

import java.util.List;

/**
 * Description: BHArrayBean
 */

public class BHArrayBean<T> {
    List<T> list;

    public List<T> getInfo() {
        return list;
    }

    public void setInfo(List<T> info) {
        this.list = info;
    }
}
