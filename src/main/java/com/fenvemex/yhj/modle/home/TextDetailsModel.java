/*
 * Describes one article for its detail view: title, author, content, flags, a count block, admirer
 * avatars, comments, the linked shop with its coupon names, and related goods. The collect and
 * admire flags, the admire and collect counts, and each comment's admire count and flag have
 * setters, so they can be updated in place without reloading. Its CommentsBean is also the base of
 * the paged comment type, so changing it changes both.
 */
package com.fenvemex.yhj.modle.home;

import java.util.List;

public class TextDetailsModel {

    private int id;
    private String title;
    private String author;
    private String author_avatar;
    private String create_time;
    private String content;
    private String image_share;
    /**
     * The two flags take any int unchecked and are not linked to trait; setting is_admire leaves
     * the admire count in trait unchanged, so both must be set together.
     */
    private int is_collect;
    private int is_admire;
    private TraitBean trait;
    private List<AdmireBean> admire;
    private List<CommentsBean> comments;
    private ShopInfo shop_info;
    private List<GoodsList> goods_list;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getAuthor() { return author; }
    public String getAuthor_avatar() { return author_avatar; }
    public String getCreate_time() { return create_time; }
    public String getContent() { return content; }
    public String getImage_share() { return image_share; }
    public int getIs_collect() { return is_collect; }
    public void setIs_collect(int is_collect) { this.is_collect = is_collect; }
    public int getIs_admire() { return is_admire; }
    public void setIs_admire(int is_admire) { this.is_admire = is_admire; }
    public TraitBean getTrait() { return trait; }
    public List<AdmireBean> getAdmire() { return admire; }
    public List<CommentsBean> getComments() { return comments; }
    public ShopInfo getShop_info() { return shop_info; }
    public List<GoodsList> getGoods_list() { return goods_list; }

    /**
     * Only admire and collect are writable; view and comment keep their loaded values, so adding
     * an entry to the comments list does not change comment here.
     */
    public static class TraitBean {

        private int admire;
        private int view;
        private int comment;
        private int collect;

        public int getAdmire() { return admire; }
        public void setAdmire(int admire) { this.admire = admire; }
        public int getView() { return view; }
        public int getComment() { return comment; }
        public int getCollect() { return collect; }
        public void setCollect(int collect) { this.collect = collect; }
    }

    /**
     * Only the avatar of each admirer is kept, and the length of this list is independent of the
     * admire count in trait.
     */
    public static class AdmireBean {

        private String avatar;

        public String getAvatar() { return avatar; }
    }

    /**
     * AllCommentModel.TextCommentsModel extends this class, so any field added here appears both
     * in the detail comments and in the paged comment list.
     */
    public static class CommentsBean {

        private int id;
        private String member_avatar;
        private String member_nickname;
        private String content;
        private String create_time;
        /**
         * admire_count and is_admire are set separately, so raising the count does not change the
         * flag.
         */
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

    /**
     * id and business_shop_id are separate ints, and nothing here checks that they agree; each
     * coupon entry holds only a name.
     */
    public static class ShopInfo {

        private int id;
        private int business_shop_id;
        private String name;
        private String score_general;
        private List<shopCoupan> business_shop_coupon;

        public int getId() { return id; }
        public int getBusiness_shop_id() { return business_shop_id; }
        public String getName() { return name; }
        public String getScore_general() { return score_general; }
        public List<shopCoupan> getBusiness_shop_coupon() { return business_shop_coupon; }

        /**
         * Each entry carries just a coupon name.
         */
        public static class shopCoupan {

            private String name;

            public String getName() { return name; }
        }
    }

    /**
     * Related goods with text prices and a choice count, all read-only.
     */
    public static class GoodsList {

        private int id;
        private String name;
        private String image;
        private String price;
        private String market_price;
        private int choice_count;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getImage() { return image; }
        public String getPrice() { return price; }
        public String getMarket_price() { return market_price; }
        public int getChoice_count() { return choice_count; }
    }
}
