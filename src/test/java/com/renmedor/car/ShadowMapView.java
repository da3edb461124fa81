// The host's part of AMap's MapView (com.amap.api:3dmap): its GL renderer needs Android native
// libraries a host JVM cannot load. Under Robolectric the view is an empty frame whose map is a
// ShadowAMap: it keeps markers and the camera and calls the app's listeners as the real map does,
// but draws nothing.
package com.renmedor.car;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.autonavi.amap.mapcore.interfaces.IAMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {
    private AMap map;

    @Implementation
    protected void __constructor__(Context context, AttributeSet attrs) {
    }

    @Implementation
    protected AMap getMap() {
        if (map == null) {
            map = ReflectionHelpers.callConstructor(AMap.class, ClassParameter.from(IAMap.class, null));
        }
        return map;
    }

    @Implementation
    protected void onCreate(Bundle state) {
    }

    @Implementation
    protected void onResume() {
    }

    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onDestroy() {
    }

    @Implementation
    protected void onSaveInstanceState(Bundle state) {
    }
}
