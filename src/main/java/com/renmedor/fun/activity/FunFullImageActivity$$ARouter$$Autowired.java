/*
 * Copies the "imageUrl" string extra from the launching intent into FunFullImageActivity.imageUrl
 * when ARouter injects the activity; if the intent has no such extra, the field becomes null.
 */
package com.renmedor.fun.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FunFullImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FunFullImageActivity substitute = (FunFullImageActivity)target;
    substitute.imageUrl = substitute.getIntent().getStringExtra("imageUrl");
  }
}
