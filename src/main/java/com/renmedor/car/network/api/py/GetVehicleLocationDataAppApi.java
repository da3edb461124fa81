/*
 * Declares GetVehicleLocationDataAppApi with no fields, methods or base class.
 */
package com.renmedor.car.network.api.py;

public class GetVehicleLocationDataAppApi {
}
