/*
 * Defines the presenter and view pair for choosing questions. The presenter takes request
 * parameters as string maps to load questions, load a questionnaire, or submit.
 */
package com.zz.hospitalapp.mvp.mine.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.zz.hospitalapp.bean.QuestionBean;

import java.util.List;
import java.util.Map;

public interface ChooseQuestionContract {

    interface ChooseQuestionPresenter extends IBasePresenter {
        void loadQuestion(Map<String, String> map);
        void loadWenjuan(Map<String, String> map);
        void submit(Map<String, String> map);
    }

    /**
     * Loading ends with a list of questions, an empty result or a failure message, and submitting
     * has its own success and failure callbacks.
     */
    interface ChooseQuestionView extends IBaseView {
        void loadSuccess(List<QuestionBean> list);
        void loadNoData();
        void loadFail(String msg);
        void submitSuccess();
        void submitFail(String msg);
    }
}
