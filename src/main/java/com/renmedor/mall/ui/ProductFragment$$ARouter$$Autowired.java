/*
 * Fills ProductFragment's parentId and isRecommond from its arguments Bundle when ARouter injects
 * it; a missing key yields 0, and a fragment with no arguments throws NullPointerException at
 * getArguments().
 */
package com.renmedor.mall.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductFragment substitute = (ProductFragment)target;
    substitute.parentId = substitute.getArguments().getInt("parentId");
    substitute.isRecommond = substitute.getArguments().getInt("isRecommond");
  }
}
