/*
 * Models one parameter source of a job type. It reads the source's attributes from a SAX element,
 * validates and unpacks its named source parameters according to the source type, and renders the
 * result as XML or as PL/SQL insert scripts. The expected order is init with the element
 * attributes, then addSourceParam for each nested source parameter, then process, which dispatches
 * on the source type and fills that type's fields. writeSQL then emits a generic row followed by a
 * type-specific detail row built from those fields, so calling it before process leaves the detail
 * values null. printXml needs only the attributes and the source-parameter map.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The ATTR constants are the XML attribute names of the paramSource element. The eight SOURCETYPE
 * constants are the only sourceType values that init accepts.
 */
public class ParamSource implements XmlPrintable, XmlParseable {
   	// parameter source tag name
	public static final String TAGNAME = "paramSource";

	// parameter source attributes and values
	private static final String ATTR_SOURCETYPE = "sourceType";
	private static final String ATTR_REQUIRED = "required";
	private static final String ATTR_ENCRYPTED = "encrypted";
	private static final String ATTR_OVERRIDE = "overrideUser";
	private static final String ATTR_PARAMS = "paramNames";
	private static final String ATTR_SUBMISSION = "evaluateAtSubmission";
	private static final String ATTR_ON_RETRY = "evaluateOnRetry";

	// "User" parameter source type
	public static final String SOURCETYPE_USER = "user";

	// "Credentials" parameter source type
	public static final String SOURCETYPE_CREDS = "credentials";

	// "SQL or PL/SQL" parameter source type
	public static final String SOURCETYPE_SQL = "sql";

	// "Inline" parameter source type
	public static final String SOURCETYPE_INLINE = "inline";

	// "Check values" parameter source type
	public static final String SOURCETYPE_CHECKVALUES = "checkValues";

	// "Properties" parameter source type
	public static final String SOURCETYPE_PROPS = "properties";

	// "Substitution Values" parameter source type
	public static final String SOURCETYPE_SUBSTVALUES = "substValues";

	// "Associations" parameter source type
	public static final String SOURCETYPE_ASSOC = "association";

	/**
	 * Used only by processSourceParams, to record the validation failures it swallows.
	 */
	private static final Category m_log = Category.getInstance("em.jobs");

	private JobType m_jobType = null;
	/**
	 * Drives every dispatch in process and writeSQL. It is compared with equals, so it must be
	 * non-null before either is called.
	 */
	private String m_sourceType = null;
	/**
	 * Names of the job parameters this source supplies. It may stay null only for a properties
	 * source. Several processX checks compare their own array lengths against it.
	 */
	private String[] m_paramNames = null;
	private boolean m_override = false;
	private boolean m_required = false;
	private boolean m_encrypted = false;
	private boolean m_atSubmission = false;
	private boolean m_onRetry = false;
	/**
	 * Set by setText and stored as source_data in the generic row. printXml does not write it.
	 */
	private String m_text = null;
	/**
	 * Keyed by SourceParam name, so a later parameter with the same name replaces an earlier one.
	 */
	private HashMap m_sourceParams = new HashMap();

	/**
	 * Leaves the source type and names unset; init must run before process or writeSQL.
	 */
	public ParamSource(JobType jobType) {
		m_jobType = jobType;
	}

	/**
	 * Unlike init, this does not check the source type. With an unknown type, process does nothing
	 * and writeSQL writes only the generic row.
	 */
	public ParamSource(JobType jobType, String sourceType, String[] paramNames) {
		m_jobType = jobType;
		m_sourceType = sourceType;
		m_paramNames = paramNames;
		m_sourceParams = new HashMap();
	}

	/**
	 * Sets all five flags at once. Note that the argument order (encrypted first) differs from the
	 * order in which init reads the attributes.
	 */
	public void setBoolean(boolean encrypted, boolean override, 
		boolean required, boolean atSubmission, boolean onRetry) {	
		m_encrypted = encrypted;
		m_override = override;
		m_required = required;
		m_atSubmission = atSubmission;
		m_onRetry = onRetry;
	}

	/**
	 * Each of the first three flags is read through JobType.getBoolean together with the field's
	 * current value. Values set earlier by a setter or setBoolean are therefore handed to that
	 * call rather than discarded.
	 */
	public void init(Attributes atts, SchedulableEntity owningStep)
			throws SAXException {
		m_required = JobType.getBoolean(
			atts, ParamSource.ATTR_REQUIRED, m_required);
		m_encrypted = JobType.getBoolean(
			atts, ParamSource.ATTR_ENCRYPTED, m_encrypted);
		m_override = JobType.getBoolean(
			atts, ParamSource.ATTR_OVERRIDE, m_override);
		// Read before the other checks because everything below calls equals on it.
		m_sourceType = atts.getValue(ParamSource.ATTR_SOURCETYPE);
		if (m_sourceType == null)
			throw new SAXException("sourceType not provided in parameter source");
		String paramNames =
			atts.getValue(ParamSource.ATTR_PARAMS); 
		// Only a properties source may omit paramNames. For example, sourceType "foo" with no
		// paramNames fails here with the paramNames message before the unrecognized-type check is
		// reached.
		if ((paramNames == null) && (!m_sourceType.equals(ParamSource.SOURCETYPE_PROPS)))
		{
			throw new SAXException("paramNames missing in parameter source");
		}

		// new Boolean(String) yields true only for "true" in any letter case. When the attribute
		// is absent, the current value is kept.
		String atSubmission = atts.getValue(ParamSource.ATTR_SUBMISSION);
		if (atSubmission != null)
			m_atSubmission = new Boolean(atSubmission).booleanValue();

		// Runs after parsing, so a true value set earlier by setAtSubmission is also rejected when
		// the source belongs to a step, step set or job.
		if (m_atSubmission && owningStep != null)
			throw new SAXException("evaluateAtSubmission cannot be true for parameter sources associated with a step, stepset or job");

		// Unlike evaluateAtSubmission, an absent evaluateOnRetry resets the flag to false instead
		// of keeping the earlier value.
		String onRetry = atts.getValue(ParamSource.ATTR_ON_RETRY);
		if (onRetry != null)
			m_onRetry = new Boolean(onRetry).booleanValue();
		else
			m_onRetry = false;

		// For a properties source paramNames may be null here. Later code treats a null array as
		// "not given".
		m_paramNames = JobType.getStrings(paramNames, ParamSource.ATTR_PARAMS);
		// Accepts exactly the eight SOURCETYPE constants, matched case-sensitively, so "User" is
		// rejected.
		if (!((m_sourceType.equals(ParamSource.SOURCETYPE_USER) ||
				(m_sourceType.equals(ParamSource.SOURCETYPE_CREDS)) ||
				(m_sourceType.equals(ParamSource.SOURCETYPE_PROPS)) ||
				(m_sourceType.equals(ParamSource.SOURCETYPE_SQL)) ||
				(m_sourceType.equals(ParamSource.SOURCETYPE_INLINE)) ||
				(m_sourceType.equals(ParamSource.SOURCETYPE_CHECKVALUES)) ||
				(m_sourceType.equals(ParamSource.SOURCETYPE_SUBSTVALUES)) ||
				(m_sourceType.equals(ParamSource.SOURCETYPE_ASSOC))))) 
				throw new SAXException("Unrecognized source type in param source:" +
				m_sourceType);
	}

	/**
	 * Without an owning step, evaluateAtSubmission is allowed to be true.
	 */
	public void init(Attributes atts) throws SAXException {
		init(atts, null);
	}

	public void setText(String text) { 
		m_text = text; 
	}
	
	public String getSourceType() {
		return m_sourceType;
	}

	public boolean isEncrypted() {
		return m_encrypted;
	}
	public void setEncrypted(boolean encrypted) {
		m_encrypted = encrypted;
	}

	public boolean isOverride() {
		return m_override;
	}

	public void setOverride(boolean override) {
		m_override = override;
	}

	public boolean isRequired() {
		return m_required;
	}

	/**
	 * Setter for the required flag, despite the is prefix.
	 */
	public void isRequired(boolean required) {
		m_required = required;
	}

	public boolean isAtSubmission() {
		return m_atSubmission;
	}

	public void setAtSubmission(boolean atSubmission) {
		m_atSubmission = atSubmission;
	}

	public boolean isEvaluateOnRetry() {
		return m_onRetry;
	}

	public void setEvaluateOnRetry(boolean onRetry) {
		m_onRetry = onRetry;
	}

	public String[] getParamNames() {
		return m_paramNames;
	}

	/**
	 * The SourceParam's name is the map key. getParam later looks values up by the fixed names the
	 * processX methods expect.
	 */
	public void addSourceParam(SourceParam sourceParam) {
		m_sourceParams.put(sourceParam.getName(), sourceParam);				
	}

	/**
	 * Entries of the given map overwrite existing ones with equal keys. Values must be
	 * SourceParam, because getParam casts them and printXml casts them to XmlPrintable.
	 */
	public void addSourceParam(HashMap sourceParams) {
		m_sourceParams.putAll(sourceParams);
	}

	/**
	 * Returns the field itself, so caller changes affect later process and printXml calls.
	 */
	public HashMap getSourceParams() {
		return m_sourceParams;
	}

	/**
	 * Returns null both when the parameter is absent and when its SourceParam holds a null value.
	 */
	private String getParam(String name) {
		SourceParam sp = (SourceParam) m_sourceParams.get(name);
		if (sp == null)
			return null;
		return sp.getValue();
	}

	/**
	 * Turns an absent source parameter into a SAXException naming it, so that required settings
	 * fail during process.
	 */
	private String getEssentialParam(String name) throws SAXException {
		String s = getParam(name);
		if (s == null)
			throw new SAXException("Parameter " + name +
				" not specified in param source");
		return s;
	}

	/**
	 * Filled only by processUser. Both stay null when a user source names no target parameters.
	 */
	private String[] m_targetNameParams = null;
	private String[] m_targetTypeParams = null;

	private static final String USER_PROP_TARGET_NAMES = "targetNameParams";
	private static final String USER_PROP_TARGET_TYPES = "targetTypeParams";

	/**
	 * The two lists must be given together and have equal lengths. For example, targetNameParams
	 * with two names and targetTypeParams with one fails the second check. Giving neither is
	 * allowed and makes writeUserSource emit nothing.
	 */
	private void processUser() throws SAXException {
		m_targetNameParams = JobType.getStrings(getParam(USER_PROP_TARGET_NAMES), 
												USER_PROP_TARGET_NAMES);
		m_targetTypeParams = JobType.getStrings(getParam(USER_PROP_TARGET_TYPES), 
												USER_PROP_TARGET_TYPES);

		if ((m_targetNameParams != null && m_targetTypeParams == null)
			|| (m_targetTypeParams != null && m_targetNameParams == null))
			throw new SAXException("Both \"" +  USER_PROP_TARGET_NAMES + "\" and \"" + 
				USER_PROP_TARGET_TYPES + 
				"\" must be specified in user source");

		if (m_targetNameParams != null && 
				m_targetNameParams.length != m_targetTypeParams.length)
			throw new SAXException("An equal number of parameters must be specified in \"" +
					USER_PROP_TARGET_NAMES + "\" and \"" + 
					USER_PROP_TARGET_TYPES + "\"");
	}

	/**
	 * Credential-source state filled by processCreds, with the target fields shared with
	 * processProps and processAssoc. Unused fields stay null and are written as such by
	 * writeCredsSource.
	 */
	private String m_credentialSetName = null;
	private String m_credentialSetTargetType = null;
	private String m_credentialScope = null;
	private String[] m_credentialColumns = null;
	private String m_credentialColumnsParam = null;
	private String[] m_targetNames = null;
	private String[] m_targetTypes = null;
	private String[] m_containerPaths = null;
	private String m_targetNamesParam = null;
	private String m_targetTypesParam = null;
	private String m_containerPathsParam = null;
	private boolean m_setOverride = false;
	private String m_baseCredentialTypeName = null;
	private String m_baseCredentialTargetType = null;
	private String[] m_baseCredentialTypeColumns = null;

	private static final String CRED_COLUMNS = "credentialColumns";
	private static final String CRED_COLUMNS_PARAM = "credentialColumnsParam";
	private static final String CRED_PROP_TARGET_NAMES = "targetNames";
	private static final String CRED_PROP_TARGET_TYPES = "targetTypes";
	private static final String CRED_PROP_TARGET_NAMES_PARAM = "targetNamesParam";
	private static final String CRED_PROP_TARGET_TYPES_PARAM = "targetTypesParam";
	private static final String CRED_PROP_CONT_PATH = "containerPaths";
	private static final String CRED_PROP_CONT_PATH_PARAM = "containerPathsParam";
	private static final String CRED_SET_NAME = "credentialSetName";
	private static final String CRED_TARGET_TYPE = "credentialSetTargetType";
	private static final String SET_OVERRIDE = "setOverride";
	private static final String CRED_TYPE_NAME = "baseCredentialTypeName";
	private static final String CRED_TYPE_TARGET_TYPE = "baseCredentialTargetType";
	private static final String CRED_TYPE_COLUMNS = "baseCredentialTypeColumns";
	private static final String CRED_SCOPE = "credentialScope";
	
	/**
	 * For names and for types, exactly one form must be given: a literal list or the name of a job
	 * parameter. Literal names also require literal types of the same count, and a names parameter
	 * requires a types parameter. For example, targetNames h1,h2 with targetTypes host,host
	 * passes, while targetNames h1,h2 with targetTypesParam set fails.
	 */
	private void processTargetSourceParams() throws SAXException {
		m_targetNames = JobType.getStrings(getParam(CRED_PROP_TARGET_NAMES), 
											 CRED_PROP_TARGET_NAMES);
		m_targetTypes = JobType.getStrings(getParam(CRED_PROP_TARGET_TYPES), 
											 CRED_PROP_TARGET_TYPES);
		m_targetNamesParam = getParam(CRED_PROP_TARGET_NAMES_PARAM);
		m_targetTypesParam = getParam(CRED_PROP_TARGET_TYPES_PARAM);
		
		if (m_targetNames == null && m_targetNamesParam == null)
			throw new SAXException("One of " + CRED_PROP_TARGET_NAMES + " or " + 
				CRED_PROP_TARGET_NAMES_PARAM + " must be specified");
		if (m_targetNames != null && m_targetNamesParam != null)
			throw new SAXException("One of " + CRED_PROP_TARGET_NAMES + " or " + 
				CRED_PROP_TARGET_NAMES_PARAM + " must be specified, but not both");
		if (m_targetTypes == null && m_targetTypesParam == null)
			throw new SAXException("One of " + CRED_PROP_TARGET_TYPES + " or " + 
				CRED_PROP_TARGET_TYPES_PARAM + " must be specified");
		if (m_targetTypes != null && m_targetTypesParam != null)
			throw new SAXException("One of " + CRED_PROP_TARGET_TYPES + " or " + 
				CRED_PROP_TARGET_TYPES_PARAM + " must be specified, but not both");
		
		// At this point each pair has exactly one form set, so a non-null targetNames with null
		// targetTypesParam guarantees that targetTypes is non-null for the length comparison.
		if (m_targetNames != null)
		{
			if (m_targetTypesParam != null)
				throw new SAXException("Cannot specify parameters for target types when values have been specified for target names");
			else if (m_targetNames.length != m_targetTypes.length)
				throw new SAXException("The number of target names must match the number of target types");	    	    
		}
		else if (m_targetNamesParam != null && m_targetTypes != null)
			throw new SAXException("Cannot specify values for target types  when a parameter has been specified for target names");
	}
	
	/**
	 * Handles two modes. With a credentialSetName it reads a named, possibly variable, set.
	 * Without one it falls back to a scope-based mode and derives the set name itself. Target,
	 * column and container-path rules are checked in between, and setOverride is read last.
	 */
	private void processCreds() throws SAXException {
	    
	    // no credential set name means a 4.0-style source
	    boolean is40StyleCreds = false;
	    // Absence of the set name alone selects the fallback mode. The warning goes to standard
	    // output, not to m_log.
	    m_credentialSetName = getParam(CRED_SET_NAME);
	    if (m_credentialSetName == null) {
	    	System.out.println ("CredentialSource Warning: credentialSetName not provided. Credentials will be fetched in backward-compatibility mode.");
	    	is40StyleCreds = true;
	    }
	    
		// The two modes need different mandatory parameters: credentialSetTargetType for a named
		// set, credentialScope for the fallback.
		if (! is40StyleCreds)
			m_credentialSetTargetType = getEssentialParam(CRED_TARGET_TYPE);
		
		if (is40StyleCreds)
			m_credentialScope = getEssentialParam(CRED_SCOPE);
		
		m_credentialColumns = JobType.getStrings(getParam(CRED_COLUMNS), 
												 CRED_COLUMNS);
		m_credentialColumnsParam = getParam (CRED_COLUMNS_PARAM);
		
		// Only the case where neither is given is rejected. Both columns and columnsParam may be
		// set together.
		if (m_credentialColumnsParam == null && m_credentialColumns == null)
			throw new SAXException("One of " + CRED_COLUMNS + " or " + 
				CRED_COLUMNS_PARAM + " must be specified");
		
		// Target checks run before the container checks below, which rely on exactly one
		// target-names form being set.
		processTargetSourceParams();
		
		m_containerPaths = JobType.getStrings(getParam(CRED_PROP_CONT_PATH), 
												 CRED_PROP_CONT_PATH);
		m_containerPathsParam = getParam (CRED_PROP_CONT_PATH_PARAM);
		
		// Container paths are optional, but at most one form may be given.
		if (m_containerPathsParam != null && m_containerPaths != null)
			throw new SAXException("One of " + CRED_PROP_CONT_PATH + " or " + 
				CRED_PROP_CONT_PATH_PARAM + " can be specified, but not both");

		// Fallback mode picks one of four fixed set names from the scope and whether container
		// paths are given. For example, scope "system" with no paths yields
		// "_4.0_CREDS_TARGET_SYSTEM_". Any scope other than "system" selects a USER name.
		if (is40StyleCreds){
			// we'll be dealing with simple credential sets here
			// we must modify m_credentialSetName to reflect a "normal" credential set
			if (m_containerPaths == null && 
				m_containerPathsParam == null)
				m_credentialSetName = (m_credentialScope.equals("system") ? 
					"_4.0_CREDS_TARGET_SYSTEM_" : "_4.0_CREDS_TARGET_USER_");
			else
				m_credentialSetName = (m_credentialScope.equals("system") ? 
					"_4.0_CREDS_CONTAINER_SYSTEM_" : "_4.0_CREDS_CONTAINER_USER_");
		}

		// Credential columns map position by position onto paramNames. For example, paramNames
		// user,pwd with a single column fails.
		if (m_credentialColumns != null) 
			if (m_paramNames.length != m_credentialColumns.length)
				throw new SAXException("The number of credential columns must match the number of parameters in " + ATTR_PARAMS);

		// The container-path form must match the target-names form: literal names allow only
		// literal paths, and a names parameter allows only a paths parameter.
		if (m_targetNames != null) {
			if (m_containerPathsParam != null)
				throw new SAXException("Cannot specify parameters for target names and container paths when values have been specified for target names");
		}
		else if (m_targetNamesParam != null && m_containerPaths != null)
			throw new SAXException("Cannot specify values for target names and container paths when a parameter has been specified for target names");
	    
		// m_targetNames cannot be null here when paths are literal, because the check above
		// rejects literal paths paired with a names parameter. Paths must then equal the target
		// count.
		if (m_containerPaths != null && 
			m_targetNames.length != m_containerPaths.length)
			throw new SAXException("The number of container paths must match the number of targets");

		if (! is40StyleCreds)
		{
			m_baseCredentialTypeName = getParam(CRED_TYPE_NAME);
			m_baseCredentialTargetType = getParam(CRED_TYPE_TARGET_TYPE);
			// These base credential-type settings are read only for named sets. They stay null in
			// fallback mode.
			m_baseCredentialTypeColumns = JobType.getStrings (getParam (CRED_TYPE_COLUMNS), 
															CRED_TYPE_COLUMNS);
			// if we have variable credential sets
			if (m_credentialSetName.charAt (0) == '%')
			{
				// A set name starting with % is variable, and all three base credential-type
				// settings become mandatory.
				if (m_baseCredentialTypeName == null ||
					m_baseCredentialTargetType == null ||
					m_baseCredentialTypeColumns == null)
					throw new SAXException ("For variable credential sets, the following MUST be specified:\n" +
						CRED_TYPE_NAME + "\n" +
						CRED_TYPE_TARGET_TYPE + "\n" +
						CRED_TYPE_COLUMNS);
	    	}
	    	else
	    	{
	    		// A % anywhere other than at the start is rejected. For example, "abc%x" fails,
	    		// while "%x%" takes the variable branch above.
	    		if (m_credentialSetName.indexOf ("%") >= 0)
	    			throw new SAXException ( "Only one job parameter can be used to specify variable credential sets");
	    	}
		}
	    
	    // Any value other than "true" (in any letter case) gives false. An absent value leaves the
	    // default of false.
	    String setOverride = getParam (SET_OVERRIDE);
	    if (setOverride != null)
			m_setOverride = setOverride.equalsIgnoreCase("true") ? true : false;
	}
	
	private String[] m_propertyNames = null;
	private String m_propertyNamesParam = null;

	private static final String PROP_NAMES = "propertyNames";
	private static final String PROP_NAMES_PARAM = "propertyNamesParam";
	
	/**
	 * Property names may be given as a literal list or as a parameter name, but not both; giving
	 * neither passes. The target rules are the same as for credentials. The count check is skipped
	 * when paramNames is null, which init allows only for this type.
	 */
	private void processProps() throws SAXException {
		
		m_propertyNamesParam = getParam(PROP_NAMES_PARAM);
		m_propertyNames = JobType.getStrings(getParam(PROP_NAMES), PROP_NAMES);
		
		if (m_propertyNames != null && m_propertyNamesParam != null)
			throw new SAXException("One of \"" + PROP_NAMES + "\" or \""
				+ PROP_NAMES_PARAM + "\" can be specified, but not both");
		
		processTargetSourceParams();
		
		// For example, paramNames a,b with propertyNames x fails, while a null paramNames skips
		// the check.
		if (m_paramNames != null && m_propertyNames != null
				&& m_paramNames.length != m_propertyNames.length)
			throw new SAXException("The number of property names must match the number of parameters in " + ATTR_PARAMS);
	}

	private String[] m_vectorParams = null;
	private boolean m_outProc = false;
	private String m_outParamType = null;

	private static final String VECTOR_PARAMS_PARAM = "vectorParams";
	private static final String OUT_PROC_PARAM = "outProc";
	private static final String OUT_PARAM_TYPE_PARAM = "outParamType";
	
	/**
	 * An absent vectorParams becomes an empty array, so writeSQLSource always has an array to
	 * write. outProc uses the same case-insensitive "true" test as init.
	 */
	private void processSQL() throws SAXException {
		m_vectorParams = JobType.getStrings(getParam(VECTOR_PARAMS_PARAM), VECTOR_PARAMS_PARAM);
		if (m_vectorParams == null)
			m_vectorParams = new String[0];
		
		String outProc = getParam(OUT_PROC_PARAM);
		if (outProc != null)
			m_outProc = new Boolean(outProc).booleanValue();

		m_outParamType = getParam(OUT_PARAM_TYPE_PARAM);
		
		// outParamType is required when outProc is true. When given, it must be "cursor" or
		// "paramList" even if outProc is false.
		if ((m_outProc) && (m_outParamType == null))
			throw new SAXException("The parameter " + OUT_PARAM_TYPE_PARAM + " must be specified in SQL source " + 
				" when specifying pl/sql");
		if (m_outParamType != null)
		{
			if (!(m_outParamType.equals("cursor") || m_outParamType.equals("paramList")))
    			throw new SAXException("Invalid value for outParamType: must be one of \"cursor\" or \"paramList\"");
		}
	}

	private Parameter[] m_params = null;
	private static final String PARAM_VALUES_PARAM = "paramValues";
    private static final String ACTION_PARAM = "action";
    
	/**
	 * Builds m_params for writeInlineSource. In vector mode the single parameter receives every
	 * value as one vector Parameter. Otherwise each name is paired by position with one scalar
	 * value. Since paramValues is fetched as essential, an inline source without it fails here.
	 */
	private void processInline() throws SAXException {
		m_vectorParams = JobType.getStrings(getParam(VECTOR_PARAMS_PARAM), VECTOR_PARAMS_PARAM);
		String[] paramValues = JobType.getStrings(getEssentialParam(PARAM_VALUES_PARAM), PARAM_VALUES_PARAM);
		int vlen = (m_vectorParams == null ? 0 : m_vectorParams.length);
		if (vlen > 0)
		{
		    // Vector mode requires exactly one vector parameter and exactly one name in
		    // paramNames. For example, vectorParams h with paramNames h,p fails.
		    if (vlen > 1 || vlen != m_paramNames.length)
		        throw new SAXException("Only one vector param can be specified in " +
		            ParamSource.SOURCETYPE_INLINE + "/checkValue parameter source");
		    if (!m_vectorParams[0].equals(m_paramNames[0]))
		        throw new SAXException("The parameter name in \"" + ATTR_PARAMS +
		            "\" must match parameter name in \"" + 
		            VECTOR_PARAMS_PARAM +"\"");
		    // For example, paramNames hosts, vectorParams hosts and three values give one
		    // Parameter named hosts holding all three values.
		    m_params = new Parameter[1];
		    m_params[0] = new Parameter(m_paramNames[0], paramValues);
		}
		else
		{
		    // Scalar mode: for example, paramNames a,b with values 1,2 yields Parameter(a,"1") and
		    // Parameter(b,"2"); three values would fail the count check.
		    if (m_paramNames.length != paramValues.length)
    			throw new SAXException("The number of parameters in \"" + ATTR_PARAMS +
    			    "\" must match the number of parameters in \"" + 
    			    PARAM_VALUES_PARAM+"\"");
    		m_params = new Parameter[paramValues.length];
    		for (int i = 0; i < paramValues.length; i++)
    		    m_params[i] = new Parameter(m_paramNames[i], paramValues[i]);
		}
	}
	
	/**
	 * Stays "none" for inline sources and for check-values sources evaluated at submission.
	 * Otherwise it becomes "abort" or "suspend". writeInlineSource stores it in both cases.
	 */
	private String m_action = "none";
	private static final String ABORT_ACTION = "abort";
	private static final String SUSPEND_ACTION = "suspend";
	/**
	 * An action is required exactly when the source is not evaluated at submission, and forbidden
	 * when it is. For example, evaluateAtSubmission false with no action fails, and so does true
	 * with action abort.
	 */
	private void processCheckValue() throws SAXException {
	    String action = getParam(ACTION_PARAM);
	    if (action == null && !m_atSubmission)
	        throw new SAXException("The \"" + ACTION_PARAM + 
	            "\" source parameter must be provided when " + 
	            ATTR_SUBMISSION + " is false");
	    else if (action != null && m_atSubmission)
	        throw new SAXException("The \"" + ACTION_PARAM +
	        "\" source parameter cannot be specified when " + 
	        ATTR_SUBMISSION + " is true");
	    if (action != null)
	    {
	        if (action.equals(ABORT_ACTION) || action.equals(SUSPEND_ACTION))
		        m_action = action;
	        else throw new SAXException("The \"" + ACTION_PARAM + 
	            "\" parameter must be set to either \"" +
	            ABORT_ACTION + "\" or \"" + SUSPEND_ACTION + "\"");
	    }
	    // Values are parsed only after the action checks pass, following the same rules as an
	    // inline source.
	    processInline();
	}
	/**
	 * Source params of this substValues source, written by writeSubstValuesSource.
	 */
	private String[] m_substSourceParams = null;
	
	private static final String SUBST_VAL_SOURCE_PARAMS = "sourceParams";

	/**
	 * sourceParams is mandatory and must match paramNames one for one. For example, two parameter
	 * names with three source params fail.
	 */
	private void processSubstValues() throws SAXException {
		m_substSourceParams = JobType.getStrings(getEssentialParam(SUBST_VAL_SOURCE_PARAMS), 
												 SUBST_VAL_SOURCE_PARAMS);
		
		if (m_substSourceParams.length != m_paramNames.length)
			throw new SAXException("There must be as many sourceParams as there are parameters");
	}
	
	/**
	 * Filled only by processAssoc. The associated target type may remain null.
	 */
	private String m_assocAssociationName;
	private String m_assocSourceTargetName;
	private String m_assocSourceTargetType;
	private String m_assocAssociatedTargetType;
		
    private static final String ASSOC_ASSOCIATION_NAME = "associationName";
    private static final String ASSOC_SOURCE_TARGET_NAME = "sourceTargetName";
    private static final String ASSOC_SOURCE_TARGET_TYPE = "sourceTargetType";
    private static final String ASSOC_ASSOCIATED_TARGET_TYPE = "assocTargetType";

    /**
     * Needs exactly two parameter names. targetNamesParam and targetTypesParam must each equal one
     * of them, and they must differ. For example, paramNames tn,tt with targetNamesParam tt gives
     * index 1, and targetTypesParam tn gives index 0, which passes. If targetTypesParam were also
     * tt, both indexes would be 1 and the check below would fail.
     */
    private void processAssoc() throws SAXException {
		if (m_paramNames.length != 2)
			throw new SAXException("An association source parameter " +
				"must specify exactly two parameters one for the " +
				"target names and one for target types");

		m_targetNamesParam = getParam(CRED_PROP_TARGET_NAMES_PARAM);
		// The two indexes serve only to verify that the names parameter and the types parameter
		// point at different entries. They are not stored.
		int indexOfTargetNamesParam = -1;
		if (m_targetNamesParam == null)
			throw new SAXException("The \"" + CRED_PROP_TARGET_NAMES_PARAM
				+ "\" source parameter must be provided for association "
					+ "parameter sources");
		if (m_paramNames[0].equals(m_targetNamesParam))
			indexOfTargetNamesParam = 0;
		else if (m_paramNames[1].equals(m_targetNamesParam))
			indexOfTargetNamesParam = 1;
		if (indexOfTargetNamesParam == -1)
			throw new SAXException("The \"" + CRED_PROP_TARGET_NAMES_PARAM
				+ "\" source parameter did not match the parameters " 
				+ "specified in the association parameter source");

		m_targetTypesParam = getParam(CRED_PROP_TARGET_TYPES_PARAM);
		if (m_targetTypesParam == null)
			throw new SAXException("The \"" + CRED_PROP_TARGET_TYPES_PARAM
				+ "\" source parameter must be provided for association "
					+ "parameter sources");
		int indexOfTargetTypesParam = -1;
		if (m_paramNames[0].equals(m_targetTypesParam))
			indexOfTargetTypesParam = 0;
		else if (m_paramNames[1].equals(m_targetTypesParam))
			indexOfTargetTypesParam = 1;
		// Rejects both a types parameter matching neither name and one matching the same entry as
		// the names parameter.
		if (indexOfTargetTypesParam == -1 || 
			indexOfTargetTypesParam == indexOfTargetNamesParam)
			throw new SAXException("The \"" + CRED_PROP_TARGET_TYPES_PARAM
				+ "\" source parameter did not match the parameters " 
				+ "specified in the association parameter source");

		m_assocAssociationName = getParam(ASSOC_ASSOCIATION_NAME);
		if (m_assocAssociationName == null)
			throw new SAXException("The \"" + ASSOC_ASSOCIATION_NAME
				+ "\" source parameter must be provided for association "
					+ "parameter sources");

		m_assocSourceTargetName = getParam(ASSOC_SOURCE_TARGET_NAME);
		if (m_assocSourceTargetName == null)
			throw new SAXException("The \"" + ASSOC_SOURCE_TARGET_NAME
				+ "\" source parameter must be provided for association "
					+ "parameter sources");

		m_assocSourceTargetType = getParam(ASSOC_SOURCE_TARGET_TYPE);
		if (m_assocSourceTargetType == null)
			throw new SAXException("The \"" + ASSOC_SOURCE_TARGET_TYPE
				+ "\" source parameter must be provided for association "
					+ "parameter sources");

		// Unlike the other association settings, this one is optional and may be written as null.
		m_assocAssociatedTargetType = getParam(ASSOC_ASSOCIATED_TARGET_TYPE);
	}

	/**
	 * Logs a failing validation instead of throwing it. Fields assigned before the failing check
	 * keep their values, so a later writeSQL can still write a partly filled source.
	 */
	public void processSourceParams() {
		try {
			process();
		} catch (SAXException ex) {
			m_log.error("caught exception " + ex.toString());
		}
	}
	
	/**
	 * An unrecognized source type falls through without error. init rules this out, but the
	 * three-argument constructor does not.
	 */
	public void process() throws SAXException {
		if (m_sourceType.equals(ParamSource.SOURCETYPE_USER)) {
			processUser();
		}
		else if (m_sourceType.equals(ParamSource.SOURCETYPE_CREDS)) {
			processCreds();
		}
		else if (m_sourceType.equals(ParamSource.SOURCETYPE_PROPS)) {
			processProps();
		}
		else if (m_sourceType.equals(ParamSource.SOURCETYPE_SQL)) {
			processSQL();
		}
		else if (m_sourceType.equals(ParamSource.SOURCETYPE_INLINE)) {
			processInline();
		}
		else if (m_sourceType.equals(ParamSource.SOURCETYPE_CHECKVALUES)) {
			processCheckValue();
		}
		else if (m_sourceType.equals(ParamSource.SOURCETYPE_SUBSTVALUES)) {
			processSubstValues();
		}
		else if (m_sourceType.equals(ParamSource.SOURCETYPE_ASSOC)) {
			processAssoc();
        }
    }

	/**
	 * Joins the names with bare commas; for example, a, b, c gives "a,b,c". It reads
	 * m_paramNames[0] unconditionally, so it needs at least one name.
	 */
	private String getParamsString() {
		StringBuffer sb = new StringBuffer(m_paramNames[0]);
		for (int i = 1; i < m_paramNames.length; i++) {
			sb.append(",");
			sb.append(m_paramNames[i]);
		}
		return sb.toString();
	}

	// Generate XML:
	public void printXml(XmlPrintWriter pw) {
		// Writes the opening tag with flags as "true" or "false", omitting paramNames when null.
		// Each source parameter follows as a nested element, then the closing tag. Parsed fields
		// such as credential or target lists are not written separately; they exist only inside
		// the source parameters.
		pw.printIndent();
		pw.print('<');
		pw.print(ParamSource.TAGNAME);
		pw.printAttr(ParamSource.ATTR_REQUIRED,
			(new Boolean(m_required)).toString());
		pw.printAttr(ParamSource.ATTR_OVERRIDE,
			(new Boolean(m_override)).toString());
		if (m_paramNames != null)
			pw.printAttr(ParamSource.ATTR_PARAMS,
				getParamsString());
		pw.printAttr(ParamSource.ATTR_SOURCETYPE, m_sourceType);
		pw.printAttr(ParamSource.ATTR_SUBMISSION, m_atSubmission);
		pw.printAttr(ParamSource.ATTR_ON_RETRY, m_onRetry);
		pw.printAttr(ParamSource.ATTR_ENCRYPTED, m_encrypted);
		pw.println(">");
		// HashMap iteration order is unspecified, so source parameters may come out in a different
		// order than they were added.
		Set entrySet = m_sourceParams.entrySet();
		Iterator i = entrySet.iterator();
		pw.indentIn();		
		while (i.hasNext()) {
			Map.Entry entry = (Map.Entry) i.next();
			pw.printXml((XmlPrintable)entry.getValue());
		}
		pw.indentOut();
		pw.println("");
		pw.printIndent();
		pw.endTag(ParamSource.TAGNAME);
	}

	/**
	 * Emits one PL/SQL block that fills l_param_names and inserts the generic row into
	 * MGMT_JOB_PARAM_SOURCE. The block uses l_job_type_id without declaring it. Every detail
	 * insert finds this row through job_type_id and source_index, so index must be the same value
	 * passed to the detail writer.
	 */
	private void writeGeneric(Writer w, int index,
			SchedulableEntity owningStep) throws IOException {
		final String SOURCE_LABEL = "PARAM SOURCE";
		final String SQL1 = "INSERT INTO MGMT_JOB_PARAM_SOURCE(job_type_id, \n" +
                          "                          apply_at_submission, \n" +
                          "                          apply_on_retry, \n" +
                          "                          step_name, \n" +
                          "                          step_type, \n" +
                          "                          source_type, \n" +
                          "                          source_index, \n" +
                          "                          source_data, \n" +
                          "                          override_user, \n" +
                          "                          required, \n" +
                          "                          encrypted, \n" +
                          "                          parameter_names) ";
		final String PARAM_NAMES_VAR = "l_param_names";
		final String[] VAR_ARRAY = {PARAM_NAMES_VAR};
		final String[] TYPE_ARRAY = {"MGMT_JOB_VECTOR_PARAMS"};
		StringBuffer sql = new StringBuffer();
		JobType.comment(sql, SOURCE_LABEL + ": source type " + m_sourceType, 0);
		JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);
		JobType.appendArray(sql, PARAM_NAMES_VAR, m_paramNames,	1);
		JobType.indent(sql, 1);
		sql.append(SQL1);
		sql.append(" VALUES\n\t( ");
		JobType.appendVariable(sql, "l_job_type_id", true);
		JobType.appendValue(sql, m_atSubmission, true);
		JobType.appendValue(sql, m_onRetry, true);
		// A job-type-level source (no owning step) is stored with a null step name and a step type
		// of -1.
		JobType.appendValue(sql, (owningStep==null?null:owningStep.getName()), true);
		JobType.appendValue(sql, (owningStep==null?-1:owningStep.getType()), true);
		JobType.appendValue(sql, m_sourceType, true);
		JobType.appendValue(sql, index, true);
	    JobType.appendValue(sql, m_text, true);
	    JobType.appendValue(sql, m_override, true);
	    JobType.appendValue(sql, m_required, true);
	    JobType.appendValue(sql, m_encrypted, true);
		// The final flag is false only on the last value of each list, matching the end of the
		// column list.
		JobType.appendVariable(sql, PARAM_NAMES_VAR, m_paramNames, false);
		sql.append(" );\n\n");
		JobType.endPLSQLBlock(sql);
		w.write(sql.toString());
	}

	/**
	 * Writes a detail row only when target parameters were given. A user source without them has
	 * only its generic row.
	 */
	private void writeUserSource(Writer w, int index) throws IOException {
		final String TARGET_NAME_VAR = "l_target_name_params";
		final String TARGET_TYPE_VAR = "l_target_type_params";
		// The SELECT copies source_id from the generic row with the same job type and index. If
		// several rows share that index, it inserts one detail row per match.
		final String SQL1 = "INSERT INTO MGMT_JOB_USER_PARAMS(source_id, \n" +
                       "                       target_name_params,  \n" +
                       "                       target_type_params)  \n" +
                       " SELECT source_id, " + TARGET_NAME_VAR + ", \n" + 
               	       "              " + TARGET_TYPE_VAR + " FROM \n" +
                       "   MGMT_JOB_PARAM_SOURCE WHERE job_type_id= ";
		final String SQL2 = " AND source_index=";
		final String[] VAR_ARRAY = {TARGET_NAME_VAR, TARGET_TYPE_VAR};
		final String[] TYPE_ARRAY = {"MGMT_JOB_VECTOR_PARAMS", "MGMT_JOB_VECTOR_PARAMS"};
		if (m_targetNameParams != null)
		{
			StringBuffer sql = new StringBuffer();
			JobType.comment(sql, "USER PARAMETER SOURCE DETAILS", 0);
			JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);
			JobType.appendArray(sql, TARGET_NAME_VAR, m_targetNameParams,  1);
			JobType.appendArray(sql, TARGET_TYPE_VAR, m_targetTypeParams,  1);
			JobType.indent(sql, 1);
			sql.append(SQL1);
			JobType.appendVariable(sql, "l_job_type_id", false);
			sql.append(SQL2);
			JobType.appendValue(sql, index, false);
			sql.append(";");
			JobType.endPLSQLBlock(sql);
			w.write(sql.toString());
		}
	}
		
	/**
	 * Declares and fills five vector variables, then inserts every credential field. Fields that
	 * processCreds left null are written as null, including the unused form of each literal or
	 * parameter pair.
	 */
	private void writeCredsSource(Writer w, int index) throws IOException {
		final String SQL1 = "INSERT INTO MGMT_JOB_CRED_PARAMS(source_id, \n" +
                         "                         credential_set_name, \n" +
                         "                         credential_set_target_type, \n" +
                         "                         base_cred_type_name, \n" +
                         "                         base_cred_type_target_type, \n" +
                         "                         base_cred_type_columns, \n" +
                         "                         credential_columns, \n" +
                         "                         credential_columns_param, \n" +
                         "                         target_names, \n" +
                         "                         target_types, \n" +
                         "                         container_paths, \n" +
                         "                         target_names_param, \n" +
                         "                         target_types_param, \n" +
                         "                         container_paths_param, \n" +
                         "                         set_override) \n" +
                         "       SELECT source_id, ";
		final String SQL2 = "         FROM   MGMT_JOB_PARAM_SOURCE WHERE job_type_id= ";
		final String SQL3 = "            AND source_index=";
		final String CRED_COLUMNS_STRING = "l_cred_columns";
		final String TARGET_NAMES_STRING = "l_target_names";
		final String TARGET_TYPES_STRING = "l_target_types";
		final String CONTAINER_PATHS_STRING = "l_container_paths";
		final String CRED_TYPE_COLUMNS_STRING = "l_cred_type_columns";
		final String[] VAR_ARRAY = {CRED_COLUMNS_STRING, TARGET_NAMES_STRING, 
									TARGET_TYPES_STRING, CONTAINER_PATHS_STRING, 
									CRED_TYPE_COLUMNS_STRING};
		final String[] TYPE_ARRAY = {"MGMT_JOB_VECTOR_PARAMS", "MGMT_JOB_VECTOR_PARAMS", 
									 "MGMT_JOB_VECTOR_PARAMS", "MGMT_JOB_VECTOR_PARAMS", 
									 "MGMT_JOB_VECTOR_PARAMS"};
		StringBuffer sql = new StringBuffer();
		JobType.comment(sql, "CREDENTIAL PARAM SOURCE DETAILS", 0);
		JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);
		JobType.appendArray(sql, CRED_COLUMNS_STRING, m_credentialColumns,  1);
		JobType.appendArray(sql, TARGET_NAMES_STRING, m_targetNames,  1);
		JobType.appendArray(sql, TARGET_TYPES_STRING, m_targetTypes,  1);
		JobType.appendArray(sql, CONTAINER_PATHS_STRING, m_containerPaths,  1);
		JobType.appendArray(sql, CRED_TYPE_COLUMNS_STRING, m_baseCredentialTypeColumns, 1);
		JobType.indent(sql, 1);
		sql.append(SQL1);
		JobType.appendValue(sql, m_credentialSetName, true);
		JobType.appendValue(sql, m_credentialSetTargetType, true);
		JobType.appendValue(sql, m_baseCredentialTypeName, true);
		JobType.appendValue(sql, m_baseCredentialTargetType, true);
		JobType.appendVariable(sql, CRED_TYPE_COLUMNS_STRING, m_baseCredentialTypeColumns, true);
		JobType.appendVariable(sql, CRED_COLUMNS_STRING, m_credentialColumns, true);
		JobType.appendValue(sql, m_credentialColumnsParam, true);
		JobType.appendVariable(sql, TARGET_NAMES_STRING, m_targetNames, true);
		JobType.appendVariable(sql, TARGET_TYPES_STRING, m_targetTypes, true);
		JobType.appendVariable(sql, CONTAINER_PATHS_STRING, m_containerPaths, true);
		JobType.appendValue(sql, m_targetNamesParam, true);
		JobType.appendValue(sql, m_targetTypesParam, true);
		JobType.appendValue(sql, m_containerPathsParam, true);
		// setOverride is the last value in the column list, so its flag is false.
		JobType.appendValue(sql, m_setOverride, false);
        sql.append(SQL2);
		JobType.appendVariable(sql, "l_job_type_id", false);
		sql.append(SQL3);
		JobType.appendValue(sql, index, false);
		sql.append(";");
		JobType.endPLSQLBlock(sql);
		w.write(sql.toString());
	}
	
	/**
	 * Writes the literal lists through declared vector variables and the parameter-name forms as
	 * plain values, mirroring the pairs that processProps allows.
	 */
	private void writePropsSource(Writer w, int index) throws IOException {
		final String SQL1 = "INSERT INTO MGMT_JOB_PROP_PARAMS(source_id, \n" +
                         "                         property_names, \n" +
                         "                         property_names_param, \n" +
                         "                         target_names, \n" +
                         "                         target_types, \n" +
                         "                         target_names_param, \n" +
                         "                         target_types_param) \n" +
                         "   SELECT source_id, ";
		final String SQL2 = "     FROM MGMT_JOB_PARAM_SOURCE WHERE job_type_id=";
		final String SQL3 = "          AND source_index=";
		final String PROP_NAMES_STRING = "l_prop_columns";
		final String TARGET_NAMES_STRING = "l_target_names";
		final String TARGET_TYPES_STRING = "l_target_types";
		final String[] VAR_ARRAY = {PROP_NAMES_STRING, TARGET_NAMES_STRING, 
									TARGET_TYPES_STRING};
		final String[] TYPE_ARRAY = {"MGMT_JOB_VECTOR_PARAMS", "MGMT_JOB_VECTOR_PARAMS", 
									 "MGMT_JOB_VECTOR_PARAMS"};
		StringBuffer sql = new StringBuffer();
		JobType.comment(sql, "PROPERTIES PARAM SOURCE DETAILS", 0);
		JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);
		JobType.appendArray(sql, PROP_NAMES_STRING, m_propertyNames,  1);
		JobType.appendArray(sql, TARGET_NAMES_STRING, m_targetNames,  1);
		JobType.appendArray(sql, TARGET_TYPES_STRING, m_targetTypes,  1);
		JobType.indent(sql, 1);
		sql.append(SQL1);
		JobType.appendVariable(sql, PROP_NAMES_STRING, m_propertyNames, true);
		JobType.appendValue(sql, m_propertyNamesParam, true);
		JobType.appendVariable(sql, TARGET_NAMES_STRING, m_targetNames, true);
		JobType.appendVariable(sql, TARGET_TYPES_STRING, m_targetTypes, true);
		JobType.appendValue(sql, m_targetNamesParam, true);
		JobType.appendValue(sql, m_targetTypesParam, false);
        sql.append(SQL2);
		JobType.appendVariable(sql, "l_job_type_id", false);
		sql.append(SQL3);
		JobType.appendValue(sql, index, false);
		sql.append(";");
		JobType.endPLSQLBlock(sql);
		w.write(sql.toString());
	}	
	
	
	/**
	 * Relies on processSQL having replaced a null vectorParams with an empty array.
	 */
	private void writeSQLSource(Writer w, int index) throws IOException {
		final String SQL1 = "INSERT INTO MGMT_JOB_SQL_PARAMS(source_id, \n" +
                      "                      vector_params, \n" +
                      "                      out_proc, \n" +
                      "                      out_param_type) \n" +
                      "  SELECT source_id, ";
		final String SQL2 = "     FROM MGMT_JOB_PARAM_SOURCE WHERE job_type_id=";
		final String SQL3 = "       AND source_index=";
		final String VECTOR_PARAMS_STRING = "l_vector_params";
		final String[] VAR_ARRAY = {VECTOR_PARAMS_STRING};
		final String[] TYPE_ARRAY = {"MGMT_JOB_VECTOR_PARAMS"};
		StringBuffer sql = new StringBuffer();
		JobType.comment(sql, "SQL PARAM SOURCE DETAILS", 0);
		JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);
		JobType.appendArray(sql, VECTOR_PARAMS_STRING, m_vectorParams,  1);
		JobType.indent(sql, 1);
		sql.append(SQL1);
		JobType.appendVariable(sql, VECTOR_PARAMS_STRING, m_vectorParams, true);
		JobType.appendValue(sql, m_outProc, true);
		JobType.appendValue(sql, m_outParamType, false);
        sql.append(SQL2);
		JobType.appendVariable(sql, "l_job_type_id", false);
		sql.append(SQL3);
		JobType.appendValue(sql, index, false);
		sql.append(";");
		JobType.endPLSQLBlock(sql);
		w.write(sql.toString());
	}

	/**
	 * Stores only the sourceParams list. The parameter names themselves are already in the generic
	 * row.
	 */
	private void writeSubstValuesSource(Writer w, int index) throws IOException {
		final String SQL1 = "INSERT INTO MGMT_JOB_SUBST_PARAMS(source_id, \n" +
                      "                      source_params) \n" +
                      " SELECT source_id, ";
		final String SQL2 = "     FROM MGMT_JOB_PARAM_SOURCE WHERE job_type_id=";
		final String SQL3 = "       AND source_index=";
		final String SOURCE_PARAMS_STRING = "l_source_params";
		final String[] VAR_ARRAY = {SOURCE_PARAMS_STRING};
		final String[] TYPE_ARRAY = {"MGMT_JOB_VECTOR_PARAMS" };
		StringBuffer sql = new StringBuffer();
		JobType.comment(sql, "SUBSTVALUES PARAM SOURCE DETAILS", 0);
		JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);
		JobType.appendArray(sql, SOURCE_PARAMS_STRING, m_substSourceParams,  1);
		JobType.indent(sql, 1);
		sql.append(SQL1);
		JobType.appendVariable(sql, SOURCE_PARAMS_STRING, m_substSourceParams, false);
        sql.append(SQL2);
		JobType.appendVariable(sql, "l_job_type_id", false);
		sql.append(SQL3);
		JobType.appendValue(sql, index, false);
		sql.append(";");
		JobType.endPLSQLBlock(sql);
		w.write(sql.toString());
	}

	/**
	 * Emits PL/SQL that empties var with trim(count), sizes it to values.length with extend, and
	 * then fills each 1-based slot with a record. For example, two scalar parameters produce
	 * extend(2) and assignments to slots (1) and (2). Null or empty input emits nothing.
	 */
	private static void appendParamArray(StringBuffer s, String var, 
			String vectorVar, Parameter[] values, int indentLevel) {
		if (values == null || values.length == 0)
			return;
 		// Trimming first clears any earlier contents, so the extend count equals the final size.
 		s.append("\n");
		JobType.indent(s, indentLevel);
	    s.append(var);
		s.append(".trim(");
	    s.append(var);
	    s.append(".count);\n");
 		s.append("\n");
		JobType.indent(s, indentLevel);
	    s.append(var);
		s.append(".extend(");
		s.append(values.length);
	    s.append(");\n");
		for (int i = 0; i < values.length; i++)
		{
		    // param type 0 is a vector parameter, 1 a scalar parameter
		    int paramType = values[i].getParamType();
		    // A vector parameter first refills the shared vectorVar with its values. The record's
		    // vector_value then refers to it below.
		    if (paramType == 0)
		        JobType.appendArray(s, vectorVar, values[i].getVectorValues(), indentLevel);
		    JobType.indent(s, indentLevel);
		    s.append(var);
		    s.append("(");
		    // PL/SQL collections are indexed from 1, hence i + 1.
		    s.append(i + 1);
		    // The record is built with placeholder fields, and each field is assigned on its own
		    // line below.
		    s.append(") := MGMT_JOB_PARAM_RECORD(null,1,null,null);\n");
		    JobType.indent(s, indentLevel);
		    s.append(var);
		    s.append("(");
		    s.append(i + 1);
		    s.append(").param_name := ");
		    JobType.appendValue(s, values[i].getName(), false);
		    s.append(";\n");
		    JobType.indent(s, indentLevel);
		    s.append(var);
		    s.append("(");
		    s.append(i + 1);
		    s.append(").param_type := ");
		    JobType.appendValue(s, paramType, false);
		    s.append(";\n");
		    JobType.indent(s, indentLevel);
		    s.append(var);
		    s.append("(");
		    s.append(i + 1);
		    s.append(").scalar_value := ");
		    // Only scalar parameters get a scalar_value; vector parameters store null there.
		    JobType.appendValue(s, 
		            (paramType == 1 ?
		                    values[i].getScalarValue() : null), false);
		    s.append(";\n");
		    JobType.indent(s, indentLevel);
		    s.append(var);
		    s.append("(");
		    s.append(i + 1);
		    s.append(").vector_value := ");
		    // Conversely, scalar parameters store null as vector_value, and vector parameters
		    // point it at vectorVar.
		    if (paramType == 1)
		        JobType.appendValue(s, null, false);
		    else JobType.appendVariable(s, vectorVar, false);
		    s.append(";\n");
		}
	}
	
	/**
	 * Declares a parameter list and a vector variable, fills the list from m_params, and inserts
	 * it with m_action. When m_params is null, appendParamArray emits no assignments.
	 */
	private void writeInlineSource(Writer w, int index) throws IOException {
		final String SQL1 = "INSERT INTO MGMT_JOB_VALUE_PARAMS(source_id, param_values, action) \n" +
                      "  SELECT source_id, ";
		final String SQL2 = "     FROM MGMT_JOB_PARAM_SOURCE WHERE job_type_id=";
		final String SQL3 = "       AND source_index=";
		final String PARAMS_STRING = "l_params";
		final String VECTOR_VAL_STRING = "l_vector_vals";
		
		final String[] VAR_ARRAY = {PARAMS_STRING, VECTOR_VAL_STRING };
		final String[] TYPE_ARRAY = {"MGMT_JOB_PARAM_LIST", "MGMT_JOB_VECTOR_PARAMS" };
		StringBuffer sql = new StringBuffer();
		JobType.comment(sql, "INLINE PARAM SOURCE DETAILS", 0);
		JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);
		appendParamArray(sql,PARAMS_STRING, VECTOR_VAL_STRING, m_params, 1);
		JobType.indent(sql, 1);
		sql.append(SQL1);
		JobType.appendVariable(sql, PARAMS_STRING, m_params, true);
		JobType.appendValue(sql, m_action, false);
        sql.append(SQL2);
		JobType.appendVariable(sql, "l_job_type_id", false);
		sql.append(SQL3);
		JobType.appendValue(sql, index, false);
		sql.append(";");
		JobType.endPLSQLBlock(sql);
		w.write(sql.toString());
	}

	/**
	 * Check-values sources are stored like inline ones. They differ only in m_action, set by
	 * processCheckValue to "abort" or "suspend" when not evaluated at submission.
	 */
	private void writeCheckValueSource(Writer w, int index) throws IOException {
	    writeInlineSource(w, index);
	}
	
	/**
	 * Needs no collections, so the block is opened with no declared variables. All six values are
	 * plain strings taken from processAssoc.
	 */
	private void writeAssocSource(Writer w, int index) throws IOException {
		final String SQL1 = "INSERT INTO MGMT_JOB_ASSOC_PARAMS(source_id, target_names_param, target_types_param, assoc_name, src_target_name, src_target_type, assoc_target_type) \n" +
							"  SELECT source_id, ";

		final String SQL2 = "     FROM MGMT_JOB_PARAM_SOURCE WHERE job_type_id=";
		final String SQL3 = "       AND source_index=";
		
		StringBuffer sql = new StringBuffer();
		JobType.comment(sql, "ASSOCIATION PARAM SOURCE DETAILS", 0);
		JobType.beginPLSQLBlock(sql, null, null, 0);
		JobType.indent(sql, 1);
		sql.append(SQL1);
		JobType.appendValue(sql, m_targetNamesParam, true);
		JobType.appendValue(sql, m_targetTypesParam, true);
		JobType.appendValue(sql, m_assocAssociationName, true);
		JobType.appendValue(sql, m_assocSourceTargetName, true);
		JobType.appendValue(sql, m_assocSourceTargetType, true);
		JobType.appendValue(sql, m_assocAssociatedTargetType, false);
        sql.append(SQL2);
		JobType.appendVariable(sql, "l_job_type_id", false);
		sql.append(SQL3);
		JobType.appendValue(sql, index, false);
		sql.append(";");
		JobType.endPLSQLBlock(sql);
		w.write(sql.toString());
	}

	/**
	 * The generic row is written first because each detail insert selects its source_id from that
	 * row. An unrecognized source type gets only the generic row.
	 */
	public void writeSQL(Writer w, int index, 
			SchedulableEntity owningStep) throws IOException {
		writeGeneric(w, index, owningStep);
		if (m_sourceType.equals(ParamSource.SOURCETYPE_USER)) {
			writeUserSource(w, index);
		}
		else if (m_sourceType.equals(ParamSource.SOURCETYPE_CREDS)) {
			writeCredsSource(w, index);
		}
		else if (m_sourceType.equals(ParamSource.SOURCETYPE_PROPS)) {
			writePropsSource(w, index);
		}
		else if (m_sourceType.equals(ParamSource.SOURCETYPE_SQL)) {
			writeSQLSource(w, index);
		}
		else if (m_sourceType.equals(ParamSource.SOURCETYPE_CHECKVALUES)) {
			writeCheckValueSource(w, index);
		}
		else if (m_sourceType.equals(ParamSource.SOURCETYPE_INLINE)) {
			writeInlineSource(w, index);
		}
		else if (m_sourceType.equals(ParamSource.SOURCETYPE_SUBSTVALUES)) {
			writeSubstValuesSource(w, index);
		}
		else if (m_sourceType.equals(ParamSource.SOURCETYPE_ASSOC)) {
			writeAssocSource(w, index);
		}
	}
}
