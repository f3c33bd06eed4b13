/*
 * Builds the breadcrumb trail for the host configuration comparison pages. getNavigatorPath first
 * lets the base factory add the integrated parent links to a Vector. It then matches the requested
 * link's name against the known comparison pages and appends one or two page links built by the
 * static helpers, and finally copies the Vector into an array. Each helper looks up a localized
 * header and calls EcmUIUtil.getLink with a page path, the incoming link and the names of the
 * request properties that identify the two targets, their snapshot files and GUIDs.
 */
package oracle.sysman.eml.ecm.track.hc.compare;

import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

public class HCCompareLinkFactory
extends BaseLinkFactory

{
  /**
   * Key for the event entry in a link's parameter table; _getListOfOracleProductsOnBothHostLink
   * puts a literal "event" under this same key.
   */
  protected static final String EVENT = "event";

  public HCCompareLinkFactory()
  {
    // Sets this factory's name to the common prefix that every page path built below starts with.
    setName("ecm/track/hc/compare");
  }

  public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link)
  {
    Link[] path = null;
    Vector vect = new Vector();
    String linkName = link.getName();
    Link lnk = null;


    // Parent links
    addIntegratedParentLinks(context, request, link, vect);

    // Only this branch and the vendorSoftware branch need the name to end with the page path; the
    // others match anywhere in the name, so "osComponent" also matches
    // ecm/track/hc/compare/osComponents, the path that _getOSComponentsLink builds.
    if(linkName.endsWith("ecm/track/hc/compare/hardware"))
    {
      lnk = _getHardwareLink(request, link);
    }
    else if(linkName.indexOf("ecm/track/hc/compare/osGeneral") != -1)
    {
      lnk = _getOSGeneralLink(request, link);
    }
    else if(linkName.indexOf("ecm/track/hc/compare/osFileSystems") != -1)
    {
      lnk = _getOSFileSystemsLink(request, link);
    }
    else if(linkName.indexOf("ecm/track/hc/compare/osComponent") != -1)
    {
      lnk = _getOSComponentsLink(request, link);
    }
    else if(linkName.indexOf("ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison") != -1)
    {
      // Leaves the trail as parents followed by the product list link.
      lnk = _getListOfOracleProductsOnBothHostLink(context, request, link, vect);
    }
    else if(linkName.indexOf("ecm/track/hc/compare/selectedOracleComponentsComparisonDetails") != -1)
    {
      // The details page is reached from the product list, so the list link is appended here and
      // the details link, appended after the if chain, becomes the last element: parents, list,
      // details.
      lnk = _getListOfOracleProductsOnBothHostLink(context, request, link, vect);
      vect.add(lnk);
      lnk = _getSelectedOracleComponentsCompareDetailsLink(context, request, link, vect);
    }
    else if(linkName.endsWith("ecm/track/hc/compare/vendorSoftware"))
    {
    }

    // Whatever the matched branch produced is appended last. If no branch assigned lnk, it is
    // still null here and nothing is appended.
    if(lnk != null)
      vect.add(lnk);
    // Sized after all appends, so the array holds the parent links plus the one or two links added
    // above.
    path = new Link[vect.size()];
    vect.copyInto(path);

    return path;
  }

  public static Link _getHardwareLink(HttpServletRequest request, Link link)
  {
    String msg = EcmUIUtil.getResourceString(request,
                                            HCResourceBundle.class.getName(),
                                            "HC_HARDWARE_COMPARE_HEADER",
                                            null);

    // Property names handed to getLink; the two Oracle product pages use this same list plus
    // compGUID.
    String[] propertyNames = {"firstCompareTarget", "secondCompareTarget", "firstCompareFile", "secondCompareFile", "fguid", "sguid"} ;

    return EcmUIUtil.getLink(request, "ecm/track/hc/compare/hardware", msg, link, propertyNames, null);
  }

  public static Link _getOSGeneralLink(HttpServletRequest request, Link link)
  {
    // The general and file system tabs share the showOSComparisonStaticTabDetails event and differ
    // only in page path.
    return _getOSLink(request, link, "ecm/track/hc/compare/osGeneral", "showOSComparisonStaticTabDetails");
  }

  public static Link _getOSFileSystemsLink(HttpServletRequest request, Link link)
  {
     return _getOSLink(request, link, "ecm/track/hc/compare/osFileSystems", "showOSComparisonStaticTabDetails");
  }
   
  public static Link _getOSComponentsLink(HttpServletRequest request, Link link)
  {
     // Only tab with its own event, showOSComparisonComponentsSubTabDetails.
     return _getOSLink(request, link, "ecm/track/hc/compare/osComponents", "showOSComparisonComponentsSubTabDetails");
  }

  /**
   * Common builder for the three OS tabs: all use the HC_OS_COMPARE_HEADER title and the same six
   * properties, and only the page path and the event placed in the parameter table vary.
   */
  private static Link _getOSLink(HttpServletRequest request, Link link, String page, String eventName)
  {
    Hashtable parameterTable = new Hashtable();

    parameterTable.put( EVENT, eventName );

   String msg = EcmUIUtil.getResourceString(request,
                                            HCResourceBundle.class.getName(),
                                            "HC_OS_COMPARE_HEADER",
                                            null);

   String[] propertyNames = {"firstCompareTarget", "secondCompareTarget", "firstCompareFile", "secondCompareFile", "fguid", "sguid"} ;

   return EcmUIUtil.getLink(request, page, msg, link, propertyNames, parameterTable);
  }

  private static Link _getListOfOracleProductsOnBothHostLink(ServletContext context,                                         
                                                             HttpServletRequest request,
                                                             Link link,
                                                             Vector vect)
  {
    String msg = EcmUIUtil.getResourceString(request,
                                             TrackResourceBundle.class.getName(),
                                             "COMPARE_ORACLE_PRODUCTS_HDR",
                                             null);
                                                
    String[] propertyNames = {"firstCompareTarget", "secondCompareTarget", "firstCompareFile", "secondCompareFile", "fguid", "sguid", "compGUID"} ;
    
    Hashtable parameterTable = new Hashtable();
    // The list link always carries the getOracleProductsForBothHostsBeingCompared event.
    parameterTable.put("event", "getOracleProductsForBothHostsBeingCompared");
    
    return EcmUIUtil.getLink(request, "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", msg, link, propertyNames, parameterTable);
  }
  
  private static Link _getSelectedOracleComponentsCompareDetailsLink(ServletContext context,
                                                                 HttpServletRequest request,
                                                                 Link link,
                                                                 Vector vect)
  {
    String msg = EcmUIUtil.getResourceString(request,
                                             TrackResourceBundle.class.getName(),
                                             "COMPARISON_RESULTS_DETAIL",
                                             null);
                                                
    String[] propertyNames = {"firstCompareTarget", "secondCompareTarget", "firstCompareFile", "secondCompareFile", "fguid", "sguid", "compGUID"} ;
 
    // No parameter table is passed, so unlike the list link no event is attached; the title comes
    // from COMPARISON_RESULTS_DETAIL in TrackResourceBundle.
    return EcmUIUtil.getLink(request, "ecm/track/hc/compare/selectedOracleComponentsComparisonDetails", msg, link, propertyNames, null);
  }
}
