package kh;

/**
 * The application's name for the same consent-gated start: {@link SdkInitializer#init}.
 */
public class SdkInit extends SdkInitializer {
}
