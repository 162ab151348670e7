package gamo.obf;

/**
 * Game-log input for InstallGameLog and OpenGameLog.
 */
public class gamom {
    public String gamoa, gamob, gamoc, gamod, gamoe, gamof, gamog, gamoh, gamoi, gamoj, gamok;
    public String gamol, gamom, gamon, gamoo, gamor;
}
