package oracle.sysman.emSDK.svc.cache;

/**
 * A cached object that wants to know when it is put into or taken out of a cache.
 */
public interface CacheBindingListener
{
  public void cacheAdded(CacheBindingEvent event);

  public void cacheRemoved(CacheBindingEvent event);
}
