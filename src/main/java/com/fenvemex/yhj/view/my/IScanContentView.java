/*
 * Declares one callback that hands a HomePageModel to the implementing view.
 */
package com.fenvemex.yhj.view.my;

import com.fenvemex.yhj.modle.HomePageModel;
import com.fenvemex.yhj.view.IView;

public interface IScanContentView extends IView {
    void showData(HomePageModel model);
}
