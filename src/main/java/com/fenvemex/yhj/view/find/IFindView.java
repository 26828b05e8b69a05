/*
 * Declares one callback that hands a FindSceneModel to the implementing view.
 */
package com.fenvemex.yhj.view.find;

import com.fenvemex.yhj.modle.find.FindSceneModel;
import com.fenvemex.yhj.view.IView;

public interface IFindView extends IView {
    void showData(FindSceneModel fSceneModel);
}
