// Stand-in for the location SDK's SensorProvider, handed to the scheduler at start.
package sensor;

public class SensorProvider {
}
