package com.fenvemex.yhj.view.shop;

import com.fenvemex.yhj.modle.shop.ShopGoodsListModel;
import com.fenvemex.yhj.modle.shop.ShopTypeModel;
import com.fenvemex.yhj.view.IView;

import java.util.List;

/**
 * Shop goods menu: the goods categories, then the goods of one category.
 */
public interface IShopGoodsMenuView extends IView {
    void showData(List<ShopTypeModel> list);
    void showGoodsData(ShopGoodsListModel model);
}
