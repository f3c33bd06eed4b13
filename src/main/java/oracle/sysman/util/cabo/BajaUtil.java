/*
 * Static helpers that read servlet data through a BajaContext. One returns an init parameter from
 * the servlet's config. The others build URLs from the request's context path, optionally followed
 * by the servlet path, and join a file name with '/'.
 */
package oracle.sysman.util.cabo;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;

public class BajaUtil
{
  public static String getInitParameter( BajaContext bajaContext, 
                                         String      key )
  {
    Servlet     svlt =
      (Servlet)bajaContext.getService( Servlet.class, null );
    ServletConfig sc   = svlt.getServletConfig();

    return sc.getInitParameter( key );
  }

  public static String getContextPath( BajaContext bajaContext, String filename )
  {
    HttpServletRequest req = bajaContext.getServletRequest();

    // Example: context path "/em" and file "a.gif" give "/em/a.gif".
    return req.getContextPath() + "/" + filename;    
  }

  public static String getServletContextPath( BajaContext bajaContext, String filename )
  {
    HttpServletRequest req = bajaContext.getServletRequest();

    // Example: context "/em", servlet path "/console" and "a.gif" give "/em/console/a.gif".
    return req.getContextPath() + req.getServletPath() + "/" + filename;
  }
  
  private BajaUtil() { }
}
