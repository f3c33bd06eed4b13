/*
 * Turns an Enterprise Manager target into a topology node by keeping every target property (GUID,
 * name, type, host, status, alert and policy counts, root-cause flag) as a named Attribute on the
 * inherited Node. Each getter reads the attribute's string value, parsing it where it needs to,
 * and returns null, 0, false or -2 when the attribute is absent. Each setter hands a new Attribute
 * to addAttribute. getImage works out the icon lazily from the target type and caches it in the
 * parent, and setTargetType clears that cache. Before rendering, updateDisplayStrings must run
 * with an HttpServletRequest to fill in localized labels and links, while getDecorations and
 * getAttributeNames decide the status badge and the order of the attributes.
 */
package oracle.sysman.emSDK.topo;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.rsc.topo.TopoResourceBundle;
import oracle.sysman.eml.target.grps.GroupUtil;

import org.apache.log4j.Category;

/**
 * TargetNode is the a delegate of the  <code>Node</code> that allows a
 * shape in a topology to represent a target in Enterprise Manager. 
 * 
 */
public class TargetNode extends Node implements TopoTargetIntf
{
  
  // Logger
  private static final Category log = Category.getInstance(TargetNode.class);

  /**
   * These public names are the attribute keys shared by the getters and setters,
   * updateDisplayStrings and the fixed ordering in getAttributeNames.
   */
  public static String CURRENT_STATUS_ATTRIBUTE_NAME = "currentStatus";

  public static String WARNING_COUNT_ATTRIBUTE_NAME = "warningCount";

  public static String CRITICAL_COUNT_ATTRIBUTE_NAME = "criticalCount";

  public static String POLICY_VC_ATTRIBUTE_NAME = "policyVC";

  public static String TARGET_NAME_ATTRIBUTE_NAME = "targetName";

  public static String TARGET_TYPE_ATTRIBUTE_NAME = "targetType";

  public static String HOST_NAME_ATTRIBUTE_NAME = "hostName";
  
  public static String IS_CAUSE_ATTRIBUTE_NAME = "isCause";

  /**
   * Fallback used by getImage when the type is null or when neither the exact map nor any prefix
   * rule matches, for example a type "foo_bar".
   */
  public static final String GENERIC_TARGET_IMAGE = "/sdk/images/genericTarget.svg";
  private static final String OIDCLIENT_TARGET_TYPE = "oidclient";
  private static final String ORACLE_SSO_SERVER_TARGET_TYPE = "oracle_sso_server";
  

  private static final String LISTENER_TARGET_TYPE = "oracle_listener";

  /**
   * These PeopleSoft type constants are used as keys in the static initializer below, each mapped
   * to an image named after the type.
   */
  private static final String PS_APP_DB_TARGET_TYPE = "ps_app_db";

  private static final String PS_APP_SERVER_TARGET_TYPE = "ps_app_server";

  private static final String PS_PIA_TARGET_TYPE = "ps_pia";

  private static final String PS_PROCESS_SCHEDULER_TARGET_TYPE = "ps_process_scheduler";

  private static final String PS_SEARCH_SERVER_TARGET_TYPE = "ps_search_server";

  private static final String PS_WEB_SITE_TARGET_TYPE = "ps_web_site";
  
  /**
   * Maps an exact target type string to an image path. The static block fills it once and getImage
   * only reads it afterwards. An exact hit here takes priority over the prefix rules in getImage.
   */
  private static final HashMap targetTypeToImage = new HashMap();

  static
  {
    // Several types share a path, for example ocs_asvc and ocs_sys, or oracle_ldap, oidclient and
    // im_ldap_svc.
    targetTypeToImage.put("composite", "/sdk/images/group.svg");
    targetTypeToImage.put("aggregate_service", "/sdk/images/aggregateService.svg");
    targetTypeToImage.put("generic_system", "/sdk/images/system.svg");
    targetTypeToImage.put("generic_service", "/sdk/images/service.svg");
    targetTypeToImage.put("host", "/sdk/images/host.svg");
    targetTypeToImage.put("website", "/sdk/images/Webapp.svg");
    targetTypeToImage.put("generic_redundancy_group", "/sdk/images/redundancygroup.svg");
    targetTypeToImage.put("oracle_database", "/sdk/images/Database.svg");
    targetTypeToImage.put("rac_database", "/sdk/images/DatabaseCluster.svg");
    targetTypeToImage.put("osm_instance", "/sdk/images/asm.svg");
    targetTypeToImage.put("oracle_listener", "/sdk/images/listener.svg");
    targetTypeToImage.put("cluster", "/sdk/images/Host_Cluster.svg");
    targetTypeToImage.put("ocs_asvc", "/sdk/images/CollaborationSuite.svg");
    targetTypeToImage.put("ocs_sys", "/sdk/images/CollaborationSuite.svg");
    
    // Identity Managment
    targetTypeToImage.put("im_asvc", "/sdk/images/OID.svg");
    targetTypeToImage.put("im_user_acc_asvc", "/sdk/images/OID.svg");
    targetTypeToImage.put("im_sys", "/sdk/images/OID.svg");
    targetTypeToImage.put("im_ldap_svc", "/sdk/images/identityMgmt.svg");
    targetTypeToImage.put("im_ldap_rgroup", "/sdk/images/identityMgmt.svg");
    targetTypeToImage.put("im_sso_rgroup", "/sdk/images/SSO.svg");
    
    targetTypeToImage.put("oracle_ias", "/sdk/images/ApplicationServer.svg");
    targetTypeToImage.put("oracle_ias_cluster", "/sdk/images/ApplicationServerCluster.svg");
    targetTypeToImage.put("oracle_webcache", "/sdk/images/webcache.svg");
    
    targetTypeToImage.put("oc4j", "/sdk/images/OC4Jinstance.svg");
    targetTypeToImage.put("oc4j_cluster", "/sdk/images/OC4J_Cluster.svg");
    
    targetTypeToImage.put("oracle_apache", "/sdk/images/httpServer.svg");
    targetTypeToImage.put("oracle_apache_cluster", "/sdk/images/httpServer_Cluster.svg");
    targetTypeToImage.put("oracle_ias_farm", "/sdk/images/Farm.svg");
    targetTypeToImage.put("oracle_ldap", "/sdk/images/identityMgmt.svg");
    targetTypeToImage.put("oidclient", "/sdk/images/identityMgmt.svg");
    targetTypeToImage.put("oracle_sso_server", "/sdk/images/SSO.svg");
    targetTypeToImage.put("websphere_j2eeserver", "/sdk/images/IBMwebsphereserver.svg");
    targetTypeToImage.put("websphere_cluster", "/sdk/images/IBMwebsphereserver_Cluster.svg");
    targetTypeToImage.put("weblogic_j2eeserver", "/sdk/images/BEAserver.svg");
    targetTypeToImage.put("weblogic_cluster", "/sdk/images/BEAserver_Cluster.svg");
    
    //PSFT 
     targetTypeToImage.put(PS_APP_DB_TARGET_TYPE, "/sdk/images/ps_app_db.svg");
     targetTypeToImage.put(PS_APP_SERVER_TARGET_TYPE, "/sdk/images/ps_app_server.svg");
     targetTypeToImage.put(PS_PIA_TARGET_TYPE, "/sdk/images/ps_pia.svg");
     targetTypeToImage.put(PS_PROCESS_SCHEDULER_TARGET_TYPE, "/sdk/images/ps_process_scheduler.svg");
     targetTypeToImage.put(PS_SEARCH_SERVER_TARGET_TYPE, "/sdk/images/ps_search_server.svg");
     targetTypeToImage.put(PS_WEB_SITE_TARGET_TYPE, "/sdk/images/ps_web_site.svg");
     
  }

  /**
   * Returns the globally unique target identifier for the target represented by
   * this node.
   * 
   * @return String
   */
  public String getGUID()
  {
    // Returns null when no GUID attribute has been set, and isSameBusinessObject treats that as
    // never matching.
    String guid = null;
    
    Attribute guidAttr = getAttribute("GUID");
    if(guidAttr != null)
    {
      guid = guidAttr.getValue();
    }
    
    return guid;
  }

  /**
   * Sets the globally unique identifer for the target represented by this 
   * node.
   * 
   * @param guid String
   */
  public void setGUID(String guid)
  {
     // The GUID and isCause attributes get visible level 1, while the descriptive attributes below
     // get level 2.
     Attribute attr = new Attribute("GUID",guid);
     attr.setVisibleLevel(1);
     addAttribute(attr);
  }  
  /**
   * @return Returns the targetName.
   */
  public String getTargetName()
  {
    String targetName = null;
    Attribute targetNameAttr = getAttribute(TARGET_NAME_ATTRIBUTE_NAME);
    if(targetNameAttr != null)
    {
      targetName = targetNameAttr.getValue();
    }
    
    return targetName;
  }

  /**
   * @param targetName The targetName to set.
   */
  public void setTargetName(String targetName)
  {
    // updateDisplayStrings dereferences this attribute without a null check, so the target name
    // must be set before rendering.
    Attribute attr = new Attribute();
    attr.setName(TARGET_NAME_ATTRIBUTE_NAME);
    attr.setValue(targetName);
    attr.setStyle(null); // clear any style on the attribute
    attr.setVisibleLevel(2);    
    
    addAttribute(attr);
  }
  
  /**
   * @return Returns the targetType.
   */
  public String getTargetType()
  {
    String targetType = null;
    Attribute targetTypeAttr = getAttribute(TARGET_TYPE_ATTRIBUTE_NAME);
    if(targetTypeAttr != null)
    {
      targetType = targetTypeAttr.getValue();
    }
    
    return targetType;    
  }

  /**
   * @param targetType The targetType to set.
   */
  public void setTargetType(String targetType)
  {
    // updateDisplayStrings also requires this attribute, and getImage derives the node icon from
    // it.
    Attribute attr = new Attribute(TARGET_TYPE_ATTRIBUTE_NAME,targetType);
    attr.setVisibleLevel(2);
    
    addAttribute(attr);
    // reset image to force getImage to refresh the node's image value
    super.setImage(null);    
  }
  
  /**
   * Returns the target type. This delegates to TargetNode.getTargetType().
   */
  public String getType()
  {
    // This is the same value as getTargetType, so it is null when no type has been set.
    return getTargetType();
  }
  
  /**
   * @return Returns the isCause.
   */
  public boolean isRootCause()
  {
    // Boolean.valueOf yields true only for the text "true" in any letter case, so a missing
    // attribute or any other value reads as false.
    boolean isRootCause = false;
    
    Attribute isRcAttr = getAttribute(IS_CAUSE_ATTRIBUTE_NAME);
    if(isRcAttr != null)
    {
      isRootCause = Boolean.valueOf(isRcAttr.getValue()).booleanValue();
    }
    
    return isRootCause;
  }

  /**
   * @param isRootCause The isCause to set.
   */
  public void setRootCause(boolean isRootCause)
  {
    // A false value is written only when an isCause attribute already exists. A node never marked
    // as a cause therefore gets no attribute and no entry in getAttributeNames, while a node
    // marked earlier receives a new "false" attribute.
    if(isRootCause || getAttribute(IS_CAUSE_ATTRIBUTE_NAME) != null)
    {
      Attribute attr = new Attribute(IS_CAUSE_ATTRIBUTE_NAME,String.valueOf(isRootCause));
      attr.setVisibleLevel(1);    
      addAttribute(attr);
    }
  }
  
  /**
   * @return Returns the hostName.
   */
  public String getHostName()
  {
    // Returns null when unset, and updateDisplayStrings then skips the host label and link.
    String hostName = null;
    Attribute hostNameAttr = getAttribute(HOST_NAME_ATTRIBUTE_NAME);
    if(hostNameAttr != null)
    {
      hostName = hostNameAttr.getValue();
    }
    
    return hostName;
  }

  /**
   * @param hostName The hostName to set.
   */
  public void setHostName(String hostName)
  {
    Attribute attr = new Attribute(HOST_NAME_ATTRIBUTE_NAME,hostName);
    attr.setVisibleLevel(2);    
    
    addAttribute(attr);
  }  

  // status is not applicable / no status was set
  public static final int STATUS_NOT_APPLICABLE = -1;
  /**
   * Sentinel that getCurrentStatus returns when no status attribute exists. No branch in
   * getDecorations matches it, so such a node gets no status badge.
   */
  private static final int NO_STATUS_SET = -2; 
  
  /**
   * @return Returns the currentStatus.
   */
  public int getCurrentStatus()
  {
    int currentStatus = NO_STATUS_SET;
    
    Attribute currentStatusAttr = getAttribute(CURRENT_STATUS_ATTRIBUTE_NAME);
    if(currentStatusAttr != null)
    {
      // Integer.parseInt throws NumberFormatException if the stored text is not a decimal integer.
      // Values written by setCurrentStatus always parse.
      currentStatus = Integer.parseInt(currentStatusAttr.getValue());
    }
    
    return currentStatus;
  }

  /**
   * @param status The currentStatus to set.
   */
  public void setCurrentStatus(int status)
  {
    Attribute attr = new Attribute(CURRENT_STATUS_ATTRIBUTE_NAME,String.valueOf(status));
    attr.setVisibleLevel(2);    
    
    addAttribute(attr);     
  }  

  /**
   * @return Returns the warningCount.
   */
  public int getWarningAlerts()
  {
    // A missing attribute counts as zero alerts, which getDecorations reads as no warning badge.
    int warningAlerts = 0;
    
    Attribute attr = getAttribute(WARNING_COUNT_ATTRIBUTE_NAME);
    if(attr != null)
    {
      warningAlerts = Integer.parseInt(attr.getValue());
    }
    
    return warningAlerts;
  }

/**
   * @param warningAlerts The warningCount to set.
   */
  public void setWarningAlerts(int warningAlerts)
  {
    Attribute attr = new Attribute(WARNING_COUNT_ATTRIBUTE_NAME,String.valueOf(warningAlerts));
    attr.setVisibleLevel(2);    
    
    addAttribute(attr);     
  }  
  
  /**
   * @return Returns the criticalCount.
   */
  public int getCriticalAlerts()
  {
    // Same scheme as the warning count: 0 when unset, and a parse failure if the value is not
    // numeric.
    int criticalAlerts = 0;
    
    Attribute attr = getAttribute(CRITICAL_COUNT_ATTRIBUTE_NAME);
    if(attr != null)
    {
      criticalAlerts = Integer.parseInt(attr.getValue());
    }
    
    return criticalAlerts;
  }

  /**
   * @param criticalAlerts The criticalCount to set.
   */
  public void setCriticalAlerts(int criticalAlerts)
  {
    Attribute attr = new Attribute(CRITICAL_COUNT_ATTRIBUTE_NAME,String.valueOf(criticalAlerts));
    attr.setVisibleLevel(2);     
    
    addAttribute(attr);     
  }  

  /**
   * @return Returns the policyVC.
   */
  public int getPolicyVC()
  {
    // A policy violation count of 0 is also what updateDisplayStrings uses to decide not to link
    // the value.
    int policyVC = 0;
    
    Attribute attr = getAttribute(POLICY_VC_ATTRIBUTE_NAME);
    if(attr != null)
    {
      policyVC = Integer.parseInt(attr.getValue());
    }
    
    return policyVC;
  }

  /**
   * @param policyVC The policyVC to set.
   */
  public void setPolicyVC(int policyVC)
  {
    Attribute attr = new Attribute(POLICY_VC_ATTRIBUTE_NAME,String.valueOf(policyVC));
    attr.setVisibleLevel(2);    
    
    addAttribute(attr);     
  }      
  
  /**
   * Returns the image for a target node based on the target type
   * 
   * @return String
   */
  public String getImage()
  {
    // A non-null parent image is either one set explicitly or the result cached by an earlier
    // call, so the type lookup runs only while the cache is empty.
    String image = super.getImage();
    if(image != null)
    {
      return image;
    }
    String targetType = getTargetType();
    if(targetType != null)
    {
      // The exact type match is tried first. Only a miss falls through to the prefix rules below.
      image = (String)targetTypeToImage.get(targetType);
      if(image == null)
      {
        // check for more general target image matches by target type prefix
        if(targetType.startsWith("oracle_calendar_") || targetType.startsWith("calendar_"))
        {
          image = "/sdk/images/Calendar.svg";
        }
        else if(targetType.startsWith("imap") || targetType.startsWith("smtp_")|| targetType.startsWith("pop")||
                targetType.startsWith("nntp_")|| targetType.startsWith("housekeeper")||targetType.startsWith("vscrub")||
                targetType.startsWith("slist") || targetType.startsWith("email") ||targetType.startsWith("mailstore"))
               
        {
          image = "/sdk/images/Email.svg";
        } 
        else if(targetType.startsWith("oracle_files")|| targetType.startsWith("oracle_ifs")||
                targetType.startsWith("files_"))
        {
          image = "/sdk/images/Files.svg";
        }
        else if(targetType.startsWith("oracle_ovf") || targetType.startsWith("ovf"))
        {
          image = "/sdk/images/voicemailFax.svg";
        }
        else if(targetType.startsWith("webconf") || targetType.startsWith("rtc_"))
        {
          image = "/sdk/images/Webconf.svg";
        }
        else if(targetType.startsWith("oracle_wireless") || targetType.startsWith("oracle_mcs")
                || targetType.startsWith("mobile_"))
        {
          image = "/sdk/images/Wireless.svg";
        }
        else if(targetType.startsWith("oracle_ocsclient")|| targetType.startsWith("oracle_ultrasearch")||    
                targetType.startsWith("ultrasearch_"))        
        {
          image = "/sdk/images/ultraSearch.svg";
        }  
        else if(targetType.startsWith("oracle_workspaces") || targetType.startsWith("cw_"))
        {
          image = "/sdk/images/workspaces.svg";
        }  
        else if(targetType.startsWith("oracle_discussions") || targetType.startsWith("td_"))
        {
          image = "/sdk/images/discussions.svg"; 
        }
        else if(targetType.startsWith("oracle_intgclient") || targetType.startsWith("ic_"))
        {
          image = "/sdk/images/webAccessClient.svg"; 
        }                
      }
    }    
    
    // A null type, or a type that matches nothing, ends up with the generic image, so getImage
    // never returns null.
    if(image == null)
    {
      image = GENERIC_TARGET_IMAGE;
    }
    
    // set the image to indicate we have already looked for one
    super.setImage(image);
    
    // Because the result is cached, later calls return early at the first check until
    // setTargetType clears the cached image.
    return image;
  }

  /**
   * Updates the control displays values based on the current locale into the request. This
   * method is called by the control right before rendering occurs.
   * 
   * @param request ServletRequest
   */
  public void updateDisplayStrings(ServletRequest request)
  {
    // The request is cast to HttpServletRequest throughout, so a non-HTTP request raises
    // ClassCastException.
    super.updateDisplayStrings(request);
    
    ResourceBundle rb = NLSUtil.getBundle(TopoResourceBundle.class.getName(),(HttpServletRequest)request);
    ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(),(HttpServletRequest)request);

    // The name and type attributes are used without null checks, so a node missing either one
    // fails here with NullPointerException. The host, status and count attributes are optional and
    // skipped when absent.
    Attribute tgtNameAttr = getAttribute(TARGET_NAME_ATTRIBUTE_NAME);
    tgtNameAttr.setDisplayName(rb.getString("NAME"));  
    
    // The target name links to the target's home page URL from getHomeURL.
    tgtNameAttr.setValueDestination(getHomeURL(request));
    
    Attribute tgtTypeAttr = getAttribute(TARGET_TYPE_ATTRIBUTE_NAME);
    tgtTypeAttr.setDisplayName(rb.getString("TYPE"));
    tgtTypeAttr.setDisplayValue(TargetMetricUtil.getLocalizedTargetTypeLabel((HttpServletRequest)request, getTargetType()));
    
    Attribute hostNameAttr = getAttribute(HOST_NAME_ATTRIBUTE_NAME);
    if(hostNameAttr != null)
    {
      hostNameAttr.setDisplayName(rb.getString("HOST"));
      hostNameAttr.setValueDestination(getHostURL(request,hostNameAttr.getValue()));
    }
    
    Attribute curStatusAttr = getAttribute(CURRENT_STATUS_ATTRIBUTE_NAME);
    if(curStatusAttr != null)
    {
      curStatusAttr.setDisplayName(rb.getString("CURRENT_STATUS"));
      int curStatus = getCurrentStatus();
      // A status of -1 shows the short "not applicable" text and gets no link. Every other stored
      // status shows the availability label and links to the day-by-day availability page.
      if (curStatus == STATUS_NOT_APPLICABLE)
      {
        curStatusAttr.setDisplayValue(sdkRB.getString("NOT_APPLICABLE_SHORT"));
      }
      else
      {
        String displayValue = MetricUtil.getAvailabilityLabel((HttpServletRequest)request, curStatus);
        
        // statuses 3, 4, 2 and 6 are shown with the unknown-status format
        if (curStatus == 3
            || curStatus == 4
            || curStatus == 2
            || curStatus == 6
           )
        {
           // MessageFormat puts the availability label into the localized UNKNOWN_STATUS pattern
           // as argument 0.
           String unknownDisplayValue = MessageFormat.format(rb.getString("UNKNOWN_STATUS"),displayValue);
           curStatusAttr.setDisplayValue(unknownDisplayValue);
        }
        else
        {
          curStatusAttr.setDisplayValue(displayValue);
        }
        curStatusAttr.setValueDestination(GroupUtil.getAvailabilityURL(request,getTargetName(),getTargetType(),"byDay"));
      }
    }
    
    Attribute warnAlertsAttr = getAttribute(WARNING_COUNT_ATTRIBUTE_NAME);
    if(warnAlertsAttr != null)
    {
      String warnAlertsValue = warnAlertsAttr.getValue();
      warnAlertsAttr.setDisplayName(rb.getString("WARNING_ALERTS"));
      warnAlertsAttr.setDisplayValue(warnAlertsValue);
      // A zero count is shown as plain text with no link. A non-numeric value makes parseInt throw
      // NumberFormatException.
      if(Integer.parseInt(warnAlertsValue) != 0)
      {
        warnAlertsAttr.setValueDestination(GroupUtil.getAlertsURL(request,getTargetName(), getTargetType(), "warning"));
      }
    }

    Attribute critAlertsAttr = getAttribute(CRITICAL_COUNT_ATTRIBUTE_NAME);
    if(critAlertsAttr != null)
    {
      String critAlertsValue = critAlertsAttr.getValue();
      critAlertsAttr.setDisplayName(rb.getString("CRITICAL_ALERTS"));
      critAlertsAttr.setDisplayValue(critAlertsValue);
      // Critical alerts follow the warning rule: link only for a non-zero count, with severity
      // "critical" instead of "warning".
      if(Integer.parseInt(critAlertsValue) != 0)
      {
        critAlertsAttr.setValueDestination(GroupUtil.getAlertsURL(request,getTargetName(),getTargetType(),"critical"));
      }
    }
      
    Attribute policyVCAttr = getAttribute(POLICY_VC_ATTRIBUTE_NAME);
    if(policyVCAttr != null)
    {
      String policyVCValue = policyVCAttr.getValue();
      policyVCAttr.setDisplayName(rb.getString("POLICY_VIOLATIONS"));
      policyVCAttr.setDisplayValue(policyVCValue);
      // Policy violations link only for a non-zero count, as the alert counts do.
      if(Integer.parseInt(policyVCValue) != 0)
      {
        policyVCAttr.setValueDestination(GroupUtil.getPolicyViolationsURL(request,getTargetName(),getTargetType(),null));
      }
    }
  }	
  
  /**
   * Returns the list of <code>Attribute</code> names
   * 
   * @return String[]
   */
  public String[] getAttributeNames()
  {
    // Lists the well-known attributes first in the fixed order below, then the rest in the
    // parent's order. Attributes whose value is exactly one space are hidden. For example, a
    // parent list [GUID, hostName, targetName, targetType] becomes [targetType, targetName,
    // hostName, GUID].
    String[] attrNames = super.getAttributeNames();
    ArrayList orderedAttrNames = new ArrayList();
    String[] ordering = {TARGET_TYPE_ATTRIBUTE_NAME,
                         TARGET_NAME_ATTRIBUTE_NAME,
                         CURRENT_STATUS_ATTRIBUTE_NAME,
                         CRITICAL_COUNT_ATTRIBUTE_NAME,
                         WARNING_COUNT_ATTRIBUTE_NAME,
                         POLICY_VC_ATTRIBUTE_NAME,
                         HOST_NAME_ATTRIBUTE_NAME};

    for(int i = 0; i < ordering.length; i++)
    {
      Attribute attr = getAttribute(ordering[i]);
      
      // Absent attributes are skipped, so the fixed order contributes only the names that are
      // actually set.
      if((attr != null) && !" ".equals(attr.getValue()))
      {
        orderedAttrNames.add(attr.getName());
      }
    }
    
    for(int i = 0; i < attrNames.length; i++)
    {
      Attribute attr = getAttribute(attrNames[i]);
      // The contains check keeps names already placed by the fixed order from appearing twice.
      // Names the parent lists but getAttribute cannot find are dropped.
      if(!orderedAttrNames.contains(attrNames[i]) && (attr != null) && !" ".equals(attr.getValue()) )
      {
        orderedAttrNames.add(attrNames[i]);
      }
    }
    
    return (String[])orderedAttrNames.toArray(new String[0]);
  }

  /**
   * Returns the list of <code>Decoration</code>s
   * 
   * @return Decoration[]
   */
  public Decoration[] getDecorations()
  {
    // Keeps the parent's decorations first, then appends at most one status badge at position 0
    // with action SDK_CURRENT_STATUS.
    Decoration[] parentDecors = super.getDecorations();
    ArrayList decors = new ArrayList();
    
    if (parentDecors != null)
    {
      for (int i = 0; i < parentDecors.length; i++)
      { 
        decors.add(parentDecors[i]);
      }
    }
    
    int status = getCurrentStatus();
    int warningAlerts = getWarningAlerts();
    int criticalAlerts = getCriticalAlerts();        
    Decoration decor = null;
    
    // The checks run in priority order: 0 down; 3, 4, 2 or 6 unknown; 5 blackout; then, only for
    // status 1, critical before warning. For example, status 1 with 2 critical and 5 warning
    // alerts gets only the critical badge. Status 1 with no alerts, -1 or unset gets no badge.
    if(status == 0)
    {
      decor = new Decoration("/sdk/images/down.svg", "SDK_CURRENT_STATUS", 0);
    }
    else if(status == 3
        || status == 4
        || status == 2
        || status == 6
       )
    {
      decor = new Decoration("/sdk/images/unknown.svg", "SDK_CURRENT_STATUS", 0);
    }
    else if(status == 5)
    {
      decor = new Decoration("/sdk/images/blackout.svg", "SDK_CURRENT_STATUS", 0);
    }
    else if((status == 1) && (criticalAlerts > 0))
    {
      // This builds through setters, but with the same image, action and position pattern as the
      // constructor form used in the other branches.
      decor = new Decoration();
      decor.setImage("/sdk/images/critical.svg");
      decor.setAction("SDK_CURRENT_STATUS");
      decor.setPosition(0);
    }
    else if((status == 1) && (warningAlerts > 0))
    {
      decor = new Decoration("/sdk/images/warning.svg", "SDK_CURRENT_STATUS", 0);
    }
    
    if(decor != null)
    {
      decors.add(decor);
    }    
    
    return (Decoration[])decors.toArray(new Decoration[0]);
  }
  
  /**
   * Compares the semantic content of two ModelObjects and returns a boolean 
   * indicating whether they represent the same underlying business object.
   * Two TargetNode objects are the same business object if both have a GUID
   * and the GUIDs are equal, ignoring case.
   * 
   * @param foo ModelObject
   * @return boolean
   */
  public boolean isSameBusinessObject(ModelObject foo)
  {
    // The result is false for any non-TargetNode argument and whenever either GUID is null, so
    // even a node compared with itself is false if it has no GUID.
    boolean result = false;
    
    if(foo instanceof TargetNode)
    {
      String myGUID = getGUID();
      String otherGUID = ((TargetNode)foo).getGUID();
      
      if((myGUID != null) && (otherGUID != null))
      {
        result = myGUID.equalsIgnoreCase(otherGUID);
      }      
    }
    
    return result;
  }    
  
  /**
   * Builds a properties map with the target name and type and asks IntegrationManager for that
   * type's home page URL. Calling getSession() without arguments creates an HTTP session when none
   * exists yet.
   */
  public String getHomeURL(ServletRequest request)
  {
    HttpServletRequest req = (HttpServletRequest)request;
    ServletContext context = req.getSession().getServletContext();
    Map properties = new HashMap();
    properties.put("target",getTargetName());
    properties.put("type",getTargetType());

    String homeURL = IntegrationManager.getTargetHomepageURL(context,request, getTargetType(),properties);
    return homeURL;
  }
  
  
  /**
   * Works like getHomeURL, but the target type is fixed to "host" and the host name serves as the
   * target name.
   */
  private static String getHostURL(ServletRequest request,String hostName)
  {
    HttpServletRequest req = (HttpServletRequest)request;
    ServletContext context = req.getSession().getServletContext();
    Map properties = new HashMap();
    properties.put("target",hostName);
    properties.put("type","host");

    String hostURL = IntegrationManager.getTargetHomepageURL(context,request, "host",properties);
    return hostURL;
  }  

  /**
   * Adds nothing to the parent's text, so the result equals Node's toString.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(super.toString());
    return sb.toString();
  }
}
