/*
 * Carries the page-level error state for a view. getShowError and getShowData always return
 * opposite values. The default constructor means no error; the data constructors raise an error
 * when the URL or URL component is missing, and the two-string constructor builds an explicit
 * error with a caller-given type.
 */
package oracle.sysman.eml.webapp.data;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappStr;

public class WebappPageLevelError {
  private boolean errorExists;
  private String errorText;
  private String errorHeader;
  private String errorType;

  public WebappPageLevelError() {
	  errorExists = false;
	  errorType="error";
  }
  
  public WebappPageLevelError(PageInfo pageInfo, WebappJ2eeUrl url) {
	  this();
      // A missing URL means no data exists for the chosen time context.
      if(url == null) {
    	  errorExists = true;
          errorText = WebappStr.getMessage(pageInfo, "NO_URL_DATA_FOR_TIMECONTEXT");
      }
  }

  public WebappPageLevelError(PageInfo pageInfo, WebappJ2eeUrl url, WebappJ2eeUrlComponent urlComponent) {
      this();
      if(url == null) {
    	  errorExists = true;
          errorText = WebappStr.getMessage(pageInfo, "NO_URL_DATA_FOR_TIMECONTEXT");
      }
  
      // When both the URL and the component are null, this message overwrites the URL one, since
      // it is assigned last.
      if(urlComponent == null) {
    	  errorExists = true;
          errorText = WebappStr.getMessage(pageInfo, "NO_URL_COMP_DATA_FOR_TIMECONTEXT");
      }
  }

  /**
   * Does not call this(), so the type comes entirely from the caller and the error always shows.
   */
  public WebappPageLevelError(String type,String text) {
	  errorExists = true;
	  errorText=text;
	  errorType=type;
  }
  
  public Boolean getShowError() {
	 return errorExists?Boolean.TRUE:Boolean.FALSE;
  }
  
  public Boolean getShowData() {
	 return errorExists?Boolean.FALSE:Boolean.TRUE;
  }
  
  public String getErrorText() {
	  return errorText;
  }
  
  public String getErrorType() {
	  return errorType;
  }
  
  public String getErrorHeader() {
	  return errorHeader;
  }
  
}
