/*
 * Collects a feedback text, an optional contact and pictures, and sends them through
 * FeedbackPresenter. Picking a picture starts a system content chooser; the result is turned into
 * a file and uploaded at once, and each returned URL is kept in images and shown as a thumbnail.
 * Submit sends the text, the URL list and the contact together, and a success closes the screen.
 */
package com.fenvemex.yhj.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.me.UploadBean;
import com.fenvemex.yhj.presenter.me.FeedbackPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.view.my.IFeedbackView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈: text, an optional contact and up to three pictures, each uploaded as soon as it is
 * picked; the feedback carries their URLs.
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements IFeedbackView {
    private static final int REQUEST_IMAGE = 1;
    /**
     * When images reaches this count the add icon is hidden, e.g. after the third upload 3 < 3 is
     * false and it goes GONE.
     */
    private static final int MAX_IMAGES = 3;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_images)
    LinearLayout llImages;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.et_contact)
    EditText etContact;
    /**
     * URLs of pictures already uploaded, in upload order; passed as is with the feedback.
     */
    private List<String> images = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedbackPresenter onBindPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void initView() {
        initTitle();
        tvTitle.setText("意见反馈");
    }

    @OnClick({R.id.iv_add_image, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so anything that is not the add icon is the submit
        // button.
        if (view.getId() == R.id.iv_add_image) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
            return;
        }
        // Blank or whitespace-only text stops here with a toast; the contact may be empty.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getString(R.string.input_feedback));
            return;
        }
        // type "1" is general feedback; device "1" is Android, as in the login requests.
        getPresenter().onFeedback("1", content, images, "1", etContact.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result without a URI.
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        File file = UriUtils.uri2File(data.getData());
        // A null file drops the pick without a message.
        if (file == null) return;
        getPresenter().onUploadImg(MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file)));
    }

    @Override
    public void onUploadImgSuccess(Object o) {
        String url = ((UploadBean) o).getUrl();
        images.add(url);
        ImageView imageView = new ImageView(this);
        int size = DensityUtil.dip2px(this, 72), margin = DensityUtil.dip2px(this, 4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Inserts before llImages' last child, so whatever view is last in that layout stays at
        // the end.
        llImages.addView(imageView, llImages.getChildCount() - 1, params);
        Glide.with(this).load(url).error(R.mipmap.default_bg).into(imageView);
        ivAddImage.setVisibility(images.size() < MAX_IMAGES ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFeedbackSuccess(Object o) {
        ToastUtils.showShort(getString(R.string.feedback_success));
        finish();
    }
}
