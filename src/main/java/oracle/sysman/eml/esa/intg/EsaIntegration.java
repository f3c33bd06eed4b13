/*
 * Registers the ESA page controller under the page path "esa/esa" and the violation summary
 * controller as a page segment handler under a segment name. Both are registered on the page
 * handler manager for the servlet context, and destroy does nothing.
 */
package oracle.sysman.eml.esa.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.esa.ui.EsaController;
import oracle.sysman.eml.esa.ui.EsaViolSummPSController;

import org.apache.log4j.Category;

public class EsaIntegration extends Integration {

	private static Category s_log = Category.getInstance(EsaIntegration.class);

	/**
	 * Registers the ESA page and page segment handlers.
	 * 
	 * @param svltCxt ServletContext
	 **/
	public void init(ServletContext svltCxt) {
		PageHandlerManager phm = PageHandlerManager.getInstance(svltCxt);
		phm.setPageHandler("esa/esa", new EsaController());
		// Segments are registered by name rather than page path, so this name must match the one
		// the page uses to include the segment.
		phm.setPageSegmentHandler("ESA_VIOL_SUMM_SEGMENT", new EsaViolSummPSController());
	}

	public void destroy(ServletContext svltCxt) {
	}
}
