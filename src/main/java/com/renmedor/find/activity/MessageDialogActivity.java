/*
 * Loads the conversation once when the view is built, then adds each message the user sends to the
 * list at once and posts it in the background; a failed post only flags that row. Tapping a child
 * view of a row removes the row and sends its text again, so it reappears at the bottom. A
 * successful send is not confirmed or reloaded.
 */
package com.renmedor.find.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.find.R;
import com.renmedor.find.adapter.message.MessageDialogAdapter;
import com.renmedor.find.entity.Content;
import com.renmedor.find.entity.ResultEntity;
import com.renmedor.find.entity.item.MessageDialogItem;
import com.renmedor.find.entity.message.MessageEntity;
import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.IFindService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * The conversation with one user (extras "targetUid", tdc id, and "name"): the messages, and a
 * field to send a new one. A message that could not be sent shows a resend button.
 */
@Route(path = "/find/MessageDialogActivity")
public class MessageDialogActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    TextView btn_send;
    EditText editText;

    private final List<MessageDialogItem> mDataList = new ArrayList<>();
    private MessageDialogAdapter findAdapter;
    /**
     * Read from the intent during data setup and used as the receiver in the query and in every
     * send; null when the extra is missing.
     */
    private String targetUid;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.find_activity_message_dialog;
    }

    @Override
    protected void onInitData() {
        targetUid = getIntent().getStringExtra("targetUid");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle(getIntent().getStringExtra("name"));
        // the list behind this one shows the messages as read from now on
        setResult(RESULT_OK);
        findAdapter = new MessageDialogAdapter(mDataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(findAdapter);
        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read through getData() because after setNewData the adapter holds the list
                // passed there, not mDataList.
                MessageDialogItem item = findAdapter.getData().get(position);
                // Any child click the adapter reports counts as a resend; the old row is removed
                // first so the message does not show twice.
                findAdapter.remove(position);
                sendMessage(item.getEntity().getContent());
            }
        });
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Blank or whitespace-only input is rejected, but the text sent keeps its original
                // spaces.
                if (content.trim().isEmpty()) {
                    ToastUtils.showShort("请输入内容");
                    return;
                }
                // Cleared before sending, so the field stays empty even if the post later fails.
                editText.setText("");
                sendMessage(content);
            }
        });
        queryMessages();
    }

    private void queryMessages() {
        new FindBaseApi<IFindService>(this) {
            @Override
            public Call getCall(JSONObject params, IFindService service) {
                // Fixed arguments 0 and 100, and this query runs only once per screen, so nothing
                // beyond what the server returns for them is fetched.
                return service.getMessageContent(targetUid, 0, 100);
            }

            @Override
            public JSONObject getParams() {
                return null;
            }
        }.setBaseCallBack(new FindCallBack<Content<List<MessageEntity>>>() {
            @Override
            protected void onSuccess(Content<List<MessageEntity>> content) {
                // A null body or null content leaves the list as it is.
                if (content == null || content.getContent() == null) {
                    return;
                }
                List<MessageDialogItem> items = new ArrayList<>();
                for (MessageEntity entity : content.getContent()) {
                    // A row counts as the user's own only when the sender id equals the stored id;
                    // any other sender shows on the other side.
                    boolean self = ConfigUtil.getTdcUserId().equals(entity.getSendTdcUid());
                    MessageDialogItem item = new MessageDialogItem(self ? MessageDialogItem.SELF : MessageDialogItem.OTHERS);
                    item.setEntity(entity);
                    items.add(item);
                }
                // Replaces the whole list, so a message sent before this reply arrives is replaced
                // by whatever the server returned.
                findAdapter.setNewData(items);
                mRecyclerView.scrollToPosition(items.size() - 1);
            }
        }).ToHttp();
    }

    private void sendMessage(String content) {
        final MessageEntity entity = new MessageEntity();
        entity.setContent(content);
        entity.setSendTdcUid(ConfigUtil.getTdcUserId());
        final MessageDialogItem item = new MessageDialogItem(MessageDialogItem.SELF);
        item.setEntity(entity);
        // Shown before the request is made, so the user sees the message without waiting for the
        // server.
        findAdapter.addData(item);
        mRecyclerView.scrollToPosition(findAdapter.getData().size() - 1);

        // The body holds sender, receiver and text; a JSONException is only printed, and the body
        // is sent with whatever keys were set.
        JSONObject json = new JSONObject();
        try {
            json.put("sendTdcUid", ConfigUtil.getTdcUserId());
            json.put("receiveTdcUid", targetUid);
            json.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        new FindBaseApi<IFindService>(this) {
            @Override
            public Call getCall(JSONObject params, IFindService service) {
                return service.postSendMessage(body);
            }

            @Override
            public JSONObject getParams() {
                return null;
            }
        }.setBaseCallBack(new FindCallBack<ResultEntity>() {
            @Override
            protected void onSuccess(ResultEntity resultEntity) {
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                // Flags the row created above and redraws; if setNewData has since replaced the
                // list, the flagged object is no longer on screen.
                item.setSendFail(true);
                findAdapter.notifyDataSetChanged();
            }
        }).ToHttp();
    }
}
