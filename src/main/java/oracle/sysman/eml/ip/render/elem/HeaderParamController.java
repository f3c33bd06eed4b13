/*
 * Lets the user override an element's display header. updateForm takes the submitted header from a
 * request parameter, or from a request attribute when the parameter is absent. It stores the
 * header in the render context's parameters only when it differs from the element's own header,
 * and removes any stored value otherwise. prepareData shows the stored value, or the element's
 * header when none is stored. Saving settings runs the same path as updateForm.
 */
package oracle.sysman.eml.ip.render.elem;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;

import org.apache.log4j.Category;

public class HeaderParamController extends ParamController {
	private static Category s_log = Category
			.getInstance(HeaderParamController.class);

	private static final String PAGE_PATH = "/ip/render/elem/headerParam.jsp";

	public Object getPageSegmentBean(PageSegmentContext ps, boolean ui) {

		return new HeaderParamBean();
	}

	public void updateForm(PageSegmentContext ps) {

		ElemRenderContext elemRenderContext = ElemRenderContext
				.getElemRenderContext(ps);
		HeaderParamBean hp = (HeaderParamBean) ps.getPageSegmentBean();

		String to_save = ps.getHttpServletRequest().getParameter(
				"oracle.sysman.eml.ip.render.elem.headerParam");
		// a multipart post (the image element's page) gives its fields as the request's attributes
		if (to_save == null) {
			to_save = (String) ps.getHttpServletRequest().getAttribute(
					"oracle.sysman.eml.ip.render.elem.headerParam");
		}

		// With no render context or no submitted value, nothing changes, so an earlier override is
		// kept.
		if ((elemRenderContext != null) && (to_save != null)) {
			// A null element header counts as different, so any submitted value, even an empty
			// one, is stored.
			if ((elemRenderContext.getElement().getDisplayHeader() == null)
					|| (!elemRenderContext.getElement().getDisplayHeader()
							.equals(to_save))) {
				elemRenderContext.getParameters().put(
						"oracle.sysman.eml.ip.render.elem.headerParam", to_save);
			} else {
				// A header set back to the element's own drops a value from an earlier edit.
				elemRenderContext.getParameters().remove(
						"oracle.sysman.eml.ip.render.elem.headerParam");
			}

		}

	}

	public PageForward prepareData(PageSegmentContext ps) {

		ElemRenderContext elemRenderContext = ElemRenderContext
				.getElemRenderContext(ps);
		HeaderParamBean hp = (HeaderParamBean) ps.getPageSegmentBean();

		if (elemRenderContext != null) {

			String header = (String) elemRenderContext.getParameters().get(
					"oracle.sysman.eml.ip.render.elem.headerParam");

			// No stored override means the element's own header is shown.
			if (header == null) {
				header = elemRenderContext.getElement().getDisplayHeader();
			}
			hp.setHeader(header);
			if ("SVC_DASH_SERVICE_TYPE".equals(elemRenderContext
					.getElement().getType())) {
				hp.setShowDBStyleTip(true);
			}

		}
		return null;
	}

	/**
	 * Saving reuses updateForm, so the same compare-and-store rule applies.
	 */
	public void saveCurrentParameterSettings(PageSegmentContext ps) {
		updateForm(ps);
	}

	public String getPagePath() {
		return PAGE_PATH;
	}

}
