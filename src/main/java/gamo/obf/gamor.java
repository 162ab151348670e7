package gamo.obf;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of an IAP call: return code, log key, order ID, message and, for IAPInit, the price
 * options.
 */
public class gamor {
    private int gamoa;
    private String gamob;
    public String gamoc;
    public String gamod;
    public List<gamor.gamoa> gamoe = new ArrayList<gamor.gamoa>();

    public void gamoa(int code) {
        this.gamoa = code;
    }

    public int gamoa() {
        return gamoa;
    }

    public void gamoa(String message) {
        this.gamod = message;
    }

    public void gamob(String key) {
        this.gamob = key;
    }

    public void gamoc(String orderId) {
        this.gamoc = orderId;
    }

    /**
     * One price option of an order: transaction ID, price (gamob), wallet balance (gamoc), the
     * gateway's H and M values, wallet status (1: the wallet covers the price) and its message.
     */
    public static class gamoa {
        public String gamoa;
        public double gamob;
        public double gamoc;
        public String gamod;
        public String gamoe;
        public int gamof;
        public String gamog;
    }
}
