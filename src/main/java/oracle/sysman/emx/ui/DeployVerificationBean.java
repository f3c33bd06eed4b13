package oracle.sysman.emx.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emx.AgentDestination;
import oracle.sysman.emx.DeployMPOperation;
import oracle.sysman.emx.DeploymentErrorsException;
import oracle.sysman.emx.GroupDeployOperation;
import oracle.sysman.emx.InvalidAgentException;
import oracle.sysman.emx.InvalidCredentialException;
import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.MessageUtil;
import oracle.sysman.emx.NoSuchGroupException;
import oracle.sysman.emx.NoSuchMPException;
import oracle.sysman.emx.PluginGroup;
import oracle.sysman.emx.StatusError;
import oracle.sysman.emx.StatusInfo;

import org.apache.log4j.Category;

/**
 * DeployVerificationBean provides the functionality required on deployVerification page. This
 * includes:
 * - what targets to deploy to and which to verify
 * - storing messages returned from the plan for agents that are invalid
 * - types of columns and their data columns
 * - flag for group vs. single mp deploy
 */
public class DeployVerificationBean extends TableBean implements OPBean
{
  /**
   * The logger is registered under DeployBean's category, so messages from this class appear under
   * that name.
   */
  private static final Category m_log = Category.getInstance(DeployBean.class);
  private final static int MAX_ERROR_MESSAGE_LENGTH = 60;
  private WorkProcessingBean m_wpBean = null; // used to get deployment status

  protected String m_groupName = "";
  protected String m_header = "";
  protected String m_type = "";
  protected String m_version = "";
  protected String m_srcPage = "home";
  protected Set m_agents; // agents receiving the deployment
  protected List m_deployTargets = new ArrayList(); // where can deploy
  protected List m_verifyTargets = new ArrayList(); // where can't yet
  protected List m_agentPlanErrors = new ArrayList(); // agent errors from plan
  protected List m_repPlanErrors = new ArrayList(); // rep errors from plan
  protected PluginGroup m_pg; // if group deploy
  // column numbers
  private final static int COLUMN_AGENT_NAME_IDX = 0;
  private final static int COLUMN_DEPLOY_PLAN_IDX = 1;
  private final static int COLUMN_SELECTION_IDX = 2;
  public static String TABLE_NAME = "deployVerifyTable";

  public DeployVerificationBean(PageInfo pageInfo)
  {
    // The 2 passed to the base constructor is kept as given; init then fills in column types,
    // headers and the table.
    super(pageInfo, 2);
    init(pageInfo);
  }
  
  /*
   * Reads type, version and group from the query params
   * and sets up the verification table.
   */
  public void init(PageInfo pageInfo)
  {
    // Missing query params leave the field defaults in place, so type, version and group stay
    // empty strings rather than null.
    if(m_queryParams.get("type") != null)
      setType((String)m_queryParams.get("type") );
    if(m_queryParams.get("version") != null)
      setVersion( (String)m_queryParams.get("version"));
    if(m_queryParams.get("group") != null)
      setGroupName( (String)m_queryParams.get("group"));
    m_header = MessageFormat.format( m_bundle.getString("DEPLOY_TITLE_BASE"), 
                                     m_bundle.getString("DEPLOY_STEP_2") );
    m_tableName = TABLE_NAME;
    setBlockSize(10);
    m_markSelectionColumn = COLUMN_SELECTION_IDX;
    // One type per column, in the order of the COLUMN_*_IDX constants; the three arrays built here
    // and in initHeaders must stay the same length and order.
    m_columnTypes = new int[]{
	0,   // agent name
      103, // deployment plan message
	3    // selection
    };
    initHeaders();
    redoTable();    
  }

  public String getHeader()
  {
    return m_header;
  }

  public boolean isGroup()
  {
    // An empty group name counts as a single plugin deploy, not a group deploy.
    return m_groupName != null && m_groupName.length()>0 ? true : false; 
  }
  
  public String getIsGroupDeploy()
  {
    return isGroup() ? "true" : "false";
  }

  public void setGroupName( String groupName )
  {
    m_groupName= groupName;
  }

  public void setPluginGroup( PluginGroup pg )
  {
    m_pg = pg;
  }

  public String getGroupName()
  {
    return m_groupName; 
  }

  public void setType( String type )
  {
    m_type = type;
  }

  public String getType()
  {
    return m_type; 
  }

  public void setVersion( String version )
  {
    m_version = version;
  }

  public String getVersion()
  {
    return m_version;
  }

  public String getSourcePage()
  {
    return m_srcPage;
  }

  public void setSourcePage( String sourcePage )
  {
    m_srcPage = sourcePage;
  }

  /**
   * This puts some custom text in the "loading agents" bar.
   */
  public String getProcessingText()
  {
    // Throws if setAgents was never called, since m_agents starts out null.
    int size = getAgents().size();
    
    // if this is a group then divide the completion count by the number of members
    int num = 1;
    if(isGroup())
    {
      // A group deploy reports one completion per member per agent, so the count is divided by the
      // member count; an empty group is treated as one member to avoid dividing by zero.
      num = m_pg.getMembers().size();
      if(num == 0)
        num = 1;
    }

    // Before a work processing bean is attached, progress reads as zero of the agent count.
    if(m_wpBean == null)
      return 
	  MessageFormat.format
        ( m_bundle.getString("DEPLOY_PROCESSING_TEXT"), 
          "0", 
          size + "" );
    else
      return 
	  MessageFormat.format
        ( m_bundle.getString("DEPLOY_PROCESSING_TEXT"), 
          (m_wpBean.getCompletionCount() / num) + "", 
          size + "" );
  }

  public String getPercentDone()
  {
    if(m_wpBean == null)
      return "0";

    // Worked example: 12 completions for a 3-member group over 4 agents gives 12/3 = 4, then 4/4 *
    // 100 = 100.
    double num = m_wpBean.getCompletionCount();
    double denom = getAgents().size();

    // if group, divide the completion count by the number of members
    if(isGroup())
    {
      int numMem = m_pg.getMembers().size();
      num /= (double) ( numMem == 0 ? 1 : numMem );
    }

    // Guards against an empty agent set and no progress; the result is truncated to a whole
    // percent, not rounded.
    if(num <= 0 || denom <= 0) 
      return "0";
    else 
      return String.valueOf
             ( new Double( (num / denom) * 100 ).intValue() );
  }

  /**
   * Returns the set of agents where this deployment will go.
   */
  public Set getAgents()
  {
    return m_agents;
  }

  public void setAgents( Set agents)
  {
    m_agents = agents;
  }

  public void setDeployTargets( List targets )
  {
    m_deployTargets= targets;
  }

  public List getDeployTargets()
  {
    return m_deployTargets; 
  }

  public void addDeployTarget( String agent )
  {
    addUnique( m_deployTargets, agent );
  }

  public void setVerifyTargets( List targets )
  {
    m_verifyTargets= targets;
  }

  public List getVerifyTargets()
  {
    return m_verifyTargets; 
  }

  public void addVerifyTarget( String agent )
  {
    addUnique( m_verifyTargets, agent );
  }

  /**
   * Removes a verify target by building a new target list without it.
   * @param agent the agent to remove
   */
  public void removeVerifyTarget( String agent )
  {
    // Every occurrence of the agent is dropped, and the list is replaced rather than changed in
    // place, so a loop holding the old list keeps iterating over it unaffected.
    List list = new ArrayList();
    for( int i=0; i<m_verifyTargets.size(); i++ )
    {
      // if not equal add to new list
      String tgt = (String) m_verifyTargets.get(i);
      if( !tgt.equals(agent) )
        list.add(tgt);
    }
    
    // set verify targets to new array
    setVerifyTargets(list);
  }
 
  /**
   * Gets a list of StatusInfo objects for the StatusError
   * messages for plan errors on invalid targets.
   */
  public List getPlanErrors( String agent )
  {
    // Repository-level errors are appended for every agent, so any repository error marks all
    // agents as having plan errors.
    List planErrors = new ArrayList();
    for( int i = 0; i < m_agentPlanErrors.size(); i++ )
    {
      StatusInfo si = (StatusInfo) m_agentPlanErrors.get(i);
      // if agent matches submit list
      if( si.getAgent().equals(agent) == true )
        planErrors.add(si);
    }

    // add rep error level as well since it applies to all
    planErrors.addAll( m_repPlanErrors );
    
    // return the error list
    return planErrors;
  }

  public boolean isPlanError( String agent )
  {
    if(getPlanErrors(agent).size() > 0)
      return true;
    else 
      return false;
   
  }

  /**
   * addUnique adds a value to a list if it is not already there
   * @param list the list of values
   * @param agent the agent to check for
   */
  private final void addUnique( List list, String agent )
  {
    // Keeps each agent at most once in the deploy and verify lists.
    if( !list.contains(agent) )
      list.add(agent);
  }

  /**
   * Gets the agent objects based on agent name strings 
   * and then calls appropriate method on deployOps to get lists of
   * valid targets, etc.  Throws exceptions back up.
   */
  public void populateTargets( List agents, PageInfo pageInfo ) 
    throws SQLException, IOException, 
           InvalidCredentialException, InvalidAgentException, 
           NoSuchMPException, NoSuchGroupException
  {
    // reinitalize the lists
    m_deployTargets = new ArrayList();
    // The target lists and plan errors gathered by earlier calls are reset here.
    m_verifyTargets = new ArrayList();
    m_agentPlanErrors = new ArrayList();
    m_repPlanErrors = new ArrayList();

    // validate targets selected by user
    if(agents == null || agents.size() <= 0)
      // go back to target select if none chosen
      return;
		  
    // check to see whether this is a group or a single MP
    // then call appropriate validation method based on type
    if(isGroup())
      validateGroup(agents, pageInfo);
    else
      validateMP(agents, pageInfo);

    // foreach agent added, check to see if its successful or not
    // and put in deploy or verify target lists, as appropriate
    for( int i=0; i<agents.size(); i++ )
    {
      String agent = (String) agents.get(i);
      // An agent with any agent or repository plan error goes to verification; all others can be
      // deployed straight away.
      if(isPlanError(agent))
        addVerifyTarget(agent);
      else
        addDeployTarget(agent);
    }
  }
  
  /**
   * Returns a list of all AgentDestination objects for targets chosen.
   */
  private Set getAgentDestinations( List agents, PageInfo pageInfo ) 
    throws SQLException,
           InvalidCredentialException, InvalidAgentException
  {
    // get connection
    String serviceName = ConnectionService.class.getName();
    ConnectionService connSrv = (ConnectionService) 
         ServiceUtil.getService(pageInfo.getServletContext(),serviceName);
    // Throws SQLException or the agent and credential exceptions to the caller; duplicate agent
    // names collapse in the HashSet.
    Connection conn = connSrv.getConnection(pageInfo.getServletRequest());

    // get AgentDestination objects and return
    return AgentDestination.getAgentDestinations( conn, new HashSet(agents) );
  }
 
  private void validateGroup( List agents, PageInfo pageInfo )
    throws SQLException, NoSuchGroupException,
           InvalidCredentialException, InvalidAgentException
  {
    // get connection
    String serviceName = ConnectionService.class.getName();
    ConnectionService connSrv = (ConnectionService) 
         ServiceUtil.getService(pageInfo.getServletContext(),serviceName);

    // validate the group deployment and collect errors
    GroupDeployOperation gdo = new 
      GroupDeployOperation(connSrv, pageInfo.getServletRequest());
    // The result maps each plugin key to the exception from validating it; only
    // DeploymentErrorsException entries add to the error lists, and other exception types are
    // ignored.
    Map errors = gdo.validateDeploymentPlan( 
      getGroupName(), getAgentDestinations(agents,pageInfo) );

    // gets the deployment errors
    Iterator keyIter = errors.keySet().iterator();
    while( keyIter.hasNext() )
    {
      ManagementPluginKey key = (ManagementPluginKey) keyIter.next();
      Exception e = (Exception) errors.get(key);

      // if it's a deploymentErrorsException
      // get the error infos
      if(e instanceof DeploymentErrorsException)
      {
        DeploymentErrorsException de = (DeploymentErrorsException) e;
        // Errors from all group members are appended to the existing lists, not substituted for
        // them.
        m_repPlanErrors.addAll( de.getRepErrorInfos() );
        m_agentPlanErrors.addAll( de.getAgentErrorInfos() );
      }
    }
  }

  private void validateMP( List agents, PageInfo pageInfo )
    throws SQLException, IOException, 
           InvalidCredentialException, InvalidAgentException, 
           NoSuchMPException, NoSuchGroupException
  {
    // get MPK object
    ManagementPluginKey key = new ManagementPluginKey(getType(), getVersion());

    // get connection
    String serviceName = ConnectionService.class.getName();
    ConnectionService connSrv = (ConnectionService) 
         ServiceUtil.getService(pageInfo.getServletContext(),serviceName);
    
    // A plan that validates without throwing leaves the error lists as they were.
    try
    {
      // perform job
      DeployMPOperation deploy = new DeployMPOperation( connSrv, pageInfo.getServletRequest() );
      // Validate the plan here
      deploy.validateDeploymentPlan(key, getAgentDestinations(agents,pageInfo));
    }
    catch(DeploymentErrorsException d)
    {
      // get error list
      m_repPlanErrors = d.getRepErrorInfos();
      // Unlike the group path, these replace the lists with the ones held by the exception.
      m_agentPlanErrors = d.getAgentErrorInfos();
    }
  }

  /**
   * Parse the agents that were selected 
   * by the user and move them to the deploy targets.
   */
  public void parseSelectedTargets()
  {
    // zero out deploy targets
    m_deployTargets = new ArrayList();
    
    // iterate over selections and move over to deploy targets list
    // when selected
    int ct = m_table.getRowCount();
    // Selected rows that match a verify target move it to the deploy list; rows whose agent is not
    // in the verify list, such as the "no data" row, add nothing.
    for(int i=0; i<ct; i++)
    {
      // if selected, add agent to deploy target list
      // so that those agents will receive the deployment
      if( Boolean.TRUE.equals(m_table.getDataAt(i,COLUMN_SELECTION_IDX)) )
      {
        // get agent for the row selected
        String agentName = (String)m_table.getDataAt(i, COLUMN_AGENT_NAME_IDX);

        // parse the verify targets and add appropriate ones to deploy target list
        for( int j=0; j<m_verifyTargets.size(); j++ )
        {
          // get agent from list
          String agent = (String) m_verifyTargets.get(j);
          
          // if agent matches, move to deploy targets 
          // and remove from verify target list
          if( agent.equals(agentName) )
          {
            // add to deploy target
            addDeployTarget(agent);

            // remove from verify list
            removeVerifyTarget(agent);
          }
        }
      }
    }
  }

  /**
   * Returns true if a verification table should be shown, 
   * as in if there are any invalid hosts.
   */
  public boolean needVerify()
  {
    // True when at least one agent needs the user to confirm before deploying.
    if( m_verifyTargets != null && m_verifyTargets.size() > 0 )
      return true;
    else
      return false;
  }
  
  /**
   * Fills in the header labels list
   */
  protected void initHeaders()
  {
    m_headerLabels = new Vector();
    m_headerLabels.addElement( m_bundle.getString("DEPLOYMENT_AGENTS") );
    m_headerLabels.addElement( m_bundle.getString("MESSAGE") );
    // This label is fixed text; redoTable hides the selection column whenever rows are shown.
    m_headerLabels.addElement( "selection column" );
  }

  /**
   * Redoes the contents of the table based on the current verify targets.
   * This should only be called when the underlying data changes, not
   * due to a page change.
   */
  public void redoTable()
  {
    TableUIDataSourceImpl table
      = new TableUIDataSourceImpl( getColumnTypes() );
   
    // the deployment plan column holds a message and a link
    table.setItemCount(COLUMN_DEPLOY_PLAN_IDX, 2);
    table.setItemType(1,0,0);
    table.setItemType(1,1,100);
    table.setColumnAlignment(1,201);
    
    // if nothing in table, put a message instead
    if(needVerify() == false)
    {
      // make room for 1 row
      table.addRows(1);
      
      // set first row to be "no data"
      table.setDataAt
        ( 0, 0, MessageFormat.format
                ( m_bundle.getString("NO_DATA_CUSTOM"), 
                  m_bundle.getString("AGENTS") ) );

      // set colum headers
      String[] tmpHdrs = new String[m_headerLabels.size()];
      m_headerLabels.copyInto(tmpHdrs);
      table.setColumnNames(tmpHdrs);

      // set table with data
      table.setIndexOfFirstVisibleRow(0);
      setTable( table );
      return;
    }
    // there are verification targets/messages to show
    else
    {
      // set the item count to the length 
      // of the invalid targets
      table.addRows(m_verifyTargets.size());

      // fill table with target names and error messages
      for( int i=0; i<m_verifyTargets.size(); i++ )
      {
        // put agent in place
        String agent = (String) m_verifyTargets.get(i);
        table.setDataAt(i,COLUMN_AGENT_NAME_IDX,agent);

        // put message in place
        // if invalid place deploy plan message
        if(isPlanError(agent))
        {
          // get message + description
          String txt = m_bundle.getString("DEPLOY_PLAN_INVALID");
          List errors = getPlanErrors(agent);
          // The first StatusInfo comes from the agent's own errors when there are any, otherwise
          // from the repository errors; only its first StatusError is shown, localized to the
          // client.
          StatusInfo si = (StatusInfo) errors.get(0);
          Iterator iter = si.getErrors().iterator();
          if( iter.hasNext() )
          {
            StatusError se = (StatusError) iter.next();
            txt = MessageUtil.getMessage
            ( NLSUtil.getClientLocale(m_request), 
              se.getMessageBundle(), // classname of bundle
              se.getMessageId(),// message key
              se.getSubstitutions() // substitution parameters
            );
          }

          // shorten if needed, degrade on descriptions
          table.setDataAt( MPUtil.cutDescription(txt,MAX_ERROR_MESSAGE_LENGTH), i, 1, 0 );
          table.setDataAt( m_bundle.getString("ALL_MESSAGES"), i, 1, 1 );
          Map params = new HashMap();
          params.put( "type", getType() );
          params.put( "version", getVersion() );
          params.put( "agent", agent );
          params.put( "event", "next" );
          table.setUrlAt
            ( URLUtil.getURL
              ( "deploymentPlan", params ), i, 1, 1);
        }
        // put "deployment plan is ok" message
        else
          table.setDataAt
            ( m_bundle.getString("DEPLOY_PLAN_OK"), i, 1, 0);
        
        // set targets to not selected by default
        table.setDataAt( i,COLUMN_SELECTION_IDX, Boolean.FALSE );
      }

      // set table with data
      table.setIndexOfFirstVisibleRow(0);
      table.setColumnHidden(COLUMN_SELECTION_IDX, true);   // Hide Selection Column

      String[] tmpHdrs = new String[m_headerLabels.size()];
      m_headerLabels.copyInto(tmpHdrs);

      // set column headers
      table.setColumnNames(tmpHdrs);

      // set table with data
      setTable( table );
    }
  }
  
  public WorkProcessingBean getWorkProcessingBean()
  {
    return m_wpBean;
  }

  public void setWorkProcessingBean( WorkProcessingBean wpBean )
  {
    m_wpBean = wpBean;
  }
}
