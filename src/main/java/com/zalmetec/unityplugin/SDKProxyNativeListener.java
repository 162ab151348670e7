/*
 * Receives the JSON result strings that SDKProxy builds for login, logout and payment.
 */
package com.zalmetec.unityplugin;

public interface SDKProxyNativeListener {
    void onLogin(String data);
    void onLogout(String data);
    void onPay(String data);
}
