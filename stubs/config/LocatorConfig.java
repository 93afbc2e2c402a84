// Stand-in for the location SDK's locator settings (output coordinate type and its transform).
package config;

public class LocatorConfig {
    public int coordType;
    public CoordTransform coordTransform;

    public interface CoordTransform {
        double[] transform(double[] latLng);
    }
}
