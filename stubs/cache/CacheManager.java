// Stand-in for the location SDK's cache manager handed to the scheduler.
package cache;

public class CacheManager {
}
