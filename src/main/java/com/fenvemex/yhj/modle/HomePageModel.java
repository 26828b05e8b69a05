/*
 * Home page data: rotation banners, category types, topic content, a store block and article
 * entries. RotationBean serves both the top XBanner, through BaseBannerInfo, and each topic's
 * list, which SpecialImageAdapter passes on as a Serializable extra.
 */
package com.fenvemex.yhj.modle;

import com.fenvemex.yhj.modle.home.HomeTextLists;
import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.io.Serializable;
import java.util.List;

public class HomePageModel {

    private List<RotationBean> rotation;
    private List<GoodsTypeModel.TypesBean> types;
    private SpecialBean special;
    private StoreBean store;
    private List<HomeTextLists.listData> articles;

    public List<RotationBean> getRotation() { return rotation; }
    public List<GoodsTypeModel.TypesBean> getTypes() { return types; }
    public SpecialBean getSpecial() { return special; }
    public StoreBean getStore() { return store; }
    public List<HomeTextLists.listData> getArticles() { return articles; }

    public static class RotationBean implements BaseBannerInfo, Serializable {

        private String url;
        private String image_xcx;

        public String getUrl() { return url; }
        public String getImage_xcx() { return image_xcx; }

        /**
         * The banner image comes from image_xcx, not url; url stays available through its own
         * getter.
         */
        @Override
        public Object getXBannerUrl() { return image_xcx; }

        /**
         * A null title gives this item no caption text.
         */
        @Override
        public String getXBannerTitle() { return null; }
    }

    public static class SpecialBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() { return content; }

        public static class ContentBean {

            /**
             * 1, 2 and 3 choose the screen that SpecialImageAdapter opens; other values are
             * ignored on tap.
             */
            private int type;
            private String title;
            private String image;
            private List<RotationBean> list;

            public int getType() { return type; }
            public String getTitle() { return title; }
            public String getImage() { return image; }
            public List<RotationBean> getList() { return list; }
        }
    }

    public static class StoreBean {

        private String image_url;
        private int store_id;

        public String getImage_url() { return image_url; }
        public int getStore_id() { return store_id; }
    }

    public static class AdvertBean {
    }
}
