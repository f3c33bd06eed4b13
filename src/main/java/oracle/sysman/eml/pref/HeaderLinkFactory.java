/*
 * Supplies navigation links for the "pref" link factory. getIntegratedLinks hands the upper-cased
 * parent link name to SubtabPref.getGlobalHeaders. getNavigatorPath builds an ordered path for a
 * fixed set of preference page names: it picks a branch by exact link name, has private helpers
 * append entries to one shared Vector in order, then copies that Vector into an array. Display
 * text comes from NotifMsg or PrefCredsMsg bundles localized for the request. Some titles also use
 * request attributes set earlier in the request, such as userShown, showUser and displayType.
 */
package oracle.sysman.eml.pref;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryIntegration;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.resources.eml.creds.PrefCredsMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * A LinkFactory that creates integrated links for this integrator
 * 
 * <b id="sod">Interfaces</b>
 * <ul type="none">
 * <li>{@link LinkFactory}</li>
 * <li>{@link LinkFactoryIntegration}</li> 
 * </ul> 
 */

public final class HeaderLinkFactory extends BaseLinkFactory
                                     implements LinkFactoryIntegration
{
  private static final Category m_log = Category.getInstance(HeaderLinkFactory.class);

  /**
   * Constructor
   */
  public HeaderLinkFactory()
  {
    super();
    // Registers the factory under the name "pref", the same prefix carried by every link name that
    // getNavigatorPath matches below.
    setName("pref");
  }

  /**
   * Returns the global header links for the parent link.
   */ 
  public Link[] getIntegratedLinks(ServletContext context,
                                   HttpServletRequest request,
                                   Link               parentLink)
  {    
    LinkFactoryManager lfm = (LinkFactoryManager) ServiceUtil.getService(context,
            "oracle.sysman.emSDK.nav.LinkFactoryManager");

     String prntLinkName = parentLink.getName();
     // The parent name is upper-cased before the lookup, so a parent named "setup" is looked up as
     // "SETUP".
     prntLinkName = prntLinkName.toUpperCase();
     Link[] path = SubtabPref.getGlobalHeaders(context, request, prntLinkName);
     return path;
  } 

  /**
   * Returns array of links that define the path for the link.
   * 
   * @param context ServletContext
   * @param request HttpServletRequest
   * @param link Link
   * 
   * @return Link[] array of links that define the path
   */ 
  public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link)
  {
    // The debug guards avoid building log strings when debug logging is off.
    if(m_log.isDebugEnabled())
      m_log.debug("HeaderLinkFactory.getNavigatorPath(): IN");
    Link[] path = null;
    Vector vect = new Vector();
    Link tmpLink;

    String linkName = link.getName();
    if(m_log.isDebugEnabled())
      m_log.debug("linkName: " + linkName);
    // The notification bundle is loaded once here and shared by the four schedule branches, which
    // each read one title key from it.
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    // Names are compared exactly and case-sensitively, and a link whose name is null throws
    // NullPointerException here. A name that matches no branch leaves the Vector empty.
    if(linkName.equals("pref/notifRuleDetail"))
    {
      addRuleLinks(context, request, link, vect);
    }
    else if(linkName.equals("pref/scheduleEmails"))
    {
      // Each schedule branch follows the same pattern: addScheduleLink appends four entries ending
      // with the schedule page, then this page's own entry is appended last, reusing the incoming
      // link name and taking its title from the bundle.
      addScheduleLink(context, request, link, vect);
      tmpLink = new Link();
      tmpLink.setName(link.getName());
      String title = nrb.getString("EMAIL_ADDRESSES");
      String userShown = (String)request.getAttribute("userShown");
      Boolean showUser = (Boolean)request.getAttribute("showUser");
      // The user suffix is added only when showUser is TRUE and userShown is non-blank. For
      // example, "admin" turns the title into "<title> - admin", while a whitespace-only value
      // leaves the title unchanged.
      if(showUser!=null && showUser.booleanValue()==true && userShown!=null && userShown.trim().length()>0)
        title = title + " - " + userShown;
      tmpLink.setText(title);
      vect.addElement(tmpLink);
    }
    else if(linkName.equals("pref/scheduleEx"))
    {
      addScheduleLink(context, request, link, vect);
      tmpLink = new Link();
      tmpLink.setName(link.getName());
      String title = nrb.getString("EDIT_SUSPENDED_NOTIF");
      String userShown = (String)request.getAttribute("userShown");
      Boolean showUser = (Boolean)request.getAttribute("showUser");
      if(showUser!=null && showUser.booleanValue()==true && userShown!=null && userShown.trim().length()>0)
        title = title + " - " + userShown;
      tmpLink.setText(title);
      vect.addElement(tmpLink);
    }
    else if(linkName.equals("pref/scheduleInfo"))
    {
      addScheduleLink(context, request, link, vect);
      tmpLink = new Link();
      tmpLink.setName(link.getName());
      String title = nrb.getString("EDIT_SCHEDULE_TIME_PERIOD");
      String userShown = (String)request.getAttribute("userShown");
      Boolean showUser = (Boolean)request.getAttribute("showUser");
      if(showUser!=null && showUser.booleanValue()==true && userShown!=null && userShown.trim().length()>0)
        title = title + " - " + userShown;
      tmpLink.setText(title);
      vect.addElement(tmpLink);
    }
    else if(linkName.equals("pref/scheduleDetails"))
    {
      addScheduleLink(context, request, link, vect);
      tmpLink = new Link();
      tmpLink.setName(link.getName());
      String title = nrb.getString("EDIT_SCHEDULE_EMAIL_ADDR");
      String userShown = (String)request.getAttribute("userShown");
      Boolean showUser = (Boolean)request.getAttribute("showUser");
      if(showUser!=null && showUser.booleanValue()==true && userShown!=null && userShown.trim().length()>0)
        title = title + " - " + userShown;
      tmpLink.setText(title);
      vect.addElement(tmpLink);
    }
    else if(linkName.equals("pref/setCredentials"))
    {
	    // The credentials page delegates its whole path to addPrefCredLink, including its final
	    // entry.
	    addPrefCredLink(context, request, link, vect);
    }
    else if(linkName.equals("pref/customDenseUIColumns"))
    {
      // This page gets only two name-only entries and no entry of its own.
      vect.addElement(new SelectionLink("/"));
      vect.addElement(new SelectionLink("targets"));
    }
    // An empty Vector yields a zero-length array, not null.
    path = new Link[vect.size()];
    vect.copyInto(path);
    if(m_log.isDebugEnabled())
      m_log.debug("HeaderLinkFactory.getNavigatorPath(): OUT");
    return path;
  }

  /**
   * Construct a vector of links for Notification Rule Detail page
   * @param context The servlet context.
   * @param request The HTTP servlet request object.
   * @param link The current link.
   * @param vect The vector to contain links for the page. 
   */
  private void addRuleLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("HeaderLinkFactory.addRuleLinks(): IN");
    Link[] parentPath = null;
    Link tmpLink = null;
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // Appends three name-only entries ("/", "configuration", "dummy") ahead of the back link.
    if(parentPath==null || parentPath.length==0)
    {
      tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);
      tmpLink = new Link();
      tmpLink.setName("configuration");
      vect.addElement(tmpLink);
      tmpLink = new Link();
      tmpLink.setName("dummy");
      vect.addElement(tmpLink);
    }

    // add link1
    String retUrl = link.getProperty("returnUrl");
    if(m_log.isDebugEnabled())
      m_log.debug("retUrl: " + retUrl);
    String backLinkName = "";
    // Chooses the back label from the return URL. A null URL gives the literal "Back". A URL equal
    // to context path + servlet path + "/pref/configNotifRules" (for example
    // "/em/console/pref/configNotifRules") gives a rules header. The public rules URL gives the
    // public header. Any other URL leaves the label as an empty string.
    if(retUrl==null)
      backLinkName = "Back";
    else if(retUrl.equals(request.getContextPath()+request.getServletPath() + "/" + "pref/configNotifRules"))
    {
      // Privileged users see the all-rules header; other users see the header for their own rules.
      if(LoginUtil.isUserPrivileged(request) == true)
        backLinkName = nrb.getString("NOTIF_RULES_HDR");
      else
        backLinkName = nrb.getString("MY_NOTIF_RULES_HDR");
    }
    else if(retUrl.equals(request.getContextPath()+request.getServletPath() + "/" + "pref/publicNotifRules"))
      backLinkName = nrb.getString("PUBLIC_NOTIF_RULES_HDR");
    tmpLink = new Link();
    tmpLink.setName("link1");
    tmpLink.setText(backLinkName);
    // The destination is the return URL exactly as received, including when it is null.
    tmpLink.setDestination(retUrl);
    vect.addElement(tmpLink);

    // add link2
    tmpLink = new Link();
    tmpLink.setName("link2");
    // The last entry has text but no destination, marking the rule detail page itself.
    tmpLink.setText(nrb.getString("VIEW_NOTIF_RULE_MSG"));
    vect.addElement(tmpLink);
    if(m_log.isDebugEnabled())
      m_log.debug("HeaderLinkFactory.addRuleLinks(): OUT");
  }

  /**
   * Construct a vector of links for Edit Notification Schedule Detail page
   * @param context The servlet context.
   * @param request The HTTP servlet request object.
   * @param link The current link.
   * @param vect The vector to contain links for the page. 
   */
  private void addScheduleLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("HeaderLinkFactory.addScheduleLink(): IN");
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    // The same three name-only leading entries used by the other helpers come first, so every
    // schedule path begins identically.
    Link tmpLink = new Link();
    tmpLink.setName("/");
    vect.addElement(tmpLink);
    tmpLink = new Link();
    tmpLink.setName("configuration");
    vect.addElement(tmpLink);
    tmpLink = new Link();
    tmpLink.setName("dummy");
    vect.addElement(tmpLink);

    tmpLink = new Link();
    tmpLink.setName("link1");
    tmpLink.setText(nrb.getString("NOTIFICATION_SCHEDULE"));
    String userShown = (String)request.getAttribute("userShown");
    // userShown is placed in the destination parameters only when it is non-blank, so the schedule
    // link carries it along to the schedule page.
    Hashtable<String,String> params = new Hashtable<String,String>();
    if(userShown!=null && userShown.trim().length()>0)
      params.put("userShown", userShown);
    // The page path is resolved against the request's servlet context path before PageUtil turns
    // it and the parameters into a destination URL.
    String pageName = ServletUtil.getServletContextPath(request, "pref/schedule");
    tmpLink.setDestination(PageUtil.getDestination(pageName, params, null));
    vect.addElement(tmpLink);
    if(m_log.isDebugEnabled())
      m_log.debug("HeaderLinkFactory.addScheduleLink(): OUT");
  } 

  /**
   * adds the pref cred link
   * @param context The servlet context.
   * @param request The HTTP servlet request object.
   * @param link The current link.
   * @param vect The vector to contain links for the page. 
   */
  private void addPrefCredLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("HeaderLinkFactory.addPrefCredLink(): IN");
    // Credential titles come from the PrefCredsMsg bundle, not the notification bundle used by the
    // other helpers.
    ResourceBundle nrb = NLSUtil.getBundle(PrefCredsMsg.class.getName(), request);
    Link tmpLink = new Link();
    tmpLink.setName("/");
    vect.addElement(tmpLink);
    tmpLink = new Link();
    tmpLink.setName("configuration");
    vect.addElement(tmpLink);
    tmpLink = new Link();
    tmpLink.setName("dummy");
    vect.addElement(tmpLink);

    // link1
    tmpLink = new Link();
    tmpLink.setName("link1");
    tmpLink.setText(nrb.getString("PREF_CREDS_TITLE"));
    // The link back to the preferred credentials list is built from the request's context path and
    // servlet path.
    tmpLink.setDestination(request.getContextPath()+request.getServletPath() + "/" + "pref/prefCredentials");
    vect.addElement(tmpLink);
    // link2
    tmpLink = new Link();
    tmpLink.setName("link2");
    String type = (String) request.getAttribute("displayType");
    // A missing displayType is replaced with an empty string, so MessageFormat fills the title
    // placeholder with nothing instead of the word "null".
    if (type == null) {
    	type = "";
    }
    Object[] args = {type};
    String link2msg = nrb.getString("SET_CREDS_TITLE");
    tmpLink.setText(MessageFormat.format(link2msg, args));	
    vect.addElement(tmpLink);
    if(m_log.isDebugEnabled())
      m_log.debug("HeaderLinkFactory.addPrefCredsLink(): OUT");
  } //end addPrefCredLink()
}
