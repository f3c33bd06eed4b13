package oracle.sysman.emdrep.rca;

import org.apache.log4j.Category;

/**
 * Wrapper for an object cached internally for RCA. The object is held
 * together with a count of how often it was accessed.
 * 
 */
public class RcaCache
{
	/**
	 * Starts at zero and counts only calls to setAccessed, never reads made through getObject.
	 */
	private int accessCount;
	private Object cachedItem;
	
	protected RcaCache(Object item)
	{
		cachedItem = item;
		accessCount = 0;
	}
	
	protected int getAccessed()
	{
		return accessCount;
	}
	
	protected void setAccessed()
	{
		accessCount++;
	}
	
	protected Object getObject()
	{
		return cachedItem;
	}
	
	static final Category s_log = Category.getInstance("em.rca");
}
