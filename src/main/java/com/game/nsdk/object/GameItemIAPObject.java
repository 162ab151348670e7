/*
 * An immutable purchase item with seven public final string fields. The amount is kept as text,
 * and nothing here checks or parses any value.
 */
package com.game.nsdk.object;

/**
 * One item the game sells: what Unity passes to SDKProxy.pay.
 */
public class GameItemIAPObject {
    public final String productId, orderInfo, currency, amount, serverId, playerId, extraInfo;

    public GameItemIAPObject(String productId, String orderInfo, String currency, String amount, String serverId, String playerId, String extraInfo) {
        this.productId = productId;
        this.orderInfo = orderInfo;
        this.currency = currency;
        this.amount = amount;
        this.serverId = serverId;
        this.playerId = playerId;
        this.extraInfo = extraInfo;
    }
}
