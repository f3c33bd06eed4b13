package oracle.sysman.eml.host.admin;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.ui.data.DictionaryData;

import org.apache.log4j.Category;

/**
 * Converts the Yast list of objects string into a YastRecordsHolder containing AdminBeans
 *
 */
public class YastListToGenDataListConvertor {
    private final static Category m_log = Category.getInstance(YastListToGenDataListConvertor.class);
	private final static String NEWLINE_DELIMITER="\n";
    public final static char NAME_VALUE_SEPARATOR = '=';
	public final static String PAIR_DELIMITER = " ";

	public final static String RETURN_CODE = "returncode";
	public final static String RETURN_MSG = "Message";

    public YastListToGenDataListConvertor() {
    }

    /**
     * Parse out the list of objects and generate the YastRecordsHolder needed
     * @param yastListOutput contains a list of objects
     * @param ClassName java object class to be instantiated for each row.
     * The class must extend AdminBean
     * @return YastRecordsHolder translated from the yastListOutput
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public YastRecordsHolder getYastRecordsHolder(String yastListOutput, String ClassName)
	throws ClassNotFoundException, InstantiationException, IllegalAccessException, Exception {
	    // Record keys start at 1 and go up by one for each non-empty line. The single-record
	    // runlevel lookups depend on this numbering.
	    int key = 1;

        YastRecordsHolder theYastRecordsHolder = new YastRecordsHolder();
	    
        // StringTokenizer skips empty lines, so blank lines in the output produce no record. Empty
        // output gives an empty holder.
        StringTokenizer st = new StringTokenizer(yastListOutput,NEWLINE_DELIMITER);

        // The class is loaded by name and must have a public no-argument constructor, and it must
        // extend AdminBean, or the cast fails.
        Class  theClass = Class.forName(ClassName);

		if(m_log.isDebugEnabled()) {
			m_log.debug("YastListToGenDataListConvertor.getGenDataObjectList: IN");
			m_log.debug("yastListOutput: " + yastListOutput);
		}

		// Get the rows one at a time
		//

		while(st.hasMoreTokens()) {

			// A fresh bean is created for every line, so rows never share data.
			AdminBean theClassInstance  = (AdminBean)theClass.newInstance();	
			String token = st.nextToken();

			if(m_log.isDebugEnabled()) {
				m_log.debug("token: " + token);
			}

            //Set DictionaryData to this newly instantiated bean
			theClassInstance.setData(getRowData(token, new Integer(key)));

            //Add item to the record holder
            theYastRecordsHolder.addObject(new Integer(key),theClassInstance);


            key++;	// Increments the key 
		}	// End while	    

        return theYastRecordsHolder;

    }	// getYastRecordsHolder

    /** Called by the YastListToGenDataListConvertor to break each line into tokens using the name-value pair
     * @param theRow
     * @param key
     * @throws RuntimeException
     * @return
     */
    public DictionaryData getRowData(String theRow, Integer key) throws RuntimeException {
	    // Not used.
	    int i = -1;
	    Integer returnCode = null;	// Used as an int code from YAST
		String returnMsg = null;	// Used by YAST to indicate errors
	    DictionaryData theDictionaryData = new DictionaryData();
	    
		if(m_log.isDebugEnabled()) {
			m_log.debug("YastListToGenDataListConvertor.getRowData.: IN");            
        }

        // Matches name="value" pairs, with optional spaces around '='. For example, Service =
        // "cron" gives name Service and value cron. A value cannot contain a double quote, and
        // unquoted values are skipped.
        String patternString = "(\\w+)\\s*=\\s*\"([^\"]*)\"";
        Pattern p = Pattern.compile(patternString);

        Matcher m= p.matcher(theRow);
        
        String name 	= null;
        String value 	= null;

        while (m.find()) {
            name = m.group(1).trim();
            value = m.group(2).trim();

            if(m_log.isDebugEnabled()) {
                m_log.debug("In getRowData():  name: " + name + " value: " + value);            
            }

            
			// The name match ignores case. A non-numeric returncode throws NumberFormatException.
			if(name.compareToIgnoreCase(RETURN_CODE) == 0 )
				returnCode = new Integer(value);

			// The message must come before a non-zero returncode in the line to be included.
			// Otherwise the exception is thrown with a null message.
			if(name.compareToIgnoreCase(RETURN_MSG) == 0 )
				returnMsg = value;

			// Raise exception if returncode is non-zero
			//
			if(returnCode != null && returnCode.intValue() != 0)  
			    throw new RuntimeException(returnMsg);    	// Raise exception to tell the world that there was a error running YAST command
			
			// A repeated name overwrites its earlier value.
			theDictionaryData.put(name, value);

        }

        // These two entries are added after parsing, so they overwrite any "key" or "objectstatus"
        // pair that came from the script.
        theDictionaryData.put("key", key);
        theDictionaryData.put("objectstatus", "O");

        return theDictionaryData;
    }

	/**
	 *Given DictionaryData, this method will create an array of strings, one
	 * element per Name-value pair
	 *
	 * @param theDictionaryData  DictionaryData from YAST
	 * @return ArrayList of Strings in the format name=<value>
	 *
	 */
public static ArrayList getNVPairArrayFromDictionaryData(DictionaryData theDictionaryData)
{
	ArrayList theArrayList = new ArrayList();

	String key = null;
	Enumeration  e = theDictionaryData.keys(null);

	while(e.hasMoreElements()) {
		String NVPairAsStr = null;
		key = (String)e.nextElement();

		// The internal fields key and objectstatus are left out. Pair order follows the
		// dictionary's key enumeration.
		if(key.compareToIgnoreCase("key") != 0 && key.compareToIgnoreCase("objectstatus") != 0 ) {
			// Values are not quoted. A null value is written as "null".
			NVPairAsStr = key + NAME_VALUE_SEPARATOR + (String)theDictionaryData.selectValue(null,key);    	        
			theArrayList.add(NVPairAsStr);            
		}
	}

	if(m_log.isDebugEnabled()) {
		m_log.debug("YastListToGenDataListConvertor.getNVPairArrayFromDictionaryData: returned" + theArrayList.toString());
	}

	return theArrayList;
}

/**
	 *
	 * Given DictionaryData, this method will create a string with several name
	 * value pairs, each delimited by a predefined delimiter
	 *
	 * @param theDictionaryData  DictionaryData from YAST
	 * @return String of pairs in the format name=<value>, separated by spaces
	 *
	 */
	public static String getNVPairFromDictionaryData(DictionaryData theDictionaryData)
	{

		StringBuffer outStr = new StringBuffer();
		String key = null;
		Enumeration  e = theDictionaryData.keys(null);

		while(e.hasMoreElements()) {
			key = (String)e.nextElement();

			if(key.compareToIgnoreCase("key") != 0 && key.compareToIgnoreCase("objectstatus") != 0 ) {
		    	// Produces output like "a=1 b=2 ", with a trailing space after the last pair. An
		    	// empty dictionary gives "".
		    	outStr.append(key +  NAME_VALUE_SEPARATOR);
			    outStr.append( (String)theDictionaryData.selectValue(null,key) + PAIR_DELIMITER );
			}
		}

		if(m_log.isDebugEnabled()) {
			m_log.debug("YastListToGenDataListConvertor.getNVPairFromDictionaryData: returned" + outStr.toString());
		}

		return outStr.toString();
	}

}
