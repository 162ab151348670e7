/*
 * Drives a single purchase along one of two paths. payByWallet takes a price option's transaction
 * ID; buyInStore runs the store billing flow and keeps its purchase data and signature. Both paths
 * end in finalizeIap, which hands this object to the gateway. Every listener call is posted to the
 * activity's UI thread. activity and listener must be set before either path starts, and
 * payListener must also be set on the wallet path.
 */
package gamo.obf;

import android.app.Activity;

import com.game.gapi.entity.IAPDataEntity;
import com.game.gstracking.GTrackingManger;
import com.game.nsdk.inteface.IGamePaymentListener;

import java.util.List;

/**
 * One purchase: the order data of IAPDataEntity, the price options IAPInit returned (priceOptions),
 * the path chosen in PayDialog (walletPath) and the purchase's outcome.
 */
public class PayModel extends IAPDataEntity {
    public List priceOptions;
    /** The activity the purchase runs in; the listener is told on its UI thread. */
    public Activity activity;
    public IGamePaymentListener listener;
    public PayModel.PayListener payListener;
    public boolean walletPath;
    /**
     * On the wallet path only transactionId is set, so the FinalizeIAP signature carries an empty
     * order token and result code "0"; only the store path fills the token, and only a store
     * failure changes the code.
     */
    private String transactionId = "", orderToken = "", resultCode = "0", errorMessage = "";

    /**
     * Cancels the purchase.
     */
    public void cancel() {
        // Only listener hears of the cancellation; payListener is not told.
        listener.onPaymentError("Payment cancelled");
    }

    /**
     * Pays with the given price option from the wallet.
     */
    public void payByWallet(IapResult.PriceOption option) {
        // The chosen option's transaction ID becomes the one that getFinalizeSignature signs.
        transactionId = option.transactionId;
        finalizeIap();
    }

    /**
     * Buys the product through the store; a paid purchase is finalized on the gateway.
     */
    public void buyInStore() {
        // The purchase is started only from onReady, once init has reported the billing connection
        // ready.
        BillingManager.getInstance().init(activity, new BillingManager.IapDelegate() {
            public void onReady() {
                BillingManager.getInstance().purchaseProduct(productID);
            }

            public void onError(Integer billingErrCode, String productId, String errInfo) {
                onFailure(billingErrCode, productId, errInfo);
            }

            public void onPurchased(String purchasdata, String signature) {
                // The store's purchase data and signature fill the transaction and order-token
                // slots of the finalize signature.
                transactionId = purchasdata;
                orderToken = signature;
                finalizeIap();
            }

            public void onDisconnected() {
                // Example: a lost connection sets resultCode to "-1" and errorMessage to "", and
                // the listener receives "BILLING:DISCONNECTED".
                onFailure(-1, "BILLING:DISCONNECTED", "");
            }

            public void onFailure(Integer errCode, String code, String msg) {
                resultCode = String.valueOf(errCode);
                errorMessage = msg;
                // Only the code argument reaches the listener; msg is kept in errorMessage.
                activity.runOnUiThread(() -> listener.onPaymentError(code));
            }
        });
    }

    /**
     * FinalizeIAP on the gateway. Paid: tracked, the listener and (wallet) payListener told. Refused:
     * the wallet path tells payListener only, so the dialog stays; the store path tells the listener.
     */
    private void finalizeIap() {
        MobileGatewayClient.getInstance().finalizeIap(activity, this, new ResultCallback() {
            public void onSuccess(Object response) {
                activity.runOnUiThread(() -> {
                    GTrackingManger.getInstance().purchase(orderID, productID, amount, currencyUnit, customerId);
                    listener.onPaymentSuccess(orderID);
                    // payListener is dereferenced only on the wallet path, so on the store path it
                    // may stay null.
                    if (walletPath) payListener.onSuccess();
                });
            }

            public void onFailure(Object error) {
                activity.runOnUiThread(() -> {
                    // On the store path the error is cast to IapResult and its message is read
                    // from it.
                    if (walletPath) payListener.onFailure();
                    else listener.onPaymentError(((IapResult) error).message);
                });
            }
        });
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The FinalizeIAP signature: the native digest of user, order, transaction, order token, result
     * code and secret key.
     */
    public String getFinalizeSignature() {
        return createSignatureFromJNI(userName, orderID, transactionId, orderToken, resultCode, secrectKey);
    }

    public String getInitSignature() {
        return getSignature();
    }

    /**
     * Told when the purchase ends: onSuccess when paid, onFailure otherwise.
     */
    public interface PayListener {
        void onSuccess();

        void onFailure();
    }
}
