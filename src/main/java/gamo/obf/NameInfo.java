/*
 * Plain data holder; getDisplayName joins prefix, an underscore and a fixed word when level is
 * above 0, and otherwise returns fallbackName.
 */
package gamo.obf;

public class NameInfo {
    public int level;
    public int count;
    public String displayPrefix;
    public String extra, extraTwo;
    public String prefix = "";
    public String fallbackName;
    public int rank;
    public int code;

    public String getDisplayName() {
        if (level > 0) return String.format("%s_%s", prefix, "khách");
        else return fallbackName;
    }

}
