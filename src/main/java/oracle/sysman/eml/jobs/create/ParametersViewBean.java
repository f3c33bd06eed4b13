/*
 * Turns ParametersMetadata display info into ParameterViewObject entries for the parameters page
 * and localizes their labels, hints and dropdown options, plus the target property names. It also
 * copies submitted form values back into those entries. initialize builds the view objects from a
 * ParametersBean and registers this bean as that bean's view object. populateNLSdata then
 * localizes them and sets the no-parameters message. The page reads the entries through
 * getParamVector, getParamMap and getDisplayParams, which rebuild from the current array, and
 * updateForm fills values from the request by parameter name.
 */
package oracle.sysman.eml.jobs.create;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.job.dtd.Options;
import oracle.sysman.emSDK.job.dtd.ParameterDisplayInfo;
import oracle.sysman.emSDK.job.ui.ParametersMetadata;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;

/**
 * The page manipulates this class instead of manipulating the Parameter class directly
 */
public class ParametersViewBean
{
  /**
   * Rebuilt by getParamVector whenever view objects exist; otherwise it keeps what setParamVector
   * stored.
   */
  Vector m_paramVector;
  HashMap m_paramMap;

  Locale m_locale;
  /**
   * Never cleared, so entries for names from an earlier array remain after setParameterViewObject
   * replaces it.
   */
  HashMap m_displayParams = new HashMap();

  ParametersBean m_parametersBean;

  //string which contains message displayed if there are no parameters
  String m_noParametersRequiredText;

  //to indicate whether the page display is edit,create,view
  private int m_displayMode;

  //array of parameter view objects
  ParameterViewObject [] m_parameterViewObject;

  /**
   * Leaves the ParametersBean null; initialize must run before getTargetProperties,
   * getTargetDisplayFlag or populateNLSdata.
   */
  public ParametersViewBean ()
  {
  }

  public void setDisplay(FlagsBean flagsBean)
  {
    m_displayMode = DisplayFlags.getDisplayFlags (flagsBean).getParamPageMode ();
  }

  /**
   * Any mode other than 2 yields read-only, including the int default 0 before setDisplay runs.
   */
  public Boolean getReadOnly()
  {
      // mode 2 is the editable mode
      return new Boolean(m_displayMode != 2);
  }
  
  public Locale getLocale ()
  {
    return m_locale;
  }

  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  /**
   * Refreshes the map from the current view objects on each call, mapping name to
   * DisplayParameter; a later object with the same name overwrites an earlier one.
   */
  public HashMap getDisplayParams ()
  {
    if (m_parameterViewObject != null)
    {
      for (int i=0; i < m_parameterViewObject.length; i++)
      {
        m_displayParams.put (m_parameterViewObject [i].getName(), m_parameterViewObject[i].getDisplayParameter ());
      }
    }
    
    return m_displayParams;
  }

  /**
   * True only when there is at least one target property and at least one view object.
   */
  public boolean getTargetDisplayFlag ()
  {
      if (getTargetProperties () == null || getTargetProperties ().length == 0 || m_parameterViewObject == null || m_parameterViewObject.length == 0)
          return false;

    return true;  
  }
  
  public Vector getParamVector()
  {
    if (m_parameterViewObject != null)
    {
      m_paramVector = new Vector();
      for (int loopCounter = 0; loopCounter < m_parameterViewObject.length; loopCounter++)
      {
        m_paramVector.add (m_parameterViewObject[loopCounter]);
      }
    }
    return m_paramVector;
  }

  public void setParamVector(Vector vector)
  {
    m_paramVector = vector;
  }

  /**
   * Builds a fresh name-to-view-object map on each call when view objects exist; otherwise returns
   * the last map built, or null if none was built.
   */
  public HashMap getParamMap()
  {
    if (m_parameterViewObject != null)
    {
      m_paramMap = new HashMap();
      for (int loopCounter = 0; loopCounter < m_parameterViewObject.length; loopCounter++)
      {
        m_paramMap.put (m_parameterViewObject[loopCounter].getName(), m_parameterViewObject[loopCounter]);
      }
    }
    return m_paramMap;
  }

  public ParameterViewObject[] getParameterViewObject()
  {
    return m_parameterViewObject;
  }
  public void setParameterViewObject(ParameterViewObject[] parameterViewObject)
  {
    m_parameterViewObject = parameterViewObject;
  }

  private String m_errorMsg;

  public void setErrorMsg ( String errorMsg )
  {
    m_errorMsg = errorMsg;
  }

  public String getErrorMsg ()
  {
    return m_errorMsg;
  }

  /**
   * Delegates to the ParametersBean, so it needs a bean from the three-argument constructor or
   * from initialize.
   */
  public TargetProperty[] getTargetProperties ()
  {
      return m_parametersBean.getTargetProperties();
  }
  
  public boolean getParametersAvailable ()
  {
      if ( m_parameterViewObject != null && m_parameterViewObject.length >= 1 ) 
      {
          return  true;      
      }
      else
      { 
          return false;
      }
  }

  public ParametersViewBean (ParameterViewObject[] parameterViewObject, Locale locale, ParametersBean parametersBean)
  {
    m_parameterViewObject = parameterViewObject;
    m_locale = locale;
    m_parametersBean = parametersBean;
  }

  /**
   * View objects are generated from pbean before this bean registers itself on pbean as its view
   * object; the locale is then taken from the request.
   */
  public void initialize (ParametersBean pbean, HttpServletRequest request)
  {
    m_parametersBean = pbean;
    m_parameterViewObject = generateViewObjects (m_parametersBean, request) ;
    m_parametersBean.setViewObject (this);
    m_locale = NLSUtil.getClientLocale(request);
  }

  /**
   * Builds one view object per display-info entry, in metadata order. Mode 2 becomes a dropdown,
   * mode 1 a text box, and any other mode produces nothing. Labels and hints go through
   * JobUtil.getNLSDisplayName with the parameter name as the last argument. Returns null, never an
   * empty array, when there is no metadata or no entry yields a view object.
   */
  public static ParameterViewObject[] generateViewObjects (ParametersBean parametersBean, HttpServletRequest request)
  {
      //get the parameterDisplayInfo from ParametersMetadata
      ParametersMetadata parameterMetadata = parametersBean.getParametersMetadata ();
      parametersBean.getTargetType ();
      ParameterViewObject[] parameterViewObject = null;

      if (parameterMetadata != null)
      {              
          ParameterDisplayInfo[] parameterDisplayInfo =  parameterMetadata.getParameterDisplayInfo ();
          ArrayList voList = new ArrayList();

          String parameter_name = null;
          String label_nlsid    = null;
          String label_default  = null;
          String hint_nlsid     = null;
          String hint_default   = null;
          int display_mode      = -1;
          String num_lines      = "-1";
          String default_text   = null;
          String default_nlsid  = null;
          int param_order       = -1;
          boolean parameter_required  = false;
          boolean parameter_encrypted = false;

           int DISPLAYMODE_TEXTBOX  = 1;
           int DISPLAYMODE_DROPDOWN = 2;
           int DISPLAYMODE_UNKNOWN  = 3;
           int defaultParametersCounter  = 0;

          //process all parameterDisplayInfo and generate view objects.
          for  (int parameterCounter =0; parameterCounter < parameterDisplayInfo.length; parameterCounter++)
          {
              parameter_name    = parameterDisplayInfo[parameterCounter].getParameterName();
              label_nlsid       = parameterDisplayInfo[parameterCounter].getLabelNlsId();
              label_default     = parameterDisplayInfo[parameterCounter].getLabelDefault();
              hint_nlsid        = parameterDisplayInfo[parameterCounter].getHintNlsId();
              hint_default      = parameterDisplayInfo[parameterCounter].getHintDefault();
              display_mode      = parameterDisplayInfo[parameterCounter].getDisplayMode();
              num_lines         = parameterDisplayInfo[parameterCounter].getNumLines();
              default_text      = parameterDisplayInfo[parameterCounter].getDefaultText();
              default_nlsid     = parameterDisplayInfo[parameterCounter].getDefaultNlsId();
              param_order       = -1;
              parameter_required= parameterDisplayInfo[parameterCounter].getParameterRequired();
              parameter_encrypted= parameterDisplayInfo[parameterCounter].getParameterEncrypted();

              label_default     = JobUtil.getNLSDisplayName( request, parametersBean.getJobType(), label_nlsid, label_default, parameter_name ) ;
              hint_default      = JobUtil.getNLSDisplayName( request, parametersBean.getJobType(), hint_nlsid, hint_default, parameter_name) ;
              
              // default text is localized with an empty fallback name
              default_text      = JobUtil.getNLSDisplayName( request, parametersBean.getJobType(), default_nlsid, default_text, "" ) ;

              if (display_mode == DISPLAYMODE_DROPDOWN)
              {
                  Vector vctoptions = parameterDisplayInfo[parameterCounter].getDropdownMetaInfo();
                  vctoptions = convert (vctoptions);
                  ParamViewDropdown paramViewDropdown;
                  // Dropdown parameters start with a null value, and setSelectedOption runs after
                  // setOptionList so it works on the converted options.
                  paramViewDropdown = new ParamViewDropdown(label_default, "dropdown", new DisplayParameter(parameter_name, null), parameter_encrypted, parameter_required, hint_default, label_nlsid, hint_nlsid);
                  paramViewDropdown.setOptionList(vctoptions);
                  paramViewDropdown.setSelectedOption();
                  voList.add (paramViewDropdown);
              }
              else if (display_mode == DISPLAYMODE_TEXTBOX)
              {
                  // Text parameters carry the localized default text as their initial value, and
                  // num_lines is passed on as a string.
                  voList.add (new ParamViewText(label_default, "text", new DisplayParameter(parameter_name, default_text), ""+num_lines, parameter_encrypted, parameter_required, hint_default, label_nlsid, hint_nlsid));
              }
          }

          if (voList != null && voList.size () > 0)
          {
              parameterViewObject = new ParameterViewObject[voList.size ()];
              for (int i=0; i < voList.size(); i++)
              {
                 parameterViewObject[i] = (ParameterViewObject)voList.get(i);
              }
          }
      }

      return parameterViewObject;
  }

  /**
   * Wraps each Options entry in a ParamViewDropdownOption with its value, display text, NLS id and
   * default flag, keeping order; a null vector gives null.
   */
  private static Vector convert (Vector vct)
  {
    Vector viewVect = null;

    if (vct != null)
    {
      viewVect  = new Vector();

      for (int i=0; i < vct.size(); i++)
      {
        Options op = (Options)vct.get(i);
        viewVect.add(new ParamViewDropdownOption(op.getValue(), op.getOptionDisplayText(), op.getOptionNLSId(), op.getIsDefault()));
      }

    }

    return viewVect;
  }

  /**
   * Sets the locale and the no-parameters message, with the lower-case job word filled into its
   * placeholder. For each view object it then localizes the label and hint again, using the
   * current text as the default. Dropdown option text is localized with the option value as the
   * fallback name.
   */
  public void populateNLSdata (HttpServletRequest request)
  {
      // Set Nls data
      Locale locale = NLSUtil.getClientLocale(request);
      setLocale(locale);

      m_parametersBean.getTargetType ();
      String rbBundle = JobsResource.class.getName();
      ResourceBundle rb = ResourceBundle.getBundle (rbBundle, locale);
      String jobOrCA = rb.getString("JOB_LOWER");
      String instrText = MessageFormat.format(rb.getString("NO_PARAMETERS_SPECIFIED"), jobOrCA);

      setNoParametersRequiredText(instrText);

      if ( getParameterViewObject () != null )
      {
          ParameterViewObject[] parameterViewObject = getParameterViewObject();
          String label = null, hint = null;

          for (int counter=0; counter < parameterViewObject.length; counter++)
          {
              label = JobUtil.getNLSDisplayName (request, m_parametersBean.getJobType(), parameterViewObject[counter].getLabelNlsId(),  parameterViewObject[counter].getLabel(), parameterViewObject[counter].getName());
              hint = JobUtil.getNLSDisplayName (request, m_parametersBean.getJobType(), parameterViewObject[counter].getHintNlsId(), parameterViewObject[counter].getHint(), parameterViewObject[counter].getName());
              //set the display names
              parameterViewObject[counter].setLabel (label);
              parameterViewObject[counter].setHint (hint);

              if (parameterViewObject[counter].getType ().equals ("dropdown"))
              {
                  Vector tmpDropdownValues = (Vector)parameterViewObject[counter].getAttribute ().get ("dropdown");
                  if (tmpDropdownValues != null)
                  {
                      ParamViewDropdownOption  paramViewDropdownOption = null;
                      String option_nls_id  = null;

                      for (int optionCount = 0; optionCount < tmpDropdownValues.size (); optionCount++)
                      {
                          paramViewDropdownOption = (ParamViewDropdownOption)tmpDropdownValues.get (optionCount);
                          option_nls_id = paramViewDropdownOption.getOptionNLSId ();
                          paramViewDropdownOption.setOptionDisplayText (JobUtil.getNLSDisplayName (request, m_parametersBean.getJobType(), option_nls_id, paramViewDropdownOption.getOptionDisplayText (), paramViewDropdownOption.getOptionValueText ()));
                      }
                  }
              }
          }

          // Target property names are localized with the target type only when view objects exist,
          // because this step sits inside that check.
          TargetProperty[] targetProperty = getTargetProperties ();

          if (targetProperty != null)
          {
              for (int counter=0; counter < targetProperty.length; counter++) 
              {
                targetProperty[counter].setPropertyDisplayName (
                            JobUtil.getDisplayName (request, m_parametersBean.getTargetType (), targetProperty[counter].getPropertyDisplayNlsID(),  targetProperty[counter].getPropertyDisplayName(), targetProperty[counter].getPropertyName())
                );
              }
          }
      }
  }

  /**
   * Resets both the message and its type on each view object, leaving every entry without an
   * inline message.
   */
  public void clearInlineMessages()
  {
      if ( m_parameterViewObject != null )
      {
          for (int counter=0;counter < m_parameterViewObject.length;counter++)
          {
              m_parameterViewObject[counter].setInlineMessage (null);
              m_parameterViewObject[counter].setInlineMessageType (null);
          }
      }
  }
  
  /**
   * Sets each view object's value from the request parameter of the same name; a name absent from
   * the request sets the value to null. View objects must exist before this is called.
   */
  public void updateForm(HttpServletRequest request)
  {
    String parameterDisplayValue = null;
    String parameterName = null;
    for (int loopCounter=0; loopCounter < m_parameterViewObject.length ; loopCounter++)
    {
      parameterName = m_parameterViewObject[loopCounter].getName();
      parameterDisplayValue = request.getParameter (parameterName);
      m_parameterViewObject[loopCounter].setValue (parameterDisplayValue);
    }
  }

  public String getNoParametersRequiredText()
  {
    return m_noParametersRequiredText;
  }

  public void setNoParametersRequiredText(String text)
  {
    m_noParametersRequiredText = text;
  }
}
