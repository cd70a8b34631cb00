package unnamed;

/**
 * The hidden-string decoder the code calls. The code's own strings stay hidden: each method
 * hands its argument back unchanged.
 */
public class StringDecoder {

    public static String decode(String value) {
        return value;
    }

    public static String huren(String value) {
        return decode(value);
    }
}
