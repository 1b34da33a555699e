package com.elrolia.basic.bean;

import java.io.Serializable;

/**
 * The sign-in answer: token, whether this account had signed in before, and the user.
 */
public class LoginBean implements Serializable {
    public String token;
    public boolean hasLogin;
    public User user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean getHasLogin() {
        return hasLogin;
    }

    public void setHasLogin(boolean hasLogin) {
        this.hasLogin = hasLogin;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * The signed-in user.
     */
    public static class User implements Serializable {
        public String id;

        public String getId() {
            return id;
        }
    }
}
