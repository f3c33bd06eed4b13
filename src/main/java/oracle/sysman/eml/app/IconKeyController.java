/*
 * Builds the data for an icon legend page. prepareData looks up the request's localized message
 * bundle and stores request attributes for each availability state, alert severity and comparison
 * status: an image path and a caption for each, plus section titles. It then hands over to the
 * parent handler. getPageHeader reads the page title from the same bundle and also stores it under
 * "header". Both methods resolve the bundle per request, so captions follow the locale that
 * NLSUtil picks for that request.
 */
package oracle.sysman.eml.app;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;

/**
 * Only overrides PageHandler hooks and keeps no fields; everything it produces goes into request
 * attributes, so one instance carries no per-request state.
 */
public class IconKeyController extends PageHandler
{

  /**
   * Attribute names come in pairs, an ...Image path and a ...Desc caption, so the page can show
   * each icon beside its text.
   */
  protected PageForward prepareData(PageInfo pageInfo)
  throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // ResourceBundle.getString throws MissingResourceException for an absent key, so every key
    // used below, spelled exactly as written, must exist in this bundle or the whole page fails.
    ResourceBundle bundle =
      NLSUtil.getBundle(SDKUIMsg.class.getName(), request);


      // Paths are built from the context path so links resolve wherever the web app is deployed;
      // for example, context path /em gives /em/images/infoicon_active.gif.
      request.setAttribute("infoImage", request.getContextPath() + "/" +
                           "images/" +
                           "infoicon_active.gif");
      request.setAttribute("status",
                           bundle.getString("STATUS"));
      // The integer passed to getAvailShortIconDest picks the availability icon and is used as
      // given; the ...Desc key set just after it supplies the caption, so changing one without the
      // other breaks the pairing.
      request.setAttribute("availUpImage",
                           MetricUtil.getAvailShortIconDest(request,
                               1));
      request.setAttribute("availUpDesc",
                           bundle.getString("AVAIL_UP"));
      request.setAttribute("availDownImage",
                           MetricUtil.getAvailShortIconDest(request,
                               0));
      request.setAttribute("availDownDesc",
                           bundle.getString("AVAIL_DOWN"));
      request.setAttribute("availBlackoutImage",
                           MetricUtil.getAvailShortIconDest(request,
                               5));
      request.setAttribute("availBlackoutDesc",
                           bundle.getString("AVAIL_BLACKOUT"));
      request.setAttribute("availAgentDownImage",
                           MetricUtil.getAvailShortIconDest(request,
                               3));
      request.setAttribute("availAgentDownDesc",
                           bundle.getString("AVAIL_AGENT_DOWN"));
      request.setAttribute("availUnknownImage",
                           MetricUtil.getAvailShortIconDest(request,
                                                       6));
      request.setAttribute("availUnknownDesc",
                           bundle.getString("AVAIL_UNKNOWN"));
      request.setAttribute("availAgentUnreachImage",
                           MetricUtil.getAvailShortIconDest(request,
                               4));
      request.setAttribute("availAgentUnreachDesc",
                           bundle.getString("AVAIL_UNREACHABLE"));
      request.setAttribute("availMetErrorImage",
                           MetricUtil.getAvailShortIconDest(request,
                               2));
      request.setAttribute("availMetErrorDesc",
                           bundle.getString("AVAIL_ERROR"));
      request.setAttribute("alerts",
                           bundle.getString("ALERTS"));
      // Severity icons come from getSeverityIconDest with their own integer codes, separate from
      // the availability ones above; each pairs with the SEV_ caption set right after it.
      request.setAttribute("alertOkImage",
                           MetricUtil.getSeverityIconDest(request,
                                                        15));
      request.setAttribute("alertOkDesc",
                           bundle.getString("SEV_CLEAR"));
      request.setAttribute("alertInformationalImage",
                           MetricUtil.getSeverityIconDest(request,
                                                        18));
      request.setAttribute("alertInformationalDesc",
                           bundle.getString("SEV_INFORMATIONAL"));
      request.setAttribute("alertWarningImage",
                           MetricUtil.getSeverityIconDest(request,
                                                        20));
      request.setAttribute("alertWarningDesc",
                           bundle.getString("SEV_WARNING"));
      request.setAttribute("alertCriticalImage",
                           MetricUtil.getSeverityIconDest(request,
                                                        25));
      request.setAttribute("alertCriticalDesc",
                           bundle.getString("SEV_CRITICAL"));
      request.setAttribute("alertErrorImage",
                           MetricUtil.getSeverityIconDest(request,
                                                        125));
      request.setAttribute("alertErrorDesc",
                           bundle.getString("SEV_UNREACHABLE_START"));
      request.setAttribute("comparision",
                           bundle.getString("COMPARISION"));
      // Comparison icons are fixed files under ecm/images/compare/, not looked up through
      // MetricUtil; with context path /em this gives /em/ecm/images/compare/same_status.gif.
      request.setAttribute("compSameImage",
                           new StringBuilder().append(request.getContextPath()).append("/").append("ecm/images/compare/").append("same_status.gif").toString());
      request.setAttribute("compSameDesc",
                           bundle.getString("COMP_SAME"));
      request.setAttribute("compDiffImage",
                           new StringBuilder().append(request.getContextPath()).append("/").append("ecm/images/compare/").append("different_status.gif").toString());
      request.setAttribute("compDiffDesc",
                           bundle.getString("COMP_DIFF"));
      request.setAttribute("compLeftImage",
                           new StringBuilder().append(request.getContextPath()).append("/").append("ecm/images/compare/").append("exists_left_status.gif").toString());
      request.setAttribute("compLeftDesc",
                           bundle.getString("COMP_LEFT_ONLY"));
      request.setAttribute("compRightImage",
                           new StringBuilder().append(request.getContextPath()).append("/").append("ecm/images/compare/").append("exists_right_status.gif").toString());
      request.setAttribute("compRightDesc",
                           bundle.getString("COMP_RIGHT_ONLY"));
      // Section titles such as status, alerts, comparision and others are captions only, with no
      // image attribute of their own.
      request.setAttribute("others",
                           bundle.getString("OTHERS"));
      request.setAttribute("requiredDesc",
                           bundle.getString("REQUIERD"));
      // Like infoImage, this is a fixed file under images/ built from the context path.
      request.setAttribute("trueImage",
                           request.getContextPath() + "/" +
                           "images/" +
                           "true.gif");
      request.setAttribute("trueDesc",
                           bundle.getString("TRUE"));
      request.setAttribute("legendInfo",
                           bundle.getString("LEGEND_INFO"));

      // Called only after every attribute above is on the request; the parent's PageForward is
      // returned unchanged.
      return super.prepareData(pageInfo);
  }

  /**
   * Returns the localized ICON_KEY_HDR text and, as a side effect, stores it as the "header"
   * request attribute, so the page can read the title without calling this method.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {

    pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = 
      NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    String header = bundle.getString("ICON_KEY_HDR");
    request.setAttribute("header", header);
    return header;
  }
}
