package com.renmedor.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.utils.Utils;
import com.renmedor.baselib.adapter.TabPageradapter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.baselib.widget.MaterialTabLayout;
import com.renmedor.baselib.widget.swipbackhelper.SwipeBackHelper;
import com.renmedor.find.R;
import com.renmedor.find.R2;
import com.renmedor.find.entity.Content;
import com.renmedor.find.entity.FollowResultEntity;
import com.renmedor.find.entity.message.MessageUnreadEntity;
import com.renmedor.find.entity.userIndex.UserIndexInfoEntity;
import com.renmedor.find.fragment.userIndex.ActivityHistoryFragment;
import com.renmedor.find.fragment.userIndex.PostHistoryFragment;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.QueryFollowApi;
import com.renmedor.find.network.api.message.QueryMessageUnreadNumApi;
import com.renmedor.find.network.api.userIndex.QueryUserIndexInfoApi;
import com.renmedor.find.utils.FindPicassoLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Opened through ARouter at this path; the profile owner's id arrives as the "targetUid" string
 * extra.
 */
@Route(path = "/find/UserIndexPagerActivity")
public class UserIndexPagerActivity extends BaseActivity implements OnRefreshListener {
    /**
     * Request code for UpdateSignatureActivity; onActivityResult refreshes the page only for this
     * code with RESULT_OK.
     */
    private static final int UPDATE_SIGNATURE = 10;

    @BindView(R2.id.find_history_tablayout)
    MaterialTabLayout mTablayout;
    @BindView(R2.id.find_history_viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.find_user_index_refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.find_img_user)
    ImageView img_user;
    @BindView(R2.id.find_text_user)
    TextView text_user;
    @BindView(R2.id.find_img_user_type)
    ImageView img_userType;
    @BindView(R2.id.find_text_signature)
    TextView text_signature;
    @BindView(R2.id.find_text_follow_num)
    TextView text_follow_num;
    @BindView(R2.id.find_text_fan_num)
    TextView text_fan_num;
    @BindView(R2.id.find_img_user_sex)
    ImageView img_user_sex;
    @BindView(R2.id.find_layout_follow)
    View lay_follow;
    @BindView(R2.id.find_layout_fan)
    View lay_fan;
    @BindView(R2.id.find_btn_add_follow)
    TextView btn_add_follow;
    @BindView(R2.id.find_layout_add_follow)
    View lay_add_follow;
    @BindView(R2.id.find_layout_message_root)
    View lay_message_root;
    @BindView(R2.id.find_message_unread_num)
    TextView tx_message_num;
    @BindView(R2.id.find_btn_message)
    TextView btn_message;
    @BindView(R2.id.find_img_signature_edit)
    ImageView btn_signature_edit;
    @BindView(R2.id.find_layout_signature)
    View lay_signature;
    /**
     * Order must match mViews (posts, then activities) and the tab indices 0 and 1 that
     * initUserInfo rewrites with counts.
     */
    private String[] titles = {"作品", "活动",};
    private List<BaseFragment> mViews = new ArrayList<>();
    private TabPageradapter adapter;
    private Badge badge;

    /**
     * Numeric id taken from the server response, not from targetUid; it stays 0 until the first
     * successful load, and queryFollow sends it.
     */
    private long uid;

    /**
     * Filled from the intent in onInitData. initView and onResume read it, so injection has to
     * happen before they run.
     */
    @Autowired
    String targetUid;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.find_activity_user_index;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the signed-in user's own page fetches the unread message count.
        if (targetUid.equals(ConfigUtil.getTdcUserId())) {
            QueryMessageNum();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("个人主页");
        initView();
        // Calls onRefresh, which starts the first QueryData; no other initial load exists.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onInitData() {
        // Copies the "targetUid" extra into targetUid.
        ARouter.getInstance().inject(this);
    }

    private void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        //显示角标badge
        badge = new QBadgeView(this).bindTarget(lay_message_root);
        badge.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        badge.setGravityOffset(3, 0, true);
        badge.setBadgeTextSize(14, true);
        badge.setBadgePadding(2, true);
        // The fragments get the string targetUid, so they can load before the profile request
        // returns.
        mViews.add(PostHistoryFragment.newInstance(targetUid));
        mViews.add(ActivityHistoryFragment.newInstance(targetUid));
        adapter = new TabPageradapter(getSupportFragmentManager(), Arrays.asList(titles), mViews);
        mTablayout.setTabMargin(25);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // Swipe-back is on only on the first page, so a horizontal swipe on the second page moves
        // the pager instead of closing the activity.
        mViewPager.addOnPageChangeListener(new MaterialTabLayout.TabLayoutOnPageChangeListener(mTablayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    SwipeBackHelper.getCurrentPage(UserIndexPagerActivity.this).setSwipeBackEnable(true);
                } else {
                    SwipeBackHelper.getCurrentPage(UserIndexPagerActivity.this).setSwipeBackEnable(false);
                }
            }
        });
        // Creates the tabs from the adapter titles. initUserInfo relies on tabs 0 and 1 existing
        // and throws if they don't.
        mTablayout.setupWithViewPager(mViewPager);
        lay_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type 1 opens the list behind the follow count.
                ARouter.getInstance()
                        .build("/find/UserListActivity")
                        .withString("targetUid", targetUid)
                        .withInt("type", 1)
                        .navigation();
            }
        });
        lay_fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type 2 opens the list behind the fan count.
                ARouter.getInstance()
                        .build("/find/UserListActivity")
                        .withString("targetUid", targetUid)
                        .withInt("type", 2)
                        .navigation();
            }
        });
        text_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted so the TextView has a Layout. The popup opens only when the last line is
                // ellipsized, meaning the signature is cut off.
                text_signature.post(new Runnable() {
                    @Override
                    public void run() {
                        Layout layout = text_signature.getLayout();
                        if (layout != null) {
                            int lines = layout.getLineCount();
                            if (lines > 0) {
                                if (layout.getEllipsisCount(lines - 1) > 0) {
                                    // Kept so onBackPressed and onActivityResult can dismiss it.
                                    mCurPopupWindow = showTipPopupWindow(lay_signature);
                                }
                            }
                        }
                    }
                });
            }
        });
        lay_message_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The badge clears before the login check, so it clears even when the user is sent
                // to log in.
                badge.setBadgeNumber(0);
                // 判断用户是否登录
                if (CheckLoginUtil.onCheckToLogin(UserIndexPagerActivity.this)) {
                    // Your own page opens the conversation list. Another user's page opens a chat
                    // with them, passing the shown nickname.
                    if (targetUid.equals(ConfigUtil.getTdcUserId())) {
                        ARouter.getInstance()
                                .build("/find/MessageUserListActivity")
                                .withString("targetUid", targetUid)
                                .navigation();
                    } else {
                        ARouter.getInstance()
                                .build("/find/MessageDialogActivity")
                                .withString("targetUid", targetUid)
                                .withString("name", text_user.getText().toString())
                                .navigation();
                    }
                }
            }
        });
    }

    /**
     * Runs on every refresh, so anything set here must be reset each time. Listeners are replaced,
     * not stacked.
     */
    private void initUserInfo(UserIndexInfoEntity entity) {
        uid = entity.getUid();
        FindPicassoLoader.loadIcon(entity.getIcon(), img_user);
        text_user.setText(entity.getNickname());
        text_signature.setText(entity.getSignature());
        text_follow_num.setText(String.valueOf(entity.getAttentionCount()));
        text_fan_num.setText(String.valueOf(entity.getFansCount()));
        // 1 and 2 pick an icon. Any other value leaves the previous image in place.
        if (entity.getSex() == 1) {
            img_user_sex.setImageDrawable(getResources().getDrawable(R.drawable.find_user_sex_boy));
        } else if (entity.getSex() == 2) {
            img_user_sex.setImageDrawable(getResources().getDrawable(R.drawable.find_user_sex_girl));
        }
        // Own page: hide the follow button and offer signature editing.
        if (targetUid.equals(ConfigUtil.getTdcUserId())) {
            // 该用户为自己
            lay_add_follow.setVisibility(View.GONE);
            btn_signature_edit.setVisibility(View.VISIBLE);
            btn_signature_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance()
                            .build("/find/UpdateSignatureActivity")
                            .withString("targetUid", targetUid)
                            .withString("signatureContent", text_signature.getText().toString())
                            .navigation(UserIndexPagerActivity.this, UPDATE_SIGNATURE);
                }
            });
        } else {
            // 该用户不为自己
            lay_add_follow.setVisibility(View.VISIBLE);
            // Only 0 and 1 set the label. Other values keep the current text.
            if (entity.getIsAttention() == 0) {
                btn_add_follow.setText("关注");
            } else if (entity.getIsAttention() == 1) {
                btn_add_follow.setText("取消关注");
            }
            btn_add_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 判断用户是否登录
                    if (CheckLoginUtil.onCheckToLogin(UserIndexPagerActivity.this)) {
                        queryFollow();
                    }
                }
            });
            btn_signature_edit.setVisibility(View.GONE);
        }
        // Only user_type 1 shows the type icon.
        if (entity.getUser_type() == 1) {
            img_userType.setVisibility(View.VISIBLE);
        } else {
            img_userType.setVisibility(View.GONE);
        }
        // 更新TapLayout
        Objects.requireNonNull(mTablayout.getTabAt(0)).setText(titles[0] + "(" + entity.getPostsNumber() + ")");
        // Tab text gets the count appended, e.g. "活动(3)" for an enjoy number of 3.
        Objects.requireNonNull(mTablayout.getTabAt(1)).setText(titles[1] + "(" + entity.getEnjoyNumber() + ")");
    }

    private void QueryData() {
        QueryUserIndexInfoApi api = new QueryUserIndexInfoApi(this);
        api.setTargetUid(targetUid);
        api.setBaseCallBack(new FindCallBack<Content<UserIndexInfoEntity>>() {
            @Override
            protected void onSuccess(Content<UserIndexInfoEntity> entity) {
                // A missing body leaves the tab layout as it was. The spinner still stops in
                // onComplete.
                if (entity != null && entity.getContent() != null) {
                    mTablayout.setVisibility(View.VISIBLE);
                    initUserInfo(entity.getContent());
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Ends the refresh started by autoRefresh or a pull.
                mRefreshLayout.finishRefresh();
            }
        }).ToHttp();
    }

    private void QueryMessageNum() {
        QueryMessageUnreadNumApi api = new QueryMessageUnreadNumApi(this);
        api.setTdcUid(targetUid);
        api.setBaseCallBack(new FindCallBack<MessageUnreadEntity>() {
            @Override
            protected void onSuccess(MessageUnreadEntity entity) {
                // The number view and the badge are updated together from the same count.
                if (entity.getCount() > 0) {
                    tx_message_num.setVisibility(View.VISIBLE);
                } else {
                    tx_message_num.setVisibility(View.GONE);
                }
                badge.setBadgeNumber(entity.getCount());
            }
        }).ToHttp();
    }

    private void queryFollow() {
        JSONObject jsonObject = new JSONObject();
        try {
            // "targetUid" carries the numeric uid from the profile response. The own id comes from
            // ConfigUtil.getUserId, not getTdcUserId.
            jsonObject.put("targetUid", uid);
            jsonObject.put("uid", ConfigUtil.getUserId());
        } catch (JSONException e) {
            // On a JSON error the request is still sent with whatever fields were put.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        QueryFollowApi api = new QueryFollowApi(this);
        api.setRequestBody(body);
        api.setBaseCallBack(new FindCallBack<FollowResultEntity>() {
            @Override
            protected void onSuccess(FollowResultEntity entity) {
                // State 2 resets the button label to "关注".
                if (entity != null && entity.getState() == 2) {
                    btn_add_follow.setText("关注");
                } else {
                    btn_add_follow.setText("取消关注");
                }
            }
        }).ToHttp();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        QueryData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a signature edit, the open popup shows the old text, so it is closed before
        // reloading.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UPDATE_SIGNATURE) {
                if (mCurPopupWindow != null) {
                    mCurPopupWindow.dismiss();
                }
                mRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Shows the full signature under the anchor and returns the window so the caller can dismiss
     * it later.
     */
    public PopupWindow showTipPopupWindow(final View anchorView) {
        final View contentView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.find_view_popup_signature, null);
        TextView textView = contentView.findViewById(R.id.find_text_popup_signature);
        textView.setText("个性签名：" + text_signature.getText());
        ImageView edit = contentView.findViewById(R.id.find_img_popup_signature_edit);
        if (targetUid.equals(ConfigUtil.getTdcUserId())) {
            edit.setVisibility(View.VISIBLE);
        } else {
            edit.setVisibility(View.GONE);
        }
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/find/UpdateSignatureActivity")
                        .withString("targetUid", targetUid)
                        .withString("signatureContent", text_signature.getText().toString())
                        .navigation(UserIndexPagerActivity.this, UPDATE_SIGNATURE);
            }
        });
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Width leaves 32dp of margin, e.g. 1080px screen at density 3 gives 1080 − 96 = 984px.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                Utils.getScreenWidth(this) - Utils.dp2px(this, 32), ViewGroup.LayoutParams.WRAP_CONTENT, false);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Arrow placement needs real screen positions, which exist only after layout. The listener
        // removes itself so it runs once.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                autoAdjustArrowPos(popupWindow, contentView, anchorView);
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Without a background, outside touches do not dismiss the popup on older Android
        // versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Not focusable, so the back key reaches the activity, and onBackPressed closes the popup.
        popupWindow.setFocusable(false);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to normal handling.
                return false;
            }
        });
        // May be placed above the anchor when space below is short; isAboveAnchor is checked
        // afterwards.
        popupWindow.showAsDropDown(anchorView);
        return popupWindow;
    }

    private void autoAdjustArrowPos(PopupWindow popupWindow, View contentView, View anchorView) {
        View upArrow = contentView.findViewById(R.id.up_arrow);
        View downArrow = contentView.findViewById(R.id.down_arrow);
        // 算出contentView 在屏幕中的绝对位置
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        // location is reused for the anchor, so the content X is saved first. With content x 16,
        // anchor x 40, anchor width 300 and arrow width 20, the offset is 40 − 16 + 150 − 10 =
        // 164.
        int contentOffsetX = location[0];
        // 算出anchorView在屏幕中的绝对位置
        anchorView.getLocationOnScreen(location);
        // 算出anchor View的中心点与contentView的偏移
        int offset = location[0] - contentOffsetX + anchorView.getWidth() / 2 - upArrow.getWidth() / 2;
        // 这里当PopupWindow在anchorView之上时，显示下箭头，上箭头INVISIBLE，反之则然
        upArrow.setVisibility(popupWindow.isAboveAnchor() ? View.INVISIBLE : View.VISIBLE);
        // Both arrows get the same margin, computed from the up arrow's width.
        downArrow.setVisibility(popupWindow.isAboveAnchor() ? View.VISIBLE : View.INVISIBLE);
        ((RelativeLayout.LayoutParams) upArrow.getLayoutParams()).leftMargin = offset;
        ((RelativeLayout.LayoutParams) downArrow.getLayoutParams()).leftMargin = offset;
    }

    /**
     * Set only when a popup is shown from the signature click; null before that.
     */
    private PopupWindow mCurPopupWindow;

    @Override
    public void onBackPressed() {
        // Back closes an open popup first, and only then leaves the page.
        if (mCurPopupWindow != null && mCurPopupWindow.isShowing()) {
            mCurPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
