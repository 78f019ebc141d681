/*
 * A user's profile: nickname, age, job, sex, address, guardian contact, device name and the
 * min/max values as floats. It also links to a doctor and an assister, each held as IMUserBean,
 * which can be filled from a JSONObject.
 */
package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

import org.json.JSONObject;

public class UserInfoBean extends BaseBean {

    public String nickname;
    public IMUserBean doctor;
    public String doctor_id;
    public String age;
    public String job;
    public String sex;
    public String address;
    public String guardian_name;
    public String guardian_mobile;
    public String smart_name;
    /**
     * These two are floats, unlike the other fields, so they can be compared numerically without
     * parsing.
     */
    public float min_value;
    public float max_value;
    public IMUserBean assister;

    public static class IMUserBean extends BaseBean {
        public String avatar;
        public String realname;
        public String id;
        public String assister_id;

        /**
         * Reads each key with optString, which does not throw on a missing key, so a partial JSON
         * object still builds an instance.
         */
        public IMUserBean(JSONObject jsonObject) {
            this.id = jsonObject.optString("id");
            this.avatar = jsonObject.optString("avatar");
            this.realname = jsonObject.optString("realname");
            this.assister_id = jsonObject.optString("assister_id");
        }

        /**
         * Leaves all four fields null, for code that sets them directly.
         */
        public IMUserBean() {
        }
    }
}
