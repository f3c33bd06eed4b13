package oracle.sysman.eml.ip.render.elem.licensing;

import java.io.Serializable;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;

import org.apache.log4j.Category;

public class LicensingRenderController extends ElemController {
	
	private static Category s_log = Category.getInstance(LicensingRenderController.class);

	private static final String PAGE_PATH = "/ip/render/elem/licensing/licensingRender.jsp";
	
	/**
	 * Default constructor. Doesn't do anything.
	 */
	public LicensingRenderController() {
	}

	/**
	 * Create a new LicensingRenderBean instance and set basic attributes on it.
	 */
	public Object getPageSegmentBean(PageSegmentContext pageSegCtx,
			boolean inflatePageState) {
		// A fresh bean is built for every call, and inflatePageState is not consulted.
		return new LicensingRenderBean(pageSegCtx.getHttpServletRequest(), pageSegCtx.getPageSegmentInstanceName());
	}
	
	/**
	 * Handles setup pertinent to rendering: sets our parameters on the bean and
	 * calls <code>getAvailableTargets()</code>.
	 */
	public PageForward prepareData(PageSegmentContext pageSegCtx) {
		// prepare component data for rendering
			
		// get an ElemRenderContext instance
		ElemRenderContext renderCtx =
		ElemRenderContext.getElemRenderContext(pageSegCtx);

		// The cast assumes getPageSegmentBean supplied the bean for this segment; any other bean
		// type throws ClassCastException here.
		LicensingRenderBean bean = (LicensingRenderBean)pageSegCtx.getPageSegmentBean();

		// With no render context the bean keeps its previous parameters and no targets are loaded,
		// yet the method still returns null.
		if (renderCtx != null)
		{
			bean.setParameters(renderCtx.getParameters(), renderCtx.isPrintablePage());
			// 	Load the targets available for the licensing element.
			bean.getAvailableTargets(pageSegCtx);
		}
			// Returning null means no forward; the segment renders through getPagePath.
			return null;

	}

	/**
	 * Returns the bean's data to store.
	 */
	public Serializable getDataToStore(PageSegmentContext pageSegCtx) {
		// Store and restore both go through the segment bean, so the bean's stored form and the
		// form it accepts back must stay in step.
		LicensingRenderBean lrb = (LicensingRenderBean) pageSegCtx.getPageSegmentBean();
		return lrb.getDataToStore();
	}

	/**
	 * Restores the bean's data from the store.
	 */
	public void setDataFromStore(PageSegmentContext pageSegCtx, Object data) {
		LicensingRenderBean lrb = (LicensingRenderBean) pageSegCtx.getPageSegmentBean();
		lrb.setDataFromStore(data);
		
	}

	/**
	 * Trivial JSP pointer.
	 */
	public String getPagePath() {
		return PAGE_PATH;
	}

}
