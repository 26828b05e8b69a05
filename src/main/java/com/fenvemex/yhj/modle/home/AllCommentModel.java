package com.fenvemex.yhj.modle.home;

import java.util.List;

public class AllCommentModel {

    private List<TextCommentsModel> data;
    private int per_page;
    private int total;

    public List<TextCommentsModel> getData() { return data; }
    public int getPer_page() { return per_page; }
    public int getTotal() { return total; }

    public static class TextCommentsModel {

        private int id;
        private String member_avatar;
        private String member_nickname;
        private String content;
        private String create_time;
        private int admire_count;
        private int is_admire;

        public int getId() { return id; }
        public String getMember_avatar() { return member_avatar; }
        public String getMember_nickname() { return member_nickname; }
        public String getContent() { return content; }
        public String getCreate_time() { return create_time; }
        public int getAdmire_count() { return admire_count; }
        public void setAdmire_count(int admire_count) { this.admire_count = admire_count; }
        public int getIs_admire() { return is_admire; }
        public void setIs_admire(int is_admire) { this.is_admire = is_admire; }
    }
}
