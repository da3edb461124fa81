/*
 * Copies the launching Intent's "targetUid" and "searchContent" string extras into the matching
 * SearchUserListActivity fields when the router injects that activity; an extra that is absent
 * leaves its field null.
 */
package com.renmedor.find.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchUserListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchUserListActivity substitute = (SearchUserListActivity)target;
    substitute.targetUid = substitute.getIntent().getStringExtra("targetUid");
    substitute.searchContent = substitute.getIntent().getStringExtra("searchContent");
  }
}
