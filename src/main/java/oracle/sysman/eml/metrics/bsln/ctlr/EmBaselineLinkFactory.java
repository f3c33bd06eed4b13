/*
 * Builds breadcrumb paths and related links for the baseline pages. getNavigatorPath returns an
 * empty path for any link name outside the nine baseline pages. For a baseline page it fills in a
 * missing target name and type from request parameters, then _getNavigatorPath assembles the
 * crumbs in order: home, targets and preference selection links with the target links, any
 * intermediate baseline pages, and finally the current page title. Intermediate destinations are
 * rebuilt from the controller's result data. Titles come from the EmBaselineMsg bundle in the
 * request locale, and some are formatted with the baseline name that the request's page view
 * attribute provides.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselinePageView;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;

public class EmBaselineLinkFactory extends BaseLinkFactory
{

    /** default constructor */
    public EmBaselineLinkFactory()
    {
        // The factory's name "baselines" is the same prefix that every link name it handles
        // carries.
        setName("baselines");

    }

    public Link[] getNavigatorPath(ServletContext context,
                                   HttpServletRequest request, Link link)
    {

        Link path[] = null;
        // The vector stays empty for an unknown link name, so the early return yields a
        // zero-length array, not null.
        Vector vect = new Vector();
        String linkName = link.getName();
        if ((!"baselines/systemStatus".equals(linkName))
                && (!"baselines/allBaselines".equals(linkName))
                && (!"baselines/registerDataSources".equals(linkName))
                && (!"baselines/normalizedBaseline".equals(linkName))
                && (!"baselines/configureNormalization".equals(linkName))
                && (!"baselines/configureCustomNormalization".equals(linkName))
                && (!"baselines/defineBaseline".equals(linkName))
                && (!"baselines/baselineThresholds".equals(linkName))
                && (!"baselines/supplyBaselineParameters".equals(linkName)))
        {

            path = new Link[vect.size()];
            vect.copyInto(path);
            return path;
        }

        // Only missing properties are filled in: a target or type already on the link wins over
        // the tgnm and tgtp request parameters.
        String targetName = link.getProperty("target");
        if (targetName == null)
            link.setProperty("target", request.getParameter("tgnm"));

        String targetType = link.getProperty("type");
        if (targetType == null)
            link.setProperty("type", request.getParameter("tgtp"));

        return (_getNavigatorPath(context, request, link, vect));
    }

    public static Link[] getRelatedLinks(PageInfo pageInfo)
    {
        Link[] links = new Link[0];
        String path = pageInfo.getPath();
        HttpServletRequest req = pageInfo.getServletRequest();
        ResourceBundle msgs = ResourceBundle.getBundle(
                EmBaselineMsg.class.getName(), req.getLocale());
        // Only the system status page has related links; every other path gets an empty array.
        if ("baselines/systemStatus".equals(path))
        {
            // Query parameters override page properties with the same key, and the baseline
            // selection is dropped so the links are not tied to one baseline.
            HashMap props = new HashMap(pageInfo.getProperties());
            props.putAll(pageInfo.getQueryParams());
            props.remove("bsln");

            ArrayList linkList = new ArrayList(2);
            Link link = new Link();
            link.setText(msgs.getString("TITLE_NORMALIZATION"));
            link.setDestination(EmBaselineURLGenerator._getPageDestination(req,
                                                                           "baselines/normalizedBaseline", props));
            linkList.add(link);
            link = new Link();
            link.setText(msgs.getString("TITLE_ALLBASELINES"));
            link.setDestination(EmBaselineURLGenerator._getPageDestination(req,
                                                                           "baselines/allBaselines", props));
            linkList.add(link);
            // The two links are copied into a new array of exactly two, because the zero-length
            // array passed in is too small to reuse.
            links = (Link[]) linkList.toArray(links);
        }

        return links;
    }

    protected Link[] _getNavigatorPath(ServletContext context,
                                       HttpServletRequest request, Link link, Vector vect)
    {
        Link path[] = null;
        String linkName = link.getName();
        ResourceBundle msgs = ResourceBundle.getBundle(
                EmBaselineMsg.class.getName(), request.getLocale());

        // Each branch appends in display order: the shared target prefix, any intermediate
        // baseline pages, then the current page, so the current page is always the last crumb.
        if ("baselines/systemStatus".equals(linkName))
        {
            _addPreviousLinks(context, request, link, vect);
            _addCurrentLink(link, vect, msgs.getString("TITLE_MANAGEBASELINING"));
        }
        else if ("baselines/allBaselines".equals(linkName))
        {
            _addPreviousLinks(context, request, link, vect);
            _addPreviousLink(request, link, vect, msgs
                    .getString("TITLE_MANAGEBASELINING"), "BASELINE_ADMIN");
            _addCurrentLink(link, vect, msgs.getString("TITLE_ALLBASELINES"));
        }
        else if ("baselines/registerDataSources".equals(linkName))
        {
            _addPreviousLinks(context, request, link, vect);
            _addPreviousLink(request, link, vect, msgs
                    .getString("TITLE_MANAGEBASELINING"), "BASELINE_ADMIN");
            _addCurrentLink(link, vect, msgs.getString("TITLE_REGISTERDATASOURCES"));
        }
        else if ("baselines/normalizedBaseline".equals(linkName))
        {
            _addPreviousLinks(context, request, link, vect);
            _addPreviousLink(request, link, vect, msgs
                    .getString("TITLE_MANAGEBASELINING"), "BASELINE_ADMIN");
            // With no baseline name the generic title is used; otherwise the title pattern is
            // formatted with the name, for example showing which baseline is normalized.
            String baselineName = _getBaselineName(request);
            if (baselineName == null || baselineName.length() == 0)
                _addCurrentLink(link, vect, msgs.getString("TITLE_NORMALIZATION"));
            else
                _addCurrentLink(link, vect, msgs.getString("TITLE_NORMALIZEDBASELINE"), baselineName);
        }
        else if ("baselines/configureCustomNormalization".equals(linkName))
        {
            _addPreviousLinks(context, request, link, vect);
            _addPreviousLink(request, link, vect, msgs
                    .getString("TITLE_MANAGEBASELINING"), "BASELINE_ADMIN");
            _addPreviousLink(request, link, vect, msgs
                    .getString("TITLE_NORMALIZATION"), "BASELINE_NORMALIZATION");
            _addCurrentLink(link, vect, msgs
                    .getString("TITLE_CONFIGCUSTOMNNORMALIZATION"), _getBaselineName(request));
        }
        else if ("baselines/configureNormalization".equals(linkName))
        {
            _addPreviousLinks(context, request, link, vect);
            _addPreviousLink(request, link, vect, msgs
                    .getString("TITLE_MANAGEBASELINING"), "BASELINE_ADMIN");
            _addPreviousLink(request, link, vect, msgs
                    .getString("TITLE_NORMALIZATION"), "BASELINE_NORMALIZATION");
            // The name comes from _getBaselineName, so a missing page view gives an empty string
            // in the formatted title rather than an error.
            _addCurrentLink(link, vect, msgs.getString("TITLE_CONFIGNORMALIZATION"), _getBaselineName(request));
        }
        else if ("baselines/defineBaseline".equals(linkName))
        {
            _addPreviousLinks(context, request, link, vect);
            _addPreviousLink(request, link, vect, msgs
                    .getString("TITLE_MANAGEBASELINING"), "BASELINE_ADMIN");
            // This crumb links straight to the console page by name and carries only target and
            // type, unlike the page-type crumbs that use the integration manager.
            _addPreviousLink(request, link, vect, msgs
                    .getString("TITLE_ALLBASELINES"),
                             new String[] { "target", "type" },
                             "baselines/allBaselines");
            _addCurrentLink(link, vect, msgs.getString("TITLE_CREATEBASELINE"));
        }
        else if ("baselines/baselineThresholds".equals(linkName))
        {
            _addPreviousLinks(context, request, link, vect);
            _addPreviousLink(request, link, vect, msgs
                    .getString("TITLE_MANAGEBASELINING"), "BASELINE_ADMIN");
            String baselineName = _getBaselineName(request);
            if (baselineName == null || baselineName.length() == 0)
                _addCurrentLink(link, vect, msgs.getString("TITLE_VIEWPARAMETERS"));
            else
                _addCurrentLink(link, vect, msgs.getString("TITLE_BASELINETHRESHOLDS"), baselineName);
        }
        else if ("baselines/supplyBaselineParameters".equals(linkName))
        {
            _addPreviousLinks(context, request, link, vect);
            _addPreviousLink(request, link, vect, msgs
                    .getString("TITLE_MANAGEBASELINING"), "BASELINE_ADMIN");
            // Carries the baseline selection as well, so the crumb returns to the thresholds of
            // the same baseline.
            _addPreviousLink(request, link, vect, msgs
                    .getString("TITLE_VIEWPARAMETERS"),
                             new String[] { "target", "type", "bsln" },
                             "baselines/baselineThresholds");
            _addCurrentLink(link, vect, msgs.getString("TITLE_SUPPLYPARAMETERS"), _getBaselineName(request));
        }

        // A name that matches no branch leaves the vector unchanged, so the path holds only what
        // the caller had already put in it.
        path = new Link[vect.size()];
        vect.copyInto(path);

        return (path);
    }

    protected void _addPreviousLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
        // Three fixed selection links come first, so a size above three after addTargetLinks means
        // at least one target link was added.
        vect.addElement(new SelectionLink("/"));
        vect.addElement(new SelectionLink("targets"));
        vect.addElement(new SelectionLink("pref"));
        LinkUtil.addTargetLinks(context, request, link, vect);
        int linkCount = vect.size();
        if (linkCount > 3)
        {

            // The target and type parameters take precedence, and tgnm and tgtp are used only when
            // those are absent.
            String targetName = request.getParameter("target");
            if (targetName == null)
                targetName = request.getParameter("tgnm");

            String targetType = request.getParameter("type");
            if (targetType == null)
                targetType = request.getParameter("tgtp");

            ((Link) vect.elementAt(linkCount - 1))
                    .setText(TargetMetricUtil.getLocalizedTargetTypeLabel(
                                     request, targetType)
                                     + ": " + targetName);
        }
    }

    /**
     * Adds a titled crumb and then sets the destination on the vector's last element, which relies
     * on the crumb just added being at the end.
     */
    protected void _addPreviousLink(HttpServletRequest request, Link link, Vector vect, String text, String pageType)
    {
        _addCurrentLink(link, vect, text);
        // The parameter names come from the URL generator for the page type, and their values are
        // taken from the request's result data.
        Map properties = EmBaselineController
                ._unmarshalParams(EmBaselineController._getResultData(request),
                                  (new EmBaselineURLGenerator())
                                          .getPageParameters(pageType));
        ((Link) vect.lastElement()).setDestination(IntegrationManager
                                                           .getPageURL(request.getSession().getServletContext(), request,
                                                                       pageType, properties));
    }

    /**
     * Variant for pages addressed by name: the destination is the context path plus "/console/"
     * plus the page name, with only the listed properties as parameters.
     */
    protected void _addPreviousLink(HttpServletRequest request, Link link, Vector vect, String text, String[] propNames,
                                    String pageName)
    {
        _addCurrentLink(link, vect, text);
        Map properties = EmBaselineController
                ._unmarshalParams(EmBaselineController._getResultData(request),
                                  propNames);
        ((Link) vect.lastElement()).setDestination(URLUtil.getURL(request
                                                                          .getContextPath()
                + "/console/" + pageName, properties));
    }

    protected void _addCurrentLink(Link link, Vector vect, String text)
    {
        LinkUtil.addLink(link, vect, text);
    }

    protected void _addCurrentLink(Link link, Vector vect, String text, String name)
    {
        // The text is a MessageFormat pattern, and name fills its {0}; a null name is rendered as
        // the word "null".
        _addCurrentLink(link, vect, MessageFormat.format(text, new String[] { name }));
    }

    protected String _getBaselineName(HttpServletRequest request)
    {
        // Defaults to an empty string: a missing or wrongly typed page view attribute throws, and
        // that is caught and logged instead of propagating.
        String baselineName = "";
        try
        {
            BaselinePageView pageView = (BaselinePageView) request
                    .getAttribute("baselinePageView");
            baselineName = pageView.getBaselineName();
        }
        catch (Throwable t)
        {
            EmBaselineController.s_log.error(t.getMessage());
        }

        return baselineName;
    }
}
