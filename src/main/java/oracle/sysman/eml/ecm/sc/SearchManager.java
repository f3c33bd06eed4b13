package oracle.sysman.eml.ecm.sc;

import java.util.HashMap;

/**
 * Package-level singleton registry of SearchDescriptors, keyed by
 * type and version.
 */
class SearchManager
{
	/**
	 * Created lazily by instance(); all descriptors for the class loader share this one registry.
	 */
	private static volatile SearchManager s_searchManager = null;

	private HashMap m_descs = new HashMap();
	private static final Object syncInstance    = new Object();
	private static final Object syncDescs       = new Object();
	

	private SearchManager()
	{
	}
	
	static final SearchManager instance()
	{
		// This read happens outside the lock; the field is volatile, so a thread that sees
		// the reference also sees the fully built object; the lock below makes
		// sure only one instance is created.
		if( null != s_searchManager )
			return s_searchManager;

		synchronized(syncInstance)
		{
			if( null == s_searchManager )
				s_searchManager = new SearchManager();

			return s_searchManager;
		}
	}

	/**
	 * Add a SearchDescriptor to the SearchManager. This allows a
	 * SearchDescriptor population point to be separated from
	 * SearchBean instantiation.
	 * 
	 * @param searchDescriptor Add this searchDescriptor to the collection of descriptors.
	 */
	void addDescriptor(SearchDescriptor searchDescriptor)
	{
		// Keys come from getKey(), so registering a second descriptor with the same type and
		// version throws and leaves the first one in place.
		synchronized(syncDescs)
		{
			if(null != m_descs.get(searchDescriptor.getKey()))
			{
				throw new IllegalArgumentException("'"+searchDescriptor.getKey()+"' already added");
			}

			m_descs.put(searchDescriptor.getKey(), searchDescriptor);
		}
	}

	/**
	 * Retrieve a SearchDescriptor from the SearchManager. This allows
	 * a SearchDescriptor population point to be separated from SearchBean
	 * instantiation.
	 * 
	 * @param type The type key string.
	 * @param version The version key string.
	 */
	SearchDescriptor getDescriptor(String type, String version)
	{
		synchronized(syncDescs)
		{
			// Returns null when no descriptor is registered under that type and version.
			return (SearchDescriptor)m_descs.get( SearchDescriptor.buildKey(type,version) );
		}
	}
}
