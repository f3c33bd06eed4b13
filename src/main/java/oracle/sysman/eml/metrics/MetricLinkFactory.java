/*
 * Builds breadcrumb paths for the metric and monitoring-template pages. getNavigatorPath matches
 * the link name against fixed page names, appends Link and SelectionLink entries to a Vector
 * through the helper methods in display order, and copies them into an array. Target pages start
 * with selection links and the target entries from TargetUtil, while most template pages start
 * with the "setup" selection link and the templates-setup page link. Several final entries take
 * their text from request attributes ("header", "title", "viewBean"), so those must be set before
 * the path is built.
 */
package oracle.sysman.eml.metrics;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.metrics.target.AdvancedSettingsTableViewBean;
import oracle.sysman.eml.metrics.target.AdvancedSettingsViewBean;
import oracle.sysman.eml.metrics.target.CollectionSettingsViewBean;
import oracle.sysman.eml.metrics.target.ReorderObjectViewBean;
import oracle.sysman.eml.metrics.template.TemplateMsg;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

public class MetricLinkFactory extends BaseLinkFactory
{
  /**
   * addHostLinks passes this name "metrics" to LinkFactoryManager.getParentLink to find the parent
   * factory.
   */
  public MetricLinkFactory()
  {
    setName("metrics");
  }
  
  public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link)
  {
    Link[] path = null;
    
    // Entries are appended root first, and the returned array keeps that order.
    Vector vect = new Vector();
    String linkName = link.getName(); 

    ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle templateMsg = NLSUtil.getBundle(TemplateMsg.class.getName(), request);

    // Metric detail path: the parent factory's path, or a bare root, then the target entries, then
    // an entry titled from the "title" request attribute.
    if (linkName.equals("metrics/metricDetailCurrent"))
    {
      addHostLinks(context, request, link, vect);
      
      addMetricLink(context, request, link, vect);
    }
    else if (linkName.equals("metrics/allMetrics"))
    {
      addTargetLinks(context, request, link, vect);

      Link tmpLink = new Link();

      tmpLink.setName(link.getName());
      tmpLink.setText(mntrBundle.getString("ALL_METRICS"));
      
      vect.addElement(tmpLink);
    }
    else if (linkName.equals("metrics/metricData"))
    {
      // Gives root and target entries, an "All Metrics" entry linking back to the all-metrics
      // page, then an entry whose text is the "header" attribute set by
      // MetricController.getPageHeader, which is null if that attribute was not set.
      addTargetLinks(context, request, link, vect);
      addMetricsLink(context, request, link, vect);      
      
      Link tmpLink = new Link();

      tmpLink.setName(link.getName());
      tmpLink.setText((String)request.getAttribute("header"));
      
      vect.addElement(tmpLink);
    }
    else if (linkName.equals("metrics/target/metricThresholds") ||
             linkName.equals("metrics/target/policies") ||
             linkName.equals("metrics/target/collections") ||
             linkName.equals("metrics/target/tests"))
    {
      // All four target settings pages share one final "Monitoring Settings" entry, named after
      // the current page.
      addTargetLinks(context, request, link, vect);

      Link tmpLink = new Link();

      tmpLink.setName(link.getName());
      tmpLink.setText(sdkRB.getString("MONITORING_SETTINGS"));
      
      vect.addElement(tmpLink);
    }
    else if (linkName.equals("metrics/template/general") ||
             linkName.equals("metrics/template/metricThresholds") ||
             linkName.equals("metrics/template/policies") ||
             linkName.equals("metrics/template/collections") ||
             linkName.equals("metrics/template/tests") ||
             linkName.equals("metrics/template/access"))
    {
      addMonitoringTemplatesSetupLink(context, request, link, vect);
      String templateName = link.getProperty("templateName");
      // A null or whitespace-only name becomes "", so the edit and view headers are formatted with
      // an empty name.
      if (templateName == null || templateName.trim().length() == 0) 
      {
        templateName = "";
      }
      String mode = link.getProperty("mode");
      String text = "";

      // The create modes get a fixed header with no name; any mode other than create, createLike,
      // edit or view leaves the text as "".
      if ( "create".equals(mode) || "createLike".equals(mode) )
      {
        text = templateMsg.getString("CREATE_TEMPLATE_HEADER");
      }
      else
      {
        if ( "edit".equals(mode) )
        {
          // The template name is passed as argument 0 of the bundle pattern.
          text = MessageFormat.format(templateMsg.getString("EDIT_TEMPLATE_HEADER"), new Object[] { templateName });
        }
        else if ("view".equals(mode) )
        {
          text = MessageFormat.format(templateMsg.getString("VIEW_TEMPLATE_HEADER"), new Object[] { templateName });
        }
      }
      Link tmpLink = new Link();
      tmpLink.setName(link.getName());
      tmpLink.setText(text);

      vect.addElement(tmpLink);
    }
    else if (linkName.equals("metrics/template/addMetrics"))
    {
      addMonitoringTemplatesSetupLink(context, request, link, vect);

      // The middle entry points back to the thresholds page of the same template, giving setup,
      // templates setup, the template entry, then "Add Metrics".
      addMonitoringTemplatesUILink(context, request, link, vect, "metrics/template/metricThresholds");

      Link tmpLink = new Link();

      tmpLink.setName(link.getName());
      tmpLink.setText(templateMsg.getString("ADD_METRICS_HEADER"));

      vect.addElement(tmpLink);
    }
    else if (linkName.equals("metrics/template/pendingChanges"))
    {
      addMonitoringTemplatesSetupLink(context, request, link, vect);

      Link tmpLink = new Link();

      tmpLink.setName(link.getName());
      tmpLink.setText(templateMsg.getString("TARGETS_AWAITING_APPLY"));

      vect.addElement(tmpLink);
    }
    else if (linkName.equals("metrics/target/advancedSettings"))
    {
      addTargetLinks(context, request, link, vect);
      addMonitoringSettingsLink(context, request, link, vect);
      // The "viewBean" attribute must be set before this runs and must be an
      // AdvancedSettingsViewBean, or the cast throws ClassCastException; the same rule holds for
      // each view-bean branch below with its own bean type.
      AdvancedSettingsViewBean viewBean = (AdvancedSettingsViewBean)request.getAttribute("viewBean");
      Link tmpLink = new Link();
      tmpLink.setName(link.getName());
      tmpLink.setText(viewBean.getHeader());
      vect.addElement(tmpLink);
    }
    else if (linkName.equals("metrics/template/advancedSettings"))
    {
      // Template variant of the branch above: the template entries replace the target and
      // Monitoring Settings entries, and the last entry is the view bean's header.
      addMonitoringTemplatesSetupLink(context, request, link, vect);
      addMonitoringTemplatesUILink(context, request, link, vect, "metrics/template/metricThresholds");
      AdvancedSettingsViewBean viewBean = (AdvancedSettingsViewBean)request.getAttribute("viewBean");
      Link tmpLink = new Link();
      tmpLink.setName(link.getName());
      tmpLink.setText(viewBean.getHeader());
      vect.addElement(tmpLink);
    }

    else if (linkName.equals("metrics/target/advancedSettingsTable"))
    {
      addTargetLinks(context, request, link, vect);
      addMonitoringSettingsLink(context, request, link, vect);
      AdvancedSettingsTableViewBean viewBean = (AdvancedSettingsTableViewBean)request.getAttribute("viewBean");
      Link tmpLink = new Link();
      tmpLink.setName(link.getName());
      tmpLink.setText(viewBean.getHeader());
      vect.addElement(tmpLink);
    }
    else if (linkName.equals("metrics/template/advancedSettingsTable"))
    {
      addMonitoringTemplatesSetupLink(context, request, link, vect);
      addMonitoringTemplatesUILink(context, request, link, vect, "metrics/template/metricThresholds");
      AdvancedSettingsTableViewBean viewBean = (AdvancedSettingsTableViewBean)request.getAttribute("viewBean");
      Link tmpLink = new Link();
      tmpLink.setName(link.getName());
      tmpLink.setText(viewBean.getHeader());
      vect.addElement(tmpLink);
    }


    else if (linkName.equals("metrics/target/reorderObject"))
    {
      addTargetLinks(context, request, link, vect);
      addMonitoringSettingsLink(context, request, link, vect);
      ReorderObjectViewBean viewBean = (ReorderObjectViewBean)request.getAttribute("viewBean");
      Link tmpLink = new Link();
      tmpLink.setName(link.getName());
      tmpLink.setText(viewBean.getHeader());
      vect.addElement(tmpLink);
    }
    else if (linkName.equals("metrics/template/reorderObject"))
    {
    }
    else if (linkName.equals("metrics/target/collectionSettings"))
    {
      addTargetLinks(context, request, link, vect);
      addMonitoringSettingsLink(context, request, link, vect);
      CollectionSettingsViewBean viewBean = (CollectionSettingsViewBean)request.getAttribute("viewBean");
      Link tmpLink = new Link();
      tmpLink.setName(link.getName());
      tmpLink.setText(viewBean.getHeader());
      vect.addElement(tmpLink);
    }
    else if (linkName.equals("metrics/template/collectionSettings"))
    {
      addMonitoringTemplatesSetupLink(context, request, link, vect);
      addMonitoringTemplatesUILink(context, request, link, vect, "metrics/template/metricThresholds");
      CollectionSettingsViewBean viewBean = (CollectionSettingsViewBean)request.getAttribute("viewBean");
      Link tmpLink = new Link();
      tmpLink.setName(link.getName());
      tmpLink.setText(viewBean.getHeader());
      vect.addElement(tmpLink);
    }
    else if (linkName.equals("metrics/target/confirm")) 
    {
      // The confirm page passes false as showTargetLinks to TargetUtil and adds no entry for the
      // page itself.
      addTargetLinks(context, request, link, vect, false);
    }
    else if (linkName.equals("metrics/template/templatesSetup")) 
    {
      // The templates-setup page and the apply, UDM-credential, batch-update and
      // delete-confirmation pages below all use just the "setup" selection link as their path.
      SelectionLink setupLink = new SelectionLink("setup");
      vect.addElement(setupLink);
    }
    else if (linkName.equals("metrics/template/selectTarget")) 
    {
      addMonitoringTemplatesSetupLink(context, request, link, vect);
    }
    else if (linkName.equals("metrics/template/applyGeneral"))
    {
      SelectionLink setupLink = new SelectionLink("setup");
      vect.addElement(setupLink);
    }
    else if (linkName.equals("metrics/template/applyUDMCredentials"))
    {
      SelectionLink setupLink = new SelectionLink("setup");
      vect.addElement(setupLink);
    }
    else if (linkName.equals("metrics/template/applyTests"))
    {
      SelectionLink setupLink = new SelectionLink("setup");
      vect.addElement(setupLink);
    }
    else if (linkName.equals("metrics/template/applyReview"))
    {
      SelectionLink setupLink = new SelectionLink("setup");
      vect.addElement(setupLink);
    }
    else if (linkName.equals("metrics/template/UDMCredentials"))
    {
      SelectionLink setupLink = new SelectionLink("setup");
      vect.addElement(setupLink);
    }
    else if (linkName.equals("metrics/template/batchUpdate"))
    {
      SelectionLink setupLink = new SelectionLink("setup");
      vect.addElement(setupLink);
    }
    else if (linkName.equals("metrics/template/deleteTemplateConfirmation"))
    {
      SelectionLink setupLink = new SelectionLink("setup");
      vect.addElement(setupLink);
    }

    // A name matching no branch leaves the vector empty, giving a zero-length array rather than
    // null.
    path = new Link[vect.size()];
    vect.copyInto(path);
    return path;
  }
  
  private void addHostLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    // The manager is looked up as a service from the servlet context, keyed by its class name.
    LinkFactoryManager lfm =
      (LinkFactoryManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager");
    String prntLinkName = lfm.getParentLink(getName());
    Link[] parentPath = null;
    Link tmpLink = null;
    LinkFactory prntFctry = lfm.getLinkFactoryOfLink(prntLinkName);
    
    // With no parent factory, parentPath stays null and the single root entry below is used
    // instead.
    if (prntFctry != null)
    {
      // The rename is applied to the clone, so the caller's link keeps its name while its other
      // properties go to the parent factory.
      Link parentLink = (Link)link.clone();
        
      parentLink.setName(prntLinkName);
      parentPath = prntFctry.getNavigatorPath(context, request, parentLink);
    }
  
    if ((parentPath != null) && (parentPath.length != 0))
    {
      for (int i=0; i<parentPath.length; i++)
      {
        vect.addElement(parentPath[i]);
      }
    }
    else
    {
      tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);
    }
    
    // Target entries always follow the parent path or the root entry.
    TargetUtil.addTargetLinks(context, request, link, vect);
  }

  private static void addMetricLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName(); 

    // Current Metric Detail:
    Link tmpLink = new Link();
    // The entry reuses the current link's name and sets no destination, so it shows text from the
    // "title" attribute only.
    tmpLink.setName(linkName);
    tmpLink.setText((String)request.getAttribute("title"));
    
    vect.addElement(tmpLink);
  }

  public static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    // The public variant always shows target links.
    addTargetLinks(context, request, link, vect, true);
  }

  private static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect, boolean showTargetLinks)
  {
    Link[] parentPath = null;
    LinkFactoryManager lfm =
      (LinkFactoryManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager");
    Link tmpLink = null;
    
    if ((parentPath != null) && (parentPath.length != 0))
    {
      for (int i=0; i<parentPath.length; i++)
      {
        vect.addElement(parentPath[i]);
      }
    }
    else
    {
      // The fixed prefix is the selection links "/", "targets" and "pref", after which TargetUtil
      // appends target entries with showTargetLinks passed through.
      vect.addElement(new SelectionLink("/"));
      vect.addElement(new SelectionLink("targets"));
      vect.addElement(new SelectionLink("pref"));
    }

    TargetUtil.addTargetLinks(context, request, link, vect, showTargetLinks);
  }

  private static void addMetricsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName(); 
    // The link's context map is the base of the URL parameters.
    Map map = ContextUtil.getContext(link);

    Link tmpLink = new Link();
    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String metricDetailPage = ServletUtil.getServletContextPath(request, "metrics/allMetrics");
    // The parameters go into a new HashMap so that adding target and type leaves the context map
    // unchanged; target and type are put even when their values are null.
    HashMap params = new HashMap(map);
    params.put("target", link.getProperty("target"));
    params.put("type", link.getProperty("type"));
    tmpLink.setDestination(URLUtil.getURL(metricDetailPage, params));
    
    // The entry carries the current link's name, not the all-metrics page name, but its
    // destination is the all-metrics page URL.
    tmpLink.setName(linkName);
    tmpLink.setText(mntrBundle.getString("ALL_METRICS"));
    
    vect.addElement(tmpLink);
  }

  public static void addMonitoringSettingsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    HashMap prop = new HashMap();
    // The link's context is copied into the new properties before target and type are added.
    ContextUtil.setContext(prop, ContextUtil.getContext(link));
    prop.put("target", link.getProperty("target"));
    prop.put("type", link.getProperty("type")); 
    String defaultPage="metrics/target/metricThresholds";
    Link tmpLink = new Link();
    // The entry is always named after the thresholds page, whatever page the caller is on.
    tmpLink.setName(defaultPage);  
    tmpLink.setText(sdkRB.getString("MONITORING_SETTINGS"));
    // The destination comes from IntegrationManager for the "MANAGE_THRESHOLDS" key with these
    // properties.
    tmpLink.setDestination(IntegrationManager.getPageURL(context,request,"MANAGE_THRESHOLDS",prop));
    vect.addElement(tmpLink);
  }
  
  public static void addMonitoringTemplatesSetupLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    ResourceBundle templateMsg = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    // Setup:
    SelectionLink setupLink = new SelectionLink("setup");
    // The setup selection link always comes before the templates-setup entry.
    vect.addElement(setupLink);
  
    Link tmpLink = new Link();
    tmpLink.setName("metrics/template/templatesSetup");
    tmpLink.setText(templateMsg.getString("SETUP_HEADER"));
    // The templates-setup page URL is resolved with no page properties.
    tmpLink.setDestination(IntegrationManager.getPageURL(context, request,"TEMPLATE_MAIN_SETUP_PAGE", null));
    vect.addElement(tmpLink);
  }

  /**
   * Adds the entry for the template being worked on. It is named after the current link but points
   * to pageName, and its text and URL properties depend on the "mode" link property.
   */
  public static void addMonitoringTemplatesUILink(ServletContext context, HttpServletRequest request, Link link, Vector vect, String pageName)
  {
    ResourceBundle templateMsg = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    HashMap pageProperties = new HashMap();
    String templateName = "";
    String text = "";
    String mode = link.getProperty("mode");

    // In create mode the name is not read, so templateName stays "" and is still sent in the URL
    // properties.
    if ( !"create".equals(mode))
    {
      templateName = link.getProperty("templateName");
    }
    
    // createLike reads the template name but still shows the generic create header.
    if ( "create".equals(mode) || "createLike".equals(mode) ) 
    {
      text = templateMsg.getString("CREATE_TEMPLATE_HEADER");
    }
    else
    {
      if ( "edit".equals(mode) )
      {
        text = MessageFormat.format(templateMsg.getString("EDIT_TEMPLATE_HEADER"), new Object[] { templateName } );
      }
      else if ("view".equals(mode) )
      {
        text = MessageFormat.format(templateMsg.getString("VIEW_TEMPLATE_HEADER"), new Object[] { templateName } );
      }
      else if ("copyMode".equals(mode))
      {
        // In copyMode a null template name shows the deleted-template string in the breadcrumb,
        // but templateName itself stays null and is left out of the URL properties below.
        String name = templateName;
        if ( name == null)
        {
          name = templateMsg.getString("DELETED_TEMPLATE_STRING");
        }
        text = MessageFormat.format( templateMsg.getString("APPLY_OPERATION_DETAILS_BREADCRUMBS"), new Object[] { name} );
        // Pass the target along when one is given
        String targetName = link.getProperty("target");
        // The target is added only in copyMode and only when the link carries one.
        if (targetName != null)
        {
          pageProperties.put("target", targetName);
        }
      }
    }

    // A null name is skipped, while "" from create mode is included.
    if (templateName != null)
    {
      pageProperties.put("templateName",templateName);
    }

    // templateTargetType and mode are put unconditionally, null values included.
    pageProperties.put("templateTargetType", link.getProperty("templateTargetType"));
    pageProperties.put("mode",mode);

    Link tmpLink = new Link();
    tmpLink.setName(link.getName());
    tmpLink.setText(text);
    
    tmpLink.setDestination(URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName), pageProperties, null));
    vect.addElement(tmpLink);
  }
}
