/*
 * Shows one chat room as a paged message list and sends new messages to it. onInitData reads the
 * room from the launching intent and creates the list and adapter. onInitView then wires the views
 * and loads page 1 through getChatContent, and each pull-down asks for the next page. A sent
 * message goes through onSendChatMsg and appears locally, through addMeMsgToList, only after the
 * server accepts it; onUpdateMsg lets outside code push incoming messages. On finish, the last
 * item of lists is returned to the caller as the activity result.
 */
package com.renmedor.car.ui.movecar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.KeyboardUtils;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.car.R;
import com.renmedor.car.adapter.ChatMsgAdapter;
import com.renmedor.car.entity.chat.BaseListEntity;
import com.renmedor.car.entity.chat.ChatMsgEntity;
import com.renmedor.car.entity.chat.ChatroomEntity;
import com.renmedor.car.network.CarCallBack;
import com.renmedor.car.network.api.chat.GetChatContentApi;
import com.renmedor.car.network.api.chat.SendChatInformationApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomActivity extends BaseActivity implements OnRefreshListener {
    /**
     * Holds this screen between onResume and onStop, so getActivityInstance returns null while no
     * chat room is in the foreground.
     */
    private static ChatRoomActivity activityInstance;
    @BindView(R.id.car_chatroom_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.car_chatroom_refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.editText)
    EditText mInput;
    @BindView(R.id.send)
    TextView mSend;
    private String mChatRoomName = "", chattericon;
    /**
     * Page index sent to GetChatContentApi. It starts at 1, onRefresh raises it and onFail lowers
     * it again.
     */
    private int mPagerNumber = 1;
    /**
     * Per instance, so each screen and its getChatterId keep the values from its own onInitData.
     */
    private int chatroomId;
    private int chatterId;
    private List<ChatMsgEntity> lists;
    private ChatMsgAdapter adapter;
    private ChatroomEntity entity;
    private String ownerIcon;

    public static ChatRoomActivity getActivityInstance() {
        return activityInstance;
    }

    public int getChatterId() {
        return chatterId;
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityInstance = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The reference is cleared only if it still points here. If another chat room resumed
        // before this one stopped, clearing it unconditionally would drop that newer screen.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.car_activity_chat_room;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Depends on onInitData having run first, because mChatRoomName and adapter are both set
        // there; adapter would otherwise be null below.
        initTitle(mChatRoomName);
        mRefreshlayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Items fill from the bottom, so the newest message sits just above the input.
        manager.setStackFromEnd(true);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(false);
        mRecyclerview.setLayoutFrozen(false);
        mRecyclerview.setAdapter(adapter);
        mInput.addTextChangedListener(watcher);
        getChatContent();
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {//滑动的时候隐藏软键盘
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyboardUtils.hideSoftInput(ChatRoomActivity.this);
            }
        });
        adapter.setListener(new ChatMsgAdapter.onCallBackListener() {
            @Override
            public void notifyDataSetChanged() {
                // When the adapter reports a data change and holds more than 10 messages, the view
                // scrolls so item 10 is visible. For example, with 25 items it jumps to position
                // 10 rather than staying at the top.
                if (lists.size() > 10)
                    scrollToP(10);
            }
        });
    }

    /**
     * Loads page mPagerNumber for this room and chatter, and tags each result for the adapter as
     * either an own message (1) or the chatter's message (2).
     */
    private void getChatContent() {
        GetChatContentApi api = new GetChatContentApi(ChatRoomActivity.this);
        api.setChatroomId(chatroomId);
        api.setChatterId(chatterId);
        api.setPageIndex(mPagerNumber);
        api.setBaseCallBack(new CarCallBack<BaseListEntity<ChatMsgEntity>>() {
            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                // Undoes the increment from onRefresh so the next pull asks for the same page
                // again. For example, if page 3 fails, the index falls back to 2 and the next pull
                // retries 3. Page 1 is never lowered.
                if (mPagerNumber > 1) {
                    mPagerNumber--;
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                mRefreshlayout.finishRefresh();
            }

            @Override
            protected void onSuccess(BaseListEntity<ChatMsgEntity> result) {
                for (ChatMsgEntity entity : result.getResps()) {
                    // Messages from the logged-in user and from anyone other than this chatter
                    // both get type 1; only the chatter's own messages get type 2.
                    if (entity.getOwnerId()==ConfigUtil.getUserId()){
                        entity.setItemType(1);
                    }else if(chatterId==entity.getOwnerId()){
                        entity.setItemType(2);
                    }else{
                        entity.setItemType(1);
                    }
                    adapter.setNewData(result.getResps());
                    if (result.isLastPage()) {
                        // With no further pages, removing the listener stops onRefresh from being
                        // called again.
                        mRefreshlayout.setOnRefreshListener(null);
                    }
                }
            }
        }).ToHttp();
    }

    /**
     * Adds one supplied message to the adapter and scrolls to the newest item.
     */
    public void onUpdateMsg(ChatMsgEntity msgEntity) {
        adapter.setNewData(msgEntity);
        scrollToBottom();

    }

    /**
     * Refuses a chat with oneself by closing the screen and showing a short toast. It is called
     * from onInitData while lists is still null, so finish sets no result in that case.
     */
    public void out() {
        if (chatterId == ConfigUtil.getUserId()) {
            finish();
            ToastUtils.showShort("不能和自己聊天哦");
        }
    }

    @Override
    public void finish() {
        // Sets RESULT_OK with the newest item under "bean" only when messages exist. An empty room
        // returns no result, so the caller's RESULT_OK branch is skipped.
        if (lists != null && lists.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("bean", lists.get(lists.size() - 1));
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected void onInitData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Expects a ChatroomEntity under "bean"; its getters are called without a null check.
            entity = (ChatroomEntity) intent.getSerializableExtra("bean");
            mChatRoomName = Verifier.existence(entity.getChatroomName());
            chatroomId = Verifier.existence(entity.getChatroomId());
            chatterId = Verifier.existence(entity.getChatterId());
            chattericon=Verifier.existence(entity.getChatroomIcon());
            ownerIcon=Verifier.existence(SPUtils.getInstance().getString("ICONURL"));
            out();
        }
        // Created after out(), so an early finish sees lists as null.
        lists = new ArrayList<>();
        adapter = new ChatMsgAdapter(lists);
    }

    @OnClick({R.id.quick_one,R.id.quick_two,R.id.send})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.quick_one) {
            // Each quick reply sends the trimmed label text of the tapped view as the message
            // content.
            onSendChatMsg(((TextView)findViewById(R.id.quick_one)).getText().toString().trim());
        } else if (id == R.id.quick_two) {
            onSendChatMsg(((TextView)findViewById(R.id.quick_two)).getText().toString().trim());
        } else if (id == R.id.send) {
            final String content = mInput.getText().toString().trim();
            // Blank or whitespace-only input sends nothing and leaves the field unchanged.
            if (TextUtils.isEmpty(content))
                return;
            onSendChatMsg(content);
            // The field is cleared as soon as the request is queued, before the server answers.
            mInput.setText("");
        }

    }

    private void onSendChatMsg(final String content) {
        SendChatInformationApi api = new SendChatInformationApi(ChatRoomActivity.this);
        api.setChatroomId(chatroomId);
        api.setChatterId(chatterId);
        api.setChatterName(mChatRoomName);
        api.setContent(content);
        // A failed send shows nothing, because the message is added only in onSuccess.
        api.setBaseCallBack(new CarCallBack() {
            @Override
            protected void onSuccess(Object obj) {
                addMeMsgToList(content);
            }
        }).ToHttp();
    }

    private void addMeMsgToList(String content) {
        ChatMsgEntity msgEntity = new ChatMsgEntity();
        // Type 1 matches the type getChatContent gives the user's own messages.
        msgEntity.setItemType(1);
        msgEntity.setChatroomId(chatroomId);
        msgEntity.setOwnerIcon(ownerIcon);
        msgEntity.setOwnerId(ConfigUtil.getUserId());
        msgEntity.setChatterName(mChatRoomName);
        msgEntity.setChatterId(chatterId);
        msgEntity.setChatterIcon(chattericon);
        // Chat time is stored in seconds, so 12345 ms becomes 12.
        msgEntity.setChatTime(System.currentTimeMillis() / 1000L);
        msgEntity.setContent(content);
        adapter.setNewData(msgEntity);
        scrollToBottom();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull-down asks for the next page, which holds older messages.
        mPagerNumber++;
        getChatContent();
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The trimmed text decides the state, so input of only spaces keeps the send button
            // unclickable with the hint background. The text colour is the same in both states.
            if (mInput.getText().toString().trim().length() > 0) {
                mSend.setClickable(true);
                mSend.setBackgroundResource(R.drawable.car_shape_chatroom_send);
                mSend.setTextColor(getResources().getColor(R.color.car_color_ffffff));
            } else {
                mSend.setClickable(false);
                mSend.setBackgroundResource(R.drawable.car_shape_chatroom_hint);
                mSend.setTextColor(getResources().getColor(R.color.car_color_ffffff));
            }
        }
    };

    private void scrollToP(final int item) {
        // Posting defers the scroll until the RecyclerView has handled any pending layout, so the
        // position exists when the scroll runs.
        mRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerview.scrollToPosition(item);
            }
        });
    }

    private void scrollToBottom() {
        mRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                // The last adapter position, which with stackFromEnd is the newest message.
                mRecyclerview.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

}
