/*
 * Supplies the data behind the host configuration history pages: the page title, the paged and
 * sorted history table, the sort state of each column header and the date filter choices.
 * loadHistory chooses a HistoryTrackSql query by matching part of the page name, wraps the
 * returned rows in a TableDOL and caches it in the session under "PATCH_HistoryTable". The cached
 * table is reused only when the page's "init" property is present and not "true". Sort key and
 * direction travel between requests through the event result and the page's "value" and "state"
 * properties. The header data object reads these same properties back.
 */
package oracle.sysman.eml.ecm.track;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.track.repaccess.HistoryTrackSql;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.TableDOL;

public class HistoryTrackData {
	static final String S_SORTDELTATIME = "sortDeltaTime";
	static final String S_SORTOPERATION = "sortOperation";
	static final String S_SORTPARAMNAME = "sortParamName";
	static final String S_SORTOLDVALUE = "sortOldValue";
	static final String S_SORTNEWVALUE = "sortNewValue";
	static final String S_SORTHOSTNAME = "sortHostName";
	static final String S_SORTCOMPNAME = "sortCompName";
	static final String S_SORTATTRNAME = "sortAttrName";
	static final String S_SORTPATCHNAME = "sortPatchName";
	static final String S_SORTDESCRIPTION = "sortDescription";
	static final String S_SORTUPDATETIME = "sortUpdateTime";
	static final String S_SORTHOME = "sortHome";
	static final String S_SORTCOMPTYPE = "sortCompType";
	static final String S_SORTPRODUCT = "sortProduct";
	static final String S_SORTVENDOR = "sortVendor";
	static final String S_SORTVERSION = "sortVersion";
	static final String S_SORTLOCATION = "sortLocation";
	static final String S_SORTCATEGORY = "sortCategory";
	static final String S_SORTKEY = "sortKey";
	static final String S_SORTDETAILS = "sortDetails";
	static final String S_SORTRESNAME = "sortResName";
	static final String SORT_TYPE = "sortType";
	static final String SORT_MOUNT_LOC = "sortMountLoc";
	static final String SORT_MOUNT_OPT = "sortMountOpt";
	/**
	 * Used both as the "rowNum" value that shows every row on one page and as the date filter
	 * value for the full history.
	 */
	static final String ALL = "all";
	
	/**
	 * Chooses a localized heading by exact page name, or for OS component pages by "searchType",
	 * and returns it as both the header and the full page title; a page that matches none of the
	 * cases gets a null heading.
	 */
	public static DictionaryData getPageTitle( RenderingContext rc , String namespaceURI , String name ) {
		
		final String S_PAGETITLE = "pageTitle";
		final String S_PAGEHDR = "headerTitle";
		BajaContext context = BajaRenderingContext.getBajaContext( rc );
		EcmSessionUtil.getHttpSession( rc );
		ResourceBundle rb = NLSUtil.getBundle( HistoryTrackResourceBundle.class.getName(), context.getServletRequest() );
		DictionaryData data = new DictionaryData();

		Page page = BajaRenderingContext.getPage( rc );
		String pageOn = page.getName();
		String pageName = null;

		if( pageOn.equals("ecm/track/history/historyOracleOther")) {
			pageName = rb.getString( "LH_ORACLEOTHERHIST" );
		} else if( pageOn.equals("ecm/track/history/historyOracleSoftware")) {
			pageName = rb.getString( "LH_ORACLESOFTWAREHIST" );
		} else if( pageOn.equals("ecm/track/history/historyOracleHardware")) {
			pageName = rb.getString( "LH_ORACLEHARDWAREHIST" );
		} else if( pageOn.equals("ecm/track/history/historyOSKernel")) {
			pageName = rb.getString( "LH_OSKERNELHISTORY" );
		} else if( pageOn.equals("ecm/track/history/historyFileSystems")) {
			pageName = rb.getString( "LH_FILESYSTEMSHIST" );
		} else if( pageOn.equals("ecm/track/history/historyHostConfig")) {
			pageName = rb.getString( "LH_HOSTCONFIGHIST" );
		}
		


		// On OS component pages the "searchType" property picks package or patch wording; a
		// missing value or "Package" gives the package wording, any other value the patch wording.
		if( pageOn.indexOf("historyOSComponents") >= 0 ) {
			// A missing searchType is treated as "Package", which matches the default loadHistory
			// uses for the same query.
			String searchType = page.getProperty( "searchType" );
			String historyOf = null;
			String searchLbl = null;

			if( searchType == null || searchType.equals("Package") ) {
                                searchLbl = "Package";
				pageName = rb.getString( "LH_OSCOMPHISTORY" );
			}
                        else {
                                searchLbl = "Patch";
				pageName = rb.getString( "LH_OSPATCHHISTORY" );
                        }
			// The label tells the page whether its column headers say Package or Patch.
			data.put( "COLHDR_SEARCHLBL" , searchLbl );
		}
		
		String title = EcmSessionUtil.getFullOEMPageTitle( rc , pageName );
		data.put( S_PAGETITLE , title );
		data.put( S_PAGEHDR , pageName );
		return data;
	}

	/**
	 * Turns the 1-based "rowNum" page property into a 0-based start row, for example "26" becomes
	 * 25, and falls back to 0 when it is missing or not a number, such as "all".
	 */
	public static DataObject populateHistoryTable( RenderingContext rc , String namespaceURI , String name ) {

		DataObject data = new DictionaryData();
		int rowNum = 0;

		Page page = BajaRenderingContext.getPage( rc );
		String startRow  = page.getProperty( "rowNum" );
		EcmSessionUtil.getHttpSession( rc );
		
		if( startRow != null ) {
			try {
				rowNum = Integer.parseInt( startRow ) - 1;
			} catch( Exception e ) {
				rowNum = 0;
			}
		}
		data = loadHistory( rowNum , rc );
		return data;
	}
	
	/**
	 * Builds the table data for one request: it reuses or rebuilds the cached rows, applies a
	 * sort, picks the visible page of rows and fills in the paging attributes and a "status" of
	 * "success" or "failure".
	 */
	private static DataObject loadHistory( int start , RenderingContext rc ) {
		DictionaryData data = new DictionaryData();
		ArrayList historyData = null;
		BajaContext bajaContext = BajaRenderingContext.getBajaContext( rc );
		EventResult er = EventResult.getEventResult( bajaContext );
		Page page = BajaRenderingContext.getPage( rc );
                TableDOL tableDOL;
                int blockSize;
                String state;
		Connection conn = EcmSessionUtil.getConnection( rc , bajaContext );
                String orderBy = null;
                String orderFormat = null;

		try {
			tableDOL = new TableDOL();
			// The block size is read from a freshly created TableDOL before the variable is
			// replaced with the session copy.
			blockSize = tableDOL.getBlockSize();
                        HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
                        String sessVal = "PATCH_HistoryTable";
                        String init = page.getProperty("init");
                        // A missing "init" counts as "true", so the rows are queried again unless
                        // the page explicitly asks for the cached table.
                        if(init == null) {
                                init = "true";
                        }
                        tableDOL = (TableDOL)httpSess.getAttribute(sessVal);

                        if( tableDOL == null || init.equals("true") ) {
                                String pageName = page.getName();
                                String hostName = page.getProperty("target");

                                // Page names are matched by substring in this order, and the first
                                // match picks the query.
                                if( pageName.indexOf("historyOSKernel") >= 0 ) {
                                        historyData = HistoryTrackSql.getOSKernelHistory( bajaContext , conn , hostName );
                                } else if( pageName.indexOf("historyOSComponents") >= 0 ) {
                                        String searchType = page.getProperty( "searchType" );

                                        if( searchType == null ) {
                                                searchType = "Package";
                                        }
                                        historyData = HistoryTrackSql.getOSCompHistory( bajaContext , conn , hostName , searchType );
                                } else if( pageName.indexOf("historyOSPatches") >= 0 ) {
                                        historyData = HistoryTrackSql.getOSPatchHistory( bajaContext , conn , hostName );
                                } else if( pageName.indexOf("historyOracleHardware") >= 0 ) {
                                        historyData = HistoryTrackSql.getOracleHardwareHistory( bajaContext , conn , hostName );
                                } else if( pageName.indexOf("historyOracleSoftware") >= 0 ) {
                                        historyData = HistoryTrackSql.getOracleSoftwareHistory( bajaContext , conn , hostName );
                                } else if( pageName.indexOf("historyOracleOther") >= 0 ) {
                                        historyData = HistoryTrackSql.getOtherSoftwareHistory( bajaContext , conn , hostName );
                                } else if( pageName.indexOf("historyFileSystems") >= 0 ) {
                                        historyData = HistoryTrackSql.getFileSystemsHistory( bajaContext , conn , hostName );
                                } else if( pageName.indexOf("historyHostConfig") >= 0 ) {
					String filterValue = page.getProperty("filterValue");
					// With no filter chosen, host configuration history covers the last 7 days,
					// which is the "last week" option offered by putFilterData.
					if( filterValue == null || filterValue.equals("") )
						filterValue = "7";
                                        historyData = HistoryTrackSql.getHostConfigHistory( bajaContext , conn , hostName, filterValue );
                                }
                                // Each row returned by the query must be a HistoryDataObject,
                                // because it is cast before being added to the table.
                                tableDOL = new TableDOL( historyData.size() );
                                if( historyData != null && historyData.size() != 0 ) {
                                        for( int i = 0 ; i < historyData.size() ; i++ ) {
                                                HistoryDataObject historyRow = (HistoryDataObject)historyData.get( i );
                                                tableDOL.addItem( historyRow );
                                        }
                                }
                            }

				String pageName = page.getName();
				// Filter choices are added on every request for the host configuration page,
				// whether the rows were rebuilt or taken from the cache.
				if( pageName.indexOf("historyHostConfig") >= 0 ) {
					String filterValue = page.getProperty("filterValue");
					if( filterValue == null || filterValue.equals("") )
						filterValue = "7";
					putFilterData( data , filterValue , bajaContext.getServletRequest() );
				}

                        state = (String)er.getProperty( "state" );
                        String key = (String)er.getProperty( "value" );

                        // A state on the event result means the user just clicked a column header,
                        // so it is copied into the page properties and later requests keep the
                        // same order.
                        if( state != null ) {
                                // sort the table
                                page.setProperty( "value" , key );
                                page.setProperty( "state" , state );
                                tableDOL.sort( rc );
                        } else {
                                // Perform Initial Sort.  If history page for oracle sw, other
                                // sw  then sort by update time else sort on delta time.
                                key = page.getProperty( "value" );
                                state = page.getProperty( "state" );

                                // A stored key such as "LBL_DELTATIME" becomes the data key
                                // "SORT_DELTATIME", because substring(3) keeps "_DELTATIME", and
                                // the key is put with its direction.
                                if( key != null ) {
                                        String sortBy = "SORT" + key.substring( 3 );
                                        data.put( sortBy , state );
                                } else {
                                        // initial history sort
                                        if( pageName.indexOf("historyOracleSoftware") >= 0 || pageName.indexOf("historyOracleOther") >= 0 ) {
                                                key = "LBL_UPDATETIME";
                                        } else {
                                                key = "LBL_DELTATIME";
                                        }
                                        state = "descending";
                                }
                                page.setProperty( "value" , key );
                                page.setProperty( "state" , state );
                                // Writing the default onto the event result lets the column header
                                // object report the sort direction even though no sort event
                                // happened.
                                er.setProperty( "value" , key );
                                er.setProperty( "state" , state );
                                tableDOL.sort( rc );
                        }

                        // Missing "rowNum" means starting at the first row.
                        String valueParam = page.getProperty( "rowNum" ) != null ? page.getProperty( "rowNum" ) : "1";

                        int value = 0;
                        if( !valueParam.equals( ALL ) ) {

				HttpServletRequest request = bajaContext.getServletRequest();
				String eventName = request.getParameter("event");
				
				// A new date filter changes the set of rows, so paging starts again at the first
				// row.
				if( eventName != null && eventName.equals("filterWithDate") ) {
					value = 0;
				} else {
					// A value that is neither "all" nor a number makes parseInt throw, which
					// produces a "failure" status.
					value = Integer.parseInt( valueParam ) - 1;
				}
                        } else if( valueParam != null && valueParam.equals( ALL ) ) {
                                value = 0;
                                // Showing all rows makes one page as large as the whole table.
                                blockSize = tableDOL.getMax();
                        }
                        DataObjectList tableData = new PagedDataObjectList( tableDOL , blockSize , value );
                        data.put( "tabledata" , tableData );

                        // set value (where to start in the dataobject) based on the last completed event
                        data.put( UIConstants.VALUE_ATTR.getAttributeName() , Integer.toString( value + 1 ) );

                        // set block size based on current page config
                        if( tableDOL.getBlockSize() != tableDOL.getMax() ) {
                                data.put( UIConstants.BLOCK_SIZE_ATTR.getAttributeName() , Integer.toString( tableDOL.getBlockSize() ) );
                        } else {
                                data.put( UIConstants.BLOCK_SIZE_ATTR.getAttributeName() , Integer.toString( 25 ) );
                        }

                        // set maxValue based on current page config
                        data.put( UIConstants.MAX_VALUE_ATTR.getAttributeName() , Integer.toString( tableDOL.getMax() ) );
                        data.put("status", "success");
                        // The sorted table is cached so that the next request with init not "true"
                        // can page or sort it without querying again.
                        httpSess.setAttribute(sessVal, tableDOL);

		} catch( Exception e ) {
                        // Entries put before the failure stay in data beside the "failure" status.
                        if( data == null ) {
                                data = new DictionaryData();
                        }
			e.getMessage();
			data.put("status", "failure");
                }
		return data;
	}

	public static DataObject getSortColumnHeader(RenderingContext rc, String namespaceURI, String name) {
		return _SORT_COLUMN_HEADER;
	}

	/**
	 * Reports a sort direction only for the column whose key equals the event result's "value", so
	 * every other header reports no sort.
	 */
	private static final DataObject _SORT_COLUMN_HEADER = new DataObject() {
		public Object selectValue(RenderingContext rc, Object key) {
			BajaContext bc = BajaRenderingContext.getBajaContext(rc);
			EventResult er = EventResult.getEventResult(bc);
			if(er != null && key.equals(er.getProperty("value")))
				return er.getProperty("state");
			else
				return null;
		}
	};

	/**
	 * Offers three filter choices (last week "7", last month "31" and all history) and records the
	 * selected value so the list can show the current choice.
	 */
	private static void putFilterData( DictionaryData dataDict , String filterValue , HttpServletRequest request ) {

		dataDict.put("dateFilterSelectedValue", filterValue );
		ResourceBundle m_HCRB = NLSUtil.getBundle( HCResourceBundle.class.getName(), request );
		ResourceBundle m_SDKRB = NLSUtil.getBundle( SDKUIMsg.class.getName(), request );


		Hashtable lastWeek = new Hashtable();
		lastWeek.put("filterName", m_SDKRB.getString( "LAST_WEEK" ) );
		lastWeek.put("filterValue", "7");

		Hashtable lastMonth = new Hashtable();
		lastMonth.put("filterName", m_SDKRB.getString( "LAST_MONTH" ) );
		lastMonth.put("filterValue", "31");

		Hashtable all = new Hashtable();
		all.put("filterName", m_HCRB.getString( "BTN_ALLHISTORY" ) );
		all.put("filterValue", ALL );

		ArrayList list = new ArrayList();
		list.add( lastWeek );
		list.add( lastMonth );
		list.add( all );
							
		dataDict.put( "dateFilterList" , list );
	}

}
