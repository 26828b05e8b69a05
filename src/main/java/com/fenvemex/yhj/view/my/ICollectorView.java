/*
 * Declares success callbacks for a cancel, which carries a string, and for an Object result.
 */
package com.fenvemex.yhj.view.my;

import com.fenvemex.yhj.view.IView;

public interface ICollectorView extends IView {

    void onCollectorCancelSuccess(String mCancelSuccess);

    void onCollectorSuccess(Object obj);

}
