package oracle.sysman.eml.app.about;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.xml.ReaderFactory;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <code>AboutApplicationUtil</code> reads the version and component XML files
 * from the WEB-INF/config directory and keeps the about application information
 * used by <code>AboutApplication</code> and <code>AboutApplicationController</code>.
 *
 */
public class AboutApplicationUtil
{
    // All the static information of this class is store in this hashmap 
    static HashMap aboutAppMap = null;
    /**
     * Logs under the AboutApplication category, not this class's own.
     */
    private static final Category m_log =
        Category.getInstance(AboutApplication.class);

    //ArrayList of Component Lists
    private static ArrayList emCompList = null;
    private HttpServletRequest m_request = null;

    public static final String EM_VERSION = "emVersion.xml";
    public static final String XML_TAG_PRODUCT = "Product";
    public static final String XML_ATT_PROD_VERSION = "productVersion";
    public static final String XML_ATT_REL_VERSION = "releaseVersion";
    public static final String XML_ATT_CORE_VERSION = "coreVersion";
    public static final String XML_ATT_COPYRIGHT_BEGIN_YR = "copyRightBeginningYear";
    public static final String XML_ATT_COPYRIGHT_END_YR = "copyRightEndingYear";
    public static final String XML_ATT_SUPP_COMP = "supportedComponents";
    public static final String XML_TAG_COMP = "Component";
    public static final String XML_ATT_NAME = "name";
    public static final String XML_ATT_LABEL_BUNDLE = "labelBundle";
    public static final String XML_ATT_LABEL_NLSID = "labelNLSId";
    public static final String XML_ATT_SUPP_VER = "supportedVersions";


    /**
    * This is the first method called on Service initialization.
    * Read XML file contains about applications information described in
    * <code>AboutApplication.jsp</code> and stored them in member variables
    *
    * @param context ServletContext
    */
    public static void init(ServletContext context) throws Exception
    {
        // Both collections are recreated first, so a failed parse leaves empty data rather than
        // stale data.
        aboutAppMap = new HashMap();
        emCompList = new ArrayList();
    	// Always null here, so the webapp config directory is always used.
    	String configDir = null;

        // Use the config directory of the deployed web application
        if (configDir == null)
        {
           // getRealPath gives null when the webapp is not unpacked on disk; this is the only
           // failure init throws.
           String webappPath = context.getRealPath("/");
           if (webappPath == null)
            throw new IllegalStateException("Environment variable webapps is null.");
          // The real path may or may not end in a separator, e.g. "/app" gives
          // "/app/WEB-INF/config/".
          configDir = webappPath+"/WEB-INF/config/";
        }

        // Parse version xml file
        ReaderFactory rdrFactory = ReaderFactory.instance();
        XMLReader rdr = null;
        AboutApplicationUtil.VersionXMLReader versionXMLReader;
        FileReader fr = null;
		 
        try
        { 
          // Readers come from a pool and must be handed back in the finally block.
          rdr = rdrFactory.getReader();
          // Start parsing version XML file
          versionXMLReader = (new AboutApplicationUtil()).new VersionXMLReader();
          rdr.setContentHandler(versionXMLReader);
          // read the version xml file
          fr = new FileReader(configDir + AboutApplicationUtil.EM_VERSION);
          InputSource is = new InputSource(fr);
          rdr.parse(is);
          // end parsing version XML file
        }
        catch(Exception e)
        {
            // Parse errors are logged only at debug level and not thrown; the about page then
            // shows whatever was read.
            if (m_log.isDebugEnabled())
                m_log.debug(" exception : "+e.getMessage());

            // Catching all exception here and not throwing to the caller. 
            // The application may then show incomplete information
        }
        finally
        {
        	if (fr != null) try { fr.close(); } catch (Exception ce) { }
        	if (rdr != null)
          		rdrFactory.returnReader(rdr);
        }

        // The component name list only exists if the Product element was parsed; otherwise no
        // component files are read.
        ArrayList componentList = (ArrayList)aboutAppMap.get(XML_ATT_SUPP_COMP);
        // Registered before the component files are parsed because ComponentXMLReader adds to this
        // list through the map.
        aboutAppMap.put("emComponent", emCompList);
        int componentNo = 0;
        if (componentList != null) componentNo = componentList.size();

        String componentName = null;

        for (int i=0; i<componentNo; i++)
        {
          // Parse component xml file
          componentName = (String)componentList.get(i);
    	  // Each component has its own file, e.g. component "db" reads "emComponent_db.xml".
    	  parseComponentXML(context, configDir +"emComponent_"+componentName+".xml", componentName);
        }
    }


   /*
    * Parse the component XML file related to the components. The information of
    * each component is stored in a Component object and added to the component
    * list in aboutAppMap. This is a private method used in init() method
    *
    * @param context ServletContext
    * @param configFile String
    * @param componentName String
    */
    private static void parseComponentXML(ServletContext context, String configFile, String componentName) 
    {
        // Parse component xml file
        ReaderFactory rdrFactory = ReaderFactory.instance();
        XMLReader rdr = null;
        AboutApplicationUtil.ComponentXMLReader comXMLReader;
        FileReader fr = null;
        // A missing or bad component file is skipped; the components already read are kept.
        try
        {
          rdr = rdrFactory.getReader();
          comXMLReader = (new AboutApplicationUtil()).new ComponentXMLReader(componentName); 
          // Start parsing component xml 
          rdr.setContentHandler(comXMLReader); 
          // read the component xml file
          fr = new FileReader(configFile);
          InputSource is = new InputSource(fr);
          rdr.parse(is);
          // end parsing the component xml file
        }
        catch(Exception e)
        {
            if (m_log.isDebugEnabled())
                m_log.debug(" exception : "+e.getMessage());

            // Catching all exception here and not throwing to the caller. 
            // The application may then show incomplete information
        }
        finally
        {
          if (fr != null) try { fr.close(); } catch (Exception ce) { }
          if (rdr != null) 
  	    	rdrFactory.returnReader(rdr);
        }
    }

   /*
    * Class for application and stored all those informations to HashMap
    * The information includes copyright begin year, copy right end year,
    * product verison, supported components and corresponding component Ids
    */
    class VersionXMLReader extends DefaultHandler 
    {

        VersionXMLReader()
        {
            super();
        }

        public void startDocument() 
        {
        }

        public void endDocument() 
        {
        }

        public void startElement(String uri, String name,
            String qName, Attributes atts) 
        {
            // Compares the local name, so it depends on the pooled reader reporting local names.
            if (name.equals(XML_TAG_PRODUCT))
            {
                // It is the product element, store its attributes
                aboutAppMap.put(XML_ATT_PROD_VERSION, atts.getValue(XML_ATT_PROD_VERSION));
                aboutAppMap.put(XML_ATT_REL_VERSION, atts.getValue(XML_ATT_REL_VERSION));
                aboutAppMap.put(XML_ATT_CORE_VERSION, atts.getValue(XML_ATT_CORE_VERSION));
                aboutAppMap.put(XML_ATT_COPYRIGHT_BEGIN_YR, atts.getValue(XML_ATT_COPYRIGHT_BEGIN_YR));
                aboutAppMap.put(XML_ATT_COPYRIGHT_END_YR, atts.getValue(XML_ATT_COPYRIGHT_END_YR));

                String componentStr = atts.getValue(XML_ATT_SUPP_COMP);
                // A Product element with no supportedComponents attribute passes null here, and
                // the tokenizer throws.
                StringTokenizer st = new StringTokenizer(componentStr, ",");
                ArrayList componentList = new ArrayList();

                // Store all the component names to ArrayList
                while(st.hasMoreTokens())
                {
                    componentList.add(st.nextToken());
                }

                aboutAppMap.put(XML_ATT_SUPP_COMP, componentList);
            }
        }

        public void endElement(String uri, String name,
            String qName) 
        {
        }
    }


   /*
    * Class for supported components. Each component element is stored in a
    * Component object with its label bundle, label id and supported versions.
    * Each version is kept in a HashMap with a showSpace flag
    */
    class ComponentXMLReader extends DefaultHandler 
    {

        /**
         * Never assigned, so bundles are looked up with a null request.
         */
        HttpServletRequest m_request = null;
	    String m_componentName = null;

        ComponentXMLReader(String componentName)
        {
            super();
            m_componentName = componentName;

        }

        public void startDocument() 
        {
        }

        public void endDocument() 
        {
        }

        public void startElement(String uri, String name,
            String qName, Attributes atts) 
        {
            // Every Component element in the file adds one entry under the same component name.
            if (name.equals(XML_TAG_COMP))
            {
                String bundleStr = atts.getValue(XML_ATT_LABEL_BUNDLE);
                String nlsId = atts.getValue(XML_ATT_LABEL_NLSID);
                ResourceBundle bundle = NLSUtil.getBundle(bundleStr, m_request);
                // The result is not kept; this only makes sure the label key exists, and a missing
                // key throws and stops this file.
                bundle.getString(nlsId);

                String versions = atts.getValue(XML_ATT_SUPP_VER);
                ArrayList versionList = new ArrayList();
                StringTokenizer st = new StringTokenizer(versions, ",");
                String versionValue = null;
                StringTokenizer versionSt = null;
                String versionFormatted = null;
                HashMap versionMap = null;

                while (st.hasMoreTokens())
                {
                    versionMap = new HashMap();
                    versionValue = st.nextToken();
                    // Only the part before the first dot is checked, e.g. "9.2" gives "9" and
                    // showSpace "true", while "10.1" gives "10" and "false".
                    versionSt = new StringTokenizer(versionValue, ".");

                    // A token with no characters other than dots gets no showSpace key at all.
                    if (versionSt.hasMoreTokens())
                    {
                        versionFormatted = versionSt.nextToken();
                        versionMap.put("showSpace", "false");
                        if (versionFormatted.length()==1)
                          versionMap.put("showSpace", "true");
                    }

                    versionMap.put("version", versionValue);
                    versionList.add(versionMap);
                }

                // Get all information and create Component object for each
                // component
                Component component = new Component();
                component.setName(m_componentName);
                component.setNlsID(nlsId);
                component.setNlsBundle(bundleStr);
                component.setSupportedVersions(versionList);

                // The list registered in init under "emComponent"; putting it back is only a
                // reassignment of the same list.
                ArrayList componentList = (ArrayList)aboutAppMap.get("emComponent");
                componentList.add(component);
                aboutAppMap.put("emComponent", componentList);
            }
        }

        public void endElement(String uri, String name,
            String qName) 
        {
        }
    }
    

    /*
    * Copyright Beginning Year from HashMap
    */
    public static String getCopyrightBeginYr()
    {
        return (String)aboutAppMap.get(XML_ATT_COPYRIGHT_BEGIN_YR);
    }


    /*
    * Copyright Ending Year from HashMap 
    */
    public static String getCopyrightEndYr()
    {
        return (String)aboutAppMap.get(XML_ATT_COPYRIGHT_END_YR);
    }


    /*
    * Get Product Version from HashMap 
    */
    public static String getProductVer()
    {
        return (String)aboutAppMap.get(XML_ATT_PROD_VERSION);
    }


    /*
    * Get Product Core Release Version from HashMap 
    */
    public static String getCoreReleaseVersion()
    {
        return (String)aboutAppMap.get(XML_ATT_CORE_VERSION);
    }


    /*
    * Get Product Release Version from HashMap
    */
    public static String getProductReleaseVersion()
    {
        return (String)aboutAppMap.get(XML_ATT_REL_VERSION);
    }

    public static ArrayList getSupportedCompList()
    {
        // Null until init has run.
        return (ArrayList)aboutAppMap.get("emComponent");
    }


   /*
    * Helper class for Component Name, LabelNLSID, LabelBundle and SupportedVersions
    * Information for each components is stored by creating new object for
    * each components
    */
    class Component
    {

        public String name;
        public String nlsID;
        public String nlsBundle;
        public ArrayList supportedVersions;

        public String getName()
        {
            return name;
        }

        public String getNlsID()
        {
            return nlsID;
        }

        public String getNlsBundle()
        {
            return nlsBundle;
        }

        public ArrayList getSupportedVersions()
        {
            return supportedVersions;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public void setNlsID(String nlsID)
        {
            this.nlsID = nlsID;
        }

        public void setNlsBundle(String nlsBundle)
        {
            this.nlsBundle = nlsBundle;
        }

        public void setSupportedVersions(ArrayList supportedVersions)
        {
            this.supportedVersions = supportedVersions;
        }

    }
} //AboutApplicationUtil
