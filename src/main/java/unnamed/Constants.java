/*
 * Holds shared constants: one int and twenty strings, each string produced by a call to
 * StringDecoder.decode with a literal argument when the class is initialized.
 */
package unnamed;

public class Constants {

    /**
     * A compile-time constant, so classes that read it compile its value into their own code and
     * must be recompiled if it changes; reading it does not initialize Constants.
     */
    public static final int INT_VALUE = 1;

    /**
     * These are not compile-time constants, so they are set once, in declaration order, when
     * Constants is first initialized; an unchecked exception thrown by StringDecoder.decode would
     * surface as an ExceptionInInitializerError on first use of the class.
     */
    public static final String MESSAGE_01 = StringDecoder.decode("");
    public static final String MESSAGE_02 = StringDecoder.decode("");
    public static final String MESSAGE_03 = StringDecoder.decode("");
    public static final String MESSAGE_04 = StringDecoder.decode("");
    public static final String MESSAGE_05 = StringDecoder.decode("");
    public static final String MESSAGE_06 = StringDecoder.decode("");
    public static final String MESSAGE_07 = StringDecoder.decode("");
    public static final String MESSAGE_08 = StringDecoder.decode("");
    public static final String MESSAGE_09 = StringDecoder.decode("");
    public static final String MESSAGE_10 = StringDecoder.decode("");
    public static final String MESSAGE_11 = StringDecoder.decode("");
    public static final String MESSAGE_12 = StringDecoder.decode("");
    public static final String MESSAGE_13 = StringDecoder.decode("");
    public static final String MESSAGE_14 = StringDecoder.decode("");
    public static final String MESSAGE_15 = StringDecoder.decode("");
    public static final String MESSAGE_16 = StringDecoder.decode("");
    public static final String MESSAGE_17 = StringDecoder.decode("");
    public static final String MESSAGE_18 = StringDecoder.decode("");
    public static final String MESSAGE_19 = StringDecoder.decode("");
    public static final String MESSAGE_20 = StringDecoder.decode("");
}
