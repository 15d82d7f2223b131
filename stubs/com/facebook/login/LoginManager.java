// Stand-in for com.facebook.login.LoginManager (Facebook sign-in). Plain: sign-in is not
// rebuilt, so there is no Facebook session to end.
package com.facebook.login;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
