package com.fenvemex.yhj.update;

import java.io.File;

/**
 * @desc 更新监听
 */
public interface UpdateCallback {
    /**
     * 是否正在下载
     */
    void onDownloading(boolean isDownloading);

    /**
     * 下载开始
     */
    void onStart(String htmlContent);

    /**
     * 下载进度
     */
    void onProgress(int progress, int total, boolean isChange);


    /**
     * 下载完成
     */
    void onFinish(File apkFile);

    /**
     * 下载异常
     */
    void onError(Exception e);

    /**
     * 下载取消
     */
    void onCancel();
}
