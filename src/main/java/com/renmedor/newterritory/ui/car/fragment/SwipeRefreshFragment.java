/*
 * Base for the paged list fragments. It builds a footer with a text button and a progress bar,
 * switches between the two, and passes the end of a load on to the activity's RefreshCallback. The
 * footer helpers do nothing before createFooterView has run.
 */
package com.renmedor.newterritory.ui.car.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.ui.car.listener.RefreshCallback;
import com.renmedor.newterritory.ui.car.listener.RefreshTarget;
import com.renmedor.newterritory.ui.common.base.BaseFragment;

public abstract class SwipeRefreshFragment extends BaseFragment implements RefreshTarget {

    private TextView footerTextView;
    private ProgressBar footerProgressBar;
    /**
     * Set by the activity just before it asks this fragment to refresh. It is null until then, and
     * in that case stopRefreshing does nothing.
     */
    public RefreshCallback activityCallback;

    public void setActivityCallback(RefreshCallback callback) {
        this.activityCallback = callback;
    }

    public void stopRefreshing() {
        if (activityCallback != null) {
            activityCallback.initScreenMetrics();
        }
    }

    public View createFooterView() {
        View footerView = View.inflate(getActivity(), R.layout.view_drivendistance_bottom, null);
        footerTextView = (TextView) footerView.findViewById(R.id.drivendistance_bottom_tv);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.drivendistance_bottom_pro);
        return footerView;
    }

    public void setFooterClickListener(View.OnClickListener listener) {
        if (footerTextView != null) {
            footerTextView.setOnClickListener(listener);
        }
    }

    public void showFooterLoading(boolean loading) {
        // Only the progress bar is null-checked; createFooterView assigns it together with the
        // text view. The loading state shows the bar in place of the text, and the idle state
        // shows the text.
        if (loading && footerProgressBar != null) {
            footerTextView.setVisibility(View.GONE);
            footerProgressBar.setVisibility(View.VISIBLE);
        } else if (!loading && footerProgressBar != null) {
            footerTextView.setVisibility(View.VISIBLE);
            footerProgressBar.setVisibility(View.GONE);
        }
    }

    public void setFooterText(String title) {
        if (footerTextView != null) {
            footerTextView.setText(title);
        }
    }

}
