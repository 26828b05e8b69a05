/*
 * Holds a list of article rows, each with a title, description, author, images, a share image, two
 * flags and nested counts. The flags and all three counts have setters, so rows can be edited in
 * place after loading; nothing ties a flag to its count.
 */
package com.fenvemex.yhj.modle.home;

import java.util.List;

public class HomeTextLists {

    private List<listData> list;

    public List<listData> getList() { return list; }

    public static class listData {

        private int id;
        private String title;
        private String description;
        private String author;
        private String author_avatar;
        private List<String> images;
        private String image_share;
        /**
         * is_collect and is_admire accept any int unchecked. Changing one does not update the
         * collect or admire count in trait, so a caller must set both.
         */
        private int is_collect;
        private int is_admire;
        private TraitBean trait;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public String getAuthor() { return author; }
        public String getAuthor_avatar() { return author_avatar; }
        public List<String> getImages() { return images; }
        public String getImage_share() { return image_share; }
        public int getIs_collect() { return is_collect; }
        public void setIs_collect(int is_collect) { this.is_collect = is_collect; }
        public int getIs_admire() { return is_admire; }
        public void setIs_admire(int is_admire) { this.is_admire = is_admire; }
        public TraitBean getTrait() { return trait; }

        /**
         * Unlike the article detail trait, every count here has a setter, including comment.
         */
        public static class TraitBean {

            private int comment;
            private int collect;
            private int admire;

            public int getComment() { return comment; }
            public void setComment(int comment) { this.comment = comment; }
            public int getCollect() { return collect; }
            public void setCollect(int collect) { this.collect = collect; }
            public int getAdmire() { return admire; }
            public void setAdmire(int admire) { this.admire = admire; }
        }
    }
}
