package oracle.sysman.eml.ecm.track.hc;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.SqlConstants;

/**
 * Static helpers for the host component pages; holds no state.
 */
public final class HCUIUtil
{

    /**
    * This method is responsible to return the OS component details for a host in a 
    *   werner's view. 
    * @input resultList 
    * @return HTML string
    */
    public static final String generateWernersViewString(
            ArrayList resultList)
    {
        if (resultList == null)
        {
            return null;
        }

        // Every name and version goes through fixXMLEntities before it is appended, so the emitted
        // cells hold escaped text only.
        StringBuffer wstrBuffer = new StringBuffer("");
        
        // get details.
        Vector v = _getDetails(resultList);
        // Slot 0 holds the padding strings, slot 1 the padded target length; _getDetails never
        // returns null here because resultList is non-null.
        String[] paddedArray = (String[]) v.get(0);
        int maxPaddedLen = ((Integer)v.get(1)).intValue();

        wstrBuffer.append(HCUIConstants.START_TABLE);

        for (int i = 0; i < resultList.size(); i++)
        {
            Object[] objArray = (Object[]) resultList.get(i);

            // Row 0 also passes the i % 60 check, so the first entry emits START_ROW and then
            // ANOTHER_ROW, opening with an empty row.
            if (i == 0)
            {
                wstrBuffer.append(HCUIConstants.START_ROW);
            }
            // every 60th entry will start a new row
            if (i % 60 == 0)
            {
                wstrBuffer.append(HCUIConstants.ANOTHER_ROW);
            }
            
            wstrBuffer.append(HCUIConstants.NON_BREAKING_START_TAG);

            String name = objArray[0] == null ? "" : fixXMLEntities((String)objArray[0]);
            String version = objArray[1] == null ? "" : fixXMLEntities((String)objArray[1]);

            // Pads each entry to roughly the same width so columns line up in the fixed font.
            // Lengths are measured after escaping, so text holding '&' or quotes can come out
            // wider than the rest.
            wstrBuffer.append(_appendSpaces(paddedArray, 
                                            maxPaddedLen,
                                            name + HCUIConstants.NON_BREAKING_SPACE + version) ) ;
            wstrBuffer.append(HCUIConstants.END_WERNER_TAG);
        } // end for
        // END_ROW is never appended for the last row; only the table is closed.
        wstrBuffer.append(HCUIConstants.END_TABLE);

        return wstrBuffer.toString();
        
    }// end get Werner's view
            
    
    /**
    * This method is responsible to fix entities in xml. The below table shows 
    * the entity that needs to be replaced by the required symbol
    * Entity Reference             Symbol
    *      &amp;                           & ampersand
    *       &lt;                              < less-than
    *       &gt;                              > greater-than
    *       &apos;                          &#39;‘ apostrophe or single quote mark 
    *       &quot;                          &#34; "double quote mark 
    * @param colValue
    * @return String with entities replaced 
    */
    public static String fixXMLEntities(String colValue)
    {
        // Stays null for null input, so callers get null back rather than an empty string.
        String fixedValue = null;
        
        if (colValue != null)
        {
            StringBuffer oldValue =  new StringBuffer(colValue);
            StringBuffer newValue = new StringBuffer(colValue.length()) ;
            char c = 0;
            // * &Amp; --> & ampersand
            // * &lt;   --> < less-than
            // * &gt;   --> > greater-than
            // * &apos; --> &#39;‘ apostrophe or single quote 
            // * &quot; --> &#34; double quote 
            for (int i = 0; i < colValue.length() ; i++ )
            {
                c = oldValue.charAt(i);
                // Escapes '&' along with the other four characters in a single pass. Text that
                // already holds entities is escaped again, so "&lt;" becomes "&amp;lt;".
                switch(c)
                {
                case '&'  :  newValue.append("&amp;")   ; break;
                case '<'  :  newValue.append("&lt;")   ; break;
                case '>'  :  newValue.append("&gt;")   ; break;
                case '\'' :  newValue.append("&apos;")   ; break;
                case '"'  :  newValue.append("&quot;")   ; break;
                default   :  newValue.append(c)        ; break;
                } // end switch
                
            } // end for
            
            fixedValue = newValue.toString();
        } // end if
        
        return fixedValue;
        
    } // end fix XML entities


    /**
     * Get the os component sub tabs for the device details summary page
     * @param staticTabs - the tabs for icon and text that are static
     * @param osComponentTypesInCorrectOrder - the OS component types to add as tabs after the static ones
     * @param destinationPageName - the destination of the generated tabs
     * @return String[][] of the tab info
     */
    public static String[][] constructDataForOSPageSubTabs(String[][] staticTabs, 
                                                           String[][] osComponentTypesInCorrectOrder,
                                                           String destinationPageName)
    {
        int totalNumberOfComponents = 0;
        int slen = 0;
        int olen = 0;
        
        if (staticTabs != null) 
        { 
            slen = staticTabs.length; 
        }

        if (osComponentTypesInCorrectOrder != null) 
        { 
            olen = osComponentTypesInCorrectOrder.length; 
        }

        // Result size is the static tab count plus the component type count; either input may be
        // null and then counts as zero.
        totalNumberOfComponents = slen + olen;

        // 4 items per row
        // 0 - key
        // 1 - bundle class name
        // 2 - message id
        // 3 - destination
        int lenOfEachRowInArray = 4;
        // Rows take the width of the first static row, but never fewer than four, since slots 0 to
        // 3 are written below.
        if (slen > 0)
        {
            lenOfEachRowInArray = staticTabs[0].length;

            // rows need at least four items
            if (lenOfEachRowInArray < 4)
            {
                lenOfEachRowInArray = 4;
            }
        }

        String[][] result = new String[totalNumberOfComponents][lenOfEachRowInArray];
        
        // copy the static tabs first into the result
        if (staticTabs != null)
        {
            // Copies row references, so the static rows are shared with the caller's array, not
            // copied.
            System.arraycopy(staticTabs,
                             0,                                     // src offset
                             result,
                             0,                                     // dest offset
                             slen);
        }

        // i walks the result after the static rows; j walks the component types from 0.
        for (int i=slen,j=0; i < totalNumberOfComponents; i++, j++)
        {
            String upperCasedOSComponentType = null;
            if (osComponentTypesInCorrectOrder[j][0] != null)
            {
            	// The upper-cased type is the resource-bundle message id, so it must match the
            	// bundle keys; a null type gives a null message id.
            	upperCasedOSComponentType = osComponentTypesInCorrectOrder[j][0].toUpperCase();
            }

            result[i][0] = osComponentTypesInCorrectOrder[j][0];                               // the key

            // the bundle class name
            result[i][1] = HCResourceBundle.class.getName(); 
            
            result[i][2] = upperCasedOSComponentType;  // the message id   
        
    	    // dest url
            result[i][3] = destinationPageName;
        } 
        return result;
    
    } // end method

       
       
        /**
        * Determine if the component type is Patch or Equivalent OS Component type.
        * @param connection 
        * @param osComponentType 
        * @param snapshotGUID 
        * @return boolean
        * @throws SQLException
        * @throws RepositoryOperationException
        */
        public static boolean isPatchOrEquivalentOSComponentType(OracleConnection connection,
                                                                 String osComponentType,
                                                                 String snapshotGUID)
            throws SQLException, RepositoryOperationException
        {

            boolean patchOrEquivalentOSComponentType = false;

            // set the parameters to be used in the prepared statement
            ArrayList parameters = new ArrayList(1);
            // One parameter row; both offsets are 1, so column 0 of that row is the snapshot GUID
            // and column 1 the component type.
            parameters.add(new Object[]{snapshotGUID, osComponentType});
            // execute the query
            ArrayList rows
                            = TrackUtilities.executePreparedStatement(connection,
                                    SqlConstants.getCountOfOSComponentsWithNonNullVersionStmt,
                                    new int[]
                                    {
                                            1, 1
                                    }, // arrayoffset (snapshot guid and component type)
                                    parameters,
                                    new int[]
                                    {
                                            1
                                    }, // all values will be strings
                                    new int[]
                                    {
                                            100
                                    },
                                    false);
            // Assumes the count query always returns at least one row holding the count as a
            // string.
            String result = (String) ((Object[]) rows.get(0))[0];
            // A type counts as patch-like when none of its components in the snapshot has a
            // non-null version.
            if (result.equals("0"))
            {
                patchOrEquivalentOSComponentType = true;
            } // end if
            return patchOrEquivalentOSComponentType;
        } // end method
        
        
       
        /**
         * Determine if the component type is Patch or Equivalent OS/vendor component type.
         * @param connection 
         * @param osOrVendorComponentType 
         * @param selectStmt 
         * @param lhsPrimaryKeyGUID 
         * @param rhsPrimaryKeyGUID
         * @return boolean
         * @throws SQLException
         * @throws RepositoryOperationException
         */
         public static boolean isPatchOrEquivalentComponentType(OracleConnection connection,
                                                                       String osOrVendorComponentType,
                                                                       String selectStmt,
                                                                       String lhsPrimaryKeyGUID,
                                                                       String rhsPrimaryKeyGUID)
             throws SQLException, RepositoryOperationException
         {

             boolean patchOrEquivalentComponentType = false;

             // set the parameters to be used in the prepared statement
             ArrayList parameters = new ArrayList(1);
             // The same query runs once for each side with the same component type.
             parameters.add(new Object[]{lhsPrimaryKeyGUID, osOrVendorComponentType});
             // execute the query
             ArrayList rows  = TrackUtilities.executePreparedStatement(connection,
                                                                       selectStmt,
                                                                       new int[]{1, 1}, // arrayoffset (primary key guid and component type)
                                                                       parameters,
                                                                       new int[]{1}, // all values will be strings
                                                                       new int[]{100},
                                                                       false);
             String lhsCount = (String) ((Object[]) rows.get(0))[0];

             // set the parameters to be used in the prepared statement
             parameters.clear();
             parameters.add(new Object[]{rhsPrimaryKeyGUID, osOrVendorComponentType});
             // execute the query
             rows  = TrackUtilities.executePreparedStatement(connection,
                                                                        selectStmt,
                                                                        new int[]{1, 1}, // arrayoffset (primary key guid and component type)
                                                                        parameters,
                                                                        new int[]{1}, // all values will be strings
                                                                        new int[]{100},
                                                                        false);
             String rhsCount = (String) ((Object[]) rows.get(0))[0];

             // True only if both sides report a count of "0"; any other non-zero text gives false.
             if ( lhsCount.equals("0") && rhsCount.equals("0") )
             {
                 patchOrEquivalentComponentType = true;
             } // end if
             
             return patchOrEquivalentComponentType;
         } // end method

       
       
    /**
     * Get the OS Component Types in the correct order for this device.  Since we 
     * do not have every type, we have to get back what we have currently and order them.
     * @param conn the connection to the database
     * @param bajaContext the context used to get the HTTP servlet request
     * @param executeStmt the stmt to get the os component types out of the DB
     * @param guid the guid of the system 
     * @return array of os component type names and display names
     */
    public static String[][] getOSAndVendorSWComponentTypesInCorrectOrder(OracleConnection conn, 
                                                                          BajaContext bajaContext,
                                                                          String executeStmt,
                                                                          String guid) throws SQLException,
                                                                                              RepositoryOperationException
    {
        // to get the request, we use the baja context
        HttpServletRequest request = bajaContext.getServletRequest(); 
        
        // set the parameter for running the query
        ArrayList list = new ArrayList();
        // The single query parameter is the system GUID.
        Object[] objArray = 
            {
                guid
            };
        list.add(objArray);
    
        // execute the query for the component types
        ArrayList resultList =    TrackUtilities.executePreparedStatement(conn,
                                                                       executeStmt ,
                                                                       new int[]{1}, // map the index to the first parameter.
                                                                       list,
                                                                       new int[]{1}, // one parameter which is a string
                                                                       new int[]{1024},
                                                                       false);
    
    
        Hashtable table = new Hashtable();
        if (resultList != null)
        {
            int numberOfRecords = resultList.size();
            for (int i = 0; i < numberOfRecords; i++)
            {    
            	// get the row
                Object[] obj = (Object[]) resultList.get(i);
                
                // get the key (OS_COMPONENT_TYPE)
                String s = (String) obj[0];
                // Keyed by the upper-cased type for matching ORDER_OF_TYPES, with the type as the
                // database gave it kept as the value. Types differing only in case collapse to the
                // last one seen.
                table.put(s.toUpperCase(), s);
                
            } // end for
        
        } // end if

        // get the correct order of types
        return getCorrectOrderOfTypes(table, null, request);
    }  //end method

    /**
     * Get the OS Component Types with their counts in the correct order for this device.  Since we 
     * do not have every type, we have to get back what we have currently and order them.
     * @param conn the connection to the database
     * @param bajaContext the context used to get the HTTP servlet request
     * @param executeStmt the stmt to get the os component types out of the DB
     * @param guid the guid of the system 
     * @return array of os component type names, display names and counts
     */
    public static String[][] getOSComponentsWithCount(OracleConnection conn, 
                                                      BajaContext bajaContext,
                                                      String executeStmt,
                                                      String guid) throws SQLException,
                                                                          RepositoryOperationException
    {
        // to get the request, we use the baja context
        HttpServletRequest request = bajaContext.getServletRequest(); 
        
        // set the parameter for running the query
        ArrayList list = new ArrayList();
        Object[] objArray = 
            {
                guid
            };
        list.add(objArray);
    
        // execute the query for the component types and their counts
        ArrayList resultList =    TrackUtilities.executePreparedStatement(conn,
                                                                       executeStmt ,
                                                                       new int[]{1}, // map the index to the first parameter.
                                                                       list,
                                                                       new int[]{1, 2}, // one parameter which is a string, 2nd is an int
                                                                       new int[]{1024, 0},
                                                                       false);
    
    
        Hashtable table = new Hashtable();
        Hashtable countTable = new Hashtable();
        if (resultList != null)
        {
            int numberOfRecords = resultList.size();
            for (int i = 0; i < numberOfRecords; i++)
            {    
            	// get the row
                Object[] obj = (Object[]) resultList.get(i);

            	// get the key (OS_COMPONENT_TYPE)
                String s = (String) obj[0];
                table.put(s.toUpperCase(), s);
                
                // The second column is read as an Integer; a null count leaves the count slot
                // empty.
                Integer count = (Integer)obj[1];
                if (count != null)
                {
                    countTable.put(s.toUpperCase(), count.toString());
                }
                
            } // end for
        
        } // end if

        // get the correct order of types
        return getCorrectOrderOfTypes(table, countTable, request);
    }  //end method
    
    /**
     * Given a hashtable which contains mapping for the keys and display names for the 
     * components of all types, this returns the 2D array with the components in the
     * correct order
     * @param table
     * @return 
     */
	public static String[][] getCorrectOrderOfTypes(Hashtable table, Hashtable countTable, HttpServletRequest request)
	{
    	// Returns null, not an empty array, when no types are present.
    	int len = table.size();
    	if (len == 0)
    	{
    		return (String[][]) null;
    	}
    	
    	// create the result
    	String[][] typeMapping = new String[len][3];
		
    	// the index in which we place the item in the answer array
    	int index = 0;

    	// loop through all the types defined in the defined order
		for (int j = 0; j < HCUIConstants.ORDER_OF_TYPES.length; j++)
		{
			String componentType = HCUIConstants.ORDER_OF_TYPES[j];
  
			// if the table contains that component type from the host, order that as defined
			if (table.containsKey(componentType))
			{
				typeMapping[index][0] = (String)table.get(componentType);
				typeMapping[index][1] = CommonUtility.getTypeFromBundle(componentType, request);

				// if we have a count set it
				if (countTable != null && countTable.get(componentType) != null)
				{
				    typeMapping[index][2] = (String)countTable.get(componentType); 
				}
				
				// remove that component type
				table.remove(componentType);
				index++;
			} // end if     
		} // end for
    
		// now get the rest 
		Enumeration e = table.keys();
		while (e.hasMoreElements())
		{
			String componentType = (String)e.nextElement();
			typeMapping[index][0] = (String)table.get(componentType);
			typeMapping[index][1] = CommonUtility.getTypeFromBundle(componentType, request);

			// if we have a count set it
            if (countTable != null && countTable.get(componentType) != null)
            {
                typeMapping[index][2] = (String)countTable.get(componentType);
            }
            index++;

		} // end while
    
		// return the array
		
		return typeMapping;
	} // end method
	
	
    /**
     * Creates the union result of Vendor Component types from the Software Component and Vendor Product tables.
     * @param firstArray 
     * @param secondArray 
     * @return String[][]
     */
    public static String[][] createUnionOfOSOrVendorComponentTypes(String[][] firstArray, 
                                                                   String[][] secondArray)
    {
        // determine if first is null
        if (firstArray == null)
        {
            return secondArray;
        }
        
        // determine if second is null
        if (secondArray == null)
        {
            return firstArray;
        }
        
        // some data is present in both arrays so lets create the union.
        // Create hashtable and place a key/value pair for each vendor component type, name in the first array
        // Result will contain data of first array and any distinct data from second array
        // in second step check if the current vendor component type, name pair is present
        // in hashtable.  If not, then it's a distinct component type, name pair.
        
        // create result
        int maxLengthOfResult = firstArray.length + secondArray.length;
        // Sized for the worst case of no overlap, then trimmed below.
        String[][] unionResult = new String[maxLengthOfResult][2];
        // seed result with first array
        System.arraycopy(firstArray, 
                         0,  // offset
                         unionResult, 
                         0, 
                         firstArray.length);
        
        // intialize hashtable
        Hashtable table = new Hashtable();
        for (int i=0; i < firstArray.length; i++)
        {
            // Only the type (column 0) decides membership. A type already in the first array keeps
            // that array's name; later duplicates within the second array are all added.
            table.put(firstArray[i][0], firstArray[i][1]);
        } // end for
        
        // add unique records from second array to be returned in result
        int j = firstArray.length;
        for (int i=0; i < secondArray.length; i++)
        {
            // Determine if the current component type, name pair is in first array
            Object entry = table.get(secondArray[i][0]);
            
            // if not in first array save in result
            if (entry == null)
            {
                unionResult[j][0] = secondArray[i][0];
                unionResult[j][1] = secondArray[i][1];
                j++;
            }
        } // end for
        
        // Trims to the j rows filled: first array length plus the distinct additions.
        String[][] finalUnionResult = new String[j][2];
        // only populate elements we intended to
        System.arraycopy(unionResult, 
                         0,  // offset
                         finalUnionResult, 
                         0, 
                         finalUnionResult.length);
        
        return finalUnionResult;
    } // end method
	
	/**
     * This method is responsible to get the details to printing out a werner's view of the
     *   OS component details for a host
     * @input resultList 
     * @return vector holding the padded array and the maximum padded length
     */
    private static Vector _getDetails(ArrayList resultList)
    {
        if (resultList == null)
        {
            return null;
        }
        
        // output vector
        Vector v = new Vector();
        
        int maxLen = 0;
        // minLen starts at 0 and only falls below 0 if a length were negative, so it stays 0. The
        // padding table therefore covers the whole range 1..maxLen.
        int minLen = 0;

        for (int i = 0; i < resultList.size(); i++)
        {
            Object[] objArray = (Object[]) resultList.get(i);

            int nameLen = 0;
            int versionLen = 0;
            
            String name = (String)objArray[0];
            String version = (String)objArray[1];
            
            if (name != null)
            {
                nameLen = name.length();
            }
            
            if (version != null)
            {
                versionLen = version.length();
            }
            
            int length = nameLen + versionLen;
            
            if (maxLen < length)
            {
                // set the max length of component name + version
                maxLen = length;
            }
            
            if (minLen > length)
            {
                // set the min length of component name + version
                minLen = length;
            }
        } // end for

        // we need to add 6 to both min and max (which is the size
        // of "&nbsp;" string  )
        maxLen += HCUIConstants.NON_BREAKING_SIZE;
        minLen += HCUIConstants.NON_BREAKING_SIZE;
        int size = (maxLen - minLen);
    
        // create the padded array 
        String[] paddedArray = new String[size];
        for (int j = 0; j < size; j++)
        {
            String tmp = "";
            // Entry j holds j+1 spaces, so index padLen gives padLen + 1 spaces, one more than
            // needed; even the longest entry ends with one extra space.
            for (int k = 0; k < (j+1); k++)
            {
                tmp += HCUIConstants.NON_BREAKING_SPACE;
            }
            
            paddedArray[j] = tmp;
        }
        
        v.add(paddedArray);
        v.add(new Integer(maxLen));
        
        return v;
    }

    private static String _appendSpaces(String[] paddedArray, int maxPaddedLen, String orgString)
    {
        // Length is counted in characters of the escaped markup, not in visible width.
        int len = orgString.length();

        if (len > maxPaddedLen)
        {
            return orgString;
        }
        
        StringBuffer newString = new StringBuffer(orgString);
        
        int padLen = maxPaddedLen - len;
        // With padLen 0 this appends one non-breaking space. Lengths beyond the table get no
        // padding.
        if (padLen < paddedArray.length)
        {
            newString.append(paddedArray[padLen]);
        } // end 
        
        return newString.toString();
    }
}
