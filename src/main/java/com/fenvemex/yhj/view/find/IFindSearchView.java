/*
 * Declares callbacks for handing a FindSearchModel to a view or showing its error view.
 */
package com.fenvemex.yhj.view.find;

import com.fenvemex.yhj.modle.find.FindSearchModel;
import com.fenvemex.yhj.view.IView;

public interface IFindSearchView extends IView {
    void showData(FindSearchModel searchModel);
    void showErrorView();
}
