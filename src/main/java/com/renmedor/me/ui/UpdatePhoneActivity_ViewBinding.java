/*
 * Wires the activity's annotated fields to views from its layout and routes clicks on the
 * send-code and commit views to onViewClicked. The constructor must run before the activity reads
 * any bound field. unbind reverses the binding by nulling each field and detaching both click
 * listeners, and it may run only once.
 */
package com.renmedor.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.me.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
    private UpdatePhoneActivity target;

    private View sendcodeView;

    private View commitView;

    @UiThread
    public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
        // The one-argument form looks views up from the activity window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.updatephone_phone, "field 'mPhone'", EditText.class);
        target.mCode = Utils.findRequiredViewAsType(source, R.id.updatephone_code, "field 'mCode'", EditText.class);
        // Both clickable views are found once, cast for their fields and kept in sendcodeView and
        // commitView so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.updatephone_sendcode, "field 'mSendcode' and method 'onViewClicked'");
        target.mSendcode = Utils.castView(view, R.id.updatephone_sendcode, "field 'mSendcode'", TextView.class);
        sendcodeView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, which limits
        // repeated sends or submits from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.updatephone_commit, "field 'mCommit' and method 'onViewClicked'");
        target.mCommit = Utils.castView(view, R.id.updatephone_commit, "field 'mCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNewpwd = Utils.findRequiredViewAsType(source, R.id.updatephone_newpwd, "field 'mNewpwd'", EditText.class);
        target.mNewpwdlayout = Utils.findRequiredViewAsType(source, R.id.updatephone_newpwdlayout, "field 'mNewpwdlayout'", LinearLayout.class);
        target.mCnewpwd = Utils.findRequiredViewAsType(source, R.id.updatephone_cnewpwd, "field 'mCnewpwd'", EditText.class);
        target.mCnewpwdlayout = Utils.findRequiredViewAsType(source, R.id.updatephone_cnewpwdlayout, "field 'mCnewpwdlayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePhoneActivity target = this.target;
        // target also marks whether the binding is live, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhone = null;
        target.mCode = null;
        target.mSendcode = null;
        target.mCommit = null;
        target.mNewpwd = null;
        target.mNewpwdlayout = null;
        target.mCnewpwd = null;
        target.mCnewpwdlayout = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        sendcodeView.setOnClickListener(null);
        sendcodeView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
