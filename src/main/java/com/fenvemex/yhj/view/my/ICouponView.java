/*
 * Declares one success callback whose coupon result arrives as a plain Object.
 */
package com.fenvemex.yhj.view.my;

import com.fenvemex.yhj.view.IView;

public interface ICouponView extends IView {
    void onCouponSuccess(Object couponModel);


}
