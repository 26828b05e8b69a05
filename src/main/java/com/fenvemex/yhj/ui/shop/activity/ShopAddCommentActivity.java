/*
 * Lets a user rate a shop, pick impression tags and write text, optionally attach up to nine
 * pictures, and publish the review. initView sets up four star bars, the tag cloud and the picture
 * grid, then asks the presenter for tags, which come back in showTagSuccess. Publishing either
 * sends the comment directly or first uploads each picture. It submits only when the number of
 * returned URLs equals the number of selected pictures. On success it broadcasts a refresh and
 * closes. selectList, images and tagList are shared between the UI callbacks and the presenter
 * callbacks.
 */
package com.fenvemex.yhj.ui.shop.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nanchen.compresshelper.CompressHelper;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.GridImageAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.me.UploadBean;
import com.fenvemex.yhj.presenter.shop.ShopAddCommentPresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.shop.IShopAddCommentView;
import com.fenvemex.yhj.wedgit.DividerGridItemDecoration;
import com.fenvemex.yhj.wedgit.FullyGridLayoutManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * 添加店铺评论
 */
public class ShopAddCommentActivity extends BaseActivity<ShopAddCommentPresenter> implements IShopAddCommentView, View.OnClickListener {

    private static final String TAG = "ShopAddCommentActivity";

    @BindView(R.id.iv_back)
    ImageView backImage;

    @BindView(R.id.shop_comment_icon)
    ImageView headImage;

    @BindView(R.id.shop_comment_nickname)
    TextView nicknameText;

    @BindView(R.id.tv_shop_comment_score)
    TextView totalScoreContentText;

    @BindView(R.id.shop_comment_score)
    TextView totalScoreText;

    @BindView(R.id.tv_shop_comment_server_score)
    TextView serverScoreContentText;

    @BindView(R.id.shop_comment_server_score)
    TextView serverScoreText;

    @BindView(R.id.tv_shop_comment_goods_score)
    TextView goodsScoreContentText;

    @BindView(R.id.shop_comment_goods_score)
    TextView goodsScoreText;

    @BindView(R.id.tv_shop_shop_comment_env_score)
    TextView envScoreContentText;

    @BindView(R.id.shop_comment_env_score)
    TextView envScoreText;

    @BindView(R.id.et_comments)
    EditText contentText;

    @BindView(R.id.tv_publish)
    TextView tvPublish;

    @BindView(R.id.ratingbar_all)
    RatingBar ratingbarAll;

    @BindView(R.id.ratingbar_service)
    RatingBar ratingbarService;

    @BindView(R.id.ratingbar_goods)
    RatingBar ratingbarGoods;

    @BindView(R.id.ratingbar_env)
    RatingBar ratingbarEnv;

    /**
     * 显示从服务端获取的标签
     */
    @BindView(R.id.left_fl)
    TagFlowLayout mFlowLayout;

    /**
     * Taken from the "business_shop_id" extra, or -1 if the caller omitted it, and sent as the
     * shop id.
     */
    private int businessId;
    private String name;
    private String imageUrl;
    /**
     * The selected tag texts joined with commas, which is the form addComment receives.
     */
    private String tags;

    /**
     * 被选中的标签
     */
    private Set<Integer> selectTags;

    /**
     * 从服务端获取的标签数据
     */
    private TagAdapter tagAdapter;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * 上传的图片列表
     */
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    //图片的选择
    private int themeId;
    /**
     * Both the camera and the gallery are opened in image-only mode.
     */
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * The single cap of 9 pictures, given both to the grid adapter and to both pickers.
     */
    private int maxSelectNum = 9;
    /**
     * Replaced as a whole object when the picker returns, so any holder of the old reference must
     * be given the new list again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//图片选择列表
    /**
     * Uploaded URLs in the order the responses arrived, not in picture order.
     */
    private List<String> images = new ArrayList<>();//上传到服务端时使用。
    /**
     * Shared with tagAdapter, so it must be refilled in place and never reassigned.
     */
    private List<String> tagList = new ArrayList<>();//标签列表
    private GridImageAdapter adapter;
    /**
     * A new dialog is created each time one is shown. onClick dismisses whichever dialog was
     * created last.
     */
    Dialog takePhotoDialog;

    /**
     * 点击添加图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // With no pictures yet, the user chooses between the camera and the gallery. Once
            // pictures exist, the add cell goes straight to the gallery.
            if (selectList.size() == 0) {
                showTakePhotoDialog();
            } else {
                pickPicture();
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_add_comment;
    }

    @Override
    public void initView() {
        AppUtils.setStatusBarColor(Color.BLACK, this);

        // Reads the shop id, name and logo URL that the caller passed in. Name and logo are used
        // only for the header.
        businessId = getIntent().getIntExtra("business_shop_id", -1);
        name = getIntent().getStringExtra("name");
        imageUrl = getIntent().getStringExtra("imageUrl");

        nicknameText.setText(name);
        // If the logo URL fails to load, including when it is null, the home_classes image is
        // shown instead.
        Glide.with(this).load(imageUrl).error(R.mipmap.home_classes).into(headImage);

        // Back is routed through this class's onClick switch rather than through an @OnClick
        // annotation.
        backImage.setOnClickListener(this);

        //评价打分的处理和逻辑
        setRatingBar(ratingbarAll, totalScoreText, totalScoreContentText);        //总体评分
        setRatingBar(ratingbarService, serverScoreText, serverScoreContentText);  //服务评分
        setRatingBar(ratingbarGoods, goodsScoreText, goodsScoreContentText);      //商品评分
        setRatingBar(ratingbarEnv, envScoreText, envScoreContentText);            //环境评分

        //标签处理和逻辑
        tagAdapter = new TagAdapter(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.shop_addcomments_tv, mFlowLayout, false);
                textView.setText(o.toString());
                return textView;
            }
        };

        // The adapter starts empty, and tags appear only after showTagSuccess fills tagList and
        // notifies it.
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Stores the live set of selected positions. It stays null until the first
                // selection, and publishing is refused while it is null or empty.
                selectTags = selectPosSet;
            }
        });



        // The same theme is used for the previews and both pickers.
        themeId = R.style.picture_Sina_style;
        //图片选择列表
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        int spacingInPixels = 5;
        DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration.Builder(this)
            .color(R.color.white)
            .size(spacingInPixels)
            .build();
        recyclerView.addItemDecoration(itemDecoration);

        // The adapter starts with the same list object as selectList and is shown with at most
        // maxSelectNum cells.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the position lookup into selectList when no picture has been selected.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Maps the picture's type to 1, 2 or 3, which the branches below treat as
                    // image, video and audio previews. Any other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ShopAddCommentActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ShopAddCommentActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ShopAddCommentActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });


        // Starts the asynchronous tag request, whose result arrives in showTagSuccess.
        getPresenter().getImpressionTags();
    }

    /**
     * Sets up one five-star bar and keeps two text views in step with it: one shows the number and
     * the other a word label. commitComment later reads the number view as the score.
     */
    public void setRatingBar(RatingBar ratingBar, TextView textView, TextView text) {

        ratingBar.setStarCount(5);//设置总的星星数量
        // Every bar starts at five stars.
        ratingBar.setStar(5f);    //设置初始评分值
        // Only whole stars can be chosen, so the listener receives 1 to 5 and never a half value.
        ratingBar.halfStar(false);//设置评分时是否可以选择半颗星星，="true"则可以半颗，="false"则只能全颗星星

        //当星星的数量改变时，通过RatingBar.OnRatingChangeListener作相应操作
        ratingBar.setmClickable(true);//设置星星可点击
        ratingBar.setStarImageWidth(120); //设置格子的宽
        ratingBar.setStarImageHeight(60); //设置格子的高
        ratingBar.setImagePadding(35); //设置星星间的间隙

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // String.valueOf on a float gives, for example, "4.0" for four stars, and this
                // exact text is what gets submitted.
                textView.setText(String.valueOf(RatingCount));
                String str = "";
                // The checks run from the top down. 5 gives impeccably, 4 satisfied_with_the, 3
                // satisfied, 2 general, 1 very_poor. Anything below 1 leaves the label empty.
                if (RatingCount == 5) {
                    str = getString(R.string.impeccably);
                } else if (RatingCount >= 4) {
                    str = getString(R.string.satisfied_with_the);
                } else if (RatingCount >= 3) {
                    str = getString(R.string.satisfied);
                } else if (RatingCount >= 2) {
                    str = getString(R.string.general);
                } else if (RatingCount >= 1) {
                    str = getString(R.string.very_poor);
                }
                text.setText(str);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK, which leaves the current
        // selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);// 图片选择
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "裁剪---->" + media.getCutPath());
                        Log.i(TAG, "压缩---->" + media.getCompressPath());
                        Log.i(TAG, "原图---->" + media.getPath());

                    }
                    // The adapter has to be given the new list because it still holds the old list
                    // object.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    /**
     * Builds a dialog pinned to the bottom of the screen that offers "take photo" or "album". Both
     * options are handled by this activity's onClick.
     */
    private void showTakePhotoDialog() {
        takePhotoDialog = new Dialog(this);
        Window window = takePhotoDialog.getWindow();
        // requestFeature has to come before setContentView, or the window rejects it.
        window.requestFeature(Window.FEATURE_NO_TITLE);//去除标题
        takePhotoDialog.setContentView(R.layout.dialog_layout_avatar);//设置布局
        takePhotoDialog.setTitle(null);
        takePhotoDialog.setCancelable(true);
        takePhotoDialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its text views are looked up. The lookups depend only on
        // setContentView having run.
        takePhotoDialog.show();//显示

        TextView takePhotoText = takePhotoDialog.findViewById(R.id.tv_photo);//拍照
        TextView albumText = takePhotoDialog.findViewById(R.id.tv_picture);//相册

        takePhotoText.setOnClickListener(this);
        albumText.setOnClickListener(this);

        //设置window
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景透明
        WindowManager.LayoutParams lp = window.getAttributes();//获取LayoutParams
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//显示在底部居中
        int width = window.getWindowManager().getDefaultDisplay().getWidth();//获取屏幕宽度
        // The dialog is 90% of the screen width, so 972 pixels on a screen 1080 pixels wide.
        lp.width = (int) (0.9 * width);
        // With bottom gravity, y is the gap between the dialog and the bottom of the screen.
        lp.y = 100;//设置底边距

        // The modified attributes have to be written back for the size and offset to take effect.
        window.setAttributes(lp);//重新设置LayoutParams
    }

    @Override
    public ShopAddCommentPresenter onBindPresenter() {
        // The presenter gets this activity as the view that receives its callbacks.
        return new ShopAddCommentPresenter(this);
    }

    @Override
    public void showSuccess(String msg) {
        ToastUtil.show(this, getString(R.string.comment_success));
        //通知刷新
        sendBroadcast(new Intent("com.fenvemex.yhj.home.shop.comment"));
        // Closing here prevents a second publish of the same review.
        finish();
    }

    @Override
    public void showTagSuccess(List<String> list) {
        // Clears and refills the existing list object because tagAdapter is bound to it. A null
        // result simply leaves no tags.
        tagList.clear();
        if (list != null) {
            tagList.addAll(list);
        }
        tagAdapter.notifyDataChanged();
    }

    /**
     * 当一张图片上传成功时回调
     */
    @Override
    public void showUploadSuccess(UploadBean bean) {

        // Called once for each successful upload. When all three of three pictures have come back,
        // the third call triggers the submit.
        images.add(bean.getUrl());

        // Submits when the counts match. Until then, each partial result only adds to images.
        if (images.size() == selectList.size()) {
            commitComment();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Camera permission is requested with code 1 and gallery storage permission with code
            // 0. onRequestPermissionsResult uses the same codes to resume the right action.
            case R.id.tv_photo:
                takePhotoDialog.dismiss();
                // Before Android M, permissions are granted at install time, so the action runs at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(MyApplication.getContext(),
                        Manifest.permission.CAMERA) != PERMISSION_GRANTED) {
                        String[] permissions = {Manifest.permission.CAMERA};
                        // The picker is not opened here. It opens only after the permission result
                        // arrives.
                        requestPermissions(permissions, 1);
                    } else {
                        takePhoto();
                    }
                } else {
                    takePhoto();
                }
                break;
            case R.id.tv_picture:
                takePhotoDialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(MyApplication.getContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        requestPermissions(permissions, 0);
                    } else {
                        pickPicture();
                    }
                } else {
                    pickPicture();
                }
                break;

            default:

                break;
        }
    }

    /**
     * Opens the camera through the picker for images only, passing the current selection and the
     * nine-picture cap. The result returns to onActivityResult with CHOOSE_REQUEST.
     */
    private void takePhoto() {
        PictureSelector.create(this)
            .openCamera(chooseMode)
            .theme(themeId)
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(true)//是否可预览图片
            .previewVideo(false)//是否可预览视频
            .enablePreviewAudio(false) //是否可播放音频
            .isCamera(true)//是否显示拍照按钮
            .enableCrop(false)//是否裁剪
            .compress(false)//是否压缩
            .glideOverride(160, 160)// int glideOverride()； 只适用于glide加载需要裁剪的尺寸
            .withAspectRatio(0, 0)//比例
            .hideBottomControls(true)//是否显示uCrop工具栏，默认不显示
            .isGif(false)//是否显示gif图片
            .freeStyleCropEnabled(true)//裁剪框是否可拖拽
            .circleDimmedLayer(false)//是否圆形裁剪
            .showCropFrame(true)//是否显示裁剪矩形边框
            .showCropGrid(false)//是否显示裁剪矩形网格
            .openClickSound(false)//是否开启点击声音
            .selectionMedia(selectList)//是否传入已选图片
            .previewEggs(false)//预览图片时是否增强左右滑动图片体验
            .minimumCompressSize(100)//小于多少kb的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult
    }

    /**
     * Opens the gallery with three columns, the current selection already checked, and the same
     * nine-picture cap. The result comes back through onActivityResult with CHOOSE_REQUEST.
     */
    private void pickPicture() {
        PictureSelector.create(this)
            .openGallery(chooseMode)
            .theme(themeId)
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(3)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(true)//是否可预览图片
            .previewVideo(false)//是否可预览视频
            .enablePreviewAudio(false) //是否可播放音频
            .isCamera(true)//是否显示拍照按钮
            .isZoomAnim(true)
            .enableCrop(false)//是否裁剪
            .compress(false)//是否压缩
            .synOrAsy(true)//压缩开启同步还是异步
            .glideOverride(160, 160)// int glideOverride()； 只适用于glide加载需要裁剪的尺寸
            .withAspectRatio(0, 0)//比例
            .hideBottomControls(true)//是否显示uCrop工具栏，默认不显示
            .isGif(false)//是否显示gif图片
            .freeStyleCropEnabled(true)//裁剪框是否可拖拽
            .circleDimmedLayer(false)//是否圆形裁剪
            .showCropFrame(true)//是否显示裁剪矩形边框
            .showCropGrid(false)//是否显示裁剪矩形网格
            .openClickSound(false)//是否开启点击声音
            .selectionMedia(selectList)//是否传入已选图片
            .minimumCompressSize(100)//小于多少kb的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult
    }

    /**
     * 返回结果的处理，ps:申请读取SD卡权限返回的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code tells which permission this result is for. Only the first entry is
        // checked, because each request asks for a single permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // An empty result array, which can occur when the request is interrupted, counts
                // as denied and shows the message.
                if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                    pickPicture();
                } else {
                    ToastUtil.showShortToast("读取本地文件权限已被禁止");
                }
                break;
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                    takePhoto();

                } else {
                    ToastUtil.showShortToast("开启摄像头权限已被禁止");
                }
                break;
        }
    }

    /**
     * 点击发布按钮触发事件
     */
    @OnClick(R.id.tv_publish)
    public void onViewClicked() {
        // Requires at least one tag, which commitComment relies on when it removes the trailing
        // comma.
        if (selectTags == null || selectTags.size() <= 0) {
            ToastUtil.showLongToast(getString(R.string.select_least_one_label));
            return;
        }

        // Text made only of spaces passes this check, because only a length of zero counts as
        // empty.
        if (TextUtils.isEmpty(contentText.getText().toString())) {
            ToastUtil.showLongToast(getString(R.string.content_cannot_empty));
            return;
        }

        /**
         * 当拍的或者选择的图片列表为空时触发只要文字评论的接口
         */
        if (selectList != null && selectList.size() > 0) {
            // With pictures selected, the comment is sent only once every upload has come back,
            // through showUploadSuccess.
            uploadMultipleImages();
        } else {
            // Text-only path: images is sent without adding any URL.
            commitComment();
        }

    }

    /**
     * 上传图片
     */
    private void uploadMultipleImages() {
        // Starts one upload per image. The calls are not chained, so the results can come back in
        // any order. Each round starts from no URLs, so a retry after a failure sends only its own.
        images.clear();
        // Each picture is compressed and posted as a separate "image" part. The uploads run one
        // after another without waiting, so this loop finishes before any response arrives.
        for (LocalMedia media : selectList) {
            Log.i(TAG, "裁剪---->" + media.getCutPath());
            Log.i(TAG, "压缩---->" + media.getCompressPath());
            Log.i(TAG, "原图---->" + media.getPath());

            String path = media.getPath();
            File oldFile = new File(path);
            // Compresses a copy and uploads that copy, not the original file.
            File newFile = CompressHelper.getDefault(this).compressToFile(oldFile);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
            // The file name is escaped because non-ASCII characters in a multipart header can be
            // rejected.
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", encodeHeadInfo(newFile.getName()), requestBody);
            getPresenter().onUploadImage(part);
        }
    }

    private static String encodeHeadInfo(String headInfo) {
        StringBuffer sb = new StringBuffer();
        int len = headInfo.length();
        for (int i = 0; i < len; i++) {
            char charAt = headInfo.charAt(i);
            // Control characters and everything above ASCII take the escape branch.
            if (charAt > 31 && charAt < 127) {
                sb.append(charAt);
            } else {
                sb.append(String.format("\\u%04x", (int) charAt));
            }
        }
        return sb.toString();
    }

    /**
     * Uploads only the first selected picture, compressed, as image/jpg with its file name
     * unescaped. Its result arrives in the same showUploadSuccess, which compares against the full
     * selection size.
     */
    public void uploadSinglePicture() {

        File oldFile = new File(selectList.get(0).getPath());
        File newFile = CompressHelper.getDefault(this).compressToFile(oldFile);

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), newFile);

        MultipartBody.Part part = MultipartBody.Part.createFormData("image", newFile.getName(), requestBody);

        getPresenter().onUploadImage(part);
    }


    /**
     * 提交评论
     */
    public void commitComment() {
        // Each selected position indexes into tagList. For positions {0, 2} of [a, b, c] the
        // result is "a,c,", and the last character is then cut off.
        StringBuffer stringBuffer = new StringBuffer();
        // The set is not sorted by position, so tag order follows the set's iteration order.
        for (Integer pos : selectTags) {
            stringBuffer.append(tagList.get(pos) + ",");
        }

        // Precondition: at least one tag. With none, the string is empty and the end index becomes
        // -1.
        tags = stringBuffer.toString();
        // 去掉末尾的逗号
        tags = tags.substring(0, tags.length() - 1);

        // The four scores are the texts last written by the rating listeners, such as "5.0".
        // images is empty on the text-only path and full on the upload path.
        getPresenter().addComment(
            serverScoreText.getText().toString(), //服务
            goodsScoreText.getText().toString(),  //商品
            envScoreText.getText().toString(),    //环境
            totalScoreText.getText().toString(),  //总分
            contentText.getText().toString(),     //评论内容
            businessId,                          //店铺id
            tags,                                //标签
            images);                           //图片列表
    }

}
