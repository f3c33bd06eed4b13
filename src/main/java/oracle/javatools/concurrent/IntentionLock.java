package oracle.javatools.concurrent;

import java.net.URL;

/**
 * IntentionLock defines a two-phase locking strategy, using
 * an additional Intention level of locking beyond write and read.
 * IntentionLock objects need to support both including and
 * being included, and compatible and incompatible states.
 * Intention locking is used to ensure atomicity at the
 * sub-tree granularity, as opposed to the node level.
 */
public abstract class IntentionLock 
{
  /** 
   * Semantics of two-phase locking (including intention lock) are such
   * that any new lock sought at a node N is added around to all of N's
   * descendent nodes -- this may be too strong a requirement
   * in some cases.  Implementations should establish the proper semantics
   * of their data model and be careful to ensure they are met.
   */
  public abstract boolean includes(IntentionLock intent);
  /**
   * Answers whether a lock held as this may coexist with the given one; a null argument is always
   * compatible.
   */
  public abstract boolean isCompatible(IntentionLock intent);

  /**
   * Private so the only subclasses are the nested IS, IX and Group, which the exact getClass()
   * checks below rely on.
   */
  private IntentionLock()
  { }  
  
  public static IntentionLock newIntentionReadLock(URL resource)
  {
    return new IS(resource);
  }
  
  public static IntentionLock newIntentionWriteLock(URL resource)
  {
    return new IX(resource);
  }
  
  /**
   * The array is kept, not copied, so later changes to it change the group; a null array makes a
   * group that includes nothing and conflicts with nothing.
   */
  public static IntentionLock newIntentionCompositeLock(IntentionLock[] locks)
  {
    return new Group(locks);
  }
  
  
  /**
   * The IS variety of Intention Lock. Unlike the IX level, the IS level
   * indicates read access among descendent resources.
   */
  private final static class IS extends IntentionLock
  {    
    private URL _resource;
    
      private IS(URL resource)
        {
          super();
          _resource = resource;
        }
      
      /**
       * IS.includes(IS) for the same URL only
       */
      public boolean includes(IntentionLock otherLock)
      {
          // Exact class match, not instanceof; an IS never includes an IX or a Group, even on the
          // same URL.
          if (otherLock != null && otherLock.getClass() == IS.class)
          {
        	  IS otherIS = (IS)otherLock;
        	  // Throws NullPointerException if the other IS was built with a null URL.
        	  if (otherIS._resource.equals(_resource))
        	    return true;
          }
        return false;
      }

      /**
       * IS.isCompatible(IX), with same URL is false
       * IS.isCompatible(IS) is always true
       */
      public boolean isCompatible(IntentionLock otherLock)
      {
        if (otherLock != null)
        {
          Class otherClass = otherLock.getClass();
          // Two read intents never conflict, whatever their URLs.
          if (otherClass == IS.class)
            return true;
          else if (otherClass == IX.class)
          {
            IX otherIX = (IX)otherLock;
            // Read and write intents conflict only on the same URL: IS(a) with IX(a) is false,
            // IS(a) with IX(b) is true.
            return !otherIX._resource.equals(_resource);
          }
          else if (otherClass == Group.class)
          {
            Group otherGroup = (Group)otherLock;
            IntentionLock[] locks = otherGroup.getLocks();
            if (locks != null)
            {
	          // Compatible with a group only if compatible with every member; recursion handles
	          // nested groups.
	          for(int i=0, n=locks.length; i<n; i++)
	          {
	            if (!this.isCompatible(locks[i]))
	              return false;
	          }
	          return true;
            }
          }
        }
        // Null, unknown classes and groups with a null array fall through to compatible.
        return true;
      }
  }

  /**
   * The IX variety of Intention Lock. This level indicates write
   * access among descendent resources.
   */
  private final static class IX extends IntentionLock
  {    
    private URL _resource;
    
      private IX(URL resource)
        {
          super();
          _resource = resource;
        }
      
      /**
       * IX.includes(IS or IX), if URLs same
       */
      public boolean includes(IntentionLock otherLock)
      {
        if (otherLock != null)
        {
          Class otherClass = otherLock.getClass();
          URL resource = null;
          // Any other class, including Group, leaves resource null, so the equals below returns
          // false.
          if (otherClass == IS.class)
            resource = ((IS)otherLock)._resource;
          else if (otherClass == IX.class)
            resource = ((IX)otherLock)._resource;

          // A write intent includes both read and write intents on its own URL; throws
          // NullPointerException if this lock's URL is null.
          return _resource.equals(resource);
        }
        return false;
      }

      /**
       * IX.isCompatible(IS or IX) with the same URL is false,
       * with a different URL is true
       */
      public boolean isCompatible(IntentionLock otherLock)
      {
        if (otherLock != null)
        {
          Class otherClass = otherLock.getClass();
          if (otherClass == IS.class)
          {
            IS otherIS = (IS)otherLock;
            // A write intent conflicts with every other intent on the same URL, read or write.
            return !otherIS._resource.equals(_resource);
          }
          else if (otherClass == IX.class)
          {
            IX otherIX = (IX)otherLock;
            return !otherIX._resource.equals(_resource);
          }
          else if (otherClass == Group.class)
          {
            Group otherGroup = (Group)otherLock;
            IntentionLock[] locks = otherGroup.getLocks();
            if (locks != null)
            {
	          // Same rule as in IS: one incompatible member makes the whole group incompatible.
	          for(int i=0, n=locks.length; i<n; i++)
	          {
	            if (!this.isCompatible(locks[i]))
	              return false;
	          }
	          return true;
            }
          }
        }
        return true;
      }
  }

  /**
   * Group can be used to include one or more IS, IX, and other 
   * Intention locks.
   */
  private final static class Group extends IntentionLock
  {
      private Group(IntentionLock[] locks)
      {
        super();
        _locks = locks;
      }
      
      private IntentionLock[] getLocks()
      { return _locks; }
      
      /**
       * IntentionLock::includes for Intent groups
       */
      public boolean includes(IntentionLock otherLock)
      {
        if (otherLock != null && _locks != null)
        {        
          Class otherClass = otherLock.getClass();
          // A single lock is included if any one member includes it.
          if (otherClass == IS.class || otherClass == IX.class)
          {
            for (int i=0, n=_locks.length; i<n; i++)
            {
              if (_locks[i].includes(otherLock))
                return true;
            }
	        return false;
          }
          else if (otherClass == Group.class)
          {
            Group otherGroup = (Group)otherLock;
            IntentionLock[] otherLocks = otherGroup.getLocks();
            if (otherLocks != null)
            {
              // All items in otherLocks needs to be included here in order
              // for true to be returned.
              for (int i=0, n=otherLocks.length; i<n; i++)
              {
                // Recursion also lets a nested group be matched member by member; an empty other
                // group is always included.
                if (!this.includes(otherLocks[i]))
                  return false;
              }
              return true;
            }
          }
        }
        // Null argument, null own array, or a group with a null array all give false.
        return false;
      }
      
      
      public boolean isCompatible(IntentionLock otherLock)
      {
        if (otherLock != null && _locks != null)
        {      
          for (int i=0, n=_locks.length; i<n; i++)
          {
            // Asks the other lock about each member, so an IS or IX argument checks against
            // members, and a Group argument checks each of its members against each of ours.
            if (!otherLock.isCompatible(_locks[i]))
              return false;
          }
          return true;
        }
        // A null array is treated as an empty group, compatible with anything.
        return true;
      }

      /* == instance data ===================================================================== */
      
      private final IntentionLock[] _locks;
  }
}
