/*
 * Backs a page that shows one client's hardware configuration. init calls the
 * ecm_csa.client_hw_details procedure with the target's internal name and reads four result
 * cursors: one summary row, then lists of CPUs, I/O devices and network interfaces. createDetails
 * must copy the summary row into fields first, because the three list builders read m_os from it
 * and the breadcrumb title needs the display name it sets. Each list becomes a GenDataObjectList
 * whose column sort keys match its row keys, and a createXTable method wraps each list in a
 * TableBean with per-column bindings and formats. Sort and navigation callbacks only update
 * per-table state fields and rebuild the matching table from the cached list, without a new query.
 */
package oracle.sysman.eml.ecm.csa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
  A bean for providing the function for the Hardware Details page
  with Client Side Configuration data
  */

public class HardwareDetailsBean extends AbstractCSABean
{
  /**
   * Breadcrumb label, set in init only after createDetails has loaded the display name; it stays
   * empty when the query fails.
   */
  private String            m_breadText = "";
  /**
   * Link back to the ecm/csa/CSAClient page, built in init from the request's parameters before
   * any query runs, so it is set even when init returns an SQL error.
   */
  private String            m_breadDest = "";

  /**
   * Row data for the three tables, built once per init from the cursors and kept so that
   * sortColumn and navigate can rebuild a table without querying again.
   */
  private GenDataObjectList m_cpuList = null;
  private GenDataObjectList m_ioDevicesList = null;
  private GenDataObjectList m_networkInterfacesList = null;

  /**
   * Tables handed out by the getters; each is replaced whenever its create method runs.
   */
  private UINode            m_cpuTable = null;
  private UINode            m_ioDevicesTable = null;
  private UINode            m_networkInterfacesTable = null;

  /**
   * Per-table view state, starting at column 0, ascending, with no navigation value; sortColumn
   * and navigate update it and every rebuild passes it to initializeTable, so the current view
   * survives rebuilds of the same bean.
   */
  private boolean           m_cpuAscending = true;
  private int               m_cpuColumnIndex = 0;
  private String            m_cpuNavValue = null;
  
  private boolean           m_ioDevicesAscending = true;
  private int               m_ioDevicesColumnIndex = 0;
  private String            m_ioDevicesNavValue = null;

  private boolean           m_networkInterfacesAscending = true;
  private int               m_networkInterfacesColumnIndex = 0;
  private String            m_networkInterfacesNavValue = null;

  /**
   * Copied from the single details row by createDetails; these may stay null when the column is
   * NULL, and their getters pass them through nullCheck.
   */
  private String            m_systemConfig;
  private String            m_machineArchitecture;
  private String            m_hardwareProvider;

  /**
   * Read with getInt, so an SQL NULL becomes 0; the available and total values also feed the usage
   * texts.
   */
  private int               m_memSize;
  private int               m_availMem;
  private int               m_diskSize;
  private int               m_availDisk;

  /**
   * m_fsb and m_numBoards count as not collected unless positive; see getClockFrequency and
   * getNumberOfCPUBoards.
   */
  private int               m_fsb;
  private int               m_numCPUs;
  private int               m_numBoards;
  private int               m_numIO;
  /**
   * Formatted capture time with a zone suffix; it stays empty until createDetails finds a row.
   */
  private String            m_timeStamp = "";
  private String            m_timezoneDelta = "";
  /**
   * Preformatted usage texts returned by getAvailMemory and getAvailLocalDiskSpace in place of the
   * raw available amounts.
   */
  private String            m_memUsage = "";
  private String            m_diskUsage = "";
  private String            m_systemSerialNum = "";
  private String            m_processorArch = "";
  private String            m_bios = "";
  /**
   * Operating system string; the list builders and the show-getters test it for the substring
   * Windows, so it must be loaded before any of them runs.
   */
  private String            m_os = "";

  /**
   * Constructor
   */
  public HardwareDetailsBean()
  {
  } // HardwareDetailsBean

  /**
   * Constructor
   * @param targetName The target's name
   */
  public HardwareDetailsBean(String targetName)
  {
    super (targetName);
  } // HardwareDetailsBean

  /**
   * Initialize this bean. See the parent's init method,
   * AbstractCSABean.init(), for more details.
   *
   * @see AbstractCSABean.init(PageInfo pageInfo)
   */
  @Override
  public Hashtable init(PageInfo pageInfo)
  {
    // Called ahead of every m_csaRB, m_hcRB and m_trkRB lookup in this method and in the builders
    // it calls, including the error text in the catch block.
    initBundles(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    // Only the connection service is looked up here; the connection itself is taken inside the try
    // so that the finally block can close it.
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName());

    // Declared as null outside the try so the finally block can close whatever was opened, even
    // when a step fails halfway through.
    OracleConnection             conn = null;
    OracleCallableStatement      stmt = null;
    ResultSet                    detailsSet = null;
    ResultSet                    cpuSet = null;
    ResultSet                    ioDevicesSet = null;
    ResultSet                    networkInterfacesSet = null;

    // Information for the breadcrumb destination
    ArrayMap linkProps = new ArrayMap();
    // The link back repeats the target and the request's search, page and return parameters; a
    // parameter missing from the request is put as a null value.
    linkProps.put("target", m_internalName);
    String searchBeanID = request.getParameter("searchBeanID");
    String page = request.getParameter("page");
    String slice = request.getParameter("slice");
    String other = request.getParameter("other");
    String chart = request.getParameter("chart");
    linkProps.put("searchBeanID", searchBeanID);
    linkProps.put("page", page);
    // chart, slice and other are carried only when chart is non-empty; a missing or empty chart
    // drops slice and other even when the request has them.
    if (chart != null && !chart.equals(""))
    {
      linkProps.put("chart", chart);
      linkProps.put("slice", slice);
      linkProps.put("other", other);
    }
    String returnURL = request.getParameter("returnUrl");
    linkProps.put("returnUrl", returnURL);
    String returnTargetName = request.getParameter("returnTarget");
    String returnTargetType = request.getParameter("returnType");
    linkProps.put("returnTarget", returnTargetName);
    linkProps.put("returnType", returnTargetType);
    // Built before the query, so the breadcrumb link is available even when init returns an SQL
    // error.
    m_breadDest = PageUtil.getDestination( m_consoleServletPath + "ecm/csa/CSAClient", null, linkProps );

    // An empty table means success; on SQLException it holds titleText and mainText for the caller
    // to show.
    Hashtable errors = new Hashtable();
    try
    {
      conn = (OracleConnection) connSrv.getConnection(m_request);
      // Parameters 1 to 4 are output cursors for details, CPUs, I/O devices and network
      // interfaces, and 5 is the target's internal name; this order must match the procedure's
      // signature and the getCursor calls below.
      stmt = (OracleCallableStatement)conn.prepareCall("begin ecm_csa.client_hw_details(?,?,?,?,?); end;");
      stmt.clearParameters();
      stmt.registerOutParameter(1, OracleTypes.CURSOR);
      stmt.registerOutParameter(2, OracleTypes.CURSOR);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      stmt.setString(5, m_internalName);
      stmt.execute();

      // The cursors stay open until the finally block, after all of the builders below have read
      // them.
      detailsSet = stmt.getCursor(1);
      cpuSet = stmt.getCursor(2);
      ioDevicesSet = stmt.getCursor(3);
      networkInterfacesSet = stmt.getCursor(4);

      // Must run first: it sets m_displayName, used on the next line, and m_os, which the three
      // list builders read to replace columns that Windows clients do not report.
      createDetails(detailsSet);
      m_breadText = MessageFormat.format(m_csaRB.getString("CSA_PAGETITLE"), m_displayName);

      // Lists are built before tables because each createXTable passes the stored list to
      // initializeTable.
      m_cpuList = createCpuDataObjectList(cpuSet);
      m_ioDevicesList = createIoDevicesDataObjectList(ioDevicesSet);
      m_networkInterfacesList = createNetworkInterfacesDataObjectList(networkInterfacesSet);
     
      // create the tables according to the lists on actual data
      createCpuTable(pageInfo);
      createIoDevicesTable(pageInfo);
      createNetworkInterfacesTable(pageInfo);
    }
    catch(SQLException e)
    {
          // The early return still runs the finally block, so every cursor, the statement and the
          // connection are closed; fields set before the failure keep their values.
          errors.put("titleText", m_csaRB.getString("SQL_ERROR"));
          errors.put("mainText", e.getMessage());
          return (errors);
    }
    finally
    {
      // Resources are closed in reverse order of opening: the cursors first, then the statement,
      // then the connection.
      JDBCUtil.close(detailsSet);
      JDBCUtil.close(cpuSet);
      JDBCUtil.close(ioDevicesSet);
      JDBCUtil.close(networkInterfacesSet);
      JDBCUtil.close(stmt);
      JDBCUtil.close(conn);
    }
    return (errors);
  } // init

  /**
   * This method will be affect by all table beans in this page,
   * so we must route it to the right table by "source"
   * @param source It is the "internalName" in a table, it is the source where this method was called
   */
  @Override
  public void sortColumn(String source, int colIndex, boolean ascending, PageInfo pageInfo)
  {
    // A null source is ignored; otherwise the source must equal the internal name passed to
    // initializeTable in the matching createXTable, and any other value changes nothing.
    if (source == null)
    {
      return;
    }
    if (source.equals("cpuTable"))
    {
      // Only the addressed table's state changes and only that table is rebuilt from its cached
      // list, so the other two tables keep their own order and page.
      m_cpuAscending = ascending;
      m_cpuColumnIndex = colIndex;
      createCpuTable(pageInfo);
    }
    if (source.equals("ioDevicesTable"))
    {
      m_ioDevicesAscending = ascending;
      m_ioDevicesColumnIndex = colIndex;
      createIoDevicesTable(pageInfo);
    }
    if (source.equals("networkInterfacesTable"))
    {
      m_networkInterfacesAscending = ascending;
      m_networkInterfacesColumnIndex = colIndex;
      createNetworkInterfacesTable(pageInfo);
    }
  } // sortColumn

  /**
   * This method will be affect by all table beans in this page,
   * so we must route it to the right table by "source"
   * @param source It is the "internalName" in a table, it is the source where this method was called
   */
  @Override
  public void navigate(String source, String value, PageInfo pageInfo)
  {
    if (source == null)
    {
      return;
    }
    if (source.equals("cpuTable"))
    {
      // The value is stored and reused on every later rebuild of this table, including rebuilds
      // triggered by sortColumn.
      m_cpuNavValue = value;
      createCpuTable(pageInfo);
    }
    if (source.equals("ioDevicesTable"))
    {
      m_ioDevicesNavValue = value;
      createIoDevicesTable(pageInfo);
    }
    if (source.equals("networkInterfacesTable"))
    {
      m_networkInterfacesNavValue = value;
      createNetworkInterfacesTable(pageInfo);
    }
  } // navigate

  /**
   * A utility routine that takes the details results of the client_hw_details stored
   * procedure and stores the results in this class' members
   * @param set  the details result set
   * @throws SQLException
   */
  private void createDetails(ResultSet set) throws SQLException
  {
    // Only the first row is used; an empty or null set leaves every field at its default, so
    // m_timeStamp stays empty and the counts stay 0.
    if ((set != null) && (set.next()))
    {
      // Get the time stamp for this client to compute the time zone day light time
      m_displayName = set.getString(set.findColumn("display_name"));
      java.sql.Timestamp stamp = set.getTimestamp(set.findColumn("timestamp"));
      String timezoneRegion = set.getString(set.findColumn("os_timezone_region"));
      // An unknown or null region name gives GMT, so the suffix falls
      // back to that zone's short name rather than failing.
      java.util.TimeZone zone = java.util.TimeZone.getTimeZone(timezoneRegion != null ? timezoneRegion : "GMT");
      // The short zone name follows daylight saving at the capture instant, so a region that
      // observes it shows its daylight name for a summer stamp and its standard name for a winter
      // one.
      String zoneDispName = zone.getDisplayName(zone.inDaylightTime(stamp), java.util.TimeZone.SHORT, m_locale);
      // Date and time both use MEDIUM style in the page locale, and the zone name is appended
      // after a space.
      java.text.DateFormat formatter = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.MEDIUM, m_locale);
      m_timeStamp =  formatter.format(stamp) + " " + zoneDispName;
      String targetKey1 = set.getString(set.findColumn("target_key1"));
      String targetKey2 = set.getString(set.findColumn("target_key2"));
      String targetKey3 = set.getString(set.findColumn("target_key3"));
      // Keys are trimmed so that whitespace-only values count as absent in the loop below.
      m_targetKeys[0] = (targetKey1 != null) ? targetKey1.trim() : null;
      m_targetKeys[1] = (targetKey2 != null) ? targetKey2.trim() : null;
      m_targetKeys[2] = (targetKey3 != null) ? targetKey3.trim() : null;
      
      for (int i=0; i<3; i++)
      {
        // A key counts as present only when it is non-null and non-empty after trimming; a value
        // of two spaces trims to the empty string and yields false.
        m_targetKeysExistence[i] = ((m_targetKeys[i] != null) && !(m_targetKeys[i].equals("")));
      }
      m_applicationID = set.getString(set.findColumn("application_id"));
      m_systemConfig = set.getString(set.findColumn("sc"));

      m_machineArchitecture = set.getString(set.findColumn("ma"));

      m_hardwareProvider = set.getString(set.findColumn("provider"));
  
      // getInt returns 0 for SQL NULL, so a missing count shows as 0 instead of raising an error.
      m_numCPUs = set.getInt(set.findColumn("cpu_count"));

      m_memSize = set.getInt(set.findColumn("memory_size"));

      m_diskSize = set.getInt(set.findColumn("disk_size"));

      m_availMem = set.getInt(set.findColumn("avail_memory"));

      m_availDisk = set.getInt(set.findColumn("avail_disk"));

      m_fsb = set.getInt(set.findColumn("fsb_freq"));

      m_numBoards = set.getInt(set.findColumn("cpu_board_count"));

      m_numIO = set.getInt(set.findColumn("iocard_count"));

      m_bios = set.getString(set.findColumn("system_bios"));

      m_os = set.getString(set.findColumn("os"));

      m_systemSerialNum = set.getString(set.findColumn("system_serial_number"));

      m_processorArch = set.getString(set.findColumn("processor_arch"));

      // The numbers are turned into strings before formatting so MessageFormat applies no locale
      // grouping; for example, 512 available of 2048 passes the strings 512 and 2048 as arguments
      // 0 and 1.
      m_diskUsage = MessageFormat.format(m_hcRB.getString("HARDWARE_DETAILS.MEMORY_USAGE"), Integer.toString(m_availDisk), Integer.toString(m_diskSize));
      m_memUsage = MessageFormat.format(m_hcRB.getString("HARDWARE_DETAILS.MEMORY_USAGE"), Integer.toString(m_availMem), Integer.toString(m_memSize));
    }
  }

  /**
   * A utility routine that takes the Cpu results set and
   * loads the data into a Cpu DataObjectList
   * @param cpuSet the Cpu result set
   * @throws SQLException
   */
  private GenDataObjectList createCpuDataObjectList(ResultSet cpuSet)
    throws SQLException
  {
    GenDataObjectList cpuList = new GenDataObjectList(true);
    // Column positions are resolved by name once, before the loop, and each row is then read by
    // index.
    int speedIdx = cpuSet.findColumn("cpu_speed");
    int vendorIdx = cpuSet.findColumn("cpu_vendor");
    int promIdx = cpuSet.findColumn("cpu_prom_rev");
    int cacheIdx = cpuSet.findColumn("cpu_ecache");
    int impIdx = cpuSet.findColumn("cpu_implementation");
    int maskIdx = cpuSet.findColumn("cpu_mask");

    while ((cpuSet != null)  && (cpuSet.next()))
    {
      // Numeric columns read NULL as 0 and are stored as text: a NULL speed shows 0, and an ecache
      // of 2 shows 2.0 through Float.toString.
      int cpuSpeed = cpuSet.getInt(speedIdx);
      String cpuVendor = cpuSet.getString(vendorIdx);
      String promRev = cpuSet.getString(promIdx);
      float eCache = cpuSet.getFloat(cacheIdx);
      String imp = cpuSet.getString(impIdx);
      String mask = cpuSet.getString(maskIdx);

      DictionaryData oneRow = new DictionaryData();

      oneRow.put("cpuSpeed", Integer.toString(cpuSpeed));
      oneRow.put("cpuVendor", nullCheck(cpuVendor));
      oneRow.put("promRev",   nullCheck(promRev));
      oneRow.put("eCache",    Float.toString(eCache));
      oneRow.put("imp",       nullCheck(imp));

      // Attention: mask is not even supported in Windows
      if ((m_os != null) && (m_os.indexOf("Windows") >= 0))
      {
        oneRow.put("mask", m_trkRB.getString("NA"));
      }
      else
      {
        oneRow.put("mask",      nullCheck(mask));
      }
      cpuList.addItem(oneRow);
    }
    // Sort keys must name the row keys used above and keep the same order as columnNames, the
    // bindings and the formats in createCpuTable; adding a column means changing all four.
    String columnSortKeys[] =
    {
      "cpuSpeed",
      "cpuVendor",
      "promRev",
      "eCache",
      "imp",
      "mask"
    };
    int len = columnSortKeys.length;
    String columnNames[] =
    {
      m_hcRB.getString("CPU.CPU_SPEED_IN_MHZ"),
      m_hcRB.getString("CPU.VENDOR"),
      m_hcRB.getString("CPU.REVISION"),
      m_hcRB.getString("CPU.ECACHE_IN_MB"),
      m_hcRB.getString("CPU.CPU_IMPLEMENTATION"),
      m_hcRB.getString("CPU.MASK")
    };
    ColumnInfo columnInfoArray[] = new ColumnInfo[len];
    for (int i = 0; i < len; i++)
    {
      // Each column gets its localized header and a comparator on its row key, with the third
      // argument true for every column.
      columnInfoArray[i] = new ColumnInfo(columnNames[i],
        new oracle.sysman.eml.mntr.util.NamedStringComparator(columnSortKeys[i]), true);
    }
    cpuList.setColumnInfo(columnInfoArray);
    // The same m_blockSize is applied to all three lists.
    cpuList.setBlockSize(m_blockSize);
    return (cpuList);
  }

  /**
   * A utility routine that takes the IO devices results
   * and loads them into a GenDataObjectList
   */
  private GenDataObjectList createIoDevicesDataObjectList(ResultSet set)
    throws SQLException
  {
    // Same shape as the CPU builder: columns are resolved by name once, one row is built per
    // device, then headers and comparators are attached.
    GenDataObjectList list = new GenDataObjectList(true);
    int nameIdx = set.findColumn("iocard_name");
    int vendorIdx = set.findColumn("iocard_vendor");
    int busIdx = set.findColumn("iocard_bus_type");
    int freqIdx = set.findColumn("iocard_freq");
    int promIdx = set.findColumn("iocard_prom_rev") ;

    while ((set != null)  && (set.next()))
    {
      String name = set.getString(nameIdx);
      String vendor = set.getString(vendorIdx);
      String type = set.getString(busIdx);
      int freq = set.getInt(freqIdx);
      String rev = set.getString(promIdx);
          
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("name", nullCheck(name));

      // Attention: This column is not even supported in Windows
      if ((m_os != null) && (m_os.indexOf("Windows") >= 0))
      {
        oneRow.put("vendor",
          m_trkRB.getString("NA"));
      }
      else
      {
        oneRow.put("vendor", nullCheck(vendor));
      }
      oneRow.put("type", nullCheck(type));
      // freq comes from getInt, so a NULL frequency shows as 0.
      oneRow.put("freq", Integer.toString(freq));

      // Attention: This column is not even supported in Windows
      if ((m_os != null) && (m_os.indexOf("Windows") >= 0))
      {
        oneRow.put("rev",
          m_trkRB.getString("NA"));
      }
      else
      {
        oneRow.put("rev", nullCheck(rev));
      }

      list.addItem(oneRow);
    }

    // Order must match columnNames and the bindings and formats in createIoDevicesTable.
    String columnSortKeys[] =
    {
      "name",
      "vendor",
      "type",
      "freq",
      "rev"
    };
    int len = columnSortKeys.length;
    String columnNames[] =
    {
      m_hcRB.getString("IO_DEVICES.NAME"),
      m_hcRB.getString("IO_DEVICES.VENDOR"),
      m_hcRB.getString("IO_DEVICES.BUS_TYPE"),
      m_hcRB.getString("IO_DEVICES.FREQUENCY_IN_MHZ"),
      m_hcRB.getString("IO_DEVICES.REVISION")
    };
    ColumnInfo columnInfoArray[] = new ColumnInfo[len];
    for (int i = 0; i < len; i++)
    {
      columnInfoArray[i] = new ColumnInfo(columnNames[i],
        new oracle.sysman.eml.mntr.util.NamedStringComparator(columnSortKeys[i]), true);
    }
    list.setColumnInfo(columnInfoArray);
    list.setBlockSize(m_blockSize);
    return (list);
  }

  /**
   * A utility routine that takes the network interfaces results
   * and loads them into a GenDataObjectList
   */
  private GenDataObjectList createNetworkInterfacesDataObjectList(ResultSet set)
    throws SQLException
  {
    GenDataObjectList list = new GenDataObjectList(true);
    // All eleven columns, the transfer unit included, are read as strings, so NULLs go through
    // nullCheck instead of becoming 0.
    int nameIdx = set.findColumn("nic_name");
    int inetIdx = set.findColumn("nic_inet_address");
    int transIdx = set.findColumn("nic_max_transfer_unit");
    int broadcastIdx = set.findColumn("nic_broadcast_address");
    int maskIdx = set.findColumn("nic_mask");
    int flagsIdx = set.findColumn("nic_flags");
    int macIdx = set.findColumn("nic_mac_address");
    int aliasIdx = set.findColumn("nic_aliases");
    int dhcpIdx = set.findColumn("dhcp_enabled");
    int gatewayIdx = set.findColumn("default_gateway");
    int descIdx = set.findColumn("description");

    while ((set != null)  && (set.next()))
    {
      String name = set.getString(nameIdx);
      String inet = set.getString(inetIdx);
      String trans = set.getString(transIdx);
      String broadcast = set.getString(broadcastIdx);
      String mask = set.getString(maskIdx);
      String flags = set.getString(flagsIdx);
      String mac = set.getString(macIdx);
      String alias = set.getString(aliasIdx);
      String dhcp = set.getString(dhcpIdx);
      String gateway = set.getString(gatewayIdx);
      String desc = set.getString(descIdx);
    
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("name", nullCheck(name));
      oneRow.put("inet", nullCheck(inet));
      oneRow.put("trans", nullCheck(trans));

      // Attention: This column is not supported in Windows
      if ( (m_os != null) && (m_os.indexOf("Windows") >= 0))
      {
        oneRow.put("broadcast",
          m_trkRB.getString("NA"));
      }
      else
      {
        oneRow.put("broadcast", nullCheck(broadcast));
      }

      oneRow.put("mask", nullCheck(mask));

      // Attention: This column is not supported in Windows
      if ((m_os != null) && (m_os.indexOf("Windows") >= 0))
      {
        oneRow.put("flags",
          m_trkRB.getString("NA"));
      }
      else
      {
        oneRow.put("flags", nullCheck(flags));
      }
      oneRow.put("mac", nullCheck(mac));
      
      // Attention: This column is not supported in Windows
      if ((m_os != null) && (m_os.indexOf("Windows") >= 0))
      {
        oneRow.put("alias",
          m_trkRB.getString("NA"));
      }
      else
      {
        oneRow.put("alias", nullCheck(alias));
      }
      oneRow.put("dhcp", nullCheck(dhcp));
      oneRow.put("defaultGateway", nullCheck(gateway));
      oneRow.put("description", nullCheck(desc));

      list.addItem(oneRow);
    }

    // The gateway column uses the row key defaultGateway, and every entry must line up with
    // columnNames and with the bindings in createNetworkInterfacesTable.
    String columnSortKeys[] =
    {
      "name",
      "inet",
      "trans",
      "broadcast",
      "mask",
      "flags",
      "mac",
      "alias",
      "dhcp",
      "defaultGateway",
      "description"
    };

    int len = columnSortKeys.length;
    String columnNames[] =
    {
      m_hcRB.getString("NETWORK_INTERFACE_CARD.NAME"),
      m_hcRB.getString("NETWORK_INTERFACE_CARD.INET_ADDRESS"),
      m_hcRB.getString("NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT"),
      m_hcRB.getString("NETWORK_INTERFACE_CARD.BROADCAST_ADDRESS"),
      m_hcRB.getString("NETWORK_INTERFACE_CARD.MASK"),
      m_hcRB.getString("NETWORK_INTERFACE_CARD.FLAGS"),
      m_hcRB.getString("NETWORK_INTERFACE_CARD.MAC_ADDRESS"),
      m_hcRB.getString("NETWORK_INTERFACE_CARD.HOSTNAME_ALIASES"),
      m_hcRB.getString("NETWORK_INTERFACE_CARD_DHCP_ENABLED"),
      m_hcRB.getString("NETWORK_INTERFACE_CARD_DEFAULT_GATEWAY"),
      m_hcRB.getString("NETWORK_INTERFACE_CARD_DESCRIPTION")
    };

    ColumnInfo columnInfoArray[] = new ColumnInfo[len];
    for (int i = 0; i < len; i++)
    {
      columnInfoArray[i] = new ColumnInfo(columnNames[i],
        new oracle.sysman.eml.mntr.util.NamedStringComparator(columnSortKeys[i]), true);
    }
    list.setColumnInfo(columnInfoArray);
    list.setBlockSize(m_blockSize);
    return (list);
  }

  /**
   * Create a Cpu table and assign it to m_cpuTable.
   */
  private void createCpuTable(PageInfo pageInfo)
  {
    // columnFormats gets one entry per column in display order: speed and ecache use numberFormat,
    // the other four use textFormat.
    GenDataObjectList columnFormats = new GenDataObjectList(false);
    // The stored sort column, direction and navigation value go in, so a rebuild after sortColumn
    // or navigate keeps the current view.
    TableBean table = initializeTable(m_cpuList, m_cpuColumnIndex, m_cpuAscending, m_cpuNavValue, "cpuTable", "cpuTableID", pageInfo);
    if (table == null)
    {
      // When initializeTable returns null, a plain text node takes the table's place and no
      // columns are added.
      m_cpuTable = new TextNode("dest was null");
      return;
    }
    // Add the columns to the table
    StyledTextBean speedText = new StyledTextBean();
    // Each binding names a row key from createCpuDataObjectList; the order of addIndexedChild
    // calls fixes the column order, which must match the headers and formats.
    speedText.setTextBinding("cpuSpeed");
    table.addIndexedChild(speedText);

    StyledTextBean vendorText = new StyledTextBean();
    vendorText.setTextBinding("cpuVendor");
    table.addIndexedChild(vendorText);

    StyledTextBean promText = new StyledTextBean();
    promText.setTextBinding("promRev");
    table.addIndexedChild(promText);

    StyledTextBean cacheText = new StyledTextBean();
    cacheText.setTextBinding("eCache");
    table.addIndexedChild(cacheText);

    StyledTextBean impText = new StyledTextBean();
    impText.setTextBinding("imp");
    table.addIndexedChild(impText);

    StyledTextBean maskText = new StyledTextBean();
    maskText.setTextBinding("mask");
    table.addIndexedChild(maskText);

    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    table.setColumnFormats(columnFormats);
    table.setWidth("100%");
    m_cpuTable = table;
  } // createCpuTable

  public UINode getCpuTable()
  {
    return m_cpuTable;
  } // getCpuTable

  // Create an IO devices table and assign it to m_ioDevicesTable
  private void createIoDevicesTable(PageInfo pageInfo)
  {
    // Built the same way as the CPU table; of the five columns, only frequency uses numberFormat.
    GenDataObjectList columnFormats = new GenDataObjectList(false);
    TableBean table = initializeTable(m_ioDevicesList, m_ioDevicesColumnIndex, m_ioDevicesAscending, m_ioDevicesNavValue, "ioDevicesTable", "ioDevicesTableID", pageInfo);

    // Add the columns to the table
    StyledTextBean nameText = new StyledTextBean();
    nameText.setTextBinding("name");
    table.addIndexedChild(nameText);

    StyledTextBean vendorText = new StyledTextBean();
    vendorText.setTextBinding("vendor");
    table.addIndexedChild(vendorText);

    StyledTextBean busText = new StyledTextBean();
    busText.setTextBinding("type");
    table.addIndexedChild(busText);

    StyledTextBean freqText = new StyledTextBean();
    freqText.setTextBinding("freq");
    table.addIndexedChild(freqText);

    StyledTextBean promText = new StyledTextBean();
    promText.setTextBinding("rev");
    table.addIndexedChild(promText);
    
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    table.setColumnFormats(columnFormats);
    table.setWidth("100%");
    m_ioDevicesTable = table;
  } // createIoDevicesTable


  public UINode getIoDevicesTable()
  {
    return m_ioDevicesTable;
  } // getIoDevicesTable

  /**
   * Binds all eleven network columns in the order of createNetworkInterfacesDataObjectList and
   * formats every one as text.
   */
  public void createNetworkInterfacesTable(PageInfo pageInfo)
  {
    GenDataObjectList columnFormats = new GenDataObjectList(false);
    TableBean table = initializeTable(m_networkInterfacesList, m_networkInterfacesColumnIndex, m_networkInterfacesAscending, m_networkInterfacesNavValue, "networkInterfacesTable", "networkInterfacesTableID", pageInfo);

    // Add the columns to the table
    StyledTextBean nameText = new StyledTextBean();
    nameText.setTextBinding("name");
    table.addIndexedChild(nameText);

    StyledTextBean inetText = new StyledTextBean();
    inetText.setTextBinding("inet");
    table.addIndexedChild(inetText);

    StyledTextBean transText = new StyledTextBean();
    transText.setTextBinding("trans");
    table.addIndexedChild(transText);

    StyledTextBean broadcastText = new StyledTextBean();
    broadcastText.setTextBinding("broadcast");
    table.addIndexedChild(broadcastText);

    StyledTextBean maskText = new StyledTextBean();
    maskText.setTextBinding("mask");
    table.addIndexedChild(maskText);

    StyledTextBean flagsText = new StyledTextBean();
    flagsText.setTextBinding("flags");
    table.addIndexedChild(flagsText);

    StyledTextBean macText = new StyledTextBean();
    macText.setTextBinding("mac");
    table.addIndexedChild(macText);

    StyledTextBean aliasText = new StyledTextBean();
    aliasText.setTextBinding("alias");
    table.addIndexedChild(aliasText);

    StyledTextBean dhcpText = new StyledTextBean();
    dhcpText.setTextBinding("dhcp");
    table.addIndexedChild(dhcpText);

    StyledTextBean gatewayText = new StyledTextBean();
    gatewayText.setTextBinding("defaultGateway");
    table.addIndexedChild(gatewayText);

    StyledTextBean descText = new StyledTextBean();
    descText.setTextBinding("description");
    table.addIndexedChild(descText);

    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    table.setColumnFormats(columnFormats);
    table.setWidth("100%");
    m_networkInterfacesTable = table;
  } // createNetworkInterfacesTable


  public UINode getNetworkInterfacesTable()
  {
    return m_networkInterfacesTable;
  } // getNetworkInterfacesTable

  public String getCapturedTime()
  {
    // Empty until createDetails finds a row; otherwise the date, time and short zone name.
    return nullCheck(m_timeStamp);
  } // getCapturedTime()

  public String getClientName()
  {
    // Set by createDetails from display_name and returned without nullCheck, unlike most String
    // getters here.
    return (m_displayName);
  } // getClientName()

  public String getBreadText()
  {
    return (m_breadText);
  } // getBreadText()

  public String getBreadDest()
  {
    return (m_breadDest);
  } // getBreadDest()

  public boolean getShowCK1()
  {
    // Reflects the flag computed in createDetails, so the page can hide a custom key that is null
    // or blank.
    return (m_targetKeysExistence[0]);
  } // getShowCK1

  public boolean getShowCK2()
  {
    return (m_targetKeysExistence[1]);
  } // getShowCK2

  public boolean getShowCK3()
  {
    return (m_targetKeysExistence[2]);
  } // getShowCK3

  public String getCustomKey1()
  {
    // Returns the trimmed key, or null when the column was NULL.
    return (m_targetKeys[0]);
  } // getCustomKey1()

  public String getCustomKey2()
  {
    return (m_targetKeys[1]);
  } // getCustomKey2()

  public String getCustomKey3()
  {
    return (m_targetKeys[2]);
  } // getCustomKey3()

  public String getSystemConfiguration()
  {
    return nullCheck(m_systemConfig);
  } // getSystemConfiguration()

  public String getMachineArchitecture()
  {
    return nullCheck(m_machineArchitecture);
  } // getMachineArchitecture

  public String getHardwareProvider()
  {
      return nullCheck(m_hardwareProvider);
  } // getHardwareProvider()

  public int getMemorySize()
  {
    return (m_memSize);
  } // getMemorySize()

  public String getAvailMemory()
  {
    // Returns the preformatted usage text built in createDetails, not the raw available amount.
    return (m_memUsage);
  } // getAvailMemory()

  public int getTotalLocalDiskSpace()
  {
    return (m_diskSize);
  } // getTotalLocalDiskSpace

  public String getAvailLocalDiskSpace()
  {
    return (m_diskUsage);
  } // getAvailLocalDiskSpace

  public boolean getShowClockFrequency()
  {
    // Hidden for Windows clients by the same substring test the list builders use; a null OS
    // leaves the field shown.
    if ((m_os != null) && (m_os.indexOf("Windows") >= 0))
    {
      return false;
    }
    return (true);
  } // getShowClockFrequency

  public String getClockFrequency()
  {
    // Only positive values are shown: 800 gives 800, while 0, which getInt also returns for NULL,
    // gives the CSA_NOT_COLLECTED text.
    if (m_fsb > 0)
    {
      return Integer.toString(m_fsb);
    }
    else
    {
      return m_csaRB.getString("CSA_NOT_COLLECTED");
    }
  } // getClockFrequency

  public int getNumberOfCPUs()
  {
    // Read from cpu_count in the summary row, separately from the rows of the CPU table.
    return (m_numCPUs);
  } // getNumberOfCPUs

  public boolean getShowNumberOfCPUBoards()
  {
    if ((m_os != null) && (m_os.indexOf("Windows") >= 0))
    {
      return false;
    }
    return (true);
  } // getShowNumberOfCPUBoards

  public String getNumberOfCPUBoards()
  {
    // Same rule as the clock frequency: a board count of 0 or less gives the not-collected text.
    if (m_numBoards > 0)
    {
      return Integer.toString(m_numBoards);
    }
    else
    {
      return m_csaRB.getString("CSA_NOT_COLLECTED");
    }
  } // getNumberOfCPUBoards

  public int getNumberOfIODevices()
  {
    // Read from iocard_count in the summary row, separately from the rows of the I/O device table.
    return (m_numIO);
  } // getNumberOfIODevices

  public String getBios()
  {
    return nullCheck(m_bios);
  } // getBios

  public String getSystemSerialNum()
  {
    return nullCheck(m_systemSerialNum);
  } // getSystemSerialNum

  public String getProcessorArch()
  {
    return nullCheck(m_processorArch);
  } // getProcessorArch()
}
