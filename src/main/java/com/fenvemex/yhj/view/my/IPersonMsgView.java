/*
 * Declares one success callback that receives its result as an untyped Object.
 */
package com.fenvemex.yhj.view.my;

import com.fenvemex.yhj.view.IView;

public interface IPersonMsgView extends IView {
    void onPersonMsgSuccess(Object o);
}
