/*
 * Declares one success callback that receives its result as an untyped Object.
 */
package com.fenvemex.yhj.view.my;

import com.fenvemex.yhj.view.IView;

public interface IContactUsView extends IView {
    void onContactUsSuccess(Object o);

}
