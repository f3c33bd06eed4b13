package oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Maps each data file to a status text; each file appears only once and a later add replaces the
 * earlier status.
 */
public class ObjectStatusList 
{

	private HashMap<File, String> objStatusList = new HashMap<File, String>();

	/**
	 * Add an object 
	 */
	public void add(File obj, String status) 
	{
		objStatusList.put(obj, status);
	}

	/**
	 * Returns an iterator over the files in the list.
	 */
	public Iterator getKeys() 
	{
		// HashMap gives no order, so files come back in no fixed sequence.
		return objStatusList.keySet().iterator();
	}

	public Object getValue(Object key) 
	{
		return objStatusList.get(key);
	}

}
