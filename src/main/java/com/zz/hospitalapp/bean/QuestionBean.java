package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

import java.util.List;

/**
 * A question with id, title, question text and type, plus its possible answers. Each Andswer
 * carries a key, a value, a score string and an int is_check.
 */
public class QuestionBean extends BaseBean {

    public String id;
    public String title;
    public String question;
    public String type;
    public List<Andswer> answer;


    public static class Andswer extends BaseBean {

        /**
         * The only int field in these beans; all other answer data stays as strings.
         */
        public int is_check;
        public String key;
        public String value;
        public String score;
    }
}
