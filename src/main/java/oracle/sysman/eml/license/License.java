/*
 * Holds a page's license settings as named string properties in a Hashtable. It offers typed
 * accessors for the page name, the target validation flag, the no-target-in-URL setting and a
 * comma-separated packs list. Compare parameters are kept apart: each non-empty call appends to
 * one list, which is stored under paramList.
 */
package oracle.sysman.eml.license;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class License
{
    public static String LICENSE = "license";

    public static String PAGE_NAME = "pageName";

    public static String TARGET_VALIDATION = "targetValidation";

    public static String NO_TARGET_IN_URL = "noTargetInURL";

    public static String PACKAGES_LIST = "packs";

    public static String COMPARE_PARAMS = "paramList";

    private Hashtable theData;

    private ArrayList paramsData;
    
    public License() 
    {
        theData = new Hashtable(7);
        paramsData = new ArrayList();
    }

    public String getPageName()
    {
        return getProperty(PAGE_NAME);
    }

    public void setPageName(String name)
    {
        setProperty(PAGE_NAME,name);
    }

    public void setValidation(String validation)
    {
        // Null or blank input is stored as the empty string, since a Hashtable rejects null
        // values.
        if (validation == null || validation.trim().length() == 0)
        {
            validation = "";
        }
        setProperty(TARGET_VALIDATION,validation);

    }

    public String getValidation()
    {
        return getProperty(TARGET_VALIDATION);
    }

    public boolean hasValidation()
    {
        // Only yes, in any letter case, counts as validation; empty or missing means none.
        if ("yes".equalsIgnoreCase(getProperty(TARGET_VALIDATION)))
        {
            return true;
        }
        return false;
    }

    public void setPacksList(String packsList){
        setProperty(PACKAGES_LIST,packsList);
    }

    public String getPacksList(){
        return getProperty(PACKAGES_LIST);
    }

    public void setNoTargetInUrl(String noTargetInUrl)
    {
        setProperty(NO_TARGET_IN_URL,noTargetInUrl);
    }

    public String getNoTargetInUrl()
    {
        return getProperty(NO_TARGET_IN_URL);
    }

    public ArrayList getPacksListInArrayList(){
	String packsList = getPacksList();
	// A null or empty list yields null rather than an empty list. Otherwise the list is split on
	// commas and each item trimmed, so "a, b,,c" gives [a, b, c].
	if(packsList == null || "".equals(packsList))
		return null;
	else{
		ArrayList arrayList = new ArrayList();
		StringTokenizer tokenizer = new StringTokenizer(packsList,",");
		while(tokenizer.hasMoreTokens()){
			String st = tokenizer.nextToken();
			if(!"".equals(st))
				arrayList.add(st.trim());
		}
		return arrayList;
	}
   }

    public void setCompareParameters(String list)
    {
        if(list ==null || "".equals(list))
        {
            return;
        }
        // Calls accumulate in one list, and getCompareParameters returns null until the first
        // non-empty call.
        paramsData.add(list);
        theData.put(COMPARE_PARAMS,paramsData);
    }

    public ArrayList getCompareParameters()
    {
            // Returns the stored list object itself, so changes to it show up here.
            return (ArrayList)theData.get(COMPARE_PARAMS);
    }

    public String getProperty(String propertyName)
    {
        // For string-valued keys only; the paramList entry is a list and must be read through
        // getCompareParameters.
        return (String)theData.get(propertyName);
    }

    public void setProperty(String propertyName,String property)
    {
        theData.put(propertyName,property);
    }

    public String removeProperty(String propertyName)
    {
        return (String)theData.remove(propertyName);
    }

}
