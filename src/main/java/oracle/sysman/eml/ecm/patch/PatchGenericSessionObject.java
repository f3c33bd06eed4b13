package oracle.sysman.eml.ecm.patch;

import java.util.HashMap;

import javax.servlet.http.HttpSession;

/* 
   This class records attributes that are not stored as page properties.
   It is not used for the Wizard screens.
   The attributes are stored as key-value pairs.
*/

public class PatchGenericSessionObject
{

	// if the new page was loaded for this handle
	private boolean m_isNewContext = false;
	
	private HashMap values = null;
	public static final String SEARCH_RESULT_STATE = "patchSearchResultTableState";
	public static final String SEARCH_RESULT_VALUE = "patchSearchResultTableValue";

	public PatchGenericSessionObject()
	{
		values = new HashMap();
	}

	/**
	 * Null keys or values are ignored rather than stored, so getValue returns null both for
	 * missing keys and for any attempt to store null.
	 */
	public void setValue(String key, String value)
	{
		if((key != null) && (value != null))
			values.put(key, value);
	}

	public String getValue(String key)
	{
		return (String)values.get(key);
	}
	
	  /**
	 * Creates a new PatchGenericSessionObject object and adds it to the session. If one exists
	 * already then it is replaced with a newly created one.
	 *
	 * @param httpSess The session to create a PatchGenericSessionObject for.
	 *
	 * @return	Returns a new PatchGenericSessionObject object.
	 */
	public static PatchGenericSessionObject createNew(HttpSession httpSess)
	{
		PatchGenericSessionObject pgso = new PatchGenericSessionObject(); 

		// See if one exists already on the session object and remove it
		// if it does.
		String sessVal = "PATCH_patchGenericSessionObject";
		// Removing the old attribute first means a replaced object loses all its stored values.
		cleanup(httpSess);

		// Set is on the specified session.
		httpSess.setAttribute(sessVal, pgso);
		pgso.m_isNewContext = true; 
		return pgso;
	}

	/**
	 * Check to see if this is a new context
	 * 
	 * @returns boolean 
	 */
	public boolean isNewContext()
	{
		return m_isNewContext;
	}
	
   /**
    * Return the handle of the PatchGenericSessionObject object.  If it couldn't be found
    * then createNew will be called to create a new one.  This method always returns a
    * valid handle.
    *
    * @param httpSess The session to get a PatchGenericSessionObject object from.
    *
    * @return	Returns the PatchGenericSessionObject object.
    */
   public static PatchGenericSessionObject getHandle(HttpSession httpSess)
   {
      String sessVal = "PATCH_patchGenericSessionObject";
      
      // Get the PatchGenericSessionObject object stored in this session.
      PatchGenericSessionObject pgso = (PatchGenericSessionObject)httpSess.getAttribute(sessVal);

		// Reset before the lookup so the flag is true only when this call had to create the
		// object.
		if(pgso != null)
			pgso.m_isNewContext = false;
      // If there is no PatchGenericSessionObject object on the session then create a new one.
      if(pgso == null)
         pgso = createNew(httpSess);
      return pgso;
   }

	/**
	 * cleanup method to get rid of the session attribute 
	 * 
	 */
	public static void cleanup(HttpSession httpSess)
	{
		 String sessVal = "PATCH_patchGenericSessionObject";
		  // Remove it from the specified session.
      httpSess.removeAttribute(sessVal);
	}
}
