package com.fenvemex.yhj.view.shop;

import com.fenvemex.yhj.modle.shop.ShopCommentListModel;
import com.fenvemex.yhj.view.IView;

/**
 * One page of a shop's comments.
 */
public interface IShopCommentView extends IView {
    void showData(ShopCommentListModel model);
}
