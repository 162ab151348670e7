package gamo.obf;

/**
 * Account profile from GetProfile: status, e-mail and phone status, customer ID, user name,
 * e-mail and national ID.
 */
public class gamoab {
    public int gamob;
    public int gamoc;
    public int gamod;
    public String gamoe;
    public String gamof;
    public String gamog;
    public String gamoh;
}
