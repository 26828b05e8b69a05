/*
 * Declares one callback that hands a GoodsSerachModel to the implementing view.
 */
package com.fenvemex.yhj.view.home;

import com.fenvemex.yhj.modle.home.GoodsSerachModel;
import com.fenvemex.yhj.view.IView;

public interface IGoodsSearchView extends IView {
    void showData(GoodsSerachModel goodsSerachModel);
}
