/*
 * Builds locale-specific display metadata for snapshot tables, their columns and a tree of
 * categories, from repository queries, and keeps the results in one shared static cache.
 * getTableMap groups rows of a column query by target type, snapshot type and table, using
 * getTableList to consume each group. getCategoryPairs turns the ordered tree rows from
 * getCategoryData into picklist pairs plus a lookup map and caches both. Cache keys are a type
 * prefix plus the locale string, the cache is bounded by addToCache, and validateCache empties it
 * when a checksum of column metadata changes. Lookups that pass a null connection see only what an
 * earlier call with a connection has cached; category strings are split into their parts by
 * getTargetType, getSnapshotType and getTableName.
 */
package oracle.sysman.eml.ecm.snap;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.resources.eml.ecm.history.ConfigHistoryMsg;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * Format of the table map 
 *  Key - Target type|Snapshot type|Table name
 *  Data[0] - #keys
 *  Data[1] - #attrs
 *  Data[2] - column list i.e. Array of - (order, table name, text, value, type, key flag)
 *  Data[3] - targetType
 *  Data[4] - snapshotType
 *  Data[5] - tableName
 *  
 *  Format of the category choice list - Array of (value,formatted name)
 *  Format of the category map         - Map key = value, data - Array of (indent count,text,formatted name,target type, snapshot type,table name,parent name, target text, snapshot text,table text)
 */
public class SnapNLSUtil 
{
	/* Array Index for table data */
	public static final int I_NUM_KEYS		= 0;
	public static final int I_NUM_ATTRS		= 1;
	public static final int I_COLUMN_LIST	= 2;
	public static final int I_TARGET_TYPE	= 3;
	public static final int I_SNAPSHOT_TYPE	= 4;
	public static final int I_TABLE_NAME	= 5;

	/* Array Index for column data */
	public static final int I_COL_ORDER		= 0;
	public static final int I_CATEGORY_NAME	= 1;
	public static final int I_COLUMN_TEXT	= 2;
	public static final int I_COLUMN_VALUE	= 3;
	public static final int I_COLUMN_TYPE   = 4;
	public static final int I_IS_KEY		= 5;

	/* Array Index for category data */
	public static final int I_INDENT_COUNT	= 0;
	/**
	 * In categoryMap entries, index 1 holds the item's own display text; the category value itself
	 * is the map key, not stored in the entry.
	 */
	public static final int I_CATEGORY_VALUE	= 1;
	/**
	 * Index 2 holds the display texts of all ancestors joined with ": " and followed by the item's
	 * own text; getCategoryTitle returns this one.
	 */
	public static final int I_CATEGORY_TEXT	    = 2;
	public static final int I_PARENT_NAME	    = 6;
	public static final int I_TARGET_TEXT	    = 7;
	public static final int I_SNAPSHOT_TEXT	    = 8;
	public static final int I_TABLE_TEXT	    = 9;

	/**
	 * Modes for includeSnapshotTypes in getCategoryData: I_ALWAYS adds a row for every snapshot
	 * type, I_NEVER adds none, and I_DECIDE adds one only when the target type has more than one
	 * snapshot type.
	 */
	public static final int I_DECIDE = -1;
	public static final int I_NEVER  = 0;
	public static final int I_ALWAYS = 1;

	/* Key prefixes for the category cache */
	private static final String S_CATEGORY_CHOICES = "catChoice.";
	private static final String S_CATEGORY_MAP = "catMap.";
	private static final String S_TABLE_MAP = "tabMap.";

	/* Max number of elements in the cache */
	private static final int I_CACHE_MAX = 20;

	/**
	 * Chinese is the only language whose country code decides the supported locale in
	 * getClientLocale.
	 */
	private static final String CHINESE = "zh";
	private static final String PORTUGESE = "pt";	// For country BR
	private static final String SPANISH = "es";

	/* list of all Locales that should be handled by the application */
	private static final Locale[] m_defaultLocales = { 
		Locale.ENGLISH,
		Locale.FRENCH,
		Locale.GERMAN,
		Locale.ITALIAN,
		Locale.JAPANESE,
		Locale.KOREAN,
		new Locale(PORTUGESE, "BR", ""), // For Brazil
		new Locale(SPANISH, "", ""),  // Generic Spanish
		Locale.SIMPLIFIED_CHINESE,
		Locale.TRADITIONAL_CHINESE,
	};

	private static Category m_logger = Category.getInstance("em.eml.ecm.misc");

	private static final Object m_lockGuid = new Object();
	/**
	 * Guards m_cacheList and m_cacheMap together, so that the key list and the map are changed as
	 * one step.
	 */
	private static final Object m_lockCache = new Object();

	/**
	 * Cache keys in insertion order; addToCache scans it to pick the entry to evict.
	 */
	private static ArrayList m_cacheList = new ArrayList(I_CACHE_MAX);

	private static Locale m_defaultLocale = Locale.ENGLISH;

	/**
	 * Maps each cache key to its cached table map, choice list or category map.
	 */
	private static Hashtable m_cacheMap = new Hashtable();
	/**
	 * Last checksum read by validateCache; 0 means none has been read yet.
	 */
	private static long m_checkPoint = 0;

	/**
	 * Falls back to English when there is no request; otherwise returns whatever locale the
	 * request reports, without mapping it to a supported one.
	 */
	private static Locale getLocale(HttpServletRequest request)
	{
		// Default to English
		Locale locale = m_defaultLocale;

		if (request != null)
		{
			// Use client locale setting
			locale = request.getLocale();
		}

		return locale;
	}

	/**
	 * Maps any client locale onto a supported one. For example, fr_CA gives FRENCH, pt_PT gives
	 * pt_BR, zh_TW is returned as is, zh_HK gives TRADITIONAL_CHINESE, zh gives
	 * SIMPLIFIED_CHINESE, and an unlisted language such as ru gives ENGLISH.
	 */
	public static Locale getClientLocale(Locale clientLocale)
	{
		if (clientLocale == null) return m_defaultLocale;

		String languageCode = clientLocale.getLanguage();
		String countryCode = clientLocale.getCountry();

		// If the client locale is known, then use it
		int n = m_defaultLocales.length;

		for (int i = 0; i < n; ++i)
		{
			Locale defaultLocale = m_defaultLocales[i];

			if (languageCode.equals(defaultLocale.getLanguage()))
			{
				// For a language other than Chinese, matching the language alone is enough, and
				// the supported locale replaces the client's country and variant.
				if (!CHINESE.equals(languageCode)) return defaultLocale;

				// A Chinese locale is returned unchanged only when its country matches one of the
				// two Chinese entries; otherwise the loop goes on to the fallback below.
				if (countryCode.equals(defaultLocale.getCountry())) return clientLocale;
			}
		}

		if (CHINESE.equals(languageCode))
		{
			// Default locale only differs by the country code.
			// If no country code was supplied, then default to simplified chinese
			// If a country code was supplied, then default to traditional chinese
			if (!"".equals(countryCode)) return Locale.TRADITIONAL_CHINESE;
			else return Locale.SIMPLIFIED_CHINESE;
		}

		// Default to ENGLISH
		return Locale.ENGLISH;
	}

	/**
	 * Builds a key such as "tabMap.fr" for FRENCH or "catChoice.zh_TW" for TRADITIONAL_CHINESE; a
	 * null locale is keyed as English.
	 */
	private static String getCacheEntry(String cacheType, Locale clientLocale)
	{
		if (clientLocale == null) clientLocale = m_defaultLocale;

		String cacheEntry = cacheType + clientLocale.toString();

		return cacheEntry;
	}

	public static HashMap getTableMap(Connection conn)
	{
		return getTableMap(conn, m_defaultLocale);
	}

	/*
	 * Creates a table map containing metadata for all snapshot tables with data that can be displayed on the metadata pages
	 * @param conn - a database connection
	 * @param clientLocale - the clients locale
	 * @return map of snapshot table data sets
	 * 
	 * Table metadata data set
	 * data[0] = number of key columns to display
	 * data[1] = number of attribute columns to display
	 * data[2] = column list i.e. (order, table name, text, value, type, key flag). NOTE: The list only contains key/attribute columns to be displayed.
	 * data[3] = target type
	 * data[4] = snapshot type
	 * data[5] = table name	 
	 */
	public static HashMap getTableMap(Connection conn, Locale clientLocale) 
	{
		boolean bNext = true;

		ResultSet rset = null;
		PreparedStatement stmt = null;

		String tableName = null;
		String targetType = null;
		String snapshotType = null;
		ArrayList tableList = null;
		HashMap tableMap = null;

		if (clientLocale == null) clientLocale = m_defaultLocale;

		// Passed as the locale argument of the NLS lookup function in the query, so column texts
		// come back already translated.
		String LOCALE = clientLocale.toString();
		
		// One row per displayable column of each displayable table. Key columns are always
		// included and other columns only when a UI flag is set. The ORDER BY keeps every table's
		// columns contiguous and in col_order, which getTableList relies on to find where a table
		// ends.
		String columns_sql = 
			"SELECT mv.target_type,mv.snapshot_type,mv.table_name,mv.name, MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING(  mv.name,  mv.target_type || '.' || mv.snapshot_type || '.' || mv.source_table_name,  ?,NVL(mv.ui_name, mv.name)), mv.is_key, mv.type, mv.col_order "
			 + "FROM MGMT_ECM_MD_ALL_TBL_COLUMNS mv, MGMT_ECM_SNAPSHOT_MD_TABLES mt "
			 +	"WHERE (mv.metadata_id = mt.metadata_id) "
			 + " AND (mv.table_name = mt.name) "
			 + " AND ("
			 +     "(mv.is_key = 'Y') OR"
			 +     "(mv.ui_on = 'Y') OR "
			 +		"((mv.history_on = 'Y') AND (mv.history_ui_on = 'Y')) OR "
			 +		"((mv.compare_on = 'Y') AND (mv.compare_ui_on = 'Y'))"
             + ")"
             + " AND ("
             + "((mt.history_on = 'Y') AND (mt.history_ui_on = 'Y')) OR"
             +	"(mt.ui_on = 'Y') OR"
             +	"((mt.compare_on = 'Y') AND (mt.compare_ui_on = 'Y'))"
             + ")"
             +"ORDER BY mv.target_type,mv.snapshot_type,mv.table_name,mv.col_order ASC";

		String cacheEntry = getCacheEntry(S_TABLE_MAP, clientLocale);

		try
		{
			tableMap = (HashMap)getFromCache(cacheEntry);

			// With a null connection this returns the cached map or null, so callers that pass no
			// connection get data only after a connected call has filled the cache.
			if ((tableMap != null) || (conn == null)) return tableMap;

			tableMap = new HashMap(64);

			stmt = conn.prepareStatement(columns_sql);
			stmt.setString(1, LOCALE);

			rset = stmt.executeQuery();

			while ((rset != null) && bNext)
			{
				// Only the first pass moves the cursor here; on later passes getTableList has
				// already left it on the first row of the next table.
				if (tableName == null) bNext = rset.next();

				if (bNext)
				{
					targetType = rset.getString(1);
					snapshotType = rset.getString(2);
					tableName = rset.getString(3);

					tableList = getTableList(rset, tableName, targetType, snapshotType);

					// Keys take the form target|snapshot|table, the same form getTableMapName
					// produces from a category value.
					tableMap.put(targetType + "|" + snapshotType + "|" + tableName, tableList);

					// getTableList has already advanced the result set;
					// a row number of 0 means the end was reached
					bNext = rset.getRow() != 0;
				}
			}
		}
		catch(SQLException e)
		{
			m_logger.error(e, e);
			return tableMap;
		}
		finally
		{
			JDBCUtil.close(stmt, rset);
		}

		// Skipped after an SQLException, so a partially filled map is not cached. It runs when
		// the query returns no rows, caching an empty map.
		addToCache(cacheEntry, tableMap);

		return tableMap;
	}

	/*
	 * Compares a checksum of the displayable column metadata to see if the underlying metadata has changed
	 * If it has, then clear the cache
	 * @param conn - a database connection	
	 */
	public static void validateCache(Connection conn) 
	{
		ResultSet rset = null;
		PreparedStatement stmt = null;

		// Checksum of the displayable columns: for example, three columns with col_order 1, 2 and
		// 3 give 3 * 10000 + 6 = 30006, so adding, removing or reordering columns usually changes
		// it.
		String sql =
			"SELECT count(*) * 10000 + sum(col_order) FROM MGMT_ECM_SNAPSHOT_MD_COLUMNS " + 
				"WHERE (((history_on = 'Y') AND (history_ui_on = 'Y')) OR " + 
				"      (ui_on = 'Y') OR " + 
				"      ((compare_on ='Y') AND (compare_ui_on = 'Y')))";

		try
		{
			stmt = conn.prepareStatement(sql);

			rset = stmt.executeQuery();

			if ((rset != null) && rset.next())
			{
				long checkPoint = rset.getLong(1);

				// The first reading only records the checksum, because nothing cached can be older
				// than it yet; each later change clears the cache before it is recorded.
				if (checkPoint != m_checkPoint)
				{
					if (m_checkPoint != 0) clearCache();

					m_checkPoint = checkPoint;
				}
			}
		}
		catch(SQLException e)
		{
			m_logger.error(e, e);
		}
		finally
		{
			JDBCUtil.close(stmt, rset);
		}
	}

	private static void clearCache()
	{
		synchronized(m_lockCache)
		{
			m_cacheList.clear();
			m_cacheMap.clear();
		}
	}

	/**
	 * Returns null when the key is absent, and callers treat null as a cache miss.
	 */
	private static Object getFromCache(String cacheEntry)
	{
		synchronized(m_lockCache)
		{
			return m_cacheMap.get(cacheEntry);
		}
	}

	// Adds the entry only if it is not already cached
	private static void addToCache(String cacheEntry, Object obj)
	{
		synchronized(m_lockCache)
		{
			// If another thread cached the same key first, its object stays and this one is
			// dropped.
			if (m_cacheMap.get(cacheEntry) == null)
			{
				// Limit the cache size to 20 entries
				int m = m_cacheList.size();

				// Eviction only starts once the list holds I_CACHE_MAX (20) keys.
				if (m >= I_CACHE_MAX)
				{
					// Remove the first cache entry of the same type,
					// skipping the first 4 entries
					int jIndex = cacheEntry.indexOf('.');
					// For example, "catMap.fr" gives the prefix "catMap.", so only another
					// category map can be evicted to make room for it.
					String entryName = cacheEntry.substring(0, jIndex + 1);

					// Starting at index 4 keeps the four oldest keys. If no later key has the same
					// prefix, nothing is removed and the new entry is still added, so the list can
					// grow past 20.
					for (int i = 4; i < m; ++i)
					{
						String cacheEntryName = (String)m_cacheList.get(i);

						if (cacheEntryName.startsWith(entryName))
						{				
							m_cacheMap.remove(cacheEntryName);
							// The break right after this removal ensures only one entry is
							// evicted, and it also avoids using index i after the list has
							// shifted.
							m_cacheList.remove(i);
							break;
						}
					}
				}

				m_cacheMap.put(cacheEntry, obj);
				m_cacheList.add(cacheEntry);
			}
		}
	}

	/**
	 * Reads consecutive rows for one table, starting on the row the cursor is already on, which
	 * must be valid. It stops at the first row whose target type, snapshot type or table name
	 * differs, or at the end. The cursor is left on that next table's first row for getTableMap.
	 */
	private static ArrayList getTableList(ResultSet rset, String tableName, String targetType, String snapshotType)
	{
		boolean bNext = true;

		String columnValue = null;
		String columnText = null;
		String columnIsKey = null;
		String columnType = null;
		String columnOrder = null;

		int numKeys = 0;
		int numAttrs = 0;

		ArrayList columnList = new ArrayList(12);
		ArrayList tableList = new ArrayList(5);

		try
		{
		    for (;;)
		    {
		    	if((rset == null) || !bNext) break;
		    	
				if(!(targetType.equals(rset.getString(1))&&
					 snapshotType.equals(rset.getString(2))&&
					 tableName.equals(rset.getString(3))))
					break;
				
				columnValue = rset.getString(4);
				columnText = rset.getString(5);
				columnIsKey = rset.getString(6);
				columnType = rset.getString(7);
				columnOrder = rset.getString(8);
				// Only 'Y' marks a key column; any other is_key value, null included, counts as an
				// attribute and is stored with the flag "N".
				if ("Y".equals(columnIsKey))
				{
					columnList.add(new String[]{columnOrder, tableName, columnText, columnValue, columnType,"Y"});
					++numKeys;
				}
				else
				{
					columnList.add(new String[]{columnOrder, tableName, columnText, columnValue, columnType,"N"});
					++numAttrs;
				}
				bNext = rset.next();
			}
		}
		catch(SQLException e)
		{
			// After an error the counts and columns read so far are still returned, and
			// getTableMap then stops, since the cursor position no longer tells it anything.
			m_logger.error(e, e);
		}

		// Counts are stored as strings; getNumKeys and getNumAttrs parse them back with
		// util_parseInt, using -1 when parsing fails.
		tableList.add(new Integer(numKeys).toString()); // I_NUM_KEYS
		tableList.add(new Integer(numAttrs).toString()); // I_NUM_ATTRS
		tableList.add(columnList); // I_COLUMN_LIST
		tableList.add(targetType); // I_TARGET_TYPE
		tableList.add(snapshotType); // I_SNAPSHOT_TYPE
		tableList.add(tableName); // I_TABLE_NAME

		return tableList;
	}

	/**
	 * Returns the full table path for the given table, target type and snapshot type. If there is
	 * no matching row or the query fails, it returns the bare table name.
	 */
	public static String getTableCategory(Connection conn, String tableName, String targetType, String snapshotType) 
	{
		ResultSet rset = null;
		PreparedStatement stmt = null;

		String tableValue = "";

		String tableCategory = null;

		String table_sql = 
			"SELECT tbls.full_table_path " +
				"FROM MGMT_ECM_MD_HIST_TBLS tbls " +
				"WHERE (tbls.name = ?) " +
				" AND (tbls.target_type = ?) " + 
				" AND (tbls.snapshot_type = ?)";

		try
		{
			stmt = conn.prepareStatement(table_sql);
			stmt.setString(1, tableName);
			stmt.setString(2, targetType);
			stmt.setString(3, snapshotType);

			rset = stmt.executeQuery();

			// Only the first matching row is used.
			if ((rset != null) && rset.next()) tableCategory = rset.getString(1);

		}
		catch(SQLException e)
		{
			m_logger.error(e, e);
		}
		finally
		{
			JDBCUtil.close(stmt, rset);
		}

		if (tableCategory == null) tableCategory = tableName;

		return tableCategory;
	}	

	public static ArrayList getCategoryPairs(Connection conn)
	{
		return getCategoryPairs(conn, m_defaultLocale);
	}
	/*
	 * Creates a list of <value,category> string arrays for each snapshot table with data for display on the metadata pages
	 * The list is used to generate the options for the Categories picklist on the Metadata Page
	 * @param conn - a database connection
	 * @param clientLocale - the clients locale
	 * @return list of <value,category> string arrays
	 */
	public static ArrayList getCategoryPairs(Connection conn, Locale clientLocale) 
	{
		String targetText = "";
		String targetType = "";
		String snapshotText = "";
		String snapshotType = "";
		String tableText = "";
		String tableName = "";
		String parentName = "";

		String choiceIndent = "";
		String choiceCategory = "";
		String choiceText = "";
		String choiceValue = "";
		String choiceTree = "";

		int indent = 0;

		ArrayList categoryChoicesList = null;
		ArrayList categoryChoices = null;

		HashMap categoryMap = null;

		// Holds the display text of the latest item at each indent level, so that entries 0 to
		// indent-1 are the ancestors of the current row. Indents must stay below 10.
		String[] choiceParent = new String[10];
		String[] choices;

		String NB_SPACE = "\u00A0";
		// One indent level is three non-breaking spaces.
		String NB_TAB = NB_SPACE + NB_SPACE + NB_SPACE;

		String cacheEntry = getCacheEntry(S_CATEGORY_CHOICES, clientLocale);

		categoryChoices = (ArrayList)getFromCache(cacheEntry);

		// A hit needs both the choice list and the category map, because getCategoryTitle and
		// getTitle read the map right after calling this; if either is missing, both are rebuilt.
		if (((categoryChoices != null) && (getFromCache(getCacheEntry(S_CATEGORY_MAP, clientLocale)) != null)) || (conn == null)) return categoryChoices;

		boolean[] failed = new boolean[1];
		// The one-element array lets getCategoryData report a failed query while still returning
		// the rows it gathered.
		categoryChoicesList = getCategoryData(conn, clientLocale, (ArrayList)null, I_DECIDE, failed);

		int m = categoryChoicesList.size();
		int i;
		int j;

		categoryChoices = new ArrayList(m);

		categoryMap = new HashMap(m);

		for(i = 0; i < m; ++i)
		{
			choices = (String[]) categoryChoicesList.get(i);

			choiceIndent = choices[0];
			choiceValue = choices[1];
			choiceText = choices[2];
			targetType = choices[3];
			snapshotType = choices[4];
			tableName = choices[5];
			parentName = choices[6];
			targetText = choices[7];
			snapshotText = choices[8];
			tableText = choices[9];

			indent = util_parseInt(choiceIndent, 0);

			// This works because rows come parent first. For example, target "Host" at indent 0,
			// snapshot "Config" at 1 and table "OS" at 2 give the tree text of six non-breaking
			// spaces plus "OS", and the category text "Host: Config: OS".
			choiceParent[indent] = choiceText;

			choiceTree = "";
			choiceCategory = "";

			for (j = 0; j < indent; ++j)
			{
				choiceTree += NB_TAB;
				choiceCategory += choiceParent[j] + ": ";
			}

			categoryChoices.add(new String[]{choiceValue, choiceTree + choiceText});
			categoryMap.put(choiceValue, new String[]{choiceIndent, choiceText, choiceCategory + choiceText, targetType, snapshotType, tableName, parentName, targetText, snapshotText, tableText});
		}

		// A partial result is returned but not cached, so the next call queries again.
		if (failed[0]) return categoryChoices;

		addToCache(cacheEntry, categoryChoices);

		cacheEntry = getCacheEntry(S_CATEGORY_MAP, clientLocale);

		addToCache(cacheEntry, categoryMap);

		return categoryChoices;
	}
	
	public static ArrayList getCategoryData (Connection conn, Locale clientLocale)
	{
		return getCategoryData(conn, clientLocale, (ArrayList)null);
	}
	
	public static ArrayList getCategoryData (Connection conn, Locale clientLocale, ArrayList targetTypes)
	{
		// By default a snapshot-type row is shown only when its target type has more than one
		// snapshot type.
		return getCategoryData(conn, clientLocale, targetTypes, I_DECIDE);
	}
	
	public static ArrayList getCategoryData (Connection conn, Locale clientLocale, ArrayList targetTypes, int includeSnapshotTypes)
	{
		return getCategoryData(conn, clientLocale, targetTypes, includeSnapshotTypes, (boolean[])null);
	}

	private static ArrayList getCategoryData (Connection conn, Locale clientLocale, ArrayList targetTypes, int includeSnapshotTypes, boolean[] failed)
	{
		ResultSet rset = null;
		PreparedStatement stmt = null;

		String targetType = "";
		String typeDisplayName = "";
		String typeDisplayNLSID = "";
		String typeResourceBundle = "";
		String snapshotType = "";
		String snapshotUiName = "";
		String tableName = "";
		String tableUiName = "";
		String tableCategory = "";
		String parentName = "";
		String isSummary = "";
		String isParentSuffix = "";
		String choiceTargetType = "";
		String targetTypeText = "";

		int snapshotCount = 0;
		int tableCount = 0;
		int childCount = 0;
		int nextEntry = 0;
		int choiceParent = 0;
		int choiceIndent = 0;
		int choiceSnapshotCount = 0;
		int choiceTableCount = 0;
		int choiceChildCount = 0;
		int targetTypesSize = 0;

		// Set when a filter list is given and the current row's target type is not in it.
		boolean excludeTargetType = false;

		// Rows for the target type being built. When the target type changes, the list is stored
		// in targetTypeMap under its display text, and a ("", text) pair goes into targetTypeNames
		// so the types can be sorted by name.
		ArrayList targetTypeChoices = null;
		ArrayList targetTypeNames = new ArrayList(8);
		HashMap targetTypeMap = new HashMap(8);

		// Display texts of the current target type, snapshot type and table, in that order; they
		// are copied into the last three entries of each row.
		String[] choiceText = new String[3];

		ArrayList categoryChoices = new ArrayList(32);

		if (clientLocale == null) clientLocale = m_defaultLocale;

		String LOCALE = clientLocale.toString();

		// Union of four row kinds. Table rows have a category suffixed '|' if the table has
		// children or '|L' if not, and summary rows ('Y') cover parent tables that are multi-row
		// or have displayable columns. There is one row per target type carrying snapshot_count,
		// and one per snapshot type carrying table_count. The ORDER BY puts each target type's row
		// first (null snapshot name), then each snapshot-type row (tbl_order -1), then tables; a
		// parent "p|" sorts before its summary "p|L".
		String sql =
		    "SELECT * " +
				"FROM (" +
				// BEGIN COMMON SUBQUERY DECLARATION
				"WITH tbls AS (" +
				"SELECT " +
				"        m.metadata_id, " +
				"        m.target_type, " +
				"        tt.type_display_name, " +
				"        tt.type_display_nlsid, " +
				"        tt.type_resource_bundle, " +
				"        m.snapshot_type, " +
				"        m.ui_name as snap_ui_name, " +
				"        t.name AS table_name, " +
				"        t.ui_name as tab_ui_name, " +
				"        t.full_table_path, " +
				"        t.parent_table_name, " +
				"        t.is_single_row, " +
				"        ( " +
				"        	CASE WHEN EXISTS ( " +
				"            	SELECT * " +
				"              		FROM MGMT_ECM_SNAPSHOT_MD_TABLES chld " +
				"              		WHERE (chld.metadata_id = t.metadata_id) " +
				"                		AND (chld.parent_table_name = t.name) " +
				"           	) THEN '|' " +
				"           	ELSE '|L' " +
				"        	END " +
				"		) AS is_parent_suffix, " +
				"       ( " +
				"	    	SELECT COUNT(chld.name) " +
				"				FROM MGMT_ECM_SNAPSHOT_MD_TABLES chld " +
				"				WHERE (chld.metadata_id = t.metadata_id) " +
				"                        AND (chld.parent_table_name = t.name) " +
				"       ) AS child_count, " +
				"        t.tbl_order " +
				"    FROM " +
				"        MGMT_ECM_SNAPSHOT_METADATA m, " +
				"        MGMT_ECM_SNAPSHOT_MD_TABLES t, " +
				"        MGMT_TARGET_TYPES tt " +
				"    WHERE (m.metadata_id = t.metadata_id) " +
				"      AND (m.kind = 'P') " +
				"      AND ((t.ui_on = 'Y') OR " +
				"           ((t.history_on ='Y') AND (t.history_ui_on = 'Y')) OR " +
				"           ((t.compare_on ='Y') AND (t.compare_ui_on = 'Y'))" +
				"        ) " +
				"      AND (m.target_type = tt.target_type)" +
				"    ) " + // END COMMON SUBQUERY DECLARATION
				// BEGIN CHOICE ENTRIES
				"	SELECT DISTINCT tab.target_type, tab.type_display_name, null as type_display_nlsid, null as type_resource_bundle,  " +
				"		tab.snapshot_type, MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING(tab.snapshot_type,tab.target_type,?,NVL(tab.snap_ui_name,tab.snapshot_type)) AS snapshot_ui_name, tab.table_name, MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING(tab.table_name,tab.target_type || '.' || tab.snapshot_type,?,NVL(tab.tab_ui_name,tab.table_name)) AS table_ui_name, tab.full_table_path || tab.is_parent_suffix AS table_category, " +
				"		p.full_table_path AS parent_category, 'N' AS is_summary, tab.is_parent_suffix, " +
				"		0 AS snapshot_count, 0 AS table_count, tab.child_count, tab.tbl_order " +
				"		FROM tbls tab, tbls p " + 
				"       WHERE (tab.metadata_id = p.metadata_id (+)) " +
				"         AND (tab.parent_table_name = p.table_name (+)) " +
				"   UNION ALL " +
				//        BEGIN SUMMARY ENTRY
				"   SELECT DISTINCT tab.target_type, tab.type_display_name, null as type_display_nlsid, null as type_resource_bundle, " +
				"          tab.snapshot_type, MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING(tab.snapshot_type,tab.target_type,?,NVL(tab.snap_ui_name,tab.snapshot_type)) AS snapshot_ui_name, tab.table_name, MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING(tab.table_name,tab.target_type || '.' || tab.snapshot_type,?,NVL(tab.tab_ui_name,tab.table_name)) AS table_ui_name, " +
		        "          tab.full_table_path || '|L' AS table_category, " +
				"		   tab.full_table_path AS parent_category, 'Y' AS is_summary, '|L' AS is_parent_suffix, " +
				"		   0 AS snapshot_count, 0 AS table_count, 0 AS child_count, tab.tbl_order " +
				"		FROM tbls tab " +
				"       WHERE (tab.is_parent_suffix = '|') AND (" +
                " 				tab.is_single_row = 'N' " +
				"        OR EXISTS ( " +
				"             SELECT * FROM MGMT_ECM_SNAPSHOT_MD_COLUMNS col " +
				"              WHERE (col.metadata_id = tab.metadata_id) " +
                "               AND (col.table_name = tab.table_name) " +
                "               AND (((col.history_on = 'Y') AND (col.history_ui_on = 'Y')) OR " +
                "                    (col.ui_on = 'Y') OR " +
                "                    ((col.compare_on = 'Y') AND (col.compare_ui_on = 'Y'))" +
                "  )))" +
				//  	         END SUMMARY ENTRY
				"   UNION ALL " +
				// BEGIN TARGET TYPE ENTRY
				"	SELECT DISTINCT tab.target_type, tab.type_display_name, tab.type_display_nlsid, tab.type_resource_bundle,  " +
				"		null AS snapshot_type, null AS snapshot_ui_name, null AS table_name, null AS table_ui_name, null AS table_category, null AS parent_category, " +
				"		'N' AS is_summary, '|' AS is_parent_suffix, " +
				"		( " +
				"       	SELECT COUNT(m.snapshot_type) " + 
				"		 		FROM MGMT_ECM_SNAPSHOT_METADATA m " +
				"		  		WHERE (m.target_type = tab.target_type) " +
				"      					AND (m.kind = 'P') " +
				"    					AND (((m.history_on = 'Y') AND (m.history_ui_on = 'Y')) OR " +
                "         					(m.ui_on = 'Y') OR " +
                "         					((m.compare_on = 'Y') AND (m.compare_ui_on = 'Y'))" +
				"  		)) AS snapshot_count, " +
				"		0 AS table_count, 0 AS child_count, -1 AS tbl_order " +
				"		FROM tbls tab " +
				"   UNION ALL " +
				"   SELECT DISTINCT tab.target_type, tab.type_display_name, null as type_display_nlsid, null as type_resource_bundle,  " +
				"  " +
				"		tab.snapshot_type, MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING(tab.snapshot_type,tab.target_type,?,NVL(tab.snap_ui_name,tab.snapshot_type)) AS snapshot_ui_name, " +
				"		null AS table_name, null AS table_ui_name, null AS table_category, null AS parent_category, " +
				"		'N' AS is_summary, '|' AS is_parent_suffix, " +
				"		0 AS snapshot_count, " +
				"		( " +
				"       	SELECT COUNT(chld.name) " +
				"           	FROM MGMT_ECM_SNAPSHOT_MD_TABLES chld " +
				"           	WHERE (tab.metadata_id = chld.metadata_id) " +
				"         AND (((chld.history_on = 'Y') AND (chld.history_ui_on = 'Y')) OR " +
				"              (chld.ui_on = 'Y') OR " +
				"              ((chld.compare_on = 'Y') AND (chld.compare_ui_on = 'Y')))) AS table_count, " +
				"		0 AS child_count, -1 AS tbl_order " +
				"		FROM tbls tab " +
				"	) " + // WITH CLAUSE END
				"	ORDER BY target_type, snapshot_ui_name NULLS FIRST, tbl_order, table_category NULLS FIRST";

		// A null or empty list means no target type is filtered out.
		if (targetTypes != null) targetTypesSize = targetTypes.size();

		/* localize summary message */
        ResourceBundle rb;
        // This lookup is outside the try block, so a missing bundle or key surfaces as a
        // MissingResourceException to the caller.
        rb = ResourceBundle.getBundle(ConfigHistoryMsg.class.getName(), clientLocale);
        String summaryMsg = rb.getString("HDR_PARENT_SUMMARY");
        
		try
		{
			stmt = conn.prepareStatement(sql);
			// All five placeholders in the query take the same locale string.
			stmt.setString(1, LOCALE);
			stmt.setString(2, LOCALE);
			stmt.setString(3, LOCALE);
			stmt.setString(4, LOCALE);
			stmt.setString(5, LOCALE);
			
			rset = stmt.executeQuery();

			while ((rset != null) && rset.next())
			{
				targetType = rset.getString(1);

				if (targetTypesSize > 0)
				{
					excludeTargetType = true;

					for (int i = 0; i < targetTypesSize; ++i)
					{
						if (((String)targetTypes.get(i)).equals(targetType))
						{
							excludeTargetType = false;
							break;
						}
					}

					if (excludeTargetType) continue;
				}

				// Because of the ordering, the first row of each target type is its target-type
				// row, so only that row's type fields are read here.
				if (!choiceTargetType.equals(targetType))
				{
					if (targetTypeChoices != null)
					{
						targetTypeNames.add(new String[] {"", targetTypeText});
						targetTypeMap.put(targetTypeText, targetTypeChoices);
					}

					targetTypeChoices = new ArrayList(16);

					typeDisplayName = rset.getString(2);
					typeDisplayNLSID = rset.getString(3);
					typeResourceBundle = rset.getString(4);
					// Column 13 is snapshot_count, which is set only on target-type rows.
					snapshotCount = rset.getInt(13);

					targetTypeText = getTargetTypeDisplay(targetType, clientLocale, typeResourceBundle, typeDisplayNLSID, typeDisplayName);

					choiceIndent = 0;
					choiceText[0] = targetTypeText;
					choiceText[1] = "";
					choiceText[2] = "";

					// The target-type choice has the value "type|", which getTableMapName turns
					// back into just the type.
					targetTypeChoices.add(new String[] {new Integer(choiceIndent).toString(), targetType + "|", targetTypeText, targetType, "", "", "", choiceText[0], choiceText[1], choiceText[2]});

					choiceSnapshotCount = snapshotCount;
					choiceTargetType = targetType;
				}
				else
				{
					snapshotType = rset.getString(5);
					snapshotUiName = rset.getString(6);
					tableName = rset.getString(7);
					tableCount = rset.getInt(14);

					// Snapshot-type rows are the only rows with no table name.
					if (tableName == null) // Snapshot
					{
						choiceIndent = 1;
						choiceText[1] = snapshotUiName;

						// Under I_DECIDE, a target type with 2 snapshot types gets this row and
						// its tables at indent 2; with 1 snapshot type the row is skipped and its
						// tables sit at indent 1.
						if ( (includeSnapshotTypes == I_ALWAYS) || ((choiceSnapshotCount > 1) && (includeSnapshotTypes != I_NEVER)) )
						{
							targetTypeChoices.add(new String[] {new Integer(choiceIndent).toString(), targetType + "|" + snapshotType + "|", snapshotUiName, targetType, snapshotType, "", "", choiceText[0], choiceText[1], choiceText[2]});

							++choiceIndent; // Only increment the indent if we add a choice element for the snapshot type
						}

						// Column 14, table_count, is remembered so that a snapshot type with a
						// single table shows that table directly.
						choiceTableCount = tableCount;	
					}
					else
					{
						tableUiName = rset.getString(8);
						tableCategory = rset.getString(9);
						parentName  = rset.getString(10);
						if (parentName == null) parentName  = "";
						isParentSuffix = rset.getString(12);
						childCount = rset.getInt(15);

						// Parents, and the only table of a snapshot type, are appended at the
						// current indent. Other tables go to the else branch as children or
						// summaries.
						if ("|".equals(isParentSuffix) || choiceTableCount == 1) // Parent or Single Entry
						{
							choiceText[2] = tableUiName;

							targetTypeChoices.add(new String[] {new Integer(choiceIndent).toString(), targetType + "|" + snapshotType + "|" + tableCategory, tableUiName, targetType, snapshotType, tableName, parentName , choiceText[0], choiceText[1], choiceText[2]});

							choiceChildCount = childCount;

							if ("|".equals(isParentSuffix))
							{
								choiceChildCount += 1; // Increment count since we add a Summary for the current table
								choiceIndent += 1; // Increment the indent to display Summary and children
								// Position just after the parent, where its summary row will be
								// inserted.
								choiceParent = targetTypeChoices.size(); // Index of the first child of the parent
							}
						}
						else
						{
							isSummary = rset.getString(11);

							// The summary is inserted right after its parent, ahead of any
							// children already appended, whatever its tbl_order. It is labelled by
							// formatting the localized summary pattern with the table's display
							// name as argument 0.
							if ("Y".equals(isSummary))
							{
								Object[] args = { tableUiName };
								tableUiName = MessageFormat.format(summaryMsg, args);
								nextEntry = choiceParent; // Insert summary at the parent table position
							}
							else nextEntry = targetTypeChoices.size(); // Child entries are positioned at the end of the list

							choiceText[2] = tableUiName;

							targetTypeChoices.add(nextEntry, new String[] {new Integer(choiceIndent).toString(), targetType + "|" + snapshotType + "|" + tableCategory, tableUiName, targetType, snapshotType, tableName, parentName , choiceText[0], choiceText[1], choiceText[2]});

							// Last child in list reduces the indent of the Summary and its children
							if (choiceChildCount > 0)
							{
								// For a parent with 2 children, the count starts at 3 (the
								// children plus the summary); after the summary and both children
								// it reaches 0 and the indent drops back one level.
								if (--choiceChildCount <= 0)
								{
									--choiceIndent;
								}
							}
						}
					}
				}
			}
		}
		catch(SQLException e)
		{
			m_logger.error(e, e);
			// Rows gathered before the error are still flushed and returned below.
			if (failed != null) failed[0] = true;
		}
		finally
		{
			JDBCUtil.close(stmt, rset);
		}

		// Flushes the last target type; the per-type lists are then concatenated in the order of
		// their localized display names, not of the target type codes.
		if (targetTypeChoices != null)
		{
			targetTypeNames.add(new String[] {"", targetTypeText});
			targetTypeMap.put(targetTypeText, targetTypeChoices);

			targetTypeNames = sortDisplayPairs(targetTypeNames, clientLocale);

			int m = targetTypeNames.size();

			for (int i = 0; i < m; ++i)
			{
				String[] targetTypeName = (String[])targetTypeNames.get(i);
				ArrayList targetTypeCategory = (ArrayList)targetTypeMap.get(targetTypeName[1]);

				categoryChoices.addAll(targetTypeCategory);
			}
		}

		return categoryChoices;
	}

	/**
	 * Tries the bundle msgBundle.<type>Msg first with no default, then msgBundle.<type>_ExtMsg
	 * with defaultText. For example, bundle "a.b" and type "host" try "a.b.hostMsg" and then
	 * "a.b.host_ExtMsg".
	 */
	private static String getTargetTypeDisplay(String targetType, Locale clientLocale, String msgBundle, String msgID, String defaultText)
	{
		String messageText = util_getResourceString(clientLocale, msgBundle + "." + targetType + "Msg", msgID, (String)null);

		if (messageText == null)
			messageText = util_getResourceString(clientLocale, msgBundle + "." + targetType + "_ExtMsg", msgID, defaultText);

		return messageText;
	}

	/**
	 * Calls getCategoryPairs first so the category map is cached, then returns the full "ancestor:
	 * ...: item" text. An unknown category, or no data, returns the argument unchanged.
	 */
	public static String getCategoryTitle(Connection conn, String category, Locale clientLocale)
	{
		String[] entry;

		ArrayList categoryChoices = getCategoryPairs(conn, clientLocale);

		if (categoryChoices != null)
		{
			String cacheEntry = getCacheEntry(S_CATEGORY_MAP, clientLocale);
			HashMap categoryMap = (HashMap)getFromCache(cacheEntry);

			if (categoryMap != null)
			{
				entry = (String[])categoryMap.get(category);

				if (entry != null) category = entry[I_CATEGORY_TEXT];
			}
		}

		return category;
	}

	/**
	 * titleType indexes the category map entry, for example I_TARGET_TEXT (7) for the target
	 * type's display name. Values outside 0 to 9 throw; an unknown category returns the argument
	 * unchanged.
	 */
	public static String getTitle(Connection conn, String category, int titleType, Locale clientLocale)
	{
		String[] entry;

		ArrayList categoryChoices = getCategoryPairs(conn, clientLocale);

		if (categoryChoices != null)
		{
			String cacheEntry = getCacheEntry(S_CATEGORY_MAP, clientLocale);
			HashMap categoryMap = (HashMap)m_cacheMap.get(cacheEntry);

			if (categoryMap != null)
			{
				entry = (String[])categoryMap.get(category);

				if (entry != null) category = entry[titleType];
			}
		}

		return category;
	}

	public static ArrayList getAttributePairs(Connection conn, String tableMapName) 
	{
		return getAttributePairs(conn, tableMapName, m_defaultLocale);
	}

	/*
	 * Returns a list of <value,text> string arrays for each attribute
	 * The list is used to generate options for the Compare attribute picklist
	 * @param conn - a database connection 
	 * @param tableMapName - category name in the form target type|snapshot type|table name
	 * @param clientLocale - the clients locale
	 * @return list of <value,text> string arrays
	 */
	public static ArrayList getAttributePairs(Connection conn, String tableMapName, Locale clientLocale) 
	{
		String choiceText = "";
		String choiceValue = "";

		ArrayList attributeChoices = new ArrayList();

		HashMap tableMap = null;

		if (clientLocale == null) clientLocale = m_defaultLocale;

		// Queries the database only when this locale's table map is not cached yet.
		tableMap = getTableMap(conn, clientLocale);

		if (tableMap != null)
		{
			// Reduce output to actually selected category
			ArrayList tableList = (ArrayList)tableMap.get(tableMapName);

			if (tableList != null)
			{
				// I_COLUMN_LIST (2)
				ArrayList columnList = (ArrayList)tableList.get(2);

				int m = columnList.size();

				for (int i = 0; i < m; ++i)
				{
					// I_IS_KEY (5)
					String columns[] = (String[])columnList.get(i);
					// Key columns are left out, so only attributes are offered.
					if ("N".equals(columns[5]) )
					{
						// I_COLUMN_TEXT (2), I_COLUMN_VALUE (3)
						choiceText = columns[2];
						choiceValue = columns[3];

						attributeChoices.add(new String[]{choiceValue, choiceText});
					}
				}

				// Sorted by display text in the client locale; if the table is unknown the result
				// is an empty list.
				attributeChoices = sortDisplayPairs(attributeChoices, clientLocale);			
			}
		}

		return attributeChoices;
	}

	public static ArrayList sortDisplayPairs(ArrayList valueDisplayPairs, Locale clientLocale)
	{
		String display = null;
		int m = valueDisplayPairs.size();
		ArrayList pairsArray = new ArrayList();

		// Correctly sort the attributes according to Locale
		Collator coll = Collator.getInstance(clientLocale);

		// Determine the upper case collation key for each text display element
		// We uppercase the key so that we do not obtain the secondary sort based on case
		CollationKey[] keys = new CollationKey[m];

		for(int j = 0; j < m; ++j)
		{
			// The 2nd array element is the text that we need to sort
			display = ((String[])valueDisplayPairs.get(j))[1];
			// Keys are built in the same index order as the pairs, so keys[j] belongs to
			// sortedPairs[j]. Every pair needs a non-null display text at index 1.
			keys[j] = coll.getCollationKey(display.toUpperCase());
		}

		// QuickSort the categories according to their collation key values
		Object sortedPairs[] = valueDisplayPairs.toArray();

		SortVector.quickSortItemsByCollKey(keys, sortedPairs);

		// Copy the sorted pairs to the result list
		for(int j = 0; j < m; ++j)
		{
			pairsArray.add((String[])sortedPairs[j]);
		}

		return pairsArray;
	}		

	/**
	 * index counts from 1 and separately among keys or among attributes. For columns K1(key), A1,
	 * K2(key), isKey with index 2 gives K2's text, and not isKey with index 1 gives A1's text.
	 * Null is returned when there is no match.
	 */
	public static String getColumnTitle(Connection conn, String tableMapName, int index, boolean isKey, Locale clientLocale)
	{
		String colText = null;

		HashMap tableMap = getTableMap(conn, clientLocale);

		if (tableMap != null)
		{
			ArrayList tableList = (ArrayList)tableMap.get(tableMapName);

			if (tableList != null)
			{
				int keyCount = 0;
				int attrCount = 0;

				ArrayList columnList = (ArrayList)tableList.get(2);

				int m = columnList.size();

				for (int i = 0; i < m; ++i)
				{
					String columns[] = (String[])columnList.get(i);

					if ("Y".equals(columns[5])) ++keyCount;
					else ++attrCount;

					if (isKey) 
					{
						if (keyCount == index) 
						{
							colText = columns[2];
							break;
						}
					}
					else if (attrCount == index) 
					{
						colText = columns[2];
						break;
					}
				}
			}
		}

		return colText;
	}

	/**
	 * Matches on the column name stored at I_COLUMN_VALUE and falls back to colName itself. An
	 * empty name skips the lookup.
	 */
	public static String getColumnTitle(Connection conn, String tableMapName, String colName, Locale clientLocale)
	{
		String colText = colName;

		HashMap tableMap = getTableMap(conn, clientLocale);

		if ((tableMap != null) && (colName.length() > 0))
		{
			ArrayList tableList = (ArrayList)tableMap.get(tableMapName);

			if (tableList != null)
			{
				ArrayList columnList = (ArrayList)tableList.get(2);

				int m = columnList.size();

				for (int i = 0; i < m; ++i)
				{
					String columns[] = (String[])columnList.get(i);

					if (columns[3].equals(colName))
					{
						colText = columns[2];
						break;
					}
				}
			}
		}

		return colText;
	}	

	public static String getColumnType(Connection conn, String tableMapName, String colName, Locale clientLocale)
	{
		// "S" is returned when the table or column is not found.
		String colType = "S";

		HashMap tableMap = getTableMap(conn, clientLocale);

		if ((tableMap != null) && (colName.length() > 0))
		{
			ArrayList tableList = (ArrayList)tableMap.get(tableMapName);

			if (tableList != null)
			{
				ArrayList columnList = (ArrayList)tableList.get(2);

				int m = columnList.size();

				for (int i = 0; i < m; ++i)
				{
					String columns[] = (String[])columnList.get(i);

					if (columns[3].equals(colName))
					{
						colType = columns[4];
						break;
					}
				}
			}
		}
		return colType;
	}

	public static int getNumKeysFromCategory(String category)
	{
		return getNumKeysFromCategory(category, m_defaultLocale);
	}

	public static int getNumKeysFromCategory(String category, Locale clientLocale)
	{
		String tableMapName = getTableMapName(category);

		return getNumKeys(tableMapName, clientLocale);
	}

	public static int getNumKeys(String tableName) 
	{
		return getNumKeys(tableName, m_defaultLocale);
	}

	public static int getNumKeys(String tableName, Locale clientLocale) 
	{
		int numKeys = -1;

		// A null connection means only cached data is read, and nothing is queried here.
		HashMap tableMap = getTableMap((Connection)null, clientLocale);

		// Falls back to the English map when this locale has none cached; a null locale already
		// used the default above.
		if (tableMap == null && clientLocale != null)
		{
			tableMap = getTableMap((Connection)null, m_defaultLocale);
		}

		numKeys = getNumKeys(tableMap, tableName);

		return numKeys;
	}

	public static int getNumKeys(HashMap tableMap, String tableName) 
	{
		int numKeys = -1;

		if (tableMap != null)
		{
			ArrayList tableList = (ArrayList)tableMap.get(tableName);

			if (tableList != null)
			{
				// Returns -1 when the table is unknown or the stored count does not parse.
				numKeys = util_parseInt((String)tableList.get(0), -1);
			}
		}

		return numKeys;
	}		

	public static int getNumAttrsFromCategory(String category)
	{
		return getNumAttrsFromCategory(category, m_defaultLocale);
	}

	public static int getNumAttrsFromCategory(String category, Locale clientLocale)
	{
		String tableMapName = getTableMapName(category);

		return getNumAttrs(tableMapName, clientLocale);
	}

	public static int getNumAttrs(String tableName) 
	{
		return getNumAttrs(tableName, m_defaultLocale);
	}

	public static int getNumAttrs(String tableName, Locale clientLocale) 
	{
		int numAttrs = -1;

		HashMap tableMap = getTableMap((Connection)null, clientLocale);

		if (tableMap == null && clientLocale != null)
		{
			tableMap = getTableMap((Connection)null, m_defaultLocale);
		}

		numAttrs = getNumAttrs(tableMap, tableName);

		return numAttrs;
	}

	public static int getNumAttrs(HashMap tableMap, String tableName) 
	{
		int numAttrs = -1;

		if (tableMap != null)
		{
			ArrayList tableList = (ArrayList)tableMap.get(tableName);

			if (tableList != null)
			{
				numAttrs = util_parseInt((String)tableList.get(I_NUM_ATTRS), -1);
			}
		}

		return numAttrs;
	}	

	public static String getTargetType(HashMap tableMap, String tableMapName)
	{
		String targetType = "";

		if (tableMap != null)
		{
			ArrayList tableList = (ArrayList)tableMap.get(tableMapName);

			if (tableList != null)
			{
				targetType = (String)tableList.get(I_TARGET_TYPE);
			}
		}

		return targetType;
	}

	public static String getSnapshotType(HashMap tableMap, String tableMapName)
	{
		String snapshotType = "";

		if (tableMap != null)
		{
			ArrayList tableList = (ArrayList)tableMap.get(tableMapName);

			if (tableList != null)
			{
				snapshotType = (String)tableList.get(I_SNAPSHOT_TYPE);
			}
		}

		return snapshotType;
	}

	public static String getTableName(HashMap tableMap, String tableMapName)
	{
		String tableName = "";

		if (tableMap != null)
		{
			ArrayList tableList = (ArrayList)tableMap.get(tableMapName);

			if (tableList != null)
			{
				tableName = (String)tableList.get(I_TABLE_NAME);
			}
		}

		return tableName;
	}

	/**
	 * Text before the first '|', for example "T" from "T|S|TAB|L"; null when there is no '|'.
	 */
	public static String getTargetType(String category)
	{
		String targetType = null;

		int sepIndex = category.indexOf("|");

		if (sepIndex != -1) targetType = category.substring(0, sepIndex);

		return targetType;
	}

	/**
	 * Second segment, for example "S" from "T|S|TAB|"; "T|" has no second '|' and gives null.
	 */
	public static String getSnapshotType(String category)
	{
		String snapshotType = null;

		int sepIndex = category.indexOf("|");

		if (sepIndex != -1)
		{
			category = category.substring(sepIndex + 1);

			sepIndex = category.indexOf("|");

			if (sepIndex != -1) snapshotType = category.substring(0, sepIndex);
		}

		return snapshotType;
	}

	/**
	 * Drops a trailing "|" (parent) or "|L" (leaf), then takes the last segment. For example,
	 * "T|S|TAB|L" gives "TAB" and "T|S|" gives "S"; "T|" gives null.
	 */
	public static String getTableName(String category)
	{
		String tableName = null;

		if (category.endsWith("|"))
		{
			// Parent node
			category = category.substring(0, category.length() - 1);
		}
		else if (category.endsWith("|L"))
		{
			// Leaf node
			category = category.substring(0, category.length() - 2);
		}

		int sepIndex = category.lastIndexOf("|");

		if (sepIndex != -1) tableName = category.substring(sepIndex + 1);

		return tableName;
	}

	/**
	 * Rebuilds a getTableMap key. "T|S|TAB|L" gives "T|S|TAB"; "T|S|" gives "T|S", because the
	 * table name then equals the snapshot type; "T|" gives "T".
	 */
	public static String getTableMapName(String category)
	{
		String tableMapName = getTargetType(category);

		if (tableMapName != null)
		{
			String snapshotType = getSnapshotType(category);

			if (snapshotType != null)
			{
				tableMapName += "|" + snapshotType;

				String tableName = getTableName(category);

				if (!snapshotType.equals(tableName)) tableMapName += "|" + tableName;
			}
		}

		return tableMapName;
	}

	public static int util_parseInt(String sourceStr, int defaultVal)
	{
		int intValue = defaultVal;

		try
		{
			// Surrounding spaces are trimmed, so " 12 " gives 12. Null, blank or non-numeric input
			// returns defaultVal.
			if ((sourceStr != null) && (sourceStr.trim().length() > 0)) intValue = Integer
			.parseInt(sourceStr.trim());
		}
		catch (Throwable t)
		{

		}

		return intValue;
	}    

	private static String util_getResourceString(Locale clientLocale, String msgBundle, String msgID, String defaultText)
	{
		String messageText = defaultText;

		try
		{
			// A missing bundle or key throws, and the catch below then leaves defaultText as the
			// result.
			ResourceBundle rb = ResourceBundle.getBundle(msgBundle, clientLocale);

			if (rb != null) messageText = rb.getString(msgID);
		}
		catch (Throwable t)
		{

		}

		return messageText;
	}
}
