/*
 * One submitted form as seen by an assister: patient type ids and names, place, reason, next time,
 * opinion, doctor, patient facts, image and video fields, and the answered questions. Every scalar
 * is a string, so dates and ids arrive unparsed.
 */
package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

import java.util.List;

public class AssisterFormDetailBean extends BaseBean {

    public String id;
    public String patient_type_id;
    public String patient_type1;
    public String patient_type2;
    public String address;
    public String patient_place;
    public String reason;
    public String next_time;
    public String create_time;
    public String deal_opinion;
    public String doctor_id;
    public String doctor_name;
    public String nickname;
    public String sex;
    public String birthday_time;
    public String mobile;
    public String take_video;
    public String video;
    public List<String> images;
    public List<String> film_images;
    public List<String> take_images;


    /**
     * Each answered question is a PingguAnswerBean with its title, type, value and option list.
     */
    public List<PingguAnswerBean> professional_form;



}
