package oracle.sysman.emSDK.jsp;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;

import org.apache.log4j.Category;

/*
   DESCRIPTION
    Topology tag.
    Integrated JSP solution for Topology.
 */

public class   TopologyTag
  extends      BaseUINodeTag
{

  private static final
    Category         log  =
                       Category.getInstance(TopologyTag.class);
  private TopologyBean         topologyBean;
  private String               topoPageType;

  // Topology parameters.

  // Key parameters of the graph.
  private String      keyParameters;

  // height of the tag area.
  private String      height;

  // width of the tag area.
  private String      width;

  /**
    * Creates the <code>TopologyBean</code> instance.
    *
    * @return <code>MutableUINode</code>.
    */
  protected MutableUINode createUINode()
  {
    // Each new node is also kept in a field so doEndTag can pass it the request and summary data
    // before init runs.
    topologyBean = new TopologyBean();
    return topologyBean;
  }

  /** specifies the topo page type **/
  public void setTopoPageType(String topoPageType)
  {
    setAttributeValue(Constants.TOPO_PAGE_TYPE, String.class,
                      topoPageType);
  }

  /** specifies the binding for the topo page type **/
  public void setTopoPageTypeBinding(String topoPageTypeBinding)
  {
    setBoundAttributeValue(Constants.TOPO_PAGE_TYPE,
                           parseBinding("topoPageType",
                                        String.class,
                                        topoPageTypeBinding));
  }
  
  /** specifies key parameters for what data the graph should be
      displayed **/
  public void setKeyParameters(String keyParameters)
  {
    setAttributeValue(Constants.KEY_PARAMETERS, String.class,
                      keyParameters);
  }
  
  /** specified the width of the tag */
  public void setWidth(String width)
  {
    setAttributeValue(Constants.WIDTH, String.class,
                      width);
  }

  /** specified the height of the tag */
  public void setHeight(String height)
  {
    setAttributeValue(Constants.HEIGHT, String.class, height);
  }
  
  /** specifies the binding for summary info **/
  public void setSummaryBinding(String summary)
  {
    // The summary binding may resolve to a List of SummaryElement objects or to a UINode; any
    // other value is ignored by doEndTag.
    setBoundAttributeValue(Constants.SUMMARY,
                           parseBinding("summary",
                                        String.class,
                                        summary));
  }
  
  /** specifies the event that requests an SDK refresh **/
  public void setRefreshEvent(String refreshEvent)
  {
    setAttributeValue(Constants.REFRESH_EVENT, String.class,
                      refreshEvent);
  }
  
  public void   setHideControl(String hideControl)
  {
    setAttributeValue(Constants.HIDE_CONTROL, String.class,
                      hideControl);
  }
  public void   setHideSearch(String hideSearch)
  {
    setAttributeValue(Constants.HIDE_SEARCH, String.class,
                      hideSearch);
  }  
  public void   setHideSelectionDetails(String hideSelectionDetails)
  {
    setAttributeValue(Constants.HIDE_SELECTION_DETAILS, String.class,
                      hideSelectionDetails);
  }  
  public void   setHideSummary(String hideSummary)
  {
    setAttributeValue(Constants.HIDE_SUMMARY, String.class,
                      hideSummary);
  }  

  /********************* The doEndTag() Function ***********************/

  @Override
  public int doEndTag()
            throws JspException
  {
    PageContext pageContext = getPageContext();
    HttpServletRequest request =
                               (HttpServletRequest)pageContext.getRequest();

    // Store current request in TagBean
    topologyBean.setRequest(request);

    List   summaryList = null;
    UINode summaryUINode = null;

    RenderingContext   rContext = __getRenderingContext(pageContext, true);
    BoundValue bv = getBoundAttributeValue(Constants.SUMMARY);
    if (bv != null)
    {
      // The rendering context comes from the request attribute and may be null if none was stored
      // for this request.
      Object obj = bv.getValue(rContext);
      if (obj instanceof List)
      {
        summaryList = (List)obj;
        
        // Store summary data in TagBean
        topologyBean.setSummaryList(summaryList);
      }
      else if (obj instanceof UINode)
      {
        summaryUINode = (UINode)obj;
        // Store summary UINode in TagBean
        topologyBean.setSummaryUINode(summaryUINode);
      }
    }

    String topoPageType = null;
    bv = getBoundAttributeValue(Constants.TOPO_PAGE_TYPE);
    if (bv != null)
    {
      // The bound page type is always passed to the bean, even when null; a null makes the bean
      // fall back to the plain attribute value.
      topoPageType = (String)bv.getValue(rContext);
    }
    topologyBean.setTopoPageType(topoPageType);
    
    // Call the TagBean init
    topologyBean.init();

    return super.doEndTag();
  }

  /********************* The doEndTag() Function Ends *******************/


  private static final String       _RENDERING_CONTEXT_KEY    =
                                    "__uixRenderingContext";
  /**
   * Only looks up an existing context in request scope; the create flag is not used, so the result
   * is null when none was stored.
   */
  static RenderingContext __getRenderingContext(PageContext pageContext, boolean create)
  {
    RenderingContext   context =
      (RenderingContext)pageContext.getAttribute(_RENDERING_CONTEXT_KEY, PageContext.REQUEST_SCOPE);

    return context;
  }
}
