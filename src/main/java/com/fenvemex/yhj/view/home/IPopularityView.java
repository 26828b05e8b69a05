/*
 * Declares callbacks for showing a PopularityModel list or an error state.
 */
package com.fenvemex.yhj.view.home;

import com.fenvemex.yhj.modle.home.PopularityModel;
import com.fenvemex.yhj.view.IView;

import java.util.List;

public interface IPopularityView extends IView {
    void showData(List<PopularityModel> list);
    void showErrorData();
}
