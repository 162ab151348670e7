package gamo.obf;

/**
 * SdkInit result: return code, init data and the data's source.
 */
public class gamov {
    public int gamoa;
    public String gamob;
    public String gamoc;
}
