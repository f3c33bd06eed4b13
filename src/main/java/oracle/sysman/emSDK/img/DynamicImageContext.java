/*
 * Holds the servlet context, request and response of one image request, all fixed at construction.
 * The same instance is the context argument that ImageFactory.getImage receives, and it reads the
 * servlet context and request back through the getters.
 */
package oracle.sysman.emSDK.img;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The request an image is made for.
 */
public class DynamicImageContext
{
  private final ServletContext m_context;
  private final HttpServletRequest m_request;
  private final HttpServletResponse m_response;

  public DynamicImageContext(ServletContext context, HttpServletRequest request, HttpServletResponse response)
  {
    m_context = context;
    m_request = request;
    m_response = response;
  }

  public ServletContext getServletContext()
  {
    return m_context;
  }

  public HttpServletRequest getHttpServletRequest()
  {
    return m_request;
  }
}
