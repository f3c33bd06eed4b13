/*
 * Parses servlet init parameters whose names start with "oracle.sysman.eml.EnableFeatures." into
 * per-group feature tables and answers lookups against them. Each public method first calls
 * setInitVariables, which fills two static tables on the first call only: one of raw strings and
 * one of Booleans, both keyed by the name suffix. getInitData and isEnabled read the string table,
 * and getInitBooleanData returns a group's Boolean table.
 */
package oracle.sysman.util.pref;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;

import org.apache.log4j.Category;

public class PrefUtil
{
    /**
     * Logger instance
     */
    private static final Category m_log = Category.getInstance(PrefUtil.class);
    
    /**
     * Maps a group name to a Hashtable of keys and their raw string values as written.
     */
    private static Hashtable functionsTable = new Hashtable(10);
    /**
     * Maps a group name to a DictionaryData of keys and Booleans, where any text other than true
     * or false counts as true.
     */
    private static Hashtable functionsBooleanTable = new Hashtable(10);
    /**
     * Set after the first full scan so that later calls reuse the tables without rereading the
     * context.
     */
    private static boolean isInit = false;

    private static 
    void setInitVariables(ServletContext sc) {
	if (!isInit) {
            Enumeration theEnum =  sc.getInitParameterNames();
            while (theEnum.hasMoreElements()) {
                String tmpfunctStr = (String) theEnum.nextElement();
                // Example: "oracle.sysman.eml.EnableFeatures.ECM" = "Cloning=false; Patching=yes;
                // disableAll=true" gives raw {Cloning:"false", Patching:"yes", disableAll:"true"},
                // and after the disableAll pass every Boolean is false.
                if (tmpfunctStr.startsWith("oracle.sysman.eml.EnableFeatures")) {
                    Boolean disableGroup = new Boolean("false");
                    String tmpfunct = sc.getInitParameter(tmpfunctStr);
                    if (tmpfunct != null && tmpfunct.trim().length() > 0) {
                        StringTokenizer tmpTok = new StringTokenizer(tmpfunct, ";", false);
                        Hashtable inTab = new Hashtable(10);
                        DictionaryData inTab2 = new DictionaryData();
                        while (tmpTok.hasMoreTokens()) {
                            String tmp = (String) tmpTok.nextToken().trim();
                            StringTokenizer innerTok = new StringTokenizer(tmp, "=", false);
                            if (innerTok.countTokens() < 2)
                                continue;
                            // For "a=b=c" only "a" and "b" are read, and later pieces are ignored.
                            String key = (String) innerTok.nextToken().trim();
                            // A token without both a key and a value around "=" is skipped
                            // above.
                            String value = (String) innerTok.nextToken().trim();
                            Boolean value2 = null;
                            try {
                                if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                                    value2 = new Boolean(value);
                                    // If disableAll appears more than once, the last occurrence
                                    // decides.
                                    if (key.equalsIgnoreCase("disableAll"))
                                        disableGroup = value2;
                                }
                                else {
                                    value2 = new Boolean("true");
                                    if (key.equalsIgnoreCase("disableAll"))
                                        disableGroup = new Boolean("false");
                                }
                            } catch (Exception e) {
                                value2 = new Boolean("true");
                                if (key.equalsIgnoreCase("disableAll"))
                                    disableGroup = new Boolean("false"); 
                            }
                            inTab.put(key,value);
                            inTab2.put(key,value2);
                        }
                        // Runs after all tokens are read, so entries on both sides of disableAll
                        // are forced false, disableAll included.
                        if (disableGroup.booleanValue()) {
                            Enumeration enum2 =  inTab2.keys(null);
                            while (enum2.hasMoreElements()) {
                                String tmpString = (String) enum2.nextElement();
                                inTab2.put(tmpString,new Boolean("false"));
                            }
                        }
                        String tp = "oracle.sysman.eml.EnableFeatures.";
                        // Strips the prefix and its dot, so the example above is stored under
                        // "ECM".
                        String tmpStr = tmpfunctStr.substring(tp.length());
                        functionsTable.put(tmpStr, inTab);
                        functionsBooleanTable.put(tmpStr, inTab2);                       
                    }
                }
            }
            isInit = true;
        }
    }
    

    /**
     * Returns the raw value, or "false" when the group's disableAll string is true. An unknown
     * group gives null through the outer catch, and a missing disableAll counts as not disabled.
     */
    public static
    String getInitData (ServletContext sc, String functionName, String valueName) {
        String result = null;
        try {
            setInitVariables(sc);
            Hashtable tmpTable = (Hashtable) functionsTable.get(functionName);
            String disableAllstr = (String) tmpTable.get("disableAll");
            Boolean disableAll = new Boolean("false");
            try {
                disableAll = new Boolean(disableAllstr.toLowerCase());
            } catch (Exception e) {
                disableAll = new Boolean("false");
            }
            if (disableAll.booleanValue())
                result = "false";               
            else
                result = (String) tmpTable.get(valueName);          
        } catch (Exception e) {
            result = null;
        } 
	return result; 
    }
   
    /**
     * Finds the ServletContext through the BajaContext and returns the group's Boolean table, or
     * null for an unconfigured group.
     */
    public static
    DataObject getInitBooleanData (RenderingContext rc, String namespaceURI, String name) {        
        DictionaryData data = new DictionaryData();
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
        ServletContext sc = (ServletContext)bajaContext.getService(ServletContext.class, null);
        
        setInitVariables(sc);
        data = (DictionaryData) functionsBooleanTable.get(name); 
        isEnabled(sc,"ECM","Cloning");       
        return data;
    }
    
    /**
     * Returns the stored value only when it is literally true or false, and true for any other
     * text, unknown group or missing key. Because it reads raw strings, disableAll has no effect
     * here.
     */
    public static
    Boolean isEnabled (ServletContext sc, String key, String val){
       Hashtable data = new Hashtable();
       Boolean result = new Boolean("true");
       String tmpVal;
       setInitVariables(sc);
       try{
        data =(Hashtable) functionsTable.get(key);
        tmpVal = (String)data.get(val);
        if (tmpVal.equalsIgnoreCase("true") ||(tmpVal.equalsIgnoreCase("false")))   
            result = new Boolean ((String)data.get(val));       
       }catch (Exception e){
         result = new Boolean("true");
       }
       return result;
    }
}
