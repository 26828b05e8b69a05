/*
 * Declares callbacks for handing a FindWaterFallBean to a view or showing its error view.
 */
package com.fenvemex.yhj.view.find;

import com.fenvemex.yhj.modle.FindWaterFallBean;
import com.fenvemex.yhj.view.IView;

public interface IFindListView extends IView {
    void showData(FindWaterFallBean findWaterFallBean);
    void showErrorView();
}
