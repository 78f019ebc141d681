/*
 * Holds one device type number in a BaseBean.
 */
package com.zz.hospitalapp.bluetooth;

import com.callenix.baselibrary.base.BaseBean;

public class DeviceTypeBean extends BaseBean {
    public int type;

    public DeviceTypeBean(int type) {
        this.type=type;
    }
}
