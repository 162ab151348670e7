package gamo.obf;

import java.util.Objects;

/**
 * Field holder for login values. The String fields start null, except gamok, gamoo, gamor and
 * gamot, which start empty. A null part is formatted by %s as "null".
 */
public class gamoa {
    public String gamoa;
    public String gamob;
    public String gamoc;
    public String gamod;
    public String gamoe;
    public String gamof;
    public String gamog;
    public String gamoh;
    public String gamoi;
    public String gamoj;
    public String gamok = "";
    public String gamol;
    public String gamom;
    public String gamon;
    public String gamoo = "";
    public String gamop;
    public String gamoq;
    public String gamor = "";
    public String gamos;
    public String gamot = "";

    public String gamoa() {
        return gamon();
    }

    /**
     * Any other value, null included, maps to 2.
     */
    public int gamob() {
        if (Objects.equals(gamop, "email")) return 1;
        return 2;
    }

    public String gamoc() {
        return gamon();
    }

    public String gamod() {
        return gamon();
    }

    /**
     * Joins gamom, gamok(), gamob, gamof, gamos and gamod with no separators. Any
     * exception gives "".
     */
    public String gamoh() {
        try {
            return gamoal.gamoa(String.format("%s%s%s%s%s%s", gamom, gamok(), gamob, gamof, gamos, gamod));
        } catch (Exception ignored) {
            return "";
        }
    }

    public String gamoe() {
        return gamon();
    }

    public String gamof() {
        return gamon();
    }

    public String gamog() {
        return gamon();
    }

    /**
     * Returns "" on failure, so a failure cannot be told apart from an empty result.
     */
    public String gamok() {
        try {
            return gamoal.gamoa(gamoc);
        } catch (Exception ignored) {
            return "";
        }
    }

    public String gamoi() {
        return gamon();
    }

    public String gamoj() {
        return gamon();
    }

    /**
     * Uses the gamoc field as stored, not gamok(), and ends with gamor instead of gamod.
     */
    public String gamom() {
        try {
            return gamoal.gamoa(String.format("%s%s%s%s%s%s", gamom, gamoc, gamob, gamof, gamos, gamor));
        } catch (Exception ignored) {
            return "";
        }
    }

    public String gamol() {
        return gamon();
    }

    /**
     * gamol, gamoo and gamop return this same value.
     */
    public String gamon() {
        try {
            return gamoal.gamoa(String.format("%s%s%s", gamob, gamom, gamod));
        } catch (Exception ignored) {
            return "";
        }
    }

    public String gamoo() {
        return gamon();
    }

    public String gamop() {
        return gamon();
    }
}
