/*
 * Contract for a view that can show or hide loading and toast messages.
 */
package com.callenix.baselibrary.base.ibase;

/**
 * Description: IBaseView
 */
public interface IBaseView {
    void showLoading();

    void showLoading(String text);

    void hideLoading();

    void msgToast(String error);
}
