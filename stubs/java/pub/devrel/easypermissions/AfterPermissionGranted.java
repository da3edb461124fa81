// Stand-in for EasyPermissions 1.x (pub.devrel.easypermissions), not served by the registry for the
// support library (only 3.0.0, AndroidX): only the members this app calls.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method to run once every permission of the request with this code is granted (see
 * EasyPermissions.onRequestPermissionsResult).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {

    int value();
}
