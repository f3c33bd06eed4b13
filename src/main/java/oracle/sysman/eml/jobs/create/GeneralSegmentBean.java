package oracle.sysman.eml.jobs.create;

import oracle.cabo.ui.data.DataObject;

/**
 * An object representing the General Information for a job. This Object is
 * managed by the GeneralController.
 *
 * This object is shared between:
 *     GeneralController, GeneralViewBean, GeneralBean
 */
public class GeneralSegmentBean
{
	/**
	 * The GeneralBean containing information for the General Segment section of the job
	 */
	private GeneralBean            m_generalBean            = null;

	/**
	 * The FlagsBean containing flags for controlling the layout of the General Segment section of the job
	 */
	private FlagsBean              m_flagsBean              = null;

	/**
	 * The select message key for the target type selection on page two.
	 */
	private String                 m_selectTargetTypeInstrNlsId = null;

	/**
	 * The select message key for the targets mode selection on page two.
	 */
	private String                 m_selectTargetsModeInstrNlsId = null;

	/**
	 * The name of the form where this bean lives.
	 */
	private String                 m_formName = null;

	/**
	 * The error data structure to be displayed by the PageSegment
	 */
	private DataObject     m_errors;

	
	/**
	 * Constructor
	 * @param generalBean the GeneralBean
	 * @param flagsBean the FlagsBean
	 */
	GeneralSegmentBean(GeneralBean generalBean, FlagsBean flagsBean)
	{
		// Errors start as null, meaning there is nothing to display until validate sets them.
		m_generalBean = generalBean;
		m_flagsBean = flagsBean;
		m_errors = null;	
	}

	public GeneralBean getGeneralBean()
	{
		return m_generalBean;
	}

	public FlagsBean getFlagsBean()
	{
		return m_flagsBean;
	}

	/**
	 * Method to determine what instructions to use on page two.
	 * @param selectTargetTypeInstrNlsId
	 */
	public void setSelectTargetTypeInstrNlsId(String selectTargetTypeInstrNlsId)
	{
		m_selectTargetTypeInstrNlsId = selectTargetTypeInstrNlsId;
	}

	/**
	 * Method to get access to the property of what instructions to use on page two.
	 * @return String
	 */
	public String getSelectTargetTypeInstrNlsId()
	{
		return m_selectTargetTypeInstrNlsId;
	}

	/**
	 * Method to set message key to be displayed on the select targets page related
	 * to the choice of targets mode selection.
	 * @param selectTargetsModeInstrNlsId
	 */
	public void setSelectTargetsModeInstrNlsId(String selectTargetsModeInstrNlsId)
	{
		m_selectTargetsModeInstrNlsId = selectTargetsModeInstrNlsId;
	}

	/**
	 * Method to access the property to be displayed on the select targets page related
	 * to the choice of targets mode selection.
	 * @return String
	 */
	public String getSelectTargetsModeInstrNlsId()
	{
		return m_selectTargetsModeInstrNlsId;
	}

	/**
	 * Set the error data structure in the pageSegmentBean.
	 * This object will be handled by the PageSegment to display
	 */
	public void setErrors(DataObject errors)
	{
		m_errors = errors;
	}

	/**
	 * Get the error data structure set in the pageSegmentBean.
	 * This object will be handled by the PageSegment to display
	 */
	public DataObject getErrors()
	{
		return m_errors;
	}

	/**
	 * Set the name of the form where this bean lives
	 * @param formName
	 */
	public void setFormName(String formName)
	{
		m_formName = formName;
	}

	/**
	 * Get the name of the form which lives in the page for this bean.
	 * @return String
	 */
	public String getFormName()
	{
		return m_formName;
	}
}
