/*
 * Hosts five fragments, looked up by route path, in a pager whose pages stay in step with a
 * five-item bottom bar. A tab tap moves the pager, and a page change selects the tab and makes the
 * matching Probe call. After the views are set up, it may ask the server for a newer version and
 * pass the reply to the update dialog. The first time the window gains focus on a device with no
 * stored guided flag, it chains four overlay tutorials. Each tutorial switches the pager to the
 * next page when it stops, and the chain ends back on page 0.
 */
package com.renmedor.newterritory.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.renmedor.baselib.adapter.FragmentsAdapter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.LogUtils;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.baselib.widget.NoScrollViewPager;
import com.renmedor.baselib.widget.swipbackhelper.SwipeBackHelper;
import com.renmedor.baselib.widget.versionupdate.AppUtils;
import com.renmedor.baselib.widget.versionupdate.UpdateChecker;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.entity.VersionEntity;
import com.renmedor.newterritory.network.AppCallBack;
import com.renmedor.newterritory.network.api.UpCheckVersionApi;
import com.renmedor.newterritory.widget.Probe;
import com.renmedor.newterritory.widget.guide.AGuider;
import com.renmedor.newterritory.widget.guide.AGuiderListener;
import com.renmedor.newterritory.widget.guide.Guide;
import com.renmedor.newterritory.widget.guide.Guider;
import com.renmedor.newterritory.widget.guide.Utils;
import com.renmedor.newterritory.widget.guide.animation.FrameAnim;
import com.renmedor.newterritory.widget.guide.highlight.Highlight;
import com.renmedor.newterritory.widget.guide.position.Position;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to both its pager and its bottom bar, so a page change from either source is mirrored in
 * the other.
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, BottomNavigationBar.OnTabSelectedListener{
    @BindView(R.id.main_viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.mian_bottombar)
    BottomNavigationBar bottomBar;
    private FragmentsAdapter adapter;
    /**
     * Index i of this list is page i and also tab i of the bar built in initBar.
     */
    private List<BaseFragment> list;
    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.app_activity_main;
    }

    @Override
    protected void onInitData() {
        // Must be filled before onInitView builds the adapter from it. Each route lookup returns
        // the fragment registered under that path, cast to BaseFragment, and the order of the add
        // calls fixes page indices 0 to 4.
        list=new ArrayList<>();
        BaseFragment baseFragment = (BaseFragment) ARouter.getInstance().build("/find/FindFragment").navigation();
        list.add(baseFragment);
        BaseFragment baseFragment1 = (BaseFragment) ARouter.getInstance().build("/mall/MallFragment").navigation();
        list.add(baseFragment1);
        BaseFragment baseFragment2 = (BaseFragment) ARouter.getInstance().build("/car/CarFragment").navigation();
        list.add(baseFragment2);
        BaseFragment baseFragment3 = (BaseFragment) ARouter.getInstance().build("/fun/FunFragment").navigation();
        list.add(baseFragment3);
        BaseFragment baseFragment4 = (BaseFragment) ARouter.getInstance().build("/me/MeFragment").navigation();
        list.add(baseFragment4);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        //禁止滑动退出activity
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        initTitle(R.string.app_name);
        setTitleBarVisibility(false);
        Probe.setMainApp(getApplicationContext());
        adapter=new FragmentsAdapter(getSupportFragmentManager(),list);
        viewPager.setAdapter(adapter);
        // With this activity as listener, onPageSelected keeps the bottom bar and the Probe calls
        // in step with the page shown.
        viewPager.addOnPageChangeListener(this);
        initBar();
        viewPager.setCurrentItem(0);
        onVersionUpdate();
    }
    /*
      app升级
     */
    public void onVersionUpdate() {
        // The request is sent only when ConfigUtil.getVersionUpdate() is false and the stored
        // historic version name differs from this install's version name; if either check fails,
        // nothing happens.
        if (!ConfigUtil.getVersionUpdate() && !ConfigUtil.getHistoricVersion().equals(AppUtils.getVersionName(this))) {
            UpCheckVersionApi upCheckVersionApi=new UpCheckVersionApi(this);
            upCheckVersionApi.setBaseCallBack(new AppCallBack<VersionEntity>() {
                @Override
                protected void onFail(String error) {
                    // A failed check is only logged, and the app carries on with no message to the
                    // user.
                    LogUtils.d("onVersionUpdate error"+error);
                }

                @Override
                protected void onSuccess(VersionEntity versionEntity) {
                    // Copies each field of the reply into the UpdateChecker singleton, which then
                    // decides whether to show its dialog over this activity.
                    UpdateChecker.getInstance().setId(versionEntity.getId())
                            .setSize(versionEntity.getSize())
                            .setContent(versionEntity.getContent())
                            .setLink(versionEntity.getLink())
                            .setName(versionEntity.getName())
                            .setPlatform(versionEntity.getPlatform())
                            .setStyle(versionEntity.getStyle())
                            .setVersion(versionEntity.getVersion())
                            .checkForDialog(MainActivity.this);
                }
            }).ToHttp();
        }
    }

    private void initBar(){
        // Fixed mode with five items in the same order as the fragment list. Each item uses its
        // coloured icon and #00c9a7 when active, and its _g icon and black when inactive;
        // initialise comes after every addItem.
        bottomBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomBar.addItem(new BottomNavigationItem(R.mipmap.app_ic_bar_find, "发现").setInActiveColor("#000000").setActiveColor("#00c9a7").setInactiveIconResource(R.mipmap.app_ic_bar_find_g))
                .addItem(new BottomNavigationItem(R.mipmap.app_ic_bar_mall, "商城").setInActiveColor("#000000").setActiveColor("#00c9a7").setInactiveIconResource(R.mipmap.app_ic_bar_mall_g))
                .addItem(new BottomNavigationItem(R.mipmap.app_ic_bar_car, "车服务").setInActiveColor("#000000").setActiveColor("#00c9a7").setInactiveIconResource(R.mipmap.app_ic_bar_car_g))
                .addItem(new BottomNavigationItem(R.mipmap.app_ic_bar_fun, "好玩").setInActiveColor("#000000").setActiveColor("#00c9a7").setInactiveIconResource(R.mipmap.app_ic_bar_fun_g))
                .addItem(new BottomNavigationItem(R.mipmap.app_ic_bar_me, "我的").setInActiveColor("#000000").setActiveColor("#00c9a7").setInactiveIconResource(R.mipmap.app_ic_bar_me_g))
                .initialise();
        bottomBar.setTabSelectedListener(this);
    }

    /**
     * Stops a second guide within this activity instance, since focus is regained each time
     * another window closes; the stored guide flag stops it on later launches.
     */
    private boolean isFirst=true;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs here rather than in onInitView because the guides read laid-out positions (the
        // bar's bottom and height, and a view inside page 0's fragment), which are only set once
        // the window is shown.
        if(isFirst&&!SPUtils.getInstance("guide").getBoolean("isGuided")) {
            isFirst = false;
            // The flag is written before the guide is built, so the tutorial counts as seen even
            // if it is skipped or left unfinished.
            SPUtils.getInstance("guide").put("isGuided", true);
            setGuide();
        }
    }

    /**
     * Kept in a field so the skip button in every guider can dismiss the whole chain.
     */
    private AGuider aGuider;
    private void setGuide(){
        // The four guiders run in the order added, and each one's stop listener moves the pager to
        // the page the next guider describes.
        aGuider = new AGuider.Builder()
                .addGuider(setGuider0())
                .addGuider(setGuider1())
                .addGuider(setGuider2())
                .addGuider(setGuider3())
                .show();
    }

    //跳过引导功能层
    private Guide setSkipGuide(){
        // A fresh skip view is built on each call, because each guider adds its own copy.
        ViewGroup hintView = (ViewGroup) View.inflate(this, R.layout.app_view_guide_skip, null);
        TextView hintSkip= hintView.findViewById(R.id.app_guide_skip);
        hintSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the whole chain, not just the current guider, and returns to the first
                // page whatever page the guide had reached.
                aGuider.dismiss();
                viewPager.setCurrentItem(0);
            }
        });
        // Places the skip view at 80% of screen width and 85% of screen height, e.g. 864 x 1632 on
        // a 1080 x 1920 screen.
        int x= Utils.getScreenWidth(this)*8/10;
        int y= Utils.getScreenHeight(this)*17/20;
        return   new Guide.Builder()
                .setPoint(x,y)
                .setPosition(Position.center())
                .setView(hintView)
                .build();
    }
    //第一页
    private Guider setGuider0(){
        // Needs page 0's fragment view to exist already; its share view anchors both the circle
        // highlight and the tap animation.
        final View view=((BaseFragment) adapter.getItem(0)).getView().findViewById(R.id.find_deliver_share);
        final FrameAnim anim =new FrameAnim(this);
        // One tenth of screen width is the middle of the first fifth, e.g. 108 on a 1080-wide
        // screen. y sits a tenth of the bar's height above its bottom edge, e.g. 1905 for a bar
        // ending at 1920 that is 150 tall.
        int x= Utils.getScreenWidth(this)/10;
        int y=bottomBar.getBottom()-bottomBar.getHeight()/10;
        return new Guider.Builder()
                .setAnchor(this)
                .addGuide(setSkipGuide())
                .addGuide(new Guide.Builder()
                        .setPoint(view)
                        .setPosition(Position.bottomLeft())
                        .setHighlight(Highlight.circle(Utils.dp2px(this, 100), Utils.dp2px(this, 100)))
                        .setView(getHintView(R.mipmap.app_ic_guide_publish))
                        .build())
                .addGuide(new Guide.Builder()
                        .setPoint(view)
                        .setPosition(Position.center())
                        .setView(anim.setSrc2FrameAnim(resource))
                        .build())
                .addGuide(new Guide.Builder()
                        .setPoint(x, y)
                        .setPosition(Position.bottomLeft())
                        .setHighlight(Highlight.circle(Utils.dp2px(this, 40), Utils.dp2px(this, 40)))
                        .build())
                .addOnGuidertStartListener(new AGuiderListener.OnGuiderStartListener() {
                    @Override
                    public void onStart() {
                        // The frame animation plays only while this guider is shown and is stopped
                        // on the way out, before the pager moves to page 1.
                        anim.start();
                    }
                })
                .addOnGuidertStopListener(new AGuiderListener.OnGuiderStopListener() {
                    @Override
                    public void onStop() {
                        anim.stop();
                        viewPager.setCurrentItem(1);
                    }
                })
                .setMode(1)
                .build();
    }
    /**
     * The tap animation's 23 frames, in play order, fed to FrameAnim for the first guider.
     */
    private int[] resource={R.mipmap.app_tap_animated_0001,
            R.mipmap.app_tap_animated_0002,
            R.mipmap.app_tap_animated_0003,
            R.mipmap.app_tap_animated_0004,
            R.mipmap.app_tap_animated_0005,
            R.mipmap.app_tap_animated_0006,
            R.mipmap.app_tap_animated_0007,
            R.mipmap.app_tap_animated_0008,
            R.mipmap.app_tap_animated_0009,
            R.mipmap.app_tap_animated_0010,
            R.mipmap.app_tap_animated_0011,
            R.mipmap.app_tap_animated_0012,
            R.mipmap.app_tap_animated_0013,
            R.mipmap.app_tap_animated_0014,
            R.mipmap.app_tap_animated_0015,
            R.mipmap.app_tap_animated_0016,
            R.mipmap.app_tap_animated_0017,
            R.mipmap.app_tap_animated_0018,
            R.mipmap.app_tap_animated_0019,
            R.mipmap.app_tap_animated_0020,
            R.mipmap.app_tap_animated_0021,
            R.mipmap.app_tap_animated_0022,
            R.mipmap.app_tap_animated_0023,
    };
    //第二页
    private Guider setGuider1(){
       // x and y put the hint image at the middle of the screen. x1 at 3/10 of width is the middle
       // of the second fifth, e.g. 324 of 1080, and y1 is found as in the first guider.
       int x= Utils.getScreenWidth(this)/2;
       int y=Utils.getScreenHeight(this)/2;

       int x1= Utils.getScreenWidth(this)*3/10;
       int y1=bottomBar.getBottom()-bottomBar.getHeight()/10;
       return new Guider.Builder()
               .setAnchor(this)
               .addGuide(setSkipGuide())
               .addGuide(new Guide.Builder()
                       .setPoint(x,y)
                       .setPosition(Position.center())
                       .setView(getHintView(R.mipmap.app_ic_guide_mall))
                       .build())
               .addGuide(new Guide.Builder()
                       .setPoint( x1, y1)
                       .setPosition(Position.center())
                       .setHighlight(Highlight.circle(Utils.dp2px(this, 40), Utils.dp2px(this, 40)))
                       .build())
               .addOnGuidertStopListener(new AGuiderListener.OnGuiderStopListener() {
                   @Override
                   public void onStop() {
                       // Stopping this guider shows page 2 for the next one.
                       viewPager.setCurrentItem(2);
                   }
               })
               .setMode(1)
               .build();

    }
    //第三页
    private Guider setGuider2(){
        // Same layout as the second guider, with the circle moved to 5/10 of width, the middle
        // fifth, e.g. 540 of 1080.
        int x= Utils.getScreenWidth(this)/2;
        int y=Utils.getScreenHeight(this)/2;
        int x1= Utils.getScreenWidth(this)*5/10;
        int y1=bottomBar.getBottom()-bottomBar.getHeight()/10;
        return new Guider.Builder()
                .setAnchor(this)
                .addGuide(setSkipGuide())
                .addGuide(new Guide.Builder()
                        .setPoint(x,y)
                        .setPosition(Position.center())
                        .setView(getHintView(R.mipmap.app_ic_guide_car))
                        .build())
                .addGuide(new Guide.Builder()
                        .setPoint( x1, y1)
                        .setPosition(Position.center())
                        .setHighlight(Highlight.circle(Utils.dp2px(this, 40), Utils.dp2px(this, 40)))
                        .build())
                .addOnGuidertStopListener(new AGuiderListener.OnGuiderStopListener() {
                    @Override
                    public void onStop() {
                        viewPager.setCurrentItem(3);
                    }
                })
                .setMode(1)
                .build();

    }
    //第四页
    private  Guider setGuider3(){
        int x= Utils.getScreenWidth(this)/2;
        int y=Utils.getScreenHeight(this)/2;
        // 7/10 of width, e.g. 756 of 1080, is the middle of the fourth fifth; no guider in the
        // chain covers the fifth tab.
        int x1= Utils.getScreenWidth(this)*7/10;
        int y1=bottomBar.getBottom()-bottomBar.getHeight()/10;
        return new Guider.Builder()
                .setAnchor(this)
                .addGuide(setSkipGuide())
                .addGuide(new Guide.Builder()
                        .setPoint(x,y)
                        .setPosition(Position.center())
                        .setView(getHintView(R.mipmap.app_ic_guide_activity))
                        .build())
                .addGuide(new Guide.Builder()
                        .setPoint( x1, y1)
                        .setPosition(Position.center())
                        .setHighlight(Highlight.circle(Utils.dp2px(this, 40), Utils.dp2px(this, 40)))
                        .build())
                .addOnGuidertStopListener(new AGuiderListener.OnGuiderStopListener() {
                    @Override
                    public void onStop() {
                        // The last guider in the chain returns the pager to page 0.
                        viewPager.setCurrentItem(0);
                    }
                })
                .setMode(1)
                .build();

    }
    //第五页
    private Guider setGuider4(){
        return new Guider.Builder().build();
    }

    private ViewGroup getHintView(int id) {
        // Inflated without a parent; the caller's image id chooses which hint picture the layout
        // shows.
        ViewGroup hintView = (ViewGroup) View.inflate(this, R.layout.app_view_guide_image, null);
        ImageView hintimage= hintView.findViewById(R.id.hintimage);
        hintimage.setImageResource(id);
        return hintView;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the bar in step when the page is changed from code, such as by the guide's stop
        // listeners. Each page index then gets its own Probe call, and an index outside 0 to 4
        // gets none.
        bottomBar.selectTab(position);
        if (position==0){
            Probe.setMainFind(getApplicationContext());
        }else if (position==1){
            Probe.setMainMall(getApplicationContext());
        }
        else if (position==2){
            Probe.setMainCar(getApplicationContext());
        }
        else if (position==3){
            Probe.setMainFun(getApplicationContext());
        }
        else if (position==4){
            Probe.setMainMe(getApplicationContext());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public void onTabSelected(int position) {
       // Tabs and pages share one order, so a tab's position is used directly as the page index.
       viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }
    /*
  点击返回键监听
 */
    @Override
    public void onBackPressed() {

        // Sends the user to the home screen instead of calling super, so this activity is not
        // finished.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }
}
