/*
 * Copies the "strComment" string extra from the launching Intent into the comment detail
 * activity's strComment field when ARouter injects that activity.
 */
package com.renmedor.fun.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityCommentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be the comment detail activity, because any other object fails this cast
    // with a ClassCastException.
    ActivityCommentDetailActivity substitute = (ActivityCommentDetailActivity)target;
    substitute.strComment = substitute.getIntent().getStringExtra("strComment");
  }
}
