package oracle.sysman.eml.metrics.template;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
* @class ApplyNavigationData
*
* Service for fetching navigation data from the Apply Templates wizard.
*/
public class ApplyNavigationData extends PageHandler
{
	/*
	 * Attributes
	 */

	/**
	 * The logger
	 */
	private static final Category m_log = Category.getInstance(
	    ApplyNavigationData.class);
	
	private HttpServletRequest m_request = null;
	/**
	 * The step count starts at -1 until it is set, so getSteps then returns only the general step.
	 */
	private int m_numberOfSteps = -1;
	private int m_currentStep = 1;
	private int m_minValue = 1;
    private Boolean m_isFinalStep = Boolean.FALSE;

	/*
	 * Methods
	 */

	/**
	 * Constructor.
	 */
	public ApplyNavigationData(HttpServletRequest request)
	{
		m_request = request;
	}

	/**
	 * Method to set the number of steps.
	 */
	public void setNumberOfSteps(int numberOfSteps) 
	{       
		m_numberOfSteps = numberOfSteps;
	}

	/**
	 * Method to get the number of steps.
	 */	
	public int getNumberOfSteps()
	{
		return m_numberOfSteps;
	}
	
	/**
	 * Method to set the current step.
	 */
	public void setCurrentStep(int currentStep) 
	{       
		m_currentStep = currentStep;
	}

	/**
	 * Method to get the current step.
	 */
	public int getCurrentStep()
	{
		return m_currentStep;
	}

	/**
	 * Method to set a flag indicating whether the current
	 * step is the final one.
	 */
	public void setIsFinalStep(Boolean isFinalStep)
	{
		m_isFinalStep = isFinalStep;
	}

	/**
	 * Method to get a flag indicating whether the current
	 * step is the final one.
	 */
	public Boolean getIsFinalStep()
	{
		return m_isFinalStep;
	}
	
	/**
	 * Returns one row per step with a "text" key. A count of 2 adds the user-defined-metrics step.
	 * A count of 3 adds the tests and review steps. Any other count, including the initial -1,
	 * yields only the general step.
	 */
	public GenDataObjectList getSteps()
	{	
		ResourceBundle templMsg = 
			NLSUtil.getBundle(TemplateMsg.class.getName(), m_request);	
		
		GenDataObjectList steps = new GenDataObjectList(false);
		
		DictionaryData step = new DictionaryData();
		step.put ("text", templMsg.getString("APPLY_GENERAL_STEP_LABEL"));

		steps.addItem(step);
	
		if (m_numberOfSteps == 2) {
			step = new DictionaryData();
			step.put ("text", templMsg.getString("USER_DEFINED_METRICS"));
			
			steps.addItem(step);
		}
		else if (m_numberOfSteps == 3) {
			step = new DictionaryData();
			step.put ("text", templMsg.getString("APPLY_TESTS_STEP_LABEL"));
			
			steps.addItem(step);
			
			step = new DictionaryData();
			step.put ("text", templMsg.getString("APPLY_REVIEW_STEP_LABEL"));
			
			steps.addItem(step);
		}
				
		return steps;
	}
}
