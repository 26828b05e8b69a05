/*
 * Wraps the user's profile, read through getUser(): a nickname, a mobile number and an is_bind_wx
 * int flag.
 */
package com.fenvemex.yhj.modle.me;

public class PersonMsgBean {

    private UserBean user;

    public UserBean getUser() { return user; }

    public static class UserBean {

        private int is_bind_wx;
        private String nickname;
        private String mobile;

        public int getIs_bind_wx() { return is_bind_wx; }
        public String getNickname() { return nickname; }
        public String getMobile() { return mobile; }
    }
}
