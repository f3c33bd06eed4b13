package oracle.sysman.eml.ip.render.elem;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.util.IPHelp;

import org.apache.log4j.Category;

/**
 * Chart parameter controller class to do parameter processing.
 * 
 */
public class ChartParamController extends ParamController
{
	/**
	 * The logger is registered under SQLStatementParamController, not this class.
	 */
	private static Category s_log = Category
			.getInstance(SQLStatementParamController.class);
	public static final String TITLE_NAME="oracle.sysman.eml.ip.render.elem.ChartParamController.title";
	public static final String CHART_TYPE_NAME="oracle.sysman.eml.ip.render.elem.ChartParamController.chartType";

	public static final String LEGEND_POSITION="oracle.sysman.eml.ip.render.elem.ChartParamController.legendPosition";


	public static final String HEIGHT_NAME="oracle.sysman.eml.ip.render.elem.ChartParamController.height";

	public static final String WIDTH_NAME="oracle.sysman.eml.ip.render.elem.ChartParamController.width";

	public static final String STACKED="oracle.sysman.eml.ip.render.elem.ChartParamController.stacked";

	// Chart fill flag.
	public static final String FILL="oracle.sysman.eml.ip.render.elem.ChartParamController.fill";

	public static final String RESOURCE_BUNDLE_NAME_PARAM="oracle.sysman.eml.ip.render.elem.ChartParamController.resourceBundle";

	/*
	 * Y Axis label
	 */
	public static final String Y_AXIS_LABEL="oracle.sysman.eml.ip.render.elem.ChartParamController.yAxisLabel";
	
	/*
	 * X Axis Min Date - Min of the X values.
	 */
	public static final String X_AXIS_MIN_DATE="oracle.sysman.eml.ip.render.elem.ChartParamController.xAxisMinDate";
	
	/*
	 * X Axis Max Date - Max of the X Values.
	 */
	public static final String X_AXIS_MAX_DATE="oracle.sysman.eml.ip.render.elem.ChartParamController.xAxisMaxDate";

	/*
	 * SubChart column index
	 */
	public static final String SUBCHART_COLUMN_INDEX="oracle.sysman.eml.ip.render.elem.ChartParamController.subchartColumnIndex";


	/*
	 *  show percent labels on pie slices
	 */
	public static final String PIE_SHOW_SLICE_PERCENT_LABELS="oracle.sysman.eml.ip.render.elem.ChartParamController.pieShowSlicePercentLabels";
	
	/*
	 *  show values in legend for pie slices next to labels
	 */
	public static final String PIE_VALUES_IN_LEGEND="oracle.sysman.eml.ip.render.elem.ChartParamController.pieValuesInLegend";
	
	
	/*
	 *  convert date/string in barchart for the specified locale
	 */
	public static final String BARCHART_CONVERTDATE_STRINGLOCALE="oracle.sysman.eml.ip.render.elem.ChartParamController.barChartConvertDateStringLocale";
	
	/*
	 *  comma delimited list of localized values to convert key values to.
	 */
	public static final String TRANSLATE_KEY_VALUES="oracle.sysman.eml.ip.render.elem.ChartParamController.translateKeyValues";

	/*
	 *  key of message that should be displayed as an annotation for the viewer.
	 */
	public static final String ANNOTATION_MESSAGE_MSGID="oracle.sysman.eml.ip.render.elem.ChartParamController.annotationMessageMsgid";
	
	/*
	 *  style in which the message specified with message is to be displayed.
	 */
	public static final String ANNOTATION_MESSAGE_STYLE="oracle.sysman.eml.ip.render.elem.ChartParamController.annotationMessageStyle";


	/*
	 *  "orientation"-"portrait"|"landscape"
	 */
	public static final String VISUAL_ORIENTATION = "oracle.sysman.eml.ip.render.elem.ChartParamController.visualOrientation";
	
	
	/**
	 * Return a new instance of page seg bean. This is required by this bean to
	 * process local parameters.
	 */
	public Object getPageSegmentBean(PageSegmentContext pageSegmentContext,
			boolean create)
	{
		ElemRenderContext renderCtx = ElemRenderContext
				.getElemRenderContext(pageSegmentContext);
		HttpServletRequest request = pageSegmentContext
				.getHttpServletRequest();
		// The chart bean is built from the current element parameters so the form shows the saved
		// values.
		ChartRenderBean bean = new ChartRenderBean(pageSegmentContext
				.getHttpServletRequest());

		if (renderCtx != null)
		{
			// getParameters is read when a render context exists; without one, the bean keeps its
			// defaults.
			bean.setParameters(request.getSession().getServletContext(),
        request, renderCtx.getParameters());
		}

		return bean;
	}
	
	 /**
     * Perform data processing before the page segment will render.
     *
     * @param pageSegmentContext - Context passed from page rendering service.
     *
     * @return PageForward - The PageFoward event to use for this segment after
     *                       this step of processing.  If null is returned, the
     *                       next default page segment can be rendered.
     * @see PageForward
     */
    public PageForward prepareData(PageSegmentContext pageSegmentContext) {
    	IPHelp.setHelpTopic(pageSegmentContext, "info_pub_gc_cs_params_chart_from_sql");

	return null;
	}

    @Override
    public void saveCurrentParameterSettings(PageSegmentContext pageSegmentContext)
    {
    	// Saving reuses the form update, so both write into the same element parameter map.
    	updateForm(pageSegmentContext);
    }

	/**
	 * Copies the chart parameters and the SQL statement from the request into
	 * the element parameters.
	 */
	public void updateForm(PageSegmentContext pageSegmentContext)
	{
		ElemRenderContext renderCtx = ElemRenderContext
				.getElemRenderContext(pageSegmentContext);
        ChartRenderBean dataBean = (ChartRenderBean) pageSegmentContext.getPageSegmentBean();
		
		if (renderCtx != null)
		{
			HashMap params = renderCtx.getParameters();

			HttpServletRequest request=pageSegmentContext.getHttpServletRequest();
			
			ElemUtil.updateMap(request, params,TITLE_NAME);
			ElemUtil.updateMap(request, params,CHART_TYPE_NAME);
			ElemUtil.updateMap(request, params,LEGEND_POSITION);
			ElemUtil.updateMap(request, params,HEIGHT_NAME);
			ElemUtil.updateMap(request, params,WIDTH_NAME);

			String sqlStatement = request
					.getParameter("oracle.sysman.eml.ip.render.elem.sqlStatement");
            String statementType = request.getParameter(
                    "sqlStatmentTypeCtl");

            // When no statement type is sent, the statement is treated as SQL and the PL/SQL flag
            // is left unchanged.
            boolean bIsSQL = true;
            if (statementType != null)
            {
               if (statementType.equals(
                        "sqlStatementTypePLSQL"))
                {
                    params.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql","true");
                    bIsSQL = false;
                }
                else
                {
                    params.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql","false");
                    bIsSQL = true;
                }
            }

			// replace CR+LF with just LF
			if (sqlStatement != null)
			{
				// Normalizing line endings lets browser input with CR+LF compare equal to the
				// stored named statement.
				sqlStatement = sqlStatement.replaceAll("\r\n", "\n");
				 // Remove ending semi-colon if we have one
                sqlStatement = sqlStatement.trim();
                if(bIsSQL)
                {
                    // Only plain SQL loses a trailing semicolon; PL/SQL blocks need their final
                    // one kept.
                    if (sqlStatement.endsWith(";"))
                        sqlStatement = sqlStatement.substring(0, sqlStatement.length() - 1);
                }
                
				// When the text matches the named statement, the override is removed, so the
				// element keeps following the named statement.
				if(dataBean.getSqlNamedStatementValue() != null)
				{
					if (!sqlStatement.equals(dataBean.getSqlNamedStatementValue()))
						params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", sqlStatement);
					else
						params.remove("oracle.sysman.eml.ip.render.elem.sqlStatement");
				}
				else
					params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", sqlStatement);
			}
		}
	}

	public String getPagePath()
	{
		return "/ip/render/elem/chartParam.jsp";
	}
	

}
