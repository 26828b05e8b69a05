/*
 * Nests article cards under articles.data. Each card carries an id, title, image URLs, image
 * sizes, author name and avatar, a trait block and a scale. Only scale and trait.admire have
 * setters, so they are the only values a caller can change after the object is filled.
 */
package com.fenvemex.yhj.modle;

import java.util.List;

public class FindWaterFallBean {

    private ArticlesBean articles;

    public ArticlesBean getArticles() { return articles; }

    public static class ArticlesBean {

        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {

            private int id;
            private String title;
            private List<String> images;
            private List<ImagesSizeBean> images_size;
            private String author;
            private String author_avatar;
            private TraitBean trait;
            private float scale;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public List<String> getImages() { return images; }
            public List<ImagesSizeBean> getImages_size() { return images_size; }
            public String getAuthor() { return author; }
            public String getAuthor_avatar() { return author_avatar; }
            public TraitBean getTrait() { return trait; }
            public float getScale() { return scale; }
            public void setScale(float scale) { this.scale = scale; }

            public static class ImagesSizeBean {

                private int width;
                private int height;

                public int getWidth() { return width; }
                public int getHeight() { return height; }
            }

            public static class TraitBean {

                private int admire;

                public int getAdmire() { return admire; }
                /**
                 * admire is writable, so a caller can update the count on the card without
                 * fetching it again.
                 */
                public void setAdmire(int admire) { this.admire = admire; }
            }
        }
    }
}
