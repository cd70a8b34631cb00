package unnamed;

/** The one string-builder helper: a StringBuilder started with the given text (also called as StringBuilders/TextBuilder). */
public class MessageBuilder {

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder of(String start) {
        return create(start);
    }
}
