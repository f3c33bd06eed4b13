package oracle.sysman.eml.ecm.policy;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.metrics.template.TemplateMsg;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Builds breadcrumb paths for the policy pages, plus static helpers for the template and target
 * monitoring paths.
 */
public class PolicyLinkFactory extends BaseLinkFactory {

	private static final Category m_log = Category.getInstance(PolicyLinkFactory.class);  
	
	
	public  PolicyLinkFactory() {
		setName ("policy");
	}
	
	/**
	 * create the breadcrumb for the link pass in
	 * 
	 * @param context
	 * @param request
	 * @param link
	 * @return array of breadcrumb links
	 */
	public Link[] getNavigatorPath (ServletContext context, HttpServletRequest request, Link link) {
		// Builds the breadcrumb for a policy page link. It never throws from inside the try: on
		// any error it logs and returns the links gathered so far, which may be an empty array.
		// link must not be null, because getName is called before the try.
		if (m_log.isDebugEnabled()) {
			m_log.debug("**** PolicyLinkFactory:getNavigatorPath entered. Link is: " + link );
		}
		Link[] path = null;

        NLSUtil.getBundle(PolicyJspMsg.class.getName(), request);		
		//
		// Collect the links and then copy them to the array that is returned.
		//
		Vector vect = new Vector();

		String linkName = link.getName();
		
		try {
			// The exact policy root link is checked first. Otherwise it would also match the
			// endsWith test below and get a page link added.
			if (linkName.equals ("ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7")) {
				// it is the +policy link so just add the policies almost nav link
				// policyViolations.jsp (currently the almost nav page)
				String dest = "policyViolations";
				addPolicyLink(vect);
			}
			else if (linkName.endsWith("policyViolations") || 
					linkName.endsWith("policyViolDetails") ||
					linkName.endsWith("policyRuleLibrary") || 
					linkName.endsWith("policyViewRule") ||
					linkName.endsWith("policyAssociations")) {
				
				addPolicyLink(vect);
				addLink(vect, linkName, context, request, link);
			}
		} catch (Throwable e) {
			m_log.error("link error", e);	
		}
		path = new Link[vect.size()];		
		vect.copyInto(path);	
		
		if (m_log.isDebugEnabled()) {
			m_log.debug("Links created");
			for (int i = 0; i < path.length; i++) {
				m_log.debug("job_link[" + i +"] = " + path[i]);
			}
		}
		
		return path;
	}
	
	/** create the links that point to /policy almost linking page (policyViolations.jsp)
	 * 
	 * @param vect a vector to which the links can be added
	 */
	public static void  addPolicyLink(Vector vect) {
		Link tmpLink = new Link();
		tmpLink.setName("/");
		vect.addElement(tmpLink);

		tmpLink = new Link();
		tmpLink.setName("ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7");
		vect.addElement(tmpLink);
		
		tmpLink = new Link();
		tmpLink.setName("ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7");
		vect.addElement(tmpLink);
	}
	
	/**
	 * add the breadcrumb link for linkName to the vector passed in	
	 * 
	 * @param vect
	 * @param linkName name of the jsp file with out the .jsp
	 * @param context
	 * @param request
	 * @param link
	 */
	private void addLink (Vector vect, String linkName, ServletContext context, HttpServletRequest request, Link link) {
		Link tmpLink = new Link();
		NLSUtil.getBundle(PolicyJspMsg.class.getName(), request);
		Hashtable params = new Hashtable (3);
		
		String linkPage = ServletUtil.getServletContextPath(request, linkName);
		tmpLink.setDestination (URLUtil.getURL(linkPage, params, null));
		vect.addElement(tmpLink);
		
	}
	/**
	 * Gets the navigator path elements for the templates page
	 * @param request Referenced servlet request
	 * @param currentPage Description of the current page
	 * @param target Name of the target
	 * @param template Name of the template
	 * @param type Type of the target
	 * @param mode Template mode; [create, createLike, view, edit, copyMode]
	 * @return array of breadcrumb links
	 */
	public static Link[] getTemplatePath (HttpServletRequest request,
			String currentPage, String target, String template, String type, String mode) {

		Vector vect = new Vector();
		Link tmpLink = new Link();
		
		vect.addElement(new SelectionLink ("/"));
		// Adding setup
		SelectionLink setupLink = new SelectionLink("setup");
		setupLink.setProperty("bundleClass", SDKUIMsg.class.getName());
		setupLink.setProperty("textKey", "10");
		vect.addElement(setupLink);

		// Adding templates/policies
        HashMap props = new HashMap();
        // Empty or null values are left out, so the URL never carries blank parameters.
        if (target != null && target.length() != 0) {
            props.put("target", target);
        }
        if (template != null && template.length() != 0) {
            props.put("templateName", template);
        }
        if (type != null && type.length() != 0) {
            props.put("templateTargetType", type);
        }
        if (mode != null && mode.length() != 0) {
            props.put("mode", mode);
        }
        tmpLink = new Link();
        tmpLink.setName("metrics/template/templatesSetup");
        String templateSetup = ServletUtil.getServletContextPath(request, "metrics/template/templatesSetup");
        tmpLink.setDestination(URLUtil.getURL(templateSetup, props));
        tmpLink.setText(NLSUtil.getBundle(TemplateMsg.class.getName(), request).getString("SETUP_HEADER"));
        vect.addElement(tmpLink);

		// Adding Create/Edit template or Copy Changes
        props.put("initPolicies", "true");
        tmpLink = new Link();
        String linkText = "";
        String name = "metrics/template/general";
        
        
        // This is where we fork based on the mode
        if("copyMode".equals(mode)) {
            name = "metrics/template/pendingChanges";
        }
        
        tmpLink.setName(name);
        ResourceBundle tmplBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
        Object[] args = new Object[] {template};
        // An unrecognized or null mode leaves the link text empty.
        if("create".equals(mode) || "createLike".equals(mode)) {
            linkText = tmplBundle.getString("CREATE_TEMPLATE_HEADER");
        } else if("edit".equals(mode)) {
            linkText = MessageFormat.format(tmplBundle.getString("EDIT_TEMPLATE_HEADER"), args);
        } else if("view".equals(mode)) {
            linkText = MessageFormat.format(tmplBundle.getString("VIEW_TEMPLATE_HEADER"), args);
        } else if("copyMode".equals(mode)) {
            String templateName = template;
            // In copyMode a null template is shown with the deleted template text instead of
            // "null".
            if(templateName == null) {
                templateName = tmplBundle.getString("DELETED_TEMPLATE_STRING");
            }
            args = new Object[] {templateName};
            linkText = MessageFormat.format(tmplBundle.getString("APPLY_OPERATION_DETAILS_BREADCRUMBS"), args);
            if(target != null) {
                props.put("target", target);
            }
        }
        tmpLink.setText(linkText);
        String url = ServletUtil.getServletContextPath(request, "metrics/template/policies");
        tmpLink.setDestination(URLUtil.getURL(url, props));
        vect.addElement(tmpLink);
        
		// Adding current Page
		tmpLink = new Link();
		tmpLink.setName(currentPage);
		// The current page is the last crumb; its empty destination makes it a plain label.
		tmpLink.setDestination("");
		tmpLink.setText(currentPage);
		vect.addElement(tmpLink);

		Link[] path = new Link[vect.size()];
		vect.copyInto(path);
		return path;
	}
    
    
    /**
     * creates breadcrumb path
     * 
     * @param context
     *            ServletContext
     * @param request
     *            HttpServletRequest
     * @param currentPage
     *            link for the current page
     * @param target
     *            target name
     * @param type
     *            target type
     * @param ctxType
     *            value for set page context
     * @return array of breadcrumb links
     */
	public static Link[] getTargetPath (ServletContext context,
			HttpServletRequest request, String currentPage, String target,
			String type, String ctxType) {
		Vector vect = new Vector();
		Link tmpLink = new Link();
		
		tmpLink.setName("/");
		vect.addElement(tmpLink);
		// Adding targets
		tmpLink = new Link();
		tmpLink.setName("targets");
		vect.addElement(tmpLink);
		
		// Adding all targets
		tmpLink = new Link();
		tmpLink.setName("allTargets");
		vect.addElement(tmpLink);
		
		// Adding target homepage
		 HashMap props = new HashMap();
			if (target != null && target.length() !=0) {
	            props.put("target", target);
	        }
	        if (type != null && type.length() != 0) {
	            props.put("type", type);
	        }
		tmpLink = new Link();
		// The home page crumb text is "type name: target". Its name is set to the same text.
		String msg = TargetUtil.getTypeName(context, request, target, type) + ": " + target;
		tmpLink.setName(msg);
		String url = IntegrationManager.getTargetHomepageURL(context, request, type, props);
        tmpLink.setDestination(url);
        tmpLink.setText(msg);
        vect.addElement(tmpLink);
        
	
		// Adding Monitoring Settings
        props.put("ctxType", ctxType);
        props.put("initPolicies", "true");
        tmpLink = new Link();
        tmpLink.setName("metrics/target/metricThresholds");
        url = ServletUtil.getServletContextPath(request, "metrics/target/policies");
        tmpLink.setDestination(URLUtil.getURL(url, props));
        tmpLink.setText(NLSUtil.getBundle(SDKUIMsg.class.getName(), request)
                .getString("MONITORING_SETTINGS"));
        vect.addElement(tmpLink);

		// Adding current Page
		tmpLink = new Link();
		tmpLink.setName(currentPage);
		tmpLink.setDestination("");
		tmpLink.setText(currentPage);
		vect.addElement(tmpLink);

		Link[] path = new Link[vect.size()];
		vect.copyInto(path);
		return path;
	}

}
