package oracle.sysman.eml.bam.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.bam.config.DataHub;
import oracle.sysman.eml.bam.config.DataSource;
import oracle.sysman.eml.bam.config.Target;
import oracle.sysman.eml.bam.jobs.RepoServiceUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class BamISessionSetupData implements Constants,RepConstants
{

	private static final Category m_log = Category.getInstance(BamISessionSetupData.class);
	/**
	 * Key of the per-user cached map holding the wizard's sessionName, operation, hubName and
	 * creatLikeSession values; every reader falls back to an empty map when nothing is cached.
	 */
	private static String ISESSION_CACHE = "isessionCache";
	/**
	 * When error is 1, getServerData copies message and errorType into its page data; being
	 * static, these values are the same for every user and request.
	 */
	public static int error = 0;
	/**
	 * Set to 1 by getServerData when the repository returns no hubs and to 0 otherwise; getSteps
	 * turns 1 into unvalidate=TRUE on the step train.
	 */
	public static int noServer = 0;
	public static String message = null;
	public static String errorType = null;
	// the session attributes that hold a data source's test result until the user's next page shows it
	public static final String TEST_DONE = "bamISessionTestDone";
	public static final String TEST_MESSAGE = "bamISessionTestMesg";
	public static final String TEST_MESSAGE_TYPE = "bamISessionTestMesgType";
	/**
	 * Labels shown in the source type column: events for source type 1, indicators for type 0; any
	 * other type gets no label.
	 */
	private static final String BUSINESS_EVENTS = "Business Events";
	private static final String BUSINESS_INDICATORS = "Business Indicators";
	/**
	 * Page property carrying the 1-based index that selects the dataSource, old_targetGuid and
	 * old_dS_kpiValues session attributes of one row.
	 */
	private static final String COUNTER = "counter";


	/**
	 * Builds the title for the business selection step: the EDIT_ISESSION prefix when the cached
	 * operation is "edit", the CREATE_ISESSION prefix for any other or missing operation, then the
	 * session name and the SELECT_BUSINESS suffix. It also hands over a pending data source test
	 * result exactly once.
	 */
	public static DataObject getTitle(RenderingContext context,
			String namespaceURI, String name) 
	{

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(),bajaContext.getServletRequest());

		Help.setHelpTopic(bajaContext, "exchange_gc_cs_inbound_create_select_events_and_indicators");
		DictionaryData data = new DictionaryData();

		ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

		String sessionName = null;
		String operation = null;

		//This will retrieve the data stored in the cache.
		HashMap cacheData = (HashMap)BamMetrics.getCachedObject(servletContext, 
				bajaContext.getServletRequest().getSession(),ISESSION_CACHE);

		// An empty map keeps the lookups below null-safe when the wizard has not cached anything
		// yet.
		if (cacheData == null) {
			cacheData = new HashMap();
		}

		if(cacheData.get("sessionName") != null){
			sessionName = (String)cacheData.get("sessionName");
		}

		if(cacheData.get("operation") != null){
			operation = (String)cacheData.get("operation");			
		}

		if(operation != null && operation.equals("edit")){
			String title = rb.getString("EDIT_ISESSION") + sessionName + ": " + rb.getString("SELECT_BUSINESS");
			data.put("title", title);
			data.put("businessTitle",MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(),title));
		}else{
			String title = rb.getString("CREATE_ISESSION") + sessionName + ": " + rb.getString("SELECT_BUSINESS");
			data.put("title", title);
			data.put("businessTitle",MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(),title));
		}

		// The test result is shown once, then the session's flag is cleared.
		HttpSession session = bajaContext.getServletRequest().getSession();
		// Only the flag is removed; the message and its type stay in the session but are read
		// again only after TEST_DONE is set anew.
		if(session.getAttribute(TEST_DONE) != null){
			data.put("testDone", Boolean.TRUE);
			data.put("message", session.getAttribute(TEST_MESSAGE));
			data.put("messageType", session.getAttribute(TEST_MESSAGE_TYPE));
			session.removeAttribute(TEST_DONE);
		}

		return data;

	}

	/**
	 * Builds the session setup step: the hub choice list, the index of the hub to preselect, a
	 * warning or stored error message, and a title chosen by the cached operation ("edit",
	 * "createLike" or anything else for create).
	 */
	public static DataObject getServerData(RenderingContext context,
			String namespaceURI, String name) 
	{

		BajaContext bc = BajaRenderingContext.getBajaContext(context);
		Help.setHelpTopic(bc, "exchange_gc_cs_inbound_create_session");
		ServletContext servletContext = (ServletContext)bc.getService(ServletContext.class, null);
		HttpServletRequest request = bc.getServletRequest();
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
		OracleConnection conn = null;

		DictionaryData data = new DictionaryData();
		GenDataObjectList list = new GenDataObjectList(false);
		String hubName = null;
		// Defaults to "create" when the cache holds no operation, so the title falls through to
		// the plain create header.
		String operation = "create";
		String sessionName = "";
		String createLike = null;

		//This will retrieve the data stored in the cache.
		HashMap cacheData = (HashMap)BamMetrics.getCachedObject(servletContext, 
				bc.getServletRequest().getSession(),ISESSION_CACHE);

		if (cacheData == null) {
			cacheData = new HashMap();
		}

		if(cacheData.get("hubName") != null){
			hubName = (String)cacheData.get("hubName");
		}

		if(cacheData.get("operation") != null){
			operation = (String)cacheData.get("operation");			
		}

		if(cacheData.get("sessionName") != null){
			sessionName = (String)cacheData.get("sessionName");
		}

		// The key must be spelled exactly as it is stored in the cache; it names the session being
		// copied in the "createLike" title.
		if(cacheData.get("creatLikeSession") != null){
			createLike = (String)cacheData.get("creatLikeSession");
		}
		DictionaryData oneRow  = null;
		int i = 0;
		int selectedIndex = 0;
		// A failed connection is only logged and conn stays null; any exception from the hub
		// lookup below is caught by the next block, leaving an empty list and noServer at its
		// previous value.
		try {
			conn = (OracleConnection)connSrv.getConnection(request);
		} catch (Exception e) {
			m_log.error(e,e);
		}

		try {

			List servers = DataHub.getDataHubListfromRepo(conn,true);

			ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(),request);

			// No hubs sets noServer for getSteps and shows the NO_HUB_MESG warning.
			if (servers.isEmpty())
			{
				noServer = 1;
				data.put("errorType", "warning");
				data.put("errorOccurred",Boolean.TRUE);
				data.put("message",rb.getString("NO_HUB_MESG"));
			}
			else
				noServer = 0;

			// Written after the no-hub warning, so the stored error's values replace it under the
			// same keys.
			if(error == 1){
				data.put("errorType", errorType);
				data.put("errorOccurred",Boolean.TRUE);
				data.put("message",message);
			}
			// Walks every hub once; e.g. hubs [A, B, C] with cached hubName "B" give selectedIndex
			// 1, while no match leaves 0 so the first hub is preselected.
			while(!servers.isEmpty() && i<servers.size()){

				oneRow  = new DictionaryData();
				DataHub server = (DataHub)servers.get(i);
				oneRow.put("server",server.getName());
				list.addItem(oneRow);

				if(hubName!=null && hubName.equals(server.getName())) //when a session is being edited the stored hub will be displayed as selected
					selectedIndex = i;

				i++;
			}

		}catch (Exception e) {
			m_log.error(e,e);
		}

		data.put("operation", operation);

		// Fetched again because the bundle above is scoped to the try block.
		ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(),request);

		if(operation != null && operation.equals("edit")){
			String editTitle  = rb.getString("EDIT_ISESSION") + sessionName + ": " + rb.getString("SESSION_SETUP"); 
			data.put("editTitle", editTitle);
			data.put("title", MntrUtil.getFormattedPageTitle(request,editTitle));
		}else if(operation != null && operation.equals("createLike")){
			String likeTitle = rb.getString("CREATE_LIKE_ISESSION") + createLike + ": " + rb.getString("SESSION_SETUP");
			data.put("likeTitle", likeTitle);
			data.put("title", MntrUtil.getFormattedPageTitle(request, likeTitle));
		}else{
			String header = rb.getString("CREATE_ISESSION_SETUP");
			data.put("title", MntrUtil.getFormattedPageTitle(request,header));
		}

		if(sessionName==null)
			sessionName = "";

		data.put("sessionName", sessionName);
		data.put("serverList", list);
		// The choice component takes the index as a string.
		data.put("selectedIndex", String.valueOf(selectedIndex));

		return data;
	}


	/**
	 * Chooses the step train position from the page name: the setup page gives selectedIndex "1"
	 * and selectedItem "0", the add-business page "2"/"1", the schedule page "3"/"2", and any
	 * other page "4"/"3" with the finish button relabelled FINISH instead of SUMMARY.
	 */
	public static DataObject getSteps(RenderingContext context, String namespaceURI, String name)
	{
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		Page page = BajaRenderingContext.getPage(context);
		String pageName = page.getName();

		ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),bajaContext.getServletRequest());
		DictionaryData data = new DictionaryData();

		String cancelDest = getCancelDest(bajaContext);
		data.put("cancelDestination", cancelDest);
		data.put("finishButtonText",rb.getString("SUMMARY"));
		// Marks the train unvalidated when the last hub lookup found no hubs, so the user cannot
		// move on without a server.
		if(noServer==1){
			data.put("unvalidate",Boolean.TRUE);
		}
		else
			data.put("unvalidate",Boolean.FALSE);
		if (pageName.equals("bam/dataInboundSessionSetup")) {

			data.put("selectedIndex", "1");
			data.put("selectedItem","0");
		} else if (pageName.equals("bam/dataInboundSessionAddBusiness")) {

			data.put("selectedIndex", "2");
			data.put("selectedItem","1");
		} else if (pageName.equals("bam/dataOutboundSessionSchedule")) {

			data.put("selectedIndex", "3");
			data.put("selectedItem","2");
		}  else {

			data.put("selectedIndex", "4");
			data.put("selectedItem","3");
			data.put("finishButtonText",rb.getString("FINISH"));
		} 

		return data;
	}

	/**
	 * Builds the cancel URL for the inbound session list page, resolved under the servlet context
	 * path, with no user or event parameters.
	 */
	protected static String getCancelDest(BajaContext bajaContext) {

		ArrayMap userMap = new ArrayMap(0);

		String pageName = BajaUtil.getServletContextPath(bajaContext,"bam/dataInboundSession");
		ArrayMap eventParams = new ArrayMap(1);
		return PageUtil.getDestination(pageName, userMap, eventParams);
	}

	/**
	 * Orders rows by the value each DataObject returns for one key, negated for descending. The
	 * first value must be non-null and Comparable; a null or non-comparable value throws, which
	 * getSortedTableData catches. E.g. numbers 3 and 5 compare negative ascending and positive
	 * descending.
	 */
	private static final class DataObjectComparator implements Comparator {
		public DataObjectComparator(final RenderingContext context,
				final Object key,
				final boolean ascending)
		{
			_context = context;
			_key = key;
			_ascending = ascending;
		}

		public int compare(final Object o1, final Object o2) {
			final DataObject dob1 = (DataObject) o1;
			final DataObject dob2 = (DataObject) o2;

			final Comparable val1 = (Comparable) dob1.selectValue(_context, _key);
			final Object val2 = dob2.selectValue(_context, _key);

			final int comp = val1.compareTo(val2);

			return _ascending ? comp : -comp;
		}

		private final RenderingContext _context;
		private final Object _key;
		private final boolean _ascending;
	}

	/**
	 * Handles a column header click: marks the page operation as "sort" so the delete branch in
	 * _sCreateDataSourceData is not taken, and stores the clicked column and the next direction.
	 * The direction toggles from "ascending" to "descending", and any other or missing state, as
	 * on the first click, becomes "ascending".
	 */
	public static EventResult doSortEvent(final BajaContext bc,
			final Page page,
			final PageEvent event) 
	{
		page.setProperty("operation", "sort");

		final EventResult er = new EventResult(page);

		er.setProperty("value", event.getParameter("value"));
		final Object state = event.getParameter("state");
		er.setProperty("state", "ascending".equals(state) ? "descending" : "ascending");

		return er;
	}

	public static DataObject getSortedColumnHeader(final RenderingContext rc,
			final String namespace,
			final String name)
	{
		return _SORT_COLUMN_HEADER;
	}

	/**
	 * One shared instance is enough because it holds no state; it reads the current request's
	 * EventResult and reports the direction only for the column last sorted, null for every other
	 * column.
	 */
	private static final DataObject _SORT_COLUMN_HEADER = new DataObject() {
		public Object selectValue(final RenderingContext rc, final Object key) {
			final BajaContext bc = BajaRenderingContext.getBajaContext(rc);
			final EventResult er = EventResult.getEventResult(bc);

			if (er != null && key.equals(er.getProperty("value")))
				return er.getProperty("state");

			return null;
		}
	};

	/**
	 * Builds the rows unsorted and keeps them in _TABLE_DATA; a null array from
	 * _sCreateDataSourceData is wrapped as is.
	 */
	public static DataObject getTableData(final RenderingContext rc,
			final String namespace,
			final String name)
	{
		final BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		_TABLE_DATA = _sCreateDataSourceData(rc, namespace, name);
		return new ArrayDataSet(_TABLE_DATA);
	}

	/**
	 * Builds the rows and, when a sort event exists, sorts a copy by the stored column and
	 * direction, so _TABLE_DATA keeps the unsorted order.
	 */
	public static DataObject getSortedTableData(final RenderingContext rc,
			final String namespace,
			final String name)
	{
		final BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		final EventResult er = EventResult.getEventResult(bc);
		final DataObject[] data;
		final DataObject[] tableData = _sCreateDataSourceData(rc, namespace, name);

		_TABLE_DATA = tableData;

		if (er != null && tableData != null) {
			data = (DataObject[])tableData.clone();

			final Object state = er.getProperty("state");
			final Object key = er.getProperty("value");
			final Comparator comp = new DataObjectComparator(rc, key, "ascending".equals(state));

			// An exception from the comparator is only logged at debug level, and the copy is
			// returned in whatever order it then has.
			try {
				Arrays.sort(data, comp);
			} catch (Exception e) {
				if (m_log.isDebugEnabled())
					m_log.debug("Table is empty");
			}
		} else
			data = tableData;

		return new ArrayDataSet(data);
	}

	/**
	 * Holds the last row array built by either table method; being static, it is shared by all
	 * requests.
	 */
	private static DataObject[] _TABLE_DATA = null;


	/**
	 * Applies a pending delete when the page's operation property is "delete", then turns the
	 * session's data source entries into an array of rows, or null when there are none.
	 */
	public static DataObject[] _sCreateDataSourceData(RenderingContext context, String namespace, String name) {

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		ServletContext servletContext =	(ServletContext)bajaContext.getService(
				ServletContext.class, null);
		HttpSession session = request.getSession();		
		String sessionName = null;
		//Retrieve data stored in the cache
		HashMap cacheData = (HashMap)BamMetrics.getCachedObject( servletContext, request.getSession(),ISESSION_CACHE);
		if (cacheData == null) {
			cacheData = new HashMap();
		}
		if(cacheData.get("sessionName") != null){
			sessionName = (String)cacheData.get("sessionName");			
		}

		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
		OracleConnection conn = null;
		try {
			conn = (OracleConnection)connSrv.getConnection(request);
		} catch (Exception e) {
			m_log.error(e,e);
		}

		DataObject[] data = null;

		Page page = BajaRenderingContext.getPage(context);
		try{
			//Handle delete operation
			String operation = null;
			operation = page.getProperty("operation");

			if (operation != null && operation.equals("delete")){			
				// The 1-based index of the row to delete; a missing or non-numeric value, or a
				// missing counter attribute, throws before any session change and is caught by the
				// outer handler.
				String counterString = (String)page.getProperty(COUNTER);
				Integer counterInteger = new Integer(counterString); //convert to int
				int sessionIndex = counterInteger;
				Integer ival = (Integer)session.getAttribute("SessionTrack1.counter");
				int cnt = ival.intValue();
				// The counter is lowered before the repository work, so a failed repository delete
				// still drops the entry from the session.
				ival = new Integer(cnt - 1);
				session.setAttribute("SessionTrack1.counter",ival);

				try{		  					

					byte[] old_tgtGuid = (byte[])session.getAttribute("old_targetGuid" + sessionIndex);
					// Repository deletion runs only for entries that carry an old target GUID;
					// entries without one are only removed from the session.
					if ( old_tgtGuid != null ){
						DataSource dS = 
							(DataSource)session.getAttribute("dataSource" + sessionIndex);
						DataSource.deleteDataSource(sessionName, dS.getName(), conn);
						// type 0 is a business indicator source
						if ( dS.getType() == 0 ){
							String targetType = Target.getTargetType(old_tgtGuid, conn);
							String targetName = Target.getTargetName(old_tgtGuid, conn);
							// The stored KPI names are copied into an array and disabled for the
							// old target, under the session name.
							ArrayList kpiNames =
								(ArrayList)session.getAttribute("old_dS_kpiValues" + sessionIndex);
							String deleteArray[] = null;
							if ( kpiNames != null ){
								deleteArray = new String[kpiNames.size()];
								for (int j=0; j<kpiNames.size();j++){
									String kpi = (String)kpiNames.get(j);                        
									deleteArray[j] = kpi;      						
								}
								if ( m_log.isDebugEnabled() )
									m_log.debug("disabling deleteArray = "+kpiNames);
								if ( deleteArray != null )
									RepoServiceUtil.disableBusinessData(
											targetName, targetType, sessionName, deleteArray, conn);
							}

						}

					}
				}catch(Exception e){
					m_log.error(e,e);
				}

				// Removing the slot and then moving every later slot down one keeps the indices
				// contiguous from 1; e.g. deleting 2 of 4 moves 3 to 2 and 4 to 3, then clears 4,
				// matching the counter now set to 3.
				session.removeAttribute("dataSource"+sessionIndex);
				session.removeAttribute("old_dS_kpiValues"+sessionIndex);
				session.removeAttribute("old_targetGuid"+sessionIndex);
				for(int j=sessionIndex+1;j<=cnt;j++){
					DataSource dataSource = (DataSource)session.getAttribute("dataSource"+j);

					byte[] old_targetGuid = (byte[])session.getAttribute("old_targetGuid"+j);
					ArrayList old_dS_kpiValues = (ArrayList)session.getAttribute("old_dS_kpiValues"+j);

					session.setAttribute("dataSource"+(j-1),dataSource);
					session.setAttribute("old_targetGuid"+(j-1),old_targetGuid);
					session.setAttribute("old_dS_kpiValues"+(j-1),old_dS_kpiValues);

					session.removeAttribute("dataSource"+j);
					session.removeAttribute("old_dS_kpiValues"+j);
					session.removeAttribute("old_targetGuid"+j);

				}

			}

		}catch(Exception e){
			m_log.error(e,e);
		}

		// Built after the delete so the rows reflect the shifted indices.
		ArrayList alTM = getDataSourceList(servletContext,request,page);

		// No entries gives null, which getSortedTableData passes through unsorted.
		if(alTM.isEmpty()){
			return null;
		}
		data = new DataObject[alTM.size()];		

		for(int j=0;j<alTM.size();j++){
			data[j] = (DataObject)alTM.get(j);
		}

		if(m_log.isDebugEnabled()){
			for(int k=0;k<data.length;k++){
				m_log.debug("data[" + k + "]=" + (DataSourceObject)data[k]);
			}
		}

		return data;

	}

	/**
	 * Turns the indexed dataSource session attributes 1..SessionTrack1.counter into table rows.
	 * Review page rows carry target and topic details; other pages' rows carry view, edit,
	 * add-like and delete links. Any exception stops the loop, is logged, and returns the rows
	 * built so far.
	 */
	public static ArrayList getDataSourceList(ServletContext ctx,HttpServletRequest req,Page page) {

		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(ctx, ConnectionService.class.getName());
		OracleConnection conn = null;
		try {
			conn = (OracleConnection)connSrv.getConnection(req);
		} catch (Exception e) {
			m_log.error(e,e);
		}

		String pageName = page.getName();
		String sessionName = null;

		HashMap cacheData = (HashMap)BamMetrics.getCachedObject(ctx, req.getSession(),ISESSION_CACHE);

		if(cacheData == null){
			cacheData = new HashMap();
		}

		if(cacheData.get("sessionName") != null){
			sessionName = (String)cacheData.get("sessionName");			
		}

		try{
			String reScheduleSession = (String)page.getProperty("reSchedule");
			// A non-blank reSchedule property with no session in the cache loads that session for
			// editing first, so the indexed attributes exist before the counter is read.
			if(reScheduleSession != null && (reScheduleSession.trim()).length() > 0 && sessionName == null){	 				
				BamISessionEvents.setupSession(ctx,req,"edit",reScheduleSession);
			}

		}catch(Exception e){
			m_log.error(e,e);
		}
		ArrayList data = new ArrayList();

		try{

			HttpSession session = req.getSession();
			// A missing counter means zero rows.
			Integer ival = (Integer)session.getAttribute("SessionTrack1.counter");
			int cnt = 0;
			if ( ival != null )
				cnt = ival.intValue();	    				    				
			for(int i=1;i<=cnt;i++){
				DataSource dataSource = (DataSource)session.getAttribute("dataSource"+i);
				String dataSourceName = dataSource.getName();
				int sourceType = dataSource.getType();	
				// Indicator sources (type 0) count their KPI names, 0 when there are none; every
				// other source counts as 1.
				int number = 1;	
				// type 0 is a business indicator source, type 1 a business event source
				if(sourceType == 0){
					ArrayList kpis = (ArrayList)dataSource.getKpiNames();
					if(kpis!=null)
						number = kpis.size();
					else
						number = 0;
				}
				String type = null;
				if(sourceType == 1){
					type = BUSINESS_EVENTS;
				}
				else if(sourceType == 0){
					type =BUSINESS_INDICATORS;
				}
				if(!pageName.equals("bam/dataInboundSessionReview")){

					// The slash in "bam/" is at position 3, so substring(4) strips the "bam/"
					// prefix and the pages below are named without it, e.g.
					// "dataInboundSessionAddBusinessEvent".
					int index = "bam/dataInboundSessionAddBusiness".indexOf('/');

					String url1 = null;
					if(sourceType == 1)
						url1 = "bam/dataInboundSessionAddBusinessEvent".substring(index + 1);
					else if(sourceType == 0)
						url1 = "bam/dataInboundSessionAddBusinessIndicator".substring(index + 1);	

					String url2 = "bam/dataInboundSessionAddBusiness".substring(index + 1);
					String url3 = "bam/dataInboundSessionSetupView".substring(index + 1);
					// Each link carries the row's index in COUNTER; the delete link points back at
					// the add-business page with operation "delete", which _sCreateDataSourceData
					// handles on the next render.
					Page newPage = new Page(url3);
					newPage.setProperty("operation","view");
					newPage.setProperty(COUNTER,String.valueOf(i));
					newPage.setProperty("type",String.valueOf(sourceType));
					String viewURL = PageUtil.getDestination(newPage);	

					newPage = new Page(url1);
					newPage.setProperty("operation","edit");	
					newPage.setProperty(COUNTER,String.valueOf(i));
					newPage.setProperty("dataSource",dataSourceName);
					newPage.setProperty("type",String.valueOf(sourceType));
					String editURL = PageUtil.getDestination(newPage);

					newPage = new Page(url1);
					newPage.setProperty("operation","addLike");	
					newPage.setProperty(COUNTER,String.valueOf(i));
					newPage.setProperty("type",String.valueOf(sourceType));
					String addLikeURL = PageUtil.getDestination(newPage);

					newPage = new Page(url2);
					newPage.setProperty("operation","delete");
					newPage.setProperty(COUNTER,String.valueOf(i));
					String deleteURL = PageUtil.getDestination(newPage);

					// On these pages the target and target URL slots hold the type label instead
					// of target details.
					DataSourceObject tm = 
						new DataSourceObject(dataSourceName,type,new Integer(number),type,type,viewURL,editURL,addLikeURL,deleteURL);
					data.add(tm);

				}else{    						

					// Host targets link to the host overview with '$'-separated parameters, e.g.
					// type "host" and name "h1" give
					// "/console/monitoring/hostOverview$type=host$target=h1"; other types use a
					// query string and go to the generic service home when the repository lists
					// the type as a service, else to the target homepage.
					String tgtType = Target.getTargetType(dataSource.getTargetGuid(), conn);
					String tgtName = Target.getTargetName(dataSource.getTargetGuid(), conn);
					String assoTargetURL ="";
					if ( tgtType.equals("host") ){
						assoTargetURL = "/console/monitoring/hostOverview$type=" + tgtType + "$target=" + tgtName;
					}
					else{	    									
						List targetTypes = Target.getServiceTypeList(conn);	    								
						String url = "/console/target/homepage";
						if (targetTypes.contains(tgtType))
							url = "/console/gensvc/view/gensvcHome";
						assoTargetURL = url +"?type="+tgtType+"&target="+tgtName;
					}

					// On the review page the slots named viewURL, editURL, addLikeURL and
					// deleteURL carry the topic connection factory, topic name, subscriber and
					// data source name, and are read under those keys.
					DataSourceObject tm = 
						new DataSourceObject(dataSourceName,type,new Integer(number),
								Target.getTargetDisplayName(dataSource.getTargetGuid(), conn),
								assoTargetURL,
								dataSource.getTopicConnectionFactory(),
								dataSource.getTopicName(),
								dataSource.getSubscriber(),
								dataSource.getName());

					data.add(tm);
				} 
			}

		}catch(Exception e){
			m_log.error(e,e);
		}
		return data;
	}


	/**
	 * A fixed row for the data source table: selectValue maps each column key to one constructor
	 * value and returns null for any other key. The count is an Integer, so that column sorts
	 * numerically.
	 */
	private static final class DataSourceObject implements DataObject{

		public DataSourceObject(String dataSource,String sourceType,Integer number,String assoTarget,
				String assoTargetURL,String viewURL,String editURL,String addLikeURL,
				String deleteURL)
		{
			_dataSource  = dataSource;
			_sourceType = sourceType;
			_number = number;
			_assoTarget  = assoTarget;
			_assoTargetURL = assoTargetURL;
			_viewURL = viewURL;
			_editURL = editURL;
			_addLikeURL = addLikeURL;
			_deleteURL = deleteURL;
		}

		public Object selectValue(RenderingContext context, Object key) {

			if ("dataSource".equals(key))
				return _dataSource;
			if ("sourceType".equals(key))
				return _sourceType;
			if ("number".equals(key))
				return _number;
			if ("assoTarget".equals(key))
				return _assoTarget;
			if ("assoTargetURL".equals(key))
				return _assoTargetURL;
			if ("viewURL".equals(key))
				return _viewURL;
			if ("editURL".equals(key))
				return _editURL;
			if ("addLikeURL".equals(key))
				return _addLikeURL;
			if ("deleteURL".equals(key))
				return _deleteURL;
			return null;		    	
		}

		private final String _dataSource;
		private final String _sourceType;
		private final String _assoTarget;
		private final String _assoTargetURL;
		private final String _viewURL;
		private final String _editURL;
		private final String _addLikeURL;
		private final String _deleteURL;
		private final Integer _number;
	}

}
