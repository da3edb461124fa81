/*
 * Route paths for the car group, each built as the "/car" prefix plus a screen name, so
 * CAR_POI_MAP_ACTIVITY is "/car/PoiMapActivity". The values are compile-time constants, so code
 * using them holds inlined copies and must be recompiled after a change.
 */
package com.renmedor.router.constants;

public interface CarConstants {
    static final String HOSTS = "/car";
    static final String CAR_MAIN_FRAGMENT = HOSTS + "/CarFragment";

    static final String CAR_MAIN_ACTIVITY = HOSTS + "/MainActivity";

    static final String CAR_FUNCTION_ACTIVITY = HOSTS + "/FunctionActivity";

    static final String CAR_NEAR_EQUIPMENT_ACTIVITY = HOSTS + "/NearEquipmentActivity";

    static final String CAR_ERROR_EQUIPMENT_ACTIVITY = HOSTS + "/ErrorEquipmentActivity";

    static final String CAR_SEARCH_EQUIPMENT_ACTIVITY = HOSTS + "/SearchEquipmentActivity";

    static final String CAR_PARKING_CHARGE_MAP_ACTIVITY = HOSTS + "/ParkingChargeMapActivity";

    static final String CAR_MOVE_CAR_HISTORY_ACTIVITY = HOSTS + "/MoveCarHistoryActivity";

    static final String CAR_MAINTAIN_ACTIVITY = HOSTS + "/MaintainActivity";

    static final String CAR_POI_MAP_ACTIVITY = HOSTS + "/PoiMapActivity";
}
