/*
 * Fills PublishCommentActivity's pid, parentId, targetUid and TypeComment from int extras of the
 * same names in the launching intent. Each lookup passes the field's current value as the default,
 * so a missing extra keeps the initializer. For example, without "TypeComment" the screen stays in
 * child-comment mode (12).
 */
package com.renmedor.fun.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishCommentActivity substitute = (PublishCommentActivity)target;
    substitute.pid = substitute.getIntent().getIntExtra("pid", substitute.pid);
    substitute.parentId = substitute.getIntent().getIntExtra("parentId", substitute.parentId);
    substitute.targetUid = substitute.getIntent().getIntExtra("targetUid", substitute.targetUid);
    substitute.TypeComment = substitute.getIntent().getIntExtra("TypeComment", substitute.TypeComment);
  }
}
