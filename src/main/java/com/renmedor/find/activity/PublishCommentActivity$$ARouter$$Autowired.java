/*
 * Copies the pid, parentId, targetUid and TypeComment extras from the launching Intent into a
 * PublishCommentActivity when ARouter's inject is called on it. Each field's current value is the
 * default, so a missing extra keeps the field initializer; for example, TypeComment stays
 * TYPE_CHILDREN_COMMENT.
 */
package com.renmedor.find.activity;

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
