/*
 * Connects LoginActivity's annotated view fields and its onViewClicked handler to the views of a
 * layout. The constructor looks up each required view by id and casts it into the target's field.
 * For each of the eight clickable views it also keeps the view in a field of its own and attaches
 * a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses all of this, nulling
 * each field and detaching each listener, and it may run only once.
 */
package com.renmedor.newterritory.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.newterritory.R;

/**
 * Holds the target from construction until unbind; the eight View fields exist only so their click
 * listeners can be removed again.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind; a null value marks the bindings as already released.
     */
    private LoginActivity target;

    private View view2131296838;
    private View view2131296834;
    private View view2131296842;
    private View view2131296841;
    private View view2131296846;
    private View view2131296847;
    private View view2131296836;
    private View view2131296833;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Binds against the activity window's decor view, so the content layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast into the target field, then kept in its
        // own View field for unbind.
        View view;
        target.mTypePassword = Utils.findRequiredViewAsType(source, R.id.login_type_password, "field 'mTypePassword'", RadioButton.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.login_type, "field 'mType'", RadioGroup.class);
        target.mPasswordhint = Utils.findRequiredViewAsType(source, R.id.login_passwordhint, "field 'mPasswordhint'", TextView.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_passwordbtn, "field 'mPasswordbtn' and method 'onViewClicked'");
        target.mPasswordbtn = Utils.castView(view, R.id.login_passwordbtn, "field 'mPasswordbtn'", TextView.class);
        view2131296838 = view;
        // The debouncing listener ignores a click that follows another too closely, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_getvcode, "field 'mGetvcode' and method 'onViewClicked'");
        target.mGetvcode = Utils.castView(view, R.id.login_getvcode, "field 'mGetvcode'", TextView.class);
        view2131296834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_signin, "field 'mSignin' and method 'onViewClicked'");
        target.mSignin = Utils.castView(view, R.id.login_signin, "field 'mSignin'", TextView.class);
        view2131296842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_qq, "field 'mQq' and method 'onViewClicked'");
        target.mQq = Utils.castView(view, R.id.login_qq, "field 'mQq'", ImageView.class);
        view2131296841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_wechat, "field 'mWechat' and method 'onViewClicked'");
        target.mWechat = Utils.castView(view, R.id.login_wechat, "field 'mWechat'", ImageView.class);
        view2131296846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_weibo, "field 'mWeibo' and method 'onViewClicked'");
        target.mWeibo = Utils.castView(view, R.id.login_weibo, "field 'mWeibo'", ImageView.class);
        view2131296847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mPhone and mLoginlayout take no click handler, so they need no stored View field.
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_next, "field 'mNext' and method 'onViewClicked'");
        target.mNext = Utils.castView(view, R.id.login_next, "field 'mNext'", TextView.class);
        view2131296836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoginlayout = Utils.findRequiredViewAsType(source, R.id.login_loginlayout, "field 'mLoginlayout'", LinearLayout.class);
        // login_close has no field in the activity; it is looked up only to attach its listener.
        view = Utils.findRequiredView(source, R.id.login_close, "method 'onViewClicked'");
        view2131296833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws IllegalStateException, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views.
        target.mTypePassword = null;
        target.mType = null;
        target.mPasswordhint = null;
        target.mPassword = null;
        target.mPasswordbtn = null;
        target.mGetvcode = null;
        target.mSignin = null;
        target.mQq = null;
        target.mWechat = null;
        target.mWeibo = null;
        target.mPhone = null;
        target.mNext = null;
        target.mLoginlayout = null;

        // Each listener is removed before its view reference is dropped, which breaks the link
        // from the view back to the activity held by the anonymous listener.
        view2131296838.setOnClickListener(null);
        view2131296838 = null;
        view2131296834.setOnClickListener(null);
        view2131296834 = null;
        view2131296842.setOnClickListener(null);
        view2131296842 = null;
        view2131296841.setOnClickListener(null);
        view2131296841 = null;
        view2131296846.setOnClickListener(null);
        view2131296846 = null;
        view2131296847.setOnClickListener(null);
        view2131296847 = null;
        view2131296836.setOnClickListener(null);
        view2131296836 = null;
        view2131296833.setOnClickListener(null);
        view2131296833 = null;
    }
}
