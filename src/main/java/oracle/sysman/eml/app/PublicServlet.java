package oracle.sysman.eml.app;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.ResourceBundle;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServlet;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
  This Servlet provides for handling public pages, pages that do not require login.
 */
public class PublicServlet extends EMServlet
{

  private static final String PUBLIC_SERVLET_ENABLED = "oracle.sysman.emSDK.svlt.PublicServletEnabled";

  /**
    Used to process the HTTP GET method request. This methods main purpose
    is to check the uri for a public page.
    @param request javax.servlet.http.HttpServletRequest
    @param response javax.servlet.http.HttpServletResponse 
    @exception IOException In case of IO problems
    @exception ServletException In case of exceptions 
    */
    
    public void doGet(HttpServletRequest  request,
                     HttpServletResponse response)
        throws IOException, ServletException
    {
      ServletContext context = getServletContext();

      // Get the session. 
      HttpSession session = request.getSession();      

      // This hash set will contain the public pages.
      HashSet publicPages = null;

      log.debug("Public servlet called");

      // Get the public page list from the servlet context.
      publicPages = (HashSet)context.getAttribute("oracle.sysman.eml.app.publicPages");
      // If there is no public page list in the servlet context it is the first
      // public page serviced and therefore load the public page list from the
      // file.
     
      if (publicPages == null)
      {
        Boolean publicServletEnabledBoolean = null;
        boolean publicServletEnabled = false;

        //get property from config service
        ConfigManager cm = ConfigManager.getInstance(context);
        // Defaults to false, so public pages stay off unless the property enables them.
        publicServletEnabledBoolean = cm.getBooleanProperty(PUBLIC_SERVLET_ENABLED, new Boolean("false"));
        publicServletEnabled = publicServletEnabledBoolean.booleanValue();
        
        log.info("publicServletEnabled :" +  publicServletEnabled + ":");
        // the stored public page set will be empty if the PUBLIC_SERVLET_ENABLED flag set to false
        getPublicPages(context, publicServletEnabled);
      }     

      // Get the path information from the request, this is what we will be checking
      // against the table of public pages.
      String checkPage = request.getPathInfo();
      log.debug("Checking to see if :" + checkPage  + ": is a public page");

      // Determine if this is a public page by checking the URI.
      String page = null;
      // An empty set, as stored when the feature is off, makes every page non-public.
      if ((page = EMServletUtil.isPublicPage(context, request)) != null)
      {
        try
        {
          if (log.isDebugEnabled())
            log.debug("Going to public page :" + page + ":");

          // Set the request attribute to indicate that we are going to a public servlet.
          EMServletUtil.setAttributePublicServletIndicated(request);

          // Make sure a session exists.
          session = request.getSession(true);

          // Call the inherit behavior.
          super.doGet(request, response);
          if (log.isDebugEnabled()) log.debug("Finished public page :" + page + ":");
        }
        finally
        {
          // Always release the connection when coming back.
          ConnectionService connSrv = (ConnectionService)
              ServiceUtil.getService(context, ConnectionService.class.getName());
          if (connSrv != null)
          {
            ConnectionService.returnConnection(request);
          } // if
        } // finally
      } 
      else 
      {
        ResourceBundle srb = 
         NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

        String errMsg = srb.getString("GENERIC_EXCEPTION_MSG"); 

      // If the URI is not in the list of allowed public pages log it
      // and throw an exception.
        log.error("This page is not public, access denied! : " + checkPage);

        // The 404 is sent and then an exception is thrown as well, so the container sees a failure
        // after the response is already committed.
        response.sendError(HttpServletResponse.SC_NOT_FOUND, errMsg);

        throw new ServletException(errMsg);
        
      }
    } // end doGet()

  /**
    When this servlet is intialized log the fact and then call super.init(). 
    
    @param config javax.servlet.ServletConfig
    @exception ServletException In case of exceptions */  

    public void init(ServletConfig config)
        throws ServletException
    {
      config.getServletContext();
      super.init(config);
      if (log.isInfoEnabled())
        log.info("Public EM Servlet mode init");
    } // end init()

  /**
    Get the pages that are classified as public pages. Public pages are pages
    that require no authentication to display them. The set is stored in the
    servlet context.
    
    @param ServletContext context used to read the context config variables
    @exception ServletException if the public page list can not be read */   

   private static void getPublicPages(ServletContext context, boolean publicPagesEnabled) throws ServletException
    {

      // An empty set is stored even when disabled or when the file is missing, so the file is not
      // looked for again on later requests.
      HashSet publicPages = new HashSet();

      if (publicPagesEnabled)
      {
        log.info("Public Pages ENABLED");

        BufferedReader br = null;

        try
        {
          // Get a buffered reader that reads the public page list.
          String publicPagesPathname = context.getRealPath("/WEB-INF/publicPages.lst");
          if (publicPagesPathname != null)
          {
            File publicPagesFile = new File(publicPagesPathname);
            if (publicPagesFile != null)
            {
              if (publicPagesFile.exists())
              {
                FileReader fr = new FileReader(publicPagesFile);
                if (fr != null)
                {
                  br = new BufferedReader(fr);
                  // Read through the buffered reader loading the hash set with public
                  // page names.
                  if (br != null)
                  {
                    String line = null;
                    while ((line = br.readLine()) != null)
                    {
                      // Each line is added as it stands, with no trimming; blank lines and stray
                      // spaces become entries too.
                      publicPages.add(line);
                      if (log.isInfoEnabled())
                        log.info(":" + line + ": is now serviced as a" +
                            " public page");
                    } // end while
                  } // end if
                }
              } // end if
            } // end if
          } // end if
        } // end try
        catch (Exception e)
        {
          log.error(e);
          // Any read error stops the load, and the set is not stored, so a later request will try
          // to load it again.
          throw new ServletException("Internal Error has occured. Check the log file for details.");
        }
        finally
        {
          log.info(":" + publicPages.size() + ": public pages are enabled");
          if (br != null)
          {
            // Make sure we close the public page list if it was opened.
            try
            {
              br.close();
            }
            catch (Exception e)
            {}
          } // end if
        } // end finally
      } // end if check to see if we should load public pages
      else
      {
        log.info("Public Pages DISABLED");
      }


      context.setAttribute("oracle.sysman.eml.app.publicPages", publicPages);
    } // end static method getPublicPages()

} // end PublicServlet
