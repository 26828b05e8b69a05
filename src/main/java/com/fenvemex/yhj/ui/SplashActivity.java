/*
 * Runs the launch screen. After a delay it checks a stored flag and either opens MainActivity or,
 * when the flag is false or absent, shows the service agreement dialog. Neither Back nor an
 * outside tap can dismiss that dialog; accepting it opens GuideActivity and closes the splash. Two
 * fixed character ranges of the agreement text become links that open WebViewActivity with id 11
 * or 12. onDestroy clears the pending delayed task so it cannot fire after the activity is gone.
 */
package com.fenvemex.yhj.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.utils.SharePrefUtil;
import com.fenvemex.yhj.wedgit.CustomDialog;

public class SplashActivity extends BaseActivity {
    private CustomDialog mDialog;
    /**
     * Created along with the activity on the main thread, so the delayed task runs on the UI
     * thread, where startActivity and dialog calls are allowed.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isHasImmersion() {
        return false;
    }

    @Override
    public void initView() {
        // The two-second wait happens before the stored flag is checked. Leaving the screen
        // before it ends cancels it in onDestroy.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isFirstUseOrNot();
            }
        }, 2 * 1000);
    }

    private void isFirstUseOrNot() {
        // Defaults to false when the key was never written, so a fresh install goes through the
        // agreement dialog.
        boolean isGuideShown = SharePrefUtil.getBoolean(getApplicationContext(), "is_guide_show", false);
        if (isGuideShown) {
            // 不是第一次启动app，跳转到首页
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // finish removes the splash from the back stack, so Back from the main screen does not
            // return here.
            finish();
        } else {
            //初始化
            initService();
        }
    }


    private void initService() {
        String service = getResources().getString(R.string.app_service);
        // The agree button's listener launches GuideActivity, finishes this activity and then
        // dismisses the dialog.
        mDialog = new CustomDialog(this, "服务协议和隐私政策", service,
                "同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), GuideActivity.class));
                finish();
                mDialog.dismiss();
            }
        }, "忽略");
        mDialog.setCanotBackPress();
        mDialog.setCanceledOnTouchOutside(false); // 点击外部不可消失
        mDialog.show();
        // 配置
        TextView content = mDialog.findViewById(R.id.dialog_content);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(service);
        // Both link spans open WebViewActivity and differ only in the id extra: 11 for the first
        // range and 12 for the second.
        ClickableSpan cs1 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
                intent.putExtra("id", 11);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 去掉下划线
                ds.setUnderlineText(false);
                // 设置文字颜色橘黄色
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FF7602));
            }
        };
        ClickableSpan cs2 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
                intent.putExtra("id", 12);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 去掉下划线
                ds.setUnderlineText(false);
                // 设置文字颜色橘黄色
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FF7602));
            }
        };
        // 将协议文本中的两段固定区间设为超链接
        ssb.setSpan(cs1, 117, 123, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The offsets count characters of app_service, so the text must be at least 130 characters
        // long or setSpan throws IndexOutOfBoundsException. Each range covers six characters, and
        // EXCLUSIVE_INCLUSIVE lets text inserted at a range's end join that range.
        ssb.setSpan(cs2, 124, 130, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // 配置给TextView
        content.setHighlightColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan onClick methods;
        // without it the links render but do nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(ssb);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message and Runnable, including the delayed check
        // posted in initView.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public BasePresenter onBindPresenter() {
        // No presenter is bound for this screen.
        return null;
    }
}
