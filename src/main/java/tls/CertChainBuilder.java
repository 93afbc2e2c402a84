/*
 * Rebuilds a peer's certificate list into a path from the leaf to a trust anchor. Anchors come
 * from a TrustedCertSource, and the peer-sent certificates serve as candidate intermediates.
 * cleanChain extends the path one issuer at a time from its last certificate, and isIssuedBy
 * accepts an issuer only on a name match plus a valid signature. Two builders are equal when their
 * sources are equal.
 */
package tls;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertChainBuilder extends TrustChainCleaner {

  private final TrustedCertSource certSource;

  public CertChainBuilder(TrustedCertSource certSource) {
    this.certSource = certSource;
  }

  @Override 
  public List<Certificate> cleanChain(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
    // The first element is taken as the leaf; an empty list makes removeFirst throw
    // NoSuchElementException.
    Deque<Certificate> queue = new ArrayDeque<>(chain);
    List<Certificate> cleaned = new ArrayList<>();
    cleaned.add(queue.removeFirst());
    boolean foundTrusted = false;

    followIssuers:
    for (int i = 0; i < 9; i++) {
      X509Certificate certificate = (X509Certificate) cleaned.get(cleaned.size() - 1);
      // The trusted source is asked before the peer's certificates, so a trusted issuer wins over
      // any intermediate the peer sent.
      X509Certificate trustedCertificate = certSource.findByIssuerAndSignature(certificate);

      if (trustedCertificate != null) {
        if ((cleaned.size() > 1 || !certificate.equals(trustedCertificate))) {
          cleaned.add(trustedCertificate);
        }

        // a self-signed trusted certificate ends the chain
        if (isIssuedBy(trustedCertificate, trustedCertificate)) {
          return cleaned; 
        }

        foundTrusted = true; 
        continue;
      }

      Iterator<Certificate> iterator = queue.iterator();
      while (iterator.hasNext()) {
        X509Certificate nextCaCert = (X509Certificate) iterator.next();
        if (isIssuedBy(certificate, nextCaCert)) {
          iterator.remove(); 
          cleaned.add(nextCaCert);
          continue followIssuers;
        }
      }

      // If no trusted issuer was met anywhere on the path the chain is rejected; otherwise a path
      // that ends at a trusted but not self-signed certificate is returned as is.
      if (!foundTrusted) {
        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + certificate);
      }
      return cleaned;
    }

    throw new SSLPeerUnverifiedException("Certificate chain too long: " + cleaned);
  }

  private static boolean isIssuedBy(X509Certificate cert, X509Certificate issuerCertificate) {
    if (!cert.getIssuerDN().equals(issuerCertificate.getSubjectDN())) {
      return false;
    }

    try {
      cert.verify(issuerCertificate.getPublicKey());
      return true;
    } catch (GeneralSecurityException verifyFailed) {
      return false;
    }
  }

  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    return other instanceof CertChainBuilder && ((CertChainBuilder) other).certSource.equals(certSource);
  }

  @Override
  public int hashCode() {
    return certSource.hashCode();
  }
}
