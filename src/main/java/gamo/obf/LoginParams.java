package gamo.obf;

import java.util.Objects;

/**
 * Field holder for login values. The String fields start null, except note, region, tail and
 * version, which start empty. A null part is formatted by %s as "null".
 */
public class LoginParams {
    public String appId;
    public String deviceId;
    public String secret;
    public String key;
    public String extra;
    public String timestamp;
    public String signature;
    public String payload;
    public String accountId;
    public String orderId;
    public String note = "";
    public String status;
    public String prefix;
    public String session;
    public String region = "";
    public String loginType;
    public String channel;
    public String tail = "";
    public String nonce;
    public String version = "";

    public String getPayloadA() {
        return decryptPayload();
    }

    /**
     * Any other value, null included, maps to 2.
     */
    public int getLoginType() {
        if (Objects.equals(loginType, "email")) return 1;
        return 2;
    }

    public String getPayloadC() {
        return decryptPayload();
    }

    public String getPayloadD() {
        return decryptPayload();
    }

    /**
     * Joins prefix, decryptSecret(), deviceId, timestamp, nonce and key with no separators. Any
     * exception gives "".
     */
    public String buildSignedValue() {
        try {
            return gamoal.gamoa(String.format("%s%s%s%s%s%s", prefix, decryptSecret(), deviceId, timestamp, nonce, key));
        } catch (Exception ignored) {
            return "";
        }
    }

    public String getPayloadE() {
        return decryptPayload();
    }

    public String getPayloadF() {
        return decryptPayload();
    }

    public String getPayloadG() {
        return decryptPayload();
    }

    /**
     * Returns "" on failure, so a failure cannot be told apart from an empty result.
     */
    public String decryptSecret() {
        try {
            return gamoal.gamoa(secret);
        } catch (Exception ignored) {
            return "";
        }
    }

    public String getPayloadI() {
        return decryptPayload();
    }

    public String getPayloadJ() {
        return decryptPayload();
    }

    /**
     * Uses the secret field as stored, not decryptSecret(), and ends with tail instead of key.
     */
    public String buildTailValue() {
        try {
            return gamoal.gamoa(String.format("%s%s%s%s%s%s", prefix, secret, deviceId, timestamp, nonce, tail));
        } catch (Exception ignored) {
            return "";
        }
    }

    public String getPayloadL() {
        return decryptPayload();
    }

    /**
     * Every getPayloadX method returns this same value.
     */
    public String decryptPayload() {
        try {
            return gamoal.gamoa(String.format("%s%s%s", deviceId, prefix, key));
        } catch (Exception ignored) {
            return "";
        }
    }

    public String getPayloadO() {
        return decryptPayload();
    }

    public String getPayloadP() {
        return decryptPayload();
    }
}
