/*
 * Shows a web page with its title under a black status bar, and closes on the back icon.
 */
package com.fenvemex.yhj.ui.home.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.utils.AppUtils;

/**
 * 广告页：打开轮播图的链接。Extras: "url" (the page) and "title" (the opener's title).
 */
public class AdvertActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.wv_advert)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView titleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advert;
    }

    @Override
    public BasePresenter onBindPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // initView runs after BaseActivity's white immersion bar is applied, so this black color
        // is set on top of it.
        AppUtils.setStatusBarColor(Color.BLACK, this);
        // The binding wires no click, so the back button is set here.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing title extra passes null, which TextView shows as empty text.
        titleText.setText(getIntent().getStringExtra("title"));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays the page out at its declared width and zooms it
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links inside the page stay in this screen.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
