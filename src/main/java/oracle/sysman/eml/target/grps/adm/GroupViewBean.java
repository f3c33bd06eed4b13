/*
 * Holds the state of a group administration screen: the tab links, the page header, error, info
 * and warning flags, and a free attribute map. Call setGroupAdminObject first, because init and
 * the header code read that object. init then builds the tab set and the default attributes.
 * toData flattens everything into a map for the JSP, choosing at most one kind of message, and
 * then clears the message state so each message appears in only one rendering.
 */
package oracle.sysman.eml.target.grps.adm;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.action.FireAction;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;

import org.apache.log4j.Category;

/**
 * A view bean for the entire Target Admin screen. 
 */
public class GroupViewBean 
{
    /**
     * Must be set before init, toData or getPageHeader(ServletRequest) is called, since they call
     * it without a null check.
     */
    private GroupAdminObject groupAdminObject;
    /**
     * Built by init; toData and pageURL index it directly, so init must run first.
     */
    private Link[] m_faintTabs;
    private String m_pageHeader;

    private boolean m_hasError=false;
    /**
     * Info and warning flags; toData shows them only when no error is set, and info takes priority
     * over warning.
     */
    private boolean m_hasInfo;
    private boolean m_hasWarn;
    /**
     * Set to false only by setError(String, boolean); every other error setter and clearError turn
     * it back on.
     */
    private boolean m_showContent = true;

    private String m_errorMessage;
    private String m_infoMessage;
    private String m_warnMessage;

    /**
     * Every entry is copied as is into toData's result, after the computed keys, so an attribute
     * with the same key replaces the computed value.
     */
    private HashMap m_attributes=new HashMap();
    /**
     * Each element is a map with "text", and "longdesc" and "destination" when present; toData
     * passes the list as "errors".
     */
    private ArrayList m_errorList= new ArrayList();

    private final static Category m_log = Category
            .getInstance(GroupViewBean.class);

    // constructor
    public GroupViewBean()
    {
        m_hasInfo = false;
        m_hasWarn = false;
    }

    /**
     * Reads the type, target and return URL parameters and builds tab links under the console
     * servlet path.
     */
    public void init(HttpServletRequest request)
    {
        m_log.info("Initializing viewBean");
        
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        
        String consolePath = EMServletUtil.getConsoleServletPath(context)+"/";

        ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
              
        //Retrieve the params that come through the http-request.                
        String type = request.getParameter("type");
        String targetName = request.getParameter("target");
        
        //This is the set of params that we always want to include in every tab.
        HashMap params = new HashMap();
        params.put("type", type);
        // While creating, tab URLs omit the target, since only the type is passed on.
        if(!groupAdminObject.isCreating())
            params.put("target", targetName);

        //Set up the members tab, taking care of the NLS string it will hold
        //depending on whether we're editing a group or a system.
        Link membershipLink = new Link();
        membershipLink.setName("target/groups/admin/membership");
        // Systems label this tab as components and other targets as membership; the text comes
        // from the bundle key, not from a fixed string.
        if(groupAdminObject.isSystem())
           membershipLink.setProperty("textKey","GROUP_ADMIN_COMPONENT");
        else 
           membershipLink.setProperty("textKey","GROUP_ADMIN_MEMBERSHIP");

        membershipLink.setProperty("bundleClass", GroupsMsg.class.getName());
        membershipLink.setDestination(URLUtil.getURL(consolePath+"target/groups/admin/membership",params));

        //Set up the association tab (this is only displayed for systems).
        Link associationLink = new Link();
        associationLink.setName("target/groups/admin/association");
        associationLink.setProperty("textKey","GROUP_ADMIN_ASSOCIATION");
        associationLink.setProperty("bundleClass", GroupsMsg.class.getName());
        associationLink.setDestination(URLUtil.getURL(consolePath+"target/groups/admin/association",params));
        
        //Set up the chart tab
        Link chartLink = new Link();
        chartLink.setName("target/groups/admin/charts/chartsList");
        chartLink.setProperty("textKey","GROUP_CHARTS");
        chartLink.setProperty("bundleClass", GroupsMsg.class.getName());
        chartLink.setDestination(URLUtil.getURL(consolePath+"target/groups/admin/charts/chartsList",params));
        
        //Set up the columns tab
        Link columnLink = new Link();
        columnLink.setName("target/groups/admin/columns/columnsList");
        columnLink.setProperty("textKey","GROUP_COLUMNS");
        columnLink.setProperty("bundleClass", GroupsMsg.class.getName());
        columnLink.setDestination(URLUtil.getURL(consolePath+"target/groups/admin/columns/columnsList",params));
        
        //Set up dashboard tab (for systems and groups only)
        Link dashBoardLink = new Link();
        dashBoardLink.setName("target/groups/admin/dashboard");
        dashBoardLink.setProperty("textKey","GROUP_DASHBOARD");
        dashBoardLink.setProperty("bundleClass", GroupsMsg.class.getName());
        dashBoardLink.setDestination(URLUtil.getURL(consolePath+"target/groups/admin/dashboard",params));
        
        //Depending on the type of target addition add the
        //members of faint tabs.
        if(groupAdminObject.isSystem()) {
            m_faintTabs   = new Link[] { membershipLink, associationLink, 
                                    chartLink, columnLink, dashBoardLink};
        }
        else if(groupAdminObject.isGroup()) {
            m_faintTabs   = new Link[] { membershipLink, chartLink, columnLink, dashBoardLink};
        }
        else {  //No dashboard
            m_faintTabs   = new Link[] { membershipLink, chartLink, columnLink};
        }
        
        
        // Paging defaults are stored as strings in the attribute map and reach the JSP through
        // toData.
        setAttribute("startValue", "1");
        setAttribute("blockSize", "25");
        setAttribute("displayError", new Boolean(false));

        // Called for its effect on m_pageHeader; the return value is not used here.
        getPageHeader(request);

        // Keep the caller's return URL in the attributes so that it gets
        // passed between pages.
        String returnURL = request.getParameter("returnUrl");

        if (returnURL != null)
        {
            setAttribute("returnUrl", returnURL);
        }
    }

    /**
     * Called once per rendering. The error, info and warning state is read and then cleared, so
     * calling it twice loses the message on the second call.
     */
    public Map toData(HttpServletRequest request)
    {
        HashMap sheetData = new HashMap();
        m_log.info("Entering toData method");
        m_log.info("Page error state : " + (m_hasError ? "yes" : "no"));
        m_log.info("Type is " + groupAdminObject.getTargetType());

        // Drops the leading slash so the path can match tab names. For a group,
        // "/target/groups/admin/charts/chartsList" matches the second tab and gives pageIndex 1; a
        // path that matches no tab leaves pageIndex unset.
        String pageName = request.getPathInfo();
        
        if (pageName != null) {
            pageName = pageName.substring(1);
        } 
        else {
            pageName = "";
        }

        ListDataObjectList tabList = new ListDataObjectList();

        for (int i = 0; i < m_faintTabs.length; i++)
        {
            /**
             * Set the locale based on the request so that the faintTab names
             * can be initialized correctly
             */
            m_faintTabs[i].setLocale(request.getLocale());

            /**
             * Set the pageIndex to the current page selected. The index is
             * zero based.
             */
            if (pageName.equals(m_faintTabs[i].getName()))
            {
                sheetData.put("pageIndex", new Integer(i));
            }

            MapDataObject tab = new MapDataObject();
            // Text is resolved after the locale is set above, from the textKey and bundleClass
            // properties set in init.
            tab.put(UIConstants.TEXT_ATTR.getAttributeName(), m_faintTabs[i]
                    .getText());
            tab.put(UIConstants.DESTINATION_ATTR.getAttributeName(),
                    m_faintTabs[i].getDestination());

            // The tab's bundle key is passed to the FireAction constructor.
            tab.put(UIConstants.PRIMARY_CLIENT_ACTION_ATTR.getAttributeName(),
                    new FireAction(m_faintTabs[i].getProperty("textKey")));

            tabList.addItem(tab);
        }

        sheetData.put("faintTabs", tabList);
        
        sheetData.put("header" ,  getPageHeader(request));

        // These resets run before the branch, so only the keys of the chosen message kind end up
        // set.
        setAttribute("displayMessage", new Boolean(false));

        setAttribute("errors", null);
        setAttribute("message", null);

        // Errors win over info, and info over warning. With an error and an info both set, only
        // the error list is shown, and the info is then cleared too.
        if (isError())
        {
            setAttribute("displayMessage", Boolean.TRUE);
            setAttribute("errors", m_errorList);
            setAttribute("messageType", "error");
        }
        else if (isInfo())
        {
            setAttribute("displayMessage", Boolean.TRUE);
            setAttribute("message", m_infoMessage);
            setAttribute("messageType", "info");
        }
        else if (isWarn())
        {
            setAttribute("displayMessage", Boolean.TRUE);
            setAttribute("message", m_warnMessage);
            setAttribute("messageType", "warning");
        }
        else
        {
            setAttribute("displayMessage", Boolean.FALSE);
        }

        /**
         * Adds all the user set attributes to the sheetData. Note that these
         * objects are passed through as is onto the jsp.
         */

        Set keySet = m_attributes.keySet();
        Iterator iter = keySet.iterator();
        Object key;

        while (iter.hasNext())
        {
            key = iter.next();
            sheetData.put(key, m_attributes.get(key));
        }

        /**
         * Set the data and return it. Also once user has been notified of the
         * error the system considers the error as cleared.
         */

        clearError();
        clearInfo();
        clearWarn();

        m_log.info("Leaving toData method.");

        return sheetData;
    }

    public String getPageHeader()
    {
        return m_pageHeader;
    }
    
    
    /**
     * Builds and stores the header from the localized type label, or the raw type when no label
     * exists. Creating uses one pattern with the type; editing uses another with the type and
     * target name.
     */
    public String getPageHeader(ServletRequest request)
    {
        ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), (HttpServletRequest)request);
        String targetType = request.getParameter("type");
        String typeDisplayString = TargetMetricUtil.getLocalizedTargetTypeLabel((HttpServletRequest)request, targetType);
        typeDisplayString = (typeDisplayString==null)? targetType: typeDisplayString;

        if (groupAdminObject.isCreating())
        {
            
            m_pageHeader = MessageFormat.format(
                    grb.getString("GROUP_ADMIN_CREATE_HEADER"), 
            typeDisplayString);
        }
        else
        {
            String targetName = request.getParameter("target");
            m_pageHeader = MessageFormat
                    .format(grb.getString("GROUP_ADMIN_EDIT_HEADER"),
                                    typeDisplayString, targetName);
        }
        
        return m_pageHeader;
    }

    public Link[] getFaintTabs()
    {
        return m_faintTabs;
    }

    /**
     * Functions for properly initializing the ViewBean The calling function
     * should call this function with the appropriate GroupAdminObject
     */
    public void setGroupAdminObject(GroupAdminObject grpAdminObj)
    {
        groupAdminObject = grpAdminObj;
    }

    public GroupAdminObject getGroupAdminObject()
    {
        return groupAdminObject;
    }

    /**
     * Releases the admin object's resources when one is set; the bean's own state is kept.
     */
    public void destroy()
    {
        if (groupAdminObject != null)
        {
            groupAdminObject.cleanup();
        }
    }

    /**
     * Functions to set and retrieve errors back from the beans
     */
    public void setError(String ErrorMsg,boolean showContent)
    {
        m_hasError = true;
        m_showContent = showContent;
        m_errorMessage = ErrorMsg;
        setAttribute("errorMessage","");
        
        if(showContent)
        {
            ErrorData errorData = new ErrorData();
            errorData.setErrorMessageBoxText(ErrorMsg);
            errorData.setAnchorValue(null);
            setError(errorData);
        }
    }

    /**
     * Adds an error entry whose box text is the field tag and whose long description is the
     * message.
     */
    public void setError(String fieldTag,String longDesc)
    {
        m_hasError = true;
        m_showContent = true;
        m_errorMessage = longDesc;
        setAttribute("errorMessage","");
        
        ErrorData errorData = new ErrorData();
        errorData.setErrorMessageBoxText(fieldTag);
        errorData.setErrorMessageBoxLongDesc(longDesc);
        errorData.setAnchorValue(null);
        setError(errorData);
    }

    /**
     * Has no effect on screen while an error is set, because toData checks errors first.
     */
    public void setInfo(String infoMessage)
    {
        m_hasInfo = true;
        m_infoMessage = infoMessage;
    }

    public void setWarn(String warnMessage)
    {
        m_hasWarn = true;
        m_warnMessage = warnMessage;

    }

    /**
     * Adds one entry to the error list; an anchor, when present, becomes a "#" destination. Both
     * string setters pass a null anchor, so their entries have no destination.
     */
    public void setError(ErrorData errorData)
    {
        m_hasError = true;
        m_showContent = true;
        HashMap tmp = new HashMap();
        tmp.put("text", errorData.getErrorMessageBoxText());

        if (errorData.getErrorMessageBoxLongDesc() != null)
        {
            tmp.put("longdesc", errorData.getErrorMessageBoxLongDesc());
        }

        if (errorData.getAnchorValue() != null)
        {
            tmp.put("destination", "#" + errorData.getAnchorValue());
        }

        m_errorList.add(tmp);
    }

    public boolean isError()
    {
        return m_hasError;
    }

    public boolean isInfo()
    {
        return m_hasInfo;
    }

    public boolean isWarn()
    {
        return m_hasWarn;
    }

    public String getErrorMessage()
    {
        return m_errorMessage;
    }

    public void setAttribute(Object key, Object value)
    {
        m_attributes.put(key, value);
    }

    public Object getAttribute(Object key)
    {
        return m_attributes.get(key);
    }

    /**
     * Also resets the shared "message" attribute, which clearWarn resets as well, so clearing
     * either kind removes the text of the other.
     */
    public void clearInfo()
    {
        m_hasInfo = false;
        setAttribute("message", null);
        setAttribute("displayMessage", new Boolean(false));
    }

    public void clearWarn()
    {
        m_hasWarn = false;
        setAttribute("message", null);
        setAttribute("displayMessage", new Boolean(false));
    }

    /**
     * Replaces the list rather than emptying it, so a list already handed out by toData keeps its
     * entries.
     */
    public void clearError()
    {
        m_hasError = false;
        m_showContent = true;
        setAttribute("displayMessage", new Boolean(false));
        setAttribute("errors", null);
        m_errorList = new ArrayList();
    }

    public boolean showContent()
    {
        return m_showContent;
    }
    
    /**
     * Return the URL for the specified tab ...
     * @param pageName
     * @return the tab's destination, or null if there is no such tab
     */
    public String pageURL (String pageName)
    {
        Link pageLink = null;
        for (int i = 0; i < m_faintTabs.length; i++)
        {
            if (m_faintTabs[i].getName().equals (pageName))
            {
                pageLink = m_faintTabs[i];
                break;
            }
        }
        
        //Either we didn't find a tab with that name, or there wasn't one.
        if (pageLink == null)
        {
            return null;
        }
        
        return pageLink.getDestination();
    }
    
}
