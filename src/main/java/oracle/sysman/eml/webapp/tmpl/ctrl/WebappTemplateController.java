/*
 * Base page handler for template pages, where subclasses supply the base URL and the event
 * handling. getPageSegmentHandler returns an inner segment handler that routes the segment's
 * prepare, render, form-update and event calls back into this controller. Page preparation stores
 * the setup tabs in the request. Segment preparation stores the segment bean as "tmplData" and
 * takes its UI mode from the "mode" parameter. In "copyMode" it also builds two related links to
 * the gensvc changes page, and each link carries a return URL built from the current request's
 * template parameters.
 */
package oracle.sysman.eml.webapp.tmpl.ctrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.webapp.tmpl.data.WebappTemplateData;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

abstract class WebappTemplateController extends PageHandler {
	public PageSegmentHandler getPageSegmentHandler() {
		// A new segment handler is created on each call; it is an inner class, so it calls back
		// into this controller instance.
		return new PageSegment();
	}

	protected abstract PageForward handleEvent(HttpServletRequest request, WebappTemplateData data);

	protected PageForward handleEvent(PageSegmentContext psc) {
		// The segment bean must be a WebappTemplateData, or this cast throws ClassCastException.
		WebappTemplateData data = (WebappTemplateData)psc.getPageSegmentBean();
		return handleEvent(psc.getHttpServletRequest(), data);
	}

	/**
	 * Hook that does nothing by default; the segment handler calls it before the base render.
	 */
	protected void render(PageSegmentContext render) {
	}

	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException {
		HttpServletRequest request = pageInfo.getServletRequest();

		// The setup tabs are put in the request as "setupLinks" before the base preparation runs.
		Link[] links = AdminData.getSetupTabs(request);
		request.setAttribute("setupLinks", links);
		
		return super.prepareData(pageInfo);
	}

	protected String getBaseUrlWithProps(HttpServletRequest request) {
		Map props = prepareTemplateProps(request);
		// Appends the template parameters from prepareTemplateProps to the subclass's base URL.
		return URLUtil.getURL(getBaseURL(),props);
	}

	protected String getFullPathWithProps(ServletContext context, HttpServletRequest request,
			String pageName) {
		Map props = prepareTemplateProps(request);
        // The console servlet path is joined to the page URL with a "/". The page URL already
        // carries the template parameters.
        return EMServletUtil.getConsoleServletPath(context) + "/" + URLUtil.getURL(pageName, props);
	}

	/**
	 * Copies a parameter only when it is present and not empty. For example, target=db1 with
	 * mode="" gives {target=db1}, and an absent templateName is left out.
	 */
	protected Map prepareTemplateProps(HttpServletRequest request) {
        Map props = new HashMap();

        String targetName = request.getParameter("target");
        if (targetName != null && targetName.length() > 0) {
        	props.put("target", targetName);
        }

        String templateName = request.getParameter("templateName");
        if (templateName != null && templateName.length() > 0) {
        	props.put("templateName", templateName);
        }

        String templateTargetType = request.getParameter("templateTargetType");
        if (templateTargetType != null && templateTargetType.length() > 0) {
            props.put("templateTargetType", templateTargetType);
        }

        String mode = request.getParameter("mode");
        if (mode != null && mode.length() > 0) {
            props.put("mode", mode);
        }

        return props;
	}
	
	protected Map prepareGensvcProps(HttpServletRequest request) {
		Map props = new HashMap();

        String targetName = request.getParameter("target");
        if (targetName != null && targetName.length() > 0) {
        	props.put("target", targetName);
        }

        // The template's target type is passed on under the key "type", because this map is built
        // for the gensvc page.
        String targetType = request.getParameter("templateTargetType");
        if (targetType != null && targetType.length() > 0) {
            props.put("type", targetType);
        }

        String ctxType = request.getParameter("ctxType");
        if (ctxType != null && ctxType.length() > 0) {
            props.put("ctxType", ctxType);
        }

        return props;
	}
	
	private void addPendingChangesLink(ServletContext context, HttpServletRequest request,
            ArrayList links, boolean isPastChanges) {
		// The label is localized from the gensvc bundle, with the English text as the fallback.
		// The description reuses the same label.
		String name = null;
		if (isPastChanges) {
			name = GenSvcUtil.getLocalizedString(request, "PAST_CHANGES",
					GensvcResourceBundle.class.getName(), "Past Changes");
		} else {
			name = GenSvcUtil.getLocalizedString(request, "PENDING_CHANGES",
					GensvcResourceBundle.class.getName(), "Pending Changes");
		}

		String desc = name;

		Map gensvcProps = prepareGensvcProps(request);
		// The return URL is the base URL with the current template parameters, so the changes page
		// can link back to the same template view.
		String returnUrl = getBaseUrlWithProps(request);

		gensvcProps.put("returnUrl", returnUrl);
		if (isPastChanges) {
			// The "showPastChanges" flag is added only for the past-changes link. Without it, the
			// same page opens for pending changes.
			gensvcProps.put("showPastChanges", "true");
		}

		String dest = EMServletUtil.getConsoleServletPath(context) + "/"
				+ URLUtil.getURL("gensvc/test/gensvcPendingChanges", gensvcProps);

		GenSvcUtil.addRelatedLink(request, name, desc, dest, links);
	}

	protected void prepareRelatedLinks(HttpServletRequest request) {
		ServletContext context = request.getSession().getServletContext();
		// Holds exactly two links: pending changes first, then past changes, in the order they are
		// added below.
		ArrayList links = new ArrayList(2);

		addPendingChangesLink(context, request, links, false);
		addPendingChangesLink(context, request, links, true);

		GenSvcUtil.prepareRelatedLinks(request, links);
	}

	protected abstract String getBaseURL();

	private class PageSegment extends PageSegmentHandler {
		/* (non-Javadoc)
		 * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#prepareData(oracle.sysman.emSDK.page.seg.PageSegmentContext)
		 */
		protected PageForward prepareData(PageSegmentContext pageSegmentContext) {
			HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
			
			WebappTemplateData data = (WebappTemplateData)pageSegmentContext.getPageSegmentBean();
			request.setAttribute("tmplData", data);

			// If "mode" is absent, the UI mode is set to null. The equals check below still works
			// then, because it is called on the literal.
			data.setUiMode(request.getParameter("mode"));

			// Related links are built only in copy mode.
			if("copyMode".equals(data.getUiMode())) {
                prepareRelatedLinks(request);
			}			
			return super.prepareData(pageSegmentContext);
		}

	/* (non-Javadoc)
		 * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#render(oracle.sysman.emSDK.page.seg.PageSegmentContext)
		 */
		protected void render(PageSegmentContext pageSegmentContext) throws ServletException,
				IOException {
			// The controller's render hook runs first, so anything it sets is in place before the
			// base class renders.
			WebappTemplateController.this.render(pageSegmentContext);
			super.render(pageSegmentContext);
		}

		/* (non-Javadoc)
		 * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#updateForm(oracle.sysman.emSDK.page.seg.PageSegmentContext)
		 */
		protected void updateForm(PageSegmentContext pageSegmentContext) {
			// Runs the controller's event handling before the base form update; the PageForward it
			// returns is not used here.
			WebappTemplateController.this.handleEvent(pageSegmentContext);
			super.updateForm(pageSegmentContext);
		}

		/* (non-Javadoc)
		 * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#handleEvent(oracle.sysman.emSDK.page.seg.PageSegmentContext)
		 */
		protected PageForward handleEvent(PageSegmentContext pageSegmentContext) {
			PageForward pf = WebappTemplateController.this.handleEvent(pageSegmentContext);
			return pf;
		}
	}
}
