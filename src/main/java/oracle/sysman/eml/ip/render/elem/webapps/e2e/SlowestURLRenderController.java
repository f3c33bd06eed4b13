/*
 * Renders the slowest-URL table for a website target. prepareData reads the view type and minimum
 * hit count from the element's parameter map, picks the column layout, number formatting and
 * default sort for that view, builds a PL/SQL call text, and puts all of it back into the map
 * before the shared table bean runs the query and builds the table. A missing view type, no
 * targets or a non-website first target instead set an error on the bean and put a spacer where
 * the table would go. Event handling, the page path and the store and restore of table data all go
 * to the shared generic table classes.
 */
package oracle.sysman.eml.ip.render.elem.webapps.e2e;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderController;
import oracle.sysman.eml.ip.render.elem.webapps.WebappsElemUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

public class SlowestURLRenderController extends ElemController
{
    /**
     * What is stored is whatever the table bean returns; this controller adds nothing of its own.
     */
    public Serializable getDataToStore(PageSegmentContext psCtx)
    {
        GenericTableRenderBean bean =
            (GenericTableRenderBean)psCtx.getPageSegmentBean();

        return bean.getDataToStore();
    }    // getDataToStore()


    //=========================================================================
    public void setDataFromStore(PageSegmentContext psCtx, Object o)
    {
        GenericTableRenderBean bean =
            (GenericTableRenderBean)psCtx.getPageSegmentBean();
        ElemRenderContext erc = ElemRenderContext.getElemRenderContext(psCtx);
        HashMap parametersMap = erc.getParameters();
        
	    // Stored data is restored together with the element's time zone region from the parameter
	    // map, which may be null when that entry is absent.
	    bean.setDataFromStore(o,(String)parametersMap.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion"));
    }    // setDataFromStore()

    //=========================================================================
    public Object getPageSegmentBean(PageSegmentContext psCtx, boolean recursive)
    {
        // Each bean is keyed by the page segment instance name, so several tables on one page keep
        // separate state.
        return new GenericTableRenderBean(psCtx.getPageSegmentInstanceName());
    } // getPageSegmentBean ()


    //=========================================================================
    public PageForward prepareData(PageSegmentContext psCtx)
    {
        ElemRenderContext erc = ElemRenderContext.getElemRenderContext(psCtx);
        GenericTableRenderBean bean = (GenericTableRenderBean)psCtx.getPageSegmentBean();
        HttpServletRequest request = psCtx.getHttpServletRequest();
        if (erc != null)
        {
            HashMap parametersMap = erc.getParameters();
            IPTarget[] targets = erc.getTargets();
            
            // Obtain the correct resource bundle for the user's locale.
        	ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);

            String viewBy  = (String)parametersMap.get(E2EParamBean.VIEW_BY);
            
            // Both a missing view type and an empty target list stop here, before any query is
            // built.
            if (viewBy == null || targets == null || targets.length == 0)
            {
            	String error = rb.getString("IP_PARAMETERS_ERROR");
            	bean.setErrorWithString(request, error, "error");
            	
            	// Put an empty spacer in place of the table.
                request.setAttribute(bean.getRefID(), new SpacerBean());
            	
            	return null;
            }
            
            String targetType = targets[0].getType();
            // Only the first target's type is checked, and any type other than "website" gets the
            // same localized error and spacer as above.
            if (!"website".equals(targetType))
            {
            	ResourceBundle bundle = NLSUtil.getBundle(IPMsg.class.getName(), request);
            	String allowedTargetTypesString = "'"+TargetMetricUtil.getLocalizedTargetTypeLabel(request, "website")+"'";
            	String error = MessageFormat.format(bundle.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"),allowedTargetTypesString);
            	bean.setErrorWithString(request, error, "error");

            	// Put an empty spacer in place of the table.
                request.setAttribute(bean.getRefID(), new SpacerBean());
            	
            	return null;
            }
            

            // A view type that matches none of the six branches keeps these defaults: no cigar
            // chart settings, no width percentages, a null decimal mask and an empty sort index.
            int numColumns = 0;
            int totalCols = 0;
            String[] formatPcts = new String[] { };
            String sortColumnIndex = "";
            int sortColumn = 0;
            boolean[] formatNumberMask = null;

            // set the column headers with the correct column number of columns.
            // set the percentages for the column header sizes
            // set which column to use to sort default the table
            if (viewBy.equals("hits"))
            {
                // Hit-count and total-time views show four columns out of seven; all four
                // view-type branches of this group call the cigar chart set-up with these counts.
                numColumns = 4;
                totalCols = 7;
                WebappsElemUtil.setCigarChartInfo(parametersMap, numColumns,
                                                  totalCols,
                                                  "PROCESS_TIME_BREAKDOWN");
				// Column widths add up to the full table: 30 + 10 + 30 + 30 = 100 percent.
				formatPcts = new String[] { "30%", "10%", "30%", "30%" };
				// In every branch the index sent to the procedure is one more than the table's
				// initial sort column, here "2" against 1.
				sortColumnIndex = "2";
				sortColumn = 1;
                // Only the third column, index 2, is marked for decimal formatting; the other
                // entries default to false.
                formatNumberMask = new boolean[4];
                formatNumberMask[2] = true;             
	        }
	        else if (viewBy.equals("uri"))
            {
                numColumns = 4;
                totalCols = 7;
                WebappsElemUtil.setCigarChartInfo(parametersMap, numColumns,
                                                  totalCols,
                                                  "PROCESS_TIME_BREAKDOWN");
				formatPcts = new String[] { "30%", "10%", "30%", "30%" };
				sortColumnIndex = "3";
				sortColumn = 2;
                formatNumberMask = new boolean[4];
                formatNumberMask[2] = true;             
	        }
	        else if (viewBy.equals("servlet"))
            {
                // The servlet, JSP, JDBC and EJB views use five columns out of eight, with widths
                // 30 + 10 + 25 + 10 + 25 = 100 percent and sorting on index 3, sent as "4".
                numColumns = 5;
                totalCols = 8;
                WebappsElemUtil.setCigarChartInfo(parametersMap, numColumns,
                                                  totalCols,
                                                  "PROCESS_TIME_BREAKDOWN");
				formatPcts = new String[] { "30%", "10%", "25%", "10%", "25%" };
				sortColumnIndex = "4";
				sortColumn = 3;
                formatNumberMask = new boolean[5];
                formatNumberMask[2] = true;             
                // In this view only columns 2 and 3 get decimal formatting, while the JSP, JDBC
                // and EJB views also format column 4.
                formatNumberMask[3] = true;             
	        }
	        else if (viewBy.equals("jsp"))
            {
                numColumns = 5;
                totalCols = 8;
                WebappsElemUtil.setCigarChartInfo(parametersMap, numColumns,
                                                  totalCols,
                                                  "PROCESS_TIME_BREAKDOWN");
				formatPcts = new String[] { "30%", "10%", "25%", "10%", "25%" };
				sortColumnIndex = "4";
				sortColumn = 3;
                formatNumberMask = new boolean[5];
                formatNumberMask[2] = true;             
                formatNumberMask[3] = true;             
                formatNumberMask[4] = true;             
	        }
	        else if (viewBy.equals("jdbc"))
            {
                numColumns = 5;
                totalCols = 8;
                WebappsElemUtil.setCigarChartInfo(parametersMap, numColumns,
                                                  totalCols,
                                                  "PROCESS_TIME_BREAKDOWN");
				formatPcts = new String[] { "30%", "10%", "25%", "10%", "25%" };
				sortColumnIndex = "4";
				sortColumn = 3;
                formatNumberMask = new boolean[5];
                formatNumberMask[2] = true;             
                formatNumberMask[3] = true;             
                formatNumberMask[4] = true;             
	        }
	        else if (viewBy.equals("ejb"))
            {
                numColumns = 5;
                totalCols = 8;
                WebappsElemUtil.setCigarChartInfo(parametersMap, numColumns,
                                                  totalCols,
                                                  "PROCESS_TIME_BREAKDOWN");
				formatPcts = new String[] { "30%", "10%", "25%", "10%", "25%" };
				sortColumnIndex = "4";
				sortColumn = 3;
                formatNumberMask = new boolean[5];
                formatNumberMask[2] = true;             
                formatNumberMask[3] = true;             
                formatNumberMask[4] = true;             
	        }

            // These table settings are written whatever the view type, including the message key
            // used when the query returns no rows and a page size of 25 rows.
            parametersMap.put ("reports.elem.webapps.tableAlternateTextRBName", "NO_E2E_DATA_FOUND");
            parametersMap.put ("DECIMAL_FORMAT_COLUMNS", formatNumberMask);
            parametersMap.put ("oracle.sysman.eml.ip.render.elem.TableRender.numRowsToShow", "25");
            WebappsElemUtil.setTableHeaderFormatPcts(parametersMap, formatPcts);

	        //get data
            String minHits   = (String)parametersMap.get(E2EParamBean.MIN_HITS);
        	// The time period parameter must be present, since it is read without a null check; a
        	// value starting with "3:" sets the flag sent to the procedure to 1, and any other
        	// value leaves 0.
        	String timeModelParam = (String)parametersMap.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");
        	
            int isTimePeriod = 0;
        	if (timeModelParam.startsWith("3:"))
        		isTimePeriod = 1;        	

			// The call is assembled as text: the first four arguments are the fixed tokens below,
			// inserted without quotes, and the rest are quoted literals and a bare number.
			String sqlStmt = ("begin ip_webapp.get_slowurl_data(" +
							"{0},{1},{2},{3},{4},{5},{6},{7}); end;");
			Object[] sqlStmtArgs = new Object[8];
			sqlStmtArgs[0] = "??EMIP_BIND_RESULTS_CURSOR??";
			sqlStmtArgs[1] = "??EMIP_BIND_TARGET_GUID??";
			sqlStmtArgs[2] = "??EMIP_BIND_START_DATE??";
			sqlStmtArgs[3] = "??EMIP_BIND_END_DATE??";
			// escape single quotes so request values stay inside the string literals
			sqlStmtArgs[4] = "'" + viewBy.replace("'", "''") + "'";
			// A missing minimum hit count becomes the literal 'null', and a value such as 5'0
			// becomes '5''0'.
			sqlStmtArgs[5] = "'" + String.valueOf(minHits).replace("'", "''") + "'";
			// The sort index comes from the branch above, not from the request, so it is not
			// escaped.
			sqlStmtArgs[6] = "'" + sortColumnIndex + "'";
			// Built as a String so MessageFormat inserts a bare 0 or 1 without applying any number
			// formatting.
			sqlStmtArgs[7] = "" + isTimePeriod;

			// For view "uri", minimum hits "5" and no "3:" period this yields begin
			// ip_webapp.get_slowurl_data(??EMIP_BIND_RESULTS_CURSOR??,??EMIP_BIND_TARGET_GUID??,??EMIP_BIND_START_DATE??,??EMIP_BIND_END_DATE??,'uri','5','3',0);
			// end;
			sqlStmt = MessageFormat.format(sqlStmt, sqlStmtArgs);

            // These flags are set next to the statement so the table bean treats it as a PL/SQL
            // block and adjusts the time range before running it.
            parametersMap.put("oracle.sysman.eml.ip.render.elem.adjustTimes", "true");
            parametersMap.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql", "true");
            String query = sqlStmt;

            parametersMap.put("oracle.sysman.eml.ip.render.elem.sqlStatement", query);

            //set initial sort by column number
            parametersMap.put ("oracle.sysman.eml.ip.render.elem.TableRender.initialSortColumn", String.valueOf(sortColumn));
            // With the initial sort column set just above, the table opens sorted on the branch's
            // chosen column, largest first.
            parametersMap.put ("oracle.sysman.eml.ip.render.elem.TableRender.initialSortOrder", "descending");
            
            //set the resource bundle that contains the data fields for localization.
            parametersMap.put ("oracle.sysman.eml.ip.render.elem.TableRender.resourceBundle", IPWebappsResource.class.getName());
            // All settings above must be in the map before this call, because the bean reads them
            // here to run the query and build the table.
            bean.prepareData(request.getSession().getServletContext(),
                             request,
                             targets,
                             parametersMap,
                             erc.isPrintablePage());                             
        }

        return null;
    }    // prepareData()


    //=========================================================================
    protected PageForward handleEvent(PageSegmentContext psCtx)
    {
        // Table events such as sorting and paging are handled by the shared generic table
        // controller.
        return GenericTableRenderController.handleTableEvents(psCtx);
    } // handleEvent ()



    //=========================================================================
    public String getPagePath()
    {
        // Uses the generic table page instead of a page of its own.
        return GenericTableRenderController.getPath();
    }


    private static org.apache.log4j.Category s_log =
        org.apache.log4j.Category.getInstance(
           oracle.sysman.eml.ip.render.elem.webapps.e2e.SlowestURLRenderController.class);
} // SlowestURLRenderController
