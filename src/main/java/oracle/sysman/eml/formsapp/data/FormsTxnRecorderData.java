/*
 * Gathers, from one servlet request, the strings its getters hand out: a fixed recorder object ID,
 * a codebase path prefixed with the context path, and a post URL built from the current request
 * URL. All values are set in the constructor, so the getters only return them.
 */
package oracle.sysman.eml.formsapp.data;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class FormsTxnRecorderData {
  public static final String ORA_FORMS_REC_CAB_FILE = "formsapp/OraFormRecorder.CAB";
  private static final Category m_log = Category.getInstance("console.csm.target");
  private static final String objectID = "CLSID:7B1BFDD7-3D2D-4E62-9993-86E6BD0D8D18";
  private static final String codeBase = "/formsapp/OraFormRecorder.CAB#version=1,13,0,0";

  private String ctxPath;
  private String postUrl;
  private String recordingInstructUrl;

  public FormsTxnRecorderData(HttpServletRequest request, int postId) {
    ctxPath = request.getContextPath();
    recordingInstructUrl = "about:blank";
    StringBuffer currentUrl = request.getRequestURL();
    String postQueryString = "?formsPostID=" + postId;
    String queryString = request.getQueryString();
    if (queryString != null) {
      String[] queryParams = queryString.split("&");
      // carry over every request parameter except "event"
      for (int i = 0; i < queryParams.length; i++)
      {
        // A parameter without '=' still splits into one element, so queryParam[0] is then the
        // whole parameter.
        String[] queryParam = queryParams[i].split("=");
        if (!queryParam[0].equals("event"))
          postQueryString += "&" + queryParams[i];
      }
    }
    // Only the query part goes through URLUtil.encode; the request URL is prepended unencoded. For
    // example, postId 5 and query "a=1&event=x" give "?formsPostID=5&a=1" before encoding.
    postUrl = currentUrl.toString() + URLUtil.encode(postQueryString);
  }

  public String getRecorderObjID() {
    return objectID;
  }

  public String getCodeBase() {
    return ctxPath + codeBase;
  }

  public String getPostURL() {
    return postUrl;
  }

  public String getRecordingInstructURL() {
    return recordingInstructUrl;
  }

}
