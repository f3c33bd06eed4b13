package oracle.sysman.emSDKsamples.uifwk.oemtags.table;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

public class TableController extends PageHandler {

    /**
     * Sets the page to show and puts the model data for the page on the request.
     * 
     * @param pageInfo
     * @throws IOException
     * @throws ServletException
     */
    protected PageForward prepareData( PageInfo pageInfo ) throws IOException, ServletException 
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // From the request we get the session and from the session we get the bean,
        // which is put on the request as the model for the page.
        DemoBean demoBean = (DemoBean)getBean(pageInfo.getServletRequest());
        pageInfo.setFileName("/uifwksamples/oemtags/table/oemTableSample.jsp");
        request.setAttribute("defaultBean", getBean(request));
        return super.prepareData(pageInfo);
    }
    

    /**
     * Returns the bean stored in the session, creating and storing a new one
     * if the session does not have it yet, so that a new bean is not created
     * on every request.
     * 
     * @param request
     * @return the bean from the session
     */
    protected Object getBean( HttpServletRequest request)
    {
        HttpSession session = request.getSession(true);
        DemoBean demoBean = (DemoBean) session.getAttribute("demoBean");
        if ( demoBean == null)
        {
            demoBean = new DemoBean();
            session.setAttribute("demoBean",demoBean);
        }
        return demoBean;
    }
    
    /**
     * Based on the event posted by the OEMTable, which is sorting a column
     * or navigating to another set of rows, it updates the data when these
     * events happen. 
     * 
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpServletResponse response = pageInfo.getServletResponse();
        String event = request.getParameter("event");
        if (event == null) {
            event = "";
        }
        
        System.out.println("## " + getClass().getName()  + ": event=" + event); 
        if (event.equals("goto")) {

            onSubmitForm(request, response);
            onGoto(request, response);

        } else if (event.equals("sort")) {

            onSubmitForm(request, response);
            onSort(request, response);

        }
        return super.handleEvent(pageInfo);
    }

    
    /**
     * Based on the name of the bean property, it returns the object on
     * which the event has occured so that the model data can be updated.
     * It doesn't allow for nested properties.
     */
    protected Object getSourceObject(HttpServletRequest request, String source)
        throws IntrospectionException, InvocationTargetException, IllegalAccessException
    {
        Object bean = getBean(request);
        return BeanUtils.getBeanProperty(bean,source);
    }

    /**
     *  Handles the case when the user requested to go directly to a particular row
     */
    protected void onGoto( HttpServletRequest request,
                            HttpServletResponse response )
                                throws ServletException, IOException {
        
        try
        {
            String source = request.getParameter("source");
            if ( source != null && !source.equals("") )
            {
                Object sourceObject = getSourceObject(request, source);
                if ( sourceObject instanceof TableUIDataSource )
                {
                    TableUIDataSource tableUIDataSource = (TableUIDataSource)sourceObject;  
                    String value = request.getParameter("value");
                    if ( value != null && !value.equals("") )
                    {
                        int rowIndex = Integer.parseInt(value)-1; // this is because we have rows starting from 0 - n-1
                        tableUIDataSource.setIndexOfFirstVisibleRow(rowIndex);
                     }
                }
             }
        } 
        catch ( Exception e )
        {
           e.printStackTrace();
        }
    }

    
    /**
     *  Handles the case when the user requested to sort up by a column or sort down
     */
    protected void onSort( HttpServletRequest request,
                                        HttpServletResponse response )
                                            throws ServletException, IOException {
  
        try
        {
            String source = request.getParameter("source");
            if ( source != null && !source.equals("") )
            {
                Object sourceObject = getSourceObject(request, source);
                if ( sourceObject instanceof TwoDDataSource )
                {
                    TwoDDataSource twoDDataSource = (TwoDDataSource)sourceObject;
                    String value = request.getParameter("value");
                    if ( value != null && !value.equals("") )
                    {
                        int columnIndex = Integer.parseInt(value);
                        String state = request.getParameter("state"); // ascending or descending
                        if ( state == null ) { state = "ascending"; }
                       
                        twoDDataSource.sort(columnIndex, state.equals("descending"));
                        if ( twoDDataSource instanceof TableUIDataSource )
                        {
                            ((TableUIDataSource)twoDDataSource).setIndexOfFirstVisibleRow(0);
                        }
                    }
                }
            } 
        } catch ( Exception e )
        {
        		e.printStackTrace();
        }
    }

   
    /**
     * The simple method used to set all the parameters from the request to the bean.
     * It delegates this processing to the BeanUtils.setPropertiesFromRequest generic method.
     */
    protected Hashtable onSubmitForm(HttpServletRequest request, HttpServletResponse response)
    {
        Hashtable errors = new Hashtable();
        Object bean = getBean(request);
        BeanUtils.setPropertiesFromRequest(bean, request, errors);
        return errors;
    }

}
