/*
 * Declares one callback that hands a Cities object to the implementing view.
 */
package com.fenvemex.yhj.view.home;

import com.fenvemex.yhj.modle.home.Cities;
import com.fenvemex.yhj.view.IView;

public interface ICityView extends IView {
    void showCityListData(Cities cities);
}
