package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Resolver of string resources looked up by a hashed name.
 */
public class ResourceStringResolver implements StringResolver {

    /**
     * Application context.
     */
    private final Context context;

    /**
     * Package name used to look up resources.
     */
    private final String packageName;

    /**
     * Constructor.
     *
     * @param context     Application context.
     * @param packageName Package name used to look up resources.
     */
    public ResourceStringResolver(final Context context, final String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    /**
     * Computes a hash from given bytes.
     *
     * @param bytes To compute.
     * @return Computed value.
     */
    private static byte[] digestBytes(final byte[] bytes) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(StringDecoder.decode("")).digest(bytes);
    }

    /**
     * Computes a resource name from given string.
     *
     * @param text To compute.
     * @return Computed value or empty string.
     */
    private static String toResourceName(final String text) {
        try {
            return StringDecoder.decode("") + HexCodec.bytesToHex(digestBytes(text.getBytes(StringDecoder.decode(""))));
        } catch (final UnsupportedEncodingException e) {
            return "";
        } catch (final NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Returns a string resource specified by given ID.
     *
     * @param id           String ID.
     * @param defaultValue Default value.
     * @return Found string or a default value.
     */
    @Override
    public String getStringOrDefault(final String id, final String defaultValue) {
        final String sid = toResourceName(id);
        if (TextUtils.isEmpty(sid)) {
            return defaultValue;
        }
        final int identifier = context.getResources().getIdentifier(sid, StringDecoder.decode(""), packageName);
        if (identifier == 0) {
            return defaultValue;
        } else {
            try {
                return context.getResources().getString(identifier);
            } catch (final Resources.NotFoundException e) {
                return defaultValue;
            }
        }
    }

}
