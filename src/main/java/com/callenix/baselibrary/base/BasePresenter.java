package com.callenix.baselibrary.base;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;

import java.util.LinkedList;

import io.reactivex.disposables.Disposable;

public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected V mView;
    /**
     * Every subscriber the presenter starts; onDestroy disposes them so no answer reaches a closed
     * page. mView is kept, because upload callbacks outside this list may still call it.
     */
    protected LinkedList<Disposable> linkedList = new LinkedList<>();

    public BasePresenter(V view) {
        this.mView = view;
    }

    @Override
    public void onDestroy() {
        for (Disposable disposable : linkedList) {
            disposable.dispose();
        }
        linkedList.clear();
    }
}
