package oracle.sysman.eml.webapp;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Exception type used for web application data access errors, carrying a
 * reason code, a message, a numeric code and a filter value.
 */
public class WebappDataAccessException extends Exception {

  // Exception type when user has filtered the e2e monitoring but data exists
  public static int EUM_DATA_BLOCKED_BY_FILTER = 1;

  // only the number will be set
  public WebappDataAccessException(int numCode) {
    // Constructors that take only numbers leave the message null, so getMessage, toString and
    // getLocalizedMessage return null.
    this.numCode = numCode;
  }

  // the reason code is set and the message is looked up for it
  public WebappDataAccessException(String reasonCode, PageInfo pi) {
    this.reasonCode = reasonCode;
    // The message is looked up from the reason code for the page's request.
    message = WebappStr.getMessage(pi, this.reasonCode);
  }

  // set the number and the minHits value. Message will not be set.
  public WebappDataAccessException(int numCode, int filterValue) {
    this.numCode = numCode;
    // Used with EUM_DATA_BLOCKED_BY_FILTER, where the filter carries the minimum hits value that
    // hid the data.
    this.filter = filterValue;
  }

  // set the msg without setting the nlsdata
  public WebappDataAccessException(String msg) {
    // The text serves as both the reason code and the message.
    this.reasonCode = msg;
    this.message = msg;
  }

  private String reasonCode = null;
  private String message = null;
  /**
   * Zero means no numeric code was set.
   */
  private int numCode = 0;
  private int filter = 0;

  public String getReason() {
    return reasonCode;
  }

  public String getMessage() {
    return this.message;
  }

  public int getNumCode() {
    return numCode;
  }

  public String toString() {
    return getMessage();
  }

  public String getLocalizedMessage() {
    return message;
  }

  public int getFilterValue() {
    return filter;
  }


}
