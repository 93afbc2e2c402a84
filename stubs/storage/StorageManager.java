// Stand-in for the location SDK's StorageManager, handed to the scheduler at start.
package storage;

public class StorageManager {
}
