/*
 * Shows the contact details the presenter fetches: initView starts the request and
 * onContactUsSuccess fills the four text views from the result.
 */
package com.fenvemex.yhj.ui.my;

import android.widget.TextView;

import butterknife.BindView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.me.ContactUsBean;
import com.fenvemex.yhj.presenter.me.ContactUsPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.view.my.IContactUsView;

/**
 * 联系我们: the service phone, e-mail, address and hours.
 */
public class ContactUsActivity extends BaseActivity<ContactUsPresenter> implements IContactUsView {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public ContactUsPresenter onBindPresenter() {
        return new ContactUsPresenter(this);
    }

    @Override
    public void initView() {
        initTitle();
        tvTitle.setText("联系我们");
        // The request runs on each creation; until it answers, the four fields keep whatever the
        // layout gives them.
        getPresenter().onContactUs();
    }

    @Override
    public void onContactUsSuccess(Object o) {
        // The cast assumes the presenter hands back a ContactUsBean; any other type throws
        // ClassCastException here.
        ContactUsBean bean = (ContactUsBean) o;
        tvPhone.setText(bean.getPhone());
        tvEmail.setText(bean.getEmail());
        tvAddress.setText(bean.getAddress());
        tvWorkTime.setText(bean.getWork_time());
    }
}
