/*
 * Fills ActivityCommentActivity's pid from the "pid" int extra of its launching intent, keeping
 * the field's current value when the extra is absent; it also fetches the router's serialization
 * service.
 */
package com.renmedor.fun.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityCommentActivity substitute = (ActivityCommentActivity)target;
    substitute.pid = substitute.getIntent().getIntExtra("pid", substitute.pid);
    
  }
}
