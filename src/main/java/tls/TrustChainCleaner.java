/*
 * Abstract step that turns a peer's certificate list into a trusted chain; create gets the
 * implementation for a trust manager from CryptoFactory.
 */
package tls;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import platform.CryptoFactory;

public abstract class TrustChainCleaner {

  public abstract List<Certificate> cleanChain(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;

  public static TrustChainCleaner create(X509TrustManager trustManager) {
    return CryptoFactory.get().buildChainCleaner(trustManager);
  }
}
