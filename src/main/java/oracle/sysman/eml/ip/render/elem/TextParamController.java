package oracle.sysman.eml.ip.render.elem;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.util.IPHelp;

import org.apache.log4j.Category;

/**
 * This class is responsible for handling state of the Text parameter page
 */
public class TextParamController extends ParamController {

  /**
   * Text parameter bean
   * @param psc
   * @return The element's text parameter bean, an instance of TextParamBean.
   */
  public Object getPageSegmentBean(PageSegmentContext psc, boolean snapshot) 
  {
    // A new bean is built for every call, so field values come only from prepareData.
    return new TextParamBean( psc.getHttpServletRequest() );
  }

    
  /**
   * Method to handle form updates
   * @param psc
   * @return void
   */
  public void updateForm(PageSegmentContext psc )
  {
  }

  /**
   * The prepareData method    
   * @param psc
   *            Page segment context
   */
  public PageForward prepareData( PageSegmentContext psc )
  {
  	// Copies the saved text parameters into the bean. Any of them may be null when nothing has
  	// been saved yet.
  	IPHelp.setHelpTopic( psc, "info_pub_gc_cs_params_styled_text" );

  	ElemRenderContext erc = ElemRenderContext.getElemRenderContext( psc );
  	TextParamBean statebean = (TextParamBean)psc.getPageSegmentBean();
  	HashMap params = erc.getParameters();
    
  	// When there are no parameters, the bean fields stay null.
  	if ( params != null )
  	{
      String value = (String)params.get( TextParamBean.TEXT_MESSAGE );
      statebean.setMessage(value);
  		
      String destination = (String)params.get( TextParamBean.TEXT_DESTINATION );
      statebean.setDestination(destination);
  		
      String style = (String)params.get( TextParamBean.TEXT_STYLE );
      statebean.setStyle(style);
  	}
  	
  	return null;
  } 
  
  /**
   * saves the request's text settings into the parameter HashMap
   * @param psc
   * @return void
   */
  public void saveCurrentParameterSettings(PageSegmentContext psc )
  {
  	ElemRenderContext erc = ElemRenderContext.getElemRenderContext( psc );			
  	HttpServletRequest request         = psc.getHttpServletRequest();
  	HashMap params = erc.getParameters();

  	// messageID
  	String messageID = request.getParameter( TextParamBean.TEXT_MESSAGE );
  	// Every request value is written back, even a missing one. That means a field absent from the
  	// request overwrites the saved value with null.
  	params.put( TextParamBean.TEXT_MESSAGE, messageID );
  	
  	// destination
  	String destination = request.getParameter( TextParamBean.TEXT_DESTINATION );
  	params.put( TextParamBean.TEXT_DESTINATION, destination );
  	
  	// style
  	String style = request.getParameter( TextParamBean.TEXT_STYLE );
  	params.put( TextParamBean.TEXT_STYLE, style );
  	
  }

  /**
   * Return the path of the jsp to be used
   * @return Path to be used for the jsp
   */
  public String getPagePath()
  {
    return TextParamController.pagePath;
  }
  
    private static Category s_log = Category.getInstance( TextParamController.class );

  /**
   * The page path for the Text parameter jsp
   */
  private static final String pagePath = "/ip/render/elem/textParam.jsp";

}
