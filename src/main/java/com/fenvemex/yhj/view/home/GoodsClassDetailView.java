/*
 * Declares one callback that hands a GoodsListModel to the implementing view.
 */
package com.fenvemex.yhj.view.home;

import com.fenvemex.yhj.modle.GoodsListModel;
import com.fenvemex.yhj.view.IView;

public interface GoodsClassDetailView extends IView {
    void showData(GoodsListModel goodsListModel);
}
