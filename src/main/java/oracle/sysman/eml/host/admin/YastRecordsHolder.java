package oracle.sysman.eml.host.admin;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * This class will hold Yast records and provide Sorting functionality. That is,
 * one can call sort, and re-fetch records and and the records are not re-fetched.
 * This way YastRecordsHolder provides sort one one instance of records.
 * 
 */
public class YastRecordsHolder {
	
	private Map m_recordMap 		= null;	// Holds the objects one might be interested in
	private GenDataObjectList m_GenDataObjectList = null;
	
	public YastRecordsHolder() {
		
		// A TreeMap keeps the Integer keys in ascending order, so lists come out in the script's
		// line order.
		m_recordMap = new TreeMap();
	
	} // YastRecordsHolder
	
    public void addObject(Integer key, Object theObj) {
        
        m_recordMap.put(key,theObj);
        
    }
	
    

	public GenDataObjectList getGenDataObjectList(boolean useCache) {
	    if(useCache) 
	    {
	        // Builds the list only on the first call. Later calls return the same object, which
	        // keeps its sort state.
	        if(m_GenDataObjectList == null)
	            getGenDataObjectList();
	    }
	    else 
	        getGenDataObjectList();
	    
		return m_GenDataObjectList;
	}
	/**
	 * Build a list from the data of the held records and cache it
	 * 
	 * @return list of the records' data in key order
	 */
	public GenDataObjectList getGenDataObjectList()	 {

		GenDataObjectList theGenDataObjectList = new GenDataObjectList(true);

		Set entries = m_recordMap.entrySet();
		Iterator it = entries.iterator();
		
		while(it.hasNext()) {
			
			Map.Entry entry = (Map.Entry)it.next();
			theGenDataObjectList.addItem(((AdminBean)entry.getValue()).getData());
		}
		
		// Replaces the cached list, which discards any sort applied through setSort.
		m_GenDataObjectList = theGenDataObjectList;
		
		return theGenDataObjectList;
		
	} // getGenDataObjectList
	
	public Object getObject(Integer key) {
		
		return m_recordMap.get(key);
	} // getObject
	
	
	
	public void  setSort(int columnIndex, boolean bAscendingOrder)
	{
	    // Throws NullPointerException if no list has been built yet.
	    m_GenDataObjectList.sort(columnIndex, bAscendingOrder);
	}	// setSort
	
	/**
	 * Not called anywhere in this class.
	 */
	private void sort()
	{
		if(m_GenDataObjectList.isSorted()) {
		    m_GenDataObjectList.sort(m_GenDataObjectList.getSortedColumnIndex());
		    m_GenDataObjectList.setStart(0);
		}

	}
} // YastRecordsHolder
