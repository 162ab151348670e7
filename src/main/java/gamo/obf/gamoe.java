package gamo.obf;

/**
 * Game-log result: the return code.
 */
public class gamoe {
    public int gamoa;
}
