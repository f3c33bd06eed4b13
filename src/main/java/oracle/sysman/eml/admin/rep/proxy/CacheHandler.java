package oracle.sysman.eml.admin.rep.proxy;

import HTTPClient.ProtocolNotSuppException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.sysman.emdrep.jobs.commands.UpdateARUTables;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * A handler for the user-actions on the Cache page.
 */
public class CacheHandler {

    // FORM-PARAMETERS
    private static final String FORM_URL = "url";
    private static final String FORM_URL_USER = "resUser";
    private static final String FORM_URL_PASS = "resPass";
    private static final String FORM_CHAR_CONTENT = "stream";
    private static final String FORM_FILE_T = "fileT";
    private static final String FORM_FILE_U = "fileU";

    // PROPERTIES
    private static final String SELECTED_ROW = "URLCacheTable:selected";

/*
| INITIALIZATION
'--------------------
*/
    private final static Category logger = Category.getInstance("eml.admin.rep.proxy");

/*
| TEST
'--------------------
*/

    /**
     * Inspect the page the URL is pointing to. This is a dry run for
     * the configuration of the Proxy.
     *
     * @param bajaContext A handle to information about the current servlet session.
     * @param page The current page.
     * @param pageEvent An event which describes that a button was pressed.
     * @return The result of the test.
     */
    public static EventResult doInspect(BajaContext bajaContext, Page page, PageEvent pageEvent) {
        EventResult result = null;
        ResourceBundle bundle = Util.getPatchResourceBundle(bajaContext);

        // retrieve the global information and test if all necessary information is set
        String urlS = Util.trim( pageEvent.getParameter(FORM_URL) );
        String user = Util.trim( pageEvent.getParameter(FORM_URL_USER) );
        String pass = Util.trim( pageEvent.getParameter(FORM_URL_PASS) );

        // log in DEBUG-LEVEL
        if (logger.isDebugEnabled()) {
            StringBuffer buf = new StringBuffer();
            buf.append("Inspect ");
            buf.append("URL=").append(urlS).append(",");
            buf.append("User=").append(user).append(",");
            // The password is masked so that it never reaches the debug log.
            buf.append("Password=").append("xxxxx");
            logger.debug(buf.toString());
        }

        // InspectURL
        if (!Util.isValid(urlS) || !Util.isValidURL(urlS)) {
            result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("HTTP_EX_VALID"), null);
            return result;
        }

        // TEST
        CacheBean bean = CacheBean.getCached(bajaContext);
        bean.init();
        bean.setMode("inspect");

        // ERROR-Messages
        URL url = null;
        StringBuffer log = new StringBuffer();

        // Retrieve
        try {
            url = new URL(urlS);

            // With Login
            String [] retArray = null;
            // Credentials are sent only when both user and password are given; supplying just one
            // of them makes the inspect run without a login.
            if (Util.isValid(user) && Util.isValid(pass)) {
                retArray = bean.inspect(bajaContext, url, user, pass);
            } else {
                retArray = bean.inspect(bajaContext, url, null, null);
            }
            // Check ReturnCode
            boolean ok = "200".equals(retArray[0]);
            if (!ok) {
                String patternMsg = bundle.getString("MSG_TEST_RESPONSE");
                // The first argument is left empty on purpose, so the message pattern only fills
                // its second and third slots.
                Object[] args = {"",retArray[0],retArray[1]};
                String msg = MessageFormat.format(patternMsg,args);
                result = EcmSessionUtil.createErrorMessage(bajaContext, page, msg, null);
                return result;
            } else {
                // On success both the header tree and the stream tree start expanded.
                bean.m_hsResponseHeaders = Boolean.TRUE;
                bean.m_hsResponseStream = Boolean.TRUE;
            }
        } catch(MalformedURLException ex) {
            String patternMsg = bundle.getString("HTTP_EX_MALFORMED");
            Object[] args = {urlS};
            String msg = MessageFormat.format(patternMsg,args);
            log.append(msg);
        } catch(ProtocolNotSuppException ex) {
            String patternMsg = bundle.getString("HTTP_EX_PROT");
            // url is non-null here because this exception can only come from inspect, which runs
            // after the URL was built.
            Object[] args = {url.getProtocol()};
            String msg = MessageFormat.format(patternMsg,args);
            log.append(msg);
        } catch(UnknownHostException ex) {
            String patternMsg = bundle.getString("HTTP_EX_UHOST");
            Object[] args = {url.getHost()};
            String msg = MessageFormat.format(patternMsg,args);
            log.append(msg);
        } catch (NoRouteToHostException ex) {
            log.append(bundle.getString("HTTP_EX_PROXY"));
        } catch (InterruptedIOException ex) {
            String patternMsg = bundle.getString("HTTP_EX_TIMEOUT");
            // Shows -1 in the message if the configured timeout can't be read; any SQL error while
            // reading it is ignored so that the timeout message is still shown.
            int timeout = -1;
            Connection conn = null;
            try {
                conn = Util.getConnection(bajaContext);
                timeout = Util.getConfigTimeout(conn);
            } catch (SQLException ex1) {
                // do nothing
            } finally {
                JDBCUtil.close(conn);
            }
            Object[] args = {Integer.toString(timeout),url.getHost()};
            String msg = MessageFormat.format(patternMsg,args);
            log.append(msg);
        } catch (ConnectException ex) {
            log.append(bundle.getString("HTTP_EX_GATE_TIMEOUT"));
        } catch (Exception ex) {
            log.append(bundle.getString("HTTP_EX_UNKNOWN"));
        }

        // RESULT (un-ok)
        String exceptionMsg = log.toString();
        // Every catch branch appends a message, so a non-empty log means the inspect failed and no
        // success message is given.
        if (Util.isValid(exceptionMsg)) {
            result = EcmSessionUtil.createErrorMessage(bajaContext, page, exceptionMsg, null);
            return result;
        }

        // RESULT (ok)
        result = EcmSessionUtil.createInfoMessage(page, null, null, bundle.getString("HTTP_EX_SUCCESS"), null);
        return result;
    }

    /**
     * Inspect the page one has chosen from the table.
     *
     * @param bajaContext A handle to information about the current servlet session.
     * @param page The current page.
     * @param pageEvent An event which describes that a button was pressed.
     * @return The result of the test.
     */
    public static EventResult doTableInspect(BajaContext bajaContext, Page page, PageEvent pageEvent) {
        EventResult result = null;
        ResourceBundle bundle = Util.getPatchResourceBundle(bajaContext);

        try {
            // retrieve the index of the selected tupel
            String idxStr = pageEvent.getParameter(SELECTED_ROW);
            // A missing or non-numeric selection throws here and is reported as the generic
            // exception message.
            int idx = Integer.parseInt(idxStr);

            // display the content in the TABLE
            CacheBean bean = CacheBean.getCached(bajaContext);
            bean.setMode("inspect");
            // A false result means the row index no longer matches a cached entry, so the user is
            // asked to search again.
            boolean ok = bean.load(bajaContext, idx);

            // not found
            if (!ok) {
                result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("MSG_SEARCH_AGAIN"), null);
                return result;
            }

            // Opens an entry from the table with its headers collapsed and its stream expanded.
            bean.m_hsResponseHeaders = Boolean.FALSE;
            bean.m_hsResponseStream = Boolean.TRUE;

        } catch (Exception e) {
            result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("EXCEPTION"), e);
            return result;
        }

        // confirmation!
        result = EcmSessionUtil.createInfoMessage(page, null, null, bundle.getString("HTTP_EX_SUCCESS"), null);
        return result;
    }

    /**
     * Delete the cached page one has chosen from the table.
     *
     * @param bajaContext A handle to information about the current servlet session.
     * @param page The current page.
     * @param pageEvent An event which describes that a button was pressed.
     * @return The result of the deletion.
     */
    public static EventResult doTableDelete(BajaContext bajaContext, Page page, PageEvent pageEvent) {
        EventResult result = null;
        ResourceBundle bundle = Util.getPatchResourceBundle(bajaContext);

        try {
            // retrieve the index of the selected tupel
            String idxStr = pageEvent.getParameter(SELECTED_ROW);
            int idx = Integer.parseInt(idxStr);

            // successful delete?
            CacheBean bean = CacheBean.getCached(bajaContext);
            // A false result means the selected row could not be deleted, so the user is asked to
            // search again.
            boolean ok = bean.delete(bajaContext, idx);
            if (!ok) {
                result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("MSG_SEARCH_AGAIN"), null);
                return result;
            }

        } catch (Exception e) {
            result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("EXCEPTION"), e);
            return result;
        }

        // confirmation!
        result = EcmSessionUtil.createInfoMessage(page, null, null, bundle.getString("HTTP_EX_SUCCESS"), null);
        return result;
    }

/*
| SEARCH
'--------------------
*/

    /**
     * Search for cached URLs.
     *
     * @param bajaContext A handle to information about the current servlet session.
     * @param page The current page.
     * @param pageEvent An event which describes that a button was pressed.
     * @return The result of the search.
     */
    public static EventResult doSearch(BajaContext bajaContext, Page page, PageEvent pageEvent) {
        EventResult result = null;
        ResourceBundle bundle = Util.getPatchResourceBundle(bajaContext);

    	// RETRIEVE SearchString
        String url = Util.trim(pageEvent.getParameter(FORM_URL));
        if (!Util.isValid(url)) {
        	// "%" is the SQL LIKE wildcard, so an empty search matches every cached URL.
        	url = "%";
        }

        // Search
        try {
            CacheBean bean = CacheBean.getCached(bajaContext);
            bean.init();
            bean.setSearchString(url);
            bean.setMode("search");
            bean.search(bajaContext);
        } catch (Exception e) {
        	result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("EXCEPTION"), e);
            return result;
        }

        // confirmation!
        result = EcmSessionUtil.createInfoMessage(page, null, null, bundle.getString("HTTP_EX_SUCCESS"), null);
        return result;
    }

/*
| SAVE
'--------------------
*/

    /**
     * Save the loaded page.
     *
     * @param bajaContext A handle to information about the current servlet session.
     * @param page The current page.
     * @param pageEvent An event which describes that a button was pressed.
     * @return The result of the save.
     */
    public static EventResult doSave(BajaContext bajaContext, Page page, PageEvent pageEvent) {
        EventResult result = null;
        ResourceBundle bundle = Util.getPatchResourceBundle(bajaContext);

        // RETRIEVE CharContent and save it
        try {
            // Saves the edited text into the entry the bean currently has loaded; nothing here
            // checks that an entry was loaded first.
            String content = pageEvent.getParameter(FORM_CHAR_CONTENT);
            CacheBean bean = CacheBean.getCached(bajaContext);
            bean.setCharContent(content);
            bean.save(bajaContext);
        } catch (Exception e) {
        	result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("EXCEPTION"), e);
            return result;
        }

        // confirmation!
        result = EcmSessionUtil.createInfoMessage(page, null, null, bundle.getString("HTTP_EX_SUCCESS"), null);
        return result;
    }

/*
| SAVE-FILE
'--------------------
*/

    /**
     * Save an uploaded file as the cached content of a URL.
     * @param bajaContext A handle to information about the current servlet session.
     * @param page The current page.
     * @param pageEvent An event which describes that a button was pressed.
     * @return The result of the upload.
     */
    public static EventResult doSaveFile(BajaContext bajaContext, Page page, PageEvent pageEvent) {
    	// CONFIGURATION
    	final String ENC = "UTF-8";
    	final int    BUF_SIZE  = 100000;

        // VARIABLES
        EventResult result = null;
        Connection conn = null;
        HttpServletRequest request = bajaContext.getServletRequest();
        ResourceBundle bundle = Util.getPatchResourceBundle(request);

        // Variables to store Multi-Part-Form-Parameters
        String urlStr = null;
        String contentType = null;
        byte [] byteArr = null;

        // Check Parameters
        if (!MultipartFormHandler.isMultipartRequest(request)) {
        	result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("MSG_UPLOAD_MULTI"), null);
        	return result;
        }

        // MULTI-PART FORM
        try {
            MultipartFormHandler mfh = new MultipartFormHandler(request);
            mfh.setCharacterEncoding(ENC);
            MultipartFormItem item;
            // Parts are read in stream order. A repeated text field overwrites the earlier value,
            // so the last value wins.
            while ((item = mfh.getNextPart()) != null) {
                String name = item.getName();
                String fileName = item.getFilename();

                // String
                if (fileName == null) {
                	if (name.equals(FORM_URL)) {
                		urlStr = item.getValue();
                	} else if (name.equals(FORM_FILE_T)) {
                		contentType = item.getValue();
                	}
                }
                // File
                else {
                    // A file part with an empty name means no file was chosen, so it is ignored.
                    // If more than one file part is sent, the last non-empty one wins.
                    if (fileName.length() > 0) {
                        InputStream is = item.getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        byte [] bytes = new byte[BUF_SIZE];
                        int bytesRead = 0;
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // Reads the whole upload into memory in 100000-byte chunks; read returns
                        // -1 only at end of stream, and a zero-byte file leaves byteArr empty.
                        while ( (bytesRead = bis.read(bytes,0,BUF_SIZE) ) != -1 ) {
                            bos.write(bytes,0,bytesRead);
                        }
                        bis.close();
                        byteArr = bos.toByteArray();
                    }
                }
            }

            // Rest
            if (!Util.isValid(urlStr)) {
            	result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("MSG_UPLOAD_MISSING_URL"), null);
            	return result;
            }
            // Catches both a missing file part and a zero-byte file.
            if (byteArr == null || byteArr.length == 0) {
            	result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("MSG_UPLOAD_MISSING_FILE"), null);
            	return result;
            }

            // save the content
            URL url = new URL(urlStr);
            Response response = new Response(url, contentType, byteArr);
            // The connection is opened only after both checks pass, so an invalid form never
            // touches the database.
            conn = Util.getConnection(bajaContext);
            response.save(conn);

        } catch (Exception e) {
        	result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("EXCEPTION"), e);
            return result;
        } finally {
        	JDBCUtil.close(conn);
        }

        // confirmation!
        String patternMsg = bundle.getString("MSG_UPLOAD_SUCCESS");
        // byteArr is non-null here because every path that reaches this point passed the length
        // check.
        Object[] args = {Integer.toString(byteArr.length),urlStr};
        String msg = MessageFormat.format(patternMsg,args);
        result = EcmSessionUtil.createInfoMessage(page, null, null, msg, null);
        return result;
    }

    /**
     * Save uploaded ARU files into the cache.
     *
     * @param bajaContext A handle to information about the current servlet session.
     * @param page The current page.
     * @param pageEvent An event which describes that a button was pressed.
     * @return The result of the upload.
     */
    public static EventResult doSaveARUFiles(BajaContext bajaContext, Page page, PageEvent pageEvent) {
        // CONFIGURATION
        final String ENC = "UTF-8";
        final int BUF_SIZE  = 100000;

        // VARIABLES
        EventResult result = null;
        Connection conn = null;
        HttpServletRequest request = bajaContext.getServletRequest();
        ResourceBundle bundle = Util.getPatchResourceBundle(request);

        // ARU files are stored as character content
        String contentType = Response.CONTENT_TYPE_CHARACTER;

        // Variables to store Multi-Part-Form-Parameters
        byte [] byteArr = null;

        // Check Parameters
        if (!MultipartFormHandler.isMultipartRequest(request)) {
        	result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("MSG_UPLOAD_MULTI"), null);
            return result;
        }

        // MULTI-PART FORM
        try {
        	// One connection is opened before the loop and shared by every file saved, then closed
        	// in the finally block.
        	conn = Util.getConnection(bajaContext);
            MultipartFormHandler mfh = new MultipartFormHandler(request);
            mfh.setCharacterEncoding(ENC);
            MultipartFormItem item;
            while ((item = mfh.getNextPart()) != null) {
                String name = item.getName();
                String fileName = item.getFilename();

                // Files
                if (fileName != null && fileName.length() > 0) {
                    InputStream is = item.getInputStream();
                    BufferedInputStream bis = new BufferedInputStream(is);
                    byte [] bytes = new byte[BUF_SIZE];
                    int bytesRead = 0;
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    while ( (bytesRead = bis.read(bytes,0,BUF_SIZE) ) != -1 ) {
                        bos.write(bytes,0,bytesRead);
                    }
                    bis.close();
                    byteArr = bos.toByteArray();
                    // Determine the URL we need
                    String urlStr = null;
                    // Compares the uploaded file name with each lookup entry, ignoring case. On a
                    // duplicate match the last entry wins. An unknown file name leaves urlStr null
                    // and stops the whole upload at the first such file, after any earlier files
                    // were already saved.
                    for (int i=0; i< 8; i++)
                    {
                        if (fileName.equalsIgnoreCase(UpdateARUTables.s_aruDirectoryLookup[i]))
                        {
                            urlStr = "http://updates.oracle.com"+UpdateARUTables.s_aruConnectionLookup[i];
                        }
                    }

                    // ERROR
                    if (!Util.isValid(urlStr)) {
                    	result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("MSG_UPLOAD_MISSING_URL"), null);
                    	return result;
                    }
                    // Checked per file: an empty upload stops the loop, but files saved earlier in
                    // the same request stay saved.
                    if (byteArr == null || byteArr.length == 0) {
                    	result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("MSG_UPLOAD_MISSING_FILE"), null);
                    	return result;
                    }

                    // save the content
                    URL url = new URL(urlStr);
                    Response response = new Response(url, contentType, byteArr);
                    response.save(conn);
                }
            }
            // Refreshes the search view to list every cached entry under the updates host, so the
            // newly saved files show up in the table.
            CacheBean bean = CacheBean.getCached(bajaContext);
            bean.setSearchString("http://updates.oracle.com%");
            bean.setMode("search");
            bean.search(bajaContext);
        } catch (Exception e) {
        	result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("EXCEPTION"), e);
            return result;
        } finally {
        	JDBCUtil.close(conn);
        }

        // confirmation!
        result = EcmSessionUtil.createInfoMessage(page, null, null, bundle.getString("CACHE_UPLOAD_SUCCESS"), null);
        return result;
    }

/*
| TREE
'--------------------
*/

    /**
     * Hide the response headers.
     *
     * @param bajaContext A handle to information about the current servlet session.
     * @param page The current page.
     * @param pageEvent An event which describes that a button was pressed.
     * @return The result for the current page.
     */
    public static EventResult hideResponseHeaders(BajaContext bajaContext, Page page, PageEvent pageEvent) {
        EventResult result = null;
        CacheBean bean = CacheBean.getCached(bajaContext);
        bean.m_hsResponseHeaders = Boolean.FALSE;
        result = new EventResult(page);
        return result;
    }

    /**
     * Show the response headers.
     *
     * @param bajaContext A handle to information about the current servlet session.
     * @param page The current page.
     * @param pageEvent An event which describes that a button was pressed.
     * @return The result for the current page.
     */
    public static EventResult showResponseHeaders(BajaContext bajaContext, Page page, PageEvent pageEvent) {
        EventResult result = null;
        CacheBean bean = CacheBean.getCached(bajaContext);
        bean.m_hsResponseHeaders = Boolean.TRUE;
        result = new EventResult(page);
        return result;
    }

    /**
     * Hide the response stream.
     *
     * @param bajaContext A handle to information about the current servlet session.
     * @param page The current page.
     * @param pageEvent An event which describes that a button was pressed.
     * @return The result for the current page.
     */
    public static EventResult hideResponseStream(BajaContext bajaContext, Page page, PageEvent pageEvent) {
        EventResult result = null;
        CacheBean bean = CacheBean.getCached(bajaContext);
        bean.m_hsResponseStream = Boolean.FALSE;
        result = new EventResult(page);
        return result;
    }

    /**
     * Show the response stream.
     *
     * @param bajaContext A handle to information about the current servlet session.
     * @param page The current page.
     * @param pageEvent An event which describes that a button was pressed.
     * @return The result for the current page.
     */
    public static EventResult showResponseStream(BajaContext bajaContext, Page page, PageEvent pageEvent) {
        EventResult result = null;
        CacheBean bean = CacheBean.getCached(bajaContext);
        bean.m_hsResponseStream = Boolean.TRUE;
        result = new EventResult(page);
        return result;
    }

/*
| Upload / ARU Upload / Update Upload
'--------------------
*/

    /**
     * Switch to the upload-Mode of the upload page
     *
     * @param bajaContext A handle to information about the current servlet session.
     * @param page The current page.
     * @param pageEvent An event which describes that a button was pressed.
     * @return The result for the current page.
     */
    public static EventResult doSwitchUpload(BajaContext bajaContext, Page page, PageEvent pageEvent) {
        EventResult result = null;

        // Retrieve the pre-set and the rest
        String url = pageEvent.getParameter(FORM_URL);

        // Set up the new data
        CacheBean bean = CacheBean.getCached(bajaContext);
        // The URL is passed through untrimmed and may be null; it pre-fills the upload form.
        bean.setSearchString(url);
        bean.setMode("upload");

        // Go
        result = new EventResult(page);
        return result;
    }

    /**
     * Switch to the ARU-upload-Mode of the upload page
     *
     * @param bajaContext A handle to information about the current servlet session.
     * @param page The current page.
     * @param pageEvent An event which describes that a button was pressed.
     * @return The result for the current page.
     */
    public static EventResult doSwitchARUUpload(BajaContext bajaContext, Page page, PageEvent pageEvent) {
        EventResult result = null;

        // Set up the new data
        CacheBean bean = CacheBean.getCached(bajaContext);
        bean.setMode("aru");

        // Go
        result = new EventResult(page);
        return result;
    }

    /**
     * Perform the Steps of the the Update of the ARU-Cache.
     *
     * @param bajaContext A handle to information about the current servlet session.
     * @param page The current page.
     * @param pageEvent An event which describes that a button was pressed.
     * @return The result of the update.
     */
    public static EventResult doUpdateUpload(BajaContext bajaContext, Page page, PageEvent pageEvent) {
        // CONFIGURATION
        final String CB_CONN_METHOD = "cbConnMethod";
        final String CB_DUMP_DIR = "cbDumpDir";
        final String DUMP_DIR = "dumpDir";
        final String CB_SELECTED = "true";

        final String ENC = "UTF-8";
        final int    BUF_SIZE  = 100000;

        // VARIABLES
        EventResult result = null;
        Connection conn = null;
        HttpServletRequest request = bajaContext.getServletRequest();
        ResourceBundle bundle = Util.getPatchResourceBundle(request);

        // Variables to store Multi-Part-Form-Parameters
        String cbConnMethodStr = "false";
        String cbDumpStr = "false";
        String dumpDir = null;
        byte [] byteArr = null;

        // Check Parameters
        if (!MultipartFormHandler.isMultipartRequest(request)) {
        	result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("MSG_UPLOAD_MULTI"), null);
            return result;
        }
        ArrayList errFiles = new ArrayList();
        Boolean errFilesFlag = Boolean.FALSE;

        // MULTI-PART FORM
        try {
            conn = Util.getConnection(bajaContext);
            MultipartFormHandler mfh = new MultipartFormHandler(request);
            mfh.setCharacterEncoding(ENC);
            MultipartFormItem item;
            while ((item = mfh.getNextPart()) != null) {
                String name = item.getName();
                String fileName = item.getFilename();

                // String
                if (fileName == null) {
                	if (name.equals(CB_CONN_METHOD)) {
                	    cbConnMethodStr = item.getValue();
                	} else if (name.equals(CB_DUMP_DIR)) {
                	    cbDumpStr = item.getValue();
                	} else if (name.equals(DUMP_DIR)) {
                	    dumpDir = item.getValue();
                	}
                }
                // Files
                else {
                    if (fileName.length() > 0) {
                        InputStream is = item.getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        byte [] bytes = new byte[BUF_SIZE];
                        int bytesRead = 0;
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        while ( (bytesRead = bis.read(bytes,0,BUF_SIZE) ) != -1 ) {
                            bos.write(bytes,0,bytesRead);
                        }
                        bis.close();
                        byteArr = bos.toByteArray();
                        // Walks exactly eight lookup entries, so the upload can only fill the
                        // first eight ARU entries and the lookup arrays must hold at least eight.
                        // An unmatched part name is skipped silently.
                        for (int i=0; i< 8; i++)
                        {

                            // Strip the 4-character file extension
                            String currFileName = UpdateARUTables.s_aruDirectoryLookup[i];
                            // Assumes every lookup name ends in a four-character extension such as
                            // ".xml"; the form part is matched by its field name, which is the
                            // file name without that extension. A lookup entry shorter than four
                            // characters would throw here.
                            String currFile = currFileName.substring(0,currFileName.length()-4);

                            if (name.equals(currFile))
                            {
                                String urlStr = "http://updates.oracle.com"+UpdateARUTables.s_aruConnectionLookup[i];

                                // An empty upload for a known file is collected rather than
                                // aborting, so the other files still get saved and the missing
                                // ones are reported together after the config is written.
                                if (byteArr == null || byteArr.length == 0) {
                                    errFilesFlag = Boolean.TRUE;
                                    errFiles.add(name);
                                }
                                else
                                {
                                    // save the Content
                                    URL url = new URL(urlStr);
                                    Response res = new Response(url,"CHARACTER",byteArr);
                                    res.save(conn);
                                }
                            }
                        }
                    }
                }
            }

            // Set Config
            if (cbConnMethodStr.equals(CB_SELECTED)) {
            	Util.setConfigCacheUsage(conn, "4");
            } else {
            	Util.setConfigCacheUsage(conn, "1");
            }
            if (cbDumpStr.equals(CB_SELECTED)) {
                // Returning here leaves the files already saved and the cache usage already set;
                // only the dump directory is left unchanged.
                if (dumpDir == null || dumpDir.trim ().length () <= 0) {
                  result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("ARU_DUMP_DIR_MISSING"), null);
                  return result;
                }
            	Util.setConfigDumpARUDir(conn, dumpDir);
            } else {
            	Util.setConfigDumpARUDir(conn, "0");
            }
        } catch (Exception e) {
        	result = EcmSessionUtil.createErrorMessage(bajaContext, page, bundle.getString("EXCEPTION"), e);
            return result;
        } finally {
        	JDBCUtil.close(conn);
        }

        // Reference comparison works because the flag is only ever assigned the Boolean.TRUE and
        // Boolean.FALSE constants; assigning a freshly built Boolean would make this test fail.
        if (errFilesFlag == Boolean.TRUE) {
            StringBuffer filesStr = new StringBuffer();
            StringBuffer errMsg = new StringBuffer();
            for (int i=0; i < errFiles.size(); i++)
            {
                filesStr.append(errFiles.get(i).toString()+", ");
            }
            // Drops the comma of the trailing ", " and keeps the final space, e.g. "a, b, "
            // becomes "a, b ". Reached only when at least one name was added, so the buffer always
            // holds two or more characters here.
            filesStr.deleteCharAt(filesStr.length()-2);
            errMsg.append(MessageFormat.format(bundle.getString("MSG_UPLOAD_MISSING_FILE"),filesStr.toString())).append("\n");
            result = EcmSessionUtil.createErrorMessage(bajaContext, page, errMsg.toString(), null);
            return result;
        }

        // confirmation!
        result = EcmSessionUtil.createInfoMessage(page, null, null, bundle.getString("MSG_UPDATE_UPLOAD_SUCCESS"), null);
        return result;
    }

}
