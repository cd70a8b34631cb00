package unnamed;

/** Another name the code uses for {@link StringDecoder}. */
public class DataUtils {

    public static String decode(String value) {
        return StringDecoder.decode(value);
    }
}
