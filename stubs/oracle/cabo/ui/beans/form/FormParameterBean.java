// Stand-in for the web UI framework's FormParameterBean: the "formParameter" element, holding what
// is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

public class FormParameterBean extends FormElementBean
{
  public FormParameterBean()
  {
  }

  public FormParameterBean(String name)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
  }
}
