/*
 * Groups the callbacks a guide overlay uses: start and stop notices, with or without the Guide
 * passed, and a hook that fills a guide page's views through a view holder.
 */
package com.renmedor.newterritory.widget.guide;

public interface AGuiderListener {

    public interface OnAGuiderStartListener{
        void onStart();
    }

    public interface OnAGuiderStopListener{
        void onStop();
    }

    public interface OnConvertListener {
        /**
         * 转换引导页元素
         *
         * @param holder      viewHolder
         * @param guiderView  引导页
         */
        void convert(BaseViewHolder holder,GuiderView guiderView);
    }

    /**
     * Unlike the argumentless pairs, this one reports which Guide started or stopped.
     */
    public interface OnGuideListener{
        void onStart(Guide guide);

        void onStop(Guide guide);
    }

    public interface OnGuiderStartListener{
        void onStart();
    }

    public interface OnGuiderStopListener{
        void onStop();
    }

}
