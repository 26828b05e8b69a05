/*
 * Declares callbacks that give a view a TextDetailsModel and an AllCommentModel. It is also told
 * of an action string that succeeded, an added comment, or an article comment by int id.
 */
package com.fenvemex.yhj.view.home;

import com.fenvemex.yhj.modle.home.AllCommentModel;
import com.fenvemex.yhj.modle.home.TextDetailsModel;
import com.fenvemex.yhj.view.IView;

public interface ITextDetailsView extends IView {
    void showData(TextDetailsModel mTextDetailsModel);
    void actionSuccess(String action);
    void addCommentSuccess();
    void commentListSuccess(AllCommentModel allCommentModel);
    void articleCommentSuccess(int id);

}
