// Stand-in for the web UI framework's TableBean: the "table" element, holding what is set on it as
// attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class TableBean extends MarlinBean
{
  public TableBean()
  {
  }

  public TableBean(String name, DataObjectList tableData)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(TABLE_DATA_ATTR, tableData);
  }

  public void setName(String value)
  {
    setAttributeValue(NAME_ATTR, value);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setAlternateText(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("alternateText"), value);
  }

  public void setSummary(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("summary"), value);
  }

  public void setBlockSize(int value)
  {
    setAttributeValue(BLOCK_SIZE_ATTR, Integer.valueOf(value));
  }

  public void setValue(long value)
  {
    setAttributeValue(VALUE_ATTR, value);
  }

  public void setMinValue(long value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("minValue"), value);
  }

  public void setMaxValue(long value)
  {
    setAttributeValue(MAX_VALUE_ATTR, value);
  }

  public int getMaxValue()
  {
    Object value = getAttributeValue(MAX_VALUE_ATTR);
    return (value instanceof Number) ? ((Number)value).intValue() : 0;
  }

  public void setTableActions(UINode child)
  {
    setNamedChild("tableActions", child);
  }

  public void setDetail(UINode child)
  {
    setNamedChild("detail", child);
  }

  public void setTableData(DataObjectList value)
  {
    setAttributeValue(TABLE_DATA_ATTR, value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setTableDataBinding(Object key)
  {
    setAttributeValue(TABLE_DATA_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setColumnFormats(DataObjectList value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("columnFormats"), value);
  }

  public void setColumnHeaderData(DataObjectList value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("columnHeaderData"), value);
  }

  public void setColumnHeaderStamp(UINode child)
  {
    setNamedChild("columnHeaderStamp", child);
  }

  public void setColumnFooter(UINode child)
  {
    setNamedChild("columnFooter", child);
  }

  public void setTableSelection(UINode child)
  {
    setNamedChild("tableSelection", child);
  }

  public void setRowFormats(DataObject value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("rowFormats"), value);
  }

  public void setTableFormat(DataObject value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("tableFormat"), value);
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  public String getDestination()
  {
    Object value = getAttributeValue(DESTINATION_ATTR);
    return (value == null) ? null : value.toString();
  }

  public void setFormSubmitted(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("formSubmitted"), Boolean.valueOf(value));
  }

  public void setHeight(String value)
  {
    setAttributeValue(HEIGHT_ATTR, value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public void setNameTransformed(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("nameTransformed"), Boolean.valueOf(value));
  }

  public void setPartialRenderMode(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("partialRenderMode"), value);
  }

  public void setPartialTargets(String[] value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("partialTargets"), value);
  }

  public void setProxied(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("proxied"), Boolean.valueOf(value));
  }

  public void setShowAll(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("showAll"), value);
  }
}
