package oracle.sysman.eml.ecm.csa;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.util.check.CheckUtil;

public class CSADeploymentBean extends BaseCSAApplicationBean
{
   public final static String LOG_FILE_NAME                      = "CSAdeployment.log";

  
	private String      m_destURL                 = "";              // target URL
  private String      m_destURLHeader           = "";              // the portion of the target URL that is not a parameter list
	private String      m_destURLParams           = "";              // the portion of the target URL that is a parameter list
	private String      m_refURLHeader            = "";              // the portion of the referring URL that is not a parameter list
	private String      m_refURLParams            = "";              // the portion of the referring URL that is a parameter list
  private String      m_fileSepSvr              = "";              // the server's file separator as determined by the system property
  private String      m_reqProtocol             = "";
  private String      m_reqHost                 = "";
  private String      m_reqURI                  = "";
	private String      m_reqQuery                = "";
  private String      m_uaHdr                   = "";              // raw user-agent string extracted from request
	
   // these parameters are set by <PARAM> tags in the jsp
	private String      m_alertWhenDone           = "";             // true to display alert box upon exit of applet
	private String      m_appletJar               = "";             // path to CSA applet jar file, relative to
	                                                                // codebase
	private String      m_application             = "";             // application name
  private String      m_autoRedir               = "";             // true to enable code to autoredirect to destination URL
  private String      m_bwTestFile              = "";             // path to optional file used to measure bandwidth
  private String      m_bwTestMsec              = "";             // timeout in milliseconds for a bandwidth test
  private String      m_classid                 = "";             // ActiveX control identifier
  private String      m_codebase                = "";             // Java plugin download location
  
	private String      m_collectCookie           = "";             // a comma-separated list of cookie names to extract
                                                                // from request, or * for all cookies
  
	private String      m_cookieDomain            = "";
	private String      m_cookieMaxAge            = "";             // max period a cookie should be stored on client
	private String      m_cookiePath              = "";
	private String      m_customClass             = "";             // name of custom class passed to the applet
	private String      m_customKey1              = "";             // extra values passed to the applet
	private String      m_customKey2              = "";             // extra values passed to the applet
	private String      m_customKey3              = "";             // extra values passed to the applet
  private String      m_descriptionFile         = "";             // name of text file containing description to
                                                                // display to client on CSA index page
  private String      m_destURLResultsParam     = "";
  private String      m_JVM                     = "";             // set to JInitiator to keep the configured classid,
                                                                // codebase, type and pluginspage

	private String      m_maxExecInterval         = "";             // max number of seconds between runs of the CSA JSP
  
	private String      m_maxFileSize             = "";             // max size in bytes for a collection file
  private String      m_maxOutputFiles          = "";             // max number of files to keep in output directory.
                                                                // Directory will be purged if this number is reached
  private String      m_outputEnabled           = "";
	private String      m_pluginspage             = "";             // location to point client to in order to get the
                                                                // Java plugin
	private String      m_receiver                = "";             // servlet to send statistics data to
  private String      m_ruleFile                = "";             // name of file containing list of rules passed to
                                                                // the applet
	private String      m_script                  = "";
  private String      m_type                    = "";             // MIME type specifier for Java applet
	private String      m_viewData                = "";
	private String      m_viewRules               = "";
  private String      m_uiMode                  = "";             // UI mode passed to the applet
	private String      m_description             = "";             // text description of page to display to user
	private String      m_bannerFile              = "";             // banner image shown on the page
	private String      m_swFilterFile            = "";             // name of file containing list of patterns for
                                                                // software file names

	private boolean     m_runApplet               = false;          // true if client platform and browser can run the
                                                                // applet
	private int         m_runCode                 = 0;              // valid values:
                                                                // (0): browser is not Windows
                                                                // (1): browser type or version is not supported

	private File        m_outputDirFile           = null;

	private String      m_bType;
	private String      m_bVers;

   // the following structures will contain parameter and header data to be sent to the CSA target servlet
	private HashMap      m_params;
	private HashMap      m_customItems             = null;
	private HashMap      m_customItemsFromURL      = null;

	private boolean     m_writeOutput             = true;           // true if applet should write output file after
                                                                   // processing, false otherwise
	private boolean     m_doAutoRedir             = false;          // true if autoredirection was requested
   private String      m_clientIPAddr            = "";
   private String      m_clientNode              = "";
	private boolean     m_proxyServerUsed         = false;
	private String      m_sessionID               = "";
	private String      m_cookieString            = "";
   private String      m_nsPluginMessage         = "";
   private String      m_rejectMessage           = "";
   private int         m_width;
   private int         m_height;
	private ResourceBundle m_csaRB                = null;
	private Locale      m_currentLocale           = null;
   private String      m_title                   = "";
   private String      m_destURLText             = "";
   private String      m_jspURL                  = "";
   private int         m_visibleTimeout          = 0;   // in seconds
   private int         m_invisibleTimeout        = 60;  // in seconds

   private StringBuffer m_urlCustomParamsBuffer = new StringBuffer(100);

	@Override
	public void init(ServletContext context, HttpServletRequest request, HttpServletResponse response) {
		m_context = context;
		m_request = request;
		m_response = response;
		m_width = 720;
		m_height = 500;
		m_params = new HashMap();
		m_customItemsFromURL = new HashMap();
		m_customItems = new HashMap();
		String appIDURL = m_request.getParameter("application");

		getParamsFromContext(appIDURL);
		
		getCustomItemsFromURL();

		getOutputDir();

      // assign the value for where to write the log file
		m_logFile = context.getInitParameter("csa deploymentLog");
		if (m_logFile == null || m_logFile.equals("")) {
			m_logFile = m_outputDir + LOG_FILE_NAME;
		}
		
      // check whether 'debugMode' is set. If so, then write additional debugging statements
		m_debugMode = context.getInitParameter("csa debugMode");
		if (m_debugMode != null && m_debugMode.equals("true")) {
			m_debug = true;
		}
		
      // write message to log to mark beginning of new processing
		Date currDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String ts = sdf.format(currDate);
		logLine("**************CSA Deployment started at " + ts + "*****");

      //Check if the ip address appears is in allowed list
      m_isIPAddressAllowed=checkIPAddress();
      if(!m_isIPAddressAllowed)
      {
         return;        
      }

      // write message to log to reiterate the output directory
		logLine("Output Directory is " + m_outputDir);

		// write message to log to reiterate the value of debugging flag
		logLine("debug status is " + m_debug);
      logLine("Collection tag will be " + m_appID);

      m_currentLocale = getClientLocale(request);

      m_csaRB = ResourceBundle.getBundle((CSAResourceBundle.class).getName(), m_currentLocale);

      m_destURLText = m_csaRB.getString("PROCEED");
      m_jspURL = request.getRequestURL().toString();
      try {
			resolveParams();
			checkHeader();

        // parse the destination URL. Break it up into the portion that does not include the
			// parameter list
			// and the portion that does.
			if (m_destURL != null && !m_destURL.equals("")) {
				m_destURL = URLDecoder.decode(m_destURL);
				int qIdx = m_destURL.indexOf("?");
				if (qIdx > -1) {
					m_destURLHeader = m_destURL.substring(0, qIdx);
					m_destURLParams = m_destURL.substring(qIdx + 1);
				} else {
					m_destURLHeader = m_destURL;
				}
			}

        // parse the referring URL. Break it up into the portion that does not include the
			// parameter list
			// and the portion that does.
			String reqRef = m_request.getHeader("Referer");
			if (reqRef != null && !reqRef.equals("")) {
				int qIdx = reqRef.indexOf("?");
				if (qIdx > -1) {
					m_refURLHeader = reqRef.substring(0, qIdx);
					m_refURLParams = reqRef.substring(qIdx + 1);
				} else {
					m_refURLHeader = reqRef;
				}
			}

        // get some useful variables that we would like to store for future reference
        m_reqProtocol = m_request.getScheme();
        m_reqHost = m_request.getHeader("Host");
        m_reqURI = m_request.getRequestURI();
		
		// get the query string for the CSA JSP URL
		m_reqQuery = m_request.getQueryString();
		if (m_reqQuery != null) {
			m_reqQuery = fixXMLEntities(m_reqQuery);
		}
		if (m_reqQuery == null) {
			m_reqQuery = "";
		}

		m_fileSepSvr = System.getProperty("file.separator");
		try {

			if (m_effIPAddr == null)
				m_effIPAddr = "";

        // check for the existence of an X-Forwarded-For header. If found, then the
        // client is behind a proxy server and the header holds the client address.

			String xFwdfor = m_request.getHeader("X-FORWARDED-FOR");
			if (xFwdfor != null && !xFwdfor.equals("")) {
				m_proxyServerUsed = true;
				m_clientIPAddr = xFwdfor;
			} else {
				m_clientIPAddr = m_effIPAddr;
			}

			

        // convert the IP address to a hostname
			if (m_clientIPAddr != null && !m_clientIPAddr.equals("")) {
				InetAddress address = InetAddress.getByName(m_clientIPAddr);
				m_clientNode = address.getHostName();
				if (m_clientNode == null)
					m_clientNode = "";
			} else if (m_clientIPAddr == null) {
				m_clientIPAddr = "";
			}

		} catch (Exception e) {
			m_clientNode = "";
			m_clientIPAddr = "";
		}

        // evaluate flags outputEnabled and autoRedir
		if ("false".equals(m_outputEnabled)) {
			m_writeOutput = false;
		}
		if ("true".equals(m_autoRedir)) {
			m_doAutoRedir = true;
		}

        // set the cookie holding the time at which the CSA JSP was called
		int cookieMaxAge = 31536000;
			int maxExecInterval = 7776000;
		try {
            cookieMaxAge = Integer.parseInt(m_cookieMaxAge);
        }
		catch (Exception e) {}
        try {
            cookieMaxAge = Integer.parseInt(m_maxExecInterval);
        }
		catch (Exception e) {}

        // create the new cookie.
		String cookieName = "ORA_SMP_CSA";
        long currTS = System.currentTimeMillis();
        String cookieValue = String.valueOf(currTS);
		Cookie newCookie = new Cookie(cookieName, cookieValue);
		
		if (m_cookieDomain != null && !m_cookieDomain.equals("")) {
			try{
				m_cookieDomain = CheckUtil.validateHTTPHeaderValue(m_cookieDomain);
				newCookie.setDomain(m_cookieDomain);
			}catch (Exception e) {
				   logLine("Caught exception while setting cookie DOMAIN to new Cookie");
				   logEx(e); 	}
		}

		if (m_cookiePath != null && !m_cookiePath.equals("")) {
			try{
				m_cookiePath = CheckUtil.validateHTTPHeaderValue(m_cookiePath);
				if (CheckUtil.isValidPath(m_cookiePath))
					newCookie.setPath(m_cookiePath);}
			catch (Exception e) {
				   logLine("Caught exception while setting cookie PATH to new Cookie");
				   logEx(e); 
			} 	}
		// Add new-cookie into response header
		newCookie.setMaxAge(cookieMaxAge);
		response.addCookie(newCookie);

        // Retrieve session id. This is passed to the applet
		m_sessionID = m_request.getSession().getId();
		 logLine("DBG: current sessionid retrieved");
		//Change to remove the reserved characters from the Session ID
		m_sessionID=m_sessionID.replace('/','a');
		m_sessionID=m_sessionID.replace('\\','b');
		logLine("DBG: reserved characters replaced in sessionid");

        // check for selected cookie names. If any are found, then form them into a
        // semi-colon delimited string
        Cookie[] cookies = m_request.getCookies();
		boolean getAllCookies = false;
		if (m_collectCookie != null && !m_collectCookie.equals("")) {
            if (m_collectCookie.equals("*")) {

                for (int i = 0; cookies != null && i < cookies.length; i++) {
                    m_cookieString = m_cookieString + cookies[i].getName() + "=" + cookies[i].getValue() + ";";
                }
            }
			else {
				StringTokenizer cookieTok = new StringTokenizer(m_collectCookie, ",");
				int tokLength = cookieTok.countTokens();
                String[] cookieNames = new String[tokLength];
                for (int j = 0; j < tokLength; j++) {
                    cookieNames[j] = cookieTok.nextToken().trim();
                }

                for (int i = 0; cookies != null && i < cookies.length; i++) {
                    for (int j = 0; j < tokLength; j++) {
                        if (cookieNames[j].equals(cookies[i].getName())) {
                            m_cookieString = m_cookieString + cookies[i].getName() + "=" + cookies[i].getValue() + ";";
                            break;
                        }
                    }
                }
            }
		}


        // set the reject message here
        m_rejectMessage = m_csaRB.getString("APPLET_DEPLOY_ERR_MSG");
        m_description = m_csaRB.getString("APPLET_DEPLOY_MSG");
        try {

            // read the description from a language specific file if one exists,
            // otherwise from the plain description file
            if (m_descriptionFile != null && !m_descriptionFile.equals("")) {

                String languageCode = "" + '_' + m_currentLocale.getLanguage();
                String tempDescFileName = m_descriptionFile + languageCode;
                File descFile = new File(tempDescFileName);
                if (descFile.exists()) {
                    BufferedReader in = new BufferedReader(new FileReader(descFile));
                    String line;
                    m_description = "";
                    while ((line = in.readLine()) != null) {
                        m_description += line;
                    }
                    in.close();
                } else {
                    descFile = new File(m_descriptionFile);
                    if (descFile.exists()) {
                        BufferedReader in = new BufferedReader(new FileReader(descFile));
                        String line;
                        m_description = "";
                        while ((line = in.readLine()) != null) {
                            m_description += line;
                        }
                        in.close();
                    }
                }

            }

        } catch (Exception e) {
            m_description = m_csaRB.getString("APPLET_DEPLOY_MSG");
            logLine("Caught exception while reading desc file " + m_descriptionFile);
            logEx(e);
        }

        } catch (Exception e) {
            logLine("Caught exception while initializng bean");
            logEx(e);
        }

        if (m_runApplet) {
            m_title = m_csaRB.getString("APPLET_DEPLOY_TITLE");
        }
        else {
            m_title = m_csaRB.getString("APPLET_NOT_DEPLOY_TITLE");
        }
    } //end init

    public void setWidth( int width)
    {
        m_width = width;
    }

  public void setHeight( int height)
  {
      m_height = height;
  }

  private String getNSEmbedTag()
  {
      String tagString = "";

      /** print the embedded clause */
      tagString += "<EMBED code=\"oracle.sysman.eml.ecm.csa.applet.CSA.class\""
              + "archive=\""
              + escapeHtml(m_appletJar)
              + "\" "
              + "type=\""
              + escapeHtml(m_type)
              + "\" "
              + "width=\""
              + m_width
              + "\" "
              + "height=\""
              + m_height
              + "\" "
              + "mayscript=\"true\" "
              + "pluginspage=\""
              + escapeHtml(m_pluginspage)
              + "\"\n"
              + "receiver=\""
              + escapeHtml(m_receiver)
              + "\"\n"
              + "debugMode=\""
              + escapeHtml(m_debugMode)
              + "\"\n"
              + "sessionID=\""
              + escapeHtml(m_sessionID)
              + "\"\n"
              + "viewData=\""
              + escapeHtml(m_viewData)
              + "\"\n"
              + "viewRules=\""
              + escapeHtml(m_viewRules)
              + "\"\n"
              + "ruleFile=\""
              + escapeHtml(m_ruleFile)
              + "\"\n"
              + "customClass=\""
              + escapeHtml(m_customClass)
              + "\"\n"
              + "bwTestFile=\""
              + escapeHtml(m_bwTestFile)
              + "\"\n"
              + "bwTestMsec=\""
              + escapeHtml(m_bwTestMsec)
              + "\"\n"
              + "uiMode=\""
              + escapeHtml(m_uiMode)
              + "\"\n"
              + "alertWhenDone=\""
              + escapeHtml(m_alertWhenDone)
              + "\"\n"
              + "destURLHeader=\""
              + escapeHtml(m_destURLHeader)
              + "\"\n"
              + "destURLParams=\""
              + escapeHtml(m_destURLParams)
              + "\"\n"
              + "refURLHeader=\""
              + escapeHtml(m_refURLHeader)
              + "\"\n"
              + "refURLParams=\""
              + escapeHtml(m_refURLParams)
              + "\"\n"
              + "bType=\""
              + escapeHtml(m_bType)
              + "\"\n"
              + "bVers=\""
              + escapeHtml(m_bVers)
              + "\"\n"
              + "effIPAddr=\""
              + escapeHtml(m_effIPAddr)
              + "\"\n"
              + "fileSepSvr=\""
              + escapeHtml(m_fileSepSvr)
              + "\"\n"
              + "jspURL=\""
              + escapeHtml(m_jspURL)
              + "\"\n"
              + "reqQery=\""
              + m_reqQuery
              + "\"\n"
              + "reqProtocol=\""
              + escapeHtml(m_reqProtocol)
              + "\"\n"
              + "reqHost=\""
              + escapeHtml(m_reqHost)
              + "\"\n"
              + "cookieString=\""
              + escapeHtml(m_cookieString)
              + "\"\n"
              + "appID=\""
              + escapeHtml(m_appID)
              + "\"\n"
              + "uaHdr=\""
              + escapeHtml(m_uaHdr)
              + "\"\n"
              + "swFilterFile=\""
              + escapeHtml(m_swFilterFile)
              + "\"\n";

      Object[] customItemNames = m_customItems.keySet().toArray();
      for (int i = 0; i < customItemNames.length; i++) {
          String customItemName = (String)customItemNames[i];
          String customItemValue = (String)m_customItems.get(customItemName);
          tagString += escapeHtml(customItemName) + "=\"" + escapeHtml(customItemValue) + "\"\n";
      }

      if (m_customKey1 != null && !m_customKey1.equals("")) {
          tagString += "customKey1=\"" + escapeHtml(m_customKey1) + "\"\n";
      }

      if (m_customKey2 != null && !m_customKey2.equals("")) {
          tagString += "customKey2=\"" + escapeHtml(m_customKey2) + "\"\n";
      }

      if (m_customKey3 != null && !m_customKey3.equals("")) {
          tagString += "customKey3=\"" + escapeHtml(m_customKey3) + "\"\n";
      }

      tagString += ">\n";
      tagString += "</EMBED>\n";

      return tagString;
  }

  private String getMozillaObjectTag()
  {
      String tagString = "";

      // print the object clause
      tagString += "<OBJECT type=\"" + escapeHtml(m_type) + "\"" + "\n";
      tagString += "width=\"" + m_width + "\" HEIGHT=\"" + m_height + "\">" + "\n";
      tagString += "\t<PARAM name=\"code\" value=\"oracle.sysman.eml.ecm.csa.applet.CSA.class\">\n";
      tagString += "\t<PARAM name=\"archive\" value=\"" + escapeHtml(m_appletJar) + "\">" + "\n";
      tagString += "\t<PARAM name=\"receiver\" value=\"" + escapeHtml(m_receiver) + "\">" + "\n";
      tagString += "\t<PARAM name=\"type\" value=\"" + escapeHtml(m_type) + "\">" + "\n";
      tagString += "\t<PARAM name=\"mayscript\" value=\"true\">\n";
      tagString += "\t<PARAM name=\"sessionID\" value=\"" + escapeHtml(m_sessionID) + "\">" + "\n";
      tagString += "\t<PARAM name=\"viewData\" value=\"" + escapeHtml(m_viewData) + "\">" + "\n";
      tagString += "\t<PARAM name=\"viewRules\" value=\"" + escapeHtml(m_viewRules) + "\">" + "\n";
      tagString += "\t<PARAM name=\"ruleFile\" value=\"" + escapeHtml(m_ruleFile) + "\">" + "\n";
      tagString += "\t<PARAM name=\"customClass\" value=\"" + escapeHtml(m_customClass) + "\">" + "\n";
      tagString += "\t<PARAM name=\"bwTestFile\" value=\"" + escapeHtml(m_bwTestFile) + "\">" + "\n";
      tagString += "\t<PARAM name=\"bwTestMsec\" value=\"" + escapeHtml(m_bwTestMsec) + "\">" + "\n";
      tagString += "\t<PARAM name=\"uiMode\" value=\"" + escapeHtml(m_uiMode) + "\">" + "\n";
      tagString += "\t<PARAM name=\"alertWhenDone\" value=\"" + escapeHtml(m_alertWhenDone) + "\">" + "\n";
      tagString += "\t<PARAM name=\"destURLHeader\" value=\"" + escapeHtml(m_destURLHeader) + "\">" + "\n";
      tagString += "\t<PARAM name=\"destURLParams\" value=\"" + escapeHtml(m_destURLParams) + "\">" + "\n";
      tagString += "\t<PARAM name=\"refURLHeader\" value=\"" + escapeHtml(m_refURLHeader) + "\">" + "\n";
      tagString += "\t<PARAM name=\"refURLParams\" value=\"" + escapeHtml(m_refURLParams) + "\">" + "\n";
      tagString += "\t<PARAM name=\"bType\" value=\"" + escapeHtml(m_bType) + "\">" + "\n";
      tagString += "\t<PARAM name=\"bVers\" value=\"" + escapeHtml(m_bVers) + "\">" + "\n";
      tagString += "\t<PARAM name=\"effIPAddr\" value=\"" + escapeHtml(m_effIPAddr) + "\">" + "\n";
      tagString += "\t<PARAM name=\"fileSepSvr\" value=\"" + escapeHtml(m_fileSepSvr) + "\">" + "\n";
      tagString += "\t<PARAM name=\"jspURL\" value=\"" + escapeHtml(m_jspURL) + "\">" + "\n";
      tagString += "\t<PARAM name=\"reqQuery\" value=\"" + m_reqQuery + "\">" + "\n";
      tagString += "\t<PARAM name=\"reqHost\" value=\"" + escapeHtml(m_reqHost) + "\">" + "\n";
      tagString += "\t<PARAM name=\"reqProtocol\" value=\"" + escapeHtml(m_reqProtocol) + "\">" + "\n";
      tagString += "\t<PARAM name=\"debugMode\" value=\"" + escapeHtml(m_debugMode) + "\">" + "\n";
      tagString += "\t<PARAM name=\"cookieString\" value=\"" + escapeHtml(m_cookieString) + "\">" + "\n";
      tagString += "\t<PARAM name=\"appID\" value=\"" + escapeHtml(m_appID) + "\">" + "\n";
      tagString += "\t<PARAM name=\"uaHdr\" value=\"" + escapeHtml(m_uaHdr) + "\">" + "\n";
      tagString += "\t<PARAM name=\"swFilterFile\" value=\"" + escapeHtml(m_swFilterFile) + "\">" + "\n";

      Object[] customItemNames = m_customItems.keySet().toArray();
      for (int i = 0; i < customItemNames.length; i++) {
          String customItemName = (String)customItemNames[i];
          String customItemValue = (String)m_customItems.get(customItemName);
          tagString += "\t<PARAM name=\"" + escapeHtml(customItemName) + "\" value=\"" + escapeHtml(customItemValue) + "\">" + "\n";
      }

      if (m_customKey1 != null && !m_customKey1.equals("")) {
          tagString += "\t<PARAM name=\"customKey1\" value=\"" + escapeHtml(m_customKey1) + "\">" + "\n";
      }

      if (m_customKey2 != null && !m_customKey2.equals("")) {
          tagString += "\t<PARAM name=\"customKey2\" value=\"" + escapeHtml(m_customKey2) + "\">" + "\n";
      }

      if (m_customKey3 != null && !m_customKey3.equals("")) {
          tagString += "\t<PARAM name=\"customKey3\" value=\"" + escapeHtml(m_customKey3) + "\">" + "\n";
      }

      // add error text for browsers that do not have the
		// proper Sun plugin installed.

		tagString += m_nsPluginMessage + "\n";

      return tagString;
  }

  private String getIEObjectTag()
  {
      String tagString = "";

      // print the object clause
      tagString += "<OBJECT name=\"csa\" classid=\"" + escapeHtml(m_classid) + "\"" + "\n";
      if (m_JVM.equals("JInitiator") && m_doAutoRedir) {
          tagString += "onError=loadAlert(\"Sun\")\n";
      }
      // the codebase is left out for a JInitiator when autoredirection is requested
		if (!m_JVM.equals("JInitiator") || (m_JVM.equals("JInitiator") && !m_doAutoRedir)) {
			tagString += "	codebase=\"" + escapeHtml(m_codebase) + "\"" + "\n";
      }
		tagString += "width=\"" + m_width + "\" HEIGHT=\"" + m_height + "\">" + "\n";
      tagString += "	<PARAM name=\"code\" value=\"oracle.sysman.eml.ecm.csa.applet.CSA.class\">\n";
		tagString += "	<PARAM name=\"archive\" value=\"" + escapeHtml(m_appletJar) + "\">" + "\n";
      tagString += "	<PARAM name=\"receiver\" value=\"" + escapeHtml(m_receiver) + "\">" + "\n";
      tagString += "	<PARAM name=\"type\" value=\"" + escapeHtml(m_type) + "\">" + "\n";
      tagString += "	<PARAM name=\"mayscript\" value=\"true\">\n";
      tagString += "	<PARAM name=\"sessionID\" value=\"" + escapeHtml(m_sessionID) + "\">" + "\n";
      tagString += "	<PARAM name=\"viewData\" value=\"" + escapeHtml(m_viewData) + "\">" + "\n";
      tagString += "	<PARAM name=\"viewRules\" value=\"" + escapeHtml(m_viewRules) + "\">" + "\n";
      tagString += "	<PARAM name=\"ruleFile\" value=\"" + escapeHtml(m_ruleFile) + "\">" + "\n";
      tagString += "	<PARAM name=\"customClass\" value=\"" + escapeHtml(m_customClass) + "\">" + "\n";
      tagString += "	<PARAM name=\"bwTestFile\" value=\"" + escapeHtml(m_bwTestFile) + "\">" + "\n";
      tagString += "	<PARAM name=\"bwTestMsec\" value=\"" + escapeHtml(m_bwTestMsec) + "\">" + "\n";
      tagString += "	<PARAM name=\"uiMode\" value=\"" + escapeHtml(m_uiMode) + "\">" + "\n";
      tagString += "	<PARAM name=\"alertWhenDone\" value=\"" + escapeHtml(m_alertWhenDone) + "\">" + "\n";
      tagString += "	<PARAM name=\"destURLHeader\" value=\"" + escapeHtml(m_destURLHeader) + "\">" + "\n";
      tagString += "	<PARAM name=\"destURLParams\" value=\"" + escapeHtml(m_destURLParams) + "\">" + "\n";
      tagString += "	<PARAM name=\"refURLHeader\" value=\"" + escapeHtml(m_refURLHeader) + "\">" + "\n";
      tagString += "	<PARAM name=\"refURLParams\" value=\"" + escapeHtml(m_refURLParams) + "\">" + "\n";
      tagString += "	<PARAM name=\"bType\" value=\"" + escapeHtml(m_bType) + "\">" + "\n";
      tagString += "	<PARAM name=\"bVers\" value=\"" + escapeHtml(m_bVers) + "\">" + "\n";
      tagString += "	<PARAM name=\"effIPAddr\" value=\"" + escapeHtml(m_effIPAddr) + "\">" + "\n";
      tagString += "	<PARAM name=\"fileSepSvr\" value=\"" + escapeHtml(m_fileSepSvr) + "\">" + "\n";
      tagString += "	<PARAM name=\"jspURL\" value=\"" + escapeHtml(m_jspURL) + "\">" + "\n";
      tagString += "	<PARAM name=\"reqQuery\" value=\"" + m_reqQuery + "\">" + "\n";
      tagString += "	<PARAM name=\"reqHost\" value=\"" + escapeHtml(m_reqHost) + "\">" + "\n";
      tagString += "	<PARAM name=\"reqProtocol\" value=\"" + escapeHtml(m_reqProtocol) + "\">" + "\n";
      tagString += "	<PARAM name=\"debugMode\" value=\"" + escapeHtml(m_debugMode) + "\">" + "\n";
      tagString += "	<PARAM name=\"cookieString\" value=\"" + escapeHtml(m_cookieString) + "\">" + "\n";
      tagString += "	<PARAM name=\"appID\" value=\"" + escapeHtml(m_appID) + "\">" + "\n";
      tagString += "	<PARAM name=\"uaHdr\" value=\"" + escapeHtml(m_uaHdr) + "\">" + "\n";
      tagString += "	<PARAM name=\"customString\" value=\"" + escapeHtml(m_urlCustomParamsBuffer.toString()) + "\">" + "\n";
      tagString += "	<PARAM name=\"swFilterFile\" value=\"" + escapeHtml(m_swFilterFile) + "\">" + "\n";

      if (m_customKey1 != null && !m_customKey1.equals("")) {
          tagString += "	<PARAM name=\"customKey1\" value=\"" + escapeHtml(m_customKey1) + "\">" + "\n";
      }

      if (m_customKey2 != null && !m_customKey2.equals("")) {
          tagString += "	<PARAM name=\"customKey2\" value=\"" + escapeHtml(m_customKey2) + "\">" + "\n";
      }

      if (m_customKey3 != null && !m_customKey3.equals("")) {
          tagString += "	<PARAM name=\"customKey3\" value=\"" + escapeHtml(m_customKey3) + "\">" + "\n";
      }

      tagString += "</OBJECT>\n";

      return tagString;
  }

    private static String escapeHtml(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public String getDeploymentTag() {
		// if no jar file was supplied then use the default
		String tagString = "";

		if (m_appletJar == null || m_appletJar.equals("")) {
			m_appletJar = "CSA.jar";
		}

        // only used for logging
		String serverFileSeparator = System.getProperty("file.separator");

        if (m_runApplet) {

            if (!m_JVM.equals("JInitiator")) {
                m_classid = "clsid:8AD9C840-044E-11D1-B3E9-00805F499D93";
				m_codebase = "http://java.sun.com/products/plugin/autodl/jinstall-1_4_2-windows-i586.cab#Version=1,4,0,0";
                m_type = "application/x-java-applet";
                m_pluginspage = "http://java.sun.com/products/plugin/index.html#download";

            }

            // set up text to go into Netscape error message
			m_nsPluginMessage = "The browser does not have the necessary plugin installed. Click "
                    + "<a HREF=\"" + escapeHtml(m_pluginspage) + "\">here</a> to get the plugin, " + "then try again";

            // build the tag for the browser type
			if (m_bType.equals("MSIE")) {
            	tagString = getIEObjectTag();
            } else if ("Netscape".equals(m_bType)) {

                if (m_bVers.startsWith("4")) {
        	      tagString = getNSEmbedTag();
                }
                else {
        	      tagString = getMozillaObjectTag();
                }

            } else {
                // any other browser gets the Netscape EMBED tag
                tagString = getNSEmbedTag();
            }
        } else {
            tagString += "<span class=\"x10\">\n";
            tagString += m_rejectMessage + "\n";
            tagString += "</span>\n";
            logLine("server path separator is |" + serverFileSeparator + "|");

            // record the failed deployment;
            // create the output directory if it does not yet exist
            boolean dirError = false;
            m_outputDirFile = new File(m_outputDir);
            if (!m_outputDirFile.exists()) {

                try {
                    m_outputDirFile.mkdirs();
                } catch (Exception e) {
                    logLine("CSA Deployment Bean:Exception: cannot create new output directory");
                    logEx(e);
                    dirError = true;
                }
            }

            // check if the output dir is accessible
            if (!dirError) {

                String failedFileName = m_outputDir + "fCSA" + m_sessionID + ".xml";
                logLine("writing failed collection file to " + failedFileName);

                try {

                    // set up objects for writing the output file
                    Date currDate = new Date();
		      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		      String ts = sdf.format(currDate);
                    TimeZone tz = TimeZone.getDefault();
                    int tzDelta = tz.getRawOffset() / (60 * 1000);

                    PrintWriter failedWriter = new PrintWriter(new FileWriter(failedFileName, true));
                    failedWriter.println("<ROWSET TABLE=\"MGMT_ECM_CSA_FAILED\">");
                    failedWriter.println("<ROW>");
                    failedWriter.println("<TIMESTAMP>" + fixXMLEntities(ts) + "</TIMESTAMP>");
                    failedWriter.println("<TIMEZONE_DELTA>" + tzDelta + "</TIMEZONE_DELTA>");
                    failedWriter.println("<EFFECTIVE_IP>" + fixXMLEntities(m_effIPAddr) + "</EFFECTIVE_IP>");
                    failedWriter.println("<APPID>" + fixXMLEntities(m_appID) + "</APPID>");
                    failedWriter.println("<REFERRING_URL_HEADER>" + fixXMLEntities(m_refURLHeader) + "</REFERRING_URL_HEADER>");
                    failedWriter.println("<REFERRING_URL_PARAMS>" + fixXMLEntities(m_refURLParams) + "</REFERRING_URL_PARAMS>");
                    failedWriter.println("<CSA_URL_HEADER>" + fixXMLEntities(m_reqProtocol + "://" + m_reqHost + m_reqURI) + "</CSA_URL_HEADER>");
				failedWriter.println("<CSA_URL_PARAMS>" + fixXMLEntities(m_reqQuery) + "</CSA_URL_PARAMS>");
                    failedWriter.println("<DESTINATION_URL_HEADER>" + fixXMLEntities(m_destURLHeader) + "</DESTINATION_URL_HEADER>");
                    failedWriter.println("<DESTINATION_URL_PARAMS>" + fixXMLEntities(m_destURLParams) + "</DESTINATION_URL_PARAMS>");
                    failedWriter.println("<BROWSER_TYPE>" + fixXMLEntities(m_bType) + "</BROWSER_TYPE>");
                    failedWriter.println("<BROWSER_VERSION>" + fixXMLEntities(m_bVers) + "</BROWSER_VERSION>");
                    failedWriter.println("<BROWSER_JVM_VENDOR/>");
                    failedWriter.println("<BROWSER_JVM_VERSION/>");
                    failedWriter.println("<OS_ARCH/>");
                    failedWriter.println("<OS_NAME/>");
                    failedWriter.println("<HTTP_REQUEST_USER_AGENT>" + fixXMLEntities(m_uaHdr) + "</HTTP_REQUEST_USER_AGENT>");
                    failedWriter.println("<ERROR_CODE>" + m_runCode + "</ERROR_CODE>");
                    failedWriter.println("<ERROR_TEXT>platform not supported</ERROR_TEXT>");
                    failedWriter.println("</ROW>");
                    failedWriter.println("</ROWSET>");

                    failedWriter.flush();
                    failedWriter.close();

				purgeFiles();

                } catch (Exception e) {
                    logLine("Exception while writign failed collection data file");
                    logEx(e);
                }
            }

        }

		// we return the entire table as a result
		return tagString;
	}

	/**
	 * This function clears out old files from the receive directory. If the # of files reaches that indicated by property maxOutputFiles,
	 * then the function finds the oldest file and deletes it, so that the disk does not fill up with old collections.
	 */
	private void purgeFiles() {
		logLine("Cleaning up old files from receive file directory");

		String fileList[] = m_outputDirFile.list();
		boolean outFilesExist = false;
		int numOutputFiles = 0;
		int fileIdx = 0;
		File currFile = null;
		String currFileName = null;
		long currAge = 0;
		long oldest = 0;
		int oldestIdx = 0;
		String oldestName = "";
		int maxOutputFiles = 100;

		try {
			maxOutputFiles = Integer.parseInt(m_maxOutputFiles);
		} catch (Exception e) {

		}
		

		// first we have to find the first output file in the list
		for (fileIdx = 0; fileIdx < fileList.length; fileIdx++) {
			currFileName = fileList[fileIdx];
			if ((currFileName.startsWith("CSA") || currFileName.startsWith("fCSA")) && currFileName.endsWith(".xml")) {
				try {
					currFile = new File(m_outputDir + currFileName);
					oldest = currFile.lastModified();
					numOutputFiles++;
					oldestIdx = fileIdx;
					oldestName = currFileName;
					break;
				} catch (Exception e) {
					logLine("Exception while listing files in receive file directory");
					logEx(e);
				}
			}
		}

		if (fileIdx < fileList.length) {
			outFilesExist = true;
		}

		if (outFilesExist) {
			fileIdx++;
			for (; fileIdx < fileList.length; fileIdx++) {
				currFileName = fileList[fileIdx];
				if ((currFileName.startsWith("CSA") || currFileName.startsWith("fCSA")) && currFileName.endsWith(".xml")) {
					try {
						currFile = new File(m_outputDir + currFileName);
						currAge = currFile.lastModified();
						if (currAge < oldest) {
							oldest = currAge;
							oldestIdx = fileIdx;
							oldestName = currFileName;
						}
						numOutputFiles++;
					} catch (Exception e) {
						logLine("Exception while finding oldest file");
						logEx(e);
					}

				}
			}

			if (numOutputFiles >= maxOutputFiles) {
				try {
					currFile = new File(m_outputDir + oldestName);
					if (!currFile.delete()) {
						logLine("Error: could not delete file " + m_outputDir + oldestName);
					}
				} catch (Exception e) {
					logLine("Exception while trying to delete file " + m_outputDir + oldestName);
					logEx(e);
				}

			}

		}

	}
	

	/** This is the accessor to retrieve a reference to the banner file to display to users */
	public String getBannerFile() {
		return m_bannerFile;
	}

	public String getDescription() {
		return m_description;
	}

	public String getDestURL() {
		return m_destURL;
	}

    public String getDestURLText() {
        return m_destURLText;
    }

    private void getCustomItemsFromURL() {

        Enumeration paramNames = m_request.getParameterNames();

        while (paramNames.hasMoreElements()) {

            String currentParam = (String)paramNames.nextElement();
            if (currentParam.startsWith("custom_value_") || currentParam.startsWith("custom_type_")
                    || currentParam.startsWith("custom_type_ui") || currentParam.startsWith("custom_name_ui")
                    || currentParam.startsWith("custom_display_ui") || currentParam.startsWith("custom_history_tracking")) {
                m_urlCustomParamsBuffer.append(currentParam + "=" + m_request.getParameter(currentParam) + ";");
            }

        }

    }

    /**
     * retrieve the value of all parameters.
     */
    protected void resolveParams()
    {

        // CSA.jar file
        m_appletJar = resolveParam("appletJar");

        // Optional file used to measure bandwidth
        m_bwTestFile = resolveParam("bwTestFile");

        // ActiveX control identifier (Optional)
        m_classid = resolveParam("classid");

        //Java plugin download location (Optional)
        m_codebase = resolveParam("codebase");

        // Cookie collection setting (Optional)
        m_collectCookie = resolveParam("collectCookie");

        //	Domain to which collected cookie is associated (Optional)
        m_cookieDomain = resolveParam("cookieDomain");

        // Expiry time (in seconds) of the cookie. Default
        // value = 1 year. (Optional).
        m_cookieMaxAge = resolveParam("cookieMaxAge");

        // Part of the URL domain to which cookie application is limited (Optional)
        m_cookiePath = resolveParam("cookiePath");

        m_customClass = resolveParam("customClass");

        // Customized key (Optional)
        m_customKey1 = resolveParam("customKey1", false);
        m_customKey2 = resolveParam("customKey2", false);
        m_customKey3 = resolveParam("customKey3", false);

        m_descriptionFile = resolveParam("descriptionFile");

        m_destURL = resolveParam("destURL");
        m_destURLResultsParam = resolveParam("destURLResultsParam");

        // Maximum number of seconds between executions of the CSA JSP (Optional).
        m_maxExecInterval = resolveParam("maxExecInterval");

        // Maximum size (in bytes) of a collection file (Optional).
        m_maxFileSize = resolveParam("maxFileSize");

        // Maximum number of collection files to be created on server (Optional)
        m_maxOutputFiles = resolveParam("maxOutputFiles");

        // Identifies whether client output will be written (Optional).
        m_outputEnabled = resolveParam("outputEnabled");

        m_pluginspage = resolveParam("pluginspage");
        m_receiver = resolveParam("receiver");

        // Rule file to be used (Optional).
        m_ruleFile = resolveParam("ruleFile");

        m_script = resolveParam("script");

        // MIME type of the applet (Optional).
        m_type = resolveParam("type");

        m_viewData = resolveParam("viewData");

        m_viewRules = resolveParam("viewRules");

        // Banner gif (Optional).
        m_bannerFile = resolveParam("bannerFile");

        // Software file name pattern file to be used (Optional).
        m_swFilterFile = resolveParam("swFilterFile");

        m_alertWhenDone = resolveParam("alertWhenDone", false);

        m_application = resolveParam("application", false);
        m_autoRedir = resolveParam("autoRedir", false);
        m_bwTestMsec = resolveParam("bwTestMsec", false);
        m_JVM = resolveParam("JVM", false);
        m_uiMode = resolveParam("uiMode", false);

        // OK display a default banner in case the value of bannerFile was
		// improperly set
		if (m_bannerFile == null || m_bannerFile.equals("")) {
			m_bannerFile = "csabanner.gif";
			logLine("Param bannerFile not specified. Defaulting to " + m_bannerFile);
		}

        String timeoutString = resolveParam("visibleTimeout");
        try {
            m_visibleTimeout = Integer.parseInt(timeoutString);
        }
        catch (Exception e) {}
        timeoutString = resolveParam("invisibleTimeout");
        try {
            m_invisibleTimeout = Integer.parseInt(timeoutString);
        }
        catch (Exception e) {}

        // search for the redirect cookie
        // check the ORA_SMP_CSA cookie. It may have
        // a value that instructs the JSP to send us to a new location
        Cookie[] cookies = m_request.getCookies();

        // init cookie flag before search
        int numCookies = 0;
        boolean cookieExists = false;

        Cookie currCookie = null;
        if (cookies != null)
            numCookies = cookies.length;

        for (int k = 0; k < numCookies; k++) {
            currCookie = cookies[k];

            // check for the presence of cookie
            if (currCookie.getName().equals("ORA_SMP_CSA")) {
                cookieExists = true;
                break;
            }
    }

        if (cookieExists) {

            String payload = currCookie.getValue();
            if (payload != null) {
                if (payload.indexOf("redirect:") == 0) {
                    m_destURL = payload.substring("redirect:".length());
                }
            }

        }

        Object[] paramNames = m_customItemsFromURL.keySet().toArray();
        for (int i = 0; i < paramNames.length; i++) {
            String paramName = (String)paramNames[i];
            String paramValue = (String)m_customItemsFromURL.get(paramName);

				m_customItems.put(paramName, paramValue);
                logLine("custom parameter " + paramName + "from URL has value " + paramValue);
        }

    }

    private void checkHeader()
    {

        m_uaHdr = m_request.getHeader("User-Agent");
        if (m_uaHdr == null) {
            m_uaHdr = "";
        }
        logLine("Request user-agent header is " + m_uaHdr);

      int idx = 0;
      int idxColon = 0;
      int idxEq = 0;
      int idxLastSep = 0;
      int idxMSIE = 0;
      int idxSemi = 0;
      int idxSlash = 0;
      int idxLb = -1;
      int idxMoz = 0;

        if ((idxMSIE = m_uaHdr.indexOf("MSIE")) != -1) {
            m_bType = "MSIE";
            idxSemi = m_uaHdr.indexOf(";", idxMSIE);
            if (idxSemi != -1 && idxSemi > (idxMSIE + 5)) {
                m_bVers = m_uaHdr.substring(idxMSIE + 5, idxSemi);
                logLine("browser version is " + m_bVers);
            } else {
                m_bVers = "0";
            }

        }

        else if ((idxMoz = m_uaHdr.indexOf("Mozilla")) != -1) {
            String mozVers = "";

            idxSlash = m_uaHdr.indexOf("/", idxMoz);
            if (idxSlash == idxMoz + 7) {
				int idxSpace = m_uaHdr.indexOf(" ", idxSlash);
                mozVers = m_uaHdr.substring(idxSlash + 1, idxSpace);

            } else {
                mozVers = "0";

            }

            if (Double.parseDouble(mozVers) < 5.0) {
                m_bVers = mozVers;
                m_bType = "Netscape";
            }

            // Mozilla version 5 or higher: look for Gecko based browsers
            else {
                int idxGecko = m_uaHdr.indexOf("Gecko", idxSlash);
                if (idxGecko > idxSlash) {
                    int idxNS = m_uaHdr.indexOf("Netscape", idxGecko);
                    if (idxNS > idxGecko) {

                        idxSlash = m_uaHdr.indexOf("/", idxNS);
                        if (idxSlash > idxNS) {
				    int idxSpace = m_uaHdr.indexOf(" ", idxSlash);
                        m_bType = "Netscape";
				    m_bVers = m_uaHdr.substring(idxSlash + 1, idxSpace);
                        }

                    }
                    else {
                        int idxFox = m_uaHdr.indexOf("Firefox", idxGecko);
                        if (idxFox > idxGecko) {
                            idxSlash = m_uaHdr.indexOf("/", idxFox);
                            if (idxSlash > idxFox) {
                                m_bType = "Firefox";
                                m_bVers = m_uaHdr.substring(idxSlash+1);
                            }
                        }
                        else
						{
						    // Look for Mozilla.....rv:x.y.z) to get the version string
						    int idxRv = m_uaHdr.indexOf("rv:");
						    if (idxRv >= 0){
							m_bVers = m_uaHdr.substring(idxRv +3 , m_uaHdr.indexOf(")",idxRv));
							m_bType = "Mozilla";
						    }

						}// Other mozilla

                    }
                }
            }
        }

        // If platform is not windows, then set rejectCode accordingly. Otherwise, run applet
        if (m_uaHdr != null && ((m_uaHdr.indexOf("Windows NT") != -1) || (m_uaHdr.indexOf("WinNT") != -1))) {

            // IE newer than 5.0 can run the applet
            if ("MSIE".equals(m_bType)) {

                if (Double.parseDouble(m_bVers) > 5.0) {
                    m_runApplet = true;
                } else {
                    logLine("Cannot run applet: IE version too low");
                    m_runCode = 1;
                }
            }

            // if our browser is NS, then check more rigorously for version number
			else if ("Netscape".equals(m_bType)) {
                double version = 0.0;
                try {
                    version = Double.parseDouble(m_bVers);

                } catch (NumberFormatException e) {
                        logLine("Number format exception while parsing browser version");
                        int idxSecondDot = m_bVers.indexOf(".", m_bVers.indexOf(".") + 1);
                    if (idxSecondDot > 0) {
                        try {
                            version = Double.parseDouble(m_bVers.substring(0, idxSecondDot));
                        } catch (Exception e2) {
                            logLine("Exception while parsing substring of version");
                            version = 0.0;
                        }
                    } else {
                        logLine("unrecognized version format");
                        version = 0.0;
                    }

                }
                logLine("browser version is " + m_bVers);
                logLine("parsed version is " + version);

                if (version >= 4.79) {

                    if (version >= 5.0 && version < 7.0) {
                        m_runApplet = false;
                        logLine("Cannot run applet: NS version not supported");
                        m_runCode = 1;
                    } else {
                        m_runApplet = true;
                    }
                } else {
                    m_runApplet = false;
                    logLine("Cannot run applet: NS version not supported");
                    m_runCode = 1;
                }

            }

            // check for browsers of type Mozilla
            else if ("Mozilla".equals(m_bType)) {
                m_runApplet = true;
            }
		    // check for browsers of type FireFox
		    else if ("Firefox".equals(m_bType)) {
				m_runApplet = true;
		    }

            // all other types of browsers are rejected
            else {
                m_runApplet = false;
                logLine("Cannot run applet: Unknown browser type");
                m_runCode = 1;
            }

        } else {

            // if not windows, then reject
            m_runCode = 0;
            logLine("Cannot run applet: platform is not Windows");
        }

    } // end method checkHeader

    public String getTitle()
    {
        return m_title;
    }

    public Boolean getShowDestURL()
    {
        if (m_destURL != null && !m_destURL.equals("")) {
            return Boolean.TRUE;
        }
        else {
            return Boolean.FALSE;
        }

    }

    public int getUIMode()
    {
        int mode = 0;
        try {
            mode = Integer.parseInt(m_uiMode);
        }
        catch (Exception e) {}

        return mode;

    }

    public long getVisibleTimeout()
    {
        return (m_visibleTimeout * 1000);
    }

    public long getInvisibleTimeout()
    {
        return (m_invisibleTimeout * 1000);
    }

    @Override
    public boolean isIPAddressAllowed()
    {
        return (m_isIPAddressAllowed);
    }


}
