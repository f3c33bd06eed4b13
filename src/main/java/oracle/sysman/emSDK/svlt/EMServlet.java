package oracle.sysman.emSDK.svlt;

import com.evermind.server.http.HttpApplication;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.BaseBajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.UIXServlet;
import oracle.cabo.servlet.url.DefaultPageEncoder;
import oracle.cabo.servlet.url.PageEncoder;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.encode.EMEncodeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.perf.ServletPerfLog;
import oracle.sysman.eml.app.ContextInitializer;

import org.apache.log4j.Category;

/**
 * Console servlet: dispatches requests to page handlers and falls back to UIX when none claims the
 * request.
 */
public class EMServlet extends UIXServlet
{
    /**The tool level logger*/
    public static final Category log                 = Category.getInstance("em.console");
    private DummyPageHandler dummyHandler            = null;

    /**
     * Shared formatter for thread names; every use must hold its lock.
     */
    private static SimpleDateFormat thread_df = new SimpleDateFormat("HH_mm_ss");

    public static boolean isSingleNodeMode(ServletContext context)
    {
        return EMServletUtil.isSingleNodeMode(context);
    }

    // Servlet override
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        try {
            // Must run before any parameter is read, or the container's default encoding is used.
            request.setCharacterEncoding("UTF-8"); //NOPMD - see comments in catch
        } catch (UnsupportedEncodingException  e) {
            /* Parameters must be read as UTF-8; if not done, they are read
               with the default platform encoding. The failure is only logged.
             */
            log.error("UnsupportedEncodingException message: " + e.getMessage(), e);
        }
        // Container threads are pooled, so the name is restored in the finally block.
        String prevThreadName = Thread.currentThread().getName();
        try {
            String formattedTime;
            // SimpleDateFormat is not thread-safe
            synchronized (thread_df)
            {
                formattedTime = thread_df.format(new Date());
            }
            // Gives a thread name like "EMUI_14_03_22_/console/home"; a missing path info appears
            // as "null".
            String threadName = "EMUI_" + formattedTime + "_" +
                                request.getServletPath() + request.getPathInfo();
            Thread.currentThread().setName(threadName);

            if (log.isDebugEnabled())
            {
                log.debug("Start process");
            }

            // initialize perf logging
            ServletPerfLog.init(request);
            if (ServletPerfLog.isEnabled())
            {
                // Performance log
                if (request.getQueryString() != null)
                    ServletPerfLog.begin(request.getRequestURL().toString() + "?" + request.getQueryString());
                else
                    ServletPerfLog.begin(request.getRequestURL().toString());
            }

            // The EMServlet object present in the servlet request, needed by UIX
            request.setAttribute( "oracle.sysman.emSDK.svlt.EMServlet", this);

            long startTime = System.currentTimeMillis();
            getServletContext();
            long tmpTime = 0L;

            // handle the request
            boolean handled = false;
            try
            {
                // A ServletException is logged with its root cause and rethrown; any other
                // Throwable is wrapped.
                handled = myDoGet(request, response);
            }
            catch (ServletException se)
            {
                log.error(se,se);
                Throwable rootCause = se.getRootCause();
                if(rootCause != null)
                {
                    log.error("Root Cause of the ServletException is : ");
                    log.error(rootCause,rootCause);
                }
                throw se;
            }
            catch (Throwable t)
            {
                log.error(t,t);
                throw new ServletException(t);
            }

            // false means neither a handler nor a forward took the request, so UIX processes it.
            if (!handled)
                super.doGet(request, response);

            long endTime = System.currentTimeMillis();
            if (ServletPerfLog.isEnabled())
            {
                ServletPerfLog.end();
                ServletPerfLog.print();
            }

        } catch (Throwable th) {
            // Every failure, including the rethrown ones above, reaches the client only as a
            // generic localized message; details stay in the log (also those of the page's own
            // processing, super.doGet, which nothing above logs).
            log.error(th, th);
            ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
            String message = null;
            if (rb != null)
                message = rb.getString("GENERIC_EXCEPTION_MSG");
            else
                message = "Internal Error has occured. Check the log file for details.";

            throw new ServletException(message);
        } finally {
            if (log.isDebugEnabled())
            {
                log.debug("End process");
            }
            // restore previous thread name
            Thread.currentThread().setName(prevThreadName);
        }
    }

    // the global tabs and buttons, the trail, the About link and the copyright that the page broker's page
    // header draws, once the page's event ran (a trail reads what it set, as a software home's), as a controller's
    // page has them (PageHandler.prepareSDKData): the current tab the page's
    // (its link: its name and properties, and the request's parameters, its trail's target); none on the
    // mobile pages (a handheld's, em2go's)
    protected void beforeRender(BajaContext context)
    {
        HttpServletRequest request = context.getServletRequest();
        HttpServletResponse response = context.getServletResponse();
        Link page = LinkUtil.getLinkForPage(new DefaultPageEncoder(context, null).decodePage(request.getPathInfo()));
        if (!EMServletUtil.isEm2goApp(request) && page.getName().indexOf("em2go/") < 0)
        {
            for (Enumeration names = request.getParameterNames(); names.hasMoreElements(); )
            {
                String name = (String)names.nextElement();
                page.setProperty(name, request.getParameter(name));
            }
            LinkUtil.getGlobalButtons(getServletContext(), request, response);
            try
            {
                LinkUtil.getGlobalHeaders(getServletContext(), request, page);
            }
            catch (RuntimeException e)
            {
                // a trail that the page's link factory cannot give (a page opened without the target its trail
                // names): the page draws as it did, its tabs with none current
                log.warn("No trail for " + page.getName() + ": " + e, e);
            }
            LinkUtil.getAboutApplication(getServletContext(), request);
            LinkUtil.getCopyrightMessage(request);
        }
    }

    public void init(ServletConfig servletConfig) throws ServletException
    {
        ServletContext ctx = servletConfig.getServletContext();
        // The handler is created before super.init because initialization there may already need
        // it.
        dummyHandler = new DummyPageHandler(ctx);
        super.init(servletConfig);
    }

    protected void initialize(ServletConfig config, String loggingPropertyFileName) throws ServletException {
        initialize(config);
        ServletContext context = getServletContext();
        ContextInitializer.initLoggingSystem(context, loggingPropertyFileName);
    }

    protected void initialize(ServletConfig config) throws ServletException
    {
        ServletContext context = getServletContext();

        String contextPath = context.getContextPath();
        if (contextPath == null) {
            contextPath = "";
        }
        context.setAttribute("oracle.sysman.emSDK.svlt.ContextPath", contextPath);
        context.setAttribute("oracle.sysman.emSDK.svlt.ConsoleServletPath", contextPath + "/console");
        context.setAttribute("oracle.sysman.emSDK.svlt.PublicServletPath", contextPath + "/public");

        String context_path = context.getRealPath("/");

        ConfigurationImpl cfg = (ConfigurationImpl)Configuration.getConfiguration(context, null);
        String loc = "/console/help/";
        // Base help servlet URL, used for any locale not registered below.
        OracleHelpProvider provider = new OracleHelpProvider(contextPath + loc);  // define provider for English locale
        provider.registerLocaleSpecificServlet(new Locale("de",""), contextPath + loc + "de/"); //NOPMD
        provider.registerLocaleSpecificServlet(new Locale("es",""), contextPath + loc + "es/");
        provider.registerLocaleSpecificServlet(new Locale("fr",""), contextPath + loc + "fr/");
        provider.registerLocaleSpecificServlet(new Locale("it",""), contextPath + loc + "it/"); //NOPMD
        provider.registerLocaleSpecificServlet(new Locale("ja",""), contextPath + loc + "ja/");
        provider.registerLocaleSpecificServlet(new Locale("ko",""), contextPath + loc + "ko/");
        provider.registerLocaleSpecificServlet(new Locale("pt","BR"), contextPath + loc + "pt_BR/");
        provider.registerLocaleSpecificServlet(new Locale("zh","CN"),contextPath + loc + "zh_CN/");
        provider.registerLocaleSpecificServlet(new Locale("zh","TW"),contextPath + loc + "zh_TW/");
        cfg.putProperty(Configuration.HELP_PROVIDER, provider);               // register provider in ConfigurationImpl object
        context.setAttribute("ORACLE_HELP", cfg);

        // Log app name and version
        String product = VersionUtil.getTitle("oracle.sysman.eml.app");
        String version = VersionUtil.getVersion("oracle.sysman.eml.app");
        log.info( "Console initialized: " + product + ", " + version );
    }

    public void destroy()
    {
    }

    private boolean myDoGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        ServletContext context = getServletContext();

        // parse request parameters and add them to a request object
        String pathInfo = request.getPathInfo();
        // An empty path info is treated as the root page.
        if ( pathInfo == null || pathInfo.length() == 0 )
            pathInfo = "/";

        // hook for subclasses
        preprocessProperties(pathInfo);

        String path = null;
        HashMap properties = new HashMap(7);
        HashMap queryParams = new HashMap(23);

        // A '$' separates the page path from encoded page properties; everything after it is
        // decoded into properties.
        int index = pathInfo.indexOf('$');
        if (index >= 0)
        {
            path = pathInfo.substring(0, index);

            Page pg = URLUtil.getDecodedPropertyPage(request, response, pathInfo);

            Enumeration p = pg.getProperties().keys();
            if (p != null)
            {
                while (p.hasMoreElements())
                {
                    String key = (String)p.nextElement();
                    String val = pg.getProperty(key);
                    properties.put(key, val);
                }
            }
        }
        else
            path = pathInfo;

        if (path == null)
            return false;

        // strip leading slashes (a return address made of a page's path info, "/" + "/page", names that page)
        while (path.startsWith("/"))
            path = path.substring(1);

        PageHandlerManager lfm = (PageHandlerManager)ServiceUtil.getService(
            context, "oracle.sysman.emSDK.svlt.PageHandlerManager");

        if (lfm == null)
            return false;

        // JSP/JSF pages handled by UIXPageHandler must execute within an
        // oracle.cabo.servlet.BajaContext,to correctly initialize all
        // oracle.cabo components
        // An empty path or "/" is looked up as "/", e.g. for the
        // url http://host:port/em OR https://host:port/em
        PageHandler ph = null;
        // An empty path after stripping the slash maps to the "/" handler.
        if ( path == null || path.equals("") || path.equals("/") )
            ph = lfm.getPageHandler("/" );
        else
            ph = lfm.getPageHandler(path);

        // UIX page handlers need a BajaContext, which only the UIX doGet path creates.
        if (ph instanceof UIXPageHandler) {
            return false;
        }

        // if we cannot find a filter for it but we're sure it's there
        // this typically means jsp/jsf pages with jsp/jsf extensions.
        if (ph == null && dummyHandler.canHandle(path))
            ph = dummyHandler;

        if (ph == null)
            return false;

        ConfigManager cm = ConfigManager.getInstance(context);
        boolean isDevelopmentMode = false;
        String devMode = cm.getProperty("oracle.sysman.emSDK.svlt.developmentMode");

        // Parameter logging needs development mode and debug logging.
        if (devMode != null)
            isDevelopmentMode = "TRUE".equals(devMode.toUpperCase());

        Enumeration names = request.getParameterNames();
        if (names != null)
        {
            while (names.hasMoreElements())
            {
                String name = (String)names.nextElement();
                String values[] = request.getParameterValues(name);

                if (values != null && values.length != 0)
                {
                    // A single value is stored as a String and several as a String[]; consumers
                    // must accept both.
                    if (values.length == 1)
                    {
                        queryParams.put(name, values[0]);
                        if (isDevelopmentMode && log.isDebugEnabled())
                            log.debug("JSP Parameter " + name + "=" + values[0] + "\n" );
                    }
                    else
                    {
                        queryParams.put(name, values);
                        if (isDevelopmentMode && log.isDebugEnabled())
                        {
                            for (int i=0; i<values.length; i++)
                                log.debug("JSP Parameter " + name + "=" + values[i] + "\n" );
                        }
                    }
                }
            }
        }

        // Keys the handler claims move from the query parameters into the page properties.
        Map props = ph.filterPageProperties(path, queryParams);
        if (props != null)
        {
            Iterator iter = props.entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry entry = (Map.Entry)iter.next();
                String key = (String)entry.getKey();
                properties.put(key, entry.getValue());
                queryParams.remove(key);
            }
        }

        if (log.isDebugEnabled())
        {
            List pageHandlers = new ArrayList(3);
            pageHandlers.add(ph.getClass().getName());
            request.setAttribute("oracle.sysman.emSDK.pageHandlerList", pageHandlers);
        }
        PageForward forward = ph.handleRequest(path, properties, queryParams, context, request, response);

        // A "uix" forward goes back to doGet so that UIX renders it.
        if (forward != null && forward.type.equals("uix")) {
                // If the page is supposed to be forwarded to a UIX handler, then the myDoGet()
            // method to return and allow doGet(..) to get invoked
            return false;
        }

        // handle page forward
        HashSet handledPaths = new HashSet();
        handledPaths.add(path);
        // Follows forward chains until one is handled or a redirect is sent.
        while (forward != null && !forward.isHandled())
        {
            // determine which path/handler will process the forward
            path = forward.getPath();
            // Forward properties must be HashMaps; any other Map type fails the cast.
            properties   = (HashMap)forward.getForwardProperties();
            queryParams   = (HashMap)forward.getForwardQueryParams();

            if (forward.isRedirect())
            {
                // do a redirect though the response, using encodeRedirectURL
                response.sendRedirect(EMEncodeUtil.encodeRedirectURL(response.encodeRedirectURL(path)));
                break;
            }

            // Revisiting a path signals a cycle; otherwise the loop could run forever.
            if (handledPaths.contains(path))
                throw new ServletException("Internal error. Possible infinite loop.");
            handledPaths.add(path);

            // find the handler(s) definition for 'path'
            ph = lfm.getPageHandler(path);

            if (ph != null)
            {
                // fire page handler
                if (log.isDebugEnabled())
                {
                    List pageHandlers = new ArrayList(3);
                    pageHandlers.add(ph.getClass().getName());
                    request.setAttribute("oracle.sysman.emSDK.pageHandlerList", pageHandlers);
                }
                forward = ph.handleRequest(path, properties, queryParams, context, request, response);
            }
            else
            {
                // if can't find associate page handler, use a jsp/jsf file
                // (assumes W/ an extension that indicates it's a jsp/jsf page like .jsp/.jsf)
                RequestDispatcher rd = context.getRequestDispatcher(path);
                if (rd != null)
                {
                    rd.forward(request, response);
                    return true;
                }

                // note: when handling flow control, it could be we end here w/ forwarded
                // pages w/o any handlers
                if (log.isDebugEnabled())
                {
                    List pageHandlers = new ArrayList(3);
                    pageHandlers.add(dummyHandler.getClass().getName());
                    request.setAttribute("oracle.sysman.emSDK.pageHandlerList", pageHandlers);
                }
                // Only when the container returns no dispatcher; the dummy handler then processes
                // the forward.
                forward = dummyHandler.handleRequest(path, properties, queryParams, context, request, response);
            }
        }

        return true;
    }

    protected void preprocessProperties(String pathInfo)
    {
    }


              /**
               * Replaces the page encoder and locale so that UIX URLs and messages follow the
               * console's context path and the client's locale.
               */
              protected BajaContext createBajaContext(HttpServletRequest htreq, HttpServletResponse htres)
                  {
                      BaseBajaContext bbc = (BaseBajaContext)super.createBajaContext(htreq, htres);
                      PageEncoder pd = bbc.getPageEncoder();
                      // wrap the default page encoder
                      EMPageEncoder epe = new EMPageEncoder(htreq.getContextPath(), pd);
                      bbc.setPageEncoder(epe);
                      // set the necessary information
                      Locale locale = NLSUtil.getClientLocale(htreq);
                      bbc.setLocaleContext(new LocaleContext(locale));
                      return bbc;
                  }
}
