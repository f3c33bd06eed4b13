package oracle.sysman.emSDK.sch;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Sets the supported time zone list and default time zone in NLSUtil when the web application
 * starts.
 */
public class ScheduleTZService
{

	  ///////////////////////////////////////////////////////////////////////
	  //
	  //                               CONSTANTS
	  //
	  ///////////////////////////////////////////////////////////////////////
	  private static final Category m_log = Category.getInstance(ScheduleTZService.class);
	
      /**
       *  Key name to be looked up in emoms.properties file for user defined default timezone
       */
	   private static final String SCHEDULE_DEFAULT_TIMEZONE ="SCHEDULE_DEFAULT_TIMEZONE";
	 
	   private static Map conversionMap = new HashMap();
	   
	   static{
		   conversionMap.put("PST","America/Los_Angeles");
		   conversionMap.put("PST8PDT","America/Los_Angeles");
		   conversionMap.put("AKST","America/Anchorage");
		   conversionMap.put("AST","America/Halifax");
		   conversionMap.put("CST","America/Chicago");
		   conversionMap.put("EST","America/New_York");
		   conversionMap.put("HST","Pacific/Honolulu");
		   conversionMap.put("MST","America/Denver");
	   }
	  
	  ///////////////////////////////////////////////////////////////////////
	  //
	  //                            PUBLIC INTERFACE
	  //
	  ///////////////////////////////////////////////////////////////////////

	  /**
	   * This Service helps to initialize UI and backend default Timezone
	   *  
	   * @see NLSUtil#setSupportedTZIDs(String[])
	   * @see NLSUtil#setDefaultTimeZone(String)
	   */
	  public static void init(ServletContext context)
	  {
	 	  OracleConnection conn=null;
		  try{
			  
			  /* 
			   * Obtain OracleConnection
			   */
			  conn = getConnection( context );
			 
			  /*
			   * set All supported TimeZones to NLSUtil singleton object
			   */
			  String[] regions = NLSUtil.getSupportedTZIDs(context, conn, 
			                                Locale.getDefault(), TimeZoneDisplay.SHORT);
			  // Must run before getDefaultTimezone, which reads the supported list back from
			  // NLSUtil.
			  if(regions!=null && m_log.isDebugEnabled()){
				  for( int i=0; i< regions.length; i++) {
					  	m_log.debug("Added Region. #[" +i + "]# region $" + regions[i]+"$");
				  }
			  }
			  NLSUtil.setSupportedTZIDs(regions);
			  
			   /*
			    * set Default TimeZone to NLSUtil singleton object
			    */
			   NLSUtil.setDefaultTimeZone( 
					   getDefaultTimezone( context));
			   

		  } catch(Exception sqle){
			  
			  // Any failure is only logged, so startup goes on without the supported list or
			  // default time zone.
			  m_log.error("Error While initializing emSDK/sch/ScheduleTZService $" + sqle.getMessage());

		  }
		  finally{
			  JDBCUtil.close( conn);
		  }
	  }
	  
	  private static OracleConnection getConnection( ServletContext context) throws SQLException 
	  {
		   	ConnectionService connSrv = (ConnectionService)ServiceUtil.getService( 
	                context, ConnectionService.class.getName());
		   	if( connSrv == null ) throw new SQLException(" Can Not create a connection Connection Serive is NULL");

		   	return ( OracleConnection) connSrv.getPrivateConnection(); 
	  }
	  
	 
	/**
	 * Returns Default TimeZone to be used to build User Interface
	 * <ul>
	 * <li> It first looks in emoms.properties for the Key: SCHEDULE_DEFAULT_TIMEZONE and, if present,
	 *				maps it with <code>getSupportedTimeZoneRegion</code> to a supported region.
	 *          
	 * <li> Otherwise <br>
	 * 	<ul>
	 * 		<li> It obtains the TimeZone Region from the Operating System ( @see java.util.TimeZone#getDefault()) and maps it to a supported region
	 * 		<li> failing that, it looks the OS region up in the internal map of common abbreviations
	 * 		<li> failing that, it returns a supported timezone with a zero UTC offset
	 *    </ul>
	 * </ul>  
	 * 
	 * @param context servlet context used to read the configuration
	 * 			
	 * @return Default TimeZoneRegion to be used to build UI, else null if none could be found.
	 */
	   	private static String getDefaultTimezone( ServletContext context)
	   	{
	   		String userDefaultTZ = getUserDefinedDefaultTimeZone(context);
	   		
	   			
		    	m_log.debug("TimeZone  read from emoms is  $" +userDefaultTZ );
		    	
		    	/*
		    	 * if defined from emoms.properties then return it
		    	 */
	    	    String defaultTzRegionName = null;
		    	
		    	
		    	// A configured value that maps to no supported region is ignored and the OS zone
		    	// is tried next.
		    	if( userDefaultTZ != null && ! "".equals(userDefaultTZ.trim()) ) {
	
			    	defaultTzRegionName = getSupportedTimeZoneRegion(userDefaultTZ, false);
			    	
			    	if( m_log.isDebugEnabled() )
			    		m_log.debug(" TimeZone  read from emoms is $"+userDefaultTZ+"$  Mapped to  ===>  $" +defaultTzRegionName);
			    	
			    	if(defaultTzRegionName != null)	return	defaultTzRegionName;
		    	}
	    	
	 
	
			     
			  /*
			   * if not defined from emoms.properties then get it from Operating System 
			   */
	   		  String osTzRegionName = TimeZone.getDefault().getID();
	
	   		  /*
			   * get the supported TimeZone it maps to
			   */
	   			
	   		 	if( m_log.isDebugEnabled() ) m_log.debug("OS TimeZone is $" +osTzRegionName);
	   		  if( osTzRegionName != null && ! "".equals(osTzRegionName.trim()) ) {
	
			   	defaultTzRegionName = getSupportedTimeZoneRegion(osTzRegionName, false);
	   		  }
			   	/*
			   	 * fall back to the internal map of common timezone abbreviations
			   	 */
			   	if( defaultTzRegionName == null) {
			   
			   		// Tried with the raw OS id even when that id is blank.
			   		defaultTzRegionName = (String)conversionMap.get(osTzRegionName);
			   		
			   		if(m_log.isDebugEnabled())
			   			m_log.debug(" OS TimeZone $"+osTzRegionName+"$ using internal Map Mapped to  ===>  $"+
			   					defaultTzRegionName+"$");
			   	}
			   
			   	// May still be null when no supported zone has a zero raw offset.
			   	if(defaultTzRegionName == null) {
			   		defaultTzRegionName = getUTCZeroTimeZone();
			   	}
			   	
			   	if(m_log.isDebugEnabled() )
			   		m_log.debug(" Returning  $" +defaultTzRegionName+"$ as ui default timezone");
			    	
			   	return defaultTzRegionName;
	   	}

	
	   	
	   	/**
	   	 * tzsList is not read; the supported list always comes from NLSUtil. HashSet order is not
	   	 * defined, so among several zones with equal rules the one chosen may vary.
	   	 */
	   	private static String getFirstMatchingTimeZone( String[] tzsList, String tzid){
	   		
	   	   	// Fails with a NullPointerException if the supported list has not been set yet.
	   	   	Set set = getCommonTimeZonesOfSameRules( NLSUtil.getSupportedTZIDs(), tzid);
	   	   	
	   		Iterator it = set.iterator();
   			String defaultTzRegionName = null;	   		
	   		while(it.hasNext()){
	   			defaultTzRegionName =(String)it.next();
	   			if(m_log.isDebugEnabled())
	   				m_log.debug(" TimeZoneRegion $" +tzid +"$ Mapped to  ===>  $"+defaultTzRegionName+"$");
	   			
	   			if(defaultTzRegionName != null) break;
	   		}
	   		return defaultTzRegionName;
	   	}
	   	
	   	
	   	private static Set getCommonTimeZonesOfSameRules( String[] tzsList, String tzid ) 
	   	{
	   		// the timezone to compare against
	   		TimeZone timezone = TimeZone.getTimeZone(tzid);
	   		// an id Java does not know comes back as GMT; such an id matches nothing
	   		if( "GMT".equals(timezone.getID()) && ! "GMT".equals(tzid) ) {
	   			return new HashSet();
	   		}
	   		
	   		// set to hold ids of similar timezones
	   		Set set = new HashSet();	   		
	   		// hashset to hold all timezones to be compared
	   		HashSet hs_tz = new HashSet();	   		
	   		
	   		// add supported timezones to hashset
	   		for( int i=0; i< tzsList.length; i++) {
			  
	  			// An id Java does not know gives GMT, so unknown ids can match a zero-offset zone.
	  			TimeZone listedTz = TimeZone.getTimeZone(tzsList[i]);	  			
	  			hs_tz.add(listedTz);
	  			
			}	   		
	   		// get all timezones from hashset and compare with timezone to find the similar ones
	   		Iterator it = hs_tz.iterator();
	   		while(it.hasNext()){
	   			TimeZone tz =(TimeZone)it.next();
	   			// Same offset and daylight saving rules, with the zone id ignored.
	   			if(timezone.hasSameRules( tz) ){
	   				set.add(tz.getID());	   				
	   			}
	   		}
	   		return (Set)set;
	   	}
	   	
	   	
	   	/**
	   	 * Exact, case-sensitive match against the list.
	   	 */
	   	private static boolean isSupportedTimeZone( String[] tzsList, String tzid){
	   		
	   		if(tzsList==null || tzid==null)
	   			return false;
	   				
	   		boolean isSupported = false;
		    
		    for(int i=0; i< tzsList.length; i++ ) {
		    	if( tzid.equals(tzsList[i])) {
		    		isSupported=true;
		    		break;
		    	}
		    }
	    
		    return isSupported;
	   	}
	   	
	   	
	   	
	   	private static String getUTCZeroTimeZone(){
		   	
	   		
	   		String[] tzList = NLSUtil.getSupportedTZIDs();
	   		
	   	   	if( tzList == null || tzList.length == 0 ) return null;
	   	   	/*
	   	   	 * last try: the first supported timezone with a zero UTC offset
	   	   	 */
	   	   	 
	   	   	String zeroOffsetTz = null;
		    
		    for(int k=0 ; k < tzList.length; k++ ) {
		    	String val = tzList[k];
		    	TimeZone tz = TimeZone.getTimeZone(val);
		    	
		    	// Only the standard offset counts, so a zone that moves off UTC in summer can
		    	// still be picked.
		    	if(tz.getRawOffset() == 0) {
		    		zeroOffsetTz= val;
		    		break;
		    	}
		    }
	    	
	    	m_log.debug(" All tries failed to get a reasonable default timezone returning $"+zeroOffsetTz+"$ as a UTC 00 timezone ");
	    	
		    return zeroOffsetTz;
		    
	   	}
	   	
	   	
	   	private static String getUserDefinedDefaultTimeZone( ServletContext context)
	   	{
	   		ConfigManager config = ConfigManager.getInstance( context);
      		String  prop = config.getProperty( SCHEDULE_DEFAULT_TIMEZONE);
    		m_log.debug(" Timezone defined in emoms.properties is  ket $"+SCHEDULE_DEFAULT_TIMEZONE+"="+prop+"$ ");
	    return prop == null? null : prop.trim();
	   	}
	   	
	
	
	/**
	 * Returns the supported TimeZoneRegion for the given timezone id.
	 * <p>
	 * The id itself is returned if it is supported; otherwise the first supported
	 * region with the same rules, otherwise the entry in the internal map of common
	 * abbreviations. If none matches, a zero UTC offset timezone is returned when
	 * <code>returnUTCZeroIfNotMatch</code> is set, else null.
	 */
	 	
	public static String getSupportedTimeZoneRegion(String tzRegion, boolean returnUTCZeroIfNotMatch) {
		
		// Order: exact match, then a zone with the same rules, then the abbreviation map, then UTC
		// only if asked.
		boolean isSupported = isSupportedTimeZone( NLSUtil.getSupportedTZIDs(), tzRegion);
		if(isSupported){
			return tzRegion;
		}
		
		String matchedTz = getFirstMatchingTimeZone(
    			NLSUtil.getSupportedTZIDs(), tzRegion );
		
		if( matchedTz == null ) {
	   		matchedTz = (String)conversionMap.get(tzRegion);
	   		
	   		if(m_log.isDebugEnabled())
	   			m_log.debug(" getSupportedTimeZoneRegion TimeZone $"+tzRegion+"$ using internal Map Mapped to  ===>  $"+
	   					matchedTz+"$");
	   	}
		
		if((matchedTz == null) && returnUTCZeroIfNotMatch) {
			return getUTCZeroTimeZone();
		}
		
		return matchedTz;
		
	}	
	
}
