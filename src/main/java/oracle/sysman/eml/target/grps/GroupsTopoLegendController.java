/*
 * Builds the data for a topology legend page that pairs target-type and status icons with
 * localized labels. Fixed tables of {key, gif file name} rows are each turned into a list of rows
 * holding an image path and a display text. prepareData stores these lists, the page header and
 * possibly a PeopleSoft visibility flag as request attributes. Target-type rows get their label
 * from TargetMetricUtil with bundle or raw-name fallbacks, while status rows always read their
 * text from the SDKUIMsg bundle.
 */
package oracle.sysman.eml.target.grps;

import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;

public class GroupsTopoLegendController extends PageHandler
{
  /**
   * Each row is {target type, image file}: column 0 is looked up as a target type for its label
   * and column 1 is appended to the image directory prefix. "__Generic Target__" gets its own
   * fallback label in getTargetIconsList.
   */
  private static String[][] generalIcons = { {"composite","group.gif"},                                              //$NON-NLS-1$  //$NON-NLS-2$
                                             {"aggregate_service","aggregateService.gif"},                           //$NON-NLS-1$  //$NON-NLS-2$
                                             {"generic_redundancy_group","redundancygroup.gif"},                     //$NON-NLS-1$  //$NON-NLS-2$
                                             {"generic_system","system.gif"},                                        //$NON-NLS-1$  //$NON-NLS-2$
                                             {"__Generic Target__","genericTarget.gif"},                             //$NON-NLS-1$  //$NON-NLS-2$
                                             {"generic_service","service.gif"},                                      //$NON-NLS-1$  //$NON-NLS-2$
                                             {"host","host.gif"},                                                    //$NON-NLS-1$  //$NON-NLS-2$
                                             {"website","webapp.gif"} };                                             //$NON-NLS-1$  //$NON-NLS-2$


  /**
   * "oracle_database" appears in two rows with different images, so the legend shows two entries
   * that get the same label from the same lookup.
   */
  private static String[][] databaseIcons = { {"oracle_database","database.gif"},             //$NON-NLS-1$  //$NON-NLS-2$
                                              {"rac_database","database_Cluster.gif"},        //$NON-NLS-1$  //$NON-NLS-2$
                                              {"oracle_database","dbCluster_Instance.gif"},   //$NON-NLS-1$  //$NON-NLS-2$
                                              {"osm_instance","asm.gif"},                     //$NON-NLS-1$  //$NON-NLS-2$
                                              {"oracle_listener","listener.gif"},             //$NON-NLS-1$  //$NON-NLS-2$
                                              {"cluster","host_Cluster.gif"} };               //$NON-NLS-1$  //$NON-NLS-2$

  /**
   * Every type here starts with "__", so when no localized label comes back, the text after the
   * two underscores is read as a GroupsMsg key; for example "__MAIL" becomes the key "MAIL".
   */
  private static String[][] collabsuiteIcons = { {"__COLLABORATION_SUITE","collaborationSuite.gif"},                         //$NON-NLS-1$  //$NON-NLS-2$
                                                 {"__MAIL","email.gif"},                                                     //$NON-NLS-1$  //$NON-NLS-2$
                                                 {"__VOICEMAIL_FAX","voicemailFax.gif"},                                     //$NON-NLS-1$  //$NON-NLS-2$
                                                 {"__CALENDAR","calendar.gif"},                                              //$NON-NLS-1$  //$NON-NLS-2$
                                                 {"__CONTENT_SERVICES","files.gif"},                                         //$NON-NLS-1$  //$NON-NLS-2$
                                                 {"__REAL_TIME_COLLABORATION","webConf.gif"},                                //$NON-NLS-1$  //$NON-NLS-2$
                                                 {"__MOBILE_COLLABORATION","wireless.gif"},                                  //$NON-NLS-1$  //$NON-NLS-2$
                                                 {"__COLLABORATION_SUITE_SEARCH","ultraSearch.gif"},                         //$NON-NLS-1$  //$NON-NLS-2$
                                                 {"__DISCUSSIONS","discussions.gif"},                                        //$NON-NLS-1$  //$NON-NLS-2$
                                                 {"__WORKSPACES","workspaces.gif"},                                          //$NON-NLS-1$  //$NON-NLS-2$
                                                 {"__WEB_ACCESS_CLIENT","webAccessClient.gif"} };                            //$NON-NLS-1$  //$NON-NLS-2$


  /**
   * These are plain type names, so any type without a localized label is shown under its raw name,
   * such as "oc4j".
   */
  private static String[][] applicationServerIcons1 = { {"oracle_ias","appserver.gif"},                   //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"oracle_ias_cluster","appserver_Cluster.gif"},   //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"oracle_webcache","webcache.gif"},               //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"oc4j","OC4Jinstance.gif"},                      //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"oc4j_cluster","OC4J_Cluster.gif"},              //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"oracle_apache","httpServer.gif"},               //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"oracle_apache_cluster","httpServer_Cluster.gif"},  //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"oracle_ias_farm","farm.gif"} };                              //$NON-NLS-1$  //$NON-NLS-2$

  /**
   * Mixes "__" entries, whose fallback is a GroupsMsg key, with plain type names, whose fallback
   * is the type string itself.
   */
  private static String[][] applicationServerIcons2 = { {"__ORACLE_INTERNET_DIRECTORY","OID.gif"},                   //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"__IDENTITY_MANAGEMENT","indentityMgnt.gif"},                  //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"__SINGLE_SIGN_ON","SSO.gif"},                                 //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"weblogic_j2eeserver","BEAserver.gif"},                        //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"weblogic_cluster","BEAserver_Cluster.gif"},                   //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"websphere_j2eeserver","IBMwebsphereserver.gif"},              //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"websphere_cluster","IBMwebsphereserver_Cluster.gif"} };                //$NON-NLS-1$  //$NON-NLS-2$


    /**
     * The type in row 0, "ps_app_db", also serves as the probe in prepareData that decides whether
     * this group is flagged as not rendered.
     */
    private static String[][] peopleSoftIcons =  {      {"ps_app_db","ps_app_db.gif"},                                  //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"ps_app_server","ps_app_server.gif"},                          //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"ps_pia","ps_pia.gif"},                                        //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"ps_process_scheduler","ps_process_scheduler.gif"},            //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"ps_search_server","ps_search_server.gif"},                    //$NON-NLS-1$  //$NON-NLS-2$
                                                        {"ps_web_site","ps_web_site.gif"}};                             //$NON-NLS-1$  //$NON-NLS-2$


  /**
   * Column 0 here is a message key in the SDKUIMsg bundle, not a target type; getStatusesList
   * passes it straight to getString.
   */
  private static String[][] statusIcons = { {"SEV_WARNING","warning_13.gif"},                                         //$NON-NLS-1$  //$NON-NLS-2$
                                            {"SEV_CRITICAL","critical_13.gif"},                                       //$NON-NLS-1$  //$NON-NLS-2$
                                            {"AVAIL_COMBINED_UNKNOWN","unknown_13.gif"},                              //$NON-NLS-1$  //$NON-NLS-2$
                                            {"AVAIL_UNREACHABLE","unreachable_13.gif"},                               //$NON-NLS-1$  //$NON-NLS-2$
                                            {"AVAIL_BLACKOUT","blacked_out_13.gif"},                                  //$NON-NLS-1$  //$NON-NLS-2$
                                            {"AVAIL_DOWN","down_13.gif"}  };                                          //$NON-NLS-1$  //$NON-NLS-2$

  /**
   * Request attribute name under which prepareData stores the header text returned by
   * getPageHeader.
   */
  private static final String PAGE_HEADER_KEY = "oracle_sysman_eml_target_grps_GroupsTopoLegendController_pageHeader"; //$NON-NLS-1$

  /**
   * Attribute names for each icon list, one per table, all set together at the end of prepareData.
   */
  private static final String GEN_ICONS_KEY = "oracle_sysman_eml_target_grps_GroupsTopoLegendController_genIcons"; //$NON-NLS-1$
  private static final String DB_ICONS_KEY = "oracle_sysman_eml_target_grps_GroupsTopoLegendController_dbIcons"; //$NON-NLS-1$
  private static final String CS_ICONS_KEY = "oracle_sysman_eml_target_grps_GroupsTopoLegendController_csIcons"; //$NON-NLS-1$
  private static final String AS_ICONS_KEY1 = "oracle_sysman_eml_target_grps_GroupsTopoLegendController_asIcons1"; //$NON-NLS-1$
  private static final String AS_ICONS_KEY2 = "oracle_sysman_eml_target_grps_GroupsTopoLegendController_asIcons2"; //$NON-NLS-1$
  private static final String PS_ICONS_KEY = "oracle_sysman_eml_target_grps_GroupsTopoLegendController_psIcons"; //$NON-NLS-1$
  private static final String STATUS_ICONS_KEY = "oracle_sysman_eml_target_grps_GroupsTopoLegendController_statusIcons"; //$NON-NLS-1$


  // Used to convey whether the peopleSoft icons can be shown or not.
  private static final String PS_RENDERED_KEY = "oracle_sysman_eml_target_grps_GroupsTopoLegendController_psRendered"; //$NON-NLS-1$




  /**
   * Sets the header first, builds every list, then publishes the lists. No list depends on
   * another, so only the PeopleSoft probe has to run before the attributes are set.
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    request.setAttribute(PAGE_HEADER_KEY,getPageHeader(pageInfo));

    ListDataObjectList genIconsList = getTargetIconsList(request,generalIcons);
    ListDataObjectList dbIconsList = getTargetIconsList(request,databaseIcons);
    ListDataObjectList csIconsList = getTargetIconsList(request,collabsuiteIcons);
    ListDataObjectList asIconsList1 = getTargetIconsList(request,applicationServerIcons1);
    ListDataObjectList asIconsList2 = getTargetIconsList(request,applicationServerIcons2);

    // For peopleSoft icons we get the localized label of the first target type. If no label
    // is returned we get a null and mark the display of these icons as false.
    String targetTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request,peopleSoftIcons[0][0]);
    // When a label is found the flag attribute is never set, so it stays absent rather than
    // holding true.
    if (targetTypeDisplayName == null)
    {
      request.setAttribute(PS_RENDERED_KEY, new Boolean(false));
    }

    // The PeopleSoft list is built and stored even when the flag was set to false. Without labels
    // each row shows its raw type name, because none of these types start with "__".
    ListDataObjectList psIconsList = getTargetIconsList(request,peopleSoftIcons);

    // Status rows use a separate builder because their keys are message IDs with no target-type
    // lookup.
    ListDataObjectList statusesIconsList = getStatusesList(request,statusIcons);

    request.setAttribute(GEN_ICONS_KEY,genIconsList);
    request.setAttribute(DB_ICONS_KEY,dbIconsList);
    request.setAttribute(CS_ICONS_KEY,csIconsList);
    request.setAttribute(AS_ICONS_KEY1,asIconsList1);
    request.setAttribute(AS_ICONS_KEY2,asIconsList2);
    request.setAttribute(PS_ICONS_KEY,psIconsList);
    request.setAttribute(STATUS_ICONS_KEY,statusesIconsList);

    // Returns null instead of a PageForward, leaving everything the page needs in the request
    // attributes set above.
    return null;
  }


  /**
   * Turns one {target type, image} table into list rows keyed "imagePath" and "targetType", in
   * table order. The label is the localized type name, or a fallback when the lookup returns null.
   */
  private static ListDataObjectList getTargetIconsList(HttpServletRequest request, String[][] icons)
  {
    ServletContext context = request.getSession().getServletContext();
    String contextPath = EMServletUtil.getContextPath(context);
    // With a context path of "/em" and image "host.gif", the resulting path is
    // "/em/sdk/images/gif/host.gif".
    String imagePathPrefix = contextPath + "/sdk/images/gif/";          //$NON-NLS-1$

    ListDataObjectList list = new ListDataObjectList();
    DictionaryData row = null;

    // The bundle is fetched once per call and only used for the fallback labels of "__" types.
    ResourceBundle rb = NLSUtil.getBundle(GroupsMsg.class.getName(),request);

    for(int i = 0; i < icons.length; i++)
    {
      String targetType = icons[i][0];
      String imageName = icons[i][1];

      //Map localized target type with the type icon
      String targetTypeDisplayName =
          TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType );
      
      // The fallback order is: the special generic-target key, then a bundle key for "__" types,
      // then the raw type string.
      if(targetTypeDisplayName == null)
      {
        // This check must come before the "__" prefix test, since this type also starts with "__"
        // and would otherwise look up the key "Generic Target__".
        if ("__Generic Target__".equals(targetType)) //$NON-NLS-1$
        {
          targetTypeDisplayName = rb.getString("GENERIC_TARGET"); //$NON-NLS-1$
        }
        else if (targetType.startsWith("__"))        //$NON-NLS-1$
        {
          // Strips the two-character prefix, so "__CALENDAR" reads the key "CALENDAR". If the key
          // is absent from the bundle, getString throws MissingResourceException and the whole
          // list fails.
          targetTypeDisplayName = rb.getString(targetType.substring(2));
        }
        else
        {
          // If we have not localized names for types, use the type itself
          targetTypeDisplayName = targetType;
        }
      }

      String imagePath = imagePathPrefix + imageName;

      // A new DictionaryData is made on each pass, so every list item is a distinct row even
      // though the variable is declared outside the loop.
      row = new DictionaryData();
      row.put("imagePath",imagePath);         //$NON-NLS-1$
      row.put("targetType",targetTypeDisplayName);      //$NON-NLS-1$

      list.addItem(row);
    }

    return list;
  }

  /**
   * Works like getTargetIconsList, but the text comes only from the SDKUIMsg bundle and is stored
   * under "status" instead of "targetType".
   */
  private static ListDataObjectList getStatusesList(HttpServletRequest request, String[][] icons)
  {
    ServletContext context = request.getSession().getServletContext();
    String contextPath = EMServletUtil.getContextPath(context);
    String imagePathPrefix = contextPath + "/sdk/images/gif/";           //$NON-NLS-1$

    ListDataObjectList list = new ListDataObjectList();
    DictionaryData row = null;

    ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    for(int i = 0; i < icons.length; i++)
    {
      // The ID is used as a bundle key as is, with no null fallback; a missing key makes getString
      // throw MissingResourceException.
      String statusMsgID = icons[i][0];
      String imageName = icons[i][1];

      //Map statusMsgID with the status icon
      String statusMsg =   sdkRB.getString(statusMsgID);
      String imagePath = imagePathPrefix + imageName;

      row = new DictionaryData();
      row.put("imagePath",imagePath);        //$NON-NLS-1$
      row.put("status",statusMsg);           //$NON-NLS-1$

      list.addItem(row);
    }

    return list;
  }

  /**
   * Overrides the getPageHeader method in {@link PageHandler}.
   */
  @Override
  protected String getPageHeader(PageInfo pageInfo)
  {
    // Reads "SYSTEM_TOPO_LEGEND_HEADER" from the GroupsMsg bundle for the request; prepareData
    // calls this directly and stores the result under PAGE_HEADER_KEY.
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);

    String pageHeader = rb.getString("SYSTEM_TOPO_LEGEND_HEADER");       //$NON-NLS-1$

    return pageHeader;
  }


}
