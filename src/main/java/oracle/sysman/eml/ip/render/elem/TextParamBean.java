package oracle.sysman.eml.ip.render.elem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

/**
 * Page bean for the styled text parameter. It holds the message, destination and style, plus the
 * localised choices for the style drop-down.
 */
public class TextParamBean {

  private static Category s_log = Category.getInstance( TextParamBean.class );
    
  
  /**
   * Each style choice is a map. CHOICE_TEXT_KEY holds the localised label, and CHOICE_VALUE_KEY
   * holds the style class name that gets stored as the style.
   */
  public TextParamBean( HttpServletRequest request ) {
      ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
      
      m_styleChoices = new ArrayList();
      HashMap hm = null;
      
      hm = new HashMap();
      hm.put( CHOICE_TEXT_KEY, rb.getString("STYLE_CHOICE_INSTRUCTION"));
      hm.put( CHOICE_VALUE_KEY, "OraInstructionText");
      m_styleChoices.add(hm);

      hm = new HashMap();
      hm.put( CHOICE_TEXT_KEY, rb.getString("STYLE_CHOICE_TIP"));
      hm.put( CHOICE_VALUE_KEY, "OraTipText");
      m_styleChoices.add(hm);
  }
  

  /**
   * Set the message 
   * 
   * @param message  The message name
   */
  public void setMessage( String message ) { m_messageID = message; }

  
  /**
   * Get the message 
   * 
   * @return String  The message name
   */
   public String getMessage() { return m_messageID; }
  
  /**
   * Set the destination 
   * 
   * @param destination  The destination name
   */
  public void setDestination( String destination ) { m_destination = destination; }

  
  /**
   * Get the destination 
   * 
   * @return String  The destination name
   */
   public String getDestination() { return m_destination; }
  
  /**
   * Set the style 
   * 
   * @param style  The style name
   */
  public void setStyle( String style ) { m_style = style; }

  
  /**
   * Get the style 
   * 
   * @return String  The style name
   */
  public String getStyle() { return m_style; }


  /**
   * Get the Style choice
   * 
   * @return ArrayList  the choices for the style drop down.
   */
  public ArrayList getStyleChoices() { return m_styleChoices; }
  
  
  /* Data Members */

  // the message
  private String m_messageID = null;
  
  // the style
  private String m_style = null;
  
  // the destination
  private String m_destination = null;
  
  // the LOV style choices list
  private ArrayList m_styleChoices = null;
  
  /* Parameters for this class */
  
  // the message
  public static final String TEXT_MESSAGE = "oracle.sysman.eml.ip.render.elem.TextParamBean.textMessage";
  
  // the message string resource bundle name
  public static final String TEXT_RESOURCE_BUNDLE_NAME = "oracle.sysman.eml.ip.render.elem.TextParamBean.textResourceBundleName";
  
  // the style
  public static final String TEXT_STYLE = "oracle.sysman.eml.ip.render.elem.TextParamBean.textStyle";
  
  // the destination
  public static final String TEXT_DESTINATION = "oracle.sysman.eml.ip.render.elem.TextParamBean.textDestination";
  
  /* Constants */

  // key for text value in choice entries
  public static final String CHOICE_TEXT_KEY = "textKey";
  
  // key for value in choice entries
  public static final String CHOICE_VALUE_KEY = "valueKey";
  
  
}
