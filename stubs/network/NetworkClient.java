// Stand-in for the location SDK's NetworkClient, handed to the scheduler at start.
package network;

public class NetworkClient {
}
