/*
 * Fills FindCommentFragment's pid from the "pid" integer in its arguments when the fragment calls
 * ARouter's inject on itself.
 */
package com.renmedor.find.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Auto generated routing helper
 */

public class FindCommentFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FindCommentFragment substitute = (FindCommentFragment) target;
        // getArguments() must be non-null here; a missing "pid" key gives 0.
        substitute.pid = substitute.getArguments().getInt("pid");
    }
}
