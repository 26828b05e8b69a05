/*
 * Declares callbacks for showing a GoodsDetailModel and for a successful collect action.
 */
package com.fenvemex.yhj.view.home;

import com.fenvemex.yhj.modle.home.GoodsDetailModel;
import com.fenvemex.yhj.view.IView;

public interface IGoodsDetailView extends IView {
    void showGoodsDetail(GoodsDetailModel mGoodsDetailModel);
    void actionCollectSuccess();
}
