package oracle.sysman.emSDK.emd.rt;

import java.util.Date;
import java.util.Hashtable;

import javax.servlet.http.HttpSession;

/**
 * Wrapper class that holds object references that need to be shared
 * among multiple http sessions.
 *  
 */
class CachedSharedObject {
  /**
   * Constructor.
   * 
   * @param   key              Unique identifier for the shared object
   * @param   sharedObject     The shared object to be stored in the cache
   * @param   factory          Factory that contains this object
   * @param   timeout          Timeout value - the amount of time for which
   *                           this cached object will be retained since
   *                           its last use.
   */
  protected CachedSharedObject( Object key, Object sharedObject,
                                MetricCollectorTargetFactory factory, long timeout )
  {
    m_key             = key;
    m_sharedObject    = sharedObject;
    m_factory         = factory;
    m_references      = new Hashtable();
    m_timeout         = timeout;
  }


  /**
   * Return the shared object
   *
   * @return                   The shared object
   */
  protected Object getSharedObject()
  {
    return m_sharedObject;
  }

  /**
   * Allows the shared object to be replaced after initial creation.
   */
  protected void setSharedObject(Object sharedObject)
  {
    m_sharedObject = sharedObject;
  }

  /**
   * Called by cache manager when a user is bound to this cached
   * object.
   */
  protected void setSessionReference( HttpSession session )
  {
    // Every read and write of the reference table happens under this lock, so a bind and a final
    // unbind cannot interleave and the unreferenced notice fires at most once per emptying.
    synchronized( m_references )
    {
      // A session appears at most once as a key; binding the same session twice leaves one
      // reference, not two.
      CachedObjectReference ref = ( CachedObjectReference ) m_references.get( session );
      if ( ref == null )
      {
        // Create a reference from this user to the shared object
        ref = new CachedObjectReference( session, this,
          m_sharedObject.getClass().getName() + ":" + m_key, m_timeout );

        // Save the user's reference
        m_references.put( session, ref );
      }
      else
      {
        // The user already has a reference; look it up again through
        // the cache manager
        m_factory.getCacheManager().getCachedObject( session, ref.getCachedName() );
      }
    }
  }

  /**
   * Called when a reference is de-bound from the object.
   */
  protected void removeSessionReference( CachedObjectReference ref )
  {
    // Held across both the removal and the size check, so no new session can be bound between them
    // and be left hanging on an object reported unreferenced.
    synchronized( m_references )
    {
      // Remove the reference
      m_references.remove( ref.getSession() );

      // If there are no more references to this object, it is no longer
      // in use and the factory is told so
      if ( m_references.size() == 0 )
      {
        // Fires each time the table becomes empty, so an object that is rebound and released again
        // is reported again.
        m_factory.setObjectUnreferenced( this );
      }
    }
  }

  /**
   * Accessor to get the factory that created this object
   */
  protected MetricCollectorTargetFactory getFactory()
  {
    return m_factory;
  }

  /**
   * Accessor to get the object key
   */
  protected Object getKey()
  {
    return m_key;
  }

  // Private member fields
  private Object                m_key;              // Unique identifier
  private Object                m_sharedObject;     // Shared object reference
  /**
   * Keyed by HttpSession; each value is the CachedObjectReference created for that session.
   */
  private Hashtable             m_references;       // References to outstanding ses.
  private Date                  m_creationDate;     // Creation date
  private MetricCollectorTargetFactory m_factory;   // The factory that created this
  private long                  m_timeout;          // The cached object's timeout
}
