/*
 * Shows a bottom sheet for reporting an error on a point. The caller sets a title and a list of
 * selectable labels, adds up to two picked image URLs through setImage, and handles back, photo,
 * submit and close through the onNaviErrorListenter callback. The window only holds view state. On
 * submit, onClick gathers the checked labels, the optional free text and the image URLs, and hands
 * them to onCommit together with the id from setId. After a successful submit the caller calls
 * onSuccessful to swap the form for the hint layout, and onClear resets the form and shows it
 * again.
 */
package com.renmedor.car.widget.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.widget.basepopupwindow.BasePopupWindow;
import com.renmedor.car.R;
import com.renmedor.car.adapter.NaviErrorTextAdapter;
import com.renmedor.car.entity.equipment.ErrorTextEntity;

import java.util.ArrayList;
import java.util.List;

public class ErrorCorrectionPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private NaviErrorTextAdapter mAdapter;
    private LinearLayout mContentLayout;
    private LinearLayout mHintLayout;
    private TextView mTitle;
    private ImageView mBack;
    private ImageView mPhoto;
    private RecyclerView mRecyclerView;
    private CheckBox mOther;
    private EditText mOtherText;
    private ImageView mImageOne;
    private ImageView mImageTwo;
    private TextView mNext;
    private TextView mClose;
    private String mUrlOne;
    private String mUrlTwo;
    /**
     * Passed unchanged as the first argument of onCommit; it stays 0 unless setId is called.
     */
    private int id_2;
    /**
     * Receives every button event. When it is null, clicks on back, photo, next and close do
     * nothing, not even the two-image toast.
     */
    public onNaviErrorListenter onNaviErrorListenter;


    public void setId(int id) {
        this.id_2 = id;
    }

    /**
     * Returns this so calls such as setmTitle(...).setData(...) can be chained.
     */
    public ErrorCorrectionPopupWindow setmTitle(String title) {
        this.mTitle.setText(title);
        return this;
    }

    /**
     * The first call creates the adapter and attaches it to the list. Later calls replace its data
     * through setNewData, so the same adapter stays bound. This must run before next is clicked,
     * because onClick reads the adapter's data.
     */
    public ErrorCorrectionPopupWindow setData(List<ErrorTextEntity.LabelsBean> labels) {
        if (mAdapter == null) {
            mAdapter = new NaviErrorTextAdapter(labels);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(labels);
        }
        return this;
    }

    /**
     * Resets the form: it unchecks the other box, empties the text, drops both images and URLs,
     * and shows the content layout in place of the hint layout. Emptying mUrlOne makes the next
     * setImage fill slot one again.
     */
    public void onClear() {
        this.mOther.setChecked(false);
        this.mOtherText.setText("");
        this.mImageOne.setImageResource(0);
        this.mImageTwo.setImageResource(0);
        this.mUrlOne = "";
        this.mUrlTwo = "";
        this.mImageOne.setVisibility(View.GONE);
        this.mImageTwo.setVisibility(View.GONE);
        this.mContentLayout.setVisibility(View.VISIBLE);
        this.mHintLayout.setVisibility(View.GONE);

    }

    public ErrorCorrectionPopupWindow onSuccessful() {
        this.mContentLayout.setVisibility(View.GONE);
        this.mHintLayout.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Fills the first empty image slot. While mUrlOne is empty the URL goes to image one and image
     * two stays hidden; otherwise it goes to image two and replaces any URL already there. For
     * example, setImage("a") then setImage("b") shows both images, and a third call would
     * overwrite "b". The photo button avoids that third call by refusing once mUrlTwo is set.
     */
    public void setImage(String s) {
        if (TextUtils.isEmpty(mUrlOne)) {
            mUrlOne = s;
            mImageOne.setVisibility(View.VISIBLE);
            mImageTwo.setVisibility(View.GONE);
            ImageLoader.with(mContext).url(s).into(mImageOne);
        } else {
            mUrlTwo = s;
            mImageOne.setVisibility(View.VISIBLE);
            mImageTwo.setVisibility(View.VISIBLE);
            ImageLoader.with(mContext).url(s).into(mImageTwo);
        }
    }

    /**
     * Finds each child view in the inflated layout and wires back, photo, next and close to
     * onClick. The list gets a vertical LinearLayoutManager but no adapter until setData runs.
     */
    public ErrorCorrectionPopupWindow(Activity activity) {
        super(activity);
        mContentLayout = (LinearLayout) mPopupView.findViewById(R.id.error_contentlayout);
        mHintLayout = (LinearLayout) mPopupView.findViewById(R.id.error_hintlayout);
        mTitle = (TextView) mPopupView.findViewById(R.id.error_title);
        mBack = (ImageView) mPopupView.findViewById(R.id.error_back);
        mBack.setOnClickListener(this);
        mPhoto = (ImageView) mPopupView.findViewById(R.id.error_photo);
        mPhoto.setOnClickListener(this);
        mRecyclerView = (RecyclerView) mPopupView.findViewById(R.id.error_recyclerview);
        mOther = (CheckBox) mPopupView.findViewById(R.id.error_other);
        mOtherText = (EditText) mPopupView.findViewById(R.id.error_other_text);
        mImageOne = (ImageView) mPopupView.findViewById(R.id.error_imageone);
        mImageTwo = (ImageView) mPopupView.findViewById(R.id.error_imagetwo);
        mNext = (TextView) mPopupView.findViewById(R.id.error_next);
        mClose = (TextView) mPopupView.findViewById(R.id.error_close);
        mNext.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public View getPopupView() {
        // Inflated with a null parent; the constructor looks up its views by the error_ ids in
        // this layout.
        return LayoutInflater.from(mContext).inflate(R.layout.car_view_error_correction, null);
    }

    @Override
    public View getAnimaView() {
        // The root layout is the view that the show and exit animators move.
        return mPopupView.findViewById(R.id.error_rootlayout);
    }

    @Override
    public Animator getShowAnimator() {
        return getDefaultSlideFromBottomAnimationSet();
    }


    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    /**
     * Slides the root layout down 250 px over 400 ms while fading alpha from 1 to 0.4 over 375 ms,
     * with both started together. Returns null below Honeycomb, and an empty set when the root
     * view is not found.
     */
    @Override
    public Animator getExitAnimator() {
        AnimatorSet set = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            set = new AnimatorSet();
            if (getAnimaView() != null) {
                set.playTogether(ObjectAnimator.ofFloat(getAnimaView(), "translationY", new float[]{0.0F, 250.0F}).setDuration(400L), ObjectAnimator.ofFloat(getAnimaView(), "alpha", new float[]{1.0F, 0.4F}).setDuration(375));
            }
        }
        return set;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.error_back) {
            if (onNaviErrorListenter != null) {
                onNaviErrorListenter.onBack();
            }
        } else if (id == R.id.error_photo) {
            if (onNaviErrorListenter != null) {
                // Asks for another photo only while the second slot is empty; once two images are
                // set, a short toast is shown instead.
                if (TextUtils.isEmpty(mUrlTwo)) {
                    onNaviErrorListenter.onPhoto();
                } else {
                    ToastUtils.showShort("最多上传两张图片");
                }
            }
        } else if (id == R.id.error_next) {
            if (onNaviErrorListenter != null) {
                // Free text is sent only when the other checkbox is checked; otherwise an empty
                // string is sent even if text was typed. Trimming turns whitespace-only input into
                // an empty string.
                String s = "";
                if (mOther.isChecked()) {
                    s = mOtherText.getText().toString().trim();
                }
                // Holds 0, 1 or 2 URLs in slot order, skipping empty slots.
                List<String> onLinks = new ArrayList<>();
                if (!TextUtils.isEmpty(mUrlOne)) {
                    onLinks.add(mUrlOne);
                }
                if (!TextUtils.isEmpty(mUrlTwo)) {
                    onLinks.add(mUrlTwo);
                }
                // Collects the ids of labels the adapter marks as checked, in list order.
                List<Integer> labels_id = new ArrayList<>();
                for (ErrorTextEntity.LabelsBean bean : mAdapter.getData()) {
                    if (bean.isCheck()) {
                        labels_id.add(bean.getId());
                    }
                }
                onNaviErrorListenter.onCommit(id_2, s, onLinks, labels_id);
            }
        } else if (id == R.id.error_close) {
            if (onNaviErrorListenter != null) {
                onNaviErrorListenter.onClose();
            }
        }
    }


    /**
     * onCommit receives the id from setId, the trimmed free text or an empty string, the image
     * URLs and the checked label ids.
     */
    public interface onNaviErrorListenter {
        void onBack();

        void onPhoto();

        void onCommit(int id, String content, List<String> images, List<Integer> labels_id);

        void onClose();
    }

    public void setOnNaviErrorListenter(
            ErrorCorrectionPopupWindow.onNaviErrorListenter onNaviErrorListenter) {
        this.onNaviErrorListenter = onNaviErrorListenter;
    }

    @Override
    protected View getClickToDismissView() {
        return null;
    }
}
