package oracle.sysman.emSDK.sec.auth;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.license.LicenseManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class LicenseData
{
   /** Category Logger */
  private static final Category m_log = Category.getInstance (LicenseData.class);

   /** Name of request parameter used for indicating license agreement check box was not checked */
   public static final String   CHECKBOX_ERROR           = "checkBoxError";
   
   /** Name of request attribute used as a flag for indicating User viewed License Agreement */
   public static final String   VIEWED_LICENSE_AGMNT    = "EM_licenseAgmnt";
   
   /** Name of request attribute used as a flag for indicating the first login after upgrade */
   public static final String   FIRST_VISIT = "firstVisit";
   
   public static int numHits = 0;


   /** protect constructor so  nobody else can make this */
   private LicenseData()
   {

   }


   /**
    * EventRouter method called when the "I AGREE" button is pressed in the licenseAgreement.xml file.
    * This method is responsible for taking the user to the appropriate page given the localized
    * condition. This code is independent of the terms requiring the user to click the "I AGREE" button
    * in order to actually use the EM product...this method is just where they go to when they've already
    * clicked the button.
    *
    * @param  context - A BajaContext with access to the request, responce etc.
    * @param  thePage - The page requesting action
    * @param  event   - The specific action requested
    * @return EventResult representing the results of the event including next page to be displayed.
    * @throws Throwable - If an exception occurrs
    */
   public static EventResult doIAgree (BajaContext context, Page thePage, PageEvent event) throws Throwable
   {
      ServletContext   theServletContext = ( ServletContext ) context.getService (ServletContext.class, null);
      HttpServletRequest        theRequest        = context.getServletRequest();
      HttpSession               theSession        = theRequest.getSession();
      context.getServletResponse();

      String                          theRedirectURL = (String) theSession.getAttribute ( "EM_redirectURL");

      // save the licensing settings from admin panel screen
      setUserLicenseInfo(context, event);
      EMBaseLoginAdapterImpl ladapter =
        (EMBaseLoginAdapterImpl) EMBaseLoginAdapterImpl.instance();

      if (theRedirectURL == null)
      {
         theRedirectURL = ladapter.getHomeUrl(theRequest);
      }

      // Set this so that we will know the page was viewed. This way we can determine where to
      // send the user when doing a redirect.
      theSession.setAttribute( LicenseData.VIEWED_LICENSE_AGMNT, "true");

      //remove first visit indicator
      theSession.removeAttribute(FIRST_VISIT);
      theSession.removeAttribute("EM_redirectURL");

      // Redirect the user to a page that will really exist given the current state of afairs...
      // If redirectURL is null, then this really is the first time and thus goto the home page,
      // otherwise, goto the page here.
      return ( new EventResult( RedirectUtils.getRedirectPage (theRedirectURL)));
   }

   /**
    * Method called from the LicenseAgreement.xml file to pick up the license agreement page settings.
    *
    * @param   context        - The Rendering context object
    * @param   namespaceURI   - Namespace (ignored)
    * @param   name           - Name of this method (ignored)
    * @return  DataObject containing the license agreement page settings.
    */
   public static DataObject getLicenseData(RenderingContext context, String namespaceURI, String name)
   {
      BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
      ServletContext theServletContext = ( ServletContext ) bajaContext.getService (ServletContext.class, null);

      HttpServletRequest        theRequest        = bajaContext.getServletRequest();
      HttpSession               theSession        = theRequest.getSession();
      Boolean                   theError          = (Boolean) theSession.getAttribute( LicenseData.CHECKBOX_ERROR);
      DictionaryData data = new DictionaryData();

      String                          theViewedLicenseAgmnt= (String) theSession.getAttribute( LicenseData.VIEWED_LICENSE_AGMNT);

      boolean isEnterpriseMode = EMServletUtil.isEnterpriseMode(theServletContext);
      if ( isEnterpriseMode )
      {
         data.put ("enterpriseMode", Boolean.TRUE);
      }
      else
      {
         data.put ("dbConsoleMode", Boolean.TRUE);
      }

      // Launched from outside
      if ((theViewedLicenseAgmnt != null) && ( "true".equals( theViewedLicenseAgmnt)))
      {
         data.put( "viewOnly", Boolean.TRUE);
         data.put( "allowChange", Boolean.FALSE);
         data.put( "showAgreeBtn", Boolean.FALSE);
         data.put( "showBackBtn", Boolean.TRUE);
         return data;
      }

      // only SYSMAN may change the license selections
      String username = LoginUtil.getUserName(bajaContext);
      if(username.equals("SYSMAN"))
      {
        data.put("allowChange", Boolean.TRUE);
        data.put("viewOnly", Boolean.FALSE);
      }
      else
      {
        data.put("viewOnly", Boolean.TRUE);
        data.put("allowChange", Boolean.FALSE);
      }

      data.put( "showAgreeBtn", Boolean.TRUE);
      data.put( "showBackBtn", Boolean.FALSE);
      theSession.removeAttribute( LicenseData.CHECKBOX_ERROR);

      //for maintaining first visit of the user
      theSession.setAttribute(FIRST_VISIT, (++numHits > 0) ? "false" : "true");

      if (m_log.isDebugEnabled())
         m_log.debug("checkBoxError: " + theError);
      if (theError != null && theError)
      {
         data.put( "checkBoxError", Boolean.TRUE);
         data.put( "checkBoxErrorText", "You must accept this licensing agreement before using Enterprise Manager.");
      }
      return data;
   }

   private static String setUserLicenseInfo(BajaContext bajaContext, PageEvent event)
   {
      ServletContext theServletContext = ( ServletContext ) bajaContext.getService (ServletContext.class, null);
      HttpServletRequest        theRequest        = bajaContext.getServletRequest();
      HttpSession               theSession        = theRequest.getSession();

      String pName  = LoginUtil.getUserName(bajaContext);
      String isEditMode = (String)theSession.getAttribute( LicenseData.VIEWED_LICENSE_AGMNT);

      OracleConnection   theDBConn        = null;
      OracleCallableStatement      theDBStatement   = null;
      ResultSet          theResultSet     = null;
      String             theSQL           = "begin emd_mntr.UPDATE_USER_LICENSE(?,?,?); end; ";
      boolean bDone                       = false;

      String checkDontShow     = "YES";

      if (m_log.isDebugEnabled())
      {
        m_log.debug("set license infor for user-" + pName +
                    ", checkDontShow-" + checkDontShow);
      }

      Vector vect = getAdminSelection(theRequest, event);

      try
      {
         ConnectionService connSrv = (ConnectionService)
                                      ServiceUtil.getService(theServletContext, ConnectionService.class.getName());

         theDBConn = ( OracleConnection) connSrv.getConnection( theRequest);
         theDBStatement = (OracleCallableStatement) theDBConn.prepareCall( theSQL);

         theDBStatement.clearParameters();

         theDBStatement.setString( 1, pName); //user
         theDBStatement.setString( 2, checkDontShow); //check_box //'NO' and 'YES'

         if (vect != null)
         {
           Object setupArray[] = new Object[vect.size()];
           for (int i = 0; i < setupArray.length; i++)
           {
             setupArray[i] = vect.elementAt(i);
           }

           // Create a descriptor of the collection type
           ArrayDescriptor setupDesc =  ArrayDescriptor.createDescriptor( "SMP_EMD_STRING_ARRAY", theDBConn);

           // create a ARRAY from the descriptor
           ARRAY setup = new ARRAY(setupDesc, theDBConn, setupArray);
           theDBStatement.setARRAY(3, setup);
         }
         else // DO NOT bind the array object with null value.
         {
           theDBStatement.setNull(3, java.sql.Types.ARRAY,"SMP_EMD_STRING_ARRAY");
         }

         theDBStatement.execute();
         theDBConn.commit();
         bDone = true;

      }
      catch (SQLException e)
      {
         m_log.error("Could not set user license information.",
                    e );

         return checkDontShow;
      }
      finally
      {
         if ( bDone == false)
         {
            JDBCUtil.forceTransactionRollback( theDBConn);
         }
         JDBCUtil.close( theDBConn, theDBStatement);
      }
      return checkDontShow;
   }

   /**
    * Returns the URL of the help front page.
    *
    * @param sRef              - Namespace (ignored)
    * @param attributesString  - Name of this method (ignored)
    * @return DataObject holding the help front page URL as "helpDest"
    */
   public static DataObject getHelpLink( RenderingContext context, String sRef, String attributesString)
   {
      BajaRenderingContext bContext = (BajaRenderingContext) context;
      BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
      ServletContext                servletContext = bContext.getServletContext();
      Configuration config = (Configuration) servletContext.getAttribute("ORACLE_HELP");
      OracleHelpProvider provider = (OracleHelpProvider) config.getProperty(Configuration.HELP_PROVIDER);

      String theUrl = null;

      // Get the URL.
      theUrl = (String) provider.selectHelpSystemValue(context, "frontPage");

      // Fill in the DD podule
      DictionaryData dict = new DictionaryData();
      dict.put("helpDest", theUrl);
      return dict;
   }

   /** Get data for admin selection page
     * Collects the license packs selected in the request, or null if none was submitted
     * @param theRequest
     */
   private static Vector getAdminSelection(HttpServletRequest theRequest, PageEvent event)
   {
      ServletContext theServletContext = theRequest.getSession().getServletContext();

      String dbDiag = event.getParameter("pack1");
      String dbConf = event.getParameter("pack2");
      String dbTune = event.getParameter("pack3");
      String asDiag = event.getParameter("pack5");
      String asConf = event.getParameter("pack4");
      if ((dbDiag == null) && (dbConf == null) && (dbTune == null) && (asDiag == null) && (asConf == null))
        return null;

      Vector vect;
      LicenseManager lm = LicenseManager.getInstance(theServletContext);

      vect = lm.getLicenseSetupDetails(theRequest);

      if (vect == null)
      {
        vect = new Vector();
      }
      vect.clear();
      if ((dbDiag != null) && (!dbDiag.startsWith("no")))
      {
        vect.add(dbDiag);
      }
      if ((dbConf != null) && (!dbConf.startsWith("no")))
      {
        vect.add(dbConf);
      }
      if ((dbTune != null) && (!dbTune.startsWith("no")))
      {
        vect.add(dbTune);
      }
      if ((asDiag != null) && (!asDiag.startsWith("no")))
      {
        vect.add(asDiag);
      }
      if ((asConf != null) && (!asConf.startsWith("no")))
      {
        vect.add(asConf);
      }

      return vect;

   }

}
