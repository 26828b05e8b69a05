/*
 * Declares Object-typed success callbacks named onFollowSuccess and onFollowDeleteSuccess.
 */
package com.fenvemex.yhj.view.my;

import com.fenvemex.yhj.view.IView;

public interface IFollowView extends IView {

    void onFollowSuccess(Object obj);
    void onFollowDeleteSuccess(Object obj);
}
