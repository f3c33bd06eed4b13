package oracle.sysman.eml.ip.render.elem.webapps.summary;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderController;
import oracle.sysman.eml.ip.render.elem.webapps.TableDataProcessor;
import oracle.sysman.eml.ip.render.elem.webapps.WebappsElemUtil;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class handles rendering GenericService alerts
 */
public class AlertRenderController extends ElemController implements TableDataProcessor
{
	/**
	 * Renders an alert table for a service target; the "AlertValue" parameter (1 to 6) picks both
	 * the query filter and the column mapping in processTableData.
	 */
	private static Category s_log = Category.getInstance(AlertRenderController.class);
/**
 * This method returns the bean object that needs to be stored in the
 * data store.
 * Validates:
 * <p> 
 * pageSegmentContext !=null
 * @param pageSegmentContext 
 * @return serialized pageSegment bean
 */
    public Serializable getDataToStore(PageSegmentContext pageSegmentContext)
    {
        GenericTableRenderBean bean = (GenericTableRenderBean) pageSegmentContext.getPageSegmentBean();
        return bean.getDataToStore();
    }

/**
 * This method retrieves the bean object from the stored data and 
 * sets the relevant variables needed to build the table model.
 * <p> validates:<p>
 * pageSegmentContext!=null  and (ElemRenderContextDate!=null)
 *
 * @param pageSegmentContext
 * @param object
 * @throws NullPointerException
 */
    public void setDataFromStore(PageSegmentContext pageSegmentContext, Object object)
    {
        GenericTableRenderBean bean = (GenericTableRenderBean) pageSegmentContext.getPageSegmentBean();
		ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);         
        HashMap params  = renderCtx.getParameters();

        // The bean needs the stored timezone region to restore date values; it may be null when
        // the parameter is absent.
        bean.setDataFromStore(object, (String)params.get( "oracle.sysman.eml.ip.render.elem.TimezoneRegion" ));

    }
/**
 * This method returns the bean to be sent to the jsp.
 * @param pageSegmentContext
 * @param b
 * @return pageSegmentBean
 *
 */
    public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean b)
    {
		return new GenericTableRenderBean(pageSegmentContext.getPageSegmentInstanceName());
    }
    
     /**
     * Prepare the data by reading from the render context
     * then processes information needed for call to handle the table events.
     * 
     * This method populates the parameters from ElemRenderContext being the parent
     * element that made the call to the element render manager. 
     * @param pageSegmentContext 
     * @return null
     */
    public PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
        //The part below constructs the query, populates parameters 
        //needed for the function call os prepare data
    
        // Retrieve the ElemRenderContext.  This object contains all the information needed to
        // render the element.
        ElemRenderContext renderCtx =
            ElemRenderContext.getElemRenderContext(pageSegmentContext);
    
        // Obtain the page segment bean.
        GenericTableRenderBean bean = (GenericTableRenderBean)pageSegmentContext.getPageSegmentBean();
    
        // Retrieve the HTTP request.
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        
	   ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
	   
         //Initialize variables to hold name and type of the target
         String targetName;
         String targetType;

	   //MessageFormat Variables
	   Object[] queryArgs = new String[1];
         
         if(renderCtx != null)
         {
             
            HashMap params  = renderCtx.getParameters();
			IPTarget[] apiTargets = renderCtx.getTargets();
            String type = (String)params.get("AlertValue");
			// A missing alert type or no targets shows a parameter error instead of the table.
			if( type ==null || apiTargets == null || apiTargets.length == 0)
			{
				bean.setErrorWithString(request, rb.getString("IP_PARAMETERS_ERROR"), "error");
				return null;
			}
	   		String targetT = apiTargets[0].getType();
			// Same allowed-type rule as the parameter controllers; it is checked again because the
			// stored parameters may come from an earlier save.
			if (!"website".equals(targetT) && !"generic_service".equals(targetT) && !"aggregate_service".equals(targetT) && !"formsapp".equals(targetT))
			{
				ResourceBundle ipRb = NLSUtil.getBundle(IPMsg.class.getName(), request);
				String allowedTargetTypesString = "'" + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "website") +
									", " + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "generic_service") +
									", " + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "aggregate_service") +
									", " + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "formsapp") + "'";
				String errorMsg = MessageFormat.format(ipRb.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"), allowedTargetTypesString);
				bean.setErrorWithString(request, errorMsg, "error");
				return null;
			}
            
			targetName = apiTargets[0].getName();
			targetType = apiTargets[0].getType();
			apiTargets[0].getID();
			queryArgs[0] = targetName;
            String typeof = "";
			// A non-numeric "AlertValue" throws NumberFormatException here; a number outside 1 to
			// 6 falls to default, leaving typeof empty and no summary set.
			int typeofInt = new Integer( type );

			switch (typeofInt)
            {
              case 1 :
                  typeof = "SERVICE_ALERTS";
                  params.put("reports.elem.webapps.tableAlternateTextRBName","NO_SERVICE_ALERTS");
                  break;
              case 2 :
                  // Cases 2 and 3 pass mixed-case filter names while the others are upper case;
                  // the values are sent to the PL/SQL procedure unchanged.
                  typeof = "Performance";
                  params.put("reports.elem.webapps.tableAlternateTextRBName","NO_PERFORMANCE_ALERTS");
                  bean.setSummaryString(rb.getString("PERFORMACE_ALERTS_SUMMARY"));
                  break;
              case 3 :
                  typeof = "Usage";
                  params.put("reports.elem.webapps.tableAlternateTextRBName","NO_USAGE_ALERTS");
                  bean.setSummaryString(rb.getString("USAGE_ALERTS_SUMMARY"));
                  break;
              case 4 :
                  typeof = "SYSTEM_ALERTS";  
                  params.put("reports.elem.webapps.tableAlternateTextRBName","NO_ALL_SYSTEM_ALERTS");
				  // The system-alerts header is written into the element's own parameters, so it
				  // shows the name of the system the target runs on, which costs an extra query.
				  IPElement paramElem = renderCtx.getElement();
				  HashMap elemParams = paramElem.getParameters();
				  String systemAlertsHdr = rb.getString("SYSTEM_ALERTS_HDR");
				   Object[] systemAlertsArgs = {getSystemName(request, targetName, targetT)};
				  elemParams.put("oracle.sysman.eml.ip.render.elem.headerParam", MessageFormat.format(systemAlertsHdr, systemAlertsArgs));
				  paramElem.setParameters(elemParams);
                  bean.setSummaryString(rb.getString("SYSTEM_ALERTS_SUMMARY"));                                   
                  break;
              case 5 :
                  // Value 5 maps to the all-tests filter and 6 to key tests.
                  typeof = "ALL_TEST_ALERTS";  
                  params.put("reports.elem.webapps.tableAlternateTextRBName","NO_ALL_TEST_ALERTS");
                  bean.setSummaryString(rb.getString("ALL_TEST_ALERTS_SUMMARY"));
                  break;
              case 6 :
                  typeof = "KEY_TEST_ALERTS";  
                  params.put("reports.elem.webapps.tableAlternateTextRBName","NO_KEY_TEST_ALERTS");
                  bean.setSummaryString(rb.getString("ALL_KEY_TEST_ALERTS_SUMMARY"));
                  break;
             default:
                  break;
                  
         }
         final String GET_ALERTS_SQL = "begin gensvc_view.get_gensvc_alerts({0},{1},{2},{3}); end;";
	    Object[] queryParameters = new Object[4];
		 // quotes in the target name are doubled so the literal stays intact
		 queryParameters[0] = "'" + String.valueOf(targetName).replace("'", "''") + "'";
		 queryParameters[1] = "'" + targetType + "'";
		 queryParameters[2] = "'" + typeof + "'";
		 // This placeholder marks where the table renderer binds the result cursor of the PL/SQL
		 // call.
		 queryParameters[3] = "??EMIP_BIND_RESULTS_CURSOR??";
		 String tableQuery = MessageFormat.format(GET_ALERTS_SQL, queryParameters);

        // Five widths that add up to 100%, one per column built in processTableData.
        String[] pcts = {"20%", "20%", "10%", "20%", "30%"};
        WebappsElemUtil.setTableHeaderFormatPcts(params, pcts);
        
         // The query is a PL/SQL call so we need to set sqlStatementIsPlSql
        // parameter to "true".
         params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", tableQuery);
         // Registering this class as the callback is what makes the table renderer call
         // processTableData on the raw rows.
         params.put("reports.elem.webapps.tableCallback", getClass().getName());
         params.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql", "true");
			
         // Set the resource bundle name for the element's own resources.
         params.put("oracle.sysman.eml.ip.render.elem.TableRender.resourceBundle", IPWebappsResource.class.getName());

         // Set the sort order and the column to be sorted.
         params.put("oracle.sysman.eml.ip.render.elem.TableRender.initialSortOrder",
                     "descending");

         // Initial sort is on column 0, the name column, in descending order.
         params.put("oracle.sysman.eml.ip.render.elem.TableRender.initialSortColumn",
	                String.valueOf(0));
	                
            // prepareData must run after every parameter above has been put into params, because
            // the bean reads the same map.
            bean.prepareData(request.getSession().getServletContext(), request, renderCtx.getTargets(),
                        renderCtx.getParameters(), renderCtx.isPrintablePage());
           		   
         }  
         return null;
    }
    protected Connection getConnection(ServletContext context, HttpServletRequest request)
	throws SQLException
    {
        Connection conn = null;
        ConnectionService connSrv = null;
        // The connection comes from the page framework's connection service for this request; the
        // caller must close it.
        connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        conn = connSrv.getConnection(request);

        return conn;
    }

	/**
     * Retrieve name of system that this target runs on
     * @param HttpServletRequest
     * @param String target name
     * @param String target type name
     * @return String system name
	 */
	private String getSystemName(HttpServletRequest request, String targetName, String targetType)
	{
		ServletContext context = request.getSession().getServletContext();
		Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        // The target type is pasted into the SQL text while the name is bound; types reaching this
        // point have already passed the four-value check.
        final String GET_SYSTEM_NAME = "select assoc_target_name from mgmt$target_associations where assoc_def_name = 'runs_on' and source_target_name = ?  and source_target_type = '" + targetType + "' and assoc_target_type = 'generic_system'";
		String query = GET_SYSTEM_NAME;
		String systemNm = "";
		//setup query to execute
		try
		{
			//first get the connection
			conn = getConnection(context,request);
			stmt = conn.prepareStatement(query);
			stmt.setString(1, targetName);
			result = stmt.executeQuery();

			// Only the first matching system is used when a target runs on several.
			if(result.next())
			{
				systemNm = result.getString(1);
			}
			else
			{
			   //System name is not available, tell the user...
			   ResourceBundle rb  = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
			   systemNm = rb.getString("DATA_NOT_AVAILABLE_STRING");
			}   
   
		   }
		catch(SQLException sqle)  
		{
		}//on a SQL exception return the default value
        finally
        {
            // Closing here covers both the success path and the swallowed SQLException, which
            // returns "" if the failure came before the lookup.
            JDBCUtil.close(conn, stmt, result);
        }
        return systemNm;
   
	}
	  /**
       * Code to be executed when table events are triggered (e.g. when resort is required). Typically
       * the same event handling that is common to all the table based elements
	* It delegates to GenericTableRenderController.handleTableEvents which handles all of the table events.
       * @param PageSegmentContext context
	*
       */
	protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
	{
        // Sorting and paging events go to the shared generic table handler.
        return GenericTableRenderController.handleTableEvents(pageSegmentContext);
        }

	
	/**
	 * This is a method to perform any ad-hoc processing of results which needs to happen
	 * before sort and display
	 * 
	 * @param request servlet request, needed to get locale for locale dependant processing
	 * @param params the ParameterHash saved in the Footprint
	 * @param data the raw data returned by the footprint query. The data can be inspected/filtered/re-ordered etc before passing it back for display
	 * @param targets element targets, needed for some processing
	 * @return ArrayList an arrayList of type {Object[]} of results after transformation
	 */
	public ArrayList processTableData(HttpServletRequest request, HashMap params, ArrayList data, IPTarget[] targets,  Object[] colNameTypes)
	{
		String nameHdr = "";
		String typeHdr = "";
	   ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
	   String alertType = (String)params.get("AlertValue");
	   // Assumes prepareData has already accepted "AlertValue"; a missing or non-numeric value
	   // throws here.
	   int alertTypeInt = new Integer(alertType).intValue();
	   switch (alertTypeInt)
            {
              case 1 :
                  nameHdr = rb.getString("SERVICE_NAME");
                  typeHdr = rb.getString("SERVICE_TYPE");
                  break;
              case 2 :
                  nameHdr = rb.getString("SERVICE_NAME");
                  typeHdr = rb.getString("SERVICE_TYPE");
                  break;
              case 3 :
                  nameHdr = rb.getString("SERVICE_NAME");
                  typeHdr = rb.getString("SERVICE_TYPE");
                  break;
              case 4 :
                  nameHdr = rb.getString("SERVICE_NAME");
                  typeHdr = rb.getString("SERVICE_TYPE");
                  break;
              case 5 :
                  nameHdr = rb.getString("TEST_NAME");
                  typeHdr = rb.getString("TEST_TYPE"); 
                  break;
              case 6 :
                  nameHdr = rb.getString("TEST_NAME");
                  typeHdr = rb.getString("TEST_TYPE"); 
                  break;
             default:
                  break;
                  
         }
		// Slot 0 of colNameTypes carries the header labels and slot 1 the column types; both hold
		// five entries, in the order of actualData.
		colNameTypes[0] = new String[] { nameHdr, typeHdr,  rb.getString("SEVERITY"),  rb.getString("ALERT_TRIGGERED"), rb.getString("MESSAGE")};
		colNameTypes[1] = new String[] { "String",  "String", "Image", "Date",  "String" };
        
		int length  = data.size();
		ArrayList mergedResults = new ArrayList();
		// Column 2, the severity column, is shown as an image.
		params.put("oracle.sysman.eml.ip.render.elem.TableRender.severityColumn", "2");
		for(int i = 0; i< length; i++)
		{
			Object[] actualData = new Object[5];
			Object[] rowData = (Object[]) data.get(i);
			//name
			actualData[0] = rowData[0];
			//type
			String targetType = (String) rowData[1];
		// The returned target type code is turned into a label for display, and the raw code is
		// kept for the message lookup below.
		actualData[1] = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
			// based on the alert type, we are currently displaying we can need different columns to be mapped into the SEVERITY, RECEIVED_VALUE, RECEIVED_TIME and MESSAGE columns
			if ((alertTypeInt == 3) || (alertTypeInt ==2))
			{
				//message
			actualData[4] = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, (String)rowData[5], (String)rowData[6], (String)rowData[7]);
				//severity 
				actualData[2] = rowData[3];
				// time
				actualData[3] = rowData[4];
			}
			else // 1, 4, 5 and 6
			{
				// Test alerts take their message from the element's target type, not from the row,
				// so the lookup matches the test's metric definitions.
				if (((alertTypeInt == 5)||(alertTypeInt==6)) && targets!=null && targets.length>0)
				{
					// we have to use the targetType of the Test and not of the monitored object, to get
					// the correct localized message
					targetType = targets[0].getType();
				}
				//message
					
			actualData[4] = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, (String)rowData[3], (String)rowData[4], (String)rowData[5]);
				//severity 
				actualData[2] = rowData[6];
				// time
				actualData[3] = rowData[7];
			}
			mergedResults.add(actualData);
		}
		
		return mergedResults;
	}

	/**
	 * @return page path of the generic table renderer
	 */

	    public String getPagePath()
	    {
	    	return GenericTableRenderController.getPath();
	    }

}
