/*
 * Reads a clone-home XML descriptor, checks it against its XSD, and answers lookups from it:
 * wizard page order and serial numbers, job types, pre/post scripts, and product and agent version
 * support. The constructor parses and validates once, storing the document and a validity flag;
 * every lookup returns its empty result (-1, null, false or an empty list) unless that flag is
 * set. Products are matched by their home attribute, ignoring case, and only the first match is
 * used. Most lookups retry under the product named "Generic" when the named product yields
 * nothing. The versionSupported helper handles every minimum/maximum version comparison.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.log4j.Category;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLUtility {

    private static final Category s_log = Category.getInstance(XMLUtility.class);
    /**
     * Used only while the constructor runs validate; the lookups read m_xmlDoc instead.
     */
    private DOMParser     m_domParser = null;
    /**
     * Set by validate once parse returns, so it can hold a document even when m_valid is false.
     */
    private XMLDocument   m_xmlDoc = null;
    /**
     * Gate checked by every lookup before it touches m_xmlDoc.
     */
    private boolean       m_valid = false; 
    
    private static String S_PRODUCT       = "Product";
    private static String S_HOME          = "home";  
    private static String S_VERSION_MIN   = "verMin";
    private static String S_VERSION_MAX   = "verMax";
    private static String S_WIZ_SEQUENCE  = "WizardSequence";
    private static String S_SLNO          = "slno";
    private static String S_PAGE          = "Page";
    private static String S_JOB_TYPES     = "JobTypes";
    private static String S_DEFAULT_JOB_TYPE= "DefaultJobType";
    private static String S_JOB_TYPE      = "JobType";
    private static String S_RAC_JOB_TYPE  = "RacJobType";
    private static String S_AGENT_VERSION_MIN=  "minAgentVer";
    private static String S_PREPOSTSCRIPTLIST = "PrepostScriptList";
    private static String S_PREPOSTSCRIPT     = "PrepostScript";
    private static String S_NAME              = "name";
    private static String S_DESCRIPTIONID     = "descriptionID";
    private static String S_DESCRIPTION       = "description";
    private static String S_RUNASROOT         = "runAsRoot";
    private static String S_PLATFORM          = "platform";
    private static String S_CMDLINE           = "CmdLine";
    
    /**
     * Marker returned by getNextPage after the final page and by getPrevPage on the first page, so
     * callers can tell the end of the sequence from a miss, which gives null.
     */
    public static String S_LASTPAGE           = "LASTPAGE";
    /**
     * Built on the first getInstance call and kept from then on, whether or not its document
     * turned out valid.
     */
    private static XMLUtility s_singletonInstance;

    /**
     * Both arguments are file paths. They are made absolute and prefixed with "file:" so the
     * parser receives URLs.
     */
    private XMLUtility(String xml, String xsd){
        m_domParser = new DOMParser();

        String url = "file:" + new File(xml).getAbsolutePath();
        String schemaUrl = "file:" + new File(xsd).getAbsolutePath();

        m_valid = validate(url,schemaUrl);
    }

    /**
     * Builds the paths as ORACLE_HOME/clone/clonehome.xml and ORACLE_HOME/clone/clonehome.xsd from
     * the ORACLE_HOME system property. Later calls return the cached instance without reading the
     * files again.
     */
    public static XMLUtility getInstance() {
        if (s_singletonInstance == null) {
            String xml = System.getProperty("ORACLE_HOME", null) + File.separator
                    + "clone" + File.separator + "clonehome.xml";
            String xsd = System.getProperty("ORACLE_HOME", null) + File.separator
                    + "clone" + File.separator + "clonehome.xsd";
            s_singletonInstance = new XMLUtility(xml, xsd);

        }
        return s_singletonInstance;
    }

    public boolean isValid() {
        return m_valid;
    }

    /**
     * Parses the document against the schema and reports whether it passed. The Validator collects
     * errors instead of throwing them, so its flag must be checked after parse returns.
     */
    private boolean validate(String url, String schemaUrl) {
        boolean valid = true;
        try {
            // schema validation mode
            m_domParser.setValidationMode(3);

            m_domParser.setXMLSchema(schemaUrl);
            Validator handler = 
                new Validator();
            m_domParser.setErrorHandler(handler);
           
            // An IOException or a SAXException thrown out of the parse, or an error recorded by
            // the Validator, makes the result false. Every lookup checks m_valid before using
            // m_xmlDoc.
            m_domParser.parse(url);
            m_xmlDoc = m_domParser.getDocument();
            // Only the last recorded error is logged, because Validator overwrites
            // saxParseException each time it is called.
            if (handler.validationError) {
                s_log.error("validation failed:", handler.saxParseException);
                valid = false;
            }


        } catch (IOException ioe) {
            s_log.error("validation failed:", ioe);
            valid = false;

        } catch (SAXException e) {
            s_log.error("validation failed:", e);
            valid = false;
        }
        
        return valid;
    }
    
    /**
     * Returns the slno attribute of the page whose text matches currentPage, ignoring case, inside
     * the first WizardSequence of the first product whose home matches. For example, with pages A
     * (slno 1), B (2) and C (3), getIndex(p, "b") gives 2. If the product or page is missing, or
     * slno is not an integer, the search repeats under "Generic".
     */
    public int getIndex(String productType, String currentPage) {
        int index = -1;
        if (m_valid) {
            NodeList productNodeList = m_xmlDoc.getElementsByTagName(S_PRODUCT);
    
            for (int i = 0; i < productNodeList.getLength(); i++) {
                XMLElement productNode = (XMLElement) productNodeList.item(i);
                
                String home = productNode.getAttribute(S_HOME);
                if (home.equalsIgnoreCase(productType)) {
                    // Only the first WizardSequence child is read, and at least one is assumed to
                    // exist.
                    XMLElement sequence = (XMLElement)productNode.getChildrenByTagName(S_WIZ_SEQUENCE).item(0);
                    NodeList pages = sequence.getChildrenByTagName(S_PAGE);
                    for (int j = 0; j < pages.getLength(); j++) {
                        XMLElement page = (XMLElement)pages.item(j);
                        if (currentPage.equalsIgnoreCase(page.getText())) {
                            try {
                                index = Integer.parseInt(page.getAttribute(S_SLNO));
                            } catch (NumberFormatException nfe) {
                                s_log.error("Invalid index in clonehome.xml",nfe);
                            }

                            // Stops at the first matching page, so a duplicated page name resolves
                            // to its earliest occurrence.
                            break;
                        }    
                    }
                    // Stops after the first product with a matching home, even when its sequence
                    // lacks the page, so a later product with the same home is never consulted.
                    break;
                }
            }
            // The equality test is case-sensitive, but the recursive call passes exactly
            // "Generic", so at most one extra lookup happens.
            if (index == -1 && !productType.equals("Generic")) {
                //Could not find a matching product. so lets try finding it in "Generic".
                index = getIndex("Generic",currentPage);
            }
            
        }
        if (index == -1)
            s_log.info("getIndex: index = -1");
        return index;
    }

    // returns the slno of the last page of the sequence.
    // return -1 if no pages in the sequence.
    public int getLastIndex(String productType) {
        int index = -1;
        if (m_valid) {
            NodeList productNodeList = m_xmlDoc.getElementsByTagName(S_PRODUCT);
    
            for (int i = 0; i < productNodeList.getLength(); i++) {
                XMLElement productNode = (XMLElement) productNodeList.item(i);
                
                String home = productNode.getAttribute(S_HOME);
                if (home.equalsIgnoreCase(productType)) {
                    XMLElement sequence = (XMLElement)productNode.getChildrenByTagName(S_WIZ_SEQUENCE).item(0);
                    NodeList pages = sequence.getChildrenByTagName(S_PAGE);
                    if (pages.getLength() > 0) {
                        XMLElement page = (XMLElement)pages.item(pages.getLength()-1);
                        try {
                            index = Integer.parseInt(page.getAttribute(S_SLNO));
                        } catch (NumberFormatException nfe) {
                            s_log.error("Invalid index in clonehome.xml",nfe);
                        }
                    }
                    break;
                }
            }
            if (index == -1 && !productType.equals("Generic")) {
                //Could not find a matching product. so lets try finding it in "Generic".
                index = getLastIndex("Generic");
            }
            
        }
        if (index == -1)
            s_log.info("getLastIndex: index = -1");
        return index;
    }
    
    /**
     * Returns the text of the page after currentPage in the matched product's sequence. With pages
     * A, B, C, "B" gives "C" and "C" gives LASTPAGE. A page or product that is not found leaves
     * null, which sends the lookup to "Generic".
     */
    public String getNextPage(String productType, String currentPage) {
        String nextPage = null;
        NodeList pages = null;
        if (m_valid) {
            NodeList productNodeList = m_xmlDoc.getElementsByTagName(S_PRODUCT);
    
            for (int i = 0; i < productNodeList.getLength(); i++) {
                XMLElement productNode = (XMLElement) productNodeList.item(i);
                
                String home = productNode.getAttribute(S_HOME);
                if (home.equalsIgnoreCase(productType)) {
                    XMLElement sequence = (XMLElement)productNode.getChildrenByTagName(S_WIZ_SEQUENCE).item(0);
                    pages = sequence.getChildrenByTagName(S_PAGE);
                    for (int j = 0; j < pages.getLength(); j++) {
                        XMLElement page = (XMLElement)pages.item(j);
                        if (currentPage.equalsIgnoreCase(page.getText())) {
                            // Exactly one branch applies, because j is always below the page count
                            // inside the loop.
                            if (j + 1 < pages.getLength()) {
                                nextPage = ((XMLElement)pages.item(j + 1)).getText();
                            } else if (j + 1 == pages.getLength()) {
                                //means we're on the last page in the sequence.
                                nextPage = S_LASTPAGE;
                            }
                            break;
                        }    
                    }
                    break;
                }
            }
            // A result of LASTPAGE is not null, so a page found last in its own product is never
            // looked up in Generic.
            if (nextPage == null && !productType.equals("Generic")) {
                //Could not find a matching product. so lets try finding it in "Generic".
                nextPage = getNextPage("Generic",currentPage);
            }
        }
    
        s_log.info("getNextPage: nextPage = " + nextPage);

        return    nextPage;
    }
    
    /**
     * Returns the text of the page before currentPage. With pages A, B, C, "C" gives "B", while
     * the first page "A" gives the LASTPAGE marker. When nothing is found the result is null and
     * the Generic sequence is tried.
     */
    public String getPrevPage(String productType, String currentPage) {
        String prevPage = null;
        NodeList pages = null;
        if (m_valid) {
            NodeList productNodeList = m_xmlDoc.getElementsByTagName(S_PRODUCT);
    
            for (int i = 0; i < productNodeList.getLength(); i++) {
                XMLElement productNode = (XMLElement) productNodeList.item(i);
                
                String home = productNode.getAttribute(S_HOME);
                if (home.equalsIgnoreCase(productType)) {
                    XMLElement sequence = (XMLElement)productNode.getChildrenByTagName(S_WIZ_SEQUENCE).item(0);
                    pages = sequence.getChildrenByTagName(S_PAGE);
                    // The scan continues after a match, so if a page name occurs twice, the later
                    // occurrence decides the result.
                    for (int j = 0; j < pages.getLength(); j++) {
                        XMLElement page = (XMLElement)pages.item(j);
                        if (currentPage.equalsIgnoreCase(page.getText())) {
                            if (j - 1 >= 0 ) {
                                prevPage = ((XMLElement)pages.item(j - 1)).getText();
                            } else if (j == 0) { //means we're on the first page.
                                prevPage = S_LASTPAGE;
                            }
                        }
                    }
                    break;
                }
            }
            if (prevPage == null && !productType.equals("Generic")) { 
                //Could not find a matching product. so lets try finding it in "Generic".
                prevPage = getPrevPage("Generic",currentPage);
            }
        }
    
        s_log.info("getPrevPage: prevPage = " + prevPage);

        return    prevPage;
    }

    /** 
     * Return a List of information on the Prepost scripts for a given product type and version.
     * 
     * The elements of the returned List are as follows:
     *   - List of Prepost Script names
     *   - List of Prepost Script description IDs
     *   - List of Prepost Script descriptions
     *   - List of Prepost Script runAsRoot flags
     *   - List of Prepost Script platforms
     *   - List of Prepost Script command lines
     * 
     * If there are no Prepost Scripts, or no Prepost Scripts match the 
     * given product type or version, then the element Lists are all empty
     * (i.e. the List's size() == 0).
     */
    public List getPrepostScriptList(String productType, String version) {
        ArrayList prepostScriptList = new ArrayList(4);
        ArrayList nameList = new ArrayList(2);
        ArrayList descIDList = new ArrayList(2);
        ArrayList descList = new ArrayList(2);
        ArrayList runAsRootList = new ArrayList(2);
        ArrayList platformList = new ArrayList(2);
        ArrayList cmdLineList = new ArrayList(2);

        if (m_valid) {
            NodeList productNodeList = m_xmlDoc.getElementsByTagName(S_PRODUCT);

            for (int i = 0; i < productNodeList.getLength(); i++) {
                XMLElement productNode = (XMLElement) productNodeList.item(i);

                String home = productNode.getAttribute(S_HOME);
                String verMin = productNode.getAttribute(S_VERSION_MIN);
                String verMax = productNode.getAttribute(S_VERSION_MAX);

                if (home.equalsIgnoreCase(productType) &&
                    versionSupported(verMin,verMax, version)) {

                    NodeList prepostListNodeList = productNode.getChildrenByTagName(S_PREPOSTSCRIPTLIST);
                    if (prepostListNodeList == null || prepostListNodeList.getLength() == 0) {
                        return prepostScriptList;
                    }

                    XMLElement prepostListNode = (XMLElement)prepostListNodeList.item(0);

                    NodeList prepostList = prepostListNode.getChildrenByTagName(S_PREPOSTSCRIPT);

                    // Each script adds one entry to each of the six lists, so index j refers to
                    // the same script in all of them.
                    for (int j = 0; j < prepostList.getLength(); j++) {
                        XMLElement prepostNode = (XMLElement)prepostList.item(j);

                        nameList.add(prepostNode.getAttribute(S_NAME));
                        descIDList.add(prepostNode.getAttribute(S_DESCRIPTIONID));
                        descList.add(prepostNode.getAttribute(S_DESCRIPTION));
                        runAsRootList.add(prepostNode.getAttribute(S_RUNASROOT));
                        platformList.add(prepostNode.getAttribute(S_PLATFORM));

                        // Every PrepostScript is assumed to have at least one CmdLine child, and
                        // only the first one's text is used.
                        XMLElement cmdLineNode = 
                            (XMLElement)prepostNode.getChildrenByTagName(S_CMDLINE).item(0);

                        cmdLineList.add(cmdLineNode.getText());
                    }

                    // The order of these adds fixes each list's position in the result, as the
                    // method's documentation sets out, and callers index by that position.
                    prepostScriptList.add(nameList);
                    prepostScriptList.add(descIDList);
                    prepostScriptList.add(descList);
                    prepostScriptList.add(runAsRootList);
                    prepostScriptList.add(platformList);
                    prepostScriptList.add(cmdLineList);

                    break;

                }
            }
        }
        return prepostScriptList;
    }
    
    /**
     * Returns the text of the first DefaultJobType under the first JobTypes of the matched
     * product. When the product, the JobTypes element or the DefaultJobType is missing, the lookup
     * is repeated for "Generic", and null is returned if that also finds nothing.
     */
    public String getJobType(String productType) {
        String jobType = null;
        String jobTypeTag = S_DEFAULT_JOB_TYPE;
        if (m_valid) {
            NodeList productNodeList = m_xmlDoc.getElementsByTagName(S_PRODUCT);
    
            for (int i = 0; i < productNodeList.getLength(); i++) {
                XMLElement productNode = (XMLElement) productNodeList.item(i);
                
                String home = productNode.getAttribute(S_HOME);
                if (home.equalsIgnoreCase(productType)) {
                    NodeList jobTypesNL = productNode.getChildrenByTagName(S_JOB_TYPES);
                    if (jobTypesNL.getLength() != 0 ) {
                        XMLElement jobTypesElement = (XMLElement)jobTypesNL.item(0);
                        NodeList nl         = jobTypesElement.getChildrenByTagName(jobTypeTag);
                        if (nl.getLength() > 0) {
                            XMLElement jobTypeElement = (XMLElement)nl.item(0);
                            jobType = jobTypeElement.getText();
                        }
                    }
                    break;
                }
            }
            if (jobType == null && !productType.equals("Generic")) {
                jobType = getJobType("Generic");
            }
        }
    
        s_log.info("getPrevPage: prevPage = " + jobType);

        return    jobType;
    }
    
    /**
     * Picks the first JobType whose verMin/verMax range contains version, in document order. If
     * none matches, it takes the product's DefaultJobType instead. If that is also absent, it uses
     * the Generic default from the single-argument overload, which ignores version. For example,
     * with one JobType ranging from 10.1.2 to 10.1.3, version 10.1.2.0.0 selects it and 9.0 falls
     * back to the default.
     */
    public String getJobType(String productType, String version) {
        if ((version == null) || (version.trim().length() == 0)) {
            // no version given: fall back to the default job type
            return getJobType(productType);
        }

        String jobType = null;
        String jobTypeTag = S_JOB_TYPE;
        String defJobTypeTag = S_DEFAULT_JOB_TYPE;
        if (m_valid) {
            NodeList productNodeList = m_xmlDoc.getElementsByTagName(S_PRODUCT);
    
            for (int i = 0; i < productNodeList.getLength(); i++) {
                XMLElement productNode = (XMLElement) productNodeList.item(i);
                
                String home = productNode.getAttribute(S_HOME);
                if (home.equalsIgnoreCase(productType)) {
                    NodeList jobTypesNL = productNode.getChildrenByTagName(S_JOB_TYPES);
                    if (jobTypesNL.getLength() != 0 ) {
                        XMLElement jobTypesElement = (XMLElement)jobTypesNL.item(0);
                        NodeList nl         = jobTypesElement.getChildrenByTagName(jobTypeTag);
                        for (int j = 0; j < nl.getLength(); j++) {
                            XMLElement jobTypeElement = (XMLElement)nl.item(j);
                            String verMin = jobTypeElement.getAttribute(S_VERSION_MIN);
                            String verMax = jobTypeElement.getAttribute(S_VERSION_MAX);
                            if (versionSupported(verMin,verMax, version)) {
                                jobType = jobTypeElement.getText();
                                // Overlapping ranges resolve to the earliest listed JobType.
                                break;
                            }
                        } 
                        if (jobType == null) {
                            nl = jobTypesElement.getChildrenByTagName(defJobTypeTag);
                            if (nl.getLength() > 0) {
                                XMLElement jobTypeElement = (XMLElement)nl.item(0);
                                jobType = jobTypeElement.getText();
                            }
                         }
                    }
                    break;
                }
            }
            if (jobType == null && !productType.equals("Generic") ) {
               jobType = getJobType("Generic");
            }
        }
        s_log.info("getPrevPage: prevPage = " + jobType);

        return    jobType;        
    }
    
    /**
     * Decides whether prodVersion lies within the inclusive range [xmlVerMin, xmlVerMax]. An empty
     * bound is treated as open on that side. For example, min 10.1.2 and max 10.1.3 accept 10.1.2
     * and 10.1.3 but reject 10.1.4. When both bounds are empty, prodVersion is null, or any
     * version string fails to parse, the result is false.
     */
    private boolean versionSupported(String xmlVerMin, String xmlVerMax, String prodVersion) {
    
        boolean isSupported = false;
        
        if (prodVersion !=null) {
            try {
                OiiiVersion prod = new OiiiVersion(prodVersion, true);
                
                // Under the DOM rules, a missing attribute reads back as the empty string, so an
                // absent verMin or verMax falls into the open-bound branches.
                if (!xmlVerMax.equals("") && !xmlVerMin.equals("")) {
                    OiiiVersion minVersion = new OiiiVersion (xmlVerMin, true);
                    OiiiVersion maxVersion = new OiiiVersion (xmlVerMax, true);
                    isSupported = (prod.equals(minVersion, false) || prod.laterThan(minVersion, false)) &&
                                    (maxVersion.laterThan (prod, false) || maxVersion.equals(prod, false));
                } else if (!xmlVerMin.equals("")) {
                    OiiiVersion minVersion = new OiiiVersion (xmlVerMin, true); 
                    isSupported = (prod.equals(minVersion, false) || prod.laterThan(minVersion, false));
                } else if (!xmlVerMax.equals("")) {
                    OiiiVersion maxVersion = new OiiiVersion (xmlVerMax, true);
                    isSupported =  (maxVersion.laterThan (prod, false) || maxVersion.equals(prod, false));
                }
            } catch (Throwable t) {
                s_log.error("Exception while identifying version; minVersion:" + xmlVerMin + " maxVersion:" + xmlVerMax +
                            " productVersion:" + prodVersion, t);
            }
       }
       
       return isSupported ;
    }
    /**
     * Applies the first product matching home to versionSupported with its own verMin/verMax. An
     * unknown product gives false, and there is no Generic fallback here.
     */
    public boolean isProductVerSupported(String productType, String version) {
    
        boolean isSupported = false;
        
        if (m_valid) {
            NodeList productNodeList = m_xmlDoc.getElementsByTagName(S_PRODUCT);
    
            for (int i = 0; i < productNodeList.getLength(); i++) {
                XMLElement productNode = (XMLElement) productNodeList.item(i);
                
                String home = productNode.getAttribute(S_HOME);
                String verMin = productNode.getAttribute(S_VERSION_MIN);
                String verMax = productNode.getAttribute(S_VERSION_MAX);
    
                if (home.equalsIgnoreCase(productType)) {
                    isSupported = versionSupported(verMin,verMax,version);
                    break;
                }
            }
    
        }

        s_log.info("isProductVerSupported: isSupported = " + isSupported);
        return    isSupported;
    }

    /**
     * Checks only a lower bound, minAgentVer, by passing an empty maximum. A product without
     * minAgentVer therefore has both bounds empty and reports false, as does an unknown product.
     */
    public boolean isAgentVerCompatible(String productType, String agentVersion) {
    
        boolean isCompatible = false;
        
        if (m_valid) {
            NodeList productNodeList = m_xmlDoc.getElementsByTagName(S_PRODUCT);
    
            for (int i = 0; i < productNodeList.getLength(); i++) {
                XMLElement productNode = (XMLElement) productNodeList.item(i);
                
                String home = productNode.getAttribute(S_HOME);
                String verMin = productNode.getAttribute(S_AGENT_VERSION_MIN);
    
                if (home.equalsIgnoreCase(productType)) {
                    isCompatible =versionSupported(verMin,"",agentVersion);
                    break;
                }
            }
    
        }

        s_log.info("isAgentVerCompatible: isCompatible = " + isCompatible);
        return    isCompatible;
    }

    /**
     * Error handler installed on the parser during validate. Instead of throwing, it records that
     * a recoverable or fatal error was reported and keeps the most recent exception for logging.
     * Warnings change nothing.
     */
    private class Validator
        extends DefaultHandler {
    
        public boolean validationError = false;
        public SAXParseException saxParseException = null;
    
        /**
         * @param exception SAXParseException
         * @throws SAXException
         */
        public void error(SAXParseException exception) throws SAXException {
            validationError = true;
            saxParseException = exception;
        }
    
        /**
         * @param exception SAXParseException
         * @throws SAXException
         */
        public void fatalError(SAXParseException exception) throws SAXException {
            validationError = true;
            saxParseException = exception;
        }
        /**
         * @param exception SAXParseException
         * @throws SAXException
         */
        public void warning(SAXParseException exception) throws SAXException {
            //ignore warnings
        }
    
    }

    /**
     * Command-line check: args[0] is the XML path and args[1] is the XSD path. It uses the
     * constructor directly, so ORACLE_HOME and the cached instance play no part. It prints a
     * sample index, next page and job type.
     */
    public static void main(String[] args) {
        XMLUtility utl = new XMLUtility(args[0], args[1]);

        if (utl.isValid()) {
            int index  = utl.getIndex("AS", "cloneWiz_SourceHome");
            String nextPage = utl.getNextPage("AS","cloneWiz_SourceHome");
            // The two-argument form runs the versioned JobType search before any default is used.
            String jobType = utl.getJobType("Application Server", "10.1.2.0.0");
            System.out.println("index:" + index);
            if (nextPage == null)
                System.out.println("No next Page");
            else
                System.out.println("nextPage:" + nextPage.toString());
            if (jobType == null)
                System.out.println("No job Type");
            else    
                System.out.println("jobType:" + jobType);
        } else {
            System.out.println("Document is invalid");
        }
    }
}
