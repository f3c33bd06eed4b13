package oracle.sysman.eml.ecm.patch;

import HTTPClient.CookieModule;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.HttpURLConnection;
import HTTPClient.ModuleException;
import HTTPClient.ProtocolNotSuppException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdk.HTTPProxyUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.log4j.Category;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.util.Base64;

public class ARUConnection {

  private String m_aruUrl = null;

  private String m_encoding = null;

  // keep these around just in case we need to create separate connections
  private String m_user = null;
  private String m_passwd = null;

  private ServletContext m_servletContext = null;

  private static final String S_SEARCH_ERROR = "Search ERROR:";

  private static Category logger = Category.getInstance("eml.ecm.patch");

  private static final String S_HTML_BEGIN = "<HTML";

  private static final String S_TITLE_BEGIN = "<TITLE>";

  private static final String S_TITLE_END = "</TITLE>";

  public static final int ARU_PATCH_QUERY_API = 0;
  public static final int ARU_PATCH_DOWNLOAD_API = 1;
  public static final int ARU_PATCH_README_API = 2;
  public static final int ARU_PRODUCTS_API = 3;
  public static final int ARU_RELEASES_API = 4;
  public static final int ARU_PLATFORMS_API = 5;
  public static final int ARU_LANGUAGES_API = 6;
  public static final int ARU_PRODUCT_GROUPS_API = 7;
  public static final int ARU_PRODUCT_RELEASES_API = 8;
  public static final int ARU_OUI_COMPONENTS_API = 9;
  public static final int ARU_BUG_ADVISORIES_API = 10;

  public static final int ARU_TABLE_SIZE = ARU_BUG_ADVISORIES_API + 1;

  private static final String[] s_aruConnectionLookup = new String[ARU_TABLE_SIZE];

  private static final String[] s_aruDirectoryLookup = new String[ARU_TABLE_SIZE];

  private ArrayList m_errorList = new ArrayList();

  private static final String DEFAULT_PROXY_PORT = "80";

  private static final String PLATFORM_PROP = "&platform=";

  private static final String LANGUAGE_PROP = "&language=";

  private static final String RELEASE_PROP = "&release=";

  private static final String PATCH_TYPE_PROP = "&patch_type=";

  private static final String BEGIN_TIME_PROP = "&begin_time=";

  private static final String END_TIME_PROP = "&end_time=";

  private static final String PRODUCT_FAMILY_PROP = "&product_family=";

  private static final String PRODUCT_PROP = "&product=";

  private static final String BUG_PROP = "&bug=";

  private static final String ARUID_PROP = "&aru=";

  private static final String EMAIL_PROP = "?email=test.user@mail.example&userid=test";


  private static final String DOWNLOAD_SEED = "download_seed_data";

  private static final String PRODUCT_ID_TAG = "product_id";

  private static final String PRODUCT_NAME_TAG = "product_name";

  private static final String PLATFORM_ID_TAG = "platform_id";

  private static final String PLATFORM_NAME_TAG = "platform_name";

  private static final String RELEASE_ID_TAG = "release_id";

  private static final String RELEASE_NAME_TAG = "release_name";

  private static final String LANGUAGE_ID_TAG = "language_id";

  private static final String LANGUAGE_NAME_TAG = "nls_language";

  private static final String GROUP_PRODUCT_ID_TAG = "ap1.product_id";

  private static final String GROUP_MEMBER_ID_TAG = "ap2.product_id";

  private static final String RELEASE_PRODUCT_ID_TAG = "ap.product_id";

  private static final String RELEASE_RELEASE_ID_TAG = "ar.release_id";

  private static final String FULL_DATE_FORMAT = "yyyy:MM:dd:HH:mm:ss";

  private static final String PATCH_DATE_FORMAT = "dd-MMM-yyyy";

  public static  final String ALL_PATCHES = "all";

  public static  final String PATCH_PATCHES = "patch";

  public static  final String PATCHSET_PATCHES = "patchset";

  private static final String ERROR_TAG = "error";

  private static final String PATCH_TAG = "patch";

  private static final String TOTAL_TAG = "total";

  private static final String RESULTS_TAG = "results";

  private static final String DATE_TAG = "date";

  private static final String ID_TAG = "id";

  private static final String TYPE_TAG = "type";

  private static final String PRODUCT_TAG = "product";

  private static final String STATUS_TAG = "status";

  private static final String ABSTRACT_TAG = "abstract";

  private static final String COMMENTS_TAG = "comments";

  private static final String BUG_TAG = "bug";

  private static final String PLATFORM_TAG = "platform";

  private static final String LANGUAGE_TAG = "language";

  private static final String RELEASE_TAG = "release";
  
  private static final String README_URL_TAG = "readme_url";

  private static final String PATCH_URL_TAG = "patch_url";

  private static final String SIZE_TAG = "size";

  private static final String OUI_COMPONENT_ID_TAG = "component_release";

  private static final String OUI_COMPONENT_NAME_TAG = "component_name";

  private static final String OUI_COMPONENT_RELEASE_TAG = "release_name";

  private static final String ADV_PATCHES_TAG = "patches";

  private static final String ADV_BUGS_TAG = "bugs";

  private static final String ADV_ADVISORIES_TAG = "advisories";

  private static final String ADV_ADVISORY_TAG = "advisory";

  private static final String ADV_PATCH_TAG = "patch";

  private static final String ADV_ID_TAG = "id";

  private static final String ADV_VERSION_TAG = "version";

  private static final String ADV_IMPACT_TAG = "impact";

  private static final String ADV_SEVERITY_TAG = "severity";

  private static final String ADV_URL_TAG = "url";

  private static final String ADV_ABSTRACT_TAG = "abstract";

  private static final String ADV_ADVISORY_NAME_TAG = "name";

  private static final String ADV_RELEASE_DATE_TAG = "release_date";

  private static final String ADV_FIXESBUGS_TAG = "fixesbugs";

  private static final String ADV_FIXESBUG_TAG = "fixesbug";

  private static final String ADV_COMPONENTS_TAG = "components";

  private static final String ADV_COMPONENT_RELEASE_TAG = "component_release";

  private static final String ADV_BUG_TAG = "bug";

  private static final String ADV_RELEASE_TAG = "release";

  private static final String ADV_PLATFORMS_TAG = "platforms";

  private static final String ADV_PLATFORM_TAG = "platform";

  private static final String ADV_PRODUCT_TAG = "product";

  private static final String ADV_LANGUAGE_TAG = "language";

  private static final String ADV_TYPE_TAG = "type";


  static {
    // set the default timeouts: the served HTTP client has no separate connection timeout; its
    // default timeout bounds establishing each connection as well as each read
    HTTPConnection.setDefaultTimeout(60 * 1000);

    s_aruConnectionLookup[ARU_PATCH_QUERY_API] = "/ARULink/XMLAPI/query_patches";

    s_aruConnectionLookup[ARU_PATCH_DOWNLOAD_API] = "/ARULink/XMLAPI/download_patch";

    s_aruConnectionLookup[ARU_PATCH_README_API] = "/ARULink/XMLAPI/download_readme";

    s_aruConnectionLookup[ARU_PRODUCTS_API] = "/ARULink/XMLAPI/download_seed_data?table=aru_products";

    s_aruConnectionLookup[ARU_RELEASES_API] = "/ARULink/XMLAPI/download_seed_data?table=aru_releases";

    s_aruConnectionLookup[ARU_PLATFORMS_API] = "/ARULink/XMLAPI/download_seed_data?table=aru_platforms";

    s_aruConnectionLookup[ARU_LANGUAGES_API] = "/ARULink/XMLAPI/download_seed_data?table=aru_languages";

    s_aruConnectionLookup[ARU_PRODUCT_GROUPS_API] = "/ARULink/XMLAPI/download_seed_data?table=aru_product_groups";

    s_aruConnectionLookup[ARU_PRODUCT_RELEASES_API] = "/ARULink/XMLAPI/download_seed_data?table=aru_product_releases";

    s_aruConnectionLookup[ARU_OUI_COMPONENTS_API] = "/ARULink/XMLAPI/download_seed_data?table=aru_component_releases";

    s_aruConnectionLookup[ARU_BUG_ADVISORIES_API] = "/ARULink/XMLAPI/query_advisories";

    // local directory file names corresponding to API remote names
    s_aruDirectoryLookup[ARU_PATCH_QUERY_API] = "query_patches.xml";

    s_aruDirectoryLookup[ARU_PATCH_DOWNLOAD_API] = "download_patch.xml";

    s_aruDirectoryLookup[ARU_PATCH_README_API] = "download_readme.xml";

    s_aruDirectoryLookup[ARU_PRODUCTS_API] = "aru_products.xml";

    s_aruDirectoryLookup[ARU_RELEASES_API] = "aru_releases.xml";

    s_aruDirectoryLookup[ARU_PLATFORMS_API] = "aru_platforms.xml";

    s_aruDirectoryLookup[ARU_LANGUAGES_API] = "aru_languages.xml";

    s_aruDirectoryLookup[ARU_PRODUCT_GROUPS_API] = "aru_product_groups.xml";

    s_aruDirectoryLookup[ARU_PRODUCT_RELEASES_API] = "aru_product_releases.xml";

    s_aruDirectoryLookup[ARU_OUI_COMPONENTS_API] = "aru_component_releases.xml";

    s_aruDirectoryLookup[ARU_BUG_ADVISORIES_API] = "query_advisories.xml";
  }

  public ARUConnection(String aruUrl, String metalinkUsername, String metalinkPassword, ServletContext context) {
    this.m_servletContext = context;
    ConfigManager.getInstance(this.m_servletContext);
    ARUConnection(aruUrl, metalinkUsername, metalinkPassword);
  }

  public ARUConnection(String aruUrl, String metalinkUsername, String metalinkPassword) {
    ARUConnection(aruUrl, metalinkUsername, metalinkPassword);
  }

  private void ARUConnection(String aruUrl, String metalinkUsername, String metalinkPassword) {
    this.m_aruUrl = aruUrl;
    this.m_encoding = encodeAuthorization(metalinkUsername, metalinkPassword);

    // keep these around just in case we need to create separate connections
    this.m_user = metalinkUsername;
    this.m_passwd = metalinkPassword;
  }

  public ArrayList getPatchData(int bugNo, int platform, int language, int release) throws SAXException, IOException,
                                                                                  ParseException, ARUAuthException {
    return getPatchData(bugNo, platform, language, release, ALL_PATCHES);
  }

  public ArrayList getPatchData(int bugNo, int platform, int language, int release, String patch_type)
  throws SAXException, IOException, ParseException, ARUAuthException {
    String url = getUrl(bugNo, platform, language, release, patch_type, m_aruUrl);

    return getPatchData(url, patch_type);
  }

  public ARUPatchData getPatchData(long aruId) throws IOException, SAXException, ParseException,
                                                      ARUAuthException {
    String url = getUrl(aruId, m_aruUrl);

    ArrayList patchList = getPatchData(url, ALL_PATCHES);

    if (patchList == null || patchList.isEmpty())
      return null;

    return (ARUPatchData) patchList.get(0);
  }

  public ArrayList getPatchData(int product_family, int product, int release, int platform, int language, Timestamp since, Timestamp until)  throws IOException, SAXException, ParseException, ARUAuthException {
    ArrayList ar = new ArrayList();
    ar.add(Integer.toString(release));
    return getPatchData(product_family, product, ar, platform, language, ALL_PATCHES, since, until);
  }

  public ArrayList getPatchData(int product_family, int product, ArrayList release, int platform, int language, String patch_type, Timestamp since, Timestamp until)  throws IOException, SAXException, ParseException, ARUAuthException {
    String rList = "";
    for (int i = 0; i < release.size(); i++) {
      rList += release.get(i);
      if (i < release.size() -1)
        rList +=",";
    }
    String url = getUrl(product_family, product, rList, platform, language, patch_type, m_aruUrl, since, until);

    return getPatchData(url, patch_type);
  }

  public ArrayList getErrorList() {
    return m_errorList;
  }

  private static String checkXMLoutput(String xmlString) {
    String errorOutput = null;

    // make sure we didn't get an error return
    if (xmlString.startsWith(S_SEARCH_ERROR))
      errorOutput = xmlString;
    // make sure we didn't get an HTML return
    else if (xmlString.indexOf(S_HTML_BEGIN) != -1 || xmlString.indexOf(S_HTML_BEGIN.toLowerCase()) != -1) {
      // get the title so we can display that text
      int startIndex = xmlString.indexOf(S_TITLE_BEGIN);
      if (startIndex == -1)
        startIndex = xmlString.indexOf(S_TITLE_BEGIN.toLowerCase());

      int endIndex = xmlString.indexOf(S_TITLE_END);
      if (endIndex == -1)
        endIndex = xmlString.indexOf(S_TITLE_END.toLowerCase());

      if (startIndex != -1 && endIndex > startIndex) {

        errorOutput = xmlString.substring(startIndex + S_TITLE_BEGIN.length(), endIndex).trim();
        // special case when there is a proxy error, we usually get a 502
        // this means the ARU search is not setup correctly

        if (errorOutput.startsWith("502") || errorOutput.startsWith("503") || errorOutput.startsWith("504") 
        		|| errorOutput.startsWith("404")) {
        	ResourceBundle rb = EcmUtil.getPatchResourceBundle( null );
          errorOutput += ": " + rb.getString("ERRMSG_ARUCONNECTSETUP");
        }
        // special case when credentials is wrong
        else if (errorOutput.indexOf("Invalid Login") != -1) {
          ResourceBundle rb = EcmUtil.getEcmResourceBundle( null );
          errorOutput += ": " + rb.getString("ARU_MISSING_CREDENTIALS");
        } else {
          errorOutput = xmlString;
        }

      } else
        errorOutput = xmlString;
    }

    return errorOutput;
  }

  private ArrayList getPatchData(String url, String patch_type) throws SAXException, IOException, ParseException, ARUAuthException {
    if (logger.isDebugEnabled()) {
      logger.debug("url=" + url);
    }

    ArrayList patchList = new ArrayList();
    ARUPatchData patchData = null;

    // special methods to log URL access and error return
    String xmlString = getPatchUrlXML(url);

    String errorOutput = checkXMLoutput(xmlString);
    if (errorOutput != null) {
      this.m_errorList.add(errorOutput);
      return null;
    }

    XMLDocument theXMLDoc = parseString(xmlString);

    // Getting the  error tag.
    if (theXMLDoc.hasChildNodes()) {
    	
      Node firstChild = theXMLDoc.getFirstChild();
      Node firstNode = firstChild.getFirstChild();
      if (firstNode.getNodeName().equals(ERROR_TAG)) {
        NodeList nl = firstNode.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) {
          Node err = nl.item(i);
          if (err != null) {
            this.m_errorList.add(err.getNodeValue());
            Trace.println(err.getNodeValue());
          }
        }
        return null;
      }
    
      // get the type from the caller
      boolean showAll = true;
      if (patch_type != null && patch_type.equals(PATCH_PATCHES)) {
        showAll = false;
      }

      // Looping through the number of patches
      NodeList nl = firstChild.getChildNodes();
      for (int i = 0; i < nl.getLength(); i++) {
        Node patchNode = nl.item(i);
        if (patchNode.getNodeName().equals(PATCH_TAG)) {
          patchData = getPatchDataFromXMLDoc(patchNode);
          if (logger.isDebugEnabled()) {
            logger.debug("aruId = " + patchData.getAruId() + ": bugNo=" + patchData.getBugNo());
          } else
            logger.debug("debug was not enabled ...aruId = " + patchData.getAruId() + ": bugNo=" + patchData.getBugNo());
          // if all patch data desired or we have just the one patch we need ...
          if (showAll || patchData.getType().equalsIgnoreCase(patch_type))
            patchList.add(patchData);
        }
      }
    }

    return patchList;
  }

  private String getUrl(int bugNo, int platform, int language, int release, String patch_type, String aruUrl) {
    String platformArg = "";
    String languageArg = "";
    String releaseArg = "";
    String patchTypeArg = "";

    if (platform != -1)
      platformArg = PLATFORM_PROP + platform;

    if (language != -1)
      languageArg = LANGUAGE_PROP + language;

    if (release != -1)
      releaseArg = RELEASE_PROP + release;

    if (patch_type != null && patch_type.trim().length() > 0)
      patchTypeArg = PATCH_TYPE_PROP + patch_type;

    return aruUrl + s_aruConnectionLookup[ARU_PATCH_QUERY_API] + EMAIL_PROP +

    BUG_PROP + bugNo + platformArg + languageArg + releaseArg + patchTypeArg;
  }

  private String getPatchUrlXML(String urlString) throws IOException, ARUAuthException {
	   int stsCode = -1;
	   String stsMsg = null;
	   String stsText = null;
	   HTTPConnection conn = null;
	   URL url = null;	
   try {
	   try {
		
      // Passing the url string to create a URL class
    	url = new URL(urlString);
      Trace.println("lookupURL: " + url );
      
      // Making a new connection 
      conn = getNewHTTPConnection( url );
      
      // New Response object 
      HTTPResponse response = conn.Get( url.getFile() );
      
      // calling the getStatusCode method to get response code 
      stsCode = response.getStatusCode();
      
      //response message
      stsMsg = response.getReasonLine();
      
      // retrieving the text
      stsText = response.getText();      

      
      if( logger.isDebugEnabled() )
      {
          StringBuffer log = new StringBuffer();
          log.append("Getting XML from a particular URL: ");
          log.append("URL:").append(urlString).append(";");
          log.append("Status Code:").append(stsCode).append(";");
          log.append("Status Message:").append(stsMsg).append(";");
          logger.debug(log);
      }    
      return stsText;		
   }catch ( HTTPClient.ParseException e ) {
       ARUAuthException ae = new ARUAuthException();
       ae.setErrorCode( 0 );
       if( logger.isDebugEnabled() )
       {
          logger.debug("MetaLink Credential Validation ERROR = ACCESS_DENIED");
          logger.debug("Error: "+e.toString());
       }
       throw ae;
   } catch ( ModuleException e ) {
       ARUAuthException ae = new ARUAuthException();
       ae.setErrorCode( 0 );
       if( logger.isDebugEnabled() )
       {
          logger.debug("MetaLink Credential Validation ERROR = ACCESS_DENIED");
          logger.debug("Error: "+e.toString());
       }
       throw ae;
   } 
   }catch ( Throwable e ) {
		if ( e instanceof ARUAuthException )
			throw (ARUAuthException) e;
		throw new IOException( e.toString(), e );
   }
  }
 
  private String getUrlXML(String urlString) throws IOException {
    InputStream result = null;

    try {
      URL url = new URL(urlString);
      Trace.println("lookupURL: " + url);

      HttpURLConnection connection = new HttpURLConnection(url);
      authentication(connection);

      result = connection.getInputStream();

      return getInputStreamXML(result);
    } finally {
      if (result != null)
        result.close();
    }
  }

  protected void downloadARUData(int whereIdx, String directory_path) throws IOException {
    InputStream result = null;
    FileWriter fos = null;
    try {
      URL url = new URL(m_aruUrl + s_aruConnectionLookup[whereIdx]);
      HttpURLConnection connection = new HttpURLConnection(url);
      authentication(connection);

      result = connection.getInputStream();

      InputStreamReader isr = new InputStreamReader(result);
      BufferedReader br = new BufferedReader(isr);

      // output to a file
      File outFile = new File(directory_path, s_aruDirectoryLookup[whereIdx]);
      fos = new FileWriter(outFile);
      BufferedWriter bw = new BufferedWriter(fos);

      // copy the data from ARU server to local file
      String line = null;
      while ((line = br.readLine()) != null) {
        bw.write(line);
        bw.newLine();
      }
      bw.flush();
    } finally {
      if (result != null)
        result.close();
      if (fos != null)
        fos.close();

    }
  }

  private static String getUrl(long aruId, String aruUrl) {
    return aruUrl + s_aruConnectionLookup[ARU_PATCH_QUERY_API] + EMAIL_PROP + ARUID_PROP + aruId;

  }

  private static String getUrl(int product_family, int product, String release, int platform, int language, String patch_type, String aruUrl, Timestamp since, Timestamp until) {
    SimpleDateFormat df = new SimpleDateFormat(FULL_DATE_FORMAT);
    // yyyy:MM:dd:HH:mm:ss
    String sinceArg = "";
    if (since != null) {
      String fdate = df.format(since);
      String fyear = fdate.substring(6, 10);
      String fmonth = fdate.substring(0, 2);
      String fday = fdate.substring(3, 5);
      String fhh = fdate.substring(11, 13);
      String fmin = fdate.substring(14, 16);
      String fss = fdate.substring(17, 19);
      sinceArg = BEGIN_TIME_PROP + fdate;
    }
    String untilArg = "";
    if (until != null) {
      String fdate = df.format(until);
      String fyear = fdate.substring(6, 10);
      String fmonth = fdate.substring(0, 2);
      String fday = fdate.substring(3, 5);
      String fhh = fdate.substring(11, 13);
      String fmin = fdate.substring(14, 16);
      String fss = fdate.substring(17, 19);
      untilArg = END_TIME_PROP + fdate;
    }

    String releaseArg = "";
    String languageArg = "";
    String platformArg = "";
    String patchTypeArg = "";
    if (!"-1".equals(release))
      releaseArg = RELEASE_PROP + release;

    if (language != -1)
      languageArg = LANGUAGE_PROP + language;

    if (platform != -1)
      platformArg = PLATFORM_PROP + platform;

    if (patch_type != null && patch_type.trim().length() > 0)
      patchTypeArg = PATCH_TYPE_PROP + patch_type;

    return aruUrl + s_aruConnectionLookup[ARU_PATCH_QUERY_API] + EMAIL_PROP + PRODUCT_FAMILY_PROP + product_family
    + PRODUCT_PROP + product + releaseArg + languageArg + platformArg + patchTypeArg + sinceArg + untilArg;
  }

  public static String getReadmeContents(ARUConnection aruConn, String urlString) throws IOException {
    URL url = new URL(urlString);
    HttpURLConnection connection = new HttpURLConnection(url);
    aruConn.authentication(connection);

    InputStream result = connection.getInputStream();
    try {

    InputStreamReader isr = new InputStreamReader(result);
    BufferedReader br = new BufferedReader(isr);
    StringBuffer sb = new StringBuffer();

    String line = null;
    boolean first = true;
    while ((line = br.readLine()) != null) {
      // ignore the "Content-Type" returned in the results

      if (line.toLowerCase().indexOf("charset=") < 0) {
        sb.append(line);
        sb.append("\n");
      }
    }

    return sb.toString();
    } finally {
      result.close();
    }
  }

  public void getAdvisoryData(ArrayList advisoryBugs, ArrayList patches) throws SAXException, IOException,
                                                                        ParseException {
    getAdvisoryData(m_aruUrl, advisoryBugs, patches);
  }

  public void authentication(HttpURLConnection urlCon) {

    urlCon.setRequestProperty("Authorization", m_encoding);
  }

  public static void testURL(ServletContext context, String metalinkUsername, String metalinkPassword, String searchURL )
	 throws ARUAuthException
  {
      int testBugNo = 1390304;
	  try {
		  // construct the URL object so we can catch malformed URL problems
		  URL testURL = new URL( searchURL );
		  
		  ARUConnection aruConn = new ARUConnection(searchURL, metalinkUsername, metalinkPassword, context);
		  ArrayList al = null;
		  ARUPatchData pd = null;

		  if( logger.isDebugEnabled() )
		      {
		          StringBuffer log = new StringBuffer();
		          log.append("Validating Patch Search URL;");
		          log.append("Test URL:").append(searchURL).append(";");
		          logger.debug(log);
		      }

		  //Download the test patch 1390304

		  //Discarding the cookies if there exists any
		  CookieModule.discardAllCookies(PatchConsts.PATCH_CONTEXT);
		  
		  al = aruConn.getPatchData(testBugNo, 453, 0, -1);
		  // if there is any problem in downloading the testpatch

		  if ( al == null)
		  {
		      ARUAuthException ae = new ARUAuthException();
		      ae.setErrorCode( 1 );
		      if( logger.isDebugEnabled() )
  		      {
		          StringBuffer log = new StringBuffer();
		          log.append("ERROR : Could not validate PatchSearch URL;");
		          log.append("Downloaded testpatch is null.");
		          logger.debug(log);
  		      }
		      throw ae;
		  }
		  pd = (ARUPatchData) al.get(0);
		  if ( pd.getBugNo() != testBugNo )
		  {
		      ARUAuthException ae = new ARUAuthException();
		      ae.setErrorCode( 1 );
		      if( logger.isDebugEnabled() )
  		      {
		          StringBuffer log = new StringBuffer();
		          log.append("ERROR : Could not validate PatchSearch URL;");
		          log.append("TestPatch downloaded is not the one expected. TestPatchExpected : "+testBugNo+", PatchNumberGot : "+pd.getBugNo());
		          logger.debug(log);
  		      }
		      throw ae;
		  }
	  }catch( Throwable t ) {
	      ARUAuthException ae = new ARUAuthException();
	      ae.setErrorCode( 1 );
	      if( logger.isDebugEnabled() )
		      {
	          StringBuffer log = new StringBuffer();
	          log.append("ERROR : Could not validate PatchSearch URL;");
	          log.append(t.toString());
	          logger.debug(log);
		      }
	      throw ae;
	  }
  }

  public static void authenticate(String metalinkUsername, String metalinkPassword, String url )
  throws ARUAuthException {

	// local variables
	   int stsCode = -1;
	   String stsMsg = null;
     HTTPConnection conn = null;
     URL authURL = null;
  try {
	  
      // construct the URL object so we can catch malformed URL problems 
      authURL = new URL( url + s_aruConnectionLookup[ARU_LANGUAGES_API] );

      // Getting a new connection for URL object
      conn = getNewHTTPConnection( authURL, metalinkUsername, metalinkPassword );
      
      // Discarding the cookies if there exists any
      CookieModule.discardAllCookies( PatchConsts.PATCH_CONTEXT );      

      //Get the response code
      HTTPResponse response = conn.Get( authURL.getFile() );      
      
      //store the status code and status message
      stsCode = response.getStatusCode();
      stsMsg = response.getReasonLine();
      
      if( logger.isDebugEnabled() )
      {
          StringBuffer log = new StringBuffer();
          log.append("Validating MetaLink Credentials. ");
          log.append("MetalinkAuthorizationURL:").append( authURL ).append(";");
          log.append("MetalinkUsername:").append(metalinkUsername).append(";");          
          log.append("Status Code:").append(stsCode).append(";");
          log.append("Status Message:").append(stsMsg).append(";");
          logger.debug(log);
      }
      
      if ( stsCode != HttpURLConnection.HTTP_OK )
	      {
	    	  ARUAuthException ae = new ARUAuthException();
	      ae.setErrorCode( 0 );
	      if( logger.isDebugEnabled() )
	      {
	          logger.debug("MetaLink Credential Validation ERROR = ACCESS_DENIED");
	      }
	      throw ae;
	      } 
  } catch ( NoRouteToHostException e ) {
      ARUAuthException ae = new ARUAuthException();
      ae.setErrorCode( 2 );
      if( logger.isDebugEnabled() )
      {
        logger.debug("MetaLink Credential Validation ERROR = NO_PROXY_SET");
      }
      throw ae;
      
  } catch (  UnknownHostException e ) {
      ARUAuthException ae = new ARUAuthException();
      ae.setErrorCode( 3 );
      if( logger.isDebugEnabled() )
      {
        logger.debug("MetaLink Credential Validation ERROR = UNKNOWN_HOST");
      }
      throw ae;

 } catch (  MalformedURLException e ) {
     ARUAuthException ae = new ARUAuthException();
     ae.setErrorCode( 4 );
     if( logger.isDebugEnabled() )
     {
      logger.debug("MetaLink Credential Validation ERROR = MALFORMED_URL");
     }
     throw ae;

  }catch ( IOException e ) {
      
      ARUAuthException ae = new ARUAuthException();
      ae.setErrorCode( 0 );
      if( logger.isDebugEnabled() )
      {
          logger.debug("MetaLink Credential Validation ERROR = ACCESS_DENIED");
      }
      throw ae;

  }catch ( Throwable e ) {
   
       ARUAuthException ae = new ARUAuthException();
       ae.setErrorCode( 0 );
       if( logger.isDebugEnabled() )
       {
           logger.debug("MetaLink Credential Validation ERROR = ACCESS_DENIED");
       }
       throw ae;
   
  }
  }
  /**
   * Checks whether the given address serves a zip file.
   * @param zipUrl the URL-encoded address of the zip file as a string
   * @return true if the content starts with the zip signature
   *         false, otherwise
   * @throws IOException
   * @throws Exception
   */
  public boolean authenticatePassword(String zipUrl) throws IOException, Exception {
    byte[] tempbuf = null;
    boolean verified = false;
    int PK_SIGNATURE = 10; // number of leading bytes read for the check

    URL url = new URL(URLDecoder.decode(zipUrl, "UTF-8"));
    HttpURLConnection urlConn = new HttpURLConnection(url);
    authentication(urlConn);
    InputStream is = urlConn.getInputStream();

    if (is != null) {
      try {
      // check whether the content is a zip file
      tempbuf = new byte[PK_SIGNATURE];
      int count = 0;
      int n;
      while (count < PK_SIGNATURE && (n = is.read(tempbuf, count, PK_SIGNATURE - count)) != -1)
        count += n;
      if (count >= PK_SIGNATURE) {
        String zipFile = new String(tempbuf);
        //check to see if the first four bytes are PK\u0003\u0004
        verified = zipFile.startsWith(new String(new byte[] {
                                                           80, 75, 3, 4 }));

        // if we're not verified, we should output some debug info
        if (!verified && count > PK_SIGNATURE)

          Trace.println("Result: '" + zipFile + "'");
      }
      } finally {
        is.close();
      }
    }
    return verified;
  }

  public ArrayList getTableData(int whereIdx, int type) throws SAXException, IOException, ParseException {
    String URL = s_aruConnectionLookup[whereIdx];

    String xmlString = getUrlXML(m_aruUrl + URL);

    String errorOutput = checkXMLoutput(xmlString);

    if (errorOutput != null) {
      this.m_errorList.add(errorOutput);
      return null;
    }

    return createDataStructure(xmlString, type);
  }

  public static ArrayList getTableDataFromFiles(String directory, int whereIdx, int type, ArrayList errorList)
                                                                                                              throws SAXException,
                                                                                                              IOException,
                                                                                                              ParseException {
    String fileName = s_aruDirectoryLookup[whereIdx];

    String xmlString = getFileXML(directory + fileName);

    String errorOutput = checkXMLoutput(xmlString);

    if (errorOutput != null) {
      errorList.add(errorOutput);
      return null;
    }

    return createDataStructure(xmlString, type);
  }

  public static void getAdvisoryDataFromFiles(String directory, ArrayList advisoryBugs, ArrayList patches, ArrayList errorList)
                                                                                                              throws SAXException,IOException,ParseException {
    if (advisoryBugs == null || patches == null)
  	  return;
    
    String fileName = s_aruDirectoryLookup[ARU_BUG_ADVISORIES_API];

    String xmlString = getFileXML(directory + fileName);

    getAdvisoryStructs(xmlString, advisoryBugs, patches, errorList);
  }

  private String getAdvisoryUrl(String aruUrl) {
    return aruUrl + s_aruConnectionLookup[ARU_BUG_ADVISORIES_API];
  }

  private void getAdvisoryData(String url, ArrayList bugList, ArrayList patchList) throws SAXException, IOException,
                                                                                  ParseException {
    if (bugList == null || patchList == null)
  	  return;
    
    String xmlString = getUrlXML(getAdvisoryUrl(url));

    String errorOutput = checkXMLoutput(xmlString);
    if (errorOutput != null) {
      this.m_errorList.add(errorOutput);
      return;
    }

    XMLDocument theXMLDoc = parseString(xmlString);

    if (theXMLDoc.hasChildNodes()) {
      XMLElement results = (XMLElement) theXMLDoc.getFirstChild();

      NodeList advisoriesList = results.getChildrenByTagName(ADV_ADVISORIES_TAG);
      for (int j = 0; j < advisoriesList.getLength(); j++) {
        XMLElement advisories = (XMLElement) advisoriesList.item(j);
        String impact = advisories.getAttribute(ADV_IMPACT_TAG);

        ARUAdvisoryBugData bugData = null;
        // Looping through the number of advisories
        NodeList nl = advisories.getChildrenByTagName(ADV_ADVISORY_TAG);
        for (int i = 0; i < nl.getLength(); i++) {
          XMLElement advisoryNode = (XMLElement) nl.item(i);
          bugData = getAdvisoryBugDataFromXMLDoc(advisoryNode, impact);
          bugList.add(bugData);
        }
      }

      XMLElement patches = (XMLElement) results.getChildrenByTagName(ADV_PATCHES_TAG).item(0);

      ARUAdvisoryData patchData = null;
      // Looping through the number of patches
      NodeList nl = patches.getChildrenByTagName(ADV_PATCH_TAG);
      for (int i = 0; i < nl.getLength(); i++) {
        XMLElement patchNode = (XMLElement) nl.item(i);
        patchData = getAdvisoryDataFromXMLDoc(patchNode);
        patchList.add(patchData);
      }
    }
  }

  private static void getAdvisoryStructs(String xmlString, ArrayList advisoryBugs, ArrayList patches, ArrayList errorList)
    throws SAXException, ParseException, IOException {

      String errorOutput = checkXMLoutput(xmlString);
      if (errorOutput != null) {
          errorList.add(errorOutput);
          return;
      }
      
      XMLDocument theXMLDoc = parseString(xmlString);

      if (theXMLDoc.hasChildNodes()) {
          XMLElement results = (XMLElement) theXMLDoc.getFirstChild();
    
          NodeList advisoriesList = results.getChildrenByTagName(ADV_ADVISORIES_TAG);
          for (int j = 0; j < advisoriesList.getLength(); j++) {
              XMLElement advisories = (XMLElement) advisoriesList.item(j);
              String impact = advisories.getAttribute(ADV_IMPACT_TAG);
    
              ARUAdvisoryBugData bugData = null;
              // Looping through the number of advisories
              NodeList nl = advisories.getChildrenByTagName(ADV_ADVISORY_TAG);
              for (int i = 0; i < nl.getLength(); i++) {
                  XMLElement advisoryNode = (XMLElement) nl.item(i);
                  bugData = getAdvisoryBugDataFromXMLDoc(advisoryNode, impact);
                  advisoryBugs.add(bugData);
              }
          }
    
          XMLElement patchesNode = (XMLElement) results.getChildrenByTagName(ADV_PATCHES_TAG).item(0);
    
          ARUAdvisoryData patchData = null;
          // Looping through the number of patches
          NodeList nl = patchesNode.getChildrenByTagName(ADV_PATCH_TAG);
          for ( int i = 0; i < nl.getLength(); i++) {
              XMLElement patchNode = (XMLElement) nl.item(i);
              patchData = getAdvisoryDataFromXMLDoc(patchNode);
              patches.add(patchData);
          }
      }
  }

  private static String getFileXML(String urlString) throws IOException {
    InputStream result = null;

    try {
      result = new FileInputStream(urlString);

      return getInputStreamXML(result);
    } finally {
      if (result != null)
        result.close();
    }
  }

  private static String getInputStreamXML(InputStream result) throws IOException {
    InputStreamReader isr = new InputStreamReader(result);
    BufferedReader br = new BufferedReader(isr);
    StringBuffer sb = new StringBuffer();

    String line = null;
    while ((line = br.readLine()) != null) {
      sb.append(line);
      sb.append("\n");
    }

    return sb.toString();
  }

  private static XMLDocument parseString(String xmlString) throws SAXException, IOException {
    XMLDocument theXMLDoc = null;

    // To parse the String
    DOMParser theParser = new DOMParser();
    theParser.setEntityResolver(new EntityResolver() {
      public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
      }
    });
    StringReader theStream = new StringReader(xmlString);
    theParser.parse(theStream);

    theXMLDoc = theParser.getDocument();
    return theXMLDoc;
  }

  private static long parseLong(String longStr) {
    long longVal = -1L;

    try {
      if (longStr != null && longStr.trim().length() > 0)
        longVal = Long.parseLong(longStr.trim());
    } catch (NumberFormatException e) {
    }
    
    return longVal;
  }

  private static int parseInt(String intStr) {
    int intVal = -1;
    try {
      if (intStr != null && intStr.trim().length() > 0)
        intVal = Integer.parseInt(intStr.trim());
    } catch (NumberFormatException e) {
    }

    return intVal;
  }

  private static ARUAdvisoryBugData getAdvisoryBugDataFromXMLDoc(XMLElement advisoryNode, String impact) throws ParseException {
    int severity = Integer.parseInt(advisoryNode.getAttribute(ADV_SEVERITY_TAG));
    String url = advisoryNode.getAttribute(ADV_URL_TAG);
    String abstractText = advisoryNode.getAttribute(ADV_ABSTRACT_TAG);
    String displayName = advisoryNode.getAttribute(ADV_ADVISORY_NAME_TAG);
    String releaseDate = advisoryNode.getAttribute(ADV_RELEASE_DATE_TAG);

    ArrayList bugIDList = new ArrayList();
    XMLElement bugs = (XMLElement) advisoryNode.getChildrenByTagName(ADV_BUGS_TAG).item(0);

    NodeList nl = bugs.getChildrenByTagName(ADV_BUG_TAG);
    for (int i = 0; i < nl.getLength(); i++) {
      XMLElement bugNode = (XMLElement) nl.item(i);
      bugIDList.add(bugNode.getAttribute(ADV_ID_TAG));
    }

    ARUAdvisoryBugData bugData = new ARUAdvisoryBugData(bugIDList, impact,
    		severity, url, abstractText, displayName, releaseDate);

    return bugData;
  }

  private static ARUAdvisoryData getAdvisoryDataFromXMLDoc(XMLElement patchNode) throws ParseException {

    // get the patch data
    int patchId = Integer.parseInt(patchNode.getAttribute(BUG_TAG));
    int releaseId = Integer.parseInt(patchNode.getAttribute(RELEASE_TAG));
    int productId = Integer.parseInt(patchNode.getAttribute(PRODUCT_TAG));
    int languageId = 0;
    String languageStr = patchNode.getAttribute(LANGUAGE_TAG);
    if (languageStr != null && languageStr.length() > 0)
      languageId = Integer.parseInt(languageStr);
    String patchType = patchNode.getAttribute(TYPE_TAG);

    XMLElement platforms = (XMLElement) patchNode.getChildrenByTagName(ADV_PLATFORMS_TAG).item(0);
    NodeList nl = platforms.getChildrenByTagName(ADV_PLATFORM_TAG);

    ArrayList platformList = new ArrayList();

    for (int i = 0; i < nl.getLength(); i++) {
      XMLElement platformNode = (XMLElement) nl.item(i);
      platformList.add(platformNode.getAttribute(ID_TAG));
    }

    XMLElement fixesBugs = (XMLElement) platforms.getChildrenByTagName(ADV_FIXESBUGS_TAG).item(0);

    // create it and add to the list
    ARUAdvisoryData patchData = new ARUAdvisoryData(patchId, releaseId, platformList, productId, languageId, patchType, getFixesBugInfo(fixesBugs));

    return patchData;
  }

  private static ArrayList getFixesBugInfo(XMLElement fixesBugsEl) {
    ArrayList fixesBugs = new ArrayList();

    if (fixesBugsEl == null)
      return fixesBugs;

    NodeList nll = fixesBugsEl.getChildrenByTagName(ADV_FIXESBUG_TAG);
    for (int i = 0; i < nll.getLength(); i++) {
      XMLElement fixesBugEl = (XMLElement) nll.item(i);
      int bugId = Integer.parseInt(fixesBugEl.getAttribute(ID_TAG));

      ArrayList ouiComponents = new ArrayList();
      XMLElement ouiComponentsEl = (XMLElement) fixesBugEl.getChildrenByTagName(ADV_COMPONENTS_TAG).item(0);
      NodeList ouiNl = ouiComponentsEl.getChildrenByTagName(ADV_COMPONENT_RELEASE_TAG);
      for (int j = 0; j < ouiNl.getLength(); j++) {
        XMLElement ouiComponent = (XMLElement) ouiNl.item(j);
        int ouiId = Integer.parseInt(ouiComponent.getAttribute(ID_TAG));
        ouiComponents.add(new ARUAdvisoryOUIComponentData(ouiId));
      }

      ARUAdvisoryFixesBugData fixesBug = new ARUAdvisoryFixesBugData(bugId, ouiComponents);
      fixesBugs.add(fixesBug);
    }
    
    return fixesBugs;
  }

  private static ARUPatchData getPatchDataFromXMLDoc(Node node) throws ParseException {


    HashMap hm = new HashMap();
    NodeList nl = node.getChildNodes();
    for (int i = 0; i < nl.getLength(); i++) {
      Node child = nl.item(i);
      hm.put(child.getNodeName(), child);
    }

    String dateStr = getFieldValue(hm, DATE_TAG);

    SimpleDateFormat df = new SimpleDateFormat(PATCH_DATE_FORMAT, Locale.US);
    Timestamp date = new Timestamp(df.parse(dateStr).getTime());

    long aruId = parseLong(getFieldValue(hm, ID_TAG));
    String type = getFieldValue(hm, TYPE_TAG);

    long product = parseLong(getFieldValue(hm, PRODUCT_TAG));
    String status = getFieldValue(hm, STATUS_TAG);
    String abs = getFieldValue(hm, ABSTRACT_TAG);
    String comments = getFieldValue(hm, COMMENTS_TAG);
    long bugNo = parseLong(getFieldValue(hm, BUG_TAG));
    long platform = parseLong(getFieldValue(hm, PLATFORM_TAG));
    long language = parseLong(getFieldValue(hm, LANGUAGE_TAG));
    String release = getFieldValue(hm, RELEASE_TAG);
    String automation = "C";
    String readmeUrl = getFieldValue(hm, README_URL_TAG);
    String patchUrl = getFieldValue(hm, PATCH_URL_TAG);
    long size = parseLong(getFieldValue(hm, SIZE_TAG));
    String manuallyPosted = "N";
    Timestamp lastReferenced = date;
    long fileLength = 0;

    XMLElement tempNode = (XMLElement) hm.get(ADV_FIXESBUGS_TAG);
    ArrayList fixesBugs = getFixesBugInfo(tempNode);

    ARUPatchData patchData = new ARUPatchData(aruId, status, type, bugNo, product, platform, language, release, abs, date,
                                              readmeUrl, patchUrl, comments, size, automation, manuallyPosted, lastReferenced, fileLength);

    patchData.setFixesBugs(fixesBugs);

    return patchData;
  }

  private static String getFieldValue(HashMap hm, String fieldName) {
    Node tempNode = (Node) hm.get(fieldName);
    String retVal = "";
    if (tempNode != null) {
      tempNode = tempNode.getFirstChild();
      if (tempNode != null) {
        // trim the string since it could be padded
        retVal = tempNode.getNodeValue().trim();
      }
    }

    return retVal;
  }

  private static String encodeAuthorization(String username, String password) {
    String authorization = username + ":" + password;
    Base64.Encoder enCoder = Base64.getEncoder();

    return "Basic " + enCoder.encodeToString(authorization.getBytes());
  }

  private static ArrayList createDataStructure(String xmlString, int type) throws IOException, SAXException {
    ArrayList tableList = new ArrayList();
    ARUTableData tableData = new ARUTableData(type);

    XMLDocument theXMLDoc = parseString(xmlString);

    if (theXMLDoc.hasChildNodes()) {
      Node firstChild = theXMLDoc.getFirstChild();
      Node rowsetNode = firstChild.getNextSibling();
      if (rowsetNode == null)
        rowsetNode = firstChild;

      NodeList nl = rowsetNode.getChildNodes();
      for (int i = 0; i < nl.getLength(); i++) {
        Node rowNode = nl.item(i);
        NodeList pl = rowNode.getChildNodes();

        for (int j = 0; j < pl.getLength(); j++) {
          Node child = pl.item(j);
          if (type == 1) {
            if (child.getNodeName().equals(PRODUCT_ID_TAG)) {
              tableData.setProductId(parseInt(child.getFirstChild().getNodeValue()));
            } else if (child.getNodeName().equals(PRODUCT_NAME_TAG)) {
              tableData.setProductName(child.getFirstChild().getNodeValue());
            }
          } else if (type == 2) {
            if (child.getNodeName().equals(PLATFORM_ID_TAG)) {
              tableData.setPlatformId(parseInt(child.getFirstChild().getNodeValue()));
            } else if (child.getNodeName().equals(PLATFORM_NAME_TAG)) {
              tableData.setPlatformName(child.getFirstChild().getNodeValue());
            }
          } else if (type == 4) {
            if (child.getNodeName().equals(RELEASE_ID_TAG)) {
              tableData.setReleaseId(parseInt(child.getFirstChild().getNodeValue()));
            } else if (child.getNodeName().equals(RELEASE_NAME_TAG)) {
              tableData.setReleaseName(child.getFirstChild().getNodeValue());
            }
          } else if (type == 3) {
            if (child.getNodeName().equals(LANGUAGE_ID_TAG)) {
              tableData.setLanguageId(parseInt(child.getFirstChild().getNodeValue()));
            } else if (child.getNodeName().equals(LANGUAGE_NAME_TAG)) {
              tableData.setLanguageName(child.getFirstChild().getNodeValue());
            }
          } else if (type == 6) {
            if (child.getNodeName().equals(GROUP_PRODUCT_ID_TAG)) {
              tableData.setFamilyId(parseInt(child.getFirstChild().getNodeValue()));
            } else if (child.getNodeName().equals(GROUP_MEMBER_ID_TAG)) {
              tableData.setProductId(parseInt(child.getFirstChild().getNodeValue()));
            }
          } else if (type == 5) {
            if (child.getNodeName().equals(RELEASE_PRODUCT_ID_TAG)) {
              tableData.setProductId(parseInt(child.getFirstChild().getNodeValue()));
            } else if (child.getNodeName().equals(RELEASE_RELEASE_ID_TAG)) {
              tableData.setReleaseId(parseInt(child.getFirstChild().getNodeValue()));
            }
          } else if (type == 7) {
            if (child.getNodeName().equals(OUI_COMPONENT_ID_TAG)) {
              tableData.setOuiComponentId(parseInt(child.getFirstChild().getNodeValue()));
            } else if (child.getNodeName().equals(OUI_COMPONENT_NAME_TAG)) {
              tableData.setOuiComponentName(child.getFirstChild().getNodeValue());
            } else if (child.getNodeName().equals(OUI_COMPONENT_RELEASE_TAG)) {
              tableData.setOuiComponentRelease(child.getFirstChild().getNodeValue());
            }
          }
        } // done looping through the child nodes

        if (tableData.isValid()) {
          tableList.add(tableData);
          tableData = new ARUTableData(type);
        }
      }
    }

    return tableList;
  }

  public HTTPConnection getNewHTTPConnection( URL url )
	  throws ProtocolNotSuppException {
	  return getNewHTTPConnection( url, m_user, m_passwd );
  }

  public static HTTPConnection getNewHTTPConnection( URL url, String user, String passwd )
  							throws ProtocolNotSuppException {
	  HTTPConnection conn = null;

	  //Support HTTP or HTTPS Protocol and throw exception if Protocol not supported
	  try {
		  conn = new HTTPConnection(url);
	  }
	  catch ( ProtocolNotSuppException ex ) {
		  logger.error("Protocol:" + url.getProtocol() + " not supported.", ex);
		  throw ex;
        }

	  //Set context information for session tracking for passing cookies
	  conn.setContext( PatchConsts.PATCH_CONTEXT );

	  //Pass username and password for basic authorisation of METALINK
	  conn.addBasicAuthorization("Metalink", user, passwd);

	  //No user interruptions through dialog
	  conn.setAllowUserInteraction( false );
	  
	  return conn;
  }

  public static void main(String[] args) {
    final String METALINK_URL = "http://updates.oracle.com";
    final String METALINK_USERNAME = args[0];
    final String METALINK_PASSWORD = args[1];

    int bugNo = 2384289;
    if (args.length >= 3) {
      bugNo = Integer.parseInt(args[2]);
    }

    try {
      HTTPProxyUtil.setProxyInfo("www-proxy.corp.example", 80, null, null, null, null);

      ARUConnection aruConn = new ARUConnection(METALINK_URL, METALINK_USERNAME, METALINK_PASSWORD);
      ArrayList al = null;
      ARUPatchData pd = null;

      ArrayList bugList = null;
      ArrayList patchList = null;
      aruConn.getAdvisoryData(METALINK_URL, bugList, patchList);

      al = aruConn.getPatchData(bugNo, 453, 0, -1);

      if (al != null) {
        pd = (ARUPatchData) al.get(0);
        String zipUrl = METALINK_URL + pd.getPatchUrl();
        if (pd.getStatus().equalsIgnoreCase("password protected")) {
          zipUrl += "PATCH_PASSWORD";
        }
        Trace.println("zipUrl = '" + zipUrl + "'");
        boolean verified = aruConn.authenticatePassword(zipUrl);
        if (verified) {
          Trace.println("OK");
        } else {
          Trace.println("Error: password incorrect");
        }
      }
      al = aruConn.getPatchData(2072050, -1, -1, -1);

      if (al != null) {
        Iterator i = al.iterator();
        while (i.hasNext()) {
          pd = (ARUPatchData) i.next();
          pd.dump();
        }
      }

      al = aruConn.getPatchData(9480, 9761, -1, 453, -1, null, null);
      if (al != null) {
        Iterator i = al.iterator();
        while (i.hasNext()) {
          pd = (ARUPatchData) i.next();
          pd.dump();
        }
      }
         
    } catch (Exception e) {
      Trace.displayException(e);
    }
  }
}
