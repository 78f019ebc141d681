/*
 * Renders each user on the assister home list as four labeled lines: user name, ID, sex and
 * account (the mobile number). Paging can be attached through LoadMoreModule.
 */
package com.zz.hospitalapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.AssisterHomeBean;

public class AssisterHomeAdapter extends BaseQuickAdapter<AssisterHomeBean.UsersBean, BaseViewHolder>
        implements LoadMoreModule {
    public AssisterHomeAdapter() {
        super(R.layout.item_assister_home);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, AssisterHomeBean.UsersBean usersBean) {
        // Each value follows a Chinese label. Because the text is built by string concatenation, a
        // null field shows as the word null after its label and does not throw.
        baseViewHolder.setText(R.id.tv_name,"用户名：" + usersBean.nickname);
        baseViewHolder.setText(R.id.tv_id,"ID：" + usersBean.id);
        baseViewHolder.setText(R.id.tv_sex,"性别：" + usersBean.sex);
        baseViewHolder.setText(R.id.tv_mobile,"账号：" + usersBean.mobile);


    }
}
