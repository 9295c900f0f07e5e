/*
 * Setters fill the user name and password; Type starts as "0" and has no setter, so it stays "0".
 */
package com.selnerio.esh.domain.launch;

/**
 * 登录提交的参数
 */
public class LoginParam {

    private String UserName;
    private String Password;
    private String Type = "0";

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
