package oracle.sysman.emSDK.jsp;

import java.io.IOException;
import java.util.Vector;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.sysman.emSDK.license.LicenseUtil;

/**
 * Wraps links (links, images with a destination, cells that link) so that they only link to
 * pages the user's licenses allow. Each child is rendered as it is when its destination is
 * licensed (or it has none); otherwise it is rendered without its destination, so its text or
 * image shows but leads nowhere. A child whose destination cannot be taken off is not rendered.
 */
public class LicenseCheckBean extends BaseWebBean
{
  protected static final String NAMESPACE = "http://xmlns.oracle.com/oem/ui/beans";
  protected static final String LOCALNAME = "licenseCheck";

  public LicenseCheckBean()
  {
    super(NAMESPACE, LOCALNAME, null);
  }

  public void render(RenderingContext context, UINode node) throws IOException
  {
    Object rendered = getAttributeValue(context, RENDERED_ATTR);
    if (Boolean.FALSE.equals(rendered) || "false".equals(rendered))
      return;

    int count = getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      UINode child = getIndexedChild(context, i);
      Object dest = child.getAttributeValue(context, UIConstants.DESTINATION_ATTR);
      if (dest == null || LicenseUtil.isLicensed(context, dest.toString(), new Vector()))
      {
        child.render(context);
      }
      else if (child instanceof BaseMutableUINode)
      {
        // Render the child once without its destination, then put the destination back
        BaseMutableUINode unlinked = (BaseMutableUINode)child;
        Object set = unlinked.getAttributeValue(UIConstants.DESTINATION_ATTR);
        unlinked.setAttributeValue(UIConstants.DESTINATION_ATTR, null);
        try
        {
          unlinked.render(context);
        }
        finally
        {
          unlinked.setAttributeValue(UIConstants.DESTINATION_ATTR, set);
        }
      }
    }
  }
}
