/*
 * Public mutable fields with no checks, which start as null or zero.
 */
package gamo.obf;

/**
 * SdkInit result: return code, init data and the data's source.
 */
public class SdkInitResult {
    public int code;
    public String initData;
    public String source;
}
