/*
 * Declares a single showData callback that takes no arguments and so carries no data.
 */
package com.fenvemex.yhj.view.home;

import com.fenvemex.yhj.view.IView;

public interface IMesaageView extends IView {
    void showData();
}
