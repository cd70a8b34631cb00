/*
 * Fifteen string constants, each produced once by StringDecoder.decode when the interface
 * initializes, and implicitly public static final for any class that references them.
 */
package unnamed;

public interface StringConstants {
    String key1 = StringDecoder.decode("");
    String key2 = StringDecoder.decode("");
    String key3 = StringDecoder.decode("");
    String key4 = StringDecoder.decode("");
    String key5 = StringDecoder.decode("");
    String key6 = StringDecoder.decode("");
    String key7 = StringDecoder.decode("");
    String key8 = StringDecoder.decode("");
    String key9 = StringDecoder.decode("");
    String key10 = StringDecoder.decode("");
    String key11 = StringDecoder.decode("");
    String key12 = StringDecoder.decode("");
    String key13 = StringDecoder.decode("");
    String key14 = StringDecoder.decode("");
    String key15 = StringDecoder.decode("");
}
