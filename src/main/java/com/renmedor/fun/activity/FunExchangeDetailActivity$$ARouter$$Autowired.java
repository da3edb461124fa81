/*
 * Copies the routed extras imageUrl, title, detail and productId from the launching intent into a
 * FunExchangeDetailActivity. A string field becomes null when its extra is absent, while productId
 * keeps its current value as the default.
 */
package com.renmedor.fun.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FunExchangeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FunExchangeDetailActivity substitute = (FunExchangeDetailActivity)target;
    substitute.imageUrl = substitute.getIntent().getStringExtra("imageUrl");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.detail = substitute.getIntent().getStringExtra("detail");
    // productId is read as an int, so a missing extra leaves the field unchanged.
    substitute.productId = substitute.getIntent().getIntExtra("productId", substitute.productId);
  }
}
