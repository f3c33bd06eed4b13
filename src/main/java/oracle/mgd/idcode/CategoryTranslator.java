/*
 * Turns identifier strings into IDCode field sets, and field sets back into strings, for one
 * category using schemes parsed from XML. refreshCategory fills two maps: scheme name to Scheme,
 * and level prefix to the schemes that have a level with that prefix. parse and format read only
 * these maps, so a refresh must come before any translation. Parsing picks schemes by the longest
 * prefix the identifier starts with, tries them, and stores the names of the schemes that
 * succeeded in a "schemes" field. Formatting reads that field, or a "scheme" parameter, to choose
 * the scheme whose output-format level builds the result.
 */
package oracle.mgd.idcode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import oracle.mgd.idcode.exceptions.TDTFieldValidationException;
import oracle.mgd.idcode.exceptions.TDTLevelNotFound;
import oracle.mgd.idcode.exceptions.TDTOptionNotFound;
import oracle.mgd.idcode.exceptions.TDTPatternMatchFailed;
import oracle.mgd.idcode.exceptions.TDTRuleEvaluationFailed;
import oracle.mgd.idcode.exceptions.TDTSchemeNotFound;
import oracle.mgd.idcode.exceptions.TDTTooManyMatchingLevels;
import oracle.mgd.idcode.exceptions.TDTUndefinedField;
import oracle.mgd.idcode.util.MgdLogger;
import oracle.sql.ARRAY;
import oracle.sql.CLOB;
import oracle.xml.parser.schema.XMLSchema;

import org.xml.sax.SAXException;

/**
 * Translates identifiers of one category between levels by way of a set of parsed schemes. The
 * scheme table belongs to each instance, and a refresh replaces only that instance's table.
 */
public class CategoryTranslator {
	private static MgdLogger logger = MgdLogger.getMgdLogger(CategoryTranslator.class.getName());
    /**
     * Scheme name to Scheme; a later scheme with the same name replaces the earlier one, and
     * format looks names up here.
     */
    private HashMap schemes = new HashMap();
	private String categoryId;
	/**
	 * Level prefixMatch to a Vector of schemes. A scheme is added once per level that carries the
	 * prefix, so one scheme can appear more than once in a Vector.
	 */
	private HashMap prefixToMatchingSchemes = new HashMap();

	public CategoryTranslator(String categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * Both maps are replaced before parsing starts, so any exception leaves this instance with
	 * only the schemes parsed so far. Every exception is logged and swallowed rather than thrown.
	 */
	public void refreshCategory(XMLSchema xmlSchema, ARRAY xmlSchemes) {
		schemes = new HashMap();
		this.prefixToMatchingSchemes = new HashMap();
		try {
			// Assumes every element of the database array is a CLOB; any other element type fails
			// the cast and ends up in the catch below.
			CLOB[] clobs = (CLOB[])xmlSchemes.getArray();
			for (int i = 0; i < clobs.length; i++) {
				Scheme scheme;
				InputStream clobStream = clobs[i].getAsciiStream();
				try {
					// The finally closes the stream even when parseScheme throws; that exception
					// then leaves the loop, and no later CLOB is read.
					scheme = Parser.parseScheme(clobStream, xmlSchema);
				} finally {
					clobStream.close();
				}

				// A null result from parseScheme is skipped without indexing anything.
				if (scheme != null) {
					this.schemes.put(scheme.name, scheme);
					// Indexes the scheme under the prefix of each of its levels; parse only finds
					// a scheme through these prefixes.
					Iterator levels = scheme.getLevels();
					while (levels.hasNext()) {
						Level level = (Level) levels.next();
						if (level.prefixMatch != null) {
							if (this.prefixToMatchingSchemes.get(level.prefixMatch) == null)
								this.prefixToMatchingSchemes.put(level.prefixMatch, new Vector());
							((Vector)this.prefixToMatchingSchemes.get(level.prefixMatch)).add(scheme);
						}
					}
				}
			}
		} catch (Exception e) {
			logger.severe(e.getClass().getName()+": "+e.getMessage());
			logger.info(MgdLogger.getStackTraceString(e));
		}
	}

	/**
	 * Unlike the CLOB variant, parse and IO failures propagate here and leave the maps partly
	 * filled. Each input stream is closed after parsing.
	 */
	public void refreshCategory(XMLSchema xmlSchema, File[] xmlSchemes) throws IOException, SAXException {
		// Maps are reset first, as in the CLOB variant.
		schemes = new HashMap();
		this.prefixToMatchingSchemes = new HashMap();
		for (int i = 0; i < xmlSchemes.length; i++) {
			FileInputStream schemeFIS = new FileInputStream(xmlSchemes[i]);
			Scheme scheme;
			try {
				scheme = Parser.parseScheme(schemeFIS, xmlSchema);
			} finally {
				schemeFIS.close();
			}
			if (scheme != null) {
				this.schemes.put(scheme.name, scheme);
				Iterator levels = scheme.getLevels();
				while (levels.hasNext()) {
					Level level = (Level) levels.next();
					if (level.prefixMatch != null) {
						if (this.prefixToMatchingSchemes.get(level.prefixMatch) == null)
							this.prefixToMatchingSchemes.put(level.prefixMatch, new Vector());
						((Vector)this.prefixToMatchingSchemes.get(level.prefixMatch)).add(scheme);
					}
				}
			}
		}
		
	}

	/**
	 * Prefixes the identifier starts with are visited from longest to shortest and the first one
	 * decides, so a longer prefix wins over a shorter one for the same identifier.
	 */
	public IDCode parse(String identifier, String parameterList)
	throws TDTOptionNotFound,
	TDTLevelNotFound,
	TDTUndefinedField,
	TDTRuleEvaluationFailed,
	TDTTooManyMatchingLevels, TDTFieldValidationException {
		// Collects the prefixes the identifier starts with, sorted by length descending. The
		// insertion point is after all entries at least as long, so equal-length prefixes keep map
		// order. Example: identifier "urn:a:b.1" and keys "urn:a", "urn:a:b", "urn:x" give
		// ["urn:a:b", "urn:a"].
		Vector matchingPrefixes = new Vector();
		Iterator allPrefixes = prefixToMatchingSchemes.keySet().iterator();
		while (allPrefixes.hasNext()) {
			String candidate = (String) allPrefixes.next();
			if (identifier.startsWith(candidate)) {
				int k = 0;
				while (k < matchingPrefixes.size() && ((String) matchingPrefixes.get(k)).length() >= candidate.length())
					k++;
				matchingPrefixes.add(k, candidate);
			}
		}
		Iterator prefixes = matchingPrefixes.iterator();
		while (prefixes.hasNext()) {
			String prefix = (String) prefixes.next();
			// Always true for entries built above; the list holds only matching prefixes.
			if (identifier.startsWith(prefix)) {
				Vector schemeVector = (Vector) prefixToMatchingSchemes.get(prefix);
				// A single scheme goes through tryParseSchemes, so its name is still recorded in
				// the "schemes" field.
				if (schemeVector.size() == 1) {
					logger.info("Exactly one scheme matches; parsing using scheme "+((Scheme)schemeVector.get(0)).name);
					return tryParseSchemes(schemeVector, identifier, parameterList);
				} else if (schemeVector.size() > 1) {
					// With several candidate schemes, a "scheme" entry in the parameters narrows
					// the choice. A name that is not among this prefix's schemes matches neither
					// branch, and the loop moves on to the next shorter prefix.
					String schemeName = (String) IDCode.parseParameters(parameterList).get("scheme");
					if (schemeName != null && schemeVector.contains((Scheme)schemes.get(schemeName))) {
						logger.info("More than one scheme match, but scheme name given in supplied parameters; parsing using scheme "+schemeName);
						// Exceptions from this single named scheme propagate unchanged; nothing is
						// logged or retried.
						IDCode idCode = tryParseScheme((Scheme)schemes.get(schemeName), identifier, parameterList);
						idCode.addField("schemes", schemeName);
						return idCode;
					} else if (schemeName == null) {
						logger.info("More than one scheme match, will try all matching schemes");
						return tryParseSchemes(schemeVector, identifier, parameterList);
					}
				}
			}
		}
		// Reached when no prefix matches, or when every multi-scheme prefix was skipped because
		// the named scheme was not among its schemes.
		throw new TDTLevelNotFound("Matching level not found for any configured scheme");
	}

	/**
	 * Resolves level, then option, then fields. A pattern mismatch during field parsing is
	 * reported as TDTOptionNotFound, so callers see one failure type for a bad option.
	 */
	private IDCode tryParseScheme(Scheme scheme, String identifier, String parameterList)
	throws TDTLevelNotFound, TDTOptionNotFound, TDTRuleEvaluationFailed, TDTFieldValidationException {
		logger.info("Trying scheme "+scheme.name);
		Level level = scheme.matchLevel(identifier, parameterList);
		if (level == null)
			throw new TDTLevelNotFound("Level not found");
		Option option = level.matchOption(identifier);
		if (option == null)
			throw new TDTOptionNotFound(identifier, scheme, level);
		try {
			IDCode idCode = parse(scheme, level, option, identifier, parameterList);
			logger.info("Got IDCode result: "+idCode);
			return idCode;
		} catch (TDTPatternMatchFailed e) {
			throw new TDTOptionNotFound(identifier, scheme, level);
		}
	}
		
	/**
	 * Tries every scheme in order. Failures of the four caught kinds are logged and skipped. Each
	 * success after the first must equal the first result, compared by field map through
	 * IDCode.equals, otherwise TDTTooManyMatchingLevels is thrown, which nothing here catches.
	 */
	private IDCode tryParseSchemes(Vector schemesVector, String identifier, String parameterList) 
	throws TDTLevelNotFound, TDTTooManyMatchingLevels {
		IDCode idCode = null;
		// Comma-separated names of the schemes that succeeded, e.g. "s1,s2"; format splits this
		// string back on commas.
		String matchedSchemes = "";
		for (int i = 0; i < schemesVector.size(); i++) {
			Scheme scheme = (Scheme) schemesVector.get(i);
			try {
				if (idCode == null) {
					idCode = tryParseScheme(scheme, identifier, parameterList);
					matchedSchemes+=scheme.name;
				} else {
					if (idCode.equals(tryParseScheme(scheme, identifier, parameterList)))
						matchedSchemes+=","+scheme.name;
					else 
						throw new TDTTooManyMatchingLevels("Too many levels match and result in different parsed fields values. Indicate a scheme name to use.");
				}
			} catch (TDTLevelNotFound e) {
				logger.info("Failed match: "+e.getMessage());
			} catch (TDTOptionNotFound e) {
				logger.info("Failed match: "+e.getMessage());
			} catch (TDTRuleEvaluationFailed e) {
				logger.info("Failed match: "+e.getMessage());
			} catch (TDTFieldValidationException e) {
				logger.info("Failed match: "+e.getMessage());
			}
		}
		if (idCode == null) {
			logger.throwing(CategoryTranslator.class.getName(), "tryParseSchemes", new TDTLevelNotFound("Could not find matching level in any configured scheme"));
			throw new TDTLevelNotFound("Could not find matching level in any configured scheme");
		}
		// Recorded so format can later choose among the schemes that parsed this identifier.
		idCode.addField("schemes", matchedSchemes);
		return idCode;
	}

	public String format(IDCode idCode, String parameterList, String outputFormat)
	throws TDTSchemeNotFound,
	TDTOptionNotFound,
	TDTLevelNotFound,
	TDTUndefinedField,
	TDTRuleEvaluationFailed,
	TDTTooManyMatchingLevels, TDTFieldValidationException {
		// Works on a copy so parameters and rule evaluation never change the caller's IDCode. With
		// override false, fields already in the code win over parameters of the same name.
		IDCode epcComplete = (IDCode)idCode.clone();
		Scheme scheme;
		epcComplete.addParameters(parameterList, false);
		String schemeName = epcComplete.getField("scheme");
		// Read from the caller's IDCode rather than the merged copy, so a "schemes" parameter
		// cannot stand in for parsed scheme names.
		String schemeList = idCode.getField("schemes");
		// The name must equal one of the comma-separated listed names.
		if (schemeName != null && (schemeList == null || ("," + schemeList + ",").indexOf("," + schemeName + ",") != -1)) {
			// Example: list "a,b" and name "b" checks ",a,b," for ",b,", which matches; name "ab"
			// would not.
			scheme = (Scheme) schemes.get(schemeName);
			return formatIntoScheme(scheme, epcComplete, outputFormat);
		} else if (schemeList != null) {
			// No usable scheme name: each listed scheme formats its own fresh copy, because
			// formatting adds and changes fields. All successful results must be the same string.
			String[] schemeNames = schemeList.split(",");
			String formattedIDCode = null;
			for (int i = 0; i < schemeNames.length; i++) {
				scheme = (Scheme) schemes.get(schemeNames[i]);
				try {
					if (formattedIDCode == null) {
						formattedIDCode = formatIntoScheme(scheme, (IDCode)epcComplete.clone(), outputFormat);
					} else {
						if (!formattedIDCode.equals(formatIntoScheme(scheme, (IDCode)epcComplete.clone(), outputFormat)))
							throw new TDTTooManyMatchingLevels("Too many levels match and result in different formatted results. Indicate a scheme name to use.");
					}
				} catch (TDTOptionNotFound e) {
					logger.info(e.getClass().getName()+": "+e.getMessage());
					logger.fine(MgdLogger.getStackTraceString(e));
				} catch (TDTRuleEvaluationFailed e) {
					logger.info(e.getClass().getName()+": "+e.getMessage());
					logger.fine(MgdLogger.getStackTraceString(e));
				} catch (TDTFieldValidationException e) {
					logger.info(e.getClass().getName()+": "+e.getMessage());
					logger.fine(MgdLogger.getStackTraceString(e));
				}
			}
			if (formattedIDCode != null) {
				return formattedIDCode;
			} else {
				// Every listed scheme failed with one of the caught exceptions.
				throw new TDTLevelNotFound("All schemes set in ID code failed to format");
			}
		} else {
			throw new TDTSchemeNotFound("No matching scheme can be found for "+idCode.toFieldList());
		}
	}

	/**
	 * Extract rules run first with the flag false, and any exception from them is only logged, so
	 * they never stop formatting. Format rules then run with the flag true and may throw. The
	 * option is chosen by the value of the scheme's option-key field; when that field is absent,
	 * the option key name itself is used as the lookup value.
	 */
	private String formatIntoScheme(Scheme scheme, IDCode idCode, String outputFormat)
	throws TDTRuleEvaluationFailed, TDTOptionNotFound, TDTFieldValidationException {
		Level level = scheme.getLevel(outputFormat);
		String optionKeyValue = null;
		Option option = null;
		try {
			level.evaluateRules(idCode, Rule.RULE_TYPE_EXTRACT, false);
		} catch (Exception ex) {
			logger.info(ex.getClass().getName()+": "+ex.getMessage());
			logger.fine(MgdLogger.getStackTraceString(ex));
		}
		level.evaluateRules(idCode, Rule.RULE_TYPE_FORMAT, true);
		optionKeyValue = idCode.getField(scheme.optionKey);
		if (optionKeyValue == null)
			optionKeyValue = scheme.optionKey;
		option = level.getOption(optionKeyValue);

		if (option != null) {
			option.pad(idCode);
			return option.concatFields(idCode, scheme);
			
		} else {
			throw new TDTOptionNotFound(idCode, scheme, level);
		}
	}

	public String translate(String identifier, String parameterList, String outputFormat)
	throws TDTSchemeNotFound,
	TDTOptionNotFound,
	TDTLevelNotFound,
	TDTUndefinedField,
	TDTRuleEvaluationFailed,
	TDTTooManyMatchingLevels, TDTFieldValidationException {
		// format gets null parameters because parse has already merged parameterList into the
		// IDCode, including any "scheme" entry.
		return format(parse(identifier, parameterList), null, outputFormat);
	}

	/**
	 * Parsed fields are filled first, and parameters are only added for names not already set.
	 * Extract rules then run with the flag true and can change the option-key field, so the option
	 * is looked up again before padding and validation use it.
	 */
	private IDCode parse(Scheme scheme,
			Level level,
			Option option,
			String identifier,
			String parameterList)
	throws TDTPatternMatchFailed, TDTRuleEvaluationFailed, TDTFieldValidationException {
		IDCode epc = option.parseFields(categoryId, identifier, scheme);
		epc.addParameters(parameterList, false); //parameters do not override
		if (scheme.optionKey != null) {
			// Stores which option matched, so rules and the lookup below can read it by the
			// scheme's option key name.
			epc.addField(scheme.optionKey, option.optionKey);
		}
		level.evaluateRules(epc, Rule.RULE_TYPE_EXTRACT, true);
		option = level.getOption(epc.getField(scheme.optionKey));
		option.pad(epc);
		option.validate(epc, scheme);
		return epc;
	}

}
