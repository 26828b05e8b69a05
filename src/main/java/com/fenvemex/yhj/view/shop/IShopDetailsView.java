package com.fenvemex.yhj.view.shop;

import com.fenvemex.yhj.modle.shop.ShopCousPansListModel;
import com.fenvemex.yhj.modle.shop.ShopDetailsModel;
import com.fenvemex.yhj.view.IView;

import java.util.List;

/**
 * Shop details: the details, the result of a follow toggle and the shop's coupon list.
 */
public interface IShopDetailsView extends IView {
    void showDetailsData(ShopDetailsModel model);
    void attentionStoreSuccess(String msg);
    void couspansListsSuccess(List<ShopCousPansListModel.CouspansListModel> list);
}
