/*
 * Holds a shop's comment list; each entry has a member avatar and name, preformatted time text,
 * content, a text score and images.
 */
package com.fenvemex.yhj.modle.shop;

import java.util.List;

public class ShopCommentListModel {

    private List<CommentListModel> list;

    public List<CommentListModel> getList() { return list; }

    public static class CommentListModel {

        private String member_avatar;
        private String member_name;
        /**
         * The time arrives already formatted, so no parsing or formatting happens here.
         */
        private String create_time_format;
        private String content;
        /**
         * The score is a String and must be parsed before numeric use.
         */
        private String score_general;
        private List<String> images;

        public String getMember_avatar() { return member_avatar; }
        public String getMember_name() { return member_name; }
        public String getCreate_time_format() { return create_time_format; }
        public String getContent() { return content; }
        public String getScore_general() { return score_general; }
        public List<String> getImages() { return images; }
    }
}
