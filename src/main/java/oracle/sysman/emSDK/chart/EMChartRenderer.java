/*
 * Renders a chart UI node by turning it into an EmChartBean and letting the base renderer draw the
 * layout that bean builds. Nodes named "timeSelector" produce no output. A node that is already an
 * EmChartBean has its attribute values resolved; any other node is copied into a new bean.
 */
package oracle.sysman.emSDK.chart;

import java.io.IOException;

import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.StackLayoutBean;

public class EMChartRenderer extends BaseRenderer implements UIConstants, EmChartConstants
{
	protected void renderContent(RenderingContext rc, UINode node) throws IOException
	{
		if(node.getLocalName().equals("timeSelector"))
		{
			return;
		}
		else
		{
			rc.getOutputMethod();

			EmChartBean chartBean = null;

			try
			{
				if(node instanceof EmChartBean)
				{
					chartBean = (EmChartBean) EmChartUtils.resolveAttributeValues(node, rc);
				}
				else
				{
					chartBean = (EmChartBean) EmChartUtils.copyUINodeToBean("oracle.sysman.emSDK.chart.EmChartBean", node, rc, false);
				}

				// check for render/build conditions
				if(!chartBean.isRendered(rc))
				{
					return;
				}

				StackLayoutBean displayBean = chartBean.constructLayout(rc);

				// render the constructed layout
				super.renderContent(rc, displayBean);
			}
			catch(Exception e)
			{
				// Any failure is rethrown as an IOException that carries only the original
				// exception's text.
				throw new IOException(e.toString());
			}
		}
	}
}
