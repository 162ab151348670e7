package gamo.obf;

import java.util.Objects;

/**
 * Field holder for login values. The String fields start null, except appToken, activeCode, tail
 * and otp, which start empty. A null part is formatted by %s as "null".
 */
public class LoginParams {
    public String openIdPartner;
    public String userName;
    public String password;
    public String key;
    public String email;
    public String phoneNumber;
    public String clientId;
    public String payload;
    public String deviceId;
    public String gameId;
    public String appToken = "";
    public String sdkSignature;
    public String accountType;
    public String registerAppToken;
    public String activeCode = "";
    public String transactionId;
    public String contentFlag;
    public String tail = "";
    public String accessToken;
    public String otp = "";

    public String getActiveAccountSignature() {
        return getSignature();
    }

    /**
     * Any other value, null included, maps to 2.
     */
    public int getChangeBy() {
        if (Objects.equals(transactionId, "email")) return 1;
        return 2;
    }

    public String getDeleteAccountSignature() {
        return getSignature();
    }

    public String getRecoveryPasswordSignature() {
        return getSignature();
    }

    /**
     * Joins accountType, getEncodedPassword(), userName, phoneNumber, accessToken and key with no
     * separators. Any
     * exception gives "".
     */
    public String getLoginSecurityCode() {
        try {
            return HashUtils.md5(String.format("%s%s%s%s%s%s", accountType, getEncodedPassword(), userName, phoneNumber, accessToken, key));
        } catch (Exception ignored) {
            return "";
        }
    }

    public String getRecoveryPasswordSubmitSignature() {
        return getSignature();
    }

    public String getLinkAccountSignature() {
        return getSignature();
    }

    public String getLoginByAccessTokenSignature() {
        return getSignature();
    }

    /**
     * Returns "" on failure, so a failure cannot be told apart from an empty result.
     */
    public String getEncodedPassword() {
        try {
            return HashUtils.md5(password);
        } catch (Exception ignored) {
            return "";
        }
    }

    public String getLoginSignature() {
        return getSignature();
    }

    public String getLogoutSignature() {
        return getSignature();
    }

    /**
     * Uses the password field as stored, not getEncodedPassword(), and ends with tail instead of key.
     */
    public String getRegisterSecurityCode() {
        try {
            return HashUtils.md5(String.format("%s%s%s%s%s%s", accountType, password, userName, phoneNumber, accessToken, tail));
        } catch (Exception ignored) {
            return "";
        }
    }

    public String getProfileSignature() {
        return getSignature();
    }

    /**
     * Every other signature getter returns this same value.
     */
    public String getSignature() {
        try {
            return HashUtils.md5(String.format("%s%s%s", userName, accountType, key));
        } catch (Exception ignored) {
            return "";
        }
    }

    public String getRequestActiveSignature() {
        return getSignature();
    }

    public String getResendOtpSignature() {
        return getSignature();
    }
}
