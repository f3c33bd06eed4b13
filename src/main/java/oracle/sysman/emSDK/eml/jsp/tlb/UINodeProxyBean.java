/*
 * A UIX node that renders another node chosen at render time. setRealBeanBinding wraps an object
 * in a DataBoundValue, and render resolves that binding against the rendering context and
 * delegates to the resulting UINode.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.io.IOException;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataBoundValue;

public class UINodeProxyBean extends BaseMutableUINode {
	protected static final String LOCALNAME = "UINodeProxy";
	protected static final String NAMESPACE = 
			"http://xmlns.oracle.com/oem/ui/beans";
	
	protected DataBoundValue realBeanBinding;
	
	public UINodeProxyBean() {
		super(NAMESPACE, LOCALNAME);
	}
	
	public void setRealBeanBinding(Object o) {
		realBeanBinding = new DataBoundValue(o);
	}
	
	public void render(
		RenderingContext context,
		UINode node
	) throws IOException {
		// Fails at render time if no binding was set or the resolved value is not a UINode, rather
		// than rendering nothing.
		if(realBeanBinding == null) {
			throw new RuntimeException("UINodeProxyBean: " + 
					"realBeanBinding not set");
		}
		
		Object o = realBeanBinding.getValue(context);
		if(!(o instanceof UINode)) {
			throw new RuntimeException("UINodeProxyBean: " + 
					o.getClass().getName() + 
					" is not an instance of " +
					UINode.class.getName());
		}
		UINode realBean = (UINode)o;
		realBean.render(context);
	}
}
