/*
 * Checks whether a TLS peer's leaf certificate covers the host being connected to, using subject
 * alternative names only. verify hands the first peer certificate to matchesCertificate. That
 * method compares IP-literal hosts exactly against IP entries and matches other hosts through
 * matchesHostPattern against DNS entries. getSubjectAltNames does the filtering by entry type for
 * both branches. One shared INSTANCE is exposed behind a private constructor.
 */
package tls;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

public final class HostnameMatcher implements HostnameVerifier {

  public static final HostnameMatcher INSTANCE = new HostnameMatcher();

  private HostnameMatcher() {
  }

  /**
   * Collects the string values of entries whose first element equals type. Null, short or
   * null-valued entries are skipped, and a certificate with no alternative names or one that fails
   * to parse yields an empty list.
   */
  private static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
    List<String> list = new ArrayList<>();
    try {
      Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
      if (subjectAltNames == null) {
        return Collections.emptyList();
      }
      for (Object obj : subjectAltNames) {
        List<?> entry = (List<?>) obj;
        if (entry == null || entry.size() < 2){ 
          continue;
        }
        Integer nameType = (Integer) entry.get(0);
        if (nameType == null || nameType != type){
        continue;
        }
        String altName = (String) entry.get(1);
        if (altName != null) {
          list.add(altName);
        }
      }
      return list;
    } catch (CertificateParsingException parsingFailed) {
      return Collections.emptyList();
    }
  }

  // IP address entries (type 7) followed by DNS name entries (type 2)
  public static List<String> getHostnames(X509Certificate certificate) {
    List<String> comList = getSubjectAltNames(certificate, 7);
    List<String> fqdnList = getSubjectAltNames(certificate, 2);
    List<String> altNames = new ArrayList<>(comList.size() + fqdnList.size());
    altNames.addAll(comList);
    altNames.addAll(fqdnList);
    return altNames;
  }

  public boolean matchesCertificate(String hostname, X509Certificate certificate) {
    // An IP literal is never compared with DNS names, and a name is never compared with IP
    // entries.
    boolean allName = Util.verifyAsIpAddress(hostname);

    if (!allName) {
      // Lowercasing here makes the match case-insensitive, since matchesHostPattern lowercases
      // only the pattern.
      hostname = hostname.toLowerCase(Locale.US);
      List<String> hostnames = getSubjectAltNames(certificate, 2);
      Iterator iterator = hostnames.iterator();
      while (iterator.hasNext()) {
        String pattern = (String) iterator.next();
        if (this.matchesHostPattern(hostname, pattern)) {
          return true;
        }
      }
      return false;
    } else {
      List<String> addresses = getSubjectAltNames(certificate, 7);
      int i = 0;
      for (int size = addresses.size(); i < size; i++) {
        if (hostname.equalsIgnoreCase(addresses.get(i))) {
          return true;
        }
      }
      return false;
    }
  }

  public boolean matchesHostPattern(String hostname, String pattern) {
    if (hostname != null && hostname.length() != 0 && !hostname.startsWith(".") && !hostname.endsWith("..")) {
      if (pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
        // Both sides get a trailing dot, so 'a.b.c' and 'a.b.c.' compare equal.
        if (!hostname.endsWith(".")) {
          hostname = hostname + '.';
        }

        if (!pattern.endsWith(".")) {
          pattern = pattern + '.';
        }

        pattern = pattern.toLowerCase(Locale.US);
        if (!pattern.contains("*")) {
          return hostname.equals(pattern);
        } else if (pattern.startsWith("*.") && pattern.indexOf(42, 1) == -1) {
          if (hostname.length() < pattern.length()) {
            return false;
          } else if ("*.".equals(pattern)) {
            return false;
          } else {
            String suffix = pattern.substring(1);
            if (!hostname.endsWith(suffix)) {
              return false;
            } else {
              // The wildcard covers exactly one label: no '.' (char 46) may come before the
              // suffix. Pattern '*.b.c.' gives suffix '.b.c.'. 'a.b.c.' matches because its suffix
              // starts at 1 and no dot precedes it. 'x.a.b.c.' has a dot at 1 before start 3, so
              // it fails.
              int suffixStartIndexInHostname = hostname.length() - suffix.length();
              return suffixStartIndexInHostname <= 0 || hostname.lastIndexOf(46, suffixStartIndexInHostname - 1) == -1;
            }
          }
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  @Override
  public boolean verify(String hostname, SSLSession session) {
    try {
      Certificate[] certificates = session.getPeerCertificates();
      // Only the leaf, the first peer certificate, is checked; an SSLException from an unverified
      // peer makes the result false.
      return matchesCertificate(hostname, (X509Certificate) certificates[0]);
    } catch (SSLException peerUnverified) {
      return false;
    }
  }
}
