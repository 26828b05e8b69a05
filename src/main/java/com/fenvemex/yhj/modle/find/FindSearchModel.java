/*
 * Carries one page of found articles. The outer object only wraps a list of rows, and each row
 * holds a title, images, the author's name and avatar, and a nested trait object with an admire
 * count.
 */
package com.fenvemex.yhj.modle.find;

import java.util.List;

public class FindSearchModel {

    private List<ListBean> list;

    /**
     * Returns the stored list itself rather than a copy, so changes to it change this model; it is
     * null if nothing filled it.
     */
    public List<ListBean> getList() { return list; }

    public static class ListBean {

        private int id;
        private String title;
        private List<String> images;
        private String author;
        private String author_avatar;
        private TraitBean trait;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public List<String> getImages() { return images; }
        public String getAuthor() { return author; }
        public String getAuthor_avatar() { return author_avatar; }
        public TraitBean getTrait() { return trait; }

        public static class TraitBean {

            private int admire;

            public int getAdmire() { return admire; }
        }
    }
}
