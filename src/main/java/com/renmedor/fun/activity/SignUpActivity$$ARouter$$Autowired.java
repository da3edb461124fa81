/*
 * Copies the int extras pid, verid and joinNum from a SignUpActivity's launching Intent into its
 * fields when ARouter injects that activity.
 */
package com.renmedor.fun.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignUpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignUpActivity substitute = (SignUpActivity)target;
    // The field's current value is the fallback, so a missing extra leaves it unchanged, which is
    // 0 unless it was already set.
    substitute.pid = substitute.getIntent().getIntExtra("pid", substitute.pid);

    substitute.verid = substitute.getIntent().getIntExtra("verid", substitute.verid);

    substitute.joinNum = substitute.getIntent().getIntExtra("joinNum", substitute.joinNum);

  }
}
