/*
 * Lists the user's chat rooms with paging and lets the user start a new chat by VIN. A pull-down
 * reloads page 1 through getChatList, while onLoadMoreRequested asks for the next page. Rows sit
 * under a blank header, so each adapter position is one above its index in lists. Tapping a row or
 * creating a room opens ChatRoomActivity for a result, and onActivityResult folds the returned
 * last message back into the matching row through onUpdateHasread. The move-car popup takes a
 * typed or scanned VIN, and a QR scan returns here to refill it.
 */
package com.renmedor.car.ui.movecar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.utils.DisplayUtil;
import com.renmedor.car.R;
import com.renmedor.car.adapter.ChatHistoryAdapter;
import com.renmedor.car.entity.chat.BaseListEntity;
import com.renmedor.car.entity.chat.ChatMsgEntity;
import com.renmedor.car.entity.chat.ChatroomEntity;
import com.renmedor.car.network.CarCallBack;
import com.renmedor.car.network.api.chat.CreateChatroomApi;
import com.renmedor.car.network.api.chat.DeleteChatroomListApi;
import com.renmedor.car.network.api.chat.DeleteHasreadInfoApi;
import com.renmedor.car.network.api.chat.GetChatRoomListApi;
import com.renmedor.car.ui.QrCodeActivity;
import com.renmedor.car.widget.popupwindow.MoveCarPopupWindow;
import com.renmedor.car.widget.popupwindow.TextPromptsPopupwindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/car/MoveCarHistoryActivity")
public class MoveCarHistoryActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set while resumed and cleared on stop, giving static access to this screen.
     */
    private static MoveCarHistoryActivity activityInstance;
    @BindView(R.id.car_movecarhistory_refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.car_movecarhistory_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.car_movecarhistory_fab)
    ImageView mFab;
    /**
     * Page index for GetChatRoomListApi. onRefresh resets it to 1, onLoadMoreRequested raises it,
     * and a failure lowers it again.
     */
    private int mPagerNumber = 1;
    List<ChatroomEntity> lists;
    ChatHistoryAdapter mAdapter;
    MoveCarPopupWindow moveCar;
    private TextPromptsPopupwindow popupwindow;
    /**
     * Request codes that onActivityResult uses to tell a returning chat from a returning scan.
     */
    public static final int CHATBACK = 273;
    public static final int QRCODEBACK = 274;

    public static MoveCarHistoryActivity getActivityInstance() {
        return activityInstance;
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityInstance = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityInstance = null;
    }

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.car_activity_move_car_history;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("一键挪车");
        addImageMenu(1, R.mipmap.car_ic_morecar_n, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice popup is built on the first tap and then reused, so its text is set
                // only once.
                if (popupwindow == null) {
                    popupwindow = new TextPromptsPopupwindow(MoveCarHistoryActivity.this);
                    popupwindow.setMaxHeight(300);
                    popupwindow.setTitle("郑重申明");
                    popupwindow.setContent(getResources().getString(R.string.car_movecar));
                }
                popupwindow.showPopupWindow();
            }
        });
        mRefreshlayout.setOnRefreshListener(this);
        // Paging is driven by the adapter's load-more listener, not by the refresh layout.
        mRefreshlayout.setEnableLoadMore(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setItemAnimator(null);
        // The blank 120dp header pushes the rows down and shifts each adapter position one above
        // its index in lists.
        mAdapter.setHeaderView(getTop());
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setListener(new ChatHistoryAdapter.onCallBackListener() {
            @Override
            public void onDragChangedListener(int position) {
                // adapter position includes the header view
                lists.get(position - 1).setHasread(0);
                onDelectHasread(lists.get(position - 1).getChatroomId());
            }
        });
        // Triggers onRefresh, which loads page 1.
        mRefreshlayout.autoRefresh();
        mFab.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the click runs after layout, which opens the move-car popup as soon as
                // the screen is shown.
                mFab.performClick();
            }
        });
    }

    private View getTop() {
        TextView textview = new TextView(this);
        textview.setHeight(DisplayUtil.dip2px(this, 120.0F));
        return textview;
    }

    @Override
    protected void onInitData() {
        lists = new ArrayList<>();
        mAdapter = new ChatHistoryAdapter(lists);
    }

    @OnClick(R.id.car_movecarhistory_fab)
    public void onViewClicked() {
        // The popup and its listener are built once and reused on later taps, so a scanned VIN can
        // be set on the same instance.
        if (moveCar == null) {
            moveCar = new MoveCarPopupWindow(this);
            moveCar.setMoveCarListener(new MoveCarPopupWindow.MoveCarListener() {
                @Override
                public void onNextMoveCar(String editVinText) {
                    onCreateChat(editVinText);
                }

                @Override
                public void onQRcode() {
                    Intent intent = new Intent(MoveCarHistoryActivity.this, QrCodeActivity.class);
                    // The scan result comes back through onActivityResult with QRCODEBACK.
                    startActivityForResult(intent, QRCODEBACK);
                }
            });
        }
        moveCar.showPopupWindow();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.car_chathistory_content) {
            // Marks the row as read locally before opening the chat; the bean is passed to
            // ChatRoomActivity under "bean".
            ChatroomEntity bean = lists.get(position);
            bean.setHasread(0);
            adapter.notifyDataSetChanged();
            Intent intent = new Intent(MoveCarHistoryActivity.this, ChatRoomActivity.class);
            intent.putExtra("bean", bean);
            startActivityForResult(intent, CHATBACK);
        } else if (id == R.id.car_chathistory_right) {
            onDeleteChat(lists.get(position).getChatroomId(), position);
        }
    }

    /**
     * The row is removed by chatroom id only after the server confirms.
     */
    private void onDeleteChat(final int id, final int position) {
        DeleteChatroomListApi api = new DeleteChatroomListApi(MoveCarHistoryActivity.this);
        api.setChatroomId(id);
        api.setBaseCallBack(new CarCallBack() {
            @Override
            protected void onSuccess(Object result) {
                // Matching by id keeps the removal correct if the list changed while the request
                // was in flight. Only the first matching row is removed.
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).getChatroomId() == id) {
                        lists.remove(i);
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }).ToHttp();
    }

    /**
     * Tells the server the room has been read. The local row is already updated, so success needs
     * no further work and a failure changes nothing here.
     */
    private void onDelectHasread(int id) {
        DeleteHasreadInfoApi api = new DeleteHasreadInfoApi(MoveCarHistoryActivity.this);
        api.setChatroomId(id);
        api.setBaseCallBack(new CarCallBack() {
            @Override
            protected void onSuccess(Object result) {
            }
        }).ToHttp();
    }

    /**
     * Merges a room update into the list. A known id has its unread count and last content updated
     * in place; an unknown id is inserted at the top. For example, an update for room 7 with
     * hasread 0 marks row 7 as read and notifies the server, while any other value raises the
     * row's count by one, so 2 becomes 3.
     */
    public void onUpdateHasread(ChatroomEntity chatroomEntity) {
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getChatroomId() == chatroomEntity.getChatroomId()) {
                ChatroomEntity entity = lists.get(i);
                if (chatroomEntity.getHasread() == 0) {
                    entity.setHasread(0);
                    onDelectHasread(entity.getChatroomId());
                } else {
                    entity.setHasread(entity.getHasread() + 1);
                }
                entity.setLastChatContent(chatroomEntity.getLastChatContent());
                // adapter position is offset by the header view
                mAdapter.notifyItemChanged(i + 1);
                return;
            }
        }
        // New rooms, such as one just created from a VIN, are placed first.
        lists.add(0, chatroomEntity);
        mAdapter.notifyItemInserted(0);
    }

    /**
     * Loads page mPagerNumber and appends its rows to lists.
     */
    private void getChatList() {
        GetChatRoomListApi api = new GetChatRoomListApi(MoveCarHistoryActivity.this);
        api.setPageIndex(mPagerNumber);
        api.setBaseCallBack(new CarCallBack<BaseListEntity<ChatroomEntity>>() {
            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mPagerNumber > 1) {
                    mPagerNumber--;
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                mRefreshlayout.finishRefresh();
                // Page 1 replaces the whole list, so it is cleared here. This keeps the loaded
                // rows only if CarCallBack calls onComplete before onSuccess.
                if (mPagerNumber == 1) {
                    lists.clear();
                    mAdapter.notifyDataSetChanged();

                }
            }

            @Override
            protected void onSuccess(BaseListEntity<ChatroomEntity> result) {
                // A null page adds nothing, but loadMoreEnd still runs with the last-page flag.
                if (result.getResps() != null) {
                    lists.addAll(result.getResps());
                    mAdapter.notifyDataSetChanged();
                }
                mAdapter.loadMoreEnd(result.isLastPage());
            }
        }).ToHttp();
    }

    private void onCreateChat(String editVinText) {
        // The loading view is dismissed in onComplete, whatever the result.
        onShowLoading();
        CreateChatroomApi api = new CreateChatroomApi(MoveCarHistoryActivity.this);
        api.setVin(editVinText);
        api.setBaseCallBack(new CarCallBack<ChatroomEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(ChatroomEntity bean) {
                Intent intent = new Intent(MoveCarHistoryActivity.this, ChatRoomActivity.class);
                intent.putExtra("bean", bean);
                // A new room opens the same way as a tapped row, so its last message also returns
                // through CHATBACK.
                startActivityForResult(intent, CHATBACK);
            }
        }).ToHttp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChatRoomActivity sets RESULT_OK only when it had messages, so returning from an empty
        // chat leaves the list untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHATBACK) {
                ChatMsgEntity msgEntity = (ChatMsgEntity) data.getSerializableExtra("bean");
                // Rebuilds a row from the last message: the chatter fields become the room's name,
                // icon and chatter id. Setting hasread to 0 makes onUpdateHasread mark the row as
                // read.
                ChatroomEntity chatroomEntity = new ChatroomEntity();
                chatroomEntity.setChatroomId(msgEntity.getChatroomId());
                chatroomEntity.setChatroomName(msgEntity.getChatterName());
                chatroomEntity.setChatroomIcon(msgEntity.getChatterIcon());
                chatroomEntity.setChatterId(msgEntity.getChatterId());
                chatroomEntity.setLastChatContent(msgEntity.getContent());
                chatroomEntity.setLastChatTime(msgEntity.getChatTime());
                chatroomEntity.setHasread(0);
                onUpdateHasread(chatroomEntity);
            } else if (requestCode == QRCODEBACK) {
                // moveCar is already set at this point, because the scan is started only from its
                // listener. The popup reopens with the scanned VIN filled in.
                String scanResult = data.getStringExtra("vin");
                moveCar.setVin(scanResult);
                moveCar.showPopupWindow();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page; if the request fails, getChatList lowers the index again.
        mPagerNumber++;
        getChatList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes onComplete clear the old rows before the fresh ones arrive.
        mPagerNumber = 1;
        getChatList();
    }
}
