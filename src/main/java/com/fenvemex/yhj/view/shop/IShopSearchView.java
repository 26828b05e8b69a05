package com.fenvemex.yhj.view.shop;

import com.fenvemex.yhj.modle.home.HomeSearchModel;
import com.fenvemex.yhj.modle.shop.ShopRegionsAreaModel;
import com.fenvemex.yhj.view.IView;

import java.util.List;

/**
 * Shop search: one page of results and the areas of the current city.
 */
public interface IShopSearchView extends IView {
    void showData(HomeSearchModel model);
    void showAreaData(List<ShopRegionsAreaModel> list);
}
