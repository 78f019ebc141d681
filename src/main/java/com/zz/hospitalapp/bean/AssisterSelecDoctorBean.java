package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * A doctor entry for lists. SelecDoctorAdapter shows its name, while AssisterMineDoctorAdapter
 * shows realname and avatar.
 */
public class AssisterSelecDoctorBean extends BaseBean {
    public String avatar;
    public String id;
    public String name;
    public String realname;


}
