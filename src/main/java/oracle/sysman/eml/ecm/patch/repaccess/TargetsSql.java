/*
 * Reads the management repository for the patch wizard: which targets and Oracle homes a chosen
 * patch or patchset can go to, their platform, bit length and release, the credentials stored for
 * those homes, and the host and home pairs an advisory names. Most methods are static: each
 * prepares one SQL statement or PL/SQL call on the caller's connection, binds it by position,
 * reads one row or all rows, and closes statement and result set in a finally block. Instances are
 * plain row holders: getTargetsAll and getAgentTargetsAll fill one per listed target and record
 * its position under its raw name with pwo.setTargetIndex. getOtherTargetsInfo and
 * getTargetDetailedInfo later find those objects again through pwo.getTargetIndex and
 * pwo.getChoiceAllTargets, so the recorded index must match positions in that vector. Version
 * helpers pad releases to five dot-separated parts before comparing them, and the credential
 * writers commit the connection they are given.
 */
package oracle.sysman.eml.ecm.patch.repaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.creds.ContainerCredRecord;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.ARUPatchData;
import oracle.sysman.eml.ecm.patch.PatchDestinationObject;
import oracle.sysman.eml.ecm.patch.PatchWizardObject;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TargetsSql
{
	/**
	 * Shared log4j category for every method; the listing methods build their info and debug text
	 * in StringBuffers and write it only when that level is enabled.
	 */
	private static Category logger = Category.getInstance("eml.ecm.patch") ;
	protected Connection currConn = null ;

	/**
	 * Every row field starts as an empty string, so a TargetsSql returned by getTargetByName with
	 * no matching row yields "" from each getter rather than null.
	 */
	private String m_targetName = "" ;
	private String m_targetType = "" ;
	private String m_targetPlatform = "" ;
	private String m_platformType = "" ;
	private String m_targetRelease = "" ;
	private String m_hostName = "" ;
	private String m_targetBitLen = "";
       private String m_oracleHome ="";
       /**
        * Set only through setTargetIsPatched; the listing methods set it only when the wizard has
        * a patch to apply, so otherwise it stays false and the label shows the not-applied text.
        */
       private boolean m_isPatched = false ;
	/**
	 * Column names inside the credential set; the credential readers put the OHUsername value in
	 * slot 0 and the OHPassword value in slot 1 of the returned pair, and the writers create one
	 * row for each.
	 */
	private static final String S_OHUSERNAME = "OHUsername" ;
	private static final String S_OHPASSWORD = "OHPassword" ;
	/**
	 * Credential set name used for every Oracle home credential read and written in this class.
	 */
	private static final String S_OHCREDSET = "OHCreds" ;

	/**
	 * Cache filled by getCredential when reload is true, keyed by target name, a colon and home
	 * location; it stays null until the first reload, and later lookups without reload reuse
	 * whatever that reload stored.
	 */
	private HashMap credentialsMap = null ;
	/**
	 * Text returned by the repository function for the other targets of one type in this target's
	 * home; filled by getOtherTargetsInfo for targets already in the wizard's choice list.
	 */
	private String m_otherTargetsInHome = "";

	//=== CORE COMPONENT NAME
	public static final String S_CORE_COMP_NAME = "oracle.oracore.rsf" ;


	/**
	 * Maps an ARU product id to the display name of its matching target type; the single
	 * placeholder is the product id.
	 */
	private static final String selectProductTargetDisplayName =
		"SELECT t.type_display_name "
		+ "FROM mgmt_target_types t, mgmt_aru_products m "
		+ "WHERE (t.target_type = m.em_target_type) "
		+ "  AND (m.product_id = ?) "
	;

	private static final String selectTargetDisplayName =
		"SELECT type_display_name "
		+ "FROM mgmt_target_types "
		+ "WHERE (target_type = ?) "
	;

	private static final String selectAllTargets =
		"SELECT target_name, target_type, platform,version, address_size "
		+ "FROM em$ecm_targets_view "
	;

	private static final String selectAllTargetsByAruID =
		"SELECT target_name, target_type, platform,version, address_size, id_type "
		+ "FROM em$ecm_targets_by_aruid "
	;

	private static final String selectTargetbyName =
		"SELECT target_name, target_type, platform, version, host, oracle_home "
		+ "FROM em$ecm_targets_view "
		+ "WHERE (target_name LIKE ?) "
	;

	/**
	 * Matches the target name with LIKE, so a name containing % or _ can match several rows;
	 * getTargetByName keeps only the first one returned.
	 */
	private static final String selectTargetbyNameByAruID =
		"SELECT target_name, target_type, platform, version, host, oracle_home "
		+ "FROM em$ecm_targets_by_aruid "
		+ "WHERE (target_name LIKE ?) "
	;


	private static final String orderByClause =
		" ORDER BY target_name "
	;

	private static final String whereClause =
		" WHERE (target_type = ?) "
		+ " AND (platform LIKE '%' || ? || '%') "
		+ " AND (address_size LIKE '%' || ? || '%') "
		+ " AND (version LIKE ? || '%') "
	;

	/**
	 * Both placeholders are host and Oracle home; the function call over DUAL returns all
	 * listeners of that home as one string in a single row.
	 */
	private static final String getListeners =
		"SELECT ECM_UTIL.HOST_HOME_LSNR_LIST(?,?) "
		+ "FROM DUAL "
	;

	/**
	 * Placeholders are host, Oracle home and target type; getdbTargets and getListenerTargets
	 * share this statement and differ only in the type they bind.
	 */
	private static final String getdbTargets =
		"SELECT ECM_UTIL.HOST_HOME_TARGET_LIST(?,?,?) "
		+ "FROM DUAL "
	;

	//=== The replacement variables in this string must be
	//=== : targetName targetType
	private static final String getEmdURL =
		"SELECT emd_url "
		+ "FROM MGMT_TARGETS "
		+ "WHERE (target_name = ?) "
		+ "AND (target_type = ?) "
	;

	//====  returns TargetName and TargetType with given host and oracle_home
	private static final String getTargetNamefromHostandDir =
		"SELECT target_name , target_type  "
		+ "FROM  em$ecm_targets_view  "
		+ "WHERE (host = ?)  "
		+ "AND   (oracle_home LIKE '%' || ? || '%')"
	;
		

	/**
	 * The same name is bound twice so a host can be found by either its target name or its display
	 * name; the canonical target name is what comes back.
	 */
	private static final String getTargetName =
		"SELECT tgt.target_name "
		+ "FROM mgmt_targets tgt "
		+ "WHERE (tgt.target_type = 'host') "
		+ "  AND (tgt.target_name = ? OR tgt.display_name = ?) "
	;

	/**
	 * Returns one bugs_fixed list per row for a host and home; getTargetIsPatched searches each
	 * list for the patch number.
	 */
	protected static final String get_Patch_hasbeenPatched =
		"SELECT bugs_fixed "
		+ "FROM mgmt$software_patches_in_homes "
		+ "WHERE (host_name = ?) "
		+ "  AND (home_location = ?) "
	;

	/**
	 * A row comes back only when a patchset of exactly this name is recorded for the host and
	 * home.
	 */
	protected static final String get_Patchset_hasbeenPatched =
		"SELECT name "
		+ "FROM mgmt$software_patchsets "
		+ "WHERE (host_name = ?) "
		+ "  AND (home_location = ?) "
		+ "  AND (name = ?) "
	;


	/**
	 * Reads the OS property of a host target; only targets of type host are searched.
	 */
	private static final String getPlatformType =
		"SELECT tp.property_value "
		+ "FROM mgmt_target_properties tp, mgmt_targets tgt "
		+ "WHERE (tp.property_name = 'OS') "
		+ "  AND (tgt.target_type = 'host') "
		+ "  AND (tgt.target_name = ?) "
		+ "  AND (tgt.target_guid = tp.target_guid) "
	;

	/**
	 * Both placeholders take the host name: the first goes to the inner host configuration
	 * snapshot query, the second to the outer agent home filter. A 64-bit agent home keeps its
	 * platform id; a 32-bit one keeps it only when the host OS bit length starts with 32,
	 * otherwise the id is remapped through the fixed decode list.
	 */
	private static final String getHostPlatform_forSelectedHost =
		" SELECT distinct "
		+" case when address_size = '64' then outer.platform_id "
		+"       when address_size = '32' then (SELECT distinct"
		+"                                      case when  os.address_length_in_bits like '32%' then outer.platform_id"
		+"                                            ELSE "
		+"  				                                                   decode (outer.platform_id ,  46  ,226 ,"
		+"								                                                                                 2  , 59 ,"
		+"								                                                                               319  ,212 ,"
		+"								                                                                               453  , 23 )"
		+"                                       end as platform_id"
		+"                                      from "
		+"                                      mgmt_hc_os_summary os,"
		+"                                      mgmt_ecm_snapshot snap "
		+"                                       where "
		+"                                        os.snapshot_guid = snap.snapshot_guid"
		+"                                       AND snap.snapshot_type = 'host_configuration'"
		+"                                       AND snap.target_type = 'host'"
		+"                                       AND snap.is_current = 'Y'"
		+"                                        AND (snap.target_name = ? ))  "
		+" end as platform_id "
		+" FROM  em$ecm_homes_by_aruid outer"
		+" WHERE target_type = 'oracle_emd' "
		+" AND  (host = ?) "
	;
	
	/**
	 * Lists host and container location pairs from current host configuration snapshots whose
	 * inventory container has the given OUI platform.
	 */
	private static final String getAllHostHome_forSelectedPlatform=
		
		 "SELECT t.target_name as host_name,"
		+"      c.container_location as home_location"
		+" FROM mgmt_targets t, mgmt_ecm_snapshot s, mgmt_inv_container c"
		+" WHERE t.target_type = 'host'"
		+"   AND s.target_name = t.target_name"
		+"   AND s.is_current = 'Y'"
		+"   AND s.snapshot_type = 'host_configuration'"
		+"   AND s.snapshot_guid = c.snapshot_guid"
		+"   AND (c.oui_platform = ?) "
	;
	


	/**
	 * Platform id to platform name; both listing methods start from this name and treat a missing
	 * row as no platform filter.
	 */
	private static final String getHostPlatformName =
		"SELECT platform_name FROM mgmt_aru_platforms "
		+ "WHERE (platform_id = ?) "
	;

	/**
	 * getKnownPlatforms binds "Unknown" here, so platforms whose em_os_name begins with that word
	 * are left out.
	 */
	private static final String getKnownPlatform =
		"SELECT platform_name FROM mgmt_aru_platforms "
		+ "WHERE (em_os_name NOT LIKE ? || '%') "
	;

	/**
	 * Reverse of the previous lookup: platform name back to platform_id, which platformSupported
	 * reads as a string.
	 */
	private static final String getARU_ID =
		"SELECT platform_id FROM mgmt_aru_platforms "
		+ "WHERE (platform_name = ?) "
	;
	/**
	 * Needs an exact match on both name and type; used by getKnownTargetBitLen.
	 */
	private static final String getAddressSize =
		"SELECT ADDRESS_SIZE "
		+ "FROM EM$ECM_TARGETS_VIEW "
		+ "WHERE (TARGET_NAME = ?) "
		+ "AND (TARGET_TYPE = ?) "
	;

	/**
	 * Bit length by platform name; the next statement does the same by platform id, and both
	 * return em_os_bitlength as text.
	 */
	private static final String getOSbitLength =
		"SELECT em_os_bitlength "
		+ "FROM mgmt_aru_platforms "
		+ "WHERE (platform_name = ?) "
	;

	private static final String getOSbitLengthByID =
		"SELECT em_os_bitlength "
		+ "FROM mgmt_aru_platforms "
		+ "WHERE (platform_id = ?) "
	;

    	private static final String GET_TARGETS_ALL_CALL =
        	"{? = call GET_TARGETS_ALL.GET_TARGETS(?,?) }";

	//==== With the where clause appended:
	//====The 1st replacement variable in this string must be  patch_id
	//====The 2nd replacement variable in this string must be  target type
	//====The 3rd replacement variable in this string must be  aru_id
	//====The 4th replacement variable in this string must be  bit len
	//====The 5th replacement variable in this string must be  version
	
		private static final String GET_TARGETS_PATCH_INFO =
	"select t.target_name      as TARGET_NAME, "
	+ "t.target_type      as TARGET_TYPE, "
	+ "t.platform         as PLATFORM, "
	+ "t.version          as VERSION, "
	+ "t.address_size     as ADDRESS_SIZE, "
	+ "t.id_type          as ID_TYPE, "
	+ "decode (p.container_guid, null, 'N', 'Y') "
	+ "             as IS_PATCHED, "
        + "t.host             as HOST_NAME,"
	+ "t.oracle_home      as HOME_LOCATION "
	+ "from   EM$ECM_TARGETS_BY_ARUID t, "
	+ "(select distinct ip.container_guid "
	+ "from   mgmt_inv_patch ip "
	+ "where  ip.id = ?) p "
	+ "where   t.container_guid = p.container_guid (+)"
	;

	/**
	 * Same shape as the patch query above but the outer join is to mgmt_inv_patchset by name.
	 * Columns 1 to 9 are read in this order by the row loops: name, type, platform, version,
	 * address size, id type, IS_PATCHED, host, home. IS_PATCHED is Y when the target's container
	 * is among those holding the patch, since the outer join leaves container_guid null otherwise.
	 */
	private static final String GET_TARGETS_PATCHSET_INFO =
	"select t.target_name       as TARGET_NAME, "
	+ "t.target_type       as TARGET_TYPE, "
	+ "t.platform          as PLATFORM, "
	+ "t.version           as VERSION, "
	+ "t.address_size      as ADDRESS_SIZE, "
	+ "t.id_type           as ID_TYPE, "
	+ "decode (p.container_guid, null, 'N', 'Y') "
	+ "              as IS_PATCHED, "
	+ "t.host             as HOST_NAME,"
	+ "t.oracle_home      as HOME_LOCATION "
	+ "from   em$ecm_targets_by_aruid t, "
	+ "(select distinct ip.container_guid "
	+ "from   mgmt_inv_patchset ip "
	+ "where  ip.name = :patch_id) p "
	+ "where   t.container_guid = p.container_guid (+) "
	;


	//=== GET targets STARTS
	private static final String GET_TARGETS_ORDER_BY =
		"order by t.target_name "
	;

	/**
	 * Appended after the base query, adding four placeholders bound as target type, ARU id, bit
	 * length and release lookup. ARU id and address size may match anywhere in the column; the
	 * version must start with the lookup value.
	 */
	private static final String GET_TARGETS_WHERE =
	    " and (t.target_type = ?) "
		+ "and   (t.target_aru_id LIKE '%' || ? || '%') "
		+ "and   (t.address_size LIKE '%' || ? || '%') "
		+ "and   (t.version LIKE ? || '%') "
	;

    	/**
    	 * Same four placeholders, but the ARU id filter is an IN list of '453' and the bound id
    	 * instead of a substring match.
    	 */
    	private static final String GET_TARGETS_WHERE_SOLARIS64 =
		" and (t.target_type = ?) "
		+ "and   (t.target_aru_id in ('453',?)) "
		+ "and   (t.address_size LIKE '%' || ? || '%') "
		+ "and   (t.version LIKE ? || '%') "
	;
	//=== GET targets ENDS

 	//===== GET_HOMES_ALL calls
    	private static final String GET_TARGET_CREDENTIALS =
        	"BEGIN ? := GET_HOMES_ALL.get_target_credentials(?,?,?); END; ";

    	/**
    	 * PL/SQL call returning a cursor; placeholders are the cursor out parameter, a host array,
    	 * a home array and a target type.
    	 */
    	private static final String GET_TARGETS_IN_ORACLEHOME =
        	"BEGIN ? := GET_HOMES_ALL.get_targets_in_oracle_home(?,?,?); END; ";

	
	//=== Get the patch details from mgmt_inv_patch
	//====The 1st replacement variable in this string must be  patch_id
	//====The 2nd replacement variable in this string must be  agent10g like
	//====The 3rd replacement variable in this string must be  core component name
	//====The 4rth replacement variable in this string must be  version
	//====The 5th replacement variable in this string must be  version
	//====The 6th replacement variable in this string must be  <target types>
    	//====The 7th replacement variable in this string must be  <aru_id>
	//====The 8th replacement variable in this string must be  <bit len>
	private static final String GET_AGENT_TARGETS_PATCH_INFO =
	"select t.target_name      as TARGET_NAME, "
	+ "t.target_type      as TARGET_TYPE, "
	+ "t.platform         as PLATFORM, "
	+ "t.version          as VERSION, "
	+ "t.address_size     as ADDRESS_SIZE, "
 	+ "t.id_type          as ID_TYPE, "
	+ "decode (p.container_guid, null, 'N', 'Y') as IS_PATCHED, "
        + "t.host             as HOST_NAME,"
	+ "t.oracle_home      as HOME_LOCATION "
	+ "from   EM$ECM_TARGETS_BY_ARUID t, "
	+ "(select distinct ip.container_guid "
	+ "from   mgmt_inv_patch ip "
	+ "where  ip.id = ?) p "
        + "where t.container_guid in "
        + " ( select icnt.container_guid "
        + "   from mgmt_inv_container icnt, mgmt_inv_component ivc, mgmt_inv_versioned_patch ivp "
        + "   where icnt.container_name like ? || '%' "
        + "   and icnt.container_guid = ivc.container_guid "
        + "   and ivc.component_guid = ivp.component_guid "
        + "   and ivp.name = ? "
        + "   and ivp.version = ? ) "
	+ " and t.container_guid = p.container_guid (+) "
	+ " and t.version > ? "
	;

	//=== Check if a particular patchset has been applied
	//====The 1st replacement variable in this string must be  patchset id
	//====The 2nd replacement variable in this string must be  agent10g like
	//====The 3rd replacement variable in this string must be  core component name
	//====The 4rth replacement variable in this string must be  version
	//====The 5th replacement variable in this string must be  version
	//====The 6th replacement variable in this string must be  <target types>
    	//====The 7th replacement variable in this string must be  <aru_id>
	//====The 8th replacement variable in this string must be  <bit len>
	private static final String GET_AGENT_TARGETS_PATCHSET_INFO =
	"select t.target_name       as TARGET_NAME, "
	+ "t.target_type       as TARGET_TYPE, "
	+ "t.platform          as PLATFORM, "
	+ "t.version           as VERSION, "
	+ "t.address_size      as ADDRESS_SIZE, "
        + "t.id_type           as ID_TYPE, "
	+ "decode (p.container_guid, null, 'N', 'Y') as IS_PATCHED, "
	+ "t.host             as HOST_NAME,"
	+ "t.oracle_home      as HOME_LOCATION "
	+ "from   em$ecm_targets_by_aruid t, "
	+ "(select distinct ip.container_guid "
	+ "from   mgmt_inv_patchset ip "
	+ "where  ip.name = :patch_id) p "
	+ "where t.container_guid in "
	+ " ( select icnt.container_guid "
	+ "   from mgmt_inv_container icnt, mgmt_inv_component ivc, mgmt_inv_versioned_patch ivp "
	+ "   where icnt.container_name like ? || '%' "
	+ "   and icnt.container_guid = ivc.container_guid "
	+ "   and ivc.component_guid = ivp.component_guid "
	+ "   and ivp.name = ? "
	+ "   and ivp.version = ? ) "
	+ " and t.container_guid = p.container_guid (+) "
	+ " and t.version > ? "
		
	;

	/**
	 * Agent variant of the filter with three placeholders, numbered 6 to 8 after the five in the
	 * base agent query; it has no version filter because the base agent query already compares
	 * versions.
	 */
	private static final String GET_AGENT_TARGETS_WHERE =
		" and (t.target_type = ?) "
        	+ "and   (t.target_aru_id LIKE '%' || ? || '%') "
		+ "and   (t.address_size LIKE '%' || ? || '%') "
	;

    	/**
    	 * Like the agent filter above, but the ARU id must be '453' or the bound id.
    	 */
    	private static final String GET_AGENT_TARGETS_WHERE_SOLARIS64 =
        	" and (t.target_type = ?) "
        	+ "and   (t.target_aru_id in ('453',?)) "
		+ "and   (t.address_size LIKE '%' || ? || '%') "
	;

	/**
	 * Placeholders are the versioned patch name and the target name; returns the version of that
	 * component patch in the target's container.
	 */
	private static final String GET_AGENT_TARGET_COMP_PATCH_VERSION
		= " select ivp.version from mgmt_inv_component ivc, mgmt_inv_versioned_patch ivp, EM$ECM_TARGETS_BY_ARUID t "
		+ " where ivp.name = ? "
		+ " and ivc.container_guid = t.container_guid "
		+ " and ivc.component_guid = ivp.component_guid "
		+ " and t.target_name = ? "
		;
	

	//===  Construct a TargetSql object given a database connection.
	//===  param conn  current database connection
	public TargetsSql( final Connection conn )
	{
		// The connection is only stored; nothing is queried here.
		currConn = conn ;
	}

	//==== default no-arg constructor
	public TargetsSql( )
	{
		// NULL CONSTRUCTOR
	}

	//=== returns the release up to (not including) its second dot, or null
	public static String getSeriesFromRelease( String releaseName )
	{

		String seriesVal = null;
		int start = 0;
		int idx = 0;
		int cnt = 0;
		// Null or blank input gives null without scanning.
		if( releaseName == null || releaseName.trim().length() <= 0)
		{
			return seriesVal;
		}

		while( idx != -1 )
		{
			idx = releaseName.indexOf( '.', start );
			if( idx == -1 )
			{
				// With no further dot idx is -1, so continue falls through to the loop test and
				// the loop ends with cnt below 2.
				continue;
			}
			else
			{
				cnt++;
				if( cnt == 2 )
				{
					break;
				}
				start = idx+1;
			}
		}

		if( cnt == 2 )
		{
			// idx still holds the second dot's position because the loop broke before start moved
			// past it.
			seriesVal = releaseName.substring( 0, idx ).trim();
		}
		return seriesVal;
	}

	//=== returns the listeners in the home of the given target
	public static String getListeners
	(
	         final Connection  conn
	         , final String    targetName
	)
        throws SQLException
	{

		PreparedStatement   stmt        = null;
		ResultSet           rs          = null;
		final String        sql         = getListeners;
		String              listeners   = null;

		// The target is resolved first for its host and home; when no target matches, the object's
		// fields are empty strings and those are what get bound.
		TargetsSql target = TargetsSql.getTargetByName( conn, targetName );
		
		try
		{
		        stmt = conn.prepareStatement(sql);
		        stmt.setString( 1, target.getHostName() );
		        stmt.setString( 2, target.getOracleHome() );
		        rs = stmt.executeQuery();

			// The query yields at most one row; null is returned when nothing comes back.
			if ((rs != null) && rs.next())
			{
		   	   listeners = rs.getString(1);
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
		}

		return listeners;
	}

	/**
	this function returns list of databases targets
	@param conn an open database connection
	@param targetName name of the target
	@return list of database targets
	*/
	public static String getdbTargets
	(
	         final Connection  conn
	         , final String    targetName
	)
        throws SQLException
	{

		PreparedStatement   stmt        = null;
		ResultSet           rs          = null;
		final String        sql         = getdbTargets;
		String              targets     = null;

		// Host and home come from the target, and the target's own type is bound, so the result
		// names targets of that same type in its home.
		TargetsSql target = TargetsSql.getTargetByName( conn, targetName );
		try
		{

			stmt = conn.prepareStatement(sql);
			stmt.setString( 1, target.getHostName() );
			stmt.setString( 2, target.getOracleHome() );
			stmt.setString( 3, target.getTargetType() );
			rs = stmt.executeQuery();

			if ((rs != null) && rs.next())
			{
				targets = rs.getString(1);
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
		}

		return targets;
	}//end getdbTargets

	/**
	  This function returns list of listener targets
	@param conn a database connection
	@param targetName name of the target
	*/
	public static String getListenerTargets( final Connection conn, final String targetName)
        	throws SQLException
	{
		PreparedStatement   stmt        = null;
		ResultSet           rs          = null;
		final String        sql         = getdbTargets;//takes advantage of the function that returns all the targets in an oracle home
		String              targets     = null;

		final TargetsSql target = TargetsSql.getTargetByName( conn, targetName );
		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString( 1, target.getHostName() );
			stmt.setString( 2, target.getOracleHome() );
			// Same statement as getdbTargets with the type fixed to oracle_listener, so the given
			// target only supplies host and home.
			stmt.setString( 3, "oracle_listener" );
			rs = stmt.executeQuery();
			if( (rs != null) && rs.next() )
			{
				targets = rs.getString(1);
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
		}
		return targets;
	}//end getListenerTargets

	/**
	 * Returns a new TargetsSql for the first row whose name matches the LIKE pattern, filled with
	 * name, type, platform, release, host and home. An object is returned even when no row
	 * matches, with every field left as an empty string, so callers get null only through an
	 * exception. Bit length, platform type and the patched flag are not read here.
	 */
	public static TargetsSql getTargetByName
	(
	         final Connection  conn
	         , final String    targetName
	)
        throws SQLException
	{

		PreparedStatement   stmt    = null;
		ResultSet           rs      = null;
		final String        sql     = selectTargetbyNameByAruID;
		TargetsSql          obj     = null;

		try
		{
		        stmt = conn.prepareStatement(sql);
		        stmt.setString( 1, targetName );
		        rs = stmt.executeQuery();

			// Created before the row check so the no-match case still returns an object.
			obj = new TargetsSql(conn);
			if ((rs != null) && rs.next())
			{
		   		obj.setTargetName(rs.getString(1));
		   		obj.setTargetType(rs.getString(2));
		   		obj.setTargetPlatform(rs.getString(3));
		   		obj.setTargetRelease(rs.getString(4));
		   		obj.setHostName(rs.getString(5));
		   		obj.setOracleHome(rs.getString(6));
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
		}

		return obj;
	}

	/**
	 * Returns every platform name not flagged Unknown as one string, each followed by "; ", e.g.
	 * "A; B; "; an empty result gives "". Rows come in database order since the query has no ORDER
	 * BY.
	 */
	public static String getKnownPlatforms
	(
	        final Connection conn
	)
	        throws SQLException
	{
		PreparedStatement   stmt = null;
		ResultSet           rs = null;
		final String        sql = getKnownPlatform;
		String              emName = "Unknown";
		String              supported = "";

		try
		{
			stmt = conn.prepareStatement( sql );
			stmt.setString( 1, emName );
			rs = stmt.executeQuery();

			//=== loop required here get all platforms ***
			while ((rs != null) && rs.next())
			{
				//=== concatenate all platforms into one string ***
				emName = rs.getString( 1 );
				supported += (emName + "; " );
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
		}

		return supported;
	}

	/**
	 * Returns the ARU platform id for a platform name as a string, or "Unknown" when the name is
	 * null, blank or not in mgmt_aru_platforms. The listing methods treat "Unknown" as the signal
	 * not to run their target query.
	 */
	public static String platformSupported
	(
	        final Connection conn
	        , final String   platform
	)
	        throws SQLException
	{

		PreparedStatement   stmt = null;
		ResultSet           rs = null;
		final String        sql = getARU_ID;
		String              aruId = "Unknown";

		if( (platform != null) && (platform.trim().length() > 0) )
		{
			try
			{
			        stmt = conn.prepareStatement(sql);
			        stmt.setString(1, platform);
			        rs = stmt.executeQuery();

				if ((rs != null) && rs.next())
				{
			   	        aruId = rs.getString(1);
				}
			}
			finally
			{
				JDBCUtil.close(stmt, rs);  // always close recursively
			}
		}
		return aruId;
	}

	/**
	 * Returns the address size recorded for an exact target name and type, or "Unknown" when
	 * either argument is blank, no row matches or the query fails; SQL errors are not passed on.
	 */
	public static String getKnownTargetBitLen
	(
	          final Connection conn
	          , final String   targetName
	          , final String   targetType
	)
	{
		PreparedStatement   stmt = null;
		ResultSet           rs = null;
		final String        sql = getAddressSize;
		String              emBitLength = "Unknown";

		if((targetName != null) && (targetName.trim().length() > 0) && (targetType != null) && (targetType.trim().length() > 0))
		{
			try
			{
		        	stmt = conn.prepareStatement(sql);
		        	stmt.setString(1, targetName);
		        	stmt.setString(2, targetType);
		        	rs = stmt.executeQuery();

				if ((rs != null) && rs.next())
				{
			   		emBitLength = rs.getString(1);
				}
			}
			catch (SQLException e)
			{
				//=== on error the bit length stays unknown
				return emBitLength;
			}
			finally
			{
				JDBCUtil.close( stmt, rs );  // always close recursively
			}
		}
		return emBitLength;
	}

	/**
	 * Bit length for a platform name, with the same "Unknown" fallback and swallowed SQL errors as
	 * getKnownTargetBitLen.
	 */
	public static String platformBitLen
	(
	        final Connection conn,
	        final String     platform
	)
	{

		PreparedStatement   stmt = null;
		ResultSet           rs = null;
		final String        sql = getOSbitLength;
		String              emBitLength = "Unknown";

		if( (platform != null) && (platform.trim().length() > 0) )
		{
			try
			{
			        stmt = conn.prepareStatement(sql);
			        stmt.setString(1, platform);
			        rs = stmt.executeQuery();
				if ((rs != null) && rs.next())
				{
			   	        emBitLength = rs.getString(1);
				}
			}
			catch (SQLException e)
			{
				//=== on error the bit length stays unknown
				return emBitLength;
			}
			finally
			{
				JDBCUtil.close(stmt, rs);  // always close recursively
			}
		}
		return emBitLength;
	}

	/**
	 * Same as platformBitLen but keyed by platform id; there is no blank check since a numeric id
	 * is always bound.
	 */
	public static String platformBitLenByID
	(
	        final Connection conn,
	        final long       platform
	)
	{

		PreparedStatement   stmt = null;
		ResultSet           rs = null;
		final String        sql = getOSbitLengthByID;
		String              emBitLength = "Unknown";

		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setLong(1, platform);
			rs = stmt.executeQuery();

			if ((rs != null) && rs.next())
			{
				emBitLength = rs.getString(1);
			}
		}
		catch (SQLException e)
		{
			//=== on error the bit length stays unknown ***
			return emBitLength;
		}
		finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
		}
		return emBitLength;
	}

	//===  sql starts here
	public static Vector getTargetsAll(DictionaryData data, BajaContext context,
	        PatchWizardObject pwo,
	        final Connection conn,
	        final String     patchType,
	        final long       product,
	        final String     ttype,
	        final long       platform,
	        String           release,
	        String   currOptFilter )
	        throws Throwable
	{

		// Builds the list of targets a patch or patchset can be applied to, as TargetsSql rows
		// with display-ready names. The query is picked by patchType and filtered by type, ARU id,
		// bit length and release when type, platform name and release are all known; rows then
		// pass a release check for patchsets, a bit length check and a duplicate-name check.
		// currOptFilter must be non-null, and patchType must be non-null once rows are read.
		Vector         targets     = new Vector();
		String         aruId       = "";
		String         emBitLen    = "";

		//=== initialize var
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = null;

		// info gathers the search criteria for one info message and debug one line per row; each
		// is logged once after the query.
		StringBuffer info  = new StringBuffer("TargetsSql.java  ");
		StringBuffer debug = new StringBuffer("TargetsSql.java  ");

		int targetIndex = 0; //=== index in Vector (starts at 0)
		// Holds each raw target name already taken, so a later row for the same target is ignored;
		// only the keys matter.
		HashMap targetsAdded = new HashMap();

		// Only "Patchset", in any case, uses the mgmt_inv_patchset query; every other value, null
		// included, uses the patch query.
		if( (patchType != null) && patchType.equalsIgnoreCase( "Patchset" )){
			sql = GET_TARGETS_PATCHSET_INFO;
		}else{
			sql =  GET_TARGETS_PATCH_INFO;
		}

		final boolean platformSupported = true;

		// Resource bundle for the request's locale; it supplies the applied, not-applied and bit
		// OS label texts used in display names.
		ResourceBundle patch_rb = NLSUtil.getBundle( PatchResourceBundle.class.getName(), context.getServletRequest() );

		// Boolean for OPT_ALL value
		final boolean showAll = currOptFilter.equals("OPT_ALL");

		// A platform id with no row gives a null name, which drops the ARU filters below and
		// leaves aruId as the empty string rather than "Unknown".
		final String platformName = TargetsSql.getHostPlatformName( conn, platform );

		// The full four-placeholder filter is added only when type, platform name and release are
		// all present; with only a type a single target_type placeholder is added, and with no
		// type the query has no filter beyond the patch join.
		if( (ttype != null) && ( platformName != null ) && ( release != null ) )
		{

			//=== get the supported platform/platform bit len
			aruId = TargetsSql.platformSupported( conn, platformName );
			// platformSupported returns "Unknown" for an unlisted name, and that value makes the
			// block below skip the query so an empty Vector is returned.
			emBitLen = TargetsSql.platformBitLen( conn, platformName );

			//=== for ARU platform 23, homes with ARU id 453 also qualify
			if( aruId.equalsIgnoreCase( String.valueOf( 23L ) ) )
			{
				sql += ( GET_TARGETS_WHERE_SOLARIS64 );
			}
			else
			{
				sql += ( GET_TARGETS_WHERE );
			}
		}
		else if( ttype != null )
		{
			sql += ( "and t.target_type=? " );
		}

		// The ORDER BY must come after every appended filter.
		sql += ( GET_TARGETS_ORDER_BY );

		TargetsSql obj = null;

		try
		{
			stmt = conn.prepareStatement(sql);
			if( logger.isInfoEnabled() && aruId.equals("Unknown")){
				logger.info("TargetsSql.java : patch platform '"+ platformName+"' is not found in mgmt_aru_platforms table and hence not continuing to find any targets:");
			}

			// The wizard's chosen patch supplies placeholder 1 as its bug number; without one, a
			// fixed placeholder string is bound so the first parameter is always set.
			ARUPatchData patchData = pwo.getARUPatchToApply();

			String patchName = null;
			if( patchData != null )
				patchName = Long.toString( patchData.getBugNo() );
			if( (patchName != null) && (patchName.trim().length() != 0) )
			{
				stmt.setString(1, patchName);
			} else
			{
				stmt.setString(1, "dummy");
			}

			// Only an ARU id found in mgmt_aru_platforms, or the empty id left when the filters
			// were skipped, lets the query run.
			if( !aruId.equalsIgnoreCase("Unknown"))
			{
				//=== generic platform: do not filter on ARU id or bit length
				if( !aruId.equalsIgnoreCase( "1234" ) && !aruId.equalsIgnoreCase( "2000" ) ){
					info.append(": patch patform ARUID is '"+ aruId +"' :");
				}else{
					info.append(": patch patform is 'generic' :");
					// Clearing both binds empty values for the ARU id and address size filters,
					// and skips the per-row bit length check below since emBitLen is then neither
					// 32 nor 64.
					emBitLen = "";
					aruId = "";
				}

				// Placeholders 2 to 5 are bound in the order of the appended filter: type, ARU id,
				// bit length, release lookup.
				if( (ttype != null) && (platformName != null) && (release != null) && (patchType != null) ) {
					info.append(": target type is '" +ttype+ "' :");
					info.append(": release is '" +release+ "' :");
					info.append(": patch type is '" +patchType+ "' :");

					stmt.setString(2, ttype);
					stmt.setString(3, aruId); //=== pass ARU ID
					info.append(": bit length is '"+ emBitLen + "' :");
					// A 32-bit patch binds an empty bit length so 64-bit homes are not removed by
					// the query itself; they are rejected row by row below when their ID_TYPE is
					// ARU.
					if( emBitLen.equals( "32" ) ){
						stmt.setString(4, ""); //=== means '32 bit' or not known
					}else{
						stmt.setString(4, emBitLen);
					}
					String S_RELEASE_LOOK_UP = release;
					if( release.equalsIgnoreCase( "any" ) )
					{
						S_RELEASE_LOOK_UP = "%";
					}
					else if( patchType.equalsIgnoreCase( "Patchset" ) )
					{
						String patchsetLookup = getSeriesFromRelease( release );
						if( patchsetLookup != null )
							S_RELEASE_LOOK_UP = patchsetLookup + ".";

						String[] dots = release.split("\\.");
                                        	int countDots = dots.length;
						int diff = 5 - countDots;
                                        	if( diff > 0 )
							release = padVersionString( release, diff );
					}
					else if( patchType.equalsIgnoreCase( "Patch" ) )
					{
						String[] dots = S_RELEASE_LOOK_UP.split("\\.");
                                        	int countDots = dots.length;
						int diff = 5 - countDots;
						if( diff > 0 )
							S_RELEASE_LOOK_UP = padVersionString(S_RELEASE_LOOK_UP, diff);
					}

					info.append(": release look up to use in query is '" +S_RELEASE_LOOK_UP+ "' :");
					if( patchType.equalsIgnoreCase( "Patchset" ) ){
						info.append(": patch type is 'patchset' :");
					}else{
						info.append(": patch type is 'patch' :");
					}
					stmt.setString(5, S_RELEASE_LOOK_UP );
				}
				else if( (ttype != null) && ( (platformName == null) || (release == null) ) )
				{
					stmt.setString(2, ttype);
				}

				rs = stmt.executeQuery();
				// The first rs.next() both tests for rows and positions on the first one, which is
				// why the loop below is a do-while.
				boolean dataFound = ( (rs != null) && rs.next() ) ? true : false;

				if( dataFound ){
					info.append( ": query from em$ecm_targets_by_aruid using above criterias returned some rows.This still need to undergo aru and release checks" );
				}else{
					info.append( ": query from em$ecm_targets_by_aruid using above criterias did not returned any rows." );
				}

				if( (logger.isInfoEnabled()) ){
					logger.info( info.toString() );
				}

				if ( dataFound ) {
					do {
						obj = new TargetsSql(conn);
		   				String targetName = rs.getString(1);
		                                String dispTargetName = targetName;

		   				obj.setTargetType(rs.getString(2));
		   				obj.setTargetPlatform(rs.getString(3));
						obj.setTargetRelease(rs.getString(4));
			    			obj.setTargetBitLen(rs.getString(5)); //=== need for OS banner
			    			String idType = rs.getString(6); //=== ID with which the home was uploaded
			    			obj.setTargetPlatformType( idType );
						String isPatchedStr = rs.getString(7);
						obj.setHostName( rs.getString(8) );
						obj.setOracleHome( rs.getString(9) );
						// IS_PATCHED comes from the query's decode as Y or N; any other value
						// counts as not patched.
						final boolean isPatched = ( ( isPatchedStr!=null ) && isPatchedStr.equalsIgnoreCase( "Y" ) )? true : false;
						debug.append( "\n: working on target '" + targetName + "' :" );

						//=== if the target release is not lower than the patchset release, don't show the target as a valid target
						boolean validRelease = true;
						if( patchType.equalsIgnoreCase( "Patchset" ) ){
							String curRel = obj.getTargetRelease();
                                                        String[] dots = curRel.split("\\.");
                                        		int countDots = dots.length;
							int diff = 5 - countDots;
                                        		if( diff > 0 ){
								curRel = padVersionString( curRel, diff );
							}
							try{
				  				if( comparePaddedVersions( curRel, release ) >= 0 ){
									debug.append( ": release '"+curRel+"' of target is greater than release '"+release+"' and hence this target will not be selected");
									validRelease = false;
				  				}
							}catch( NumberFormatException ne ){
								// comparePaddedVersions throws NumberFormatException when a
								// compared part cannot be read as a number; such a target is
								// dropped rather than failing the whole list.
								debug.append( ": One of the release names may be invalid. Target Release: '"+curRel+"' Patchset Release: '"+release+"' Hence this target will not be selected" );
								validRelease = false;
							}
						}

		   				if( validRelease ){  //if relase is a good release continue
						// The patched flag on the row object is set only when a patch was chosen;
						// the local isPatched still drives the show filter below either way.
						if( (pwo.getARUPatchToApply() != null) && ( patchName != null ) )
						{
			   				obj.setTargetIsPatched( isPatched );
			   				if( isPatched )
							{
								debug.append( ": target has already been patched :" );
							}
		   				}

						//=== don't add targets already added
						if( !targetsAdded.containsKey( targetName ) )
						{
							// The raw name is recorded before the bit length check, so a target
							// skipped by that check also blocks any later row with the same name.
							targetsAdded.put( targetName, new String("") );
							String isApplied = "";
		   					if( obj.getTargetIsPatched() )
								isApplied = patch_rb.getString("XPATCHAPPLIED"); //"Patch Applied";
							else
								isApplied = patch_rb.getString("XPATCHNOTAPPLIED"); // "Patch Not Applied";
			    				String is64bit = "";

							// Bit labels and the mismatch check apply only to a non-generic patch
							// with a known bit length of 32 or 64.
							if( !aruId.equals("2000") && !aruId.equals("1234") && (emBitLen.equals("32") || emBitLen.equals("64")) )
							{
								// Homes with an ID_TYPE other than ARU stay even when 64-bit. In a
								// do-while, continue jumps to the rs.next() test, so the loop
								// moves on to the next row.
								if( emBitLen.equals("32") && obj.getTargetBitLen().equals("64") && idType.equals("ARU") )
								{
									debug.append( ": It was not a generic patch and ARU ID was provided for the corresponding home but the patch bit len and the home bit len mismatches. Hence target is ignored:" );
									continue; //do not add 64 bit target if the patch is 32 bit
								}

								if( obj.getTargetBitLen().equals("64") )
								{
									Object arg[] = { "64" };
									String msg = patch_rb.getString( "N_BITOS" );
									is64bit = MessageFormat.format( msg, arg );
									// Tells the page that at least one 64-bit target is listed;
									// the stored value is the patch bit length, 32 or 64.
									data.put( "has64bit", emBitLen );
								}
							}
							// Builds the shown name, e.g. db1 patched on a 64-bit home becomes
							// "db1 ( <applied text>, <64-bit text> )"; the raw name stays in
							// dispTargetName for the index map.
							if( isApplied.length() > 0 || is64bit.length() > 0 )
							{
								targetName += " ( " + isApplied;
								if( (isApplied.length() > 0) && (is64bit.length() > 0) )
									targetName += ", ";
								targetName += is64bit + " )";
							}
							obj.setTargetName( targetName );

		   					// Without OPT_ALL only targets whose IS_PATCHED is not Y are added;
		   					// with OPT_ALL all are. targetIndex grows only when a target is added,
		   					// so it equals that target's position in the returned Vector.
		   					if ( !showAll && !isPatched ) {
		    						debug.append( ": selected :" );
								pwo.setTargetIndex( dispTargetName, targetIndex );
								targetIndex++;
		     						targets.add(obj);
		   					}else if ( showAll ) {
		    						debug.append( ": selected :" );
		     						pwo.setTargetIndex( dispTargetName, targetIndex );
								targetIndex++;
		     						targets.add(obj);
		   					}
			  				}
		  				}
		 			} while (rs.next());
				} // end if resultset found even in inventory
			} //end of if aruId unknown

			if( logger.isDebugEnabled()){
				logger.debug( debug.toString() );
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
		}

		return targets;
	}


	//===  Agent Patch sql starts here
	public static Vector getAgentTargetsAll
	(
		DictionaryData data, BajaContext context
	        , PatchWizardObject pwo
	        , final Connection conn
	        , final String     patchType
		, final long       product
	        , final String     ttype
	        , final long       platform
	        , String           release
	        , String   currOptFilter
		, int choiceTargetSize
	)
	        throws Throwable
	{

		// Agent counterpart of getTargetsAll: lists homes whose container name starts with
		// agent10g and whose container holds a versioned patch named S_CORE_COMP_NAME at the
		// lookup version, with a target version above the lookup, then applies the same type, ARU
		// id, bit length, release and duplicate checks. patchType must be non-null, and for
		// patchsets release too, because both are read before any null check.
		final Vector targets = new Vector();
		String aruId = "";
		String emBitLen = "";

		//=== initialize var
		PreparedStatement stmt = null;
		ResultSet rs = null;

		String sql = null;

		StringBuffer info = new StringBuffer("TargetsSql.java  ");
		StringBuffer debug = new StringBuffer("TargetsSql.java  ");

		//=== start targetIndex at the size of choiceAll vector
		int targetIndex = choiceTargetSize; //=== index in Vector
		HashMap targetsAdded = new HashMap();

		if( (patchType != null) && patchType.equalsIgnoreCase( "Patchset" ) )
		{
			sql = GET_AGENT_TARGETS_PATCHSET_INFO;
		}
		else
		{
			sql =  GET_AGENT_TARGETS_PATCH_INFO;
		}

		final boolean platformSupported = true;

		ResourceBundle patch_rb = NLSUtil.getBundle( PatchResourceBundle.class.getName(), context.getServletRequest() );

		// Boolean for OPT_ALL value
		final boolean showAll = currOptFilter.equals("OPT_ALL");

		final String platformName = TargetsSql.getHostPlatformName( conn, platform );

		// As in getTargetsAll, the three-placeholder filter is appended only when type, platform
		// name and release are all known.
		if( (ttype != null) && ( platformName != null ) && ( release != null ) )
		{
			//=== get the supported platform/platform bit len
			aruId = TargetsSql.platformSupported( conn, platformName );
			emBitLen = TargetsSql.platformBitLen( conn, platformName );

			//=== for ARU platform 23, homes with ARU id 453 also qualify
			if( aruId.equalsIgnoreCase( String.valueOf( 23L ) ) )
			{
				sql += ( GET_AGENT_TARGETS_WHERE_SOLARIS64 );
			}
			else
			{
				sql += ( GET_AGENT_TARGETS_WHERE );
			}
		}
		else if( ttype != null )
		{
			sql += ( "and t.target_type=? ");
		}

		sql += ( GET_TARGETS_ORDER_BY );

		TargetsSql obj = null;

		try
		{
			stmt = conn.prepareStatement(sql);
			if( logger.isInfoEnabled() && aruId.equals("Unknown") )
			{
				logger.info("TargetsSql.java : patch platform '"+ platformName+"' is not found in mgmt_aru_platforms table and hence not continuing to find any targets:");
			}

			ARUPatchData patchData = pwo.getARUPatchToApply();

		     	String patchName = null;
		     	if( patchData != null )
				patchName = Long.toString( patchData.getBugNo() );
		     	if( (patchName != null) && (patchName.trim().length() != 0) )
				stmt.setString(1, patchName);
		     	else
				stmt.setString(1, "dummy");

			//=== pass Agent Family name
			stmt.setString(2, "agent10g");
			//=== pass the Core component name
			stmt.setString(3, S_CORE_COMP_NAME);
			String S_RELEASE_LOOK_UP = release;
			if( patchType.equalsIgnoreCase( "Patchset" ) )
			{
				String patchsetLookup = getSeriesFromRelease( release );
				if( patchsetLookup != null )
					S_RELEASE_LOOK_UP = patchsetLookup + ".";
				String[] dots = release.split("\\.");
				int countDots = dots.length;
				int diff = 5 - countDots;
				if( diff > 0 )
					release = padVersionString( release, diff );
				info.append( ": patch type is 'patchset' :" );
			}
			else if( patchType.equalsIgnoreCase( "Patch" ) )
			{
				String[] dots = S_RELEASE_LOOK_UP.split("\\.");
				int countDots = dots.length;
				int diff = 5 - countDots;
				if( diff > 0 )
					S_RELEASE_LOOK_UP = padVersionString( S_RELEASE_LOOK_UP, diff );
				info.append(": patch type is 'patch' :");
			}

			info.append(": releaseLookup is '" +S_RELEASE_LOOK_UP+ "' :");
			stmt.setString( 4, S_RELEASE_LOOK_UP );
			stmt.setString( 5, S_RELEASE_LOOK_UP );

			// Placeholders 1 to 5 are already bound, but an "Unknown" ARU id still skips the query
			// and an empty Vector is returned.
			if( !aruId.equalsIgnoreCase("Unknown"))
			{
				//=== generic platform: do not filter on ARU id or bit length
				if( !aruId.equalsIgnoreCase( "1234" ) && !aruId.equalsIgnoreCase( "2000" ) )
				{
				  info.append(": patch patform ARUID is '"+ aruId +"' :" );
				}
				else
				{
				  info.append( ": patch patform is 'generic' :" );
				  // Generic patch: empty ARU id and bit length are bound below and the per-row bit
				  // length check is skipped.
				  emBitLen = "";
				  aruId = "";
				}

				if( (ttype != null) && (platformName != null) && (release != null) && (patchType != null) )
				{
					info.append(": target type is '" +ttype+ "' :");
					info.append(": release is '" +release+ "' :");
					info.append(": patch type is '" +patchType+ "' :");

					// Placeholders 6 to 8 follow the order of the agent filter: type, ARU id, bit
					// length.
					stmt.setString( 6, ttype );
					stmt.setString( 7, aruId ); //=== pass ARU ID
					info.append(": bit length is '"+ emBitLen + "' :");
					if( emBitLen.equals( "32" ) ){
						stmt.setString( 8, ""); //=== means '32 bit' or not known
					}else{
						stmt.setString( 8, emBitLen );
					}
				}
				else if( (ttype != null) && ( (platformName == null) || (release == null) ) )
				{
					// Only the single target_type placeholder was appended in this case, so it is
					// number 6.
					stmt.setString( 6, ttype );
				}

				rs = stmt.executeQuery();
				boolean dataFound = ( (rs != null) && rs.next() ) ? true : false;

				if( dataFound ){
					info.append( ": query from em$ecm_targets_by_aruid using above criterias returned some rows.This still need to undergo aru and release checks" );
				}else{
					info.append( ": query from em$ecm_targets_by_aruid using above criterias did not returned any rows." );
				}

				if( (logger.isInfoEnabled()) ){
					logger.info( info.toString() );
				}

				if ( dataFound ){
					do
					{
						obj = new TargetsSql(conn);
			   			String targetName = rs.getString(1);
			    			String dispTargetName = targetName;

			    			obj.setTargetType(rs.getString(2));
			    			String platf = rs.getString(3);
			    			obj.setTargetPlatform( platf );
			    			String tgtRelease = rs.getString(4);
			    			obj.setTargetRelease( tgtRelease );
			    			obj.setTargetBitLen( rs.getString(5) ); //=== need for OS banner
			    			String idType = rs.getString(6); //=== ID with which the home was uploaded
			    			obj.setTargetPlatformType( idType );
						String isPatchedStr = rs.getString(7);
						obj.setHostName( rs.getString(8) );
						obj.setOracleHome( rs.getString(9) );
						final boolean isPatched = ( (isPatchedStr!=null) && isPatchedStr.equalsIgnoreCase( "Y" ) )? true : false;
										            debug.append( "\n: working on target '" + targetName + "' :" );

			    			//=== if the target release is not lower than the patchset release, don't show the target as a valid target
						boolean validRelease = true;
						// Same release check as getTargetsAll: a target release at or above the
						// padded patchset release is dropped, and an unreadable release drops the
						// target.
						if( patchType.equalsIgnoreCase( "Patchset" ) )
						{
							String curRel = obj.getTargetRelease();
                     					String[] dots = curRel.split("\\.");
		                                        int countDots = dots.length;
                        			        int diff = 5 - countDots;
                                      				if( diff > 0 )
								curRel = padVersionString( curRel, diff );
							try{
								if( comparePaddedVersions( curRel, release ) >= 0 )
								{
									debug.append( ": release '"+curRel+"' of target is greater than release '"+release+"' and hence this target will not be selected" );
									validRelease = false;
								}
							}catch( NumberFormatException ne ){
								debug.append( ": One of the release names may be invalid. Target Release: '"+curRel+"' Patchset Release: '"+release+"' Hence this target will not be selected" );
								validRelease = false;
							}
			    			}

			   			if( validRelease )
						{
							if( (pwo.getARUPatchToApply() != null) && ( patchName != null ) )
							{
			    					obj.setTargetIsPatched( isPatched );
			    					if( isPatched )
									debug.append( ": target has already been patched :" );
			   			     	}

							//==== don't add targets already added ===
							if( !targetsAdded.containsKey( targetName ) )
							{
								targetsAdded.put( targetName, new String("") );
		   						String isApplied = "";
			    					if( obj.getTargetIsPatched() )
				    					isApplied = patch_rb.getString("XPATCHAPPLIED");	//"Patch Applied";
			    					else
				    					isApplied = patch_rb.getString("XPATCHNOTAPPLIED");	// "Patch Not Applied";

			    					String is64bit = "";
			    					if( !aruId.equals("2000") && !aruId.equals("1234") && (emBitLen.equals("32") || emBitLen.equals("64")) )
								{
				     					if( emBitLen.equals("32") && obj.getTargetBitLen().equals("64") && idType.equals("ARU") )
								     	{
									       debug.append( ": It was not a generic patch and ARU ID was provided for the corresponding home but the patch bit len and the home bit len mismatches. Hence target is ignored:" );
									       continue; //=== do not add 64 bit target if the patch is 32 bit
				       					}
				     					if( obj.getTargetBitLen().equals("64") )
							     		{
									     	Object arg[] = { "64" };
									     	String msg = patch_rb.getString( "N_BITOS" );
									     	is64bit = MessageFormat.format(msg, arg);
									     	data.put( "has64bit", emBitLen );
								     		}
								}
								if( isApplied.length() > 0 || is64bit.length() > 0 )
								{
							     		targetName += " ( " + isApplied;
							     		//=== Put a ',' if both exist ***
							     		if( (isApplied.length() > 0) && (is64bit.length() > 0) )
									targetName += ", ";
							     		targetName += is64bit + " )";
				       				}
								// The target's release is appended after any label, e.g. "agent1 (
								// <not applied text> )<10.2.0.3.0>", so names from this method
								// differ from those of getTargetsAll.
								targetName +=  "<" + tgtRelease + ">" ;
				       				obj.setTargetName( targetName );

			   		     			if ( !showAll && !isPatched ) {
			    	     					debug.append( ": selected :" );
								pwo.setTargetIndex( dispTargetName, targetIndex );
								targetIndex++;
		     	     						targets.add(obj);
		   	     						}else if ( showAll ) {
									debug.append( ": selected :" );
		     							pwo.setTargetIndex( dispTargetName, targetIndex );
		     							targetIndex++;
		     	     						targets.add(obj);
		   	     						}
			    				}
		    				}
			  		}
					while (rs.next());
				} // end if resultset found even in inventory
			} //=== end of if aruId unknown

			if( logger.isDebugEnabled() )
			{
				logger.debug( debug.toString() );
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
		}
		return targets;
	}

	/**
	 * Returns the version of the named component patch in the named target's container, or null
	 * when either argument is null, no row matches or any exception occurs; exceptions go to Trace
	 * and are not rethrown.
	 */
	public static String getAgentCompPatchVersion(final Connection conn,
	                                               final String compName,
	                                               final String tgtName )
	{

		PreparedStatement               stmt = null;
		final String                    sql = GET_AGENT_TARGET_COMP_PATCH_VERSION;
		ResultSet                       rs = null;
		String                          compVer = null; //=== return null in exception case

		if( (compName != null) && (tgtName != null) )
		{
			try
			{
		        	stmt = conn.prepareStatement(sql);
		        	stmt.setString(1, compName);
		        	stmt.setString(2, tgtName);
		        	rs = stmt.executeQuery();

				if ((rs != null) && rs.next())
				{
			   		compVer =  rs.getString(1);
				}
			}
			catch (Exception e)
			{
				Trace.displayException(e);
				//=== any kind of exception will return null
				return compVer;
			}
			finally
			{
				JDBCUtil.close(stmt, rs);  // always close recursively
			}
		}
		return compVer;
   	}

	public static String padVersionString( String release, int numDots  )
	{
		char lastChar = release.charAt(release.length()-1);
		boolean isAlphabet = false;
		if( Character.isLetter( lastChar ) ){
			release = release.substring( 0, release.length()-1 );
			isAlphabet = true;
		}

		for( int i=0; i<numDots ; i++ ){
			release += (".0");
		}

		if( isAlphabet ){
			release += lastChar;
		}
		return release;
	}

	/**
	*pads a version string to four dots.
	*
	*@param release version
	*/
	public static String padVersionToFourDots( String release  )
	{
		// Works out the missing parts itself, e.g. "10.2" has two parts so three ".0" are added,
		// giving "10.2.0.0.0". Five parts return at once; more than five give a negative count, so
		// nothing is added. Like padVersionString it needs a non-empty string.
		final String[] parts = release.split("\\.");
		final int numDots = 5 - (parts.length);
		if(numDots==0)
		{
			return release;//no need to pad
		}

		final char lastChar = release.charAt(release.length()-1);
		boolean isAlphabet = false;
		if( Character.isLetter( lastChar ) ){
			release = release.substring( 0, release.length()-1 );
			isAlphabet = true;
		}

		for( int i=0; i<numDots ; i++ ){
			release += (".0");
		}

		if( isAlphabet ){
			release += lastChar;
		}
		return release;
	}

	/**
 	 CAREFUL - this function will only work if both versions are padded to five parts.
	 Only the third, fourth and fifth parts are compared, followed by the letter extension of the fifth part.
	@param version1 Version String
	@param version2 Version String
	@return 0 if version1 equals version2
		1 if version1 is > version2
		-1 if version2 is > version1
	*/
	public static int comparePaddedVersions( final String version1, final String version2 )
	throws NumberFormatException
	{
		// Example with padded input: "10.2.0.3.0" against "10.2.0.4.0" ties on part 2 (0 and 0),
		// then part 3 gives 3 < 4, so -1 is returned; "11.1.0.4.0" against "10.2.0.4.0" returns 0.
		// Fewer than five parts throws ArrayIndexOutOfBoundsException.
		final String[] splits1 = version1.split("\\.");
		final String[] splits2 = version2.split("\\.");
		final int len1 = splits1.length;
		final  int len2 = splits2.length;
		int num1 = 0;
		int num2 = 0;
		String[] temp;
		String extn1 = "0";
		String extn2 = "0";

		try{
			num1 = Integer.parseInt( splits1[2] );
		}catch(NumberFormatException e){
			// A part such as "4a" fails the plain parse; splitting at letters keeps the leading
			// digits, so it counts as 4.
			temp = splits1[2].split("[a-zA-Z]");
			num1 = Integer.parseInt( temp[0] );
		}

		try{
			num2 = Integer.parseInt( splits2[2] );
		}catch(NumberFormatException e){
			temp = splits2[2].split("[a-zA-Z]");
			num2 = Integer.parseInt( temp[0] );
		}

		if( num1 > num2 ){
			return 1;
		}else if( num2 > num1 ){
			return -1;
		}

		try{
			num1 = Integer.parseInt( splits1[3] );
		}catch(NumberFormatException e){
			temp = splits1[3].split("[a-zA-Z]");
			num1 = Integer.parseInt( temp[0] );
		}

		try{
			num2 = Integer.parseInt( splits2[3] );
		}catch(NumberFormatException e){
			temp = splits2[3].split("[a-zA-Z]");
			num2 = Integer.parseInt( temp[0] );
		}

		if( num1 > num2 ){
			return 1;
		}else if( num2 > num1 ){
			return -1;
		}

		try{
			num1 = Integer.parseInt( splits1[4] );
		}catch(NumberFormatException e){
			temp = splits1[4].split("[a-zA-Z]");
			num1 = Integer.parseInt( temp[0] );
			// The letters after the number become the extension, e.g. "0a" gives number 0 and
			// extension "a"; a plain number keeps the default "0".
			extn1 = splits1[4].substring( temp[0].length() );
		}

		try{
			num2 = Integer.parseInt( splits2[4] );
		}catch(NumberFormatException e){
			temp = splits2[4].split("[a-zA-Z]");
			num2 = Integer.parseInt( temp[0] );
			extn2 = splits2[4].substring( temp[0].length() );
		}

		if( num1 > num2 ){
			return 1;
		}else if( num2 > num1 ){
			return -1;
		}
		// Ties on all three numbers fall to a string compare of the extensions, which returns
		// String.compareTo's value rather than only -1, 0 or 1; the callers here test only its
		// sign. E.g. "0a" against "0" compares "a" with "0" and is positive.
		return extn1.compareTo( extn2 );
	}

	/**
	 * compares two versions
	 * @param version1 Version String
	 *@param version2 Version String
	 *@return 0 if version1 equals version2
	 *	1 if version1 is > version2
	 *	-1 if version2 is > version1
	 *
	 */
	public static int compareVersionsGeneric( String version1, String version2 )
	throws NumberFormatException
	{
		//=== pad the 2 versions
		version1 = padVersionToFourDots(version1);
		version2 = padVersionToFourDots(version2);
		final String[] splits1 = version1.split("\\.");
		final String[] splits2 = version2.split("\\.");
		final  int len = splits1.length;
		int num1 = 0;
		int num2 = 0;
		String[] temp1,temp2;
		String extn1 = "0";
		String extn2 = "0";
		for(int i=0;i<len;i++)
		{
			try
			{
			     	num1 = Integer.parseInt( splits1[i] );
			     	num2 = Integer.parseInt( splits2[i] );
			}
			catch(NumberFormatException e)
			{
				// When either part fails to parse both are reparsed from the digits before their
				// first letter; extensions are kept only for the last part, e.g. "0b" against "0"
				// gives "b" against "" and a positive result.
				temp1 = splits1[i].split("[a-zA-Z]");
				temp2= splits2[i].split("[a-zA-Z]");
				num1 = Integer.parseInt( temp1[0] );
				num2 = Integer.parseInt( temp2[0] );
				if(i==len-1)//check levels
				{
					extn1 = splits1[len-1].substring( temp1[0].length() );
			    		extn2 = splits2[len-1].substring( temp2[0].length() );
				}
			}

	      		// At the last part with equal numbers the extensions decide; when neither last
	      		// part had letters both extensions stay "0" and 0 is returned.
	      		if( num1 > num2 )
				return 1;
	     		else if( num2 > num1 )
				return -1;
			else if(i==len-1)
				return extn1.compareTo( extn2 );
		}
		return 0;
}

	public String getTargetName()
	{
		return m_targetName ;
	}

	public String getHostName()
	{
		return m_hostName ;
	}

   	public String getOracleHome()
   	{
        	return m_oracleHome ;
   	}

	public String getTargetType()
	{
		return m_targetType ;
	}

	public String getTargetPlatform()
	{
		return m_targetPlatform ;
	}

	/**
	 * Holds the row's ID_TYPE value; getTargetDetailedInfo passes it to addDestination as the
	 * platform type.
	 */
	public String getTargetPlatformType()
	{
		return m_platformType ;
	}

	/**
	 * Empty until getOtherTargetsInfo sets it for a target already in the choice list.
	 */
	public String getOtherTargetsInHome()
	{
		return m_otherTargetsInHome ;
	}

	public void setOtherTargetsInHome( String targetsString )
	{
		m_otherTargetsInHome = targetsString ;
	}

	public String getTargetRelease()
	{
		return m_targetRelease ;
	}

	/**
	 * Address size text from the row; the listing methods compare it with "64" as a string.
	 */
	public String getTargetBitLen()
	{
		return m_targetBitLen ;
	}

	/**
	 * The listing methods store the decorated display name here, not the raw name; the raw name is
	 * only the key given to pwo.setTargetIndex.
	 */
	public void setTargetName( String tName )
	{
		m_targetName = tName ;
	}

	public void setTargetIsPatched( final boolean isPatched )
	{
		m_isPatched = isPatched ;
	}

	public boolean getTargetIsPatched()
	{
		return m_isPatched ;
	}

	public void setHostName( String hName )
	{
		m_hostName = hName ;
	}

   	public void setOracleHome( String hName )
   	{
        	m_oracleHome = hName ;
   	}

	public void setTargetType( String tType )
	{
		m_targetType = tType ;
	}

	public void setTargetRelease( String tRelease )
	{
		m_targetRelease = tRelease ;
	}

	public void setTargetPlatform( String tPlatform )
	{
		m_targetPlatform = tPlatform ;
	}

	public void setTargetPlatformType( String platformType )
	{
		m_platformType = platformType ;
	}

	public void setTargetBitLen( String bitlen )
	{
		m_targetBitLen = bitlen ;
	}


	/**
	 * Reads the OHCreds set for one target and home through CredentialManager and returns
	 * {username, password}; a slot stays null when its column is missing, and both do when no
	 * record exists. Other columns in the set are ignored.
	 */
	public static String[] getTargetCredentials
	(
		final Connection conn
		, final String targetName
		, final String targetType
		, final String user
		, final String containerLocation
	)
	throws SQLException
	{


	    	final CredentialManager cm = CredentialManager.getInstance() ;
	    	ContainerCredRecord creds = null ;
	    	CredRowRecord[] values = null ;
	    	final String[] cred = new String[2] ;

	    	creds = cm.getContainerCredentials(conn, targetName, targetType, containerLocation, S_OHCREDSET, user);
	    	if (creds != null) {
	        	values = creds.m_values ;
	        	if (values != null) {
			    	for (int i=0; i < values.length; i++) {
			        	if (values[i].m_credentialSetColumn.equals(S_OHUSERNAME))
			            		cred[0] = values[i].m_credentialValue ;
			        	else if (values[i].m_credentialSetColumn.equals(S_OHPASSWORD))
			            		cred[1] = values[i].m_credentialValue;
			    	}
	       	 	}
	    	}

	    	return cred;

	}

	/*****
	* Reads the credentials from the cached credential map, reloading it when asked.
	*/
     	public String[] getTargetCredentials
	(
		final Connection conn
		, final String targetName
		, final String targetType
		, final String user
		, final String containerLocation
		, final boolean reload
	)
	throws SQLException
     	{

	    	// Unlike the static version, reads through this object's credentialsMap, so with
	    	// reload false it sees only what an earlier reload stored; the pair is built the same
	    	// way.
	    	ContainerCredRecord creds = getCredential(conn,targetName, targetType, containerLocation, S_OHCREDSET, user, reload);
	    	CredRowRecord[] values = null ;
	    	final String[] cred = new String[2] ;

	    	if (creds != null) {
			values = creds.m_values ;
			if (values != null) {
			    	for (int i=0; i < values.length; i++) {
			        	if (values[i].m_credentialSetColumn.equals(S_OHUSERNAME))
			            		cred[0] = values[i].m_credentialValue ;
			        	else if (values[i].m_credentialSetColumn.equals(S_OHPASSWORD))
			            		cred[1] = values[i].m_credentialValue;
			    	}
	       	 	}
	    	}

	    	return cred;
	}


	/**
	 * Writes one OHCreds record with username and password rows for the target and home, then
	 * commits the caller's connection, which also commits any other pending work on it.
	 */
	public static void setTargetCredentials
	(
		final Connection conn,
		final String targetName,
		final String targetType,
		final String user,
		final String username,
		final String password,
		final String containerLocation
    	)
    	throws SQLException
    	{
	
		CredentialManager cm = CredentialManager.getInstance();

		// The manager is initialised from this connection first when it has not been set up yet.
		if (cm == null) {
			CredentialManager.init(conn);
			cm = CredentialManager.getInstance();
		}

	    final ContainerCredRecord[] creds = new ContainerCredRecord[1] ;
	    final CredRowRecord[] values = new CredRowRecord[2] ;

	    values[0] = new CredRowRecord(S_OHUSERNAME, username) ;
	    values[1] = new CredRowRecord(S_OHPASSWORD, password) ;
	    creds[0] = new ContainerCredRecord(targetName, targetType, containerLocation, user, S_OHCREDSET, values);
	    cm.setContainerCredentials(conn, creds);
	    conn.commit();

    	}

	/**
	 * Batch form: the four Vectors are read in parallel by index, with the count taken from
	 * targetName, and all records are written in one call followed by one commit. Entries are cast
	 * to String, and a shorter username, password or location Vector throws on get before anything
	 * is written.
	 */
	public static void setTargetCredentials
	(
	        final Connection conn,
	        final Vector targetName,
	        final String targetType,
	        final String user,
	        final Vector username,
	        final Vector password,
	        final Vector containerLocation
	)
	throws SQLException {

	    final CredentialManager cm = CredentialManager.getInstance() ;
	    final int len = targetName.size();
	    final ContainerCredRecord[] creds = new ContainerCredRecord[len] ;
	    CredRowRecord[] values;

	    String tmpUsername = null;
	    String tmpPassword = null;
	    String tmpContainerLocation = null;
	    String tmpTargetName = null;

	    for (int i=0; i < len; i++) {

	        tmpUsername = (String) username.get(i);
	        tmpPassword = (String) password.get(i);
	        tmpContainerLocation = (String) containerLocation.get(i);
	        tmpTargetName = (String) targetName.get(i);

	        values = new CredRowRecord[2];
	        values[0] = new CredRowRecord(S_OHUSERNAME, tmpUsername) ;
	        values[1] = new CredRowRecord(S_OHPASSWORD, tmpPassword) ;
	        creds[i] = new ContainerCredRecord(tmpTargetName, targetType, tmpContainerLocation, user, S_OHCREDSET, values);
	    } // end for

		cm.setContainerCredentials(conn, creds);
		conn.commit();

	   } // end setTargetCredentials


    	/**
    	 * Returns the ARU login pair as {username, password}, or two nulls when none is stored; a
    	 * stored array is expected to hold at least two entries.
    	 */
    	public static String[] getMetalinkCredentials
	(
		final Connection conn
	)
	throws SQLException {

		final CredentialManager cm = CredentialManager.getInstance() ;
		String[] values = null ;
		final String[] cred = new String[2] ;

	    	values = cm.getARUCredentials(conn);
		if (values != null) {
			cred[0] = values[0] ;
			cred[1] = values[1] ;
		}

		return cred ;

	} // End getMetalinkCredentials


    	public static void setMetalinkCredentials
	(
		final Connection conn,
		final String username,
		final String password
	)
	throws SQLException {

		final CredentialManager cm = CredentialManager.getInstance() ;
		//=== if username and password are both empty strings, delete them
		if( ! ( ( username == null || username.trim().length() == 0 )
		      && (password == null || password.trim().length() == 0 ) ) )
		{
		    	// Set runs whenever at least one of the two is non-blank, so a username with a
		    	// blank password is stored as given.
		    	cm.setARUCredentials(conn,username, password);
		}
		else
		{
			cm.deleteARUCredentials(conn);
		}
		// Commits whichever of set or delete ran.
		conn.commit();
	}

	/**
	 * Returns null, not "Unknown", for an unlisted id; the listing methods rely on that null to
	 * skip their filters.
	 */
	public static String getHostPlatformName
	(
	        final Connection conn,
	        final long       platformId
	) throws SQLException
	{
		PreparedStatement   stmt = null;
		ResultSet           rs = null;
		final String        sql = getHostPlatformName;
		String              platformName = null;

		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setLong(1, platformId);
			rs = stmt.executeQuery();

			if ( (rs != null) && rs.next())
			{
				platformName = rs.getString(1);
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
		}

		return platformName;
	}


	/**
	 * Returns -1 when the host has no agent home row; with several rows only the first is read.
	 */
	public static long getHostPlatformId
	(
	        final Connection conn,
	        final String     hostName
	) throws SQLException
	{
		PreparedStatement   stmt = null;
		ResultSet           rs = null;
		final String        sql = getHostPlatform_forSelectedHost;
		long  platformId = -1;

		try
		{
			stmt = conn.prepareStatement(sql);
			// The host name fills both placeholders of the query, the inner snapshot lookup and
			// the outer host filter.
			stmt.setString(1, hostName);
			stmt.setString(2, hostName);
			rs = stmt.executeQuery();

			if ( (rs != null) && rs.next())
			{
				platformId = rs.getLong(1);
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
		}

		return platformId;
	}


	/**
	 * Returns the agent URL stored for the exact target name and type, or null when there is none
	 * or the query fails.
	 */
	public static String locateEMD
	(
	       final Connection conn
	       , final String   targetName
	       , final String   targetType
	)
	{

		PreparedStatement   stmt    = null;
		ResultSet           rs      = null;
		final String        sql     = getEmdURL;
		String              emd_url = null;

		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString( 1, targetName );
			stmt.setString( 2, targetType );
			rs = stmt.executeQuery();

			if ((rs != null) && rs.next())
			{
				emd_url = rs.getString(1);
			}
		}
		catch (SQLException e)
		{
			//=== on error no url is returned ***
			return emd_url;
		}
		finally
		{
			JDBCUtil.close( stmt, rs );  // always close recursively
		}
		return emd_url;
	}

	/**
	 * Display name of the target type tied to an ARU product; "Unknown" when none is found or the
	 * query fails.
	 */
	public static String getTargetDisplayName
	(
	         final Connection conn,
	         final long       productId
	)
	{
		PreparedStatement   stmt        = null;
		ResultSet           rs          = null;
		final String        sql         = selectProductTargetDisplayName;
		String              displayName = null;

		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setLong( 1, productId );
			rs = stmt.executeQuery();

			if( (rs != null) && rs.next() )
			{
				displayName = rs.getString(1);
			}
		}
		catch (SQLException e)
		{
			//=== on error the display name falls back to "Unknown" ***
		}
		finally
		{
			JDBCUtil.close( stmt, rs );  // always close recursively
		}
		if( displayName == null )
			displayName = "Unknown";
		return displayName;
	}

	/**
	 * Same fallback as the product form, keyed directly by target type.
	 */
	public static String getTargetDisplayName
	(
	         final Connection conn
	         , final String   targetType
	)
	{
		PreparedStatement stmt        = null;
		ResultSet         rs          = null;
		final String      sql         = selectTargetDisplayName;
		String            displayName = null;

		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString( 1, targetType );
			rs = stmt.executeQuery();

			if( (rs != null) && rs.next() )
			{
				displayName = rs.getString(1);
			}
		}
		catch (SQLException e)
		{
			//=== on error the display name falls back to "Unknown" ***
		}
		finally
		{
			JDBCUtil.close( stmt, rs );  // always close recursively
		}
		if( displayName == null )
			displayName = "Unknown";
		return displayName;
	}

	/**
	 * Returns the host's target name when the given text is a host target name or display name,
	 * otherwise null; SQL errors also give null.
	 */
	public static String getHostExists( final Connection conn, String targetName )
	{
		PreparedStatement   stmt = null;
		ResultSet           rs = null;
		final String        sql = getTargetName;
		String              retTargetName = null;

		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, targetName);
		        stmt.setString(2, targetName);
		        rs = stmt.executeQuery();

		        if( rs.next() )
			{
				retTargetName = rs.getString(1);
		        }

		} catch (SQLException e) {
		        return retTargetName;
		} finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
	    	}

		return retTargetName;
	}

	//=== returns TargetName and TargetType with given host and oracle_home
	public static String[] getTargetNamefromHostandDir( final Connection conn, String host,String oraclehome)
	{
		PreparedStatement   stmt = null;
		ResultSet           rs = null;
		final String        sql = getTargetNamefromHostandDir;
		// Returns {name, type} of the first matching target, or null when none matches or the
		// query fails; the home is matched as a substring, so "/u01/db" also matches targets in
		// "/u01/db2".
		String[] values  = null;

		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, host);
		        stmt.setString(2, oraclehome);
		        rs = stmt.executeQuery();

		        if( rs.next() )
			{
				values = new String[2];
				values[0] = rs.getString(1);
				values[1]= rs.getString(2);
		        }

		} catch (SQLException e) {
		        return values;
		} finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
	    	}

		return values;
	}

	/**
	 * Returns the host's OS property value, or null when it is missing or the query fails.
	 */
	public static String getPlatformType
	(
	     final Connection conn
	     , final String   targetName
	)
	{
		PreparedStatement	stmt = null;
		ResultSet		rs = null;
		final String		sql = getPlatformType;
		String			platformType = null;

		try
		{
		        stmt = conn.prepareStatement(sql);
		        stmt.setString(1, targetName);
		        rs = stmt.executeQuery();

		        if ((rs != null) && rs.next())
			{
		   	        platformType = rs.getString(1);
			}
		}
		catch (SQLException e) {
		        return platformType;
		} finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
	    	}
		return platformType;
	}

	/**
	 * Checks the inventory for the patch or patchset in the target's home. Host and home come from
	 * getTargetByName, so an unknown target binds empty strings and finds nothing. patchType must
	 * be non-null; a value other than Patch or Patchset returns false.
	 */
	public static boolean getTargetIsPatched
	(
	         final Connection conn
	         , final String targetName
	         , final String patchName
	         , final String patchType
	)
		throws SQLException
	{

		PreparedStatement   stmt = null;
		ResultSet           rs = null;
		String              sql = null;

		TargetsSql          obj = null;

		boolean isPatched = false;

		final TargetsSql target = TargetsSql.getTargetByName( conn, targetName );
		final String hostName = target.getHostName();
		final String homeLoc = target.getOracleHome();

	 	try
		{
			if( patchType.equalsIgnoreCase( "Patch" ) )
			{
				sql = get_Patch_hasbeenPatched;
				stmt = conn.prepareStatement(sql);
				stmt.setString(1, hostName);
				stmt.setString(2, homeLoc);
				rs = stmt.executeQuery();
				String bugsFixed = null;   // is a comma seperate list
				// Each bugs_fixed value is a comma separated list, e.g. "123,456"; patch "456"
				// matches, but an entry written " 456" would not, because chkToken compares tokens
				// exactly.
				while(rs != null && rs.next())
				{
					bugsFixed = rs.getString(1);
					isPatched = chkToken( bugsFixed, patchName,",");
					if( isPatched )
					{
						break;
					}
				}//end while
			}
			else if( patchType.equalsIgnoreCase( "Patchset" ) )
			{
				sql = get_Patchset_hasbeenPatched;
				stmt = conn.prepareStatement(sql);
				stmt.setString(1, hostName);
				stmt.setString(2, homeLoc);
				stmt.setString(3, patchName);
				rs = stmt.executeQuery();

										            if ((rs != null) && rs.next()) {
							     // Any row means the patchset is recorded, since the query already
							     // filters on its name.
							     isPatched = (rs.getString(1) != null) ? true : false;
				}
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
		}

		return isPatched;

	}

	//=== Stores the hosts and homes where the patch/patchset can be applied in the wizard object
	public static void setPatchHomesImpacted
	(
		final Connection conn
		, final PatchWizardObject pwo
		,final long alert
		,final long patch
		,final long product
		,final long platform
		,final long language
		,final long release
		,final String patchType
	)
	throws SQLException
	{
		// Keys of each DictionaryData row placed in the host and home list.
		final String S_HOSTNAME = "hostName";
		final String S_DIRECTORY = "directory";
		// Joins advisory home rows to the available patch with the given patch, platform, product,
		// release, language and type, keeping only hosts with a current violation of the critical
		// patch advisory policy and homes present in the homes view; unique removes repeated rows.
		// Only the first two columns are read below.
		final String sql =  " select unique ahp.host_name, "
				+" ahp.home_location,"
			        +""
			 	+" ahp.home_location_display,"
			   	+" case when p.patch_type = 'Patchset' then null "
	    	   		+" when ahp.prereq_release is not null "
                	 		+" then r.release_name "
              	 		+" else null"
	        	     		+" end, "
				+" hv.last_date,"
				+""
				+" substr(homes.HOME_VERSION, 0, length(homes.HOME_VERSION) -2) as home_version "
			+" from "
			        +" mgmt_targets t,"
			 	+" mgmt_bug_adv_home_patch ahp,"
			 	+" mgmt_bug_available_patch p,"
			 	+" mgmt_bug_patch_platform pp,"
			+" mgmt_aru_releases r, "
				+" (select v.target_guid, max(v.load_timestamp) as last_date "
				    	+" from "
				       		+" mgmt_policies p,"
				       		+" mgmt_current_violation v"
				      	+" where "
				        	+" p.author = 'ORACLE' and"
				        	+" p.target_type = 'host' and"
				        	+" p.policy_name = 'Critical Patch Advisories for Oracle Homes' and"
				        	+" p.policy_guid = v.policy_guid and"
				        	+" (v.exempt_code = 0 or"
				         	+" (v.exempt_code = 2 and v.exempt_until <= SYSDATE))"
				    		+" group by v.target_guid) hv "
					+" , mgmt$cpf_homes_info homes "
			+" where  "
		   	+" p.ap_guid = pp.ap_guid and"
		   	+" p.patch_id = ? and"
		    	+" pp.platform_id = ? and"
		   	+" p.product_id = ? and"
		   	+" p.release_id = ? and"
		   	+" p.language_id = ? and"
		   	+" p.patch_type = ? and"
		    	+" ahp.patch_guid = pp.patch_guid and"
		   	+" ahp.host_name = t.target_name and"
		    	+" hv.target_guid = t.target_guid and"
		   	+" r.release_id = p.release_id and "
			+" ahp.HOST_NAME = homes.HOME_HOST and"
			+" ahp.HOME_LOCATION = homes.HOME_DIRECTORY "
			;

		PreparedStatement stmt = null ;
		ResultSet rs = null ;
		String hostName = null;
		String homeLoc = null;

		// Each element is a DictionaryData with hostName and directory entries.
		final ArrayList hdList = new ArrayList();  // list of DictionaryData
		String targetType = "HOST";

		try {
	    		stmt = conn.prepareStatement( sql );
	    		// Bind order follows the placeholders in the SQL (patch, platform, product,
	    		// release, language, type), not the order of the method's parameters.
	    		stmt.setLong( 1, patch );
	    		stmt.setLong( 2, platform );
	    		stmt.setLong( 3, product );
	    		stmt.setLong( 4, release );
	    		stmt.setLong( 5, language );
	    		stmt.setString( 6, patchType );

	    		rs = stmt.executeQuery() ;

	    		while( rs != null && rs.next() ){
	           		hostName = rs.getString( 1 );
	           		homeLoc = rs.getString( 2 );

	           		final DictionaryData rowData = new DictionaryData();
           			rowData.put ( S_HOSTNAME, hostName  );
	           		rowData.put ( S_DIRECTORY, homeLoc );

	           		hdList.add( rowData );
	    		}

	   		// The list is handed to the wizard even when no row matched.
	   		pwo.setHostDirList( hdList );

			//=== Number of rows is the size of hostDirList, at least 10
	   		int size = hdList.size();
	   		// E.g. 3 homes still give a row count of 10, while 12 homes give 12.
	   		if( size < 10 )
				size = 10;
	   		pwo.setHostDirRowCount( size );
		} finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
		}
	}

	// Checks for a token in a source string.
	public static boolean chkToken( final String source, String tok, String delim )
	{
		// Returns false if any argument is null. StringTokenizer skips empty tokens, so "1,,2"
		// yields only "1" and "2", and tokens are not trimmed.
		boolean foundToken = false;
		if( (source != null) && (tok != null) && (delim != null) )
		{
			final StringTokenizer toks = new StringTokenizer( source, delim );
			while( toks.hasMoreTokens() )
			{
				// Stops at the first exact match.
				foundToken = ( (toks.nextToken()).equals( tok ) ) ? true : false;
				if( foundToken )
					break;
			}
		}
		return foundToken;

	}

	//====  Stores, for each selected target, the other targets of the given type
	//      that exist within the same Oracle home.
	public static void getOtherTargetsInfo(
					final  Connection conn
	        			,final  String[] hosts
	        			,final  String[] homes
	        			,final  String[] targets
	        			,final  String target_type
	        			, final PatchWizardObject pwo
	               		)
	{
		final String SQL = GET_TARGETS_IN_ORACLEHOME;

		OracleCallableStatement stmt = null;
		ResultSet rs = null;

		// The choice list must already hold the targets built by a listing method, since each name
		// is turned back into a position through pwo.getTargetIndex.
		final Vector choiceAll = pwo.getChoiceAllTargets();

		try
		{
			// Host and home arrays are passed as the repository VARCHAR2_TABLE type; if the
			// descriptor or call fails, the catch returns without setting any target.
			final ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor( "VARCHAR2_TABLE", conn );
			final ARRAY hosts_to_pass = new ARRAY( descriptor, conn, hosts );
			final ARRAY homes_to_pass = new ARRAY( descriptor, conn, homes );

			stmt = (OracleCallableStatement) conn.prepareCall( GET_TARGETS_IN_ORACLEHOME );

			stmt.registerOutParameter( 1, oracle.jdbc.OracleTypes.CURSOR );
        		stmt.setArray(2, hosts_to_pass );
        		stmt.setArray(3, homes_to_pass );
        		stmt.setString(4, target_type );

			stmt.execute();
			rs = (ResultSet)stmt.getObject (1);

			int curr_target_index = 0;
			String curr_target_name = null;
			String otherTargets = null;
			int i = 0;
			// Cursor rows are matched to targets by position: row i is taken as the result for
			// targets[i], so the function must return one row per home in input order. More rows
			// than targets raise an index error that the catch swallows, leaving earlier targets
			// set.
			while(rs != null  && rs.next() )
			{

				otherTargets = rs.getString(1);
				curr_target_name = targets[i];
				curr_target_index = pwo.getTargetIndex( curr_target_name );
				TargetsSql curr_target = (TargetsSql) choiceAll.get( curr_target_index );

				curr_target.setOtherTargetsInHome( otherTargets );
				i++;
			}
		}
		catch (Exception e)
		{
			// Errors are only printed; callers get no signal that the other-target text was not
			// set.
			Trace.println ("PATCH DEBUG: " + e.getMessage() );
			return;
		} finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
	    	}

		return;
	}

	//=== to get all the listeners in all the oracle homes that are selected
        public static String[] getListenersInOracleHome( final Connection conn, PatchWizardObject pwo ){

                // Builds parallel host and home arrays from the wizard's chosen destinations in
                // list order and asks for oracle_listener targets in each; element i of the result
                // belongs to destination i.
                Vector selDestinations  = pwo.getDestinationList();
                int arr = selDestinations.size();
                String[] hosts = new String[ arr ];
                String[] homes = new String[ arr ];

                for( int i=0; i < arr; i++ ){
                        PatchDestinationObject destObj = (PatchDestinationObject) selDestinations.elementAt( i );
                        String hostName = destObj.getHostName();
                        String oracleHome = destObj.getOracleHome();
                        hosts[i] = hostName;
                        homes[i] = oracleHome;
                }
                String targetsInOracleHomes[];
                targetsInOracleHomes = getTargetsInOracleHome( conn, hosts, homes, "oracle_listener" );
                return targetsInOracleHomes;
        }

        public static String[] getTargetsInOracleHome(  final  Connection       conn
                                                        ,final  String[]        hosts
                                                        ,final  String[]        homes
                                                        ,final  String          target_type )
        {
   		final String SQL = GET_TARGETS_IN_ORACLEHOME;
                OracleCallableStatement stmt = null;
                ResultSet rs = null;

		// Result slots match the input homes by position; homes whose rows did not come back stay
		// null, and on any exception the partly filled array is returned.
		int len = homes.length;

		//=== This array contains the targets found in each home
		String[] targetsInOracleHomes =  new String[ len ];

                try
                {
                        final ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor( "VARCHAR2_TABLE", conn );
                        final ARRAY hosts_to_pass = new ARRAY( descriptor, conn, hosts );
                        final ARRAY homes_to_pass = new ARRAY( descriptor, conn, homes );

                        stmt = (OracleCallableStatement) conn.prepareCall( GET_TARGETS_IN_ORACLEHOME );

                        stmt.registerOutParameter( 1, oracle.jdbc.OracleTypes.CURSOR );
                        stmt.setArray(2, hosts_to_pass );
                        stmt.setArray(3, homes_to_pass );
                        stmt.setString(4, target_type );

                        stmt.execute();
                        rs = (ResultSet)stmt.getObject (1);

			//=== loop thr the result set and close it when finished
                        int i = 0;
                        while(rs != null  && rs.next() )
                        {
                                //=== get the first column: i.e. the list of targets fetched from GET_HOMES_ALL
				//=== put them in the order corresponding to the hosts, homes array
                                targetsInOracleHomes[i] = rs.getString(1);
                                i++;
                        }
                }
                catch (Exception e)
                {
                	Trace.println ("PATCH DEBUG: " + e.getMessage() );
                 	return targetsInOracleHomes;   //=== return what was filled so far
                } finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
	    	}

		return targetsInOracleHomes;
        }

	//=== adds each selected target as a destination in pwo, with its host, home and credentials
	public static void getTargetDetailedInfo( final Connection conn, final String targets[], final BajaContext context, final PatchWizardObject pwo )
	{

		OracleCallableStatement         stmt = null;
		// Repository login of the current request, bound as the fourth argument of the credential
		// function.
		final String				repUser = LoginUtil.getUserName( context );

		ResultSet rs = null;

		final String SQL = GET_TARGET_CREDENTIALS;

		//=== this array must be populated in the order of targets
		final int len = targets.length;
		String hosts[] = new String[ len ];
		String homes[] = new String[ len ];
		int indices[] = new int[ len  ];
		String target_type = null;

		final Vector choiceAll = pwo.getChoiceAllTargets();

		//=== get host, home from each target name
		for( int i=0; i < len; i++ )
		{
			String curr_target_name = targets[i];
			//=== get the target index from this name
			int curr_target_index = pwo.getTargetIndex( curr_target_name );
			TargetsSql curr_target = (TargetsSql) choiceAll.get( curr_target_index );

			hosts[i] = curr_target.getHostName();
			homes[i] = curr_target.getOracleHome();

			// The type of the first target is used for the other-targets lookup of all of them.
			if( target_type == null )
				target_type = curr_target.getTargetType();

			//=== keep the indices in the order of targets
			indices[i] = curr_target_index;
		}

		//====  collect the other targets in each of these homes
		getOtherTargetsInfo( conn, hosts, homes, targets, target_type, pwo );

		try
		{
	        	//Step1:   use the struct to get the array..
	        	final ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor( "VARCHAR2_TABLE", conn );
	        	final ARRAY hosts_to_pass = new ARRAY( descriptor, conn, hosts );
	        	final ARRAY homes_to_pass = new ARRAY( descriptor, conn, homes );

	        	stmt = (OracleCallableStatement) conn.prepareCall( SQL );

	        	stmt.registerOutParameter( 1, oracle.jdbc.OracleTypes.CURSOR );
	        	stmt.setArray(2, hosts_to_pass );
	        	stmt.setArray(3, homes_to_pass );
	        	stmt.setString(4, repUser );

	        	stmt.execute();
	        	rs = (ResultSet)stmt.getObject (1);

	        	int curr_target_index = 0;
	        	String username = null;
	        	String password = null;

			int j = 0;
			// Each cursor row j is paired with targets[j], hosts[j] and homes[j], so the function
			// must return rows in input order; a destination is added only for each row that comes
			// back.
			while( rs != null && rs.next() )
			{
				username = rs.getString(1);
				password = rs.getString(2);

				curr_target_index = indices[j];
				TargetsSql curr_target = (TargetsSql) choiceAll.get( curr_target_index );

				final String platform = curr_target.getTargetPlatform();
				final String platform_type = curr_target.getTargetPlatformType();
				final String release = curr_target.getTargetRelease();
				final String curr_target_type = curr_target.getTargetType();

			    	// Platform, platform type, release source and type come from the row object
			    	// found at indices[j], not from the cursor.
			    	pwo.addDestination( conn, targets[j], hosts[j], homes[j], curr_target_type, username, password, platform, platform_type );
			    	j++;
			 }
		}
		catch (Exception e)
		{
	        	Trace.println ("PATCH DEBUG: " + e.getMessage() );
	        	// Unlike the other cursor helpers this one rethrows, wrapped in a RuntimeException
	        	// with the original as its cause, so callers see the failure.
	        	throw new RuntimeException( e.getMessage(), e );
		} finally
		{
			JDBCUtil.close(stmt, rs);  // always close recursively
    		}

		return;
	}

	/**
	 * Returns the cached credential record for targetName and containerLocation. With reload the
	 * cache is rebuilt from one query over all targets of the type, set and user; without reload
	 * the existing map is used, and null comes back if it was never loaded.
	 */
	public ContainerCredRecord getCredential
	(
	         final Connection               conn
	         , final String                 targetName
	         , final String                 targetType
	         , final String                 containerLocation
	         , final String                 credentialSetName
	         , final String                 userName
	         , final boolean                reload
	)
	throws SQLException
	{
		final String SQL = "SELECT credential_set_column, decode(credential_value, null, null, decrypt(credential_value)) \"VALUE\", t.target_name target_name, tc.container_location home_location"
				  	+ " FROM MGMT_CONTAINER_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t"
				   	+ " WHERE t.target_guid=tc.target_guid AND tc.credential_guid=c.credential_guid"
				   	+ " AND t.target_type=? AND tc.credential_set_name=? AND tc.user_name=? "
				   	+ " ORDER BY target_name, home_location, credential_set_column";

		PreparedStatement       stmt = null;
		ResultSet               rs = null;


	    	try {

	        	if (reload) {
	            		credentialsMap = new HashMap();
	            		stmt = conn.prepareStatement(SQL);
	            		stmt.setString(1, targetType);
	            		stmt.setString(2, credentialSetName);
	            		// A null user reads the <SYSTEM> rows; other names are upper-cased before
	            		// matching.
	            		stmt.setString(3, (userName == null) ? "<SYSTEM>" : userName.toUpperCase());
	            		rs = stmt.executeQuery();

	            		String oldKey = "start";
	            		String newKey = "";
	            		Vector data = new Vector();

	            		while  (rs != null && rs.next()) {
	                		// Rows are ordered by target, home and column, so the values of one
	                		// home arrive together; each row adds its column name and value to
	                		// data.
	                		newKey = rs.getString(3) + ":" + rs.getString(4);
	                		data.add(rs.getString(1));
	                		data.add(rs.getString(2));

	                		// Once data holds at least four values and the key differs from the
	                		// last stored key, the first four become two rows stored under the
	                		// current key and data starts over; e.g. a home with username and
	                		// password rows is stored on its second row. The record carries the
	                		// caller's target, type, location and user arguments.
	                		if (!oldKey.equals(newKey) && data.size() >= 4) {
	                    			CredRowRecord[] rows = extractCredRows(data);
	                    			ContainerCredRecord cred = new ContainerCredRecord(targetName, targetType, containerLocation, userName, credentialSetName, rows);
	                    			credentialsMap.put(newKey, cred);
	                    			data = new Vector();
	                    			oldKey = newKey;
	                		}
	            		}
	        	}
	    	} finally {
	        	JDBCUtil.close(stmt, rs);
	    	}

	    	if (credentialsMap != null) {
	        	// The lookup key is built like the stored keys: target name, a colon, then home
	        	// location.
	        	return (ContainerCredRecord) credentialsMap.get(targetName + ":" + containerLocation);
	    	}

	    	return null;

		} //=== end getCredential()

		/**
		 * Turns the first four values into two column and value rows; with fewer than four, both
		 * slots stay null.
		 */
		private CredRowRecord[] extractCredRows(Vector data) {

		    CredRowRecord[] rows = new CredRowRecord[2] ;

		    if (data != null && data.size() >= 4) {
			rows[0] = new CredRowRecord((String) data.get(0), (String) data.get(1)) ;
			rows[1] = new CredRowRecord((String) data.get(2), (String) data.get(3)) ;
		    }

		    return (rows) ;
		}



} //=== end of class TargetsSql  ***
