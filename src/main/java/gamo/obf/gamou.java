package gamo.obf;

/**
 * SdkInit input: client ID, device ID and SDK signature.
 */
public class gamou {
    private final String gamoa, gamob, gamoc;

    public gamou(String clientId, String deviceId, String sdkSignature) {
        this.gamoa = clientId;
        this.gamob = deviceId;
        this.gamoc = sdkSignature;
    }

    public String gamoa() {
        return gamoa;
    }

    public String gamob() {
        return gamob;
    }

    public String gamoc() {
        return gamoc;
    }
}
