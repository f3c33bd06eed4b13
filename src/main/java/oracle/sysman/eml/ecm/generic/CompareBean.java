/*
 * Holds the properties of a configuration comparison between two snapshots and builds one page
 * segment bean for each comparable metadata table, for the compare summary UI. The constructor
 * only stores GUIDs and target names. populate() retrieves both snapshots, overlays the stored
 * compare properties, builds home page links, selects the tables and creates the segment beans.
 * getPageSegmentContexts() wraps those beans in contexts, and createCompareNode() stacks the UI
 * nodes that the rendered segments leave in request attributes. setLocale() refreshes names and
 * headers when the client locale changes, and populateChildren() lets a child bean expand the
 * children of one table chosen on a parent bean.
 */
package oracle.sysman.eml.ecm.generic;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.snap.InvalidStateException;
import oracle.sysman.eml.ecm.snap.Metadata;
import oracle.sysman.eml.ecm.snap.MetadataRegistry;
import oracle.sysman.eml.ecm.snap.Snapshot;
import oracle.sysman.eml.ecm.snap.SnapshotFactory;
import oracle.sysman.eml.ecm.snap.Table;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 *  This class has the compare properties (names of targets etc..)
 *  for a compare and also creates the page segments for the summary UI for
 *  a compare.
 */
public class CompareBean extends BaseBean implements PageSegmentTypes
{
  /**
   * m_compareGuid keys the property query and the detail beans; the two config GUIDs select the
   * snapshots retrieved in populate and the view URLs.
   */
  private String  m_compareGuid;
  private String  m_configGuid1;
  private String  m_configGuid2;

  /**
   * Set by the constructor, but any non-empty value read from the compare properties in setProps
   * replaces them.
   */
  private String  m_targetName1;
  private String  m_targetType1;
  private String  m_targetName2;
  private String  m_targetType2;
  /**
   * Column headers chosen by setTargetHeaders, recomputed whenever the locale changes.
   */
  private String  m_target1Header;
  private String  m_target2Header;

  private String  m_target1HomeLink;
  private String  m_target2HomeLink;
  private String  m_host1HomeLink;
  private String  m_host2HomeLink;

  private Metadata m_metadata;

  /**
   * Parsed from the TargetTimestamp property with Timestamp.valueOf, so the stored text must be in
   * JDBC escape form yyyy-mm-dd hh:mm:ss[.f...].
   */
  private Timestamp  m_collected1;
  private Timestamp  m_collected2;

  /**
   * Null when retrieval finds nothing; the Coll/Desc/Save getters treat a null snapshot as a
   * missing collection.
   */
  private Snapshot m_snapshot1;
  private Snapshot m_snapshot2;

  private String  m_host1;
  private String  m_host2;

  /**
   * Null until set from an IsCurrent property of Y or N, or until getIsFirstSaved/getIsSecondSaved
   * derive and cache a value from the snapshot.
   */
  private Boolean m_isCurrent1 = null;
  private Boolean m_isCurrent2 = null;
  /**
   * Chosen by getMetadata and passed on to every detail bean.
   */
  private String  m_snapshotType = null;

  /**
   * Filled by initMetadata; m_numTables counts the tables added in the current selection and sizes
   * both segment arrays.
   */
  private ArrayList m_tables;
  private int       m_numTables;
  /**
   * Parallel arrays indexed by table position; index i holds segment "PS" + i.
   */
  private PageSegmentContext[] m_psContexts;
  private BaseCompPageSegBean[] m_pageSegBeans;

  /**
   * Cached stack layout; cleared on a locale change so createCompareNode rebuilds it.
   */
  private UINode    m_uiNode;
  private boolean   m_isPopulated = false;
  /**
   * Request URI plus query string, used as the base of the anchor links in getSummaryTables.
   */
  private String    m_url = null;

  /**
   * Values of the NAME column that setProps recognises; any other property name is ignored.
   */
  private static final String TARGET_NAME_PROP      = "TargetName";
  private static final String TARGET_TYPE_PROP      = "TargetType";
  private static final String HOST_NAME_PROP        = "HostName";
  private static final String IS_CURRENT_PROP       = "IsCurrent";
  private static final String TARGET_TIME_STAMP_PROP = "TargetTimestamp";

  private static final Category s_log = Category.getInstance(CompareBean.class);
  /**
   * When non-null, initMetadata selects the children of this table instead of the root tables.
   */
  private String m_sParentTableName = null;
  private String m_firstTargetDisplayType = null;
  private String []m_keyVals= null;
  private String []m_keyNames= null;
  private Vector m_vBreadCrumb = null;
  private Table  m_oParentTable = null;
  private boolean  m_bShowParentContext = true;
  private String  m_sParentHeader = null;

  /**
   * Only the full constructor is public, so every instance starts with its GUIDs and target names.
   */
  private CompareBean()
  {
  }

  /**
   * Only stores the arguments; no repository access happens until populate.
   */
  public CompareBean(String compareGuid,
                     String configGuid1, String configGuid2,
                     String targetName1, String targetType1,
                     String targetName2, String targetType2)
  {
    m_compareGuid   = compareGuid;
    m_configGuid1   = configGuid1;
    m_configGuid2   = configGuid2;

    m_targetName1  = targetName1;
    m_targetName2  = targetName2;
    m_targetType1  = targetType1;
    m_targetType2  = targetType2;
  }
  /**
   * Returns null until metadata has been loaded, otherwise formats COMPARE_HDR with the snapshot
   * type's display name.
   */
  public String getPageHeader()
  {
    String retVal = null;
    if (m_metadata != null)
    {
      String []args = {m_metadata.getDisplaySnapshotType()};
      retVal =  formatString("COMPARE_HDR", args);
    }
    return retVal;
  }
  /**
   * Order matters: snapshots come first because getMetadata takes the snapshot type from them,
   * properties come before the home links because those links use the names, types and hosts they
   * may override, and the tables are selected before the segment array is sized. A non-null
   * sTableName switches to the child tables of that table.
   */
  public void populate(HttpServletRequest request, EMConnection reposConn,
                       String sTableName, String []keyNames, String []keyVals)
    throws RepositoryOperationException,
    InvalidStateException,
    SQLException
  {
    m_url = request.getRequestURI() + "?" + request.getQueryString();
    m_snapshot1 = SnapshotFactory.retrieveSnapshot(reposConn, m_configGuid1,
                                                   null, null, null, true);
    m_snapshot2 = SnapshotFactory.retrieveSnapshot(reposConn, m_configGuid2,
                                                   null, null, null, true);
    getCompareProperties(reposConn);

    getTargetHomeLinks(request);
    String targetType = getFirstTargetType();
    // Computed only once per bean; the localized label falls back to the raw type when none is
    // found.
    if (getFirstTargetDisplayType() == null &&
        targetType != null)
    {
      m_firstTargetDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(
        request, targetType);
      if (m_firstTargetDisplayType == null)
        m_firstTargetDisplayType = targetType;
    }
    initMetadata(request, sTableName);
    // The new segment array does not exist yet here, so this refreshes only metadata names and
    // headers; each new segment bean gets its own setLocale below.
    setLocale(request);

    m_pageSegBeans = new BaseCompPageSegBean[m_numTables];
    for(int i = 0; i < m_numTables; i++)
    {
      Table table = (Table)m_tables.get(i);
      BaseCompPageSegBean bean = null;

      try
      {
        // For example, the third table gets "PS2"; populateChildren and createCompareNode find
        // segments by this ID.
        String segID = "PS" + i;
        // Single-row tables get the single-row bean type and all others the multi-row type;
        // createDetailBean relies on the same split when it casts.
        if (table.isSingleRow())
          bean = new CompSinglePageSegBean(segID, this, table);
        else
          bean = new CompMultiPageSegBean(segID, this, table);

        // Stored before populate runs, so a bean whose populate fails stays in the array carrying
        // its error text.
        m_pageSegBeans[i] = bean;
        bean.populate(request, reposConn, keyNames, keyVals);
        bean.setLocale(request);
      }
      catch(Exception e)
      {
        // A failing table does not stop the others; if the bean constructor itself throws, that
        // slot stays null.
        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error("Error creating compare seg bean", e);
        if (bean != null)
          bean.setError(e.toString());
      }
    }
    m_isPopulated = true;

  }
  public PageSegmentContext[] getPageSegContexts()
  {
    return m_psContexts;
  }

  /**
   * Reads the request parameter tableid, so tableid=2 selects the parent's segment "PS2". For that
   * segment it records the table as parent and repopulates this bean with that table's children,
   * using the parent's key names and values. When the parent has no contexts, or none match,
   * nothing is populated.
   */
  public void populateChildren(HttpServletRequest request,
                               EMConnection reposConn,
                               CompareBean oParentBean)
    throws RepositoryOperationException,
    InvalidStateException,
    SQLException
  {
    //Parent has all the metadata
    //so get the table for which we need to expand details
    //and call populate on each of the pagsegs of the child with this table
    PageSegmentContext []pgContext = oParentBean.getPageSegContexts();
    String sParentTable  = null ;
    if (pgContext != null )
    {
      for(int i=0; i<pgContext.length; i++)
      {
        PageSegmentContext pg = pgContext[i];
        HttpServletRequest req = pg.getHttpServletRequest();
        BaseCompPageSegBean baseBean = (BaseCompPageSegBean)pg.getPageSegmentBean();
        String sParentColValue = null;
        String segID = "PS" + request.getParameter("tableid");
        if (baseBean.getSegID().equals(segID))
        {
          sParentTable = baseBean.getTableName();
          // Kept so that a later getPageSegmentContexts call selects the same child tables again.
          m_sParentTableName = sParentTable;
          this.setParentTable(baseBean.m_table);
          this.populate(request, reposConn, sParentTable,
                        oParentBean.getKeyNames(),
                        oParentBean.getKeyVals());
        }
      }
    }
  }

  public void setParentTable(Table oParentTable)
  {
    m_oParentTable = oParentTable;
  }
  public Table getParentTable()
  {
    return m_oParentTable;
  }

  public boolean isPopulated()
  {
    return m_isPopulated;
  }

  public UINode getCompareNode()
  {
    return m_uiNode;
  }

  /**
   * Builds the layout only once; a cached node is returned untouched. If no contexts exist yet,
   * m_uiNode stays null and a later call tries again.
   */
  public void createCompareNode(HttpServletRequest request)
  {
    if(m_uiNode != null)
      return;

    StackLayoutBean layout = new StackLayoutBean();

    if(m_psContexts != null)
    {
      int numPageSegs = m_psContexts.length;
      for(int i = 0; i < numPageSegs; i++)
      {
        if (m_psContexts[i] != null)
        {
          String segID = m_psContexts[i].getPageSegmentInstanceName();

          //add error if bean could not be created
          BasePageSegBean bean = m_pageSegBeans[i];
          // A bean's error text is copied to the context attribute "error" so the segment can show
          // it.
          if (bean != null &&
              bean.getError() != null)
          {
            String error = bean.getError();
            m_psContexts[i].setAttribute("error", error);
          }

          // Each rendered segment is expected to leave its UINode in a request attribute named
          // type + "_" + ID, for example "<type>_PS0"; segments that left nothing are skipped.
          String segName = m_psContexts[i].getPageSegmentType() + "_" + segID;
          Object obj = request.getAttribute(segName);

          if(obj != null  && obj instanceof UINode)
          {
            UINode uiNode = (UINode)obj;
            layout.addIndexedChild(uiNode);
          }
        }
      }
      m_uiNode = layout;
    }
  }

  /*
   * This method creates the page segment contexts for the page seg beans,
   * or returns null if no metadata is available.
   */
  public PageSegmentContext[] getPageSegmentContexts(
    HttpServletRequest request, HttpServletResponse response)
    throws SQLException,
    InvalidStateException,
    RepositoryOperationException
  {
    // With a parent table name this reselects the tables and resets m_numTables, so the contexts
    // line up with the beans only if that selection matches the one populate used.
    initMetadata(request, m_sParentTableName);
    if (m_metadata == null)
      return null;

    m_psContexts = new PageSegmentContext[m_numTables];
    // When populate has not run, the returned array has m_numTables null slots.
    if (m_pageSegBeans != null)
    {
      for (int i=0; i < m_numTables; i++)
      {
        BasePageSegBean bean = m_pageSegBeans[i];
        m_psContexts[i] =
          new PageSegmentContext(request, response, bean.getPageSegType(),
                                 bean.getSegID());
        m_psContexts[i].setPageSegmentBean(bean);
      }
    }
    return m_psContexts;
  }

  /**
   * This method returns the display name of the first target.
   *
   * @return first target display name
   */
  public String getFirstTargetDisplayName()
  {
    String name = null;
    // An empty display name counts as missing, just like null.
    if (m_snapshot1 != null)
      name = m_snapshot1.getDisplayTargetName();
    if (name == null ||
        name.length() == 0)
      name = m_targetName1;
    return name;
  }

  /**
   * This method returns the name of the first target.
   *
   * @return first target name
   */
  public String getFirstTargetName()
  {
    return m_targetName1;
  }

  /**
   * This method returns the target type of the first target.
   *
   * @return first target type
   */
  public String getFirstTargetType()
  {
    return m_targetType1;
  }

  /**
   * This method returns the target type of the second target.
   *
   * @return second target type
   */
  public String getSecondTargetType()
  {
    return m_targetType2;
  }
  /**
   * This method returns the display name of the second target.
   *
   * @return second target display name
   */
  public String getSecondTargetDisplayName()
  {
    String name = null;
    if (m_snapshot2 != null)
      name = m_snapshot2.getDisplayTargetName();
    if (name == null ||
        name.length() == 0)
      name = m_targetName2;
    return name;
  }

  /**
   * This method returns the name of the second target.
   *
   * @return second target name
   */
  public String getSecondTargetName()
  {
    return m_targetName2;
  }

  /**
   * This method indicates if collection for the first target is not found.
   *
   * @return true if first collection is gone, false otherwise
   */
  public Boolean getFirstCollGone()
  {
    // The Gone and Avail getters are exact complements, both decided only by whether the snapshot
    // was retrieved.
    if (m_snapshot1 == null)
      return Boolean.TRUE;

    return Boolean.FALSE;
  }
  /**
   * This method indicates if collection for the second target is not found.
   *
   * @return true if second collection is gone, false otherwise
   */
  public Boolean getSecondCollGone()
  {
    if (m_snapshot2 == null)
      return Boolean.TRUE;

    return Boolean.FALSE;
  }

  /**
   * This method indicates if collection for the first target is found.
   *
   * @return true if first collection is available, false otherwise
   */
  public Boolean getFirstCollAvail()
  {
    if (m_snapshot1 != null)
      return Boolean.TRUE;

    return Boolean.FALSE;
  }
  /**
   * This method indicates if collection for the second target is found.
   *
   * @return true if second collection is available, false otherwise
   */
  public Boolean getSecondCollAvail()
  {
    if (m_snapshot2 != null)
      return Boolean.TRUE;

    return Boolean.FALSE;
  }


  /**
   * This method indicates if collection has a separate host.
   *
   * @return true if first host name is not null and target type is not host
   */
  public Boolean getShowFirstHost()
  {
    // Compares with the literal "host", so a host target never gets a separate host row.
    if(m_host1 != null && !m_targetType1.equals("host"))
      return Boolean.TRUE;

    return Boolean.FALSE;
  }

  /**
   * This method indicates if collection has a separate host.
   *
   * @return true if second host name is not null and target type is not host
   */
  public Boolean getShowSecondHost()
  {
    if(m_host2 != null && !m_targetType2.equals("host"))
      return Boolean.TRUE;

    return Boolean.FALSE;
  }

  /**
   * This method returns the host of the first collection.
   *
   * @return first host name
   */
  public String getFirstHost()
  {
    return m_host1;
  }

  /**
   * This method returns the host of the second collection.
   *
   * @return second host name
   */
  public String getSecondHost()
  {
    return m_host2;
  }

  /**
   * This method returns the collection date of the first collection.
   *
   * @return first collection date
   */
  public String getFirstCollectDate()
  {
    String collected = null;
    // Null when no TargetTimestamp property was stored; formatted with the base bean's locale.
    if (m_collected1 != null)
      collected = NLSUtil.getFormattedDate(m_locale, m_collected1);

    return collected;
  }

  /**
   * This method returns the collection date for the second collection.
   *
   * @return second collection date
   */
  public String getSecondCollectDate()
  {
    String collected = null;
    if (m_collected2 != null)
      collected = NLSUtil.getFormattedDate(m_locale, m_collected2);

    return collected;
  }

  /**
   * Does work only when no locale is stored yet or the client locale differs. It then refreshes
   * the base locale, the metadata display names, the headers and each segment bean's locale, and
   * clears m_uiNode so the node is rebuilt with the new text.
   */
  public void setLocale(HttpServletRequest request)
  {
    Locale locale = NLSUtil.getClientLocale(request);
    if (m_locale == null ||
        !locale.equals(m_locale))
    {
      super.setLocale(request);
      EMConnection reposConn = BaseController.getRepositoryConnection(request);
      Util.setDisplayNames(m_metadata, m_targetType1, request, reposConn);
      setTargetHeaders();
      if (m_pageSegBeans != null)
      {
        int numSegs = m_pageSegBeans.length;
        for (int i=0; i < numSegs; i++)
        {
          m_pageSegBeans[i].setLocale(request, m_metadata, m_targetType1, reposConn);
        }
      }
      m_uiNode = null;
    }
  }
  /**
   * Each row holds one property name with its left (first target) and right (second target) values
   * and is handed to setProps. The finally block runs JDBCUtil.close on the statement and result
   * set even when the query throws.
   */
  private void getCompareProperties(OracleConnection reposConn) throws SQLException
  {
    String sql = "select NAME, LEFT_VALUE, RIGHT_VALUE from MGMT_DELTA_COMP_PROPERTIES " +
      "where DELTA_COMP_GUID=? ";

    PreparedStatement stmt = null;
    ResultSet rset=null;

    try
    {
      stmt = reposConn.prepareStatement(sql);
      stmt.setString(1, m_compareGuid);
      rset = stmt.executeQuery();

      if (rset != null )
      {
        while (rset.next())
        {
          String name = rset.getString(1);
          String lval = rset.getString(2);
          String rval = rset.getString(3);
          setProps(name, lval, rval);
        }
      }
    }
    finally
    {
      JDBCUtil.close(reposConn, stmt, rset);
    }
  }

  /**
   * Left values go to the first target and right values to the second. Null or empty values keep
   * what the constructor set.
   */
  private void setProps(String name, String lval, String rval)
  {
    if (name.equals(TARGET_NAME_PROP))
    {
      if (lval != null &&
          lval.length() != 0)
      {
        m_targetName1 =   lval;
      }
      if (rval != null &&
          rval.length() != 0)
      {
        m_targetName2 = rval;
      }
    }
    else if (name.equals(TARGET_TYPE_PROP))
    {
      if (lval != null &&
          lval.length() != 0)
      {
        m_targetType1 =   lval;
      }
      if (rval != null &&
          rval.length() != 0)
      {
        m_targetType2 = rval;
      }
    }
    else if (name.equals(HOST_NAME_PROP))
    {
      if (lval != null &&
          lval.length() != 0)
        m_host1 =   lval;
      if (rval != null &&
          rval.length() != 0)
        m_host2 = rval;
    }
    else if (name.equals(IS_CURRENT_PROP))
    {
      // Only "Y" and "N" are accepted; any other text leaves the flag null.
      if (lval != null)
      {
        if (lval.equals("Y"))
          m_isCurrent1 =   Boolean.TRUE;
        else if (lval.equals("N"))
          m_isCurrent1 =   Boolean.FALSE;
      }
      if (rval != null)
      {
        if (rval.equals("Y"))
          m_isCurrent2 =   Boolean.TRUE;
        else if (rval.equals("N"))
          m_isCurrent2 =   Boolean.FALSE;
      }
    }
    else if (name.equals(TARGET_TIME_STAMP_PROP))
    {
      // Timestamp.valueOf throws IllegalArgumentException on malformed text, and the exception
      // leaves populate.
      if (lval != null &&
          lval.length() != 0 )
        m_collected1 = Timestamp.valueOf(lval);
      if (rval != null &&
          rval.length() != 0 )
        m_collected2 = Timestamp.valueOf(rval);
    }
  }
  public String getFirstSaveDate()
  {
    return getSaveDate(m_snapshot1);
  }
  public String getSecondSaveDate()
  {
    return getSaveDate(m_snapshot2);
  }
  /**
   * Converts the snapshot's creation timestamp string with TrackUtilities, then formats it for the
   * locale. Returns null for a missing snapshot or timestamp. On any exception it logs and returns
   * the exception text, which is then shown as the date.
   */
  private String getSaveDate(Snapshot snapshot)
  {
    if (snapshot == null)
      return null;

    String  retVal = null;
    String timeStr = null;
    try
    {
      if (snapshot != null)
      {
        timeStr = snapshot.getCreationTimestamp();
        if (timeStr != null)
        {
          Timestamp timestamp =  TrackUtilities.convertStringToTS(timeStr);
          retVal = NLSUtil.getFormattedDate(m_locale, timestamp);
        }
      }
    }
    catch(Exception e)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
        s_log.error("Error getting save date 1 " + timeStr,e);
      retVal = e.toString();
    }
    return retVal;
  }

  public String getFirstDesc()
  {
    String retVal = null;
    if (m_snapshot1 != null)
      retVal = m_snapshot1.getDescription();

    return retVal;
  }
  public String getSecondDesc()
  {
    String retVal = null;
    if (m_snapshot2 != null)
      retVal = m_snapshot2.getDescription();
    return retVal;
  }

  /**
   * An empty description still counts as present; only null gives FALSE.
   */
  public Boolean getHasFirstDesc()
  {
    Boolean retVal = Boolean.FALSE;
    if (m_snapshot1 != null && m_snapshot1.getDescription() != null)
      retVal = Boolean.TRUE;
    return retVal;
  }
  public Boolean getHasSecondDesc()
  {
    Boolean retVal = Boolean.FALSE;
    if (m_snapshot2 != null && m_snapshot2.getDescription() != null)
      retVal = Boolean.TRUE;
    return retVal;
  }
  /**
   * A cached value, including one set from the IsCurrent property, is returned as it is. Otherwise
   * the value is derived from the snapshot (TRUE when the snapshot is not current) and cached.
   * With neither a property nor a snapshot the result is null.
   */
  public Boolean getIsFirstSaved()
  {
    Boolean retVal = m_isCurrent1;
    if (retVal == null && m_snapshot1 != null)
    {
      if(! m_snapshot1.isCurrent())
        m_isCurrent1 = Boolean.TRUE;
      else
        m_isCurrent1 = Boolean.FALSE;

      retVal = m_isCurrent1;
    }
    return retVal;
  }
  public Boolean getIsSecondSaved()
  {
    Boolean retVal = m_isCurrent2;
    if (retVal == null && m_snapshot2 != null)
    {
      if(! m_snapshot2.isCurrent())
        m_isCurrent2 = Boolean.TRUE;
      else
        m_isCurrent2 = Boolean.FALSE;

      retVal = m_isCurrent2;
    }
    return retVal;
  }

  public String getFirstTargetDest()
  {
    return m_target1HomeLink;
  }
  public String getSecondTargetDest()
  {
    return m_target2HomeLink;
  }
  public String getFirstHostDest()
  {
    return m_host1HomeLink;
  }
  public String getSecondHostDest()
  {
    return m_host2HomeLink;
  }

  /**
   * One map is reused for all four URLs, so each put overwrites the previous entry. The second
   * host link relies on "type" still being "host" from the put before it. Links are built even
   * when a name or host is null.
   */
  private void getTargetHomeLinks(HttpServletRequest request)
  {
    HashMap map = new HashMap(2);

    ServletContext sc = request.getSession().getServletContext();

    map.put("target",m_targetName1);
    map.put("type",  m_targetType1);
    m_target1HomeLink = IntegrationManager.getTargetHomepageURL(sc, request,m_targetType1, map);

    map.put("target",m_targetName2);
    map.put("type",  m_targetType2);
    m_target2HomeLink = IntegrationManager.getTargetHomepageURL(sc, request,m_targetType2, map);

    map.put("target",m_host1);
    map.put("type",  "host");
    m_host1HomeLink = IntegrationManager.getTargetHomepageURL(sc, request,"host", map);

    map.put("target",m_host2);
    m_host2HomeLink = IntegrationManager.getTargetHomepageURL(sc, request, "host", map);
  }

  /**
   * A view URL is offered only when the snapshot was retrieved.
   */
  public String getFirstConfigDest()
  {
    if (m_snapshot1 == null)
      return null;

    return Util.getViewURL(m_configGuid1, null, null, null);
  }
  public String getSecondConfigDest()
  {
    if (m_snapshot2 == null)
      return null;

    return Util.getViewURL(m_configGuid2, null, null, null);

  }

  /**
   * tableID indexes m_pageSegBeans, which shares positions with m_tables, so populate must have
   * run. The single-row test chooses the subclass to cast to, and both branches pass the compare
   * GUID, metadata, first target type and snapshot type.
   */
  public CompSinglePageSegBean
    createDetailBean(HttpServletRequest request,
                     EMConnection reposConn,
                     int tableID, int rowID, int segID)
    throws SQLException
  {
    BasePageSegBean baseBean = m_pageSegBeans[tableID];
    if (baseBean.m_table.isSingleRow())
    {
      CompSinglePageSegBean bean = (CompSinglePageSegBean)baseBean;
      return bean.createDetailBean(request, reposConn, rowID,
                                   m_compareGuid, m_metadata, m_targetType1, m_snapshotType, segID);
    }
    else
    {
      CompMultiPageSegBean bean = (CompMultiPageSegBean)baseBean;
      return bean.createDetailBean(request, reposConn, rowID,
                                   m_compareGuid, m_metadata, m_targetType1, m_snapshotType, segID);
    }
  }
  public String getSnapshotType()
  {
    return m_snapshotType;
  }
  /**
   * This method returns true if summary should be displayed
   *
   * @return true if summary should be displayed or not
   */
  public boolean getShowSummary()
  {
    // Counts slots, not successful beans, so a table whose bean failed still makes the summary
    // show. It needs populate to have run first.
    int numPageSegs = m_pageSegBeans.length;
    if(numPageSegs > 0)
    {
      return true;
    }
    return false;
  }
  public ListDataObjectList getSummaryTables()
  {
    int numPageSegs = m_pageSegBeans.length;
    // One entry per segment. For example, m_url "/em/c?id=5" and table "Patches" give anchor
    // "/em/c?id=5#Patches"; the icon depends on whether that segment found differences.
    ListDataObjectList list = new ListDataObjectList(numPageSegs);
    for(int i=0; i < numPageSegs; i++)
    {
      BaseCompPageSegBean bean = m_pageSegBeans[i];
      DictionaryData oneTable   = new DictionaryData();
      String tableName= bean.getTableDisplayName();
      String dest = m_url + "#" + tableName;
      oneTable.put("anchorLabel", tableName);
      oneTable.put("anchorDest", dest);

      if(bean.getHasDiffs())
      {
        oneTable.put("summaryImage", "/em/ecm/images/compare/" +
                     "different_status.gif");
      }
      else
      {
        oneTable.put("summaryImage", "/em/ecm/images/compare/" +
                     "same_status.gif");
      }
      list.addItem(oneTable);
    }
    return list;
  }
  private void initMetadata(HttpServletRequest request, String sTableName)
    throws SQLException,
    InvalidStateException,
    RepositoryOperationException
  {
    // Loads when no metadata is held yet or when a table name is given, so a child-level bean
    // reselects on every call while a root-level bean loads once.
    if (m_metadata == null || sTableName != null )
    {
      m_numTables = 0;
      m_metadata = getMetadata(request);
      if(sTableName !=null)
      {
        //Get all the child  Tables
        Table parentTable    = m_metadata.getTable(sTableName);
        // If the table has no children, m_numTables stays 0, so no segments are built.
        ArrayList childTables = parentTable.getChildren();
        if(childTables != null)
        {
          m_tables = new ArrayList(childTables.size());
          for(int j=0; j < childTables.size(); j++)
          {
            Table childTable = (Table)childTables.get(j);
            // Children must have compare, UI and compare-UI all enabled; root tables below need
            // only compare and compare-UI.
            if (childTable.isCompareOn() && childTable.isUIOn() && childTable.isCompareUIOn())
            {
              m_tables.add(childTable);
              m_numTables++;
            }
          }
        }
      }
      else
      {
        ArrayList rootTables = m_metadata.getRootTables();
        int numTables = rootTables.size();
        m_tables = new ArrayList(numTables);
        for(int i=0; i<numTables;i++)
        {
          Table table = (Table)rootTables.get(i);
          if (table.isCompareOn() && table.isCompareUIOn())
          {
            m_tables.add(table);
            m_numTables++;
          }
        }
      }
    }
  }
  public Metadata getMetadata(HttpServletRequest request)
    throws SQLException,
    InvalidStateException,
    RepositoryOperationException
  {
    // The snapshot type comes from the first snapshot, else the second, else the first type
    // returned for the first target type. As a side effect it sets m_snapshotType. Metadata is
    // looked up by the first target type only.
    EMConnection reposConn = BaseController.getRepositoryConnection(request);
    Snapshot snapshot = m_snapshot1;
    String   snapType = null;
    if (snapshot == null)
      snapshot = m_snapshot2;
    if (snapshot != null)
      snapType = snapshot.getSnapshotType();

    if (snapType == null)
    {
      SnapType[] snapTypes = Util.getSnapshotTypes(reposConn, m_targetType1, false);
      if (snapTypes != null && snapTypes.length > 0)
        snapType = snapTypes[0].m_snapshotType;
    }
    m_snapshotType = snapType;
    return MetadataRegistry.getMetadata(m_targetType1, snapType, (short)1, reposConn);
  }
  public String getCompUrl()
  {
    return m_url;
  }

  public String getCompareGuid()
  {
    return m_compareGuid;
  }

  /**
   * Falls back in stages: display names, then hosts, then collection dates. Each stage is used
   * only when both values are non-empty and differ. For example, two targets both named "db1" on
   * hosts "h1" and "h2" get headers "h1" and "h2".
   */
  public void setTargetHeaders()
  {
    String target1 = getFirstTargetDisplayName();
    String target2 = getSecondTargetDisplayName();
    if (target1 == null || target2 == null ||
        target1.length() == 0 || target2.length() == 0 ||
        target1.equals(target2))
    {
      target1 = getFirstHost();
      target2 = getSecondHost();
      if (target1 == null || target2 == null ||
          target1.length() == 0 || target2.length() == 0 ||
          target1.equals(target2))
      {
        target1 = getFirstCollectDate();
        target2 = getSecondCollectDate();
        //Collection times or hosts can be same. In this case fall back to
        //the generic first/second target labels
        if (target1 == null || target2 == null ||
            target1.length() == 0 || target2.length() == 0 ||
            target1.equals(target2))
        {
          target1 = getString("FIRST_TARGET");
          target2 = getString("SECOND_TARGET");
        }
      }
    }
    m_target1Header = target1;
    m_target2Header = target2;
  }
  public String getTarget1Header()
  {
    return m_target1Header;
  }
  public String getTarget2Header()
  {
    return m_target2Header;
  }

  /**
   * Takes values before names, the reverse of populate's parameter order. populateChildren reads
   * these arrays from the parent bean.
   */
  public void setKeyData(String []oKeyVals, String []oKeyNames)
  {
    m_keyVals = oKeyVals;
    m_keyNames= oKeyNames;
  }
  public String []getKeyVals()
  {
    return m_keyVals;
  }
  public String []getKeyNames()
  {
    return m_keyNames;
  }
  public String getFirstTargetDisplayType()
  {
    return m_firstTargetDisplayType;
  }
  public void setBreadCrumbVect(Vector breadCrumb)
  {
    m_vBreadCrumb = breadCrumb;
  }
  public Vector getBreadCrumbVect()
  {
    return m_vBreadCrumb;
  }

  /**
   * Defaults to true; only stored here for the page to read.
   */
  public void setShowParentContext(boolean bShowParentContext)
  {
    m_bShowParentContext = bShowParentContext;
  }
  public boolean getShowParentContext()
  {
    return m_bShowParentContext;
  }

  public void setParentPageHeader(String sHeader)
  {
    m_sParentHeader = sHeader;
  }
  public String getParentPageHeader()
  {
    return m_sParentHeader;
  }

}
