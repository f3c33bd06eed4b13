/*
 * Renders the hardware inventory views of a console page. The top-level view groups hardware by
 * system configuration and machine architecture, with a host count for each group. The drill-down
 * view lists the hosts that have one such group. createInventoryTable picks the view from the
 * "showTable" common parameter. For each view, a builder calls a repository stored procedure,
 * reads its cursor OUT parameter into a GenDataObjectList, wraps the sorted table in layout beans
 * and closes the cursor, statement and connection in finally. Count links carry systemConfig and
 * machineArchitecture back into the request, where getJSPParamsMap reads them for the drill-down.
 */
package oracle.sysman.eml.ecm.inv;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.jsp.LicenseCheckBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * <p>EcmInvHW is a child of EcmInvBase. It retrieves information about the
 * Hardware installed in the target environment and displays it in a table
 * at the main Hardware Inventory page. If the host count link is clicked, it
 * then displays the hosts where the hardware is running in another table.
 */
public class EcmInvHW extends EcmInvBase
{
  protected int totalHostsCount = 0;
  protected int refreshedHosts = 0;
  protected int totaldbiASCount = 0;
  /**
   * Set to "okNode" after a successful query and to "errNode" after an SQLException, by both table
   * builders.
   */
  protected String nodeValue;
  /**
   * Holds the ERR_RETRIEVING message formatted with the exception text after a failed query.
   */
  private String errMsg = null;

  private static final Category log = Category.getInstance(EcmInvSW.class);

  /**
   * Passed as the last argument to TargetUtil.getTargetDest when each host link is built.
   */
  Map     map  = null;
  private String targetsNotIncluded = null;

  private boolean areTargetsNotIncluded = false;

  private Map properties = null;

  private String value = null;

  /**
   * Totals read from OUT parameters 4 to 6 of get_inv_hw_info; they stay 0 until
   * createTopLevelInventoryTable runs, and getHostsCollected reads them to build its banner.
   */
  private int m_totalHosts     = 0;

  private int m_hostsCollected = 0;

  private int m_collectionErrors = 0;

  /**
   * Each constructor passes its arguments unchanged to the matching EcmInvBase constructor and
   * sets up no state of its own.
   */
  public EcmInvHW(PageInfo pageInfo, String configType, String targetName,
      String targetType)
  {
    super(pageInfo, configType, targetName, targetType);
  }

  public EcmInvHW(RenderingContext rc, String configType, String targetName,
      String targetType)
  {
    super(rc, configType, targetName, targetType);
  }

  public EcmInvHW(String configType, HttpServletRequest request)
  {
    super(configType, request);
  }


  public EcmInvHW(ServletContext servletContext, HttpServletRequest request,
      String configType, String targetName, String targetType, String path)
  {

    super(servletContext, request, configType, targetName, targetType, path);
  }

  @Override
  public java.util.Map getParamsMap()
  {
    // When m_pageType is true, parameters are read from the request; otherwise an empty map is
    // returned, so later lookups of systemConfig and machineArchitecture yield null.
    if (m_pageType)
    {
      return getJSPParamsMap();
    }
    else
    {
      return getUIXParamsMap();
    }
  }

  // JSP Page Retrieve any Parameters
  private Map getJSPParamsMap()
  {
    // Only non-null parameters are copied, so a missing one is absent rather than mapped to null;
    // a request with only systemConfig gives a one-entry map.
    Map paramsMap = new HashMap();
    String sc = (String)m_request.getParameter("systemConfig");
    String ma = (String)m_request.getParameter("machineArchitecture");
    if (sc != null)
    {
      paramsMap.put("systemConfig", sc);
    }
    if (ma != null)
    {
      paramsMap.put("machineArchitecture", ma);
    }

    return paramsMap;
  }

  // UIX Page has no parameters of its own
  private Map getUIXParamsMap()
  {
    Map paramsMap = new HashMap();
    return paramsMap;
  }

  /**
   * This method implements the super class hook to produce the
   * HW table or to trigger the creation of the the Show Hosts table.
   */
  @Override
  public UINode createInventoryTable()
  {

    UINode node = null;

    // Refreshed before dispatch because getHostInvTable and createHostInventoryTable read
    // m_paramsMap directly instead of calling getParamsMap.
    m_paramsMap = getParamsMap();
    m_commonParams = getCommonParams();

    String showTable = (String) m_commonParams.get( "showTable" );
    // Any value other than "hosts", including a missing parameter, falls back to the top-level
    // table.
    if (showTable != null)
    {
      if (showTable.equals("hosts"))
        node = getHostInvTable();
      else
        node = createTopLevelInventoryTable();
    }
    else
    {
      node = createTopLevelInventoryTable();
    }
    return node;
  }


  @Override
  public String getPageTitle()
  {
    String title = null;
    // Recomputes both maps and repeats the dispatch of createInventoryTable, so the title is right
    // whether or not the table was built first.
    m_paramsMap =  getParamsMap();
    m_commonParams = getCommonParams();
    String showTable = (String) m_commonParams.get( "showTable" );
    if (showTable != null)
    {
      if (showTable.equals("hosts"))
      {
        // The third HW_LABEL argument is empty here; only the drill-down table header fills it
        // with the composite-target message.
        title = MessageFormat.format(m_ecmInvRB.getString("HW_LABEL"),
            (String)m_paramsMap.get("systemConfig"),
            (String)m_paramsMap.get("machineArchitecture"),
            "");
      }
      else
        title = m_ecmRB.getString("FUNC_INTRO_HDR");
    }
    else
    {
      title = m_ecmRB.getString("FUNC_INTRO_HDR");
    }
    return title;
  }

  private UINode getHostsCollected()
  {
    // Example: 10 total and 7 collected give 3 missing; if collected exceeds total, the result is
    // negative and is treated as nothing missing.
    int    numHostsMissing = m_totalHosts - m_hostsCollected;

    TableLayoutBean tableLayout = new TableLayoutBean();
    tableLayout.setWidth("100%");
    RowLayoutBean layout = new RowLayoutBean();

    // With nothing missing and no errors, an empty full-width layout is returned, so the caller's
    // stack still receives a child.
    if ((numHostsMissing <= 0) && (m_collectionErrors <= 0))
    {
      return tableLayout;
    }

    // The left cell is added to the row even when it stays empty, which keeps the error cell in
    // the right-hand column.
    CellFormatBean cell1 = new CellFormatBean();
    cell1.setHAlign("left");
    if (numHostsMissing > 0)
    {
      FlowLayoutBean   layout1 = new FlowLayoutBean();

      String         msg1 = m_trackRB.getString("HOSTS_NOT_INCL");
      StyledTextBean notInclMsg = new StyledTextBean();
      notInclMsg.setStyleClass("OraInstructionText");
      notInclMsg.setText(msg1);
      layout1.addIndexedChild(notInclMsg);

      SpacerBean spacer = new SpacerBean();
      spacer.setWidth(4);
      layout1.addIndexedChild(spacer);

      // The missing count links to missingConfig with view=error; for 3 of 10 the row reads the
      // HOSTS_NOT_INCL text, a link "3", the refreshed-message text and then "10".
      ArrayMap linkProp = new ArrayMap(4);
      linkProp.put("configChoice", getConfigType());
      linkProp.put("view", "error");
      // Target name and type are added only as a pair; otherwise the link carries just the config
      // choice and view.
      if (getTargetName() != null && getTargetType() != null)
      {
        linkProp.put("target", getTargetName());
        linkProp.put("type",   getTargetType());
      }

      StyledTextBean notIncl = new StyledTextBean();
      notIncl.setStyleClass("OraDataText");
      notIncl.setText(Integer.toString(numHostsMissing));
      notIncl.setDestination(PageUtil.getDestination(m_consoleServletPath
                                                     + "ecm/track/missingConfig",
                                                     /*params=*/null, linkProp));
      layout1.addIndexedChild(notIncl);

      StyledTextBean ofMsg = new StyledTextBean();
      ofMsg.setStyleClass("OraInstructionTextStrong");
      ofMsg.setText(m_ecmRB.getString("FUNC_INVENTORY_HOSTS_REFRESHED_MSG1"));
      layout1.addIndexedChild(ofMsg);

      StyledTextBean totalMsg = new StyledTextBean();
      totalMsg.setStyleClass("OraInstructionTextStrong");
      totalMsg.setText(Integer.toString(m_totalHosts));
      layout1.addIndexedChild(totalMsg);

      cell1.addIndexedChild(layout1);
    }

    CellFormatBean cell2 = new CellFormatBean();
    cell2.setHAlign("right");
    // Both the error image and the count below link to the same missingConfig destination, which
    // has no view=error entry, unlike the left link.
    if (m_collectionErrors != 0)
    {

      RowLayoutBean   layout2 = new RowLayoutBean();

      String         msg1 = m_trackRB.getString("COLLECTION_PROBLEMS");
      StyledTextBean notInclMsg = new StyledTextBean();
      notInclMsg.setStyleClass("OraInstructionText");
      notInclMsg.setText(msg1);
      layout2.addIndexedChild(notInclMsg);

      SpacerBean spacer = new SpacerBean();
      spacer.setWidth(4);
      layout2.addIndexedChild(spacer);

      ArrayMap linkProp = new ArrayMap(3);
      linkProp.put("configChoice", getConfigType());
      if (getTargetName() != null && getTargetType() != null)
      {
        linkProp.put("target", getTargetName());
        linkProp.put("type",   getTargetType());
      }

      // Prefixed with the web application's context path so the image resolves from any page
      // depth.
      String imagePath =
        EMServletUtil.getContextPath(m_context)
        + "/" + "images/metricError.gif";

      String imageDest = PageUtil.getDestination(
        m_consoleServletPath + "ecm/track/missingConfig", null, linkProp);

      ImageBean errorImage = new ImageBean();
      errorImage.setSource(imagePath);
      errorImage.setDestination(imageDest);
      // The image's short description reuses the COLLECTION_PROBLEMS text that is shown beside it.
      errorImage.setAttributeValue(UIConstants.SHORT_DESC_ATTR, msg1);
      layout2.addIndexedChild(errorImage);

      StyledTextBean notIncl = new StyledTextBean();
      notIncl.setStyleClass("OraDataText");
      notIncl.setText(" " + Integer.toString(m_collectionErrors));
      notIncl.setDestination(imageDest);
      layout2.addIndexedChild(notIncl);

      cell2.addIndexedChild(layout2);
    }


    layout.addIndexedChild(cell1);
    layout.addIndexedChild(cell2);

    tableLayout.addIndexedChild(layout);


    return tableLayout;
  }


  /**
   * This method creates and returns a table that displays the
   * Hosts having this h/w installed. The initial params get the Hosts
   * with a given systemConfig and machineArchitecture.
   */
  public UINode getHostInvTable()
  {

    UINode node = null;
    String sc = (String)m_paramsMap.get("systemConfig");
    String ma = (String)m_paramsMap.get("machineArchitecture");

    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(m_context,
          ConnectionService.class.getName());

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet inventoryCur = null;
    try
    {
      // A failure to set the help topic is only traced, so it never stops the table from
      // rendering.
      Help.setHelpTopic( m_request, "invhardware_page" );
    }
    catch(Exception h)
    {
      Trace.displayException(h);
    }

    try
    {
      conn = (OracleConnection) connSrv.getConnection(m_request);

      // Parameter 1 returns the host cursor, parameters 2 and 3 select the hardware group, and
      // parameters 4 and 5 pass the target name and type, which may be null.
      String qString = "begin ecm_drill.hw_hosts_drill(?,?,?,?,?); end;";
      stmt = (OracleCallableStatement)conn.prepareCall(qString);
      stmt.clearParameters();
      stmt.registerOutParameter( 1, OracleTypes.CURSOR );
      stmt.setString( 2, sc );
      stmt.setString( 3, ma );
      getTargetName();
      getTargetType();
      stmt.setString( 4, getTargetName() );
      stmt.setString( 5, getTargetType() );

      if (log.isDebugEnabled())
      {
        log.debug("Executing SQL query");
      }

      stmt.execute();

      if (log.isDebugEnabled())
      {
        log.debug("Finished executing SQL query");
      }

      // The cursor is consumed completely by createHostInventoryTable before finally closes it, so
      // the table holds copied values rather than live result-set rows.
      inventoryCur = (ResultSet)stmt.getCursor( 1 );
      node = createHostInventoryTable(inventoryCur);
      nodeValue =  "okNode";
    }
    catch (SQLException e)
    {
      log.error(e.getMessage(), e);
      nodeValue = "errNode";
      this.errMsg =MessageFormat.format(m_mntrRB.getString("ERR_RETRIEVING"), e.getMessage());
      // On SQLException the exception text is returned as a plain text node in place of the table;
      // finally still runs before the return.
      node = new TextNode(e.toString());
      return node;
    }
    finally
    {
      // The cursor is closed before the statement and connection that produced it.
      JDBCUtil.close(inventoryCur);
      JDBCUtil.close(conn, stmt);
    }

    return node;
  }

  /**
   * Fetches the hardware groups and the host collection totals in one call, then stacks the
   * collection banner above the table.
   */
  private UINode createTopLevelInventoryTable()
  {
    UINode node = null;
    UINode table = null;
    UINode collectionMsg = null;
    //Get the service that provides the repository connection
    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(m_context,
          ConnectionService.class.getName());

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet inventoryCur = null;

    try
    {
      // Fetch the hardware rows and the host collection counts
      conn = (OracleConnection)connSrv.getConnection(m_request);
      stmt = (OracleCallableStatement)conn.prepareCall("begin ecm_inv.get_inv_hw_info(?,?,?,?,?,?); end;");
      stmt.clearParameters();
      stmt.registerOutParameter( 1, OracleTypes.CURSOR );
      stmt.setString(2, getTargetName());
      stmt.setString(3, getTargetType());
      stmt.registerOutParameter(4, Types.NUMERIC);
      stmt.registerOutParameter(5, Types.NUMERIC);
      stmt.registerOutParameter(6, Types.NUMERIC);
      stmt.execute();

      // getInt returns 0 for a SQL NULL, so a NULL total reads as zero hosts.
      m_totalHosts     = stmt.getInt(4);
      m_hostsCollected = stmt.getInt(5);
      m_collectionErrors = stmt.getInt(6);

      inventoryCur =(ResultSet) stmt.getCursor(1);

      table =  createInventoryTable(inventoryCur);
      nodeValue =  "okNode";
      StackLayoutBean stack = new StackLayoutBean();
      // Must run after the OUT values above are stored, because getHostsCollected reads only the
      // fields.
      collectionMsg = getHostsCollected();
      stack.addIndexedChild(collectionMsg);
      stack.addIndexedChild(table);
      node = stack;
    }
    catch (SQLException e)
    {
      log.error(e.getMessage(), e);
      nodeValue = "errNode";
      this.errMsg =MessageFormat.format(m_mntrRB.getString("ERR_RETRIEVING"), e.getMessage());
      node = new TextNode(e.toString());
      return node;
    }
    finally
    {
      JDBCUtil.close(inventoryCur);
      JDBCUtil.close(conn, stmt);

    }

    return node;

  }

  /** This method creates the hosts table from the cursor rows and
    adds the title and headers.
  */

  private UINode createHostInventoryTable(ResultSet inventoryCur)
                  throws SQLException
  {
    TableBean      inventoryTable = new TableBean();
    GenDataObjectList inventoryList = new GenDataObjectList(true);
    GenDataObjectList columnFormats = new GenDataObjectList(false);

    int            targetNameIdx;
    int            OSNameIdx;
    int            HWNameIdx;

    // Variables to contain the data in this row
    String         targetName;
    String         OSName;
    String         HWName;

    //Retrieve the indexes for the columns in the cursor
    targetNameIdx = inventoryCur.findColumn("hostname");
    OSNameIdx = inventoryCur.findColumn("osname");
    HWNameIdx = inventoryCur.findColumn("hwname");

    // For each row in the cursor
    while ( inventoryCur != null && inventoryCur.next() )
    {
      // Get the contents of each column for this row
      targetName  = inventoryCur.getString(targetNameIdx);
      OSName  = inventoryCur.getString(OSNameIdx);
      HWName  = inventoryCur.getString(HWNameIdx);

      DictionaryData oneRow = new DictionaryData();
      oneRow.put("targetName", targetName);
      // Each row carries three destinations, all built with type "host": the host page from
      // TargetUtil, and the OS and hardware snapshot pages from SnapshotUrls.
      oneRow.put("targetDest", TargetUtil.getTargetDest(m_context, m_request, null, targetName, "host", map));
      oneRow.put("software", OSName);
      oneRow.put("hardware", HWName);
      oneRow.put("HW_destination", SnapshotUrls.getHardwarePageURL(m_request,targetName,"host", null));
      oneRow.put("OS_destination", SnapshotUrls.getOSPageURL(m_request,targetName, "host", null ));
      inventoryList.addItem(oneRow);
    }


    //Add static header
    HeaderBean pageHeader = new HeaderBean();

    String headerStr;
    // With both a target name and type, the third HW_LABEL argument is
    // COMPOSITE_TARGET_DRILL_ID_MSG formatted with the target name; otherwise it is empty.
    if (getTargetName() != null &&
        getTargetType() != null)
    {
      headerStr = MessageFormat.format(m_ecmInvRB.getString("HW_LABEL"),
          (String)m_paramsMap.get("systemConfig"),
          (String)m_paramsMap.get("machineArchitecture"),
          MessageFormat.format(m_ecmInvRB.getString("COMPOSITE_TARGET_DRILL_ID_MSG"), getTargetName()));
    }
    else
    {
      headerStr = MessageFormat.format(m_ecmInvRB.getString("HW_LABEL"),
          (String)m_paramsMap.get("systemConfig"),
          (String)m_paramsMap.get("machineArchitecture"),
          "");
    }
    pageHeader.setText(headerStr);

    // List of fields that are used for sorting the table rows
    String[] columnSortKeys = {"targetName","software", "hardware"};
    String[] columnNames = getHostColumnNames();
    ColumnInfo[] columnInfoArray = new ColumnInfo[ columnNames.length ];
    for( int i = 0; i < columnNames.length; i++ )
    {
      columnInfoArray[i] = new ColumnInfo( columnNames[i],
                                           new NamedStringComparator( columnSortKeys[i] ),
                                           true );
    }
    inventoryList.setColumnInfo( columnInfoArray );
    String altText = m_mntrRB.getString("NO_DATA");
    // A block size is applied only when positive; otherwise the list keeps its own default.
    if (m_blockSize > 0)
      inventoryList.setBlockSize(m_blockSize);
    // doSortAndNav returns the TableBean actually used, replacing the one created at the top of
    // the method.
    inventoryTable = doSortAndNav(inventoryList);
    inventoryTable.setTableFormat(TableStyle.getRowBandingFormat());
    inventoryTable.setAlternateText(altText);
    inventoryTable.setColumnHeaderData(inventoryList.getColumnData());

    SortableHeaderBean header = new SortableHeaderBean();
    header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
    header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
    inventoryTable.setColumnHeaderStamp(header);
    //Create and add row elements
    //Instance for the host name column
    LinkBean link = new LinkBean();
    link.setTextBinding("targetName");
    link.setDestinationBinding("targetDest");
    LicenseCheckBean lcBean = new LicenseCheckBean();
    lcBean.addIndexedChild(link);
    inventoryTable.addIndexedChild(lcBean);

    // Instance for the OS column
    link = new LinkBean();
    link.setTextBinding("software");
    link.setDestinationBinding("OS_destination");
    lcBean = new LicenseCheckBean();
    lcBean.addIndexedChild(link);
    inventoryTable.addIndexedChild(lcBean);
    // Instance for the hardware details column
    link = new LinkBean();
    link.setDestinationBinding("HW_destination");

    String glassImagePath =
      EMServletUtil.getContextPath(m_context)
      + "/" + "images/eyeglasses.gif";
    ImageBean glassImage = new ImageBean();
    glassImage.setSource(glassImagePath);
    glassImage.setAttributeValue(UIConstants.SHORT_DESC_ATTR, m_ecmEngRB.getString("HW_DETAILS"));
    link.addIndexedChild(glassImage);
    lcBean = new LicenseCheckBean();
    lcBean.addIndexedChild(link);
    inventoryTable.addIndexedChild(lcBean);

    // Set up the data formats for each column in the table
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    inventoryTable.setColumnFormats(columnFormats);
    inventoryTable.setWidth("100%");
    // Form submission is marked only for the UIX path, where m_pageType is false.
    if (!m_pageType)
    {
      inventoryTable.setFormSubmitted(true);
    }


    StackLayoutBean stack = new StackLayoutBean();
    stack.addIndexedChild(pageHeader);
    SpacerBean spacer = new SpacerBean();
    spacer.setHeight(10);
    stack.addIndexedChild(spacer);

    stack.addIndexedChild(inventoryTable);

    return (UINode)stack;
  }


  /**
   * Expects cursor columns sc, ma and co, meaning configuration, architecture and host count.
   * Resets and accumulates refreshedHosts while building one row per group.
   */
  private UINode createInventoryTable(ResultSet inventoryCur)
                  throws SQLException
  {
    TableBean      inventoryTable = new TableBean();
    GenDataObjectList inventoryList = new GenDataObjectList(true);
    GenDataObjectList columnFormats = new GenDataObjectList(false);

    int            systemConfigIdx;
    int            archIdx;
    int            numHostsIdx;

    // Variables to contain the data in this row
    String         systemConfig;
    String         arch;
    int            numHosts;


    //Retrieve the indexes for the columns in the cursor
    systemConfigIdx = inventoryCur.findColumn("sc");
    archIdx = inventoryCur.findColumn("ma");
    numHostsIdx = inventoryCur.findColumn("co");

    // Reset here so that repeated calls do not add to a previous total.
    refreshedHosts = 0;
    // For each row in the cursor
    while ( inventoryCur != null && inventoryCur.next() )
    {
      // Get the contents of each column for this row
      systemConfig  = inventoryCur.getString(systemConfigIdx);
      arch  = inventoryCur.getString(archIdx);
      numHosts  = inventoryCur.getInt(numHostsIdx);

      // Nulls become "" and values are trimmed before joining. For example, sc " A " with a null
      // ma becomes "A" plus a trailing space, which the outer trim on the next line removes.
      systemConfig = systemConfig == null? "" : systemConfig.trim();
      arch = arch == null? "" : arch.trim();

      DictionaryData oneRow = new DictionaryData();
      // Column entries:

      oneRow.put("name", (systemConfig + " " + arch).trim());
      // The count is stored as a string for the link text; sorting still compares it numerically
      // through NamedNumericComparator.
      oneRow.put("count", numHosts + "");
      // Only groups with at least one host get a drill destination, so a zero count renders as a
      // link with no destination.
      if (numHosts > 0)
      {
        ArrayMap prop = new ArrayMap(5);

        prop.put("systemConfig", systemConfig);
        prop.put("machineArchitecture", arch);
        // showTable=hosts makes the next request through EcmDrillControll take the getHostInvTable
        // branch, and the two key names match what getJSPParamsMap reads.
        prop.put("showTable", "hosts");
        prop.put("configChoice", "HW");
        if (getTargetName() != null && getTargetType() != null)
        {
          prop.put("target", getTargetName());
          prop.put("type",   getTargetType());
        }

        String dest = PageUtil.getDestination(m_consoleServletPath + "ecm/inv/EcmDrillControll", null, prop);
        oneRow.put("countDest", dest);
      }

      inventoryList.addItem(oneRow);

      // Example: rows with counts 3 and 5 leave refreshedHosts at 8.
      refreshedHosts += numHosts;
    }


    // List of fields that are used for sorting the table rows
    String[] columnSortKeys = {"name", "count"};
    String[] columnNames = getColumnNames();
    ColumnInfo[] columnInfoArray = new ColumnInfo[ columnNames.length ];
    // Built for exactly two columns: the name sorts as a string and the count numerically,
    // matching getColumnNames.
    columnInfoArray[0] = new ColumnInfo( columnNames[0],
                                         new NamedStringComparator( columnSortKeys[0] ),
                                         true );
    columnInfoArray[1] = new ColumnInfo( columnNames[1],
                                         new NamedNumericComparator( columnSortKeys[1] ),
                                         true );
    inventoryList.setColumnInfo( columnInfoArray );

    String altText = m_mntrRB.getString("NO_HARDWARE");
    if (m_blockSize > 0)
      inventoryList.setBlockSize(m_blockSize);
    inventoryTable = doSortAndNav(inventoryList);
    inventoryTable.setTableFormat(TableStyle.getRowBandingFormat());
    inventoryTable.setAlternateText(altText);

    inventoryTable.setColumnHeaderData(inventoryList.getColumnData());

    SortableHeaderBean header = new SortableHeaderBean();
    header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
    header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
    inventoryTable.setColumnHeaderStamp(header);


    header.getDestination();
    //Create and add row elements
    //Instance for the hardware name column
    StyledTextBean styledText = new StyledTextBean();
    styledText.setTextBinding("name");
    inventoryTable.addIndexedChild(styledText);
    // Instance for the no. of hosts number
    LinkBean link = new LinkBean();
    link.setTextBinding("count");
    link.setDestinationBinding("countDest");
    LicenseCheckBean lcBean = new LicenseCheckBean();
    lcBean.addIndexedChild(link);
    inventoryTable.addIndexedChild(lcBean);


    // The two formats match the name text and the count link added above, with widths 85% and 15%.
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "85%");
    columnFormats.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    column.put("width", "15%");
    columnFormats.addItem(column);

    inventoryTable.setColumnFormats(columnFormats);

    inventoryTable.setWidth("100%");

    // The summary text comes from the base class's getSummaryBindingTxt.
    inventoryTable.setSummary(getSummaryBindingTxt());
    if (!m_pageType)
    {
      inventoryTable.setFormSubmitted(true);
    }


    return (UINode) inventoryTable;
  }

  @Override
  public String getPullDownLabel()
  {
    return m_ecmInvRB.getString("HW_PULLDOWN_LABEL");
  }

  @Override
  public String[] getColumnNames()
  {
    // The order must match the two children and sort keys in createInventoryTable.
    String[] columnNames = {m_hostRB.getString("HARDWARE"),
          m_hostRB.getString("NO_OF_HOSTS")};
    return columnNames;
  }

  public String[] getHostColumnNames()
  {
    // The order must match the host link, OS link and details image columns in
    // createHostInventoryTable.
    String[] columnNames = {m_ecmInvRB.getString("HOST"),
          m_ecmInvRB.getString("OS"),
          m_ecmEngRB.getString("HW_DETAILS")};
    return columnNames;
  }

}
