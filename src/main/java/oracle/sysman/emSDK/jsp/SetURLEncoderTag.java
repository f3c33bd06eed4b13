/*
 * Prepares the request-scoped ServletRenderingContext, stored under the attribute named by `id`,
 * before the page renders. `doStartTag` copies the request's URLEncoder and configuration name
 * into that context. It also writes debug HTML comments and installs a locale context with
 * optional lenient dates and a cookie time zone. `doEndTag` points the global "help" button at a
 * localized help URL from the help provider. The container must call `setId` and `setPageContext`
 * first, because both tag methods read those fields.
 */
package oracle.sysman.emSDK.jsp;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import oracle.cabo.share.config.ApplicationConfiguration;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.config.UIXCookie;
import oracle.cabo.share.nls.MutableDateFormatContext;
import oracle.cabo.share.nls.MutableLocaleContext;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.util.cabo.UIXConfigUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * 1. setId, 2. setPageContext, 3. doStartTag 5. doEndTag -- It takes a URLEncoder from the PageContext and
 * moves it into the RenderingContext
 *
 */


public class SetURLEncoderTag implements Tag
{
    /**
     * One logger serves two things: in debug mode it writes a log line and also adds HTML comments
     * to the page.
     */
    private static final Category s_log               = Category.getInstance("oracle.sysman.emSDK");
    private String                id;
    private Tag                   _parent;
    private PageContext           pageContext;
    /**
     * Request attribute holding a List of controllers; each element is printed by string
     * concatenation.
     */
    private static final String   PAGEHANDLERS_LIST_KEY = "oracle.sysman.emSDK.pageHandlerList";
    private static final String   PAGE_NAME_KEY = "oracle.sysman.emSDK.page";

    public int doStartTag() throws JspException
    {
        // `id` names the request attribute that holds the rendering context; `doEndTag` reads the
        // same attribute.
        ServletRenderingContext src = (ServletRenderingContext)pageContext.getAttribute(id, PageContext.REQUEST_SCOPE);
        // The encoder is looked up under its fully qualified class name as the request attribute
        // key.
        URLEncoder ue = (URLEncoder)pageContext.getAttribute(URLEncoder.class.getName(), PageContext.REQUEST_SCOPE);

        // The encoder is replaced only when both objects exist; otherwise the rendering context
        // keeps whatever encoder it had.
        if (ue != null && src != null)
        {
            src.setURLEncoder(ue);
        }

        // Set the configuration
        String configName = UIXConfigUtil.getConfigName(pageContext.getRequest());

        // The guard skips building the message string when debug logging is off.
        if (s_log.isEnabledFor(Priority.DEBUG))
            s_log.debug("Overwriting default configuration. page=" +
                        ((HttpServletRequest)pageContext.getRequest()).getPathInfo() +
                        ", configName=" + configName);

        // A null name leaves the context's default configuration in place.
        if (configName != null)
        {
            src.setConfiguration(configName);
        }

        // Debug mode, each page shows the page and the controllers hit in the HTML page, inside a comment.
        if (s_log.isEnabledFor(Priority.DEBUG))
        {
            HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();

            StringBuffer htmlOutput = null;

            // Controller lines come first, then the JSP line; the buffer is created only if at
            // least one of the two attributes exists.
            if (request.getAttribute(PAGEHANDLERS_LIST_KEY) != null)
            {
                List pageHandlerList = (List)request.getAttribute(PAGEHANDLERS_LIST_KEY);
                htmlOutput = new StringBuffer();

                for (int i = 0; i < pageHandlerList.size(); i++)
                {
                    // For example, a list ["A","B"] produces two lines such as "<!-- Controller: A
                    // -->".
                    htmlOutput.append("<!-- Controller: " + pageHandlerList.get(i) + "  -->\n");
                }
            }

            if (request.getAttribute(PAGE_NAME_KEY) != null)
            {
                if (htmlOutput == null)
                {
                    htmlOutput = new StringBuffer();
                }
                htmlOutput.append("<!-- JSP: " + request.getAttribute(PAGE_NAME_KEY) + "  -->\n");
            }

            if (htmlOutput != null)
            {
                try
                {
                    // The text goes out as HTML comments, so it shows in the page source but not
                    // in the browser view.
                    pageContext.getOut().write(htmlOutput.toString());
                }
                catch (IOException ioe)
                {
                    // Only the IOException message is kept in the JspException.
                    throw new JspException(ioe.getMessage());
                }
            }
        }

        // Localize the page
        MutableLocaleContext lc = new MutableLocaleContext(NLSUtil.
                                                           getClientLocale((HttpServletRequest)pageContext.
                                                                           getRequest()));

        // Check whether to set DateFormatContext to be lenient
        ApplicationConfiguration appConfig =
            ApplicationConfiguration.getInstance(src.getServletContext());

        // If the property is absent, the date format context is left as it is. Leniency is on only
        // when the value equals Boolean.TRUE, so the String "true" gives a strict format.
        Object lenient = appConfig.getProperty(ApplicationConfiguration.LENIENT_DATE_FORMATS);

        if (lenient != null)
        {
            // A copy of the current date format context is made so its other settings carry over
            // and only leniency changes.
            MutableDateFormatContext mdfc =
                new MutableDateFormatContext(lc.getDateFormatContext());
            mdfc.setLenient(Boolean.TRUE.equals(lenient));
            lc.setDateFormatContext(mdfc);
        }

        UIXCookie cookie =
            UIXCookie.getUIXCookie((HttpServletRequest)src.getServletRequest(),
                                    (HttpServletResponse)src.getServletResponse(), false);

        // With no cookie, or a cookie without a time zone, no time zone is set on `lc`.
        if (cookie != null)
        {
            if (cookie.getTimeZone() != null)
            {
                lc.setTimeZone(cookie.getTimeZone());
            }
        }

        // The context is installed only after every adjustment above, so renderers see the
        // finished locale.
        src.setLocaleContext(lc);

        // The tag has no body to evaluate.
        return SKIP_BODY;
    }

    public int doEndTag() throws JspException
    {
        // Localize the online help creating a URL that is localized based on the preferred client locale.
        RenderingContext context =
            (RenderingContext)pageContext.getAttribute(id, PageContext.REQUEST_SCOPE);

        ServletContext servletContext = pageContext.getServletContext();
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        HttpServletResponse response = (HttpServletResponse)pageContext.getResponse();


        // Retrieve the array of global buttons
        Link[] tabLinks = LinkUtil.getGlobalButtons(servletContext, request, response);
        // The help Configuration is read from the servlet context attribute "ORACLE_HELP".
        Configuration config = (Configuration)servletContext.getAttribute("ORACLE_HELP");
        OracleHelpProvider provider = (OracleHelpProvider)config.getProperty(Configuration.HELP_PROVIDER);

        Link btn = null;
        // Determine which topic ID to use, then get the URL destination from the help content model.
        for (int i = 0; i < tabLinks.length; i++)
        {
            btn = (Link)tabLinks[i];
            // The match is exact and case-sensitive, and every link named "help" is rewritten.
            if (btn.getName().equals("help"))
            {
                // With no topic ID for this request, the help system's "frontPage" value is used
                // instead.
                String helpID = Help.getHelpTopic(request);
                if (provider != null)
                {
                    String destination = null;
                    if (helpID != null)
                    {
                        destination = (String)provider.selectHelpTopicsValue(context, helpID);
                    }
                    else
                    {
                        destination = (String)provider.selectHelpSystemValue(context, "frontPage");
                    }
                    // A null lookup result keeps the button's existing destination.
                    if (destination != null)
                    {
                        btn.setDestination(destination);
                    }
                }
            }

        }

        // The rest of the page after the tag is still processed.
        return EVAL_PAGE;
    }

    /**
     * Only the parent is cleared; `id` and `pageContext` keep their values until they are set
     * again.
     */
    public void release()
    {
        _parent = null;
    }

    public Tag getParent()
    {
        return _parent;
    }

    /**
     * The parent is not stored, so `getParent` returns null.
     */
    public void setParent(Tag parent)
    {
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setPageContext(PageContext pageContext)
    {
        this.pageContext = pageContext;
    }
}
