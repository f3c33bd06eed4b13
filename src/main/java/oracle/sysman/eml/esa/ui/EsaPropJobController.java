package oracle.sysman.eml.esa.ui;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersController;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.eml.jobs.create.ParametersSegmentBean;

import org.xml.sax.SAXException;

/**
 * Job parameter controller for a security policy job; the args parameter has the form
 * "propertyFile policyName maxCount".
 */
public class EsaPropJobController extends ParametersController
{

  /** All constants that are defined for and used by this Class */
  protected static final String P_NAME = "policy_name";
  protected static final String OPT_DB = "oracle_database";
  protected static final String OPT_RAC = "rac_database";
  protected static final String ARGS = "args";
  protected static final String MAX_COUNT = "max_count";
  protected static final String DB_PROP_FILE = "database";
  protected static final String INST_PROP_FILE = "instance";
  protected static final String ALL_ROW = "All";
  protected static final String SHOW_POL = "showPolicies";
  protected static final String SHOW_NO_POL = "showNoPolicies";
  protected static final String ESA_BEAN_ATT = "esaPolicyListJobBean";


  /**
   * Processes the parameters of the segment: reads the policy name from the args parameter
   * into the parameters context
   * 
   * @param request
   * @param actualParameters
   * @param parametersContext
   */
  @Override
  public void initializeActualParameters(HttpServletRequest request, Map actualParameters,
          ParametersContext parametersContext)
  {
    super.initializeActualParameters(request, actualParameters, parametersContext);

    String policyName = null;
    Parameter args = (Parameter) actualParameters.get(ARGS);

    // The policy name is the second space-separated token of args; a value with no space makes
    // argsSplit[1] throw.
    if (args != null && args.getScalarValue().length() > 0)
    {
      String argsSplit[] = args.getScalarValue().split(" ");
      policyName = argsSplit[1];
    }

    if (policyName != null)
    {
      parametersContext.setAttribute(P_NAME, policyName);
    }

  }

  /**
   * This method allows us to validate the actual parameters in string format . The function creates a
   * string which is used later on by the job to actually run Prepend all the strings with the word
   * specifying the type of files we want to use Validate if the max count has been set by the user
   * properly
   */
  @Override
  public void setActualParameters(PageSegmentContext psc, Map displayParams, Map actualParams,
          List errorList, ParametersContext parametersContext) throws SAXException
  {

    // In display mode 1 the request carries no edited values, so nothing is read or rewritten.
    if (parametersContext.getDisplayMode() == 1)
    {
      // parameters are not updated in this display mode
      return;
    }


    ParametersSegmentBean paramSegmentBean = (ParametersSegmentBean) psc.getPageSegmentBean();
    String targetType = paramSegmentBean.getTargetType();


    HttpServletRequest request = psc.getHttpServletRequest();
    String policyName = request.getParameter(P_NAME);
    // Stored before the superclass call so the selected name is available to it and later page
    // views.
    parametersContext.setAttribute(P_NAME, policyName);

    super.setActualParameters(psc, displayParams, actualParams, 
                              errorList, parametersContext);

    boolean flag = false;
    EsaPolicyListJobBean esaPolicyListJobBean = new EsaPolicyListJobBean();
    try
    {
      // The RAC check runs for every target type, though its result only affects oracle_database.
      flag = esaPolicyListJobBean.isRacPolicy(psc, targetType, policyName);
    }
    catch (SQLException se)
    {
      throw new RuntimeException(se.toString());
    }

    String propertyFile = null;
    // Determine which property file to pick up based on policy type and target type.
    if (targetType.equals(OPT_DB))
    {
      // A policy defined for rac_database that runs against a single database uses the database
      // property file; other policies use the instance file.
      if (flag) // rac policy
      {
        propertyFile = DB_PROP_FILE;
      }
      else
      {
        propertyFile = INST_PROP_FILE;
      }
    }
    else if (targetType.equals(OPT_RAC))
    {
      propertyFile = DB_PROP_FILE;
    }
    else
    {
      // Other target types use their own type name as the property file name.
      propertyFile = targetType;
    }

    
    Parameter maxCount = (Parameter) actualParams.get(MAX_COUNT);
    String maxCountStr = null;
    int number = 0;
    String errorText = null;

    if (maxCount != null && maxCount.getScalarValue().length() > 0)
    {
      maxCountStr = maxCount.getScalarValue();
      try
      {
        // A value that does not parse, such as "All" or "abc", becomes -1 and is rejected unless
        // it is exactly "All".
        number = Integer.parseInt(maxCountStr);
      }
      catch (Exception e)
      {
        number = -1;
      }

      // Accepted values are "All" or an integer of 0 or more.
      if (!maxCountStr.equals(ALL_ROW) && (number < 0 || maxCountStr == null))
      {
        errorText = EsaHelperUtil.getRscString("VALIDATE_ERROR_MSG", request);
      }
    }
    else
    {
      if (maxCount == null || maxCount.getScalarValue().length() == 0)
      {
        errorText = EsaHelperUtil.getRscString("VALIDATE_ERROR_MSG", request);
      }
    }
    // Reset the args value.
    String args = propertyFile + ' ' + policyName + ' ' + maxCountStr;
    actualParams.put(ARGS, new Parameter(ARGS, args));

    // Validation for MaxCount before Submitting the Job
    if (errorText != null && policyName != null)
    {
      String displayLabel = EsaHelperUtil.getRscString("ESAPROP_MAX_COUNT", request);
      ErrorData errorDataObj = new ErrorData(false, displayLabel, null, null, MAX_COUNT, null, null,
              null);

      errorDataObj.setAnchorValue(MAX_COUNT);
      errorDataObj.setErrorMessageBoxLongDesc(errorText);

      errorList.add(errorDataObj);
    }

  }


  /**
   * Method to set Display Parameters and Actual Parameters for page Display . Get value of policy name
   * from the parameters context and use it to set an attribute for use on JSP page.
   */
  @Override
  public void setDisplayParameters(PageSegmentContext psc, Map displayParams, Map actualParams,
          ParametersContext parametersContext)
  {
    /*
     * populate the security policy list for the target type
     */
    ParametersSegmentBean paramSegmentBean = (ParametersSegmentBean) psc.getPageSegmentBean();
    String targetType = paramSegmentBean.getTargetType();
    String policyName = (String) parametersContext.getAttribute(P_NAME);
    if (policyName != null)
    {
      psc.setAttribute(P_NAME, policyName);
    }

    boolean flag = false;
    EsaPolicyListJobBean esaPolicyListJobBean = new EsaPolicyListJobBean();
    try
    {
      // The bean is created for each display, so the list always reflects the current target type.
      flag = esaPolicyListJobBean.loadPolicyList(psc, targetType);
    }
    catch (SQLException se)
    {
      throw new RuntimeException(se.toString());
    }

    // The two flags are always opposite: one shows the policy list, the other shows the
    // no-policies message.
    psc.setAttribute(SHOW_POL, new Boolean(flag));
    psc.setAttribute(SHOW_NO_POL, new Boolean(!flag));

    // Store the bean in the page segment context
    psc.setAttribute(ESA_BEAN_ATT, esaPolicyListJobBean);

    super.setDisplayParameters(psc, displayParams, actualParams, parametersContext);

  }
  
}
