/*
 * Reads Oracle home records from the repository for the patch wizard, filtering them by platform,
 * address size, version and optionally target type, and wraps each match in a HomesSql object that
 * carries its host, path, platform, id type, release and applied status. getHomesAll builds that
 * list and registers each home's display string (from getHomeInfo) with the PatchWizardObject
 * under its position in the list. getHomeDetails and getHomeDetailedInfo later turn those display
 * strings back into hosts, paths and list entries. getDestinationDetails and getHomeDetailedInfo
 * fetch credentials, and platforms, through PL/SQL functions that take VARCHAR2_TABLE arrays, then
 * add each home to the wizard as a destination. The remaining static helpers check patch presence,
 * target type, platform and bit-length fit, version and product target type for a single host and
 * home.
 */
package oracle.sysman.eml.ecm.patch.repaccess;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.ARUPatchData;
import oracle.sysman.eml.ecm.patch.PatchDestinationObject;
import oracle.sysman.eml.ecm.patch.PatchWizardObject;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class HomesSql
{
  /**
   * Shared log4j category; getHomesAll writes its summary of the filters it applied to it at info
   * level.
   */
  private static Category logger = Category.getInstance("eml.ecm.patch");
  /**
   * Connection handed in at construction; getHomesAll gives each home object it builds the same
   * connection its query ran on.
   */
  protected Connection currConn = null;

  private String  container_guid = null;
  private String  platform_id     = null;
  private String  host_name       = null;
  private String  home_name       = null;
  private String  home_path       = null;
  /**
   * Set by getHomesAll only when a patch to apply is known; otherwise it stays false and the home
   * is labelled with the "not applied" text.
   */
  private boolean is_patched      = false;
  /**
   * Holds a ready-made suffix of the form " ( text )", which getHomeInfo appends to "host - path"
   * and getHomeDetails cuts off again at " ( ".
   */
  private String  patch_applied_status = null;
  private String  bit_len         = null;
  private String  _release         = null;
  /**
   * Id type read from the ID_TYPE column; getHomesAll compares the same value with "ARU" in its
   * bit-length filter, and getHomeDetailedInfo passes it on to addDestination.
   */
  private String  m_platformType=null;
  
  private static final String getHomeVersion = "select VERSION from em$ecm_homes_by_aruid where host = ? and home_location = ? and target_type = ?";
  private static final String getHomeInfo    = "select unique platform_id, id_type from em$ecm_homes_by_aruid "+
                                               " where host = ? and home_location = ?" ;
                                               
  private static final String getHomesAll    = "select UNIQUE HOME_ID, PLATFORM, HOST, HOME_NAME, HOME_LOCATION, "+
	                                            " ADDRESS_SIZE, ID_TYPE, VERSION from em$ecm_homes_by_aruid ";
  private static final String whereClause   = " where platform LIKE '%' || ? || '%' and "+
                                               " address_size LIKE '%' || ? || '%' and "+
	                                             " version LIKE ? || '%' ";
	private static final String targetClause   = " and target_type = ? ";
	private static final String orderByClause  = " order by HOST, HOME_LOCATION";
	
	private static final String getProductTargetType =" select em_target_type from mgmt_aru_products where product_id = ? ";
    
	/**
	 * Call template with four bind positions, held as a constant.
	 */
	private static final String checkARUPlatform = "{ call GET_HOMES_ALL.SUNOS_ARU_ID_EXISTS_FOR_HOME(?,?,?,?) }";

	/**
	 * CHECK_HOME_PLATFORM takes host, directory and platform as binds 1 to 3 and returns a home
	 * count and a platform-match count in out binds 4 and 5, which validHomeValidPlatform reads.
	 */
	private static final String chkHomeAndPlatform  = "{call GET_HOMES_ALL.CHECK_HOME_PLATFORM(?,?,?,?,?) }";

	/**
	 * Function call whose result comes back in bind 1, with host and home directory in binds 2 and
	 * 3.
	 */
	private static final String getHomePlatformID   = "{? = call GET_HOMES_ALL.GET_HOME_PLATFORM_ID(?,?) }";

  /**
   * Binds the home location first and the host second, matching the container_location and
   * target_name placeholders in that order; only Oracle-home containers ('O') from
   * host_configuration snapshots are joined.
   */
  private static final String getTargetType       =   "select "+
        "     compmap.target_type "+
        "    from "+
        "     mgmt_target_type_component_map compmap,"+
        "     mgmt_inv_component comp,"+
        "     mgmt_inv_container home,"+
        "     mgmt_ecm_snapshot snap"+
        "    where "+
        "     compmap.component_name = comp.name and "+
        "     comp.container_guid = home.container_guid and"+
        "     home.container_location = ? and"+
        "     home.container_type = 'O' and"+
        "     home.snapshot_guid = snap.snapshot_guid and "+
        "     snap.target_name = ? and"+
        "     snap.snapshot_type = 'host_configuration' "+
        " ";

  /**
   * The outer join against the patch's containers sets IS_PATCHED to 'Y' for homes where the patch
   * id bound in position 1 is recorded and 'N' otherwise. getHomesAll reads the nine columns by
   * position, so their order matters, and the query ends in a WHERE so the fragments below start
   * with "and".
   */
  private static final String GET_ALL_HOMES_PATCH = "select UNIQUE h.home_id                                                                   as HOME_ID, h.platform_id                                                               as PLATFORM, h.host                                                                              as HOST, h.home_name                                                                 as HOME_NAME, h.home_location                                                             as HOME_LOCATION, h.address_size                                                              as ADDRESS_SIZE, h.id_type                                                                   as ID_TYPE, h.version                                                                   as VERSION, decode(p.container_guid, null, 'N', 'Y')    as IS_PATCHED from   EM$ECM_HOMES_BY_ARUID h, (select unique ip.container_guid from   mgmt_inv_patch ip where  ip.id = ?) p where  h.home_id = p.container_guid (+) ";
  /**
   * Same shape and column order as the patch query, but patchsets are matched by name rather than
   * by id.
   */
  private static final String GET_ALL_HOMES_PATCHSET = "select UNIQUE h.home_id                                                                   as HOME_ID, h.platform_id                                                               as PLATFORM, h.host                                                                              as HOST, h.home_name                                                                 as HOME_NAME, h.home_location                                                             as HOME_LOCATION, h.address_size                                                              as ADDRESS_SIZE, h.id_type                                                                   as ID_TYPE, h.version                                                                   as VERSION, decode(p.container_guid, null, 'N', 'Y')    as IS_PATCHED from   em$ecm_homes_by_aruid h, (select unique ip.container_guid from   mgmt_inv_patchset ip where  ip.name = ?) p where  h.home_id = p.container_guid (+) ";
  private static final String GET_ALL_HOMES_WHERE = "and    h.platform_id LIKE '%' || ? || '%' and    h.address_size LIKE '%' || ? || '%' and    h.version LIKE ? || '%' ";
  /**
   * Variant used for ARU id 23: the platform must be '453' or the bound id instead of a substring
   * match, while binds 2 to 4 keep the same positions as in GET_ALL_HOMES_WHERE.
   */
  private static final String GET_ALL_HOMES_WHERE_SOLARIS64 = "and    h.platform_id in ('453',?) and    h.address_size LIKE '%' || ? || '%' and    h.version LIKE ? || '%' ";
  /**
   * Appended only when a target type filter is given, and its value is then bound in position 5.
   */
  private static final String GET_ALL_HOMES_TARGET = "and    h.target_type = ? ";
  private static final String GET_ALL_HOMES_ORDER = "order by h.host, h.home_location";
  /**
   * Both PL/SQL functions return a ref cursor in bind 1 and take VARCHAR2_TABLE arrays of hosts
   * and directories in binds 2 and 3; the credentials function also takes the repository user in
   * bind 4.
   */
  private static final String GET_HOMES_CREDENTIALS = "BEGIN ? := GET_HOMES_ALL.get_target_credentials(?,?,?); END; ";
  private static final String GET_DESTINATION_PLATFORM_INFO = "BEGIN ? := GET_HOMES_ALL.get_destination_platform(?,?); END; ";

  /*
   * constructor
   */
  public HomesSql(Connection conn)
  {
    currConn = conn;
  }
  
  /* GET and SET methods */
  public void setContainerGuid(String containerGuid)
  {
     container_guid = containerGuid;
  }

  public String getContainerGuid()
  {
     return container_guid;
  }
  
  public void setPlatform(String platform)
  {
    platform_id = platform;
  }

  public void setRelease(String release)
  {
    _release = release;
  }

  public String getRelease()
  {
    return _release;
  }

  public String getPlatform()
  {
    return platform_id;
  }
  
  public String getHomePlatformType(){
	  return this.m_platformType;
  }
  
  public void setHomePlatformType(String platformType){
	 this.m_platformType = platformType ;  
  }
  
  public void setOracleHomeBitLen(String bitLen)
  {
    bit_len = bitLen;
  }

  public String getOracleHomeBitLen()
  {
    return bit_len;
  }

  public void setHost(String hostName)
  {
    host_name = hostName;
  }

  public String getHost()
  {
    return host_name;
  }

  public void setOracleHomeName(String homeName)
  {
    home_name = homeName;
  }

  public String getOracleHomeName()
  {
    return home_name;
  }

  public void setOracleHomePath(String oracleHomePath)
  {
    home_path = oracleHomePath;
  }

  public String getOracleHomePath()
  {
    return home_path;
  }

  public void setHomeIsPatched(boolean isPatched)
  {
    is_patched = isPatched;
  }

  public boolean getHomeIsPatched()
  {
    return is_patched;
  }

  /**
   * Builds the display key, for example "hostA - /u01/db ( Applied )". getHomesAll registers this
   * exact string with setTargetIndex, so any change to its format must stay parseable by
   * getHomeDetails and must match the strings callers later pass to getTargetIndex.
   */
  public String getHomeInfo()
  {
    String homeInfo = (getHost() + " - " + getOracleHomePath());
    if (getPatchAppliedStatus() != null)
    {
      homeInfo += getPatchAppliedStatus();
    }

    return homeInfo;
  }
  
  /**
   * Inverse of getHomeInfo: "hostA - /u01/db ( Applied )" yields {"hostA", "/u01/db", targetType},
   * where the third entry comes from getTargetType and is null when that lookup fails or finds no
   * row. Returns null when the text has no " - " separator.
   */
  public static String[] getHomeDetails(Connection conn, String homeInfo)
  {
    String [] hostHome = null;
    int indx = homeInfo.indexOf(" - ");
    String temp;

    if (indx != -1)
    {
      hostHome = new String[3];
      hostHome[0] = homeInfo.substring(0, indx).trim();
      temp   = homeInfo.substring(indx + " - ".length()).trim();
      // The path is cut at the first " ( " so that the applied-status suffix is dropped; text
      // without that marker is taken whole after trimming.
      indx = temp.indexOf(" ( ");

      if (indx != -1)
      {
        hostHome[1] = temp.substring(0, indx);
      }
      else
      {
        hostHome[1] = temp;
      }
      
      try
      {
        hostHome[2] = HomesSql.getTargetType(conn, hostHome[0], hostHome[1]);
      }
      catch (Exception e)
      {
        hostHome[2] = null;
      }
    }

    return hostHome;
  }
  
  /**
   * Turns parallel host and directory vectors, read by index, into wizard destinations, looking up
   * credentials and platform information once for each distinct pair.
   */
  public static void getDestinationDetails(Connection           conn, 
                                           Vector         hosts,
                                           Vector         dirs,
                                           BajaContext          context,
                                           PatchWizardObject    pwo)
  {
    String SQL = GET_HOMES_CREDENTIALS;
    String PLATFORM_SQL = GET_DESTINATION_PLATFORM_INFO;
    OracleCallableStatement stmt = null;
    String repUser = LoginUtil.getUserName(context);
    ResultSet credentials_rs = null;
    ResultSet platform_rs = null;
    VectorDOL dataList = new VectorDOL();
    
    // dirs is read with the same indexes as hosts, so it needs at least as many entries.
    int len         = hosts.size();
    
    // filter the duplicate destinations
    Vector unique_hosts = new Vector();
    Vector unique_dirs = new Vector();
    Vector unique_pairs = new Vector();
    int unique_count = 0;
    for (int i = 0; i < len; i++)
    {
      String curr_host = (String) hosts.get(i);
      String curr_dir = (String) dirs.get(i);
      // A pair counts as a duplicate only when the same host and dir appeared together before.
      java.util.List pair = Arrays.asList(new String[] {curr_host, curr_dir});
      // Arrays.asList compares elements in equals, so contains() matches on host and dir values;
      // hosts [a, a, b] with dirs [/x, /x, /x] leave the two pairs (a,/x) and (b,/x) in first-seen
      // order.
      boolean isUnique = !unique_pairs.contains(pair);
      if (isUnique)
      {
        unique_pairs.add(pair);
        unique_hosts.add(curr_host); 
        unique_dirs.add(curr_dir);
        unique_count++;
      }
    }
    // convert to array
    String [] hosts_array = new String[unique_count];
    String [] dirs_array = new String[unique_count];
    String [] usernames = new String[unique_count];
    String [] passwords = new String[unique_count];
    String [] platforms = new String[unique_count];
    String [] id_types = new String[unique_count];
    // The presized arrays have exactly unique_count slots, so toArray fills them and returns the
    // same arrays.
    hosts_array = (String[]) unique_hosts.toArray(hosts_array);
    dirs_array = (String[]) unique_dirs.toArray(dirs_array);
    ARRAY hosts_to_pass = null; ARRAY dirs_to_pass = null;
    
    try
    {
      // The hosts and dirs are bound as the database collection type VARCHAR2_TABLE, which both
      // PL/SQL functions take as their array arguments.
      ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor ("VARCHAR2_TABLE", conn);

      // creating an array to pass it to callable statement
      hosts_to_pass = new ARRAY(descriptor, conn, hosts_array);
      dirs_to_pass = new ARRAY(descriptor, conn, dirs_array);

      // getting credentials corresponding to those hosts and dirs
      stmt = (OracleCallableStatement)(conn.prepareCall(SQL));
      stmt.registerOutParameter(1, oracle.jdbc.OracleTypes.CURSOR);
      stmt.setArray(2, hosts_to_pass);
      stmt.setArray(3, dirs_to_pass); 
      stmt.setString(4, repUser);
      stmt.execute();
      credentials_rs = (ResultSet) stmt.getObject(1);

      // Cursor rows are matched to destinations by position: row j is taken as the user name and
      // password of hosts_array[j] and dirs_array[j], so the function must return rows in input
      // order.
      int j = 0;
      while ( credentials_rs != null && credentials_rs.next() )
      {
        String username = credentials_rs.getString(1);
        String password = credentials_rs.getString(2);
        usernames[j] = username;
        passwords[j] = password;
        j++;
      }
      
      // destroying this statement explicitly
      JDBCUtil.close(stmt, credentials_rs);
      
      // getting the platform id of the destinations
      stmt = (OracleCallableStatement)(conn.prepareCall(PLATFORM_SQL));
      // The first statement and cursor were closed just above because stmt is reassigned here; the
      // finally block closes only this second pair.
      stmt.registerOutParameter(1, oracle.jdbc.OracleTypes.CURSOR);
      stmt.setArray(2, hosts_to_pass);
      stmt.setArray(3, dirs_to_pass);      
      stmt.execute();
      platform_rs = (ResultSet) stmt.getObject(1);
      
      j = 0;
      // Same positional rule as the credentials loop: column 1 gives the platform and column 2 the
      // id type for destination j.
      while ( platform_rs != null && platform_rs.next() )
      {
        String platform = platform_rs.getString(1);
        String platform_type = platform_rs.getString(2);
        platforms[j] = platform;
        id_types[j] = platform_type;
        j++;
      }
    }
    catch (Exception e)
    {
      // Failures are only traced, so the loop below still runs and any slot that was never filled
      // is passed to addDestination as null.
      Trace.println("PATCH DEBUG: "+ e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, platform_rs);
    }
    
    // Each distinct pair becomes one destination through the seven-argument addDestination, in the
    // order the pairs were first seen.
    for (int i=0; i < unique_count; i++)
    {
      pwo.addDestination(conn, hosts_array[i], dirs_array[i], id_types[i], 
                                            platforms[i], usernames[i], passwords[i]);
    }
  }
  
  /**
   * Returns one table row per selected display string and, when storeHomes is true, also fetches
   * credentials for those homes and registers them as wizard destinations.
   */
  public static VectorDOL getHomeDetailedInfo(Connection           conn, 
                                          Vector         homesInfo,
                                          BajaContext          context,
                                          PatchWizardObject    pwo, 
                                          boolean              storeHomes)
  {
    String SQL = GET_HOMES_CREDENTIALS;
    OracleCallableStatement stmt = null;
    String repUser = LoginUtil.getUserName(context);
    ResultSet rs = null;
    VectorDOL dataList = new VectorDOL();
    final String S_HOMEINFO = "homeInfo";
    
    int len         = homesInfo.size();
    String [] hosts = new String[len];
    String [] homes = new String[len];
    int [] indices = new int[len];
    
    // Each display string is resolved through the index that getHomesAll stored with
    // setTargetIndex, so getChoiceAllHomes must return HomesSql objects in the order getHomesAll
    // numbered them.
    Vector choiceAll = pwo.getChoiceAllHomes();
    for (int i = 0; i < len; i++)
    {
      String curr_homeInfo = (String) homesInfo.get(i);
      int curr_home_index = pwo.getTargetIndex(curr_homeInfo);
      HomesSql curr_home = (HomesSql) choiceAll.get(curr_home_index);
      hosts[i] = curr_home.getHost();
      homes[i] = curr_home.getOracleHomePath();
      // The homeInfo, homePlatform and homeVersion rows are built for every string whether or not
      // storeHomes is set, and the list is returned even when the credential lookup fails.
      DictionaryData rowData = new DictionaryData();
      rowData.put(S_HOMEINFO, curr_homeInfo);
      rowData.put("homePlatform", curr_home.getPlatform());
      rowData.put("homeVersion", curr_home.getRelease());
      dataList.addItem( rowData );
      indices[i] = curr_home_index;
    }
    
    try
    {
      if (storeHomes)
      {
        // Hosts and home paths are sent as VARCHAR2_TABLE arrays, the same way
        // getDestinationDetails sends them.
        ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor ("VARCHAR2_TABLE", conn);

        // creating an array to pass it to callable statement
        ARRAY hosts_to_pass = new ARRAY(descriptor, conn, hosts);
        ARRAY homes_to_pass = new ARRAY(descriptor, conn, homes);

        // getting credentials corresponding to those hosts and homes
        stmt = (OracleCallableStatement)(conn.prepareCall(SQL));
        stmt.setArray(2, hosts_to_pass);
        stmt.setArray(3, homes_to_pass); 
        stmt.setString(4, repUser);
        stmt.registerOutParameter(1, oracle.jdbc.OracleTypes.CURSOR);
        stmt.execute();
        rs = (ResultSet) stmt.getObject(1);

        // Cursor row j is paired with hosts[j], homes[j] and indices[j], so credentials must come
        // back in input order; platform and id type come from the cached home object rather than
        // from the database.
        int j = 0;
        while ( rs != null && rs.next() )
        {
          String username = rs.getString(1);
          String password = rs.getString(2);
          int curr_home_index = indices[j];
          HomesSql curr_home = (HomesSql) choiceAll.get(curr_home_index);
          String platform = curr_home.getPlatform();
          String platform_type = curr_home.getHomePlatformType();
          String version  = curr_home.getRelease();
          // Uses the nine-argument addDestination, with empty strings in the second and fifth
          // positions.
          pwo.addDestination(conn, "", hosts[j], homes[j], "", username, password, platform, platform_type);
          j++;
        }
      }
    }
    catch (Exception e)
    {
      // Errors are only traced; the destinations added before the failure stay in the wizard and
      // the rows built above are still returned.
      Trace.println("PATCH DEBUG: "+ e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    
    return dataList;
  }
  
  public void setPatchAppliedStatus(String appliedStatus)
  {
    patch_applied_status = appliedStatus;
  }

  public String getPatchAppliedStatus()
  {
    return patch_applied_status;
  }

	/**
	 * Runs one repository query for homes that fit the patch's platform, bit length, release and
	 * optional target type, then filters the rows in Java by release, bit length, duplicates and
	 * applied status. Returns an empty vector when the platform has no known ARU id. Exceptions
	 * propagate to the caller, but the statement is always closed.
	 */
	public static Vector getHomesAll(BajaContext      context,
                                   PatchWizardObject pwo,
									                 Connection       conn, 
                                   String           patchType,     
									                 long             platform,
									                 long             product,
									                 String           currPatchOptFilter,
									                 String           targetTypeFilter,
                                   String           release)
									  throws Throwable
  {
    Vector          homes             = new Vector();
    CallableStatement stmt            = null;
    ResultSet         rs              = null;
    ResourceBundle patch_rb      = NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest());

    // "OPT_ALL" lists patched homes as well; any other value lists only homes where the patch is
    // not yet recorded.
    boolean        showAll           = currPatchOptFilter.equals("OPT_ALL");
    HomesSql           obj     = null;
    boolean        targetType        = true;
    StringBuffer   info  = new StringBuffer("HomesSql.java ");
    StringBuffer   debug = new StringBuffer("HomesSql.java ");
    int            homesIndex        = 0;
    // Keys of host plus path already added, so a home that the join returns more than once appears
    // only once.
    HashMap        homesAdded        = new HashMap();

    try
    {
      // The host platform id is turned into a platform name, the name into an ARU id, and the id
      // into the patch bit length, all through TargetsSql.
      String platformName       = TargetsSql.getHostPlatformName(conn, platform);
      String aruId              = TargetsSql.platformSupported(conn, platformName);
      String patchBitLength     = TargetsSql.platformBitLenByID (conn, platform);
      // Starts as the ARU id and is cleared for the generic ids 2000 and 1234 before being bound
      // in position 2.
      String tempPlatform       = aruId;
      
      if (logger.isInfoEnabled() && aruId.equalsIgnoreCase("Unknown"))
      {
        logger.info("HomesSql.java : patch platform '"+platformName+"' is not found in mgmt_aru_platforms table and hence not continuing to find any homes:");
      }
      // All the work below runs only for a known ARU id; otherwise homes stays empty.
      if (!aruId.equalsIgnoreCase("Unknown"))
      {
        String sql = null;
        if (patchType.equalsIgnoreCase("Patchset"))
        {
          sql = GET_ALL_HOMES_PATCHSET;
        }
        else
        {
          sql = GET_ALL_HOMES_PATCH;
        }
        
        //For ARU platform 23, homes of platform 453 are matched as well.
        if (aruId.equalsIgnoreCase(String.valueOf(23L) ))
          sql += GET_ALL_HOMES_WHERE_SOLARIS64;
        else
          sql += GET_ALL_HOMES_WHERE;
        
        // The target type filter is skipped for null, "OPT_ALL" or "Unknown"; any other value adds
        // the clause and is bound in position 5.
        if (targetTypeFilter == null || targetTypeFilter.equals("OPT_ALL")  || targetTypeFilter.equals("Unknown"))
        {
          targetType = false;
        }
        if (targetType)
        {
          info.append(":product target type is given as '"+targetTypeFilter+"':");
          sql += GET_ALL_HOMES_TARGET;
        }
        else
        {
          info.append(":product target type not given hence no filtering by target type:");
        }

        // Bind positions of the finished statement: 1 patch id or patchset name, 2 platform, 3
        // address size, 4 version prefix, 5 target type when present.
        sql += GET_ALL_HOMES_ORDER;
        stmt = conn.prepareCall(sql);
      
        //Check whether the patch has been applied. To find that we need to get the ARUPatchData from the PWO Object and get the bug# 
        //of the patch. Pass that bug # to the prepared SQL above and get the records. It is possible that patch bug number is not
        //passed and then we need some way around and we pass 'dummy' string to find that out.
        ARUPatchData patchData = null;
        patchData = pwo.getARUPatchToApply();
        String patchName = null;
        // Without a patch to apply, patchName stays null and the "dummy" string is bound instead.
        if (patchData != null)
          patchName = Long.toString(patchData.getBugNo()); 
        if (patchName != null && patchName.trim().length() != 0)
          stmt.setString(1, patchName);
        else
        {
          //the patch bug number is not passed. Essentially, pass a string which is impossible to be in the patch table.
          stmt.setString(1, "dummy");
        }
      
        //If aruId is 2000 (GENERIC) or 1234, then clear the platform and bit length filters. If that is the case, then we should not be
        //worrying about bit lengths, etc. we are interested in all homes. If not, then set it to the proper id
        if (!aruId.equalsIgnoreCase("2000") && !aruId.equalsIgnoreCase("1234"))
        {
          info.append(":platform ARU ID is '"+tempPlatform+"':");
        }
        else
        {
          info.append(":platform is generic:");
          tempPlatform   = "";
          patchBitLength = "";
        }
        stmt.setString(2, tempPlatform);

        //if patchBitLength is 32, then we do not use the same in the WHERE clause, so that homes of any
        //bit length are fetched.
        if (patchBitLength.equals("32"))
        {
          info.append(":patch bit length is 32:");
          stmt.setString(3, "");
        }
        else
        {
          info.append(":patch bit length is not 32:");
          stmt.setString(3, patchBitLength);
        }

        // releaseLookup is what goes into the version LIKE; release itself is kept, padded for
        // patchsets, for the release comparison in the loop.
        String releaseLookup = release;
        // "any", in any case, becomes "%", which together with the clause's trailing '%' lets
        // every version match.
        if (release.equalsIgnoreCase("any"))
        {
          releaseLookup = "%";
        }
        else if (patchType.equalsIgnoreCase("Patchset"))
        {
          // For a patchset the search prefix is the release series plus a dot when
          // TargetsSql.getSeriesFromRelease returns one; otherwise the raw release is used as the
          // prefix.
          String patchsetLookup = TargetsSql.getSeriesFromRelease(release);
          if (patchsetLookup != null)
          {
            releaseLookup = patchsetLookup + ".";
          }
          // release is padded to five dot-separated parts for comparePaddedVersions; "10.2.0"
          // splits into three parts, so padVersionString is asked for two more.
          String[] dots = release.split("\\.");
          int countDots = dots.length;
          int diff = 5 - countDots;
          if (diff > 0)
          {
            release = TargetsSql.padVersionString(release, diff);
          }
        }
        // if select patch or bundle patch then pad the version with 0s
        else if (patchType.equalsIgnoreCase("Patch"))
        {
          // For a patch the search prefix itself is padded to five parts in the same way, for
          // example "10.2.0" with diff 2; the padded string is then bound as the version prefix.
          String[] dots = releaseLookup.split("\\.");
          int countDots = dots.length;
          int diff = 5 - countDots;
          if (diff > 0)
          {
            releaseLookup = TargetsSql.padVersionString(releaseLookup, diff);
          }
        }
        info.append(": looking for release '"+releaseLookup+"':");
        stmt.setString(4, releaseLookup);

	      if (targetType)
	      {
	        stmt.setString(5, targetTypeFilter);
	      }
	      rs = (stmt.executeQuery());
        // Reading the first row here is why the loop below is a do-while that starts on the
        // current row.
        boolean dataFound = (rs != null && rs.next());
        if (dataFound)
        {
          info.append(":homes were found with the specified above values from em$ecm_homes_by_aruid, but they still need to undergo aru and release checks:");
        }
        else
        {
          info.append(":homes were not found with the specified above values:");
          info.append(":verify this by selecting from em$ecm_homes_by_aruid using the specified above values:");
        }
        
        if (logger.isInfoEnabled())
        {
          logger.info(info.toString());
        }
        
        if ( dataFound )
        {
          // Columns are read by position in the SELECT order of GET_ALL_HOMES_PATCH and
          // GET_ALL_HOMES_PATCHSET.
          do
          {
            obj = new HomesSql(conn);
            obj.setContainerGuid(rs.getString(1));
            obj.setPlatform(rs.getString(2));
            obj.setHost(rs.getString(3));
            obj.setOracleHomeName(rs.getString(4));
            obj.setOracleHomePath(rs.getString(5));
            obj.setOracleHomeBitLen(rs.getString(6)); // Set the bit length.
            String idType = rs.getString(7); // set the Id Type (ARU or ora_inst_id)
            obj.setHomePlatformType(idType);
            obj.setRelease(rs.getString(8));
            String isPatchedStr = rs.getString(9);
            // 'Y' from the outer join means the value bound in position 1 is recorded in the
            // inventory for this home.
            boolean isPatched = (isPatchedStr != null && isPatchedStr.equalsIgnoreCase("Y"));
            debug.append("\n: working on home with host '"+obj.getHost()+" and dir '"+obj.getOracleHomePath()+"':");
            // checking for release
            boolean validRelease = true;
            // Patchset only: a home whose padded version gives comparePaddedVersions(home,
            // release) of zero or more is dropped, and so is a home whose version cannot be
            // parsed.
            if (patchType.equalsIgnoreCase("Patchset"))
            {
              // if versions are equivalent 6.6.1.0.0 and 6.6.1, then skip home
              String curRel = obj.getRelease();
              String[] dots = curRel.split("\\.");
              int countDots = dots.length;
              int diff = 5 - countDots;
              if (diff > 0)
              {
                curRel = TargetsSql.padVersionString(curRel, diff);
              }
              try
              {
                if (TargetsSql.comparePaddedVersions(curRel, release) >= 0)
                {
                  debug.append(": release '"+curRel+"' of home is greater than release '"+release+"' and hence this home will not be selected");
                  validRelease = false;
                }
              }
              catch (NumberFormatException e)
              {
                debug.append(": One of the release names may be invalid. Home Release: '"+curRel+"' Patchset Release: '"+release+"' Hence this Home will not be selected");
                validRelease = false;
              }
            }
            
            if (validRelease)
            {
              // The object's applied flag is set only when a patch to apply exists, while the
              // local isPatched drives the showAll filter further down.
              if (pwo.getARUPatchToApply() != null  && patchName != null)
              {
                obj.setHomeIsPatched(isPatched);
                if (isPatched) debug.append(": home was already patched by this patch:");
              }

              // A 32-bit patch with a non-generic ARU id rejects 64-bit homes whose id type is
              // "ARU"; homes with another id type or bit length pass.
              if (!aruId.equalsIgnoreCase("1234") && !aruId.equalsIgnoreCase("2000") && patchBitLength.equals("32") && obj.getOracleHomeBitLen().equals("64") && idType.equals("ARU"))
              {
                //if the ARU ID is not generic and if the patch has bit length equal to 32 then the patch bit length and the home bit length have
                //to match.
                debug.append(": It was not a generic patch and ARU ID was provided for the home but the patch bit len and the home bit len mismatches. Hence home is ignored:");
              }
              else
              {
                //To avoid showing duplicate homes, we add to a map with the concatenation of hostName and Oracle home.
                //If the key already exists, do not add it to the list of objects. However, if there is no such entry, then add it to the temporary map and list
                String chkDupKey = obj.getHost()+obj.getOracleHomePath();
                // Inside a do-while, continue jumps to the rs.next() condition, so the duplicate
                // row is skipped without ending the loop.
                if (homesAdded.containsKey(chkDupKey)) continue;
                homesAdded.put(chkDupKey, new String(""));

                //Get the applied status from the resource bundle and set it on the helper object.
                String isApplied   = "";
                // The status text comes from the XPATCHAPPLIED or XPATCHNOTAPPLIED bundle key; an
                // empty text leaves the status null, and the display string is then just "host -
                // path".
                if (obj.getHomeIsPatched())
                  isApplied = patch_rb.getString("XPATCHAPPLIED");
                else
                  isApplied = patch_rb.getString("XPATCHNOTAPPLIED");
                
                if (isApplied.length () > 0)
                {
                  String patchAppliedStatus = " ( "+isApplied+" )";
                  obj.setPatchAppliedStatus(patchAppliedStatus);
                }
              
                // Without showAll, patched homes are left out; each added home is registered under
                // its display string with its index in homes, which getHomeDetailedInfo later uses
                // to find it again.
                if (!showAll && !isPatched)
                {
                  debug.append(": selected :");
                  homes.add(obj);
                  // Registered after setPatchAppliedStatus, so the key includes the status suffix
                  // that getHomeDetails later strips.
                  pwo.setTargetIndex(obj.getHomeInfo(), homesIndex);
                  homesIndex ++;
                }
                else if (showAll)
                {
                  // select homes whether patched or not
                  debug.append(": selected :");
                  homes.add(obj);
                  pwo.setTargetIndex(obj.getHomeInfo(), homesIndex);
                  homesIndex ++;
                }

              }
            } //if a valid release is found
          } while (rs.next());
        }
      }
    }
    finally
    {
      // Runs on normal return and when an exception escapes, which the caller then receives.
      JDBCUtil.close(stmt, rs);
    }
	 	
		return homes;
  }

  /**
   * Checks one host and home against the inventory views: for "Patch", patchName must appear as a
   * token in a comma-separated bugs_fixed value of some row; for "Patchset", a row with exactly
   * that name must exist. Any other patchType returns false.
   */
  public static boolean getHomeIsPatched(Connection conn, 
                                         String     hostName, 
                                         String     oracleHomePath, 
                                         String     patchName, 
                                         String     patchType)
		       throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet         rs   = null;
    String sql             = null;
    boolean           isPatched = false;
    
    try
    {
      if (patchType.equalsIgnoreCase("Patch"))
      {
        sql =   "SELECT bugs_fixed "+
                "FROM mgmt$software_patches_in_homes "+
                "WHERE (host_name = ?) "+
                "  AND (home_location = ?) ";

        stmt = conn.prepareStatement(sql);
        stmt.setString(1, hostName);
        stmt.setString(2, oracleHomePath);
        rs = (stmt.executeQuery());

        String bugsFixed = null;
                
        while (!isPatched && rs != null && rs.next())
        {
          bugsFixed = rs.getString(1);
          // The loop stops at the first row whose list holds the token, so a bugs_fixed value of
          // "111,222" makes patch "222" count as applied.
          isPatched = TargetsSql.chkToken(bugsFixed, patchName, ",");
        }
      }
      else if (patchType.equalsIgnoreCase("Patchset"))
      {
        sql =
              "SELECT name "+
              "FROM mgmt$software_patchsets "+
              "WHERE (host_name = ?) "+
              "  AND (home_location = ?) "+
              "  AND (name = ?) ";

        stmt = conn.prepareStatement(sql);
        stmt.setString(1, hostName);
        stmt.setString(2, oracleHomePath);
        stmt.setString(3, patchName);            
        rs = (stmt.executeQuery());

        if ( rs != null && rs.next() )
          isPatched = (rs.getString(1) != null);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return isPatched;
  }

  
  /**
   * Returns the target type mapped from the home's components in the host's configuration
   * snapshot, taking only the first row and null when there is none; getHomeDetails uses it.
   */
  private static String getTargetType (Connection  conn,
                                       String      host,
                                       String      oracleHomePath)
		throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet         rs   = null;
    String sql    = null;
    String targetType = null;
    
    sql = getTargetType;

    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, oracleHomePath);
      stmt.setString(2, host);

      rs = (stmt.executeQuery());

      if ( rs != null && rs.next() )
      {
        targetType = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return targetType;
  }
  
  /**
   * Returns false only when CHECK_HOME_PLATFORM reports exactly one home and no platform match: a
   * home count of 1 with a match count of 0 gives false, while zero or several homes, a match, or
   * an error all give true.
   */
  public static boolean validHomeValidPlatform(Connection conn, String hostName, 
      String directory, long patchPlatform)
  {
    CallableStatement stmt =null;
    boolean valid = true;
    try
    {
      stmt = conn.prepareCall(chkHomeAndPlatform);
      
      stmt.registerOutParameter(4, oracle.jdbc.OracleTypes.INTEGER);
      stmt.registerOutParameter(5, oracle.jdbc.OracleTypes.INTEGER);
      stmt.setString(1, hostName);
      stmt.setString(2, directory);
      // The platform id is passed to the procedure as its decimal string.
      stmt.setString(3, ""+patchPlatform);
      stmt.execute();

      int homeCount = stmt.getInt(4);
      int platformMatchCount = stmt.getInt(5);
      if (homeCount == 1 && platformMatchCount == 0)
        valid = false;
    }
    catch(Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return valid;
  }
  
  /**
   * Checks the selected destinations against the patch bit length and returns one message object,
   * either an INFO warning or an ERR error, listing the affected hosts and directories, or null
   * when no destination qualifies.
   */
  public static HomePlatformInfo checkARUPlatforms(Connection  conn,
                                                   ResourceBundle patchRB, 
                                                   Vector      selDestinations, 
                                                   String      patchBitLen)
  {
    HomePlatformInfo homePlatInfo = null;
    
    String warning1 =  patchRB.getString("WARN_32_PATCH_64_HOME");
    String warning2 =  patchRB.getString("WARN_64_PATCH_32_HOME");
    String error1 =  patchRB.getString("ERR_32_PATCH_64_HOME");
    String error2 =  patchRB.getString("ERR_64_PATCH_32_HOME");
    String messageHeader = patchRB.getString("PLATFORM_CHECK_LBL");

    String THIRTY_TWO = "32";
    String SIXTY_FOUR = "64";
    String ARU = "ARU";
    
    // A null list skips the scan and yields null.
    int size = (selDestinations == null) ? 0 : selDestinations.size();
    if (selDestinations != null)
    {
      try
      {
        PatchDestinationObject destObj = null;
        String hostName = null;
        String oracleHome = null;
        boolean errorFound = false;
        int platformId = 0;
        String idType = null;
        String bitLength = null;
        
        for (int i = 0; i < size; i++)
        {
          destObj = (PatchDestinationObject) selDestinations.elementAt(i);
          hostName = destObj.getHostName();
          oracleHome = destObj.getOracleHome();
          try
          {
            platformId = Integer.parseInt(destObj.getPlatformId());
          }
          catch (NumberFormatException e)
          {
            continue;
          }
          idType = destObj.getPlatformType();
          // Destinations with no id type, or a missing or non-numeric platform id, are not checked.
          if (idType == null) continue;
          //Compare the patch bit length with the platform and id type of each home;
          //an error replaces any earlier warning.
          if (patchBitLen.equals(THIRTY_TWO))
          {
            // With a 32-bit patch, a non-ARU destination on platform 23 adds to the warning until
            // an error is found, and an ARU destination on platform 23 is an error.
            if (!errorFound &&
            !idType.equals(ARU) && platformId == 23L)
            {
              // warning 1 type
              if (homePlatInfo == null)
              {
                homePlatInfo = new HomePlatformInfo();
                homePlatInfo.setMessageHeader(messageHeader);
                homePlatInfo.setMessage(warning1);
                homePlatInfo.setMessageLevel("INFO");
              }
              homePlatInfo.addHostDirectory(hostName, oracleHome);
            }
            else if (idType.equals(ARU) && platformId == 23L)
            {
              // error 1 type
              if (!errorFound)
              {
                // The first error replaces any warning built so far, together with its host list:
                // destinations [non-ARU on 23, ARU on 23] end as one ERR holding only the second;
                // later errors are appended to it.
                errorFound = true;
                homePlatInfo = new HomePlatformInfo();
                homePlatInfo.setMessageHeader(messageHeader);
                homePlatInfo.setMessage(error1);
                homePlatInfo.setMessageLevel("ERR");
              }
              homePlatInfo.addHostDirectory(hostName, oracleHome);
            }
          }
          else if (patchBitLen.equals(SIXTY_FOUR))
          {
            // With a 64-bit patch the warning covers non-ARU destinations on platform 23, and any
            // destination on platform 453 is an error whatever its id type.
            if (!errorFound && !idType.equals(ARU) && platformId == 23L)
            {
              // warning 2 type
              if (homePlatInfo == null)
              {
                homePlatInfo = new HomePlatformInfo();
                homePlatInfo.setMessageHeader(messageHeader);
                homePlatInfo.setMessage(warning2);
                homePlatInfo.setMessageLevel("INFO");
              }
              homePlatInfo.addHostDirectory(hostName, oracleHome);
            }
            else if (platformId == 453L)
            {
              // error 2 type
              if (!errorFound)
              {
                errorFound = true;
                homePlatInfo = new HomePlatformInfo();
                homePlatInfo.setMessageHeader(messageHeader);
                homePlatInfo.setMessage(error2);
                homePlatInfo.setMessageLevel("ERR");
              }
              homePlatInfo.addHostDirectory(hostName, oracleHome);
            }
          }
        }
      }
      catch (Exception e)
      {
        
      }
    } // end of if
    
    // Any exception during the scan is swallowed, so the result reflects only the destinations
    // processed up to that point.
    return homePlatInfo;
  }
  
  /**
   * Looks up the platform id of a home 
   */
  public static String getHomePlatformID(Connection conn,
                                         String hostName, String homeDir)
  {
    CallableStatement stmt;
    String platformID = null;
    stmt = null;
    try
    {
      // Calls GET_HOME_PLATFORM_ID and returns its VARCHAR result, or null when the call fails.
      stmt = conn.prepareCall(getHomePlatformID);
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.setString(2, hostName);
      stmt.setString(3, homeDir);
      stmt.execute();
      platformID = stmt.getString(1);
    }
    catch (Exception e)
    {
      return platformID;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return platformID;
  }
  
  /**
   * Returns VERSION from the first matching row for the host, directory and target type, null when
   * no row matches, and an empty string when the query fails, so callers can tell these two cases
   * apart.
   */
  public static String getHomeVersion(Connection conn, String hostName, String homeDir,String targetType)
  {
    PreparedStatement stmt;
    ResultSet rs;
    String version = null;
    stmt = null;
    rs = null;
    try
    {
      stmt = conn.prepareStatement(getHomeVersion);
      stmt.setString(1, hostName);
      stmt.setString(2, homeDir);
      stmt.setString(3,targetType);
      rs = stmt.executeQuery();
      if(rs.next())
        version = rs.getString(1);
    }
    catch (Exception e)
    {
      version = "";
      return version;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return version;
  }
  /**
   * Returns the first em_target_type recorded for the product, or null when no row matches or the
   * query fails.
   */
  public static String getProductTargetType(Connection conn, long prodId)
  {
    PreparedStatement stmt;
    ResultSet rs;
    String productTargetType = null;
    stmt = null;
    rs = null;
    try
    {
      stmt = conn.prepareStatement(getProductTargetType);
      // The numeric product id is bound as its decimal string.
      stmt.setString(1, "" + prodId);
      rs = stmt.executeQuery();
      if (rs.next())
        productTargetType = rs.getString(1);
    }
    catch (Exception e)
    {
      return productTargetType;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return productTargetType;
  }
}
