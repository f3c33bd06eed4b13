/*
 * Builds the breadcrumb (navigator) path the shell shows for formsapp pages. getNavigatorPath
 * picks a case from the link name and fills a Vector in display order. The Apache, EUM and forms
 * config pages start with addJSPTargetLinks, which adds the root, targets and pref entries plus
 * the target links. Some cases then append a link back to a configuration page built by
 * addE2EConfigLink or addFormsConfigLink, and most cases finish with a link for the current page.
 * Both link builders copy the incoming link's context and its target, type and ctxType properties
 * into the destination URL.
 */
package oracle.sysman.eml.formsapp;

import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.resources.eml.formsapp.FormsappResourceBundle;
import oracle.sysman.resources.eml.formsapp.FormsappStr;
import oracle.sysman.util.chronos.ChronosLinkUtil;
import oracle.sysman.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * This class provides forms application's specific links to the shell.
 */
public class FormsappLinkFactory extends BaseLinkFactory
{

  /**
   * Only used for debug tracing in the two link builders.
   */
  private static final Category m_log = Category.getInstance(FormsappLinkFactory.class);

	/**
	 * Constructor for FormsappLinkFactory
	 */
	public FormsappLinkFactory()
	{
		// The name matches the formsapp target type string used in FormsappIntegration.
		setName("formsapp");
	}


	/**
	 * Returns Navigator Path for given link.
	 * @param context servlet context
	 * @param  request servlet request
	 *
	 * @param  link     A <code>Link</code> object
	 * @return An array of Link objects if there is navigator path available
	 */
	public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link)
	{
		Link path[] = null;
		Vector vect = new Vector();
		String linkName = link.getName();

		/*
		 * Use the locale that the user has selected
		 */
		ResourceBundle rb = NLSUtil.getBundle(FormsappResourceBundle.class.getName(), request);

	    // Apache and EUM pages share one path: root, targets, pref, target links, the web server
	    // configuration link, then a final link whose text is the CONF_FORMSAPP_APACHE label plus
	    // the apacheName request parameter.
	    if (linkName.equals("formsapp/formsApacheLogin")   ||
		linkName.equals("formsapp/formsApacheConfig")  ||
		linkName.equals("formsapp/formsApacheRestart") ||
		linkName.equals("formsapp/formsEUMConfigLogin")    ||
		linkName.equals("formsapp/formsEUMConfigSection")  ||
		linkName.equals("formsapp/formsEUMConfigConfirm") ) 
	    {
	      //target/type links are shown
	      addJSPTargetLinks(context, request, link, vect, true, linkName);
	      addE2EConfigLink(context, request, link, vect, "oracle_webserver");
	      Link tmpLink = new Link();
	      tmpLink.setName(linkName);
	      // The parameter is appended as it is; when absent, string concatenation yields the text
	      // "null".
	      String apacheName = request.getParameter("apacheName");
	      String apacheText = rb.getString("CONF_FORMSAPP_APACHE") + ": " + apacheName;
	      tmpLink.setText(apacheText);
	      vect.addElement(tmpLink);
	    } 
	    else if (linkName.equals("formsapp/formsConf")) 
	    {
	    	// The forms config page gets the target links, then a final link with only a name set.
	    	addJSPTargetLinks(context, request, link, vect, true, linkName);
	      Link tmpLink = new Link();
	      tmpLink.setName(linkName);
	      vect.addElement(tmpLink);
	    } 
	    else if (linkName.equals("formsapp/formsConfigLogin")   ||
		       linkName.equals("formsapp/formsConfigConfirm")) 
	    {
	    	//target/type links are shown
	    	addJSPTargetLinks(context, request, link, vect, true, linkName);
	    	// The login and confirm pages insert a link back to formsapp/formsConf before their
	    	// own entry.
	    	addFormsConfigLink(context, request, link, vect);
	      Link tmpLink = new Link();
	      tmpLink.setName(linkName);
	      vect.addElement(tmpLink);
	    }
	    else
	    {
	    	/*
	    	 * Any other page gets the default path
	    	 */
	    	vect.addElement(new SelectionLink("/"));
	       	// Pages matching no case, including formsapp/formsRecorderInstruct, get only the root
	       	// and targets entries.
	       	vect.addElement(new SelectionLink("targets"));
	    }

		// copyInto keeps the Vector order, which is the order the path is displayed in.
		path = new Link[vect.size()];
		vect.copyInto(path);
		return path;

	}


	/**
	 * Add target/provider links to link vector
	 * @param link the selected link
	 * @param vect the vector which holds the navigation hierarchy
	 */
	public static void  addJSPTargetLinks(ServletContext context,HttpServletRequest request, Link link, Vector vect, boolean showTargetLinks, String linkName)
	{
		Link[] parentPath = null;
		LinkFactoryManager lfm = (LinkFactoryManager) ServiceUtil.getService(context,"oracle.sysman.emSDK.nav.LinkFactoryManager");
		Link tmpLink = null;
	    if (parentPath != null && parentPath.length != 0)
	    {
	      // add these links as the begining of the vector
	      for (int i = 0; i < parentPath.length; i++)
	      {
	        vect.addElement(parentPath[i]);
	      }
	    }
	    else
	    {
	      // Every path built through this method starts with these three entries before the target
	      // links are added.
	      vect.addElement(new SelectionLink("/"));
	        vect.addElement(new SelectionLink("targets"));	        
          vect.addElement(new SelectionLink("pref"));          
	    }

	    // ChronosLinkUtil appends the target links after the prefix. showTargetLinks and linkName
	    // are passed on unchanged.
	    ChronosLinkUtil.addTargetLinks(context,request, link, vect, showTargetLinks, linkName);	    
	}


	/**
	 * @param context
	 * @param request
	 * @param link
	 * @param vect
	 * @param compType
	 */
	private static void addE2EConfigLink(ServletContext context, HttpServletRequest request, Link link, Vector vect, String compType)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("inside addWebserverConfigLink");

		String linkName = link.getName();
		Map map = ContextUtil.getContext(link);
	    Link tmpLink = new Link();
	    // Resolves webapp/webappURLConf against the request's servlet context path.
	    String e2eConfigPage = ServletUtil.getServletContextPath(request, "webapp/webappURLConf");
	    Hashtable params = new Hashtable();
	    // Context entries are copied first, so the explicit puts below overwrite any context entry
	    // with the same key.
	    ContextUtil.setContext((Map) params, map);
	    // Hashtable.put throws NullPointerException on a null value, so the link must carry target
	    // and type properties.
	    params.put("target", link.getProperty("target"));
	    params.put("type", link.getProperty("type"));
	    if (link.getProperty("ctxType") == null)
	    {
	    	// With no ctxType on the link, "Services" is used; a link carrying "Foo" keeps "Foo".
	    	params.put("ctxType", "Services");
	    }
	    else
	    {
	    	params.put("ctxType", link.getProperty("ctxType"));
	    }
	    params.put("compType",compType);
	    tmpLink.setDestination(URLUtil.getDestination(e2eConfigPage, params));
	    tmpLink.setName(linkName);
	    // The text is the same MANAGE_WEBAPP_WEBSERVER message used by the web server admin link
	    // registered in FormsappIntegration.
	    tmpLink.setText(WebappStr.getMessage(request, "MANAGE_WEBAPP_WEBSERVER"));
	    vect.addElement(tmpLink);
   }

	/**
	 * @param context
	 * @param request
	 * @param link
	 * @param vect
	 */
	private static void addFormsConfigLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("inside addWebserverConfigLink");

		String linkName = link.getName();
		Map map = ContextUtil.getContext(link);
	    Link tmpLink = new Link();
	    // Builds the same kind of link as addE2EConfigLink but points at formsapp/formsConf and
	    // adds no compType.
	    String formsConfigPage = ServletUtil.getServletContextPath(request, "formsapp/formsConf");
	    Hashtable params = new Hashtable();
	    ContextUtil.setContext((Map) params, map);
	    // As in addE2EConfigLink, a missing target or type property makes Hashtable.put throw.
	    params.put("target", link.getProperty("target"));
	    params.put("type", link.getProperty("type"));
	    if (link.getProperty("ctxType") == null)
	    {
	    	params.put("ctxType", "Services");
	    }
	    else
	    {
	    	params.put("ctxType", link.getProperty("ctxType"));
	    }
	    tmpLink.setDestination(URLUtil.getDestination(formsConfigPage, params));
	    tmpLink.setName(linkName);
	    // The text matches the admin link label that FormsappIntegration registers for this page.
	    tmpLink.setText(FormsappStr.getMessage(request, "ENABLE_FORMS_TRANSACTION_MONITORING"));
	    vect.addElement(tmpLink);
   }
}
