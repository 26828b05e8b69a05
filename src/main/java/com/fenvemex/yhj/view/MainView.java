/*
 * Page contract that receives a VersionModel in showData, on top of IView.
 */
package com.fenvemex.yhj.view;

import com.fenvemex.yhj.modle.VersionModel;

public interface MainView extends IView {
    void showData(VersionModel versionModel);
}
