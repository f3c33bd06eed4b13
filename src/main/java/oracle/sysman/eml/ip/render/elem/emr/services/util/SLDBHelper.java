/*
 * Static helpers that call stored procedures in the em_dashboard_service package to turn service
 * names and types into GUIDs, and to fetch service levels, uptime details, violation histories,
 * annotations, system details and privileges. A typical path starts with getGuidIds or
 * getServiceGUID_ids, which resolve [name, type] pairs to GUID strings. Those GUIDs then go into
 * getServiceLevels, getSLDetails or getViolations. Those three methods also call getDates to turn
 * an encoded range string such as "0:3" into start and end milliseconds, which are formatted as
 * PL/SQL date strings. Each method gets its own connection from getConnection and closes it
 * through JDBCUtil.close, so a nested call such as getServiceGUID_ids inside getSLDetails uses a
 * second connection. Results go back as untyped ArrayLists whose element positions make up the
 * contract with callers.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.util;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.constants.ServiceConstants;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Every method is static and the only field is the logger, so calls share no state beyond log
 * output.
 */
public class SLDBHelper
{
	/**
	 * Shared logger, written to directly and through SLUtil.logDebugMsg.
	 */
	private static Category m_log = Category.getInstance(SLDBHelper.class);
	
	/**
	 * Builds the [name, type] array and calls getServiceGUID_ids() to get the guids for given names and corresponding types
	 * @param arrServiceNames Array list containing service names
	 * @param arrServiceTypes Array list contailing service types
	 * @return list of service guids, in the order of the given names
	 * @throws Exception 
	 */
	public static ArrayList getGuidIds(ArrayList arrServiceNames, ArrayList arrServiceTypes, ServletContext context, HttpServletRequest request) throws Exception
     	{
		// convert the ArrayList into String array - namestypes_array, in the expected format like [name,type]
		SLUtil.logDebugMsg(m_log,"EMR : getGuidIds() : input from bean "+arrServiceNames+"arrServiceTypes "+arrServiceTypes);
		// Row i holds [name, type]. The types list must have at least as many entries as the names
		// list, or get(i) throws IndexOutOfBoundsException.
		String namestypes_array[][]  = new String[arrServiceNames.size()][2];
		for(int i=0;i<arrServiceNames.size();i++)
		{
			namestypes_array[i][0] = (String) arrServiceNames.get(i);
			namestypes_array[i][1] = (String) arrServiceTypes.get(i);
		}
		// get the Service GUIDs
		SLUtil.logDebugMsg(m_log,"EMR : getGuidIds() : namestypes_array "+namestypes_array);
		
		String[] guid_array = new String[arrServiceNames.size()];
                try
                {
                        // getServiceGUID_ids opens and closes its own connection. Any failure,
                        // checked or not, is rethrown as a plain Exception with the original as
                        // its cause.
                        guid_array = getServiceGUID_ids(namestypes_array, context, request);
                }
                catch (Exception e)
                {
                        throw new Exception(e);
                }

		ArrayList guidList = new ArrayList();
                // Copies exactly as many entries as there are names, null entries included. If the
                // procedure returns fewer GUIDs than names, guid_array[i] throws
                // ArrayIndexOutOfBoundsException.
                for(int i=0;i<arrServiceNames.size();i++)
                {
                        guidList.add(guid_array[i]);
                }
		return guidList;
     	}

	/**
     	 * Method to call the DB function em_dashboard_service.get_serviceguids_from_names()
     	 *@param namestypes_array Contains service names, types in the forms [name, type]
     	 *@return guids array of service guids
     	 */
     	public static  String[] getServiceGUID_ids(String namestypes_array[][], ServletContext context, HttpServletRequest request) throws SQLException
     	{
		// The pairs are logged only when debug is on, so building these messages costs nothing
		// otherwise. A null input array skips the loop.
		if(m_log.isDebugEnabled())
		{
			m_log.debug("Service Names and Target Types:");
	
			if(namestypes_array != null)
			{
				for(int i=0;i<namestypes_array.length;i++)
				{
					m_log.debug(namestypes_array[i][0]+" "+namestypes_array[i][1]);
				}
			}
		}
		//Get the connection from Infra
		Connection con = getConnection(context, request);

		String guidArr_str[]= null;
		// getConnection returns null instead of throwing, so each caller turns a null connection
		// into this SQLException.
		if (con == null)
    		{
			throw new SQLException("Connection is null");
    		}

		String plsqlcall = "{call em_dashboard_service.get_serviceguids_from_names(?,?)}";
                OracleCallableStatement cstmt = (OracleCallableStatement) con.prepareCall(plsqlcall);
		Object guidArr[] = null;
		try
         {

         	 	// The descriptor names the database collection type. Each [name, type] row of the
         	 	// two-dimensional array becomes one element of the ARRAY sent to the procedure.
         	 	ArrayDescriptor desc2 = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY",con);
            		ARRAY array_to_pass = new ARRAY(desc2, con, namestypes_array);

            		cstmt.setArray(1,array_to_pass);
            		// The out parameter must be registered with its collection type name before
            		// execute, or getARRAY(2) has nothing to read.
            		cstmt.registerOutParameter(2,Types.ARRAY,"MGMT_USER_GUID_ARRAY");

            		cstmt.execute();

			// get the array from the position where the index is the second argument in the proc
            		ARRAY Arr = cstmt.getARRAY(2);
            		// Each element arrives either as the raw bytes of a GUID or as null.
            		guidArr = (Object[]) Arr.getArray();
			guidArr_str = new String[guidArr.length];

            		// loop through each element in the array and get multiple the object values
            		for (int j=0; j< guidArr.length; j++)
            		{
				// A null element stays null in the same slot, so callers can tell an unresolved
				// name by checking its position.
				if(guidArr[j] == null)
				{
					guidArr_str[j] = null;
				}
				else
				{
					// The bytes are wrapped in RAW and converted with stringValue. That string
					// form is what the other methods bind back into TARGET_GUID_ARRAY and compare
					// in getPriv.
					guidArr_str[j] = new RAW((byte[])guidArr[j]).stringValue();
				}
				SLUtil.logDebugMsg(m_log,"EMR : "+guidArr_str[j]);
        
			}
            }
            catch(SQLException e)
            {
                e.printStackTrace();
                throw e;
            }
            finally
            {
                // The connection and statement are closed both after a normal return and after the
                // rethrown SQLException.
                JDBCUtil.close(con,cstmt);
            }

      	return guidArr_str;
     	}
	 /**
     	 * Method to call the DB procedure em_dashboard_service.get_services_sla_value()
     	 *@param selServiceGUIDList Contains Service GUIDs
     	 *@param slTimeRanges - time range strings
     	 *@param strTimezone - String
     	 *@return Array having outputs
     	 */
     	public static ArrayList getServiceLevels(ArrayList selServiceGUIDList, ArrayList slTimeRanges, String strTimezone, ServletContext context, HttpServletRequest request) throws SQLException
	     {
		// The connection is fetched and checked before any work, so a missing connection fails
		// fast with SQLException.
		Connection conn = getConnection(context, request);
                if (conn == null)
                {
                    throw new SQLException("Connection is null");
                }
		
		ArrayList arrlDates = new ArrayList();
		String plsqlcall=null;
		OracleCallableStatement cstmt = null;
		ArrayList outParamsList= new ArrayList();
		ArrayList svcGUIDs= new ArrayList();
		ArrayList svcNames= new ArrayList();
		ArrayList serviceLevels = new ArrayList();
		ArrayList expServiceLevels = new ArrayList();
		// The zone string is normalised once. It is used to build both dates and is bound as
		// parameter 4 for every range.
		String selTimezone = SLUtil.getTimeZoneID(strTimezone);
		ArrayList nvPairs = new ArrayList();
		ArrayList arrSelServiceGUIDs = new ArrayList();
		ArrayList arrTimeZone = new ArrayList();
		arrSelServiceGUIDs = selServiceGUIDList;
		String[] guid_array = new String[selServiceGUIDList.size()];

		try {
                ArrayDescriptor desc2 = ArrayDescriptor.createDescriptor("TARGET_GUID_ARRAY",conn);
		String startDate=null;
		String endDate=null;
		// toArray into a String[] requires every list element to be a String, or an
		// ArrayStoreException is thrown.
		guid_array = (String[])selServiceGUIDList.toArray(new String[selServiceGUIDList.size()]);
		// The same GUID ARRAY is bound again on every pass through the range loop.
		ARRAY array_to_pass = new ARRAY(desc2, conn, guid_array);
		
		plsqlcall = "{call em_dashboard_service.get_services_sla_value(?,?,?,?,?,?,?,?)}";
        	cstmt = (OracleCallableStatement) conn.prepareCall(plsqlcall);
		// The procedure runs once per time range on the same statement. Every parameter is bound
		// and every out parameter registered again before each execute.
		for (int colCount = 0; colCount < slTimeRanges.size(); colCount++)
		{
			// getDates throws a RuntimeException on a bad range string.
			arrlDates = getDates((String)slTimeRanges.get(colCount),selTimezone);
			// getDates returns epoch milliseconds. These are turned into a calendar in the same
			// zone and formatted as the date string the procedure expects.
			startDate = SLUtil.getPLSQLDate(SLUtil.setCalendar(((Long)arrlDates.get(0)).longValue(),selTimezone));
			endDate = SLUtil.getPLSQLDate(SLUtil.setCalendar(((Long)arrlDates.get(1)).longValue(),selTimezone));
			SLUtil.logDebugMsg(m_log,"EMR : getServiceLevels: startDate="+startDate+ " endDate="+endDate);

			//add START DATE, END DATE
			cstmt.setArray(1,array_to_pass);
			cstmt.setString(2, startDate);
			cstmt.setString(3, endDate);
			cstmt.setString(4, selTimezone);
			cstmt.registerOutParameter(5, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
			cstmt.registerOutParameter(6, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
			cstmt.registerOutParameter(7, Types.ARRAY, "PIE_TIME_RECORD_ARRAY");
			cstmt.registerOutParameter(8, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");

			cstmt.execute();
			// Parameter 5 yields GUIDs at index 0 and truncated BigDecimal levels at index 1. Only
			// the levels are kept, one list per range.
			nvPairs = getDoubleNVPairArray(cstmt,5);
			svcGUIDs = (ArrayList)nvPairs.get(0);
			serviceLevels.add((ArrayList)nvPairs.get(1));

			// GUIDs and names come from parameter 6 and replace the GUIDs read from parameter 5.
			// After the loop, the lists from the last range are the ones returned.
			nvPairs = getStringNVPairArray(cstmt,6);
			svcGUIDs = (ArrayList)nvPairs.get(0);
			svcNames = (ArrayList)nvPairs.get(1);
			
        		ARRAY arr4 = cstmt.getARRAY(7);
            		Object arrobj4[] = (Object[]) arr4.getArray();
            		// The time zone is read only from the first PIE_TIME_RECORD, at attribute 11.
            		Object recobj4[] = ((STRUCT)arrobj4[0]).getAttributes();
			String timeZone = recobj4[11].toString();
			// ServiceStatusUtil.getTimeZone resolves the database zone string, and its ID is
			// stored once per range.
			arrTimeZone.add(ServiceStatusUtil.getTimeZone(timeZone).getID());

			// Parameter 8 supplies expected service levels. Its name list is not used.
			nvPairs = getDoubleNVPairArray(cstmt,8);
			expServiceLevels.add((ArrayList)nvPairs.get(1));
		}
		} finally {
		// The connection and statement are closed on every path.
		JDBCUtil.close(conn,cstmt);
		}
		// Result positions are [0] GUIDs, [1] names, [2] level lists per range, [3] expected level
		// lists per range, [4] zone IDs per range. For example, 2 ranges and 3 services give two
		// lists of three BigDecimals at [2]. With no ranges, [0] and [1] are empty lists.
		outParamsList.add(svcGUIDs);
		outParamsList.add(svcNames);
		outParamsList.add(serviceLevels);
		outParamsList.add(expServiceLevels);
		outParamsList.add(arrTimeZone);

		return outParamsList;
	     }

	/**
         * extract names and values from array  
         *@param cstmt Callable statement
	 *@param index out parameter index
         *@return nvPairList list - {nameList, valueList}
        */
	  private static ArrayList getDoubleNVPairArray(OracleCallableStatement cstmt, int index) throws SQLException
          {
          	// The two lists are parallel, so index i in each comes from the same record of the out
          	// collection.
          	ArrayList nameList = new ArrayList();
          	ArrayList valueList = new ArrayList();
          	ArrayList nvPairList = new ArrayList();

          	ARRAY arrFromProc = cstmt.getARRAY(index);
          	Object arrObj[] = (Object[]) arrFromProc.getArray();
          	for(int i=0; i< arrObj.length; i++)
          	{
          		  // Each element is a STRUCT whose attribute 0 is the name and attribute 1 is the
          		  // value as a string.
          		  Object recObj[] = ((STRUCT)arrObj[i]).getAttributes();
          		nameList.add((String)recObj[0]);           		
          		if(recObj[1] != null)
          		{
	   	            	// The value is parsed and truncated, not rounded, to four decimals. For
	   	            	// example, "99.123456" becomes 99.1234 and "-1" becomes -1.0000. A
	   	            	// non-numeric string throws NumberFormatException, which is not a
	   	            	// SQLException.
	   	            	BigDecimal bigd = new BigDecimal((String)recObj[1]).setScale(4, BigDecimal.ROUND_DOWN);
			    	valueList.add(bigd);
          		}
			    else
          		{
          			// A missing value is reported as zero with scale 0, so callers cannot tell it
          			// apart from a real 0.
          			valueList.add(new BigDecimal(0));
          		}
          	}
          	nvPairList.add(nameList);
          	nvPairList.add(valueList);
          	return nvPairList;
}

          /**
         * extract names and values from array  
         *@param cstmt Callable statement
	 *@param index out parameter index
         *@return nvPairList list - {nameList, valueList}
        */
	  private static ArrayList getStringNVPairArray(OracleCallableStatement cstmt, int index) throws SQLException
          {
          	ArrayList nameList = new ArrayList();
          	ArrayList valueList = new ArrayList();
          	ArrayList nvPairList = new ArrayList();

          	ARRAY arrFromProc = cstmt.getARRAY(index);
          	Object arrObj[] = (Object[]) arrFromProc.getArray();
          	for(int i=0; i< arrObj.length; i++)
          	{
          		  Object recObj[] = ((STRUCT)arrObj[i]).getAttributes();
          		nameList.add((String)recObj[0]);           		
	   		// Values are kept as raw strings, nulls included, unlike the BigDecimal conversion in
	   		// getDoubleNVPairArray.
	   		valueList.add((String)recObj[1]);
					
          	}
          	nvPairList.add(nameList);
          	nvPairList.add(valueList);
          	return nvPairList;
}

	/**
	 * get OracleConnection using svc conn
	 * @param context Servlet context
	 * @param request HttpServletRequest
	 * @return db connection
	 */
	public static Connection getConnection(ServletContext context, HttpServletRequest request)
	{
		// Stays null when the service lookup or the connection request fails.
		Connection con = null;
		
		try
		{
			//Get the connection from Infra
        		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

			// ConnectionService ties the connection to the current request.
			con = connSrv.getConnection(request);
		}
		catch(Exception e)
		{
			// Every exception is printed and swallowed, so callers only see a null return and must
			// check for it.
			e.printStackTrace();
		}
		return con;
	}
	/**
     * Range formats:
     * 1. Last: [0:durationIndex]
     * 2. Previous: [1:count:unitIndex]
     * 3. Calendar: [2:unitIndex]
     * 4. Custom: [3:dd-MM-yyyy:dd-MM-yyyy]
     *@param String strRange representing time range selected
     */
     public static ArrayList getDates(String strRange)
     {
		 		// Passes a null zone through, leaving SLUtil.getTimeZoneID to decide which zone
		 		// applies.
		 		return getDates(strRange,null);
	}
	 public static ArrayList getDates(String strRange, String strTimezone)
 	{
     	// Leading digit picks the range kind. Any parse or lookup failure is logged and rethrown
     	// as a RuntimeException.
     	String LAST = "0", PREVIOUS = "1", CAL = "2", CUSTOM = "3", COLON = ":";
     	// offset holds the Last duration or the Previous count, depending on the branch taken.
     	double offset = 0;
     	String strDate = "", strTemp = "", strPeriod = "";
     	ArrayList arrlDates = new ArrayList();
		Long startDate = null;
	 	Long endDate = null;
		String selTimezone = null;
		
		try
		{
			// Runs inside the try, so a failure here also ends up as the RuntimeException below.
			selTimezone = SLUtil.getTimeZoneID(strTimezone);
     		
     		// Last time range
     		if (strRange.toUpperCase().startsWith(LAST))
     		{
     			// Everything after the first colon is the duration index. For example, "0:3" gives
     			// LAST_DURATION[3], the start is now minus that offset, and the end is now.
     			strTemp = strRange.substring(strRange.indexOf(COLON) + 1, strRange.length());
		  		offset = ServiceConstants.LAST_DURATION[Integer.parseInt(strTemp)];
				startDate = SLUtil.getDateUsingLong((-1D)*offset, selTimezone);
				endDate = SLUtil.getDateUsingLong(0D, selTimezone);
     		}
    		// Previous time range
     		if (strRange.toUpperCase().startsWith(PREVIOUS))
     		{
     			// 1:86400:1
     			strTemp = strRange.substring(strRange.indexOf(COLON) + 1, strRange.lastIndexOf(COLON));
     			// The text between the first and last colon is the count. For example, "1:86400:1"
     			// gives an offset of 86400, and the unit index "1" selects DURATION_UNIT[1].
     			offset = Integer.parseInt(strTemp);
		 		strPeriod = strRange.substring(strRange.lastIndexOf(COLON) + 1, strRange.length());
		 		strPeriod = ServiceConstants.DURATION_UNIT[Integer.parseInt(strPeriod)];
                // The start is shifted back by count units with the true flag. The end uses offset
                // 0 with the false flag.
                startDate = SLUtil.getDateUsingOffset(strPeriod, selTimezone, (-1D) * offset, true);
                endDate = SLUtil.getDateUsingOffset(strPeriod, selTimezone, 0D, false);
     		}
    		
    		// Calendar time range
    		if (strRange.toUpperCase().startsWith(CAL))
		 	{
				strPeriod = strRange.substring(strRange.indexOf(COLON) + 1, strRange.length());
				// The calendar unit index is shifted by one, so "2:0" selects DURATION_UNIT[1].
				// The range runs from the start of the current period (offset 0, true) to now.
				strPeriod = ServiceConstants.DURATION_UNIT[Integer.parseInt(strPeriod) + 1];
				startDate = SLUtil.getDateUsingOffset(strPeriod, selTimezone, 0D, true);
				endDate = SLUtil.getDateUsingLong(0D, selTimezone);
		 	}
			if (strRange.toUpperCase().startsWith(CUSTOM))
			{
    			Date startDt = null;
    			Date endDt = null;
				// The first dd-MM-yyyy date sits between the first and last colon, and the second
				// follows the last colon.
				strTemp = strRange.substring(strRange.indexOf(COLON)+1, strRange.lastIndexOf(COLON));
				SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
				// The formatter parses in the selected zone, so each date means midnight in that
				// zone and not in the server's default zone.
				dateFormatter.setTimeZone(TimeZone.getTimeZone(SLUtil.getTimeZoneID(selTimezone)));
				startDt = dateFormatter.parse(strTemp);
				startDate = new Long(startDt.getTime());
				strTemp = strRange.substring(strRange.lastIndexOf(COLON)+1, strRange.length());
				endDt = dateFormatter.parse(strTemp);
	                        //Add 24 hrs (number of milliseconds in 24 hours) so that 'To Date' is included in Sql query
				endDate = new Long(endDt.getTime() + 86400000L);
			}
			// The leading digits are distinct, so at most one branch runs. An unknown prefix
			// leaves both entries null, and callers that call longValue on them then throw
			// NullPointerException.
			arrlDates.add(startDate);
			arrlDates.add(endDate);
		}
		catch(Exception e)
		{
			SLUtil.logDebugMsg(m_log,"EMR : "+e.getMessage());
			// Covers NumberFormatException, out-of-range index lookups, ParseException and a
			// NullPointerException from a null range. All are logged and wrapped, so callers need
			// not declare checked exceptions.
			throw new RuntimeException(e);
		}
			
     	return arrlDates;
 	}
 	
	/** 
	* Method to call get_services_list to retrieve all services
	* that a user has visibility
	 * @return List of lists that contains [0] service guids, [1] service names, and [2] service types
	 * @throws SQLException 
	 */
	public static ArrayList generateSvcList(ServletContext context, HttpServletRequest request) throws SQLException
	{
		
		Connection con = getConnection(context, request);
		ResultSet rs = null;
    		CallableStatement cstmt = null;
		ArrayList retList = new ArrayList();
				
    		try
    		{
			// The null check sits inside the try, so the finally block still runs JDBCUtil.close
			// with the null connection and statement.
			if (con == null)
      			{
        			throw new SQLException("Connection is null");
      			}

			String plsqlcall = "{call em_dashboard_service.get_services_list(?)}";
		 	cstmt = con.prepareCall(plsqlcall);
		 	
			// The single out parameter is a REF CURSOR, read back through getObject as a
			// ResultSet.
			cstmt.registerOutParameter(1, OracleTypes.CURSOR);
			cstmt.execute();

			rs = (ResultSet) cstmt.getObject(1);
			ArrayList svcList = new ArrayList();
		 	ArrayList guidList = new ArrayList();
		 	ArrayList typeList = new ArrayList();
			
			// Columns 1, 2 and 3 fill three parallel lists, so index i refers to the same service
			// in each.
			while (rs.next()) {
					guidList.add(rs.getString(1));
					svcList.add(rs.getString(2));
					typeList.add(rs.getString(3));
			}
			retList.add(guidList);
			retList.add(svcList);
			retList.add(typeList);
		}
		finally
    		{
			// The result set is closed together with the statement and connection.
			JDBCUtil.close(con,cstmt,rs);
    		}
		return retList;
	}
	/**
	*@param arrServiceNames service names
	*@param arrServiceTypes service types
	*@param numSLTimeRanges time range string
	*@param repTimezone report time zone
	*@return ArrayList containing SL details
	*@throws SQLException 
	 * @throws Exception 
	*/
	public static ArrayList getSLDetails(ArrayList arrServiceNames, ArrayList arrServiceTypes, String numSLTimeRanges, String repTimezone, ServletContext context,HttpServletRequest request, ResourceBundle slRB) throws SQLException, Exception
	{
		// The connection is requested before the bundle default and the null check. A null bundle
		// argument falls back to the request's locale bundle.
		Connection con = getConnection(context, request);
		String plsqlcall=null;
        	OracleCallableStatement cstmt = null;
			if (slRB == null) {
			slRB = NLSUtil.getBundle(ServicesMsg.class.getName(), request);
		}
		plsqlcall = "{call em_dashboard_service.get_services_sla_value(?,?,?,?,?,?,?,?)}";
 		// The null check comes before prepareCall, so a null connection fails with
 		// this SQLException.
 		if (con == null)
    		{
      			throw new SQLException("Connection is null");
    		}
        	cstmt = (OracleCallableStatement) con.prepareCall(plsqlcall);
		ArrayList slDetailsArr = new ArrayList();
		try
		{
			ArrayList arrlDates = new ArrayList();
			SLUtil.logDebugMsg(m_log,"EMR : getSLDetails() : input from bean "+arrServiceNames+"arrServiceTypes "+arrServiceTypes);
			String namestypes_array[][]  = new String[arrServiceNames.size()][2];
			for(int i=0;i<arrServiceNames.size();i++)
			{
				namestypes_array[i][0] = (String) arrServiceNames.get(i);
				namestypes_array[i][1] = (String) arrServiceTypes.get(i);
			}
			// get the Service GUIDs
			SLUtil.logDebugMsg(m_log,"EMR : getSLDetails() : namestypes_array "+namestypes_array);
		
			String[] guid_array = new String[arrServiceNames.size()];
			// getServiceGUID_ids opens a second connection while con stays open, and closes only
			// its own.
			guid_array = getServiceGUID_ids(namestypes_array, context, request);
			SLUtil.logDebugMsg(m_log,"EMR : getSLDetails() guid_array[0] : "+guid_array[0]);
			// Only the first GUID is checked. An unresolved first service returns null, and the
			// finally block still closes the connection.
			if(guid_array[0] == null)
			{
				return null;
			}
			String startDate=null;
			String endDate=null;
			ArrayDescriptor desc2 = ArrayDescriptor.createDescriptor("TARGET_GUID_ARRAY",con);
			ARRAY array_to_pass = new ARRAY(desc2, con, guid_array);
			
			// repTimezone is used as given, both to build the dates and as parameter 4.
			arrlDates = getDates(numSLTimeRanges,repTimezone);
			startDate = SLUtil.getPLSQLDate(SLUtil.setCalendar(((Long)arrlDates.get(0)).longValue(),repTimezone));
			endDate = SLUtil.getPLSQLDate(SLUtil.setCalendar(((Long)arrlDates.get(1)).longValue(),repTimezone));		  
			
			cstmt.setARRAY(1,array_to_pass);
			cstmt.setString(2, startDate);
			cstmt.setString(3, endDate);
			cstmt.setString(4, repTimezone);
			cstmt.registerOutParameter(5, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
			cstmt.registerOutParameter(6, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
			cstmt.registerOutParameter(7, Types.ARRAY, "PIE_TIME_RECORD_ARRAY");
			cstmt.registerOutParameter(8, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
			
			cstmt.execute();
			// The service level is attribute 1 of the first parameter 5 record, kept at full
			// precision here, unlike the truncated values in getServiceLevels.
			ARRAY arr4 = cstmt.getARRAY(5);
			Object arrobj4[] = (Object[]) arr4.getArray();

			long duration = 0;
			Timestamp edDate = null;
			Timestamp stDate = null;
			Object recobj4[] = ((STRUCT)arrobj4[0]).getAttributes();
			/* Get Service Level */
			slDetailsArr.add(new BigDecimal((String)recobj4[1]));
			
			/* Get up time and outage hours */
			arr4 = cstmt.getARRAY(7);
	        arrobj4 = (Object[]) arr4.getArray();
	        recobj4 = ((STRUCT)arrobj4[0]).getAttributes();
	        // Attributes 1 to 7 of the first time record are parsed as floats. Attributes 8 and 9
	        // are times, 10 is working hours and 11 is the zone. A null attribute throws
	        // NullPointerException at toString.
	        float upTimeHrs		 = Float.parseFloat(recobj4[1].toString());
	        float availTimeHrs   = Float.parseFloat(recobj4[2].toString());
	        float blackoutHrs    = Float.parseFloat(recobj4[3].toString());
	        float unmonitoredHrs = Float.parseFloat(recobj4[4].toString());
	        float perTimeHrs 	 = Float.parseFloat(recobj4[5].toString());
	        float busTimeHrs 	 = Float.parseFloat(recobj4[6].toString());
	        float totalHrs       = Float.parseFloat(recobj4[7].toString());

			slDetailsArr.add(SLUtil.timeIn12HrsFormat(recobj4[8].toString()));
			slDetailsArr.add(SLUtil.timeIn12HrsFormat(recobj4[9].toString()));
			slDetailsArr.add(SLUtil.parseWorkingHrs(recobj4[10].toString(), slRB));
	        
	        // Builds a text such as "start TO end HRS", with the two words taken from the resource
	        // bundle.
	        slDetailsArr.add(new String(SLUtil.timeIn24HrsFormat(recobj4[8].toString()) + " " + slRB.getString("TO") +
	            " " +    SLUtil.timeIn24HrsFormat(recobj4[9].toString()) + " " + slRB.getString("HRS")));
	        
			String timeZone = recobj4[11].toString();		
			slDetailsArr.add(ServiceStatusUtil.getTimeZone(timeZone).getID());

			// Positions 6 to 11 always get six floats in the order uptime, availability, blackout,
			// unmonitored, performance, business. Zero total hours marks all six as -1.
			if (totalHrs == 0.0f) {
				slDetailsArr.add(new Float(-1));
				slDetailsArr.add(new Float(-1));
				slDetailsArr.add(new Float(-1));
				slDetailsArr.add(new Float(-1));
				slDetailsArr.add(new Float(-1));
				slDetailsArr.add(new Float(-1));
			} else if ( (upTimeHrs == 0.0) && (availTimeHrs == 0.0) && (perTimeHrs == 0.0) && (busTimeHrs == 0.0) &&
				    (blackoutHrs == -1.0) && (unmonitoredHrs == -1.0) ) {
				// All measured hours are zero while blackout and unmonitored are both -1, so the
				// record is reported as 100 uptime with zero outage figures.
				slDetailsArr.add(new Float(100));
				slDetailsArr.add(new Float(0));
				slDetailsArr.add(new Float(-1));
				slDetailsArr.add(new Float(-1));
				slDetailsArr.add(new Float(0));
				slDetailsArr.add(new Float(0));
			} else {
				// Otherwise the parsed hours are passed on unchanged.
				slDetailsArr.add(new Float(upTimeHrs));
				slDetailsArr.add(new Float(availTimeHrs));
				slDetailsArr.add(new Float(blackoutHrs));
				slDetailsArr.add(new Float(unmonitoredHrs));
				slDetailsArr.add(new Float(perTimeHrs));
				slDetailsArr.add(new Float(busTimeHrs));
			}

			// Position 12 is the expected service level, taken from attribute 1 of the first
			// parameter 8 record.
			arr4 = cstmt.getARRAY(8);
            arrobj4 = (Object[]) arr4.getArray();
            recobj4 = ((STRUCT)arrobj4[0]).getAttributes();
			slDetailsArr.add(new BigDecimal((String)recobj4[1]));

			// Position 13 is the first service name, so the list is 14 entries long when no
			// exception is thrown.
			slDetailsArr.add((String)(arrServiceNames.get(0)));
		}
		catch(SQLException sqle)
		{
			// Both handlers print and rethrow, so callers see the original exception after the
			// connection is closed.
			sqle.printStackTrace();
			throw sqle;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw e;
		}
		finally
		{
  	      		JDBCUtil.close(con,cstmt);
		}
		return slDetailsArr;
	}
	
	/**
 	* Method to get violations
 	*@param arrServiceNames service names
 	*@param arrServiceTypes service types
 	*@param String numSLTimeRanges
 	*@param String repTimezone
 	*@return ArrayList {service found flag, violation rows, status rows[, first service name]}
 	*@throws SQLException 
 	 * @throws Exception 
 	*/
	public static ArrayList getViolations(ArrayList arrServiceNames, ArrayList arrServiceTypes, String numSLTimeRanges, String repTimezone, String dispTimezone, ServletContext context, HttpServletRequest request, ResourceBundle slRB) throws SQLException, Exception
	{

		// The connection is checked before the try, so a null connection throws without reaching
		// the close in finally.
		Connection con = getConnection(context, request);
		String plsqlcall=null;
        	OracleCallableStatement cstmt = null;
		ArrayList violationsArrDB = new ArrayList();
		
 		if (con == null)
    		{
      			throw new SQLException("Connection is null");
    		}
		try
		{
			ArrayList arrlDates = new ArrayList();
			SLUtil.logDebugMsg(m_log,"EMR : input from bean "+arrServiceNames+"arrServiceTypes "+arrServiceTypes);
			String namestypes_array[][]  = new String[arrServiceNames.size()][2];
			for(int i=0;i<arrServiceNames.size();i++)
			{
				namestypes_array[i][0] = (String) arrServiceNames.get(i);
				namestypes_array[i][1] = (String) arrServiceTypes.get(i);
			}
			// get the Service GUIDs
			SLUtil.logDebugMsg(m_log,"EMR : getViolations() : namestypes_array "+namestypes_array);
		
			String[] guid_array = new String[arrServiceNames.size()];
			// Unresolved names come back as null slots and are skipped in the loop below.
			guid_array = getServiceGUID_ids(namestypes_array, context, request);
			String startDate=null;
			String endDate=null;
			ArrayDescriptor desc2 = ArrayDescriptor.createDescriptor("TARGET_GUID_ARRAY",con);
			ArrayList arrViolationValues = new ArrayList();
			ArrayList arrStatusValues = new ArrayList();
			Date now = new Date();
			SLUtil.logDebugMsg(m_log,"EMR : SLDBHelper getViolations() : guidCount "+guid_array.length+"guid_array "+guid_array);
			plsqlcall = "{call em_dashboard_service.get_sl_history(?,?,?,?,?,?,?)}";
	        cstmt = (OracleCallableStatement) con.prepareCall(plsqlcall);
			
			// Stored as the string "true" or "false", not a Boolean. It turns "true" as soon as
			// any GUID resolves, even if its call later fails.
			String svcfound = "false";
			for(int guidCount =0;guidCount<guid_array.length;guidCount++)
			{
				if(guid_array[guidCount] != null) {
					svcfound="true";
					// The dates are recomputed for each GUID, so Last and Previous ranges can move
					// slightly between services.
					arrlDates = getDates(numSLTimeRanges,repTimezone);
					startDate = SLUtil.getPLSQLDate(SLUtil.setCalendar(((Long)arrlDates.get(0)).longValue(),repTimezone));
					endDate = SLUtil.getPLSQLDate(SLUtil.setCalendar(((Long)arrlDates.get(1)).longValue(),repTimezone));
					SLUtil.logDebugMsg(m_log,"EMR : getViolations() : duration "+new Date(((Long)arrlDates.get(0)).longValue())+" "+ new Date(((Long)arrlDates.get(1)).longValue()));
					try {
						
						cstmt.setString(1, guid_array[guidCount]);
						cstmt.setString(2, startDate);
						cstmt.setString(3, endDate);
						cstmt.setString(4, repTimezone);
						// A null display zone is bound as SQL NULL instead of being passed as a
						// Java null string.
						if(dispTimezone == null) {
							cstmt.setNull(5, Types.VARCHAR);
						}else {
							cstmt.setString(5, dispTimezone);
						}
						cstmt.registerOutParameter(6, Types.ARRAY, "VIOLATIONS_RECORD_ARRAY");
						cstmt.registerOutParameter(7, Types.ARRAY, "VIOLATIONS_RECORD_ARRAY");
						
						cstmt.execute();
					}
					catch(SQLException sqle) {
						SLUtil.logDebugMsg(m_log,"EMR : "+sqle.getMessage());
						// A failed execute for one service is logged and skipped, so the remaining
						// services are still queried.
						continue;
					}
					/* status rows */
					ARRAY arrFromProc = cstmt.getARRAY(6);
					// A null out collection adds no rows for that service.
					if(arrFromProc != null) {
						Object arrObj[] = (Object[]) arrFromProc.getArray();
						arrStatusValues.addAll(getCigarVioRows(arrObj, guid_array, guidCount, request));
					}
					/* violation rows */
					ARRAY arrFromProc1 = cstmt.getARRAY(7);
					if(arrFromProc1 != null) {
						Object arrObj1[] = (Object[]) arrFromProc1.getArray();
						arrViolationValues.addAll(getCigarVioRows(arrObj1, guid_array, guidCount, request));
					}
				}
			}
			// Positions are [0] found flag, [1] violation rows from parameter 7, [2] status rows
			// from parameter 6.
			violationsArrDB.add(svcfound);
			violationsArrDB.add(arrViolationValues);
			violationsArrDB.add(arrStatusValues);
			// The first service name is added as entry [3] only when at least one violation row
			// exists.
			if(arrViolationValues.size() > 0) {
				violationsArrDB.add((String)(arrServiceNames.get(0)));
			}
		}
		catch(SQLException sqle)
		{
			sqle.printStackTrace();
			throw sqle;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw e;
		}
		finally {
			JDBCUtil.close(con,cstmt);
		}
		return violationsArrDB;
	}

	private static ArrayList getCigarVioRows(Object arrObj[], String guid_array[], int guidCount, HttpServletRequest request)
	{
		// One timestamp per call is shared by every ongoing row, so all of them report the same
		// now.
		Date now = new Date();
		ArrayList arrStatusValues = new ArrayList();
		ArrayList arrSubViolationRows = new ArrayList();
		ArrayList rowsArr = null;
		long stDate_ms,edDate_ms,duration_ms;
		long duration = 0;
		Timestamp edDate = null;
		Timestamp stDate = null;
    // outageTypeTxt holds the localised labels at fixed positions 0 to 4, which the status switch
    // below indexes.
    ResourceBundle slRB = NLSUtil.getBundle(ServicesMsg.class.getName(), request);
    String outageTypeTxt[] = {
      slRB.getString("SC_AVAILABILITY"),
      slRB.getString("SC_PERFORMANCE"),
      slRB.getString("SC_BLACKOUT"),
      slRB.getString("UNKNOWN_M"),
      slRB.getString("SC_BUSINESS")
    };
    String outageTypeStr = null;
		
		try {
			for(int i=0; i< arrObj.length; i++)
			{
				rowsArr = new ArrayList();
				Object recObj[] = ((STRUCT)arrObj[i]).getAttributes();
		
				// Every row from this collection is tagged with the GUID at guidCount, so rows
				// from different services can be told apart once merged.
				String nextGuid = guid_array[guidCount];	
				rowsArr.add(nextGuid);
				rowsArr.add((String)recObj[1]);
				// Timestamp.valueOf needs the yyyy-mm-dd hh:mm:ss[.f] form. Any other text throws
				// IllegalArgumentException, which the SQLException handler does not catch.
				stDate = Timestamp.valueOf(recObj[2].toString());					
				stDate_ms = stDate.getTime();
				edDate_ms = -1;	
				duration_ms = -1;
				// A missing end time means the outage is still open. Slots 2 and 3 then hold
				// "Ongoing" and slots 4 and 5 hold now in milliseconds, in place of the end,
				// duration, duration text and formatted end.
				if(recObj[3] == null || recObj[3] == "")
				{
					/* 
			 		* if the end date time is null it is in an outage 
			 		* so populate the duration until now 
			 		*/
					duration_ms = now.getTime() - stDate_ms;
					duration = 0;
					rowsArr.add("Ongoing");
					rowsArr.add("Ongoing");
		    		rowsArr.add(new Long(now.getTime()));
		    		rowsArr.add(new Long(now.getTime()));
				}
				else
				{
					edDate = Timestamp.valueOf(recObj[3].toString());
					edDate_ms = edDate.getTime();
					// For example, a start of 1,000 ms and an end of 3,601,000 ms give a duration
					// of 3,600,000 ms.
					duration_ms = edDate_ms - stDate_ms;
					rowsArr.add(new Long(edDate_ms));
					rowsArr.add(new Long(duration_ms));
					rowsArr.add(SLUtil.getDuration(stDate, edDate));
					rowsArr.add(ServiceStatusUtil.getLocaleFormattedDate(new Date(edDate_ms),request));
				}
				// Slots 6 and 7 are the start in milliseconds and its locale-formatted text, the
				// same for both kinds of row.
				rowsArr.add(new Long(stDate_ms));
				rowsArr.add(ServiceStatusUtil.getLocaleFormattedDate(new Date(stDate_ms),request));
				// The code is trimmed before parsing. Non-numeric text throws
				// NumberFormatException out of the method.
				int status = Integer.parseInt(recObj[4].toString().trim());
				// Maps database codes to display codes. -1, 2, 3, 4 and 6 become 5, 0 becomes 1,
				// 25 becomes 2, 100 becomes 4, 250 becomes 7, 1 becomes 3 and 5 becomes 6. Any
				// other code is kept unchanged.
				switch (status) {
				case -1:
					status=5;
					break;
				case 0:
					status=1;
					break;
				case 25:
					status=2;
					break;
				case 100:
					status=4;
					break;
				case 250:
					status=7;
					break;
				case 1:
					status=3;
					break;
				case 2:
					status=5;
					break;
				case 3:
					status=5;
					break;
				case 4:
					status=5;
					break;
				case 5:
					status=6;
					break;
				case 6:
					status=5;
					break;
				}

				// The outage text from the record wins. The label switch is used only when
				// attribute 6 is null.
				outageTypeStr = (String)recObj[6];
				if(outageTypeStr == null) {
					switch(status) {
						case 5 : 
							rowsArr.add(outageTypeTxt[3]);
							break; /* Unknown */
						case 1 : 
							rowsArr.add(outageTypeTxt[0]); 
							break; /* Availability */
						case 2 : 
							rowsArr.add(outageTypeTxt[1]);
							break; /* Performance */
						case 7 : 
							rowsArr.add(outageTypeTxt[4]); 
							break; /* Business */
						case 6 : 
							rowsArr.add(outageTypeTxt[2]); 
							break; /* Blackout */
						// Reached for display codes 3 and 4 (database codes 1 and 100) and for
						// unmapped codes. It adds attribute 6, which is null on this path.
						default : 
							rowsArr.add((String)recObj[6]); 
							break; /* Other */
					}
				} else {
					rowsArr.add((String)recObj[6]);
				}
					
				// Attribute 7 holds raw bytes, turned into the same string form as the GUIDs, or
				// null when absent.
				if(recObj[7] != null) {
					rowsArr.add(new RAW((byte[])recObj[7]).stringValue());
				}else {
					rowsArr.add(null);
				}
				/* status int */
				try {
					// The mapped display code is always the last element of the row.
					rowsArr.add(new Integer(status));
				}catch(NumberFormatException e) {
					SLUtil.logDebugMsg(m_log,"EMR : not a number");
				}
				
				arrStatusValues.add(rowsArr);
			}
		}catch(SQLException sqle) {
			// A SQLException while reading attributes is logged, and the rows built so far are
			// still returned.
			SLUtil.logDebugMsg(m_log,"EMR : "+sqle);
		}
		return arrStatusValues;
	}
	/**
     	 * Method to call the DB procedure em_dashboard_service.get_severity_annotation()
     	 *@param severityGUIDList Contains alert GUIDs
     	 *@return Array having root causes
     	 */
     public static ArrayList getAnnotations(ArrayList severityGUIDList, ServletContext context,HttpServletRequest request) throws SQLException
     {
		// The connection is cast to OracleConnection before the null check. Casting null succeeds,
		// so the check below still applies.
		OracleConnection con = (OracleConnection) getConnection(context, request);
		
		String plsqlcall = "{call em_dashboard_service.get_severity_annotation(?,?)}";
		OracleCallableStatement stmt = null;

		if (con == null)
    	{
     		throw new SQLException("Connection is null");
    	}
		try {
			/* removing services having blank severity guids */
			String[][] severityGuidsTemp = new String[2][severityGUIDList.size()];
			
			int j = 0;
			for(int i=0;i<severityGUIDList.size();i++) {
				if(severityGUIDList.get(i) != null) {
					severityGuidsTemp[0][j] = new Integer(i).toString();
					severityGuidsTemp[1][j] = (String)(severityGUIDList.get(i));
					j++;
				}
			}
			
			// Copies the first j kept entries into arrays of exact size, so no null GUIDs are
			// sent.
			String[][] severityGuids = new String[2][j];
			for(int i=0;i<j;i++) {
				severityGuids[0][i]=severityGuidsTemp[0][i];
				severityGuids[1][i]=severityGuidsTemp[1][i];
			}
			
			stmt = (OracleCallableStatement) con.prepareCall(plsqlcall);
            ArrayDescriptor desc = ArrayDescriptor.createDescriptor("MGMT_SHORT_STRING_ARRAY",con);
            ARRAY array_to_pass = new ARRAY(desc, con, severityGuids[1]);
            //register IN params
            stmt.setArray(1,array_to_pass);
            //register OUT params
            stmt.registerOutParameter(2,Types.ARRAY,"MGMT_MAX_STRING_ARRAY");


            stmt.execute();
            // get the array from the position where the index is the second argument in the proc
            ARRAY arr = stmt.getARRAY(2);
            String[] annotationArr = (String[])(arr.getArray());
            List resultList = Arrays.asList(annotationArr);
			// The second pass walks the original list, matching kept indices in order so that the
			// j-th annotation returns to its original slot.
			int rcaCount = j;
            j = 0;
            for(int i=0;i<severityGUIDList.size();i++) {
				// With the example above, annotations [a, b] are written to slots 0 and 2, and
				// slot 1 becomes null.
				if(j<rcaCount && severityGuids[0][j].equalsIgnoreCase(new Integer(i).toString()) && resultList != null) {
					String causeString = (String)resultList.get(j);
					if(causeString != null)
						severityGUIDList.set(i,causeString);
					else
						severityGUIDList.set(i,null);
					
					j++;	
				}else {
					// Slots whose GUID was null, or that come after all annotations are used, are
					// set to null.
					severityGUIDList.set(i,null);
				}
			}
		}catch(SQLException e) {
			e.printStackTrace();
			throw e;
		}catch(Exception e) {
			// Other exceptions are printed and not rethrown, so the list may come back only partly
			// rewritten.
			e.printStackTrace();
   		}
      	finally
      	{           
			JDBCUtil.close(con,stmt);
		}
    	// The caller's list is changed in place and returned. Its GUIDs are replaced by annotation
    	// text or null.
    	return severityGUIDList;
    }
    
	
    /** 
     *@param svcName service name
     *@param svcType service type
     *@return ArrayList systemDetails
     *@throws SQLException 
     */
    public static ArrayList getSystemDetails(String svcName, String svcType, ServletContext context, HttpServletRequest request) throws SQLException
    {
    	Connection con = getConnection(context, request);

        if (con == null)
        {
            throw new SQLException("Connection is null");
        }
		String plsqlcall=null;
		OracleCallableStatement cstmt = null;
		String EM_SYSTEM_OBJ = "EM_SYSTEM_OBJ";
		ArrayList outList = null;
		HashMap statusList = null;
		Object[] sysDetails = null;
		Object[] statusDetails = null;

		try {
			plsqlcall = "{call em_dashboard_service.get_system_details(?,?,?)}";
			cstmt = (OracleCallableStatement) con.prepareCall(plsqlcall);
			cstmt.setString(1, svcName);
			cstmt.setString(2, svcType);
			// The single out parameter is a STRUCT of the named object type, not a collection.
			cstmt.registerOutParameter(3, Types.STRUCT, EM_SYSTEM_OBJ);

			cstmt.executeQuery();
			
			STRUCT sysObj = cstmt.getSTRUCT(3);

			// A null object from the procedure makes the method return null.
			if(sysObj != null) {
				sysDetails = sysObj.getAttributes();
				outList = new ArrayList();
				// Attributes 0 to 2 are copied as the driver returns them, without conversion.
				outList.add(sysDetails[0]);
				outList.add(sysDetails[1]);
				outList.add(sysDetails[2]);

				// Attribute 3 is a collection of pair STRUCTs turned into a map from attribute 0
				// to attribute 1. A duplicate key keeps its last value.
				if (sysDetails[3] != null) {
					statusDetails = (Object[]) ((ARRAY) sysDetails[3]).getArray();
		
					if (statusDetails != null && statusDetails.length > 0) {
						Object[] status = null;
						statusList = new HashMap();
						/* loop through each element (status) in the array and get multiple the object values */
						for (int i = 0; i < statusDetails.length; i++) {
							status = ((STRUCT)statusDetails[i]).getAttributes();
							statusList.put(status[0], status[1]);
						}
						
					}
				}
				// Position 3 is null when the status collection is null or empty.
				outList.add(statusList);
			}
		}catch(SQLException e) {
			e.printStackTrace();
			throw e;
		}catch(Exception e) {
			// Non-SQL exceptions are printed and swallowed, so the result may be null or partly
			// filled.
			e.printStackTrace();
		}finally {
			JDBCUtil.close(con,cstmt);
		}
		return outList;
	}

	/**
	 * Get expected service level, service level and details page URL
	 * @param request HttpServletRequest
	 * @param svcName String
	 * @param svcType String
	 * @return Vector containing expected service level, service level and details URL
	 * @throws Exception
	 */
	public static Vector getServiceLevelData(HttpServletRequest request, String svcName, String svcType) throws Exception {
		ResourceBundle dbRB = NLSUtil.getBundle(ServicesMsg.class.getName(), request);

		// The vector always has three slots, [0] expected level, [1] level, [2] details URL. Early
		// returns leave all three null.
		Vector slData = new Vector();
		slData.add(null);
		slData.add(null);
		slData.add(null);

		if(svcType == null || svcName == null) {
			return slData;
		}

		ArrayList svcList = new ArrayList();
		ArrayList typeList = new ArrayList();
		typeList.add(svcType);
		svcList.add(svcName);

		ArrayList guidList = null;

		// Resolves the single name and type through getGuidIds, which rethrows any failure as
		// Exception.
		guidList = getGuidIds(svcList, typeList, request.getSession().getServletContext(), request);

		if(guidList == null || guidList.size() == 0 || guidList.get(0) == null) {
			return slData;
		}

		ArrayList numTimeRangeList = new ArrayList();
		// "0:0" is a Last range using LAST_DURATION[0].
		numTimeRangeList.add("0:0");

		ArrayList outParamsList = null;

		// A null zone lets SLUtil.getTimeZoneID pick the zone inside getServiceLevels.
		outParamsList = getServiceLevels(guidList, numTimeRangeList, null, request.getSession().getServletContext(), request);

		if(outParamsList != null && outParamsList.size() != 0) {

			// Forces exactly four decimals in the default locale, so 99.5 formats as "99.5000"
			// with that locale's separators.
			NumberFormat nf = NumberFormat.getInstance();
			nf.setMaximumFractionDigits(4);
      nf.setMinimumFractionDigits(4);
			// outParamsList[3] holds expected levels, and [0][0] picks the first range and first
			// service.
			slData.set(0,nf.format(((ArrayList)(((ArrayList)outParamsList.get(3)).get(0))).get(0)));

			/* If Service level is -1 Not Availabel Message will be displayed in Homepage */
			double value = ((BigDecimal)(((ArrayList)(((ArrayList)outParamsList.get(2)).get(0))).get(0))).doubleValue();

			// A level of exactly -1 is shown as the localised not-applicable text, not as a
			// number.
			if (value == -1.0) {
				slData.set(1, dbRB.getString("NOT_APPLICABLE"));
			}
			else {
				slData.set(1, nf.format(((ArrayList)(((ArrayList)outParamsList.get(2)).get(0))).get(0)));
			}	

			// The details URL comes from the page registered as SL_DETAILS_PAGE. If no generator
			// is found, the URL stays null.
			IntegrationManager im = IntegrationManager.getInstance(request.getSession().getServletContext());
			URLGenerator ug = im.getPageURLGenerator("SL_DETAILS_PAGE");
			String slDetailsURL = null;
			if(ug != null) {
				HashMap properties = new HashMap(4);
				properties.put("serviceName",svcName);
				properties.put("serviceType",svcType);
				// comboIndex "0" is sent along with the service name and type as a page property.
				properties.put("comboIndex","0");
				slDetailsURL = ug.getURL(request.getSession().getServletContext(), request, properties);
			}

			/* If Service level is -1 no details link is shown */
			if (value == -1.0) {
				// A level of -1 also suppresses the details link.
				slData.set(2,null);
			}
			else {
				slData.set(2,slDetailsURL);
			}	

			return slData;
		}
		return slData;
	}
	
	/**
     	 * Method to call DB function em_dashboard_service.get_guids_privs
     	 *@param namestypes_array Contains service names, types in the forms [name, type]
     	 *@param userPrivilege target, group, or service
     	 *@return ArrayList guids, privs
     	 */
	public static ArrayList getGUIDsPrivs(String namestypes_array[][], HttpServletRequest request, String userPrivilege) throws SQLException {

		if(m_log.isDebugEnabled())
                {
                        m_log.debug("Service Names and Target Types:");

                        if(namestypes_array != null)
                        {
                                for(int i=0;i<namestypes_array.length;i++)
                                {
                                        m_log.debug(namestypes_array[i][0]+" "+namestypes_array[i][1]);
                                }
                        }
                }

		// The context comes from the session because this method, unlike the others, receives no
		// context parameter.
		ServletContext context = request.getSession().getServletContext();
		Connection con = getConnection(context, request);

		if (con == null)
        {
            	throw new SQLException("Connection is null");
        }
	
		String userName = null;
		// The user name is bound as SQL NULL when LoginUtil returns none.
		userName = LoginUtil.getUserName(request);

		String plsqlcall = "{call em_dashboard_service.get_guids_privs(?,?,?,?)}";

        OracleCallableStatement cstmt = (OracleCallableStatement) con.prepareCall(plsqlcall);

		Object guidArr[] = null;

		ArrayList guidsList = new ArrayList();
		ArrayList privsList = new ArrayList();
		try {
		            // The [name, type] rows are sent as one collection, as in getServiceGUID_ids.
		            ArrayDescriptor desc2 = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY",con);
            		ARRAY array_to_pass = new ARRAY(desc2, con, namestypes_array);

            		cstmt.setArray(1,array_to_pass);

            		if(userName == null) {
						cstmt.setNull(2,Types.VARCHAR);
					}else {
						cstmt.setString(2, userName);
					}
					if(userPrivilege == null) {
						cstmt.setNull(3,Types.VARCHAR);
					}else {
						cstmt.setString(3, userPrivilege);
					}
            		// The result collection holds one [GUID, privilege] pair per element.
            		cstmt.registerOutParameter(4,Types.ARRAY,"SMP_EMD_NVPAIR_ARRAY");

            		cstmt.execute();

            		ARRAY Arr = cstmt.getARRAY(4);
            		Object nvPairArray[] = (Object[]) Arr.getArray();

            		// loop through each element (guid, priv pair) in the array
            		for (int index=0; index < nvPairArray.length; index++) {
						// Attribute 0 is the GUID and attribute 1 the privilege, kept in parallel
						// lists.
						Object nvPair[] = ((STRUCT)nvPairArray[index]).getAttributes();
                		guidsList.add((String)nvPair[0]);
						privsList.add((String)nvPair[1]);
					}
		} catch(SQLException e) {
                // A SQLException is printed and not rethrown, so callers get empty or partial
                // lists, not an exception.
                e.printStackTrace();
        }finally {
                JDBCUtil.close(con,cstmt);
        }
		ArrayList guids_privsList = new ArrayList();
		// The positions come from ServiceConstants so that getPriv reads the same slots. Each add
		// at an index must be within the list's current size.
		guids_privsList.add(ServiceConstants.GUIDS_INDEX,guidsList);
		guids_privsList.add(ServiceConstants.PRIVS_INDEX,privsList);
		return guids_privsList;
	}

	/**
     	 * Method to call DB function em_dashboard_service.get_guids_privs
     	 *@param arrServiceNames Contains service names
     	 *@param arrServiceTypes Contains service types
     	 *@param userPrivilege target, group, or service
     	 *@return guids, privs
     	 */
	public static ArrayList getGUIDsPrivs(ArrayList arrServiceNames, ArrayList arrServiceTypes, HttpServletRequest request, String userPrivilege) throws SQLException {
		// Builds the same [name, type] rows as getGuidIds. The types list must be at least as long
		// as the names list.
		String namestypes_array[][]  = new String[arrServiceNames.size()][2];
        	for(int i=0;i<arrServiceNames.size();i++)
        	{
                	namestypes_array[i][0] = (String) arrServiceNames.get(i);
                	namestypes_array[i][1] = (String) arrServiceTypes.get(i);
        	}

		return getGUIDsPrivs(namestypes_array,request,userPrivilege);
	}
	

	/**
	 * Linear search over the parallel lists from getGUIDsPrivs. The first matching GUID returns
	 * its privilege, and no match gives "0".
	 */
	public static String getPriv(String guidStr, ArrayList guidsPrivsList) { 
		String priv = null;
	    ArrayList guids = (ArrayList)guidsPrivsList.get(ServiceConstants.GUIDS_INDEX);
	    ArrayList privs = (ArrayList)guidsPrivsList.get(ServiceConstants.PRIVS_INDEX);
		
	    if(guids != null) {
	    	for(int i=0; i<guids.size(); i++) {
                	String guid = (String)(guids.get(i));
                	// guidStr must not be null, since equals is called on it. A null entry in the
                	// GUID list simply does not match.
                	if(guidStr.equals(guid)) {
					priv = (String)privs.get(i);
					break;
                	}
        	}
        }
	    /* default to "0" when no privilege is found for the guid */
		if(priv == null)
			priv = "0";
        return priv;
    }

}
