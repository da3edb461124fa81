/*
 * Connects RankingActivity's annotated view fields to the views in its layout and routes clicks on
 * the subsidies view to onViewClicked. The constructor looks up each view by id and assigns it
 * straight into the activity's fields, so the activity's content layout must already be set when
 * binding happens. unbind later nulls those same fields and detaches the click listener. The
 * binding holds the activity until unbind, and unbind may succeed only once.
 */
package com.renmedor.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmedor.baselib.widget.CircleImageView;
import com.renmedor.baselib.widget.MaterialTabLayout;
import com.renmedor.me.R;

public class RankingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here means the bindings were already released.
   */
  private RankingActivity target;

  /**
   * Kept only so unbind can remove the click listener, which captures the activity.
   */
  private View subsidiesView;

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target) {
    // Binding to an activity searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or its view is not of the stated
    // class, and the quoted text names the field in that error. A layout change that drops one of
    // these ids therefore breaks binding.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.me_ranking_tablayout, "field 'mTablayout'", MaterialTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.me_ranking_viewpager, "field 'mViewpager'", ViewPager.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.me_ranking_userimage, "field 'mImage'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.me_ranking_name, "field 'mName'", TextView.class);
    target.mYesterdayNumber = Utils.findRequiredViewAsType(source, R.id.me_ranking_yesterday_number, "field 'mYesterdayNumber'", TextView.class);
    target.mMileageNumber = Utils.findRequiredViewAsType(source, R.id.me_ranking_mileage_number, "field 'mMileageNumber'", TextView.class);
    target.mSubsidiesNumber = Utils.findRequiredViewAsType(source, R.id.me_ranking_subsidies_number, "field 'mSubsidiesNumber'", TextView.class);
    target.mTotalmileageNumber = Utils.findRequiredViewAsType(source, R.id.me_ranking_totalmileage_number, "field 'mTotalmileageNumber'", TextView.class);
    target.mTotalsubsidiesNumber = Utils.findRequiredViewAsType(source, R.id.me_ranking_totalsubsidies_number, "field 'mTotalsubsidiesNumber'", TextView.class);
    target.mMileageOne = Utils.findRequiredViewAsType(source, R.id.me_ranking_mileage_one, "field 'mMileageOne'", TextView.class);
    target.mMileageTwo = Utils.findRequiredViewAsType(source, R.id.me_ranking_mileage_two, "field 'mMileageTwo'", TextView.class);
    target.mMileageThree = Utils.findRequiredViewAsType(source, R.id.me_ranking_mileage_three, "field 'mMileageThree'", TextView.class);
    target.mMileageFour = Utils.findRequiredViewAsType(source, R.id.me_ranking_mileage_four, "field 'mMileageFour'", TextView.class);
    target.mMileageOnehint = Utils.findRequiredViewAsType(source, R.id.me_ranking_mileage_onehint, "field 'mMileageOnehint'", TextView.class);
    target.mMileageTwohint = Utils.findRequiredViewAsType(source, R.id.me_ranking_mileage_twohint, "field 'mMileageTwohint'", TextView.class);
    target.mMileageThreehint = Utils.findRequiredViewAsType(source, R.id.me_ranking_mileage_threehint, "field 'mMileageThreehint'", TextView.class);
    target.mMileageFourhint = Utils.findRequiredViewAsType(source, R.id.me_ranking_mileage_fourhint, "field 'mMileageFourhint'", TextView.class);
    target.mMileagefourlayout = Utils.findRequiredViewAsType(source, R.id.me_ranking_mileage_fourlayout, "field 'mMileagefourlayout'", LinearLayout.class);
    target.mMileagetwolayout = Utils.findRequiredViewAsType(source, R.id.me_ranking_mileage_twolayout, "field 'mMileagetwolayout'", LinearLayout.class);
    target.mPro = Utils.findRequiredViewAsType(source, R.id.me_ranking_mileage_pro, "field 'mPro'", ProgressBar.class);
    target.mOneimage = Utils.findRequiredViewAsType(source, R.id.me_ranking_totalsubsidies_oneimage, "field 'mOneimage'", CircleImageView.class);
    target.mOnename = Utils.findRequiredViewAsType(source, R.id.me_ranking_totalsubsidies_onename, "field 'mOnename'", TextView.class);
    target.mOnem = Utils.findRequiredViewAsType(source, R.id.me_ranking_totalsubsidies_onem, "field 'mOnem'", TextView.class);
    target.mTwoimage = Utils.findRequiredViewAsType(source, R.id.me_ranking_totalsubsidies_twoimage, "field 'mTwoimage'", CircleImageView.class);
    target.mTwoname = Utils.findRequiredViewAsType(source, R.id.me_ranking_totalsubsidies_twoname, "field 'mTwoname'", TextView.class);
    target.mTwom = Utils.findRequiredViewAsType(source, R.id.me_ranking_totalsubsidies_twom, "field 'mTwom'", TextView.class);
    target.mThreeimage = Utils.findRequiredViewAsType(source, R.id.me_ranking_totalsubsidies_threeimage, "field 'mThreeimage'", CircleImageView.class);
    target.mThreename = Utils.findRequiredViewAsType(source, R.id.me_ranking_totalsubsidies_threename, "field 'mThreename'", TextView.class);
    target.mThreem = Utils.findRequiredViewAsType(source, R.id.me_ranking_totalsubsidies_threem, "field 'mThreem'", TextView.class);
    // The subsidies view is looked up only for its click and is not stored on the activity. The
    // quoted text names the method for the error message.
    view = Utils.findRequiredView(source, R.id.me_ranking_subsidies, "method 'onViewClicked'");
    subsidiesView = view;
    // The debouncing listener drops further clicks until the current one is handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target first, so a second unbind call hits the exception instead of
    // touching the fields again.
    RankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after teardown.
    target.mTablayout = null;
    target.mViewpager = null;
    target.mImage = null;
    target.mName = null;
    target.mYesterdayNumber = null;
    target.mMileageNumber = null;
    target.mSubsidiesNumber = null;
    target.mTotalmileageNumber = null;
    target.mTotalsubsidiesNumber = null;
    target.mMileageOne = null;
    target.mMileageTwo = null;
    target.mMileageThree = null;
    target.mMileageFour = null;
    target.mMileageOnehint = null;
    target.mMileageTwohint = null;
    target.mMileageThreehint = null;
    target.mMileageFourhint = null;
    target.mMileagefourlayout = null;
    target.mMileagetwolayout = null;
    target.mPro = null;
    target.mOneimage = null;
    target.mOnename = null;
    target.mOnem = null;
    target.mTwoimage = null;
    target.mTwoname = null;
    target.mTwom = null;
    target.mThreeimage = null;
    target.mThreename = null;
    target.mThreem = null;

    // Removing the listener breaks the reference to the activity that the view holds through it.
    subsidiesView.setOnClickListener(null);
    subsidiesView = null;
  }
}
