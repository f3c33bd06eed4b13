package oracle.sysman.emSDK.svlt;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;

import org.apache.log4j.Category;

/*
 * An extensible object responsible for processing a page segment.
 */
public class PageSegmentHandler
{
    /*
     * Logging category name.
     */
    private static final String CATEGORY_PAGE_SEGMENT_HANDLER_NAME = "oracle.sysman.emSDK.svlt.PageSegmentHandler";
    
    /*
     * Attribute under which we store an ArrayList of PageSegmentContexts for nested page segments.
     */
    private static final String PAGESEGMENT_CONTEXTS_KEY = "oracle.sysman.emSDK.page.seg.pageSegmentContexts";
    
    /**
     * Returns a bean of the type based on the page segment's configuration params.
     * @param pageSegmentContext Current page segment context.
     * @param usePrivateCache true if page segment is rendered more then once per page and yet we want to maintain
     * its form separately across these renderings; otherwise, false.
     * @return Object Bean
     */
    protected Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean usePrivateCache)
    {
        // return null by default -- override it to implement
        return null;
    }
    
    /**
     * Must implement this method so that the current bean is updated based on incoming parameters.
     * @param pageSegmentContext Current page segment context.
     */
    protected void updateForm(PageSegmentContext pageSegmentContext)
    {

    }
    
    /**
     * This method should call its bean's validate method if its a formBean; otherwise if its a plain 
     * bean, then it should know how to validate this bean.
     * @param pageSegmentContext Current page segment context.
     */
    protected void validate(PageSegmentContext pageSegmentContext)
    {

    }
    
    /**
     * Handles event.
     * @param pageSegmentContext Current page segment context.
     * @return PageForward        
     */
    protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
    {
        // return null by default -- override it to implement
        return null;
    }    
    
    /**
     * Prepares data.
     * @param pageSegmentContext Current page segment context.
     * @return PageForward        
     */
    protected PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
        // return null by default -- override it to implement
        return null;
    }
    
    /**
     * Called to render a page segment.
     * @param pageSegmentContext Current page segment context.
     */
    protected void render(PageSegmentContext pageSegmentContext) throws ServletException, IOException
    {
        // The file name is turned into a context-relative JSP path: "seg/a" and "seg/a.jsp" both
        // become "/seg/a.jsp", and "/seg/a" becomes "/seg/a.jsp".
        String path          = pageSegmentContext.getFileName();
        String fileNameToUse = null;

        // A null file name renders nothing.
        if (path != null) 
        {
            // Only a ".jsp" ending is kept as is; any other name gets ".jsp" appended, so "x.html"
            // becomes "/x.html.jsp".
            if (path.endsWith(".jsp")) 
            {
                if (path.startsWith("/"))
                    fileNameToUse = path;
                else
                    fileNameToUse = "/" + path;
            } 
            else 
            {
                if (path.startsWith("/"))
                    fileNameToUse = path + ".jsp";
                else
                    fileNameToUse = "/" + path + ".jsp";
            }

      
            // The leading slash makes the servlet API resolve the path against the context root
            // rather than the current request path.
            RequestDispatcher requestDispatcher = pageSegmentContext.getHttpServletRequest().getRequestDispatcher(fileNameToUse);
    
            if (requestDispatcher == null)
            {
                if (m_log.isDebugEnabled())
                    m_log.debug("psh: unable to obtain requestDispatcher for " + fileNameToUse);
                throw new ServletException("psh: unable to obtain requestDispatcher for " + fileNameToUse);
            }
            
            // Discards output buffered but not yet committed, so only the included segment is
            // written. The servlet API throws IllegalStateException here if the response is
            // already committed.
            pageSegmentContext.getHttpServletResponse().resetBuffer();
            requestDispatcher.include(pageSegmentContext.getHttpServletRequest(), pageSegmentContext.getHttpServletResponse());
        }
    }
    
    /**
     * Cleans up the context of a page segment.
     * @param pageSegmentContext Current page segment context.
     */
    protected void cleanup(PageSegmentContext pageSegmentContext)
    {

    }
    
    /**
     * Instantiates page segment contexts of nested pages, if any.  Page segments include regions.
     * If a page segment isn't including an additional region, then null is returned. 
     * @param includingPageSegmentContext Current page segment context.
     */
    protected PageSegmentContext[] instantiateNestedPageSegmentContexts(PageSegmentContext includingPageSegmentContext)
    {
        // The default null means this segment includes no nested segments.
        PageSegmentContext[] nestedPageSegmentContexts = null;
        
        return nestedPageSegmentContexts;
    }
    
    /**
     * Returns the PageSegmentContext, if any, cached on the HTTP request for the
     * specified page segment type and instance name.
     * @param httpServletRequest HTTP request
     * @param pageSegmentType page segment type
     * @param pageSegmentInstanceName page segment instance name
     */
    protected PageSegmentContext getPageSegmentContext(HttpServletRequest httpServletRequest, String pageSegmentType, String pageSegmentInstanceName)
    {
        // The request attribute, when present, holds an ArrayList of PageSegmentContext; without
        // it the method returns null.
        ArrayList pageSegmentContexts = (ArrayList)httpServletRequest.getAttribute(PAGESEGMENT_CONTEXTS_KEY);
        
        if (pageSegmentContexts != null)
        {   
            for (int count=0; count<pageSegmentContexts.size(); count++)
            {
                // A null instance name matches only a null instance name; a non-null one matches
                // by equals. The type must match too, and the first match in list order wins.
                if (((PageSegmentContext)pageSegmentContexts.get(count)).getPageSegmentInstanceName() == null)
                {
                    if (pageSegmentInstanceName == null)
                    {
                        if (((PageSegmentContext)pageSegmentContexts.get(count)).getPageSegmentType().equals(pageSegmentType))
                        {
                            return (PageSegmentContext)pageSegmentContexts.get(count); 
                        }
                    }
                }
                else if (((PageSegmentContext)pageSegmentContexts.get(count)).getPageSegmentInstanceName().equals(pageSegmentInstanceName))
                {
                    if (((PageSegmentContext)pageSegmentContexts.get(count)).getPageSegmentType().equals(pageSegmentType))
                    {
                        return (PageSegmentContext)pageSegmentContexts.get(count); 
                    }
                }    
            }
        }
       
        return null;
    }
    
    /*
     * Log4J category init.
     */
    private static Category m_log
    = Category.getInstance(CATEGORY_PAGE_SEGMENT_HANDLER_NAME);
}
