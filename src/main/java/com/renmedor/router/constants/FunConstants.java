/*
 * Route paths under the "/fun" prefix, such as "/fun/MainActivity".
 */
package com.renmedor.router.constants;

public interface FunConstants {
    static final String HOSTS = "/fun";
    static final String FUN_MAIN_FRAGMENT = HOSTS + "/FunFragment";

    static final String FUN_MAIN_ACTIVITY = HOSTS + "/MainActivity";
}
