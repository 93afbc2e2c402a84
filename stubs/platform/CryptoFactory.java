// Stand-in for the TLS platform factory of the HTTP client library: builds a chain cleaner from a trust manager's roots.
package platform;

import javax.net.ssl.X509TrustManager;

import tls.CertChainBuilder;
import tls.TrustChainCleaner;
import tls.TrustedCertIndex;

public class CryptoFactory {

  private static final CryptoFactory PLATFORM = new CryptoFactory();

  public static CryptoFactory get() {
    return PLATFORM;
  }

  public TrustChainCleaner buildChainCleaner(X509TrustManager trustManager) {
    return new CertChainBuilder(new TrustedCertIndex(trustManager.getAcceptedIssuers()));
  }
}
