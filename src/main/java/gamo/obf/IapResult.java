/*
 * Collects the outcome of an in-app purchase call. The code and log key sit behind setters, while
 * the order ID, message and price options are public fields that callers read directly.
 */
package gamo.obf;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of an IAP call: return code, log key, order ID, message and, for IAPInit, the price
 * options.
 */
public class IapResult {
    /**
     * Read and written only through getCode and setCode.
     */
    private int code;
    private String logKey;
    public String orderId;
    public String message;
    /**
     * Starts as an empty list rather than null, so callers can iterate over it even when no
     * options came back.
     */
    public List<IapResult.PriceOption> priceOptions = new ArrayList<IapResult.PriceOption>();

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLogKey(String key) {
        this.logKey = key;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * One price option of an order: transaction ID, price, wallet balance, the gateway's H and M
     * values, wallet status (1: the wallet covers the price) and its message.
     */
    public static class PriceOption {
        public String transactionId;
        public double price;
        public double walletBalance;
        public String h;
        public String m;
        public int walletStatus;
        public String message;
    }
}
