package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/** Request headers and the SSL socket factory the instance's requests use. */
public class HeaderHolder {

    public final Map<String, String> headers = new HashMap<>();
    public SSLSocketFactory sslSocketFactory;

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }
}
