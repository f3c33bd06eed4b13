/*
 * Turns a loaded HostsSharingResourceModelBean and the request parameters into what the
 * hosts-sharing-resource page shows: descriptive resource fields, a localized collection time, a
 * title and header, and a one-column table of host names. setViewData must run after the model
 * bean's setModelData, because it reads the timestamp, time zone region and host list from that
 * bean, which stay null until then. The table and its column headers are not kept in fields but in
 * the session cache, under keys that later code reads back.
 */
package oracle.sysman.eml.storage.host;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.storage.common.StorageUITableUtil;
import oracle.sysman.eml.storage.common.StorageUrlUtil;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

import org.apache.log4j.Category;

/**
 * This class provides the view data for the page to Hosts configured to access selected resource
 */
public class HostsSharingResourceViewBean
{
  private String m_resourceType;
  private String m_deviceType;
  private String m_diskGroup;
  private String m_osPath;
  private String m_product;
  private String m_vendor;
  private String m_mountPoint;
  private String m_pageTitle;
  private String m_pageHeader;
  private String m_collectionTimestamp;

  /**
   * Package-private, so only classes in this package, such as the controller, can create
   * instances.
   */
  HostsSharingResourceViewBean()
  {
    super();
  }

  public void setViewData(PageInfo pageInfo, HostsSharingResourceModelBean i_modelBean) throws SQLException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // get Resource name from request
    String resourceName = request.getParameter("resource_name");
    // The selTab value decides which descriptive fields are filled: 0 sets vendor and device type,
    // 1 sets disk group, OS path, vendor and product, and 3 sets mount point; any other value,
    // such as 2, leaves all of them null and only the resource type is set.
    int selectedTabIndex = StorageUrlUtil.getParameterAsIntegerObject(pageInfo, "selTab");
    m_resourceType = request.getParameter("resource_type");
    
    if (selectedTabIndex == 0)
    {
      m_vendor = request.getParameter("vendor");
      m_deviceType = request.getParameter("device_type");
    }
    else if (selectedTabIndex == 1)
    {
      m_diskGroup = request.getParameter("disk_group");
      m_osPath    = request.getParameter("os_path");
      m_vendor    = request.getParameter("vendor");
      m_product   = request.getParameter("product");
    }
    else if (selectedTabIndex == 3)
    {
      m_mountPoint = request.getParameter("mount_point");
    }

    // adjusted for time zone region
    m_collectionTimestamp = NLSUtil.getFormattedDateWithTZ
    (
      NLSUtil.getClientLocale(request),
      i_modelBean.getCollectionTimestamp(),
      i_modelBean.getTargetTimeZoneRegion()
    );
    
    // Title and header use the same bundle key with the resource name substituted, and differ only
    // in the helper that renders them.
    m_pageTitle = StorageUtil.constructPageTitle(request, StorageResourceBundle.class.getName(), "HOSTS_CONFIGURED_TO_ACCESS_RESOURCE", new String[]{resourceName});
    m_pageHeader = EcmUIUtil.getResourceString(request, StorageResourceBundle.class.getName(), "HOSTS_CONFIGURED_TO_ACCESS_RESOURCE", new String[]{resourceName});
    
    ArrayList hostsSharingResource = i_modelBean.getHostsSharingResource();
    // The single entry in s_hostsSharingResourceColumnNames names the one value per row that the
    // model bean reads from column 1 of its cursor, so the two must stay in step.
    SimpleDataObjectList hostsSharingResourceTable = StorageUITableUtil.constructUITable(request, s_hostsSharingResourceUITableColumns, 25, s_hostsSharingResourceColumnNames, hostsSharingResource, null, null, null, null, null, null);

    // Gives each row a homePageURL value derived from its target_name as a host target, so each
    // host name can link to its home page.
    StorageUITableUtil.setTargetHomePageUrlForTableRows(request, pageInfo.getServletContext(), hostsSharingResourceTable, "target_name", "Hosts", "host", "homePageURL");

    SimpleDataObjectList hostsSharingResourceTableColumnHeaders = hostsSharingResourceTable.getColumnInfo().getColumnDetails(request);

    // cached for 15 minutes
    StorageUtil.storeObjectInSessionCache(pageInfo, "hostsSharingResourceTable", hostsSharingResourceTable, 900000);
    // The key hostsSharingResourceTable must stay equal to the one the controller passes to
    // setUITableInRequest after its sort and block processing.
    StorageUtil.storeObjectInSessionCache(pageInfo, "hostsSharingResourceTableColumnHeaders", hostsSharingResourceTableColumnHeaders, 900000);
  }

  /**
   * The output holds only the begin and end marker lines and none of the field values.
   */
  public String toString()
  {
    StringBuffer stringBuffer = new StringBuffer("HostsSharingResourceViewBean Values begin\n");
    stringBuffer.append("\n\tHostsSharingResourceViewBean Values end");
    return stringBuffer.toString();
  }

  public String getPageTitle()
  {
    return m_pageTitle;
  }

  public String getPageHeader()
  {
    return m_pageHeader;
  }

  public String getCollectionTimestamp()
  {
    return m_collectionTimestamp;
  }

  public String getResourceType()
  {
    return m_resourceType;
  }

  public String getDeviceType()
  {
    return m_deviceType;
  }

  public String getVendor()
  {
    return m_vendor;
  }

  public String getMountPoint()
  {
    return m_mountPoint;
  }

  public String getDiskGroup()
  {
    return m_diskGroup;
  }

  public String getOsPath()
  {
    return m_osPath;
  }

  public String getProduct()
  {
    return m_product;
  }

  // List of columns in result set
  private static final String[][] s_hostsSharingResourceUITableColumns = 
  {
    {"target_name", "oracle.sysman.eml.storage.resources.StorageResourceBundle", "HOST_NAME", "yes"},
  };
  private static final String[] s_hostsSharingResourceColumnNames =
  {
    "target_name"
  };

  /**
   * The logger to be used by the <code>HostsSharingResourceViewBean</code>.
   */
  private static final Category s_logger = Category.getInstance(HostsSharingResourceViewBean.class);
}
