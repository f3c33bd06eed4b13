package oracle.sysman.emSDK.targetIntg;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.emd.targetIntg.Util;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The class <CODE>ConsoleConfigEditor</CODE> is used to programmatically edit
 * the console-config.xml. New-style Core Configuration features can be added using
 * this class.
 * <p>
 * The format of console-config.xml file is 
 * <code>
 * <help>[help information]</help><br>
 * <consoleConfig><br>
 * &lt;linkFactory<br>
 *		class = "oracle.sysman.j2eeHandlers.Jsr77ConfigHandler"<br>
 *		parentName = ""<br>
 * /&gt;<br>
 * &lt;linkFactory<br>
 *		class = "oracle.sysman.ias.core.AppLinkFactory"<br>
 *		parentName = "ascontrol"<br>
 * /&gt;<br>
 * &lt;linkFactory<br>
 *		class = "oracle.sysman.ias.core.AppLinkFactory"<br>
 *		parentName = ""<br>
 * /&gt;<br>
 * &lt;simpleLinkFactory<br>
 *		name = "ascontrol"<br>
 *		label = "AS Control"<br>
 * /&gt;<br>
 * &lt;simpleLinkFactory<br>
 *		name = "ascontrol_desc"<br>
 *		label = "ASDescription"<br>
 *		destination = "ascontrol/*:main"<br>
 *	/&gt;<br>
 * &lt;service<br>
 *		class = "oracle.sysman.webcache.AppHandlerImpl"<br>
 *		name = "AppHandler"<br>
 * /&gt;<br>
 * &lt;service<br>
 *		class = "oracle.sysman.core.service.ssl.SSLService"<br>
 *		name = "SSLService"<br>
 * /&gt;<br>
 * ...<br>
 *</consoleConfig>
 * </code>
 * 
 */
public
class ConsoleConfigEditor extends DefaultHandler 
{

    private static final Category s_log = Category.getInstance(ConsoleConfigEditor.class.getName());
    private static String NEWL = System.getProperty("line.separator");
    private static String TMP_FILE_PREF = "EM_conf_";
    /**
     * Each table maps a per-element key to the element text written back out; it stays null until
     * the first element of that kind is seen, and writeTable skips null tables.
     */
    private HashMap m_linkFctrs = null;
    private HashMap m_simpleLinkFctrs = null;
    private HashMap m_imageFctrs = null;
    private HashMap m_targetDisplayBases = null;
    private HashMap m_pageHndlrs = null;
    private HashMap m_services = null;
    private HashMap m_integrations = null;
    private HashMap m_relatedLinks = null;
    private HashMap m_tgtHomepageUrls = null;
    private HashMap m_tgtHomepageTabs = null;
    /**
     * True while the addition file is parsed (entries are put), false while the existing console
     * config is parsed (entries with the same key are removed).
     */
    private boolean m_addMode = true;
    /**
     * Decides which element kinds are accepted; set at the start of each merge, so one instance
     * should not run two merges at once.
     */
    private short   m_fileId = 0;
    public static final short FILE_CONFIG = 0;
    public static final short FILE_WEBAPP = 2;

    /**
     * This method adds the XML entries in the input file to the given console
     * configuration file. If the same entry is already present in the console
     * configuration file, then it is not added again. The console configuration
     * file is modified in place. Note that addition or replacement of entries is 
     * allowed, but not deletion of entries.
     * @param configEntriesFile the String corresponding to the path of the input 
     * XML file. This file must contain the new configuration entries to be added
     * to the console configuration file.
     * @param ccFile the String corresponding to the path of the console 
     * configuration file, relative to <code>emLoc</code>. The configuration file
     * must exist with a root tag (opening and ending tags) even if there are
     * no entries.
     * @param emLoc the File corresponding to the absolute path of the 
     * <EM_Home> or <CCEHOME> directory.
     * @param fileId the file identifier, FILE_CONFIG or FILE_WEBAPP
     * @exception ConsoleConfigException Thrown if the format of the file is not 
     * correct
     * @exception IOException Thrown if there were problems in reading the 
     * input files.
     */
    public static void addToConsoleConfig(String configEntriesFile,
                                          String ccFile, 
                                          File emLoc,
                                          short fileId)
                                            throws ConsoleConfigException, 
                                                    IOException {
        // ccFile is resolved against emLoc, so a relative path such as a subdirectory path below
        // the home directory is expected.
        File coreConfig = new File(emLoc, ccFile);
        if (!coreConfig.exists()) {
            throw new FileNotFoundException(Util.getMessage(s_resBundle,
                                                            CoreConfigMsgID.NO_CONFIG_FILE, 
                                                            coreConfig.getPath()));
        }
        File confEntries = new File(configEntriesFile);
        if (!confEntries.exists()) {
            throw new FileNotFoundException(Util.getMessage(
                                                        "FILE_NOT_FOUND",
                                                        confEntries.getPath()));
        }
        ConsoleConfigEditor ccEdit = new ConsoleConfigEditor();
        ccEdit.mergeToConsoleConfig(coreConfig, confEntries, fileId);
    }

    /**
     * This method merges entries in the given <code>additionFile</code> to the 
     * new-style core configuration file.
     *
     * @param consoleConfigFile the File corresponding to the absolute path of 
     * the console configuration file. 
     * @param additionFile the File whose contents are to be added to 
     * console-config.xml
     * @param fileId the file identifier; FILE_WEBAPP selects the webAppConfig
     * root tag, any other value the consoleConfig root tag
     * @exception IOException Thrown if there were problems in reading the 
     *	 		 <CODE>additionFile</CODE>.
     */
    public void mergeToConsoleConfig(File consoleConfigFile, 
                                        File additionFile,
                                        short fileId) throws ConsoleConfigException, IOException 
    {
        // Stored for startElement, which checks it for every element while both files are parsed.
        m_fileId = fileId;
        String rootTag = "consoleConfig";
        if (fileId == FILE_WEBAPP) {
            rootTag = "webAppConfig";
        }
        String startTag = "<"+rootTag+">";
        String endTag = "</"+rootTag+">";
        // The addition file holds bare entries with no root, so it is wrapped in the root tags to
        // give the parser a single well-formed document.
        ByteArrayInputStream startTagIS =
                    new ByteArrayInputStream(startTag.getBytes());
        ByteArrayInputStream endTagIS =
                    new ByteArrayInputStream(endTag.getBytes());
        FileInputStream fileIS = new FileInputStream(additionFile);
        SequenceInputStream completeIS =
                    new SequenceInputStream(startTagIS,
                                            new SequenceInputStream(fileIS, 
                                                                    endTagIS));
        // The addition file must be parsed first: the second pass only removes keys, so entries
        // already in the console config end up not written again.
        m_addMode = true; // adding to the table
        try {
            parseXMLFile(completeIS);
        }
        catch (Exception e) {
            throw new ConsoleConfigException(Util.getMessage(
                                            "TGT_PARSE_ERR",
                                            additionFile.getPath(), 
                                            e.getMessage()));
        } finally {
            try {
                completeIS.close();
            }
            catch (IOException e) {
                if (s_log.isEnabledFor(Priority.ERROR)) {
                    s_log.error(e.getMessage(), e);
                }
            }
        }
            
        // Removing keys that already exist is what keeps duplicates out; an entry whose key
        // matches but whose other attributes differ is also dropped, not replaced.
        m_addMode = false; // removing from the table
        fileIS = new FileInputStream(consoleConfigFile);
        try {
            parseXMLFile(fileIS);
        }
        catch (Exception e) {
            throw new ConsoleConfigException(Util.getMessage(
                                                "TGT_PARSE_ERR",
                                                consoleConfigFile.getPath(), 
                                                e.getMessage()));
        } finally {
            try {
                fileIS.close();
            }
            catch (IOException e) {
                if (s_log.isEnabledFor(Priority.ERROR)) {
                    s_log.error(e.getMessage(), e);
                }
            }
        }

        // Now write the output.
        File tempFile = File.createTempFile(TMP_FILE_PREF, null);
        BufferedWriter bw = new BufferedWriter(new FileWriter(tempFile));
        IOException ioe = null;
        try {
            // The output is grouped by element kind in this order; within a table the order
            // follows HashMap iteration, not the input order.
            writeTable(m_services, bw);
            writeTable(m_linkFctrs, bw);
            writeTable(m_simpleLinkFctrs, bw);
            writeTable(m_imageFctrs, bw);
            writeTable(m_targetDisplayBases, bw);
            writeTable(m_pageHndlrs, bw);
            writeTable(m_integrations, bw);
            writeTable(m_relatedLinks, bw);
            writeTable(m_tgtHomepageUrls, bw);
            writeTable(m_tgtHomepageTabs, bw);
        }
        finally {
            try {
                bw.close();
            }
            catch (IOException e) {
                // A close failure is kept and rethrown after logging, so the insert below never
                // runs on a partly flushed file.
                ioe = e;
                if (s_log.isEnabledFor(Priority.ERROR)) {
                    s_log.error(e.getMessage(), e);
                }
            }
        }
        if (ioe != null) {
            throw ioe;
        }
        // now add the part of the document we care about.
        XmlInserter.insert(consoleConfigFile.getAbsolutePath(), 
                        tempFile.getAbsolutePath(), rootTag);
        tempFile.delete();
    }

    /**
     * Parses with this object as content handler; the reader is returned to the shared factory
     * even when parsing fails.
     */
    private void parseXMLFile(InputStream xmlIS) 
                        throws SAXException, IOException 
    {
        ReaderFactory rdrFactory = ReaderFactory.instance();
        XMLReader rdr = null;
        try {
            rdr = rdrFactory.getReader();
            rdr.setContentHandler(this);
            InputSource is = new InputSource(xmlIS);
            rdr.parse(is);
        } finally {
            if (rdr != null) {
                rdrFactory.returnReader(rdr);
            }
        }
    }

    @Override
    public void startDocument() {}

    @Override
    public void endDocument() {}

    @Override
    public void startElement(String uri,
                            String name,
                            String qName,
                            Attributes atts) {
        // For these six kinds, the entry is only logged as invalid when the file is not
        // FILE_WEBAPP and ERROR logging is on; with ERROR logging off the entry is handled anyway.
        if (qName.equals("linkFactory")) {
            if ((m_fileId != FILE_WEBAPP) && s_log.isEnabledFor(Priority.ERROR)) {
                s_log.error(Util.getMessage(s_resBundle,
                                            CoreConfigMsgID.INVALID_XML_ENTRY, 
                                            "linkFactory"));
            }
            else
                handleLinkFactory(atts);
        }
        else if (qName.equals("simpleLinkFactory")) {
            if (m_fileId != FILE_WEBAPP && s_log.isEnabledFor(Priority.ERROR)) {
                s_log.error(Util.getMessage(s_resBundle,
                                            CoreConfigMsgID.INVALID_XML_ENTRY, 
                                            "simpleLinkFactory"));
            }
            else
                handleSimpleLinkFactory(atts);
        }
        else if (qName.equals("service")) {
            if (m_fileId != FILE_WEBAPP && s_log.isEnabledFor(Priority.ERROR)) {
                s_log.error(Util.getMessage(s_resBundle,
                                            CoreConfigMsgID.INVALID_XML_ENTRY, 
                                            "service"));
            }
            else
                handleService(atts);
        }
        else if (qName.equals("targetDisplayBase")) {
            if (m_fileId != FILE_WEBAPP && s_log.isEnabledFor(Priority.ERROR)) {
                s_log.error(Util.getMessage(s_resBundle,
                                            CoreConfigMsgID.INVALID_XML_ENTRY, 
                                            "targetDisplayBase"));
            }
            else
                handleTargetDisplayBase(atts);
        }
        else if (qName.equals("imageFactory")) {
            if (m_fileId != FILE_WEBAPP && s_log.isEnabledFor(Priority.ERROR)) {
                s_log.error(Util.getMessage(s_resBundle,
                                            CoreConfigMsgID.INVALID_XML_ENTRY, 
                                            "imageFactory"));
            }
            else
                handleImageFactory(atts);
        }
        else if (qName.equals("pageHandler")) {
            if (m_fileId != FILE_WEBAPP && s_log.isEnabledFor(Priority.ERROR)) {
                s_log.error(Util.getMessage(s_resBundle,
                                            CoreConfigMsgID.INVALID_XML_ENTRY, 
                                            "pageHandler"));
            }
            else
                handlePageHandler(atts);
        }
        else if (qName.equals("integration")) {
            // The last four kinds use the reverse test: they are rejected for FILE_WEBAPP and
            // handled for any other file id.
            if (m_fileId == FILE_WEBAPP && s_log.isEnabledFor(Priority.ERROR)) {
                s_log.error(Util.getMessage(s_resBundle,
                                            CoreConfigMsgID.INVALID_XML_ENTRY, 
                                            "integration"));
            }
            else
                handleIntegration(atts);
        }
        else if (qName.equals("targetHomePageURL")) {
            if (m_fileId == FILE_WEBAPP && s_log.isEnabledFor(Priority.ERROR)) {
                s_log.error(Util.getMessage(s_resBundle,
                                            CoreConfigMsgID.INVALID_XML_ENTRY, 
                                            "targetHomePageURL"));
            }
            else
            handleTargetHomePageURL(atts);
        }
        else if (qName.equals("targetHomePageTab")) {
            if (m_fileId == FILE_WEBAPP && s_log.isEnabledFor(Priority.ERROR)) {
                s_log.error(Util.getMessage(s_resBundle,
                                            CoreConfigMsgID.INVALID_XML_ENTRY, 
                                            "targetHomePageTab"));
            }
            else
                handleTargetHomePageTab(atts);
        }
        else if (qName.equals("relatedLink")) {
            if (m_fileId == FILE_WEBAPP && s_log.isEnabledFor(Priority.ERROR)) {
                s_log.error(Util.getMessage(s_resBundle,
                                            CoreConfigMsgID.INVALID_XML_ENTRY, 
                                            "relatedLink"));
            }
            else
                handleRelatedLink(atts);
        }
    }

    @Override
    public void endElement(String uri, String name, String qName) {}

    /*
     * These should be ignored for our purposes here. This method is called 
     * for the NEWL that is there in the linkFactory tag for example.
     */
    @Override
    public void characters(char[] ch, int start, int length) 
            throws SAXException {}

    private void handleIntegration(Attributes atts) {
        if (m_integrations  == null) {
            m_integrations = new HashMap();
        }
        // Keyed by name alone, so two integrations with the same name and different classes keep
        // only the last one read.
        String nameAtt = atts.getValue("name");
        String classAtt = atts.getValue("class");
        String key = nameAtt;
        if (m_addMode) {
            StringBuffer valBuf = new StringBuffer(128);
            valBuf.append('<').append("integration").append(' ');
            valBuf.append("name"); 
            valBuf.append(MIDEQ).append(nameAtt).append(ENDQT);
            valBuf.append("class"); 
            valBuf.append(MIDEQ).append(classAtt).append(ENDQT);
            valBuf.append(ENDBT).append(NEWL);
            m_integrations.put(key, valBuf.toString());
        }
        else {
            m_integrations.remove(key);
        }
    }

    private void handleTargetHomePageURL(Attributes atts) {
        if (m_tgtHomepageUrls  == null) {
            m_tgtHomepageUrls = new HashMap();
        }
        String tgtTypeAtt = atts.getValue("targetType");
        String urlAtt = atts.getValue("url");
        String encCharAtt = atts.getValue("encodeChar");
        // Keyed by url alone; targetType and encodeChar do not take part in duplicate matching.
        String key = urlAtt;
        if (m_addMode) {
            StringBuffer valBuf = new StringBuffer(128);
            valBuf.append('<').append("targetHomePageURL").append(' ');
            valBuf.append("targetType"); 
            valBuf.append(MIDEQ).append(tgtTypeAtt).append(ENDQT);
            valBuf.append("url"); 
            valBuf.append(MIDEQ).append(urlAtt).append(ENDQT);
            if (encCharAtt != null)
                valBuf.append("encodeChar").append(MIDEQ).append(encCharAtt).append(ENDQT);
            valBuf.append(ENDBT).append(NEWL);
            m_tgtHomepageUrls.put(key, valBuf.toString());
        }
        else {
            m_tgtHomepageUrls.remove(key);
        }
    }

    private void handleRelatedLink(Attributes atts) {
        if (m_relatedLinks  == null) {
            m_relatedLinks = new HashMap();
        }
        String pageTypeAtt = atts.getValue("pageType");
        String textAtt = atts.getValue("text");
        String urlAtt = atts.getValue("url");
        String newWinAtt = atts.getValue("newWindow");
        String encCharAtt = atts.getValue("encodeChar");
        // The key is plain concatenation, so "ab"+"c" and "a"+"bc" collide; a missing attribute
        // adds the text "null".
        String key = pageTypeAtt + textAtt;
        if (m_addMode) {
            StringBuffer valBuf = new StringBuffer(128);
            valBuf.append('<').append("relatedLink").append(' ');
            valBuf.append("pageType"); 
            valBuf.append(MIDEQ).append(pageTypeAtt).append(ENDQT);
            valBuf.append("text"); 
            valBuf.append(MIDEQ).append(textAtt).append(ENDQT);
            valBuf.append("url"); 
            valBuf.append(MIDEQ).append(urlAtt).append(ENDQT);
            if (newWinAtt != null)
                valBuf.append("newWindow").append(MIDEQ).append(newWinAtt).append(ENDQT);
            if (encCharAtt != null)
                valBuf.append("encodeChar").append(MIDEQ).append(encCharAtt).append(ENDQT);
            valBuf.append(ENDBT).append(NEWL);
            m_relatedLinks.put(key, valBuf.toString());
        }
        else {
            m_relatedLinks.remove(key);
        }
    }

    private void handleTargetHomePageTab(Attributes atts) {
        if (m_tgtHomepageTabs  == null) {
            m_tgtHomepageTabs = new HashMap();
        }
        String tgtTypeAtt = atts.getValue("targetType");
        String textAtt = atts.getValue("text");
        String urlAtt = atts.getValue("url");
        String encCharAtt = atts.getValue("encodeChar");
        // Keyed by targetType plus text; e.g. targetType "host" and text "Tab" give the key
        // "hostTab".
        String key = tgtTypeAtt + textAtt;
        if (m_addMode) {
            StringBuffer valBuf = new StringBuffer(128);
            valBuf.append('<').append("targetHomePageTab").append(' ');
            valBuf.append("targetType"); 
            valBuf.append(MIDEQ).append(tgtTypeAtt).append(ENDQT);
            valBuf.append("text"); 
            valBuf.append(MIDEQ).append(textAtt).append(ENDQT);
            valBuf.append("url"); 
            valBuf.append(MIDEQ).append(urlAtt).append(ENDQT);
            if (encCharAtt != null)
                valBuf.append("encodeChar").append(MIDEQ).append(encCharAtt).append(ENDQT);
            valBuf.append(ENDBT).append(NEWL);
            m_tgtHomepageTabs.put(key, valBuf.toString());
        }
        else {
            m_tgtHomepageTabs.remove(key);
        }
    }

    private void handleLinkFactory(Attributes atts) {
        if (m_linkFctrs  == null) {
            m_linkFctrs = new HashMap();
        }
        String classAtt = atts.getValue("class");
        String parentNameAtt = atts.getValue("parentName");
        // A missing parentName makes the key end in "null" and the written value carry parentName
        // = "null".
        String key = classAtt + parentNameAtt;
        if (m_addMode) {
            String value = ("<linkFactory "+"class"+ MIDEQ+ 
                        classAtt + ENDQT + 
                        "parentName" + MIDEQ +  
                        parentNameAtt + "\"" + ENDBT + NEWL);
            m_linkFctrs.put(key, value);
        }
        else {
            m_linkFctrs.remove(key);
        }
    }

    private void handleSimpleLinkFactory(Attributes atts) {
        if (m_simpleLinkFctrs  == null) {
            m_simpleLinkFctrs = new HashMap();
        }
        String nameAtt = atts.getValue("name");
        String labelAtt = atts.getValue("label");
        // Keyed by name and label only; destination and parentName are read just in add mode for
        // the output text.
        String key = nameAtt + labelAtt;
        if (m_addMode) {
            String destAtt = atts.getValue("destination");
            String parentNameAtt = atts.getValue("parentName");
            String value = ("<simpleLinkFactory "+"name"+MIDEQ+ 
                        nameAtt + ENDQT + "label" + 
                        MIDEQ+labelAtt+ENDQT);
            if (destAtt != null)
                value += ("destination" + MIDEQ+destAtt+ENDQT);
            if (parentNameAtt != null)
                value += ("parentName" + MIDEQ+parentNameAtt+"\"");
            value += (ENDBT + NEWL);
            m_simpleLinkFctrs.put(key, value);
        }
        else {
            m_simpleLinkFctrs.remove(key);
        }
    }

    private void handleImageFactory(Attributes atts) {
        if (m_imageFctrs == null) {
            m_imageFctrs = new HashMap();
        }
        String classAtt = atts.getValue("class");
        String nameAtt = atts.getValue("name");
        // Keyed by class plus name; static and method are written only when present.
        String key = classAtt + nameAtt;
        if (m_addMode) {
            String staticAtt = atts.getValue("static");
            String methodAtt = atts.getValue("method");
            String value = ("<imageFactory "+"class"+MIDEQ+
                            classAtt+ENDQT+"name"+MIDEQ+
                            nameAtt+ENDQT);
            if (staticAtt != null)
                value += ("static" + MIDEQ + staticAtt + ENDQT);
            if (methodAtt != null)
                value += ("method" + MIDEQ + methodAtt+"\"");
            value += (ENDBT + NEWL);
            m_imageFctrs.put(key, value);
        }
        else {
            m_imageFctrs.remove(key);
        }
    }

    private void handleService(Attributes atts) {
        if (m_services == null) {
            m_services = new HashMap();
        }
        String classAtt = atts.getValue("class");
        String nameAtt = atts.getValue("name");
        String key = classAtt + nameAtt;
        if (m_addMode) {
            String value = ("<service "+"class"+MIDEQ+
                            classAtt+ENDQT+
                            "name"+MIDEQ+nameAtt+"\""+ENDBT+NEWL);
            m_services.put(key, value);
        }
        else {
            m_services.remove(key);
        }
    }

    private void handleTargetDisplayBase(Attributes atts) {
        if (m_targetDisplayBases == null) {
            m_targetDisplayBases = new HashMap();
        }
        String typeAtt = atts.getValue("type");
        // One entry per type; the last addition with a given type wins.
        String key = typeAtt;
        if (m_addMode) {
            String defaultEventAtt = atts.getValue("defaultEvent");
            String pageNameAtt = atts.getValue("pageName");
            String value = ("<targetDisplayBase "+"type"+MIDEQ+
                            typeAtt+ENDQT );
            if (pageNameAtt != null)
                value += ("pageName" + MIDEQ + pageNameAtt+ENDQT);
            if (defaultEventAtt != null)
                value += ("defaultEvent" + MIDEQ + defaultEventAtt+"\"");
            value += (ENDBT + NEWL);
            m_targetDisplayBases.put(key, value);
        }
        else {
            m_targetDisplayBases.remove(key);
        }
    }

    private void handlePageHandler(Attributes atts) {
        if (m_pageHndlrs == null) {
            m_pageHndlrs = new HashMap();
        }
        String classAtt = atts.getValue("class");
        String pathAtt = atts.getValue("path");
        // Keyed by class plus path, so one class can be registered for several paths.
        String key = classAtt + pathAtt;
        if (m_addMode) {
            String value = ("<pageHandler "+"class"+MIDEQ+
                            classAtt+
                            ENDQT+"path"+MIDEQ+  
                            pathAtt+"\""+
                            ENDBT+NEWL);
            m_pageHndlrs.put(key, value);
        }
        else {
            m_pageHndlrs.remove(key);
        }
    }

    /**
     * Writes the stored element strings as they are; null tables and null values are skipped.
     */
    private static void writeTable(Map table, Writer wr) 
                                        throws IOException
    {
        if (table == null) {
            return;
        }
        Iterator iter = table.values().iterator();
        while (iter.hasNext()) {
            String entry = (String)iter.next();
            if (entry != null) {
                wr.write(entry);
            }
        }
    }

    private static ResourceBundle s_resBundle = null;
    static {
        s_resBundle = ResourceBundle.getBundle(
                CoreConfigMsg.class.getName(), Locale.getDefault());
    }

    /**
     * Attribute pieces: MIDEQ opens a quoted value, ENDQT closes it and adds a space, e.g. name =
     * "x" followed by a space.
     */
    private static final String MIDEQ = " = \"";
    private static final String ENDQT = "\" ";
    private static final String ENDBT = "/>";
}
