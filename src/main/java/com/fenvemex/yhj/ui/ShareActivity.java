/*
 * Shows a share sheet for one item and sends it through the Umeng share SDK. onCreate reads the
 * title, numeric id, image URL and share tag from the launching Intent, and uses the tag to build
 * a mini-program page path. onViewClicked sends the WeChat button to shareWx, which sends a WeChat
 * mini-program card, and sends the Moments, QQ and Qzone buttons to share, which sends a web link.
 * Both share methods fall back to the app name and a bundled logo when the title or image is
 * empty, and they finish the activity only on success. onActivityResult forwards results to
 * UMShareAPI so the SDK can report back to the listeners.
 */
package com.fenvemex.yhj.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvemex.yhj.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareActivity extends Activity {


    /**
     * The six views are assigned by ButterKnife.bind in onCreate, and every one of them is also a
     * click target routed to onViewClicked.
     */
    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.wechatMoments)
    TextView wechatMoments;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.qqSpace)
    TextView qqSpace;
    @BindView(R.id.cancle)
    Button cancle;
    @BindView(R.id.view)
    View view;

    /**
     * Filled from the "title" extra; if it is empty, the first share call replaces it with the app
     * name and later calls reuse that value.
     */
    private String title;
    /**
     * Item id from the "id" extra, or -1 when the extra is absent; it becomes the query value of
     * the mini-program path.
     */
    private int id;
    /**
     * Remote thumbnail address; when it is null or empty the bundled logo resource is used
     * instead.
     */
    private String imageUrl;
    private String mShareTag;
    /**
     * Mini-program page path built in onCreate; it stays null when the tag is not "100", "200" or
     * "300".
     */
    private String mPath;
    /**
     * Passed to UMMin.setUserName in shareWx to identify the mini-program that the card opens.
     */
    private String appId = "YOUR_MINI_PROGRAM_ORIGINAL_ID";   //微信小程序原始ID

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        id = getIntent().getIntExtra("id", -1);
        imageUrl = getIntent().getStringExtra("imageUrl");
        // The caller must supply a "shareTag" extra, because equals is called on it directly. The
        // tag picks the path prefix and the id is appended: tag "300" with id 7 gives
        // pages/shops/shopIndex?id=7, and with no id extra the suffix is id=-1.
        mShareTag = getIntent().getStringExtra("shareTag");
        //小程序分享
        if (mShareTag.equals("100")) {     //专题分享拼接路径
            mPath = "pages/index/businessTopic?id=" + String.valueOf(id);
        } else if (mShareTag.equals("200")) {   //单品分享拼接路径
            mPath = "pages/goods/goodsDetail?id=" + String.valueOf(id);
        } else if (mShareTag.equals("300")) {   //商铺分享拼接路径
            mPath = "pages/shops/shopIndex?id=" + String.valueOf(id);
        }
    }

    /**
     * Each button maps to one share target; both the cancel button and the backdrop view just
     * close the screen without sharing.
     */
    @OnClick({R.id.wechat, R.id.wechatMoments, R.id.qq, R.id.qqSpace, R.id.cancle, R.id.view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat:
                // The WeChat friend button sends a mini-program card rather than the web link that
                // the other buttons send.
                shareWx();
                break;
            case R.id.wechatMoments:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.qqSpace:
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.cancle:
                finish();
                break;
            case R.id.view:
                finish();
                break;
        }
    }

    /**
     * 分享到微信小程序
     */
    public void shareWx() {

        // A fresh ShareAction is built on every tap, so the listener and media never carry over
        // between attempts.
        ShareAction shareAction = new ShareAction(this);

        String webPageUrl = "https://h5.share-site.example/page/share/share.html";

        // The mini-program media is built around the same share page URL that share() uses for its
        // web link.
        UMMin umMin = new UMMin(webPageUrl);
        // The network image is created first and is replaced below when imageUrl is null or empty.
        UMImage image = new UMImage(ShareActivity.this, imageUrl);//网络图片
        if (TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(ShareActivity.this, R.mipmap.logo_and_text_piv);//资源文件
        }
        // Writing the fallback into the field means later shares from this screen keep the app
        // name.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.app_name);
        }
        umMin.setThumb(image);  //小程序封面图片
        umMin.setTitle(title);  //小程序页面标题
        // mPath can be null here when onCreate saw an unrecognised tag.
        umMin.setPath(mPath);  //小程序路径
        umMin.setUserName(appId);   //小程序原始ID
        // Only success finishes the activity; on error or cancel a toast appears and the sheet
        // stays open so the user can pick another target.
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(ShareActivity.this, "微信" + getResources().getString(R.string.share_success), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(ShareActivity.this, "微信" + getResources().getString(R.string.share_failure), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(ShareActivity.this, "微信" + getResources().getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
            }
        }).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).share();
    }

    /**
     * 以网页形式分享到指定平台
     */
    public void share(final SHARE_MEDIA platform) {
        // Same flow as shareWx, except the content is a UMWeb link card and the caller chooses the
        // target platform.
        ShareAction shareAction = new ShareAction(this);
        String webPageUrl = "https://h5.share-site.example/page/share/share.html";
        UMWeb umWeb = new UMWeb(webPageUrl);

        UMImage image = new UMImage(ShareActivity.this, imageUrl);//网络图片
        if (TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(ShareActivity.this, R.mipmap.logo_and_text_piv);//资源文件
        }
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.app_name);
        }
        umWeb.setTitle(title);  //网页封面标题
        shareAction.setPlatform(platform);
        umWeb.setThumb(image);  //网页封面图片
        shareAction.withMedia(umWeb);
        // Each toast is prefixed with the platform's label. A platform other than the four checked
        // gets no toast, yet onResult still finishes the activity.
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    Toast.makeText(ShareActivity.this, "朋友圈" + getResources().getString(R.string.share_success), Toast.LENGTH_SHORT).show();
                } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    Toast.makeText(ShareActivity.this, "微信" + getResources().getString(R.string.share_success), Toast.LENGTH_SHORT).show();
                } else if (platform.equals(SHARE_MEDIA.QQ)) {
                    Toast.makeText(ShareActivity.this, "QQ" + getResources().getString(R.string.share_success), Toast.LENGTH_SHORT).show();
                } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                    Toast.makeText(ShareActivity.this, "QQ空间" + getResources().getString(R.string.share_success), Toast.LENGTH_SHORT).show();
                }
                finish();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    Toast.makeText(ShareActivity.this, "朋友圈" + getResources().getString(R.string.share_failure), Toast.LENGTH_SHORT).show();
                } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    Toast.makeText(ShareActivity.this, "微信" + getResources().getString(R.string.share_failure), Toast.LENGTH_SHORT).show();
                } else if (platform.equals(SHARE_MEDIA.QQ)) {
                    Toast.makeText(ShareActivity.this, "QQ" + getResources().getString(R.string.share_failure), Toast.LENGTH_SHORT).show();
                } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                    Toast.makeText(ShareActivity.this, "QQ空间" + getResources().getString(R.string.share_failure), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    Toast.makeText(ShareActivity.this, "朋友圈" + getResources().getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
                } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    Toast.makeText(ShareActivity.this, "微信" + getResources().getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
                } else if (platform.equals(SHARE_MEDIA.QQ)) {
                    Toast.makeText(ShareActivity.this, "QQ" + getResources().getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
                } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                    Toast.makeText(ShareActivity.this, "QQ空间" + getResources().getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
                }
            }
        }).share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives the activity result so that shares completed in another app's
        // screen, such as QQ, are delivered to the listeners set above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
