package gamo.obf;

public class gamob {
    // Public fields
    public boolean gamod = false;
    public int gamoa;
    public String gamoc;
    public String gamob;
    public String gamoe;
    public String gamog;
    public String gamoh;
    public String gamoi;
    public String gamoj;
    public String gamof;
    
    // Listener reference
    public gamoab gamok;
}
