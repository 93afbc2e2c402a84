/*
 * Checks HostnameMatcher.matchesHostPattern on its own: how far a wildcard reaches, plain names,
 * trailing dots, and malformed input.
 */
package tls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HostnameMatcherTest {

    private final HostnameMatcher matcher = HostnameMatcher.INSTANCE;

    @Test
    public void wildcardCoversExactlyOneLabel() {
        assertTrue(matcher.matchesHostPattern("api.example.com", "*.example.com"));
        // A single trailing dot on the host is accepted, and the pattern's case is ignored.
        assertTrue(matcher.matchesHostPattern("api.example.com.", "*.EXAMPLE.com"));
        assertFalse(matcher.matchesHostPattern("a.api.example.com", "*.example.com"));
        assertFalse(matcher.matchesHostPattern("example.com", "*.example.com"));
        assertFalse(matcher.matchesHostPattern("api.other.com", "*.example.com"));
    }

    @Test
    public void plainPatternMatchesOnlyItsHost() {
        // Here the trailing dot is on the pattern instead, and it still matches.
        assertTrue(matcher.matchesHostPattern("example.com", "example.com."));
        assertFalse(matcher.matchesHostPattern("www.example.com", "example.com"));
    }

    @Test
    public void malformedNamesAndPartialWildcardsAreRefused() {
        // A leading empty label, a doubled trailing dot, a wildcard inside a label, a second
        // wildcard and a null host each give false, not an exception.
        assertFalse(matcher.matchesHostPattern(".example.com", "example.com"));
        assertFalse(matcher.matchesHostPattern("example.com..", "example.com"));
        assertFalse(matcher.matchesHostPattern("api.example.com", "a*.example.com"));
        assertFalse(matcher.matchesHostPattern("api.example.com", "*.*.com"));
        assertFalse(matcher.matchesHostPattern(null, "example.com"));
    }
}
