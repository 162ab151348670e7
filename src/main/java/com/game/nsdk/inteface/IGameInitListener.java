/*
 * Init outcome: success, or the GameException explaining the failure.
 */
package com.game.nsdk.inteface;

import com.game.nsdk.utils.GameException;

public interface IGameInitListener {
    void onSuccess();

    void onError(GameException e);
}
