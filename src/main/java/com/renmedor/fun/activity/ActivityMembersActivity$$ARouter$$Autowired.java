/*
 * When ARouter injects into an ActivityMembersActivity, this fills its pid field from the
 * launching intent's "pid" extra.
 */
package com.renmedor.fun.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityMembersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityMembersActivity substitute = (ActivityMembersActivity)target;
    // The field's current value is the default, so a missing extra leaves pid as it was, 0 unless
    // set earlier.
    substitute.pid = substitute.getIntent().getIntExtra("pid", substitute.pid);
  }
}
