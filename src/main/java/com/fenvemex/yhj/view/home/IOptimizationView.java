/*
 * Declares callbacks that give a view OptimizationModel and ShopRegionsAreaModel lists, plus an
 * error signal.
 */
package com.fenvemex.yhj.view.home;

import com.fenvemex.yhj.modle.home.OptimizationModel;
import com.fenvemex.yhj.modle.shop.ShopRegionsAreaModel;
import com.fenvemex.yhj.view.IView;

import java.util.List;

public interface IOptimizationView extends IView {
    void showData(List<OptimizationModel> list);
    void showErrorData();
    void showAreaData(List<ShopRegionsAreaModel> list);
}
