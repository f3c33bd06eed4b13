/*
 * Runs the page that adds an association between two members of a group being created or edited.
 * prepareData lists the group's members as "name ( type ) " strings and preselects the last member
 * as destination. It stores the result in a CreateAssociationDataBean under the request attribute
 * "CreateAssociationDataList". handleEvent either returns to the association page on cancel, or on
 * continue checks the chosen pair. A valid pair has its names and types parsed back out of those
 * strings, its GUIDs looked up, and is added to the GroupAdminObject from GroupAdminUtil as a
 * "relates_to" Association before returning. getNavigatorPath and getPageHeader build the
 * breadcrumbs and the localized title.
 */
package oracle.sysman.eml.target.grps.adm;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.Association;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;

import org.apache.log4j.Category;

public class CreateAssociationHandler extends PageHandler {

  /**
   * Log4J category object
   */
  private static final Category m_log = Category.getInstance(CreateAssociationHandler.class);

  
  /**
   * prepareData
   *
   * @param pageInfo The PageInfo object
   * @return PageForward object
   * @exception IOException  when network failure occurs
   * @exception ServletException  when exception occurs in servlet
   */
  protected PageForward prepareData(PageInfo pageInfo)
          throws IOException, ServletException {

    if (m_log.isDebugEnabled()) {
      m_log.debug(
        "CreateAssociationHandler : prepareData");
    }

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    session.getServletContext();
        
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    String sourceAssocSelected  = request.getParameter("Source");
    String destAssocSelected    = request.getParameter("Destination");
     
    // getMembers is called directly, so GroupAdminUtil must return an object for this request.
    GroupAdminObject grpAdmObj  = GroupAdminUtil.getGrpAdmObj(request);
    List members                = grpAdmObj.getMembers();

    DictionaryData          tableRowDict     = null;
    GenDataObjectList       tableRowDictList = new GenDataObjectList();

    // With no members, the bean carries only the target type, so it has no member list, selections
    // or title.
    if ((members != null) && (members.size() > 0)) {
       int membersize = members.size();

       for (int i=0; i<membersize; i++) {
           Target target = (Target)members.get(i);
           tableRowDict = new DictionaryData();
           // "Members" shows the localized type label, while "MembersValue" keeps the raw type in
           // the exact "name ( type ) " form that handleEvent and isAssociationExists parse. For
           // example, display name "db1" and type "oracle_database" give "db1 ( oracle_database )
           // ".
           tableRowDict.put("Members", target.getDisplayName() + " ( " + getTargetType(target.getType(), request) + " ) ");
           tableRowDict.put("MembersValue", target.getDisplayName() + " ( " + target.getType() + " ) ");
           tableRowDictList.addItem(tableRowDict);
       }

       /* Set Destination target to be the last target of the group */
       if (destAssocSelected == null) {
           // Only the destination gets a default, the last member. The source stays whatever the
           // "Source" parameter held, which may be null.
           Target targetDest = (Target)members.get(membersize - 1);
           destAssocSelected = targetDest.getDisplayName() + " ( " + targetDest.getType() + " ) ";
       }
       
       CreateAssociationDataBean createAssociationDataBean =
                                       new CreateAssociationDataBean(
                                         pageInfo);
       createAssociationDataBean.setAssocs(tableRowDictList);
       createAssociationDataBean.setSourceAssocSelected(sourceAssocSelected);
       createAssociationDataBean.setDestAssocSelected(destAssocSelected);

       createAssociationDataBean.setTitle(targetName, request);
       if (targetType != null) {
           createAssociationDataBean.setTargetType(targetType);
       }
          
       request.setAttribute(
         "CreateAssociationDataList",
         createAssociationDataBean);
    }
    else {
        
       CreateAssociationDataBean createAssociationDataBean =
                                       new CreateAssociationDataBean(
                                         pageInfo);
       if (targetType != null) {
           createAssociationDataBean.setTargetType(targetType);
       }
       request.setAttribute(
         "CreateAssociationDataList",
         createAssociationDataBean);

  }

    return super.prepareData(pageInfo);

  } /* End prepareData */


  /**
   * Returns a localized type of the target type
   *
   * @param targetType String  which is the target type
   * @param request HttpServletRequest which is the HTTP request.
   *
   * @return the localized type
   */
  private String getTargetType(String targetType, HttpServletRequest request){

      // Falls back to the raw type string when no localized label is found.
      String returnTargetType;
      returnTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel(request,
                                                                      targetType);

      if(returnTargetType == null) {
          returnTargetType = targetType;
      }

      return returnTargetType;
  }

  
  /**
   * Event handler
   *
   * @param pageInfo The PageInfo
   * @return PageForward object
   * @exception IOException  when network failure occurs
   * @exception ServletException  when exception occurs in servlet
   */
  protected PageForward handleEvent(PageInfo pageInfo)
          throws IOException, ServletException {
   
    if (m_log.isDebugEnabled()) {
      m_log.debug(
        "CreateAssociationHandler : handleEvent");
    }

    HttpServletRequest request       = pageInfo.getServletRequest();
    ServletContext     context       = pageInfo.getServletContext();
    HttpSession        session       = request.getSession();
    String             eventName     = request.getParameter("event");
    String             targetName    = request.getParameter("target");
    String             targetType    = request.getParameter("type");

    /* When user clicks on cancel during editing group */
    if ("cancelCreateAssoc".equals(eventName)) {
      // The target parameter is added only when present; the association page is reached with the
      // same target and type.
      Map prop = new HashMap();
       
      if (targetName != null) {
         prop.put("target", targetName);
      }
      prop.put("type", targetType);

      String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() +
                                   "/" + "target/groups/admin/association",
                                   prop);
      return new PageForward(dest, true);
    }

    if ("continueCreateAssoc".equals(eventName)) {
       // Both "Source" and "Destination" must be present on this event; trim is called on them
       // directly and throws NullPointerException on a missing one.
       String source      = (request.getParameter("Source")).trim();
       String destination = (request.getParameter("Destination")).trim();

       ResourceBundle rb =
             NLSUtil.getBundle(GroupsMsg.class.getName(), request);

       // A same-target pair sets the "SourceDestinationEqual" flag and a localized errorMsg, then
       // returns null instead of a forward.
       if (source.equals(destination)) {
          request.setAttribute("SourceDestinationEqual",
                               "true");
          request.setAttribute("errorMsg",
                               rb.getString("SOURCE_DESTINATION_EQUAL"));

          return null;
       }

       // The duplicate case reuses the same "SourceDestinationEqual" flag, so only errorMsg tells
       // the two errors apart.
       if (isAssociationExists(request, session, context, source, destination)) {
          request.setAttribute("SourceDestinationEqual",
                               "true");
          request.setAttribute("errorMsg",
                               rb.getString("ASSOCIATION_EXISTS"));

          return null;
       }

       /* Add the new association to the grpAdmObj */
       GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
       Association      assoc = new Association();
       // The name is everything before the first " (", and the type lies between " ( " plus two
       // and " )". For "db1 ( oracle_database ) ", indexOf(" (") is 3, giving "db1". The type is
       // substring(5, 21), which is " oracle_database", then trimmed.
       assoc.setSourceTargetName(source.substring(0, source.indexOf(" ("))  .trim());
       assoc.setSourceTargetType(source.substring(source.indexOf(" ( ") + 2, source.indexOf(" )")).trim());
       assoc.setAssociatedTargetName(destination.substring(0, destination.indexOf(" ("))  .trim());
       assoc.setAssociatedTargetType(destination.substring(destination.indexOf(" ( ") + 2, destination.indexOf(" )")).trim());
       // The association type is always "relates_to". The GUID lookups below return null when the
       // database call yields nothing or throws SQLException, and that null is stored as is.
       assoc.setType("relates_to");

       /* add guid of source target */
       assoc.setSourceTargetGuid(CreateAssociationDataBean.getTargetGuid(request, assoc.getSourceTargetName(), assoc.getSourceTargetType()));
       /* add guid of destination target */
       assoc.setAssociatedTargetGuid(CreateAssociationDataBean.getTargetGuid(request, assoc.getAssociatedTargetName(), assoc.getAssociatedTargetType()));

       // The association only joins the in-memory group object here; this handler writes nothing
       // to the database.
       grpAdmObj.addAssociation(assoc);

       /* Forward back to the association page */
       Map prop = new HashMap();

       if (targetName != null) {
          prop.put("target", targetName);
       }
       prop.put("type", targetType);

       String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() +
                                     "/" + "target/groups/admin/association",
                                     prop);

       return new PageForward(dest, true);
    }


    return null;

 }

 /**
   * Check if the association already exists
   *
   * @param request The HttpServletRequest
   * @param session The HttpSession
   * @param context The ServletContext
   * @param source Source name and type
   * @param destination Destination name and type
   * @return boolean true if assoc already exists, false otherwise
   */
 private boolean isAssociationExists(HttpServletRequest request, HttpSession session, ServletContext context, String source, String destination) {
    /* Look up the existing associations in the grpAdmObj */
    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
    List assocs = grpAdmObj.getAssociations();
    boolean exists = false;

    // A null or empty association list means the pair is reported as new.
    if ((assocs != null) && (assocs.size() > 0)) {
        int size = assocs.size();

        // Parses the same "name ( type ) " layout as handleEvent, so both sides compare like
        // values.
        String sourceName          = source.substring(0, source.indexOf(" ("))  .trim();
        String sourceType          = source.substring(source.indexOf(" ( ") + 2, source.indexOf(" )")).trim();
        String destinationName     = destination.substring(0, destination.indexOf(" ("))  .trim();
        String destinationType     = destination.substring(destination.indexOf(" ( ") + 2, destination.indexOf(" )")).trim();

        exists = false;

        for (int i=0; i<size; i++) {
            Association assoc = (Association)assocs.get(i);
            // Stored names and types are trimmed before comparing. Direction matters: an existing
            // A to B association does not match a requested B to A.
            if (sourceName.equals(assoc.getSourceTargetName().trim())                    &&
                sourceType.equals(assoc.getSourceTargetType().trim())                    &&
                destinationName.equals(assoc.getAssociatedTargetName().trim())           &&
                destinationType.equals(assoc.getAssociatedTargetType().trim())) {
                exists = true;
            }
       }
    }
     
    return exists;
 }

 /**
  * Handles navigation event processing
  *
  * @param pageInfo The PageInfo
  * @return Link[] The array containing Link objects that defines the navigation path
  */
  @Override
  public Link[] getNavigatorPath(PageInfo pageInfo) {

    if (m_log.isDebugEnabled()) {
      m_log.debug(
        "CreateAssociationHandler : getNavigatorPath");
    }

    HttpServletRequest   request        = pageInfo.getServletRequest();
    String ctxType      = request.getParameter("ctxType");

    String targetType                  = request.getParameter("type");
    String targetName                  = request.getParameter("target");

    GroupAdminObject grpAdmObj         = GroupAdminUtil.getGrpAdmObj(request);
    String           typeDisplayString = getTargetType(targetType, request);/* type url param */
    String           mode              = null;                               /* edit or create */

    String   breadCrumb                = null;
    ResourceBundle sdkRB               = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    ResourceBundle grpsResourceBundle  = NLSUtil.getBundle(GroupsMsg.class.getName(), request);

    // Four crumbs are built: home, an optional context link, a link back to the association page,
    // and the current step.
    Link links[] = new Link[4];

    links[0] = new SelectionLink("targets");  /* Home navigation link */
      /*
       * Get Context Navigation Link
       */
    if(ctxType!= null) {
       // links[1] comes from the ctxType parameter when given, or is "Systems" for a system group.
       // Otherwise the array keeps null at index 1.
       links[1] = new SelectionLink(ctxType);
    }
    else if(grpAdmObj.isSystem()) {
       links[1] = new SelectionLink("Systems");
    }


    // Edit mode formats EDIT_BREADCRUMB with the mode word, type label and target name. Create
    // mode formats CREATE_BREADCRUMB with only the mode word and type label.
    if (grpAdmObj.isEditing()) {

      mode = sdkRB.getString("EDIT");
      breadCrumb = MessageFormat.format(grpsResourceBundle.getString(
        "EDIT_BREADCRUMB"),
                                          mode, typeDisplayString, targetName);

    }
    else {

      mode = sdkRB.getString("CREATE");
      breadCrumb = MessageFormat.format(grpsResourceBundle.getString(
        "CREATE_BREADCRUMB"),
                                          mode, typeDisplayString);
    }

    /* Path to return back when user click on create/edit navigation nodes */
    Map prop = new HashMap();

    if (targetName != null) {
       prop.put("target", targetName);
    }
    prop.put("type", targetType);

    String returnUrl = URLUtil.getURL(request.getContextPath() + request.getServletPath() +
                                 "/" + "target/groups/admin/association",
                                 prop);

    // This crumb links back to the association page with the same target and type parameters that
    // the event handler uses.
    links[2]                          = new Link();
    links[2].setText(breadCrumb);
    links[2].setShortDesc(breadCrumb);
    links[2].setDestination(returnUrl);

   /* just create create/edit navigation nodes */
   links[3] = new Link();
   // The last crumb repeats the breadcrumb text but gets no destination, unlike links[2].
   links[3] = new Link();
   links[3].setText(breadCrumb);
   links[3].setShortDesc(breadCrumb);

    return links;

  } /* End getNavigatorPath */


  /**
   * Handles page header processing
   *
   * @param pageInfo The PageInfo
   * @return String The page header
   */

    @Override
    protected String getPageHeader(PageInfo pageInfo) {

    if (m_log.isDebugEnabled()) {
      m_log.debug(
        "CreateAssociationHandler : getPageHeader");
    }
    String        header                 = null;

    HttpServletRequest request           = pageInfo.getServletRequest();
    ResourceBundle grpsResourceBundle = NLSUtil.getBundle(GroupsMsg.class.getName(), request);

    request.getParameter("target");

    header                   = grpsResourceBundle.getString("ADD_ASSOCIATION");
    // The same ADD_ASSOCIATION text that CreateAssociationDataBean.setTitle uses is also stored as
    // the "_emSDK_PageTitle" request attribute before being returned.
    request.setAttribute(
      "_emSDK_PageTitle",
      header);

   return header;

  } /* End getPageHeader */
}  /* End CreateAssociationHandler */
