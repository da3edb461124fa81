// Stand-in for banner 1.4.x (com.youth.banner), not served by the registry: only the members this
// app calls.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformers for Banner.setBannerAnimation.
 */
public class Transformer {

    /** Plain sliding pages. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
