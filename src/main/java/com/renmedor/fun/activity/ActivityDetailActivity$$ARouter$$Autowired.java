/*
 * Copies the "pid" int extra from the launching intent into the target activity's pid field,
 * keeping the field's current value when the extra is absent; the target must be an
 * ActivityDetailActivity.
 */
package com.renmedor.fun.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityDetailActivity substitute = (ActivityDetailActivity)target;
    substitute.pid = substitute.getIntent().getIntExtra("pid", substitute.pid);
  }
}
