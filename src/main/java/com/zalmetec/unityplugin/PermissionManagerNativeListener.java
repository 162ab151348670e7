/*
 * Receives the JSON permission outcome built by PermissionManager's grant and denial handlers.
 */
package com.zalmetec.unityplugin;

public interface PermissionManagerNativeListener {
    void onRequestPermissionsResult(String data);
}
