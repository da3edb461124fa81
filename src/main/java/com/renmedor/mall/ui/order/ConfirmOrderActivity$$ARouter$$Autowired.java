/*
 * Fills ConfirmOrderActivity.entity by parsing the "entity" string extra of its intent with
 * ARouter's SerializationService. When no such service is registered, it logs an error and leaves
 * the field as it was.
 */
package com.renmedor.mall.ui.order;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.mall.entity.periphery.MallPeripheryEntity;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, and the target's intent must already be
    // set because its extra is read right away.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    if (null != serializationService) {
      substitute.entity = serializationService.parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<MallPeripheryEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'ConfirmOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
