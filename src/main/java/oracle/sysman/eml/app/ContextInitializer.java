/*
 * Sets up the console web application when the servlet context starts and tears it down when it
 * stops. Startup first builds the ConfigManager from WEB-INF/config, registers it and configures
 * log4j. It then registers a long chain of services through ServiceUtil, picking some by console
 * mode (enterprise, embedded DB console, single node), and feeds integrations, target home URL
 * generators and related links from the configuration into the IntegrationManager. After parsing
 * consoleConfig.xml it starts background components in enterprise or embedded mode and records
 * status attributes on the context. Shutdown reads the "loadedIntegration" attribute written at
 * startup to destroy integrations in reverse order, then cleans up all services.
 */
package oracle.sysman.eml.app;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import oracle.j2ee.util.UUID;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.license.LicenseManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleTZService;
import oracle.sysman.emSDK.sec.audit.AuditManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svc.houseKeeping.HouseKeepingService;
import oracle.sysman.emSDK.svlt.EMRedirectFilter;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.NavCfgHandler;
import oracle.sysman.emSDK.tgt.grps.GroupManager;
import oracle.sysman.emSDK.tgt.svc.ServiceConfigManager;
import oracle.sysman.emSDK.topo.TopoManager;
import oracle.sysman.emSDK.util.help.BuildMasterHelpSet;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.emWebservices.inbound.servletContextService.ServletContextWrapper;
import oracle.sysman.emdrep.dbjava.sqleval.BadSQLEvaluation;
import oracle.sysman.emdrep.failover.OMSHeartbeatRecorder;
import oracle.sysman.emdrep.notification.NotificationMgr;
import oracle.sysman.emdrep.omsservice.OmsServiceDriver;
import oracle.sysman.emdrep.receiver.FxferRecv;
import oracle.sysman.emdrep.receiver.JobReceiver;
import oracle.sysman.emdrep.receiver.OMSHandshake;
import oracle.sysman.eml.admin.rep.proxy.ReadProxyFromRep;
import oracle.sysman.eml.app.about.AboutApplicationUtil;
import oracle.sysman.util.healthMonitor.HealthMonitor;

import org.apache.log4j.Category;
import org.apache.log4j.PropertyConfigurator;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * The container calls contextInitialized once at startup and contextDestroyed at shutdown; the two
 * methods share state only through context attributes and ServiceUtil registrations, not through
 * fields.
 */
public class ContextInitializer implements ServletContextListener {


    private static final Category m_log =
        Category.getInstance(ContextInitializer.class);


    /**
     * Context attribute holding the startup result: "1" when connSrvcStatus stays 0, "2" when it
     * ends up nonzero.
     */
    static final String SERVLET_CTX_CORRECTLY_INITALIZED =
                    "oracle.sysman.emSDK.svlt.ConsoleInitStatus";
    static final String CTX_INIT_COMPLETE_VALID_CONN_SRVC = "1";
    static final String CTX_INIT_COMPLETE_INVALID_CONN_SRVC = "2";

    /**
     * Context attribute set to "TRUE" when the console is disabled on an enterprise OMS.
     */
    static final String SERVLET_CTX_CONSOLE_STATUS = "em.console.status";
    static final String CTX_INIT_CONSOLE_DISABLED = "TRUE";
    static final String CTX_INIT_CONSOLE_ENABLED = "FALSE";


    /**
     * Initialize console on startup.
     */
    public void contextInitialized(ServletContextEvent sce) {

        ServletContext context = sce.getServletContext();

        // Initialize ConfigManager
        ConfigManager cm = new ConfigManager();
        try {
            // Log4j is not configured yet, so a failure is only printed to standard output; the
            // ConfigManager is still registered below even if init failed.
            cm.init (context.getRealPath ("/WEB-INF/config/"));
        } 
        catch (Exception ex) {
            System.out.println ("Exception message: " + ex.getMessage());
            ex.printStackTrace();
        }
        ServiceUtil.setService (context, ConfigManager.class.getName (), cm);
        
    	// Any value other than singleNode, including an unset property, selects
    	// emomslogging.properties.
    	String mode = System.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");
    	String loggingPropertyFileName = "";
    	
    	if("singleNode".equalsIgnoreCase(mode))
    	{
    		loggingPropertyFileName = "emiasconsolelogging.properties";
    	}
    	else
    	{
    		loggingPropertyFileName = "emomslogging.properties";
    	}
        

        // Initialize Log4j
        //
        initLoggingSystem (context, loggingPropertyFileName);
        
        // Initialize EMDClientInitializer
        ServiceUtil.initService(context, 
                                EMDClientInitializer.class.getName(),
                                EMDClientInitializer.class.getName());

        // Initialize IntegrationManager
        ServiceUtil.initService(context, 
                                IntegrationManager.class.getName(),
                                IntegrationManager.class.getName());
        // Kept for the URL generator and related link registrations further down.
        IntegrationManager im = IntegrationManager.getInstance (context);

        // Initialize TopoManager
        ServiceUtil.initService(context, 
                                TopoManager.class.getName(),
                                TopoManager.class.getName());
        
        // Initialize Housekeeping Service
        ServiceUtil.initService(context, HouseKeepingService.class.getName(),
                                HouseKeepingService.class.getName());

        //Initialize Connection Service
        //It is used to verify the repository in enterprise and
        //embedded DB console mode.
        int connSrvcStatus = 0;
        m_log.info("Context Initialization : Start");
        try {
            // A failure to read version data is logged and swallowed, so startup continues without
            // it.
            AboutApplicationUtil.init(context);
            VersionUtil.setVersion(AboutApplicationUtil.getCoreReleaseVersion());
        } catch (Exception ex) {
            m_log.error("Exception message: " + ex.getMessage(),ex);
            // Consume this exception 
        }

        ConnectionService cs = null;
        // The license and connection services exist only in modes backed by a repository.
        if (EMServletUtil.isEnterpriseMode(context) || 
            EMServletUtil.isEmbeddedDBConsoleMode(context)) {

            //Initialize LicenseManager
            ServiceUtil.initService(context,
                                    LicenseManager.class.getName(),
                                    LicenseManager.class.getName());

            LicenseManager.getInstance (context);

            try {
                cs = new ConnectionService ();
                cs.init (context);
                ServiceUtil.setService (context, ConnectionService.class.getName(), cs);
                // The verification result is kept as is and only compared with 0 at the end.
                connSrvcStatus = cs.verifyRepository (); 
            } 
            catch (Exception ex) {
                // Both branches yield 2, so any failure in this block sets the status to the
                // invalid value whatever it was before.
                connSrvcStatus = CTX_INIT_COMPLETE_INVALID_CONN_SRVC.equalsIgnoreCase(connSrvcStatus + "") ? 
                                 Integer.parseInt(CTX_INIT_COMPLETE_INVALID_CONN_SRVC) :
                                 Integer.parseInt(CTX_INIT_COMPLETE_INVALID_CONN_SRVC);
                                  
                m_log.error("Exception message: " + ex.getMessage(),ex);
                //consume this exception
                // Fall back to standalone db mode.
                cm.setProperty("oracle.sysman.emSDK.svlt.ConsoleMode", "dbStandalone");
            }
        }
        
        //Initialize Redirect Filter
        try {
          // A failure is logged and swallowed, so startup continues without the redirect filter
          // settings.
          EMRedirectFilter.initialize(cm);
        }
        catch (Exception ex) {
          m_log.error("Exception message: " + ex.getMessage(),ex);
          // consume the exception
        }

    ServiceUtil.initService(context, AuditManager.class.getName(),AuditManager.class.getName());

        // In enterprise mode a proxy read failure is fatal: the RuntimeException ends
        // contextInitialized.
        if (EMServletUtil.isEnterpriseMode(context)) {

            ReadProxyFromRep rp = new ReadProxyFromRep();
            try {
                rp.init(context);
                rp.start();
            } catch (Exception e) {
                m_log.error("Could not read Proxy info from repository. ", e);
                throw new RuntimeException(
                                "Could not read Proxy Details from Repository: " +
                                e.toString());
            }

        }
        // Initialize CacheManager
        ServiceUtil.initService(context, 
                                "oracle.sysman.emSDK.svc.cache.CacheManager",
                                "oracle.sysman.emSDK.svc.cache.CacheManager");
        ServiceUtil.initService(context, 
                                "oracle.sysman.emSDK.chart.EmChartCacheManager",
                                "oracle.sysman.emSDK.chart.EmChartCacheManager");

        // Initialize LinkFactoryManager
        ServiceUtil.initService(context, 
                                "oracle.sysman.emSDK.nav.LinkFactoryManager",
                                "oracle.sysman.emSDK.nav.LinkFactoryManager");

        // Initialize ImageFactoryManager
        ServiceUtil.initService(context, 
                                "oracle.sysman.emSDK.img.ImageFactoryManager",
                                "oracle.sysman.emSDK.img.ImageFactoryManager");

        // Initialize PageHandlerManager
        ServiceUtil.initService(context, 
                                "oracle.sysman.emSDK.svlt.PageHandlerManager",
                                "oracle.sysman.emSDK.svlt.PageHandlerManager");

        // Initialize CredentialManager
        ServiceUtil.initService(context, 
                                "oracle.sysman.emSDK.creds.CredentialManager",
                                "oracle.sysman.emSDK.creds.CredentialManager");

        // Initialize ConfigHandlerManager
        ServiceUtil.initService(context, 
                                "oracle.sysman.emSDK.tgt.ConfigHandlerManager",
                                "oracle.sysman.emSDK.tgt.ConfigHandlerManager");

        // Initialize SessionObjectManager
        ServiceUtil.initService(context, 
                                "oracle.sysman.eml.app.SessionObjectManager",
                                "oracle.sysman.eml.app.SessionObjectManager");

        // Initialize ServiceConfigManager
        ServiceUtil.initService (context, 
                                 "oracle.sysman.emSDK.tgt.svc.ServiceConfigManager", 
                                 ServiceConfigManager.class.getName ());
        
        // Initialize GroupManager
        if (EMServletUtil.isEnterpriseMode(context))
        {        
            // Group management is set up only in enterprise mode.
            ServiceUtil.initService(context,
                                    GroupManager.class.getName(),
                                    GroupManager.class.getName());
        }
        // Initialize PortManager
        if (EMServletUtil.isSingleNodeMode (context)) {

            // Port and IAS configuration managers are needed only in single node mode.
            ServiceUtil.initService (context, 
                                     "oracle.sysman.emSDK.ias.port.PortManager",
                                     "oracle.sysman.emSDK.ias.port.PortManager");

            // Initialize IAS ConfigManager
            ServiceUtil.initService (context, 
                                     "oracle.sysman.emSDK.ias.conf.ConfigManager",
                                     "oracle.sysman.emSDK.ias.conf.ConfigManager");
        }

        // Register context specific page URL generator for page type
        // TARGET_FOLDER
        //
        if (EMServletUtil.isEnterpriseMode(context) || 
            EMServletUtil.isEmbeddedDBConsoleMode(context)) {
            // Pages of type TARGET_FOLDER get their URLs from a generator built from "targets" and
            // "PATHINFO"; other modes register no generator for this type.
            im.setPageURLGenerator ("TARGET_FOLDER",
                                    URLGenerator.create ("targets", "PATHINFO"));
        }

        // Load integration specified in configuration file
        //
        Properties props [] = cm.getConfigOfType (ConfigManager.INTEGRATION);

        // Holds integrations in load order; contextDestroyed walks this list backwards.
        ArrayList loadedIntegration = new ArrayList ();
        for (int i = 0; props != null && i < props.length; i++) {
            String className = null;
            try {
                String name = props[i].getProperty(ConfigManager.NAME);
                className = props[i].getProperty(ConfigManager.CLASS);

                if (m_log.isDebugEnabled()) {
                    m_log.debug ("Loading integration: " + name + ", " + className);
                }
                // Each integration class needs a public no-argument constructor; one that fails to
                // build or init is logged, never added to the list, and so never destroyed.
                Integration intg = (Integration) Class.forName(className).newInstance();
                intg.init(context);
                loadedIntegration.add (intg);
            }
            catch (ClassNotFoundException ce) {
                // If the CLASS property is missing, className is null and Class.forName throws a
                // NullPointerException, which the generic Exception branch below handles.
                m_log.error ( "Integration Class not found: " + className);
            }
            catch (NoClassDefFoundError nce) {
                // NoClassDefFoundError is an Error and not an Exception, so it needs its own
                // catch; other Errors still propagate.
                m_log.error ("Integration Class not found: " + className);
            }
            catch (Exception e) {
                m_log.error("Exception message: " + e.getMessage(),e);
            }
        }
        // Save the loadedIntegration list in context attribute so that
        // it can be destroy()'ed when context destroyed.
        context.setAttribute ("loadedIntegration", loadedIntegration);

        if (m_log.isDebugEnabled()) {
            m_log.debug ("Total loaded integration : " + loadedIntegration.size ());
        }

        // Load target home URL generator
        //
        props = cm.getConfigOfType (ConfigManager.TARGET_HOMEPAGE_URL);

        // Each entry is tried on its own; a bad entry is logged and the remaining entries still
        // load.
        for (int i = 0; props != null && i < props.length; i++) {
          try {
              String targetType
                  = props[i].getProperty (ConfigManager.TARGET_TYPE);
              String url
                  = props[i].getProperty (ConfigManager.URL);
              String encodeCharacter
                  = props[i].getProperty (ConfigManager.ENCODE_CHARACTER);

              URLGenerator ug = URLGenerator.create (url);
              // Only the literal "false", ignoring case, turns encoding off; a missing or other
              // value leaves the generator's setting untouched.
              if ("false".equalsIgnoreCase (encodeCharacter)) {
                  ug.setEncodeCharacter (false);
              }
              im.setTargetURLGenerator (targetType, ug);
          }
          catch (Exception e) {
              m_log.error("Exception message: " + e.getMessage(),e);
              // TRY to continue load the rest config
          }
        }

        // Load related link
        //
        props = cm.getConfigOfType (ConfigManager.RELATED_LINK);

        // Unlike the loop above, this loop catches nothing, so an exception from one entry leaves
        // contextInitialized.
        for (int i = 0; props != null && i < props.length; i++) {

            String pageType
                = props[i].getProperty (ConfigManager.PAGE_TYPE);
            String text
                = props[i].getProperty (ConfigManager.TEXT);
            String url
                = props[i].getProperty (ConfigManager.URL);
            String encodeCharacter
                = props[i].getProperty (ConfigManager.ENCODE_CHARACTER);
            Link link = new Link ();
            link.setText (text);
            link.setDestination (url);
            if ("false".equalsIgnoreCase (encodeCharacter)) {
                // the encoding flag is not applied to related links
            }
            im.addRelatedLink (pageType, link);
        }

        // Load console navigation configuration
        //
        ReaderFactory rdrFactory = ReaderFactory.instance ();
        XMLReader rdr = null;
        FileReader fr = null;

        try {
            rdr = rdrFactory.getReader ();

            rdr.setContentHandler (new NavCfgHandler (context));

            // The file path is built under the webapp root, e.g.
            // root/WEB-INF/config/consoleConfig.xml, using the platform separator.
            String cfgFileName = context.getRealPath ("/")
                                 + java.io.File.separator
                                 +"WEB-INF" + java.io.File.separator
                                 + "config" + java.io.File.separator
                                 + "consoleConfig.xml";
            // A missing or malformed file is logged and startup continues without the navigation
            // configuration.
            fr = new FileReader (cfgFileName);
            InputSource is = new InputSource (fr);
            rdr.parse (is);
        }
        catch (Exception e) {
            m_log.error(
                    "Exception message: " + e.getMessage(),e);
        }
        finally {
            // The reader and the file are released in every case once they were obtained, whether
            // or not parsing succeeded.
            if (fr != null) {
                try {
                    fr.close();
                }
                catch (IOException ioe) {
                    // nothing more can be done here
                }
            }
            if (rdr != null) {
                rdrFactory.returnReader (rdr);
            }
        }

        // The health monitor starts in every console mode.
        HealthMonitor.start(context);

        if (EMServletUtil.isEnterpriseMode(context) || 
            EMServletUtil.isEmbeddedDBConsoleMode(context)){
            // Start up the OMSHeartbeatRecorder for failover support
           if (EMServletUtil.isEnterpriseMode(context))
           {
              // Enterprise mode starts a heartbeat recorder and registers it; embedded DB console
              // mode starts the OmsServiceDriver instead; failure in either is fatal.
              OMSHeartbeatRecorder rec = new OMSHeartbeatRecorder();

              try {
                  rec.init(context);
                  rec.start();
              }
              catch (Exception e) {
                  m_log.error ("Could not initialize OMS heartbeat recorder", e);
                  throw new RuntimeException (
                                  "Could not initialize OMS heartbeat recorder: " +
                                  e.toString());
              }
              ServiceUtil.setService (context,
                                      OMSHeartbeatRecorder.class.getName(),
                                      rec);
              
           }
           else{
              if (m_log.isDebugEnabled()) {
                m_log.debug ("create oms service driver");
              }
              OmsServiceDriver driver = OmsServiceDriver.getInstance();
            
              try {
                  driver.init(context);
                  driver.start();
              }
              catch (Exception e) {
                m_log.error ("Could not initialize OMS service driver", e);
                throw new RuntimeException (
                                "Could not initialize OMS service driver: " + e.toString());
              }
            
           }
            // Start up the NotificationMgr
            //
            String disableNotifications = cm.getProperty ("em.notifications.disable");
            // Notifications can be disabled only on an enterprise OMS with the property set to
            // TRUE; embedded DB console mode always starts the NotificationMgr.
            if( EMServletUtil.isEnterpriseMode(context) && disableNotifications != null && 
               "TRUE".equalsIgnoreCase(disableNotifications) ) {

                m_log.info ("em.notifications.disable value: " + disableNotifications);
                m_log.info ("Notification system disabled on this OMS");

            } else { 

                NotificationMgr nm = new NotificationMgr();
    
                try {
                    nm.init(context);
                    nm.start();
                }
                catch (Exception e) {
                    m_log.error ("Could not initialize OMS Notification Manager", e);
                    throw new RuntimeException (
                                    "Could not initialize OMS Notification Manager: " +
                                    e.toString());
                }
                ServiceUtil.setService (context,
                                        NotificationMgr.class.getName(),
                                        nm);
    

            }
            // Prepare static data for the EMD Client
            // and start up the JobReceiver and FxferRecv

            try {
                // With a secured OMS the trust certificate comes from b64LocalCertificate.txt in
                // the ConfigManager's config directory.
                if (cm.isOMSSecured()) {
                    String certFile = cm.getConfigDirectory()
                            + File.separator + "b64LocalCertificate.txt";
                    EMDClient.setStaticTrustCertificate(certFile);
                }
                EMDClient.setHandshakeHost(OMSHandshake.instance(context));
            }
            catch (Exception e) {
                m_log.error ("Could not initialize EMDClient", e);
                throw new RuntimeException (
                        "Could not initialize EMDClient " + e.toString());
            }

            // These two calls sit outside any try block, so an exception from them propagates out
            // of contextInitialized.
            FxferRecv.init(context);
            JobReceiver.init(context);
            
            // Initialize BadSQLEvaluation
            if(EMServletUtil.isEnterpriseMode(context))
            {
                // Bad SQL evaluation runs only in enterprise mode and, like the other enterprise
                // components, aborts startup on failure.
                BadSQLEvaluation eval = new BadSQLEvaluation();
                try {
                    eval.init(context);
                    eval.start();
                }
                catch (Exception e) {
                    m_log.error ("Could not initialize BadSQLEvaluation", e);
                    throw new RuntimeException (
                                    "Could not initialize BadSQLEvaluation : " +
                                    e.toString());
                }
            }            
        }

        
        
        if (EMServletUtil.isSingleNodeMode (context)) {
            new UUID ();  
        }
        // Record the initialization status
        if (connSrvcStatus == 0){
            context.setAttribute(ContextInitializer.SERVLET_CTX_CORRECTLY_INITALIZED, 
                                 ContextInitializer.CTX_INIT_COMPLETE_VALID_CONN_SRVC);
        }
        else {
          context.setAttribute(ContextInitializer.SERVLET_CTX_CORRECTLY_INITALIZED,
                               ContextInitializer.CTX_INIT_COMPLETE_INVALID_CONN_SRVC);
        }

        //Check if the console is disabled. 
        String disableConsole = cm.getProperty ("em.console.disable");
        // Disabling the console also skips the class preloading in the else branch.
        if( EMServletUtil.isEnterpriseMode(context) && disableConsole != null && 
          disableConsole.equalsIgnoreCase(CTX_INIT_CONSOLE_DISABLED) ) {

            m_log.info ("em.console.disable value: " + disableConsole);
            m_log.info ("Console disabled on this OMS");
            context.setAttribute(SERVLET_CTX_CONSOLE_STATUS,
                                 CTX_INIT_CONSOLE_DISABLED);
        } else { 
            // A switch to disable class loading
            String disableClassLoading = 
                    cm.getProperty("oracle.sysman.emSDK.svlt.disableClassLoading");
            
            // If the property is set to true class loading is skipped
            if (disableClassLoading != null && 
                disableClassLoading.equalsIgnoreCase("TRUE"))
            {
                 m_log.debug("disableClassLoading set to true. Skip pre-loading of UI classes");
            }
            else
            {
                // Get the value of the system property ORACLE_HOME
                String oh = System.getProperty("ORACLE_HOME");
                // This reads a system property, not the process environment, even though the log
                // message mentions an environment variable.
                if (oh == null)
                {
                    m_log.debug("Environment variable ORACLE_HOME is null. Skip pre-loading of UI classes");
                }
                else
                {                
                    // For example, with ORACLE_HOME "/oh" on Unix the list file is
                    // /oh/sysman/config/gridcontrol_classes.lst.
                    String configDir = oh + File.separator + "sysman" 
                             + File.separator + "config" + File.separator;
                    String classFile = null;
                    
                    // Only enterprise mode picks a list file, so other modes preload nothing.
                    if (EMServletUtil.isEnterpriseMode(context)) // EM web app
                    {
                        classFile = "gridcontrol_classes.lst";
                    }
                    
                    if (classFile != null) //Now, we know what to load
                    {
                        loadClasses(configDir + classFile);
                    }
                }
            }
        }
        // Build the master help set only outside enterprise and embedded DB console mode
        if(!EMServletUtil.isEnterpriseMode(context) && !EMServletUtil.isEmbeddedDBConsoleMode (context))
        {
            String webappPath = context.getRealPath("/");
            BuildMasterHelpSet mhs;
            try
            {
                mhs = new BuildMasterHelpSet(webappPath);
                mhs.writeHelpSetList();
            }
            catch (IOException e)
            {
                // Only IOException is caught here; other exceptions from writing the help set
                // propagate.
                m_log.warn("Exception in building ohwconfig.xml");
                m_log.error(e,e);
            }
        }

        //Init SchTimeZoneService;
        if (EMServletUtil.isEnterpriseMode(context) || 
            EMServletUtil.isEmbeddedDBConsoleMode (context)) {
            // The scheduling time zone service is started only in modes with a repository.
            ScheduleTZService.init(sce.getServletContext());
        }
        // The context wrapper is set up in every mode, as the last step before success is logged.
        ServletContextWrapper.init(sce.getServletContext());
           
        m_log.info("Done Successfully");       
    }

    /**
     * Destroys integrations first, then every service registered with ServiceUtil.
     */
    public void contextDestroyed(ServletContextEvent sce) {

        m_log.info("Context Destroying : Started");
        ServletContext context = sce.getServletContext();

//      destroy integrations
        ArrayList loadedIntegration
            = (ArrayList) context.getAttribute ("loadedIntegration");

        // The list is missing when startup failed before the attribute was set, or when this
        // method already ran and removed it.
        if ( loadedIntegration != null ) {
            if (m_log.isDebugEnabled()) {
                m_log.debug ("Total number of loaded integration that needed to be destroyed: "
                          + loadedIntegration.size());
            }

            // Walking from the end destroys integrations in reverse load order; an exception from
            // destroy propagates and skips the remaining integrations and the service cleanup.
            for (int i = loadedIntegration.size() - 1 ; i >= 0; i--) {
              if (m_log.isDebugEnabled()) {
                  m_log.debug ("Destroying integration: " + (i+1));
              }
              Integration intg = (Integration) loadedIntegration.get (i);
              intg.destroy (context);
            }
            // Removing the attribute means a second call finds no list and destroys no integration
            // twice.
            context.removeAttribute ("loadedIntegration");

            m_log.info("All integrations have been destroyed. Moving to ServiceUtil.cleanupServices");
        }
        else {
            m_log.info("Context may not be initialized correctly."
                        + " No loaded integration list can be retrieved.");
            m_log.info("Moving to ServiceUtil.cleanupServices");
        }
//      Destroy all services
        ServiceUtil.cleanupServices (sce.getServletContext());
    }


    //
    // A method which loads the classes specified in a file
    //
    private void loadClasses(String fileName)
    {
        m_log.debug("Loading UI classes started.");
        long t1 = System.currentTimeMillis();
        BufferedReader br = null;
        try
        {
            br = new BufferedReader(new InputStreamReader(
                                new FileInputStream(fileName)));
            String line = null;
            while ((line = br.readLine()) != null)
            {
                try
                {
                    Class.forName(line);
                }
                catch (Exception e)
                {
                    // Only Exceptions are caught per line; Errors such as NoClassDefFoundError or
                    // ExceptionInInitializerError propagate and stop the preloading.
                    m_log.debug("Failed to load class " + line);
                }
            }
        }
        catch (FileNotFoundException e)
        {
            m_log.debug("Can't find file " + fileName);
        }
        catch (IOException e)
        {
            // A read error stops at the current line; classes already loaded stay loaded.
            m_log.debug("Error reading file " + fileName);
        }
        finally
        {
            try
            {
                if (br != null)
                {
                    br.close();
                }
            }
            catch(IOException e)
            {
                // ignore....client code can't do anything 
                // about this anyway
            }
        }
        // The elapsed time covers opening, reading and loading, and is logged even when the file
        // was missing.
        long t2 = System.currentTimeMillis();
        m_log.debug("Loading UI classes ended. Time taken (ms) = " + (t2 - t1));
    }
    
    //
    // Initialize log4j
    //
    public static void initLoggingSystem(ServletContext context,
                                         String loggingPropertyFileName)
    {

        String rootDir = null;
 
        if (EMServletUtil.isJMXConsoleMode(context))
        {
            rootDir = context.getRealPath("/WEB-INF");
        }
        else
        {
            rootDir = System.getProperty("EMSTATE", null);
        }

        if ((rootDir == null) || (rootDir.length() <= 0))
        {
            rootDir = System.getProperty("ORACLE_HOME");
        }

        String logFile = null;
        

        if (rootDir != null)
        {
            if (EMServletUtil.isJMXConsoleMode(context))
            {
                logFile = rootDir + File.separator + "config" + File.separator
                        + loggingPropertyFileName;
            }
            else
            {
                logFile = rootDir + File.separator + "sysman"
                        + File.separator + "config" + File.separator
                        + loggingPropertyFileName;
            }

            File logConfigFile = ((logFile) == null) ? null : new File(logFile);

            // A file that does not exist throws instead of leaving log4j unconfigured.
            if ((logConfigFile != null) && logConfigFile.exists())
            {

                PropertyConfigurator.configure(logConfigFile
                        .getAbsolutePath());

                m_log.info("log4j configuration file: " + logFile);

            }
            else
            {

                throw new RuntimeException(
                        "Cannot find logging configuration file: " + logFile);
            }
        }
        else
        {
            // Reached only when neither the first choice nor ORACLE_HOME gives a root directory.
            throw new RuntimeException("ORACLE_HOME property not defined");
        }
    }

}
