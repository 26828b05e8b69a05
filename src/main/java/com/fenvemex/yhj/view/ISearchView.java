/*
 * Page contract that receives home search results in showData, on top of IView.
 */
package com.fenvemex.yhj.view;

import com.fenvemex.yhj.modle.home.HomeSearchModel;

public interface ISearchView extends IView {
    void showData(HomeSearchModel model);
}
