package com.fenvemex.yhj.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.me.PersonMsgBean;
import com.fenvemex.yhj.presenter.me.PersonMsgPresenter;
import com.fenvemex.yhj.presenter.me.UploadImgPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.view.my.IPersonMsgView;
import com.fenvemex.yhj.view.my.IUploadImgView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * 个人信息: the profile, a new avatar picked with Android's image picker and uploaded, and the
 * signature page.
 */
public class MyInfoActivity extends BaseActivity<PersonMsgPresenter> implements IPersonMsgView, IUploadImgView {
    private static final int REQUEST_IMAGE = 1;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private UploadImgPresenter uploadImgPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    public PersonMsgPresenter onBindPresenter() {
        return new PersonMsgPresenter(this);
    }

    @Override
    public void initView() {
        initTitle();
        tvTitle.setText("个人信息");
        uploadImgPresenter = new UploadImgPresenter(this);
        showAvatar();
        getPresenter().onPersonMsg();
    }

    private void showAvatar() {
        Glide.with(this).load(MyApplication.getAvatar()).placeholder(R.mipmap.home_classes)
                .error(R.mipmap.home_classes).into(civAvatar);
    }

    @Override
    public void onPersonMsgSuccess(Object o) {
        PersonMsgBean.UserBean user = ((PersonMsgBean) o).getUser();
        tvNickname.setText(user.getNickname());
        tvPhone.setText(user.getMobile());
    }

    @OnClick({R.id.ll_avatar, R.id.tv_sign})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_avatar) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
        } else {
            startActivity(new Intent(mContext, ModifySignActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        File file = UriUtils.uri2File(data.getData());
        if (file != null) uploadImgPresenter.onUploadImg(file);
    }

    /**
     * The uploaded avatar becomes the session's avatar, which the "my" tab and the comment box
     * show.
     */
    @Override
    public void onUploadImgSuccess(Object obj) {
        MyApplication.setAvatar((String) obj);
        showAvatar();
        ToastUtils.showShort("头像已更新");
    }
}
