/*
 * Copies the router extras strComment and type from the activity's launch intent into
 * CommentDetailActivity's fields; when the type extra is absent, the field keeps its current
 * value.
 */
package com.renmedor.find.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentDetailActivity substitute = (CommentDetailActivity)target;
    substitute.strComment = substitute.getIntent().getStringExtra("strComment");
    // Passing the current field value as the default keeps COMMENT_TYPE_POST when no "type" extra
    // was sent.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
