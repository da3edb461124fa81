/*
 * Route paths under the "/find" prefix, for example "/find/FindFragment".
 */
package com.renmedor.router.constants;

public interface FindConstants {
    static final String HOSTS = "/find";
    static final String FIND_MAIN_FRAGMENT = HOSTS + "/FindFragment";

    static final String FIND_MAIN_ACTIVITY = HOSTS + "/MainActivity";
}
