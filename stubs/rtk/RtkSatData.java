// Stand-in for the location SDK's per-satellite RTK data record.
package rtk;

public class RtkSatData {
    public int satSystem;
    public int[] rangeValid = new int[1];
    public int[] rateValid = new int[1];
    public double[] pseudorange = new double[1];
    public double[] pseudorangeRate = new double[1];
    public double[] ionoDelay = new double[1];
    public double[] tropoDelay = new double[1];
    public double[] clock = new double[2];
    public double[] variance = new double[1];
    public double[] posVel = new double[6];
}
