/*
 * Route paths for app screens, each the "/app" prefix plus a screen name, e.g.
 * "/app/LoginActivity".
 */
package com.renmedor.router.constants;

public interface AppConstants {
    static final String HOSTS = "/app";
    static final String APP_SIGNIN_ACTIVITY = HOSTS + "/SignInActivity";

    static final String APP_LOGIN_ACTIVITY = HOSTS + "/LoginActivity";

    static final String APP_MAIN_ACTIVITY = HOSTS + "/MainActivity";
}
