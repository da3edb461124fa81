/*
 * Keeps a snapshot of the points and, whenever they are replaced or the camera settles, posts one
 * job to the main thread that groups the snapshot at the current scale and replaces every marker
 * drawn before. The constructor takes over the map's camera-change and marker-click listeners, so
 * a listener set earlier on that AMap is replaced. Each marker carries its Cluster as its object,
 * which is how a tap finds its items.
 */
package com.renmedor.car.util.map.clustermarker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.renmedor.car.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 点聚合：把彼此相距不到 clusterSize 像素（按当前比例尺折成米）的点合成一个标记，标记上写点数。
 * 相机每次停下后重新聚合并通知 {@link RenmeDorMapChageListenter}；点击聚合标记交给
 * {@link ClusterClickListener#onClick(Marker, List)}，点击其他标记交给 {@link ClusterClickListener#onClick(Marker)}。
 * 可在任何线程创建和更新，标记总在主线程绘制。
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    /**
     * 相机停下（拖动、缩放、移动结束）时回调
     */
    public interface RenmeDorMapChageListenter {
        void onMapChangeLister(CameraPosition cameraPosition);
    }

    /**
     * One group: center is the position of the item that opened it and never moves as more items
     * join.
     */
    private static class Cluster {
        final LatLng center;
        final List<ClusterItem> items = new ArrayList<>();

        Cluster(LatLng center) {
            this.center = center;
        }
    }

    private final AMap mAMap;
    private final Context mContext;
    private final int mClusterSize;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> mMarkers = new ArrayList<>();
    /**
     * Never changed in place, only swapped for a new copy under the lock, which lets
     * calculateClusters iterate its snapshot outside the lock.
     */
    private List<ClusterItem> mClusterItems;
    private ClusterRender mClusterRender;
    private ClusterClickListener mClusterClickListener;
    private RenmeDorMapChageListenter mMapChangeListener;
    private boolean mDestroyed;

    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        mAMap = amap;
        mContext = context;
        mClusterSize = clusterSize;
        mClusterItems = new ArrayList<>(clusterItems);
        amap.setOnCameraChangeListener(this);
        amap.setOnMarkerClickListener(this);
        // Clusters once right away, so markers appear before the first camera move.
        assignClusters();
    }

    public void setClusterRenderer(ClusterRender render) {
        mClusterRender = render;
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        mClusterClickListener = listener;
    }

    public void setMapChangeListener(RenmeDorMapChageListenter listener) {
        mMapChangeListener = listener;
    }

    /**
     * 换成这些点（复制一份），重新聚合
     */
    public void setmClusterItems(List<ClusterItem> clusterItems) {
        synchronized (this) {
            mClusterItems = new ArrayList<>(clusterItems);
        }
        assignClusters();
    }

    public void onDestroy() {
        mDestroyed = true;
        // Drops queued clustering jobs; a job posted later still checks mDestroyed before drawing.
        mMainHandler.removeCallbacksAndMessages(null);
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        assignClusters();
        // Runs before the new markers appear, because assignClusters only posts the work.
        if (mMapChangeListener != null) {
            mMapChangeListener.onMapChangeLister(cameraPosition);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (mClusterClickListener == null) {
            // Returns true even without a listener, so the map's own default handling of a marker
            // tap never runs.
            return true;
        }
        Object object = marker.getObject();
        // Any other marker on the same map carries no Cluster and lands in the single-argument
        // onClick.
        if (object instanceof Cluster) {
            mClusterClickListener.onClick(marker, ((Cluster) object).items);
        } else {
            mClusterClickListener.onClick(marker);
        }
        return true;
    }

    private void assignClusters() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked at run time because the job may have been queued before onDestroy.
                if (!mDestroyed) {
                    drawClusters(calculateClusters());
                }
            }
        });
    }

    private List<Cluster> calculateClusters() {
        List<ClusterItem> items;
        synchronized (this) {
            items = mClusterItems;
        }
        // Metres per pixel times the pixel size gives the merge distance in metres: at 2 m/px and
        // clusterSize 100, points closer than 200 m merge.
        float distance = mAMap.getScalePerPixel() * mClusterSize;
        List<Cluster> clusters = new ArrayList<>();
        // Greedy and order dependent: each item joins the first cluster whose center is in range.
        // With B 150 m from A and C 150 m beyond B, B joins A's cluster, but C, 300 m from A,
        // opens its own even though it is 150 m from B.
        for (ClusterItem item : items) {
            Cluster near = null;
            for (Cluster cluster : clusters) {
                if (AMapUtils.calculateLineDistance(item.getPosition(), cluster.center) < distance) {
                    near = cluster;
                    break;
                }
            }
            if (near == null) {
                near = new Cluster(item.getPosition());
                clusters.add(near);
            }
            near.items.add(item);
        }
        return clusters;
    }

    private void drawClusters(List<Cluster> clusters) {
        // Every redraw removes all old markers and adds fresh ones, even when the grouping did not
        // change; an empty item list leaves the map with none.
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
        for (Cluster cluster : clusters) {
            // One marker per cluster, single points included; the title holds the item count as
            // text.
            Marker marker = mAMap.addMarker(new MarkerOptions()
                    .position(cluster.center)
                    .anchor(0.5f, 0.5f)
                    .title(String.valueOf(cluster.items.size()))
                    .icon(BitmapDescriptorFactory.fromBitmap(getBitmap(cluster.items.size()))));
            marker.setObject(cluster);
            mMarkers.add(marker);
        }
    }

    /**
     * 图标：渲染器给的图（没有渲染器时一个圆），多于一个点时在中间写上点数
     */
    private Bitmap getBitmap(int num) {
        Drawable drawable = mClusterRender != null ? mClusterRender.getDrawAble(num) : null;
        // Falls back to clusterSize pixels when there is no drawable or it reports no intrinsic
        // size.
        int size = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : mClusterSize;
        int height = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : mClusterSize;
        // Math.max keeps both sides at least 1, since createBitmap throws on a zero or negative
        // size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(size, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (drawable != null) {
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(canvas);
        } else {
            paint.setColor(mContext.getResources().getColor(R.color.car_color_28cc82));
            canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f, paint);
        }
        if (num > 1) {
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            // Digits are a third of the icon height: a 90 px icon gets 30 px text.
            paint.setTextSize(bitmap.getHeight() / 3f);
            // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline
            // until the digits sit vertically centred.
            canvas.drawText(String.valueOf(num), bitmap.getWidth() / 2f, bitmap.getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        }
        return bitmap;
    }
}
