/*
 * Immutable bundle of the three SdkInit inputs: set once through the constructor and read through
 * getters, with none of them checked for null or empty.
 */
package gamo.obf;

/**
 * SdkInit input: client ID, device ID and SDK signature.
 */
public class SdkInitParams {
    private final String clientId, deviceId, sdkSignature;

    public SdkInitParams(String clientId, String deviceId, String sdkSignature) {
        this.clientId = clientId;
        this.deviceId = deviceId;
        this.sdkSignature = sdkSignature;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSdkSignature() {
        return sdkSignature;
    }
}
