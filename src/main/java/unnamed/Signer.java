package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Builds the signed URLs of the config server: base + path + query, plus a signature of path and query. */
public final class Signer {
    private static volatile String baseUrl = "";

    private Signer() {
    }

    /** The configured base URL of the config server. */
    public static String baseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** A base that is no absolute URL is taken as relative to {@link #baseUrl()}. */
    public static String buildUrl(String base, String path, String query) {
        String root = base.contains("://") ? base : baseUrl + base;
        String signed = path + '?' + query;
        return root + signed + (query.isEmpty() ? "" : "&") + "sign=" + sha256(signed);
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
