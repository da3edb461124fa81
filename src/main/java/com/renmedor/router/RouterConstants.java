/*
 * Exposes all six groups' route paths through one type; HOSTS is declared in each interface, so
 * read it through that interface.
 */
package com.renmedor.router;

import com.renmedor.router.constants.AppConstants;
import com.renmedor.router.constants.CarConstants;
import com.renmedor.router.constants.FindConstants;
import com.renmedor.router.constants.FunConstants;
import com.renmedor.router.constants.MallConstants;
import com.renmedor.router.constants.MeConstants;

public final class RouterConstants implements FindConstants,CarConstants,FunConstants,MallConstants,MeConstants,AppConstants {
}
