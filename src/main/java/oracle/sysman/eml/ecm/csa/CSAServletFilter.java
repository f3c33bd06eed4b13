/*
 * Servlet filter that, when a CSA URL is configured, sends the browser to that URL unless a recent
 * timestamp cookie says it ran within the configured interval. Every setting is read from csa init
 * parameters of the context on each request. On a redirect it sets the ORA_SMP_CSA cookie to the
 * return URL and writes a short script for the chosen uiMode. It then runs the rest of the chain
 * into a GenericResponseWrapper and appends that output after the script.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class CSAServletFilter
        implements Filter {
    private FilterConfig m_filterConfig = null;
    public static final String CSA_COOKIE = "ORA_SMP_CSA";

    public void init(FilterConfig filterConfig) {
        this.m_filterConfig = filterConfig;
    }

    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain) throws ServletException, IOException {
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        HttpServletResponse response = (HttpServletResponse) servletResponse;

        // getSession creates a session when none exists; here it only serves to reach the
        // ServletContext.
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();

        String csaURL = context.getInitParameter("csa csaURL");
        String execIntervalString = context.getInitParameter("csa execInterval");
        String redirectURL = context.getInitParameter("csa redirectURL");
        String uiModeString = context.getInitParameter("csa uiMode");
        String cookieDomain = context.getInitParameter("csa cookieDomain");
        String cookiePath = context.getInitParameter("csa cookiePath");
        // Without a CSA URL every request passes straight through.
        if ((csaURL == null) || (csaURL.equals(""))) {
            chain.doFilter(servletRequest, servletResponse);
        } else {
            Cookie[] cookies = request.getCookies();
            int numCookies = 0;
            if (cookies != null) {
                numCookies = cookies.length;
            }

            long cookieAge = 0L;
            long cookieTS = 0L;
            long currTS = System.currentTimeMillis();
            int i;
            int execInterval = 0;
            if ((execIntervalString != null) && (!execIntervalString.equals(""))) {
                try {
                    execInterval = Integer.parseInt(execIntervalString);
                } catch (Exception e) {
                }
            }

            boolean csaCookieExists = false;
            // Only the first cookie with this name is examined, and its value must parse as a
            // millisecond timestamp: a cookie 120000 ms old against an interval of 300 seconds
            // passes through. A value that does not parse, including the redirect: value this
            // filter writes, counts as no cookie.
            for (i = 0; i < numCookies; i++) {
                Cookie currCookie = cookies[i];
                if (currCookie.getName().equals("ORA_SMP_CSA")) {
                    csaCookieExists = true;
                    System.out.println("cookie exists");
                    String payload = currCookie.getValue();
                    System.out.println("payload is " + payload);
                    if (payload != null) {
                        try {
                            cookieTS = Long.parseLong(payload);
                            cookieAge = currTS - cookieTS;
                            System.out.println("cookie age is " + cookieAge);
                        } catch (Exception e) {
                            csaCookieExists = false;
                        }
                    }
                    break;
                }
            }
            // With execInterval 0 or unparsable, the age is never below 0 for a past timestamp, so
            // every request is redirected. The multiplication is done in long.
            if ((csaCookieExists) && (cookieAge < execInterval * 1000L)) {
                System.out.println("CSA servlet filter: not redirecting");

                chain.doFilter(servletRequest, servletResponse);
                return;
            }

            // Defaults to 0 when the parameter is missing or not a number.
            int uiMode = 0;
            try {
                uiMode = Integer.parseInt(uiModeString);
            } catch (Exception e) {
            }
            if (csaURL.indexOf("?") >= 0) {
                csaURL = csaURL + "&";
            } else {
                csaURL = csaURL + "?";
            }
            csaURL = csaURL + "uiMode=" + uiMode;

            if ((redirectURL == null) || (redirectURL.equals(""))) {
                // Default return target is the current request URL, which excludes its query
                // string.
                StringBuffer urlBuffer = request.getRequestURL();
                redirectURL = urlBuffer.toString();
            }

            String cookieName = "ORA_SMP_CSA";
            String cookieValue = "redirect:" + URLEncoder.encode(redirectURL);
            Cookie newCookie = new Cookie(cookieName, cookieValue);

            if ((cookieDomain != null) && (!cookieDomain.equals(""))) {
                newCookie.setDomain(cookieDomain);
            }

            if ((cookiePath != null) && (!cookiePath.equals(""))) {
                newCookie.setPath(cookiePath);
            }
            response.addCookie(newCookie);

            // The script goes to the raw output stream before the chain runs, so it precedes the
            // page content.
            OutputStream out = response.getOutputStream();

            String appendJscript = "";
            // uiMode 2 opens a 10 by 10 window moved off screen, 1 opens a normal window behind
            // the current one, and any other value replaces the current page location.
            if (uiMode == 2) {
                appendJscript = 
                        "<script>\nfunction openAsync() {\nvar deployWindow = window.open(\"" + csaURL + "\", \"csawin\"," + "\"width=10,height=10\");\n" + 
                        "deployWindow.blur();\n" + 
                        "deployWindow.moveBy(screen.width, screen.height);\n" + 
                        "window.focus();\n" + "}\n" + 
                        "openAsync();\n" + "</script>\n";
            } else

                if (uiMode == 1) {
                    appendJscript = 
                            "<script>\nfunction openAsync() {\nvar deployWindow = window.open(\"" + csaURL + "\");\n" + 
                            "deployWindow.blur();\n" + 
                            "window.focus();\n" + "}\n" + 
                            "openAsync();\n" + "</script>\n";
                } else {
                    appendJscript = 
                            "<script language=javascript>\nwindow.location=\"" + 
                            csaURL + "\";\n" + 
                            "</script>\n";
                }

            out.write(appendJscript.getBytes());
            // The rest of the chain writes into the wrapper. Its getData bytes are written after
            // the script, and the content length is both byte counts added together.
            GenericResponseWrapper wrapper = new GenericResponseWrapper(response);

            chain.doFilter(request, wrapper);

            response.setContentLength(wrapper.getData().length + appendJscript.getBytes().length);
            out.write(wrapper.getData());
            out.close();
        }
    }

    public void destroy() {
    }
}
