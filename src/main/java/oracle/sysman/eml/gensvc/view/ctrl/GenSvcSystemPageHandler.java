/*
 * Page controller for service system pages. It runs the base preparation, requires "target" and
 * "type" page properties, checks the target privilege, loads the webapp and its time context, and
 * puts the webapp message bundle on the request. For the file "webapp/webappComponents" it also
 * runs WebappComponentsHandler. Any exception in these steps stops the rest and is turned into an
 * "errorTable" request attribute holding a title and a message, unless one is already set. The
 * method returns null in every case, so the page itself must show the error table.
 */
package oracle.sysman.eml.gensvc.view.ctrl;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.BeaconConstants;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.WebappUserPriv;
import oracle.sysman.eml.webapp.controller.WebappComponentsHandler;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.ControllerUtil;

import org.apache.log4j.Category;

/**
 * Page controller that validates the target parameters, checks the target
 * privilege and prepares the webapp data of a page. Errors are reported
 * through an error table on the request.
 */
public class GenSvcSystemPageHandler extends GenSvcViewBaseHandler
{
   private static final Category m_log = Category.getInstance(
      GenSvcSystemPageHandler.class);

   protected PageForward prepareData(PageInfo pageInfo)
      throws IOException, ServletException
   {
      try{
         // Any forward returned by the base class is ignored, and preparation goes on.
         super.prepareData(pageInfo);
         String fileName = pageInfo.getFileName();

         validateParams(pageInfo);
         // This and the later steps run only after both target and type have been found.
         WebappUserPriv.checkTargetPriv(pageInfo,
            13);
         Webapp webapp = Webapp.getWebapp(pageInfo);
         WebappTimeContext.getTimeContext(pageInfo, webapp);
         WebappTimeContext.isRefreshFlag(pageInfo);

         pageInfo.getServletRequest().setAttribute("WebappMsgBundle", new BundleDataObject(
                  NLSUtil.getBundle(WebappMsg.class.getName(),
                           pageInfo.getServletRequest())));

         // Only the components page needs the extra data from WebappComponentsHandler.
         if (fileName.equals("webapp/webappComponents")) {
            WebappComponentsHandler componentsHandler = new WebappComponentsHandler();
            componentsHandler.prepareData(pageInfo);
         }
      }catch(Exception t){
         m_log.error("Exception message: " + t.getMessage(), t);

         /* Clear the default message bundle */
         pageInfo.getServletRequest().setAttribute("defaultMsgBundle", null);

         /* Only set the error page if it hasn't already been set. */
         if(pageInfo.getServletRequest().getAttribute("errorTable") == null)
         {
            // The table holds two entries, "titleText" and "mainText".
            Hashtable errors = new Hashtable();
            String titleText =
               ControllerUtil.getString("INTERNAL_ERR",
                  BeaconConstants.BEACON_RESOURCE_BUNDLE, pageInfo);
            errors.put("titleText", titleText);
            String msg = ControllerUtil.getString("ERR_GET_DATA",
               MntrResourceBundle.class.getName(), pageInfo);
            // The message arguments are filled with the target name and the exception's text, in
            // that order.
            String mainText =
               MessageFormat.format(msg, new String[]{getTarget(pageInfo),t.toString()});
            errors.put("mainText", mainText);

            pageInfo.getServletRequest().setAttribute("errorTable", errors);
         }
      }
      // Always null, on success and after an error alike.
      return null;
   }

   private static String getTarget(PageInfo pageInfo)
   {
      return (String)pageInfo.getProperties().get("target");
   }

   /**
    * Throws the exception built by ControllerUtil for the first missing property; the caller's
    * catch turns it into the error table.
    */
   private void validateParams(PageInfo pageInfo)
      throws ServletException
   {
      pageInfo.getServletRequest();
      Map properties = pageInfo.getProperties();

      String tgt = (String)properties.get("target");
      String type = (String)properties.get("type");
      // Target is checked before type, so when both are missing only the target message is
      // reported.
      if(tgt==null) {
         String errMsg = ControllerUtil.getString("TARGET_NOT_FOUND_MSG",
            WebsiteResourceBundle.class.getName(),pageInfo);
         throw (ControllerUtil.getPrepareDataException(pageInfo,errMsg));
      }
      if(type==null) {
         String errMsg = ControllerUtil.getString("INVALID_TARGET_TYPE_MSG",
            WebsiteResourceBundle.class.getName(),pageInfo);
         throw (ControllerUtil.getPrepareDataException(pageInfo,errMsg));
      }
   }

}
