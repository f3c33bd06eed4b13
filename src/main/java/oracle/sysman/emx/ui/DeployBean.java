/*
 * Backs the deployment pages with a two-column table of chosen agents, each row carrying a delete
 * link, plus the type, version and optional group taken from the request. init reads the query
 * parameters, looks the group up twice (once with version evaluators and once without), and builds
 * a table holding one blank row. addTarget and deleteTarget keep the m_targets list and the table
 * in step: adding fills or appends a row, and deleting rebuilds the table from the list.
 */
package oracle.sysman.emx.ui;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emx.NoSuchGroupException;
import oracle.sysman.emx.PluginGroup;

import org.apache.log4j.Category;

/**
 * Bean to provide data for pages that need deployment information.
 *
 */
public class DeployBean extends TableBean
{
  private static final Category m_log = Category.getInstance(  DeployBean.class );
  public static String DEP_TABLE_NAME = "deployTable";
  protected String m_header = "";
  protected String m_group = "";
  /**
   * Group whose members were resolved with the newest-version evaluators; m_unresolvedGroup holds
   * the members without them, and both stay null unless a group parameter was given.
   */
  protected PluginGroup m_pg = null;
  protected PluginGroup m_unresolvedGroup = null;
  /**
   * Set once a group parameter is present and the group was looked up.
   */
  protected boolean m_groupDeploy = false;
  protected String m_type = "";
  protected String m_version = "";
  /**
   * Agent names in the order added, without duplicates; row i of the table shows entry i.
   */
  protected List m_targets = new ArrayList();
  public static String[] m_supportedTypes = {"oracle_emd", "composite", "generic_redundancy_group"};

  public DeployBean(PageInfo pageInfo)
  {
    super(pageInfo, 0);
    init(pageInfo);
  }

  public void init(PageInfo pageInfo)
  {
    if(m_queryParams.get("type") != null)
      setType((String)m_queryParams.get("type"));

    if(m_queryParams.get("version") != null)
      setVersion((String)m_queryParams.get("version"));

    if(m_queryParams.get("group") != null)
    {
      setGroupName((String)m_queryParams.get("group"));
      try
      {
        // Both lookups throw checked exceptions, which are logged and rethrown unchecked, so
        // construction of the bean fails instead of leaving a half-set group.
        m_pg = DeployUtil.getGroup(getGroupName(), pageInfo, true);
        m_unresolvedGroup = DeployUtil.getGroup(getGroupName(), pageInfo);
      }
      catch (SQLException e)
      {
        m_log.error(e, e);
        throw new RuntimeException(e);
      }
      catch (NoSuchGroupException e) {
          m_log.error(e, e);
          throw new RuntimeException(e);
      }
      m_groupDeploy = true;
    }

    // The review page is step 3 of the wizard; any other page using this bean gets the step 1
    // title.
    if(m_pageName.equals("emx/deployReview"))
      m_header = MessageFormat.format(m_bundle.getString("DEPLOY_TITLE_BASE"), m_bundle.getString("DEPLOY_STEP_3"));
    else
      m_header = MessageFormat.format(m_bundle.getString("DEPLOY_TITLE_BASE"), m_bundle.getString("DEPLOY_STEP_1"));

    m_tableName = DEP_TABLE_NAME;
    setBlockSize(10);
    m_columnTypes = new int[]{0, 102};
    initHeaders();

    TableUIDataSourceImpl table = new TableUIDataSourceImpl( getColumnTypes() );
    table.setColumnAlignment(1, 203);
    // A single blank row lets the empty table render; addRow puts the first target into this row
    // instead of adding another.
    table.addRows(1);
    table.setIndexOfFirstVisibleRow(0);
    String tmpHdrs[] = new String[m_headerLabels.size()];
    m_headerLabels.copyInto(tmpHdrs);
    table.setColumnNames(tmpHdrs);
    setTable(table);
  }

  public boolean isGroupDeploy()
  {
    return m_groupDeploy;
  }

  public String getIsGroupDeploy()
  {
    return m_groupDeploy?"true":"false";
  }

  /**
   * Call only when isGroupDeploy() is true, since without a group parameter the group fields are
   * null; members are joined with ", " by DeployUtil.getMembers.
   */
  public String getAllMembers()
  {
    return DeployUtil.getMembers(m_unresolvedGroup.getMembers());
  }

  public String getApplicableMembers()
  {
    return DeployUtil.getMembers(m_pg.getMembers());
  }

  public String getHeader()
  {
    return m_header;
  }

  protected void initHeaders()
  {
    m_headerLabels = new Vector();
    m_headerLabels.addElement( m_bundle.getString( "DEPLOYMENT_AGENTS" ) );
    m_headerLabels.addElement( m_bundle.getString( "DELETE" ) );
  }

  public void setGroupName(String group)
  {
    m_group = group;
  }

  public String getGroupName()
  {
    return m_group;
  }

  public PluginGroup getPluginGroup()
  {
    return m_pg;
  }

  public void setType (String type)
  {
    m_type = type;
  }

  public String getType()
  {
    return m_type;
  }

  public void setVersion(String version)
  {
    m_version = version;
  }

  public String getVersion()
  {
    return m_version;
  }


  public List getTargets()
  {
    return m_targets;
  }

  public void addTarget(String tgt)
  {
    // Duplicates are ignored, so each agent appears once; the list is updated before addRow
    // because addRow uses the new size to detect the first target.
    if(!m_targets.contains(tgt))
    {
      m_targets.add(tgt);
      addRow(tgt);
    }
  }

  public void deleteTarget(String tgt)
  {
    // The whole table is rebuilt because removing one row would shift the rows below it together
    // with their delete links.
    if(m_targets.contains(tgt))
    {
      m_targets.remove(tgt);
      redoTable();
    }
  }


  /**
   * Example: on a fresh bean the table has one blank row, so after adding "a" the list size is 1
   * and the row count is 1, and "a" goes into row 0; adding "b" then appends row 1. After every
   * target is deleted, redoTable again leaves one blank row, so the next target reuses it.
   */
  public void addRow(String tgt)
  {
    int row = 0;
    // the first target reuses the initial empty row
    if(!(m_targets.size() == 1 && m_table.getRowCount() == 1))
    {
      row = m_table.getRowCount();
      m_table.addRows(1);
    }
    m_table.setDataAt(row, 0, tgt);
    Map m = new HashMap();
    m.put("type", getType());
    m.put("version", getVersion());
    m.put("agent", tgt);
    m.put("event", "delete");
    // Column 1 gets a delete icon linking to the deploy page with this agent and event=delete.
    m_table.setImageAt("/em/images/deleteicon_enabled.gif", row, 1);
    m_table.setUrlAt(URLUtil.getURL("deploy", m), row, 1);
  }

  public void redoTable()
  {
    TableUIDataSourceImpl table = new TableUIDataSourceImpl( getColumnTypes() );
    table.setColumnAlignment(1, 203);
    // An empty list gets one blank row, matching the table built in init.
    if(m_targets.size() == 0)
    {
      table.addRows(1);
    }
    else
    {
      table.addRows(m_targets.size());
      for(int i = 0; i < m_targets.size(); i ++)
      {
        String agent = (String)m_targets.get(i);
        table.setDataAt(i, 0, agent);
        Map m = new HashMap();
        m.put("type", getType());
        m.put("version", getVersion());
        m.put("agent", agent);
        m.put("event", "delete");
        table.setImageAt("/em/images/deleteicon_enabled.gif", i, 1);
        table.setUrlAt(URLUtil.getURL("deploy", m), i, 1);
      }
    }
    table.setIndexOfFirstVisibleRow(0);
    String tmpHdrs[] = new String[m_headerLabels.size()];
    m_headerLabels.copyInto(tmpHdrs);
    table.setColumnNames(tmpHdrs);
    setTable(table);
  }
}
