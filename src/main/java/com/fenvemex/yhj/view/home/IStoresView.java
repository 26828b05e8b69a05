/*
 * Declares callbacks for showing a StoresModel or an error state.
 */
package com.fenvemex.yhj.view.home;

import com.fenvemex.yhj.modle.home.StoresModel;
import com.fenvemex.yhj.view.IView;

public interface IStoresView extends IView {
    void showData(StoresModel model);
    void showErrorData();
}
