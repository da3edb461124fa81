/*
 * When ARouter injects MessageUserListActivity, this fills its targetUid field from the launching
 * Intent's "targetUid" string extra. If that extra is absent, the field becomes null.
 */
package com.renmedor.find.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageUserListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageUserListActivity substitute = (MessageUserListActivity)target;
    substitute.targetUid = substitute.getIntent().getStringExtra("targetUid");
  }
}
