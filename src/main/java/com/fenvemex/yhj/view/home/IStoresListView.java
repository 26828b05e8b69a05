/*
 * Declares callbacks for showing a StoresListModel or an error state.
 */
package com.fenvemex.yhj.view.home;

import com.fenvemex.yhj.modle.home.StoresListModel;
import com.fenvemex.yhj.view.IView;

public interface IStoresListView extends IView {
    void showData(StoresListModel model);
    void showErrorData();
}
