package unnamed;

/** Another name the code uses for {@link StringDecoder}. */
public class StringCodec {

    public static String decode(String value) {
        return StringDecoder.decode(value);
    }
}
