/*
 * Parameter view for a dropdown, holding a Vector of ParamViewDropdownOption. setSelectedOption
 * copies the default option's value into the wrapped parameter, and getAttribute exposes the list
 * under "dropdownvalues" for rendering.
 */
package oracle.sysman.eml.jobs.create;

import java.util.HashMap;
import java.util.Vector;

public class ParamViewDropdown extends ParameterViewObject
{

  Vector m_optionList;

  public ParamViewDropdown()
  {

  }

  /**
   * The name and value arguments fill the superclass constructor's label and type slots.
   */
  public ParamViewDropdown(String name, String value,
                           DisplayParameter displayParam, Vector optionList,
                           boolean password, boolean required,
                                                String hint_text,
                                                String label_nlsid,
                                                String hint_nlsid)

  {
    super(name, value, displayParam, password, required, hint_text,
          label_nlsid, hint_nlsid);
    m_optionList = optionList;

  }
  
  
  public ParamViewDropdown(String name, String value,
                           DisplayParameter displayParam,
                           boolean password, boolean required,
                                                String hint_text,
                                                String label_nlsid,
                                                String hint_nlsid)

  {
    super(name, value, displayParam, password, required, hint_text,
          label_nlsid, hint_nlsid);
    // The list can be supplied later through setOptionList; until then getAttribute maps
    // "dropdownvalues" to null.
    m_optionList = null;

  }

  public void setOptionList(Vector options)
  {
    this.m_optionList = options;
  }

  public Vector getOptionList()
  {
    return this.m_optionList;
  }

  /**
   * Every element must be a ParamViewDropdownOption. When several options are marked default the
   * last one wins, and when none is marked the value is left unchanged.
   */
  public void setSelectedOption()
  {
    if(m_optionList != null)
    {
      for (int i=0; i<m_optionList.size(); i++)
      {
      ParamViewDropdownOption temParamViewDropdownOption =
          (ParamViewDropdownOption) m_optionList.get(i);
      if (temParamViewDropdownOption.isDefault())
        {
        this.setValue(temParamViewDropdownOption.getOptionValueText());
        }
      }
    }
  }

  /**
   * Builds a new map on each call, holding this view's list itself rather than a copy.
   */
  public HashMap getAttribute()
  {
    HashMap attributes = new HashMap();
    attributes.put("dropdownvalues", this.m_optionList);
    return attributes;
  }
}
