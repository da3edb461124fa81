/*
 * Lets a user request an on-site service from a map screen and follows that order until it is
 * handed off to other screens. The AMap location client supplies the position, address and city,
 * which feed a fee lookup and later the order request. The screen state is the pair serverType and
 * serverStatus: handleOrderStatus maps a server order status onto that pair, and updateView shows
 * and hides the panels to match. The current order is kept in GApplication and shared with the
 * child screens. Status changes arrive from fetchOrderStatus at start, from CountdownEmitter
 * events subscribed in initScreenMetrics, and from onActivityResult when a child screen returns.
 * initListener uses the views bound in initData and the extras read in initView.
 */
package com.renmedor.newterritory.ui.server;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.renmedor.newterritory.GApplication;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.api.OrderApi;
import com.renmedor.newterritory.rx.CountdownEmitter;
import com.renmedor.newterritory.rx.ErrorInfo;
import com.renmedor.newterritory.rx.HttpCallback;
import com.renmedor.newterritory.model.Fee;
import com.renmedor.newterritory.model.HttpResult;
import com.renmedor.newterritory.model.Order;
import com.renmedor.newterritory.model.User;
import com.renmedor.newterritory.model.message.MessageLocation;
import com.renmedor.newterritory.model.message.MessageOrderChanged;
import com.renmedor.newterritory.model.message.MessageOrderSuccess;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.utils.MapHelper;
import com.renmedor.newterritory.utils.MoneyFormatter;
import com.renmedor.newterritory.utils.ToastUtils;
import com.bumptech.glide.i;

/**
 * Serves as the map's LocationSource and as the location client's listener. Fixes are handled only
 * between activate, which stores the map's listener, and deactivate, which clears it.
 */
public class CallServerActivity extends BaseActivity implements AMapLocationListener, LocationSource {
    /**
     * updateView reads serverStatus as 0 not called, 1 dispatching a butler, 2 butler on the way
     * and 3 butler arrived. handleOrderStatus only ever sets serverType to 2 (fault service), 3
     * (quick repair) or 4 (the return-address flow).
     */
    private int serverType, serverStatus;//服务类型 服务状态
    /**
     * The value -1, the default when the intent has no "carId" extra, makes checkInput refuse
     * every submission.
     */
    private long carId;
    private User user;
    private AMap aMap;
    private MapView mapView;
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationClientOption;
    private Marker locationMarker;
    private MarkerOptions markerOptions;
    private MapHelper mapHelper;
    private Circle accuracyCircle;
    private LinearLayout layoutButler;
    private LinearLayout layoutCallServer;

    private CardView cvState;
    private RelativeLayout layoutState;
    private Button btnConfirm;
    private ImageView ivClose;
    private TextView tvDetail;
    private TextView tvState;
    private CardView layoutServerStart;
    private RelativeLayout rltFhState;
    private RelativeLayout layoutFee;
    private CardView cvCarMyself;
    private TextView tvCarMyself;
    private TextView tvAddress;
    private TextView tvPhone;
    private RelativeLayout layoutCar;
    private CheckBox cbCar;
    private TextView tvFee;
    private Button btnStart;

    private ImageView ivButlerHead;
    private ImageView ivCall;
    private TextView tvButlerName;
    private RatingBar rbButler;
    private TextView tvRight;

    /**
     * The value 0 means "no position yet", and checkInput rejects it. The fields are filled by a
     * location fix or by an address picked in the search screen.
     */
    double latitude, longitude;
    /**
     * Both amounts come from the fee response, and only amountGetCar is shown in tvFee.
     */
    double amountGetCar, amountReplacementCar;
    /**
     * Taken from the latest fix and passed to the address search. It is null until the first
     * successful fix.
     */
    String city;

    /**
     * typeSecond, typeThird and typeFourth equal the serverType values 2, 3 and 4 that updateView
     * compares against.
     */
    public final int typeFirst = 1;
    public final int typeSecond = 2;
    public final int typeThird = 3;

    public final int typeFourth = 4;
    public final int typeFifth = 5;

    /**
     * False until the first good fix has drawn the accuracy circle and marker. onPause resets it,
     * so the next fix redraws the circle rather than moving it.
     */
    private boolean located = false;
    private boolean metricsSubscribed = false;
    /**
     * Set once an address is picked in the search screen. After that, new fixes move the marker
     * but no longer overwrite the coordinates and address or request a new fee.
     */
    private boolean addressChosen = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fields of the call panel are looked up inside layoutCallServer, and fields of the butler
        // card inside layoutButler, so both layouts must contain those ids.
        mapView = findViewById(R.id.map);
        layoutButler = findViewById(R.id.layout_butler);
        layoutCallServer = findViewById(R.id.layout_call_server);
        cvState = layoutCallServer.findViewById(R.id.cv_state);
        layoutState = layoutCallServer.findViewById(R.id.layout_state);
        btnConfirm = layoutCallServer.findViewById(R.id.btn_confirm);
        ivClose = layoutCallServer.findViewById(R.id.iv_close);
        tvDetail = layoutCallServer.findViewById(R.id.tv_detail);
        tvState = layoutCallServer.findViewById(R.id.tv_state);
        layoutServerStart = layoutCallServer.findViewById(R.id.layout_server_start);
        rltFhState = layoutCallServer.findViewById(R.id.rlt_fh_state);
        layoutFee = layoutCallServer.findViewById(R.id.layout_fee);
        cvCarMyself = layoutCallServer.findViewById(R.id.cv_car_myself);
        tvCarMyself = layoutCallServer.findViewById(R.id.tv_car_myself);
        tvAddress = layoutCallServer.findViewById(R.id.tv_address);
        tvPhone = layoutCallServer.findViewById(R.id.tv_phone);
        layoutCar = layoutCallServer.findViewById(R.id.layout_car);
        cbCar = layoutCallServer.findViewById(R.id.cb_car);
        tvFee = layoutCallServer.findViewById(R.id.tv_fee);
        btnStart = layoutCallServer.findViewById(R.id.btn_start);

        ivButlerHead = layoutButler.findViewById(R.id.iv_butler_head);
        ivCall = layoutButler.findViewById(R.id.iv_call);
        tvButlerName = layoutButler.findViewById(R.id.tv_butler_name);
        rbButler = layoutButler.findViewById(R.id.rb_butler);

        tvRight = findViewById(R.id.tv_right);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra falls back to 0 for type and status, which gives the not-called state
        // with no title set. loadUser may return null, and the phone field is filled from it only
        // when it does not.
        Intent intent = getIntent();
        serverType = intent.getIntExtra("ServerType", 0);
        serverStatus = intent.getIntExtra("ServerStatus", 0);
        carId = intent.getLongExtra("carId", -1L);
        user = GApplication.getInstance().loadUser();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come before initView, or initView would read the extras of the intent
        // that first started the activity.
        setIntent(intent);
        initView(null);
        updateView(serverType, serverStatus);
        // After the first call this returns at once, so no subscriptions are duplicated.
        initScreenMetrics();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_server;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // MapView needs the activity lifecycle forwarded to it, and onCreate has to run before
        // getMap gives a usable map.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            initMap();
        }

        // onPause stops and drops this helper and onResume builds a new one, so the helper exists
        // only while the screen is in the foreground.
        mapHelper = new MapHelper(this);
        if (mapHelper != null) {
            mapHelper.start();
        }

        //初始化界面显示
        initScreenMetrics();
        updateView(serverType, serverStatus);

        // Asks the server for the current order, so a screen opened during an order jumps straight
        // to that order's state through handleOrderStatus.
        fetchOrderStatus();

        // The close icon asks for confirmation first. The confirm button dismisses the dialog and
        // calls cancelOrder, and the other button only dismisses it.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.support.v7.app.b_2.a_2 builder = new
                        android.support.v7.app.b_2.a_2(CallServerActivity.this);
                builder.b("确认取消吗？");
                builder.a("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cancelOrder();
                    }
                });
                builder.b("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.b().show();
            }
        });

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the text reads "查看进度", which updateView sets for statuses 2 and
                // 3. While a butler is being dispatched, tvDetail shows the countdown and a tap
                // does nothing.
                if ("查看进度".equals(tvDetail.getText().toString())) {
                    Order order;
                    order = GApplication.getInstance().getOrder();
                    Intent intent = new Intent(CallServerActivity.this, ServerStateActivity.class);
                    intent.putExtra("order_code", order.getCode());
                    // Request code 5 makes onActivityResult re-apply the stored order's status
                    // when the progress screen closes.
                    startActivityForResult(intent, 5);
                }
            }
        });

        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panels are hidden while searching. The request-code-2 branch of
                // onActivityResult brings them back through updateView, whether or not an address
                // was chosen.
                tvRight.setVisibility(View.GONE);
                layoutButler.setVisibility(View.GONE);
                layoutCallServer.setVisibility(View.GONE);
                Intent intent = new Intent(CallServerActivity.this, SearchAddressActivity.class);
                // city is null until a fix has arrived, and the current address text is sent as
                // the starting keyword.
                intent.putExtra("city", city);
                intent.putExtra("keyWord", tvAddress.getText().toString());
                startActivityForResult(intent, 2);
            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRight.setVisibility(View.GONE);
                layoutCallServer.setVisibility(View.GONE);
                Intent intent = new Intent(CallServerActivity.this, EditPhoneActivity.class);
                // Request code 1; a returned non-empty "phone" extra replaces the shown number.
                startActivityForResult(intent, 1);
            }
        });

        tvCarMyself.setOnClickListener(v -> {
            Intent intent = new Intent(CallServerActivity.this, GetCarBySelfActivity.class);
            // Request code 3; on RESULT_OK, onActivityResult re-applies the stored order's status.
            startActivityForResult(intent, 3);
        });
        if (null != user) {
            tvPhone.setText(user.getPhone());
        }
    }

    private void initScreenMetrics() {
        // Each subscription is tied to getDisposables(). onNewIntent calls this method again as
        // well as initListener, but the subscriptions are made only once.
        if (metricsSubscribed) {
            return;
        }
        metricsSubscribed = true;
        // Integer events carry the remaining wait in seconds. For example, 12 shows "等待时间12s", and
        // 0 drops the stored order and returns to the not-called state with a toast.
        CountdownEmitter.subscribe(Integer.class, getDisposables(), new CountdownEmitter.EventHandler<Integer>() {
            @Override
            public void onEvent(Integer result) {
                if (result == 0) {
                    ToastUtils.show("暂时无人接单，订单已取消");
                    GApplication.getInstance().setOrder(null);
                    serverStatus = 0;
                    updateView(serverType, serverStatus);
                } else {
                    tvDetail.setText("等待时间" + result + "s");
                }
            }

            @Override
            public void onError(ErrorInfo throwable) {
            }
        });

        CountdownEmitter.subscribe(MessageLocation.class, getDisposables(), new CountdownEmitter.EventHandler<MessageLocation>() {
            @Override
            public void onEvent(MessageLocation result) {
                // Butler position updates are only logged, and nothing on the map changes.
                if (result != null) {
                    com.g.a.a_2.a("管家位置更新", "精度：" + result.getLatitude()
                            + "纬度：" + result.getLongitude() + "管家id：" + result.getManagerId());
                }
            }

            @Override
            public void onError(ErrorInfo throwable) {
            }
        });

        CountdownEmitter.subscribe(MessageOrderSuccess.class, getDisposables(), new CountdownEmitter.EventHandler<MessageOrderSuccess>() {
            @Override
            public void onEvent(MessageOrderSuccess result) {
                if (result != null) {
                    // The stored order's status is updated when it exists. The screen is forced to
                    // "butler departed" at once, and the server is then queried so
                    // handleOrderStatus can correct the state.
                    Order order = GApplication.getInstance().getOrder();
                    if (order != null) {
                        order.setStatus(result.getOrderStatus());
                    }
                    serverStatus = 2;
                    updateView(serverType, serverStatus);
                    fetchOrderStatus();
                }
            }

            @Override
            public void onError(ErrorInfo throwable) {

            }
        });

        CountdownEmitter.subscribe(MessageOrderChanged.class, getDisposables(), new CountdownEmitter.EventHandler<MessageOrderChanged>() {
            @Override
            public void onEvent(MessageOrderChanged result) {
                if (result != null) {
                    // The stored status is updated before mapping, so any screen that
                    // handleOrderStatus opens finds the new status on the shared order.
                    GApplication.getInstance().getOrder().setStatus(result.getOrderStatus());
                    handleOrderStatus(result.getOrderStatus());
                }
            }

            @Override
            public void onError(ErrorInfo throwable) {

            }
        });
    }

    // 根据订单状态切换服务类型和界面状态
    private void handleOrderStatus(int orderStatus) {
        Order order;
        // Statuses not listed leave the screen as it is. For example, 5 gives fault service with
        // the butler on the way, and 32 gives quick repair with the butler on the way.
        switch (orderStatus) {
            // Statuses 4, 5 and 6 are the fault-service dispatching, departed and arrived states.
            case 4:
                serverStatus = 1;
                serverType = 2;
                updateView(serverType, serverStatus);
                break;
            case 5:
                serverStatus = 2;
                serverType = 2;
                updateView(serverType, serverStatus);
                break;
            case 6:
                serverStatus = 3;
                serverType = 2;
                updateView(serverType, serverStatus);
                break;
            // These statuses are handled on the progress screen, so the activity finishes. Without
            // a stored order, only a toast explains why.
            case 7:
            case 13:
            case 8:
            case 16:
            case 9:
            case 10:
            case 14:
            case 15:
                order = GApplication.getInstance().getOrder();
                if (order != null) {
                    Intent intent = new Intent(this, ServerStateActivity.class);
                    intent.putExtra("order_code", order.getCode());
                    startActivityForResult(intent, 5);
                    finish();
                } else {
                    ToastUtils.show("未发现订单信息");
                }
                finish();
                break;
            // Status 11 switches to the return-address flow in its not-called state. The user then
            // confirms where the car goes, through submitReturnAddress.
            case 11:
                serverType = 4;
                serverStatus = 0;
                updateView(serverType, serverStatus);
                break;
            // Status 12 opens the order detail with request code 4 and closes this screen.
            case 12:
                order = GApplication.getInstance().getOrder();
                if (order != null) {
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("order_code", order.getCode());
                    startActivityForResult(intent, 4);
                } else {
                    ToastUtils.show("未发现订单信息");
                }
                finish();
                break;
            // Statuses 17 and 18 are the return flow's butler-on-the-way and butler-arrived
            // states. Status 18 shows the pay button.
            case 17:
                serverStatus = 2;
                serverType = 4;
                updateView(serverType, serverStatus);
                break;
            case 18:
                serverStatus = 3;
                serverType = 4;
                updateView(serverType, serverStatus);
                break;
            // Status 19 (which payOrder also sets locally) shows the order detail, then clears the
            // stored order and resets the screen to a new fault-service request.
            case 19:
                order = GApplication.getInstance().getOrder();
                if (order != null) {
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("order_code", order.getCode());
                    startActivityForResult(intent, 4);
                } else {
                    ToastUtils.show("未发现订单信息");
                }
                GApplication.getInstance().setOrder(null);
                serverType = 2;
                serverStatus = 0;
                updateView(serverType, serverStatus);
                break;
            // Statuses 31 and 32 are the quick-repair dispatching and departed states.
            case 31:
                serverType = 3;
                serverStatus = 1;
                updateView(serverType, serverStatus);
                break;
            case 32:
                serverType = 3;
                serverStatus = 2;
                updateView(serverType, serverStatus);
                break;
            case 33:
            case 34:
            case 35:
                serverStatus = 3;
                serverType = 3;
                updateView(serverType, serverStatus);
                break;
            // These statuses drop the stored order and put the screen back to a new fault-service
            // request.
            case 20:
            case 21:
            case 36:
            case 37:
            case 38:
            case 40:
                GApplication.getInstance().setOrder(null);
                serverType = 2;
                serverStatus = 0;
                updateView(serverType, serverStatus);
                break;
        }
    }

    private void updateView(int serverType, int serverStatus) {
        String title = "";
        // Only types 2 and 3 set a title bar. Type 4 keeps whichever title was set before.
        if (2 == serverType) {
            title = "故障服务";
            setTitleBarWithText(title, R.mipmap.back, "全部订单", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //进入全部订单界面
                            Intent intent = new Intent(CallServerActivity.this, HistoryOrdersActivity.class);
                            startActivity(intent);
                        }
                    });
        }
        if (3 == serverType) {
            title = "快修服务";
            setTitleBarWithText(title, R.mipmap.back, "全部订单", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //进入全部订单界面
                            Intent intent = new Intent(CallServerActivity.this, HistoryOrdersActivity.class);
                            startActivity(intent);
                        }
                    });
        }
        // Hidden first, so that only the type-4 not-called branch below shows the self-pickup
        // card.
        cvCarMyself.setVisibility(View.GONE);
        // Statuses 0, 1 and 2 are rendered the same way for every type. Status 3 depends on the
        // type, and status 3 with any other type changes nothing beyond the hidden self-pickup
        // card.
        if (serverStatus == 0) {//未呼叫
            layoutButler.setVisibility(View.GONE);
            cvState.setVisibility(View.GONE);
            layoutState.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.GONE);
            layoutCallServer.setVisibility(View.VISIBLE);
            layoutServerStart.setVisibility(View.VISIBLE);
            // The default button submits a new order. The type-4 branch below replaces both its
            // text and its listener.
            btnStart.setText("立即呼叫服务");
            btnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitOrder();
                }
            });
            if (typeFourth == serverType) {
                layoutFee.setVisibility(View.VISIBLE);
                cvCarMyself.setVisibility(View.VISIBLE);
                layoutCar.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                rltFhState.setVisibility(View.VISIBLE);
                btnStart.setText("确认送还地点");
                btnStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitReturnAddress();
                    }
                });
            } else {
                rltFhState.setVisibility(View.GONE);
                // The fee row and the car checkbox appear only for fault service. The checkbox
                // becomes the needTical flag in submitOrder.
                if (2 == serverType) {
                    layoutFee.setVisibility(View.VISIBLE);
                    layoutCar.setVisibility(View.VISIBLE);
                } else {
                    layoutFee.setVisibility(View.GONE);
                    layoutCar.setVisibility(View.GONE);
                }
            }
        } else if (1 == serverStatus) {//已呼叫，正在派遣管家
            // tvDetail is not set here, because countdown events write the remaining seconds into
            // it while dispatching.
            layoutCallServer.setVisibility(View.VISIBLE);
            cvState.setVisibility(View.VISIBLE);
            layoutServerStart.setVisibility(View.GONE);
            layoutState.setVisibility(View.VISIBLE);

            btnConfirm.setVisibility(View.GONE);
            layoutButler.setVisibility(View.GONE);
            tvState.setText("正在为您派遣服务管家");
            ivClose.setVisibility(View.VISIBLE);
        } else if (2 == serverStatus) {//管家出发
            layoutButler.setVisibility(View.VISIBLE);
            cvState.setVisibility(View.VISIBLE);
            layoutState.setVisibility(View.VISIBLE);
            layoutCallServer.setVisibility(View.VISIBLE);
            layoutServerStart.setVisibility(View.GONE);

            btnConfirm.setVisibility(View.GONE);
            // The "查看进度" text is what makes the tvDetail click handler open the progress screen.
            tvDetail.setText("查看进度");
            tvDetail.setEnabled(true);
            tvState.setText("服务管家正火速赶来");
            ivClose.setVisibility(View.VISIBLE);
            showButlerInfo();
        } else if (typeSecond == serverType && 3 == serverStatus) {//故障服务-管家到达
            layoutButler.setVisibility(View.VISIBLE);
            layoutState.setVisibility(View.VISIBLE);
            // At arrival, fault service confirms that the butler has received the car through
            // confirmReceipt.
            btnConfirm.setVisibility(View.VISIBLE);
            cvState.setVisibility(View.VISIBLE);
            layoutCallServer.setVisibility(View.VISIBLE);
            layoutServerStart.setVisibility(View.GONE);

            tvDetail.setText("查看进度");
            tvDetail.setEnabled(true);
            tvState.setText("服务管家已到达");
            btnConfirm.setText("确认服务管家已收车");
            ivClose.setVisibility(View.GONE);
            showButlerInfo();
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmReceipt();
                }
            });
        } else if (typeFourth == serverType && 3 == serverStatus) {
            // The return flow hides the butler card on arrival and offers payment through
            // payOrder. showButlerInfo still binds its fields.
            layoutButler.setVisibility(View.GONE);
            layoutState.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.VISIBLE);
            cvState.setVisibility(View.VISIBLE);
            layoutCallServer.setVisibility(View.VISIBLE);
            layoutServerStart.setVisibility(View.GONE);

            tvDetail.setText("查看进度");
            tvDetail.setEnabled(true);
            tvState.setText("服务管家已到达");
            btnConfirm.setText("支付并完成订单");
            ivClose.setVisibility(View.GONE);
            showButlerInfo();
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payOrder();
                }
            });
        } else if (typeThird == serverType && 3 == serverStatus) {//快修服务 管家到达
            layoutButler.setVisibility(View.VISIBLE);
            layoutState.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.VISIBLE);
            cvState.setVisibility(View.VISIBLE);
            layoutCallServer.setVisibility(View.VISIBLE);
            layoutServerStart.setVisibility(View.GONE);

            // The empty text means a tap on tvDetail does nothing for quick repair. Progress is
            // reached through the detail button instead.
            tvDetail.setText("");
            tvDetail.setEnabled(true);
            tvState.setText("服务管家已到达");
            btnConfirm.setText("查看维修项目及费用");
            ivClose.setVisibility(View.GONE);
            showButlerInfo();
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Order order;
                    order = GApplication.getInstance().getOrder();
                    if (order == null) {
                        ToastUtils.show("未发现订单信息");
                    } else {
                        Intent intent = new Intent(CallServerActivity.this, OrderDetailActivity.class);
                        intent.putExtra("order_code", order.getCode());
                        // Request code 4 makes onActivityResult reset the screen and open the
                        // evaluation when the detail screen returns RESULT_OK.
                        startActivityForResult(intent, 4);
                    }
                }
            });
        }

    }

    private void showButlerInfo() {
        // Fills the butler card from the stored order, and does nothing when there is none. The
        // dial listener keeps that order and reads its phone number at tap time.
        Order order;
        order = GApplication.getInstance().getOrder();
        if (null != order) {
            tvButlerName.setText(order.getServiceManagerName());
            rbButler.setRating(order.getSmScoreAvg());
            i.a(CallServerActivity.this).a(order.getSmWorkPhoto()).
                    b(R.mipmap.default_perimg).
                    a(ivButlerHead);

            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = order.getSmPhone();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The dial intent is started only when some app can handle it. Otherwise a
                    // toast asks the user to install a dialer.
                    if (MoneyFormatter.isIntentAvailable(CallServerActivity.this, intent)) {
                        startActivity(intent);
                    } else {
                        ToastUtils.show("请安装拨号应用");
                    }
                }
            });
        }
    }


    public void onFHDetailClick(View v) {
        // Opens the progress screen with request code 5, like onProgressClick, so the result
        // re-applies the stored status.
        Order order;
        order = GApplication.getInstance().getOrder();
        if (order == null) {
            ToastUtils.show("未发现订单信息");
        } else {
            Intent intent = new Intent(this, ServerStateActivity.class);
            intent.putExtra("order_code", order.getCode());
            startActivityForResult(intent, 5);
        }
    }

    public void onProgressClick(View v) {
        // Same behaviour as onFHDetailClick.
        Order order;
        order = GApplication.getInstance().getOrder();
        if (order == null) {
            ToastUtils.show("未发现订单信息");
        } else {
            Intent intent = new Intent(this, ServerStateActivity.class);
            intent.putExtra("order_code", order.getCode());
            startActivityForResult(intent, 5);
        }
    }

    private void initMap() {
        // Registers this activity as the source, so the map calls activate when the my-location
        // layer is enabled on the next lines.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    private void addOrderMarker(double latitude, double longitude) {
        // Draws a fixed, non-draggable marker for a picked address. It is called right after
        // aMap.clear, so it is the only overlay left.
        LatLng latlng = new LatLng(latitude, longitude);
        markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.location)))
                .position(latlng).draggable(false);
        markerOptions.setFlat(true);
        aMap.addMarker(markerOptions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Rebuilds the helper that onPause dropped and gives it the existing position marker, when
        // there is one.
        if (mapHelper == null) {
            mapHelper = new MapHelper(this);
            if (mapHelper != null) {
                mapHelper.start();
                if (mapHelper.getMarker() == null && locationMarker != null) {
                    mapHelper.setMarker(locationMarker);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The helper is stopped and released here, and deactivate destroys the location client, so
        // no fixes arrive while paused.
        if (mapHelper != null) {
            mapHelper.stop();
            mapHelper.setMarker(null);
            mapHelper = null;
        }
        mapView.onPause();
        deactivate();
        // Resetting this makes the next fix after resume redraw the accuracy circle.
        located = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // deactivate in onPause normally leaves locationClient null, so this runs only when a
        // client still exists.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // Fixes that arrive after deactivate, when the listener is null, are ignored. Error code 0
        // marks a successful fix.
        if (locationChangedListener != null && aLocation != null) {
            if (aLocation != null && aLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(aLocation.getLatitude(), aLocation.getLongitude());
                if (!addressChosen) {
                    longitude = aLocation.getLongitude();
                    latitude = aLocation.getLatitude();
                    city = aLocation.getCity();
                    // The shown address is district, street, street number and point-of-interest
                    // name joined without separators.
                    tvAddress.setText(aLocation.getDistrict() + aLocation.getStreet() + aLocation.getStreetNum() + aLocation.getPoiName());
                    // Until an address is chosen, every successful fix requests a new fee for that position.
                    fetchFee(latitude, longitude, aLocation.getAddress());
                }
                // The first fix creates the circle and marker and hands the marker to the helper.
                // Later fixes only move them.
                if (!located) {
                    located = true;
                    drawAccuracyCircle(latLng, aLocation.getAccuracy());
                    addLocationMarker(latLng);
                    mapHelper.setMarker(locationMarker);
                } else {
                    accuracyCircle.setCenter(latLng);
                    accuracyCircle.setRadius(aLocation.getAccuracy());
                    locationMarker.setPosition(latLng);
                }
                // Zoom level 18 centres a close street view on every good fix.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
                // Location stops after each good fix, so a fresh fix needs a new activation
                // through activate.
                locationClient.stopLocation();
            } else {
                String errText = "定位失败," + aLocation.getErrorCode() + ": " + aLocation.getErrorInfo();
                Log.e("AmapErr", errText);
                ToastUtils.show(errText);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The client is created only when none exists, so repeated activations do not start a
        // second one.
        locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationClientOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationClientOption);
            locationClientOption.setOnceLocationLatest(true);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Destroying and nulling the client lets the next activate build a new one.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Alpha values 180 and 10 out of 255 give a mostly opaque blue outline and an almost
     * transparent fill.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    private void drawAccuracyCircle(LatLng latLng, double circleRadius) {
        // Removing the old circle keeps at most one accuracy circle on the map.
        if (accuracyCircle != null) {
            accuracyCircle.remove();
        }
        CircleOptions option = new CircleOptions();
        option.strokeWidth(1f);
        option.fillColor(FILL_COLOR);
        option.strokeColor(STROKE_COLOR);
        option.center(latLng);
        // The radius is the fix's reported accuracy, so a 30 m accuracy draws a 30 m circle.
        option.radius(circleRadius);
        accuracyCircle = aMap.addCircle(option);
    }

    private void addLocationMarker(LatLng latLng) {
        // The marker is built only once. Later positions go through setPosition in
        // onLocationChanged.
        if (locationMarker == null) {
            BitmapDescriptor positionBitmap = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(getResources(), R.mipmap.location));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(positionBitmap);
            // The anchor is centred, so the icon's middle sits on the fix.
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.position(latLng);
            locationMarker = aMap.addMarker(markerOptions);
            locationMarker.setTitle("mylocation");
        }
    }

    private void moveCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are 1 for phone, 2 for address, 3 for self pickup, 4 for order detail and
        // 5 for progress. Codes 1 and 2 restore the panels the click handlers hid, whatever the
        // result code.
        if (requestCode == 1) {
            updateView(serverType, serverStatus);
            tvRight.setVisibility(View.VISIBLE);
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String address = data.getStringExtra("phone");
                    if (!TextUtils.isEmpty(address)) {
                        tvPhone.setText(address);
                    }
                }
            }
        }
        if (requestCode == 2) {
            updateView(serverType, serverStatus);
            tvRight.setVisibility(View.VISIBLE);
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    latitude = data.getDoubleExtra("Latitude", 0);
                    longitude = data.getDoubleExtra("Longitude", 0);
                    String address = data.getStringExtra("address");
                    tvAddress.setText(address == null ? "" : address);
                    // A zero coordinate, which is also the default when the extra is missing, is
                    // treated as no position. The text is updated, but the map and fee are not.
                    if (latitude != 0 && longitude != 0) {
                        moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                new LatLng(latitude, longitude), 18, 30, 30)));
                        // Clearing the map removes all overlays before the picked address's marker
                        // is drawn.
                        aMap.clear();
                        addOrderMarker(latitude, longitude);
                        // From here on, new fixes no longer replace the picked coordinates or
                        // fetch a fee.
                        addressChosen = true;
                        fetchFee(latitude, longitude, address);
                    }
                }
            }
        }
        if (requestCode == 4 && resultCode == RESULT_OK) {
            String orderCode = data.getStringExtra("order_code");
            int type = data.getIntExtra("type", -1);
            serverStatus = 0;
            // An evaluation type of 2 returns to fault service, and any other value returns to
            // quick repair. In both cases the screen goes back to not called before the evaluation
            // screen opens.
            if (type == 2) {
                serverType = 2;
            } else {
                serverType = 3;
            }
            updateView(serverType, serverStatus);
            Intent intent = new Intent(this, EvaluateActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("order_code", orderCode);
            startActivity(intent);
        }

        // Runs for any result code, because the progress screen may have changed the shared
        // order's status.
        if (requestCode == 5) {
            Order order;
            order = GApplication.getInstance().getOrder();
            if (order == null)
                return;
            handleOrderStatus(order.getStatus());
        }
        if (requestCode == 3 && resultCode == RESULT_OK) {
            Order order;
            order = GApplication.getInstance().getOrder();
            if (order != null)
                handleOrderStatus(order.getStatus());
        }
    }

    /**
     * Checks run in order and only the first failure is shown. For example, with carId -1,
     * "没有车辆信息" appears even when the address and phone are also empty.
     */
    private boolean checkInput(String address, String phone) {
        if (carId == -1) {
            ToastUtils.show("没有车辆信息");
            return false;
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请先输入地址");
            return false;
        } else if (latitude == 0 || longitude == 0) {
            ToastUtils.show("地理位置获取失败");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请先输入手机号码");
            return false;
        }

        return true;
    }

    private void submitOrder() {
        String address = tvAddress.getText().toString().trim();
        String phone = tvPhone.getText().toString().trim();
        // The checkbox becomes 1 or 0 for the request.
        int needTical = cbCar.isChecked() ? 1 : 0;
        if (checkInput(address, phone)) {
            // The screen moves to dispatching before the request returns. onError puts it back to
            // not called.
            serverStatus = 1;
            updateView(serverType, serverStatus);
            addDisposable(OrderApi.callServer(new HttpCallback<HttpResult<Order>>(this) {
                @Override
                public void onSuccess(HttpResult<Order> result) {
                    super.onSuccess(result);
                    GApplication.getInstance().setOrder(result.getContent());
                    // The countdown is started on the order just stored, and getOrder returns it
                    // at once.
                    GApplication.getInstance().getOrder().startCount();
                    ToastUtils.show("请求成功，等待管家接单");
                }

                @Override
                public void onError(String message, int status) {
                    super.onError(message, status);
                    serverStatus = 0;
                    updateView(serverType, serverStatus);
                }
            }, user.getUid(), carId, serverType, needTical, phone, latitude, longitude, address));
        }
    }

    private void submitReturnAddress() {
        // Needs an existing order, because the return address is sent against that order's code.
        Order order;
        order = GApplication.getInstance().getOrder();
        if (order == null) {
            ToastUtils.show("未发现订单信息");
            return;
        }
        String address = tvAddress.getText().toString().trim();
        String phone = tvPhone.getText().toString().trim();
        if (checkInput(address, phone)) {
            addDisposable(OrderApi.submitReturnAddress(new HttpCallback<HttpResult<Order>>(this) {
                @Override
                public void onSuccess(HttpResult<Order> result) {
                    super.onSuccess(result);
                    Order order = GApplication.getInstance().getOrder();
                    if (order != null) {
                        // Status 13 is set locally so the progress screen finds it on the shared
                        // order before any server update.
                        order.setStatus(13);
                        Intent intent = new Intent(CallServerActivity.this, ServerStateActivity.class);
                        intent.putExtra("order_code", order.getCode());
                        startActivityForResult(intent, 5);
                        finish();
                    }
                }

                @Override
                public void onError(String message, int status) {
                    super.onError(message, status);
                    serverStatus = 0;
                    updateView(serverType, serverStatus);
                }
            }, user.getUid(), order.getCode(), phone, latitude, longitude, address));
        }
    }

    private void cancelOrder() {
        // On success the stored order is dropped and the screen returns to not called. On failure
        // only the shared callback's default handling runs.
        Order order;
        order = GApplication.getInstance().getOrder();
        if (order == null) {
            ToastUtils.show("未发现订单信息");
            return;
        }
        addDisposable(OrderApi.cancelOrder(new HttpCallback<HttpResult<Boolean>>(this) {
            @Override
            public void onSuccess(HttpResult<Boolean> result) {
                super.onSuccess(result);
                ToastUtils.show("订单已取消");
                GApplication.getInstance().setOrder(null);
                serverStatus = 0;
                updateView(serverType, serverStatus);
            }

            @Override
            public void onError(String message, int status) {
                super.onError(message, status);
            }
        }, user.getUid(), order.getCode()));
    }

    private void fetchFee(final double latitude, final double longitude, String address) {
        // The parameters shadow the fields of the same names. Each call adds a new request, so
        // every successful fix before an address is picked triggers one fee lookup.
        addDisposable(OrderApi.getFee(new HttpCallback<HttpResult<Fee>>(this) {
            @Override
            public void onSuccess(HttpResult<Fee> result) {
                super.onSuccess(result);
                amountGetCar = result.getContent().getAmountGetCar();
                amountReplacementCar = result.getContent().getAmountReplacementCar();
                // The amount is shown as a raw double, so 25 appears as "25.0".
                tvFee.setText(amountGetCar + "");
            }

            @Override
            public void onError(String message, int status) {
                super.onError(message, status);
            }
        }, user.getUid(), latitude, longitude, address));
    }

    private void confirmReceipt() {
        Order order = GApplication.getInstance().getOrder();
        // Without an order code, the screen shows a toast and closes instead of sending the
        // request.
        if (order == null || TextUtils.isEmpty(order.getCode())) {
            ToastUtils.show("未获取到订单编号");
            finish();
        } else {
            User user = GApplication.getInstance().loadUser();
            showLoading();
            addDisposable(OrderApi.confirmCarReceived(new HttpCallback<HttpResult<Void>>(this) {
                @Override
                public void onSuccess(HttpResult<Void> result) {
                    super.onSuccess(result);
                    // Status 7 is set locally, and the progress screen is opened without a request
                    // code, so no result comes back here.
                    order.setStatus(7);
                    Intent intent = new Intent(CallServerActivity.this, ServerStateActivity.class);
                    intent.putExtra("order_code", order.getCode());
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(String message, int status) {
                    super.onError(message, status);
                }

                @Override
                public void onFinish() {
                    // onFinish dismisses the loading view that showLoading opened, after either
                    // outcome.
                    dismissLoading();
                }
            }, user.getUid(), order.getCode()));
        }
    }

    private void payOrder() {
        Order order = GApplication.getInstance().getOrder();
        if (order == null || TextUtils.isEmpty(order.getCode())) {
            ToastUtils.show("未获取到订单编号");
            finish();
        } else {
            User user = GApplication.getInstance().loadUser();
            showLoading();
            addDisposable(OrderApi.payOrder(new HttpCallback<HttpResult<Void>>(this) {
                @Override
                public void onSuccess(HttpResult<Void> result) {
                    super.onSuccess(result);
                    // Status 19 is set locally. Request code 4 leads to the evaluation screen when
                    // the detail screen returns RESULT_OK.
                    order.setStatus(19);
                    Intent intent = new Intent(CallServerActivity.this, OrderDetailActivity.class);
                    intent.putExtra("order_code", order.getCode());
                    startActivityForResult(intent, 4);
                }

                @Override
                public void onError(String message, int status) {
                    super.onError(message, status);
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                }
            }, user.getUid(), order.getCode()));
        }
    }

    private void fetchOrderStatus() {
        addDisposable(OrderApi.getCurrentOrder(new HttpCallback<HttpResult<Order>>(this) {
            @Override
            public void onSuccess(HttpResult<Order> response) {
                super.onSuccess(response);
                // The local order is kept only when both sides share status 4 or 31. For example,
                // local 4 with server 4 keeps the local object, and local 5 with server 5 is
                // replaced. The server's status is then applied in both cases.
                Order o = GApplication.getInstance().getOrder();
                if (null == o ||
                        o.getStatus() != response.getContent().getStatus() ||
                        (o.getStatus() != 4 && o.getStatus() != 31)
                        ) {
                    GApplication.getInstance().setOrder(response.getContent());
                }
                handleOrderStatus(response.getContent().getStatus());
            }

            @Override
            public void onError(String message, int status) {
                if (!isFinishing()) {
                    // A 4xx status logs the user out. Other failures drop the stored order unless
                    // it is in status 4 or 31, and nothing happens once the activity is finishing.
                    if (status >= 400 && status < 500) {
                        GApplication.getInstance().logout(CallServerActivity.this);
                    } else {
                        Order o = GApplication.getInstance().getOrder();
                        if (null != o &&
                                (o.getStatus() == 4 || o.getStatus() == 31)
                                ) return;
                        GApplication.getInstance().setOrder(null);
                    }
                }
            }
        }, user.getUid()));
    }
}
