/*
 * Registers three activity routes under "/app/" into a route map owned by the caller; loadInto
 * keeps no state, and none of the routes declare parameters, so each one passes null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.renmedor.newterritory.ui.LoginActivity;
import com.renmedor.newterritory.ui.MainActivity;
import com.renmedor.newterritory.ui.SignInActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key keeps mixed case, while the path stored in RouteMeta is its lower-cased copy, as
        // in "/app/LoginActivity" and "/app/loginactivity".
        atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/SignInActivity", RouteMeta.build(RouteType.ACTIVITY, SignInActivity.class, "/app/signinactivity", "app", null, -1, Integer.MIN_VALUE));
    }
}
