// Stand-in for the location SDK's CustomClient, handed to the scheduler at start.
package custom;

public class CustomClient {
}
