/*
 * DetailsBean prepares the data for a details page that shows either one management plug-in, named
 * by the type and version query params, or a plug-in group, named by the group param. The
 * constructor calls initData, which picks the mode, builds the header, and calls initGroup or
 * initMP. If either step returns an error message, initData passes it to MPUtil.setErrorMessage
 * and turns the details view off. initMP fills the description, requirements and deployment
 * statistics, while initGroup fills the group table rows. After that, the getters read those
 * fields and build the deploy, undeploy and status URLs.
 */
package oracle.sysman.emx.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emx.ManagementPlugin;
import oracle.sysman.emx.ManagementPluginInfo;
import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.NewAPIUtil;
import oracle.sysman.emx.NoSuchGroupException;
import oracle.sysman.emx.PluginGroup;
import oracle.sysman.emx.StatusInfo;

import org.apache.log4j.Category;

/**
 * A Bean that handles Details Page functionalities. 
 */
public class DetailsBean
{
  /** member variables */
  protected String m_header = "";
  /**
   * Starts as an empty string; initData uses isGroup() to tell whether a group param was given.
   */
  protected String m_group = "";
  /**
   * Set once in initData with the extra true flag and again in initGroup. Only the second lookup
   * reports its failure to the user, and it leaves the field null.
   */
  protected PluginGroup m_pg = null;
  /**
   * Becomes true whenever a group param is present, even if loading the group fails. It decides
   * the header text and the params that getProps builds.
   */
  protected boolean m_isGroup = false;
  protected String m_name = null;
  protected String m_version = null;
  protected String m_description = "";
  protected String m_deploymentRequirements = "";
  /**
   * The counts, the most-recent date and the description fields are filled only by initMP, so on a
   * group page they keep their defaults of zero, null or empty.
   */
  protected int m_successfulDeployments;
  protected int m_failedDeployments;
  protected String m_mostRecentDeployment;

  /**
   * Built only by initGroup, so it stays null on single plug-in pages.
   */
  private GenDataObjectList m_tableData;
  private ResourceBundle m_bundle;

  /**
   * getShowDetails reports it as "yes" or "no". It is false whenever initData ended with an error
   * message.
   */
  protected boolean m_showDetails;

  private static final Category m_log = Category.getInstance(DetailsBean.class);

  /** Creates a new instance of DetailsBean */
  public DetailsBean(PageInfo pageInfo)
  {
    initData(pageInfo);
  }

  public void initData(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession();
    Map queryParams = pageInfo.getQueryParams();
    // The bundle has to be loaded before anything below formats a header or an error, because
    // initMP and initGroup both read m_bundle.
    m_bundle = NLSUtil.getBundle( MPMsg.class.getName(), pageInfo.getServletRequest() );
    String errMsg = null;
    if(queryParams.get("type") != null)
      m_name = (String)queryParams.get("type");
    if(queryParams.get("version") != null)
      m_version = (String)queryParams.get("version");
    // The group param takes precedence. Once it is present, type and version are still stored but
    // play no part in the header, the validity check or getProps.
    if( queryParams.get("group") != null)
    {
      setGroupName( (String)queryParams.get("group") );
      // Exceptions from this first lookup are only logged. initGroup repeats the lookup and turns
      // a failure into a visible error message.
      try
      {
	m_pg = DeployUtil.getGroup(getGroupName(), pageInfo, true);
      }
      catch( SQLException e )
      {
          m_log.error( e, e );
      }
      catch( NoSuchGroupException e )
      {
          m_log.error( e, e );
      }
      m_isGroup = true;
    }
    // This check is met when type or version is missing and no group param was given.
    if(                         // if any necessary params are missing
		( ( m_name == null || m_version == null ) && !isGroup() )
		)
    {
      m_header = m_bundle.getString( "DETAILS_ERROR_TITLE" );
      errMsg = m_bundle.getString( "DETAILS_ERROR_SUMMARY" ); // generic error msg
    }
    else
    {
      if( isGroup() )
      {
	m_header = MessageFormat.format( m_bundle.getString( "GROUP_DETAILS_TITLE" ), m_group );
	String msg = initGroup( pageInfo );
	if( msg != null )    // msg will contain error msg to display
	{
	  errMsg = msg;
	}
      }
      else
      {
	m_header = MessageFormat.format( m_bundle.getString( "DETAILS_TITLE" ), m_name, m_version );
	String msg = initMP( pageInfo );
	if( msg != null )    // msg will contain error msg to display
	{
	  errMsg = msg;
	}
      }
    }
    // A null errMsg means every step succeeded.
    if( errMsg != null )
    {
      m_showDetails = false;    // don't show details page
      MPUtil.setErrorMessage( context, session, errMsg );
    }
    else
    {
      m_showDetails = true;
    }
  }

  private String initMP( PageInfo pageInfo )
  {
    NLSUtil.getBundle( MPMsg.class.getName(), pageInfo.getServletRequest() );
    String errMsg = null;
    String serviceName = ConnectionService.class.getName();
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( pageInfo.getServletContext(), serviceName );
    Connection conn = null;
    // The key set holds a single key, and the map that comes back is read with that same key
    // further down.
    ManagementPluginKey key = new ManagementPluginKey( m_name, m_version );
    HashSet keys = new HashSet();
    keys.add( key );
    Map infoMap = null;
    try
    {
      conn = connSrv.getConnection( pageInfo.getServletRequest() );
      infoMap = NewAPIUtil.getCompleteManagementPluginInfo( keys, conn );
    }
    catch( SQLException e )
    {
      m_log.debug( "EMX error while getting complete management plug-in info" );
      m_log.error( e, e );
      errMsg = MessageFormat.format( m_bundle.getString( "DETAILS_ERROR" ), m_name, m_version );
      infoMap = null;
    }
    if( infoMap != null )
    {
      ManagementPluginInfo mpInfo = (ManagementPluginInfo)infoMap.get( key );
      // A successful query can still return no entry for this key, and that case is reported with
      // the same error as a database failure.
      if( mpInfo == null )      // didn't get a ManagementPluginInfo object
      {
	errMsg = MessageFormat.format( m_bundle.getString( "DETAILS_ERROR" ), m_name, m_version );
      }
      else
      {
	ManagementPlugin mp = mpInfo.getManagementPlugin();
	m_description = mp.getFunctionalDesc( null );
	m_deploymentRequirements = mp.getRequirementsDesc( null );

	// need to iterate through deployments set to get stats
	Set deployments = mpInfo.getDeployments();
	Iterator cursor = deployments.iterator();

	// The counters are reset before counting so that a repeated call to initData does not add onto
	// earlier totals.
	m_successfulDeployments = 0;
	m_failedDeployments = 0;
	m_mostRecentDeployment = null;
	Date mostRecentDepDate = null;
	while( cursor.hasNext() )
	{
	  StatusInfo status = (StatusInfo)cursor.next();
	  // Status 1 counts as a success and 0 as a failure, and any other value counts as neither.
	  // For example, statuses 1, 0 and 2 give one success and one failure. All three dates still
	  // take part in the most-recent search below.
	  if( status.getStatus() == 1 )          // successful deployment
	  {
	    ++m_successfulDeployments;
	  }
	  else if( status.getStatus() == 0 )     // failed deployment
	  {
	    ++m_failedDeployments;
	  }
	  // Keeps a running maximum: the first date seeds it, and each later date replaces it only if
	  // it comes strictly after.
	  if( mostRecentDepDate == null )
	  {
	    mostRecentDepDate = status.getDate();
	  }
	  else
	  {
	    if( mostRecentDepDate.before( status.getDate() ) )
	    {
	      mostRecentDepDate = status.getDate();
	    }
	  }
	}
	// With no deployments at all, the bundle's not-applicable text is shown in place of a date.
	if( mostRecentDepDate == null )
	{
	  m_mostRecentDeployment = m_bundle.getString( "NOT_APPL" );
	}
	else
	{
	  Locale clientLocale = NLSUtil.getClientLocale( pageInfo.getServletRequest() );
	  // Formats the date in the short style of the client's locale rather than the server's.
	  DateFormat df = DateFormat.getDateInstance( DateFormat.SHORT, clientLocale );
	  m_mostRecentDeployment = df.format( mostRecentDepDate );
	}
      }
    }
    return errMsg;
  }

  private String initGroup( PageInfo pageInfo )
  {
    NLSUtil.getBundle( MPMsg.class.getName(), pageInfo.getServletRequest() );
    String errMsg = null;

    try
    {
      m_pg = DeployUtil.getGroup( m_group, pageInfo );
      m_tableData = new GenDataObjectList( false );
      // Each member key becomes one table row holding its name and a localized version label, in
      // the order the group lists them.
      List members = m_pg.getMembers();
      int rowNum = 0;
      Iterator keyIter = members.iterator();
      while( keyIter.hasNext() )
      {
        ManagementPluginKey mpKey = (ManagementPluginKey)keyIter.next();
        DictionaryData row = new DictionaryData();
        row.put( "mpType", mpKey.getName() );
        String version = mpKey.getVersion();
        // The literal version "any" is shown with its own localized label. Any other version, such
        // as "1.0", is inserted into the GROUP_MEMBER_VERSION pattern.
        if( version.equals( "any" ) )
	{
	  row.put( "version", m_bundle.getString( "GROUP_MEMBER_ANY" ) );
	}
        else
	{
	  row.put( "version", MessageFormat.format( m_bundle.getString( "GROUP_MEMBER_VERSION" ), version ) );
	}
        m_tableData.addItem( row );
      }
    }
    catch( SQLException e )
    {
      m_log.error( e, e );
      errMsg = MessageFormat.format( m_bundle.getString( "GROUP_DETAILS_ERROR" ), m_group );
      // m_pg is cleared on failure so that no partly loaded group is left behind. The group
      // getters dereference m_pg, so they rely on a successful load.
      m_pg = null;
    }
    catch( NoSuchGroupException e )
    {
      m_log.error( e, e );
      errMsg = MessageFormat.format( m_bundle.getString( "GROUP_DETAILS_ERROR" ), m_group );
      m_pg = null;
    }
    return errMsg;
  }

  /** 
   * Returns true if this is a grouped deployment.
   */
  public boolean isGroup()
  {
    return m_isGroup;
  }

  /**
   * Returns string "true" or "false" if is grouped deployment. 
   */
  public String getIsGroup()
  {
    return m_isGroup == true ? "true" : "false";
  }

  /**
   * Returns a string representation of all members.
   */
  public String getAllMembers()
  {
    // Valid only after a group loaded successfully, because it reads m_pg directly.
    return DeployUtil.getMembers( m_pg.getMembers() );
  }

  // group name
  public void setGroupName( String group )
  {
    m_group = group;
  }

  /**
   * Returns the group name entered, if there is one.
   */
  public String getGroupName()
  {
    return m_group;
  }

  /**
   * Returns the plugin group retrieved from the system.
   */
  public PluginGroup getPluginGroup()
  {
    return m_pg;
  }

  /**
   * Returns empty description message if there is no group description, 
   * the PluginGroup's description otherwise
   */
  public String getGroupDescription()
  {
    String desc = m_pg.getDescription( null );
    // A null description and one that is only whitespace are treated alike and shown with the
    // empty-description message.
    if( desc == null || desc.trim().length() == 0 )
    {
      return m_bundle.getString( "EMPTY_DESCRIPTION" );
    }
    else
    {
      return desc;
    }
  }

  // header
  public String getHeader()
  {
    return m_header;
  }

  public String getName()
  {
    return m_name;
  }
  public String getVersion()
  {
    return m_version;
  }
  public String getDescription()
  {
    return m_description;
  }
  public String getDeploymentRequirements()
  {
    return m_deploymentRequirements;
  }
  public String getSuccessfulDeployments()
  {
    return String.valueOf( m_successfulDeployments );
  }
  public String getFailedDeployments()
  {
    return String.valueOf( m_failedDeployments );
  }
  public String getDeployedHostsUrl()
  {
    Map params = new HashMap();
    params.put( "type", m_name );
    params.put( "version", m_version );
    // The "preset" event and the plug-in's type and version go to the deployment status page, so
    // it opens on this plug-in's hosts.
    params.put( "event", "preset" );
    return URLUtil.getURL( "deploymentStatus", params );
  }
  public String getDeployUrl()
  {
    // getProps builds a new map on every call, so adding the src entry here does not affect
    // getUndeployUrl.
    Map params = getProps();
    params.put( "src", "details" );
    return URLUtil.getURL( "deploy", params );
  }
  public String getUndeployUrl()
  {
    Map params = getProps();
    params.put( "src", "details" );
    return URLUtil.getURL( "undeploy", params );
  }

  /** 
   * Returns the query params map for either 
   * group deploy or single MP deploy url creation.
   * @see getUndeployUrl
   * @see getDeployUrl
   */
  public Map getProps()
  {
    // A group URL carries only the group name, and a single plug-in URL carries only type and
    // version. The choice follows m_isGroup.
    Map params = new HashMap();

    // if it's a group, get group name param
    if (isGroup())
    {
      params.put( "group", m_group );
    }
    // if is mp, get type and version params
    else
    {
      params.put( "type", m_name );
      params.put( "version", m_version );
    }
   
    return params;
  }

  public String getMostRecentDeployment()
  {
    return m_mostRecentDeployment;
  }
  public String getShowDetails()
  {
    if( m_showDetails == true )
    {
      return "yes";
    }
    else
    {
      return "no";
    }
  }
  public GenDataObjectList getTableData()
  {
    return m_tableData;
  }
}
