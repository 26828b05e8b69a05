package com.fenvemex.yhj.view.shop;

import com.fenvemex.yhj.modle.NearbyBusinnessBean;
import com.fenvemex.yhj.modle.shop.ShopRegionsAreaModel;
import com.fenvemex.yhj.view.IView;

import java.util.List;

/**
 * Nearby shop list: one page of shops, a failure, or the business circles of a city.
 */
public interface IShopView extends IView {
    void showData(List<NearbyBusinnessBean> list);
    void showErrorData();
    void showAreaData(List<ShopRegionsAreaModel> list);
}
