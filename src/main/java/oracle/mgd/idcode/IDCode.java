/*
 * Holds one identifier's category and its named field values as strings, and passes parse, format
 * and translate on to IDCodeTranslator. Fields come from parsing or from a "name=value;name=value"
 * parameter list merged by addParameters. Equality and hash code depend only on the field map, so
 * two codes of different categories with the same fields are equal; CategoryTranslator compares
 * results from different schemes through this equality.
 */
package oracle.mgd.idcode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import oracle.mgd.idcode.exceptions.TDTCategoryNotFound;
import oracle.mgd.idcode.exceptions.TDTFieldValidationException;
import oracle.mgd.idcode.exceptions.TDTLevelNotFound;
import oracle.mgd.idcode.exceptions.TDTOptionNotFound;
import oracle.mgd.idcode.exceptions.TDTRuleEvaluationFailed;
import oracle.mgd.idcode.exceptions.TDTSchemeNotFound;
import oracle.mgd.idcode.exceptions.TDTTooManyMatchingLevels;
import oracle.mgd.idcode.exceptions.TDTUndefinedField;
import oracle.mgd.idcode.util.MgdLogger;

public class IDCode {
	private static MgdLogger logger = MgdLogger.getMgdLogger(IDCode.class.getName());
	public String categoryId;
	private HashMap fieldNamesToValues;

	public IDCode(String categoryId) {
		this.categoryId = categoryId;
		fieldNamesToValues = new HashMap();
	}

	public IDCode(String categoryId, String identifier, String parameterList)
	throws TDTCategoryNotFound,
	TDTOptionNotFound,
	TDTLevelNotFound,
	TDTUndefinedField,
	TDTRuleEvaluationFailed,
	TDTTooManyMatchingLevels, TDTFieldValidationException {
		this.categoryId = categoryId;
		// Takes the parsed IDCode's field map itself, not a copy, so both objects share one map.
		this.fieldNamesToValues = IDCodeTranslator.parse(categoryId, identifier, parameterList).fieldNamesToValues;
	}

	public String format(String parameterList, String outputFormat)
	throws TDTCategoryNotFound,
	TDTSchemeNotFound,
	TDTOptionNotFound,
	TDTTooManyMatchingLevels,
	TDTLevelNotFound,
	TDTUndefinedField,
	TDTRuleEvaluationFailed, TDTFieldValidationException {
		return IDCodeTranslator.format(this, parameterList, outputFormat);
	}

	public static String translate(String categoryId, String identifier, String parameterList, String outputFormat)
	throws TDTCategoryNotFound,
	TDTSchemeNotFound,
	TDTOptionNotFound,
	TDTLevelNotFound,
	TDTUndefinedField,
	TDTTooManyMatchingLevels,
	TDTRuleEvaluationFailed, TDTFieldValidationException {
		return IDCodeTranslator.translate(categoryId, identifier, parameterList, outputFormat);
	}

	public void addField(String name, String value) {
		logger.fine("Add field: "+name+" = "+value);
		// Replaces any existing value of the same name.
		fieldNamesToValues.put(name, value);
	}

	public String getField(String name) {
		return (String) fieldNamesToValues.get(name);
	}

	/**
	 * Order follows HashMap iteration and is not stable between maps.
	 */
	public String[] getFieldNames() {
		Iterator i = fieldNamesToValues.keySet().iterator();
		String[] fieldNames = new String[fieldNamesToValues.size()];
		int j = 0;
		while (i.hasNext()) {
			fieldNames[j++] = (String) i.next(); 
		}
		return fieldNames;
	}

	/**
	 * categoryId is ignored; only the name-to-value pairs are compared.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof IDCode))
			return false;
		return fieldNamesToValues.equals(((IDCode)o).fieldNamesToValues);
	}

	public String toString() {
		return categoryId+" "+toFieldList();
	}

	public String toFieldList() {
		String ret = "";
		Iterator fieldNames = fieldNamesToValues.keySet().iterator();
		while (fieldNames.hasNext()) {
			String fieldName = (String)fieldNames.next();
			// Produces "name=value;" for each field, in HashMap order.
			ret += fieldName+"="+getField(fieldName)+";"; 
		}
		return ret;
	}
	
	public int hashCode() {
		return fieldNamesToValues.hashCode();
	}

	/**
	 * HashMap.clone copies the map but not its entries' objects; the String values are shared,
	 * which is harmless since Strings are immutable.
	 */
	public Object clone() {
		IDCode idCode =  new IDCode(this.categoryId);
		idCode.fieldNamesToValues = (HashMap) this.fieldNamesToValues.clone();
		return idCode;
	}

	public void addParameters(String parameterList, boolean override) {
		HashMap map = parseParameters(parameterList);
		Iterator i = map.keySet().iterator();
		while (i.hasNext()) {
			String name = (String) i.next();
			String val = (String) map.get(name);
			// Without override, only names not already present are added, so parsed fields win
			// over parameters.
			if ((getField(name) == null) || (override)) {
				addField(name, val);
			}
		}
	}

	/**
	 * Splits on ';' and then on '='; empty segments between ';' are skipped. Example:
	 * "scheme=s1;x=2" gives {scheme=s1, x=2}. A later duplicate name replaces the earlier value. A
	 * segment without a value, such as "x", makes the second nextToken throw
	 * NoSuchElementException. For "a=b=c", only "b" is kept.
	 */
	public static HashMap parseParameters(String parameterList) {
		HashMap map = new HashMap();
		if (parameterList == null)
			return map;
		StringTokenizer params = new StringTokenizer(parameterList, ";");
		while(params.hasMoreTokens()) {
			StringTokenizer nameAndVal = new StringTokenizer(params.nextToken(), "=");
			String name = nameAndVal.nextToken();
			String val = nameAndVal.nextToken();
			map.put(name, val);
		}
		return map;
	}

}
