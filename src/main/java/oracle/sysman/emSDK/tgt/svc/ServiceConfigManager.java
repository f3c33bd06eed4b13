package oracle.sysman.emSDK.tgt.svc;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.eml.gensvc.util.ServiceConfigData;

import org.apache.log4j.Category;

/**
 * Keeps one ServiceConfigData per target type name. A type must be initialised before any add or
 * remove call on it, or that call throws EMException.
 */
public class ServiceConfigManager implements Service {

  // Logging category name
  static final String LOG_CATEGORY = "oracle.sysman.emSDK.ServiceConfigManager";

  // Logging
  private static final Category m_log = Category.getInstance(ServiceConfigManager.class);

  // Maps the target type name (String) to the ServiceConfigData object containing the data
  // for that target type
  private HashMap targetTypeUIConfigMap = new HashMap();

  public ServiceConfigManager() {}

  /**
   * Contains the service name for the service manager.
   */
  public static final String SERVICE_NAME = "oracle." + "sysman." + "emSDK." + "tgt." + "svc."
      + "ServiceConfigManager";

  public void init(ServletContext cntxt) throws Exception {}

  public void destroy() {}

  public void initializeTargetTypeConfig(String targetType) throws EMException
  {
    // A null or empty type is skipped without error, so nothing is added to the map.
    if(targetType == null || targetType.length() == 0)
    {
      return;
    }

    ServiceConfigData tgtTypeCfg = new ServiceConfigData(targetType);
    tgtTypeCfg.initDefaultUIConfig();
    // Calling this again for the same type replaces the earlier config and drops any links or
    // properties added to it.
    targetTypeUIConfigMap.put(targetType, tgtTypeCfg);

  } // end of initializeTargetTypeConfig(String targetType)

  public void initializeTargetTypeConfig(OracleConnection conn,
                                         String targetType) throws EMException
  {
    if(targetType == null || targetType.length() == 0)
    {
      return;
    }

    ServiceConfigData tgtTypeCfg = new ServiceConfigData(targetType);

    // This empty map is replaced on success; if the query fails the method throws before it is
    // used.
    HashMap typeCustmznData = new HashMap();
    try
    {
      typeCustmznData = ServiceConfigData.getAllCustomizations(conn, targetType);
    }
    catch(SQLException sqex)
    {
      m_log.error(sqex.getMessage(), sqex);
      // The error is logged and then rethrown wrapped, so callers see only EMException and the
      // type is not added to the map.
      throw new EMException(sqex.getMessage(), sqex);
    }

    tgtTypeCfg.initDefaultUIConfig(typeCustmznData);
    targetTypeUIConfigMap.put(targetType, tgtTypeCfg);

  } // end of initializeTargetTypeConfig(OracleConnection conn, String targetType)

  public void removePage(String targetType,
                         String pageID_,
                         int mode) throws EMException
  {
    // Throw an exception if there is no such target type config
    ServiceConfigData typeConfig = checkTypeConfigExistence(targetType);

    // The type check runs first, so an unknown type throws even when the page id is null.
    if(pageID_ == null)
    {
      return;
    }

    typeConfig.removePage(pageID_, mode);

  } // end of removePage(String, String, int)

  /*
   * Currently does nothing.
   */
  public void overridePageSegment(String targetType,
                                  String mode,
                                  String pageSegId,
                                  String pageSegType) throws EMException
  {

  } // end of overridePageSegment(String, String, String, String)

  public void addServiceTypeProperties(String targetType,
                                       TargetPropertyMetaData[] props) throws EMException
  {
    // Throw an exception if there is no such target type config
    ServiceConfigData typeConfig = checkTypeConfigExistence(targetType);

    // Unlike the remove methods, empty input here is an error, not a silent return.
    if(props == null || props.length == 0)
    {
      throw new EMException("Invalid properties");
    }
    typeConfig.addPropertyMetaData(props);

  } // end of addServiceTypeProperties(String targetType, TargetPropertyMetaData[] props )

  /**
   * Inserts the link into the admin links list at the given 1-based position.
   */
  public void addAdditionalAdminLink(String targetType,
                                     int position,
                                     ServiceUILinkDetail linkDetail) throws EMException
  {
    addAdditionalLink(targetType, ServiceConfigConstants.EDIT_MODE, position, linkDetail);

  } // end of addAdditionalAdminLink(String targetType, int position, ServiceUILinkDetail linkDetail)

  /**
   * Inserts the link into the view UI config list at the given 1-based position.
   */
  public void addAdditionalViewLink(String targetType,
                                    int position,
                                    ServiceUILinkDetail linkDetail) throws EMException
  {
    addAdditionalLink(targetType, ServiceConfigConstants.VIEW_MODE, position, linkDetail);

  } // end of addAdditionalViewLink(String targetType, int position, ServiceUILinkDetail linkDetail)

  /**
   * Only EDIT_MODE and VIEW_MODE select a list; any other mode leaves pageList null and throws.
   */
  private void addAdditionalLink(String targetType,
                                 int mode,
                                 int position,
                                 ServiceUILinkDetail linkDetail) throws EMException
  {
    // Throw an exception if there is no such target type config
    ServiceConfigData typeConfig = checkTypeConfigExistence(targetType);

    ArrayList pageList = null;
    if(mode == ServiceConfigConstants.EDIT_MODE)
    {
      pageList = typeConfig.getAdminLinks();
    }
    else if(mode == ServiceConfigConstants.VIEW_MODE)
    {
      pageList = typeConfig.getViewUIConfig();
    }

    if(pageList == null)
    {
      throw new EMException("Target type Service UI configuration must be initialised before " +
        "removing a page");
    }

    // Valid positions run from 1 to size+1; for a list of 3, position 4 appends and position 1
    // puts the link first.
    if(position < 1 || position > pageList.size() + 1)
    {
      throw new EMException("Invalid position for the new link");
    }

    if(linkDetail == null)
    {
      throw new EMException("Invalid link");
    }

    if(position == pageList.size() + 1)
    {
      pageList.add(linkDetail);
    }
    else
    {
      // Changes the list held by the config in place, so callers that already hold that list see
      // the new link.
      pageList.add(position - 1, linkDetail);
    }

  } // end of addAdditionalLink(String targetType, int mode, int position, ServiceUILinkDetail linkDetail)

  public void addRelatedLinks(String targetType,
                              String pageId,
                              ServiceUILinkDetail[] links) throws EMException
  {
    // Throw an exception if there is no such target type config
    ServiceConfigData typeConfig = checkTypeConfigExistence(targetType);

    if(pageId == null || links == null || links.length == 0)
    {
      throw new EMException("Invalid input ");
    }

    typeConfig.addRelatedLinks(pageId, links);

  } //  end of addRelatedLinks(String targetType, ...)

  public void removeRelatedLink(String targetType,
                                String pageId,
                                ServiceUILinkDetail link) throws EMException
  {
    // Throw an exception if there is no such target type config
    ServiceConfigData typeConfig = checkTypeConfigExistence(targetType);

    // A null page or link is ignored, but an unknown type still throws first.
    if(pageId == null || link == null)
    {
      return;
    }
    typeConfig.removeRelatedLink(pageId, link);

  } //  end of removeRelatedLink(String targetType, ...)

  /**
   * The getters return null for an unknown or null type instead of throwing, unlike the add and
   * remove methods.
   */
  public ArrayList getTypeCreateUIConfig(String targetType)
  {
    if(targetType == null)
    {
      return null;
    }

    ServiceConfigData typeConfig = getTargetTypeConfig(targetType);
    if(typeConfig == null)
    {
      return null;
    }

    return typeConfig.getCreateUIConfig();

  } // end of getTypeCreateUIConfig(String targetType)

  /**
   * Get the Related links held by a particular page
   */
  public ArrayList getRelatedLinks(String targetType,
                                   String pageID)
  {
    if(targetType == null)
    {
      return null;
    }

    ServiceConfigData typeConfig = getTargetTypeConfig(targetType);
    if(typeConfig == null)
    {
      return null;
    }

   HashMap relatedLinks = typeConfig.getRelatedLinks();
   if(relatedLinks == null)
   {
     return null;
   }

   // Returns null when the page has no related links.
   return (ArrayList) relatedLinks.get(pageID);
  }

  public HashMap getTypeEditUIConfig(String targetType)
  {
    if(targetType == null)
    {
      return null;
    }

    ServiceConfigData typeConfig = getTargetTypeConfig(targetType);
    if(typeConfig == null)
    {
      return null;
    }

    return typeConfig.getEditUIConfig();

  } // end of getTypeEditUIConfig(String targetType)

  public ArrayList getTypeViewUIConfig(String targetType)
  {
    if(targetType == null)
    {
      return null;
    }

    ServiceConfigData typeConfig = getTargetTypeConfig(targetType);
    if(typeConfig == null)
    {
      return null;
    }

    return typeConfig.getViewUIConfig();

  } // end of getTypeViewUIConfig(String targetType)

  public ArrayList getTypeAdminLinks(String targetType)
  {
    if(targetType == null)
    {
      return null;
    }

    ServiceConfigData typeConfig = getTargetTypeConfig(targetType);
    if(typeConfig == null)
    {
      return null;
    }

    return typeConfig.getAdminLinks();

  } // end of getTypeAdminLinks(String targetType)

  public ArrayList getTypeProperties(String targetType)
  {
    if(targetType == null)
    {
      return null;
    }

    ServiceConfigData typeConfig = getTargetTypeConfig(targetType);
    if(typeConfig == null)
    {
      return null;
    }

    return typeConfig.getPropertyMetaData();

  } // end of getTypeProperties(String targetType)

  /**
   * Returns null for a type that was never initialised.
   */
  private ServiceConfigData getTargetTypeConfig(String targetType)
  {
    return (ServiceConfigData) targetTypeUIConfigMap.get(targetType);
  }

  /**
   * Returns the config for the type, or throws if the type is null or was never initialised.
   */
  private ServiceConfigData checkTypeConfigExistence(String targetType) throws EMException
  {
    if(targetType == null)
    {
      throw new EMException("Invalid target type " + targetType);
    }

    ServiceConfigData typeConfig = (ServiceConfigData) targetTypeUIConfigMap.get(targetType);
    if(typeConfig == null)
    {
      throw new EMException("Target type Service UI configuration must be initialised for " +
        "the target type " + targetType);
    }

    return typeConfig;
  }

} // end of ServiceConfigManager
