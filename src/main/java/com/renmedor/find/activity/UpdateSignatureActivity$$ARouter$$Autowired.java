/*
 * Copies the launching Intent's "targetUid" and "signatureContent" string extras into
 * UpdateSignatureActivity's fields when the router injects it, replacing the initial value that
 * signatureContent is declared with.
 */
package com.renmedor.find.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateSignatureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateSignatureActivity substitute = (UpdateSignatureActivity)target;
    substitute.targetUid = substitute.getIntent().getStringExtra("targetUid");
    substitute.signatureContent = substitute.getIntent().getStringExtra("signatureContent");
  }
}
