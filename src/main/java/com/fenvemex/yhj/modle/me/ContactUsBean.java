/*
 * Contact details: phone, email, address and working time, all held as read-only text.
 */
package com.fenvemex.yhj.modle.me;

public class ContactUsBean {

    private String phone;
    private String email;
    private String address;
    private String work_time;

    public String getPhone() { return phone; }
    public String getEmail() { return email; }
    public String getAddress() { return address; }
    public String getWork_time() { return work_time; }
}
