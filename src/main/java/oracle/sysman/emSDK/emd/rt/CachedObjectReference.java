package oracle.sysman.emSDK.emd.rt;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.cache.CacheBindingEvent;
import oracle.sysman.emSDK.svc.cache.CacheBindingListener;

/**
 * One session's hold on a CachedSharedObject. It is kept in that session's cache under its
 * cached name; when the cache lets it go (timeout, session end) the hold is released, and the
 * shared object learns when no session holds it any more.
 */
class CachedObjectReference implements CacheBindingListener
{
  CachedObjectReference( HttpSession session, CachedSharedObject sharedObject,
                         String cachedName, long timeout )
  {
    m_session = session;
    m_sharedObject = sharedObject;
    m_cachedName = cachedName;
    sharedObject.getFactory().getCacheManager().setCachedObject( session, cachedName, this,
                                                                  timeout );
  }

  HttpSession getSession()
  {
    return m_session;
  }

  String getCachedName()
  {
    return m_cachedName;
  }

  public void cacheAdded( CacheBindingEvent event )
  {
  }

  public void cacheRemoved( CacheBindingEvent event )
  {
    m_sharedObject.removeSessionReference( this );
  }

  private HttpSession m_session;
  private CachedSharedObject m_sharedObject;
  private String m_cachedName;
}
