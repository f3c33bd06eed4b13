package oracle.sysman.eml.ecm.snap;

import java.util.StringTokenizer;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

public class Column {
	// logging
	private static final Category s_log = Category.getInstance(Column.class
			.getName());

	// the XML tag
	static final String TAG = "COLUMN";

	// attribute names
	static final String NAME = "N";
	static final String NAME_CASE_INSENSITIVE = "NAME";
	static final String IS_KEY = "IS_KEY";
	static final String TYPE = "TYPE";
	static final String TYPE_FORMAT = "TYPE_FORMAT";
	static final String LINK_COLUMN_NAME = "LINK_COLUMN_N";
	static final String LINK_COLUMN_NAME_CASE_INSENSITIVE = "LINK_COLUMN_NAME";
	static final String IS_SUMMARY = "IS_SUMMARY";
	static final String IS_CONTEXT = "IS_CONTEXT";
	static final String IS_CHILD_LINK = "IS_CHILD_LINK";

	private String m_name = null;
	private String m_displayName = null;
	private Table m_table = null;
	private boolean m_uiOn = false;
	private boolean m_compareOn = false;
	private boolean m_compareUIOn = false;
	private boolean m_historyOn = false;
	private boolean m_historyUIOn = false;
	private boolean m_isKey = false;
	private boolean m_isContext = false;
	private boolean m_isSummary = false;
	private boolean m_isChildLink = false;
	private Column m_linkColumn = null;
	private String m_linkColumnName = null;
	// 0: undefined, 1: string, 3: number, 4: timestamp, 5: raw
	private int m_type = 0;
	private String m_typeFormat = null;

	private static Object[][] s_stringToIntTypeMapping = null; // cached mapping
	// of string to type

	// short string representations of the types
	public static final String UNKNOWN_TYPE_STR = "U";
	public static final String STRING_TYPE_STR = "S";
	public static final String NUMBER_TYPE_STR = "N";
	public static final String TIMESTAMP_TYPE_STR = "D";
	public static final String RAW_TYPE_STR = "R";

	// timestamp format characters
	public static final char TS_FORMAT_FULL = 'F';
	public static final char TS_FORMAT_LONG = 'L';
	public static final char TS_FORMAT_MEDIUM = 'M';
	public static final char TS_FORMAT_SHORT = 'S';
	public static final char TS_FORMAT_NONE = 'N';
	public static final char TS_FORMAT_DEFAULT = 'D';

	static final int DEFAULT_RAW_SIZE = 16;

	// Constructors

	Column(String name) {
		m_name = name;
		if (m_name == null) {
			throw new IllegalArgumentException("Internal Error: Tried to "
					+ "initialize a column with no name.");
		}
	}

	Column(String name, boolean uiOn, boolean compareOn, boolean compareUIOn,
			boolean historyOn, boolean historyUIOn) {
		this(name);
		m_uiOn = uiOn;
		m_compareOn = compareOn;
		m_compareUIOn = compareUIOn;
		m_historyOn = historyOn;
		m_historyUIOn = historyUIOn;
	}

	// Usual getters

	public String getName() {
		return m_name;
	}

	public String getDisplayName() {
		return m_displayName;
	}

	public void setDisplayName(String displayName) {
		m_displayName = displayName;
	}

	public Table getTable() {
		return m_table;
	}

	void setTable(Table table) {
		m_table = table;
	}

	public boolean isUIOn() {
		return m_uiOn;
	}

	void setUIOn(boolean uiOn) {
		m_uiOn = uiOn;
	}

	public boolean isCompareOn() {
		return m_compareOn;
	}

	void setCompareOn(boolean compareOn) {
		m_compareOn = compareOn;
	}

	public boolean isCompareUIOn() {
		return m_compareUIOn;
	}

	void setCompareUIOn(boolean compareUIOn) {
		m_compareUIOn = compareUIOn;
	}

	public boolean isHistoryOn() {
		return m_historyOn;
	}

	void setHistoryOn(boolean historyOn) {
		m_historyOn = historyOn;
	}

	public boolean isHistoryUIOn() {
		return m_historyUIOn;
	}

	void setHistoryUIOn(boolean historyUIOn) {
		m_historyUIOn = historyUIOn;
	}

	public boolean isContext() {
		return m_isContext;
	}

	void setContext(boolean isContext) {
		m_isContext = isContext;
	}

	public boolean isSummary() {
		return m_isSummary;
	}

	void setSummary(boolean isSummary) {
		m_isSummary = isSummary;
	}

	public boolean isChildLink() {
		return m_isChildLink;
	}

	void setChildLink(boolean isChildLink) {
		m_isChildLink = isChildLink;
	}

	public boolean isKey() {
		return m_isKey;
	}

	void setKey(boolean isKey) {
		m_isKey = isKey;
	}

	public Column getLinkColumn() {
		return m_linkColumn;
	}

	void setLinkColumn(Column linkColumn) {
		m_linkColumn = linkColumn;
	}

	String getLinkColumnName() {
		return m_linkColumnName;
	}

	void setLinkColumnName(String linkColumnName) {
		m_linkColumnName = linkColumnName;
	}

	public int getType() {
		return m_type;
	}

	void setType(int type) {
		m_type = type;
	}

	/**
	 * Gets the current type as a short string (like "S" for STRING. "R" for
	 * RAW, etc).
	 */
	String getTypeAsRepString() {
		if (m_type == 1) {
			return STRING_TYPE_STR;
		}
		if (m_type == 3) {
			return NUMBER_TYPE_STR;
		}
		if (m_type == 4) {
			return TIMESTAMP_TYPE_STR;
		}
		if (m_type == 5) {
			return RAW_TYPE_STR;
		}
		return UNKNOWN_TYPE_STR;
	}

	/**
	 * Sets the new type from the given short string (like "S" for STRING. "R"
	 * for RAW, etc).
	 */
	void setTypeFromRepString(String type) {
		if (STRING_TYPE_STR.equals(type)) {
			m_type = 1;
		} else if (NUMBER_TYPE_STR.equals(type)) {
			m_type = 3;
		} else if (TIMESTAMP_TYPE_STR.equals(type)) {
			m_type = 4;
		} else if (RAW_TYPE_STR.equals(type)) {
			m_type = 5;
		} else {
			m_type = 0;
		}
	}

	/**
	 * Returns the textual representation of the specified type; null if no such
	 * textual representation is specified.
	 */
	public String getTypeFormat() {
		return m_typeFormat;
	}

	/**
	 * Sets the type format for the column. For STRING and RAW columns it is an
	 * integer number which specifies the maximum length of the string / raw
	 * (a default is used if this value is null).
	 */
	void setTypeFormat(String typeFormat) {
		m_typeFormat = typeFormat;
	}

	/**
	 * Initializes the column from the given set of attributes and a locator
	 * that is to be associated with exceptions that are thrown anywhere in this
	 * method. The locator can be null.
	 * 
	 * @throws SAXParseException
	 *             If the column cannot be initialized from the given set of
	 *             attributes; the exception carries the given locator.
	 */
	public void init(Attributes attribs, Locator locator)
			throws SAXParseException {
		// Only the exact value "Y" sets a flag. A missing attribute, "y" or any other value leaves
		// it false.
		m_isKey = "Y".equals(attribs.getValue(IS_KEY));
		m_isContext = "Y".equals(attribs.getValue(IS_CONTEXT));
		m_isSummary = "Y".equals(attribs.getValue(IS_SUMMARY));
		m_isChildLink = "Y".equals(attribs.getValue(IS_CHILD_LINK));

		// The short LINK_COLUMN_N attribute takes precedence. The long LINK_COLUMN_NAME form is
		// read only when the short one is absent, and its value is upper-cased.
		m_linkColumnName = attribs.getValue(LINK_COLUMN_NAME);
		if (m_linkColumnName == null) {
			// the old LINK_COLUMN_NAME attribute is the fall back
			m_linkColumnName = attribs
					.getValue(LINK_COLUMN_NAME_CASE_INSENSITIVE);
			if (m_linkColumnName != null) {
				m_linkColumnName = m_linkColumnName.toUpperCase();
			}
		}
		String type = attribs.getValue(TYPE);
		// Reset before parsing so that a failed numeric parse leaves 0, which the string-name
		// lookup below relies on to detect "no match".
		m_type = 0;
		try {
			m_type = Integer.parseInt(type);
			// A value that parses but is not 1, 3, 4 or 5 (for example 2) is rejected here instead
			// of falling through to the name lookup.
			if (!acceptableType(m_type)) {
				throw new SAXParseException("Found unrecognized number for"
						+ " a column type: " + type, locator);
			}
		} catch (NumberFormatException e) {
			// Must be a string type
			Object[][] typeMapping = getStringToIntTypeMapping();
			// Names match case-insensitively, so "string", "String" and "STRING" all map to 1. A
			// null TYPE attribute never matches, so it leaves m_type at 0 and is rejected below.
			for (int i = 0; i < typeMapping.length; i++) {
				if (((String) typeMapping[i][0]).equalsIgnoreCase(type)) {
					m_type = ((Integer) typeMapping[i][1]).intValue();
				}
			}
			// 0 here means the value was neither a number nor a known type name.
			if (m_type == 0) {
				throw new SAXParseException("Found unrecognized column type: "
						+ "\"" + type + "\"", locator);
			}
		}

		if (m_type == 0) {
			throw new SAXParseException("Could not find column type.", locator);
		}

		// Now we can retrieve type format and check the type format of the
		// column in consideration with its type
		m_typeFormat = attribs.getValue(TYPE_FORMAT);
		if (m_typeFormat == null) {
			return; // nothing to check down the pipeline, <null> format is
			// always OK
		}
		// Each type validates TYPE_FORMAT differently. STRING and RAW take a length, NUMBER takes
		// precision and scale, and TIMESTAMP takes one or two format characters.
		switch (m_type) {
		case 1: // STRING
		case 5: // RAW
			int size = 0;
			try {
				size = Integer.parseInt(m_typeFormat);
			} catch (NumberFormatException e) {
				throw new SAXParseException("Type format \"" + m_typeFormat
						+ "\" is not applicable to STRING / RAW"
						+ " column types. It has to be a number"
						+ " representing the maximum length.", locator);
			}

			// See if it fits into the limit of sizes for the respective
			// data types
			if (m_type == 1) {
				// Up to and including: 4000
				if (size < 1 || size > 4000) {
					throw new SAXParseException("Type format (" + m_typeFormat
							+ ") does not fit into expected range of"
							+ " 1 to 4000 for STRING sizes.", locator);
				}
			} else {
				// Up to and including: 2000
				if (size < 1 || size > 2000) {
					throw new SAXParseException("Type format (" + m_typeFormat
							+ ") does not fit into expected range of"
							+ " 1 to 2000 for RAW sizes.", locator);
				}
			}
			break;

		case 3: // NUMBER
			try {
				// Called only for its validation side effect; the parsed precision and scale are
				// discarded here.
				getPrecisionScale();
			} catch (InvalidStateException e) {
				// it won't actually be an invalid state, since we are working
				// with the locally-set type, but let's play safe
				throw new SAXParseException("Could not parse type format"
						+ " \"" + m_typeFormat + "\": " + e.getMessage(),
						locator);
			}
			break;

		// Normalizes the stored format. " M , M " becomes "M", " M , S " becomes "M, S", and a
		// lone "L" stays "L". A blank or comma-only value yields no tokens and is rejected.
		case 4: // TIMESTAMP
			m_typeFormat = m_typeFormat.trim();
			StringTokenizer st = new StringTokenizer(m_typeFormat, ",");
			String token = null;

			// Get the first token
			if (st.hasMoreTokens()) {
				token = st.nextToken().trim();
				if (token.length() != 1) {
					throw new SAXParseException("Timestamp format \""
							+ m_typeFormat + "\" for column \"" + m_name
							+ "\" is not recognized: exactly"
							+ " one non-white-space character is expected"
							+ " before the first comma (if any).", locator);
				}
				char dateFormat = token.charAt(0);
				if (!isTimestampFormat(dateFormat)) {
					throw new SAXParseException("Date format character"
							+ " \"" + dateFormat
							+ "\" in timestamp format \"" + m_typeFormat
							+ "\" for " + "column \"" + m_name + "\" "
							+ "is not recognized.", locator);
				}

				// With only one character given, time uses the same format as date, so "S" means
				// date S and time S.
				char timeFormat = dateFormat; // defaults to the date format
				// if only the date part is specified

				// Get the second token (if any)
				if (st.hasMoreTokens()) {
					token = st.nextToken().trim();
					if (token.length() != 1) {
						throw new SAXParseException("Timestamp format "
								+ "\"" + m_typeFormat + "\" for column "
								+ "\"" + m_name + "\" is not "
								+ "recognized: exactly one non-white-space "
								+ "character is expected after the "
								+ "comma.", locator);
					}
					timeFormat = token.charAt(0);
					if (!isTimestampFormat(timeFormat)) {
						throw new SAXParseException("Time format "
								+ "character \"" + timeFormat
								+ "\" in timestamp format \"" + m_typeFormat
								+ "\" for " + "column \"" + m_name + "\" "
								+ "is not recognized.", locator);
					}
				}

				// If there are any more tokens
				if (st.hasMoreTokens()) {
					throw new SAXParseException("Timestamp format "
							+ "\"" + m_typeFormat + "\" for column "
							+ "\"" + m_name + "\" is not "
							+ "recognized: encountered more than "
							+ "one comma.", locator);
				}

				// now adjust the format and set it: make it one character
				// if both the date and the time are the same
				if (dateFormat == timeFormat) {
					// Concatenating with "" forces string conversion of the char; without it the
					// char would not become a String.
					m_typeFormat = "" + dateFormat;
				} else {
					m_typeFormat = dateFormat + ", " + timeFormat;
				}
			} else {
				throw new SAXParseException("Timestamp format \""
						+ m_typeFormat + "\" for column \"" + m_name
						+ "\" is not " + "recognized: did not find any "
						+ "recognizable characters.", locator);
			}
		}
	}

	/**
	 * Gets the static, cached mapping of the string representation of the type
	 * to an int representation, using Object[2] which is wrapped.
	 */
	private synchronized static Object[][] getStringToIntTypeMapping() {
		if (s_stringToIntTypeMapping == null) {
			s_stringToIntTypeMapping = new Object[][] {
					{ "STRING", new Integer(1) },
					{ "NUMBER", new Integer(3) },
					{ "RAW", new Integer(5) },
					{ "TIMESTAMP", new Integer(4) } };
		}
		return s_stringToIntTypeMapping;
	}

	/**
	 * Releases the static, cached mapping of the string representation of the
	 * type to an int representation, using Object[2] which is wrapped.
	 */
	private synchronized static void releaseStringToIntTypeMapping() {
		s_stringToIntTypeMapping = null;
	}

	/**
	 * Determines whether the given type is one of the acceptable types.
	 * 
	 * @param type
	 *            The type to examine.
	 */
	public static boolean acceptableType(int type) {
		return ((type == 1)
				|| (type == 5)
				|| (type == 3) || (type == 4));
	}

	/**
	 * Exports this column to the given PrintWriter. The given PrintWriter is
	 * guaranteed not to be null.
	 * 
	 * @param pw
	 *            The XMLPrintWriter to use for exporting.
	 * @param full
	 *            True for fully-specified XML; false for minimally-specified
	 *            XML.
	 */
	void exportTo(XmlPrintWriter pw, boolean full) {
		pw.printIndent();
		pw.print("<" + TAG);
		pw.printAttr(NAME, m_name);
		// TYPE is written as the numeric code (1, 3, 4 or 5), which init accepts directly.
		pw.printAttr(TYPE, m_type);
		pw.printAttr(TYPE_FORMAT, m_typeFormat);
		if (m_isKey) {
			pw.printAttr(IS_KEY, "Y");
		}
		if (full) {
			// The in-memory flags mean "on", while the exported attributes mean "ignore", so each
			// value is inverted. For example, m_uiOn true writes UI_IGNORE="N".
			pw.printAttr("UI_IGNORE", (m_uiOn ? "N" : "Y"));
			pw.printAttr("COMPARE_IGNORE", (m_compareOn ? "N" : "Y"));
			pw.printAttr("COMPARE_UI_IGNORE", (m_compareUIOn ? "N" : "Y"));
			pw.printAttr("HISTORY_IGNORE", (m_historyOn ? "N" : "Y"));
			pw.printAttr("HISTORY_UI_IGNORE", (m_historyUIOn ? "N" : "Y"));
			if (m_isContext) {
				pw.printAttr("IS_CONTEXT", "Y");
			}
			if (m_isSummary) {
				pw.printAttr("IS_SUMMARY", "Y");
			}
			if (m_isChildLink) {
				pw.printAttr("IS_CHILD_LINK", "Y");
			}
			if (m_linkColumn != null) {
				pw.printAttr("LINK_COLUMN_N", m_linkColumn.getName());
			}
		}
		// Full export wraps the display name as element content. Minimal export writes a
		// self-closing element with no display name.
		if (full) {
			pw.print(">");
			pw.printPCData(m_displayName);
			pw.println("</" + TAG + ">");
		} else {
			pw.println("/>");
		}
	}

	/**
	 * Gets the database type of this column as string with a length / precision
	 * specification for String/RAW/Number.
	 */
	String getDatabaseType() {
		String typeFormat = null;
		switch (m_type) {
		case 1: // STRING
			// Without a length, STRING defaults to the 4000 maximum that init allows.
			return "VARCHAR2("
					+ (m_typeFormat == null ? "4000"
							: m_typeFormat) + ")";

		case 3: // NUMBER
			String type = "NUMBER";
			if (m_typeFormat == null) {
				return type;
			}
			String typeFormat1 = m_typeFormat.trim();
			// Works with or without the parentheses: "10,2" and "(10,2)" both become NUMBER(10,2).
			if (typeFormat1.startsWith("(") && typeFormat1.endsWith(")")) {
				return type + typeFormat1;
			}
			return type + "(" + typeFormat1 + ")";

		case 5: // RAW
			typeFormat = "RAW(";
			// Without a length, RAW falls back to 16, the same value as DEFAULT_RAW_SIZE.
			return typeFormat
					+ (m_typeFormat == null ? "16" : m_typeFormat)
					+ ")";

		case 4: // TIMESTAMP
			typeFormat = "DATE";
			return typeFormat;
		}
		return null; // something is wrong
	}

	/**
	 * Retrieves the precision / scale of this column, which must be a number
	 * column.
	 */
	int[] getPrecisionScale() throws InvalidStateException {
		if (m_type != 3) {
			throw new InvalidStateException("Unable to retrieve "
					+ "precision / scale of a column that is "
					+ "not a number.");
		}
		// Check for a null
		if (m_typeFormat == null) {
			return null;
		} // else parsing below is resumed

		// The number format information consists of an
		// optional pair of parentheses, which, if specified, enclose the
		// string specifying the precision and scale. Its removal below
		// will therefore result in the true format. (the format will
		// be: precision,scale
		// where the scale is optional, in which case its value is assumed
		// to be 0).
		String typeFormat = m_typeFormat.trim(); // make it regular
		if (typeFormat.startsWith("(") && typeFormat.endsWith(")")) {
			typeFormat = typeFormat.substring(1, typeFormat.length() - 1);
		}
		// StringTokenizer skips empty tokens, so ",5" is read as precision 5 with no scale.
		StringTokenizer st = new StringTokenizer(typeFormat, ",");
		String stringWithInt = null;
		int precision = -1;
		int scale = 0;

		// Parse out the precision - if any is specified (up to first comma)
		if (st.hasMoreTokens()) {
			stringWithInt = st.nextToken().trim();
			if (!stringWithInt.equals("*")) // * is accepted as precision
			{
				try {
					precision = Integer.parseInt(stringWithInt);
				} catch (NumberFormatException e) {
					throw new InvalidStateException("Expected string "
							+ "\"" + stringWithInt + "\" (without quotes) "
							+ "to contain an integer precision for a "
							+ "number type but could not parse it out.");
				}
				if (precision < 0) {
					throw new InvalidStateException("Number precision"
							+ " (" + precision + ") cannot" + " be negative");
				}
			}
		}

		// Parse out the scale - if any is specified (up to second comma)
		if (st.hasMoreTokens()) {
			stringWithInt = st.nextToken().trim();
			try {
				scale = Integer.parseInt(stringWithInt);
			} catch (NumberFormatException e) {
				throw new InvalidStateException("Expected string "
						+ "\"" + stringWithInt + "\" (without quotes) "
						+ "to contain an integer scale for a number type"
						+ "but could not parse it out.");
			}
		}

		// Should not be any more tokens
		if (st.hasMoreTokens()) {
			throw new InvalidStateException("Number type format has "
					+ "more than two commas.");
		}
		// At this point both the precision and scale are known (assuming
		// that the string was something like: "25" or "25,5")
		int returnValue[] = new int[2];
		returnValue[0] = precision;
		returnValue[1] = scale;
		return returnValue;
	}

	/**
	 * Retrieves, as a character, the timestamp format for a TIMESTAMP column.
	 * The following format characters are defined:
	 * 
	 * <ul>
	 * <li>F: Full (Date, Time, Time Zone Name/Abbreviation) <li>L: Long (Date,
	 * Full Time) <li>M: Medium (Date, Short Time) <li>S: Short (2-Digit Date,
	 * Short Time) <li>N: No time <li>D: Default
	 * </ul>
	 * 
	 * @param whetherDate
	 *            True if requesting the date format character; false for the
	 *            time format character.
	 */
	char getTimestampFormat(boolean whetherDate) throws InvalidStateException {
		if (m_type != 4) {
			throw new InvalidStateException(
					"Unable to retrieve "
							+ "date format for a column that is not a timestamp.");
		}
		if (m_typeFormat == null) {
			return TS_FORMAT_DEFAULT;
		}
		String typeFormat = m_typeFormat.trim();
		if (whetherDate) {
			// Relies on init having normalized the format to "X" or "X, Y", so the first character
			// is the date format and the last is the time format.
			return typeFormat.charAt(0);
		} else {
			return typeFormat.charAt(typeFormat.length() - 1);
		}

	}

	/**
	 * A static method to check validity of a timestamp format character.
	 * Assumes that no whitespace is present if any.
	 */
	private static boolean isTimestampFormat(char c) {
		return (c == TS_FORMAT_FULL || c == TS_FORMAT_LONG
				|| c == TS_FORMAT_MEDIUM || c == TS_FORMAT_SHORT
				|| c == TS_FORMAT_NONE || c == TS_FORMAT_DEFAULT);
	}

	/**
	 * Retrieves the length of a string / raw column, or -1 if no explicit
	 * length has been specified.
	 */
	int getLength() throws InvalidStateException {
		if (m_typeFormat == null) {
			return -1;
		}
		// If type format is not null, it must be a correct number
		int size = -1;
		try {
			size = Integer.parseInt(m_typeFormat.trim());
			return size;
		} catch (NumberFormatException e) {
			throw new InvalidStateException("Failed to parse numeric type "
					+ "format \"" + m_typeFormat + "\" as an integer.");
		}
	}

	/**
	 * Performs a level of validation on this column; throws
	 * IllegalStateException if this column is in an invalid state.
	 */
	void validate() throws IllegalStateException {
		// a column without display name is only valid if it does not show up
		// in the UI
		if (m_displayName == null || m_displayName.length() == 0) {
			// column marked to show up in UI, as context or as summary, but
			// no display name specified for it
			if (m_uiOn || m_isContext || m_isSummary) {
				throw new IllegalStateException("Column \"" + getName() + "\""
						+ " in table \""
						+ ((getTable() == null) ? "unknown" : getTable()
								.getName()) + "\" does not have display name"
						+ " specified, even though it is supposed to show"
						+ " up in UI.");
			}
		}

	}
}
