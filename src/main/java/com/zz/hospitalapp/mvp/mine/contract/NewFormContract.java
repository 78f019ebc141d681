/*
 * Pairs a presenter that uploads a file or a video with a view that gets the uploaded file's URL
 * on success or a message on failure.
 */
package com.zz.hospitalapp.mvp.mine.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;

import java.io.File;

public interface NewFormContract {

    interface NewFormPresenter extends IBasePresenter {
        void uploadFile(File file, int type);
        void uploadVideo(File file, int type);
    }

    /**
     * Each callback carries an int type that mirrors the upload calls' type argument, so the view
     * can route a result by type.
     */
    interface NewFormView extends IBaseView {
        void uploadSuccess(String fileUrl, int type);
        void uploadFail(String msg, int type);
    }
}
