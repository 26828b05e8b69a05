/*
 * Category list in which each TypesBean has an id, name, icon and a clild list of sub-categories
 * with the same three fields. Only the names can be set. HomePageModel reuses TypesBean for its
 * types list.
 */
package com.fenvemex.yhj.modle;

import java.io.Serializable;
import java.util.List;

public class GoodsTypeModel {

    private List<TypesBean> types;

    public List<TypesBean> getTypes() { return types; }

    /**
     * Both levels implement Serializable, so a category with its sub-categories can be written
     * into an Intent or Bundle.
     */
    public static class TypesBean implements Serializable {

        private int id;
        private String name;
        private String icon;
        private List<ChildBean> clild;

        public int getId() { return id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getIcon() { return icon; }
        public List<ChildBean> getClild() { return clild; }

        public static class ChildBean implements Serializable {

            private int id;
            private String name;
            private String icon;

            public int getId() { return id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getIcon() { return icon; }
        }
    }
}
