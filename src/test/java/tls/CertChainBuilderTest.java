/*
 * Loads PEM certificates from the /tls/ test resources and checks the chain builder and the
 * hostname matcher against them. CertChainBuilder.cleanChain is given the certificates a server
 * sends and a host name, and it gets the trusted roots from a TrustedCertIndex.
 */
package tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.junit.Test;

/** Test chain: root -> intermediate -> leaf (SAN *.example.com, 127.0.0.1), plus an unrelated root. */
public class CertChainBuilderTest {

    /**
     * Parses one file from the classpath folder /tls/ as X.509. The try-with-resources block
     * closes the stream.
     */
    private static X509Certificate load(String name) throws Exception {
        try (InputStream in = CertChainBuilderTest.class.getResourceAsStream("/tls/" + name + ".pem")) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
    }

    @Test
    public void cleanedChainFollowsIssuersToTheTrustedRoot() throws Exception {
        X509Certificate root = load("root");
        X509Certificate intermediate = load("int");
        X509Certificate leaf = load("leaf");
        X509Certificate other = load("other");
        CertChainBuilder builder = new CertChainBuilder(new TrustedCertIndex(root));

        // The input has the unrelated root in the middle and leaves out the real root. The
        // expected result drops other and appends root from the trusted index, so the builder both
        // filters the chain and completes it.
        List<Certificate> cleaned = builder.cleanChain(Arrays.<Certificate>asList(leaf, other, intermediate), "api.example.com");

        assertEquals(Arrays.<Certificate>asList(leaf, intermediate, root), cleaned);
    }

    @Test
    public void chainWithoutTrustedIssuerIsRefused() throws Exception {
        CertChainBuilder builder = new CertChainBuilder(new TrustedCertIndex(load("other")));
        try {
            // The full genuine chain is sent, root included, but only the unrelated root is
            // indexed, so cleanChain has to throw SSLPeerUnverifiedException. Reaching fail()
            // means it returned a chain.
            builder.cleanChain(Arrays.<Certificate>asList(load("leaf"), load("int"), load("root")), "api.example.com");
            fail();
        } catch (SSLPeerUnverifiedException expected) {
        }
    }

    @Test
    public void certificateNamesMatchDnsAndIpEntriesOnly() throws Exception {
        X509Certificate leaf = load("leaf");
        HostnameMatcher matcher = HostnameMatcher.INSTANCE;
        assertTrue(matcher.matchesCertificate("API.example.com", leaf));
        assertTrue(matcher.matchesCertificate("127.0.0.1", leaf));
        assertFalse(matcher.matchesCertificate("127.0.0.2", leaf));
        assertFalse(matcher.matchesCertificate("example.com", leaf));
    }
}
