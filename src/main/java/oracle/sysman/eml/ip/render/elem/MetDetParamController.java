package oracle.sysman.eml.ip.render.elem;

import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.render.util.IPHelp;

import org.apache.log4j.Category;

/**
 * MetDetParamController provides the no tab UI for setting the Metric
 * Details Element selected metric and transaction for performance UI
 *
 */
public class MetDetParamController extends ParamController {
    /**
     * Returns an instance of the page segment bean, called by the framework.
     * Returns an instanace of MetDetParamBean.
     * @param ps the page segment context.
     */
    public Object getPageSegmentBean(PageSegmentContext ps, boolean flag) {
        return (new MetDetParamBean(ps.getHttpServletRequest()));
    }

    /**
     * Updates the page bean with values from the http servlet request
     * Checks for the values of the txnChoice and metricChoice and updates elemRenderContext
     * @param ps the page segment context.
     */
    public void updateForm(PageSegmentContext ps) {
        ElemRenderContext elemRenderContext = ElemRenderContext.getElemRenderContext(ps);
        if (elemRenderContext == null) {
            return;
        }
        HttpServletRequest request = ps.getHttpServletRequest();
        ArrayList lTargetsAndGuids = null;
        Vector lTxnsAndGuids = null;String strSelectedTxn = null;

        Vector lTargetTypes = new Vector();
        String strSelectedMetricAndColumn = "";

        String txnName = request.getParameter(MetDetParamController.CTL_TXN_CHOICE);
        if (txnName != null) {
            // Overwrites the saved transaction only when the control was posted.
            elemRenderContext.getParameters().put("oracle.sysman.eml.ip.render.elem.MetDetSelectedTransaction", txnName);
        }

        String metricOptions = request.getParameter(MetDetParamController.CTL_METRIC_CHOICE);
        if (metricOptions != null) {
        	String metric = "";
        	String metricColumn = "";
        	String keyValue = "";
        	// if it's a UDM, we need our special handling here
        	if (MetDetParamBean.checkUDMInDisplay(metricOptions))
        	{
        		// we need to take the metric name, column name, key value and store them in the 
        		// correct variables
        		String[] strValues = MetDetParamBean.getDataFromDisplayForUDM(metricOptions);
        		
        		// A value that does not split into exactly three parts is dropped, and the
        		// previous selection stays unchanged.
        		if (strValues != null)
        		{
        			elemRenderContext.getParameters().put("oracle.sysman.eml.ip.render.elem.MetDetSelectedMetric", strValues[0]);
	                elemRenderContext.getParameters().put("oracle.sysman.eml.ip.render.elem.MetDetSelectedMetricColumn", strValues[1]);
	                elemRenderContext.getParameters().put("oracle.sysman.eml.ip.render.elem.MetDetSelectedKeyValue", strValues[2]);
        		}
        	}
        	else
        	{
	            // an ordinary metric's key value parameter holds the keys chosen of a keyed metric (none: none)
	            String[] keys = request.getParameterValues(MetDetParamController.CTL_KEY_CHOICE);
	            if (keys != null) {
	                elemRenderContext.getParameters().put("oracle.sysman.eml.ip.render.elem.MetDetSelectedKeyValue",
	                                                      String.join(MetDetParamBean.KEY_DELIMETER, keys));
	            }
	            else {
	                elemRenderContext.getParameters().remove("oracle.sysman.eml.ip.render.elem.MetDetSelectedKeyValue");
	            }
	            metric = MetDetParamBean.getMetricFromDisplay(metricOptions);
	            elemRenderContext.getParameters().put("oracle.sysman.eml.ip.render.elem.MetDetSelectedMetric", metric);
	
	            // get the text after the 1st :
	            metricColumn = MetDetParamBean.getColumnFromDisplay(metricOptions);
	            elemRenderContext.getParameters().put("oracle.sysman.eml.ip.render.elem.MetDetSelectedMetricColumn", metricColumn);
        	}
        }
    }

    /**
     * Prepares and returns the bean for parameters.
     * Sets the help topic
     * Gets the current values from elemRenderContext and sets properties
     * Gets all available Metrics and Txns that are on the target
     * @param ps the page segment context.
     */
    public PageForward prepareData(PageSegmentContext ps) {
        IPHelp.setHelpTopic(ps, "info_pub_gc_cs_params_metric_details");
        HttpServletRequest request = ps.getHttpServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        ElemRenderContext elemRenderContext = ElemRenderContext.getElemRenderContext(ps);
        MetDetParamBean bean = (MetDetParamBean) ps.getPageSegmentBean();

        // Without a render context setParameters is skipped, so prepareData works on the bean
        // defaults with a null resource bundle and locale taken from the request.
        if (elemRenderContext != null) {
            // get all the targets for this element from the elemRenderContext
            IPTarget[] targets = elemRenderContext.getTargets();

            // initializes the bean with values from the params
            bean.setParameters( context, 
            					request,
                                elemRenderContext.getJITTargetTypes(),
                                targets,
                                elemRenderContext.getParameters() );
        }

        // go get the following information
        bean.prepareData( context, request );
        return (null);
    }

    /**
     * Saves the parameter values to the render context
     * @param ps the page segment context.
     */
    public void saveCurrentParameterSettings(PageSegmentContext ps) {
        updateForm(ps);
    }

    /**
     * Returns the page path for the Metric Details parameters page
	 */
    public String getPagePath() {
        return (PAGE_PATH);
    }

    /**
     * Page Path
     */
    private static final String PAGE_PATH = "/ip/render/elem/metdetParam.jsp";

    /**
     * Controller for choosing transactions.
     */
    public static final String CTL_TXN_CHOICE = "txnChoice";

    /**
     * Controller for choosing metrics.
     */
    public static final String CTL_METRIC_CHOICE = "metricChoice";

    /**
     * Controller for choosing the keys of a keyed metric.
     */
    public static final String CTL_KEY_CHOICE = "keyChoice";


    // the log writer.
    private static Category s_log = Category.getInstance(MetDetParamController.class);

}
