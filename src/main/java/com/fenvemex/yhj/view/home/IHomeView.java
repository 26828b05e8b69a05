/*
 * Declares callbacks that give a view a HomePageModel, a HomeCity, HomeTextLists, or an action
 * string after that action succeeds.
 */
package com.fenvemex.yhj.view.home;

import com.fenvemex.yhj.modle.HomePageModel;
import com.fenvemex.yhj.modle.home.HomeCity;
import com.fenvemex.yhj.modle.home.HomeTextLists;
import com.fenvemex.yhj.view.IView;

public interface IHomeView extends IView {
    void showData(HomePageModel model);
    void actionSuccess(String action);
    void showCityIdData(HomeCity cityIdData);
    void showTextData(HomeTextLists textLists);
}
