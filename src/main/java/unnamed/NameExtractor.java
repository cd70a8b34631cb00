/*
 * Collects every value of one attribute type from a certificate's X.500 name and undoes RFC 2253
 * backslash escapes. The name is read in its RFC 2253 form once, at construction. getValues walks
 * it one type=value pair at a time, so values joined by '+' count as separate pairs, and it
 * compares types with equalsIgnoreCase.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.x500.X500Principal;

/** Reads the values of one attribute type of an X.500 name (its RFC 2253 form), most specific first. */
public class NameExtractor {
    private final String dn;

    public NameExtractor(X500Principal principal) {
        this.dn = principal.getName(X500Principal.RFC2253);
    }

    public List<String> getValues(String attrType) {
        List<String> values = new ArrayList<>();
        int i = 0, n = dn.length();
        while (i < n) {
            int eq = dn.indexOf('=', i);
            if (eq < 0) break;
            String type = dn.substring(i, eq).trim();
            ByteArrayOutputStream value = new ByteArrayOutputStream();
            for (i = eq + 1; i < n && dn.charAt(i) != ',' && dn.charAt(i) != '+'; i++) {
                char c = dn.charAt(i);
                if (c == '\\' && i + 1 < n) {
                    c = dn.charAt(++i);
                    if (i + 1 < n && Character.digit(c, 16) >= 0 && Character.digit(dn.charAt(i + 1), 16) >= 0) {
                        // Two hex digits after a backslash stand for one raw byte, so "\C3\A9"
                        // writes the bytes C3 and A9, which decode as UTF-8 to "é".
                        value.write(Integer.parseInt(dn.substring(i, ++i + 1), 16)); // escaped UTF-8 byte
                        continue;
                    }
                }
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                value.write(b, 0, b.length);
            }
            // Steps past the ',' or '+' that ended the value.
            i++;
            if (type.equalsIgnoreCase(attrType)) values.add(new String(value.toByteArray(), StandardCharsets.UTF_8));
        }
        return values;
    }
}
