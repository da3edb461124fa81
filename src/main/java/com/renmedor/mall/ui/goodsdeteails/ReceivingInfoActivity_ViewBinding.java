/*
 * Binds the activity's view fields and its two click handlers to the inflated layout, and undoes
 * that in unbind. The constructor finds each required view by id, casts it to the field's type and
 * stores it on the target; the address and next views also get debounced listeners that forward to
 * onViewClicked. It keeps the target and those two views so that unbind can null every bound field
 * and detach both listeners.
 */
package com.renmedor.mall.ui.goodsdeteails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.baselib.widget.bottomsheet.BottomSheetLayout;
import com.renmedor.mall.R;
import com.renmedor.mall.widget.SendVerifyButton;

/**
 * One instance per bind; unbind may run only once.
 */
public class ReceivingInfoActivity_ViewBinding implements Unbinder {
    private ReceivingInfoActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View mAddresView;
    private View mNextView;

    @UiThread
    public ReceivingInfoActivity_ViewBinding(ReceivingInfoActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceivingInfoActivity_ViewBinding(final ReceivingInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type; the string names the field in that message.
        target.sheetLayout = Utils.findRequiredViewAsType(source, R.id.mall_receiving_sheetlayout, "field 'sheetLayout'", BottomSheetLayout.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.mall_receiving_name, "field 'mName'", EditText.class);
        target.mMan = Utils.findRequiredViewAsType(source, R.id.mall_receiving_man, "field 'mMan'", RadioButton.class);
        target.mSix = Utils.findRequiredViewAsType(source, R.id.mall_receiving_six, "field 'mSix'", RadioGroup.class);
        target.mMail = Utils.findRequiredViewAsType(source, R.id.mall_receiving_mail, "field 'mMail'", RadioButton.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.mall_receiving_type, "field 'mType'", RadioGroup.class);
        target.mAddreshint = Utils.findRequiredViewAsType(source, R.id.mall_receiving_addreshint, "field 'mAddreshint'", TextView.class);
        // The address view is found once and then serves as both the mAddres field and the click
        // source.
        view = Utils.findRequiredView(source, R.id.mall_receiving_addres, "field 'mAddres' and method 'onViewClicked'");
        target.mAddres = Utils.castView(view, R.id.mall_receiving_addres, "field 'mAddres'", TextView.class);
        mAddresView = view;
        // Collapses rapid repeated taps into one, so a double tap does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDetailedaddres = Utils.findRequiredViewAsType(source, R.id.mall_receiving_detailedaddres, "field 'mDetailedaddres'", EditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.mall_receiving_phone, "field 'mPhone'", EditText.class);
        target.mCode = Utils.findRequiredViewAsType(source, R.id.mall_receiving_code, "field 'mCode'", EditText.class);
        target.mVerifybtn = Utils.findRequiredViewAsType(source, R.id.mall_receiving_verifybtn, "field 'mVerifybtn'", SendVerifyButton.class);
        target.mInvite = Utils.findRequiredViewAsType(source, R.id.mall_receiving_invite, "field 'mInvite'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mall_receiving_next, "field 'mNext' and method 'onViewClicked'");
        target.mNext = Utils.castView(view, R.id.mall_receiving_next, "field 'mNext'", TextView.class);
        mNextView = view;
        // Same debounced forwarding for next, so quick taps do not post the order more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAddreslayout = Utils.findRequiredViewAsType(source, R.id.mall_receiving_detailedaddreslayout, "field 'mAddreslayout'", LinearLayout.class);
        target.mHintlayout = Utils.findRequiredViewAsType(source, R.id.mall_receiving_hintlayout, "field 'mHintlayout'", TextView.class);
        target.picktypeSotre = Utils.findRequiredViewAsType(source, R.id.mall_receiving_store, "field 'picktypeSotre'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceivingInfoActivity target = this.target;
        // A second unbind throws, since the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.sheetLayout = null;
        target.mName = null;
        target.mMan = null;
        target.mSix = null;
        target.mMail = null;
        target.mType = null;
        target.mAddreshint = null;
        target.mAddres = null;
        target.mDetailedaddres = null;
        target.mPhone = null;
        target.mCode = null;
        target.mVerifybtn = null;
        target.mInvite = null;
        target.mNext = null;
        target.mAddreslayout = null;
        target.mHintlayout = null;
        target.picktypeSotre = null;

        // Detaching the listeners frees the anonymous listeners, which hold the target, from the
        // views.
        mAddresView.setOnClickListener(null);
        mAddresView = null;
        mNextView.setOnClickListener(null);
        mNextView = null;
    }
}
