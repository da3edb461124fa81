/*
 * Runs the home screen of a vehicle app: it shows the date, live weather, battery and mileage
 * figures, a menu of feature buttons that slides in and out, and a side drawer, and it sends
 * button taps on to other screens. Data comes in through asynchronous requests whose callbacks
 * write straight into the views. Weather arrives after a location fix, mileage and working
 * condition when the money view starts its animation, and profile, banner and version checks on
 * resume. Fields such as menuShown, batteryState, needVersionCheck and sceneEffect link the
 * separate handlers. Logged-out users are walked through a chain of guide hints that ends by
 * opening the banner dialog, and a notification can bring the screen back with extras that press
 * one of its buttons.
 */
package com.renmedor.newterritory.ui.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.renmedor.newterritory.GApplication;
import com.renmedor.newterritory.Glide.GlideLoader;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.api.callback.ApiCallback;
import com.renmedor.newterritory.api.request.act.BannerRequest;
import com.renmedor.newterritory.api.request.allowance.VehicleMileageRequest;
import com.renmedor.newterritory.api.request.update.VersionChecker;
import com.renmedor.newterritory.api.request.user.ProfileFetcher;
import com.renmedor.newterritory.api.request.vehicle.GetWorkingConditionRequest;
import com.renmedor.newterritory.entity.GreenDaoManager;
import com.renmedor.newterritory.entity.resulte.act.BannerUpdateEntity;
import com.renmedor.newterritory.entity.resulte.allowance.GetVehicleMileageDataEntity;
import com.renmedor.newterritory.entity.resulte.update.VersionEntity;
import com.renmedor.newterritory.entity.resulte.user.PersonalProfileEntity;
import com.renmedor.newterritory.entity.resulte.vehicle.GetWorkingConditionEntity;
import com.renmedor.newterritory.module.guide.GuideController;
import com.renmedor.newterritory.module.guide.GuideHintBuilder;
import com.renmedor.newterritory.module.guide.GuideStyle;
import com.renmedor.newterritory.module.guide.HighlightOptions;
import com.renmedor.newterritory.module.versionupdate.VersionUpdater;
import com.renmedor.newterritory.module.versionupdate.VersionUtils;
import com.renmedor.newterritory.ui.car.DrivenDistanceActivity;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.ui.map.ChargingPileMapActivity;
import com.renmedor.newterritory.ui.server.ServerHomeActivity;
import com.renmedor.newterritory.ui.widget.CircleImageView;
import com.renmedor.newterritory.ui.widget.MoneyView;
import com.renmedor.newterritory.ui.widget.MoveLayout;
import com.renmedor.newterritory.ui.widget.MoveRelativeLayout;
import com.renmedor.newterritory.ui.widget.dialog.BannerDialog;
import com.renmedor.newterritory.ui.widget.dialog.PopupDialog;
import com.renmedor.newterritory.ui.widget.dialog.base.BaseDialog;
import com.renmedor.newterritory.utils.DensityUtil;
import com.renmedor.newterritory.utils.LocationHelper;
import com.renmedor.newterritory.utils.PermissionUtils;
import com.renmedor.newterritory.utils.PrefUtils;
import com.renmedor.newterritory.utils.StringUtils;
import com.renmedor.newterritory.utils.TimeFormatter;
import com.renmedor.newterritory.utils.ToastUtils;
import com.renmedor.newterritory.utils.scene.SceneEffectBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;

/**
 * The activity is its own click, long-click and weather-search listener, so onClick and
 * onLongClick switch on view ids and both weather callbacks arrive here.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener, WeatherSearch.OnWeatherSearchListener {
    private LinearLayout rootLayout;
    private CircleImageView headerImage;
    private TextView nickText;
    private RelativeLayout myCarLayout;
    private TextView titleText;
    private ImageView leftButton;
    private ImageView rightButton;
    private TextView dayText;
    private TextView dateText;
    private TextView temperatureText;
    private TextView weatherText;
    private TextView batteryText;
    private TextView batteryEndText;
    private TextView batteryLevelText;
    private MoneyView moneyView;
    private ImageView carImage;
    private ImageView weatherIcon;
    private ImageView guideCarImage;

    private TextView mileageCountText;
    private TextView mileageCountEndText;
    private TextView mileageCurrentText;
    private TextView mileageCurrentEndText;
    private TextView mileageCountTipsText;
    private TextView mileageCurrentTipsText;
    private TextView mileageTipText;

    private LinearLayout mileageLayout;
    private LinearLayout mileageRootLayout;
    private LinearLayout menuLayout;
    private ImageView serverButton;
    private ImageView rescueButton;
    private ImageView zooButton;
    private ImageView mallButton;
    private ImageView naviButton;
    private ImageView missionButton;
    private ImageView aiButton;
    private ImageView moreButton;

    // 1: not loaded yet, 2: mileage loaded, 3: mileage request failed
    private int batteryState = 1;
    /**
     * Set to true each time the banner dialog is cancelled, so later onResume calls also run
     * checkVersion; a banner opened from a notification sets it back to false.
     */
    private boolean needVersionCheck = false;

    /**
     * Stays null until loadWorkingCondition succeeds; the navigation button passes it on only once
     * it is set.
     */
    private LatLng carLocation;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is not stored with setIntent, so its extras are acted on only in this
        // call, while each onResume goes on reading the intent the activity was first started
        // with.
        handleIntent(intent);
    }

    /**
     * 处理点击通知栏的时候跳转
     *
     * @param intent
     */
    private void handleIntent(Intent intent) {
        // A missing extra reads as false, so ordinary launches skip this branch entirely.
        boolean isClicked = intent.getBooleanExtra("ad", false);

        if (isClicked) {
            if (PrefUtils.isLoggedIn()) {
                // The click is posted and runs after the current call returns; needVersionCheck is
                // cleared afterwards, so later resumes skip the version check until this banner
                // dialog is cancelled and sets it again.
                rightButton.post(new Runnable() {
                    @Override
                    public void run() {
                        rightButton.performClick();
                        needVersionCheck = false;
                    }
                });
            }
            // Removing the extra stops the next onResume, which passes the same intent again, from
            // reopening the banner.
            intent.removeExtra("ad");
        }

        // The tag is compared with string resource ids; when it is absent it reads as 0, and 0 or
        // any unmatched value falls through the switch and presses nothing.
        int tag = intent.getIntExtra("tag", 0);
        intent.removeExtra("tag");

        switch (tag) {
            case R.string.forum_post:
                missionButton.performClick();
                break;
            case R.string.mall_post:
                mallButton.performClick();
                break;
            case R.string.nav_post:
                naviButton.performClick();
                break;
            case R.string.rescue_post:
                rescueButton.performClick();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initFonts dereferences text views that initData assigns, so those fields must already be
        // set when this line runs.
        initFonts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // unique() yields the single stored profile, or null when none is stored; with null, no
        // push alias is registered.
        PersonalProfileEntity entity = GreenDaoManager.getInstance().getSession().getPersonalProfileEntityDao().queryBuilder().unique();

        if (entity != null) {
            // The id becomes a string by concatenation, e.g. id 42 becomes the alias "42".
            setPushAlias("" + entity.getId());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        headerImage = (CircleImageView) findViewById(R.id.iv_header);
        nickText = (TextView) findViewById(R.id.tv_nick);
        drawerLayout = (DrawerLayout) findViewById(R.id.home_drawer_layout);
        drawerRootLayout = (LinearLayout) findViewById(R.id.home_drawerootlayout);
        rootLayout = (LinearLayout) findViewById(R.id.home_rootlayout);
        myCarLayout = (RelativeLayout) findViewById(R.id.rlt_my_car);
        // Of the drawer's rows, only the car row gets this activity as its click listener here.
        myCarLayout.setOnClickListener(this);

        carMoveLayout = (MoveRelativeLayout) findViewById(R.id.home_movelayout_car);
        menuMoveLayout = (MoveLayout) findViewById(R.id.home_movelayout_menu);

        // findTopViews ends by calling initMoney, which needs moneyView, so moneyView is looked up
        // before that call.
        findTopViews();
        initMileageViews();
        initMenuViews();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        titleText.setText(R.string.app_name);
        leftButton.setImageResource(R.mipmap.home_list);
        leftButton.setOnClickListener(this);
        // Icon rule: hasUnreadEvents false shows topbar_uevents and true shows topbar_events; the
        // banner cancel listener and onActivityResult repeat the same rule.
        if ((!PrefUtils.hasUnreadEvents())) {
            rightButton.setImageResource(R.mipmap.topbar_uevents);
        } else {
            rightButton.setImageResource(R.mipmap.topbar_events);
        }

        rightButton.setOnClickListener(this);
        rightButton.setVisibility(View.VISIBLE);
        // An empty listener makes the drawer content clickable, so taps on it are consumed instead
        // of reaching the views behind it.
        drawerRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // menuShown starts true, so this first posted click takes the toggle branch and collapses
        // the menu. This holds for logged-out users too, because the guide branch also requires
        // the menu to be hidden.
        mileageLayout.post(new Runnable() {
            @Override
            public void run() {
                mileageLayout.performClick();
            }
        });


        // Logged-out users get the guide chain. Logged-in users with the flag false get the banner
        // dialog opened automatically once setup has finished.
        if (!PrefUtils.isLoggedIn()) {
            showLeftGuide();
        } else if (!PrefUtils.hasUnreadEvents()) {
            rightButton.post(new Runnable() {
                @Override
                public void run() {
                    rightButton.performClick();
                }
            });
        }
    }

    /**
     * Only showLeftGuide creates this controller; the later guide steps and several click handlers
     * call dismiss on it, so they depend on showLeftGuide having run first.
     */
    GuideController guideController;

    /**
     * First guide step: it highlights leftButton with the sidebar hint to its right and is not
     * cancelable, so the user must tap the highlight, which moves on to the mileage step. The
     * chain runs left button, money view, car image, then mileage layout.
     */
    public void showLeftGuide() {
        guideController = GuideController.with(this)
                .setTrigger(GuideController.Trigger.CLICK)
                .setStyle(new GuideStyle())
                .setHint(new GuideHintBuilder()
                        .setView(createGuideView(R.mipmap.ic_guide_sidebar))
                        .setGravity(Gravity.RIGHT)
                )
                .setHighlightOptions(new HighlightOptions()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                guideController.dismiss();
                                showMileageGuide();
                            }
                        })
                        .setCancelable(false)
                )
                .attachTo(leftButton);
    }

    /**
     * Second step: it swaps the hint and highlight on the same controller and reattaches it to
     * moneyView; unlike the first step, it does not call setCancelable.
     */
    public void showMileageGuide() {
        guideController.setHint(new GuideHintBuilder()
                .setView(createGuideView(R.mipmap.ic_guide_mileage))
                .setGravity(Gravity.LEFT)
        ).setHighlightOptions(new HighlightOptions()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        guideController.dismiss();
                        showCarGuide();
                    }
                }))
                .attachTo(moneyView);
    }

    /**
     * Third step: it anchors the car hint above guideCarImage; tapping the highlight moves on to
     * the menu step.
     */
    public void showCarGuide() {
        guideController.setHint(new GuideHintBuilder()
                .setView(createGuideView(R.mipmap.ic_guide_car))
                .setGravity(Gravity.TOP)
        ).setHighlightOptions(new HighlightOptions()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        guideController.dismiss();
                        showMenuGuide();
                    }
                }))
                .attachTo(guideCarImage);
    }

    /**
     * Last step: it frames mileageLayout with a rounded rectangle. Tapping records the guide as
     * shown and posts a click on rightButton, which opens the banner dialog, the same ending as a
     * logged-out tap on the collapsed mileage bar.
     */
    public void showMenuGuide() {
        guideController.setHint(new GuideHintBuilder()
                .setView(createGuideView(R.mipmap.ic_guide_menu))
                .setGravity(Gravity.TOP)
        ).setHighlightOptions(new HighlightOptions()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                guideController.dismiss();
                                PrefUtils.setGuideShown(true);
                                rightButton.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rightButton.performClick();
                                    }
                                });
                            }
                        })
                        .setShape(HighlightOptions.Shape.ROUNDED_RECTANGLE)
        )
                .attachTo(mileageLayout);
    }

    /**
     * Each call inflates a fresh hint view with no parent, so every step gets its own view; only
     * the hint image differs between steps.
     */
    public ViewGroup createGuideView(@DrawableRes int hintIcon) {
        ViewGroup guideView = (ViewGroup) View.inflate(this, R.layout.view_guide_leftbutton, null);
        ((ImageView) guideView.findViewById(R.id.hintimage)).setImageResource(hintIcon);
        return guideView;
    }

    private void findTopViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        leftButton = (ImageView) findViewById(R.id.iv_left);
        rightButton = (ImageView) findViewById(R.id.iv_right);
        dayText = (TextView) findViewById(R.id.tv_day);
        dateText = (TextView) findViewById(R.id.tv_date);
        temperatureText = (TextView) findViewById(R.id.tv_centigrade);
        weatherText = (TextView) findViewById(R.id.tv_weather);

        batteryText = (TextView) findViewById(R.id.tv_battery);
        batteryEndText = (TextView) findViewById(R.id.tv_battery_end);
        batteryLevelText = (TextView) findViewById(R.id.tv_battery_level);

        moneyView = (MoneyView) findViewById(R.id.money_view);

        carImage = (ImageView) findViewById(R.id.home_mainview_car);
        carImage.setOnLongClickListener(this);

        weatherIcon = (ImageView) findViewById(R.id.iv_weather);

        guideCarImage = (ImageView) findViewById(R.id.guide_car);

        initMoney();
    }

    private void initMoney() {
        Calendar calendar = Calendar.getInstance();

        // Day mode covers hours 7 through 17: at 6:45 the hour is 6 and night mode is chosen,
        // while at 17:30 the hour is 17 and day mode is chosen.
        int curHour = calendar.get(Calendar.HOUR_OF_DAY);

        moneyView.setDayOrNight(curHour < 18 && curHour > 6);

        // Both figures show zero until loadMileage succeeds and replaces them.
        moneyView.setValues(0, 0);

        moneyView.setOnClickMoneyListener(moneyClickListener);

        // The mileage and working-condition requests are made from this listener, so each start of
        // the money animation fetches both again.
        moneyView.setOnStartAnimationListener(new MoneyView.OnStartAnimationListener() {
            @Override
            public void onStartAnimation() {
                loadMileage();
                loadWorkingCondition();
            }
        });

    }

    private void initMileageViews() {
        mileageLayout = (LinearLayout) findViewById(R.id.llt_mileagelayout);
        mileageRootLayout = (LinearLayout) findViewById(R.id.llt_mileagelayout_root);
        mileageCountText = (TextView) findViewById(R.id.tv_mileage_count);
        mileageCountEndText = (TextView) findViewById(R.id.tv_mileage_count_end);
        mileageCurrentText = (TextView) findViewById(R.id.tv_mileage_current);
        mileageCurrentEndText = (TextView) findViewById(R.id.tv_mileage_current_end);
        mileageCountTipsText = (TextView) findViewById(R.id.tv_mileage_count_tips);
        mileageCurrentTipsText = (TextView) findViewById(R.id.tv_mileage_current_tips);
        mileageTipText = (TextView) findViewById(R.id.mileagelayout_tip);
        mileageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out tap while the menu is hidden ends the guide: it dismisses the hint,
                // marks the guide as shown and posts the banner click; any other tap toggles the
                // menu.
                if (!PrefUtils.isLoggedIn() && !menuShown) {
                    guideController.dismiss();
                    PrefUtils.setGuideShown(true);
                    rightButton.post(new Runnable() {
                        @Override
                        public void run() {
                            rightButton.performClick();
                        }
                    });
                } else {
                    if (menuShown) {
                        // Collapsing passes -screenHeight / 8 for the car and minus the menu's
                        // measured height for the menu, with a 500 ms duration; with a
                        // screenHeight of 1920 the car value is -240. Expanding passes the same
                        // values with a positive sign.
                        menuShown = false;
                        carMoveLayout.moveTo(0, -screenHeight / 8, 500);
                        menuMoveLayout.moveTo(0, -menuLayout.getHeight(), 500);
                    } else {
                        menuShown = true;
                        carMoveLayout.moveTo(0, screenHeight / 8, 500);
                        menuMoveLayout.moveTo(0, menuLayout.getHeight(), 500);
                    }

                    // The new menuShown value is passed on so that the mileage bar's background
                    // and padding match the menu state.
                    updateTheme(menuShown);
                }

            }
        });
    }

    private void initMenuViews() {
        menuLayout = (LinearLayout) findViewById(R.id.home_menulayout);
        serverButton = (ImageView) findViewById(R.id.iv_server);
        serverButton.setOnClickListener(this);
        rescueButton = (ImageView) findViewById(R.id.iv_rescue);
        rescueButton.setOnClickListener(this);
        zooButton = (ImageView) findViewById(R.id.iv_zoo);
        zooButton.setOnClickListener(this);
        mallButton = (ImageView) findViewById(R.id.iv_mall);
        mallButton.setOnClickListener(this);
        naviButton = (ImageView) findViewById(R.id.iv_navi);
        naviButton.setOnClickListener(this);
        missionButton = (ImageView) findViewById(R.id.iv_mission);
        missionButton.setOnClickListener(this);
        aiButton = (ImageView) findViewById(R.id.iv_ai);
        aiButton.setOnClickListener(this);
        moreButton = (ImageView) findViewById(R.id.iv_more);
        moreButton.setOnClickListener(this);
    }


    /**
     * A logged-out tap on the money view jumps the guide to the car step; a logged-in tap opens
     * the driven-distance screen.
     */
    MoneyView.OnMoneyClickListener moneyClickListener = new MoneyView.OnMoneyClickListener() {
        @Override
        public void onClick() {
            if (!PrefUtils.isLoggedIn()) {
                guideController.dismiss();
                showCarGuide();
            } else {
                startActivity(new Intent(HomeActivity.this, DrivenDistanceActivity.class));
            }

        }
    };
    /**
     * Starts true. It is flipped by mileage-bar taps and by the first back press, and onResume
     * passes it to updateTheme.
     */
    boolean menuShown = true;

    /**
     * Codes 3 and 5 are the ones that requestCallPermission and requestLocationPermission pass, so
     * 3 shows the popup dialog, created on first use and then reused, and 5 starts location
     * updates.
     */
    private PermissionUtils.PermissionCallback permissionCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onPermissionResult(int permission) {
            switch (permission) {
                case 3:
                    if (popupDialog == null) {
                        popupDialog = new PopupDialog(HomeActivity.this);
                    }
                    popupDialog.show();
                    break;
                case 5:
                    LocationHelper.start(HomeActivity.this);
                    // Location keeps running until a fix carries a non-empty city; that fix starts
                    // the weather search and stops updates. Fixes without a city are ignored.
                    LocationHelper.setCallback(new LocationHelper.LocationCallback() {
                        @Override
                        public void onLocationChanged(AMapLocation location) {
                            if (!TextUtils.isEmpty(location.getCity())) {
                                searchWeather(location.getCity());
                                LocationHelper.stop();
                            }

                        }
                    });
                    break;
            }
        }
    };

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.home_mainview_car:
                // While logged out, a long press jumps the guide to its last step instead of
                // opening the video screen.
                if (!PrefUtils.isLoggedIn()) {
                    guideController.dismiss();
                    showMenuGuide();
                    break;
                }
                startActivity(new Intent(this, CarVideoActivity.class));
                break;
        }
        // Returning false reports the long press as not consumed.
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_server:
                // The service screen opens only in debug builds; other builds show a coming-soon
                // toast.
                if (GApplication.isDebug()) {
                    startActivity(new Intent(this, ServerHomeActivity.class));
                } else {
                    ToastUtils.show("敬请期待");
                }
                break;
            case R.id.iv_mall: {
                com.i.a.b_2.a(this, "home_mall");
                // Opens TbsActivity with a title and a URL whose session parameter is the stored
                // TOKEN preference.
                Intent intent = new Intent(this, TbsActivity.class);
                intent.putExtra("title", "商城");
                intent.putExtra("url", "https://mall.example/?session=" + PrefUtils.get(String.class, "TOKEN"));
                startActivity(intent);
                break;
            }
            case R.id.iv_mission: {
                com.i.a.b_2.a(this, "home_mission");
                Intent intent = new Intent(this, TbsActivity.class);
                intent.putExtra("title", "论坛");
                intent.putExtra("url", "https://forum.example/?session=" + PrefUtils.get(String.class, "TOKEN"));
                startActivity(intent);
                break;
            }
            case R.id.iv_navi: {
                com.i.a.b_2.a(this, "home_navi");
                Intent intent = new Intent(this, ChargingPileMapActivity.class);
                // Coordinates are attached only after a working-condition response has set
                // carLocation.
                if (carLocation != null) {
                    intent.putExtra("gps", carLocation);
                }
                startActivity(intent);
                break;
            }
            case R.id.iv_rescue:
                // The call popup appears only later, from the permission callback with code 3.
                requestCallPermission();
                com.i.a.b_2.a(this, "home_CallPhone");
                break;
            case R.id.iv_ai:
                ToastUtils.show("敬请期待");
                break;
            case R.id.iv_zoo:
                if (GApplication.isDebug()) {
                    Intent intent = new Intent(this, TbsActivity.class);
                    intent.putExtra("title", "萌宠乐园");
                    intent.putExtra("url", "http://pets.example/pet ");
                    startActivity(intent);
                } else {
                    ToastUtils.show("敬请期待");
                }
                break;
            case R.id.iv_more:
                ToastUtils.show("敬请期待");
                break;
            case R.id.iv_left:
                // While logged out, the left button moves the guide on to the mileage step instead
                // of opening the drawer.
                if (!PrefUtils.isLoggedIn()) {
                    guideController.dismiss();
                    showMileageGuide();
                    break;
                }

                // The profile is fetched again so that the drawer header's image and nickname are
                // refreshed.
                refreshProfile();
                drawerLayout.e(3);

                break;
            case R.id.iv_right:
                // The button stays hidden while the dialog is open. The cancel listener restores
                // the icon using the current flag, shows the button again, checks the version and
                // sets needVersionCheck.
                rightButton.setVisibility(View.GONE);
                PrefUtils.setUnreadEvents(true);
                // The dialog and its cancel listener are created once and then reused on later
                // clicks.
                if (bannerDialog == null) {
                    bannerDialog = new BannerDialog(this);
                    bannerDialog.setCancelListener(new BaseDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            if (!PrefUtils.hasUnreadEvents()) {
                                rightButton.setImageResource(R.mipmap.topbar_uevents);
                            } else {
                                rightButton.setImageResource(R.mipmap.topbar_events);
                            }
                            rightButton.setVisibility(View.VISIBLE);
                            checkVersion();
                            needVersionCheck = true;
                        }
                    });
                }

                com.i.a.b_2.a(this, "home_banner");

                bannerDialog.show();
                break;
            case R.id.rlt_user:
                com.i.a.b_2.a(this, "home_userinfo");
                UserInfoActivity.start(this, 2);
                break;
            case R.id.rlt_my_car:
                com.i.a.b_2.a(this, "home_my_car");
                startActivity(new Intent(this, CarListActivity.class));
                break;
            case R.id.rlt_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    /**
     * Both dialogs are created lazily on first use and kept for later calls.
     */
    PopupDialog popupDialog;
    BannerDialog bannerDialog;

    /**
     * Refreshes the date and weekday, then applies day or night styling. mileageShown picks the
     * mileage bar's background and padding for the expanded or collapsed menu.
     */
    private void updateTheme(boolean mileageShown) {
        Date date = new Date();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        dateText.setText(simpleDateFormat.format(date));
        // getDay returns 0 for Sunday through 6 for Saturday, and that index is what
        // TimeFormatter.getWeekName receives.
        dayText.setText(TimeFormatter.getWeekName(date.getDay()));

        // Night covers hours 18 through 5: 17:59 is day, 18:00 is night and 6:00 is day again.
        if (date.getHours() > 17 || date.getHours() < 6) {
            rootLayout.setBackgroundResource(R.mipmap.home_bg_n);
            carImage.setImageResource(R.mipmap.home_car_night);
            batteryText.setTextColor(0xfff3ff17);
            batteryEndText.setTextColor(0xfff3ff17);
            if (mileageShown) {
                mileageLayout.setBackgroundResource(R.mipmap.bg_home_menu_down);
                mileageRootLayout.setBackgroundResource(R.color.color_gray);
                // Expanded night layout: 15 dp of bottom padding, converted to pixels by
                // DensityUtil.dp2px. The collapsed layout below puts 15 dp on top and 5 dp
                // underneath.
                mileageLayout.setPadding(0, 0, 0, DensityUtil.dp2px(15.0F));
            } else {
                mileageLayout.setBackgroundResource(R.mipmap.bg_home_menulayout_top);
                mileageRootLayout.setBackgroundResource(R.color.color_alpha);
                mileageLayout.setPadding(0, DensityUtil.dp2px(15.0F), 0, DensityUtil.dp2px(5.0F));
            }
            mileageCountText.setTextColor(0xff2cd9fa);
            mileageCountEndText.setTextColor(0xff2cd9fa);
            mileageCountTipsText.setTextColor(0xff2cd9fa);
            mileageCurrentText.setTextColor(0xff2cd9fa);
            mileageCurrentEndText.setTextColor(0xff2cd9fa);
            mileageCurrentTipsText.setTextColor(0xff2cd9fa);

        } else {
            rootLayout.setBackgroundResource(R.mipmap.home_bg);
            carImage.setImageResource(R.mipmap.home_car);
            batteryText.setTextColor(0xffffffff);
            batteryEndText.setTextColor(0xffffffff);
            if (mileageShown) {
                mileageLayout.setBackgroundResource(R.mipmap.bg_home_menulayout_ndown);
                mileageRootLayout.setBackgroundResource(R.color.color_gray);
                // The expanded day layout uses 20 dp of bottom padding, against 15 dp at night.
                mileageLayout.setPadding(0, 0, 0, DensityUtil.dp2px(20.0F));
            } else {
                mileageLayout.setBackgroundResource(R.mipmap.bg_home_menulayout_ntop);
                mileageRootLayout.setBackgroundResource(R.color.color_alpha);
                mileageLayout.setPadding(0, DensityUtil.dp2px(15.0F), 0, DensityUtil.dp2px(5.0F));
            }
            mileageCountText.setTextColor(0xffffffff);
            mileageCountEndText.setTextColor(0xffffffff);
            mileageCountTipsText.setTextColor(0xffffffff);
            mileageCurrentText.setTextColor(0xffffffff);
            mileageCurrentEndText.setTextColor(0xffffffff);
            mileageCurrentTipsText.setTextColor(0xffffffff);
        }
    }

    private void initFonts() {
        // createFromAsset throws a RuntimeException if a named font asset is missing, which would
        // fail onCreate.
        Typeface normalFont = Typeface.createFromAsset(getAssets(), "msyi.ttf");
        Typeface boldFont = Typeface.createFromAsset(getAssets(), "fette_mittelschrift.ttf");
        Typeface mediumFont = Typeface.createFromAsset(getAssets(), "upcfl.ttf");

        mileageCountText.setTypeface(boldFont);
        mileageCurrentText.setTypeface(boldFont);
        batteryText.setTypeface(boldFont);
        dateText.setTypeface(mediumFont);
        temperatureText.setTypeface(normalFont);
    }

    private void requestLocationPermission() {
        // The result for code 5 ends in permissionCallback, which starts location and then the
        // weather search.
        PermissionUtils.request(this, 5, permissionCallback);
    }

    private void requestCallPermission() {
        PermissionUtils.request(this, 3, permissionCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // The system result is forwarded with the same callback, so requests from both helpers
        // finish in permissionCallback.
        PermissionUtils.handleResult(this, requestCode, permissions, grantResults, permissionCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result 257 requests location permission again; result 1 reapplies the icon rule and
            // shows the right button.
            case 257:
                requestLocationPermission();
                break;
            case 1:
                if ((!PrefUtils.hasUnreadEvents())) {
                    rightButton.setImageResource(R.mipmap.topbar_uevents);
                } else {
                    rightButton.setImageResource(R.mipmap.topbar_events);
                }
                rightButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void searchWeather(String city) {
        // Each call builds a new WeatherSearch with this activity as its listener, so the result
        // arrives in onWeatherLiveSearched.
        WeatherSearchQuery mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，实时天气为1、天气预报为2
        WeatherSearch mweathersearch = new WeatherSearch(this);
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode) {
        // Non-success codes and null results leave the temperature and weather text unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getLiveResult() != null) {

                LocalWeatherLive liveResult = result.getLiveResult();

                temperatureText.setText(liveResult.getTemperature() + "°");
                weatherText.setText(liveResult.getWeather());
                Calendar calendar = Calendar.getInstance();
                int curHour = calendar.get(Calendar.HOUR_OF_DAY);
                // Rain picks effect 1 at any hour. From 19:00 to 5:59, clear or cloudy weather
                // picks effect 2, and other night weather leaves any running effect alone. In the
                // daytime branch, which still covers 18:30, any effect is stopped and the icon
                // cleared.
                if (liveResult.getWeather().contains("雨")) {
                    showWeatherScene(weatherIcon, 1);
                } else if (curHour > 18 || curHour < 6) {
                    if (liveResult.getWeather().contains("晴") || liveResult.getWeather().contains("多云")) {
                        showWeatherScene(weatherIcon, 2);
                    }
                } else {
                    if (sceneEffect != null) {
                        sceneEffect.stop();

                        weatherIcon.setImageResource(0);

                        sceneEffect = null;
                    }
                }

            }
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }

    /**
     * Holds the running weather effect, or null when none runs; it is set by showWeatherScene,
     * cleared in the daytime weather branch and stopped in onDestroy.
     */
    SceneEffectBuilder.SceneEffect sceneEffect;

    /**
     * An effect is built only when none exists, so effectType only picks the resource array at
     * creation; an existing effect of either kind is just started again.
     */
    private void showWeatherScene(ImageView icon, int effectType) {
        if (effectType == 1) {
            if (sceneEffect == null) {
                sceneEffect = new SceneEffectBuilder(R.array.scene_rain, 5)
                        .attach(icon);
            }
        } else if (effectType == 2) {
            if (sceneEffect == null) {
                sceneEffect = new SceneEffectBuilder(R.array.scene_night, 5)
                        .attach(icon);
            }
        }

        sceneEffect.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume asks for location permission again, which leads to a new location fix and a
        // fresh weather search.
        requestLocationPermission();
        updateTheme(menuShown);

        refreshProfile();
        if (moneyView != null) {
            // The null check guards moneyView; initMoney set its start-animation listener, which
            // fetches mileage and working condition.
            moneyView.restart();
        }
        // Runs after the views exist, so the clicks triggered by the intent extras have their
        // buttons.
        handleIntent(getIntent());

        // Banner and version checks run only for logged-in users, and the version check only after
        // a banner dialog has been cancelled.
        if (PrefUtils.isLoggedIn()) {
            checkBanner();
            if (needVersionCheck) {
                checkVersion();
            }
        }
    }

    /**
     * Returns early if the user chose to skip checks or the saved version equals the installed
     * version name. Otherwise it requests version data, ignores errors and hands a success to
     * VersionUpdater.
     */
    public void checkVersion() {
        if (PrefUtils.isVersionCheckSkipped()) {
            return;
        }

        if (PrefUtils.getSavedVersion().equals(VersionUtils.getVersionName(this))) {
            return;
        }

        VersionChecker versionChecker = new VersionChecker(this);
        versionChecker.request(new ApiCallback<VersionEntity>() {
            @Override
            protected void onError(String error) {

            }

            @Override
            protected void onSuccess(VersionEntity versionEntity) {
                VersionUpdater.getInstance().update(HomeActivity.this, versionEntity);
            }
        }).execute();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown stops the weather effect, location updates and the push service; the last two
        // are started elsewhere, by permissionCallback and setPushAlias.
        super.onDestroy();
        if (sceneEffect != null) {
            sceneEffect.stop();
        }
        LocationHelper.stop();
        JPushInterface.stopPush(GApplication.getInstance());

    }

    /**
     * Assigned in initData and used by the menu toggle, the back press and the drawer call.
     */
    DrawerLayout drawerLayout;
    MoveRelativeLayout carMoveLayout;
    MoveLayout menuMoveLayout;
    LinearLayout drawerRootLayout;

    /**
     * Maps batteryState onto view visibility; state 1 hides the battery texts and leaves
     * mileageTipText as it is.
     */
    private void updateBatteryVisibility() {
        switch (batteryState) {
            case 1:
                batteryText.setVisibility(View.INVISIBLE);
                batteryEndText.setVisibility(View.INVISIBLE);
                batteryLevelText.setVisibility(View.INVISIBLE);
                break;
            case 2:
                batteryText.setVisibility(View.VISIBLE);
                batteryEndText.setVisibility(View.VISIBLE);
                batteryLevelText.setVisibility(View.VISIBLE);
                mileageTipText.setVisibility(View.GONE);
                break;
            case 3:
                batteryText.setVisibility(View.INVISIBLE);
                batteryEndText.setVisibility(View.INVISIBLE);
                batteryLevelText.setVisibility(View.INVISIBLE);
                mileageTipText.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void loadMileage() {
        VehicleMileageRequest request = new VehicleMileageRequest(HomeActivity.this);
        request.request(new ApiCallback<GetVehicleMileageDataEntity>() {
            @Override
            protected void onStart() {
                super.onStart();
                // dismissLoading is called right after the base onStart, so this request does not
                // keep a loading indicator showing.
                dismissLoading();
            }

            @Override
            protected void onError(String error) {
                batteryState = 3;
                updateBatteryVisibility();
            }

            @Override
            protected void onSuccess(GetVehicleMileageDataEntity getVehicleMileageDataEntity) {
                batteryState = 2;
                updateBatteryVisibility();
                // The int casts drop any fractional part, e.g. a subsidy of 12.7 is passed as 12.
                moneyView.setValues((int) getVehicleMileageDataEntity.getTotal_vehicle_subsidy(), (int) getVehicleMileageDataEntity.getTotal_vehicle_mileage());
            }
        }).execute();
    }

    private void loadProfile() {
        // Only onSuccess is overridden here, so a failed request leaves the header and nickname as
        // they were.
        new ProfileFetcher(this).request(new ApiCallback<PersonalProfileEntity>() {
            @Override
            protected void onSuccess(PersonalProfileEntity entity) {
                if (entity != null) {
                    // The fetched profile is written back to the local store before the views are
                    // updated.
                    GreenDaoManager.getInstance().getSession().getPersonalProfileEntityDao().update(entity);

                    GlideLoader.loadIcon(headerImage, entity.getIcon());

                    // A null or empty nickname shows an empty label instead of the previous text.
                    if (TextUtils.isEmpty(entity.getNickname())) {
                        nickText.setText("");
                    } else {
                        nickText.setText(entity.getNickname());
                    }
                }

            }
        }).execute();
    }

    public void loadWorkingCondition() {
        GetWorkingConditionRequest request = new GetWorkingConditionRequest(HomeActivity.this);

        request.request(new ApiCallback<GetWorkingConditionEntity>() {
            @Override
            protected void onError(String error) {

            }

            @Override
            protected void onSuccess(GetWorkingConditionEntity getWorkingConditionEntity) {
                animateNumber(batteryText, getWorkingConditionEntity.getSYDL());

                // "%.1f" rounds to one decimal in the default locale, e.g. "123.46" shows as
                // 123.5; a null string makes the parse throw NullPointerException and a
                // non-numeric one NumberFormatException.
                mileageCurrentText.setText(String.format("%.1f", Float.parseFloat(getWorkingConditionEntity.getXHLC())));
                mileageCountText.setText(String.format("%.1f", Float.parseFloat(getWorkingConditionEntity.getLJLC())));

                // The first GPS field is used as latitude and the second as longitude; the
                // navigation button reads the resulting LatLng.
                carLocation = new LatLng(Double.parseDouble(getWorkingConditionEntity.getGPSWD()), Double.parseDouble(getWorkingConditionEntity.getGPSJD()));

                com.g.a.a_2.a("mCarGps" + carLocation.toString());
            }
        }).execute();
    }

    private void refreshProfile() {
        loadProfile();
    }

    /**
     * Compares the server's update number, as a string, with the stored banner version. On a
     * mismatch the flag is set false and the icon switches, which also makes initListener open the
     * banner automatically on a later creation; storing the new number makes repeat checks change
     * nothing.
     */
    private void checkBanner() {
        new BannerRequest(this).request(new ApiCallback<BannerUpdateEntity>() {
            @Override
            protected void onSuccess(BannerUpdateEntity bannerUpdateEntity) {
                if (!StringUtils.fromInt(bannerUpdateEntity.getUpdate()).equals(PrefUtils.getBannerVersion())) {
                    PrefUtils.setUnreadEvents(false);
                    rightButton.setImageResource(R.mipmap.topbar_uevents);
                }
                PrefUtils.setBannerVersion(StringUtils.fromInt(bannerUpdateEntity.getUpdate()));
            }
        }).execute();
    }

    @Override
    public void onBackPressed() {
        // The first back press collapses the menu, shifting the car by an eighth of the screen
        // height over 1000 ms.
        // Later presses send the user to the launcher instead of finishing this activity.
        if (menuShown) {
            menuShown = false;
            carMoveLayout.moveTo(0, -screenHeight / 8, 1000);
            menuMoveLayout.moveTo(0, -menuLayout.getHeight(), 1000);
            updateTheme(menuShown);
        } else {
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }

    public void setPushAlias(String alias) {
        // Push is stopped when the preference disables it and resumed if it was stopped; the alias
        // below is set in both cases.
        if (PrefUtils.isPushDisabled()) {
            JPushInterface.stopPush(GApplication.getInstance());
        } else {
            if (JPushInterface.isPushStopped(GApplication.getInstance())) {
                JPushInterface.resumePush(GApplication.getInstance());
            }
        }

        // The alias callback only passes its result code and alias on and changes no state in this
        // activity.
        JPushInterface.setAlias(this, alias, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                com.g.a.a_2.a("jpush ---- " + i);
                com.g.a.a_2.a("jpushAlias ---- " + s);
            }
        });
    }
}
