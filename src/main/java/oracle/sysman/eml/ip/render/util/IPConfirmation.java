package oracle.sysman.eml.ip.render.util;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * 
 * IPConfirmation is a class that contains helper functions for the IP
 * facade to display an are you sure? confirmation screen.
 * 
 */
public class IPConfirmation
{

  /**
  getConfirmationPage generates an ADF "are you sure?" page to confirm
  that the user wants to perform the action specified by name.
  
  @param pageInfo       - pageInfo object
  @param questionText   - text to ask the user to determine if there're sure
  @param source         - source of where this confirmation came from
  @param returnURL      - URL that the page will return to once we're done
  to potentially perform some action and after.
  */
  static public PageForward getConfirmationPage(PageInfo pageInfo,String questionText,
                                                String source,String returnURL)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    ConfirmationPageData cpData = new ConfirmationPageData();

    cpData.setQuestionText(questionText);

    //
    // Drop the event parameter from the page's query parameters.
    //
    Map queryParams = pageInfo.getQueryParams();
    // This changes the page's own query parameter map, not a copy, so the event is gone for
    // anything that reads it later in this request.
    queryParams.remove("event") ;

    // Needs to point to page this is all based on
    cpData.setReturnURL(returnURL);
  
    // Data is stored on the request before the tab, header and event names below are set.
    cpData.storeData (request);

    cpData.setSelectedGlobalTabOrButton("reports/admin");

    cpData.setSelectedGlobalHeader(""); 

    // The source suffix lets the caller tell apart the yes and no events of different
    // confirmations.
    cpData.setYesEventName("confirmationYes"+source);

    cpData.setNoEventName("confirmationNo"+source);

    return ConfirmationPageUtils.getPageForward(request,cpData);
  }

}
