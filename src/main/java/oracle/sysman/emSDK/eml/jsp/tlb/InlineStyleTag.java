package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.Properties;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

/**
 * Collects CSS properties and applies them as the inline style of the nearest enclosing
 * MutableUINodeTag's bean.
 */
public class InlineStyleTag extends MutableUINodeTag
  {
    private Properties prop = null;

    public UINode createBean()
    {
      prop = new Properties();
      //
      // No UINode is needed; the style is applied to the bean of the
      // enclosing MutableUINodeTag.  So just return null.
      //
      return null;
    }

    public int doEndTag()
    {
      // Requires an enclosing MutableUINodeTag whose bean is a BaseWebBean; otherwise this fails
      // with a null or cast exception.
      MutableUINodeTag uINodeTag = (MutableUINodeTag)  
        findAncestorWithClass(this, MutableUINodeTag.class);
      BaseWebBean bwb = (BaseWebBean) uINodeTag.getBean();
      bwb.setInlineStyle(new CSSStyle(prop));
      return EVAL_PAGE;
    }

    public void releaseBean()
    {
      super.releaseBean();
      prop = null;
    }

    public Properties getProperties()
    {
      return prop;
    }
  }
