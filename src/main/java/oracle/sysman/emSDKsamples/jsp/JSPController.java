package oracle.sysman.emSDKsamples.jsp;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * This PageHandler controller class illustrates forwarding requests for a JSP
 *
 */
public
class JSPController extends PageHandler 
{

  /**
   * This method illustrates using pageInfo and forwarding to a new page
   * You can dispatch to this servlet with a command like:
   * 
   * <pre>
   *   &#60;A HREF="someServlet?event=load&&target=host1&&target_type=host&&page=/emSamples/JSPSample" >Flexible Navigation&#60;/a>
   * </pre>
   *
   * It builds a new PageInfo for the database/dbSitemap page and passes it
   * to super.prepareData().
   *
   * @param pageInfo  A PageInfo object that contains the servlet request and
   *                   other information for this page.
   *
   * @return PageForward The HTML page to be displayed.
   *
   * @throws ServletException Thrown on an exception if a runtime error occurs
   *
   * @throws IOException Thrown by the underlying servlet layer
   */  
  @Override
  protected PageForward 
  prepareData(PageInfo pageInfo) 
        throws ServletException, IOException
  {
	  // Put the target and target_type parameters into the query hashtable
      Hashtable newProp = new Hashtable(3);
	  // Fixed values; the incoming target and type are ignored and this page always shows this one
	  // database.
	  newProp.put("type", "oracle_database");
      newProp.put("target","Beowulf");

      // Create a new PageInfo with the target and target_type parameters
      PageInfo newInfo = new PageInfo("database/dbSitemap",
                               newProp, 
                               pageInfo.getQueryParams(), 
                               pageInfo.getServletContext(),
                               pageInfo.getServletRequest(),
                               pageInfo.getServletResponse());

      return super.prepareData(newInfo);    
  }
}
