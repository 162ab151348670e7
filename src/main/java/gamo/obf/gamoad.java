package gamo.obf;

/**
 * HTTP-style status values, held in mutable static fields rather than constants.
 */
public class gamoad {
    public static int gamoa = 200;
    public static int gamob = 201;
    public static int gamoc = 500;
}
