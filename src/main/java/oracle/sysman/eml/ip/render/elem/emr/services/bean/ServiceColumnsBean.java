/*
 * Collects the column settings of a services element from its parameter map, so the rendering page
 * can read them through getters. populateBean is the entry point: it takes the element number,
 * request and response from the page segment context and copies the status, performance, usage,
 * business, service level and components values. It also records the report title and ID and
 * builds a report-and-element key with SLUtil. It then uses that key to store the request's URL
 * parameters in the session and fetch the element's parameter map. The business-enabled flag is
 * not filled by populateBean and comes only from its setter.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.bean;

import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusUtil;

import org.apache.log4j.Category;

public class ServiceColumnsBean extends RenderBean
{

    /**
     * Set from the page segment context in populateBean; null before it runs.
     */
    HttpServletResponse response = null;
    HttpServletRequest request = null;
    
    private String   m_colStatusValue = null;  
    private String   m_colPerformanceValue = null;
    private String   m_colUsageValue = null;
    private String   m_colBusinessValue = null;
    private String   m_colServiceLevelValue = null;    
    private String   m_colComponentsValue = null;
    /**
     * Starts null and is set only through setIsBusinessEnabled.
     */
    private String   m_isBusinessEnabled;

    private static Category m_log = Category.getInstance(ServiceColumnsBean.class);


   public String getIsBusinessEnabled() 
    {
    
        return m_isBusinessEnabled;
    }

   public void setIsBusinessEnabled(String isenabled) 
    {
    
       m_isBusinessEnabled = isenabled;;
    }


    public String getColStatusValue(){

        return m_colStatusValue;
    }
    
    public void setColStatusValue(String colValue){
        
        this.m_colStatusValue = colValue;
    }

    public void setColComponentsValue(String colValue){
        
        this.m_colComponentsValue = colValue;
    }

    public String getColComponentsValue(){

        return m_colComponentsValue;
    }

    public String getColPerformanceValue(){

        return m_colPerformanceValue;
    }
    
    public void setColPerformanceValue(String colValue){
        
        this.m_colPerformanceValue = colValue;
    }
    
    public String getColUsageValue(){

        return m_colUsageValue;
    }
    
    public void setColUsageValue(String colValue){
        
        this.m_colUsageValue = colValue;
    }
    
    public String getColBusinessValue(){

        return m_colBusinessValue;
    }
    
    public void setColBusinessValue(String colValue){
        
        this.m_colBusinessValue = colValue;
    }
    
    public String getColServiceLevelValue(){

        return m_colServiceLevelValue; 
    }
    
    public void setColServiceLevelValue(String colValue){
        this.m_colServiceLevelValue = colValue;
    }   
    
    private String m_elemName = null;

    private String m_imagesPath = null;
    private ResourceBundle m_slRB = null;
    /**
     * Element key of the form "elem_" plus the element number, for example "elem_3".
     */
    private String elemNum = null;
    /**
     * Key from SLUtil combining the report and element; computed before the session calls in
     * populateBean, which receive it.
     */
    private String reportIdElemId = null;
    private String dashRep = null;
    private String dashRepId = null;
    private String refreshURL = null;
    
   

    public void populateBean(HashMap hParameters, PageSegmentContext context)     
    {
        ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(context);
        elemNum = "elem_" + renderCtx.getElementNumber();
        request = context.getHttpServletRequest();
        response = context.getHttpServletResponse();
        m_elemName = (String)hParameters.get("oracle.sysman.eml.ip.render.elem.headerParam");
        m_imagesPath = ServiceStatusUtil.getImagesPath(request);
        
        // Map keys are case sensitive and mixed here ("status" lower case, "Performance"
        // capitalized); a missing key leaves that column value null.
        setColStatusValue((String)hParameters.get("status"));
        setColPerformanceValue((String)hParameters.get("Performance"));
        setColUsageValue((String)hParameters.get("Usage"));
        setColBusinessValue((String)hParameters.get("Business"));
        setColServiceLevelValue((String)hParameters.get("servicelevel"));
        setColComponentsValue((String)hParameters.get("components"));        
        
        dashRep = ElemRenderContext.getElemRenderContext(context).getReport().getTitle();
        dashRepId = ElemRenderContext.getElemRenderContext(context).getReportID();

        reportIdElemId = SLUtil.getReportIdElementId(ElemRenderContext.getElemRenderContext(context));
        // Runs after reportIdElemId is set, since the session entry is keyed by it.
        SLUtil.storeURLParamsInSession(reportIdElemId, request);


	// The logged values are read again from hParameters, so they show the raw parameters rather
	// than the fields.
	SLUtil.logDebugMsg(m_log,"Columns Values in ServiceColumnsBean.populateBean");
	SLUtil.logDebugMsg(m_log,"statusValue -> " + (String)hParameters.get("status"));
	SLUtil.logDebugMsg(m_log,"PerformanceValue -> " + (String)hParameters.get("Performance"));
	SLUtil.logDebugMsg(m_log,"UsageValue -> " + (String)hParameters.get("Usage"));
	SLUtil.logDebugMsg(m_log,"BusinessValue -> " + (String)hParameters.get("Business"));
	SLUtil.logDebugMsg(m_log,"componentsValue -> " + (String)hParameters.get("components"));        
	SLUtil.logDebugMsg(m_log,"servicelevelValue -> " + (String)hParameters.get("servicelevel"));        


        // Computed from the current request by ServiceStatusUtil.
        refreshURL = ServiceStatusUtil.getURL(request);

        SLUtil.getParamMapOfElem(reportIdElemId, request);
    }
    
    public void ServiceColumnsBean(){
    
    }
    

}
