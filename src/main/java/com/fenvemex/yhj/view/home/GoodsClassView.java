/*
 * Declares one callback that hands a GoodsTypeModel to the implementing view.
 */
package com.fenvemex.yhj.view.home;

import com.fenvemex.yhj.modle.GoodsTypeModel;
import com.fenvemex.yhj.view.IView;

public interface GoodsClassView extends IView {
    void showGoodsType(GoodsTypeModel goodsTypeModel);
}
