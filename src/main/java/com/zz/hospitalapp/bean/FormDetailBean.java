package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

import java.util.List;

/**
 * A form's detail for the patient side: place, address, dates, doctor and opinion, patient facts,
 * image lists, video fields and the answered questions. Compared with AssisterFormDetailBean it
 * has no ids, patient type fields or nickname, and it names the patient by realname.
 */
public class FormDetailBean extends BaseBean {

    public String address;
    public String patient_place;
    public String create_time;
    public String deal_opinion;
    public String doctor_name;
    public String realname;
    public String sex;
    public String birthday_time;
    public String mobile;
    public String take_video;
    public String video;
    public String next_time;
    public String reason;
    public List<String> images;
    public List<String> film_images;
    /**
     * Each answered question is a PingguAnswerBean with its option list.
     */
    public List<PingguAnswerBean> professional_form;
    public List<String> take_images;

}
