package gamo.obf;

import android.app.Activity;

import com.game.gapi.entity.IAPDataEntity;
import com.game.gstracking.GTrackingManger;
import com.game.nsdk.inteface.IGamePaymentListener;

import java.util.List;

/**
 * One purchase: the order data of IAPDataEntity, the price options IAPInit returned (gamoab),
 * the path chosen in PayDialog (gamoaf: wallet) and the purchase's outcome.
 */
public class gamoz extends IAPDataEntity {
    public List gamoab;
    /** The activity the purchase runs in; the listener (gamoad) is told on its UI thread. */
    public Activity gamoac;
    public IGamePaymentListener gamoad;
    public gamoz.gamof gamoae;
    public boolean gamoaf;
    private String transactionId = "", orderToken = "", resultCode = "0", errorMessage = "";

    /**
     * Cancels the purchase.
     */
    public void gamoa() {
        gamoad.onPaymentError("Payment cancelled");
    }

    /**
     * Pays with the given price option from the wallet.
     */
    public void gamoa(gamor.gamoa option) {
        transactionId = option.gamoa;
        finalizeIap();
    }

    /**
     * Buys the product through the store; a paid purchase is finalized on the gateway.
     */
    public void gamoj() {
        BillingManager.getInstance().init(gamoac, new BillingManager.IapDelegate() {
            public void onReady() {
                BillingManager.getInstance().purchaseProduct(productID);
            }

            public void onError(Integer billingErrCode, String productId, String errInfo) {
                onFailure(billingErrCode, productId, errInfo);
            }

            public void onPurchased(String purchasdata, String signature) {
                transactionId = purchasdata;
                orderToken = signature;
                finalizeIap();
            }

            public void onDisconnected() {
                onFailure(-1, "BILLING:DISCONNECTED", "");
            }

            public void onFailure(Integer errCode, String code, String msg) {
                resultCode = String.valueOf(errCode);
                errorMessage = msg;
                gamoac.runOnUiThread(() -> gamoad.onPaymentError(code));
            }
        });
    }

    /**
     * FinalizeIAP on the gateway. Paid: tracked, the listener and (wallet) gamoae told. Refused:
     * the wallet path tells gamoae only, so the dialog stays; the store path tells the listener.
     */
    private void finalizeIap() {
        MobileGatewayClient.getInstance().finalizeIap(gamoac, this, new ResultCallback() {
            public void onSuccess(Object response) {
                gamoac.runOnUiThread(() -> {
                    GTrackingManger.getInstance().purchase(orderID, productID, amount, currencyUnit, customerId);
                    gamoad.onPaymentSuccess(orderID);
                    if (gamoaf) gamoae.onSuccess();
                });
            }

            public void onFailure(Object error) {
                gamoac.runOnUiThread(() -> {
                    if (gamoaf) gamoae.gamoa();
                    else gamoad.onPaymentError(((gamor) error).gamod);
                });
            }
        });
    }

    public String gamoi() {
        return transactionId;
    }

    public String gamof() {
        return orderToken;
    }

    public String gamog() {
        return resultCode;
    }

    public String gamod() {
        return errorMessage;
    }

    /**
     * The FinalizeIAP signature: the native digest of user, order, transaction, order token, result
     * code and secret key.
     */
    public String gamoe() {
        return createSignatureFromJNI(userName, orderID, transactionId, orderToken, resultCode, secrectKey);
    }

    public String gamoh() {
        return getSignature();
    }

    /**
     * Told when the purchase ends: onSuccess when paid, gamoa otherwise.
     */
    public interface gamof {
        void onSuccess();

        void gamoa();
    }
}
