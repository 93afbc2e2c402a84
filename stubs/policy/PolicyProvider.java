// Stand-in for the location SDK's PolicyProvider, handed to the scheduler at start.
package policy;

public class PolicyProvider {
}
