/*
 * Builds the host's database storage table for display from the counts and rows held by
 * HostStorageDBListModelBean. setViewData picks one of three column layouts from the non-RAC and
 * RAC database counts. It then builds the table and resolves its headers, and puts the table, the
 * header parameters and the headers into the session cache. Next it adds a homePageURL link to
 * each row and registers the table in the request. When both kinds are present,
 * _setURLsForTableRows chooses the RAC or single instance page row by row from the target_type
 * column, which only the mixed layout carries.
 */
package oracle.sysman.eml.storage.host;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.storage.common.StorageUITableUtil;
import oracle.sysman.eml.storage.common.StorageUrlUtil;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

import org.apache.log4j.Category;

public class HostStorageDBListViewBean
{

	/**
	 * Both counts are copied from the model bean in setViewData and decide both the column layout
	 * and which home page the row links open.
	 */
	private int m_nonRacDBCount;
	private int m_racDBCount;
	private String m_target;
	private String m_type;
	private String m_ctxType;


	/**
	 * Package-private, so only classes in this package can create the view bean.
	 */
	HostStorageDBListViewBean()      //Constructor for this class
	{
	}


	/**
	 * Must run before the count getters return anything but zero; failures from the model bean or
	 * table utilities propagate to the caller.
	 */
	public void setViewData(PageInfo p_pageInfo, HostStorageDBListModelBean p_modelBean)
	throws SQLException
	{
		HttpServletRequest httpservletrequest = p_pageInfo.getServletRequest();
		m_target = httpservletrequest.getParameter("target");
		m_type = httpservletrequest.getParameter("type");
		m_ctxType = httpservletrequest.getParameter("ctxType");        

		m_nonRacDBCount = p_modelBean.getNonRacDBCount();
		m_racDBCount = p_modelBean.getRacDBCount();


		// The unit is fixed here and is passed as the header parameter for the size and used
		// columns in every layout.
		String unit = "GB";	
		ArrayList dbStorageData = p_modelBean.getDBStorageData();
		// One parameter array per displayed column, in column order, with {""} for columns whose
		// header takes no parameter.
		String dbStorageTableColumnHeaderParameters[][] = {{""}, {unit}, {unit}
		};

		SimpleDataObjectList dbStorageTable = null;
		SimpleDataObjectList dbStorageTableColumnHeaders = null;

		// These defaults stay in force when both counts are zero or negative, so a host with no
		// databases gets the three-column single instance layout.
		String[][] dbStorageUITableColumns = s_nonRacDBStorageUITableColumns;
		String[] dbListOfColumns = s_nonRacListOfColumns;
		int[] dbNumericColumnIndexes = s_nonRacNumericColumnIndexes;
		// The same two numeric column names apply to all layouts; only their positions change.
		String[] dbNumericColumnNames = {"storage_size", "used"};
		
		if (m_nonRacDBCount > 0 && m_racDBCount <= 0)
		{
			dbStorageUITableColumns = s_nonRacDBStorageUITableColumns;
			dbStorageTableColumnHeaderParameters = new String[][] {{""}, {unit}, {unit}											   
			};
		}
		else if(m_nonRacDBCount <= 0 && m_racDBCount > 0) 
		{
			dbStorageUITableColumns = s_racDBStorageUITableColumns;
			dbStorageTableColumnHeaderParameters = new String[][] {{""}, {unit}, {unit}											   
			};
			
		}
		else if(m_nonRacDBCount > 0 && m_racDBCount > 0)
		{
			dbStorageUITableColumns = s_racAndNonRacDBStorageUITableColumns;
			// Five parameters for the five mixed-layout columns: the name and type columns get "",
			// size and used get the unit, and the hidden target_type column gets "".
			dbStorageTableColumnHeaderParameters = new String[][] {{""}, {""}, {unit}, {unit},{""}
			};
			// type_display_name is inserted at position 1, which shifts storage_size and used to
			// positions 2 and 3 in the mixed column list.
			dbNumericColumnIndexes = s_racAndNonRacNumericColumnIndexes;
			dbListOfColumns = s_racAndNonRaclistOfColumns;
		}

		
		dbStorageTable = StorageUITableUtil.constructUITable(
				httpservletrequest, dbStorageUITableColumns, 10,
				dbListOfColumns, dbStorageData, dbNumericColumnIndexes,
				dbNumericColumnNames, s_dbNumericColumnFormattingInfo,
				null, null, null);

		
		// Header details are resolved against the parameter array chosen above, so its length has
		// to match the chosen column layout.
		dbStorageTableColumnHeaders =
			dbStorageTable.getColumnInfo().getColumnDetails(httpservletrequest,
					dbStorageTableColumnHeaderParameters);


		// Store the DB storage table and its headers in the session cache
		StorageUtil.storeObjectInSessionCache(p_pageInfo,
				"hostDBStorageTable", dbStorageTable,
				900000);
		// The header parameters are cached alongside the table so the same unit placement can be
		// reused with the cached headers.
		StorageUtil.storeObjectInSessionCache(p_pageInfo,
				"hostDBStorageTableColumnHeaderParameters",
				dbStorageTableColumnHeaderParameters,
				900000);
		StorageUtil.storeObjectInSessionCache(p_pageInfo,
				"hostDBStorageTableColumnHeaders",
				dbStorageTableColumnHeaders,
				900000);


		// The both-zero case is routed here as well, so an empty table is given single instance
		// links, matching the default layout chosen above.
		if (m_nonRacDBCount > 0 && m_racDBCount <= 0 ||
		    m_nonRacDBCount == 0 && m_racDBCount == 0)
		{
			// Each row links to the single instance database home page with type oracle_database
			// and event doLoad, alongside the row's target name, and ctxType is fixed to
			// Databases.
			StorageUITableUtil.setURLsForTableRows(
				httpservletrequest, dbStorageTable, "database/instance/sitemap",
				new String[][]{{"ctxType", "Databases"}},
				new String[][]{{"target", "target_name"}, {"type", "oracle_database"},
					{"event", "doLoad"} },
				"hostDBStorageTable", "homePageURL");
		}
		else if(m_nonRacDBCount <= 0 && m_racDBCount > 0)
		{
			// Each row links to the RAC home page with type rac_database and pageNum 1; this
			// matches the cluster-name layout selected earlier.
			StorageUITableUtil.setURLsForTableRows(
				httpservletrequest, dbStorageTable, "rac/racSitemap",
				new String[][]{{"ctxType", "Databases"}},
				new String[][]{{"target", "target_name"}, {"type", "rac_database"},
					{"pageNum", "1"} },
				"hostDBStorageTable", "homePageURL");
		}
		else if(m_nonRacDBCount > 0 && m_racDBCount > 0)
		{
			// With both kinds present a single page cannot serve all rows, so the per-row helper
			// reads target_type to choose the page and parameters.
			_setURLsForTableRows(
				httpservletrequest, dbStorageTable, 
				new String[][]{{"ctxType", "Databases"}},
				"hostDBStorageTable", "homePageURL");
		}

		// Called last, so the table registered in the request already carries the homePageURL
		// entries.
		StorageUITableUtil.setUITableInRequest(p_pageInfo, "hostDBStorageTable");
	}

    /**
     * toString
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Only the begin and end markers are written; no field values appear in the output.
        StringBuffer stringbuffer = new StringBuffer(
                "HostStorageDBListViewBean Values begin\n");
        stringbuffer.append("\n");
        stringbuffer.append("\tHostStorageDBListViewBean Values end");
        return stringbuffer.toString();
    }



	/**
	 * Holds the value captured by the last setViewData call, or zero if none has run.
	 */
	public int getRacDBCount()
	{
		return m_racDBCount;
	}


	public int getNonRacDBCount()
	{
		return m_nonRacDBCount;
	}	

	 /**
     * Sets the home page URL of each row, choosing the RAC or the
     * single instance database page by the row's target type.
     * 
     * @param httpservletrequest
     * @param uiTable
     * @param fixedPageProperties
     * @param uiTableName
     * @param urlKey
     */
    private static void _setURLsForTableRows(HttpServletRequest httpservletrequest,
    		SimpleDataObjectList uiTable,
            String[][] fixedPageProperties, 
            String uiTableName, String urlKey)
    {
    	// Reassigned for every row inside the property loop below, so each URL uses the page
    	// matching that row's type.
    	String homePageName;
        // A null or empty table leaves the rows without URLs and returns without error.
        if (uiTable != null)
        {
            int tableSize = uiTable.getSize();

            if (tableSize > 0)
            {
                //RAC Database
                String[][] rowPropertiesRAC = new String[][]
                     {
                        {"target", "target_name"},
                        {"type", "rac_database"},
                        {"pageNum", "1"},
                    };

              //Not RAC Database
                String[][] rowPropertiesNotRAC = new String[][]
                     {
                        {"target", "target_name"},
                        {"type", "oracle_database"},
                        {"event", "doLoad"},
                    };
                
	            // Start from the single instance set; the loop below replaces both the set and the
	            // page once it has read the row's type.
	            String[][] rowProperties = rowPropertiesNotRAC;
	            homePageName = "database/instance/sitemap";
                for (int irow=0; irow<tableSize; irow++)
                {
                    KeyedDisplayItem uiTableRow =
                            (KeyedDisplayItem) uiTable.getItem(irow);

                    // Sized for the three pairs that both property sets contain.
                    String rowPropertyValues[][] = new String[3][2];
                    for (int iprop=0; iprop<rowProperties.length; iprop++)
                    {                                   
                    	// The type is read again on each property pass, so the set chosen for a
                    	// row is settled before the first pair is copied.
                    	String type = (String)uiTableRow.selectValue("target_type");
                    
                    	// Example: a row with target_name db1 and target_type rac_database yields
                    	// target=db1, and type=rac_database because no column of that name is
                    	// found. pageNum is taken the same way, and the page is rac/racSitemap.
                    	if(RAC_TARGET_TYPE.equals(type))
                	    {
                    		rowProperties = rowPropertiesRAC;
                    		homePageName = RAC_SITE_MAP_PAGE;
                	    }
                    	else
                	    {
                    		rowProperties = rowPropertiesNotRAC;
                    		homePageName = "database/instance/sitemap";
                	    }
                        rowPropertyValues[iprop][0] = rowProperties[iprop][0];
                        rowPropertyValues[iprop][1] =
                                (String) uiTableRow.selectValue(rowProperties[iprop][1]);
                        // A null column value falls back to the literal, which is how constants
                        // such as doLoad and pageNum's 1 end up in the URL.
                        if( null == rowPropertyValues[iprop][1] )
                        {
                            rowPropertyValues[iprop][1] = rowProperties[iprop][1];
                        }
                    }
                    // The row values are merged with the fixed ctxType=Databases pair before the
                    // URL is built.
                    String[][] pageProperties =
                           StorageUtil.combineNameValuePairStrings(
                                rowPropertyValues, fixedPageProperties);
                    String resultURL = StorageUrlUtil.getURL(httpservletrequest,
                            homePageName, pageProperties, (String[][]) null);
                    // The finished URL is stored in the row under urlKey, here homePageURL.
                    uiTableRow.addItem(urlKey, resultURL);
                }
            }
        }
    }

    /**
     * Each entry gives the data column key, the resource bundle class, the header resource key and
     * a "yes" flag.
     */
    private static final String[][] s_nonRacDBStorageUITableColumns = {
        {"target_name", StorageResourceBundle.class.getName(), "NAME","yes"  },
        {"storage_size", StorageResourceBundle.class.getName(), "SIZE", "yes" },
        {"used", StorageResourceBundle.class.getName(), "USED","yes"  } 
    };
    /**
     * Same columns as the single instance layout, but the name header uses the CLUSTER_NAME
     * resource key.
     */
    private static final String[][] s_racDBStorageUITableColumns = {
        {"target_name", StorageResourceBundle.class.getName(), "CLUSTER_NAME","yes"  },
        {"storage_size", StorageResourceBundle.class.getName(), "SIZE", "yes" },
        {"used", StorageResourceBundle.class.getName(), "USED","yes"  }        
    };
    /**
     * target_type has no header key; it is carried so that _setURLsForTableRows can read each
     * row's type.
     */
    private static final String[][] s_racAndNonRacDBStorageUITableColumns = {
        {"target_name", StorageResourceBundle.class.getName(), "NAME","yes"  },
        {"type_display_name", StorageResourceBundle.class.getName(), "TARGET_TYPE","yes"  },
        {"storage_size", StorageResourceBundle.class.getName(), "SIZE", "yes" },
        {"used", StorageResourceBundle.class.getName(), "USED","yes"  },
        {"target_type", StorageResourceBundle.class.getName(), null , "yes"}
    };
    /**
     * Positions of storage_size and used within s_racAndNonRaclistOfColumns.
     */
    private static final int[] s_racAndNonRacNumericColumnIndexes = { 2, 3 };
    private static final String[] s_racAndNonRaclistOfColumns = {"target_name", "type_display_name", "storage_size", "used", "target_type"};
    private static final String[] s_nonRacListOfColumns = {"target_name", "storage_size", "used"};
    /**
     * Positions of storage_size and used within s_nonRacListOfColumns; the RAC-only layout reuses
     * these.
     */
    private static final int[] s_nonRacNumericColumnIndexes = { 1, 2 };

    /**
     * Both numeric columns map to the same formatting value "2".
     */
    private static final HashMap s_dbNumericColumnFormattingInfo =
        StorageUtil.constructHashMap(
		new String[][]{
			{"storage_size", "2"},
			{"used", "2"}
		});

	/**
	 * Used by _setURLsForTableRows to spot RAC rows and pick their home page.
	 */
	private static final String RAC_SITE_MAP_PAGE = "rac/racSitemap";
	private static final String RAC_TARGET_TYPE = "rac_database";
	private static final String PAGE_NUM_PARAM = "pageNum";    

    private static final Category s_logger = 
        Category.getInstance(HostStorageDBListViewBean.class);

}
