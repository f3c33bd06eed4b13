package oracle.sysman.emSDK.jsp;

import java.io.IOException;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * UINode proxy bean. Serves as a logical place holder in the UINode tree. Does
 * not generate any output of its own. Desired component is obtained from the
 * DataBoundValue realBeanBinding and rendered.
 */
public class UINodeProxyBean extends BaseMutableUINode
{
  protected static final String NAMESPACE = "http://xmlns.oracle.com/oem/ui/beans";
  protected static final String LOCALNAME = "UINodeProxy";

  /**
   *  The desired UINode. JSP's bind the selectKey of this property to the desired
   * component in contextData.
   */
  protected DataBoundValue realBeanBinding;


  /**
   *public constructor
   */
  public UINodeProxyBean()
  {
    super(NAMESPACE, LOCALNAME) ;
  }

  /**
   * Call from JSP: Set binding expr for realBeanBinding. This needs to be a contextData
   * expression that leads to a UINode object
   * @param selectKey selectKey for DataBoundValue e.g. "jspData:myTextBean"
   */
  public void setRealBeanBinding(Object selectKey)
  {
    realBeanBinding = new DataBoundValue(selectKey);
  }


  /**
   * Render desired UINode
   */
  public void render(RenderingContext rc, UINode node)
    throws IOException
  {

    // The binding is only created by setRealBeanBinding, so a proxy used without that call fails
    // here rather than rendering nothing.
    if (realBeanBinding==null)
      throw new RuntimeException("UINodeProxyBean: realBeanBinding not set");

    // The select key is resolved against the rendering context at each render, so the proxied node
    // can differ between requests.
    Object obj = realBeanBinding.getValue(rc);
    if (obj==null)
      throw new RuntimeException("Expecting instance of UINode, found null");

    // A non-UINode value fails loudly with its class name instead of a ClassCastException.
    if (!(obj instanceof UINode))
      throw new RuntimeException("UINodeProxyBean: " + obj.getClass().getName() +
        " is not an instance of " + UINode.class.getName());

    UINode realBean = (UINode)obj;
    // The proxy writes no output of its own; everything rendered comes from the bound node.
    realBean.render(rc);
  }
}
