/*
 * Holds the text a page segment shows. prepareData reads the message ID, an optional bundle name,
 * the destination and the style from the parameter map through three overridable protected
 * getters, and the public getters return the results. Print mode is set separately and hides the
 * destination.
 */
package oracle.sysman.eml.ip.render.elem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;

import org.apache.log4j.Category;

/**
 * Bean class for display text
 */
public class TextRenderBean extends RenderBean
{

  public TextRenderBean()
  {
  }

  /**  This method extracts from the HashMap the text that is to be displayed.
    */
  public void prepareData(ServletContext context, HttpServletRequest request, HashMap params, IPTarget[] targets)
  {
    if (params != null)
    {
      m_rbName = (String) params.get("oracle.sysman.eml.ip.render.elem.TextParamBean.textResourceBundleName");

      // The bundle is only replaced when a name is given; otherwise m_rb keeps its earlier value,
      // which is null for a fresh bean.
      if (m_rbName != null)
      {
        m_rb = NLSUtil.getBundle(m_rbName, request);
      }

      m_message = getMessage(request, params, targets);
      m_destination = getDestination(request, params, targets); // can be null
      m_messageStyle = getStyle(request, params, targets);
    }
  }

  public void prepareData(ServletContext context, HttpServletRequest request, HashMap params)
  {
    prepareData(context, request, params, null);
  }

  // Derived class can use its own mechanism
  protected String getMessage(HttpServletRequest request, HashMap params, IPTarget[] targets)
  {
    String messageID = (String) params.get("oracle.sysman.eml.ip.render.elem.TextParamBean.textMessage");
    // Looks up the ID in the bundle from prepareData, which may be null, and passes the ID again
    // as the last argument.
    String message = ElemUtil.getStringFromBundle(m_rb, messageID, messageID);
    return message;
  }

  // can return null
  // Derived class can use its own mechanism
  protected String getDestination(HttpServletRequest request, HashMap params, IPTarget[] targets)
  {
    String destination = (String) params.get("oracle.sysman.eml.ip.render.elem.TextParamBean.textDestination");
    if (destination != null)
    {
      destination = destination.trim();
      // Whitespace-only input such as "  " trims to empty and is reported as null, so callers only
      // ever see null or a non-blank destination.
      if (destination.length() == 0)
        destination = null;
    }
    return destination;
  }

  // Derived class can use its own mechanism
  protected String getStyle(HttpServletRequest request, HashMap params, IPTarget[] targets)
  {
    String messageStyle = m_messageStyle;
    // This uses containsKey rather than a null check. A key that is present with a null value
    // yields a null style, while an absent key keeps the current style, which is
    // OraInstructionText on a fresh bean.
    if (params.containsKey("oracle.sysman.eml.ip.render.elem.TextParamBean.textStyle"))
    {
      messageStyle = (String) params.get("oracle.sysman.eml.ip.render.elem.TextParamBean.textStyle");
    }
    return messageStyle;
  }


  protected void setMessage(String message)
  {
    m_message = message;
  }

  public String getMessage()
  {
    return m_message;
  }

  public String getDestination()
  {
    return m_destination;
  }

  public String getDisplayDestination()
  {
    // In print mode this returns null even when a destination is set.
    return (getPrintMode() ? null: getDestination());
  }

  public String getStyle()
  {
    return m_messageStyle;
  }

  public Serializable getDataToStore()
  {
    // The stored value is a fixed string and setDataFromStore ignores its argument, so no field is
    // restored from the store.
    return "emptyElementData";
  }

  public void setDataFromStore(Object obj)
  {
  }

  public void setPrintMode(boolean val)
  {
    m_printMode = val;
  }

  public boolean getPrintMode()
  {
    return m_printMode;
  }

  private String m_message = "";
  private String m_destination = null;
  private String m_messageStyle = "OraInstructionText";

  private ResourceBundle m_rb = null;
  private String m_rbName = null;
  private boolean m_printMode = false;

  private static Category s_log = Category.getInstance(TextRenderBean.class);

}
