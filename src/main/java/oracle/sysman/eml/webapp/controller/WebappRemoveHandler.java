/*
 * Runs the flow for removing a web application target, carrying one WebappRemoveData object across
 * requests in a cache keyed by target name and type. validate must run first: it stores the event
 * and the data object in instance fields. It creates fresh data when the event is "remove" or the
 * cache has no entry, and records a privilege or metadata error on that data. handleEvent reads
 * those fields to check collections, sort, page, cancel or perform the removal, redirecting to the
 * data's return URL when done. prepareData exposes the data object to the view.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.chronos.admin.MetaDataException;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.WebappRemoveData;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

public class WebappRemoveHandler
    extends PageHandler
    implements WebappConstants
{
    private static final Category s_log = Category.getInstance(WebappRemoveHandler.class);

    /**
     * Values of the "event" request parameter that this handler dispatches on.
     */
    private static final String EVENT = "event";
    private static final String CANCEL_REMOVE_EVENT = "cancelRemove";
    private static final String DO_REMOVE_EVENT = "doRemove";
    private static final String OK_EVENT = "OK";
    private static final String REMOVE_EVENT = "remove";


    private static final String COLLECTION_ERROR_PAGE_PROPERTY = "collectionError";
    private static final String COLLECTION_ERROR_TYPE = "collectionError";
    private static final String NON_COLLECTION_ERROR_TYPE = "nonCollectionError";
    private static final String WEBAPP_REMOVE_DATA = "webappRemoveData";
    private static String [] _properties = {"target","type"};

    public WebappRemoveHandler()
    {
        super();
    }

    protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
    {
        Map targetMap = pageInfo.getProperties();
        Map map = pageInfo.getQueryParams();
        HttpServletRequest request = (HttpServletRequest)pageInfo.getServletRequest();
        ServletContext servletContext = request.getSession().getServletContext();
        // Kept in a field because handleEvent reads the event from here, after validate may have
        // rewritten it.
        event = request.getParameter(EVENT);
        // Target properties take precedence, and the query parameters are used only when the
        // properties lack the name or type.
        String targetName = (String)targetMap.get("target");
        if(targetName == null)
            targetName = (String)map.get("target");
        String targetType = (String)targetMap.get("type");
        if(targetType == null)
            targetType = (String)map.get("type");
        String cacheName = getCacheName(targetName, targetType);
        webappRemoveData = (WebappRemoveData)CacheHelper.getCachedObject(servletContext, request, getCacheName(targetName, targetType));
        // Other events such as "sort" or "goto" reuse the cached data, so selections and sort
        // order survive across requests.
        if(REMOVE_EVENT.equals(event) || webappRemoveData == null)
        {
            webappRemoveData = new WebappRemoveData(pageInfo);
            // 600000 ms is ten minutes before the cached data expires.
            CacheHelper.setCachedObject(servletContext, request, cacheName, webappRemoveData, 600000L);
            // After a cache miss, any event other than cancel or OK is treated as "remove". For
            // example, a "sort" arriving after expiry restarts the flow with a collection check.
            if(!CANCEL_REMOVE_EVENT.equals(event) && !OK_EVENT.equals(event))
                event = REMOVE_EVENT;
            try
            {
                boolean deleteWebappPriv = webappRemoveData.verifyWebappDeletePriv(pageInfo, targetName, targetType);
                if(!deleteWebappPriv)
                    webappRemoveData.setError(WebappStr.getMessage(pageInfo, "INSUFFICIENT_PRIVILEGES"), "nonCollectionError");
            } catch(MetaDataException me)
            {
                s_log.error(me);
                // Uses the message with the exception text when there is one, and the generic
                // REMOVE_TARGET_ERR message otherwise.
                if(me != null && me.getMessage() != null)
                    webappRemoveData.setError(WebappStr.getMessage(pageInfo, "REMOVE_TARGET_ERROR", new Object [] {
                        me.getMessage()
                    }), "nonCollectionError");
                else
                    webappRemoveData.setError(WebappStr.getMessage(pageInfo, "REMOVE_TARGET_ERR"), "nonCollectionError");
            }
        }
        return super.validate(pageInfo);
    }

    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
    {
        HashMap map = (HashMap)pageInfo.getQueryParams();
        HttpServletRequest request = (HttpServletRequest)pageInfo.getServletRequest();
        ServletContext servletContext = request.getSession().getServletContext();
        // Taken up front because every redirect below goes to the console servlet path, then "/",
        // then this return URL.
        String path = webappRemoveData.getReturnUrl();
        if(s_log.isDebugEnabled())
            s_log.debug("The event is " + event);
        if(REMOVE_EVENT.equals(event))
        {
            webappRemoveData.checkCollection(pageInfo);
            // Collection data is prepared only when the check found collections to list.
            if(webappRemoveData.getCollectionList().size() > 0)
                webappRemoveData.prepareCollectionData(pageInfo);
        }
        if("sort".equals(event) || "goto".equals(event))
        {
            // Captures the current selections before sorting or paging, so they are not lost.
            webappRemoveData.setSelectedItemsList(pageInfo);
            String value = (String)map.get("value");
            String state = (String)map.get("state");
            if("sort".equals(event))
                webappRemoveData.sort(value, state);
            else
                webappRemoveData.gotoEvent(value);
        } else
        if(CANCEL_REMOVE_EVENT.equals(event) || "OK".equals(event))
            return new PageForward((new StringBuilder()).append(EMServletUtil.getConsoleServletPath(servletContext)).append("/").append(URLUtil.getURL(path, null, null)).toString(), true);
        // The "collectionError" parameter decides the path. With "true", removal runs unless a
        // nonCollectionError is already recorded, and the redirect follows unless one is recorded
        // afterwards. Otherwise collection is disabled first, and removal runs only if that left
        // no error. After a collectionError the collection list and a confirmation message are
        // prepared for redisplay. Any remaining error falls through to the base handler so the
        // page is shown again.
        if(DO_REMOVE_EVENT.equals(event))
        {
            webappRemoveData.setSelectedItemsList(pageInfo);
            String error = (String)map.get("collectionError");
            if(error.equals("true"))
            {
                if(!webappRemoveData.getHasError() || !webappRemoveData.getErrorType().equals("nonCollectionError"))
                    webappRemoveData.removeWebappTarget(pageInfo);
                if(!webappRemoveData.getHasError() || !webappRemoveData.getErrorType().equals("nonCollectionError"))
                    return new PageForward((new StringBuilder()).append(EMServletUtil.getConsoleServletPath(servletContext)).append("/").append(URLUtil.getURL(path, null, null)).toString(), true);
            } else
            {
                webappRemoveData.disableCollection(pageInfo);
                if(!webappRemoveData.getHasError())
                {
                    webappRemoveData.removeWebappTarget(pageInfo);
                } else
                {
                    String errorType = webappRemoveData.getErrorType();
                    if(errorType.equals("collectionError"))
                    {
                        webappRemoveData.prepareCollectionData(pageInfo);
                        webappRemoveData.setConfirmationMsg(WebappStr.getMessage(pageInfo, "REMOVE_WEBAPP_COLLECTION_ERR"));
                    }
                }
                if(!webappRemoveData.getHasError())
                    return new PageForward((new StringBuilder()).append(EMServletUtil.getConsoleServletPath(servletContext)).append("/").append(URLUtil.getURL(path, null, null)).toString(), true);
            }
        }
        return super.handleEvent(pageInfo);
    }

    public final PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
    {
        // Exposes the data under the same key as WEBAPP_REMOVE_DATA, which the view reads.
        pageInfo.getServletRequest().setAttribute("webappRemoveData", webappRemoveData);
        WebappUtil.setCurrentUrlAttribute(pageInfo, _properties);
        return super.prepareData(pageInfo);
    }

    /**
     * For target "t1" and type "ty" the key is "WebappRemoveHandler:t1:ty". If either is null, the
     * error is logged and null is returned.
     */
    public static String getCacheName(String target, String type)
    {
        if(target != null && type != null)
            return (new StringBuilder()).append("WebappRemoveHandler:").append(target).append(":").append(type).toString();
        s_log.error("Invalid data for EUM Advanced Analyze cache name " + target + ", " + type);
        return null;
    }

    /**
     * Per-instance state written in validate and read in handleEvent and prepareData.
     */
    private WebappRemoveData webappRemoveData;
    private String event;

}
