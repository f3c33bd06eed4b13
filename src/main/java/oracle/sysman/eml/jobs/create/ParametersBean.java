/*
 * Holds the job parameter state for the create and edit pages: the actual Parameter values keyed
 * by name, the ParametersMetadata that describes them, and a ParametersContext kept in step with
 * metadata, job type, UI action, task flag and target properties. populateData should run before
 * validation or the required-flag methods rely on metadata. setParameters and getParameters move
 * values in and out of the name-keyed map. validateRequiredParameters checks both
 * metadata-required and custom required names against that map. setTargetProperties builds the
 * substitution properties offered for auto completion, with the agent properties first.
 */
package oracle.sysman.eml.jobs.create;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.ParameterDisplayInfo;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersMetadata;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;

public class ParametersBean
{
  /**
   * Names of the agent properties offered for auto completion.
   */
  private static String[] s_agentProperty = {"%emd_root%", "%perlbin%", "%TargetName%", "%TargetType%"};
  /**
   * Resource ids of the descriptions of the agent properties.
   */
  private static String[] s_agentPropertyID = {"PROP_EMD_ROOT_DESC", "PROP_PERLBIN_DESC", "PROP_NAME_DESC", "PROP_TYPE_DESC"};

  private String m_targetType;

  //used during create page when some parameters are user specified, instead of user selection from dropdown.
  String  [] m_Custom_Required_Parameter_Names;
  /**
   * List built by setTargetProperties, with agent properties first; stays null when that method is
   * given null.
   */
  TargetProperty[] m_targetProperty;

  /**
   * Handed out through getParametersContext. populateData, setIsTask and setTargetProperties push
   * their values into it, but setParametersMetadata does not, so only populateData updates the
   * context's metadata.
   */
  ParametersContext m_parametersContext = new ParametersContext ();
  
  public ParametersContext getParametersContext ()
  {
      return m_parametersContext;
  }

  public String[] getCustomRequiredParameterNames() 
  {
     return m_Custom_Required_Parameter_Names;
  }

  /**
   * Flags each named parameter as required in the context's display-info map and skips names with
   * no entry. Flags from an earlier call are not cleared, so use resetCustomRequiredParameterNames
   * to replace the set. The names are stored even when the map is null and nothing gets flagged.
   */
  public void setCustomRequiredParameterNames(String [] custom_Parameters) 
  {
      
      m_Custom_Required_Parameter_Names = custom_Parameters;
      
      Map pdm = m_parametersContext.getDisplayInfoMap ();
      
      
      if ( pdm == null || custom_Parameters == null || custom_Parameters.length < 1 )
        return;

      for ( int i=0; i< custom_Parameters.length; i++ )
      {
          ParameterDisplayInfo pdi = (ParameterDisplayInfo)pdm.get (custom_Parameters[i]);
          
          if ( pdi != null )
            pdi.setParameterRequired (true);
      }
    
  }

  /**
   * First clears the required flag on every display-info entry whose canReset allows it, then
   * flags the new names, so a parameter dropped from the list becomes optional again. A null list
   * only clears; a null map stores the names and changes no flags.
   */
  public void resetCustomRequiredParameterNames(String [] custom_Parameters) 
  {
      
      m_Custom_Required_Parameter_Names = custom_Parameters;
      Map pdm = m_parametersContext.getDisplayInfoMap ();
      
      if ( pdm == null )
        return;

      Iterator pdmItr = pdm.values ().iterator ();

      while ( pdmItr.hasNext () )
      {
          ParameterDisplayInfo pdi  = (ParameterDisplayInfo)pdmItr.next ();
          
          if ( pdi != null && pdi.canReset () )
            pdi.setParameterRequired (false);
            
      }

      for ( int i=0; custom_Parameters != null && i< custom_Parameters.length; i++ )
      {
          ParameterDisplayInfo pdi = (ParameterDisplayInfo)pdm.get (custom_Parameters[i]);

          if ( pdi != null )
            pdi.setParameterRequired (true);
      }    
  }

  public void setParametersMetadata(ParametersMetadata parameterMetadata)
  {
     m_parameterMetadata = parameterMetadata;
  }

  public ParametersMetadata getParametersMetadata()
  {
     return m_parameterMetadata ;
  }

  public Object getViewObject()
  {
     return m_viewObject;
  }

  public void setViewObject(Object viewObject)
  {
      m_viewObject=viewObject;
  }

  public String getJobType ()
  {
    return m_jobType;
  }

  /**
   * The flags bean is read by populateData and setTargetProperties, so it must not be null when
   * either runs.
   */
  public ParametersBean (FlagsBean flagsBean)
  {
    m_flagsBean = flagsBean;
  }

  public void setIsTask (boolean isTask)
  {
     m_isTask = isTask;
     m_parametersContext.setIsTask (isTask);
  }

  public boolean isTask ()
  {
    return m_isTask;
  }

  /**
   * Copies the map values in HashMap iteration order, which is not the order given to
   * setParameters. Returns null, not an empty array, when no parameters are held.
   */
  public Parameter[] getParameters ()
  {
    Set actualkeys = null;
    actualkeys = m_actualParams.keySet ();
    Vector parametersVector = new Vector();
    Iterator actIterator = actualkeys.iterator ();
    while (actIterator.hasNext ())
    {
      String str = (String)actIterator.next ();
      Parameter parameter = (Parameter)m_actualParams.get (str);
      parametersVector.add (parameter);
    }

    Parameter[] parameterarr = null;
    if (parametersVector.size () > 0)
    {
      parameterarr = new Parameter[parametersVector.size ()];
      for (int parameterCounter = 0 ; parameterCounter < parametersVector.size (); parameterCounter++)
      {
        parameterarr [parameterCounter] = (Parameter)parametersVector.get(parameterCounter);
      }
    }
    return parameterarr;
  }

  /**
   * Replaces every held value, keyed by Parameter.getName. When two share a name the later one
   * wins, so three parameters with one repeated name leave two entries. A null array just empties
   * the map.
   */
  public void setParameters(Parameter [] parameter)
  {
    m_actualParams.clear();

    if ( parameter != null )
    {
      for (int paramCounter = 0; paramCounter < parameter.length; paramCounter++)
      {
        m_actualParams.put(parameter[paramCounter].getName(), parameter[paramCounter]);
      }
    }
  }


   /**
    * Returns false at the first required parameter that ParamUtil.isCompleteParameter rejects,
    * checking metadata-required names first and custom names second. A required name with no held
    * value is passed in as null. Returns true when there is neither metadata nor a custom list.
    */
   public boolean validateRequiredParameters()
   {
     String name = null;
     if (m_parameterMetadata != null && m_parameterMetadata.getParameterDisplayInfo() != null)
     {
       ParameterDisplayInfo[] pdInfo = m_parameterMetadata.getParameterDisplayInfo();

       for (int counter=0;counter < pdInfo.length;counter++)
       {
         if (pdInfo[counter].getParameterRequired())
         {
           name = pdInfo[counter].getParameterName();
           Parameter param = (Parameter)m_actualParams.get(name);
           boolean val = ParamUtil.isCompleteParameter(param);
           if (!val) return false;
         }
       }
     }

     if ( m_Custom_Required_Parameter_Names != null && m_Custom_Required_Parameter_Names.length > 0 )
     {
        for ( int counter=0;counter < m_Custom_Required_Parameter_Names.length;counter++)
        {
             name = m_Custom_Required_Parameter_Names[counter];
             Parameter param = (Parameter)m_actualParams.get(name);
             boolean val = ParamUtil.isCompleteParameter(param);
             if (!val) return false;
        }

     }

     return true;

   }

 /**
  * Get the target type
  *
  * @return the target type.
  */

  public String getTargetType()
  {
    return m_targetType;
  }


  /**
   * Set the target type.
   *
   * @param targetType
   */

   public void getTargetType(String targetType)
   {
     m_targetType = targetType;
   }

   /**
    * Copies the metadata and job type into the context as well as this bean. Any action that
    * JobUtil.isCreateLikeAction accepts is normalized to createLike before the context sees it.
    */
   public void populateData (ParametersMetadata parametersMetadata, String jobType, String targetType)
   {
     m_jobType    = jobType ;
     m_targetType = targetType;
     m_parameterMetadata = parametersMetadata;
     m_parametersContext.setParametersMetadata (m_parameterMetadata);
     m_parametersContext.setJobType (jobType);

     String uiAction = m_flagsBean.getAction() ;

     if ( JobUtil.isCreateLikeAction (uiAction) )
        uiAction = "createLike";

     m_parametersContext.setUIAction (uiAction);
   }

   //set the Target Properties.
   public void setTargetProperties(TargetProperty[] targetProperty, Locale locale, int numKeyColumns, String[] keyColumns, int msPolicyType, String[] msViolCtxtColumns)
   {
      // A null input is stored as null and gets no agent or alert properties. Otherwise the result
      // holds the agent properties, then the caller's, then, for type TypeCA only, the alert
      // properties.
      if (targetProperty != null)
      {
        List propList = new ArrayList();

        for  (int i=0;i < targetProperty.length; i++)
        {
          propList.add (targetProperty[i]);
        }

        ResourceBundle jobsRB = ResourceBundle.getBundle (JobsResource.class.getName (), locale);
        for (int i=0;i < s_agentProperty.length; i++)
        {
           TargetProperty prop = new TargetProperty(s_agentProperty[i], jobsRB.getString(s_agentPropertyID[i]), null);
           
           // Inserting at index i rather than appending keeps the agent properties ahead of the
           // caller's, in declared order; with two caller properties the agent ones take positions
           // 0 to 3 and the caller's 4 and 5.
           propList.add(i, prop);
        }
        
        if ("TypeCA".equals(m_flagsBean.getType()))
        {
          TargetProperty prop;
        // Policy type 2 adds only %policy%; any other value adds %metric% and %metric_value%.
        // Timestamp and severity follow in both cases.
        if (msPolicyType == 2)
        {
          TargetProperty prop1 = new TargetProperty ("%policy%", jobsRB.getString("PROP_POLICY_NAME_DESC"), null);
          propList.add(prop1);
        }
        else
        {
          prop = new TargetProperty ("%metric%", jobsRB.getString("PROP_METRIC_DESC"), null);
          propList.add(prop);
          prop = new TargetProperty ("%metric_value%", jobsRB.getString("PROP_METRIC_VALUE_DESC"), null);
          propList.add(prop);
        }
          prop = new TargetProperty ("%timestamp%", jobsRB.getString("PROP_TIMESTAMP_DESC"), null);
          propList.add(prop);
          prop = new TargetProperty ("%severity%", jobsRB.getString("PROP_SEVERITY_DESC"), null);
          propList.add(prop);

          // keyColumns must hold at least numKeyColumns entries; a key column named mount yields
          // %key_value_mount%.
          for (int i = 0; i < numKeyColumns; i++)
          {
            String propName = "%key_value_" + keyColumns[i] +"%";
            prop = new TargetProperty (propName, jobsRB.getString("PROP_KEY_VALUE_DESC"), null);
            propList.add(prop);
          }
          
          if (msViolCtxtColumns != null)
          {
            for (int i = 0; i < msViolCtxtColumns.length; i++)
            {
              String propName = "%context_value_" + msViolCtxtColumns[i] +"%";
              prop = new TargetProperty (propName, jobsRB.getString("PROP_CONTEXT_VALUE_DESC"), null);
              propList.add(prop);
            }
          } 
          // Only policy type 1 also offers the internal metric and column names.
          if (msPolicyType == 1)
          {
            prop = new TargetProperty ("%metric_internal_name%", jobsRB.getString("PROP_METRIC_NAME_DESC"), null);
            propList.add(prop);
            prop = new TargetProperty ("%metric_column_internal_name%", jobsRB.getString("PROP_COLUMN_NAME_DESC"), null);
            propList.add(prop);
          }
        }

        targetProperty = new TargetProperty[propList.size ()];
        targetProperty = (TargetProperty[]) propList.toArray (targetProperty);
      }

      m_targetProperty = targetProperty;
      m_parametersContext.setTargetProperties (m_targetProperty);
   }

   public  TargetProperty[] getTargetProperties()
   {
     return m_targetProperty;
   }

   public HashMap getActualParams()
   {
        return m_actualParams;
   }

   private FlagsBean m_flagsBean;
   private boolean m_isTask = false;

   HashMap m_actualParams = new HashMap();
   ParametersMetadata m_parameterMetadata;
   private String m_jobType;
   Object m_viewObject;

   /**
    * Returns the static array itself, so a caller that changes it changes the agent properties for
    * every bean.
    */
   public static String[] getDiscountedPropertiesList()
   {
    return s_agentProperty;
   }
}
