/*
 * Root index for "fun": maps that group name to its group class rather than an instance, so the
 * group's routes are added only once that class is instantiated and loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$fun implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("fun", ARouter$$Group$$fun.class);
  }
}
