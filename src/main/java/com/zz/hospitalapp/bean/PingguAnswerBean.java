package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

import java.util.List;

/**
 * One answered question: its title, type and value, with its options reusing QuestionBean.Andswer.
 */
public class PingguAnswerBean extends BaseBean {

    public String title;
    public String type;
    public String value;
    public List<QuestionBean.Andswer> child;
}
