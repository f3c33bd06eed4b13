/*
 * Backs the deployment plan step with a severity and message table built from a list of StatusInfo
 * results. init copies type, version and agent from the query parameters and sets the step 2
 * header and column layout. No table is built until generateTable is called, which reads the list
 * last given to setPlanErrors. getVerifyLink builds the link to the next step from the same type
 * and version.
 */
package oracle.sysman.emx.ui;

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
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emx.MessageUtil;
import oracle.sysman.emx.StatusError;
import oracle.sysman.emx.StatusInfo;

/**
 * Bean to provide data for pages that need deployment information.
 *
 */
public class DeployPlanTableBean extends TableBean
{
  protected String m_header = "";
  protected String m_type = "";
  protected String m_version = "";
  protected String m_agent = "";
  /**
   * Holds StatusInfo objects and starts empty; getErrors iterates it, so setPlanErrors must not be
   * given null.
   */
  protected List m_planErrors = null;

  private String TABLE_NAME = "deployPlanTable";

  public DeployPlanTableBean(PageInfo pageInfo)
  {
    super(pageInfo, 0);
    m_planErrors = new ArrayList();
    init(pageInfo);
  }

  public void init(PageInfo pageInfo)
  {
    if(m_queryParams.get("type") != null)
      setType((String)m_queryParams.get("type"));
    if(m_queryParams.get("version") != null)
      setVersion((String)m_queryParams.get("version"));
    if(m_queryParams.get("agent") != null)
      setAgent((String)m_queryParams.get("agent"));

    m_header = m_bundle.getString("DEPLOY_STEP_2") + ": " + m_bundle.getString("DEPLOY_PLAN_TITLE");

    m_tableName = TABLE_NAME ;
    setBlockSize(10);
    m_columnTypes = new int[]{0, 0};
    initHeaders();
  }

  public void setPlanErrors(List l)
  {
    m_planErrors = l;
  }

  public List getPlanErrors()
  {
    return m_planErrors;
  }

  public Set getErrors()
  {
    // A set merges equal errors reported by several StatusInfo entries into one row, but leaves
    // their order unspecified.
    Set s = new HashSet();
    for (int i = 0; i < m_planErrors.size(); i++)
    {
      StatusInfo si = (StatusInfo)m_planErrors.get(i);
      s.addAll(si.getErrors());
    }
    return s;
  }

  public String getHeader()
  {
    return m_header;
  }

  public void setType (String t)
  {
    m_type = t ;
  }

  public String getType()
  {
    return m_type ;
  }

  public void setVersion(String v)
  {
    m_version = v;
  }

  public String getVersion()
  {
    return m_version ;
  }

  public void setAgent(String h)
  {
    m_agent = h ;
  }

  public String getAgent()
  {
    return m_agent ;
  }

  public String getVerifyLink()
  {
    Map m = new HashMap();
    m.put("type", getType());
    m.put("version", getVersion());
    m.put("event", "next");
    // The agent is not part of this link; only type, version and event=next are passed.
    return URLUtil.getURL("deployVerify", m);
  }

  protected void initHeaders()
  {
    m_headerLabels = new Vector();
    m_headerLabels.addElement( m_bundle.getString( "SEVERITY" ) );
    m_headerLabels.addElement( m_bundle.getString( "MESSAGE" ) );
  }

  public void generateTable( PageInfo pageInfo )
  {
    Set errors = getErrors();
    TableUIDataSourceImpl table =
      new TableUIDataSourceImpl( getColumnTypes() );

    if (errors != null && errors.size()  > 0 )
    {
      table.addRows(errors.size());
      int row = 0;
      for (Iterator iter = errors.iterator(); iter.hasNext(); row++)
      {
        int col = 0;
        // The cast expects getErrors to yield StatusError objects. Column 0 gets the severity
        // label, where DeployUtil.getSeverity maps 1 to WARNING and any other value to ERROR.
        // Column 1 gets the message looked up in the client's locale with its substitutions.
        StatusError se = (StatusError)iter.next();
        table.setDataAt(row, col++, DeployUtil.getSeverity(se.getSeverity(), m_bundle));
        String txt = MessageUtil.getMessage(NLSUtil.getClientLocale(m_request), se.getMessageBundle(), se.getMessageId(), se.getSubstitutions());
        table.setDataAt(row, col++, txt);
      }
      String tmpHdrs[] = new String[m_headerLabels.size()];
      m_headerLabels.copyInto(tmpHdrs);
      table.setColumnNames(tmpHdrs);

      // all columns are sortable
      for (int ii = 0; ii < m_headerLabels.size(); ii++)
      {
        // Each column gets a string comparator and is marked sortable; the final ascending sort on
        // column 0 replaces the set's unspecified iteration order with a fixed one.
        table.setComparator(ii, new StringComparator(ii));
        table.setColumnSortingStatus(ii, 1);
      }
      table.setIndexOfFirstVisibleRow( 0 );
      table.sort(0, true);
      setTable( table );
    }
    else
    {
      // With no errors a single row shows NO_DATA_CUSTOM filled with the ERRS text, and no column
      // is made sortable.
      table.addRows(1);
      table.setDataAt(0, 0, MessageFormat.format(m_bundle.getString("NO_DATA_CUSTOM"),m_bundle.getString("ERRS")));
      String tmpHdrs[] = new String[m_headerLabels.size()];
      m_headerLabels.copyInto(tmpHdrs);
      table.setColumnNames(tmpHdrs);
      table.setIndexOfFirstVisibleRow( 0 );
      setTable( table );
    }
  }
}
