/*
 * Renders an HTML embed element that points at a topology SVG image built for the current request.
 * render reads a comma-separated list of key parameter names and looks up each one in the request
 * given by setRequest. It asks TopoManager for a graph ID from those values, builds the image URL
 * under the context path, then sets the embed's src, type, width and height before normal HTML
 * rendering.
 */
package oracle.sysman.emSDK.jsp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.sysman.emSDK.topo.TopoManager;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class EmbedHTMLWebBean extends HTMLWebBean
{
  /**
   * Must be set through setRequest before render, because render reads parameters, the session and
   * the context path from it.
   */
  private HttpServletRequest request;
  /**
   * Creates a new <code>EmbedHTMLWebBean</code> with a name of 
   * "embed".
   */
  public EmbedHTMLWebBean()
  {
    super("embed");
  }
  
  // accept a modified request object
  public void setRequest(
    HttpServletRequest request)
  {
    this.request = request;
  }

  /**
   * Renders this <code>EmbedHTMLWebBean</code>.
   *
   */
  public void render(RenderingContext context, UINode node)
    throws IOException
  {
    Map keyParamMap = new HashMap();
    String topoPageType = (String)getAttributeValue(Constants.TOPO_PAGE_TYPE);
    String keyParameters = (String)getAttributeValue(Constants.KEY_PARAMETERS);
    String height = (String)getAttributeValue(Constants.HEIGHT);
    String width = (String)getAttributeValue(Constants.WIDTH);
    // For example, keyParameters "target, type" gives the names "target" and "type", because each
    // token is trimmed. An empty string gives no tokens and an empty map.
    StringTokenizer st = new StringTokenizer(keyParameters, ",");
    while(st.hasMoreTokens()) {
      String paramName = st.nextToken().trim();
      String paramValue = request.getParameter(paramName);
      // Each listed name must exist as a request parameter; a missing one stops rendering with
      // IllegalStateException.
      if(paramValue == null) {
        throw new
          IllegalStateException("Value missing for the key parameter: " +
            paramName);
      }
      keyParamMap.put(paramName, paramValue);
    } // while
    ServletContext svltContext = request.getSession().getServletContext();
    TopoManager topoManager = TopoManager.getInstance(svltContext);
    String graphID = String.valueOf(topoManager.getGraphIDFromKeyParam(request,
                                                         keyParamMap));
    Map svgImageURLParamMap = new HashMap();
    svgImageURLParamMap.put("graphID", graphID);
    svgImageURLParamMap.put("topoPageType", topoPageType);
    String svgImageURL = request.getContextPath() + "/" + "topology";
    // With context path "/em", graph ID 7 and page type "x", the URL starts as "/em/topology", and
    // URLUtil.getURL adds graphID and topoPageType as parameters.
    svgImageURL = URLUtil.getURL(svgImageURL, svgImageURLParamMap);

    setAttributeValue(Constants.TOPO_PAGE_TYPE, null); // clear these things from the element
    setAttributeValue(Constants.KEY_PARAMETERS, null);

    setHTMLAttributeValue("src", svgImageURL);
    setHTMLAttributeValue("type", "image/svg+xml");
    setHTMLAttributeValue("width", width);
    setHTMLAttributeValue("height", height);
    setHTMLAttributeValue("pluginspace", "http://www.adobe.com/svg/viewer/install");

    super.render(context, node);
  } // render



  
}// EmbedHTMLWebBean
