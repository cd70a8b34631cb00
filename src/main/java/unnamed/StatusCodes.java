/*
 * Defines a flat set of public int constants whose names repeat their own values: 0, -1, -2, 11
 * through 26, 40 and 41. Nothing here ties a value to a meaning, so callers compare against these
 * names.
 */
package unnamed;

/**
 * The values are compile-time constants, so changing one needs a rebuild of every class that reads
 * it.
 */
public class StatusCodes {
    public static final int CODE_0 = 0;
    public static final int CODE_NEG_1 = -1;
    public static final int CODE_NEG_2 = -2;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_20 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_25 = 25;
    public static final int CODE_26 = 26;
    public static final int CODE_40 = 40;
    public static final int CODE_41 = 41;
}
