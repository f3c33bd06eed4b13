/*
 * Builds the breadcrumb trail for generic service pages. getNavigatorPath reads the current link's
 * name and chooses which crumbs to add, in order, to a Vector, which it then copies into the
 * returned array. Most branches start with addJSPTargetLinks, which adds the fixed selection links
 * and the target links. They then append one or two page crumbs through the addLink overloads,
 * which look up localized text and build each destination from a page name and a property map.
 * That map comes from GenSvcUtil.prepareDefaultProperties, so each crumb keeps the same default
 * properties.
 */
package oracle.sysman.eml.gensvc;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.ctrl.MonitorConfigUtil;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcHomeAlertsViewBean;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.chronos.ChronosLinkUtil;
import oracle.sysman.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
	This class is responsible for setting up the following:

	1. The proper breadcrumbs.
*/

public class GenSvcLinkFactory extends BaseLinkFactory
{
  private static final Category
    m_log = Category.getInstance(GenSvcLinkFactory.class);

  public
    GenSvcLinkFactory()
  {
    super();
    // Every instance carries the fixed name "gensvc", which is set during construction.
    setName("gensvc");
  }


  /**
   * Returns the crumbs in display order, first crumb first. A null link name returns an empty
   * array. A name that matches no branch gets only the "/" and "targets" selection links. The
   * current link may be changed: the create beacon branch writes empty "target" and "type"
   * properties onto it when they are missing.
   */
  public Link[] getNavigatorPath(ServletContext context,
				 HttpServletRequest request,
				 Link current)
  {
    Link
      path[] = null;

    Vector
      vect = new Vector();

    String
      linkName  = current.getName();

    Map
      props     = new HashMap(3);

    // This single props map is passed to every addLink call in the chosen branch, so a key added
    // in one branch, such as "txnId", appears in that branch's crumb URLs.
    GenSvcUtil.prepareDefaultProperties(request, props);

    /*
     * If the request provides none of the default properties, take them
     * from the current link instead.
     */

    if (props.isEmpty())
    {
      // The request is the first source. The current link is used only when the request yields
      // nothing at all, so the two sources are never merged.
      GenSvcUtil.prepareDefaultProperties(current, props);
    }

    String grb = GensvcResourceBundle.class.getName();
    /*
                   * The following logic will be executed to decide what breadcrumbs to display,
                   * based on the current Link's name.
     */

    String wizardMode = (String)request.getParameter("wizardMode");
    // A missing wizardMode parameter counts as not "true", because the comparison is made on the
    // literal.
    if (linkName != null)
    {
      if ( linkName.equals("gensvc/admin/gensvcCreateBeacon") )
      {
        // Only display the default breadcrumbs if not in wizard mode
        if(!"true".equals(wizardMode))
        {
          String targetName=(String) current.getProperty("target");
          String targetType=(String)current.getProperty("type");
          boolean showTargetLinks = true;

          //  A missing target name or type is replaced by an empty string
          //  and suppresses the target links.
          if ( targetName == null )
          {
            current.setProperty("target", "");
            showTargetLinks = false;
          }
          if ( targetType == null )
          {
            current.setProperty("type", "");
            showTargetLinks = false;
          }
          // The flag is passed on to ChronosLinkUtil.addTargetLinks, which decides from it whether
          // the target crumbs are shown.
          addJSPTargetLinks(context, request, current, vect, showTargetLinks,
                            linkName);

          if ( showTargetLinks )
            addLink(request, vect, "gensvc/admin/gensvcTestsBcns", grb,
                    "TESTS_AND_BCNS", props);

          // The message BEACONS_PAGE_HEADER receives the localized CREATE_BEACON text as its {0}
          // argument.
          String[] args = new String[1];
          args[0] = GensvcStr.getMessage(request, "CREATE_BEACON");
          addLink(request, vect, "gensvc/admin/gensvcCreateBeacon", grb,
                  "BEACONS_PAGE_HEADER", args, props);
        }
        else
        {
          // In wizard mode only the target links are displayed
          addJSPTargetLinks(context, request, current, vect, false, linkName);
        }
      }
      else if ( linkName.equals("gensvc/admin/gensvcInteractiveTest") )
      {
        // Only display the default breadcrumbs if not in wizard mode
        if(!"true".equals(wizardMode))
        {
          // Unlike the create beacon branch, this branch always shows target links and never
          // checks whether the target or type properties exist.
          addJSPTargetLinks(context, request, current, vect, true, linkName);

          addLink(request, vect, "gensvc/admin/gensvcTestsBcns", grb,
                  "TESTS_AND_BCNS", props);
          addLink(request, vect, "gensvc/admin/gensvcInteractiveTest", grb,
                  "VERIFY_SERVICE_TEST", props);
        }
        else
        {
          // In wizard mode only the target links are displayed
          addJSPTargetLinks(context, request, current, vect, false, linkName);
        }
      }

      else if ( linkName.equals( GenSvcPageNames.GENERIC_SERVICE_TESTS_BCNS_PAGE))
      {
        addJSPTargetLinks(context, request, current, vect, true, linkName);
        addLink(request, vect, linkName, grb, "TESTS_AND_BCNS", props);
      }

      else if ( linkName.equals(GenSvcPageNames.GENERIC_SERVICE_AVAIL_PAGE))
      {
        addJSPTargetLinks(context, request, current, vect, true, linkName);
        addLink(request, vect, linkName, grb, "AVAILABILITY_DEFINITION", props);
      }

      else if ( linkName.equals(GenSvcPageNames.CONFIG_COLLECTION_SETTINGS_PAGE))
      {
        // The trail prefix comes from MonitorConfigUtil when it has one. Otherwise the trail
        // starts at the root selection link alone, with no target links.
        Vector dynamicVect = MonitorConfigUtil.getBreadCrumbs(request);
        if( dynamicVect != null) {
          vect.addAll(dynamicVect);
        }
        else
        {
          vect.addElement(new SelectionLink("/"));
        }
        // A null txnId parameter simply leaves "txnId" out of the settings link's properties.
        addMonSettingsCollectionSettingsLink(request, vect,
                                             request.getParameter("txnId"));
      } // end else if (linkName.equals(GenSvcPageNames.CONFIG_COLLECTION_SETTINGS_PAGE)) {

      else if ( linkName.equals(GenSvcPageNames.CONFIG_THRESHOLDS_PAGE))
      {
        Vector dynamicVect = MonitorConfigUtil.getBreadCrumbs(request);
        if( dynamicVect != null) {
          vect.addAll(dynamicVect);
        }
        else
        {
          vect.addElement(new SelectionLink("/"));
        }
        addMonSettingsThresholdLink(request, vect, request.getParameter("txnId"));
      } // end else if (linkName.equals(GenSvcPageNames.CONFIG_THRESHOLDS_PAGE)) {

      else if (linkName.equals(GenSvcPageNames.SELECT_METRICS_PAGE) ||
               linkName.equals(GenSvcPageNames.SELECT_BEACONS_PAGE) ||
               linkName.equals(GenSvcPageNames.SELECT_PROPERTIES_PAGE) )
      {
        Vector dynamicVect = MonitorConfigUtil.getBreadCrumbs(request);
        if( dynamicVect != null) {
          vect.addAll(dynamicVect);
        }
        else
        {
          vect.addElement(new SelectionLink("/"));
        }

        String txnId = request.getParameter("txnId");

        // This value is read as a request attribute, not a parameter. Only an exact match with the
        // collection settings page name gives that crumb; any other value, including null, gives
        // the thresholds crumb.
        String returnUrl = (String)request.getAttribute("returnUrl");
        if( GenSvcPageNames.CONFIG_COLLECTION_SETTINGS_PAGE.equals(returnUrl)) {
          addMonSettingsCollectionSettingsLink(request, vect, txnId);
        }
        else
        {
          addMonSettingsThresholdLink(request, vect, txnId);
        }

        // The txnId is stored even when it is null, because HashMap accepts null values.
        props.put("txnId", txnId);
        String nlsId = null;
        // Each of the three selection pages has its own message key: metrics uses ADD_METRIC,
        // beacons uses SPECIFY_BEACON_OVERRIDES, and properties uses ADD_PROPERTY.
        if ( linkName.equals(GenSvcPageNames.SELECT_METRICS_PAGE))
          nlsId = "ADD_METRIC";
        else if ( linkName.equals(GenSvcPageNames.SELECT_BEACONS_PAGE))
          nlsId = "SPECIFY_BEACON_OVERRIDES";
        else if ( linkName.equals(GenSvcPageNames.SELECT_PROPERTIES_PAGE))
          nlsId = "ADD_PROPERTY";

        if (nlsId != null) {
          addLink(request, vect, linkName, GensvcResourceBundle.class.getName(),
                  nlsId, props);
        }
      }

      else if ( linkName.equals(GenSvcPageNames.GENSVC_RCA_CONFIG_PAGE))
      {
        addJSPTargetLinks(context, request, current, vect, true, linkName);
        addLink(request, vect, linkName, grb, "RCA_CONFIG_PAGE_HEADER", props);
      }
      else if (linkName.equals(GenSvcPageNames.GENSVC_VIEW_ALERTS_PAGE))
      {
        addJSPTargetLinks(context, request, current, vect, true, linkName);
        // The selected test type is carried into the alerts crumb, together with the
        // CHANGE_TEST_TYPE_EVENT event, so the link can bring back that selection.
        if ((current.getProperty(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX)) != null) {
          props.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, (current.getProperty(
            GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX)));
          props.put("event", "CHANGE_TEST_TYPE_EVENT");
        }
        addLink(request, vect, linkName, grb, "ALERTS", props);

      }
      else if (linkName.equals(GenSvcPageNames.GENSVC_HOME_PAGE))
      {
        // The home page adds no crumb of its own, so the target links end the trail.
        addJSPTargetLinks(context, request, current, vect, true, linkName);
      }
      else if (linkName.equals(GenSvcPageNames.GENERIC_SERVICE_COMP_AVAIL_VIEW_PAGE))
      {
        addJSPTargetLinks(context, request, current, vect, true, linkName);
        // For example, a "target" default property of "svc1" gives the STATUS_HISTORY message the
        // argument ": svc1" as {0}.
        String targetName = ": " + (String) props.get("target");
        addLink(request, vect, linkName, grb, "STATUS_HISTORY", new String[] {targetName}, props);
      }
      else
      {
        vect.addElement(new SelectionLink("/"));
        vect.addElement(new SelectionLink("targets"));
      }
    }

    /*
     * H O U S E K E E P I N G . . .
     *
     * copy vector elements over to array.
     */

    path = new Link[vect.size()];
    // copyInto keeps the Vector's order, so crumbs appear in the order the branch added them.
    vect.copyInto(path);

    return path;
  }


  /**
   * Builds a Link whose destination is made from the page name and props through
   * URLUtil.getDestination, then passed through ServletUtil.getServletContextPath. The text is
   * used as given, even when it is null.
   */
  public static void addLink(HttpServletRequest request, Vector vect,
                             String linkName, String text, Map props)
  {
    Link
      tmpLink = new Link();

    String
      url = ServletUtil.getServletContextPath(
      request,
      URLUtil.getDestination(linkName, props)
      );
    tmpLink.setDestination(url);
    tmpLink.setName(linkName);
    tmpLink.setText(text);
    vect.addElement(tmpLink);
  }

  /**
   * If no bundle is found, the crumb is still added, with null text. A key missing from a bundle
   * that does exist makes ResourceBundle.getString throw MissingResourceException.
   */
  public static void addLink(HttpServletRequest request, Vector vect,
                             String linkName, String rbStr, String nlsId,
                             Map props)
  {
    ResourceBundle
      rb = NLSUtil.getBundle(rbStr, request);

    String
      text = null;

    if (rb != null)
    {
      text = rb.getString(nlsId);
    }

    addLink(request, vect, linkName, text, props);
  }

  /**
   * Same as the overload above, except the message is run through MessageFormat. For example, args
   * {"Create Beacon"} replaces each {0} in the pattern with "Create Beacon".
   */
  public static void addLink(HttpServletRequest request, Vector vect,
                             String linkName, String rbStr, String nlsId,
                             String[] args, Map props)
  {
    ResourceBundle rb = NLSUtil.getBundle(rbStr, request);

    String         text = null;

    if (rb != null)
    {
      text = MessageFormat.format(rb.getString(nlsId), args);
    }

    addLink(request, vect, linkName, text, props);
  }

  /**
   * Adds a crumb to the transaction home page. Its header takes the localized test type (from the
   * request's target type and txnType) as {0} and the transaction name as {1}. Its URL carries
   * txnName and txnId on top of the default properties.
   */
  public static void addTxnHomePageLink(HttpServletRequest request, Vector vect,
                                        String txnName, String txnId,
                                        String txnType)
  {
    Map props = new HashMap(5);
    GenSvcUtil.prepareDefaultProperties(request, props);
    props.put("txnName", txnName);
    props.put("txnId", txnId);

    String[] args = new String[2];

    args[0] = MetadataUtil.getNLSTestType(request,
                                          GenSvcUtil.getTargetType(request),
                                          txnType);
    args[1] = txnName;

    addLink(request, vect, "monitoring/website/txn/txnHomepage",
            GensvcResourceBundle.class.getName(),
            "TEST_HOME_PAGE_HEADER", args, props);
  }

  /**
   * Appends the "TESTS_AND_BCNS" crumb with only the request's default properties.
   */
  public static void addTestsBcnsPageLink(HttpServletRequest request,
                                          Vector vect)
  {
    Map props = new HashMap(3);
    GenSvcUtil.prepareDefaultProperties(request, props);

    addLink(request, vect, "gensvc/admin/gensvcTestsBcns",
            GensvcResourceBundle.class.getName(), "TESTS_AND_BCNS", props);
  }


  /**
   * Differs from addMonSettingsCollectionSettingsLink only in the destination page; both crumbs
   * use the MONITORING_SETTINGS text.
   */
  public static void addMonSettingsThresholdLink(HttpServletRequest request, Vector vect,
                                                 String txnId)
  {
    Map props = new HashMap(3);
    GenSvcUtil.prepareDefaultProperties(request, props);
    if(txnId!=null) {
      props.put("txnId",txnId);
    }

    addLink(request, vect, GenSvcPageNames.CONFIG_THRESHOLDS_PAGE, GensvcResourceBundle.class.getName(),
            "MONITORING_SETTINGS", props);
  }

  public static void addMonSettingsCollectionSettingsLink(HttpServletRequest request, Vector vect,
                                                          String txnId)
  {
    Map props = new HashMap(3);
    GenSvcUtil.prepareDefaultProperties(request, props);
    if(txnId!=null) {
      props.put("txnId",txnId);
    }

    addLink(request, vect, GenSvcPageNames.CONFIG_COLLECTION_SETTINGS_PAGE, GensvcResourceBundle.class.getName(),
            "MONITORING_SETTINGS", props);
  }

  /**
   * Starts the trail and then hands the rest over to ChronosLinkUtil.addTargetLinks, which
   * receives the same Vector, so its links come after the fixed ones.
   */
  public static void addJSPTargetLinks(ServletContext context,
                                       HttpServletRequest request, Link current,
                                       Vector vect,
                                       boolean showTargetLinks,
                                       String linkName)
  {
    Link[] parentPath = null;
    LinkFactoryManager lfm = (LinkFactoryManager) ServiceUtil.getService(
      context, "oracle.sysman.emSDK.nav.LinkFactoryManager");
    Link     tmpLink = null;

    // When there is no parent path, the trail opens with the "/", "targets" and "pref" selection
    // links. A non-empty parent path would instead be copied in its own order.
    if ((parentPath == null) || (parentPath.length == 0))
    {
      vect.addElement(new SelectionLink("/"));
      vect.addElement(new SelectionLink("targets"));
      vect.addElement(new SelectionLink("pref"));
    }
    else
    {
      for(int i=0; i<parentPath.length; i++)
      {
        vect.addElement(parentPath[i]);
      }
    }

    ChronosLinkUtil.addTargetLinks(context, request, current, vect,
                                   showTargetLinks, linkName);
  }

}
