/*
 * During ARouter injection, this copies the "pid" and "type" int extras from the launching Intent
 * into PostCommentActivity. Each field's current value serves as the default, so a missing "type"
 * keeps COMMENT_TYPE_POST and a missing "pid" keeps 0.
 */
package com.renmedor.find.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostCommentActivity substitute = (PostCommentActivity)target;
    substitute.pid = substitute.getIntent().getIntExtra("pid", substitute.pid);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
