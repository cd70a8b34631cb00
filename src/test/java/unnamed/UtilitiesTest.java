/*
 * Tests standalone helpers: host name checks against a certificate made at test time with the JDK
 * keytool, key mixing and derivation, hex encoding, message digests, string lookup by resource
 * name, compound drawable tinting and the LogUtils wrapper. Logging is checked through
 * Robolectric's ShadowLog, which records each Android log call with its priority, message and
 * throwable.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.net.ssl.SSLException;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    /**
     * Returns the messages logged at one priority since the last ShadowLog.clear, in the order
     * they were logged.
     */
    private static List<String> logs(int type) {
        return ShadowLog.getLogs().stream().filter(l -> l.type == type).map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void certificateHostCheck() throws Exception {
        // createTempFile only reserves a unique name. The file is deleted so that keytool can
        // create the PKCS12 store at that path itself.
        File ks = File.createTempFile("i6cert", ".p12");
        ks.delete();
        // Creates an EC key pair whose self-signed certificate has a wildcard CN and two DNS names
        // in its subject alternative names, so that both sources of host names can be checked.
        // Output is discarded so the child process cannot block on a full pipe.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-noprompt",
                "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", "secret1", "-alias", "a",
                "-keyalg", "EC", "-validity", "1", "-dname", "CN=*.example.org",
                "-ext", "SAN=dns:foo.example.org,dns:bar.example.org").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // A nonzero exit code would mean that keytool failed and that no store exists.
        assertEquals(0, p.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, "secret1".toCharArray());
        }
        // The store is now loaded in memory, so the file is no longer needed.
        ks.delete();
        X509Certificate cert = (X509Certificate) store.getCertificate("a");

        // The names come back in the order they were given to keytool.
        assertArrayEquals(new String[]{"foo.example.org", "bar.example.org"}, CertificateVerifier.getDnsSubjectAltNames(cert));
        assertEquals(Arrays.asList("*.example.org"), new NameExtractor(cert.getSubjectX500Principal()).getValues("cn"));
        assertNull(CertificateVerifier.getCNs(cert)); // the CN attribute name is hidden
        // A host that differs only in case and has a trailing space is accepted without an
        // exception.
        CertificateVerifier.verify("Bar.Example.org ", cert, true);
        // A host that matches neither the SAN names nor the wildcard is rejected with
        // SSLException.
        assertThrows(SSLException.class, () -> CertificateVerifier.verify("x.other.com", cert, false));
        // Null certificate data causes a rejection, not a NullPointerException.
        assertThrows(SSLException.class, () -> CertificateVerifier.verifyHostname("foo.example.org", null, null, false));
    }

    @Test
    public void keyMixingAndDerivation() {
        // b stays all zero, so its XOR leaves each value unchanged in the trace below.
        byte[] a = new byte[16], b = new byte[16], c = new byte[16];
        Arrays.fill(a, (byte) 0x08);
        Arrays.fill(c, (byte) 0x01);
        byte[] mixed = CryptoUtils.mixKeyBytes(a, b, c);
        // 0x08 << 4 = 0x80, ^0 = 0x80, >> 6 sign-extends to 0xFE, ^0x01 = 0xFF
        byte[] expected = new byte[16];
        Arrays.fill(expected, (byte) 0xFF);
        assertArrayEquals(expected, mixed);
        assertArrayEquals(expected, CryptoUtils.mixKeyBytes(a, b, c)); // the same parts give the same key again
        // A 15-byte first part is refused with IllegalArgumentException before any derivation.
        assertThrows(IllegalArgumentException.class, () -> CryptoUtils.deriveKey(new byte[15], b, c, new byte[8], 10));
    }

    @Test
    public void hexAndDigests() {
        // Case is ignored, and each pair of digits becomes one signed byte, so "FF" becomes -1.
        assertArrayEquals(new byte[]{10, -1}, HexCodec.hexToBytes("0aFF"));
        // Odd length and a non-hex digit are both refused.
        assertThrows(IllegalArgumentException.class, () -> HexCodec.hexToBytes("0a1"));
        assertThrows(IllegalArgumentException.class, () -> HexCodec.hexToBytes("0g"));
        assertEquals("", HexCodec.bytesToHex(new byte[0]));

        // the allow-list of algorithms is hidden: SHA-256 is refused, with an error logged
        ShadowLog.clear();
        // A refused algorithm gives an empty array or an empty string, never an exception; the
        // check methods return false.
        assertEquals(0, DigestUtils.digest("abc".getBytes(), "SHA-256").length);
        assertEquals("", DigestUtils.hexDigest("abc", "SHA-256"));
        assertFalse(DigestUtils.verifyDigest("abc", "ba7816bf", "SHA-256"));
        assertFalse(DigestUtils.verifyDefault("abc", ""));
        assertEquals(3, logs(Log.ERROR).size());
    }

    @Test
    public void stringResourceByDerivedName() {
        // The resolver is built over the test application with the package name "unnamed".
        ResourceStringResolver resolver = new ResourceStringResolver(RuntimeEnvironment.getApplication(), "unnamed");
        // When no string is found for the name, the given default is returned.
        assertEquals("fallback", resolver.getStringOrDefault("title", "fallback"));
    }

    @Test
    public void tintsCompoundDrawables() {
        ColorStateList csl = ColorStateList.valueOf(Color.RED);
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        CompoundDrawableTinter tinter = new CompoundDrawableTinter();
        // A TextView receives the very ColorStateList instance that was passed in.
        tinter.applyTint(text, "red", csl);
        assertSame(csl, text.getCompoundDrawableTintList());

        TextView untouched = new TextView(RuntimeEnvironment.getApplication());
        // A null tint list leaves the view's tint unset.
        tinter.applyTint(untouched, "red", null);
        assertNull(untouched.getCompoundDrawableTintList());

        ShadowLog.clear();
        // A plain View has no compound drawables, so the tinter logs one warning that includes the
        // given color text.
        tinter.applyTint(new View(RuntimeEnvironment.getApplication()), "#ff0000", csl);
        assertEquals(1, logs(Log.WARN).size());
        assertTrue(logs(Log.WARN).get(0).contains("#ff0000"));
    }

    @Test
    public void logger3ReachesAndroidLog() {
        // Clearing the log first means that only this test's entries are counted.
        ShadowLog.clear();
        Throwable t = new RuntimeException("boom");
        LogUtils.verbose("T", "v");
        LogUtils.debug("T", "d");
        LogUtils.info("T", "i");
        LogUtils.warn("T", "w");
        LogUtils.error("T", "e");
        LogUtils.error("T", "e2", t);
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("T");
        // The debug call leaves no entry; the other five calls each log once, in order.
        assertEquals(Arrays.asList("v", "i", "w", "e", "e2"), items.stream().map(l -> l.msg).collect(Collectors.toList()));
        assertEquals(Arrays.asList(Log.VERBOSE, Log.INFO, Log.WARN, Log.ERROR, Log.ERROR),
                items.stream().map(l -> l.type).collect(Collectors.toList()));
        // The throwable is handed to the Android log as the same instance.
        assertSame(t, items.get(4).throwable);
    }
}
