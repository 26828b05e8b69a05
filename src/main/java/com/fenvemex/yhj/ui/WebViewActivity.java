/*
 * Shows a titled web page chosen by the int extra "id". initView reads the id and, for id 10 only,
 * takes page markup from the "serviceContent" extra. initViewAndEvent then sets the title and, for
 * the other known ids, puts a fixed https address into content. initComponent sets up the WebView,
 * links the progress bar to loading progress and loads content. Because initComponent loads
 * whatever content holds at that moment, initViewAndEvent must run first. The back icon closes the
 * screen.
 */
package com.fenvemex.yhj.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.utils.AppUtils;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.pb_article)
    ProgressBar pb_article;
    @BindView(R.id.wv_article)
    WebView wv_article;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Picks the title and page in initViewAndEvent; it is 0 when the extra is missing.
     */
    private int id;
    /**
     * Holds an https address for ids 1 to 9, 11 and 12, and raw markup for id 10.
     */
    String content;
    private static final String TAG = WebViewActivity.class.getSimpleName();

    @Override
    public void initView() {
        AppUtils.setStatusBarColor(Color.BLACK, this);
        Intent intent = getIntent();
        // The default 0, like any other id outside 1 to 12, hits the switch's default branch, so
        // the title is not set and content stays as it is.
        id = intent.getIntExtra("id", 0);
        // Only id 10 reads this extra, because its switch case sets a title but no address.
        if (id == 10) {
            content = intent.getStringExtra("serviceContent");
        }
        // These two calls must stay in this order, since initComponent loads the content that
        // initViewAndEvent fills in.
        initViewAndEvent();
        initComponent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public BasePresenter onBindPresenter() {
        return null;
    }

    private void initViewAndEvent() {
        // Some pages share data: ids 3 and 8 both use the 收费标准 title but load different pages, and
        // ids 6 and 11 load the same user-agreement page under different titles.
        switch (id) {
            case 1:
                tvTitle.setText("关于我们");
                content = "https://h5.vendor.example/page/agreement/about.html";
                break;
            case 2:
                tvTitle.setText("代理运输协议");
                content = "https://h5.vendor.example/page/agreement/agency.html";
                break;
            case 3:
                tvTitle.setText("收费标准");
                content = "https://h5.vendor.example/page/agreement/charge.html";
                break;
            case 4:
                tvTitle.setText("常见问题");
                content = "https://h5.vendor.example/page/agreement/problems.html";
                break;
            case 5:
                tvTitle.setText("超时等待说明");
                content = "https://h5.vendor.example/page/agreement/timeout.html";
                break;
            case 6:
                tvTitle.setText("用户协议");
                content = "https://h5.vendor.example/page/agreement/user-agreement.html";
                break;
            case 7:
                tvTitle.setText("货物托运服务协议");
                content = "https://h5.vendor.example/page/agreement/xieyi.html";
                break;
            case 8:
                tvTitle.setText("收费标准");
                content = "https://h5.vendor.example/page/agreement/chargeThat.html?type=1";
                break;
            case 9:
                tvTitle.setText("分享订单");
                content = "https://h5.vendor.example/page/agreement/share_order.html?id=1";
                break;
            case 10:
                tvTitle.setText("服务保障");
                break;
            case 11:
                tvTitle.setText("服务协议");
                content = "https://h5.vendor.example/page/agreement/user-agreement.html";
                break;
            case 12:
                tvTitle.setText("隐私政策");
                content = "https://h5.vendor.example/page/agreement/private-agreement.html";
                break;
            default:
                break;
        }
    }

    private void initComponent() {

        WebSettings settings = wv_article.getSettings();

        settings.setJavaScriptEnabled(true);
        // Wide viewport mode uses the page's viewport meta width. Overview mode then zooms out so
        // that width fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        wv_article.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress is reported from 0 to 100, so every update shows the bar. For example,
                // 40 shows the bar at 40, and 100 sets the bar full and then hides it.
                if (newProgress >= 0) {
                    pb_article.setVisibility(View.VISIBLE);
                }
                pb_article.setProgress(newProgress);
                if (newProgress == 100) {
                    pb_article.setVisibility(View.GONE);
                }
            }
        });
        // For id 10, content is markup rather than a URL, so it is wrapped by AppUtils.getHtmlData
        // and loaded as data with no base URL. The other ids' full https links go to loadUrl as
        // they are.
        if (id == 10) {
            String htmlData = AppUtils.getHtmlData(content);
            // Passes the wrapped markup as text/html in UTF-8. There is no base URL or history
            // URL.
            wv_article.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
        } else {
            wv_article.loadUrl(content);
        }
    }


    /**
     * Bound to iv_back by WebViewActivity_ViewBinding. Tapping it finishes the activity without
     * any other cleanup.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
