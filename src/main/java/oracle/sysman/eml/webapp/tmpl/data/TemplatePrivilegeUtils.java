package oracle.sysman.eml.webapp.tmpl.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Static helpers for template privilege checks and for per-session caches of target type metadata
 * and create-service-template request data.
 */
public class TemplatePrivilegeUtils
{
	private static final Category m_log = Category .getInstance("console.csm.target");

	private static final String SERVICE_TEMPLATE_CACHE_MAP_PREFIX = "create_service_template";
	private static final String TEMPLATE_TARGET_TYPE_METADATA = "template_target_type_metadata";

	// sql constant to check the target metadata for remote metrics
	public static final String getHasRemoteMetrics = "select count(*) from mgmt_metrics where target_type =? and remote=1";

	// constants used to count the type of metadata for a target type
	public static final int TARGET_TYPE_METADATA_UNAVAILABLE = 0;	
	public static final int HAS_REMOTE_METRICS = 1;	
	public static final int NO_REMOTE_METRICS = 2;

	// check if target type has remote metrics
	public static boolean hasRemoteMetrics(String targetType, OracleConnection connection) throws SQLException 
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int numRemoteMetrics = 0;
		try
		{
			pstmt = connection.prepareStatement(getHasRemoteMetrics);
			pstmt.clearParameters();
			pstmt.setString( 1, targetType );
			rs = pstmt.executeQuery();
			
			if( rs.next() )
			{
				numRemoteMetrics = rs.getInt( 1 );
			}
		}
		catch( SQLException e) 
		{
			m_log.error( "Exception caught!", e );
			throw e;
		}
		finally
		{
			JDBCUtil.close(rs);
			JDBCUtil.close(pstmt);
		}
		
		// Any positive count means true; an empty result leaves the count at 0, so false.
		return numRemoteMetrics > 0;
	}

	public static boolean hasOperatorPrivileges(String targetName, String targetType, OracleConnection connection) throws SQLException
	{
		OracleCallableStatement oraStmt = null;
		int hasPriv = 0;

		try
		{
			// Parameter 1 is the function result; 2 and 3 are the target name and type, checked
			// for the current EM user.
			oraStmt = (OracleCallableStatement) connection.prepareCall("begin ? := mgmt_user.has_priv(mgmt_user.get_current_em_user(),mgmt_user.OPERATOR_TARGET,?,?); end; ");
			oraStmt.clearParameters();
			oraStmt.setString(2, targetName);
			oraStmt.setString(3, targetType);
			oraStmt.registerOutParameter(1, Types.NUMERIC);
	
			oraStmt.execute();
			hasPriv = oraStmt.getInt(1);
		}
		catch (SQLException e)
		{
			m_log.error( "Exception caught!", e );
			throw e;
		}
		finally
		{
			JDBCUtil.close(oraStmt);
		}

		// Any non-zero result from has_priv counts as having the privilege.
		return (hasPriv != 0);
	}

	/**
	 * Returns true only when the call result is 0; every other result is raised as a
	 * ServiceTemplateException, so callers never get false.
	 */
	public static boolean hasBeaconOperatorPrivileges( String targetID, OracleConnection connection ) throws SQLException, ServiceTemplateException
	{
		OracleCallableStatement oraStmt = null;
		int result = 0;
		String errDesc = null;
		String[] args = null;

		try
		{
			oraStmt = (OracleCallableStatement) connection.prepareCall(
			"BEGIN " +
			"  ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV ( ?, ?, ? );" +
			"END;");

			oraStmt.clearParameters();

			oraStmt.registerOutParameter( 1, Types.NUMERIC );
			oraStmt.setString( 2, targetID );
			// The second argument is the privilege code passed to HAS_TGT_FUNCTION_PRIV.
			oraStmt.setInt( 3, 2 ); // operator privilege = 2.
			oraStmt.registerOutParameter( 4, Types.VARCHAR );

			oraStmt.execute();

			result = oraStmt.getInt( 1 );
			errDesc = oraStmt.getString( 4 );
			// The error description from out parameter 4 becomes the message argument for codes 21
			// and other non-zero results.
			args = new String[]{errDesc};

			// Result 21 maps to exception 3 with the description, 22 maps to exception 2 without
			// arguments, and any other non-zero result maps to exception 100.
			if ( result == 21)
			{
				// no target privilege
				throw new ServiceTemplateException( 3, args);
			}
			else if ( result == 22 )
			{
				// no target privilege
				throw new ServiceTemplateException( 2 );
			}
			else if (result != 0)
			{
				// this is an sql error
				throw new ServiceTemplateException( 100, args);
			}
		}
		catch (SQLException e)
		{
			m_log.error( "Exception caught!", e );
			throw e;
		}
		finally
		{
			JDBCUtil.close(oraStmt);
		}
		return true;
	}

	// check the users privilege for the template, in full page level context
	public static boolean hasFullPrivileges(String templateName, String templateTargetType, OracleConnection connection) throws SQLException, ServiceTemplateException
	{
		OracleCallableStatement oraStmt = null;
		int hasPriv = 0;

		try
		{
			oraStmt = (OracleCallableStatement) connection.prepareCall("begin emd_mntr.get_has_template_privilege(?,?,?); end;");
			oraStmt.clearParameters();
			oraStmt.setString(1,templateName);
			oraStmt.setString(2,templateTargetType);
			oraStmt.registerOutParameter( 3, Types.NUMERIC );
	
			oraStmt.execute();
			hasPriv = oraStmt.getInt(3);
		}
		catch (SQLException e)
		{
			/*
			 * Need to throw a resource bundle exception if the return code is 20775
			 * otherwise just report the SQL exception.
			 */
			int errorCode = e.getErrorCode();
			// Error 20775 is turned into exception 4 carrying the template name and type and is
			// not logged; every other SQL error is logged and rethrown.
			if( errorCode == 20775 )
			{
				throw new ServiceTemplateException( 4, new String[]{templateName, templateTargetType} );
			}
			else
			{
				m_log.error( "Exception caught!", e );
				throw e;
			}
		}
		finally
		{
			JDBCUtil.close(oraStmt);
		}

		// Any non-zero value in out parameter 3 counts as having the privilege.
		return (hasPriv != 0);
	}

	private static String getCreateServiceTemplateCacheMapName(String targetType)
	{
        // Each target type gets its own cache entry, e.g. type "website" gives
        // "create_service_template_website".
        return SERVICE_TEMPLATE_CACHE_MAP_PREFIX + "_" + targetType;
	}

	/** returns cached metadata for the given target type */
	private static Map getTargetTypeMetadata( HttpServletRequest request )
	{
		// get current session and servlet context
		HttpSession session = request.getSession();
		ServletContext servletContext = session.getServletContext();
		// obtain any existing metadata from the session cache (if unavailable create a default new unloaded state)
		Map targetTypeMetadata = (Map)TemplatePrivilegeUtils.getCachedObject( servletContext, session, TEMPLATE_TARGET_TYPE_METADATA );
		// A new empty map is stored at once, so later puts in setHasRemote change the cached map
		// and are seen by later getHasRemote calls in the same session.
		if( targetTypeMetadata == null )
		{
			targetTypeMetadata = new HashMap();
			TemplatePrivilegeUtils.setCachedObject(servletContext, session, TEMPLATE_TARGET_TYPE_METADATA, targetTypeMetadata);
		}	

		return targetTypeMetadata;
	}

	/** returns cached metadata for given target type RETURN: the metadata if it is available, and TARGET_TYPE_METADATA_UNAVAILABLE if not cached */
	public static int getHasRemote( HttpServletRequest request, String targetType )
	{
		// obtain any existing metadata from the session cache (a default new unloaded state will be provided)
		Map targetTypeMetadata = getTargetTypeMetadata( request );

		// attempt to obtain the required metadata
		Boolean hasRemote = (Boolean)targetTypeMetadata.get( targetType );
		
		// A missing entry means the target type was never checked in this session; 0 lets callers
		// tell that apart from a cached false, which gives 2.
		if( hasRemote == null )
		{
			return TARGET_TYPE_METADATA_UNAVAILABLE;
		}
		else if ( Boolean.TRUE.equals( hasRemote ) )
		{
			return HAS_REMOTE_METRICS;
		}

		return NO_REMOTE_METRICS;
	}

	/**
	 * Caches metadata for given target type
	 */
	public static void setHasRemote( HttpServletRequest request, String targetType, boolean hasRemote )
	{
		// obtain any existing metadata from the session cache (a default new unloaded state will be provided)
		Map targetTypeMetadata = getTargetTypeMetadata( request );

		// set the new metadata for the given target type
		targetTypeMetadata.remove( targetType );
		// The value is a Boolean because getHasRemote casts the stored entry to Boolean.
		targetTypeMetadata.put( targetType, new Boolean(hasRemote) );
	}

	    /**
	 * Fetch session-cached HashMap of information for the create service request of the given target type.
	 * 
	 * RETURN: session-cached HashMap of create service request information
	 */
	@SuppressWarnings("unchecked")
	public static Map getCreateServiceTemplateCacheMap(HttpServletRequest request, String targetType)
	{
		HttpSession session = request.getSession();
		ServletContext servletContext = session.getServletContext();

		// Use this utility function to get the cache name to use
		String cacheMapName = getCreateServiceTemplateCacheMapName(targetType);

		// Returns null when nothing has been cached for this target type in the session.
		return (HashMap)getCachedObject(servletContext, session, cacheMapName);
	}
	
	/**
	 * Cache certain information for the create service request of the current user.
	 * 
	 * @param request		the current request, used to obtain a valid session and servlet context for caching purposes
	 * @param targetName	the name of the target on which the current logged in user may create a service template
	 * @param hasPrivileges	true if the current logged in user has been verified to possess the proper target privileges
	 */
	@SuppressWarnings("unchecked")
	public static void populateCreateServiceTemplateCacheMap( HttpServletRequest request, String targetName,
		String targetType, WebappTemplateData w_data, boolean hasPrivileges, boolean hasViewableSensitive )
	{
		// force the cached session information to be reset
		resetCreateServiceTemplateCacheMap( request, targetType );

		// generate and cache new create service request information
		Map newTargetCacheMap = new HashMap();
		// These keys must match the ones read by checkCreateServiceTemplateCachedPrivileges,
		// hasSensitiveInformation and getCachedTestsDataBean.
		newTargetCacheMap.put( "targetName", targetName );
		newTargetCacheMap.put( "hasPrivileges", new Boolean( hasPrivileges ) );
		newTargetCacheMap.put( "testsDataBean", w_data );
		// "hasSensitive" is present only when true, so readers get null rather than FALSE when
		// there is nothing sensitive.
		if( hasViewableSensitive ) 
		{
			newTargetCacheMap.put( "hasSensitive", Boolean.TRUE );
		}

		// Use this utility function to get the cache name to use
		String newTargetCacheMapName = getCreateServiceTemplateCacheMapName(targetType);
		HttpSession session = request.getSession();
		ServletContext servletContext = session.getServletContext();
		setCachedObject(servletContext, session, newTargetCacheMapName, newTargetCacheMap);
	}
	
	/**
	 * Determine whether or not the current logged-in user is entitled to create the requested service template by
	 * comparing its data against the previous create service template request.
	 * 
	 * @param cacheMap		a previously cached HashMap containing information from the previous create service request
	 * @param targetName	the name of the target on which the current logged in user wishes to create a service template
	 * @return true if the current logged in user is allowed to create the requested service template
	 */
	public static boolean checkCreateServiceTemplateCachedPrivileges( Map cacheMap, String targetName )
	{
		// return false if no cached service request was found
		if( cacheMap == null )
		{
			// With no earlier cached request, creation is refused.
			return false;
		}

		// determine if the current logged in user is allowed to create the requested service template
		String cachedTargetName = (String)cacheMap.get( "targetName" );
		Boolean hasPrivileges = (Boolean)cacheMap.get( "hasPrivileges" );
		// Both conditions are required: a cached true privilege flag and the same target name as
		// the cached request. targetName must not be null.
		boolean canCreateTemplate = Boolean.TRUE.equals( hasPrivileges ) && targetName.equals( cachedTargetName );

		return canCreateTemplate;
	}
	
	/**
	 * Determine whether or not the previous create service request contained sensitive settings that the current logged
	 * in user will wish to view and confirm inclusion in the service template for.
	 * 
	 * @param cacheMap	a previously cached HashMap containing information from the previous create service request
	 * @return true if the previous create service request contained sensitive settings intended for viewing
	 */
	public static Boolean hasSensitiveInformation( Map cacheMap )
	{
		if( cacheMap != null )
		{
			// Returns null when the flag was never set or has been removed.
			return (Boolean)cacheMap.get( "hasSensitive" );
		}
		
		return null;
	}
	
	public static WebappTemplateData getCachedTestsDataBean( Map cacheMap )
	{
		if( cacheMap != null )
		{
			return (WebappTemplateData)cacheMap.get( "testsDataBean" );
		}
		return null;
	}

	public static void removeCachedTestsDataBean( Map cacheMap )
	{
		if( cacheMap != null )
		{
			cacheMap.remove( "testsDataBean" );
		}
	}

	/**
	 * Disable the warning message about the presence of sensitive data by removing the flag from the provided
	 * cache map.
	 * 
	 * @param cacheMap	a previously cached HashMap containing information from the previous create service request
	 */
	public static void removeCreateServiceTemplateWarningMessage( Map cacheMap )
	{
		if( cacheMap != null )
		{
			cacheMap.remove( "hasSensitive" );
		}
	}

	/**
	 * Attempt to delete all cached information relating to the current logged in user's create service template request.
	 * 
	 * @param request	the request received from the current logged in user
	 */
	public static void resetCreateServiceTemplateCacheMap(HttpServletRequest request, String targetType)
	{
		HttpSession session = request.getSession();
		ServletContext servletContext = session.getServletContext();

		// Use this utility function to get the cache name to use
		String cacheMapName = getCreateServiceTemplateCacheMapName(targetType);
		resetCachedObject(servletContext, session, cacheMapName);
	}

	/*
	 * These items are stored in the HTTP session cache.
	 */

	private static Object getCachedObject(ServletContext servletContext,
			HttpSession session, String cacheName)
	{
		// The CacheManager service is looked up on every call rather than held in a field.
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheNameToUse = cacheName;
		Object object = cacheMgr.getCachedObject(session, cacheNameToUse);
		return object;
	}

	private static void resetCachedObject(ServletContext servletContext,
			HttpSession session, String cacheName)
	{
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		cacheMgr.resetCachedObject(session, cacheName);
	}

	private static void setCachedObject(ServletContext servletContext,
			HttpSession session, String cacheName, Object cacheData)
	{
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		cacheMgr.setCachedObject(session, cacheName, cacheData);
	}
}
