/*
 * Declares success callbacks: one taking an Object, and two taking message strings for cancel and
 * action.
 */
package com.fenvemex.yhj.view.my;

import com.fenvemex.yhj.view.IView;

public interface ICollectorContentView extends IView {


    void onCollector2Success(Object obj);

    void cancelSuccess(String msg);
    void actionSuccess(String msg);
}
