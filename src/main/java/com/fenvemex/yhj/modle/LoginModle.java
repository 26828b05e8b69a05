/*
 * Login result holding the user id, profile fields and access_token. The same names are the keys
 * MyApplication stores and cleanInfo removes, with id matching uid.
 */
package com.fenvemex.yhj.modle;

public class LoginModle {

    private int id;
    private String nickname;
    private String mobile;
    private String sex;
    private String birthday;
    private String email;
    private String avatar;
    private String access_token;

    public int getId() { return id; }
    public String getNickname() { return nickname; }
    public String getMobile() { return mobile; }
    public String getSex() { return sex; }
    public String getBirthday() { return birthday; }
    public String getEmail() { return email; }
    public String getAvatar() { return avatar; }
    public String getAccess_token() { return access_token; }
}
