/*
 * Holds the parameters of one in-app purchase along with session values, checks that the purchase
 * fields are filled, and builds a signature over them through a native function. Callers fill the
 * public fields or the setters and call validateParams. They go on only when it returns null, and
 * then call getSignature, which depends on the native library loaded when the class is first
 * initialized.
 */
package com.game.gapi.entity;

public class IAPDataEntity {

    static {
        // Runs once, when the class is initialized. If the library cannot be loaded, class
        // initialization fails and no instance can be created, so createSignatureFromJNI is never
        // reachable without it.
        System.loadLibrary("gosucoresdk");
    }

    public String clientID;
    public String gameId;
    public String partnerID;
    public String roleId;
    public String productID;
    public String productName;
    public String serverId;
    public String amount;
    public String currencyUnit;
    public String extraInfo;
    public String packageName;

    public String userName;
    public String deviceID;
    public String platform;
    public String accessToken;
    public String secrectKey;
    public String channelID;
    public String serviceEmail;
    /**
     * The only field with a default, so a fresh instance reports an empty order ID rather than
     * null.
     */
    public String orderID = "";

    public String customerId;
    public String nationalId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAmount() {
        return amount;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getClientID() {
        return clientID;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getGameId() {
        return gameId;
    }

    public String getNationalId() {
        return nationalId;
    }

    /**
     * setOrderID accepts null, so this getter maps null back to an empty string. Every other
     * getter returns its field as stored, null included.
     */
    public String getOrderID() {
        return (orderID != null) ? orderID : "";
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getSecrectKey() {
        return secrectKey;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServiceEmail() {
        return serviceEmail;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }


    /**
     * Returns the message for the first missing value, or null when all six checked fields are
     * non-empty. The checks run in a fixed order, so with roleId empty and serverId null the
     * result is "RoleID cannot be empty". Blank strings such as " " pass, because only null and
     * length zero are rejected.
     */
    public String validateParams() {

        try {

            // The key is tested first, so a missing key hides any missing purchase field behind
            // "System data not loaded".
            if (this.getSecrectKey() == null || this.getSecrectKey().isEmpty()) {
                return "System data not loaded";
            }

            if (this.getRoleId() == null || this.getRoleId().isEmpty()) {
                return "RoleID cannot be empty";
            }

            if (this.getServerId() == null || this.getServerId().isEmpty()) {
                return "ServerID cannot be empty";
            }

            if (this.getProductID() == null || this.getProductID().isEmpty()) {
                return "ProductID cannot be empty";
            }

            if (this.getProductName() == null || this.getProductName().isEmpty()) {
                return "ProductName cannot be empty";
            }

            if (this.getAmount() == null || this.getAmount().isEmpty()) {
                return "Amount cannot be empty";
            }


        } catch (Exception e) {
            //ignore
        }

        return null;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setSecrectKey(String secrectKey) {
        this.secrectKey = secrectKey;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServiceEmail(String serviceEmail) {
        this.serviceEmail = serviceEmail;
    }

    /**
     * Passes userName, gameId, productID, roleId, amount and secrectKey to the native function in
     * that order, which must match the order the native side reads its parameters. Any Exception
     * thrown along the way yields an empty string instead.
     */
    public String getSignature() {

        try {

            return this.createSignatureFromJNI(getUserName(), getGameId(), getProductID(), getRoleId(), getAmount(), getSecrectKey());

        } catch (Exception ex) {
            //ignore
        }

        return "";
    }


    /**
     * Implemented in the native library loaded by the static block; the six strings arrive in the
     * order getSignature passes them.
     */
    public native String createSignatureFromJNI(final String param1, final String param2, final String param3, final String param4, final String param5, final String param6);
}
