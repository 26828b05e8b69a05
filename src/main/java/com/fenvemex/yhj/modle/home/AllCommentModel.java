/*
 * Wraps one page of article comments with the page size and the overall total; each entry has
 * exactly the fields and setters of the article detail comment.
 */
package com.fenvemex.yhj.modle.home;

import java.util.List;

public class AllCommentModel {

    private List<TextCommentsModel> data;
    private int per_page;
    private int total;

    public List<TextCommentsModel> getData() { return data; }
    public int getPer_page() { return per_page; }
    public int getTotal() { return total; }

    /**
     * An article comment, as the article detail lists it.
     */
    public static class TextCommentsModel extends TextDetailsModel.CommentsBean {
    }
}
