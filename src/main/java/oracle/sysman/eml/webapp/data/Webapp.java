/*
 * Loads and caches monitoring data for one web application target from the repository database;
 * the target is identified by its name and target type. Components are fetched by a stored
 * procedure into per-type lists and a guid index, and most lookups (component filters, guid bind
 * lists, host filtering) then read those in-memory maps. URL performance queries build a
 * HEXTORAW(?) placeholder list from the associated collection-target guids and splice it into SQL
 * templates with MessageFormat. They bind the name, type, guids and time window in that order and
 * store the resulting lists in per-request caches. Instances themselves are kept through
 * CacheHelper for an hour under a key built from the class name, target name and type.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.admin.MetaDataException;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class is used for creating web application related data
 */

public class Webapp implements WebappConstants {
	
	/**
	 * Tier names passed to the request-performance procedure by getEUMJ2eeUrls, chosen from its
	 * minHitsType argument.
	 */
	private static final String    APPSERVER_TIER = "APPSERVER";
	private static final String    DATABASE_TIER = "DATABASE";
	private static final String    WEBSERVER_TIER = "WEBSERVER";
			
	
	/**
	 * Totals for a single URI over a time window. {0} is the summary table and {1} the HEXTORAW(?)
	 * placeholder list from a guid array's element 0. The bind order is target name, target type,
	 * each guid, the URI, then the day count. The inline view computes the webapp target's own
	 * current time, so the window ends at that target time and starts the given number of days
	 * before it. The template goes through MessageFormat, so any single quote added here must be
	 * doubled.
	 */
	private static final String GET_URL_SQL = 
        "SELECT    uri, sum(hit_count) hits, sum(total_time), sum(servlet_count), sum(servlet_time), "+
        "          sum(jsp_count), sum(jsp_time), sum(ejb_count), sum(ejb_time), sum(jdbc_time)"+
        " FROM      {0},"+
        "          ( SELECT MGMT_TARGET.SYSDATE_TARGET(mt.target_guid) tgt_time"+
        "               FROM MGMT_TARGETS mt"+
 	    "           WHERE mt.target_name = ?"+
        "              AND mt.target_type = ? ) webapp" +
        " WHERE     target_guid in ({1})" +
        "   AND     uri = ?"+
        "   AND     rollup_timestamp > (webapp.tgt_time - ?)"+
        "   AND     rollup_timestamp <= webapp.tgt_time"+
        " GROUP BY  uri";

    /**
     * Same totals for every URI, with {2} as the ordering expression; ties are broken by average
     * total time per hit. The ordering happens in the inner query and the hits threshold is
     * applied outside it. Binds are name, type, guids, day count, then minimum hits.
     */
    private static final String GET_URLS_SQL =
        "SELECT * FROM (SELECT    uri, sum(hit_count) hits, sum(total_time), sum(servlet_count), sum(servlet_time), "+
        "          sum(jsp_count), sum(jsp_time), sum(ejb_count), sum(ejb_time), sum(jdbc_time)"+
        " FROM      {0},"+
        "          ( SELECT MGMT_TARGET.SYSDATE_TARGET(mt.target_guid) tgt_time"+
        "               FROM MGMT_TARGETS mt"+
 	    "           WHERE mt.target_name = ?"+
        "              AND mt.target_type = ? ) webapp" +
        " WHERE      target_guid in ({1})"+
        "   AND     rollup_timestamp > (webapp.tgt_time - ?)"+
        "   AND     rollup_timestamp <= webapp.tgt_time"+
        " GROUP BY  uri"+
        " ORDER BY  {2} desc, "+
        "           sum(total_time)/sum(hit_count) desc ) WHERE hits >= ? ";

    /**
     * Variant used when a positive row count is asked for. rownum in the outer query is evaluated
     * over the already ordered inner rows, so it keeps the top N by the ordering expression after
     * the hits filter. One extra bind, the row limit, comes last.
     */
    private static final String GET_URLS_SQL_ROWLIM =
        "SELECT * FROM (SELECT    uri, sum(hit_count) hits, sum(total_time), sum(servlet_count), sum(servlet_time), "+
        "          sum(jsp_count), sum(jsp_time), sum(ejb_count), sum(ejb_time), sum(jdbc_time)"+
        " FROM      {0},"+
        "          ( SELECT MGMT_TARGET.SYSDATE_TARGET(mt.target_guid) tgt_time"+
        "               FROM MGMT_TARGETS mt"+
 	    "           WHERE mt.target_name = ?"+
        "              AND mt.target_type = ? ) webapp" +
        " WHERE      target_guid in ({1})"+
        "   AND     rollup_timestamp > (webapp.tgt_time - ?)"+
        "   AND     rollup_timestamp <= webapp.tgt_time"+
        " GROUP BY  uri"+
        " ORDER BY  {2} desc, "+
        "           sum(total_time)/sum(hit_count) desc ) WHERE hits >= ? AND rownum <= ?";

     
	 /**
	  * Bound with this webapp's name and type and read by the instance getTZRegion.
	  */
	 private static final String GET_WEBAPP_TZREGION_SQL =
		 "SELECT timezone_region FROM mgmt_targets WHERE target_name = ? and target_type = ?" ;
	 
	 /**
	  * Anonymous PL/SQL block with two inputs (name, type) and one VARCHAR output at position 3.
	  */
	 private static final String GET_WEBAPP_TYPE_SQL =
			"begin emd_mntr_user.getWebAppType(?,?,?); end;";
	 
	 /**
	  * Returns each associated target guid and its type for the association named by the third
	  * bind, such as the supports_e2e_on or supports_eum_on values passed in this class.
	  */
	 private static final String GET_E2E_GUIDS_SQL = 
		 "SELECT mta.assoc_target_guid, e2etgt.target_type FROM MGMT_TARGET_ASSOCS mta, MGMT_TARGET_ASSOC_DEFS def, MGMT_TARGETS mt, MGMT_TARGETS e2etgt " +
		 "  WHERE  mt.target_name = ? " +
		 "         AND mt.target_type = ? " +
		 "         AND mt.target_guid = mta.source_target_guid " +
		 "         AND mta.assoc_guid = def.assoc_guid " +
		 "         AND mta.assoc_target_guid = e2etgt.target_guid " +
		 "         AND def.assoc_def_name = ? ";
	 
	 
	 /**
	  * Like GET_E2E_GUIDS_SQL but fixed to the supports_e2e_on association and filtered by the
	  * associated target's type; it returns guids only.
	  */
	 private static final String GET_E2E_GUIDS_BY_TYPE_SQL = 
		 "SELECT e2etgt.target_guid FROM MGMT_TARGET_ASSOCS mta, " +
		 "       MGMT_TARGET_ASSOC_DEFS def, MGMT_TARGETS mt, MGMT_TARGETS e2etgt " +
		 "  WHERE  mt.target_name = ? " +
		 "         AND mt.target_type = ? " +
		 "         AND mt.target_guid = mta.source_target_guid " +
		 "         AND mta.assoc_guid = def.assoc_guid " +
		 "         AND def.assoc_def_name = 'supports_e2e_on' " +
		 "         AND mta.assoc_target_guid = e2etgt.target_guid " +
		 "         AND e2etgt.target_type = ? ";
		 
     // Constructors
	 /**
	  * This is the default constructor for Webapp class
	  */
     public Webapp() {
        // Each constructor creates both maps, so hasComponentOfType and getTypeLabel work before
        // any load. componentsByGuid is created by its field initializer instead.
        super();
        componentTypes      = new HashMap();
        componentTypeLabels = new HashMap();
    }
    
    /**
     * Constructor for Webapp class
     * @param webappName Name of the web application under consideration
     */
    public Webapp(String webappName) {
        super();
        componentTypes      = new HashMap();
        componentTypeLabels = new HashMap();
        this.name = webappName;
    }
    
    /**
     * Constructor for Webapp class with additional parameter
     * @param webappName Name of the web application under consideration
     * @param webappType Type of the web application under consideration
     */
    public Webapp(String webappName, String webappType) {
        super();
        componentTypes      = new HashMap();
        componentTypeLabels = new HashMap();
        // Name and type together identify the target in every repository query below; neither is
        // checked for null here.
        this.name = webappName;
        this.type = webappType;
    }
    
    public void setName(String webappName) {
        this.name = webappName;
    }
    
    public void setType(String webappType) {
        this.type = webappType;
    }
    public String getName(){
        return this.name;
    }
   
    public String getType() {
        return this.type;
    }

	/**
	 * app_type is filled in by getWebapp from getWebAppType, not by any constructor.
	 */
	public String getAppType() {
		return this.app_type;
	}

    public void setAppType(String appType)
    {
    	this.app_type = appType;
    }

    /**
     * The flag only changes when getCollectionTargetGuids runs with supports_eum_on; until then it
     * stays false.
     */
    public boolean isMixedEnvironment()
    {
    	return mixedEnvironment;
    }
    
    /*
     * public method for retrieving the time zone for a web application
     */
    public static String getTZRegion(String targetName,
									 String targetType,
									 PageInfo pageInfo)
		throws ServletException
	{
		// Static variant: looks the zone up through GenSvcUtil using the current request, not
		// through this class's own query.
		return GenSvcUtil.getTargetTZ(pageInfo.getServletRequest(), targetName, targetType);
	}// getTZRegion(String, String, PageInfo)

    
    /**
     * Returns the current instant shifted so that, shown in the server's default zone, it reads as
     * the wall-clock time in the webapp's zone. The current time is formatted in the target zone
     * and the text is parsed back in the local zone. With local UTC and target UTC+2, 10:00 UTC
     * formats as 12:00 and parses back as 12:00 UTC. Precision is limited to the fields of the
     * default date-time format.
     */
    public Date getWebappTimeZone(PageInfo pageinfo)
        throws ServletException
    {
        Calendar calendar = Calendar.getInstance();
		Date curTime = calendar.getTime();
		TimeZone curTZ = calendar.getTimeZone();
		// The instance getTZRegion returns an empty string when no row matches, and
		// TimeZone.getTimeZone falls back to GMT for ids it does not recognise.
		TimeZone tgtTZ = TimeZone.getTimeZone(getTZRegion(pageinfo));
		DateFormat dateFormat = DateFormat.getDateTimeInstance();

		dateFormat.setTimeZone(tgtTZ);
		String dateString = dateFormat.format(curTime); // Get the 'local' date according the different tgt time zone.
		// Switches back before parsing; parsing under the target zone would just return the
		// original instant.
		dateFormat.setTimeZone(curTZ);

		/* Obtains a date containing the target times */
		Date endTime = null;
		try {
			endTime = dateFormat.parse(dateString); 
		} catch (ParseException e) {
			// A ParseException here means the format could not read back its own output; it
			// surfaces as a ServletException.
			throw new ServletException();
		}

		return endTime;
    }

    
    /*
     * public method for retrieving the time zone for a web application
     */
    public String getTZRegion(PageInfo pageInfo) 
        throws ServletException {

        // Follows the pattern shared by the query methods here: a SQLException is stored, the
        // finally block closes connection, statement and cursor, and only then is a
        // ServletException thrown.
        OracleConnection        conn = null;
        OracleCallableStatement stmt = null;
        ResultSet               cursor = null;
        Exception               ex = null;
        String                  tz_region = "";

        try {
            conn = HomeUtil.getConnection(pageInfo);
           
           
            // A plain query run through prepareCall so that the OracleCallableStatement cast
            // holds; placeholders are bound positionally from 1.
            stmt = (OracleCallableStatement) conn.prepareCall(GET_WEBAPP_TZREGION_SQL);
            
            int sqlParamCount = 0;
            sqlParamCount++;
            stmt.setString(sqlParamCount, this.name);
            sqlParamCount++;
            stmt.setString(sqlParamCount, this.type);
	      
            cursor = stmt.executeQuery();

            // should get one record (i.e. one timezone_region)
            while ( cursor.next() ) {
            	// If several rows come back, the last one wins; with none, the empty string set
            	// above is returned.
            	tz_region = cursor.getString(1);
			}
            
        } catch (SQLException e) {
            ex = (Exception) e;
        } finally {
            JDBCUtil.close(conn, stmt, cursor);
        }

           
        // throw exception if we have one at loading time 
        if ( ex !=null ) {
          	throw new ServletException();
        }

         return tz_region;
    }
   
    	 
    /*
     * public method for retrieving the guids of end-to-end/eum targets
     * associated with this web application.
     */
    public ArrayList getCollectionTargetGuids(String assoc, PageInfo pageInfo) 
        throws ServletException {

        // Runs GET_E2E_GUIDS_SQL for the given association and returns the guids in cursor order,
        // or an empty list. For supports_eum_on it also sets mixedEnvironment as a side effect.
        OracleConnection        conn = null;
        OracleCallableStatement stmt = null;
        Exception               ex = null;
        ResultSet  cursor = null;
        ArrayList guidList = new ArrayList();
        ArrayList typeList = new ArrayList();
        
        try { 	
            conn = HomeUtil.getConnection(pageInfo);
          
            stmt = (OracleCallableStatement) conn.prepareCall(GET_E2E_GUIDS_SQL);
            
            int sqlParamCount = 0;
            sqlParamCount++;
            stmt.setString(sqlParamCount, name);
            sqlParamCount++;
            stmt.setString(sqlParamCount, type);
            sqlParamCount++;
            stmt.setString(sqlParamCount, assoc);
        
            cursor = stmt.executeQuery();
             
            while ( cursor.next() ) {
            	guidList.add(cursor.getString(1));
            	// This local type shadows the field; the binds above used the field, which is the
            	// webapp's own target type.
            	String type = cursor.getString(2);
            	// typeList keeps each distinct associated target type once, in order of first
            	// appearance.
            	if (!typeList.contains(type))  	
            		typeList.add(type);
            }
		
            // if EUM, is it mixed (ok for cache but not ohs?)
            if ( "supports_eum_on".equals(assoc)) {
    			// Example: associated types oracle_webcache plus one other type give true.
    			// oracle_webcache alone, or two types without it, give false. Other associations
    			// leave the flag as it was.
    			if (typeList.size() >1 && typeList.contains("oracle_webcache")) {
    		    	mixedEnvironment = true;
    		    } else {
    		    	mixedEnvironment = false;
    		    }
    		}
    	
            
        } catch (SQLException e) {
            ex = (Exception) e;
            
        } finally {
            JDBCUtil.close(conn, stmt, cursor);
        }
           
        // throw exception if we have one at loading time 
        if ( ex !=null ) {
          	throw new ServletException();
        }

        return guidList;
    }
    
    /**
     * Guids of supports_e2e_on members whose target type equals targetType; an empty list when
     * none match.
     */
    public ArrayList getE2ETargetGuidsByType(String targetType, PageInfo pageInfo) 
    	throws ServletException {

    	OracleConnection        conn = null;
    	OracleCallableStatement stmt = null;
    	Exception               ex = null;
    	ResultSet  cursor = null;
    	ArrayList guidList = new ArrayList();
    	try {

    		conn = HomeUtil.getConnection(pageInfo);

    		stmt = (OracleCallableStatement) conn.prepareCall(GET_E2E_GUIDS_BY_TYPE_SQL);

    		int sqlParamCount = 0;
    		sqlParamCount++;
    		stmt.setString(sqlParamCount, name);
    		sqlParamCount++;
    		stmt.setString(sqlParamCount, type);
            sqlParamCount++;
            stmt.setString(sqlParamCount, targetType);
    		cursor = stmt.executeQuery();

    		while ( cursor.next() ) {      		
    			guidList.add(cursor.getString(1));
    		}

    	} catch (SQLException e) {
    		ex = (Exception) e;

    	} finally {
    		JDBCUtil.close(conn, stmt, cursor);
    	}

    	// throw exception if we have one at loading time 
    	if ( ex !=null ) {
    		throw new ServletException();
    	}

    	return guidList;
    }


    /**
     * Returns the stored array for the association when one is set; otherwise it runs the
     * association query and builds a new array with constructGuidArray. Any assoc other than
     * supports_e2e_on is handled on the EUM side. The result is null when no guids are associated,
     * which callers treat as having no members.
     */
    public String [] getCollectionTargetGuidStrings(String assoc, PageInfo pageInfo)
    	throws ServletException {

    	if ("supports_e2e_on".equals(assoc)) {
    		if (E2EguidArray != null)
    			return E2EguidArray;
    		else
    			return constructGuidArray(E2EguidArray, getCollectionTargetGuids(assoc, pageInfo));
    	} else {
    		if (EUMguidArray != null)
    			return EUMguidArray;
    		else
    			return constructGuidArray(EUMguidArray, getCollectionTargetGuids(assoc, pageInfo));
    	}	
    }

    /**
     * Same selection as getCollectionTargetGuidStrings, but built with
     * constructGuidArrayNoHexToRaw for callers that pass the guids as an array value instead of
     * splicing placeholders.
     */
    public String [] getCollectionTargetGuidStringsNoHexToRaw(String assoc, PageInfo pageInfo)
    	throws ServletException {

    	if ("supports_e2e_on".equals(assoc)) {
    		if (E2EGuidsNoHexToRaw != null)
    			return E2EGuidsNoHexToRaw;
    		else
    			return constructGuidArrayNoHexToRaw(E2EGuidsNoHexToRaw, getCollectionTargetGuids(assoc, pageInfo));
    	} else {
    		if (EUMGuidsNoHexToRaw != null)
    			return EUMGuidsNoHexToRaw;
    		else
    			return constructGuidArrayNoHexToRaw(EUMGuidsNoHexToRaw, getCollectionTargetGuids(assoc, pageInfo));
    	}	
    }

    
    /**
     * When E2EguidArray is set, it is returned as is without filtering by targetType; otherwise
     * the type-filtered query result is converted.
     */
    public String [] getE2ETargetGuidStringsByType(String targetType, PageInfo pageInfo)
	throws ServletException {

    	if (E2EguidArray != null)
    		return E2EguidArray;
    	else
    		return constructGuidArray(E2EguidArray, getE2ETargetGuidsByType(targetType, pageInfo));
    }
    
	/**
	 * Builds the bind array the query methods expect: element 0 is the IN-list text and elements
	 * 1..n are the guids in query order. Three guids give {"HEXTORAW(?),HEXTORAW(?),HEXTORAW(?)",
	 * g1, g2, g3}, so the guids.length - 1 placeholders match the guids bound from index 1. An
	 * empty list gives null.
	 */
	private String[] constructGuidArray(String [] guidArray, ArrayList guidList) {
		
		StringBuffer clause = new StringBuffer();
    	int numElements = guidList.size();
    	if (numElements == 0)
    		return null;
    	
    	guidArray = new String[numElements + 1]; // allocate array for return value with one additional string to hold the clause
    	for (int i=0; i<numElements; i++) { 
    		guidArray[i+1] = (String)guidList.get(i);
    		clause.append("HEXTORAW(?)");
    		if (i < numElements-1) {
    			clause.append(",");
    		}
    	}
    	guidArray[0] = clause.toString();
    	
    	return guidArray;
	}

	/**
	 * Uses the same layout as constructGuidArray, with guids at indexes 1..n. Nothing is appended
	 * to the clause buffer, so element 0 is an empty string. An empty list gives null.
	 */
	private String[] constructGuidArrayNoHexToRaw(String [] guidArray, ArrayList guidList) {
		
		StringBuffer clause = new StringBuffer();
    	int numElements = guidList.size();
    	if (numElements == 0)
    		return null;
    	
    	guidArray = new String[numElements + 1]; // allocate array for return value with one additional string to hold the clause
    	for (int i=0; i<numElements; i++) { 
    		guidArray[i+1] = (String)guidList.get(i);
    	}
    	guidArray[0] = clause.toString();
    	
    	return guidArray;
	}


    
   /**
    * Restricts the e2e guids to components of this webapp's own type on onHost. Each guid from the
    * association query is matched to the loaded component that has the same guid.
    */
   public String [] getE2ETargetGuidStrings(PageInfo pageInfo, String onHost)
    	throws ServletException {

    	// Returns the stored E2E array when one is set, before any host check. With no host, it
    	// falls back to the unfiltered association array.
    	if (E2EguidArray != null)
    		return E2EguidArray;
    	
    	if (onHost == null)
    	    return getCollectionTargetGuidStrings("supports_e2e_on", pageInfo);

    	ArrayList guidList = getCollectionTargetGuids("supports_e2e_on", pageInfo);
        // Filtering needs components already loaded, because getComponentTypes and
        // getComponentByGuid read the in-memory maps without loading them. The method returns null
        // when this webapp has no component of its own type.
        ArrayList targets = (ArrayList) getComponentTypes().get(this.type);
        
        if ((targets == null) || (targets.size() == 0))
            return null;
          
        int c = 0;
    	StringBuffer clause = new StringBuffer();
    	int numElements = guidList.size();
    	// Matching guids are packed from index 1, then trimmed to the number of matches.
    	String [] guidArray = new String[numElements + 1]; // allocate array for return value with one additional string to hold the clause
    	// Worked case: guids [a, b, c] where only b is a component of this type on onHost. That
    	// gives guidArray[1] = b, c = 1 and clause "HEXTORAW(?)", and the trimmed result is
    	// {"HEXTORAW(?)", b}.
    	for (int i=0; i<numElements; i++) { 
    		
    		WebappGenericComponent target = getComponentByGuid((String)guidList.get(i));
            if ((target != null) && targets.contains(target) && target.getHostName().equals(onHost)) {
            	c++;
            	guidArray[c] = (String)guidList.get(i);
            	// The comma goes before every match except the first, so the placeholder count
            	// always equals c.
            	if (c > 1)
            		clause.append(",");
            	clause.append("HEXTORAW(?)");
             }
    	}
    	if (c == 0) // didn't find anything that matched this host
    		return null;
    	
    	String [] trimArray = new String[c + 1];
    	// Copies the matched guids from index 1 into an array of exact size and puts the clause in
    	// slot 0.
    	System.arraycopy(guidArray, 1, trimArray, 1, c);
    	trimArray[0] = clause.toString();
    	
    	return trimArray;
    }
   
  
      
    /*
     * public method method for reading webapp information using the DB interface
     */
    
    public static String getWebAppType(String targetName, String targetType, PageInfo pageInfo)
		throws ServletException {

		// Static: asks emd_mntr_user.getWebAppType for the application type of the named target
		// and reads its VARCHAR output from bind 3. Failures are reported with the
		// ERR_LOADING_ENDUSERURLS message.
		OracleConnection        conn = null;
		OracleCallableStatement stmt = null;
		Exception               ex = null;
		String 					app_type ="";

		try {
			conn = HomeUtil.getConnection(pageInfo);

			stmt = (OracleCallableStatement) conn.prepareCall(GET_WEBAPP_TYPE_SQL);

			int sqlParamCount = 0;
			sqlParamCount++;
			stmt.setString(sqlParamCount, targetName);
			sqlParamCount++;
			stmt.setString(sqlParamCount, targetType);
			sqlParamCount++;
			stmt.registerOutParameter(sqlParamCount, java.sql.Types.VARCHAR);
			stmt.execute();
			app_type = stmt.getString(sqlParamCount);

		} // try
		catch (SQLException e) {
			ex = (Exception)e;

		} finally {
			// Only the connection and statement are closed, since this call opens no cursor.
			JDBCUtil.close( conn, stmt );
		} // finally

		if ( ex != null ) {
			throw new ServletException(WebappStr.getMessage(pageInfo,
				"ERR_LOADING_ENDUSERURLS",
				new Object[] { ex.toString() }));
		} // if exception

		return app_type;
	} // getWebAppType(String, String, PageInfo)
    
    /**
     * True for any target of type formsapp, whatever app_type holds. Otherwise app_type must
     * exactly equal one of FORMS_IDENTIFIERS (case-sensitive).
     */
    public static boolean isFormsAppType(String app_type, String  tgtType) 
    {
    	if ((tgtType != null) && (tgtType.equals("formsapp")))
    		return true;
    	// if app type is null then return false.
    	if (app_type == null)
    		return false;
    	
    	for (int i=0; i<WebappConstants.FORMS_IDENTIFIERS.length; i++) {
    		if (app_type.equals(FORMS_IDENTIFIERS[i])) {
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * Reads the map without triggering a load, so before prepareData it is false for every type. A
     * key exists only when loadComponents saw at least one component of that type.
     */
    public boolean hasComponentOfType( String componentType ) {
        if ( componentType == null )
            return false;
     
        return ( componentTypes.get(componentType) != null ) ;
    }
    
    /**
     * Defaults to returning full component objects rather than names.
     */
    protected ArrayList getComponentsOfType(PageInfo pageInfo, 
            String componentType ) throws ServletException, IOException {
                
        return getComponentsOfType(pageInfo, componentType, false);
    }
        
    /**
     * This method returns an array list of components of the specified type (component will be returned if its TOS equals the Type passed in).
     * 
     * @param pageInfo
     * @param componentType the TOS of the Target that we will use to build the array list of components.
     * @param nameOnly if nameOnly is true, a simple ArrayList of Strings containing just the names of targets of the 
     *               appropriate TOS is returned.  If nameOnly is false, an Arraylist of WebappGenericComponent's is returned.
     * @return ArrayList a list of components that it has in its interaction list 
     */
	protected ArrayList getComponentsOfType( PageInfo pageInfo, 
		String componentType, boolean nameOnly) throws ServletException, IOException {
			
		// A null type gives null, not an empty list. The first call loads the key-component view
		// if nothing is loaded yet; whatever selection is already loaded is kept.
		if ( componentType == null )
			return null;
					 
		if ( loaded == null ) {
			prepareData( pageInfo );
		}

		if (!nameOnly) {
			// Hands back the list stored in componentTypes itself, so changes made by the caller
			// alter this webapp's cached state.
			return (ArrayList) componentTypes.get(componentType);
		}
		// nameOnly is true, so we just return a list of target names.
		else {
			// Names come out in list order, which is the order in which the procedure's cursor
			// returned the components.
			ArrayList names = new ArrayList();
			ArrayList components = (ArrayList) componentTypes.get(componentType);
			if (components == null)
				return null;
			Iterator compIter = components.iterator();
			while (compIter.hasNext()) {
				WebappGenericComponent target = (WebappGenericComponent) compIter.next();
				names.add(target.getName());
			}
			return names;
		}
	}
    
   /**
    * Host-filtered variant. A null host delegates to the unfiltered lookup. Otherwise it matches
    * on exact, case-sensitive host name and returns null rather than an empty list when nothing
    * matches.
    */
   protected ArrayList getComponentsOfType( PageInfo pageInfo, String componentType, String onHost ) 
       throws ServletException, IOException {
            
       if ( componentType == null )
           return null;
              
       if (onHost == null)
    	   return getComponentsOfType( pageInfo, componentType, false);
       
       if ( loaded == null ) {
           prepareData( pageInfo );
       }
       ArrayList filteredList = new ArrayList();
       ArrayList components = (ArrayList) componentTypes.get(componentType);
       if (components == null)
           return null;
       Iterator compIter = components.iterator();
       while (compIter.hasNext())
       {
           WebappGenericComponent target = (WebappGenericComponent) compIter.next();
           if (target.getHostName().equals(onHost)) 
               filteredList.add(target);
       }
       if (filteredList.size() == 0)
           return null;
       else
       {
           return filteredList;
       }
   }

   // shows key components only
   public Object [] getDistinctComponentTypes(PageInfo pageInfo)
	   throws ServletException, IOException
   {
   	    // Uses the key-component view, which is also what prepareData(PageInfo) loads.
   	    return getDistinctComponentTypes(pageInfo, SHOW_KEY_COMPONENTS);
   }
   
    // allow getting all components
    public Object [] getDistinctComponentTypes( PageInfo pageInfo, int whichComponents )
        throws ServletException, IOException {
        
        // Reloads when nothing is loaded or a different selection is requested, so switching views
        // queries the database each time. selectedComponents starts at SHOW_NO_COMPONENTS. The
        // keys come from a HashMap, so callers get types in no defined order.
        if ( loaded == null || selectedComponents != whichComponents ) {
            prepareData( pageInfo, whichComponents );
        }
        
        Object [] typeArray = componentTypes.keySet().toArray();
        return typeArray;
    }
    
    /**
     * Return the appropriate label for use in display for a component type
     * @param pageInfo
     * @param type
     * @return
     */
    protected String getTypeLabel(PageInfo pageInfo, String type) {
        // Labels come from the last load that saw the type. The map is never cleared, so labels
        // from an earlier selection remain.
        return (String) componentTypeLabels.get(type);
    }
    
    /**
     * Return the number of days covered by the time context
     * @param filter
     * @return
     */
    public static int getDeltaTime(WebappTimeContext filter) {
    	// This day count is bound as the window length in every time-windowed query here.
    	return filter.getNumDays();
    }
    /**
     * This method returns the list of guids for a passed in target type and using the loaded components as the source 
     * @param targetType
     * @return String[] the first element is a String containing the concatenated string of guids it has in its interaction list 
     * plus the remaining elements of the array are guid strings of the same targetType.
     */
    public String [] getGuidsInList(String targetType){
        // Same layout as constructGuidArray, drawn from loaded components: {clause, guid1, ...,
        // guidN} for every component of targetType, in list order. Null when the type is absent or
        // empty; no load is triggered.
        StringBuffer clause = new StringBuffer();
        ArrayList targets = (ArrayList) getComponentTypes().get(targetType);
        if ((targets == null) || (targets.size() == 0))
            return null;
        
        String [] retArray = new String[targets.size() + 1]; // allocate array for return value with the first element to hold the clause string
        for (int i =0; i<targets.size(); i++) {
            WebappGenericComponent target = (WebappGenericComponent) targets.get(i);
            retArray[i+1] = target.getGuid();
            clause.append("HEXTORAW(?)");
            if (i<targets.size()-1)
                clause.append(",");
        }
        retArray[0] = clause.toString();
        return retArray;
    }
    
    /**
     * This method returns the list of guids for a passed in target type and using the loaded components as the source 
     * @param targetType
     * @param onHost - only include components on the specified host
     * @return String[] the first element is a String containing the concatenated string of guids it has in its interaction list 
     * plus the remaining elements of the array are guid strings of the same targetType.
     * if there are no components of the specified type or of the specified correct type and on the correct host,
     * return null.
     */
    public String [] getGuidsInList(String targetType, String onHost){
        if (onHost == null)
            return getGuidsInList(targetType);
        
        StringBuffer clause = new StringBuffer();
        ArrayList targets = (ArrayList) getComponentTypes().get(targetType);
        if ((targets == null) || (targets.size() == 0))
            return null;
          
        // Matches are packed from index 0 here and shifted to index 1 by the arraycopy below.
        // Example: components on hosts h1, h2, h1 with onHost h1 give c = 2 and
        // {"HEXTORAW(?),HEXTORAW(?)", g1, g3}.
        String [] retArray = new String[targets.size()];
        int c = 0;
        for (int i =0; i<targets.size(); i++) {
            WebappGenericComponent target = (WebappGenericComponent) targets.get(i);
            if (target.getHostName().equals(onHost)) {
                retArray[c] = target.getGuid();
                if (c > 0)
                    clause.append(",");
                c++;
                clause.append("HEXTORAW(?)");
            }
        }
        if (c == 0) // didn't find anything that matched this host
            return null;

        String [] trimArray = new String[c+1];
        System.arraycopy(retArray, 0, trimArray, 1, c);
        trimArray[0] = clause.toString();
        
        return trimArray;
    }
    
    // indexes for the result set
    private static int URI_IDX = 1;
    /**
     * These follow the select lists of GET_URL_SQL and GET_URLS_SQL: 1 uri, 2 hits, 3 total time,
     * then count and time for servlet, JSP and EJB, and 10 JDBC time. Change them together with
     * those templates.
     */
    private static int HIT_IDX = 2;
    private static int TOTAL_TIME_IDX = 3;
    private static int SERVLET_COUNT_IDX = 4;
    private static int SERVLET_TIME_IDX = 5;
    private static int JSP_COUNT_IDX = 6;
    private static int JSP_TIME_IDX = 7;
    private static int EJB_COUNT_IDX = 8;
    private static int EJB_TIME_IDX = 9;
    private static int JDBC_TIME_IDX = 10;
    private static int J2EE_TIME_IDX = 11;
    private static int CACHE_HITS_IDX = 12;
    private static int CACHE_TIME_IDX = 13;
    private static int NONCACHE_HITS_IDX = 14;
    private static int NONCACHE_TIME_IDX = 15;
    
    /**
     * Loads per-URI J2EE performance totals for the webapp's supports_e2e_on members. A cached
     * list is reused only when reload is false and its time context id, order, row count and
     * minimum hits all match; otherwise the query runs and a new list is cached. It throws
     * WebappDataAccessException with NO_J2EE_CONTAINERS when no container guids exist.
     */
    public WebappJ2eeUrlList getJ2eeUrls(PageInfo pageInfo, 
                                          String orderBy, 
                                          WebappTimeContext timeContext, 
                                          int rowCount, 
                                          int minHits, 
                                          boolean reload) throws 
                                             ServletException, IOException, WebappDataAccessException {
        // try getting cached instance of the url list from PageInfo
    	WebappJ2eeUrlList j2eeUrls = WebappJ2eeUrlList.getCachedUrls(pageInfo, this);

		// only try the cache, if not reloading the cache
		if (!reload && (j2eeUrls != null) && (j2eeUrls.filterEquals(timeContext.getId(), orderBy, rowCount, minHits))) {
			return j2eeUrls;
		}
    
        OracleConnection conn = null;
        OraclePreparedStatement stmt = null;
        ResultSet cursor = null;
        Exception ex = null;
        ArrayList urls = new ArrayList();
        HashMap urlMap = new HashMap();
        boolean maxRowsReached = false;
        
        try { 	
        	// Global row cap from SearchUtil; a value of 0 or less turns the cap off in the loop
        	// below.
        	int maxRowCount = SearchUtil.getMaxNumRows( pageInfo.getServletContext() );
        	conn = HomeUtil.getConnection(pageInfo);
              
            String [] guids = getCollectionTargetGuidStrings("supports_e2e_on", pageInfo);
        	
        	if (guids == null) {
        		throw new WebappDataAccessException("NO_J2EE_CONTAINERS", pageInfo);
        	}
        	
        	// Example: orderBy "jsp" gives sum(jsp_time)/sum(hit_count), the average JSP time per
        	// hit. "hits" gives sum(hit_count) unchanged. Null or an unrecognised value gives
        	// average total time per hit. Only these fixed strings reach the ORDER BY text.
        	String orderColumn = "total_time";
            if (orderBy != null) {
                if (orderBy.equals("servlet"))
                    orderColumn = "servlet_time";
                else if (orderBy.equals("jsp"))
                    orderColumn = "jsp_time";
                else if (orderBy.equals("jdbc"))
                    orderColumn = "jdbc_time";
                else if (orderBy.equals("ejb"))
                    orderColumn = "ejb_time";
                else if (orderBy.equals("hits"))
                    orderColumn = "sum(hit_count)";
           }

            if (!("hits".equals(orderBy)))
                orderColumn = "sum("+orderColumn+")/sum(hit_count)";

            String tableName = null;
            // byDay reads the hourly rollup table; byWeek and byMonth both read the daily one.
            if (timeContext.getSelectedContext().equals("byDay")) {
                tableName = "mgmt_e2e_summary_1hour";
            }
            else if (timeContext.getSelectedContext().equals("byWeek"))
                tableName = "mgmt_e2e_summary_1day";
            else if (timeContext.getSelectedContext().equals("byMonth"))
                tableName = "mgmt_e2e_summary_1day";
            
            int deltaDays = getDeltaTime(timeContext);
                     
            String sql = GET_URLS_SQL;
            if (rowCount > 0)
                sql = GET_URLS_SQL_ROWLIM;
            // Fills {0} with the table, {1} with the placeholder list from guids[0], and {2} with
            // the ordering expression.
            sql = MessageFormat.format(sql, tableName, guids[0], orderColumn);
            stmt = (OraclePreparedStatement) conn.prepareStatement(sql);

            // The bind order must follow the template text: name and type in the inline view, then
            // guids[1..n], the day count, minimum hits, and the row limit only for the ROWLIM
            // template. With two guids: 1 name, 2 type, 3 and 4 guids, 5 days, 6 min hits, 7 row
            // limit.
            int sqlParamCount = 0;
            sqlParamCount++;
            stmt.setString(sqlParamCount, name);
            sqlParamCount++;
            stmt.setString(sqlParamCount, type);
            sqlParamCount++;
            
            for (int i = 1; i < guids.length; i++) {
            	stmt.setString(sqlParamCount, guids[i]);
            	sqlParamCount++;
	        }
            
            stmt.setInt(sqlParamCount, deltaDays);
            sqlParamCount++;
            stmt.setInt(sqlParamCount, minHits);
            if (rowCount > 0) {
                sqlParamCount++;
                stmt.setInt(sqlParamCount, rowCount);
            }
            
            cursor = stmt.executeQuery();

            int numRows = 0;
            // With a cap of 3 and five rows, three rows are read. On the fourth, numRows equals 3,
            // so maxRowsReached is set and the loop stops. The flag is only set when at least one
            // row exists beyond the cap.
            while (cursor.next()) {
            	if (maxRowCount > 0 ) {
             	    if (numRows == maxRowCount) {
             	    	maxRowsReached = true;
             	    	break;
             	    }
             	}
            	numRows++;
             	
		    	String uri = cursor.getString(URI_IDX);
		    	WebappJ2eeUrl url = new WebappJ2eeUrl(this, uri, cursor.getDouble(TOTAL_TIME_IDX), cursor.getDouble(HIT_IDX), 
												   cursor.getDouble(SERVLET_TIME_IDX), cursor.getDouble(JSP_TIME_IDX), 
												   cursor.getDouble(EJB_TIME_IDX), cursor.getDouble(JDBC_TIME_IDX)); 
                
		    	url.setComponentCounts(cursor.getDouble(SERVLET_COUNT_IDX), cursor.getDouble(JSP_COUNT_IDX), cursor.getDouble(EJB_COUNT_IDX));
		    	urls.add(url);
		    	// urlMap serves lookups by URI in the public getJ2eeUrl; GROUP BY uri makes each
		    	// key unique.
		    	urlMap.put(uri, url);
            }
		   
        } catch (SQLException e) {
            ex = (Exception) e;
        } finally {
            JDBCUtil.close(conn, stmt, cursor);
        }

        if (ex != null)
            throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_URLS", new Object[] { ex.toString() }));
       
        // Cache the retrieved list in the PageInfo object
        j2eeUrls = new WebappJ2eeUrlList();
        // The fields are set directly and the list goes into the per-request cache through
        // setCachedUrls, so a later call with the same filters skips the query.
        j2eeUrls.webappName = this.getName();
        j2eeUrls.urlsMap = urlMap;
        j2eeUrls.urlsList = urls;
        j2eeUrls.urlsLoaded = new Date();
        j2eeUrls.timeContextId = timeContext.getId(); 
        j2eeUrls.orderBy = orderBy;
        j2eeUrls.rowCount = rowCount;
        j2eeUrls.minHits = minHits;
        j2eeUrls.maxRowsReached = maxRowsReached;
        j2eeUrls.setCachedUrls(pageInfo);
        
        return j2eeUrls;
    }

    /**
     * Loads one URI's totals with GET_URL_SQL and returns it, or null when the window has no rows.
     * The result is also stored through setCachedUrls as a list holding only this URI, with the
     * time context id but no order, row count or minimum hits.
     */
    private WebappJ2eeUrl getJ2eeUrl(PageInfo pageInfo, WebappTimeContext timeContext, String urlString) throws 
      	 ServletException, IOException, WebappDataAccessException {

	   	OracleConnection conn = null;
        OraclePreparedStatement stmt = null;
        ResultSet  cursor = null;
    	Exception  ex = null;
    	ArrayList  urls = new ArrayList();
    	HashMap    urlMap = new HashMap();
    	WebappJ2eeUrl url = null;
    	
        try { 	

        	conn = HomeUtil.getConnection(pageInfo);
              
            String [] guids = getCollectionTargetGuidStrings("supports_e2e_on", pageInfo);
        	
        	if (guids == null) {
        		throw new WebappDataAccessException("NO_J2EE_CONTAINERS", pageInfo);
        	}
		
            String tableName = null;
            if (timeContext.getSelectedContext().equals("byDay")) {
            	tableName = "mgmt_e2e_summary_1hour";
            }
            else if (timeContext.getSelectedContext().equals("byWeek"))
                tableName = "mgmt_e2e_summary_1day";
            else if (timeContext.getSelectedContext().equals("byMonth"))
                tableName = "mgmt_e2e_summary_1day";
            
            int deltaDays = getDeltaTime(timeContext);
                     
            String sql = GET_URL_SQL;
            sql = MessageFormat.format(sql, tableName, guids[0]);
            stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
            
            int sqlParamCount = 0;
            sqlParamCount++;
            stmt.setString(sqlParamCount, name);
            sqlParamCount++;
            stmt.setString(sqlParamCount, type);
            sqlParamCount++;
            
            for (int i = 1; i < guids.length; i++) {
            	stmt.setString(sqlParamCount, guids[i]);
            	sqlParamCount++;
	        }
            // The URI bind sits between the guids and the day count, matching the order of the
            // conditions in GET_URL_SQL.
            stmt.setString(sqlParamCount, urlString);
            sqlParamCount++;
            stmt.setInt(sqlParamCount, deltaDays);
        
            cursor = stmt.executeQuery();
            
            while (cursor.next()) {
		    	
                url = new WebappJ2eeUrl(this, urlString, cursor.getDouble(TOTAL_TIME_IDX), cursor.getDouble(HIT_IDX), 
						   cursor.getDouble(SERVLET_TIME_IDX), cursor.getDouble(JSP_TIME_IDX), 
						   cursor.getDouble(EJB_TIME_IDX), cursor.getDouble(JDBC_TIME_IDX)); 
		    	url.setComponentCounts(cursor.getDouble(SERVLET_COUNT_IDX), cursor.getDouble(JSP_COUNT_IDX), cursor.getDouble(EJB_COUNT_IDX));
		    	urls.add(url);
		    	urlMap.put(urlString, url);
            }
		   
        } catch (SQLException e) {
            ex = (Exception) e;
        } finally {
            JDBCUtil.close(conn, stmt, cursor);
        }

        if (ex != null)
            throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_URLS", new Object[] { ex.toString() }));
       
        // Cache the retrieved list in the PageInfo object
        WebappJ2eeUrlList j2eeUrls = new WebappJ2eeUrlList();
        j2eeUrls.webappName = this.getName();
        j2eeUrls.urlsMap = urlMap;
        j2eeUrls.urlsList = urls;
        j2eeUrls.urlsLoaded = new Date();
        j2eeUrls.timeContextId = timeContext.getId(); 
        j2eeUrls.setCachedUrls(pageInfo);
        
        return url;
    }
    
  /** 
    * This method is to check if there is E2E data in lower aggregate level.
    * If there is data in 1 hour (for by day) or 1 day (for by week or month) 
    * then return true that there is data in lower aggregate level.
    * This is used to display proper message to users when there is no data 
    * for the selected aggreate level.   
    */
    
  private static String GET_LOWER_CHECK_SQL =
       "SELECT   count(*) FROM     {0} e2edata,"+
       "          ( SELECT MGMT_TARGET.SYSDATE_TARGET(mt.target_guid) tgt_time"+
       "               FROM MGMT_TARGETS mt"+
	   "           WHERE mt.target_name = ?"+
       "              AND mt.target_type = ? ) webapp" +
       " WHERE    e2edata.target_guid in ({1})"+
       "   AND    {2} > (webapp.tgt_time - ?)"+
       "   AND    rownum = 1";
       
  /**
   * Returns false when no E2E guids exist. rownum = 1 stops the scan at the first matching row, so
   * count(*) is 0 or 1 and the answer is whether any row falls inside the window. {2} is filled
   * with the time column name, rollup_timestamp for every recognised context.
   */
  public boolean isE2EDataInLowerAggregate(PageInfo pageInfo, WebappTimeContext timeContext )
      throws ServletException, IOException
  {
	boolean lowerData = false;
	OracleConnection conn = null;
    OraclePreparedStatement stmt = null;  
    ResultSet  cursor = null;
    Exception  ex = null;
    
    try {
        	conn = HomeUtil.getConnection(pageInfo);
              
            String [] guids = getCollectionTargetGuidStrings("supports_e2e_on", pageInfo);
        	
        	if (guids == null) {
        		return false;
        	}
		
            String tableName = null;
            String timeColumn = null;
            int numRow = 0;
            
            // Uses the same table choice per context as getJ2eeUrls.
            if (timeContext.getSelectedContext().equals("byDay"))
            { 
            	tableName = "mgmt_e2e_summary_1hour";
            	timeColumn = "rollup_timestamp";
            }
            else if (timeContext.getSelectedContext().equals("byMonth") ||
                     timeContext.getSelectedContext().equals("byWeek") )
            { 
            	tableName = "mgmt_e2e_summary_1day";
            	timeColumn = "rollup_timestamp" ;
            }
            
            int deltaDays = getDeltaTime(timeContext);
                     
            String sql = GET_LOWER_CHECK_SQL;
          
            sql = MessageFormat.format(sql, tableName, guids[0], timeColumn);
            stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
            
            int sqlParamCount = 0;
            sqlParamCount++;
            stmt.setString(sqlParamCount, name);
            sqlParamCount++;
            stmt.setString(sqlParamCount, type);
            sqlParamCount++;
            
            for (int i = 1; i < guids.length; i++) {
            	stmt.setString(sqlParamCount, guids[i]);
            	sqlParamCount++;
	        }
            // Binds are name, type, the guids, then the day count; there is no URI or threshold
            // here.
            stmt.setInt(sqlParamCount, deltaDays);
            
            cursor =  stmt.executeQuery();
            
            // should only get 1 record so we are not looping 
            // we are only interested if there is a record at
            // lower aggregate level of data 
            cursor.next();
		    
            // count(*) always yields one row, so a single next() before reading is enough.
            numRow = cursor.getInt(1);
            if (numRow > 0)
            	lowerData = true;
            
	   
        } catch (SQLException e) {
            ex = (Exception) e;
        } finally {
            JDBCUtil.close(conn, stmt, cursor);
        }

        if (ex != null)
            throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_URLS", new Object[] { ex.toString() }));
       
        return lowerData;
  	
  }
  
  /** 
   * This method is to check if there is EUM data in raw aggregate level.
   * If there is data in the raw data table 
   * then return true that there is data in lower aggregate level.
   * This is used to display proper message to users when there is no data 
   * for the selected aggreate level.   
   */
   
private static String GET_LOWER_EUM_CHECK_SQL =
       "SELECT   count(*) FROM     mgmt_rt_metrics_raw eum_data,"+
       "          ( SELECT MGMT_TARGET.SYSDATE_TARGET(mt.target_guid) tgt_time"+
       "               FROM MGMT_TARGETS mt"+
	      "           WHERE mt.target_name = ?"+
       "              AND mt.target_type = ? ) webapp" +
       " WHERE    eum_data.target_guid in ({0})"+
       "   AND    collection_timestamp > (webapp.tgt_time - ?)"+
       "   AND    rownum = 1";
       

/**
 * EUM counterpart: checks the raw metrics table by collection_timestamp for the supports_eum_on
 * members, with the same one-row existence test. Returns false when no members exist. Only {0} is
 * used in this template.
 */
public boolean isEUMDataInLowerAggregate(PageInfo pageInfo, WebappTimeContext timeContext )
    throws ServletException, IOException
{
  boolean lowerData = false;
  OracleConnection conn = null;
  OraclePreparedStatement stmt = null;  
  ResultSet  cursor = null;
  Exception  ex = null;
  
  try {
	  	conn = HomeUtil.getConnection(pageInfo);
            
          String [] guids = getCollectionTargetGuidStrings("supports_eum_on", pageInfo);
      	
      	if (guids == null) {
      		return false;
      	}
	
          int numRow = 0;
          
          int deltaDays = getDeltaTime(timeContext);
                   
          String sql = GET_LOWER_EUM_CHECK_SQL;
        
          sql = MessageFormat.format(sql, guids[0]);
          stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
          
          int sqlParamCount = 0;
          sqlParamCount++;
          stmt.setString(sqlParamCount, name);
          sqlParamCount++;
          stmt.setString(sqlParamCount, type);
          sqlParamCount++;
          
          for (int i = 1; i < guids.length; i++) {
          	stmt.setString(sqlParamCount, guids[i]);
          	sqlParamCount++;
	    }

          stmt.setInt(sqlParamCount, deltaDays);
        
          cursor =  stmt.executeQuery();
          
          // should only get 1 record so we are not looping 
          // we are only interested if there is a record at
          // lower aggregate level of data 
          cursor.next();
		    
          numRow = cursor.getInt(1);
          if (numRow > 0)
          	lowerData = true;
          
	   
      } catch (SQLException e) {
          ex = (Exception) e;
      } finally {
          JDBCUtil.close(conn, stmt, cursor);
      }

      if (ex != null)
          throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_URLS", new Object[] { ex.toString() }));
     
      return lowerData;
	
}  

    
    /**
     * Return the loaded time on the urls
     */
    public Date getUrlLoadedTime(PageInfo pageInfo) {
    	
    	// Null when getCachedUrls finds no list for this webapp.
    	WebappJ2eeUrlList j2eeUrls = WebappJ2eeUrlList.getCachedUrls(pageInfo, this);
    	
    	if (j2eeUrls != null)
 			return j2eeUrls.urlsLoaded;
 		else
 			return null;
    }
    
    /**
     * Return the loaded time on the urls
     */
    public Date getEndUserUrlLoadedTime(PageInfo pageInfo) {
        
        WebappEndUserUrlList endUserUrls = WebappEndUserUrlList.getCachedUrls(pageInfo, this);
        
        if (endUserUrls != null)
            return endUserUrls.urlsLoaded;
        else
            return null;
    }
    
    /**
     * Return an J2EE URL of the specified type.
     */
    public WebappJ2eeUrl getJ2eeUrl(PageInfo pageInfo, WebappTimeContext timeContext,String urlString, boolean refresh) throws 
                    ServletException, IOException {
        // Serves from the cached list only when refresh is false and the list was built for the
        // same time context id. A URI missing from that list, or any other case, runs the
        // single-URI query. A WebappDataAccessException becomes a ServletException carrying its
        // text.
        WebappJ2eeUrl url = null;
        
        try {
        	WebappJ2eeUrlList j2eeUrls = WebappJ2eeUrlList.getCachedUrls(pageInfo, this);
        	// only try the cache, if not reloading the cache
        	if (!refresh && (j2eeUrls != null) && (j2eeUrls.timeContextId.equals(timeContext.getId()))) {
        		url = (WebappJ2eeUrl) j2eeUrls.urlsMap.get(urlString);
        	}
        	
        	if (url == null) {
        		url = getJ2eeUrl(pageInfo, timeContext, urlString);   // loads the url and caches it
        	} 
        	return url;   
    	} catch (WebappDataAccessException dae) {
    		throw new ServletException(dae.toString());
    	}
    }
    
    public Date getLoadedTime() {
        return this.loaded;
    }
    
    /**
     * This method preps the data for retrieval by loading the components of the web application.
     * 
     */
    protected void prepareData(PageInfo pageInfo) throws ServletException, IOException {
    	
        // This default load is what getComponentsOfType and getWebapp trigger.
        prepareData( pageInfo, SHOW_KEY_COMPONENTS);
    }
    
    // whichComponents chooses what components to show in table. 
    protected void prepareData( PageInfo pageInfo, int whichComponents) throws ServletException, IOException {
        // loaded is stamped before the components are fetched, so it records when the load began.
        loaded = new Date();
        loadComponents( pageInfo, whichComponents);
    }
    
    /**
     * Column positions in the component cursor from gensvc_view.get_component_summary: 9 and 10
     * are group and host name, 11 to 13 the policy counts.
     */
    private static int COMP_NAME_IDX = 1;
    private static int COMP_TYPE_IDX = 2;
    private static int COMP_NAME_DISPLAY_IDX = 3;
    private static int COMP_TYPE_DISPLAY_IDX = 4;
    private static int COMP_CURRENT_STATUS_IDX = 5;
    private static int COMP_WARNING_ALERT_IDX =6;
    private static int COMP_CRITICAL_ALERT_IDX = 7;
    private static int COMP_GUID_IDX = 8;
    // Cluster changes
    private static int COMP_GROUP_IDX = 9;
    private static int COMP_HOST_NAME_IDX = 10;
    // End Cluster changes
    // indexes for policy description, warning and critical values
    private static int COMP_POLICY_INFO = 11;
    private static int COMP_POLICY_WARNING = 12;
    private static int COMP_POLICY_CRITICAL = 13;

    /**
     * Out-parameter positions of the same call: 4 is the component cursor, 5 and 6 the system name
     * and type.
     */
    private static int COMP_MEMBER_CURSOR_IDX = 4;
    private static int SYSTEM_NAME_IDX = 5;
    private static int SYSTEM_TYPE_IDX = 6;
    
    /**
     * Values for whichComponents. loadComponents maps SHOW_KEY_COMPONENTS to "Y" and
     * SHOW_E2E_ASSOC_COMPONENTS to "E". Everything else, including SHOW_SYSTEM_COMPONENTS and
     * SHOW_NO_COMPONENTS, maps to "N".
     */
    public static int SHOW_NO_COMPONENTS = -1;
    public static int SHOW_KEY_COMPONENTS = 0;
    public static int SHOW_SYSTEM_COMPONENTS = 1;
    public static int SHOW_E2E_ASSOC_COMPONENTS = 2;
    
    /**
     * Column positions in the end-user URL cursors; getEndUserUrls reads only the two
     * incomplete-request positions by name.
     */
    private final static int URL_SQL_IDX = 1;
    private final static int QUERY_SQL_IDX = 2;
    private final static int FULLURL_SQL_IDX = 3;
    private final static int HITS_SQL_IDX = 4;
    private final static int AVGTIME_SQL_IDX = 5;
    private final static int SERVERTIME_SQL_IDX = 6;
    private final static int DATABASETIME_SQL_IDX = 7;
    private final static int INCOMPLETE_HIT_SQL_IDX = 12;
    private final static int INCOMPLETE_TIME_SQL_IDX = 13;
    /**
     * Takes four inputs, then four outputs: the stats array, homepage URL, error code and error
     * message.
     */
    private final static String GETWEBAPPWATCHLISTDATA = "BEGIN   EMD_MNTR_WEBSITE.GETWEBAPPWATCHLISTDATA(?, ?, ?, ?, ?, ?, ?, ?);END;";

	/**
	 * Attribute positions inside each watch-list STRUCT, read by populateWatchList.
	 */
	private final static int QUERY_ARRAY_IDX = 0;
	private final static int URL_ARRAY_IDX = 1;
	private final static int AVGTIME_ARRAY_IDX = 2;
	private final static int SERVERTIME_ARRAY_IDX = 3;
	private final static int DATABASETIME_ARRAY_IDX = 4;
	private final static int HITS_ARRAY_IDX = 5;
	private final static int FULLURL_ARRAY_IDX = 12;
    private final static int INCOMPLETE_HITS_ARRAY_IDX = 14;
    private final static int INCOMPLETE_AVGTIME_ARRAY_IDX = 15;


    private String name;
    private String type;
    private String tz_region;
    private String app_type;

    /**
     * Maps a target type to an ArrayList of WebappGenericComponent; each loadComponents rebuilds
     * it.
     */
    private HashMap componentTypes;
    /**
     * Holds one WebappTargetType per distinct component type, in order of first appearance in the
     * cursor; null until the first load.
     */
    private ArrayList componentTargetTypes;
    /**
     * Maps a target type to its display label; filled during loads and never cleared.
     */
    private HashMap  componentTypeLabels;
    /**
     * Null until prepareData runs; the null checks in getComponentsOfType trigger the first load.
     */
    private Date loaded;
       
    // Configurable view related objects
    private void loadComponents( PageInfo pageInfo, int whichComponents) throws ServletException {
        
        // Replaces componentTypes, componentsByGuid and componentTargetTypes with new collections
        // before querying, so a reload never mixes old and new components. It calls
        // gensvc_view.get_component_summary with name, type and the selection flag and reads the
        // system name and type outputs. Each cursor row is then filed as a WebappGenericComponent
        // under its type and its guid.
        OracleCallableStatement stmt = null;
        OraclePreparedStatement pstmt = null;
        ResultSet result = null;
        Exception ex = null;
        OracleConnection conn = null;
        String componentsToSelect = null;
            
        componentTypes      = new HashMap();
        componentsByGuid    = new HashMap();
        componentTargetTypes= new ArrayList();
   
        try {
            conn = HomeUtil.getConnection(pageInfo);
            
             String sql = "begin gensvc_view.get_component_summary(?,?,?,?,?,?); end;";                
        
            stmt = (OracleCallableStatement) conn.prepareCall(sql);


            if ( SHOW_KEY_COMPONENTS == whichComponents  ) {
       			componentsToSelect = "Y";		/* display key comp only */
        	} else if ( SHOW_E2E_ASSOC_COMPONENTS == whichComponents  ) {
        		componentsToSelect = "E";		/* display only e2e members */
        	}
         	else {
              		componentsToSelect = "N";		/*  display all  */
        	}

            int sqlParamCount = 0;

            sqlParamCount ++;
            stmt.setString(sqlParamCount, name);

            sqlParamCount ++;
            stmt.setString(sqlParamCount, type);
            
            sqlParamCount ++;
            stmt.setString(sqlParamCount, componentsToSelect);
               
            sqlParamCount ++;
            stmt.registerOutParameter(sqlParamCount, OracleTypes.CURSOR);
            
            sqlParamCount ++;
            stmt.registerOutParameter(sqlParamCount, java.sql.Types.VARCHAR);

            sqlParamCount ++;
            stmt.registerOutParameter(sqlParamCount, java.sql.Types.VARCHAR);
            stmt.execute();
            
            // The procedure returns the webfarm system name and type alongside the component
            // cursor.
            systemName = stmt.getString(SYSTEM_NAME_IDX);
            systemType = stmt.getString(SYSTEM_TYPE_IDX);
            
            // The loop condition tolerates a null cursor, which leaves the maps empty.
            result = (ResultSet)stmt.getCursor( COMP_MEMBER_CURSOR_IDX );
            
            while ( (result != null) && (result.next())) {
				String targetName = result.getString(COMP_NAME_IDX);
                String typeName = result.getString( COMP_TYPE_IDX );
                
                WebappGenericComponent component = new WebappGenericComponent(this, targetName, typeName);
                component.setLoadTime(new Date());
                
                String typeDisplay = result.getString(COMP_TYPE_DISPLAY_IDX);
                // Every row of a type overwrites its label, so the last row's label wins.
                this.componentTypeLabels.put(typeName, typeDisplay);
                component.setDisplayLabels( result.getString(COMP_NAME_DISPLAY_IDX), typeDisplay);
                component.setCurrentStatus(result.getString(COMP_CURRENT_STATUS_IDX));
                component.setAlertCounts(result.getInt(COMP_WARNING_ALERT_IDX), result.getInt(COMP_CRITICAL_ALERT_IDX));
                component.setGuid(result.getString(COMP_GUID_IDX));
                // Cluster changes
                component.setGroup(result.getInt(COMP_GROUP_IDX));
                component.setHostName(result.getString(COMP_HOST_NAME_IDX));
                // end Cluster changes
                component.setPolicyCounts(result.getInt(COMP_POLICY_INFO), result.getInt(COMP_POLICY_WARNING),
                                          result.getInt(COMP_POLICY_CRITICAL));
                ArrayList componentsOfType = (ArrayList) componentTypes.get( typeName );
                // The first component of a new type creates its list and registers one
                // WebappTargetType for it.
                if (componentsOfType == null) {
                    componentsOfType = new ArrayList();
                    componentTypes.put(typeName, componentsOfType);
                    if (componentTargetTypes == null)
                    {
                        componentTargetTypes = new ArrayList();
                    }
                    componentTargetTypes.add(new WebappTargetType(this, 
                                                            typeName, typeDisplay));
                }
                componentsOfType.add(component);                       
                // This guid index serves getComponentByGuid and the host filter in
                // getE2ETargetGuidStrings; a repeated guid keeps only the later component.
                componentsByGuid.put(component.getGuid(), component);                          
            }
    
            JDBCUtil.close( stmt, result );
    
        } catch (SQLException e) {
            ex = (Exception) e;
        } finally {
            JDBCUtil.close(conn, stmt, result);
            JDBCUtil.close(conn, pstmt, result);          
        }
    
        if (ex != null)
            throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_WEBAPP", new Object[] { ex.toString() }));
        
        // Set only after a successful load; when loading throws, the previous selection value
        // stays.
        this.selectedComponents = whichComponents;
    }

    /**
     * Searches linearly through the types recorded by the last load; null when none matches.
     */
    public WebappTargetType getTargetType(String typeId)
    {
        Iterator iter = componentTargetTypes.iterator();
        while (iter.hasNext()) {
            WebappTargetType targetType = (WebappTargetType)iter.next();
            if (targetType.getType().equals(typeId))
                return targetType;
        }
        
        return null;
    }
    

    
    public HashMap getComponentTypes() {
        return componentTypes;
    }
    
    public ArrayList getComponentTargetTypes()
    {
        return componentTargetTypes;
    }
    
    public WebappGenericComponent getComponentByGuid(String guid) {
        return (WebappGenericComponent) componentsByGuid.get(guid);
    }
    
    /**
     * Returns the first component of the given type whose name matches exactly. Null for a null
     * argument or an unknown type. It reads loaded data only.
     */
    public WebappGenericComponent getComponentByNameType(String name, String type)
    {
        if (name == null || type == null)
            return null;
        
        ArrayList targets = (ArrayList) getComponentTypes().get(type);
        if (targets == null || targets.size() == 0)
            return null;
        
        Iterator iter = targets.iterator();
        while (iter.hasNext()) {
            WebappGenericComponent target = (WebappGenericComponent)iter.next();
            if (target.getName().equals(name))
                return target;
        }
        
        return null;
    }
    
    /**
     * Loads the top end-user rows for one grouping: byWebserver uses getOverallWebfarmPerf and
     * every other objType uses getRowsByObjAndStat. At most five rows at or above the minimum-hits
     * filter are kept, and the list is cached before returning. It throws NO_WEBCACHE_MEMBERS when
     * the webapp has no supports_eum_on members.
     */
    public WebappEndUserUrlList getEndUserUrls(PageInfo pageinfo, WebappTimeContext timeContext, int minHits, String objType ) 
    throws ServletException, IOException, WebappDataAccessException {

	    OracleConnection conn = null;
	    OracleCallableStatement stmt = null;
	    ResultSet result = null;
	    Exception ex = null;
	    ArrayList urls = new ArrayList();
	    int minHitsFilter = 0;
	    int maxRowCount = 5;
        // Decides whether byUrl is requested as byFormUrl and which column layout is read below.
        boolean isFormType = FormsappUtil.isFormsEUM(pageinfo.getServletRequest(),this.getName(),this.getType());
        WebappEndUserUrlList endUserUrls = new WebappEndUserUrlList();

	    try {
			conn = HomeUtil.getConnection(pageinfo);
			
            String[] eum_guids = getCollectionTargetGuidStrings("supports_eum_on", pageinfo);
       	
        	if (eum_guids == null) {
        		throw new WebappDataAccessException("NO_WEBCACHE_MEMBERS", pageinfo);
        	}
		
			 if (objType.equals("byWebserver")){
                stmt = (OracleCallableStatement) conn.prepareCall("BEGIN   emd_mntr_user.getOverallWebfarmPerf(?,?,?,?,?);END;");
                stmt.clearParameters();
                int iBind=1;
                stmt.setString(iBind,this.getName()); iBind++;  //p_webapp_name 
                stmt.setString(iBind,this.getType()); iBind++;  //p_webapp_type
                stmt.setString(iBind,timeContext.getSelectedContext()); iBind++;  //p_context_call
                stmt.setString(iBind,"latency"); iBind++;  //p_sort_by
                // getOverallWebfarmPerf returns no threshold, so minHitsFilter stays 0 on this
                // path and every row passes the hits check.
                stmt.registerOutParameter(iBind,OracleTypes.CURSOR); iBind++;
               	Date  dateStart = new Date(System.currentTimeMillis()); 
		        stmt.execute();
		        Date  dateEnd = new Date(System.currentTimeMillis());
		        float  iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.0f;
                iBind = 5;
		        result = (ResultSet)stmt.getCursor( iBind );
                
				
			 }else { // byDom, byIp, byReg, byUrl
				stmt = (OracleCallableStatement) conn.prepareCall("BEGIN   emd_mntr_user.getRowsByObjAndStat(?, ?, ?, ?, ?, ?, ?, ?, ?, ?);END;");
				stmt.clearParameters();
				int iBind=1;
				stmt.setString(iBind++,this.getName());  //p_webapp_name 
				stmt.setString(iBind++,this.getType());  //p_webapp_target_type
				stmt.setString(iBind++,timeContext.getSelectedContext());  //p_context_call
				stmt.setString(iBind++,"latency");  //p_stat_name
				// For Forms end-user monitoring, the URL grouping is requested under its own name
				// and read with the Forms layout below.
				if ((objType.equals("byUrl")) && isFormType)
					stmt.setString(iBind++,"byFormUrl");
				else
					stmt.setString(iBind++,objType);				
				stmt.setString(iBind++,"showPerf");  // p_str_time_freq
				stmt.setString(iBind++, null);  // p_latency_range
				stmt.setInt(iBind++, minHits); // p_min_count
				// Records where the outputs begin, so the INTEGER threshold and the cursor are
				// read back from those two positions.
				int firstOutParam = iBind;
				stmt.registerOutParameter(iBind++,OracleTypes.INTEGER); 
				stmt.registerOutParameter(iBind++,OracleTypes.CURSOR);
	            
				stmt.execute();
                iBind = firstOutParam;
				// The procedure returns the threshold it applied, which may differ from minHits;
				// rows are compared against this value.
				minHitsFilter = stmt.getInt(iBind++);
				result = (ResultSet)stmt.getCursor( iBind );
			}

			WebappEndUserURL url = null;
			boolean urlsFound = false;
			int rowNum = 0;
			if ((objType.equals("byUrl")) && !isFormType)
                {
			    // next() runs before the row-limit test, and rows under the threshold do not count
			    // toward the limit. The loop can therefore scan past the first five rows until
			    // five pass.
			    while ( result.next() && (rowNum < maxRowCount) ) { 
                    // Plain URL layout: 1 display name, 2 query URL, 3 full URL, 4 hits, 5 average
                    // time, 6 server time, 12 and 13 incomplete hits and time.
                    int numHits = result.getInt(4); 
                    urlsFound = true;
                    if ( numHits >= minHitsFilter ){                
                		String query_url = result.getString(2); 
                		String display_name = result.getString(1); 
						// A missing display name or full URL falls back to the query URL.
						if (display_name == null) { 
                			display_name = query_url ; 
                		}

             			String full_url = result.getString(3);
            			if (full_url == null)
            			{
                			full_url = query_url;
            			}

                		url = new WebappEndUserURL(display_name);
		            	urls.add(url);

                		url.setHitCount(numHits);
						url.setQueryString(query_url);
                		url.setFullyQualifiedURL(full_url);

                		url.setAvgTime(result.getDouble(5));
                		url.setAvgServerTime(result.getDouble(6));
                		url.setIncompleteHitCount(result.getInt(INCOMPLETE_HIT_SQL_IDX));
                		url.setIncompleteAvgTime(result.getDouble(INCOMPLETE_TIME_SQL_IDX));
						rowNum++;
                    } // if hits >= minHitsFilter
                } // while we have urls
	        } // byUrl
	        	    else if ((objType.equals("byUrl")) && isFormType)
	        {
			    while ( result.next() && (rowNum < maxRowCount) ) {
			    	// The Forms layout uses the same first six positions and adds database time at
			    	// 7.
			    	int numHits = result.getInt(4); 
					urlsFound = true;
	            	if ( numHits >= minHitsFilter ){
						url = new WebappEndUserURL(result.getString(1));
	            		urls.add(url);

						url.setHitCount( numHits);
						url.setQueryString(result.getString(2));
						url.setFullyQualifiedURL(result.getString(3));

						url.setAvgTime(result.getDouble(5));
						url.setAvgServerTime(result.getDouble(6));
						url.setAvgDatabaseTime(result.getDouble(7));
						rowNum++;
	            	} // if minHits <= hits
	            } // while we have urls
	        } // forms byUrl
	        	    else if (( objType.equals("byDom")) || (objType.equals("byIp")) || (objType.equals("byReg"))  )
	        {
			    while ( result.next() && (rowNum < maxRowCount) ) {
			    	// For domain, IP and region rows, the grouping value is in column 1, hits in 2
			    	// and the times in 3 to 5.
			    	int numHits = result.getInt(2); 
					urlsFound = true;
	            	if ( numHits >= minHitsFilter ){
						url = new WebappEndUserURL(result.getString(1));
	            		urls.add(url);

						url.setHitCount( numHits);
						url.setQueryString(result.getString(1));
						url.setFullyQualifiedURL(result.getString(3));

						url.setAvgTime(result.getDouble(3));
						url.setAvgServerTime(result.getDouble(4));
						url.setAvgDatabaseTime(result.getDouble(5));
						rowNum++;
	            	} // if minHits <= hits
	            } // while we have urls
	        } // advanced view
             	        	    else if (objType.equals("byWebserver")){
                 			    while ( result.next() && (rowNum < maxRowCount) ) {
                 			        // Web server rows keep hits in column 6 and the server type in
                 			        // column 2.
                 			        int numHits = result.getInt(6);
                                    urlsFound = true;
                 			        if ( numHits >= minHitsFilter ) {
                                        url = new WebappEndUserURL(result.getString(1));
                                        urls.add(url);

                                        url.setHitCount( numHits);
                                        url.setQueryString(result.getString(1));
                                        url.setWebserverType(result.getString(2));
                                        url.setFullyQualifiedURL(result.getString(3));

                                        url.setAvgTime(result.getDouble(3));
                                        url.setAvgServerTime(result.getDouble(4));
                                        url.setAvgDatabaseTime(result.getDouble(5));
                                        rowNum++;
                                    } // if minHits <= hits
                                } // while we have urls
                        } // webserver status view
	
			// The list is cached even when it is empty. Example: rows with 4, 6 and 8 hits against
			// a threshold of 10 set urlsFound but leave rowNum at 0, so the filter exception is
			// raised after the empty list is cached.
			endUserUrls.webappName = this.getName();
        	endUserUrls.urls = urls;
        	endUserUrls.minHitsFilter = minHitsFilter;
        	endUserUrls.urlsLoaded = new Date();
        	endUserUrls.setCachedUrls(pageinfo);
        	
        	// We got urls but none gt min hits
        	if (urlsFound && (rowNum == 0))
        		throw new WebappDataAccessException(WebappDataAccessException.EUM_DATA_BLOCKED_BY_FILTER, minHitsFilter);
        	
		} catch (SQLException e) {
		    ex = (Exception) e;
		} finally {
		    JDBCUtil.close( conn, stmt, result);
        }
        if (ex != null)
        	throw new ServletException(WebappStr.getMessage(pageinfo, "ERR_LOADING_ENDUSERURLS", new Object[] { ex.toString() }));
         
        return endUserUrls;
	} // getEndUserUrls
    

/**
 * Calls GETWEBAPPWATCHLISTDATA and converts its STRUCT array through populateWatchList. It also
 * stores the returned homepage URL on this instance for populateWatchList to read. A non-zero
 * error code from the procedure becomes the exception built by
 * ControllerUtil.getPrepareDataException.
 */
public ArrayList getWatchListUrls(PageInfo pageinfo, WebappTimeContext timeContext) 
    throws ServletException, IOException, WebappDataAccessException {

    OracleCallableStatement stmt = null;
    ARRAY array = null;
    Object[] watchListObjArr = null;
    Exception ex = null;

    OracleConnection conn = null;
    
    try {
        
    	conn = HomeUtil.getConnection(pageinfo);
        
        stmt = (OracleCallableStatement) conn.prepareCall(GETWEBAPPWATCHLISTDATA);
        
        int iBind=1;
        stmt.clearParameters();
        
        stmt.setString(iBind++,this.getName());  //p_webapp_name 
        stmt.setString(iBind++,this.getType());  //p_webapp_target_type
        stmt.setString(iBind++, timeContext.getSelectedContext());  //p_context_call
        stmt.setString(iBind++, "latency");  //p_sort_by
        int firstOutParam = iBind;
        // The out array is registered by its SQL collection name; the registration order fixes the
        // outputs at positions 5 to 8.
        stmt.registerOutParameter(iBind++,OracleTypes.ARRAY, "MGMT_MNTR_USER_STATS_ARRAY"); // p_array
        stmt.registerOutParameter(iBind++,OracleTypes.VARCHAR);  //p_url
        stmt.registerOutParameter(iBind++,OracleTypes.INTEGER);    //p_errcode
        stmt.registerOutParameter(iBind,OracleTypes.VARCHAR);    //p_errmsg

        stmt.execute();

        // do the errcode check
        int lastParam = iBind;
        // iBind still holds 8 after registration, so the message is read there and the code one
        // position earlier, at 7.
        String errMsg = stmt.getString(iBind);
        iBind--;
        int errCode = stmt.getInt(iBind);
        
        if (errCode != 0)
            throw ControllerUtil.getPrepareDataException(pageinfo, errCode, errMsg);
        
        // Positions 5 and 6 hold the stats array and the homepage URL.
        iBind=firstOutParam;
        array = stmt.getARRAY(iBind);
		if (array!=null) {
			watchListObjArr = (Object[])array.getArray();
		}
        iBind++;
		homepageUrl = stmt.getString(iBind); 
        
    } catch (SQLException e) {
        ex = (Exception)e;
    } finally { 
        JDBCUtil.close(stmt);
        JDBCUtil.close(conn);
    }

    if (ex != null) 
        throw new ServletException(WebappStr.getMessage(pageinfo, "ERR_LOADING_ENDUSERURLS", new Object[] { ex.toString() }));
    
    // Gives null when the procedure returned no array.
    return populateWatchList(pageinfo, watchListObjArr);

} // getWatchListUrls

    
    /**
     * Turns each STRUCT into a WebappEndUserURL in array order. Numeric attributes arrive as
     * strings and are parsed, so a null or non-numeric value throws an unchecked exception that
     * the catch blocks below do not convert.
     */
    private ArrayList populateWatchList(PageInfo pageinfo, Object[] watchListObjArr) 
    	throws ServletException {
        
   	   //// List of struct objects of type MGMT_MNTR_USER_STATS_ARRAY.

	   if (watchListObjArr == null)
		   return null; //no watch list.
	   
       ArrayList urls = new ArrayList();
       STRUCT struct = null;
       Object[] objArr = null;
       OracleConnection conn = null;
       String queryName;
       Exception ex = null;
       
       try {
    	   String displayName;
    	   
    	   conn = HomeUtil.getConnection(pageinfo);
           String urlBase = null;
           // The base URL comes from the homepage URL when there is one, and otherwise from the
           // target's metadata.
           if (homepageUrl != null)
            urlBase = MetaDataUtil.getURLBase(homepageUrl);

           // if didn't find metric in metric table
           if (urlBase == null)
           { // get the URLbase from target table.
                  urlBase = MetaDataUtil.getURLBase(conn, getName(), getType());
           }
       
           WebappEndUserURL url = null;
           String visitUrl;
           double avgTime;
           double serverTime;
           double databaseTime;
           int hits;
           int incompleteHits;
           double incompleteAvgTime;
           for (int i = 0; i < watchListObjArr.length; i++) {

        	   struct = (STRUCT)watchListObjArr[i];
        	   
        	   objArr = struct.getAttributes();
        	   
        	   queryName = (String) objArr[QUERY_ARRAY_IDX];
        	   displayName =  (String)objArr[URL_ARRAY_IDX]; // displayName or app name
        	   if (displayName==null)
        		   displayName = queryName; // app name
        	   avgTime = Double.parseDouble((String) objArr[AVGTIME_ARRAY_IDX]);
        	   serverTime = Double.parseDouble((String) objArr[SERVERTIME_ARRAY_IDX]);
        	   databaseTime = Double.parseDouble((String) objArr[DATABASETIME_ARRAY_IDX]);
        	   hits = Integer.parseInt((String) objArr[HITS_ARRAY_IDX]);
        	   visitUrl = null;
               // If a valid hit count has come back, use the full url;
               // otherwise the queryName may be null for invalid records
               if (hits > 0)
               {
                   visitUrl = (String)objArr[FULLURL_ARRAY_IDX];
               }
               else if (queryName != null)
               {
                   if (queryName.startsWith("/")) {
                      visitUrl = urlBase + queryName;
				   }else{
					 visitUrl = urlBase + "/"+ queryName;
                   }
               }
               
               // The incomplete-request attributes at 14 and 15 are parsed even for rows without
               // hits.
               incompleteHits=Integer.parseInt((String)objArr[INCOMPLETE_HITS_ARRAY_IDX]);
               incompleteAvgTime=Double.parseDouble((String)objArr[INCOMPLETE_AVGTIME_ARRAY_IDX]);

               url = new WebappEndUserURL(displayName);
               urls.add(url);
               url.setHitCount(hits);
               url.setQueryString(queryName);
               url.setFullyQualifiedURL(visitUrl);

               url.setAvgTime(avgTime);
               url.setAvgServerTime(serverTime);
               url.setAvgDatabaseTime(databaseTime);
               url.setIncompleteHitCount(incompleteHits);
               url.setIncompleteAvgTime(incompleteAvgTime);
           } // End for loop- watchlist
    
       } catch (SQLException e) {
           ex = (Exception)e;
       } catch (MetaDataException mde) {
          ex = (Exception)mde;  
       } catch (InvalidArgumentException iae) {
           ex = (Exception)iae;  
       } finally { 
           JDBCUtil.close(conn);
       }

       if (ex != null) 
           throw new ServletException(WebappStr.getMessage(pageinfo, "ERR_LOADING_ENDUSERURLS", new Object[] { ex.toString() }));
       
       return urls; 
    }

    /**
     * Each loadComponents rebuilds this map.
     */
    private HashMap componentsByGuid = new HashMap();
    /**
     * Set by getWatchListUrls and read by populateWatchList, so the two must run in that order.
     */
    private String homepageUrl;
    private boolean showingKeyComps = false;
    // whichComponents selected - see the SHOW_* constants
    private int selectedComponents = SHOW_NO_COMPONENTS;
	private String systemName, systemType; // webfarm
	
	/**
	 * The guid accessors return these arrays directly when they are non-null.
	 */
	private String [] E2EguidArray;
	private String [] EUMguidArray;
	private String [] E2EGuidsNoHexToRaw;
	private String [] EUMGuidsNoHexToRaw;
	private boolean mixedEnvironment = false;

	public  String getSystemName() {
	    return systemName;
	}

	public String getSystemType() {
	    return systemType;
	}

	/**
	 * 1000 * 60 * 60 = 3,600,000 ms, passed to CacheHelper.
	 */
	private static final long WEBAPP_CACHE_TIMEOUT = 1000 * 60 * 60; // 1 hour
	/**
	 * Returns the Webapp for the page's target and type properties from the CacheHelper cache, or
	 * builds a new one. Building sets the app type from getWebAppType, loads key components, then
	 * caches the instance. A cached object with a different name is replaced. Since a failed load
	 * throws before caching, a cached instance has had its components loaded.
	 */
	public static final Webapp getWebapp(PageInfo pageInfo) throws
	 	ServletException, IOException
	{
		HashMap properties = (HashMap)pageInfo.getProperties();
		String name = (String)properties.get("target");
		String type = (String)properties.get("type");
		String cacheKey = getCacheKey(pageInfo);
		Webapp webapp = (Webapp)CacheHelper.getCachedObject( pageInfo.getServletContext(), 
		 		pageInfo.getServletRequest(), cacheKey );
		if ( webapp == null || !webapp.getName().equals(name) ) {
			webapp = new Webapp(name, type);
			String app_type = getWebAppType(name, type, pageInfo);
			webapp.setAppType(app_type);
			webapp.prepareData(pageInfo);
		 	CacheHelper.setCachedObject(pageInfo.getServletContext(), 
			 	 	pageInfo.getServletRequest(), cacheKey, webapp, WEBAPP_CACHE_TIMEOUT );
		}
		return webapp;
	}
		 
	public static final String getCacheKey(PageInfo pageInfo)
	{
		HashMap properties = (HashMap)pageInfo.getProperties();
		String name = (String)properties.get("target");
		String type = (String)properties.get("type");
		 
		// Example: target app1 and type t1 give oracle.sysman.eml.webapp.data.Webapp:app1:t1. Both
		// overloads must build the same text so that invalidateWebapp removes what getWebapp
		// stored.
		return (Webapp.class).getName()+":"+name+":"+type;
	}
   
	public static final String getCacheKey(String name, String type)
	{
		return (Webapp.class).getName()+":"+name+":"+type;
	}
	public static final void invalidateWebapp(BajaContext context,
			String target,
			String targetType)
	{
		// The servlet context comes from the Baja context's service lookup.
		ServletContext svltCtx = (ServletContext)context.getService( ServletContext.class, null);
		String cacheKey = getCacheKey(target, targetType);

		CacheHelper.cleanCache( svltCtx, context.getServletRequest(), cacheKey);
	}// invalidateWebapp(BajaContext, String, String)

    // convenience method for invalidating cache from internal methods
    public static final void invalidateWebapp(PageInfo pageInfo) {
        CacheHelper.cleanCache( pageInfo.getServletContext(), pageInfo.getServletRequest(),getCacheKey(pageInfo));
    }

    /**
     * EUM variant of getJ2eeUrls that reads data through
     * EMD_CHRONOS_PRMAPPING.CHRONOS_GET_REQUEST_PERF_DATA. The web cache and container guids are
     * passed as SMP_EMD_STRING_ARRAY values. It follows the same cache and row-cap rules, with
     * minHitsType as an extra cache filter, and fails with NO_J2EE_CONTAINERS only when both guid
     * sets are missing.
     */
    public WebappJ2eeUrlList getEUMJ2eeUrls(PageInfo pageInfo, 
            String orderBy, 
            WebappTimeContext timeContext, 
            int rowCount, 
            String minHitsType,
            int minHits, 
            boolean reload) throws 
                ServletException, IOException, WebappDataAccessException {
    // try getting cached instance of the url list from PageInfo
		WebappJ2eeUrlList eumJ2eeUrls = WebappJ2eeUrlList.getCachedUrls(pageInfo, this);

		// only try the cache, if not reloading the cache
		if (!reload && (eumJ2eeUrls != null) && (eumJ2eeUrls.filterEquals(timeContext.getId(), orderBy, rowCount, minHitsType, minHits))) {
			return eumJ2eeUrls;
		}

		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet  cursor = null;
		Exception  ex = null;
		ArrayList  urls = new ArrayList();
		HashMap    urlMap = new HashMap();
		boolean maxRowsReached = false;

		try { 	
		 
		 	int maxRowCount = SearchUtil.getMaxNumRows( pageInfo.getServletContext() );
		 	conn = HomeUtil.getConnection(pageInfo);

		 	String [] oc4jguids = getCollectionTargetGuidStringsNoHexToRaw("supports_e2e_on", pageInfo);

		 	String [] webcacheguids = getCollectionTargetGuidStringsNoHexToRaw("supports_eum_on", pageInfo);

		 	if ((oc4jguids == null) && (webcacheguids == null)) {
		 		throw new WebappDataAccessException("NO_J2EE_CONTAINERS", pageInfo);
		 	}

	    	// Example: webServerRequests selects WEBSERVER, databaseRequests selects DATABASE, and
	    	// null or any other value selects APPSERVER.
	    	String selectedTier = APPSERVER_TIER;
	        if (minHitsType != null) {
	        	if (minHitsType.equals("webServerRequests")) selectedTier = WEBSERVER_TIER;
	            else if (minHitsType.equals("databaseRequests")) selectedTier = DATABASE_TIER; 
	            else selectedTier = APPSERVER_TIER;
	        }

	         stmt = (OracleCallableStatement) conn.prepareCall("begin EMD_CHRONOS_PRMAPPING.CHRONOS_GET_REQUEST_PERF_DATA(?,?,?,?,?,?,?,?,?); end;");

             ArrayDescriptor arraydesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",  conn);
             // These arrays come from the builder without HEXTORAW: index 0 is that builder's
             // empty clause slot and the guids follow.
             ARRAY webcacheArray = new ARRAY(arraydesc, conn, webcacheguids);
             arraydesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",  conn);
             ARRAY oc4jArray = new ARRAY(arraydesc, conn, oc4jguids);

             int iBind=1;
		 	stmt.setARRAY(iBind++, webcacheArray); //p_array_wc
		 	stmt.setARRAY(iBind++, oc4jArray);     //p_array_oc4j
		 	stmt.setString(iBind++, name);  //p_webapp_name
		 	stmt.setString(iBind++, type);  //p_webapp_type
		 	stmt.setString(iBind++, selectedTier);  //tier
		 	stmt.setString(iBind++, timeContext.getSelectedContext());  //timeContext
		 	stmt.setInt(iBind++, minHits);  //minHits
		 	stmt.setInt(iBind++, rowCount);  //rowlim
		 	// Nine binds: the two arrays, name, type, tier, context, minimum hits and row limit,
		 	// then the output cursor at position 9.
		 	stmt.registerOutParameter(iBind, OracleTypes.CURSOR);  //result cursor

		 	stmt.execute();
		 	cursor = (ResultSet) stmt .getCursor(iBind);

		 	int numRows = 0;
		 	while (cursor.next()) {
		 		if (maxRowCount > 0 ) {
		 			if (numRows == maxRowCount) {
		 				maxRowsReached = true;
		 				break;
		 			}
		 		}
		 		numRows++;
		 		// This cursor's layout differs from GET_URLS_SQL's: hits at 2, J2EE time at 3,
		 		// JDBC at 4, cache and non-cache figures at 5 to 7, component counts and times at
		 		// 8 to 13, and combined time at 14.
		 		int URI_INDEX = URI_IDX;
		 		int HIT_INDEX = 2;
		 		int J2EE_TIME_INDEX = 3;
		 		int JDBC_TIME_INDEX = 4;
		 		int CACHE_HITS_INDEX = 5;
		 		int NONCACHE_HITS_INDEX = 6;
		 		int NONCACHE_TIME_INDEX = 7;
		 		int SERVLET_COUNT_INDEX = 8;
		 		int SERVLET_TIME_INDEX = 9;
		 		int JSP_COUNT_INDEX = 10;
		 		int JSP_TIME_INDEX = 11;
		 		int EJB_COUNT_INDEX = 12;
		 		int EJB_TIME_INDEX = 13;
		 		int COMBINED_TIME_INDEX = 14;

		 		String uri = cursor.getString(URI_INDEX);
		 		WebappJ2eeUrl url = new WebappJ2eeUrl(this, uri, cursor.getDouble(J2EE_TIME_INDEX), cursor.getDouble(HIT_INDEX), 
		 				cursor.getDouble(SERVLET_TIME_INDEX), cursor.getDouble(JSP_TIME_INDEX), cursor.getDouble(EJB_TIME_INDEX), 
		 				cursor.getDouble(JDBC_TIME_INDEX), cursor.getDouble(COMBINED_TIME_INDEX), cursor.getDouble(CACHE_HITS_INDEX), 
		 				0, cursor.getDouble(NONCACHE_HITS_INDEX), cursor.getDouble(NONCACHE_TIME_INDEX));
		 		// 0 is for CACHE_TIME

		 		url.setComponentCounts(cursor.getDouble(SERVLET_COUNT_INDEX), cursor.getDouble(JSP_COUNT_INDEX), cursor.getDouble(EJB_COUNT_INDEX));
		 		urls.add(url);
		 		urlMap.put(uri, url);
		 	}

		} catch (SQLException e) {
		 	ex = (Exception) e;
		} finally {
		 	JDBCUtil.close(conn, stmt, cursor);
		}

		if (ex != null)
			 throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_URLS", new Object[] { ex.toString() }));

		// Cache the retrieved list in the PageInfo object
		eumJ2eeUrls = new WebappJ2eeUrlList();
		eumJ2eeUrls.webappName = this.getName();
		eumJ2eeUrls.urlsMap = urlMap;
		eumJ2eeUrls.urlsList = urls;
		eumJ2eeUrls.urlsLoaded = new Date();
		eumJ2eeUrls.timeContextId = timeContext.getId(); 
		eumJ2eeUrls.orderBy = orderBy;
		eumJ2eeUrls.rowCount = rowCount;
		eumJ2eeUrls.minHitsType = minHitsType;
		eumJ2eeUrls.minHits = minHits;
		eumJ2eeUrls.maxRowsReached = maxRowsReached;

		eumJ2eeUrls.setCachedUrls(pageInfo);

		return eumJ2eeUrls;
	} // end getEUMJ2eeUrls
    
    /**
     * Picks chips from the default chart palette by bit: bit i of colorScheme selects chip i, for
     * i from 0 to 15. Example: 5 (binary 101) gives the string forms of chips 0 and 2, and 0 gives
     * an empty array. Higher bits are ignored.
     */
    public static String [] getCustomColorPalette(int colorScheme) {
		
		ArrayList colorPalette = new ArrayList();
    	int numElements = 16;
    	int mask = 1;
    	ChartColorTable colorTable = ChartColorTable.getDefault();
    	for (int chipIndex = 0; chipIndex < numElements; chipIndex++) {
    		if ((colorScheme & mask) != 0) {
    			colorPalette.add(colorTable.getColorChip(chipIndex).toString());
    		}
    		mask = mask << 1;
		}
    	String[] colorArray = new String[colorPalette.size()];
    	for (int i=0; i<colorPalette.size(); i++)
    		colorArray[i] = (String)colorPalette.get(i);
  
    	return colorArray;
	}
    
    /**
     * Same bit selection as getCustomColorPalette, but returns the chip objects from peek instead
     * of their strings.
     */
    public static ArrayList getCustomColorPaletteList(int colorScheme) {
		
		ArrayList colorPalette = new ArrayList();
    	int numElements = 16;
    	int mask = 1;
    	ChartColorTable colorTable = ChartColorTable.getDefault();
    	for (int chipIndex = 0; chipIndex < numElements; chipIndex++) {
    		if ((colorScheme & mask) != 0) {
    			colorPalette.add(colorTable.peek(chipIndex));
    		}
    		mask = mask << 1;
		}
  
    	return colorPalette;
	}
}
