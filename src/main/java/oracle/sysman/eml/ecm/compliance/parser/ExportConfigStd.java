/*
 * Exports one compliance standard from the database as formatted XML. exportStandard calls a
 * PL/SQL function that returns the standard as an Oracle object and hands it to
 * createStandardObjectFromDatabaseObject, which reads its attributes by position into JAXB objects
 * built through ObjectFactory. createStandardBody then runs four more PL/SQL functions for the
 * standard's guid and stores rules, rule folders, inclusions and the parent/child hierarchy in
 * instance fields. createBodyElement walks that hierarchy recursively, reading each child from
 * those fields, so the fields must be filled before the walk starts. Small helpers turn numeric
 * database codes into the strings the XML schema uses.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.io.BufferedOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ExportConfigStd {

	/**
	 * Shared by all instances; used only by logException to write stack traces at error level.
	 */
	private static Category logger = Category.getInstance(ExportConfigStd.class
			.getName());
	/**
	 * Named-argument PL/SQL block: slot 1 is the returned object, slots 2 to 4 are name, author
	 * and version, matching the setters in exportStandard.
	 */
	private static final String exportCS = "begin ? := mgmt_config_std.export_config_standard(p_cs_iname    => ?, p_cs_author   => ?, p_cs_version  => ? ); end;";
	/**
	 * Each of these four blocks takes the standard's guid in slot 2 and returns an object array in
	 * slot 1; createStandardBody registers the matching array type for each.
	 */
	private static final String exportRuleFolder = "begin ? := mgmt_config_std.export_cs_rulefolders(p_cs_guid    => ? ); end;";
	private static final String exportRule = "begin ? := mgmt_config_std.export_cs_rules(p_cs_guid    => ? ); end;";
	private static final String exportIncludedCS = "begin ? := mgmt_config_std.export_cs_inclusions(p_cs_guid    => ? ); end;";
	private static final String exportCSHierarchy = "begin ? := mgmt_config_std.export_cs_hierarchy(p_cs_guid    => ? ); end;";

	/**
	 * Writes the XML to xmlStream but does not close it, so the caller keeps ownership of the
	 * stream. Any database or JAXB failure is passed on to the caller.
	 */
	public void exportStandard(Connection connection, String stdAuthor,
			String stdName, String stdVersion, BufferedOutputStream xmlStream)
			throws Exception {

		CallableStatement exportStdStmt = null;
		STRUCT dbStandard = null;

		// A non-numeric version throws NumberFormatException here, before any statement is
		// prepared.
		int stdVersion_n = (Integer.parseInt(stdVersion));
		
		try {

			exportStdStmt = connection.prepareCall(exportCS);
			exportStdStmt.clearParameters();
			// The out parameter must be registered with the object type name so that getObject(1)
			// later returns a STRUCT that can be cast.
			exportStdStmt.registerOutParameter(1, OracleTypes.STRUCT,
					"MGMT_CS_STANDARD_DEF");

			exportStdStmt.setString(2, stdName);
			exportStdStmt.setString(3, stdAuthor);
			exportStdStmt.setInt(4, stdVersion_n);
			// executeUpdate runs the anonymous block; the function result is only readable from
			// slot 1 after this call returns.
			exportStdStmt.executeUpdate();

			dbStandard = (STRUCT) exportStdStmt.getObject(1);

			JAXBContext jaxbContext;
			// The context is built from this package name, so the JAXB classes and ObjectFactory
			// used below must live in that package for marshalling to work.
			jaxbContext = JAXBContext
					.newInstance("oracle.sysman.eml.ecm.compliance.parser");
			Marshaller marshaller = jaxbContext.createMarshaller();

			ObjectFactory factory = new ObjectFactory();

			Standard standard = factory.createStandard();
			// The whole object tree, body included, is built before marshalling starts, so a
			// failure partway through writes nothing to the stream.
			standard = createStandardObjectFromDatabaseObject(factory,
					dbStandard, standard, connection);

			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
					new Boolean(true));

			marshaller.marshal(standard, xmlStream);

		} finally {
			// Runs whether the export succeeds or fails, so the prepared statement is released in
			// both cases.
			JDBCUtil.close(exportStdStmt);
		}
	}

	/**
	 * Copies the standard's header attributes, parameters and reusable queries onto the given
	 * Standard, then fills its body from the database using the guid found in the last attribute
	 * read. The connection must still be open, because the body needs four more calls.
	 */
	public Standard createStandardObjectFromDatabaseObject(
			ObjectFactory factory, STRUCT dbStandard, Standard standard,
			Connection connection) throws Exception {

		Object[] stdAttributes;
		// Attributes arrive in the database type's declared order, so every read below depends on
		// position.
		stdAttributes = dbStandard.getAttributes();

		int index = 0;
		String name = stdAttributes[index++].toString();
		String displayName = stdAttributes[index++].toString();
		String targetType = stdAttributes[index++].toString();
		String author = stdAttributes[index++].toString();
		String version = stdAttributes[index++].toString();
		// The locked flag arrives as a NUMBER and is mapped into the lifecycle status below
		// instead of being set directly.
		int isLocked = (((BigDecimal) stdAttributes[index++])).intValue();
		String lifeCycleStatus = stdAttributes[index++].toString();
		String usageType = stdAttributes[index++].toString();
		String isHidden = stdAttributes[index++].toString();
		// For a nullable attribute, a null value leaves index unchanged, so the following if
		// advances it. Example: if description at slot 9 is null, index stays 9 and is then bumped
		// to 10, so keywords is still read from slot 10.
		String description = (stdAttributes[index] != null) ? stdAttributes[index++]
				.toString() : null;
		if (description == null)
			index++;
		ARRAY keywords = (ARRAY) stdAttributes[index++];
		String referenceUrl = (stdAttributes[index] != null) ? stdAttributes[index++]
				.toString() : null;
		if (referenceUrl == null)
			index++;
		String frontMatter = (stdAttributes[index] != null) ? stdAttributes[index++]
				.toString() : null;
		if (frontMatter == null)
			index++;
		String rearMatter = (stdAttributes[index] != null) ? stdAttributes[index++]
				.toString() : null;
		if (rearMatter == null)
			index++;
		String notice = (stdAttributes[index] != null) ? stdAttributes[index++]
				.toString() : null;
		if (notice == null)
			index++;
		ARRAY parameters = (ARRAY) stdAttributes[index++];
		ARRAY reusableQueries = (ARRAY) stdAttributes[index++];
		// The standard's guid keys the top level of the hierarchy map and is passed to every body
		// export call.
		String csGuid = stdAttributes[index++].toString();

		// Set simple attributes
		standard.setName(name);
		standard.setDisplayName(displayName);
		standard.setTargetType(targetType);
		standard.setAuthor(author);
		BigInteger version_i = new BigInteger(version);
		standard.setVersion(version_i);
		// A locked standard always reports DevelopmentLocked whatever its stored status. Example:
		// status "2" with isLocked 1 gives DevelopmentLocked, while the same status with isLocked
		// 0 gives Production.
		lifeCycleStatus = getLifeCycleStatus(lifeCycleStatus, isLocked);
		standard.setLifeCycleStatus(lifeCycleStatus);

		// Code "1" means Configuration; every other value, including an unknown code, falls
		// through to Monitoring.
		if ("1".equals(usageType))
			standard.setUsageType("Configuration");
		else
			standard.setUsageType("Monitoring");

		standard.setIsHidden(getTrueFalseString(isHidden));
		standard.setDescription(description);
		// Keywords
		KeywordListT keywordListT = factory.createKeywordListT();
		// The JAXB list is live, so adding to it fills keywordListT directly. The keyword list is
		// set even when the array is empty.
		List keywordList = keywordListT.getKeyword();

		String[] keys = (String[]) keywords.getArray();
		for (int kws = 0; kws < keys.length; kws++)
			keywordList.add(keys[kws]);

		standard.setKeywordList(keywordListT);
		if (referenceUrl != null)
			standard.setReferenceURL(referenceUrl);
		// front matter
		if (frontMatter != null)
			standard.setFrontMatter(frontMatter);
		// rear matter
		if (rearMatter != null)
			standard.setRearMatter(rearMatter);
		// notice
		if (notice != null)
			standard.setNotice(notice);

		// parameters
		Object[] params = (Object[]) parameters.getArray();
		// The parameter list element is attached only when at least one parameter exists, so a
		// standard without parameters omits it from the XML.
		if (params.length > 0) {
			ParameterListT parameterListT = factory.createParameterListT();
			List parameterList = parameterListT.getParameter();

			for (int ps = 0; ps < params.length; ps++) {
				// Each parameter arrives in order as name, description, datatype, value,
				// prohibit-changes flag, lower bound, upper bound, choices and must-match. The
				// bounds use the same null-skip pattern as the header attributes.
				Object[] parameterValues = ((STRUCT) params[ps])
						.getAttributes();

				ParameterT parameter = factory.createParameterT();

				int param_index = 0;
				String param_name = parameterValues[param_index++].toString();
				String param_description = parameterValues[param_index++]
						.toString();
				String dataType = parameterValues[param_index++].toString();
				String value = parameterValues[param_index++].toString();

				String prohibitChanges = parameterValues[param_index++]
						.toString();
				BigInteger lowerBound = ((parameterValues[param_index] != null) ? new BigInteger(
						parameterValues[param_index++].toString())
						: null);
				if (lowerBound == null)
					param_index++;

				BigInteger upperBound = ((parameterValues[param_index] != null) ? new BigInteger(
						parameterValues[param_index++].toString())
						: null);
				if (upperBound == null)
					param_index++;

				ARRAY choices = (ARRAY) parameterValues[param_index++];
				String mustMatch = ((parameterValues[param_index] != null) ? parameterValues[param_index++]
						.toString() : null);

				parameter.setName(param_name);
				parameter.setDescription(param_description);
				parameter.setDatatype(getDatatype(dataType));
				parameter.setValue(value);
				parameter.setProhibitChanges(getTrueFalseString(prohibitChanges));
				if (lowerBound != null)
					parameter.setLowerBound(lowerBound);

				if (upperBound != null)
					parameter.setUpperBound(upperBound);

				// The choice list carries the must-match flag but is attached only when the
				// choices array is present; without choices the must-match value does not reach
				// the XML.
				ChoiceListT choiceListT = factory.createChoiceListT();
				if (mustMatch != null)
					choiceListT.setMustMatch(getTrueFalseString(mustMatch));

				if (choices != null) {
					List choiceList = choiceListT.getChoice();
					String[] choiceStr = (String[]) choices.getArray();
					for (int chs = 0; chs < choiceStr.length; chs++)
						choiceList.add(choiceStr[chs]);

					parameter.setChoiceList(choiceListT);
				}
				parameterList.add(parameter);
			}
			standard.setParameterList(parameterListT);
		}

		// Reusable Queries
		Object[] rqs = (Object[]) reusableQueries.getArray();

		// As with parameters, the reusable query list is attached only when the array is not
		// empty. Each query is read as name, description and query text.
		if (rqs.length > 0) {
			ReusableQueryListT reusableQueryListT = factory
					.createReusableQueryListT();
			List reusableQueryList = reusableQueryListT.getReusableQuery();

			for (int ps = 0; ps < rqs.length; ps++) {
				Object[] rqsValues = ((STRUCT) rqs[ps]).getAttributes();

				ReusableQueryT reusableQueryT = factory
						.createReusableQueryT();

				int query_index = 0;
				String query_name = rqsValues[query_index++].toString();
				String query_description = rqsValues[query_index++].toString();
				String query = rqsValues[query_index++].toString();

				reusableQueryT.setName(query_name);
				reusableQueryT.setDescription(query_description);
				reusableQueryT.setQuery(query);

				reusableQueryList.add(reusableQueryT);
			}
			standard.setReusableQueryList(reusableQueryListT);
		}

		// Body elements are appended to the list owned by this BodyT, which createStandardBody
		// fills and returns.
		BodyT body = factory.createBodyT();
		body = createStandardBody(connection, body, factory, csGuid);
		standard.setBody(body);

		return standard;
	}

	/**
	 * Fetches all four body arrays for csGuid before building anything, turns them into lookup
	 * maps held in the instance fields, then appends the top-level elements in position order. Any
	 * failure is logged with its full stack trace and rethrown as a plain Exception that keeps
	 * only the message.
	 */
	private BodyT createStandardBody(Connection connection, BodyT body,
			ObjectFactory factory, String csGuid) throws Exception {

		CallableStatement exportRuleStmt = null;
		CallableStatement exportRulefolderStmt = null;
		CallableStatement exportInclusionStmt = null;
		CallableStatement exportHierarchyStmt = null;

		try {

			exportRuleStmt = connection.prepareCall(exportRule);
			exportRulefolderStmt = connection.prepareCall(exportRuleFolder);
			exportInclusionStmt = connection.prepareCall(exportIncludedCS);
			exportHierarchyStmt = connection.prepareCall(exportCSHierarchy);

			// Slot 1 of each statement is registered with its array type name so getObject(1) can
			// be cast to ARRAY.
			exportRuleStmt.registerOutParameter(1, OracleTypes.ARRAY,
					"MGMT_CS_RULE_ARRAY");
			exportRulefolderStmt.registerOutParameter(1, OracleTypes.ARRAY,
					"MGMT_CS_RULEFOLDER_ARRAY");
			exportInclusionStmt.registerOutParameter(1, OracleTypes.ARRAY,
					"MGMT_CS_INCLUSION_ARRAY");
			exportHierarchyStmt.registerOutParameter(1, OracleTypes.ARRAY,
					"MGMT_CS_HIERARCHY_ARRAY");

			exportRuleStmt.setString(2, csGuid);
			exportRulefolderStmt.setString(2, csGuid);
			exportInclusionStmt.setString(2, csGuid);
			exportHierarchyStmt.setString(2, csGuid);

			exportRuleStmt.executeUpdate();
			ARRAY ruleArray = (ARRAY) exportRuleStmt.getObject(1);

			exportRulefolderStmt.executeUpdate();
			ARRAY rulefolderArray = (ARRAY) exportRulefolderStmt.getObject(1);

			exportInclusionStmt.executeUpdate();
			ARRAY inclusionArray = (ARRAY) exportInclusionStmt.getObject(1);

			exportHierarchyStmt.executeUpdate();
			ARRAY hierarchyArray = (ARRAY) exportHierarchyStmt.getObject(1);

			// These assignments replace the maps from any earlier export on this instance;
			// createBodyElement reads them directly, so two exports running at once on one
			// instance would share them.
			rules = getGuidMap(ruleArray);
			rulefolders = getGuidMap(rulefolderArray);
			inclusions = getGuidMap(inclusionArray);
			hierarchy = getHierarchyMap(hierarchyArray);

			List bodyElementList = body.getBodyElement();

			// Get list of top level body elements
			TreeMap topLevel = (TreeMap) hierarchy.get(csGuid);
			if (topLevel == null)
				topLevel = new TreeMap();
			Collection values = topLevel.values();

			Iterator iter = values.iterator();
			while (iter.hasNext()) {
				// TreeMap values come back in ascending position order, which fixes the order of
				// elements in the XML.
				bodyElementList = createBodyElement((Object[]) iter.next(),
						bodyElementList, factory);
			}
		} catch (Exception e) {
			logException(e);
			
			// The cause is already logged above; only its message travels with the new exception.
			throw new Exception(" Error in Standard Body -- "+e.getMessage());
		} finally {
			JDBCUtil.close(exportRuleStmt);
			JDBCUtil.close(exportRulefolderStmt);
			JDBCUtil.close(exportInclusionStmt);
			JDBCUtil.close(exportHierarchyStmt);
		}
		return body;
	}

	/**
	 * Builds one body element from a hierarchy row, where slot 1 is the child guid and slot 2 the
	 * child type, and appends it to bodyElementList. Type 4 is an inclusion, 3 a rule and 2 a rule
	 * folder; any other type adds nothing. The list passed in is returned, so callers can keep
	 * reassigning it.
	 */
	private List createBodyElement(Object[] bodyElement, List bodyElementList,
			ObjectFactory factory) throws Exception {

		String childGuid = (bodyElement[1]).toString();
		int childType = Integer.parseInt((bodyElement[2]).toString());

		if (4 == childType) { // This is an Inclusion
			BodyElementInclude includeT = factory.createBodyElementInclude();
			// Inclusions are looked up by the child guid in the map that createStandardBody
			// filled.
			STRUCT inclusion = (STRUCT) inclusions.get(childGuid);

			Object[] arr;
			arr = inclusion.getAttributes();

			// Starts at 1 because slot 0 is the guid already used as this inclusion's map key.
			int includeIndex = 1;
			String name = arr[includeIndex++].toString();
			String author = arr[includeIndex++].toString();
			BigInteger version = new BigInteger(arr[includeIndex++].toString());
			String evalContextQuery = arr[includeIndex++].toString();
			ARRAY oParameters = (ARRAY) arr[includeIndex++];

			ParameterOverrideListT parameterOverrideListT = factory
					.createParameterOverrideListT();
			List parameterOverrideList = parameterOverrideListT.getParameter();

			Object[] params = (Object[]) oParameters.getArray();
			// Each override is read as name, value and reference. When a reference exists only the
			// reference is written, otherwise the literal value is written.
			for (int ps = 0; ps < params.length; ps++) { // Loop through
				// Inclusion-Parameters
				Object[] parameterValues = ((STRUCT) params[ps])
						.getAttributes();

				ParameterOverrideT paramOver = factory
						.createParameterOverrideT();

				int index = 0;
				String param_name = parameterValues[index++].toString();
				String value = parameterValues[index++].toString();
				String reference = ((parameterValues[index] != null) ? parameterValues[index++]
						.toString() : null);

				paramOver.setName(param_name);
				if (reference != null)
					paramOver.setReference(reference);
				else
					paramOver.setValue(value);

				parameterOverrideList.add(paramOver);
			}

			// Set the attributes of Include

			includeT.setName(name);
			includeT.setAuthor(author);
			includeT.setVersion(version);
			includeT.setIncludeEvaluationContext(evalContextQuery);
			includeT.setParameterOverrideList(parameterOverrideListT);

			bodyElementList.add(includeT);
		}// End of Inclusion

		if (3 == childType) { // This is a rule

			// Rules come from the map built from the rule array, keyed by the guid in each rule's
			// first attribute.
			STRUCT rule = (STRUCT) rules.get(childGuid);

			Object[] arr;
			arr = rule.getAttributes();

			BodyElementRule ruleT = factory.createBodyElementRule();

			// Attribute order after the guid is name, display name, description, reference URL,
			// importance, rationale, fix text, warning, fix links, change advisories, violation
			// context, message, clear message, test type, test value, test condition and simple
			// tests; each nullable string uses the null-skip pattern.
			int ruleIndex = 1;// Omit the first value since it is Guid
			String name = arr[ruleIndex++].toString();
			String displayName = arr[ruleIndex++].toString();
			String description = (arr[ruleIndex] != null) ? arr[ruleIndex++]
					.toString() : null;
			if (description == null)
				ruleIndex++;
			String referenceURL = (arr[ruleIndex] != null) ? arr[ruleIndex++]
					.toString() : null;
			if (referenceURL == null)
				ruleIndex++;

			String importance = arr[ruleIndex++].toString();
			String rationale = (arr[ruleIndex] != null) ? arr[ruleIndex++]
					.toString() : null;
			if (rationale == null)
				ruleIndex++;
			String fixText = (arr[ruleIndex] != null) ? arr[ruleIndex++]
					.toString() : null;
			if (fixText == null)
				ruleIndex++;
			String warning = (arr[ruleIndex] != null) ? arr[ruleIndex++]
					.toString() : null;
			if (warning == null)
				ruleIndex++;
			ARRAY fixLinks = (ARRAY) arr[ruleIndex++];
			ARRAY changeAdvisories = (ARRAY) arr[ruleIndex++];
			ARRAY violationlist = (ARRAY) arr[ruleIndex++];

			String message = (arr[ruleIndex] != null) ? arr[ruleIndex++]
					.toString() : null;
			if (message == null)
				ruleIndex++;

			String clearMessage = (arr[ruleIndex] != null) ? arr[ruleIndex++]
					.toString() : null;
			if (clearMessage == null)
				ruleIndex++;

			String testType = (arr[ruleIndex] != null) ? arr[ruleIndex++]
					.toString() : null;
			if (testType == null)
				ruleIndex++;
			String testValue = (arr[ruleIndex] != null) ? arr[ruleIndex++]
					.toString() : null;
			if (testValue == null)
				ruleIndex++;
			String testCondition = (arr[ruleIndex] != null) ? arr[ruleIndex++]
					.toString() : null;
			if (testCondition == null)
				ruleIndex++;
			ARRAY simpleTests = (ARRAY) arr[ruleIndex++];

			Object[] fixobjs = (Object[]) fixLinks.getArray();

			FixLinkListT fixLinkListT = factory.createFixLinkListT();
			List fixLinkList = fixLinkListT.getFixLink();
			// Each fix link is read as label, link value, encode code and an EM-page flag; the
			// encode and flag codes are mapped through getEncode and getTrueFalseString.
			if (fixobjs.length > 0) {
				for (int fl = 0; fl < fixobjs.length; fl++) { // Loop through
					// FixLinks in
					// the Rule
					Object[] fixLinkArr = ((STRUCT) fixobjs[fl])
							.getAttributes();

					// Read Fixlink attributes
					FixLinkT fixlink = factory.createFixLinkT();

					int index = 0;
					String displayLabel = fixLinkArr[index++].toString();
					String linkValue = fixLinkArr[index++].toString();
					String linkEncode = (fixLinkArr[index++].toString());
					String isLinkEMPage = fixLinkArr[index++].toString();

					// Set Fixlink attributes
					fixlink.setDisplayLabel(displayLabel);

					LinkTemplateT linkTemplate = factory
							.createLinkTemplateT();
					if (linkValue != null) {
						linkTemplate.setValue(linkValue);
						linkTemplate.setEncode(getEncode(linkEncode));
						linkTemplate
								.setIsEMPage(getTrueFalseString(isLinkEMPage));
						fixlink.setLinkTemplate(linkTemplate);
					}

					// Add fixlink to fixlinklist
					fixLinkList.add(fixlink);
					// The same list object is set on every pass, so the rule gets the fix link
					// list once at least one link exists.
					ruleT.setFixLinkList(fixLinkListT);
				}// End of FixLink
			}
			// End of FixLinkList for Body Element Rule

			// Process ChangeAdvisors for Body Element Rule
			ChangeAdvisorTagT changeAdvTag = factory.createChangeAdvisorTagT();
			Object[] changeAdvArray = (Object[]) changeAdvisories.getArray();
			for (int fl = 0; fl < changeAdvArray.length; fl++) { // Loop through ChangeAdvisors in the Rule
				Object[] csArr = ((STRUCT) changeAdvArray[fl]).getAttributes();
				int index = 0;
				// Type does not advance the index when null, so if type is null, subType is read
				// from its slot; a null subType still advances the index. Only the last entry with a
				// non-null type remains on the tag, because a single tag object is reused.
				String type = (csArr[index] != null) ? csArr[index++]
						.toString() : null;
				String subType = (csArr[index] != null) ? csArr[index++]
						.toString() : null;
				if (subType == null)
					index++;
				String reason = (csArr[index] != null) ? csArr[index++]
						.toString() : null;

				if (type != null) {
					changeAdvTag.setType(type);
					changeAdvTag.setSubtype(subType);
					changeAdvTag.setReason(reason);
					ruleT.setChangeAdvisorTag(changeAdvTag);
				}
			}// End of Process ChangeAdvisors for Body Element Rule

			// Process ViolationContextList for Body Element Rule
			ViolationContextListT violationContextListT = factory
					.createViolationContextListT();
			List violationContextList = violationContextListT.getColumn();
			Object[] violations = (Object[]) violationlist.getArray();
			// The violation context list is attached only when there is at least one column.
			if (violations.length > 0) {
				for (int fl = 0; fl < violations.length; fl++) { // Loop through
					// ViolationContext
					// in the Rule
					Object[] violArr = ((STRUCT) violations[fl])
							.getAttributes();
					// Read ViolationContext attributes
					ColumnT column = factory.createColumnT();
					int index = 0;
					String columnName = violArr[index++].toString();
					String columnDisplayName = violArr[index++].toString();
					String isHidden = (violArr[index++].toString());
					String isKey = violArr[index++].toString();
					// When the link value is null the index is not advanced and the encode and
					// EM-page slots are not read, so a column without a link gets no link
					// template.
					String linkValue = (violArr[index] != null) ? violArr[index++]
							.toString()
							: null;
					String linkEncode = null, isLinkEMPage = null;
					if (linkValue != null) {
						linkEncode = (violArr[index++].toString());
						isLinkEMPage = violArr[index++].toString();
					}

					// Set ViolationContext attributes
					column.setName(columnName);
					column.setDisplayLabel(columnDisplayName);
					column.setIsHidden(getTrueFalseString(isHidden));
					column.setIsKey(getTrueFalseString(isKey));
					LinkTemplateT linkTemplate = factory.createLinkTemplateT();
					if (linkValue != null) {
						linkTemplate.setValue(linkValue);
						linkTemplate.setEncode(getEncode(linkEncode));
						linkTemplate
								.setIsEMPage(getTrueFalseString(isLinkEMPage));
						column.setLinkTemplate(linkTemplate);
					}

					// Add ViolationContext to violation context list
					violationContextList.add(column);
				}// End of ViolationContext
				ruleT.setViolationContextList(violationContextListT);
			}// End of Processing ViolationContext for Body Element Rule

			// Process Event Settings for Body Element Rule
			EventSettingsT eventSettingsT = factory.createEventSettingsT();
			// Event settings are written only when a message exists; the clear message may still
			// be null.
			if (message != null) {
				eventSettingsT.setMessage(message);
				eventSettingsT.setClearMessage(clearMessage);
				ruleT.setEventSettings(eventSettingsT);
			}// End

			// Process Simple Test
			SimpleTestT simpleTestT = factory.createSimpleTestT();

			Object[] simpleTestConditionArray = (Object[]) simpleTests
					.getArray();
			// Simple test conditions and the AND/OR setting are written only when at least one
			// condition exists.
			if (simpleTestConditionArray.length > 0) { // Check for SimpleTest
				// condition
				List simpleTestList = simpleTestT.getCondition();
				// add simple test conditions in the same order as in table
				SortedMap sortedConditions = new TreeMap();
				String allOrAny = getSimpleTestCondition(testCondition);

				for (int st = 0; st < simpleTestConditionArray.length; st++) { // Loop
					// through
					// SimpleTestConditon
					// in the
					// Rule
					Object[] stArr = ((STRUCT) simpleTestConditionArray[st])
							.getAttributes();
					ConditionT condition = factory.createConditionT();
					int index = 0;
					String property = (stArr[index] != null) ? stArr[index++]
							.toString() : null;
					String operator = (stArr[index] != null) ? stArr[index++]
							.toString() : null;
					String value = (stArr[index] != null) ? stArr[index++]
							.toString() : null;
					String position = (stArr[index] != null) ? stArr[index++]
							.toString() : null;

					condition.setProperty(property);
					condition.setOperator(getOperator(operator));
					condition.setValue(value);

					// Example: conditions read with positions 2 then 1 are stored as {1, 2}, so
					// the position 1 condition is added to the list first.
					sortedConditions.put(new Integer(Integer
							.parseInt(position)), condition);
				}
				Collection conditions = sortedConditions.values();
				Iterator iter = conditions.iterator();
				while (iter.hasNext()) {
					simpleTestList.add(iter.next());
				}
				simpleTestT.setAllOrAny(allOrAny);
				ruleT.setSimpleTest(simpleTestT);
				// End of Simple Test conditions
			}// End of Simple Test

			// Set attributes for Body Elemment Rule
			ruleT.setName(name);
			ruleT.setDisplayName(displayName);
			if (description != null)
				ruleT.setDescription(description);
			ruleT.setImportance(getImportance(importance));
			if (rationale != null)
				ruleT.setRationale(rationale);

			if (fixText != null)
				ruleT.setFixText(fixText);

			if (referenceURL != null)
				ruleT.setReferenceURL(referenceURL);

			if (warning != null)
				ruleT.setWarning(warning);

			// The test element is attached only when a test value exists; a test type without a
			// value is dropped.
			TestT testT = factory.createTestT();
			if (testType != null)
				testT.setType(getTestType(testType));

			if (testValue != null) {
				testT.setValue(testValue);
				ruleT.setTest(testT);
			}
			bodyElementList.add(ruleT);
		}// End of Rule

		if (2 == childType) { // If Rulefolder
			BodyElementRuleFolder rulefolderT = factory
					.createBodyElementRuleFolder();

			List ruleFolderElements = rulefolderT.getBodyElement();

			STRUCT rulefolder = (STRUCT) rulefolders.get(childGuid);
			Object[] arr;
			arr = rulefolder.getAttributes();

			// Unlike rules and inclusions, the guid is read here because it is needed to look up
			// this folder's own children in the hierarchy.
			int index = 0;
			String rfGuid = arr[index++].toString();
			String name = arr[index++].toString();
			String displayName = (arr[index] != null) ? arr[index++].toString()
					: null;
			if (displayName == null)
				index++;
			String description = (arr[index] != null) ? arr[index++].toString()
					: null;
			if (description == null)
				index++;
			String referenceURL = (arr[index] != null) ? arr[index++]
					.toString() : null;
			if (referenceURL == null)
				index++;

			rulefolderT.setName(name);
			if (displayName != null)
				rulefolderT.setDisplayName(displayName);

			if (description != null)
				rulefolderT.setDescription(description);

			if (referenceURL != null)
				rulefolderT.setReferenceURL(referenceURL);

			// Get the map for body elements(rule,inclusion or rulefolder) of
			// rulefolder
			TreeMap rfLevel = (TreeMap) hierarchy.get(rfGuid);
			// A folder with no hierarchy entry is written with an empty body.
			if (rfLevel != null) {
				Collection values = rfLevel.values();
				Iterator iter = values.iterator();
				while (iter.hasNext()) {
					// Recursion adds the folder's children to the folder's own element list rather
					// than to the outer list, so nesting in the XML follows the hierarchy, and the
					// depth of recursion equals the folder depth.
					ruleFolderElements = createBodyElement((Object[]) iter
							.next(), ruleFolderElements, factory);
				}
			}
			bodyElementList.add(rulefolderT);
		}// End of Rulefolder

		return bodyElementList;

	}

	/**
	 * Maps each element's first attribute, its guid, to the whole STRUCT so it can be looked up
	 * later by child guid; if two elements share a guid, the last one read wins.
	 */
	private Map getGuidMap(ARRAY elementArray) throws Exception {
		Map result = new HashMap();
		Object[] arr;
		arr = (Object[]) elementArray.getArray();

		for (int i = 0; i < arr.length; i++) {
			Object[] estruct;

			estruct = ((STRUCT) arr[i]).getAttributes();
			result.put(estruct[0].toString(), arr[i]);
		}

		return result;
	}

	/**
	 * Returns the child guid, type and position of every row whose parent equals Guid, three flat
	 * entries per row. Example: two matching rows give a six-entry list.
	 */
	private List getChildrenList(ARRAY hierarchy, String Guid) throws Exception {
		int i;
		Object[] arr;
		arr = (Object[]) hierarchy.getArray();
		ArrayList result = new ArrayList(arr.length);

		for (i = 0; i < arr.length; i++) {
			Object[] estruct;

			estruct = ((STRUCT) arr[i]).getAttributes();
			if (Guid.equals(estruct[0].toString())) {
				result.add(estruct[1]);
				result.add(estruct[2]);
				result.add(estruct[3]);
			}
		}

		return result;
	}

	/**
	 * Groups hierarchy rows by parent guid (slot 0), each group held in a TreeMap keyed by the
	 * integer position in slot 3. Example: rows (P, A, 3, 2) and (P, B, 2, 1) give P mapped to {1:
	 * row B, 2: row A}. A duplicate position under one parent replaces the earlier row, and a
	 * non-numeric position throws NumberFormatException.
	 */
	private Map getHierarchyMap(ARRAY hierarchy) throws Exception {
		Object[] arr;
		arr = (Object[]) hierarchy.getArray();
		Map result = new HashMap(arr.length);

		SortedMap positionMap = null;

		for (int c = 0; c < arr.length; c++) {
			Object[] estruct;
			estruct = ((STRUCT) arr[c]).getAttributes();

			String guid = (estruct[0]).toString();
			String position = (estruct[3]).toString();
			positionMap = (TreeMap) result.get(guid);
			if (positionMap == null) {
				positionMap = new TreeMap();
				positionMap.put(new Integer(Integer.parseInt(position)),
						estruct);
				result.put(guid, positionMap);
			} else {
				positionMap.put(new Integer(Integer.parseInt(position)),
						estruct);
			}
		}
		return result;
	}

	/**
	 * Importance codes 0 to 5 map to scoring names; any other value, null included, gives "NA"
	 * because equals is called on the literal.
	 */
	private String getImportance(String importance) {
		if ("0".equals(importance))
			return "NotScored";

		if ("1".equals(importance))
			return "ExtremelyLow";

		if ("2".equals(importance))
			return "Low";

		if ("3".equals(importance))
			return "Normal";

		if ("4".equals(importance))
			return "High";

		if ("5".equals(importance))
			return "ExtremelyHigh";

		return "NA";
	}

	/**
	 * Flag mapper: "1" gives TRUE, "0" gives FALSE and anything else gives "NA".
	 */
	private String getTrueFalseString(String trueFalseString) {
		if ("1".equals(trueFalseString))
			return "TRUE";

		if ("0".equals(trueFalseString))
			return "FALSE";

		return "NA";
	}

	private String getTestType(String testType) {
		if ("1".equals(testType))
			return "DMQL";

		if ("2".equals(testType))
			return "Policy";

		return "NA";
	}

	private String getEncode(String encode) {
		if ("1".equals(encode))
			return "JSP";

		if ("2".equals(encode))
			return "UIX";

		return "NA";
	}

	/**
	 * The test condition code chooses whether all conditions (AND) or any condition (OR) must
	 * match.
	 */
	private String getSimpleTestCondition(String testCondition) {
		if ("1".equals(testCondition))
			return "AND";

		if ("2".equals(testCondition))
			return "OR";

		return "NA";
	}

	/**
	 * Operator codes 1 to 6 map to comparison symbols, and an unknown code gives "NA".
	 */
	private String getOperator(String operator) {
		if ("1".equals(operator))
			return "<";

		if ("2".equals(operator))
			return ">";

		if ("3".equals(operator))
			return "<=";

		if ("4".equals(operator))
			return ">=";

		if ("5".equals(operator))
			return "=";

		if ("6".equals(operator))
			return "!=";

		return "NA";
	}

	private String getDatatype(String datatype) {
		if ("1".equals(datatype))
			return "Number";

		if ("2".equals(datatype))
			return "String";

		return "NA";
	}

	private String getSeverity(String severity) {
		if ("1".equals(severity))
			return "Informational";

		if ("2".equals(severity))
			return "Warning";

		if ("3".equals(severity))
			return "Critical";
		return "NA";
	}

	/**
	 * The lock flag is checked first, so it overrides the stored status code.
	 */
	private String getLifeCycleStatus(String lifeCycleStatus, int isLocked) {
		if (isLocked == 1)
			return "DevelopmentLocked";

		if ("1".equals(lifeCycleStatus))
			return "DevelopmentUnlocked";

		if ("2".equals(lifeCycleStatus))
			return "Production";

		if ("3".equals(lifeCycleStatus))
			return "Retired";
		return "NA";
	}

	/**
	 * Logs the full stack trace as one error message; the StringWriter starts at 1000 characters
	 * and grows as needed.
	 */
	protected static void logException(Throwable t) {

		StringWriter stack = new StringWriter(1000);

		// print stack trace to this default string writer.
		t.printStackTrace(new PrintWriter(stack));

		logger.error(stack.toString());
	}

	/**
	 * Filled by createStandardBody and read by createBodyElement; they stay null until the first
	 * body export on this instance.
	 */
	private Map rules = null;
	private Map rulefolders = null;
	private Map inclusions = null;
	/**
	 * Maps parent guid to a TreeMap of position to hierarchy row, as built by getHierarchyMap.
	 */
	private Map hierarchy = null;

}
