/*
 * The one call a page makes on its presenter when it is destroyed.
 */
package com.callenix.baselibrary.base.ibase;

public interface IBasePresenter {
    void onDestroy();
}
