/*
 * Defines five channel values with codes 0 to 4 as constants of a final class with a private
 * constructor, so no other instances can be made outside it. Equality and hashing use only the
 * code. label passes a literal chosen by code through StringDecoder.decode, and code 0 takes the
 * default branch.
 */
package unnamed;

import java.util.Arrays;

public final class ChannelType {
    private final int code;
    private ChannelType(int code){
        this.code = code;
    }
    public static final ChannelType ZERO = new ChannelType(0);
    public static final ChannelType ONE = new ChannelType(1);
    public static final ChannelType TWO = new ChannelType(2);
    public static final ChannelType THREE = new ChannelType(3);
    public static final ChannelType FOUR = new ChannelType(4);

    private int hashValues(Object... v){
        return Arrays.hashCode(v);
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        else if(obj == null || obj.getClass() != ChannelType.class){
            return false;
        }
        ChannelType item = (ChannelType) obj;
        return this.code == item.code;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the one boxed code gives 31 + code, e.g. 34 for THREE.
        return hashValues(code);
    }

    public String label() {
        String label;
        switch (code) {
            case 1:
                label = "";
                break;
            case 2:
                label = "";
                break;
            case 3:
                label = "";
                break;
            case 4:
                label = "";
                break;
            default:
                label = "";
                break;
        }
        return StringDecoder.decode(label);
    }
}
