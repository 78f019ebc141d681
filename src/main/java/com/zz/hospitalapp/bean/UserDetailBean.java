/*
 * Data holder for one patient's detail, made up of a profile, the assigned doctor, a technician
 * value and two lists of forms and questionnaires. Every nested type is a BaseBean as well. No
 * field has a setter except those in DoctorBean, so the values come from whatever fills the object
 * field by field. The snake_case field names must therefore match the source keys exactly, and
 * renaming one silently leaves that field empty.
 */
package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

import java.util.List;

/**
 * A patient as an assistant sees it: profile, doctor, technician, forms and questionnaires.
 */
public class UserDetailBean extends BaseBean {
    private UserinfoBean userinfo;
    private DoctorBean doctor;
    /**
     * A plain string, unlike doctor, which is a nested object.
     */
    private String artificer;
    /**
     * Null when no value was set, so check before iterating.
     */
    private List<FormListBean> form_list;
    /**
     * Null when no value was set, just like form_list.
     */
    private List<PaperListBean> paper_list;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public String getArtificer() {
        return artificer;
    }

    public List<FormListBean> getForm_list() {
        return form_list;
    }

    public List<PaperListBean> getPaper_list() {
        return paper_list;
    }

    /**
     * Profile values are all kept as strings, including numeric ones such as height, weight,
     * need_times and the two limits, so they must be parsed before any arithmetic.
     */
    public static class UserinfoBean extends BaseBean {
        /**
         * The id is a string here but an int in DoctorBean.
         */
        private String id;
        private String nickname;
        private String sex;
        private String birthday_time;
        private String job;
        private String height;
        private String weight;
        private String address;
        private String guardian_name;
        private String guardian_title;
        private String guardian_job;
        private String guardian_mobile;
        private String need_times;
        private String max_value;
        private String min_value;
        private String mobile;
        private String memo;
        private String memo2;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday_time() {
            return birthday_time;
        }

        public String getJob() {
            return job;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getAddress() {
            return address;
        }

        public String getGuardian_name() {
            return guardian_name;
        }

        public String getGuardian_title() {
            return guardian_title;
        }

        public String getGuardian_job() {
            return guardian_job;
        }

        public String getGuardian_mobile() {
            return guardian_mobile;
        }

        public String getNeed_times() {
            return need_times;
        }

        public String getMax_value() {
            return max_value;
        }

        public String getMin_value() {
            return min_value;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMemo() {
            return memo;
        }

        public String getMemo2() {
            return memo2;
        }
    }

    /**
     * Unlike the other nested beans, this one has setters. Its id is an int and can be written but
     * not read, because it has a setter and no getter.
     */
    public static class DoctorBean extends BaseBean {
        private int id;
        private String realname;

        public void setId(int id) {
            this.id = id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }

    /**
     * Identifies one form by its id and title, both kept as strings.
     */
    public static class FormListBean extends BaseBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * total_score is text, so parse it before comparing or summing scores.
     */
    public static class PaperListBean extends BaseBean {
        private String id;
        private String title;
        private String total_score;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal_score() {
            return total_score;
        }
    }
}
