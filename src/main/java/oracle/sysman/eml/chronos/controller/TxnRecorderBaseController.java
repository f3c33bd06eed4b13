package oracle.sysman.eml.chronos.controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.GenSvcLinkFactory;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.eml.gensvc.util.TestUIIntgUtil;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

/**
 * This is the base controller class for Recorder applets.
 */
public class TxnRecorderBaseController extends PageHandler
{
   
    private static final Category m_log = Category.getInstance(TxnRecorderBaseController.class);
    
    private static final String RECORD_ERROR_EVENT = "RecordError";
    private static final String RECORD_WARN_EVENT = "RecordWarn";
    private static final String RECORD_DEBUG_EVENT = "RecordDebug";

    /**
     * Milliseconds, used as the expiry when the UI bean is cleared.
     */
    private static final long CACHE_TIMEOUT = 60 * 1000;  // 60 seconds

    /**
     * WAIT_ICON
     */
    public static final String WAIT_ICON = "WAIT_ICON";
    
    /**
     * @see oracle.sysman.emSDK.svlt.PageHandler#filterPageProperties(String path, Map candidates)
     */
    public Map filterPageProperties( String path, Map candidates ) throws IllegalArgumentException 
    {
       
       Map result = super.filterPageProperties(path, candidates);
       TxnControllerUtil.filterPageProperties(path, result, candidates);
       
       return result;

    }       
    

    /**
     * Validates the page data.  
     */
    protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
    {
        // If there is a UI integration message then save it to the cache.
        HttpServletRequest request = pageInfo.getServletRequest();

        // Check if there is a UI integration message.
        TestUIIntgMessage intgMessage = TestUIIntgUtil.peekTestUIIntgMessageFromRequest(request);
        // Peeking first leaves the request untouched when no message is present, so an existing
        // cached bean is not overwritten with null.
        if (intgMessage != null)
        {
            // Now actually extract the message since we need to know if the message is null or not.
            intgMessage = TestUIIntgUtil.getTestUIIntgMessageFromRequest(request);
            // Caches the message from this request, replacing any bean cached earlier under the
            // same key.
            setUIBean(request, intgMessage);
        }

        // Attempt to extract the UI integration message from cache.
        intgMessage = getUIBean(request);
        // With no message in the request or in the cache, the user is sent to the cache-expired
        // page instead of rendering without context.
        if (intgMessage == null)
        {
            return GenSvcUtil.getCacheExpiredPage(request, "gensvc/admin/gensvcTestsBcns");
        }
        
        // Ok, nothing wrong at this point, so validate()
        return super.validate(pageInfo);
    }


    /**
     * Handles the event
     */
    protected PageForward handleEvent( PageInfo pageInfo )
    throws ServletException, IOException
    {
                      
        HttpServletRequest request = pageInfo.getServletRequest();

        // Only the three recorder logging events are handled here. Any other or missing event
        // falls through to a null forward after nothing is logged.
        String event = request.getParameter("event");
        
        if (RECORD_ERROR_EVENT.equals(event))
        {
            ArrayList<String> data = getStringFromStream(request);
            for (int i=0; i<data.size(); i++)
            {
                m_log.error(data.get(i));
            }
        }
        else if (RECORD_WARN_EVENT.equals(event))
        {
            ArrayList<String> data = getStringFromStream(request);
            for (int i=0; i<data.size(); i++)
            {
                m_log.warn(data.get(i));
            }
        }
        else if (RECORD_DEBUG_EVENT.equals(event))
        {
            ArrayList<String> data = getStringFromStream(request);
            for (int i=0; i<data.size(); i++)
            {
                m_log.debug(data.get(i));
            }
        }
        
        // Returns null so the normal page flow continues after logging.
        return null;
    }

    /**
     * Reads the request body line by line and returns each line as a string, in order, for
     * logging.
     */
    private ArrayList<String> getStringFromStream(HttpServletRequest request) throws ServletException, IOException
    {
        ArrayList<String> data = new ArrayList<String>();
        ServletInputStream inputStream = request.getInputStream();
        
        int bufSize = 256;
        byte[] buffer = new byte[bufSize];

        while (true)
        {
            // Lines longer than 256 bytes come back in several reads, so one long client line is
            // logged as several entries. A multi-byte UTF-8 character split at that boundary
            // decodes badly in both pieces.
            int readSize = inputStream.readLine(buffer, 0, bufSize);
            if (readSize == -1)
            {
                break;
            }
            else
            {
                // readLine keeps the line terminator, so a trailing CR LF is stripped before
                // decoding. A bare LF ending is kept, and a 2-byte line that is only CR LF stays
                // as is because the check needs more than 2 bytes.
                if (readSize > 2 && (buffer[readSize-2] == '\r' && buffer[readSize-1] == '\n'))
                {
                    // drop the newline character
                    readSize -= 2;
                }
                
                // Every chunk is decoded as UTF-8 whatever the request encoding says. An empty
                // body gives an empty list.
                data.add(new String(buffer, 0, readSize, "UTF-8"));
            }
        }
        return data;
    }


    /**
     * Prepares the data for rendering
     */
    protected PageForward prepareData( PageInfo pageInfo ) throws IOException, ServletException
    {
            
        HttpServletRequest request = pageInfo.getServletRequest();
        
        // Set the title string for the page in the request object.
        request.setAttribute("pageHeader", getPageHeader(pageInfo));
        
        // Hook to prepare wizard mode (if in wizard mode).
        prepareDataForCreateWizardMode(request);
        
        TestUIIntgMessage intgMessage = getUIBean(request);
        if (intgMessage != null)
        {
            request.setAttribute("returnUrl", intgMessage.getReturnUrl());
        }

        // Set the URL for error message polling.
        Map<String, String> props = new HashMap<String, String>();
        TxnControllerUtil.prepareDefaultProperties(request, props);
        // One props map is reused and only "event" is overwritten, so all three polling URLs share
        // the same default properties and differ only by event.
        props.put("event", RECORD_ERROR_EVENT);
        request.setAttribute("errorURL", GenSvcUtil.getPageURL(request, pageInfo.getPath(), props, null));

        // Set the URL for warn message polling.
        props.put("event", RECORD_WARN_EVENT);
        request.setAttribute("warnURL", GenSvcUtil.getPageURL(request, pageInfo.getPath(), props, null));
        
        // Set the URL for debug message polling.
        props.put("event", RECORD_DEBUG_EVENT);
        request.setAttribute("debugURL", GenSvcUtil.getPageURL(request, pageInfo.getPath(), props, null));
        
        // Set the URL for the wait icon.
        String contextPath = request.getContextPath();
        // Built from the context path so the icon resolves when the application is not deployed at
        // the root.
        request.setAttribute(WAIT_ICON, contextPath + "/" + "images/process_animation.gif");
                
        // Proceed with the rest of the prepareData()
        return super.prepareData(pageInfo);
       
    }


    /**
     * Prepares the data for rendering in wizard mode.
     */
    private void prepareDataForCreateWizardMode(HttpServletRequest request)
    {
        
        TestUIIntgMessage intgMessage = getUIBean(request);
        TxnControllerUtil.prepareDataForCreateWizardMode(request, intgMessage);
        
    }
    
    /**
     * Returns the localized copy of the website resource bundle.
     * @param request The HttpServletRequest object.
     * @return Returns the website resource bundle.
     */
    protected ResourceBundle getWebsiteRB(HttpServletRequest request)
    {
        // Extract the resource bundle from the request.
        return NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
    }
    
    
    /**
     * Returns the navigation path for the given page
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();

        // First link is the origin
        Link link = new Link();
        // Add in the default properties
        GenSvcUtil.prepareDefaultProperties(request, link);
        String text = getPageHeader(pageInfo);
        if (text != null)
        {
            link.setText(text);
        }
        link.setName(pageInfo.getPath());

        // Retrieve the UI integration message from cache.
        TestUIIntgMessage intgMessage = getUIBean(request);               
         
        Vector vect = new Vector();
        // Breadcrumbs passed in the message take priority; root links are added only in wizard
        // mode without them. The page's own link is always last.
        if (intgMessage != null)
        {
            // See if the links were passed in in the UI bean for the bread crumbs.
            Vector breadCrumbs = intgMessage.getBreadCrumbs();
            if (breadCrumbs != null)
            {
                // Add all the links recursively.
                vect.addAll(intgMessage.getBreadCrumbs());
            }
            else
            {
                // Add the root links if we are in wizard mode.
                if ("gensvcWizardMode".equals(intgMessage.getNavMode()))
                {
                    GenSvcLinkFactory.addJSPTargetLinks(context, request, link, vect, false, link.getName());
                }
            }
        }

        vect.addElement(link);

        Link[] path = new Link[vect.size()];
        vect.copyInto(path);

        return path;

    }
    
    
    /**
     * Sets the bean in the UI flow to pass the data between pages.
     * @param request The HTTP servlet request.
     * @param bean The bean to set.
     */
    protected void setUIBean(HttpServletRequest request, TestUIIntgMessage bean)
    {
        
        // All recorder pages use this class, not the subclass, for the key, so every subclass
        // reads and writes the same cached bean.
        String cacheKey = TxnControllerUtil.getCacheName(request, TxnRecorderBaseController.class, "");
        // Set the bean.
        CacheHelper.setCachedObject(request.getSession().getServletContext(), request, cacheKey, bean);
        
    }
    
    
    /**
     * Clears the bean in the UI flow to pass the data between pages.
     * @param request The HTTP servlet request.
     */
    protected void clearUIBean(HttpServletRequest request)
    {
        
        // Re-stores the current bean with a 60 second timeout (CACHE_TIMEOUT = 60 * 1000 ms)
        // rather than removing it, so it stays readable briefly and then expires.
        String cacheKey = TxnControllerUtil.getCacheName(request, TxnRecorderBaseController.class, "");
        
        // Clear the bean.
        CacheHelper.setCachedObject(request.getSession().getServletContext(), request, cacheKey, getUIBean(request), CACHE_TIMEOUT);
        
    }
    
    
    /**
     * Returns the bean in the UI flow to pass the data between pages.
     * @param request The HTTP servlet request.
     * @return The bean.
     */
    protected TestUIIntgMessage getUIBean(HttpServletRequest request)
    {

        String cacheKey = TxnControllerUtil.getCacheName(request, TxnRecorderBaseController.class, "");
        
        // Get the bean from cache.
        return (TestUIIntgMessage) CacheHelper.getCachedObject(request.getSession().getServletContext(), request, cacheKey);
            
    }
        
}
