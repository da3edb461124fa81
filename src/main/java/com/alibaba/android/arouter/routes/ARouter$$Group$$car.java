/*
 * Adds nine routes under "/car/" to the caller's route map: eight activities and one fragment,
 * each keyed by the prefix plus its simple class name. loadInto writes only into the map it is
 * given, so a second call puts the same keys again and replaces them with equal entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.renmedor.car.CarFragment;
import com.renmedor.car.ui.FunctionActivity;
import com.renmedor.car.ui.equipment.ErrorEquipmentActivity;
import com.renmedor.car.ui.equipment.NearEquipmentActivity;
import com.renmedor.car.ui.equipment.SearchEquipmentActivity;
import com.renmedor.car.ui.map.ParkingChargeMapActivity;
import com.renmedor.car.ui.map.PoiMapActivity;
import com.renmedor.car.ui.movecar.MoveCarHistoryActivity;
import com.renmedor.car.ui.service.MaintainActivity;

import java.util.Map;

public class ARouter$$Group$$car implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // This is the only FRAGMENT entry in the group, and its key and lower-cased path follow
        // the same pattern as the activities: "/car/CarFragment" and "/car/carfragment".
        atlas.put("/car/CarFragment", RouteMeta.build(RouteType.FRAGMENT, CarFragment.class, "/car/carfragment", "car", null, -1, Integer.MIN_VALUE));
        atlas.put("/car/ErrorEquipmentActivity", RouteMeta.build(RouteType.ACTIVITY, ErrorEquipmentActivity.class, "/car/errorequipmentactivity", "car", null, -1, Integer.MIN_VALUE));
        atlas.put("/car/FunctionActivity", RouteMeta.build(RouteType.ACTIVITY, FunctionActivity.class, "/car/functionactivity", "car", null, -1, Integer.MIN_VALUE));
        // The keys are distinct, so the alphabetical order of these puts could change without
        // changing the map's contents.
        atlas.put("/car/MaintainActivity", RouteMeta.build(RouteType.ACTIVITY, MaintainActivity.class, "/car/maintainactivity", "car", null, -1, Integer.MIN_VALUE));
        atlas.put("/car/MoveCarHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, MoveCarHistoryActivity.class, "/car/movecarhistoryactivity", "car", null, -1, Integer.MIN_VALUE));
        atlas.put("/car/NearEquipmentActivity", RouteMeta.build(RouteType.ACTIVITY, NearEquipmentActivity.class, "/car/nearequipmentactivity", "car", null, -1, Integer.MIN_VALUE));
        atlas.put("/car/ParkingChargeMapActivity", RouteMeta.build(RouteType.ACTIVITY, ParkingChargeMapActivity.class, "/car/parkingchargemapactivity", "car", null, -1, Integer.MIN_VALUE));
        atlas.put("/car/PoiMapActivity", RouteMeta.build(RouteType.ACTIVITY, PoiMapActivity.class, "/car/poimapactivity", "car", null, -1, Integer.MIN_VALUE));
        // All nine entries pass null parameters and the same trailing -1 and Integer.MIN_VALUE, so
        // a new route here repeats those three values unless it needs different ones.
        atlas.put("/car/SearchEquipmentActivity", RouteMeta.build(RouteType.ACTIVITY, SearchEquipmentActivity.class, "/car/searchequipmentactivity", "car", null, -1, Integer.MIN_VALUE));
    }
}
