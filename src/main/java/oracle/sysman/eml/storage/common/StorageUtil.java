/*
 * Static helpers shared by the host and group storage report pages. They turn repository rows into
 * chart data, choice lists, short descriptions and debug log text. They also read and write
 * objects in the per-session cache and bind, run and read back Oracle callable statements. The
 * integer type codes declared first are the common vocabulary: getResultsFromResultSet and the
 * three statement helpers switch on them, and executeStatement calls the helpers in the order
 * in-parameters, out-parameters, execute, read results. Chart colors come from s_colorMap, filled
 * once in the static initializer. Refresh-job helpers find the job name and execution id in the
 * session cache or in an inter-page message, then ask a PL/SQL package for the job status.
 */
package oracle.sysman.eml.storage.common;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.util.DebugUtils;
import oracle.cabo.style.util.CSSUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.RAW;
import oracle.sql.TIMESTAMPTZ;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * <b>Description:  Storage utility class, containing common functionality 
 * which applies across the host packages as well as the group packages.</b>
 */

public final class StorageUtil {

	// value type codes
	public static final int UNKNOWN_TYPE = 0;
	/**
	 * These codes pick the JDBC call in getResultsFromResultSet, setValuesFromSingleRowOfResultSet
	 * and the statement helpers. A code with no case in a given switch, such as UNKNOWN_TYPE,
	 * NUMBER_TYPE or CLOB_TYPE, falls to the default branch and leaves that slot or parameter
	 * untouched.
	 */
	public static final int STRING_TYPE = 1;
	public static final int INTEGER_TYPE = 2;
	public static final int LONG_TYPE = 3;
	public static final int TIMESTAMP_TYPE = 4;
	public static final int BIGDECIMAL_TYPE = 5;
	/**
	 * Holds the same value, 5, as BIGDECIMAL_TYPE, so a switch can carry only one of the two as a
	 * case label. Every switch here labels it RAW_TYPE, so code 5 always reads or binds a RAW.
	 */
	public static final int RAW_TYPE= 5;
	public static final int CURSOR_TYPE = 6;
	public static final int ARRAY_TYPE = 7;
	public static final int NUMBER_TYPE = 8;
	public static final int CLOB_TYPE = 9;
	public static final int TIMESTAMPTZ_TYPE = 10;
	
	/**
	 * Maps a chart series name to a CSS color string. The static initializer fills it before any
	 * caller can use it. getColorMap hands out this same instance, so every chart built through
	 * getTimeSeriesBarChartData shares one color per series name.
	 */
	private static HashMap s_colorMap = new HashMap();

	private static final String SEPARATOR = "&nbsp;\n";
	/**
	 * Appended after each per-source value in constructShortDescWithStorageSourceInfo, so the
	 * values stay apart on one line in the rendered tooltip.
	 */
	private static final String NON_BREAKING_SPACE = "&nbsp;";
	/**
	 * Line break used between rows of the debug log text and between the header, prefix and value
	 * lines of short descriptions.
	 */
	private static final String NEW_LINE = "\n";

	// Object of the Category class
	private static final Category s_logger = Category.getInstance(StorageUtil.class);
	
    /**
     * Parallel to s_hostStorageHistoryChoiceValues: entry i is {resource key, bundle class}, and
     * its localized text is compared with the submitted choice. On a match the value at the same
     * index is returned. The two arrays must keep the same length and order. Several labels share
     * one value; for example, all four DISKS_* headers yield "DISKS".
     */
    private static final String[][] s_hostStorageHistoryChoiceResourceInfo = 
      new String[][] {
        {"SUMMARY", StorageResourceBundle.class.getName()}, 
		{"DATABASES", StorageResourceBundle.class.getName()}, 
		{"LOCAL_FILE_SYSTEMS", StorageResourceBundle.class.getName()}, 
        {"WRITEABLE_NFS", StorageResourceBundle.class.getName()}, 
        {"ASM", StorageResourceBundle.class.getName()}, 
		{"VOLUMES_HEADER", StorageResourceBundle.class.getName()}, 
		{"VOLUMES_EXCL_ASM_HEADER", StorageResourceBundle.class.getName()}, 
		{"DISKS_HEADER", StorageResourceBundle.class.getName()}, 
		{"DISKS_EXCL_VOLUMES_HEADER", StorageResourceBundle.class.getName()}, 
		{"DISKS_EXCL_ASM_HEADER", StorageResourceBundle.class.getName()}, 
		{"DISKS_EXCL_VOLUMES_ASM_HEADER", StorageResourceBundle.class.getName()}
      };
    /**
     * Entry i is the constant returned when the choice equals the localized text of
     * s_hostStorageHistoryChoiceResourceInfo[i].
     */
    private static final String[] s_hostStorageHistoryChoiceValues = 
      new String[] {"SUMMARY", "DB", "LOCAL_FS", "WRITEABLE_NFS", "ASM", 
                    "VOLUMES", "VOLUMES", 
					"DISKS", "DISKS", "DISKS", "DISKS"};

	// job status codes for which the job execution is not over yet
	public static final HashMap s_jobsStatusesIndicatingJobIsNotOver = StorageUtil.constructHashMap(
		new String[][] {
							{"1", "jobExecutionNotOver"}, 
							{"2", "jobExecutionNotOver"}, 
							{"7", "jobExecutionNotOver"}, 
							{"11", "jobExecutionNotOver"}, 
							{"12", "jobExecutionNotOver"}
						});

	
	static {
		// Colors for the storage chart series
		Color color = new Color(255,51,0);
		// CSSUtils.getColorValue turns each Color into the string form kept in s_colorMap. Only
		// the values put under a key further down reach the charts, and the key, not the local
		// variable name, decides which series gets which color.
		String usedColor = CSSUtils.getColorValue(color);

		color = new Color(0,204,0);
		String freeColor = CSSUtils.getColorValue(color);

		color = new Color(153,51,0);
		String transferredColor = CSSUtils.getColorValue(color);

		color = new Color(51,153,102);
		String ignoredColor = CSSUtils.getColorValue(color);

		Color allocatedColor = new Color(0,102,204);
		String alColor = CSSUtils.getColorValue(allocatedColor);
		
		color = new Color(255,153,0);
		String uAlColor = CSSUtils.getColorValue(color);

		color = new Color(153,153,255);
		String notSupportedColor = CSSUtils.getColorValue(color);

		color = new Color(153,153,153);
		String dbColor = CSSUtils.getColorValue(color);

		color = new Color(51,153,255);
		String localFSColor = CSSUtils.getColorValue(color);
		
		color = new Color(204,204,153);
		String asmColor = CSSUtils.getColorValue(color);
		
		color = new Color(102,102,102);
		String overheadColor = CSSUtils.getColorValue(color);

		color = new Color(255,204,102);
		String nonOracleDBColor = CSSUtils.getColorValue(color);

		color = new Color(102,51,102);
		String otherNonOracleDataColor = CSSUtils.getColorValue(color);

		color = new Color(153,204,204);
		String systemFileColor = CSSUtils.getColorValue(color);

		// Keys must equal the column names passed to getTimeSeriesBarChartData, because colors are
		// looked up by column name. A name with no key here gets a null color. dbColor is stored
		// under both "overhead" and "db_on_local_disks", so those two series share a color.
		s_colorMap.put("used", transferredColor);
		s_colorMap.put("free", ignoredColor);
		s_colorMap.put("allocated", alColor);
		s_colorMap.put("overhead", dbColor);
		s_colorMap.put("unallocated", notSupportedColor);
		s_colorMap.put("db_on_local_disks", dbColor);
		s_colorMap.put("db_on_volumes", localFSColor);
		s_colorMap.put("db_on_asm", asmColor);
		s_colorMap.put("db_on_local_fs", overheadColor);
		s_colorMap.put("db_on_writeable_nfs", nonOracleDBColor);
		s_colorMap.put("local_fs_on_local_disks", otherNonOracleDataColor);
		s_colorMap.put("local_fs_on_volumes", systemFileColor);
    }

	/**
	 * No-op main method
	 * @param args
	 */
	public static void main(String[] args)	{
		// this method is intentionally left blank
	}

	/**
	 * Same as the four-argument form with no message parameters, for headers whose resource text
	 * has no placeholders.
	 */
	public static String constructPageTitle(HttpServletRequest request, 
											String pageHdrResourceBundleClassName, 
											String pageHdrResourceBundleKey) {
		return constructPageTitle(request, pageHdrResourceBundleClassName, pageHdrResourceBundleKey, null);
	}

	public static String constructPageTitle(HttpServletRequest request, 
											String pageHdrResourceBundleClassName, 
											String pageHdrResourceBundleKey, 
											String[] pageHdrResourceParameters) {
		// Resolves the key in the named bundle for the request's locale, filling placeholders from
		// pageHdrResourceParameters. MntrUtil then wraps the result into the page title format.
		String pageHeader = EcmUIUtil.getResourceString(request, 
														pageHdrResourceBundleClassName, 
														pageHdrResourceBundleKey, 
														pageHdrResourceParameters);
		return MntrUtil.getFormattedPageTitle(request, pageHeader);
	}

	/**
	 * Replaces, in place, each null or negative entry of data with StorageUIConstants.ZERO. Every
	 * entry must be a Double or null, else the cast throws. individualObjectDescs needs at least
	 * as many entries as there are positions that get replaced. For example, data {1.5, null,
	 * -2.0} becomes {1.5, ZERO, ZERO}, and one error line names the second and third descriptions
	 * with their old values.
	 */
	public static void convertNullsAndNegativeDoublesIntoZeros(Object[] data, String overallDescription,
															   String[] individualObjectDescs) {
		StringBuffer logMessage = null;
		for(int i = 0; i < data.length; i++) {
			Double value = (Double)data[i];
			if(value == null || value.doubleValue() < 0) {
				data[i] = StorageUIConstants.ZERO;

				// The log buffer is created only on the first bad value, so clean input logs
				// nothing and allocates nothing.
				if(logMessage == null) {
					logMessage = new StringBuffer("Negative or null values found: ");
					logMessage.append(overallDescription);
					logMessage.append("{ ");
				}

				if(i > 0) {
					logMessage.append(", ");
				}
				logMessage.append(individualObjectDescs[i]);
				logMessage.append(": ");
				logMessage.append(value);
				logMessage.append(NEW_LINE);
			}
		}

		// All replaced values go out as a single error entry after the loop, not one entry per
		// value.
		if(logMessage != null) {
			logMessage.append(" } ");
			s_logger.error(logMessage.toString());
		}
	}

	/**
	 * Walks each row separately, so rows of different lengths are fine. A null row throws
	 * NullPointerException.
	 */
	public static void convertNullsIntoZeros(Object[][] data) {
		for(int i = 0; i < data.length; i++) {
			for(int j = 0; j < data[i].length; j++) {
				if(data[i][j] == null) {
					data[i][j] = StorageUIConstants.ZERO;
				}
			}
		}
	}

	/**
	 * Each element of modelData must be an Object[]; each becomes one "{ a, b}" line. The whole
	 * text is built even when debug logging is off, which is why callers such as
	 * getTimeSeriesBarChartData check isDebugEnabled first.
	 */
	public static void debugLogModelData(String dataDesc, ArrayList modelData) {
		StringBuffer logMessage = new StringBuffer("PRINTING " + dataDesc + " MODEL DATA" + NEW_LINE);

		int numOfRows = modelData.size();
		for(int i = 0; i < numOfRows; i ++) {
			Object[] row = (Object[])modelData.get(i);

			logMessage.append("{ ");
			for(int j = 0; j < row.length; j ++) {
				logMessage.append(row[j]);
				if(j < row.length - 1) {
					logMessage.append(", ");
				}
			}
			logMessage.append("}" + NEW_LINE);
		}
		logMessage.append("PRINTING " + dataDesc + " MODEL DATA ENDS");
		s_logger.debug(logMessage.toString());
	}

	/**
	 * Same layout as debugLogModelData, but for a two-dimensional array such as the normalized
	 * chart rows.
	 */
	public static void debugLogChartData(String chartDesc, Object[][] barChartData) {
		StringBuffer logMessage = new StringBuffer("PRINTING " + chartDesc + " DATA" + NEW_LINE);

		for(int i = 0; i < barChartData.length; i ++) {
			logMessage.append("{ ");
			for(int j = 0; j < barChartData[i].length; j ++) {
				logMessage.append(barChartData[i][j]);
				if(j < barChartData[i].length - 1) {
					logMessage.append(", ");
				}
			}
			logMessage.append("}" + NEW_LINE);
		}
		logMessage.append("PRINTING " + chartDesc + " DATA ENDS");
		s_logger.debug(logMessage.toString());
	}

	public static HashMap getColorMap() {
		return s_colorMap;
	}

	/**
	 * Returns values in the order of keys, with null for each key absent from map. The result
	 * length always equals keys.length.
	 */
	public static Object[] getMapEntries(HashMap map, String[] keys) {
		Object[] mapEntries = new Object[keys.length];
		for(int i = 0; i < keys.length; i ++) {
			mapEntries[i] = map.get(keys[i]);
		}
		return mapEntries;
	}

	/**
	 * Falls back to defaultValue both when the key is absent and when it maps to null. A
	 * non-String value throws ClassCastException.
	 */
	public static String getValueFromMap(Map values, String key, String defaultValue) {
		String result = (String)values.get(key);
		if(result == null) {
			result = defaultValue;
		}
		return result;
	}

	/**
	 * Returns a four-element array: a SimpleChartDataSource over the normalized rows, the header
	 * per column, the color per column, and the image map items grouped by series. Column 0 of
	 * each row is treated as the time axis, and columnNames[k] describes data column k+1. Headers
	 * and colors are both looked up by column name, in headers and s_colorMap respectively.
	 */
	public static Object[] getTimeSeriesBarChartData(HttpServletRequest request, 
												ArrayList barRowsList, 
												int maxNumOfColumns, 
												String[] columnNames, 
												int indexOfTimeColumn, 
												int[] indexesOfColumnsToBeIgnored, 
												HashMap headers) throws ParseException {
		
		Object[] barChartData = new Object[4];

		// Rows come back as Object[numOfRows][maxNumOfColumns], with null or negative values
		// replaced by ZERO and the time column cut to the day.
		Object[][] barRows = _getTimeSeriesBarChartRows(request, 
																			barRowsList, 
																			maxNumOfColumns, 
																			indexOfTimeColumn, 
																			indexesOfColumnsToBeIgnored);
		// Logs both the raw model rows and the normalized chart rows, so the two can be compared
		// when a chart looks wrong.
		if (s_logger.isDebugEnabled()) {
			StorageUtil.debugLogModelData("HISTORY BAR CHART", barRowsList);
			StorageUtil.debugLogChartData("HISTORY BAR CHART", barRows);
		}
		
		// data source, headers, colors; the image map items follow at index 3
    	barChartData[0] = new SimpleChartDataSource(barRows);
    	// Index 1 is reused below as the label source for each image map item, so it must be set
    	// before that loop runs.
    	barChartData[1] = getMapEntries(headers, columnNames);
    	barChartData[2] = getMapEntries(getColorMap(), columnNames);
		
		// Build the image map items row wise first
		EmChartImageMapItem[][] barChartImageMapArrayOfArray = new EmChartImageMapItem[barRows.length][];
		for(int i = 0; i < barRows.length; i ++) {
			// One item per data column; the time column at index 0 gets none.
			EmChartImageMapItem[] emChartDataItemsArray = new EmChartImageMapItem[barRows[i].length - 1];    
			int j = 1;
			for(int k = 0; k < barRows[i].length - 1; k ++) {
				// Pairs header k with value column k+1. For a row {day, 5.0, 3.0} with headers
				// {"DB", "FS"}, the items read "DB: 5.0" and "FS: 3.0".
				String shortDesc = ((Object[])barChartData[1])[k] 
									  + ": " + barRows[i][j];
				emChartDataItemsArray[k] = new EmChartImageMapItem(shortDesc, null);
				j++;
			}
			barChartImageMapArrayOfArray[i] = emChartDataItemsArray;
		}
		// Order the image map items by column wise
		EmChartImageMapItem[][] barChartImageMapArrayOfArrayTxp = (EmChartImageMapItem[][])null;
		// With no rows the transpose is skipped and index 3 of the result stays null.
		if(barChartImageMapArrayOfArray.length > 0) {
			int numOfColumns = barChartImageMapArrayOfArray[0].length;
			int numOfRows = barChartImageMapArrayOfArray.length;
			// Every normalized row has maxNumOfColumns entries, so taking the width from the first
			// row fits all rows. The result is indexed [series][row], which is how the chart
			// expects items to be grouped.
			barChartImageMapArrayOfArrayTxp = new EmChartImageMapItem[numOfColumns][numOfRows];
			for(int i = 0; i < numOfRows; i ++) {
				for(int j = 0; j < numOfColumns; j++) {
					barChartImageMapArrayOfArrayTxp[j][i] = barChartImageMapArrayOfArray[i][j];
	        	}
	    	}
		}
		barChartData[3] = barChartImageMapArrayOfArrayTxp;
		
		// Now the time series bar chart data is available in the barChartData array
		return barChartData;
	}

	/**
	 * Returns an array as long as columnIndexes. It holds nulls when tableData is empty, otherwise
	 * the values at those indexes of the first row. Those values must be Strings, else the cast
	 * throws.
	 */
	public static String[] getColumnValuesFromFirstRow(int[] columnIndexes, ArrayList tableData) {
		String[] columnValues = new String[columnIndexes.length];
		if(tableData.size() >= 1) {
			Object[] rowData = (Object[])tableData.get(0);
			int i = 0;
			for(int j = 0; j < columnIndexes.length; j ++) {
				columnValues[i] = (String)rowData[columnIndexes[j]];
				i++;
			}
		}
		return columnValues;
	}

	/**
	 * Null for an empty table. An index outside the first row throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Object getColumnValueFromFirstRow(ArrayList tableData, int columnIndex) {
		Object result = null;
		if(tableData.size() > 0) {
			Object[] rowData = (Object[])tableData.get(0);
			result = rowData[columnIndex];
		}
		return result;
	}


	/**
	 * Returns null, not an empty map, for null or empty input. Each pair needs at least two
	 * elements; pairs with a null key or value are dropped, and a repeated key keeps the last
	 * value.
	 */
	public static HashMap constructHashMap(String[][] nameValuePairsArray) {
		HashMap result = null;
		if(nameValuePairsArray == null || nameValuePairsArray.length == 0) {
			return result;
		}
		result = new HashMap();
		for(int i = 0; i < nameValuePairsArray.length; i ++) {
			if(nameValuePairsArray[i][0] != null && 
			   nameValuePairsArray[i][1] != null) {
				result.put(nameValuePairsArray[i][0], nameValuePairsArray[i][1]);
			}
		}
		return result;
	}

	/**
	 * Stops at the shorter of the two arrays and skips positions where either side is null. For
	 * example, keys {a, b, c} with values {1, null} give {a=1}. Null or empty input on either side
	 * returns null.
	 */
	public static HashMap constructHashMap(String[] keys, Object[] values) {
		HashMap result = null;
		if(keys == null || keys.length == 0 ||
		   values == null || values.length == 0) {
			return result;
		}
		result = new HashMap();
		for(int i = 0; i < keys.length && i < values.length; i ++) {
			if(keys[i] != null && values[i] != null) {
				result.put(keys[i], values[i]);
			}
		}
		return result;
	}

	/**
	 * Reads only the first row and stores each listed column under its own name in values. An
	 * absent or empty result set leaves values unchanged. Columns are fetched by name, so
	 * columnNames must match the select list.
	 */
	public static void setValuesFromSingleRowOfResultSet(ResultSet rset, 
														String[] columnNames, 
														int[] columnTypes, 
														HashMap values) throws SQLException {
		if(rset != null && rset.next()) {
			// a column of an unhandled type keeps the value of the previous column
			Object columnValue = null;
			for(int i = 0; i < columnNames.length; i ++) {
				// Under this code the column is read as a double and kept as a Double. wasNull
				// distinguishes a real 0 from SQL NULL, which is stored as null.
				if(columnTypes[i] == ARRAY_TYPE) {
					double doubleValue = rset.getDouble(columnNames[i]);
					if(!rset.wasNull()) {
						columnValue = new Double(doubleValue);
					} else {
						columnValue = null;
					}
				} else if(columnTypes[i] == INTEGER_TYPE) {
					int intValue = rset.getInt(columnNames[i]);
					if(!rset.wasNull()) {
						columnValue = new Integer(intValue);
					} else {
						columnValue = null;
					}
				} else if(columnTypes[i] == STRING_TYPE) {
					columnValue = rset.getString(columnNames[i]);
				} else if(columnTypes[i] == TIMESTAMP_TYPE) {
					columnValue = rset.getTimestamp(columnNames[i]);
				}
				values.put(columnNames[i], columnValue);
			}
		}
	}

	/**
	 * True as soon as one key maps to a value that is neither null nor equal to
	 * StorageUIConstants.ZERO. Returns false for an empty keys array or when every value is absent
	 * or ZERO.
	 */
	public static boolean atLeastOneNonZeroValueExists(HashMap values, String[] keys) {
		boolean atLeastOneValueExists = false;
		for(int i = 0; i < keys.length; i ++) {
			Object value = values.get(keys[i]);
			if(value != null && !StorageUIConstants.ZERO.equals(value)) {
				atLeastOneValueExists = true;
				break;
			}
		}
		return atLeastOneValueExists;
	}
	
	/**
	 * Absent keys count as null, so they give true.
	 */
	public static boolean isValueZeroOrNull(HashMap values, String key) {
		Object value = values.get(key);
		return (value == null || StorageUIConstants.ZERO.equals(value));
	}
	
	/**
	 * result[i] answers the single-array check for the group valueKeys[i]; an empty group gives
	 * false.
	 */
	public static boolean[] atLeastOneNonZeroValueExists(HashMap values, String[][] valueKeys) {
		boolean[] result = new boolean[valueKeys.length];
		for(int i = 0; i < valueKeys.length; i ++) {
			for(int j = 0; j < valueKeys[i].length; j ++) {
				result[i] = atLeastOneNonZeroValueExists(values, valueKeys[i]);
			}
		}
		return result;
	}

	/**
	 * Combines two string arrays into one without duplicates
	 */
	public static String[] combineStringArrays(String[] string1, String[] string2) {
		// When one side is null the other array itself is returned, so no copy is made. When both
		// are present, duplicates collapse through the HashMap keys, and the output order is the
		// map's iteration order, not the input order.
		if(string1 == null && string2 == null) {
			return new String[0];
		}
		if(string1 == null) {
			return string2;
		}
		if(string2 == null) {
			return string1;
		}
		HashMap combinedEntries = new HashMap(string1.length + string2.length);
		for(int i = 0; i < string1.length; i ++) {
			combinedEntries.put(string1[i], "");
		}
		for(int i = 0; i < string2.length; i ++) {
			combinedEntries.put(string2[i], "");
		}
		String[] string = new String[combinedEntries.size()];
		int i = 0;
		Iterator iter = combinedEntries.entrySet().iterator();
		while(iter.hasNext()) {
			Map.Entry entry = (Map.Entry)iter.next();
			string[i] = (String)entry.getKey();
			i ++;
		}
		return string;
	}

	/**
	 * Appends the rows of string2 after those of string1, copying the first numOfColumns entries
	 * of each row. A row shorter than numOfColumns throws ArrayIndexOutOfBoundsException. Returns
	 * null when both inputs are null.
	 */
	public static String[][] combineStringArrayOfArrays(String[][] string1, String[][] string2, int numOfColumns) {
		if(string1 == null) {
			return string2;
		}
		if(string2 == null) {
			return string1;
		}
		String[][] string = new String[string1.length + string2.length][numOfColumns];
		for(int i = 0; i < string1.length; i ++) {
			for(int j = 0; j < numOfColumns; j ++) {
				string[i][j] = string1[i][j];
			}
		}
		int i = string1.length;
		for(int j = 0; j < string2.length; j ++) {
			for(int k = 0; k < numOfColumns; k ++) {
				string[i][k] = string2[j][k];
			}
			i ++;
		}
		return string;
	}

	/**
	 * Same as combineStringArrayOfArrays with two columns: each output row gets element 0 and
	 * element 1 of its input pair.
	 */
	public static String[][] combineNameValuePairStrings(String[][] string1, String[][] string2) {
		if(string1 == null) {
			return string2;
		}
		if(string2 == null) {
			return string1;
		}
		String[][] string = new String[string1.length + string2.length][2];
		for(int i = 0; i < string1.length; i ++) {
			string[i][0] = string1[i][0];
			string[i][1] = string1[i][1];
		}
		int i = string1.length;
		for(int j = 0; j < string2.length; j ++) {
			string[i][0] = string2[j][0];
			string[i][1] = string2[j][1];
			i ++;
		}
		return string;
	}

	/**
	 * The model bean fills itself from the page first, and the view bean is then built from it.
	 * The view bean is placed in the request before setViewData runs, so both point at the same
	 * object. The table named "vendorDistTable" is registered last.
	 */
	public static void setModelAndViewDataForVendorDistTab(PageInfo pageInfo) 
		throws SQLException, RepositoryOperationException {
		HttpServletRequest request = pageInfo.getServletRequest();
		StorageVendorDistModelBean vendorDistModelBean = new StorageVendorDistModelBean();
		vendorDistModelBean.setModelData(pageInfo);
		
		StorageVendorDistViewBean vendorDistViewBean = new StorageVendorDistViewBean();
		request.setAttribute("vendorDistViewBean", vendorDistViewBean);
		vendorDistViewBean.setViewData(pageInfo, vendorDistModelBean);
		StorageUITableUtil.setUITableInRequest(pageInfo, "vendorDistTable");
	}

	public static void setHelpTopic(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		// The value is read and discarded, so a missing selTab parameter is tolerated
		// here.
		StorageUrlUtil.getParameterAsIntegerObject(pageInfo, "selTab");
		String pagePath = pageInfo.getPath();
		
		// Matching is by substring of the page path, host or group variant. A path matching none
		// of the three patterns keeps this default.
		String topicID = "host_common_cs_storage_details";// default help topic, for safety
		if(pagePath.indexOf("storage/host/hostStorageDetails") > -1
		   || pagePath.indexOf("storage/group/groupStorageDetails") > -1) {
			topicID = "host_common_cs_storage_details";
		} else if(pagePath.indexOf("storage/host/hostStorageHistory") > -1
				  || pagePath.indexOf("storage/group/groupStorageHistory") > -1) {
			topicID = "host_common_cs_storage_history";
		} else if(pagePath.indexOf("storage/host/storageErrors") > -1
				  || pagePath.indexOf("storage/group/groupStorageErrors") > -1) {
			topicID = "host_common_cs_storage_errors";
		}
		
		if (s_logger.isDebugEnabled()) {
			s_logger.debug("Storage Reports: Selected help topic: " + topicID);
		}
		Help.setHelpTopic(request, topicID);

	}

	/**
	 * With no viewStorageChoice parameter, the localized SUMMARY text acts as the selection. The
	 * text is then mapped through the two parallel history arrays, so the result is a constant
	 * such as "DB" or "DISKS", not display text.
	 */
	public static String getSelectedHistoryType(PageInfo pageInfo) {		
		String choiceSelectedValue = StorageUtil.getChoiceSelectedValue(pageInfo, "viewStorageChoice", 
										StorageResourceBundle.class.getName(), "SUMMARY");
		String selectedHistoryType = StorageUtil.getConstantForMatchingResourceBundle(pageInfo, choiceSelectedValue, 
														s_hostStorageHistoryChoiceResourceInfo, 
														s_hostStorageHistoryChoiceValues);
		return selectedHistoryType;
	}

	/**
	 * Only a missing parameter triggers the default; an empty string is returned unchanged. With a
	 * null bundle class name the key itself is the default text.
	 */
	public static String getChoiceSelectedValue(PageInfo pageInfo, String choiceElementName, 
                                              String defaultValueResourceBundleClassName, 
                                              String defaultValueResourceBundleKey) {
		HttpServletRequest request = pageInfo.getServletRequest();
		String selectedValue = request.getParameter(choiceElementName);
		if(selectedValue == null) {		
			if (defaultValueResourceBundleClassName != null) { 
				selectedValue = EcmUIUtil.getResourceString(request, 
								defaultValueResourceBundleClassName, 
                defaultValueResourceBundleKey, null);
			} else {
				selectedValue = defaultValueResourceBundleKey;
			}
		}
		return selectedValue;
	}

	public static String getConstantForMatchingResourceBundle(PageInfo pageInfo, String choiceValue, 
                                  String[][] resourceBundleInfo, 
                                  String[] choiceValues) {
		HttpServletRequest request = pageInfo.getServletRequest();
		// Returned when choiceValue is null or matches no localized label.
		String result = "1M";
		if(choiceValue != null) {
			for(int i = 0; i < resourceBundleInfo.length; i ++) {
				// The label is looked up once per entry on every call, in the request's locale, so
				// matching follows the user's language.
				String resourceBundleValue = 
					EcmUIUtil.getResourceString(request, 
												resourceBundleInfo[i][1], 
												resourceBundleInfo[i][0],
												null);
				if(choiceValue.equals(resourceBundleValue)) {
					result = choiceValues[i];
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Any value other than "1M", "3M" or "12M", including a missing parameter, becomes "1M".
	 */
	public static String getSelectedPeriod(HttpServletRequest request) {
		String selectedPeriod = request.getParameter("viewPeriodChoice");
		if(!"1M".equals(selectedPeriod) && !"3M".equals(selectedPeriod) && !"12M".equals(selectedPeriod)) {
			selectedPeriod = "1M";
		}
		return selectedPeriod;
	}

	public static String getSelectedPeriodDisplayStr(ResourceBundle storageUIBundle, String selectedPeriod) {
		String selectedPeriodDisplayStr = null;
		// Same normalization as getSelectedPeriod, so an unknown period shows the LAST_MONTH text.
		if(!"1M".equals(selectedPeriod) && !"3M".equals(selectedPeriod) && !"12M".equals(selectedPeriod)) {
			selectedPeriod = "1M";
		}
		if("1M".equals(selectedPeriod)) {
			selectedPeriodDisplayStr = storageUIBundle.getString("LAST_MONTH");
		} else if("3M".equals(selectedPeriod)) {
			selectedPeriodDisplayStr = storageUIBundle.getString("LAST_THREE_MONTHS");
		} else if("12M".equals(selectedPeriod)) {
			selectedPeriodDisplayStr = storageUIBundle.getString("LAST_YEAR");
		}
		return selectedPeriodDisplayStr;
	}

	/**
	 * One DictionaryData per row of choiceElementData. Every column is written under the same
	 * "text" key, so the last column of the row is what the choice shows; for example, {id, "Disk
	 * A"} shows "Disk A".
	 */
	public static GenDataObjectList constructUIChoiceElement(PageInfo pageInfo, ArrayList choiceElementData) {
		GenDataObjectList choiceElement = new GenDataObjectList(false);
		DictionaryData row = null;
		for(int i = 0; i < choiceElementData.size(); i ++) {
			Object[] objArray = (Object[])choiceElementData.get(i);
			row = new DictionaryData();
			for(int j = 0; j < objArray.length; j ++) {
				row.put("text", objArray[j]);
			}
			choiceElement.addItem(row);
		}
		return choiceElement;
	}
	
	/**
	 * Fixed options come first, each resolved through its bundle class in element 1, or used as
	 * literal text when that class name is null. The data rows follow, with the same last-column
	 * rule as constructUIChoiceElement. Either input may be null.
	 */
	public static GenDataObjectList constructUIChoiceElementWithFixedOptionsPrepended(PageInfo pageInfo, 
																		ArrayList choiceElementData,
																		String[][] resourceBundleKeyAndClassNames) {
		GenDataObjectList choiceElement = new GenDataObjectList(false);
		HttpServletRequest request = pageInfo.getServletRequest();
		DictionaryData row = null;
		// 1st populate the fixed options passed in, if any.
		if(resourceBundleKeyAndClassNames != null) {
			for(int i = 0; i < resourceBundleKeyAndClassNames.length; i ++) {
				row = new DictionaryData();
				String choiceText = null;
				if(resourceBundleKeyAndClassNames[i][1] != null) {
					choiceText = EcmUIUtil.getResourceString(request, 
															  resourceBundleKeyAndClassNames[i][1], 
															  resourceBundleKeyAndClassNames[i][0], 
															  null);
				} else {
					choiceText = resourceBundleKeyAndClassNames[i][0];
				}
				row.put("text", choiceText);
				choiceElement.addItem(row);
			}
		}
		// 2nd populate the choice elements passed in, if any.
		if(choiceElementData != null) {
			row = null;
			for(int i = 0; i < choiceElementData.size(); i ++) {
				Object[] objArray = (Object[])choiceElementData.get(i);
				row = new DictionaryData();
				for(int j = 0; j < objArray.length; j ++) {
					row.put("text", objArray[j]);
				}
				choiceElement.addItem(row);
			}
		}
		return choiceElement;
	}
	
	/**
	 * Builds the list through the three-argument overload, then appends fixedChoiceElements as
	 * literal text at the end, after the data rows.
	 */
	public static GenDataObjectList constructUIChoiceElementWithFixedOptionsPrepended(PageInfo pageInfo, 
																		ArrayList choiceElementData,
																		String[][] resourceBundleKeyAndClassNames,
																		String[] fixedChoiceElements) {
		GenDataObjectList choiceElement = constructUIChoiceElementWithFixedOptionsPrepended(pageInfo, 
																								choiceElementData, 
																								resourceBundleKeyAndClassNames);
		if(fixedChoiceElements != null) {
			DictionaryData row = null;
			for(int i = 0; i < fixedChoiceElements.length; i ++) {
				row = new DictionaryData();
				row.put("text", fixedChoiceElements[i]);
				choiceElement.addItem(row);
			}
		}
		return choiceElement;
	}

	public static void setSubTabDestinationUrls(HttpServletRequest request,
												String target, 
												String type, 
												String ctxType, 
												String[] pageNames, 
												String[][] urlEvents, 
												HashMap subTabUrlMap) {
		// Each tab URL carries its own index as selTab and is stored under "subTabUrl" plus that
		// index. Three page names give the keys subTabUrl0, subTabUrl1 and subTabUrl2.
		for(int selectedTabIndex = 0; selectedTabIndex < pageNames.length; selectedTabIndex ++) {
			String subTabDestination = 
				StorageUrlUtil.getURL(request, 
										pageNames[selectedTabIndex], 
										new String[][] {{"target", target}, 
															{"type", type}, 
															{"ctxType", ctxType},
															{"selTab", 
																selectedTabIndex + ""}}, 
										urlEvents);
			subTabUrlMap.put("subTabUrl" + selectedTabIndex, subTabDestination);
		}
	}
	
	/**
	 * Columns are read by position i + 1, so rsetColumnTypes must follow the select list order.
	 * Each row becomes an Object[] with one slot per type code. A code with no case here, such as
	 * CURSOR_TYPE or TIMESTAMPTZ_TYPE, leaves its slot null.
	 */
	public static ArrayList getResultsFromResultSet(ResultSet rset, int[] rsetColumnTypes) throws SQLException {
		ArrayList resultList = new ArrayList();
		while (rset.next()) {
			Object[] row = new Object[rsetColumnTypes.length];
			for (int i = 0; i < rsetColumnTypes.length; i++) {
				switch (rsetColumnTypes[i]) {
					case STRING_TYPE:
						row[i] = rset.getString(i + 1);
						break;
					case INTEGER_TYPE:
						// getInt returns 0 for SQL NULL, so the string form is checked first to
						// keep NULL as a null Integer instead of 0.
						if(rset.getString(i + 1) != null) {
							row[i] = new Integer(rset.getInt(i + 1));
						} else {
							row[i] = null;
						}
						break;
					case LONG_TYPE:
						if(rset.getString(i + 1) != null) {
							row[i] = new Long(rset.getLong(i + 1));
						} else {
							row[i] = null;
						}
						break;
					case TIMESTAMP_TYPE:
						row[i] = rset.getTimestamp(i + 1);
						break;
					case RAW_TYPE:
						// Requires an Oracle result set; any other implementation fails the cast.
						row[i] = ((OracleResultSet)rset).getRAW(i+1);
						break;
					// Gets converted into a double. Use whenever the col can have an actual column value or null, not zero.	
					case ARRAY_TYPE :
						double doubleValue = rset.getDouble(i+1);
						if(!rset.wasNull()) {
							row[i] = new Double(doubleValue);
						} else {
							row[i] = null;
						}
						break;
					default :
						break;
				}
            }
			resultList.add(row);
		}
		return resultList;
	}
	
	/**
	 * Wraps a non-null object as the body of a new InterPageMessage and returns it; a null object
	 * gives null. The message itself is not stored here, so the caller must pass it on.
	 */
	public static InterPageMessage storeObjectInSessionCache(PageInfo pageInfo, Object objectToBeStored) {
        if(objectToBeStored == null) {
			// nothing to be stored!
            return null;
        }
		
        HttpSession session = pageInfo.getServletRequest().getSession();
        MessageManager.getInstance(session);
        InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(objectToBeStored);
        return ipm;
    }

	/**
	 * Pulls the servlet context and request from pageInfo and delegates to the context-based
	 * overload.
	 */
	public static void storeObjectInSessionCache(PageInfo pageInfo, 
									String key, 
									Object objectToBeStored, 
									int cacheExpirationTime) {
		ServletContext context = pageInfo.getServletContext();
	    HttpServletRequest request = pageInfo.getServletRequest();
        storeObjectInSessionCache(context, request, key, objectToBeStored, cacheExpirationTime);
    }
	
	/**
	 * The CacheManager service is looked up by class name from the servlet context. The entry is
	 * tied to the current session under key, with cacheExpirationTime passed through unchanged. A
	 * null object stores nothing and leaves any existing entry in place.
	 */
	public static void storeObjectInSessionCache(ServletContext context, 
									HttpServletRequest request, 
									String key, 
									Object objectToBeStored, 
									int cacheExpirationTime) {
        if(objectToBeStored == null) {
			// nothing to be stored!
            return;
        }
        
        // Get the cache manager
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, 
        		"oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession session = request.getSession();

        cacheMgr.setCachedObject(session, key, objectToBeStored, cacheExpirationTime);
    }

    /**
     * Uses the same service lookup and session as storeObjectInSessionCache, so the same key
     * removes the entry stored there.
     */
    public static void removeObjectFromSessionCache(PageInfo pageInfo, String key)
    {
        ServletContext context = pageInfo.getServletContext();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, 
        		"oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession session = pageInfo.getServletRequest().getSession();

        cacheMgr.removeCachedObject(session, key);
    }

    /**
     * Reads back what storeObjectInSessionCache stored under key for this session.
     */
    public static Object getObjectFromSessionCache(PageInfo pageInfo, String key) {
        ServletContext context = pageInfo.getServletContext();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, 
				"oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession session = pageInfo.getServletRequest().getSession();

        return cacheMgr.getCachedObject(session, key);
    }

	/**
	 * Sets a bunch of resource bundle strings in a hash map
	 * @param resourceBundleIDs
	 * @param keys
	 * @param parameters
	 * @param resultHashMap
	 */
	public static void setHashMapWithResourceBundleValues(HttpServletRequest request, 
																String[] resourceBundleIDs, 
																String[] keys, 
																String[] parameters, 
																HashMap resultHashMap) {
		// Every ID is resolved in StorageResourceBundle with the same parameters, and each value
		// is stored under keys[i]. keys must be at least as long as resourceBundleIDs.
		for(int i = 0; i < resourceBundleIDs.length; i ++) {
			String value = EcmUIUtil.getResourceString(request, 
																StorageResourceBundle.class.getName(), 
																resourceBundleIDs[i], 
																parameters);
			resultHashMap.put(keys[i], value);
		}
	}
	
	/**
	 * Returns "label: value", where the label is the resource text with the storage unit filled
	 * in; for example, 51.24 with unit "GB" gives the label followed by ": 51.24". A value equal
	 * to ZERO returns null, so no description is shown. The value must be a Double or null, else
	 * the cast throws.
	 */
	public static String constructShortDesc(HttpServletRequest request, 
																String resourceBundleClassName,
																String resourceID, 
																String storageUnit, 
																Object value) {
		String shortDescLHS = null;
		Double valueAsDouble = (Double)value;
		// If there is a zero value, we do not show any additional details in the short descriptions
		if(!StorageUIConstants.ZERO.equals(valueAsDouble)) {
			// i.e. Cluster database: 51.24Gb
			shortDescLHS = EcmUIUtil.getResourceString(request, resourceBundleClassName, resourceID, 
													new String[] {storageUnit});
			shortDescLHS = shortDescLHS + ": " + valueAsDouble;
		}
		return shortDescLHS;
	}
	
	/**
	 * Same as the Object overload, but the value is first fetched from values under valueKey.
	 */
	public static String constructShortDesc(HttpServletRequest request, 
																String resourceBundleClassName,
																String resourceID, 
																String storageUnit, 
																HashMap values, 
																String valueKey) {
		String shortDescLHS = null;
		Double value = (Double)values.get(valueKey);
		// If there is a zero value, we do not show any additional details in the short descriptions
		if(!StorageUIConstants.ZERO.equals(value)) {
			// i.e. Cluster database: 51.24Gb
			shortDescLHS = EcmUIUtil.getResourceString(request, resourceBundleClassName, resourceID, 
																new String[] {storageUnit});
			shortDescLHS = shortDescLHS + ": " + value;
		}
		return shortDescLHS;
	}
	
	/**
	 * Builds a header line with the bar value, then, when both prefixResourceID and
	 * shortDescValuesInfo are given, a prefix line and one resource text per storage source. Each
	 * shortDescValuesInfo entry is {resource ID, value key}, and that resource text receives the
	 * value as its only parameter.
	 */
	public static String constructShortDescWithStorageSourceInfo(HttpServletRequest request, 
																String resourceBundleClassName,
																String headerResourceID, 
																String storageUnit, 
																String prefixResourceID, 
																String[][] shortDescValuesInfo, 
																HashMap values,
																String valueKey) {
		String header = EcmUIUtil.getResourceString(request, resourceBundleClassName, 
																					headerResourceID, new String[] {storageUnit});
		
		// The header always carries the bar value. The per-source lines below show only non-null
		// values that are not ZERO, separated by &nbsp;.
		Double barValue = (Double)values.get(valueKey);
		StringBuffer result = new StringBuffer(header);
		result.append(": " + barValue);
		
		if(prefixResourceID != null && shortDescValuesInfo != null) {			
			result.append(NEW_LINE);
			String prefix = EcmUIUtil.getResourceString(request, 
															     resourceBundleClassName, prefixResourceID, 
																 new String[] {storageUnit});
			result.append(prefix);
			result.append(NEW_LINE);
			
			for(int i = 0; i < shortDescValuesInfo.length; i ++) {
				String resourceBundleID = shortDescValuesInfo[i][0];
				Double value = (Double)values.get(shortDescValuesInfo[i][1]);
				if(value != null && !StorageUIConstants.ZERO.equals(value)) {
					String resourceBundleValue = EcmUIUtil.getResourceString(request, 
																					resourceBundleClassName, 
																					resourceBundleID, 
																					new String[] {value + ""});
					result.append(resourceBundleValue);
					result.append(NON_BREAKING_SPACE);
				}
			}
		}
		return result.toString();
	}	
	
	/**
	 * Collects key_value to value pairs of the HostStorageSupport metric for the target with the
	 * given name and type. The target type is bound twice, once for the metric view and once for
	 * the target lookup. Any exception is logged and swallowed, so callers get whatever rows were
	 * read before the failure, possibly an empty map, never null.
	 */
	public static HashMap getHostStorageConfig(ServletContext ctx, HttpServletRequest request, 			String targetName,String targetType) {		
		boolean osSupport=true;	
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;
		String reslt = null;
		final HashMap hsmap = new HashMap();
		PreparedStatement pstmt = null;		
		try {
			con = TrackUtilities.getConnection(ctx, request);
			final String query = " SELECT key_value, value FROM mgmt$metric_current WHERE target_type = ? "+ 
			 " AND metric_name ='HostStorageSupport' AND target_guid = (SELECT target_guid FROM mgmt_targets "+ 
			 " WHERE target_type = ? AND target_name= ? )";				
			pstmt = con.prepareStatement(query);		
			pstmt.setString(1, targetType);
			pstmt.setString(2, targetType);
			pstmt.setString(3, targetName);			
			if (s_logger.isDebugEnabled()) {
				s_logger.debug("TRACE  :: isOSSupported Query  ::");
			}	
			if (s_logger.isDebugEnabled()) {
				s_logger.debug("isOSSupported Query  ::" + query);
			}
			rs = pstmt.executeQuery();
			// A key_value that repeats overwrites the earlier value.
			while (rs.next()) {
				hsmap.put(rs.getString("key_value"), rs.getString("value"));
			}	
		} catch (Exception sqle) {
			s_logger.error("Exception occured: " + sqle);
			sqle.printStackTrace();			
		} finally {
			// close cursor
			JDBCUtil.close(rs);
			//close statement
			JDBCUtil.close(pstmt);
		}
		return hsmap;
	}
	
	/**
	 * Null gives an empty string. A non-Double value, or numOfDecimalPoints of zero or less, gives
	 * toString. Otherwise the number is formatted in the request's locale with exactly that many
	 * fraction digits; for example, 1234.5 with 2 gives "1,234.50" in an English locale.
	 */
	public static String formatNumber(HttpServletRequest request, Object numericObject, int numOfDecimalPoints) {
		if(numericObject == null) {
			return "";
		}
		if(numOfDecimalPoints <= 0 || !(numericObject instanceof Double)) {
			return numericObject.toString();
		}
		DecimalFormat numberFormat = (DecimalFormat)DecimalFormat.getInstance(request.getLocale());
		numberFormat.setMinimumFractionDigits(numOfDecimalPoints);
		numberFormat.setMaximumFractionDigits(numOfDecimalPoints);
		return numberFormat.format((Double)numericObject);
	}

	/**
	 * Turns on SQL tracing for the session of the connection
	 * @return the server process id of the session
	 */
	public static String startSQLTrace(Connection connection) throws SQLException {
		// The PL/SQL block first selects the server process id of the connection's own session
		// into the out bind, then alters that session's event settings. Both steps run in one
		// round trip.
		String setTraceStmt = "begin   select a.spid   into ?   from v$process a, v$session b   where a.addr = b.paddr   and b.audsid = userenv('sessionid');   execute immediate 'alter session set events ''10046 trace name context forever, level 12''';end;";
		CallableStatement cstmt = null;
		String serverProcessID = "";
		try {
			// The statement is closed in finally, so an SQLException still releases it before
			// propagating to the caller.
			cstmt = connection.prepareCall(setTraceStmt);
			cstmt.registerOutParameter(1, Types.VARCHAR);
			cstmt.execute();
			serverProcessID = cstmt.getString(1);
		} finally {
			if(cstmt != null) {
				cstmt.close();
			}
		}
		return serverProcessID;
	}

	/**
	 * Runs the matching session event change on the same connection; it affects only that
	 * connection's session.
	 */
	public static void endSQLTrace(Connection connection) throws SQLException {
		String setTraceStmt = "alter session set events '10046 trace name context off'";
		Statement stmt = null;
		try {
			stmt = connection.createStatement();
			stmt.execute(setTraceStmt);
		} finally {
			if(stmt != null) {
				stmt.close();
			}
		}
	}

    /**
     * Builds a localized error text, adding the vendor error code when the exception is an
     * SQLException. It logs the text and the stack trace at error level and sets the request
     * attributes the error region of the page reads, with stack trace display switched on.
     */
    public static void handleException(HttpServletRequest request, Exception e) {
    	String errorMessage = EcmUIUtil.getResourceString(request, 
														StorageResourceBundle.class.getName(), 
														"HOST_STORAGE_UI_ERROR", 
														(String[])null);
		if(e instanceof SQLException) {
			String sqlErrorCode = EcmUIUtil.getResourceString(request, 
																	StorageResourceBundle.class.getName(), 
																	"SQL_ERROR_CODE", 
																	new String[] {((SQLException)e).getErrorCode() + ""});
			errorMessage = errorMessage + sqlErrorCode;
		}
    	String stackTrace = DebugUtils.getStackTraceAsString(e);
        s_logger.error(errorMessage);
        s_logger.error(stackTrace);
        request.setAttribute("errorMessage", errorMessage);
        request.setAttribute("stackTrace", stackTrace);
        request.setAttribute("errorExists", "true");
    	request.setAttribute("showStackTrace", "true");
		request.setAttribute("stackTraceHideShowHeader", 
							EcmUIUtil.getResourceString(request, StorageResourceBundle.class.getName(), 
														"SHOW_ADDITIONAL_TRACE_INFO", null));

    }
    
	/**
	 * Reads the pending inter-page message without its body being changed. When the body is a
	 * String[] of {job name, execution id}, it asks for the job status and places the resulting
	 * message, possibly null, in the request. When there is a message with any other body, the
	 * attribute is removed. With no message at all, the request is left as it is.
	 */
	public static String setJobExecutionMessageIfRequired(PageInfo pageInfo) 
		throws SQLException, RepositoryOperationException {
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext servletContext = pageInfo.getServletContext();
		String target = request.getParameter("target");
		String targetType = request.getParameter("type");
		
		MessageManager mm = MessageManager.getInstance(request);
        InterPageMessage ipm = mm.peekMessage(request);
		String jobExecutionMessage = null;
		if(ipm != null) {
			Object ipmBody = ipm.getBody();
            if(ipmBody != null && ipmBody instanceof String[]) {
            	String[] refreshJobInfo = (String[])ipmBody;
        		String refreshJobName = refreshJobInfo[0];
        		String refreshJobExecID = refreshJobInfo[1];
        		jobExecutionMessage = _getRefreshStorageJobRunningMessage(request, 
																		servletContext, 
																		target, 
																		targetType, 
																		refreshJobName, 
																		refreshJobExecID);
        		request.setAttribute("refreshStorageJobRunningMessage", jobExecutionMessage);
            } else {
            	request.removeAttribute("refreshStorageJobRunningMessage");
            }
		}
		return jobExecutionMessage;
	}

	/*
	* Reads the binary stream of the RAW into a 16 byte buffer and returns the buffer.
	**/
	public static byte[] convertRawIntoBytes(RAW rawCol) throws SQLException, IOException{
		InputStream byteStream = null;		
		byte[] byteArray = new byte[16]; 
	    try {
	    	byteStream = rawCol.binaryStreamValue();
	    	int i=0; int j=-1;
	    	while((j=byteStream.read(byteArray))!=-1) {
	    			i+=j;
	    		}             
	    	} finally {
	    		if(byteStream!=null)    {
	    			byteStream.close();
	    		}
	    	}
		return byteArray;
	}

	/* Collects the errors of the ProcessBean steps into the request
	*/
	public static void handleProcessBeanStepErrors(HttpServletRequest request, ProcessBean pb) {    	
		// Builds one text from the step numbers and the throwables the ProcessBean reports for its
		// failed steps, and stores it as the request's errorMessage. errorExists is set to "true"
		// even when there are no error steps and the text is empty.
		final StringBuffer sb = new StringBuffer();
		final int[] errorSteps = pb.getErrorSteps();
		if(errorSteps != null) {
			for (int i=0; i<errorSteps.length; i++) {
				sb.append(errorSteps[i]).append(" ");
				// The step label and the throwable lookup both use the step number
				// errorSteps[i].
				sb.append("Exception raised in step ").append(errorSteps[i]).append(" : ").append(pb.getThrowableForStep(errorSteps[i]));
			}
		}
		request.setAttribute("errorMessage", sb.toString());
		request.setAttribute("errorExists", "true");
	}	

	/**
	 * Converts a comma separated string into an array of strings
	 * @param params A string containing comma separated string values
	 * @return the values, with empty strings for empty entries
	 */
	public static String[] convertCommaSeparatedStringIntoStringArray(Object params) {
		// Null input gives null; a non-String input throws ClassCastException. Empty entries are
		// kept as empty strings. For example, "a,,b" gives {"a", "", "b"}, "a," gives {"a", ""}
		// and ",a" gives {"", "a"}.
		if(params == null) {
			return null;
		}
        final String parameters = (String)params;
        final String separator = ",";
        // The true flag makes the tokenizer return each comma as its own token, which is how the
        // loop below notices two commas in a row.
        final StringTokenizer st = new StringTokenizer(parameters, separator, true);
	    System.out.println("num of tokens" + st.countTokens());
	    System.out.flush();
        final int numOfTokens = st.countTokens();
        final ArrayList result = new ArrayList(numOfTokens);
        int i = 0;
        String prevToken = null;
        String token = "";
        while(st.hasMoreTokens()) {
			i ++;
	        token = st.nextToken();
	        System.out.println("\ttoken = " + token + ":"  
				 				+ "prevToken = " + prevToken);
	        System.out.flush();
	        // A token is taken as a value when it opens the string, follows a comma or an empty
	        // entry, or is the last token. A comma taken here stands for an empty entry and
	        // becomes "".
	        if(prevToken == null || prevToken.equals(separator) || 
				 prevToken.equals("") || i == numOfTokens) {
				if(separator.equals(token)) {
					token = "";
				}
		        result.add(token);
		        prevToken = token;
	        } else {	 		    
			 // prevToken was a value that has already been added, so this token is its separator
			    System.out.println("\t\tskipping");
			    System.out.flush();
			 	prevToken = token;
	        }
	    }
        String[] resultAsStringArr = new String[result.size()];
        for(int j = 0; j < resultAsStringArr.length; j ++) {
	        resultAsStringArr[j] = (String)result.get(j);
        }
        return resultAsStringArr;
    }

	/**
	 * Looks up {job name, execution id} cached under this target's key. A missing entry, or either
	 * part null, gives NO_REFRESH_JOB_IS_RUNNING_OBJ without touching the database. Otherwise the
	 * status comes from the repository.
	 */
	public static Integer getRefreshJobStatus(PageInfo pageInfo) 
		throws SQLException, RepositoryOperationException {
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext servletContext = pageInfo.getServletContext();
		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");	
		
		Object[] refreshJobInfo = (Object[])getObjectFromSessionCache(pageInfo, 
																getRefreshJobInfoSessionKey(targetName, targetType));
		if (s_logger.isDebugEnabled()) {
			if(refreshJobInfo == null) {
				s_logger.debug("REFRESH JOB INFO null ");
			} else {
				s_logger.debug("REFRESH JOB NAME: " + refreshJobInfo[0] + " REFRESH JOB EXEC ID: " + refreshJobInfo[1]);
			}
		}
		
		// no refresh job info for this target in the session
		if(refreshJobInfo == null) {
			return StorageUIConstants.NO_REFRESH_JOB_IS_RUNNING_OBJ;
		}
		
		String refreshJobName = (String)refreshJobInfo[0];
		String refreshJobExecId = (String)refreshJobInfo[1];
		if(refreshJobName == null || refreshJobExecId == null) {
			return StorageUIConstants.NO_REFRESH_JOB_IS_RUNNING_OBJ;
		} 
		
		return _getRefreshJobStatus(request, servletContext, refreshJobName, refreshJobExecId);
	}
	
	/**
	 * The key is the class name, a fixed marker, then the target name and type. For target "h1" of
	 * type "host" it ends in "REFRESH_JOB_INFO_SESSION_KEYh1host". A null name or type is appended
	 * as the text "null".
	 */
	public static String getRefreshJobInfoSessionKey(String targetName, String targetType) {
		StringBuffer refreshJobStatusKey = new StringBuffer(StorageUtil.class.getName());
		refreshJobStatusKey.append("REFRESH_JOB_INFO_SESSION_KEY").append(targetName).append(targetType);
		return refreshJobStatusKey.toString();
	}
	
	/**
	 * Uses the target, type and ctxType page properties. ctxType is passed on in a map only when
	 * present; otherwise the context argument is null.
	 */
	public static String getTargetHomePageUrl(PageInfo pageInfo) {
		HashMap pageProps = (HashMap) pageInfo.getProperties();
		String targetName = (String) pageProps.get("target");
		String targetType = (String) pageProps.get("type");
		String ctxType = (String)pageProps.get("ctxType");
		HashMap ctxMap = null;
		if (ctxType != null) {
			ctxMap = new HashMap();
			ctxMap.put("ctxType", ctxType);
		}
		return TargetUtil.getTargetDest(pageInfo.getServletContext(),pageInfo.getServletRequest(),null,
				targetName, targetType, ctxMap);
	}

	/**
	 * Builds rows of exactly maxNumOfColumns entries; an input row longer than that throws
	 * ArrayIndexOutOfBoundsException. Columns listed in indexesOfColumnsToBeIgnored stay null in
	 * the output. The time column must hold a Date, which is cut to the day.
	 */
	private static Object[][] _getTimeSeriesBarChartRows(HttpServletRequest request, 
			ArrayList barRowsList, 
			int maxNumOfColumns, 
			int indexOfTimeColumn, 
			int[] indexesOfColumnsToBeIgnored) throws ParseException {
		final int numOfRows = barRowsList.size();
		final Object[][] barRows = new Object[numOfRows][maxNumOfColumns];
		
		for(int i = 0; i < numOfRows; i ++) {
			Object[] barRowColumns = (Object[])barRowsList.get(i);
			for(int j = 0; j < barRowColumns.length; j ++) {
				if(valueExistsInArray(j, indexesOfColumnsToBeIgnored)) {
					continue;
				}
				// Replace null and negative values with zero to prevent the chart from breaking.
				Object value = barRowColumns[j];
				if(j == indexOfTimeColumn) {
					barRows[i][j] = massageTSBarChartDate(request, (Date)value);
				}
				else if(value == null) {
					barRows[i][j] = StorageUIConstants.ZERO;
				} else {					
					// Going through the string form lets Integer, Long, Double, BigDecimal and
					// numeric Strings all become Double. A non-numeric value throws
					// NumberFormatException. For example, a row {date, "-3", 7} becomes {day,
					// ZERO, 7.0}.
					Double valueAsDouble = new Double(value + "");
					if(valueAsDouble.doubleValue() < 0) {
						barRows[i][j] = StorageUIConstants.ZERO;
					} else {
						barRows[i][j] = new Double(barRowColumns[j] + "");
					}
				}
			}
		}		
		return barRows;
	}

	/**
	 * Clears the hour, minute, second and AM/PM fields, so getTime yields midnight of the same day
	 * in the default time zone. The request locale only selects the calendar type. A null date
	 * throws NullPointerException.
	 */
	public static Date massageTSBarChartDate(HttpServletRequest request, Date date) {
	    Calendar calendar = Calendar.getInstance(request.getLocale());
	    calendar.setTime(date);
	    calendar.clear(Calendar.AM_PM);
	    calendar.clear(Calendar.HOUR);
	    calendar.clear(Calendar.HOUR_OF_DAY);
	    calendar.clear(Calendar.MINUTE);
	    calendar.clear(Calendar.SECOND);	    
	    return calendar.getTime();	    
	}

	/**
	 * Linear scan of the array; a null array never contains the value.
	 */
	public static boolean valueExistsInArray(int value, int[] valueArray) {
		boolean result = false;
		if(valueArray != null) {
			for(int k = 0; k < valueArray.length; k ++) {
				if(value == valueArray[k]) {
					result = true;
					break;
				}
			}
		}
		return result;
	}	
	
	public static String _getRefreshStorageJobRunningMessage(HttpServletRequest request, 
													ServletContext servletContext, 
													String targetName, 
													String targetType, 
													String refreshJobName, 
													String refreshJobExecID) 
		throws SQLException, RepositoryOperationException {
		
		// A msg is returned only if the execution of the refresh job is not over yet
		String refreshStorageJobRunningMessage = null;
		if(s_logger.isDebugEnabled()) {
			s_logger.debug("Job Name: " + refreshJobName);
			s_logger.debug("Job Exec ID: " + refreshJobExecID);
		}
		
		// Queries the repository even when the name or execution id is null; those are checked
		// only in the condition below.
		final Integer jobStatus = _getRefreshJobStatus(request, servletContext, refreshJobName, refreshJobExecID);
		// A message is built only for statuses listed in s_jobsStatusesIndicatingJobIsNotOver. A
		// null status produces no message.
		if(refreshJobName != null && refreshJobExecID != null && jobStatus != null
				&& "jobExecutionNotOver".equals(
						s_jobsStatusesIndicatingJobIsNotOver.get(jobStatus.toString()))) {
			// create the view execution report action
    		StorageUrlUtil.getClickableURL(request, 
    				"jobs/runDetails", 
    				new String[][] {{"runsOrExecutionsChoice", "default"}, 
    						{"execId", refreshJobExecID}, 
    						{"jobName", refreshJobName}}, (String[][])null);
    		
			// The status number is turned into its localized label. The message then receives the
			// job name, target name and that label as its three parameters.
			final String statusNLS = SchedulableEntity.getNLSStatus(request, jobStatus);
			refreshStorageJobRunningMessage = EcmUIUtil.getResourceString(request, 
										StorageResourceBundle.class.getName(), 
										"GROUP_BEING_REFRESHED_MESSAGE", 
										new String[] {refreshJobName, targetName, statusNLS});
		}
		
		return refreshStorageJobRunningMessage;
	}
	
	/**
	 * Calls the PL/SQL procedure with the job name and execution id bound as strings at positions
	 * 1 and 2, and one integer out-parameter at position 3. The result array has one element, the
	 * status, which is null when the procedure returns NULL.
	 */
	private static Integer _getRefreshJobStatus(HttpServletRequest request, 
							ServletContext servletContext, 
							String refreshJobName, 
							String refreshJobExecID) 
		throws SQLException, RepositoryOperationException {
		
		if(s_logger.isDebugEnabled()) {
			s_logger.debug("getting group refresh job status for job name = [" + refreshJobName + 
					"] and execution id = " + refreshJobExecID);
		}
		
		final oracle.jdbc.OracleConnection connection = 
			TrackUtilities.getConnection(servletContext, request);
		final Object[] objects = 
			TrackUtilities.executeCallableStatement(
					connection, 
					"begin storage_ui_group_pkg.get_job_execution_status( ?, ?, ? ); " + 
					"end;", 
					new int[] {STRING_TYPE, STRING_TYPE}, 
					new Object[] { refreshJobName, 
							refreshJobExecID}, 
					new int[] {1, 2}, 
					new int[] {INTEGER_TYPE}, 
					new int[] {3});
		int i = 0;
		final Integer jobStatus = (Integer)objects[i ++];
		
		return jobStatus;
	}

	/**
	 * Registers each out-parameter at the matching position with the SQL type its code implies.
	 * Each ARRAY_TYPE entry also takes the next SQL type name from arrayObject, in order of
	 * appearance. For example, types {STRING, ARRAY, ARRAY} use arrayObject[0] and arrayObject[1].
	 * A null returnTypes registers nothing.
	 */
	public static void setStatementOutParameters(OracleCallableStatement stmt, 
												int[] returnTypes, 
												int[] returnValuePositions, 
												String[] arrayObject) throws SQLException {
		if(returnTypes != null) {
			// index into the array type names, one per ARRAY_TYPE out parameter
			int j = 0;
			for(int i = 0; i < returnTypes.length; i ++) {
				switch (returnTypes[i]) {
					case STRING_TYPE:
						stmt.registerOutParameter(returnValuePositions[i], Types.VARCHAR);
						break;
					case INTEGER_TYPE:
						stmt.registerOutParameter(returnValuePositions[i], Types.INTEGER);
						break;
					case LONG_TYPE:
						stmt.registerOutParameter(returnValuePositions[i], Types.NUMERIC);
						break;
					case TIMESTAMP_TYPE:
						stmt.registerOutParameter(returnValuePositions[i], Types.TIMESTAMP);
						break;
					case RAW_TYPE:
						stmt.registerOutParameter(returnValuePositions[i], Types.BINARY);
						break;
					case CURSOR_TYPE:
						stmt.registerOutParameter(returnValuePositions[i], OracleTypes.CURSOR);
						break;
					case ARRAY_TYPE:
						stmt.registerOutParameter(returnValuePositions[i], Types.ARRAY, arrayObject[j ++]);
						break;
					case TIMESTAMPTZ_TYPE:
						stmt.registerOutParameter(returnValuePositions[i], OracleTypes.TIMESTAMPTZ);
						break;
					default :
						break;
				}
			}
		}
	}

	/**
	 * The result is as long as returnValuePositions, and slot i holds the value of returnTypes[i]
	 * read from position returnValuePositions[i]. Codes with no case leave their slot null.
	 * Returns null when either array is null.
	 */
	public static Object[] getStatementResults(OracleCallableStatement stmt, 
												int[] returnTypes, 
												int[] returnValuePositions) throws SQLException {
		Object[] result = null;
		if(returnTypes != null && returnValuePositions != null) {
			result = new Object[returnValuePositions.length];
			for(int i = 0; i < returnTypes.length; i ++) {
				switch (returnTypes[i]) {
					case STRING_TYPE:
						result[i] = stmt.getString(returnValuePositions[i]);
						break;
					case INTEGER_TYPE:
						// As in getResultsFromResultSet, the string form is checked first so SQL
						// NULL stays null instead of becoming 0.
						if(stmt.getString(returnValuePositions[i]) != null) {
							int value = stmt.getInt(returnValuePositions[i]);
							result[i] = new Integer(value);
						} else {
							result[i] = null;
						}
						break;
					case LONG_TYPE:
						if(stmt.getString(returnValuePositions[i]) != null) {
							result[i] = new Long(stmt.getLong(returnValuePositions[i]));
						} else {
							result[i] = null;
						}
						break;
					case TIMESTAMP_TYPE:
						result[i] = stmt.getTimestamp(returnValuePositions[i]);
						break;
					case RAW_TYPE:
						result[i] = stmt.getRAW(returnValuePositions[i]);
						break;
					case CURSOR_TYPE:
						result[i] = (ResultSet)stmt.getObject(returnValuePositions[i]);
						break;
					case ARRAY_TYPE:
						result[i] = stmt.getARRAY(returnValuePositions[i]);
						break;
					case TIMESTAMPTZ_TYPE:
						result[i] = stmt.getTIMESTAMPTZ(returnValuePositions[i]);
						break;
					default :
						break;
				}
			}
		}
		return result;
	}

	/**
	 * Runs a callable statement the caller has already prepared: bind inputs, register outputs,
	 * execute, then read outputs. That order is required, because outputs can be read only after
	 * execution. The statement is not closed here. A null connection throws
	 * RepositoryOperationException with a message resolved without a request.
	 */
	public static Object[] executeStatement(OracleConnection connection, 
											OracleCallableStatement stmt, 
											int[] paramTypes, 
											Object[] params, 
											int[] paramPositions, 
											int[] returnTypes, 
											int[] returnValuePositions, 
											String[] arrayObjects) 
		throws SQLException, RepositoryOperationException {
		if(connection == null) {
			String errMsg = EcmUIUtil.getResourceString((HttpServletRequest)null, 
														TrackResourceBundle.class.getName(), 
														"REP_CONN_MISSING", 
														null);
			throw new RepositoryOperationException(errMsg);
		}
		Object[] result = null;
		setStatementInParameters(stmt, paramTypes, paramPositions, params);
		setStatementOutParameters(stmt, returnTypes, returnValuePositions, arrayObjects);
		stmt.execute();
		// With no return types nothing is read and null is returned.
		if(returnTypes != null) {
			result = getStatementResults(stmt, returnTypes, returnValuePositions);
		}
		return result;
	}

	/**
	 * Binds params[i] at paramPositions[i] according to paramTypes[i], for as many entries as
	 * params has. paramTypes and paramPositions must be at least that long. Integer and Long nulls
	 * are bound as typed SQL NULL. Any null array argument or a null stmt binds nothing.
	 */
	private static void setStatementInParameters(OracleCallableStatement stmt, 
												int[] paramTypes, 
												int[] paramPositions, 
												Object[] params) throws SQLException {
		if(paramTypes != null && paramPositions != null && params != null && stmt != null) {
			int numberOfParams = params.length;
			for(int i = 0; i < numberOfParams; i ++) {
				switch (paramTypes[i]) {
					case STRING_TYPE:
						stmt.setString(paramPositions[i], (String)params[i]);
						break;
					case INTEGER_TYPE:
						if(params[i] != null) {
							stmt.setInt(paramPositions[i], ((Integer)params[i]).intValue());
						} else {
							stmt.setNull(paramPositions[i], Types.INTEGER);
						}
						break;
					case LONG_TYPE:
						if(params[i] != null) {
							stmt.setLong(paramPositions[i], ((Long)params[i]).longValue());
						} else {
							stmt.setNull(paramPositions[i], Types.NUMERIC);
						}
						break;
					case TIMESTAMP_TYPE:
						stmt.setTimestamp(paramPositions[i], (Timestamp)params[i]);
						break;
					case RAW_TYPE:
						stmt.setRAW(paramPositions[i], (RAW)params[i]);
						break;
					case TIMESTAMPTZ_TYPE:
						stmt.setTIMESTAMPTZ(paramPositions[i], (TIMESTAMPTZ)params[i]);
						break;
					default :
						break;
				}
			}
		}
	}
}
