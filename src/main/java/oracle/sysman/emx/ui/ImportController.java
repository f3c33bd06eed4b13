/*
 * Drives the upload-then-import flow for management plug-in archives in the console UI.
 * startUpload reads a multipart upload, parses the archive with an ImportMPOperation and fills
 * plug-in and group table rows into one DictionaryData cached under "emxImportData". startImport
 * reads the selection state posted from those tables, runs the import on the cached operation,
 * turns per-item exceptions into one summary message and clears the cache. cancelImport clears the
 * cache and cancels the operation, and getImportData hands the cached data to rendering. An upload
 * must store the operation under "plugins" first; without it, startImport redirects home with an
 * error.
 */
package oracle.sysman.emx.ui;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.emx.DuplicateGroupException;
import oracle.sysman.emx.DuplicateMPException;
import oracle.sysman.emx.ImportMPOperation;
import oracle.sysman.emx.ManagementPlugin;
import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.PluginGroup;

import org.apache.log4j.Category;

public class ImportController
{
	/**
	 * Errors are logged with the exception as both message and throwable, so the stack trace
	 * reaches the log.
	 */
	private static final Category m_log = Category.getInstance(ImportController.class);


	/**
	 * namespaceURI and name are ignored; the same cached import data is returned for every key,
	 * and default data is created and cached if none exists.
	 */
	public static DataObject getImportData(RenderingContext context, String namespaceURI, String name)
	{
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		return getDataFromCache(bajaContext);
	}


	public static EventResult cancelImport(BajaContext context, Page page, PageEvent event)
	{
		if(m_log.isDebugEnabled())
			m_log.debug("Canceling import operation");

		ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
		String csPath = EMServletUtil.getConsoleServletPath(servletContext) + "/";
		String dPage  = csPath + "emx/" + "home";
		// The data is read before the cache is cleared, because the operation to cancel lives
		// inside it; getDataFromCache never returns null, but "plugins" is absent until an archive
		// has been loaded.
		DictionaryData importData = getDataFromCache(context);
		MPUtil.setCachedObject(context, "emxImportData", null);
		ImportMPOperation importOper = (ImportMPOperation)importData.selectValue(null, "plugins");
		if(importOper != null)
		{
			try
			{
				HttpServletRequest request = context.getServletRequest();
				String serviceName         = ConnectionService.class.getName();
				ConnectionService connSrv  = (ConnectionService)ServiceUtil.getService(context, serviceName);
				Connection connection      = connSrv.getConnection(request);
				// SQL and I/O failures during cancel are only logged; the redirect home still
				// happens.
				importOper.cancelImport(connection);
			}
			catch(SQLException ex)
			{
				m_log.error(ex, ex);
			}
			catch(IOException ex)
			{
				m_log.error(ex, ex);
			}
		}
		// Clears any pending message so the home page shows none after a cancel.
		MPUtil.setErrorMessage(context, null);
		return new EventResult(RedirectUtils.getRedirectPage(context, dPage));
	}

	public static EventResult startImport(BajaContext context, Page page, PageEvent pe)
	{

		HttpServletRequest request  = context.getServletRequest();
		ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

		// Get the resource bundle.

		ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);

		String csPath                    = EMServletUtil.getConsoleServletPath(servletContext) + "/";
		String dPage                     = csPath + "emx/" + "home";
		String sourceName                = "importTable";
		String gSourceName               = "groupsTable";

		// See if the request is part of the import, or upload (note that initiating the
		// upload from the table doesn't submit anything).

		DictionaryData importData = getDataFromCache(context);
		// initData stores empty lists under "row" and "groups", so these are empty rather than
		// null when nothing was uploaded into the current cache.
		GenDataObjectList list   = (GenDataObjectList)importData.selectValue(null, "row");
		GenDataObjectList gList   = (GenDataObjectList)importData.selectValue(null, "groups");

		String selectMode = request.getParameter(sourceName + ":selectMode");
		String gSelectMode = request.getParameter(gSourceName + ":selectMode");
		if((list == null || list.getLength() == 0) &&
		   (gList == null || gList.getLength() == 0))
		{
			// If we get here, where was no import data cached, probably because we are in a
			// browser that cached stale content from before.

			cancelImport(context, page, pe);
			// The message is set after cancelImport, which itself clears the message; in the
			// reverse order it would be erased.
			MPUtil.setErrorMessage(context, bundle.getString("IMPORT_ERROR_BACKBUTTON"));
			return new EventResult(RedirectUtils.getRedirectPage(context, dPage));
		}

		// Update the selected plug-ins.

		if(null != selectMode)
		{
			// Select-all only marks rows whose "disabled" flag is "false", so plug-ins needing a
			// newer OMS stay unselected; the group pass below has no such check.
			if(selectMode.equals("all"))
			{
				for(int i = 0; i < list.getLength(); i++)
				{
					DictionaryData row = (DictionaryData)list.getActualItem(i);

					if(row.selectValue(null, "disabled").equals("false"))
						row.put("selected", "true");
				}
			}
			else if(selectMode.equals("none"))
			{
				for(int i = 0; i < list.getLength(); i++)
				{
					DictionaryData row = (DictionaryData)list.getActualItem(i);
					row.put("selected", "false");
				}
			}
		}

		if(null!= gSelectMode)
		{
			if(gSelectMode.equals("all"))
			{
				for(int i = 0; i < gList.getLength(); i++)
				{
					DictionaryData row = (DictionaryData)gList.getActualItem(i);
					row.put("selected", "true");
				}
			}
			else if(gSelectMode.equals("none"))
			{
				for(int i = 0; i < gList.getLength(); i++)
				{
					DictionaryData row = (DictionaryData)gList.getActualItem(i);
					row.put("selected", "false");
				}
			}

		}

		// Checkbox parameters arrive only for checked rows, so row i is selected exactly when
		// "importTable:selected:i" is present; for length 3 with params for 0 and 2, rows 0 and 2
		// become "true" and row 1 "false". This runs after the selectMode pass, so per-row
		// parameters decide the final state when both are sent.
		String lengthParam = request.getParameter(sourceName + ":length");

		if(null != lengthParam)
		{
			int length           = Integer.parseInt(lengthParam);
			String selPrefix     = sourceName + ":" + "selected" + ":"; 

			for(int i = 0; i < length; i++)
			{
				DictionaryData row = (DictionaryData)list.getActualItem(i);

				if(request.getParameter(selPrefix + i) != null)
					row.put("selected", "true");
				else
					row.put("selected", "false");
			}
		}

		lengthParam = request.getParameter(gSourceName + ":length");

		if(null != lengthParam)
		{
			int length           = Integer.parseInt(lengthParam);
			String selPrefix     = gSourceName + ":" + "selected" + ":";

			for(int i = 0; i < length; i++)
			{
				DictionaryData row = (DictionaryData)gList.getActualItem(i);

				if(request.getParameter(selPrefix + i) != null)
					row.put("selected", "true");
				else
					row.put("selected", "false");
			}
		}

		// No ImportMPOperation means no archive was loaded into the current cached data, reported
		// as a timeout.
		ImportMPOperation importOper = (ImportMPOperation)importData.selectValue(null, "plugins");

		if(importOper == null)
		{
			// this means the session has timed out and the bean has gone out of scope
			MPUtil.setErrorMessage(context, bundle.getString("IMPORT_ERROR_TIMEOUT"));
			return new EventResult(RedirectUtils.getRedirectPage(context, dPage));
		}

		String serviceName         = ConnectionService.class.getName();
		ConnectionService connSrv  = (ConnectionService)ServiceUtil.getService(context, serviceName);
		Connection connection      = null;

		try
		{
			connection = connSrv.getConnection(request);
		}
		catch(SQLException ex)
		{
			m_log.error(ex, ex);
			// A failed connection also drops the cached data, so the user has to upload again.
			MPUtil.setErrorMessage(context, bundle.getString("IMPORT_ERROR_ALL_FAILED"));
			MPUtil.setCachedObject(context, "emxImportData", null);
			return new EventResult(RedirectUtils.getRedirectPage(context, dPage));
		}

		// count adds plug-in and group selections together; for two plug-ins and one group it is
		// 3, and only 0 aborts the import.
		int count                   = 0;
		Map errors                  = null;
		HashSet selectedKeys        = new HashSet();
		HashSet selKeys             = null;
		HashSet selectedGroups      = new HashSet();

		for(int i = 0; i < list.getLength(); i++)
		{
			DictionaryData row = (DictionaryData)list.getActualItem(i);

			if(row.selectValue(null, "selected").equals("true"))
			{
				count++;
				ManagementPluginKey key = new ManagementPluginKey((String)row.selectValue(null, "mpType"),
				                                                  (String)row.selectValue(null, "mpVersion"));
				selectedKeys.add(key);
			}
		}

		for(int j = 0; j < gList.getLength(); j++)
		{
			DictionaryData row = (DictionaryData)gList.getActualItem(j);

			if(row.selectValue(null, "selected").equals("true"))
			{
				count++;
				selectedGroups.add((String)row.selectValue(null, "mpType"));
			}
		}

		// As above, the message is set after cancelImport so it is not wiped by that call.
		if(count == 0)
		{
			cancelImport(context, page, pe);
			MPUtil.setErrorMessage(context, bundle.getString("IMPORT_ERROR_NO_SELECTIONS"));
			MPUtil.setCachedObject(context, "emxImportData", null);
			return new EventResult(RedirectUtils.getRedirectPage(context, dPage));
		}

		// The import receives the copy selKeys; the results loop walks what selKeys holds
		// afterwards and checks each key against the original selectedKeys.
		selKeys = new HashSet();

		try
		{
			selKeys.addAll(selectedKeys);
			errors = importOper.importManagementPlugin(selKeys, selectedGroups, connection);
		}
		catch(ConcurrentModificationException e)
		{
			m_log.error(e, e);
			MPUtil.setErrorMessage(context, bundle.getString("IMPORT_ERROR_TIMEOUT"));
			MPUtil.setCachedObject(context, "emxImportData", null);
			return new EventResult(RedirectUtils.getRedirectPage(context, dPage));
		}
		catch(SQLException ex)
		{
			m_log.error(ex, ex);
			// The message is derived from the exception, with IMPORT_ERROR_ALL_FAILED as the
			// fallback key.
			String txt = MPUtil.getNLSErrorMessage(request, ex, MPMsg.class.getName(), "IMPORT_ERROR_ALL_FAILED");
			MPUtil.setErrorMessage(context, txt);
			MPUtil.setCachedObject(context, "emxImportData", null);
			return new EventResult(RedirectUtils.getRedirectPage(context, dPage));
		}
		catch(IOException ex)
		{
			m_log.error(ex, ex);
			String txt = MPUtil.getNLSErrorMessage(request, ex, MPMsg.class.getName(), "IMPORT_ERROR_ALL_FAILED");
			MPUtil.setErrorMessage(context, txt);
			MPUtil.setCachedObject(context, "emxImportData", null);
			return new EventResult(RedirectUtils.getRedirectPage(context, dPage));
		}

		// Interpret the results of the import.

		HashSet failedDuplicate = new HashSet();
		HashSet failedOther     = new HashSet();
		HashSet success         = new HashSet();
		// The result map holds a "GROUPS" and a "PLUGINS" map from key to exception; a key with no
		// entry counts as a success.
		Map gErrors = (Map)errors.get("GROUPS");
		Map pErrors = (Map)errors.get("PLUGINS");

		for(Iterator mpIter = selKeys.iterator(); mpIter.hasNext();)
		{
			ManagementPluginKey key = (ManagementPluginKey)mpIter.next();
			Exception e = (Exception)pErrors.get(key);

			if(null == e)
			{
				success.add(key);
				continue;
			}

			// Duplicates are expected outcomes: logged at debug level and reported separately,
			// while any other exception is logged as an error and lands in failedOther.
			if(e instanceof DuplicateMPException)
			{
				if(selectedKeys.contains(key))
				{
					m_log.debug("EMX error while importing: " + MPUtil.printStackTrace(e));

					failedDuplicate.add(key);
				}

				continue;
			}

			m_log.error(e, e);
			failedOther.add(key);
		}

		for(Iterator iter = selectedGroups.iterator(); iter.hasNext();)
		{
			String groupName  = (String)iter.next();
			// Groups are looked up by name, and DuplicateGroupException plays the same role as
			// DuplicateMPException for plug-ins.
			Exception e = (Exception)gErrors.get(groupName);

			if(null == e)
			{
				success.add(groupName);
				continue;
			}

			if(e instanceof DuplicateGroupException)
			{
				m_log.debug("EMX error while importing: " + MPUtil.printStackTrace(e));

				failedDuplicate.add(groupName);
				continue;
			}

			m_log.error(e, e);
			failedOther.add(groupName);
		}

		// Build an informative error message about the results of the import operation.

		String errMsg        = "";
		String msgType       = "info";

		// With no failures the message is informational: exactly one success uses the singular
		// text, otherwise the count is formatted in, e.g. 3 successes give IMPORT_SUCCESS_MESSAGE
		// with {0} = 3.
		if(failedDuplicate.size() == 0 && failedOther.size() == 0)
		{
			if(success.size() == 1)
				errMsg = bundle.getString("IMPORT_SUCCESS_ONE_MESSAGE");
			else
				errMsg = MessageFormat.format(bundle.getString("IMPORT_SUCCESS_MESSAGE"),
				                              new Integer(success.size()));
		}
		else
		{
			// Any failure makes the whole message an error; the success, duplicate and
			// other-failure parts are joined with newlines.
			msgType = "error";

			if(success.size() > 0)
				errMsg = getMessageForKeys(success, bundle,
				                           "IMPORT_FAILED_ONE_SUCCESS_MESSAGE",
				                           "IMPORT_FAILED_SUCCESS_MESSAGE");

			if(failedDuplicate.size() > 0)
				errMsg += "\n" + getMessageForKeys(failedDuplicate, bundle,
				                                   "IMPORT_FAILED_ONE_DUP_MESSAGE",
				                                   "IMPORT_FAILED_DUP_MESSAGE");

			if(failedOther.size() > 0)
				errMsg += "\n" + getMessageForKeys(failedOther, bundle,
				                                   "IMPORT_FAILED_ONE_DUP_MESSAGE",
				                                   "IMPORT_FAILED_DUP_MESSAGE");
		}

		MPUtil.setErrorMessage(context, errMsg, msgType);
		// The home page is asked to refresh its table, and the cached import data is dropped even
		// on success, so each import needs a new upload.
		dPage += "?event=refreshTable";
		MPUtil.setCachedObject(context, "emxImportData", null);
		return new EventResult(RedirectUtils.getRedirectPage(context, dPage));
	}


	/**
	 * Picks the singular text when the set has exactly one entry, else the plural one; both
	 * receive MPUtil.keysToString(keys) as argument {0}.
	 */
	private static final String getMessageForKeys(Set keys, ResourceBundle bundle,
	                                              String singularID, String pluralID)
	{
		if(keys.size() == 1)
			return MessageFormat.format(bundle.getString(singularID), MPUtil.keysToString(keys));

		return MessageFormat.format(bundle.getString(pluralID), MPUtil.keysToString(keys));
	}


	public static EventResult startUpload(BajaContext context, Page page, PageEvent pe)
	{
		HttpServletRequest request   = context.getServletRequest();
		ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

		// Get the resource bundle.

		ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);

		String csPath                    = EMServletUtil.getConsoleServletPath(servletContext) + "/";
		String dPage                     = csPath + "emx/" + "import";
		String filename                  = null; // default filename

		// Process the form data.

		DictionaryData importData = getDataFromCache(context);
		// "uploaded" is reset first, so it stays "false" unless the archive is read through to the
		// end.
		importData.put("uploaded", "false");

		if(!MultipartFormHandler.isMultipartRequest(request))
		{
			m_log.debug("EMX import wrong content-type during upload, content type = " +
			            request.getContentType());

			// A non-multipart post re-renders the page without changing node or errMsg.
			return new EventResult(page);
		}

		// Read the management plug-in archive.

		try
		{
			Map parameters = new HashMap();
			InputStream in = processFileUploadEvent(context, parameters);
			// The file part is stored under its form field name, so this lookup yields the archive
			// name only when that field is called "filename".
			filename       = (String)parameters.get("filename");
			String listHeader = MessageFormat.format(bundle.getString("IMPORT_LIST_HEADER"), filename);
			importData.put("listHeader", listHeader);
			String groupHeader = MessageFormat.format(bundle.getString("IMPORT_GROUP_HEADER"), filename);
			importData.put("groupHeader", groupHeader);
			readManagementPluginArchive(context, new BufferedInputStream(in), importData, bundle);
			importData.put("uploaded", "true");
		}
		catch(Exception ex)
		{
			m_log.error(ex, ex);
			
			m_log.debug("EMX error during upload of MPA file: " + MPUtil.printStackTrace(ex));

			// Any failure in reading or parsing switches the page to errNode with one generic
			// upload message; details go only to the log.
			importData.put("node", "errNode");
			importData.put("errMsg", bundle.getString("IMPORT_UPLOAD_ERROR_MESSAGE"));

			return new EventResult(page);
		}

		// Success!

		importData.put("node", "okNode");
		importData.put("errMsg", "");
		return new EventResult(page);
	}


	/**
	 * Builds the default page model: empty tables, headers formatted with an empty file name,
	 * okNode and an empty error text.
	 */
	private static DictionaryData initData(BajaContext context)
	{
		HttpServletRequest request   = context.getServletRequest();
		ResourceBundle bundle        = NLSUtil.getBundle(MPMsg.class.getName(), request);
		DictionaryData data          = new DictionaryData();

		String groupHeader           = MessageFormat.format(bundle.getString("IMPORT_GROUP_HEADER"), "");
		data.put("groupHeader",groupHeader);

		String listHeader            = MessageFormat.format(bundle.getString("IMPORT_LIST_HEADER"), "");
		data.put("listHeader",listHeader);
		data.put("row", new GenDataObjectList());
		data.put("groups", new GenDataObjectList());
		data.put("uploaded", "false");
		data.put("archiveName", "");
		data.put("node", "okNode");
		data.put("errMsg", "");
		data.put("title", MntrUtil.getFormattedPageTitle(request, bundle.getString("IMPORT_TITLE")));
		return data;
	}


	/**
	 * Lazily creates and caches the default model, so callers always get a non-null DictionaryData
	 * shared under "emxImportData".
	 */
	private static DictionaryData getDataFromCache(BajaContext context)
	{
		DictionaryData data = (DictionaryData)MPUtil.getCachedObject(context, "emxImportData");

		if(data == null)
		{
			data = initData(context);
			MPUtil.setCachedObject(context, "emxImportData", data);
		}

		return data;
	}


	/**
	 * Loads the archive on a connection from the request, then turns its plug-ins and groups into
	 * sorted table rows and stores the operation under "plugins" for startImport and cancelImport.
	 */
	private static void readManagementPluginArchive(BajaContext context,
	                                                InputStream in,
	                                                DictionaryData importData,
	                                                ResourceBundle bundle)
		throws IOException, SQLException
	{
		HttpServletRequest request    = context.getServletRequest();
		String serviceName            = ConnectionService.class.getName();
		ConnectionService connSrv     = (ConnectionService)ServiceUtil.getService(context, serviceName);
		Connection connection         = connSrv.getConnection(request);
		ImportMPOperation importOper  = new ImportMPOperation();
		Map plugins                   = null;
		Map groups                    = null;

		try
		{
			importOper.loadMPA(in, connection);
			plugins = importOper.getManagementPlugins();
			groups = importOper.getPluginGroups();
		}
		finally
		{
			try
			{
				// The stream is closed even when loadMPA throws; a close failure is only logged so
				// the load exception still propagates.
				in.close();
			}
			catch(IOException e)
			{
				m_log.error(e, e);
			}
		}

		GenDataObjectList tableData = new GenDataObjectList(false);
		String omsVersion              = VersionUtil.getVersion("oracle.sysman.eml.app");
		/*
		 * To sort by management plug-in name and version.
		 */
		ArrayList keys                 = new ArrayList(plugins.keySet());
		// MPComparator orders keys by name, then by version through VersionComparator.
		Collections.sort(keys, new MPComparator());
		
		for(Iterator cursor = keys.iterator(); cursor.hasNext();)
		{
			/*
			 * Create a row for each plug-in.
			 */

			ManagementPluginKey key    = (ManagementPluginKey)cursor.next();
			ManagementPlugin mp = (ManagementPlugin)plugins.get(key);
			DictionaryData row  = new DictionaryData();
			row.put("mpType", key.getName());
			row.put("mpVersion", key.getVersion());
			row.put("description", mp.getFunctionalDesc(null));
			row.put("deploymentRequirements", mp.getRequirementsDesc( null));
			row.put("selected", "false");


			String mpOmsVersion = (String)mp.getProperties().get("OMS_VERSION");

			// A row is disabled when the plug-in declares OMS_VERSION and compareVersions ranks
			// the running OMS version below it; plug-ins without OMS_VERSION stay enabled and show
			// the IMPORT_NO_OMS_VERSION text.
			if(mpOmsVersion != null && VersionUtil.compareVersions(omsVersion, mpOmsVersion, 4) < 0)
				row.put("disabled", "true");
			else
				row.put("disabled", "false");

			if(mpOmsVersion == null)
				row.put("mpOmsVersion", bundle.getString("IMPORT_NO_OMS_VERSION"));
			else
				row.put("mpOmsVersion", mpOmsVersion);

			tableData.addItem(row);
		 }

		importData.put("row", tableData);

		/*
		 * Create a row for each group.
		 */

		GenDataObjectList gTableData = new GenDataObjectList(false);
		List gKeys                   = new ArrayList(groups.keySet());
		// Groups are sorted by name in natural String order.
		Collections.sort(gKeys);
		Iterator nameIter            = gKeys.iterator();

		while(nameIter.hasNext())
		{

			String groupName             = (String)nameIter.next();
			PluginGroup group  = (PluginGroup)groups.get(groupName);
			DictionaryData row = new DictionaryData();
			row.put("mpType", groupName);
			row.put("description", group.getDescription(null));
			row.put("groupMembers",listMembers(group,bundle));
			row.put("selected", "false");
			gTableData.addItem(row);
		}

		importData.put("groups", gTableData);
		importData.put("plugins", importOper);
	}

	/**
	 * Joins member key strings with ", ", so members a and b give "a, b"; a group with no members
	 * yields the EMPTY_GROUP_TIP text.
	 */
	private static String listMembers(PluginGroup group,ResourceBundle bundle)
	{
		StringBuffer buffer  = new StringBuffer();

		boolean first        = true;

		for(Iterator keyIter = group.getMembers().iterator(); keyIter.hasNext();)
		{
			ManagementPluginKey key      = (ManagementPluginKey)keyIter.next();

			if(!first)
				buffer.append(", ");

			buffer.append(key.toString());
			first = false;
		}

		if(first)
			return bundle.getString("EMPTY_GROUP_TIP");
		else
			return new String(buffer);
	}


	/**
	 * Process the form fields contained in the request.
	 * 
	 * @param context the BajaContext
	 * @param parameters a map that contains the following keys: filename
	 * @return an input stream containing the contents of the file uploaded
	 * @throws IOException if an I/O error occurred while reading the input stream
	 */
	private static InputStream
		processFileUploadEvent(BajaContext context, Map parameters)
			throws IOException
	{
		HttpServletRequest httpRequest = context.getServletRequest();
		// The request encoding is set to UTF-8 before any part is read, so field values and file
		// names are decoded as UTF-8.
		httpRequest.setCharacterEncoding("UTF-8");

		if(!MultipartFormHandler.isMultipartRequest(httpRequest))
			return null;

		MultipartFormHandler mfh = new MultipartFormHandler(httpRequest);
		mfh.setCharacterEncoding("UTF-8");
		MultipartFormItem item   = null;
		InputStream ret          = null;

		// Parts are read in order: fields without a filename are kept as values, a file part with
		// an empty filename is skipped, and the first named file stops the loop, so later fields
		// are not read. The returned stream is that part's content, or null if there is none.
		while((item = mfh.getNextPart()) != null)
		{
			String name     = item.getName();
			String filename = item.getFilename();

			if(filename == null)
				parameters.put(name, item.getValue());
			else if(filename.length() > 0)
			{
				parameters.put(name, filename);
				ret = item.getInputStream();
				break;
			}
		}

		return ret;
	}
}
