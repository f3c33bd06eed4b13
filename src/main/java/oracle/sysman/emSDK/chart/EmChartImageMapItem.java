package oracle.sysman.emSDK.chart;

import java.io.UnsupportedEncodingException;

import oracle.cabo.share.url.EncoderUtils;

import org.apache.log4j.Category;

/**
 * EmChartImageMapItem - This class is used internally only. Stores image map itams and returns
 * destination and discription for each column and row.
 * 
 */
public class EmChartImageMapItem
{
  private static final Category m_log = Category.getInstance(EmChartImageMapItem.class);
  private         String  m_description               = null;
  private         String  m_destination               = null;
  private         String  m_mouseOverDestination      = null;
  private         String  m_mouseOutDestination       = null;

  /**
   * Constructs an instace of this class with the specified description and the destination.
   * @param description    String that is shown as the tooltip text
   * @param destination    String URL that is launched when user selects the column
   */
  public EmChartImageMapItem(
      String          description,
      String          destination)
  {
    // Calling setDescription here marks the item as not using the default description, even when
    // the description passed is null.
    setDescription(description);
    setDestination(destination);
  }
  
  /**
   * Constructs an instace of this class with the specified destination.
   * @param destination    String URL that is launched when user selects the column
   */
  public EmChartImageMapItem(
	String    destination)
  {
    // This constructor does not set a description, so isDefaultDescription stays true.
    setDestination(destination);
  }

  /**
   * Sets item description for the current imagemap item.
   * @param desc    How the text is displayed for this Item.
   */
  public void setDescription(
      String          desc)
  {
    // By explicitly setting the description, the user is saying that non-default
    // behavior is desired.
    m_defaultDescription = false;
    m_description = desc;
  }

  /**
   * Returns Description associated with the image map Item
   * @return String
   */
  public String getDescription()
  {
    return m_description;
  }

  /**
   * Sets item destination for the imageMap URL
   * @param url    URL to which Item act
   */
  public void setDestination(
      String          url)
  {
	  // A null URL clears the destination instead of being encoded.
	  if (url == null) {
		  m_destination = null;
		  return;
	  }
	  
	  try {
		  // Need to ensure the URL properly encoded in UTF-8
		  m_destination = EncoderUtils.encodeURL(url, "UTF-8", false);
	  } catch (UnsupportedEncodingException e) {
		  // If UTF-8 is reported unsupported, the previous destination is kept and the error is
		  // only logged at debug level.
		  m_log.debug(e);
	  }
  }

  /**
   * Returns item destination URL
   * @return String
   */
  public String getDestination()
  {
    return m_destination;
  }

  /**
   * Returns if the default description is used.
   * @return boolean
   */
  public boolean isDefaultDescription()
  {
    return m_defaultDescription;
  }

  private void setMouseOverDestination(
    String url)
  {
    m_mouseOverDestination = url;
  }
  
  private String getMouseOverDestination()
  {
    return m_mouseOverDestination;
  }

  private void setMouseOutDestination(
    String url)
  {
    m_mouseOutDestination = url;
  }
  
  private String getMouseOutDestination()
  {
    return m_mouseOutDestination;
  }

  /**
   * Defaults to true and becomes false once setDescription is called.
   */
  private boolean m_defaultDescription = true;
}
