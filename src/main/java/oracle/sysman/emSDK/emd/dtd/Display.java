/*
 * Pairs the label and description texts of an item. Both start null and are set only by
 * package-level code, so outside callers only read them; getLabelContents spares them the null
 * check on the label.
 */
package oracle.sysman.emSDK.emd.dtd;

/**
 * How an item is shown: &lt;Display&gt;&lt;Label NLSID&gt;..&lt;/Label&gt;&lt;Description
 * NLSID&gt;..&lt;/Description&gt;&lt;/Display&gt;.
 */
public class Display
{
  private DisplayText m_label;
  private DisplayText m_description;

  Display()
  {
  }

  public DisplayText getLabel()
  {
    return m_label;
  }

  void setLabel(DisplayText label)
  {
    m_label = label;
  }

  /**
   * The label text, or null.
   */
  public String getLabelContents()
  {
    return (m_label == null) ? null : m_label.getContents();
  }

  public DisplayText getDescription()
  {
    return m_description;
  }

  void setDescription(DisplayText description)
  {
    m_description = description;
  }
}
