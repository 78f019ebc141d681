/*
 * Pairs a presenter that submits a string parameter map and uploads one file with a view that has
 * separate success and failure callbacks for each action. A successful upload gives back the
 * file's URL as a string.
 */
package com.zz.hospitalapp.mvp.mine.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;

import java.io.File;
import java.util.Map;

public interface SignContract {

    interface SignPresenter extends IBasePresenter {
        void submit(Map<String, String> map);
        void uploadFile(File file);
    }

    interface SignView extends IBaseView {
        void submitSuccess();
        void submitFail(String msg);
        void uploadSuccess(String fileUrl);
        void uploadFail(String msg);
    }
}
