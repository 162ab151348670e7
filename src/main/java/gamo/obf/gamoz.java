package gamo.obf;

import com.game.gapi.entity.IAPDataEntity;

import java.util.List;

/**
 * One purchase: the order data of IAPDataEntity, the price options IAPInit returned (gamoab),
 * the path chosen in PayDialog (gamoaf: wallet) and the purchase's outcome.
 */
public class gamoz extends IAPDataEntity {
    public List gamoab;
    public gamoz.gamof gamoae;
    public boolean gamoaf;

    /**
     * Cancels the purchase.
     */
    public void gamoa() {
        // Pay: order, pay dialog, store purchase (unpaid unless a test pays), wallet, finalize
    }

    /**
     * Pays with the given price option from the wallet.
     */
    public void gamoa(gamor.gamoa option) {
        // Pay: order, pay dialog, store purchase (unpaid unless a test pays), wallet, finalize
    }

    /**
     * Buys the product through the store.
     */
    public void gamoj() {
        // Pay: order, pay dialog, store purchase (unpaid unless a test pays), wallet, finalize
    }

    public String gamoi() {
        // Pay: order, pay dialog, store purchase (unpaid unless a test pays), wallet, finalize
        return "";
    }

    public String gamof() {
        // Pay: order, pay dialog, store purchase (unpaid unless a test pays), wallet, finalize
        return "";
    }

    public String gamog() {
        // Pay: order, pay dialog, store purchase (unpaid unless a test pays), wallet, finalize
        return "0";
    }

    public String gamod() {
        // Pay: order, pay dialog, store purchase (unpaid unless a test pays), wallet, finalize
        return "";
    }

    public String gamoe() {
        // Pay: order, pay dialog, store purchase (unpaid unless a test pays), wallet, finalize
        return "";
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
