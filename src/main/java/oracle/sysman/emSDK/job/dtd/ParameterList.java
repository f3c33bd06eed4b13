/*
 * Models the paramList element of a job type definition: an ordered list of step parameters plus
 * an allParams flag that, when true, stands in place of listing parameters. The list is filled
 * from XML through init and addParam, or from code through the constructors and addParameter. It
 * is written back out two ways: printXml emits the element, and writeSQL emits a PL/SQL block of
 * inserts into MGMT_JOB_STEP_PARAMS for one step. The allParams flag gates both addParam and
 * writeSQL: a true flag rejects added parameters and suppresses all SQL output.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ParameterList implements XmlPrintable, XmlParseable
{
	public static final String TAGNAME = "paramList";
	private static final String ATTR_ALLPARAMS = "allParams";

	// Vector of parameters
	private Vector m_params = new Vector();
	// given parameters are passed to each job step
	boolean m_passAllParameters = false;

	private static final Category m_log = 
		Category.getInstance("em.jobs");

	private JobType m_jobType = null;
	
	public ParameterList(JobType jobType)
	{
		m_jobType = jobType;
	}
	
	public ParameterList(JobType jobType, boolean allParams)
	{
		m_jobType = jobType;
		m_passAllParameters = allParams;
	}

	public ParameterList(JobType jobType, String allParamsString) throws SAXException
	{
		m_jobType = jobType;
		// new Boolean(String) yields true only for "true" in any letter case, so null, "yes" or
		// "1" all give false; nothing here actually throws SAXException.
		m_passAllParameters = new Boolean(allParamsString).booleanValue();
	}

	public ParameterList(JobType jobType, Vector params)
	{
		m_jobType = jobType;
		m_params.addAll(params);
		m_passAllParameters = false;
	}

	/**
	 * Copies the job type and the parameter references into a new Vector, so later adds to either
	 * list do not affect the other; the allParams flag is not copied and stays false.
	 */
	public ParameterList(ParameterList parameterList)
	{
		m_jobType = parameterList.getJobType();
		m_params.addAll(parameterList.getParamsVector());
	}

	/**
	 * Unlike addParam, this appends even when allParams is true.
	 */
	public void addParameter(Parameter param)
	{
		/*
		 * 1. Do not check for allParams
		 * 2. This is an initialized object
		 * 
		 */
		m_params.addElement(param);
	}

	/**
	 * Used while parsing, so a parameter after allParams="true" becomes a SAXException.
	 */
	public void addParam(Parameter param) throws SAXException
	{
		if (m_passAllParameters)
			throw new SAXException("Cannot have parameters when allParams is set to true");
		m_params.addElement(param);
	}

	public void addParamsVector(Vector params) throws SAXException
	{
		if (m_passAllParameters)
			throw new SAXException("Cannot have parameters when allParams is set to true");
		m_params.addAll(params);
	}

	/**
	 * A missing allParams attribute gives null, which turns the flag off.
	 */
	public void init(Attributes atts) throws SAXException
	{
		String allParamsString = atts.getValue(ATTR_ALLPARAMS);
		m_passAllParameters = new Boolean(allParamsString).booleanValue();
	}

	public void setJobType(JobType jobType)
	{
		m_jobType = jobType;
	}

	public JobType getJobType()
	{
		return m_jobType;
	}
	
	public boolean passAllParams()
	{
		return m_passAllParameters;
	}

	public void setAllParams(boolean allParams)
	{
		m_passAllParameters = allParams;
	}

	public void setAllParams(String allParamsStr)
		throws SAXException
	{
		m_passAllParameters = new Boolean(allParamsStr).booleanValue();
	}

	/**
	 * copyInto throws ArrayStoreException if any element is not a Parameter.
	 */
	public Parameter[] getParams()
	{
		Parameter[] p = new Parameter[m_params.size()];
		m_params.copyInto((Object[]) p);
		return p;
	}

	/**
	 * Returns the internal Vector itself, so callers that modify it change this list and bypass
	 * the allParams check.
	 */
	public Vector getParamsVector()
	{
		return m_params;
	}

	private static final String paramSQL = 
		"insert into MGMT_JOB_STEP_PARAMS(job_type_id, step_name, param_name, parameter_type, encrypted, scalar_value, vector_value) " +
		"VALUES  (?, ?, ?, ?, ?, ?, ?)"
	    ;

	/**
	 * Produces nothing when allParams is true or the list is empty; otherwise builds one PL/SQL
	 * block with one INSERT per writable parameter, each row keyed by stepName and the
	 * l_job_type_id variable, which this method only references.
	 */
	public void writeSQL(Writer w, String stepName) throws IOException
	{
		//	if passall parameters don't put parameters into DB
		if (m_passAllParameters) return;
		int numParams = m_params.size();
		if (numParams > 0)
		{
			final String SQL = 
				"INSERT INTO MGMT_JOB_STEP_PARAMS(job_type_id, step_name, param_name, parameter_type, encrypted, scalar_value, vector_value, value_of)";
			final String VECTOR_VALUES_VAR = "l_vector_values";
			final String[] VAR_ARRAY = new String[] { VECTOR_VALUES_VAR };
			final String[] TYPE_ARRAY = new String[] { "MGMT_JOB_VECTOR_PARAMS" };
			Parameter param;
			int paramType;
			String scalarValue;
			String[] vectorValue;
			boolean bWrite = false;
			StringBuffer sql = new StringBuffer();
			JobType.comment(
				sql, " STEP PARAMETERS FOR STEP " + stepName, 0);
			JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);

			for (int i = 0; i < numParams; i++)
			{
				param = (Parameter) m_params.elementAt(i);
				paramType = param.getParamType();
				scalarValue = param.getScalarValue();
				vectorValue = null;
				// Parameters that take their value from another parameter, or that are
				// large-parameter references, skip the value checks and are always inserted.
				if (param.getValueOfParam()==null && !param.isLargeParamRef())
				{
					// scalar parameter
					if (paramType == 1)
					{
						// A scalar (type 1) with no value is left out entirely rather than stored
						// as null.
						if (scalarValue == null)
							continue;
					} //  else if vector, then validate bundle
					else if (paramType == 0)
					{
						//  parameter is vector, check if the bundle
						// is there.
						vectorValue = param.getVectorValues();
						if (vectorValue == null)
							continue;
						// The vector values go into l_vector_values just before the INSERT that
						// reads it, so one variable serves every vector parameter in turn.
						JobType.appendArray(sql, VECTOR_VALUES_VAR, vectorValue, 1);
					}
				}
				// Set only when at least one INSERT is emitted; e.g. a list holding only a null
				// scalar and a null vector leaves it false.
				bWrite = true;
				JobType.indent(sql, 1);
				sql.append(SQL);
				sql.append(" VALUES\n\t( ");
				JobType.appendVariable(
						sql, "l_job_type_id", true);
				JobType.appendValue(sql, stepName, true);
				JobType.appendValue(sql, param.getName(), true);
				JobType.appendValue(sql, paramType, true);
				JobType.appendValue(sql, param.isEncrypted(), true);
				JobType.appendValue(sql, scalarValue, true);
				// Only vector parameters (type 0) whose values were loaded above use the array
				// variable; all others get a null vector_value.
				if (paramType == 0 && vectorValue != null)
					JobType.appendVariable(
						sql, VECTOR_VALUES_VAR, true);
				else
					JobType.appendValue(sql, (String) null, true);
				// value_of is the last column, so false ends the value list without a trailing
				// separator.
				JobType.appendValue(sql, param.getValueOfParam(), false);
				sql.append(" );\n\n");
			}

			JobType.endPLSQLBlock(sql);
			// Writing is held back until the loop ends so that a block with a header but no
			// inserts is discarded.
			if (bWrite)
				w.write(sql.toString());
		}

	}

	/**
	 * Every element must implement XmlPrintable or the cast fails; the allParams attribute is
	 * always printed, as "true" or "false".
	 */
	public void printXml(XmlPrintWriter pw)
	{
		pw.printIndent();
		pw.print('<');
		pw.print(TAGNAME);
		pw.printAttr(ATTR_ALLPARAMS, new Boolean(m_passAllParameters).toString());
		pw.println('>');
		pw.indentIn();
		for (int i=0; i<m_params.size(); i++)
		{
			pw.printXml((XmlPrintable)m_params.elementAt(i));
		}
		pw.indentOut();
		pw.printIndent();
		pw.endTag(TAGNAME);
	}
}
