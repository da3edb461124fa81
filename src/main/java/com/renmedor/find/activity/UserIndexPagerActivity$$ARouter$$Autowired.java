package com.renmedor.find.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserIndexPagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserIndexPagerActivity substitute = (UserIndexPagerActivity) target;
    // Reads the "targetUid" string extra; it is null when the intent has no such extra.
    substitute.targetUid = substitute.getIntent().getStringExtra("targetUid");
  }
}
