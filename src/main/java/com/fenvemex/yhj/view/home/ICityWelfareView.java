/*
 * Declares callbacks that give a view lists of CityWelfareModel and ShopRegionsAreaModel, a
 * ReceiveCouponsModel on coupon success, and an error signal.
 */
package com.fenvemex.yhj.view.home;

import com.fenvemex.yhj.modle.home.CityWelfareModel;
import com.fenvemex.yhj.modle.home.ReceiveCouponsModel;
import com.fenvemex.yhj.modle.shop.ShopRegionsAreaModel;
import com.fenvemex.yhj.view.IView;

import java.util.List;

public interface ICityWelfareView extends IView {
    void showData(List<CityWelfareModel> list);
    void showErrorData();
    void showAreaData(List<ShopRegionsAreaModel> list);
    void receiveCouponsSuccess(ReceiveCouponsModel receiveCouponsModel);
}
