/*
 * Indexes trusted certificates by subject principal, so a certificate's issuer is found by one map
 * lookup and then confirmed by its signature. Equality and hash code follow the index map.
 */
package tls;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustedCertIndex implements TrustedCertSource {

  private final Map<X500Principal, Set<X509Certificate>> certsBySubject = new LinkedHashMap<>();

  public TrustedCertIndex(X509Certificate... certificates) {
    for (X509Certificate certificate : certificates) {      
      X500Principal cert = certificate.getSubjectX500Principal();
      Set<X509Certificate> subjectCerts = certsBySubject.get(cert);
      if (subjectCerts == null) {
        // Several certificates may share one subject; the LinkedHashSet keeps them in insertion
        // order and drops exact duplicates.
        subjectCerts = new LinkedHashSet<>(1);
        certsBySubject.put(cert, subjectCerts);        
      }
      subjectCerts.add(certificate);
    }
  }

  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    return other instanceof TrustedCertIndex && ((TrustedCertIndex) other).certsBySubject.equals(certsBySubject);
  }

  @Override
  public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
    X500Principal issuer = certificate.getIssuerX500Principal();
    Set<X509Certificate> subjectCerts = certsBySubject.get(issuer);
    if (subjectCerts == null) {
      return null;
    }

    // Returns the first candidate under that subject whose public key verifies the signature. Any
    // verification error moves on to the next candidate, and null means none matched.
    for (X509Certificate caCert : subjectCerts) {
      PublicKey publicKey = caCert.getPublicKey();
      try {
        certificate.verify(publicKey);
        return caCert;
      } catch (Exception ignored) {
      }
    }
    return null;
  }

  @Override
  public int hashCode() {
    return certsBySubject.hashCode();
  }
}
