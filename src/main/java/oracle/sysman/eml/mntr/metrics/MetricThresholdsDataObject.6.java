package oracle.sysman.eml.mntr.metrics;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
 * Title:        MetricThresholdsDataObject
 * Description:  This class provides data required by UI pages for
 *               viewing and edition of metric threshold definitions.
 */
public class MetricThresholdsDataObject implements Constants 
{
    ////////////////////////////////////////////////////////////////////////////
    // Member variables
    ////////////////////////////////////////////////////////////////////////////

    private static final Category m_log = Category.getInstance(MetricThresholdsDataObject.class);

    ////////////////////////////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////////////////////////////

/**
 * Method:      getEditMetricThresholdsErrorData
 * @param context  RenderingContext object.
 * @param namespaceURI of namespace.
 * @param name    of the element.
 * @return        result DataObject containing the update result message
 */
public static DataObject getEditMetricThresholdsErrorData(RenderingContext context, String namespaceURI, String name) 
{
    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsErrorData(): IN");

    BajaContext     bajaContext    = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request    = bajaContext.getServletRequest();
    Page            page;
    ResourceBundle  rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    page = BajaRenderingContext.getPage(context);

    DictionaryData  data            = new DictionaryData();
    String          updateSucceedVal;
    String          returnUrl;    

    updateSucceedVal    = (String)request.getAttribute("updateSucceeded");
    returnUrl           = (String)request.getAttribute("returnUrl");
    if (updateSucceedVal == null) 
        updateSucceedVal = "";
    if (returnUrl == null)
        returnUrl  = "";

    // Only the exact string "false" selects the error branch. A missing attribute, an empty value,
    // "true" or any other text shows the success message.
    if (updateSucceedVal.equals("false")) 
    {
        String msg1;
        String msg2;

        msg1 = (String)request.getAttribute("updateFailedMessage");
        if (msg1 == null) 
            msg1 = "";
        msg2 = (String)request.getAttribute("updateMessage");
        // A blank or whitespace-only updateMessage is replaced by the localized default failure
        // text. An empty updateFailedMessage is kept as the empty string.
        if (msg2 == null || msg2.trim().length() == 0) 
            msg2 = rb.getString("UPDATE_FAILED_MESSAGE");

        data.put("messageType", "error");
        // The title is derived from the same text as the header, so both always show one message.
        data.put("title", MntrUtil.getFormattedPageTitle(request, msg2));
        data.put("header", msg2);
        // Both branches fill the same keys, so the page can read header, title and errMsg without
        // checking the message type.
        data.put("errMsg", msg1);
    } 
    else 
    {
       String msg1;
       String msg2;

       data.put("messageType", "info");

       msg1 = (String) request.getAttribute("updateSucceededMessage");
       if (msg1 == null)
           msg1 = "";

       msg2 = (String) request.getAttribute("updateMessage");
       // A blank or whitespace-only updateMessage is replaced by the localized default success
       // text.
       if (msg2 == null || msg2.trim().length() == 0)
           msg2 = rb.getString("UPDATE_SUCCEEDED_MESSAGE");

       data.put("messageType","info");
       data.put("title", MntrUtil.getFormattedPageTitle(request, msg2));
       data.put("header", msg2);
       data.put("errMsg", msg1);
    }

    // returnUrl is always present, as an empty string when the request carries none.
    data.put("returnUrl", returnUrl);

    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsErrorData(): OUT");

    return data;
}

/**
 * Method:      getCopyMetricThresholdsHeaderData
 * @param context  RenderingContext object.
 * @param namespaceURI of namespace.
 * @param name    of the element.
 * @return        result DataObject containing the header of the copy thresholds page
 */
public static DataObject getCopyMetricThresholdsHeaderData(RenderingContext context, String namespaceURI, String name) 
{
    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsHeaderData(): IN");

    BajaContext     bajaContext    = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest  request    = bajaContext.getServletRequest();
    Page            page;
    DictionaryData  data            = new DictionaryData();
    String          temp            = "";
    ResourceBundle rb               = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    page = BajaRenderingContext.getPage(context);
    String copyMode = (String)page.getProperty("copyMode");

    // copyMode must be set on the page. A value other than copyTo or copyFrom leaves the header
    // empty, and the title is then formatted from an empty string.
    if (copyMode.equals("copyTo")) 
    {
        temp = rb.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_FIRST_STEP");
    } 
    else if (copyMode.equals("copyFrom"))
    {
        temp = rb.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_FIRST_STEP");
    }

    data.put("header", temp);
    data.put("title", MntrUtil.getFormattedPageTitle(request, temp));

    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsHeaderData(): OUT");

    return  data;
}

/**
 * Method:      getCopyMetricThresholdsData
 * @param context  RenderingContext object.
 * @param namespaceURI of namespace.
 * @param name    of the element.
 * @return        result DataObject containing information for the copy thresholds page
 */
public static DataObject getCopyMetricThresholdsData(RenderingContext context, String namespaceURI, String name) 
{
    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsData(): IN");

    BajaContext     bajaContext         = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request         = bajaContext.getServletRequest();
    HttpSession     session             = request.getSession();
    Page            page;
    ResourceBundle rb                  =  NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    page = BajaRenderingContext.getPage(context);

    DictionaryData  data                = new DictionaryData();
    GenDataObjectList    tabList        = new GenDataObjectList(false);
    String          targetName          = null;
    String          targetType          = null;
    boolean         useCache            = true;
    String          selectedTarget      = "";
    String          copyMode            = null;
    String          selectCopyOption    = null;
        
    targetName = (String)page.getProperty("target");
    targetType = (String)page.getProperty("type");
    copyMode   = (String)page.getProperty("copyMode");
    
    selectCopyOption = (String)page.getProperty("selectCopyOption");

    String updateSucceedVal;

    updateSucceedVal    = (String)request.getAttribute("updateSucceeded");
    // The exceptionOccurred key is set only when updateSucceeded is present and not blank.
    // Otherwise the key is left out, not set to "false". updateFailedMessage may be stored as
    // null.
    if (updateSucceedVal != null && updateSucceedVal.trim().length() > 0) 
    {
        if (updateSucceedVal.equals("false")) 
        {
            String updateFailedVal;

            updateFailedVal = (String)request.getAttribute("updateFailedMessage");
            data.put("exceptionOccurred","true");
            data.put("updateFailedMessage", updateFailedVal);
       } 
       else
       {
           data.put("exceptionOccurred","false");
       }
    }

    // A missing or blank option defaults to copyCommon. Any value other than copyCommon, not only
    // copyAll, selects the copy-all flags.
    if (selectCopyOption == null || selectCopyOption.trim().length() == 0)  
        selectCopyOption = "copyCommon";

    data.put("copyMode", copyMode);
    // The two flags are always opposite strings, "true" and "false", never booleans.
    if (selectCopyOption.equals("copyCommon")) 
    {
        data.put("selectCopyCommon",     "true");
        data.put("selectCopyAll",        "false");
    }
    else 
    {
        data.put("selectCopyCommon", "false");
        data.put("selectCopyAll",    "true");
    }

    String headerMessage = "";

    // Only copyFrom reads selectedTarget, from the page cache keyed by this target's name and
    // type, and stores target and type in the session. copyTo never puts selectedTarget into the
    // data.
    if (copyMode.equals("copyFrom")) 
    {
        String      cacheName;
        HashMap     cacheData;

        cacheName  = getCopyThresholdsPageCacheName(targetName, targetType);
        cacheData = (HashMap)getCachedObject(bajaContext, cacheName);

        if (cacheData != null) 
        {
            selectedTarget = (String)cacheData.get("selectedTarget");
        }
        // A missing cache entry, a missing key and a whitespace-only value all end up as the empty
        // string.
        if (selectedTarget == null || selectedTarget.trim().length() == 0) 
            selectedTarget = "";

        session.setAttribute("target", targetName);
        session.setAttribute("type",   targetType);

        data.put("selectedTarget",selectedTarget);
        data.put("showCopyOptionsHeader","true");
        data.put("showCopyOptionsDescription", "false");

        headerMessage = rb.getString("COPY_FROM_TARGET_HEADER_TXT");
    } 
    else 
    {
        data.put("showCopyOptionsHeader","false");
        data.put("showCopyOptionsDescription", "true");
        
        headerMessage = rb.getString("COPY_TO_TARGET_HEADER_TXT");
    }

    data.put("headerMessage", headerMessage);
    data.put("thisTargetName", targetName);
    // The node value is always the constant "okNode", whatever the mode or update result.
    data.put("node", "okNode");

    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsData(): OUT");

    return  data;
}

/**
 * Method:      getCopyThresholdsSummaryHeaderData
 * @param context  RenderingContext object.
 * @param namespaceURI of namespace.
 * @param name    of the element.
 * @return        result DataObject containing the header of the copy thresholds summary page
 */
public static DataObject getCopyThresholdsSummaryHeaderData(RenderingContext context, String namespaceURI, String name) 
{
    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryHeaderData(): IN");

    BajaContext     bajaContext    = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest  request    = bajaContext.getServletRequest();
    Page            page;
    DictionaryData  data            = new DictionaryData();
    String          temp            = "";
    String          targetName      = "";
    String          targetType      = "";
    ResourceBundle  rb              = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    page = BajaRenderingContext.getPage(context);

    targetName  = (String)page.getProperty("target");
    targetType  = (String)page.getProperty("type");

    // The header is the target name, a colon and a space, then the localized summary text. For
    // target "db1" this gives "db1: " followed by that text.
    temp = targetName+": "+rb.getString("COPY_METRIC_THRESHOLDS_SUMMARY_HEADER");

    data.put("header", temp);
    data.put("title", MntrUtil.getFormattedPageTitle(request, temp));

    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryHeaderData(): OUT");

    return  data;
}

/**
 * Method:      getCopyThresholdsSummaryData
 * @param context  RenderingContext object.
 * @param namespaceURI of namespace.
 * @param name    of the element.
 * @return        result DataObject containing information for the copy thresholds summary page
 */
public static DataObject getCopyThresholdsSummaryData(RenderingContext context, String namespaceURI, String name) 
{
    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryData(): IN");

    BajaContext     bajaContext    = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest  request    = bajaContext.getServletRequest();
    HttpSession     session        = request.getSession();
    Page            page;

    page = BajaRenderingContext.getPage(context);

    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    DictionaryData  data                = new DictionaryData();
    GenDataObjectList    tabList        = new GenDataObjectList(false);
    String          targetName          = null;
    String          targetType          = null;
    String          destTargetName      = "";
    String          copyMode            = null;
    boolean         useCache            = true;

    // A missing page error cache is replaced by an empty dictionary, so the lookups below run
    // against an object rather than a null reference.
    DictionaryData pageErrorCacheData = (DictionaryData)getCachedObject(bajaContext, "pageErrorCache");
    if (pageErrorCacheData == null) 
        pageErrorCacheData = new DictionaryData();

    destTargetName = (String)pageErrorCacheData.selectValue(context, "destTargetName");

    targetName = (String)page.getProperty("target");
    targetType = (String)page.getProperty("type");
    copyMode   = (String)page.getProperty("copyMode");
    
    // The header message is always put as an empty string on the summary page.
    data.put("headerMessage", "");
    data.put("targetName", targetName);
    data.put("targetType", targetType);
    data.put("destTargetName", destTargetName);
    data.put("copyMode", copyMode);

    // metricList is always put. When the cache has no list, an empty one is stored.
    GenDataObjectList    metricList = (GenDataObjectList)pageErrorCacheData.selectValue(context, "metricList");
    if (metricList != null) 
        data.put("metricList",metricList);
    else 
        data.put("metricList", new GenDataObjectList(false));

    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryData(): OUT");

    return  data;
}

/**
 * Method:      getCopyThresholdsConfHeaderData
 * @param context  RenderingContext object.
 * @param namespaceURI of namespace.
 * @param name    of the element.
 * @return        result DataObject containing the header of the copy thresholds confirmation page
 */
public static DataObject getCopyThresholdsConfHeaderData(RenderingContext context, String namespaceURI, String name) 
{
    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfHeaderData(): IN");

    BajaContext         bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest  request     = bajaContext.getServletRequest();
    Page                page;

    page = BajaRenderingContext.getPage(context);
    DictionaryData      data        = new DictionaryData();
    String              temp        = "";
    String              targetName   = "";
    String              targetType   =  "";
    ResourceBundle rb               = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);        

    targetName  = (String)page.getProperty("target");
    targetType  = (String)page.getProperty("type");

    // The header is the target name, a colon and a space, then the localized confirmation text.
    // For target "db1" this gives "db1: " followed by that text.
    temp = targetName+": "+rb.getString("COPY_METRIC_THRESHOLDS_CONF_HEADER");

    data.put("header", temp);
    data.put("title", MntrUtil.getFormattedPageTitle(request, temp));

    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfHeaderData(): OUT");

    return  data;
}

/**
 * Method:      getCopyThresholdsConfData
 * @param context  RenderingContext object.
 * @param namespaceURI of namespace.
 * @param name    of the element.
 * @return        result DataObject containing information for the copy thresholds confirmation page
 */
public static DataObject getCopyThresholdsConfData(RenderingContext context, String namespaceURI, String name) 
{
    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfData(): IN");

    BajaContext         bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest  request     = bajaContext.getServletRequest();
    Page                page;
    
    page = BajaRenderingContext.getPage(context);
    ResourceBundle rb   =  NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    DictionaryData      data        = new DictionaryData();
    GenDataObjectList        tabList = new GenDataObjectList(false);
    String              targetName  = null;
    String              targetType  = null;
    boolean             useCache    = true;
    String              copyMode    = null;
    String              selectedTargetName    = null;
    String              selectCopyOption    = null;
    
    targetName          = (String)page.getProperty("target");
    targetType          = (String)page.getProperty("type");
    copyMode            = (String)page.getProperty("copyMode");
    selectedTargetName  = (String)page.getProperty("selectedTarget");
    selectCopyOption    = (String)page.getProperty("selectCopyOption");

    // A blank selected target is stored as the empty string, so the name arguments passed to
    // MessageFormat are never null from this source.
    if (selectedTargetName == null || selectedTargetName.trim().length() == 0) 
        selectedTargetName = "";

    // This uses the same default as the copy page: a missing or blank option means copyCommon.
    if (selectCopyOption == null || selectCopyOption.trim().length() == 0)  
        selectCopyOption = "copyCommon";

    // The header message is always put as an empty string on the confirmation page.
    data.put("headerMessage", "");
    data.put("targetName", targetName);
    data.put("targetType", targetType);
    data.put("copyMode", copyMode);
    data.put("selectedTargetName", selectedTargetName);
    data.put("selectCopyOption", selectCopyOption);

    String srcTgtName       = "";
    String destTgtName      = "";

    // In copyTo mode the current target is the source and the chosen target is the destination.
    // Every other mode reverses this. For example, copyTo on target A with B selected gives source
    // A and destination B, while copyFrom on A with B selected gives source B and destination A.
    if (copyMode.equals("copyTo")) 
    {
        srcTgtName = targetName;
        destTgtName = selectedTargetName;
    } 
    else 
    {
        srcTgtName = selectedTargetName;
        destTgtName = targetName;
    }

    data.put("sourceTargetName", srcTgtName);
    data.put("destTargetName", destTgtName);

    // The arguments are positional. The source-only and common messages take {0} as the source and
    // {1} as the destination. The destination-only message takes only the destination, as {0}.
    data.put("srcTgtOnlyMetList", MessageFormat.format( rb.getString("SOURCE_TARGET_ONLY_METRIC_LIST_MSG"), srcTgtName, destTgtName));
    data.put("destTgtOnlyMetList", MessageFormat.format(rb.getString("DEST_TARGET_ONLY_METRIC_LIST_MSG"), destTgtName));
    data.put("commonTgtOnlyMetList", MessageFormat.format(rb.getString("COMMON_METRIC_LIST_MSG"), srcTgtName, destTgtName));

    GenDataObjectList sourceMetricList   = (GenDataObjectList)request.getAttribute("sourceMetricList");
    GenDataObjectList destMetricList     = (GenDataObjectList)request.getAttribute("destMetricList");
    GenDataObjectList commonMetricList   = (GenDataObjectList)request.getAttribute("commonMetricList");

    // Lists missing from the request become empty lists, so the getLength checks below always have
    // an object and resolve to the "false" show flags.
    if (sourceMetricList == null) 
        sourceMetricList = new GenDataObjectList(false);
    if (destMetricList == null) 
        destMetricList = new GenDataObjectList(false);
    if (commonMetricList == null) 
        commonMetricList = new GenDataObjectList(false);

    // The source-only and destination-only lists are shown only for copyAll. The common list below
    // is shown for either option whenever it is non-empty. A list key is put only when its show
    // flag is "true".
    if (selectCopyOption.equals("copyAll")) 
    {
        if (sourceMetricList.getLength() > 0)
        {
            data.put("showSourceTgtMetList", "true");
            data.put("sourceMetricList", sourceMetricList);
        }
        else 
        {
            data.put("showSourceTgtMetList", "false");
        }

        if (destMetricList.getLength() > 0)
        {
            data.put("showDestTgtMetList", "true");
            data.put("destMetricList", destMetricList);
        }
        else 
        {
            data.put("showDestTgtMetList", "false");
        }
    }
    else 
    {
        data.put("showSourceTgtMetList", "false");
        data.put("showDestTgtMetList", "false");
    }

    if (commonMetricList.getLength() > 0) 
    {
        data.put("showCommonTgtMetList", "true");
        data.put("commonMetricList", commonMetricList);
    }
    else 
    {
        data.put("showCommonTgtMetList", "false");
    }

    if (m_log.isDebugEnabled()) 
        m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfData(): OUT");

    return  data;
}

}
