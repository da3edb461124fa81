/*
 * Called once per marker drawn; a null result falls back to a plain circle.
 */
package com.renmedor.car.util.map.clustermarker;

import android.graphics.drawable.Drawable;

/**
 * 按聚合点包含的个数给出它的图标。
 */
public interface ClusterRender {
    Drawable getDrawAble(int clusterNum);
}
