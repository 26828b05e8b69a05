// Stand-in for Umeng share's ShareAction: hands the card (title, URL, a mini program's page path,
// thumbnail address) to other apps through Android's share sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMShareListener listener;
    private SHARE_MEDIA platform;
    private UMWeb media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    /**
     * Unlike Umeng, which sends the card to the chosen platform's app and reports the outcome when
     * it returns, this stub uses the platform only for the callbacks, opens the system share
     * sheet, calls onResult at once and never calls onCancel.
     */
    public void share() {
        if (listener != null) listener.onStart(platform);
        String title = media.getTitle();
        String text = title == null ? media.getUrl() : title + "\n" + media.getUrl();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, media instanceof UMMin ? text + "\n" + ((UMMin) media).getPath() : text);
        if (media.getThumbImage() != null && media.getThumbImage().toUrl() != null) {
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse(media.getThumbImage().toUrl()));
        }
        if (send.resolveActivity(activity.getPackageManager()) == null) {
            if (listener != null) listener.onError(platform, new ActivityNotFoundException("没有可以分享的应用"));
            return;
        }
        activity.startActivity(Intent.createChooser(send, title));
        if (listener != null) listener.onResult(platform);
    }
}
