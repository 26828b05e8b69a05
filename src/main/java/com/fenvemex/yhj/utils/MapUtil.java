/*
 * Hands a coordinate to whichever installed app can show a geo: URI, or shows a toast when no app
 * can.
 */
package com.fenvemex.yhj.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MapUtil {

    /**
     * 用手机上的地图应用打开该位置；没有地图应用时提示
     */
    public static void openMap(Context context, double lat, double lng, String address) {
        // Encoding keeps the address's spaces and symbols inside the parenthesised pin label of
        // the query.
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(address) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtil.show(context, "未安装地图应用");
        }
    }
}
