// Stand-in for banner 1.4.x (com.youth.banner), not served by the registry: only the members this
// app calls.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position: index of the clicked image in the list given to setImages / update. */
    void OnBannerClick(int position);
}
