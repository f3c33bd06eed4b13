/*
 * Debugging filter that prints the JSP each request reaches to standard output, then always passes
 * the request on unchanged.
 */
package oracle.sysman.eml.app;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class JSPFilter 
    implements Filter
{
    // ------------------------------------------------------------------------
    // public Filter imlementation 
    // ------------------------------------------------------------------------    
    public void
    init(FilterConfig config) 
        throws ServletException
    {
    }

    public void
    doFilter(
        ServletRequest req, 
        ServletResponse res, 
        FilterChain chain)
        throws IOException, ServletException 
    {
        HttpServletRequest httpReq = (HttpServletRequest)req;
        
        // During a RequestDispatcher include, this attribute holds the included resource's servlet
        // path, while getServletPath still reports the outer request; the attribute is therefore
        // preferred when present.
        String servletPath = (String)httpReq.getAttribute("javax.servlet.include.servlet_path");
        
        if (servletPath != null)
        {
          System.out.println("JSP Filter: JSP = " + servletPath);
        }
        else
        {
          System.out.println("JSP Filter: JSP = " + httpReq.getServletPath());
        }
        
        // Logging never blocks anything: the chain continues for every request.
        chain.doFilter(req, res);
    }

    public void
    destroy()
    {
    }
}
