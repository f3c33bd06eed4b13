/*
 * Produces a styled-text bean. After the base properties are applied, it copies the text, style
 * class, access key, destination, data-bound text and labeled node id when each is set.
 * releaseBean clears all of them so a reused handler starts empty.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * Styled text based UI item for JSP pages
 */
public class StyledTextTag extends MutableUINodeTag
{

  private String text;
  private String styleClass;
  private String destination;
  /**
   * Holds the binding expression; it is wrapped in a DataBoundValue in initializeProperties.
   */
  private String textbinding;
  private String labeledNodeId;
  /**
   * Only the first character is used as the access key.
   */
  String accessKey;

  public String getTextBinding()
  {
    return textbinding;
  }
  public void setTextBinding(String newTextbinding)
  {
    textbinding = newTextbinding;
  }

  public String getDestination()
  {
    return destination;
  }
  public void setDestination(String destination)
  {
    this.destination = destination;
  }

  public String getText()
  {
    return text;
  }
  public void setText(String newText)
  {
    text = newText;
  }

  public String getStyleClass()
  {
    return styleClass;
  }
  public void setStyleClass(String newStyleClass)
  {
    styleClass = newStyleClass;
  }

  public String getLabeledNodeId()
  {
    return labeledNodeId;
  }
  public void setLabeledNodeId(String newLabeledNodeId)
  {
    labeledNodeId = newLabeledNodeId;
  }

  public UINode createBean()
  {
    return new StyledTextBean();
  }


  public void initializeProperties()
  {
    // Unlike the reset-button and spacer tags, the base properties are applied first, so these
    // attribute values are set after them.
    super.initializeProperties();
    StyledTextBean bean = (StyledTextBean) getBean();
    if ( text != null )
    {
      bean.setText(text);
    }
    if ( styleClass != null )
    {
      bean.setStyleClass(styleClass);
    }
    if ( accessKey != null )
    {
      // "Save" gives 'S'; an empty string makes charAt throw StringIndexOutOfBoundsException.
      bean.setAccessKey(accessKey.charAt(0));
    }
    if ( destination != null )
    {
      bean.setDestination(destination);
    }
    if ( textbinding != null )
    {
      // A binding, when present, is given to the bean as a DataBoundValue built from the attribute
      // string.
      bean.setTextBinding(new DataBoundValue(textbinding));
    }
    if ( labeledNodeId != null )
    {
      bean.setLabeledNodeID(labeledNodeId);
    }
    
 }
  /**
   * @methodtype get
   */
  public String getAccessKey()
  {
    return accessKey;
  }
  /**
   * @methodtype set
   */
  public void setAccessKey(String newAccessKey)
  {
    accessKey = newAccessKey;
  }

  public void releaseBean()
  {
    super.releaseBean();
    textbinding = null;
    text = null;
    styleClass = null;
    accessKey = null;
    labeledNodeId = null;
    destination = null;
  }
}
