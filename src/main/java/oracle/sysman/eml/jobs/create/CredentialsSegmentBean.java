/*
 * Holds the state of one credentials page segment: the type, target type, credentials bean and
 * flags bean given at construction, plus errors and a form name set later.
 */
package oracle.sysman.eml.jobs.create;

import oracle.cabo.ui.data.DataObject;

public class CredentialsSegmentBean
{
	private String m_type;
	private String m_targetType;
	private CredentialsBean m_credentialsBean;
	private FlagsBean m_flagsBean;
	/**
	 * Validation errors set by CredentialsController.validate; null until errors are found.
	 */
	private DataObject m_errors;
	/**
	 * Defaults to createJob unless setFormName replaces it.
	 */
	private String m_formName = "createJob";

	CredentialsSegmentBean(String type, String targetType, CredentialsBean credentialsBean, FlagsBean flagsBean)
	{
		m_type = type;
		m_targetType = targetType;
		m_credentialsBean = credentialsBean;
		m_flagsBean = flagsBean;
	}
	
	public String getType()
	{
		return m_type;
	}

	public String getTargetType()
	{
		return m_targetType;
	}
	
	public CredentialsBean getCredentialsBean()
	{
		return m_credentialsBean;
	}

	public FlagsBean getFlagsBean()
	{
		return m_flagsBean;
	}

	public void setErrors(DataObject errors)
	{
		m_errors = errors;
	}

	public DataObject getErrors()
	{
		return m_errors;
	}

	public void setFormName(String formName)
	{
		m_formName = formName;
	}

	public String getFormName()
	{
		return m_formName;
	}

}
