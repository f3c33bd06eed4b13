/*
 * Fills the request attributes that the About Application page reads: the AboutApplication bean,
 * labels picked by deployment mode, OTN and warning text, and a licensing line that carries the
 * product version. It then returns whatever the superclass prepareData gives. Version values come
 * from AboutApplicationUtil's static map, so they are null until its init has parsed the version
 * file. getPageHeader takes its text from the about-application link and also stores it as
 * "header".
 */
package oracle.sysman.eml.app.about;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.license.LicenseMsg;

/**
 * Controller helper class for the About Application page. It populates the page using
 * <code>AboutApplication</code> bean
 *
 */

public class AboutApplicationController extends PageHandler {

  private  static final Boolean PRODUCTION_LEVEL = Boolean.TRUE;

     /**
      * Prepares data for AboutApplication.
      * Checks mode of the product and prepare data accordingly
      *
      * @param pageInfo PageInfo
      * @return PageForward - result of the superclass prepareData
      * @throws ServletException
      * @throws IOException
      */
     protected PageForward prepareData(PageInfo pageInfo)
               throws ServletException, IOException {

         ServletContext context = pageInfo.getServletContext();
         HttpServletRequest request = pageInfo.getServletRequest();

         ResourceBundle b1 = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

         // The PDA logo path is built from the context path, so it points into this web
         // application whatever its mount point.
         if(EMServletUtil.isEm2goApp(request))
           request.setAttribute("oraclelogo",
                                request.getContextPath()+"/images/em2go/pdaOracle.gif");

         request.setAttribute("aboutApplication", new AboutApplication(pageInfo));
         request.setAttribute("accessLabel", b1.getString("ACCESS_MODE"));

         // Stays TRUE in the enterprise, embedded DB console and standalone DB branches; only the
         // final fallback branch turns it off.
         Boolean shouldRenderDbLicencingInfo = Boolean.TRUE;

         // The mode checks run in order, so enterprise mode wins if more than one holds. Only this
         // branch sets "rendered", and it sets it to FALSE.
         if (EMServletUtil.isEnterpriseMode(context))
         {
             request.setAttribute("productVersionText", AboutApplicationUtil.getProductReleaseVersion());
             request.setAttribute("productLabel",b1.getString("CORE_REL_LABEL"));
             request.setAttribute("dbLabel", b1.getString("SUPPORTED_DB_LABEL"));
             request.setAttribute("iasLabel", b1.getString("SUPPORTED_IAS_LABEL"));
             request.setAttribute("rendered", Boolean.FALSE);
         }
         else if (EMServletUtil.isEmbeddedDBConsoleMode(context))
         {
             request.setAttribute("productVersionText", AboutApplicationUtil.getProductReleaseVersion());
             request.setAttribute("productLabel",b1.getString("ABOUT_DB_APPLICATION"));
             request.setAttribute("dbLabel", b1.getString("SUPPORTED_DB_LABEL"));
         }
         else if (EMServletUtil.isDBStandaloneMode(context))
         {
             request.setAttribute("productVersionText", AboutApplicationUtil.getProductReleaseVersion());
             request.setAttribute("productLabel",b1.getString("ABOUT_DB_APPLICATION"));
             request.setAttribute("dbLabel", b1.getString("SUPPORTED_DB_LABEL"));
         }
         else
         {
             // Reached when none of the three modes holds; the page then gets IAS labels and no
             // dbLabel.
             shouldRenderDbLicencingInfo = Boolean.FALSE;
             request.setAttribute("productVersionText", AboutApplicationUtil.getProductReleaseVersion());
             request.setAttribute("productLabel",b1.getString("ABOUT_IAS_APPLICATION"));
             request.setAttribute("iasLabel", b1.getString("SUPPORTED_IAS_LABEL"));
         }

         request.setAttribute("renderDbLicenceInfo", shouldRenderDbLicencingInfo);

         String otnLabel = b1.getString("OEM_ON_OTN1");
         // OEM_ON_OTN1 is a MessageFormat pattern, and its {0} receives the localized
         // OTN_PRODUCT_LABEL text.
         request.setAttribute("otnText", MessageFormat.format(otnLabel, b1.getString("OTN_PRODUCT_LABEL")));
         request.setAttribute("otnUrlText", b1.getString("OEM_ON_OTN_URL"));
         request.setAttribute("warningText", b1.getString("WARNING_MSG"));

         // b1 now points at the license bundle, so every SDKUIMsg key must be read before this
         // line.
         b1 = NLSUtil.getBundle(LicenseMsg.class.getName(), request);

         String productVer = AboutApplicationUtil.getProductVer();
         Object[] msg = {productVer};
         // With a product version of "10.2", LICENSING_INFO's {0} becomes "10.2"; if the version
         // file was never parsed, MessageFormat puts "null" there.
         productVer = MessageFormat.format(b1.getString("LICENSING_INFO"), msg);

         request.setAttribute("productVersion", productVer);

         return super.prepareData(pageInfo);
     }

     /**
      * Populates Header Text for the About Application page
      *
      * @param pageInfo PageInfo
      * @return String header text of the About Application page
      */
     protected String getPageHeader(PageInfo pageInfo) {

         ServletContext context = pageInfo.getServletContext();
         HttpServletRequest request = pageInfo.getServletRequest();
         // The header text is stored on the request as well as returned, so the page can show it.
         String header = LinkUtil.getAboutApplication(context, request).getText();
         request.setAttribute("header", header);
         return header;
     }
 }
