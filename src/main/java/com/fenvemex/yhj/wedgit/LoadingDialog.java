/*
 * Wraps a dialog that shows an animated loading image, not cancellable by default. show starts the
 * animation and then shows the dialog, and dismiss clears the animation and then hides it. Each
 * does nothing when the dialog is already in that state, so repeated calls are harmless.
 */
package com.fenvemex.yhj.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.fenvemex.yhj.R;

/*******************
 功能描述: 加载动画
 *******************/
public class LoadingDialog {
    /**
     * Built once in the constructor and reused across every show and dismiss pair.
     */
    private Dialog loadingDialog;
    private ImageView iv_dialog;
    private Animation animation;

    public LoadingDialog(Context context) {
        //得到加载view
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        // 获取加载图片
        iv_dialog = view.findViewById(R.id.iv_loading);
        // 加载动画
        animation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);

        loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);  //设置了这两个属性为false后返回键监听无效
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(view);// 设置布局
    }

    /**
     * The single flag sets both touching outside and the back key as ways to cancel, so true
     * allows both and false blocks both.
     */
    public LoadingDialog(Context context, boolean canceledOnTouchOutside) {
        //得到加载view
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        // 获取加载图片
        iv_dialog = view.findViewById(R.id.iv_loading);
        // 加载动画
        animation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);

        loadingDialog = new Dialog(context, R.style.loading_dialog);

        loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);  //设置了这两个属性为false后返回键监听无效
        loadingDialog.setCancelable(canceledOnTouchOutside);
        loadingDialog.setContentView(view);// 设置布局
    }

    public void show() {
        // The guard keeps a second show from restarting the animation or showing the dialog again.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            iv_dialog.startAnimation(animation);
            loadingDialog.show();
        }
    }

    public void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // The animation is cleared before dismissing, so it does not keep running on the
            // hidden image.
            iv_dialog.clearAnimation();
            loadingDialog.dismiss();
        }

    }
}
