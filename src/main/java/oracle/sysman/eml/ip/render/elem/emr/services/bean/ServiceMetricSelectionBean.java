/*
 * Keeps the services picked for a metric selection element, the metrics chosen for each, and a
 * paged list of service rows for a table. populateBean splits the "delimitedServiceCombo"
 * parameter with SLUtil.getList on ";" and keeps the name before the first colon of each entry. It
 * appends those names to storedServiceList, then copies each stored service's performance and
 * usage choices from the parameters into params, keyed by the service name plus a fixed suffix.
 * The getUserSelected* methods read params back. setServiceList replaces the table rows, and the
 * paging setters move the start position of m_serviceRowBeans, which getServiceMetrics returns.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class ServiceMetricSelectionBean extends RenderBean
{

    HttpServletResponse response = null;
    HttpServletRequest request = null;
    
    
    private static Category m_log = Category.getInstance(ServiceMetricSelectionBean.class);

    /**
     * Rows shown in the metrics table; setServiceList replaces it and reloads m_serviceRowBeans
     * from the same list.
     */
    private ArrayList serviceList = new ArrayList();

    private GenDataObjectList m_serviceRowBeans;



    private String serviceMetrics = null; 
    
    /**
     * Service names taken from the delimited parameter; it grows by appending, so names from
     * earlier calls stay.
     */
    private ArrayList storedServiceList = new ArrayList();

    /**
     * Keys are the service name plus "userSelectedPerformanceMetrics" or
     * "userSelectedUsageMetrics", e.g. "svcAuserSelectedUsageMetrics"; values may be null when the
     * parameter was absent.
     */
    private HashMap params = new HashMap();

    public ArrayList getStoredServiceList(){
        return storedServiceList;
    }
    /**
     * Copies the elements of list into the existing list instead of keeping list itself.
     */
    public void setStoredServiceList(ArrayList list){
        storedServiceList.addAll(list);        
    }
   
   public String getUserSelectedPerfMetrics(String svcName){
        if (params != null){
            return (String)params.get (svcName + "userSelectedPerformanceMetrics");
        }

        return null;
    }

   public String getUserSelectedUsageMetrics(String svcName){
   	
        if (params != null && !params.isEmpty()){
            return (String)params.get(svcName + "userSelectedUsageMetrics");
        }

        return null;
    }    

    public ArrayList getServiceList(){
        return serviceList;
    }
    
    public void setServiceList(ArrayList serviceListParam){
        
        this.serviceList = serviceListParam;
        setServiceMetrics(serviceListParam);
    }
    
    public ServiceMetricSelectionBean()
    {
        m_serviceRowBeans = new GenDataObjectList(true, 10);

    }
 
     /**
      * Clears the paged list before adding, so earlier rows never remain.
      */
     public void setServiceMetrics( ArrayList list)
    {
        m_serviceRowBeans.clear();
        m_serviceRowBeans.addMultipleItems( list );
    }

    
    public DataObjectList getServiceMetrics() 
    {
        m_serviceRowBeans.getStart();
        m_serviceRowBeans.getMax();
        
        return m_serviceRowBeans;
    }
    
  
 
    public int getServiceMetricsBlockSize() {
        return m_serviceRowBeans.getBlockSize();
    }
    
    public int getServiceMetricsMaxValue() {
        return m_serviceRowBeans.getMax();
    }
    
    /**
     * Converts the zero-based start to the one-based position shown to the user: start 10 reports
     * 11.
     */
    public int getServiceMetricsCurrentValue() {
        return m_serviceRowBeans.getStart() + 1;
    }
    /**
     * Takes a one-based position, so 11 becomes start 10; values of 0 or less, or show-all mode,
     * leave the start unchanged.
     */
    public void setServiceMetricsStart( int start ) 
    {
        if ( start > 0 && !m_serviceRowBeans.getShowAll() ) {
            m_serviceRowBeans.setStart( start - 1 );
            m_serviceRowBeans.setPieceMeal(true);
        }
    }
    
    /**
     * Show-all resets the start to 0 and turns piecemeal off; turning it off re-enables piecemeal
     * but keeps the current start.
     */
    public void setServiceMetricsShowAll( boolean showAll ) 
    {
         if ( showAll ) {
            m_serviceRowBeans.setStart( 0 );
            m_serviceRowBeans.setShowAll( true );
            m_serviceRowBeans.setPieceMeal(false);
        }  else {
            m_serviceRowBeans.setShowAll( false );
            m_serviceRowBeans.setPieceMeal(true);
        }
    }



    private String m_elemName = null;

    private String m_imagesPath = null;
    private ResourceBundle m_slRB = null;
    private String elemNum = null;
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
        String delimitedString = (String) hParameters.get("delimitedServiceCombo");  
        request = context.getHttpServletRequest();
	
        if(delimitedString != null && delimitedString.length() > 0){
        
            ArrayList tempList = SLUtil.getList ( delimitedString, ";" );  

            // keep only the service name in front of the first colon
            for(int i = 0; i < tempList.size(); i++){

                String sName = (String) tempList.get(i);
                // Keeps only the text before the first colon, so "svcA:x" becomes "svcA"; an entry
                // with no colon makes substring throw StringIndexOutOfBoundsException.
                tempList.set(i, sName.substring(0,sName.indexOf(":")) );
            }

            setStoredServiceList(tempList);

        }    	
    	

    	// Runs over every stored service, including ones from earlier calls, so their entries in
    	// params are refreshed from this request's parameters.
    	for(int i = 0; i < storedServiceList.size(); i++){

            params.put(storedServiceList.get(i) + "userSelectedPerformanceMetrics", (String) hParameters.get(storedServiceList.get(i) + "userSelectedPerformanceMetrics"));
            params.put(storedServiceList.get(i) + "userSelectedUsageMetrics", (String) hParameters.get(storedServiceList.get(i) + "userSelectedUsageMetrics"));

        }

        SLUtil.storeURLParamsInSession(reportIdElemId, request);

        refreshURL = ServiceStatusUtil.getURL(request);
        
        SLUtil.getParamMapOfElem(reportIdElemId, request);
    }
    
    public void ServiceMetricSelectionBean(){
    
    }
    
    /**
     * String flag, "true" by default, that the page reads through showMetricsTable or
     * getShowMetricsTable.
     */
    private String showMetricsTable = "true";

    public String showMetricsTable(){
        return getShowMetricsTable();
    }

    public String getShowMetricsTable(){
        return showMetricsTable;
    }

    public void setShowMetricsTable(String showTable){

        this.showMetricsTable = showTable;
    }
    


}
