/*
 * Collects a buyer's personal details, identity-card and residence-permit photos and agreement
 * consents for a car product, then creates the order on the server and opens the signing screen
 * with the result. onInitData reads the order fields from intent extras. onInitView wires the
 * image slots, the SMS-code button, the gender radio group and the styled consent texts, and
 * starts the agreement query. Each photo goes from gallery pick to Luban compression to upload,
 * and the returned URL is kept in its ImageSelecatLayout, where onCreateOrder reads it later.
 * Submission runs its checks in a fixed order and stops at the first failure with a toast.
 */
package com.renmedor.mall.ui.e100;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseWebViewActivity;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.entity.car.MallCarAgreementEntity;
import com.renmedor.mall.entity.order.MallCarOrderEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.SendSMSCodeApi;
import com.renmedor.mall.network.api.UpLoadFileApi;
import com.renmedor.mall.network.api.ecar.CreateCarOrderApi;
import com.renmedor.mall.network.api.ecar.QueryCarAgreementApi;
import com.renmedor.mall.widget.ImageSelecatLayout;
import com.renmedor.mall.widget.SendVerifyButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = "/mall/ReservationActivity")
public class ReservationActivity extends BaseActivity {

    @BindView(R2.id.mall_reservations_submit)
    TextView mSubmit;
    @BindView(R2.id.mall_reservation_name)
    EditText mName;
    @BindView(R2.id.mall_reservation_man)
    RadioButton mMan;
    @BindView(R2.id.mall_reservation_idcard)
    EditText mIdcard;
    @BindView(R2.id.mall_reservation_idcard_one)
    ImageSelecatLayout mIdCardOne;
    @BindView(R2.id.mall_reservation_idcard_two)
    ImageSelecatLayout mIdcardTwo;
    @BindView(R2.id.mall_reservation_residence_one)
    ImageSelecatLayout mResidenceOne;
    @BindView(R2.id.mall_reservation_residence_two)
    ImageSelecatLayout mResidenceTwo;
    @BindView(R2.id.mall_reservation_invitecode)
    EditText mInvitecode;
    @BindView(R2.id.mall_reservation_phone)
    EditText mPhone;
    @BindView(R2.id.mall_reservation_verifycode)
    EditText mVerifycode;
    @BindView(R2.id.mall_reservation_sendcode)
    SendVerifyButton mSendcode;
    @BindView(R2.id.mall_reservation_agreement)
    CheckBox mAgreement;
    @BindView(R2.id.mall_reservation_six)
    RadioGroup mSix;
    @BindView(R2.id.mall_reservation_privacy)
    CheckBox mPrivacy;
    @BindView(R2.id.mall_reservation_authorization)
    CheckBox mAuthorization;
    @BindView(R2.id.mall_reservation_namehint)
    TextView mNamehint;
    @BindView(R2.id.mall_reservation_idcardhint)
    TextView mIdcardhint;
    @BindView(R2.id.mall_reservation_idcard_onehint)
    TextView mIdcardOnehint;
    @BindView(R2.id.mall_reservation_idcard_twohint)
    TextView mIdcardTwohint;
    @BindView(R2.id.mall_reservation_phonehint)
    TextView mPhonehint;
    @BindView(R2.id.mall_reservation_verifycodehint)
    TextView mVerifycodehint;
    @BindView(R2.id.mall_reservation_disc)
    CheckBox mDisc;
    @BindView(R2.id.mall_reservation_promocode)
    EditText mPromoCode;
    /**
     * Gender code sent with the order, 1 or 2. The radio group sets it, but onCreateOrder
     * overwrites it from the identity-card number before sending.
     */
    int sex;
    /**
     * These ids come from int extras in onInitData, default to 0 when an extra is absent, and are
     * passed unchanged to CreateCarOrderApi.
     */
    int productItemId;
    int mProductId;
    int provinceId;
    int cityId;
    int storeId;
    int payType;
    int insurSuiteId;
    int indemnifySuiteId;
    int instalmentId;
    /**
     * Taken from the "map" extra and sent as the order's data as is.
     */
    HashMap<String, String> mSelectMap;
    /**
     * Coupon ids from the intent, passed to setCouponCode.
     */
    ArrayList<Integer> mCouponsList;
    int insurCompanyId;
    /**
     * Used only when navigating to the signing screen.
     */
    boolean isActivity;


    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_reservation;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("立即预定");

        // Each of the four image slots hands itself to onClickImage, so the picked, compressed and
        // uploaded image lands back in the slot that was tapped.
        mIdCardOne.setHint("请上传身份证正面照片", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage(mIdCardOne);
            }
        });

        mIdcardTwo.setHint("请上传身份证反面照片", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage(mIdcardTwo);
            }
        });

        mResidenceOne.setHint("请上传居住证正面照片", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage(mResidenceOne);
            }
        });

        mResidenceTwo.setHint("请上传居住证反面照片", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage(mResidenceTwo);
            }
        });
        // The button reads the number from mPhone and hands it to onSendCode.
        mSendcode.setPhone(mPhone);
        mSendcode.setListenter(new SendVerifyButton.onClickBtnListenter() {
            @Override
            public void onClick(String phone) {
                onSendCode(phone);
            }
        });
        mSix.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The man button maps to 1 and the other button to 2. Any other id leaves sex
                // unchanged.
                if (checkedId == R.id.mall_reservation_man) {
                    sex = 1;
                } else if (checkedId == R.id.mall_reservation_ms) {
                    sex = 2;
                }
            }
        });
        // Checking this button fires the group listener above, so sex starts at 1.
        mMan.setChecked(true);
        // The query is asynchronous and sends whatever mProductId holds at this moment, which is 0
        // until onInitData has stored the extra.
        onQueryCarAgreement();

        // The 15-character text has 《 at index 9, so the span 9..15 covers just 《隐私协议》 and only
        // that title opens the web page.
        settext(mPrivacy, "我已阅读并同意遵守《隐私协议》", new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BaseWebViewActivity.onStartWebView(ReservationActivity.this, "隐私协议",
                        "https://mall.example/protocol/privacy.html");
            }
        }, 9, 15);


        // In the 13-character text, span 4..13 covers the bracketed title from 《 at index 4 to the
        // end.
        settext(mAuthorization, "我已阅读《代缴保费授权书》", new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BaseWebViewActivity.onStartWebView(ReservationActivity.this, "代缴保费授权书",
                        "https://mall.example/protocol/accredit.html");

            }
        }, 4, 13);


        // Each label ends in '*', which setTextStyle colours red.
        setTextStyle("姓名*", mNamehint);
        setTextStyle("身份证号*", mIdcardhint);
        setTextStyle("身份证正面*", mIdcardOnehint);
        setTextStyle("身份证反面*", mIdcardTwohint);
        setTextStyle("联系电话*", mPhonehint);
        setTextStyle("验证码*", mVerifycodehint);

    }

    /**
     * Puts a clickable span and a colour span over the same start..end range of the checkbox text.
     */
    private void settext(CheckBox checkBox, String content, ClickableSpan clickableSpan, int start,
                         int end) {
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(content);
        spanStr.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This first setText is replaced by the final one, which carries both spans.
        checkBox.setText(spanStr);
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color
                        .mall_main_font_28cc82)),
                start,
                end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan receives no taps.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());//不可少
        checkBox.setText(spanStr);
    }

    /**
     * Colours from the last '*' to the end. For "姓名*" (length 3, '*' at 2) the span is 2..3, so
     * only the asterisk turns red. content must contain '*', because lastIndexOf returns -1
     * otherwise and setSpan rejects a negative start.
     */
    private void setTextStyle(String content, TextView textView) {
        SpannableStringBuilder spanStr = new SpannableStringBuilder(content);
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mall_color_ff0000)),
                content.lastIndexOf("*"), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanStr);
    }

    @Override
    protected void onInitData() {
        // Missing int extras become 0 and isActivity becomes false. mSelectMap and mCouponsList
        // stay null when their extras are absent.
        if (getIntent() != null) {
            Intent intent = getIntent();
            mProductId = intent.getIntExtra("mProductId", 0);
            productItemId = intent.getIntExtra("mProductItemId", 0);
            provinceId = intent.getIntExtra("mProvinceId", 0);
            cityId = intent.getIntExtra("mCityId", 0);
            storeId = intent.getIntExtra("mSotreId", 0);
            payType = intent.getIntExtra("mPayType", 0);
            insurSuiteId = intent.getIntExtra("insurSuiteId", 0);
            indemnifySuiteId = intent.getIntExtra("indemnifySuiteId", 0);
            instalmentId = intent.getIntExtra("instalmentId", 0);
            mSelectMap = (HashMap<String, String>) intent.getSerializableExtra("map");
            mCouponsList = intent.getIntegerArrayListExtra("mCouponsList");
            insurCompanyId = intent.getIntExtra("insurCompanyId", 0);
            isActivity = intent.getBooleanExtra("isActivity", false);
        }

    }

    @OnClick(R2.id.mall_reservations_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mall_reservations_submit) {
            try {
                // Analytics event for the submit tap. A JSONException is only printed, and the
                // order is still created.
                JSONObject obj = new JSONObject();
                obj.put("页面分类", "精品商城信息填写以及结算页面");
                obj.put("触发页面", "提交信息");
                obj.put("触发位置", "填写信息-提交信息");
                obj.put("事件编号", "105");

                Analysis.getInstance().track(getApplicationContext(), "填写信息-提交信息",
                        obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            onCreateOrder();
        }
    }


    /**
     * Opens the gallery in single-pick mode with Glide loading. The picked file's original path
     * goes on to compression for the same layout.
     */
    public void onClickImage(ImageSelecatLayout layout) {
        RxGalleryFinal.with(this)
                .image()
                .radio()
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        onLuBanImage(imageRadioResultEvent.getResult().getOriginalPath(), layout);
                    }
                })
                .openGallery();
    }


    public void onLuBanImage(String path, final ImageSelecatLayout
            layout) {
        // Files below the ignoreBy threshold of 100 are passed through uncompressed. Loading
        // starts in onStart. A compression error dismisses it here, while on success it stays up
        // until the upload's onComplete.
        Luban.with(this).load(new File(path)).ignoreBy(100)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        onShowLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        onUpFile(file.getPath(), layout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onDismissLoading();
                    }
                }).launch();    //启动压缩
    }

    /**
     * On success, shows the local file in the slot and stores the server's returned string as its
     * image URL. onCreateOrder requires that URL for both identity-card slots. On failure, only
     * the hint text changes.
     */
    public void onUpFile(String path, final ImageSelecatLayout layout) {
        UpLoadFileApi api = new UpLoadFileApi(this);
        api.setFile(path);
        api.setBaseCallBack(new MallCallBack<String>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                // Ends the loading shown in onLuBanImage's onStart.
                onDismissLoading();
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                layout.setHint("上传失败，请重新上传。");
            }

            @Override
            protected void onSuccess(String baseDataEntity) {
                ToastUtils.showShort("上传成功");
                layout.setImage(path);
                layout.setmImageUrl(baseDataEntity);
            }
        }).ToHttp();
    }

    /**
     * Rejects an empty number before any request is made. Only success gets its own toast here;
     * failures fall to MallCallBack's handling.
     */
    public void onSendCode(String phone) {

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号码不可为空");
            return;
        }
        SendSMSCodeApi api = new SendSMSCodeApi(this);
        api.setPhone(phone);
        api.setBaseCallBack(new MallCallBack<String>() {
            @Override
            protected void onSuccess(String baseDataEntity) {
                ToastUtils.showShort("发送成功");
            }
        }).ToHttp();

    }

    /**
     * Checks run in this order: required text fields, identity-number format, front and back
     * identity photos, the disc consent if shown, the agreement, then privacy. The first failure
     * shows a toast and returns before any loading appears. Invite code, promo code and residence
     * photos are optional and are sent whatever they hold.
     */
    private void onCreateOrder() {
        final String name = onGetTextViewContent(mName);
        final String idCard = onGetTextViewContent(mIdcard);
        String salesCode = onGetTextViewContent(mInvitecode);
        final String phone = onGetTextViewContent(mPhone);
        final String verifyCode = onGetTextViewContent(mVerifycode);
        String promoCode = onGetTextViewContent(mPromoCode);
        if (onTextViewIsEmpty(mName, mIdcard, mPhone, mVerifycode)) {
            ToastUtils.showShort("必填信息不可为空");
            return;
        }
        // The length and the 17th character (which must be a digit) are checked here.
        if (idCard.length() != 18 || !Character.isDigit(idCard.charAt(16))) {
            ToastUtils.showShort("请输入正确的身份证号码");
            return;
        }

        if (TextUtils.isEmpty(mIdCardOne.getmImageUrl())) {
            ToastUtils.showShort("请上传身份证正面照片");
            return;
        }


        if (TextUtils.isEmpty(mIdcardTwo.getmImageUrl())) {
            ToastUtils.showShort("请上传身份证反面照片");
            return;
        }

        // mDisc is required only once the agreement query has made it visible.
        if (mDisc.getVisibility() == View.VISIBLE && !mDisc.isChecked()) {
            ToastUtils.showShort("请同意必选条款");
            return;
        }
        if (!mAgreement.isChecked()) {
            ToastUtils.showShort("请同意必选条款");
            return;
        }

        if (!mPrivacy.isChecked()) {
            ToastUtils.showShort("请阅读并同意《隐私协议》");
            return;
        }

        // Shown only after every check passes, and dismissed in the order callback's onComplete.
        onShowLoading();

        // Index 16 is the 17th character, which the check above guarantees is a digit, so parseInt
        // cannot throw. Odd gives 1 and even gives 2: '7' gives sex 1, '4' gives sex 2. This
        // replaces the radio-group choice.
        int genderDigit = Integer.parseInt(idCard.substring(16, 17));
        if (genderDigit % 2 == 0) {// 是偶数
            sex = 2;

        } else {// 是奇数
            sex = 1;
        }

        // Combines the intent extras, the entered text and the four image URLs. Residence URLs may
        // be empty.
        CreateCarOrderApi api = new CreateCarOrderApi(this);
        api.setCityId(cityId);
        api.setCode(verifyCode);
        api.setData(mSelectMap);
        api.setIdCard(idCard);
        api.setIndemnifySuiteId(indemnifySuiteId);
        api.setInsurSuiteId(insurSuiteId);
        api.setMobile(phone);
        api.setPayType(payType);
        api.setProductId(mProductId);
        api.setProductItemId(productItemId);
        api.setProvinceId(provinceId);
        api.setRealname(name);
        api.setSalesCode(salesCode);
        api.setSex(sex);
        api.setStoreId(storeId);
        api.setIdCardImgFront(mIdCardOne.getmImageUrl());
        api.setIdCardImgContrary(mIdcardTwo.getmImageUrl());
        api.setResidenceImgFront(mResidenceOne.getmImageUrl());
        api.setResidenceImgContrary(mResidenceTwo.getmImageUrl());
        api.setInstalmentId(instalmentId);
        api.setCouponCode(mCouponsList);
        api.setInsurCompanyId(insurCompanyId);
        api.setOldToNew(promoCode);
        api.setBaseCallBack(new MallCallBack<MallCarOrderEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(MallCarOrderEntity mallCarOrderEntity) {

                // Passes the new order id and the server's amount, together with the entered name,
                // identity number and phone and the stored payType, provinceId and isActivity.
                ARouter.getInstance().build("/mall/SigningActivity")
                        .withInt("orderId", mallCarOrderEntity.getOrderId())
                        .withString("name", name)
                        .withString("idCard", idCard)
                        .withString("phone", phone)
                        .withInt("paytype", payType)
                        .withDouble("price", mallCarOrderEntity.getAmount())
                        .withInt("provinceId", provinceId)
                        .withBoolean("isActivity", isActivity)
                        .navigation();
            }
        }).ToHttp();
    }

    /**
     * Only the first entity is used: its terms become the agreement text and its disc content the
     * mDisc text, and mDisc becomes visible. An empty list leaves both checkboxes as laid out.
     */
    private void onQueryCarAgreement() {
        QueryCarAgreementApi api = new QueryCarAgreementApi(this);
        api.setProductId(mProductId);
        api.setBaseCallBack(new MallCallBack<List<MallCarAgreementEntity>>() {
            @Override
            protected void onSuccess(List<MallCarAgreementEntity> mallCarAgreementEntities) {
                if (mallCarAgreementEntities.size() > 0) {
                    MallCarAgreementEntity entity = mallCarAgreementEntities.get(0);
                    mAgreement.setText(Verifier.existence(entity.getTerms()));
                    mDisc.setText(Verifier.existence(entity.getDiscContent()));
                    mDisc.setVisibility(View.VISIBLE);
                }
            }
        }).ToHttp();
    }

}
