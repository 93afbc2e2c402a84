package tls;

import java.security.cert.X509Certificate;

/**
 * A set of trusted certificates that can be searched for the one that issued and signed a given
 * certificate.
 */
public interface TrustedCertSource {

  /** Returns the trusted certificate that issued and signed {@code certificate}, or null. */
  X509Certificate findByIssuerAndSignature(X509Certificate certificate);
}
