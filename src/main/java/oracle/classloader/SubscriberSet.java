/*
 * Tracks, for one Sharable, which PolicyClassLoader instances subscribe to it and the
 * configuration origins through which each one subscribed. Loaders are held by weak references in
 * an array, so a collected loader leaves an entry whose get() is null; getFirstSubscriber prunes
 * such entries from the front, getMinimumScope skips them and getSubscribers reports them as null.
 * The public state-changing and query methods synchronize on the set. getVisibleFrom uses the set
 * itself as a visitor over a loader's search policy and records the first existing subscriber the
 * walk reaches.
 */
package oracle.classloader;

import java.lang.ref.WeakReference;

import oracle.classloader.util.ArrayUtils;

/**
 * Maintains the set of ClassLoader instances that subscribe to an associated Sharable object.
 */

public class SubscriberSet implements ClassLoaderVisitor {

  private Sharable shared;
  private int subscribersCount;
  /**
   * Only the first subscribersCount slots are live; the array starts with four slots and is
   * replaced by whatever ArrayUtils.append returns.
   */
  private SubscriberEntry[] subscribers = new SubscriberEntry[4];

  // set by visit(PolicyClassLoader) during getVisibleFrom(PolicyClassLoader)
  private PolicyClassLoader searchReachesExistingSubscriber;
  /**
   * Forwarded as the second argument to visitUsingPolicy in getVisibleFrom.
   */
  private boolean searchNonSharedParents;

  public SubscriberSet(Sharable shared, boolean searchNonSharedParents) {
    this.shared = shared;
    this.searchNonSharedParents = searchNonSharedParents;
  }

  public Sharable getShared() {
    return shared;
  }

  public synchronized int getCount() {
    return subscribersCount;
  }

  public synchronized PolicyClassLoader getFirstSubscriber() {
    // If the front loader has been garbage collected, its entry is removed and the next one is
    // tried, so this query can shrink the set; it returns the first live loader, or null once the
    // set is empty.
    for (;subscribersCount > 0;) {
      PolicyClassLoader subscriber = subscribers[0].getSubscriber();
      if (subscriber != null)
        return subscriber;
      subscribersCount = ArrayUtils.remove(subscribers,
                                           subscribersCount,
                                           0);
    }
    return null;
  }

  public synchronized ClassLoaderScope getMinimumScope() {
    ClassLoaderScope scope = null;
    PolicyClassLoader loader;
    ClassLoaderScope  potential;

    // Skips collected loaders and keeps the scope with the lowest getLevel(); on a tie the earlier
    // subscriber wins, and the result is null when no loader is alive.
    for (int i = 0; i < subscribersCount; ++i) {
      loader = (PolicyClassLoader) subscribers[i].get();
      if (loader != null) {
        potential = loader.getScope();
        if (scope == null || potential.getLevel() < scope.getLevel())
          scope = potential;
      }
    }

    return scope;
  }

  public synchronized boolean containsSubscriber(PolicyClassLoader subscriber) {
    return find(subscriber) != null;
  }

  public synchronized PolicyClassLoader[] getSubscribers() {
    // One slot per entry, holding null where that loader has been collected.
    PolicyClassLoader[] result = new PolicyClassLoader[subscribersCount];

    for (int i = 0; i < subscribersCount; ++i) {
      result[i] = subscribers[i].getSubscriber();
    }

    return result;
  }

  public synchronized ConfigurationOrigin getFirstOriginFor(PolicyClassLoader subscriber) {
    SubscriberEntry entry = find(subscriber);
    if (entry != null)
      return entry.getFirstOrigin();
    return null;
  }

  public synchronized ConfigurationOrigin[] getOriginsFor(PolicyClassLoader subscriber) {
    SubscriberEntry entry = find(subscriber);
    if (entry != null)
      return entry.copyOrigins();
    // An unknown subscriber yields an empty array rather than null.
    return new ConfigurationOrigin[0];
  }

  // Returns null if the candidate was already subscribed, otherwise the shared object.
  public synchronized Sharable addSubscriber(PolicyClassLoader candidate,
                                             ConfigurationOrigin origin) {
    // A repeat subscription only records the new origin and returns null, so a non-null result
    // marks a first subscription.
    SubscriberEntry entry = find(candidate);
    if (entry != null) {
      entry.addOrigin(origin);
      return null;
    }
    entry = new SubscriberEntry(candidate, origin);
    // The element Class for the array is looked up once and cached in a static field; the
    // post-increment passes the current count as the insertion index and then raises it.
    subscribers = (SubscriberEntry[]) ArrayUtils.append(subscriberEntryClass               == null
                                                           ? (subscriberEntryClass         = classForName("oracle.classloader.SubscriberSet$SubscriberEntry"))
                                                           : subscriberEntryClass,
                                                        subscribers,
                                                        subscribersCount++,
                                                        entry);
    return shared;
  }

  synchronized PolicyClassLoader getVisibleFrom(PolicyClassLoader subscriber) {
    // With no subscribers, no walk could reach one, so the walk is skipped.
    if (subscribersCount == 0)
      return null;
    // Reset first because visit writes the field only on a hit; holding the lock keeps other
    // threads from changing it between the walk and the return.
    searchReachesExistingSubscriber = null;
    subscriber.visitUsingPolicy(this, searchNonSharedParents, false);
    return searchReachesExistingSubscriber;
  }

  /**
   * Returns false to stop the walk at the first loader that is already a subscriber, and true to
   * continue. It takes no lock itself; when called from getVisibleFrom it runs under that method's
   * lock.
   */
  public boolean visit(PolicyClassLoader loader) {
    for (int i = 0; i < subscribersCount; ++i) {
      if (subscribers[i].get() == loader) {
        searchReachesExistingSubscriber = loader;
        return false;
      }
    }
    return true;
  }

  /**
   * Returns the remaining count so callers can see when the set becomes empty; removing a loader
   * that is not present leaves the count unchanged.
   */
  public synchronized int removeSubscriber(PolicyClassLoader subscriber) {
    int index = indexOf(subscriber);
    if (index >= 0)
      subscribersCount = ArrayUtils.remove(subscribers, subscribersCount, index);
    return subscribersCount;
  }

  private SubscriberEntry find(PolicyClassLoader subscriber) {
    // Compares each weak referent by identity, so a null argument matches the first collected
    // entry.
    for (int i = 0; i < subscribersCount; ++i)
      if (subscribers[i].get() == subscriber)
        return subscribers[i];
    return null;
  }

  private int indexOf(PolicyClassLoader subscriber) {
    for (int i = 0; i < subscribersCount; ++i)
      if (subscribers[i].get() == subscriber)
        return i;
    return -1;
  }

  /**
   * A weak reference to one subscribing loader, plus the distinct origins it subscribed through in
   * the order first seen; the constructor stores the first origin in an initial eight-slot array.
   */
  private static class SubscriberEntry extends WeakReference {

    private int originsCount;
    private ConfigurationOrigin[] origins = new ConfigurationOrigin[8];

    private SubscriberEntry(PolicyClassLoader subscriber,
                            ConfigurationOrigin origin) {
      super(subscriber);
      origins[originsCount++] = origin;
    }

    private PolicyClassLoader getSubscriber() {
      return (PolicyClassLoader) this.get();
    }

    private ConfigurationOrigin getFirstOrigin() {
      return origins[0];
    }

    private ConfigurationOrigin[] copyOrigins() {
      return (ConfigurationOrigin[]) ArrayUtils.copy(origins, originsCount);
    }

    private void addOrigin(ConfigurationOrigin origin) {
      // Origins already present, as judged by ArrayUtils.contains, are ignored, so each origin is
      // kept once.
      if (! ArrayUtils.contains(origins, originsCount, origin)) {
        origins = (ConfigurationOrigin[]) ArrayUtils.append(configurationOriginClass == null
                                                                ? (configurationOriginClass = classForName("oracle.classloader.ConfigurationOrigin"))
                                                                : configurationOriginClass,
                                                            origins, originsCount++, origin);
      }
    }
  }

  static Class configurationOriginClass;
  static Class subscriberEntryClass;
  /**
   * A missing class becomes a NoClassDefFoundError whose cause is the original
   * ClassNotFoundException.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

}
