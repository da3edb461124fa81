/*
 * A mileage bar that marks rank thresholds, with a distance label in one row and a rank title in
 * another. setMileage picks one of two scales, resets the bar's max and progress, clears both rows
 * and adds three marks through onAddView. onAddView places each mark by its share of the screen
 * width and colours it by whether the current mileage has reached it. initView caches the three
 * children before any of this runs.
 */
package com.renmedor.me.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmedor.baselib.utils.DisplayUtil;
import com.renmedor.me.R;

/**
 * 里程对比进度条
 */
public class RankMileageProgressBar extends LinearLayout {

    /**
     * Rows for the distance labels and the titles; setMileage empties both before adding new
     * marks.
     */
    private RelativeLayout mMileageLayout;
    private RelativeLayout mTitleLayout;
    private ProgressBar mPro;

    public RankMileageProgressBar(Context context) {
        this(context, null);
    }

    public RankMileageProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankMileageProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.me_view_rank_mileage_progress_bar, this);
        mMileageLayout = (RelativeLayout) findViewById(R.id.me_view_rank_mileage_probar_mileage);
        mTitleLayout = (RelativeLayout) findViewById(R.id.me_view_rank_mileage_probar_title);
        mPro = (ProgressBar) findViewById(R.id.me_view_rank_mileage_probar_pro);
    }

    public void setMileage(int mileage) {
        // There are two scales. At 15000 or more, the bar spans 35000 with marks at 15000, 25000
        // and 35000. Below that, it spans 15000 with marks at 0, 5000 and 15000. For example,
        // 20000 fills 20000/35000 of the bar and colours only the 15000 mark.
        if (mileage >= 15000) {
            mMileageLayout.removeAllViews();
            mTitleLayout.removeAllViews();
            mPro.setMax(35000);
            mPro.setProgress(mileage);
            this.onAddView(35000, 15000, mileage, "初级车手", false);
            this.onAddView(35000, 25000, mileage, "进阶车手", false);
            this.onAddView(35000, 35000, mileage, "专业车手", false);
        } else if (mileage >= 0) {
            mMileageLayout.removeAllViews();
            mTitleLayout.removeAllViews();
            mPro.setMax(15000);
            mPro.setProgress(mileage);
            this.onAddView(15000, 0, mileage, "新人车手", false);
            this.onAddView(15000, 5000, mileage, "练习车手", false);
            this.onAddView(15000, 15000, mileage, "初级车手", false);
        }
    }

    /**
     * 添加一个里程刻度及其称号
     *
     * @param headtitle 进度条满刻度的公里数
     * @param mile      该刻度的公里数
     * @param progress  当前里程
     * @param title     该刻度的称号
     * @param flag      未使用
     */
    public void onAddView(int headtitle, int mile, int progress, String title, boolean flag) {
        // The multiplication comes first, so on a 1080 px screen the 5000 mark on the 15000 scale
        // lands at 1080*5000/15000 = 360 px. Dividing first would give 0 for every mark below the
        // maximum.
        int w = DisplayUtil.getScreenWidth(getContext()) * mile / headtitle;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top mark, where mile equals headtitle, gives w equal to the screen width and would
        // sit off screen, so it is right-aligned instead of offset.
        if (w >= DisplayUtil.getScreenWidth(getContext())) {
            layoutParams.leftMargin = 0;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            layoutParams.leftMargin = w;
        }

        TextView p = new TextView(getContext());
        p.setTextSize(12);
        p.setText(mile + "km");
        p.setLines(1);
        p.setSingleLine(true);
        //=======================称号================================
        TextView m = new TextView(getContext());
        m.setTextSize(12);
        m.setText(title);
        m.setLines(1);
        m.setSingleLine(true);
        //当前超过才染色
        if (progress >= mile) {
            p.setTextColor(getResources().getColor(R.color.color_28cc82));
            m.setTextColor(getResources().getColor(R.color.color_28cc82));

            if (mile >= 5000) {
                p.setCompoundDrawables(getCaring(), null, getNext(), null);
            }

        } else {
            p.setTextColor(getResources().getColor(R.color.me_color_e4e3df));
            m.setTextColor(getResources().getColor(R.color.me_color_e4e3df));
            if (mile >= 5000) {
                p.setCompoundDrawables(getCaringGry(), null, null, null);
            }
        }
        p.setLayoutParams(layoutParams);
        mMileageLayout.addView(p);
        // Both labels share one LayoutParams object, so the title gets the same margin or right
        // alignment as the distance.
        m.setLayoutParams(layoutParams);
        mTitleLayout.addView(m);
    }

    private Drawable getCaring() {
        Drawable nextDrawable = getResources().getDrawable(R.mipmap.me_ranking_caring);
        nextDrawable.setBounds(0, 0, nextDrawable.getMinimumWidth(), nextDrawable.getMinimumHeight());//必须写，否则无法显示小标
        return nextDrawable;
    }

    private Drawable getCaringGry() {
        Drawable nextDrawable = getResources().getDrawable(R.mipmap.me_ranking_caring_gray);
        nextDrawable.setBounds(0, 0, nextDrawable.getMinimumWidth(), nextDrawable.getMinimumHeight());//必须写，否则无法显示小标
        return nextDrawable;
    }

    private Drawable getNext() {
        Drawable nextDrawable = getResources().getDrawable(R.mipmap.me_ranking_next);
        nextDrawable.setBounds(0, 0, nextDrawable.getMinimumWidth(), nextDrawable.getMinimumHeight());//必须写，否则无法显示小标
        return nextDrawable;
    }
}
