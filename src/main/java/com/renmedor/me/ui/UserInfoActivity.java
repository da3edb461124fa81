/*
 * Shows and edits the signed-in user's profile. On creation it fills the nickname from a local
 * cache, queries the server for the full profile, and checks whether the third-party binding rows
 * should be visible. Sex and region are picked in a bottom sheet that showBottomSheet opens or
 * closes, and the chosen values stay in fields until onUpdateUserInfo sends them. Picking an
 * avatar shows it at once, uploads the file, then passes the returned path to the icon update
 * request. Binding QQ, Weibo or WeChat asks the sharing SDK for a uid, then sends a binding
 * request that marks the matching row as bound.
 */
package com.renmedor.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.entity.YwpAddressBean;
import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.baselib.utils.KeyboardUtils;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.AddressPickerView;
import com.renmedor.baselib.widget.CircleImageView;
import com.renmedor.baselib.widget.bottomsheet.BottomSheetLayout;
import com.renmedor.me.R;
import com.renmedor.me.R2;
import com.renmedor.me.entity.location.MeCityEntity;
import com.renmedor.me.entity.location.MeProvinceEntity;
import com.renmedor.me.entity.user.LoginEntity;
import com.renmedor.me.entity.user.UserEntity;
import com.renmedor.me.network.MeCallBack;
import com.renmedor.me.network.api.LocationCodeApi;
import com.renmedor.me.network.api.PartyBindingApi;
import com.renmedor.me.network.api.QueryUserInfoApi;
import com.renmedor.me.network.api.UpLoadFileApi;
import com.renmedor.me.network.api.UpdateIconApi;
import com.renmedor.me.network.api.UpdateUserInfoApi;
import com.renmedor.me.network.api.py.IsOpenOAuthApi;
import com.renmedor.me.widget.SexPickerLayout;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/me/UserInfoActivity")
public class UserInfoActivity extends BaseActivity {
    /**
     * Menu id passed to addTextMenu for the title-bar text button created in onInitView.
     */
    private static final int CONFIRM_BTN = 1;
    @BindView(R2.id.me_userinfo_image)
    CircleImageView mImage;
    @BindView(R2.id.me_userinfo_nickname)
    EditText mNickname;
    @BindView(R2.id.me_userinfo_realname)
    EditText mRealname;
    @BindView(R2.id.me_userinfo_six)
    TextView mSix;
    @BindView(R2.id.me_userinfo_qq)
    TextView mQq;
    @BindView(R2.id.me_userinfo_sina)
    TextView mSina;
    @BindView(R2.id.me_userinfo_wechat)
    TextView mWechat;
    @BindView(R2.id.me_userinfo_addres)
    TextView mAddres;
    @BindView(R2.id.me_userinfo_phone)
    TextView mPhone;
    @BindView(R2.id.me_userinfo_email)
    TextView mEmail;
    @BindView(R2.id.me_userinfo_upupassword)
    LinearLayout mUpPassword;
    @BindView(R2.id.me_userinfo_imagelayout)
    LinearLayout mImagelayout;
    @BindView(R2.id.me_userinfo_qrcode)
    LinearLayout mQrcode;
    @BindView(R2.id.me_userinfo_sixlayout)
    LinearLayout mSixlayout;
    @BindView(R2.id.me_userinfo_addreslayout)
    LinearLayout mAddreslayout;
    @BindView(R2.id.me_userinfo_phonelayout)
    LinearLayout mPhonelayout;
    @BindView(R2.id.me_userinfo_emaillayout)
    LinearLayout mEmaillayout;
    @BindView(R2.id.me_userinfo_qqlayout)
    LinearLayout mQqlayout;
    @BindView(R2.id.me_userinfo_sinalayout)
    LinearLayout mSinalayout;
    @BindView(R2.id.me_userinfo_wechatlayout)
    LinearLayout mWechatlayout;
    @BindView(R2.id.me_userinfo_loginout)
    TextView mOut;
    @BindView(R2.id.me_userinfo_sheetlayout)
    BottomSheetLayout mSheetlayout;

    @BindView(R2.id.me_userinfo_buyaddreslayout)
    LinearLayout mBuylayout;


    /**
     * Sex code sent on save. onQueryUserInfo shows 1 and 2 with their two titles and any other
     * value as unknown. It is set from the query result and then from the sex picker.
     */
    private int mSex;
    /**
     * Province and city ids sent on save. They come first from the query result and then from the
     * region picker's numeric ids.
     */
    private int mProvince, mCity;
    /**
     * Reused between region loads; its province and city lists are replaced each time getLocation
     * succeeds.
     */
    private YwpAddressBean ywpAddressBea;
    /**
     * Both pickers are built on the first click of their row and kept for reuse.
     */
    private AddressPickerView mAddresLayout;
    private SexPickerLayout mSexLayout;
    private TextView mConfim;
    /**
     * mAddre is the text sent as the home address on save.
     */
    private String mAddre, mPhoneNum;


    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.me_activity_user_info;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("个人资料");
        // The title-bar button logs out through BaseApplication and closes this screen.
        mConfim = addTextMenu(CONFIRM_BTN, "退出登陆",
                v -> {
                    BaseApplication.getsInstance().logout(this);
                    this.finish();
                });
        mConfim.setTextColor(getResources().getColor(R.color.me_color_28cc82));
        // mOut and the menu button are shown only when CheckLoginUtil reports a login.
        if (CheckLoginUtil.onCheckLogin()) {
            mOut.setVisibility(View.VISIBLE);
            mConfim.setVisibility(View.VISIBLE);
        } else {
            mOut.setVisibility(View.GONE);
            mConfim.setVisibility(View.GONE);
        }
        // The cached nickname shows until onQueryUserInfo replaces it with the server value.
        mNickname.setText(SPUtils.getInstance().getString("NICKNAME"));
        // Both requests start together and their callbacks update different views.
        onOpenOAuth();
        onQueryUserInfo();
    }

    @Override
    protected void onInitData() {

    }

    /**
     * The result only decides visibility: success hides the phone, WeChat, Weibo and QQ rows, and
     * failure shows them. Until the request ends, those rows keep their layout state.
     */
    public void onOpenOAuth() {
        new IsOpenOAuthApi(this).setBaseCallBack(new MeCallBack() {
            @Override
            protected void onSuccess(Object result) {
                mPhonelayout.setVisibility(View.GONE);
                mWechatlayout.setVisibility(View.GONE);
                mSinalayout.setVisibility(View.GONE);
                mQqlayout.setVisibility(View.GONE);
            }

            @Override
            protected void onFail(String obj) {
                mPhonelayout.setVisibility(View.VISIBLE);
                mWechatlayout.setVisibility(View.VISIBLE);
                mSinalayout.setVisibility(View.VISIBLE);
                mQqlayout.setVisibility(View.VISIBLE);
            }
        }).ToHttp();
    }

    /**
     * 会员信息修改接口
     */
    private void onUpdateUserInfo() {
        // Sends the current text of the views together with mSex, mProvince, mCity and mAddre, so
        // a picker choice is saved only when this runs. The loading state is dismissed in
        // onComplete.
        onShowLoading();
        UpdateUserInfoApi api = new UpdateUserInfoApi(this);
        api.setNickName(onGetTextViewContent(mNickname));
        api.setXm(onGetTextViewContent(mRealname));
        api.setSex(mSex);
        api.setProvince(mProvince);
        api.setCity(mCity);
        api.setJtdz(mAddre);
        // The phone is read from the TextView that onQueryUserInfo filled with the server mobile
        // number.
        api.setPhoneNum(onGetTextViewContent(mPhone));
        api.setBaseCallBack(new MeCallBack() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(Object result) {
                // The nickname and real name are cached locally only on success, and the screen
                // then closes.
                SPUtils.getInstance().put("NICKNAME", onGetTextViewContent(mNickname));
                SPUtils.getInstance().put("REALNAME", onGetTextViewContent(mRealname));
                ToastUtils.showShort("修改成功");
                UserInfoActivity.this.finish();
            }
        }).ToHttp();
    }

    /**
     * 会员信息查询接口
     */
    private void onQueryUserInfo() {
        // Fills every profile view and seeds the fields that onUpdateUserInfo sends. Saving
        // without touching the pickers therefore sends back the values received here.
        onShowLoading();
        QueryUserInfoApi api = new QueryUserInfoApi(this);
        api.setBaseCallBack(new MeCallBack<UserEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(UserEntity result) {
                mPhoneNum = result.getMobile();
                ImageLoader.with(UserInfoActivity.this)
                        .url(result.getIcon())
                        .placeHolder(R.mipmap.ic_def_user)
                        .error(R.mipmap.ic_def_user)
                        .into(mImage);
                mRealname.setText(Verifier.existence(result.getRealname()));
                mNickname.setText(Verifier.existence(result.getNickname()));
                // Example: sex 2 shows the second title and mSex keeps 2; sex 0 shows unknown, but
                // 0 is still kept and sent on save.
                if (result.getSex() == 1) {
                    mSix.setText("先生");
                } else if (result.getSex() == 2) {
                    mSix.setText("女士");
                } else {
                    mSix.setText("未知");
                }
                mSex = result.getSex();
                mProvince = result.getProvince();
                mCity = result.getCity();
                mAddres.setText(Verifier.existence(result.getHomeAddress()));
                // The raw address from the result is kept for saving, not the displayed text.
                mAddre = result.getHomeAddress();
                mPhone.setText(result.getMobile());
                // Each bound label is set only when its union id is non-empty; otherwise the row
                // keeps its layout text.
                if (!TextUtils.isEmpty(result.getQqUnionId()))
                    mQq.setText("已绑定");
                if (!TextUtils.isEmpty(result.getWeiboUnionId()))
                    mSina.setText("已绑定");
                if (!TextUtils.isEmpty(result.getWechatUnionId()))
                    mWechat.setText("已绑定");
            }
        }).ToHttp();
    }
    /**
     * The annotation uses R2 ids, while the comparisons below use R ids.
     */
    @OnClick({R2.id.me_userinfo_qrcode, R2.id.me_userinfo_upupassword, R2.id.me_userinfo_loginout,
            R2.id.me_userinfo_imagelayout, R2.id.me_userinfo_sixlayout, R2.id.me_userinfo_addreslayout
            , R2.id.me_userinfo_phonelayout, R2.id.me_userinfo_emaillayout, R2.id.me_userinfo_wechatlayout
            , R2.id.me_userinfo_sinalayout, R2.id.me_userinfo_qqlayout,R2.id.me_userinfo_buyaddreslayout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.me_userinfo_qrcode) {
            ARouter.getInstance().build("/me/MyQRcodeActivity").navigation();
        } else if (id == R.id.me_userinfo_upupassword) {
            ARouter.getInstance().build("/me/ChangePasswordActivity").navigation();
        } else if (id == R.id.me_userinfo_loginout) {
            // A click on mOut saves the profile through onUpdateUserInfo.
            onUpdateUserInfo();
        } else if (id == R.id.me_userinfo_imagelayout) {
            onClickImage();
        } else if (id == R.id.me_userinfo_sixlayout) {
            // The picker is built once. A choice updates the label and mSex, then calls
            // showBottomSheet, which closes the sheet because it is showing.
            if (mSexLayout == null) {
                mSexLayout = new SexPickerLayout(this);
                mSexLayout.setOnClickSexListenter(new SexPickerLayout.onClickSexListenter() {
                    @Override
                    public void onClickSex(int sex, String sexName) {
                        mSix.setText(sexName);
                        mSex = sex;
                        showBottomSheet(mSexLayout);
                    }
                });
            }
            showBottomSheet(mSexLayout);
        } else if (id == R.id.me_userinfo_addreslayout) {
            // The region picker is built once, but every click runs getLocation, which fetches the
            // list again and then opens the sheet.
            if (mAddresLayout == null) {
                mAddresLayout = new AddressPickerView(this);
                mAddresLayout.setmTitle("地域").setmTabLayout("省", "市");
                mAddresLayout.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {

                    @Override
                    public void onClickCity(String provinceName, String provinceId, String cityName, String cityId) {
                        mAddres.setText(provinceName + "," + cityName);
                        // The ids were built by getLocation from numeric ids, so Integer.valueOf
                        // can parse them. Example: province id "11" and city id "1101" give
                        // mProvince 11 and mCity 1101, and mAddre becomes the two names joined by
                        // a comma.
                        mProvince = Integer.valueOf(provinceId);
                        mCity = Integer.valueOf(cityId);
                        mAddre = provinceName + "," + cityName;
                        // The sheet is showing at this point, so this call closes it.
                        showBottomSheet(mAddresLayout);
                    }

                    // Only a city choice updates the fields; province and district callbacks do
                    // nothing here.
                    @Override
                    public void onClickProvince(String provinceName, String provinceId) {

                    }

                    @Override
                    public void onClickDistrict(String provinceName, String provinceId, String cityName, String cityId, String counName, String countyId) {

                    }
                });
            }
            getLocation(mAddresLayout);
        } else if (id == R.id.me_userinfo_phonelayout) {
            ARouter.getInstance().build("/me/UpdatePhoneActivity").navigation();
        } else if (id == R.id.me_userinfo_emaillayout) {

        } else if (id == R.id.me_userinfo_wechatlayout) {
            // Each platform row starts the same authorization flow with its own SHARE_MEDIA value.
            authorization(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.me_userinfo_sinalayout) {
            authorization(SHARE_MEDIA.SINA);
        } else if (id == R.id.me_userinfo_qqlayout) {
            authorization(SHARE_MEDIA.QQ);
        } else if (id == R.id.me_userinfo_buyaddreslayout) {
            ARouter.getInstance().build("/me/ShippingAddressActivity").navigation();
        }
    }



    public void onClickImage() {
        // Picks a single image using the Glide loader. The chosen file's original path is shown in
        // the avatar view at once and then uploaded, so the avatar changes on screen before the
        // server confirms it.
        RxGalleryFinal.with(UserInfoActivity.this)
                .image()
                .radio()
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        //图片选择结果回调
                        ImageLoader.with(UserInfoActivity.this).url(imageRadioResultEvent.getResult().getOriginalPath()).into(mImage);
                        onUpFile(imageRadioResultEvent.getResult().getOriginalPath());
                    }
                })
                .openGallery();
    }

    /**
     * Toggles the sheet: if one is showing it is dismissed whatever layout is passed, otherwise
     * the given layout is shown. The pickers rely on this to close the sheet after a choice. The
     * soft keyboard is hidden first in both cases.
     */
    private void showBottomSheet(View layout) {
        KeyboardUtils.hideSoftInput(this);
        if (mSheetlayout.isSheetShowing()) {
            mSheetlayout.dismissSheet();
        } else {
            mSheetlayout.invalidate();
            mSheetlayout.showWithSheetView(layout);
        }
    }

    /**
     * First step of the avatar change: the upload's String result is passed as the path to
     * onUpdateIcon, which sends a second request.
     */
    public void onUpFile(String originalPath) {
        onShowLoading();
        UpLoadFileApi apiManager = new UpLoadFileApi(this);
        apiManager.setFile(originalPath);
        apiManager.setBaseCallBack(new MeCallBack<String>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(String result) {
                onUpdateIcon(result);
            }
        }).ToHttp();
    }

    /**
     * 会员头像修改
     *
     * @param path 图片路径
     */
    private void onUpdateIcon(String path) {
        onShowLoading();
        UpdateIconApi api = new UpdateIconApi(this);
        api.setPath(path);
        api.setBaseCallBack(new MeCallBack() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(Object result) {
                // The uploaded path is stored under ICONURL only after the icon update succeeds.
                SPUtils.getInstance().put("ICONURL", path);
                ToastUtils.showShort("修改成功");
            }
        }).ToHttp();
    }
    /**
     * Converts the server's province list into the flat lists the picker takes, then opens the
     * picker in the sheet.
     */
    public void getLocation(AddressPickerView addressPickerView){
        onShowLoading();
        LocationCodeApi api = new LocationCodeApi(this);
        api.setBaseCallBack(new MeCallBack<List<MeProvinceEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(List<MeProvinceEntity> result) {
                if(ywpAddressBea==null){
                  ywpAddressBea=new YwpAddressBean();
                }
                List<YwpAddressBean.AddressItemBean> provinceBeen=new ArrayList<>();
                List<YwpAddressBean.AddressItemBean> cityBeen=new ArrayList<>();
                for(MeProvinceEntity location:result){
                    YwpAddressBean.AddressItemBean address=new YwpAddressBean.AddressItemBean();
                    address.setN(location.getProvinceName());
                    address.setI(location.getProvinceId()+"");
                    address.setP(location.getProvinceId()+"");
                    provinceBeen.add(address);
                    for(MeCityEntity city:location.getCityList()){
                        YwpAddressBean.AddressItemBean cityAddress=new YwpAddressBean.AddressItemBean();
                        cityAddress.setN(city.getCityName());
                        cityAddress.setI(city.getCityId()+"");
                        cityAddress.setP(city.getProvinceId()+"");
                        cityBeen.add(cityAddress);

                    }
                }
                ywpAddressBea.setProvince(provinceBeen);
                ywpAddressBea.setCity(cityBeen);
                // The data is set before the sheet opens, so the picker shows the fresh list.
                addressPickerView.initData(ywpAddressBea);
                showBottomSheet(addressPickerView);
            }
        }).ToHttp();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the sharing SDK so the callbacks in authorization run after the
        // third-party app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 第三方一键登录绑定接口
     *
     * @param uid   用户openId
     * @param media 第三方
     */
    private void onAuthBind(String uid, SHARE_MEDIA media) {
        // Binds the platform uid to the account. On success the returned user and account ids are
        // stored through ConfigUtil, and the WeChat union id is cached whichever platform was
        // bound.
        onShowLoading();
        PartyBindingApi api = new PartyBindingApi(this);
        api.setId(uid);
        api.setShare_media(media);
        api.setBaseCallBack(new MeCallBack<LoginEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(LoginEntity result) {
                ConfigUtil.putUserId(result.getUserId());
                ConfigUtil.putTdcUserId(result.getUserIdTdc());
                ConfigUtil.putTdcAccountidId(result.getAccountIdTdc());
                SPUtils.getInstance().put("WECHAT_UID", result.getWechatUnionId());
                // Only the row of the platform just bound is marked as bound.
                if (media == SHARE_MEDIA.QQ) {
                    mQq.setText("已绑定");
                }
                if (media == SHARE_MEDIA.WEIXIN) {
                    mWechat.setText("已绑定");
                }
                if (media == SHARE_MEDIA.SINA) {
                    mSina.setText("已绑定");
                }

            }
        }).ToHttp();
    }


    private void authorization(SHARE_MEDIA shareMedia) {

        // Requests the user's info from the platform. The loading state shown in onStart is
        // dismissed in each of onComplete, onError and onCancel.
        UMShareAPI.get(this).getPlatformInfo(this, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                onShowLoading();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Authorization is deleted right after the info arrives, so each bind asks the
                // platform again. The uid from the returned map goes to onAuthBind.
                UMShareAPI.get(UserInfoActivity.this).deleteOauth(UserInfoActivity.this, share_media, null);
                onDismissLoading();
                String uid = map.get("uid");
                onAuthBind(uid, share_media);


            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                onDismissLoading();
                // A toast appears only when the error message contains the not-installed text and
                // the platform is QQ or Weibo. Other errors, and any WeChat error, only dismiss
                // the loading state.
                if (throwable.getMessage() != null && throwable.getMessage().contains("没有安装应用")) {
                    if (share_media == SHARE_MEDIA.QQ) {
                        ToastUtils.showShort("请安装最新版本的QQ");
                    }
                    if (share_media == SHARE_MEDIA.SINA) {
                        ToastUtils.showShort("请安装最新版的新浪微博");
                    }
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                onDismissLoading();

            }
        });

    }
}
