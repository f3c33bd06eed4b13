/*
 * Builds the XML text for database upload rows. Each print_ method sets the target table name,
 * opens a ROW element, writes one child element per column and closes the row, all appended to one
 * shared StringBuffer. Column values pass through a length limit and XmlPrintWriter before being
 * written, and empty values are dropped unless a column asks to keep them. Static methods build
 * the surrounding pieces separately as bytes: the ROWSET header with its table, primary key and
 * date columns, and the ROWSET and UPLOAD close tags, so a caller combines header, buffered rows
 * and close tag in that order. Target, metric and metric-column GUIDs are computed on first use
 * and stored back on the passed objects.
 */
package oracle.sysman.emSDK.emd;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.ColumnDescriptor;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

/**
 * This is the central place where we write out XML for Database Schema.
 * The schema is defined by constants defined in this file.
 *
 */
public class Schema
{
	public static final String TAG_UPLOAD = "UPLOAD";
	private static final String TAG_ROWSET = "ROWSET";
	private static final String TAG_ROW = "ROW";
	public static final String UPLOAD_VERSION = "1.0";

	/**
	 * Limit used by printRawColumn for columns whose names come from callers.
	 */
	private static final int LEN_COLUMN_MAX = 4000;

	private static final int LEN_TARGET_NAME = 64;
	private static final int LEN_TARGET_TYPE = 64;
	private static final int LEN_TARGET_GUID = 32;
	private static final int LEN_METRIC_NAME = 64;
	private static final int LEN_METRIC_COLUMN = 64;
	private static final int LEN_METRIC_GUID = 32;
	private static final int LEN_KEY_VALUE = 256;

	private static final String TARGET_NAME = "TARGET_NAME";
	private static final String TARGET_TYPE = "TARGET_TYPE";
	private static final String TARGET_GUID = "TARGET_GUID";
	private static final String METRIC_NAME = "METRIC_NAME";
	private static final String COLLECTION_TIMESTAMP = "COLLECTION_TIMESTAMP";
	private static final String METRIC_COLUMN = "METRIC_COLUMN";
	private static final String METRIC_GUID = "METRIC_GUID";
	private static final String KEY_VALUE = "KEY_VALUE";

	/**
	 * Shared output for every row written since the last reset; toString and toBytes expose it,
	 * and nothing here writes the ROWSET or UPLOAD wrapper into it.
	 */
	private StringBuffer m_buffer = new StringBuffer();
	/**
	 * Table the buffered rows belong to; null after construction or reset until the first setTable
	 * call.
	 */
	private String m_tableName = null;

	/**
	 * Clears both the rows and the table name, so the next setTable accepts any name; without it,
	 * switching tables makes setTable throw.
	 */
	public void reset()
	{
		m_buffer.setLength(0);
		m_tableName = null;
	}

	public void setTable(String name)
	{
		// Names are compared by reference, so text that is equal but held in a different String
		// object is still rejected; the print_ methods all pass this class's table-name constants,
		// so repeated rows of one table pass the check.
		if ((m_tableName != null) && (m_tableName != name))
			throw new RuntimeException("In setName: " +  m_tableName + "!=" + name);

		m_tableName = name;
	}

	public String toString()
	{
		return m_buffer.toString();
	}

	public String getTableName()
	{
		return m_tableName;
	}

	public byte[] toBytes()
	{
		// Encodes with the platform default charset, as String.getBytes() with no argument does.
		return toString().getBytes();
	}

	/**
	 * Writes the tag name as given, with no attributes and no newline, unlike endTag, which ends
	 * its line.
	 */
	private void beginTag(String tag)
	{
		m_buffer.append('<');
		m_buffer.append(tag);
		m_buffer.append('>');
	}

	private void endTag(String tag)
	{
		m_buffer.append("</");
		m_buffer.append(tag);
		m_buffer.append(">\n");
	}

	/**
	 * Row layout is one tab then <ROW> and a newline, each column at two tabs on its own line,
	 * then one tab and </ROW>; a one-column row reads \t<ROW>\n\t\t<DIGEST>x</DIGEST>\n\t</ROW>\n.
	 */
	public void beginRow()
	{
		m_buffer.append("\t");
		beginTag(TAG_ROW);
		m_buffer.append('\n');
	}

	public void endRow()
	{
		m_buffer.append('\t');
		endTag(TAG_ROW);
	}

	private void printColumn(String columnName, String value, int len)
	{
		// The limit goes to XmlPrintWriter.substring before the getPCData conversion below, so it
		// applies to the raw value rather than the converted text.
		printColumn(columnName, XmlPrintWriter.substring(value, len));
	}

	private void printColumn(String columnName, String value, int len,
									 boolean printNull)
	{
		printColumn(columnName, XmlPrintWriter.substring(value, len), printNull);
	}

	private void printColumn(String columnName, String value, boolean printNull)
	{
		// Converts first, then tests: a value that is null or empty after getPCData is skipped
		// entirely unless printNull is set, in which case an empty element such as
		// <MESSAGE></MESSAGE> is written.
		value = XmlPrintWriter.getPCData(value);

		if ((value == null) || (value.length() == 0))
		{
			if (! printNull)
				return;
			else
				value = "";
		}

		m_buffer.append("\t\t");
		beginTag(columnName);
		m_buffer.append(value);
		endTag(columnName);
	}

	private void printColumn(String columnName, String value)
	{
		// Default for most columns: an empty value produces no element at all.
		printColumn(columnName, value, false);
	}

	private void printColumn(String columnName, int value)
	{
		// An int always yields at least one digit, so these columns are never skipped; 0 is
		// written as 0.
		printColumn(columnName, String.valueOf(value));
	}

	public void printRawColumn(String columnName, String value)
	{
		// Public entry for caller-named columns, with limit LEN_COLUMN_MAX (4000) and skipped when
		// empty.
		printColumn(columnName, value, LEN_COLUMN_MAX);
	}

	/**
	 * skips needs at least three entries, and entry i false keeps the i-th name; for example
	 * {false, true, false} gives TARGET_GUID,COLLECTION_TIMESTAMP, and all true gives an empty
	 * string.
	 */
	private static String getBasePrimaryKey(boolean[] skips)
	{
		String [] baseKeyComps = new String[] {
			"TARGET_GUID",
			"METRIC_NAME",
			"COLLECTION_TIMESTAMP",
		};

		String primaryKey = "";
		for (int iter = 0; iter < baseKeyComps.length; iter++)
		{
			if (skips[iter] == false)
			{
				primaryKey = addPKCol(primaryKey, baseKeyComps[iter]);
			}
		}
		return primaryKey;
	}

	private static String addPKCol(String key, String keyComp)
	{
		String retVal = null;
		// A null or empty key means no column yet, so the component is returned alone with no
		// leading comma.
		if ((key != null) && (key.length() != 0))
		{
			retVal = key + ',' + keyComp;
		}
		else
		{
			retVal = keyComp;
		}
		return retVal;
	}

	/**
	 * Appends pk's entries in vector order after the base columns; each element is cast to String,
	 * so any other type throws ClassCastException. Example: skips {false, false, true} with pk
	 * [KEY_VALUE] gives TARGET_GUID,METRIC_NAME,KEY_VALUE.
	 */
	public static String getPrimaryKey(boolean[] skips, Vector pk)
	{
		String primaryKey = getBasePrimaryKey(skips);
		if (pk == null)
			return primaryKey;

		for (int i = 0; i < pk.size(); i++)
			primaryKey = addPKCol(primaryKey, (String)pk.elementAt(i));

		return primaryKey;
	}

	/**
	 * Attribute values are appended as given. DATECOLUMNS is written whenever dateColumns is not
	 * null, even when it is empty, while CUSTOM needs a non-empty string. Example: MGMT_TARGETS
	 * with TARGETS_PRIMARY_KEY and two nulls gives <ROWSET TABLE="MGMT_TARGETS"
	 * PRIMARYKEY="TARGET_NAME,TARGET_TYPE"> and a newline.
	 */
	public static byte[] getRowsetHeader(String tableName, String primaryKey,
													 String dateColumns, String customStr)
	{
		StringBuffer sb = new StringBuffer();

		sb.append('<');
		sb.append(TAG_ROWSET);
		sb.append(" TABLE=\"");
		sb.append(tableName);
		sb.append("\" PRIMARYKEY=\"");
		sb.append(primaryKey);
		sb.append('"');

		if (dateColumns != null)
		{
			sb.append(" DATECOLUMNS=\"");
			sb.append(dateColumns);
			sb.append('"');
		}

		if ((customStr != null) && (customStr.length() != 0))
		{
			sb.append(" CUSTOM=\"");
			sb.append(customStr);
			sb.append('"');
		}

		sb.append(">\n");

		return sb.toString().getBytes();
	}

	private static String s_upload_close = "</UPLOAD>\n";
	public static byte[] getUploadCloseTag()
	{
		return s_upload_close.getBytes();
	}

	/**
	 * The rowset close ends with a blank line after the tag; both close strings are encoded again
	 * on each call.
	 */
	private static String s_rowsetClose = "</ROWSET>\n\n";
	public static byte[] getRowsetCloseTag()
	{
		return s_rowsetClose.getBytes();
	}

	//
	// Rowset header for a generic table; the collection timestamp comes
	// first among the date columns unless skipped.
	//
	public static byte[] getRawRowsetHeader(String tableName, String primaryKey,
														 HashSet dateColumns, String customStr,
														 boolean skipCollTime)
	{
		// Same text as the class field. Names from the HashSet come in whatever order its iterator
		// gives, so only COLLECTION_TIMESTAMP has a fixed place. Example: skipCollTime false with
		// {END_TIME} gives COLLECTION_TIMESTAMP,END_TIME; skipCollTime true with null gives an
		// empty string, which still yields an empty DATECOLUMNS attribute.
		final String COLLECTION_TIMESTAMP = "COLLECTION_TIMESTAMP";
		StringBuffer sb = new StringBuffer();
		if (skipCollTime == false)
		{
			sb.append(COLLECTION_TIMESTAMP);
		}

		if (dateColumns != null)
		{
			for (Iterator itr = dateColumns.iterator(); itr.hasNext(); )
			{
				String name = (String)itr.next();
				// A comma goes only between names, so the list never starts with one whether or
				// not the timestamp was added.
				if (sb.length() > 0)
					sb.append(',');
				sb.append(name);
			}
		}

		return getRowsetHeader(tableName, primaryKey, sb.toString(), customStr);
	}

	public void printColumns(TargetInstance target, String timestamp)
	{
		// Writes the GUID and timestamp pair shared by several tables; the properties and
		// thresholds rows call this with a null timestamp.
		String targetGuid = getTargetGuid(target);
		printColumn(TARGET_GUID, targetGuid, LEN_TARGET_GUID);
		printColumn(Schema.COLLECTION_TIMESTAMP, timestamp);
	}

	public void printRawKeyColumns(boolean[] skips,
											 TargetInstance target, String metricName,
											 String timestamp)
	{
		// Each key column is written only when its skips flag is false; the GUID comes from the
		// target's cached value when it has one.
		String targetGuid = getTargetGuid(target);

		if (skips[0] == false)
			printColumn(Schema.TARGET_GUID, targetGuid, LEN_TARGET_GUID);

		if (skips[1] == false)
			printColumn(Schema.METRIC_NAME, metricName, LEN_METRIC_NAME);

		if (skips[3] == false)
			printColumn(Schema.COLLECTION_TIMESTAMP, timestamp);
	}

	public void printColumns(String[] columnNames, String[] columnValues)
	{
		// Either array being null writes nothing, while unequal lengths throw before any column is
		// written; each value goes through printRawColumn with the 4000 limit.
		if ((columnNames == null) || (columnValues == null))
			return;

		if (columnNames.length != columnValues.length)
			throw new RuntimeException("Number of Columns != Number of Values");

		for (int key = 0; key < columnNames.length; key++)
			this.printRawColumn(columnNames[key], columnValues[key]);
	}

	// Start specific columns
	//
	public static final String TARGETS_TABLE_NAME = "MGMT_TARGETS";
	private static final String DISPLAY_NAME = "DISPLAY_NAME";
	private static final String TYPE_DISPLAY_NAME = "TYPE_DISPLAY_NAME";
	private static final String TIMEZONE_DELTA = "TIMEZONE_DELTA";
	private static final String HOSTNAME = "HOST_NAME";
	private static final String EMD_URL = "EMD_URL";
	// FOR TARGET_GUID See above.

	private static final int LEN_DISPLAY_NAME = 64;
	private static final int LEN_TYPE_DISPLAY_NAME = 128;
	private static final int LEN_HOSTNAME = 128;
	private static final int LEN_EMD_URL = 2000;
	/**
	 * The MGMT_TARGETS key is name and type, although the row also carries the GUID.
	 */
	public static final String TARGETS_PRIMARY_KEY = TARGET_NAME + ',' + TARGET_TYPE;

	/**
	 * Writes one MGMT_TARGETS row; the target GUID is computed and cached on target if it has
	 * none, and the time zone is always written since it is an int.
	 */
	public void print_TARGETS(TargetInstance target,
									  String displayName, String typeDisplayName,
									  int timeZone, String hostName, String emd_url)
	{
		setTable(TARGETS_TABLE_NAME);

		beginRow();
		String targetName = target.getName();
		String targetType = target.getType();
		String targetGuid = getTargetGuid(target);

		printColumn(TARGET_NAME, targetName, LEN_TARGET_NAME);
		printColumn(TARGET_TYPE, targetType, LEN_TARGET_TYPE);
		printColumn(TARGET_GUID, targetGuid, LEN_TARGET_GUID);

		printColumn(DISPLAY_NAME, displayName, LEN_DISPLAY_NAME);
		printColumn(TYPE_DISPLAY_NAME, typeDisplayName, LEN_TYPE_DISPLAY_NAME);
		printColumn(TIMEZONE_DELTA, timeZone);
		printColumn(HOSTNAME, hostName, LEN_HOSTNAME);
		printColumn(EMD_URL, emd_url, LEN_EMD_URL);

		endRow();
	}

	// TABLE: MGMT_TARGET_MEMBERSHIPS
	private static final String MEMBER_TARGET_NAME = "MEMBER_TARGET_NAME";
	private static final String MEMBER_TARGET_TYPE = "MEMBER_TARGET_TYPE";
	private static final String MEMBER_TARGET_GUID = "MEMBER_TARGET_GUID";
	private static final String COMPOSITE_TARGET_NAME = "COMPOSITE_TARGET_NAME";
	private static final String COMPOSITE_TARGET_TYPE = "COMPOSITE_TARGET_TYPE";
	private static final String COMPOSITE_TARGET_GUID = "COMPOSITE_TARGET_GUID";
	private static final String ASSOCIATION = "ASSOCIATION";

	private static final int LEN_ASSOCIATION = 512;


	public static final String TARGET_MEMBERSHIPS_TABLE_NAME = "MGMT_TARGET_MEMBERSHIPS";
	public static final String TARGET_MEMBERSHIPS_PRIMARY_KEY =
	  MEMBER_TARGET_NAME + ',' + MEMBER_TARGET_TYPE + ',' + COMPOSITE_TARGET_NAME + ',' + COMPOSITE_TARGET_TYPE;

	public void print_TARGET_MEMBERSHIPS(String memberTargetName, String memberTargetType,
													 String compositeTargetName, String compositeTargetType,
													 String association)
	{
		setTable(TARGET_MEMBERSHIPS_TABLE_NAME);

		beginRow();
		// Both GUIDs are derived from the passed names and types on every call, with no caching,
		// since only strings are given here.
		String memberTargetGuid = getTargetGuid(memberTargetName, memberTargetType);
		String compTargetGuid = getTargetGuid(compositeTargetName, compositeTargetType);

		printColumn(MEMBER_TARGET_NAME,     memberTargetName, LEN_TARGET_NAME);
		printColumn(MEMBER_TARGET_TYPE,     memberTargetType, LEN_TARGET_TYPE);
		printColumn(MEMBER_TARGET_GUID,     memberTargetGuid, LEN_TARGET_GUID);

		printColumn(COMPOSITE_TARGET_NAME,  compositeTargetName, LEN_TARGET_NAME);
		printColumn(COMPOSITE_TARGET_TYPE,  compositeTargetType, LEN_TARGET_TYPE);
		printColumn(COMPOSITE_TARGET_GUID,  compTargetGuid, LEN_TARGET_GUID);

		printColumn(ASSOCIATION, association, LEN_ASSOCIATION);

		endRow();
	}


	//
	// Table: MGMT_TARGET_PROPERTIES
	//
	private final static String PROPERTY_NAME  = "PROPERTY_NAME";
	private final static String PROPERTY_TYPE  = "PROPERTY_TYPE";
	private final static String PROPERTY_VALUE = "PROPERTY_VALUE";

	private final static int LEN_PROPERTY_NAME  = 64;
	private final static int LEN_PROPERTY_TYPE  = 64;
	private final static int LEN_PROPERTY_VALUE = 1024;

	public final static String TARGET_PROPERTIES_TABLE_NAME = "MGMT_TARGET_PROPERTIES";
	public final static String TARGET_PROPERTIES_PRIMARY_KEY =
	  TARGET_GUID + ',' + PROPERTY_NAME + ',' + PROPERTY_TYPE;

	public void print_TARGET_PROPERTIES(TargetInstance target,
													String propertyName, String propertyType,
													String propertyValue)
	{
		setTable(TARGET_PROPERTIES_TABLE_NAME);
		beginRow();

		// Supplies the TARGET_GUID column, with a null timestamp.
		printColumns(target, null);
		printColumn(PROPERTY_NAME,  propertyName, LEN_PROPERTY_NAME);
		printColumn(PROPERTY_TYPE,  propertyType, LEN_PROPERTY_TYPE);
		printColumn(PROPERTY_VALUE, propertyValue, LEN_PROPERTY_VALUE);

		endRow();
	}

	//
	// Table: MGMT_TARGET_BLACKOUTS
	//
	public final static String TARGET_BLACKOUTS_TABLE_NAME = "MGMT_TARGET_BLACKOUTS";
	private final static String BLACKOUT_CODE  = "BLACKOUT_CODE";

	/**
	 * A blacked-out target gets code 0 and one that is not gets code 1.
	 */
	private final static int BLACKOUT_START = 0;
	private final static int BLACKOUT_END   = 1;

	public static final String TARGET_BLACKOUTS_PRIMARY_KEY = TARGET_GUID + ',' + BLACKOUT_CODE + ',' + COLLECTION_TIMESTAMP;
	public static final String TARGET_BLACKOUTS_DATE_COLUMNS = COLLECTION_TIMESTAMP;

	public void print_TARGET_BLACKOUTS(TargetInstance target,String timestamp, boolean isBlackedOut)
	{
		String targetGuid = getTargetGuid(target);

		setTable(TARGET_BLACKOUTS_TABLE_NAME);

		beginRow();
		printColumn(TARGET_GUID, targetGuid, LEN_TARGET_GUID);
		printColumn(BLACKOUT_CODE, isBlackedOut ? BLACKOUT_START : BLACKOUT_END);
		printColumn(COLLECTION_TIMESTAMP, timestamp);
		endRow();
	}

	//
	// Table: MGMT_LONG_TEXT
	//
	public final static String LONG_TEXT_TABLE_NAME = "MGMT_LONG_TEXT";
	private final static String PREFIX = "PREFIX";
	private final static String DIGEST = "DIGEST";

	public final static String LONG_TEXT_PRIMARY_KEY = DIGEST;
	private final static int LEN_PREFIX  = 4000;

	/**
	 * The digest column has no length limit; the text is limited to LEN_PREFIX (4000).
	 */
	void print_LONG_TEXT(String digest, String text)
	{
		setTable(LONG_TEXT_TABLE_NAME);

		beginRow();
		printColumn(DIGEST, digest);
		printColumn(PREFIX, text, LEN_PREFIX);
		endRow();
	}

	//
	// TABLE: MGMT_METRIC_ERRORS
	//
	private final static String METRIC_ERROR_MESSAGE  = "METRIC_ERROR_MESSAGE";
	private final static int LEN_METRIC_ERROR_MESSAGE = 1024;

	public final static String METRIC_ERRORS_TABLE_NAME = "MGMT_METRIC_ERRORS";
	public static final String METRIC_ERRORS_PRIMARY_KEY =
	  TARGET_GUID + ',' + METRIC_GUID + ',' + COLLECTION_TIMESTAMP;
	public final static String METRIC_ERRORS_DATE_COLLUMN = COLLECTION_TIMESTAMP;

	public void print_METRIC_ERRORS(TargetInstance target, Metric metric,
											  String timestamp, String errMsg)
	{
		// errMsg is set to empty and the message column uses printNull true, so every error row
		// carries a METRIC_ERROR_MESSAGE element, empty when there is no text.
		if (errMsg == null) errMsg = "";

		setTable(METRIC_ERRORS_TABLE_NAME);
		beginRow();

		metric.getMetricId();
		String metricGuid = getMetricGuid(target, metric);
		String targetGuid = getTargetGuid(target);

		printColumn(TARGET_GUID, targetGuid, LEN_TARGET_GUID);
		printColumn(METRIC_GUID, metricGuid, LEN_METRIC_GUID);
		printColumn(COLLECTION_TIMESTAMP, timestamp);
		printColumn(METRIC_ERROR_MESSAGE, errMsg, LEN_METRIC_ERROR_MESSAGE,
					  true);

		endRow();
	}

	//
	// Table: MGMT_METRICS
	//
	public static final String METRICS_METADATA_TABLE_NAME = "MGMT_METRICS";
	private static final String METRIC_TYPE = "METRIC_TYPE";
	private static final String KEY_COLUMN = "KEY_COLUMN";
	private static final String KEY_ORDER = "KEY_ORDER";
	private static final String NUM_KEYS = "NUM_KEYS";
	private static final String LABEL = "LABEL";
	private final static String METRIC_LABEL = "METRIC_LABEL";
	private final static String COLUMN_LABEL = "COLUMN_LABEL";
	private final static String SHORT_NAME = "SHORT_NAME";
	private final static String IS_FOR_SUMMARY = "IS_FOR_SUMMARY";
	private final static String EVAL_FUNC = "EVAL_FUNC";
	private final static String CATEGORY_PROP_1 = "CATEGORY_PROP_1";
	private final static String CATEGORY_PROP_2 = "CATEGORY_PROP_2";
	private final static String CATEGORY_PROP_3 = "CATEGORY_PROP_3";
	private final static String CATEGORY_PROP_4 = "CATEGORY_PROP_4";
	private final static String CATEGORY_PROP_5 = "CATEGORY_PROP_5";

	private static final int LEN_LABEL = 64;
	private final static int LEN_SHORT_NAME = 14;

	public static final String METRICS_METADATA_PRIMARY_KEY = "TARGET_TYPE,METRIC_NAME,METRIC_COLUMN,CATEGORY_PROP_1,CATEGORY_PROP_2,CATEGORY_PROP_3,CATEGORY_PROP_4,CATEGORY_PROP_5";

	public void print_METRICS_METADATA(TargetInstance target, Metric metric,
											  ColumnDescriptor column, String metricColumn,
											  int metricType, String keyColumn,
											  int keyOrder, int numKeys, String metric_label,
											  String column_label, boolean isSummaryUI,
											  String shortName, String evalFunc)
	{
		setTable(METRICS_METADATA_TABLE_NAME);
		beginRow();

		String metricName = metric.getMetricId();
		// Without an explicit column name the descriptor's name is used; with neither,
		// METRIC_COLUMN is omitted as empty.
		if (metricColumn == null)
		{
			metricColumn = (column != null? column.getName(): null);
		}

		// A metric-level row with no column uses the metric GUID; a column row uses the column
		// GUID built from metricColumn.
		String metricGuid = ((column == null) ?
			         getMetricGuid(target, metric) :
			         getMetricColGuid(target, metric, column, metricColumn));

		String targetType = target.getType();

		printColumn(TARGET_TYPE,   targetType, LEN_TARGET_TYPE);
		printColumn(METRIC_NAME,   metricName, LEN_METRIC_NAME);
		printColumn(METRIC_COLUMN, metricColumn, LEN_METRIC_COLUMN);

		printColumn(METRIC_TYPE,   metricType);

		printColumn(METRIC_GUID,   metricGuid, LEN_METRIC_GUID);

		printColumn(KEY_COLUMN,    keyColumn, LEN_METRIC_COLUMN);
		printColumn(KEY_ORDER,     keyOrder);
		printColumn(NUM_KEYS,      numKeys);

		printColumn(METRIC_LABEL, metric_label, LEN_LABEL);
		printColumn(COLUMN_LABEL, column_label, LEN_LABEL);

		// The summary flag and short name appear only for summary columns; a missing short name
		// falls back to column_label, with limit 14.
		if (isSummaryUI)
		{
			printColumn(IS_FOR_SUMMARY, "1");

			if (shortName == null)
				shortName = column_label;

			printColumn(SHORT_NAME, shortName, LEN_SHORT_NAME);
		}

		printColumn(EVAL_FUNC, evalFunc);

		// These five columns are part of METRICS_METADATA_PRIMARY_KEY; they get a single space
		// instead of empty text, since printColumn omits a column whose converted value is empty.
		printColumn(CATEGORY_PROP_1, " ");
		printColumn(CATEGORY_PROP_2, " ");
		printColumn(CATEGORY_PROP_3, " ");
		printColumn(CATEGORY_PROP_4, " ");
		printColumn(CATEGORY_PROP_5, " ");

		endRow();
	}

	//
	// Table: MGMT_METRICS_RAW
	//

	public final static String METRICS_RAW_TABLE_NAME = "MGMT_METRICS_RAW";
	private static final String VALUE = "VALUE";
	private static final String STRING_VALUE = "STRING_VALUE";

	private static final int LEN_STRING_VALUE = 4000;

	public static final String METRICS_RAW_PRIMARY_KEY = TARGET_GUID + ',' + METRIC_GUID + ',' + KEY_VALUE + ',' + COLLECTION_TIMESTAMP;
	public static final String METRICS_RAW_DATECOLUMN = COLLECTION_TIMESTAMP;

	/**
	 * column must not be null, as its name feeds the column GUID. isString sends the value to
	 * STRING_VALUE with limit 4000; otherwise it goes to VALUE with no limit.
	 */
	public void print_METRICS_RAW(TargetInstance target, Metric metric,
											ColumnDescriptor column, String timestamp,
											String keyValue, String dataValue,
											boolean isString)
	{
		setTable(METRICS_RAW_TABLE_NAME);
		beginRow();

		metric.getMetricId();
		String metricColumn = column.getName();

		String metricGuid = getMetricColGuid(target, metric, column,
														 metricColumn);

		String targetGuid = getTargetGuid(target);

		printColumn(TARGET_GUID, targetGuid, LEN_TARGET_GUID);
		printColumn(METRIC_GUID, metricGuid, LEN_METRIC_GUID);
		printColumn(KEY_VALUE, keyValue, LEN_KEY_VALUE);
		printColumn(COLLECTION_TIMESTAMP, timestamp);

		if (isString)
			printColumn(STRING_VALUE, dataValue, LEN_STRING_VALUE);
		else
			printColumn(VALUE, dataValue);

		endRow();
	}

	//
	// Table: MGMT_SEVERITY
	//
	public final static String SEVERITY_TABLE_NAME = "MGMT_SEVERITY";
	private final static String SEVERITY_CODE = "SEVERITY_CODE";
	private final static String MESSAGE = "MESSAGE";
	private final static int LEN_MESSAGE = 1024;

	public final static String SEVERITY_PRIMARY_KEY = TARGET_GUID + ',' + METRIC_GUID + ',' + KEY_VALUE + ',' + COLLECTION_TIMESTAMP;
	public final static String SEVERITY_DATE_COLUMN = COLLECTION_TIMESTAMP;

	/**
	 * Same key columns as the raw metrics row, followed by the severity code and a message with
	 * limit 1024.
	 */
	public void print_SEVERITY(TargetInstance target, Metric metric,
										ColumnDescriptor column, String timestamp,
										String keyValue, int severityCode, String message)
	{
		setTable(SEVERITY_TABLE_NAME);
		beginRow();

		metric.getMetricId();
		String metricColumn = column.getName();

		String metricGuid = getMetricColGuid(target, metric, column,
														 metricColumn);

		String targetGuid = getTargetGuid(target);
		printColumn(TARGET_GUID, targetGuid, LEN_TARGET_GUID);
		printColumn(METRIC_GUID, metricGuid, LEN_METRIC_GUID);
		printColumn(KEY_VALUE, keyValue, LEN_KEY_VALUE);
		printColumn(COLLECTION_TIMESTAMP, timestamp);
		printColumn(SEVERITY_CODE, severityCode);
		printColumn(MESSAGE, message, LEN_MESSAGE);

		endRow();
	}

	//
	// Table: MGMT_METRIC_THRESHOLDS
	//
	public final static String METRIC_THRESHOLDS_TABLE_NAME = "MGMT_METRIC_THRESHOLDS";
	private final static String CRITICAL_OPERATOR = "CRITICAL_OPERATOR";
	private final static String CRITICAL_THRESHOLD = "CRITICAL_THRESHOLD";
	private final static String WARNING_OPERATOR = "WARNING_OPERATOR";
	private final static String WARNING_THRESHOLD = "WARNING_THRESHOLD";
	private final static String NUM_OCCURENCES = "NUM_OCCURENCES";

	public final static String METRIC_THRESHOLDS_PRIMARY_KEY = TARGET_GUID + ',' + METRIC_GUID + ',' + KEY_VALUE;

	private static final int LEN_THRESHOLD = 256;

	public void print_METRIC_THRESHOLDS(TargetInstance target, Metric metric,
													ColumnDescriptor column, String keyValue,
													int operator, String critical_threshold,
													String warning_threshold, int occurences)
	{
		setTable(METRIC_THRESHOLDS_TABLE_NAME);
		beginRow();

		metric.getMetricId();
		String metricColumn = column.getName();

		String metricGuid = getMetricColGuid(target, metric, column,
														 metricColumn);

		// Writes TARGET_GUID from the target, with a null timestamp.
		printColumns(target, null);

		printColumn(METRIC_GUID, metricGuid, LEN_METRIC_GUID);
		printColumn(KEY_VALUE, keyValue, LEN_KEY_VALUE);

		// The single operator argument is written for both critical and warning; each operator and
		// threshold pair appears only when that threshold is not null, while NUM_OCCURENCES is
		// always written.
		if (critical_threshold != null)
		{
			printColumn(CRITICAL_OPERATOR, operator);
			printColumn(CRITICAL_THRESHOLD, critical_threshold, LEN_THRESHOLD);
		}

		if (warning_threshold != null)
		{
			printColumn(WARNING_OPERATOR, operator);
			printColumn(WARNING_THRESHOLD, warning_threshold, LEN_THRESHOLD);
		}

		printColumn(NUM_OCCURENCES, occurences);

		endRow();
	}

	// Helper functions to get target, metric and metric GUID
	// GUID generation for target based on target type and target name:
	static String getTargetGuid(String targetName, String targetType)
	{
		// The GUID input is type, a semicolon, then name; for type host and name db1, GUIDGen
		// receives host;db1.
		return GUIDGen.generateGUID(targetType + ";" + targetName);
	}

	/**
	 * Computes once per target object and stores it with setGUID, so later rows reuse it; a GUID
	 * already on the target is returned as is, whatever its name and type.
	 */
	static String getTargetGuid(TargetInstance target)
	{
		String guid = target.getGUID();

		if (guid == null)
		{
			guid = getTargetGuid(target.getName(), target.getType());
			target.setGUID(guid);
		}

		return guid;
	}

	/**
	 * Cached on the metric object, with input target type, semicolon, metric id; since the cache
	 * is on the metric, the first target type used fixes the GUID for that metric object.
	 */
	static String getMetricGuid(TargetInstance target, Metric metric)
	{
		String guid = metric.getGUID();

		if (guid == null)
		{
			guid = GUIDGen.generateGUID(target.getType() + ";"
												 + metric.getMetricId());
			metric.setGUID(guid);
		}

		return guid;
	}

	/**
	 * Input is target type, metric id and column name joined by semicolons, for example
	 * host;Load;cpu. The result is cached on the column, so a later call with another columnName
	 * returns the first GUID.
	 */
	static String getMetricColGuid(TargetInstance target, Metric metric,
												  ColumnDescriptor column,
												  String columnName)
	{
		String guid = column.getGUID();

		if (guid == null)
		{
			guid = GUIDGen.generateGUID(target.getType() + ";"
												 + metric.getMetricId() + ";"
												 + columnName);
			column.setGUID(guid);
		}

		return guid;
	}
}
