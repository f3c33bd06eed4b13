/*
 * Wraps a page segment's content in a data scope bean fed by the PageSegmentContext that callers
 * place in the "pageSegmentContext" request attribute. doStartTag binds the current data to that
 * attribute, and createUINode wraps the context in a PageSegmentContextDataObject. doEndTag does
 * not render the node; it stores the finished node in the request under the context's reference
 * ID. When the inner bean renders, it briefly publishes the data object under both
 * "pageSegmentContext" and "currentData" and removes them afterwards.
 */
package oracle.sysman.emSDK.jsp;

import java.io.IOException;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.data.MutableDataObject;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.page.seg.PageSegmentContextDataObject;

/**
 * <p>
 * Defines page boundaries within a Page Segment JSP.
 * </p>
 * <p>
 * The rendered node is stored as a request attribute under the reference ID
 * of the page segment context.
 * </p>
 */

public class PageSegmentTag extends BaseUINodeTag {
	private static final String PAGESEGMENT_CONTEXT_KEY = "pageSegmentContext";

	// Constructors
	////////////////////////////////////////////////////////////////////////////

	/**
	 * Construct a new tag to render a page fragment section.
	 */

	public PageSegmentTag() {
	}

	protected MutableUINode createUINode() {
		ServletRequest request = getPageContext().getRequest();

		// The context attribute must already be in the request when the tag runs; if it is absent,
		// ctx is null and is handed to the data object as is.
		PageSegmentContext ctx = (PageSegmentContext) request
				.getAttribute(PAGESEGMENT_CONTEXT_KEY);

		PageSegmentDataScopeBean bean = new PageSegmentDataScopeBean();
		bean.createDataObject(ctx);

		return bean;
	}

	/**
	 * Binds the current data to the pageSegmentContext request attribute.
	 */
	public int doStartTag() {
		// The expression "pageSegmentContext@servletRequest" reads that request attribute at
		// render time, and it is set before super.doStartTag so the binding is in place for the
		// node.
		setBoundAttributeValue(UIConstants.CURRENT_DATA_ATTR, parseBinding(
				"currentData", String.class, "pageSegmentContext@servletRequest"));
		return super.doStartTag();
	}

	public int doEndTag() throws JspException {
		ServletRequest request = getPageContext().getRequest();

		PageSegmentContext ctx = (PageSegmentContext) request
				.getAttribute(PAGESEGMENT_CONTEXT_KEY);

		// Returns EVAL_PAGE without calling super.doEndTag, so the node is only stored here for
		// later rendering. This line also needs the context attribute to be present to get the
		// reference ID.
		request.setAttribute(ctx.getRefID(), getUINode());
		return EVAL_PAGE;
	}

	private class PageSegmentDataScopeBean extends DataScopeBean {
		private MutableDataObject m_pageSegmentContextDataObject;

		public PageSegmentDataScopeBean() {
			m_pageSegmentContextDataObject = null;
		}

		private void createDataObject(PageSegmentContext ctx) {
			m_pageSegmentContextDataObject = new PageSegmentContextDataObject(
					ctx);
		}

		public void render(RenderingContext context, UINode dataNode)
				throws IOException {
			ServletRequest request = ServletRenderingContext
					.getServletRequest(context);

			// While rendering, the attribute holds the data object rather than the raw context, so
			// the currentData binding resolves to it; both attributes are removed once
			// super.render returns.
			request.setAttribute(PAGESEGMENT_CONTEXT_KEY
					, m_pageSegmentContextDataObject);
			request.setAttribute("currentData"
					, m_pageSegmentContextDataObject);

			super.render(context, dataNode);

			request.removeAttribute("currentData");
			request.removeAttribute(PAGESEGMENT_CONTEXT_KEY);
		}
	}
}
