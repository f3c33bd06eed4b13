// Stand-in for the console's images, the art its pages draw under /images/ (status and severity icons, availability
// bars, branding), which the tree does not hold: a servlet filter (WEB-INF/web.xml maps it on /images/*) that answers
// an image the web application does not hold with a blank placeholder, a transparent GIF of one pixel, and passes on
// the request for one it holds (the charts the console draws into images/chartCache).
package oracle.sysman.images;

import java.io.IOException;
import java.util.Base64;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class PlaceholderImages implements Filter {
    private static final byte[] BLANK = Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7");
    private FilterConfig config;

    public void init(FilterConfig config) {
        this.config = config;
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest r = (HttpServletRequest)request;
        if (config.getServletContext().getResource(r.getServletPath() + (r.getPathInfo() == null ? "" : r.getPathInfo())) != null) {
            chain.doFilter(request, response);
            return;
        }
        response.setContentType("image/gif");
        response.setContentLength(BLANK.length);
        response.getOutputStream().write(BLANK);
    }

    public void destroy() {
    }
}
