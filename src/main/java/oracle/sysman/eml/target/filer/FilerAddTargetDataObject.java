/*
 * Runs a two-step wizard for adding a filer target. A properties page collects name, type, host,
 * SNMP read community and timeout, and a summary page shows them back. The event handlers move
 * between the two page paths and keep entered values in the HTTP session between requests. The
 * data-object methods read those session attributes to fill each page. gotoSubmitPage must run
 * before the summary renders, because it copies the submitted form fields into the session. Revert
 * and cancel both wipe the form attributes.
 */
package oracle.sysman.eml.target.filer;

import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;

import org.apache.log4j.Category;

/**
 * Every member is static, so the class holds no per-request state; all wizard state lives in the
 * session.
 */
public class FilerAddTargetDataObject implements Constants, FilerConstants
{
    private static final Category m_log = Category.getInstance(FilerCurDetailDataObject.class);
       
    // Handler for load event
    public static EventResult doLoad(BajaContext bajaContext, Page page, PageEvent event) throws Throwable
    {      
        if(m_log.isDebugEnabled())  m_log.debug("FilerAddTargetDataObject.doLoad: IN");
             
        HttpServletRequest      request = bajaContext.getServletRequest();
        HttpSession       session   = request.getSession();

        // The four values arrive as event parameters when the wizard is first opened from the
        // calling page.
        String retUrl = event.getParameter("returnUrl");
        String emdUrl = event.getParameter("emdUrl");
        String targetName = event.getParameter("target");
        String targetType = event.getParameter("type");

       if(m_log.isDebugEnabled())
          m_log.debug("Add/Edit netapp_filer in doLoad event: "+
                      " returl: " + retUrl+
                      " emdurl: " + emdUrl+
                      " name: " + targetName+
                      " type: " + targetType);

        // Each value is stored only when present. A load request without, say, emdUrl keeps
        // whatever an earlier load left in the session under that key.
        if (retUrl != null)
            session.setAttribute("returnUrl",  retUrl); 
        if (emdUrl != null)
            session.setAttribute("emdUrl",     emdUrl);
        if (targetName != null)
            session.setAttribute("target",     targetName);
        if (targetType != null)
            session.setAttribute("type",       targetType);
        
        if(m_log.isDebugEnabled())  m_log.debug("FilerAddTargetDataObject.doLoad: OUT");
        // Returns the same page, so it simply renders with the session now primed.
        return new EventResult(page);   
    }
   
    // The Page Event handler for the REVERT event
    public static EventResult doRevert(BajaContext bajaContext, Page page, PageEvent event) throws Throwable
    {
        if(m_log.isDebugEnabled())  m_log.debug("FilerAddTargetDataObject.doRevert: IN");

        // Clears only the five form keys; returnUrl and emdUrl survive, so a later cancel can
        // still navigate back.
        _clearSessionVariables(bajaContext, page);
        if(m_log.isDebugEnabled())  m_log.debug("FilerAddTargetDataObject.doRevert: OUT");
        return new EventResult(page);
    }

    // The Page Event handler for the CANCEL event
    public static EventResult doCancel(BajaContext bajaContext, Page page, PageEvent event)
    {
        if(m_log.isDebugEnabled())  m_log.debug("FilerAddTargetDataObject.doCancel: IN");
       
        HttpServletRequest     request   = bajaContext.getServletRequest();
        HttpSession      session   = request.getSession();
      // returnUrl is the value doLoad saved. A null is only logged and execution carries on into
      // the redirect.
      String returnUrl = (String)session.getAttribute("returnUrl");
      if (returnUrl == null)
          m_log.error("netapp_filer:addNetappFiler:doCancel: returnUrl is unexpectedly null");
        // The stored URL is resolved against the servlet context path and wrapped in a redirect
        // page, which becomes the event result.
        String dest = BajaUtil.getServletContextPath(bajaContext, returnUrl);
        Page  destPage = RedirectUtils.getRedirectPage(dest);
    
      // The form values are discarded so that a later add starts with blank fields.
      _clearSessionVariables(bajaContext, page);
        if(m_log.isDebugEnabled())  m_log.debug("FilerAddTargetDataObject.doCancel: OUT");
        return new EventResult(destPage);
    }
   
    
    /**
     * Validates the submitted properties form and, if it passes, advances to the summary page.
     */
    public static EventResult gotoSubmitPage(BajaContext bajaContext, Page page, PageEvent event) throws Throwable
    {       
        if(m_log.isDebugEnabled())  m_log.debug("FilerAddTargetDataObject.gotoSubmitPage: IN");
   
        boolean   validationError  = false;
        Page      pageToLoad       = page;
        MessageData   errMessageData   = new MessageData();
         
        // A true result means at least one field failed. The session attributes have already been
        // updated either way.
        validationError = _validatePropertiesData (bajaContext, errMessageData);
   
        // If no errors found till now .Then call the load page
        if(!validationError)
        {
            // The current page properties are carried over, so the page context survives the move
            // to the summary path.
            pageToLoad = new Page ("target/filer/filerAddTargetSummary", page.getProperties());
           if(m_log.isDebugEnabled())  m_log.debug("FilerAddTargetDataObject.gotoSubmitPage: OUT");
            return new EventResult(pageToLoad);
        }
        else
        {
            // On failure no new page is set; the result carries the collected field errors as its
            // data provider, so they can be shown against the form.
            UIEventResult result = new UIEventResult();
            result.setDataProvider(errMessageData.toDataProvider());
            return result;
        }
    }   
    
    public static EventResult gotoPropertiesPage(BajaContext bajaContext, Page page, PageEvent event) throws Throwable
    {
        if(m_log.isDebugEnabled())  m_log.debug("FilerAddTargetDataObject.gotoPropertiesPage: IN");
        // Back navigation changes nothing in the session, so the properties page refills from the
        // values saved by the last submit.
        Page finalPage = new Page("target/filer/filerAddTargetProperties", page.getProperties());
        if(m_log.isDebugEnabled())  m_log.debug("FilerAddTargetDataObject.gotoPropertiesPage: OUT");
        return new EventResult(finalPage);
    }

/**
 * Supplies the data object that fills the properties form. Each field comes from the session, so
 * previously entered values reappear on revisit.
 */
public static DataObject getAddFilerPropertiesData(RenderingContext renderingContext, String groupPath, String filterString)
{
    if(m_log.isDebugEnabled())  m_log.debug("FilerCurDetailDataObject.getAddFilerPropertiesData: IN");

    BajaContext          bajaContext   = BajaRenderingContext.getBajaContext(renderingContext);
    ServletContext       servletContext= (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest      request     = bajaContext.getServletRequest();
    HttpSession session       = request.getSession();
    Page                page          = BajaRenderingContext.getPage(renderingContext);
    ContextUtil.getContext(page);
    
    DictionaryData        dData       = new DictionaryData();
    // Load the text for the page by Browser Language.
    ResourceBundle filerResBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);

    // These keys are written by _validatePropertiesData. On a first visit they are null and the
    // matching fields are left out of the data.
    String targetName = (String)session.getAttribute("targetName");
    String targetType = (String)session.getAttribute("targetType");
    String hostName = (String)session.getAttribute("hostName");
    String snmpReadCommunityStr = (String)session.getAttribute("snmpReadCommunityStr");
    String snmpTimeout = (String)session.getAttribute("snmpTimeout");


    if(targetName != null)
        dData.put("targetName",targetName);
    
    if(targetType != null)
        dData.put("targetType",targetType);
    else
    {
    // When no type is known yet, the localized filer type label is used as the default. It is also
    // written to the session, so the summary shows the same text even if the form never posts a
    // type.
    dData.put("targetType", filerResBundle.getString("FILER_NETWORK_APPLIANCE_FILER"));
    session.setAttribute("targetType", filerResBundle.getString("FILER_NETWORK_APPLIANCE_FILER"));
    }
    
    if(hostName != null)
        dData.put("hostName",hostName);

    if(snmpReadCommunityStr != null)
        dData.put("snmpReadCommunityStr", snmpReadCommunityStr);
    
    if(snmpTimeout != null)
        dData.put("snmpTimeout",snmpTimeout);


    dData.put("node", "okNode");

    if(m_log.isDebugEnabled())  m_log.debug("FilerCurDetailDataObject.getAddFilerPropertiesData: OUT");

    return dData;
} // end of getAddFilerPropertiesData


/**
 * Supplies the summary page data: an optional monitoring-agent list plus a table of name/value
 * rows built from the session.
 */
public static DataObject getAddFilerSummaryData(RenderingContext renderingCtx
                                  ,String url,String query)
{

    if(m_log.isDebugEnabled())  m_log.debug("FilerCurDetailDataObject.getAddFilerSummaryData: IN");

    BajaContext      bajaContext   = BajaRenderingContext.getBajaContext(renderingCtx);
    ServletContext       servletContext= (ServletContext)bajaContext.getService(ServletContext.class, null);   
    HttpServletRequest   request     = bajaContext.getServletRequest();
    HttpSession          session       = request.getSession();
    Page             page          = BajaRenderingContext.getPage(renderingCtx);
    ContextUtil.getContext(page);

    DictionaryData       dData         = new DictionaryData(); 
    GenDataObjectList     rowArrayList  = new GenDataObjectList(false);
    GenDataObjectList     agentArrayList      = new GenDataObjectList(false);
    DictionaryData        dDataRow      = null;
    ResourceBundle commonResBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle filerResBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
    
    
    String targetName = (String)session.getAttribute("targetName");
    String targetType = (String)session.getAttribute("targetType");
    String hostName = (String)session.getAttribute("hostName");
    String snmpReadCommunityStr = (String)session.getAttribute("snmpReadCommunityStr");
    String snmpTimeout = (String)session.getAttribute("snmpTimeout");    
    String emdUrl = (String)session.getAttribute("emdUrl");
     
    
    // The agent list holds a single row and is added only when doLoad stored an emdUrl.
    if (emdUrl != null)
    {
        dDataRow = new DictionaryData();
        dDataRow.put("agent", emdUrl);
        agentArrayList.addItem(dDataRow);
        dData.put("monitoringAgent", agentArrayList);
    }
    // Five rows are added in a fixed order: name, type, host, community string, timeout. Labels
    // come from the localized bundles and values are taken from the session as they are, with no
    // null check.
    dDataRow = new DictionaryData();
    dDataRow.put ("name",commonResBundle.getString("NAME"));
    dDataRow.put ("value",targetName);
    rowArrayList.addItem(dDataRow);     

    dDataRow = new DictionaryData();
    dDataRow.put ("name",commonResBundle.getString("TYPE"));
    dDataRow.put ("value",targetType);
    rowArrayList.addItem(dDataRow);     
    
    dDataRow = new DictionaryData();  
    dDataRow.put ("name",filerResBundle.getString("FILER_HOST_NAME"));
    dDataRow.put ("value",hostName);
    rowArrayList.addItem(dDataRow);

    dDataRow = new DictionaryData();    
    dDataRow.put ("name",filerResBundle.getString("FILER_SNMP_READ_COMMUNITY_STRING"));
    dDataRow.put ("value",snmpReadCommunityStr);
    rowArrayList.addItem(dDataRow);
    
    dDataRow = new DictionaryData(); 
    dDataRow.put ("name",filerResBundle.getString("FILER_SNMP_TIMEOUT"));      
    dDataRow.put ("value",snmpTimeout);
    rowArrayList.addItem(dDataRow);
    
    // The page reads the table under the key row.
    dData.put("row", rowArrayList);
    dData.put("node", "okNode");
    
    if(m_log.isDebugEnabled())  m_log.debug("FilerCurDetailDataObject.getAddFilerSummaryData: OUT");

    return dData;
} // end of getAddFilerSummaryData

/**
 * Removes the five form attributes by setting them to null. returnUrl, emdUrl, target and type are
 * left in place.
 */
private static void _clearSessionVariables(BajaContext bajaContext, Page page)
{
    HttpServletRequest  request    = bajaContext.getServletRequest();
    HttpSession   session    = request.getSession();
   
    session.setAttribute("targetName", null);
    session.setAttribute("targetType", null);
    session.setAttribute("hostName", null);
    session.setAttribute("snmpReadCommunityStr", null);
    session.setAttribute("snmpTimeout", null);
}
    
/**
 * Reads the posted form fields and copies them into the session. Returns true when any required
 * field is missing, adding one message per failed field to errMessageData. For example, a post
 * with empty name and host adds two errors and returns true, but the community and timeout
 * defaults are still stored.
 */
private static boolean _validatePropertiesData(BajaContext bajaContext, MessageData errMessageData)
{
    boolean   error      = false;
    HttpServletRequest  request    = bajaContext.getServletRequest();
    HttpSession   session    = request.getSession();
    
    ResourceBundle commonResBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle filerResBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
    
    String targetName = request.getParameter("targetName");
    String targetType = request.getParameter("targetType");
    String hostName = request.getParameter("hostName");
    String snmpReadCommunityStr = request.getParameter ("snmpReadCommunityStr");
    String snmpTimeout = request.getParameter ("snmpTimeout");

    // An absent or empty name is rejected. The error is keyed to the targetName field with the
    // localized NAME label.
    if((targetName != null) && (!targetName.equals("")))
        session.setAttribute("targetName", targetName);
    else
    {
        error = true;
        errMessageData.addError("targetName", null, null, commonResBundle.getString("NAME"),filerResBundle.getString("TARGET_NAME_NOT_FOUND_ERR") );
    }
    
    // The type is stored whenever the field is posted, even when empty, and is never an error.
    if((targetType != null))
        session.setAttribute("targetType", targetType);
        
    // Host is required in the same way as name.
    if((hostName != null) && (!hostName.equals("")))
        session.setAttribute("hostName", hostName );
    else
    {
        error = true;
        errMessageData.addError("hostName", null,  null, filerResBundle.getString("FILER_HOST_NAME"), filerResBundle.getString("HOST_NAME_NOT_FOUND_ERR") );
    }    
    
    // Optional fields fall back to defaults instead of failing. An empty community string becomes
    // public and an empty timeout becomes 5; any non-empty text is stored unchanged, with no
    // format check.
    if((snmpReadCommunityStr == null) || (snmpReadCommunityStr.equals("")))
        session.setAttribute("snmpReadCommunityStr", "public");
    else
        session.setAttribute("snmpReadCommunityStr", snmpReadCommunityStr );
    if((snmpTimeout == null) || (snmpTimeout.equals("")))
        session.setAttribute("snmpTimeout", "5");
    else
        session.setAttribute("snmpTimeout", snmpTimeout );
        
    return (error);
}    
}
