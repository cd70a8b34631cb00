/*
 * Checks a hostname against the names in an X.509 certificate and throws SSLException when none
 * matches. verify pulls the subject common names and the DNS subject alternative names, logs them,
 * and passes them to verifyHostname. verifyHostname tries the first common name, then each
 * alternative name, against the lowercased hostname, either exactly or as a wildcard. Wildcard
 * matching needs the approval of isNotPublicSuffix and isIpAddress; isNotPublicSuffix
 * binary-searches a static table that the static block sorts when the class loads.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

public class CertificateVerifier {
    /**
     * A hostname that matches this pattern in full is never matched by wildcard, only exactly.
     */
    private static final Pattern ipPattern = Pattern.compile(StringDecoder.decode(""));

    /**
     * Keys searched by isNotPublicSuffix; Arrays.binarySearch gives undefined results on unsorted
     * input, which is why the static block sorts the table.
     */
    private static final String[] publicSuffixes = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    static {
        Arrays.sort(publicSuffixes);
    }

    public static final void verifyHostname(String hostname, String[] cns, String[] subjectAlts, boolean strictWithSubDomains) throws SSLException {
        LinkedList<String> names = new LinkedList<String>();
        // Only the first common name becomes a candidate; later CN values are ignored, while every
        // non-null alternative name is kept.
        if ((cns != null) && (cns.length > 0) && (cns[0] != null)) {
            names.add(cns[0]);
        }
        if (subjectAlts != null) {
            for (String subjectAlt : subjectAlts) {
                if (subjectAlt != null) {
                    names.add(subjectAlt);
                }
            }
        }

        if (names.isEmpty()) {
            String msg = StringDecoder.decode("") + hostname + StringDecoder.decode("");
            throw new SSLException(msg);
        }

        StringBuffer buf = new StringBuffer();

        String hostName = hostname.trim().toLowerCase(Locale.ENGLISH);

        boolean match = false;
        for (Iterator<String> it = names.iterator(); it.hasNext(); ) {
            String cn = it.next();
            cn = cn.toLowerCase(Locale.ENGLISH);

            // Each name tried is added to buf, with a separator between entries, so the failure
            // message lists every candidate in order.
            buf.append(StringDecoder.decode("")).append(cn).append('>');
            if (it.hasNext()) {
                buf.append(StringDecoder.decode(""));
            }

            // A name counts as a wildcard only when all of these hold: it starts with the decoded
            // prefix, has a dot at index 2 or later, passes the suffix check, and the untrimmed
            // hostname is not an IP address.
            boolean doWildcard = (cn.startsWith(StringDecoder.decode(""))) &&
                    (cn.indexOf('.', 2) != -1) && (isNotPublicSuffix(cn)) &&
                    (!isIpAddress(hostname));

            if (doWildcard) {
                // Dropping the name's first character leaves the suffix that the hostname must end
                // with.
                match = hostName.endsWith(cn.substring(1));
                // Example: a name with 2 dots accepts a hostname with 2 dots but rejects one with
                // 3, which endsWith alone would accept.
                if ((match) && (strictWithSubDomains)) {
                    // In strict mode the wildcard may only cover a single label
                    match = countDots(hostName) == countDots(cn);
                }
            } else {
                match = hostName.equals(cn);
            }
            // match is reassigned for every candidate, so this break keeps a true result from
            // being overwritten by a later name.
            if (match) {
                break;
            }
        }

        if (!match) {
            throw new SSLException(StringDecoder.decode("") + hostname + StringDecoder.decode("") + buf);
        }
    }

    public static final void verify(String hostname, X509Certificate x509, boolean strictWithSubDomains)
            throws SSLException {
        // Both helpers return null instead of an empty array, and verifyHostname skips null
        // arrays.
        String[] cns = getCNs(x509);
        String[] subjectAlts = getDnsSubjectAltNames(x509);
        LogUtils.debug("", StringDecoder.decode("") + Arrays.toString(cns));
        LogUtils.debug("", StringDecoder.decode("") + Arrays.toString(subjectAlts));
        verifyHostname(hostname, cns, subjectAlts, strictWithSubDomains);
    }

    public static String[] getCNs(X509Certificate certificate) {
        // Collects the values for a decoded attribute key from the subject principal; returns
        // null, not an empty array, when there are none.
        List cnList = new NameExtractor(certificate.getSubjectX500Principal()).getValues(StringDecoder.decode(""));
        if (!cnList.isEmpty()) {
            String[] cns = new String[cnList.size()];
            cnList.toArray(cns);
            return cns;
        }
        return null;
    }

    private static boolean isIpAddress(String hostname) {
        return ipPattern.matcher(hostname).matches();
    }

    public static int countDots(String s) {
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '.') {
                count++;
            }
        }
        return count;
    }

    public static boolean isNotPublicSuffix(String domain) {
        int len = domain.length();

        // Names outside 7 to 9 characters, or without a dot third from the end, skip the table.
        // Example: for ab.cd.ef (length 8, dot at index 5) the key searched is the substring from
        // 2 to 5, ".cd". A hit returns false.
        if ((len < 7) || (len > 9) || (domain.charAt(len - 3) != '.')) {
            return true;
        }

        domain = domain.substring(2, len - 3);

        return Arrays.binarySearch(publicSuffixes, domain) < 0;
    }

    public static String[] getDnsSubjectAltNames(X509Certificate certificate) {
        LinkedList<String> subjectAltList = new LinkedList<String>();
        Collection< List< ? > > c = null;
        // A parse failure is logged and handled the same as having no alternative names.
        try {
            c = certificate.getSubjectAlternativeNames();
        } catch (CertificateParsingException cpe) {
            LogUtils.error("", StringDecoder.decode(""), cpe);
        }
        if (c != null) {
            for (Iterator<List<?>> chkIt = c.iterator(); chkIt.hasNext(); ) {
                List<?> list = chkIt.next();
                // Each entry is a list: element 0 is the Integer name type and element 1 is the
                // value. Only type 2 entries are kept, cast to String.
                int type = ((Integer) list.get(0)).intValue();
                // Entry type 2 is a DNS name
                if (type == 2) {
                    subjectAltList.add((String) list.get(1));
                }
            }
        }
        if (!subjectAltList.isEmpty()) {
            String[] subjectAlts = new String[subjectAltList.size()];
            subjectAltList.toArray(subjectAlts);
            return subjectAlts;
        }
        return null;
    }
}
