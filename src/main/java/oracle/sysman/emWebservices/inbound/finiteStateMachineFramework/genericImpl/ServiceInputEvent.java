/*
 * Holds an event's fields in a HashMap keyed by field name, so adding a field whose name already
 * exists replaces the earlier one. getAllFields copies the values into an array in the map's
 * unspecified order, and toString writes each field's text followed by a newline.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.genericImpl;

import java.util.Collection;
import java.util.HashMap;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.EventField;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;

public abstract class ServiceInputEvent
  implements InputEvent
{
  private HashMap fieldMap = new HashMap();
  

  protected ServiceInputEvent() {}
  

  public EventField getFieldWithName(String name)
  {
    // Returns null when no field has that name.
    return (EventField)fieldMap.get(name);
  }
  

  public EventField[] getAllFields()
  {
    Collection c = fieldMap.values();
    return (EventField[])c.toArray(new EventField[c.size()]);
  }
  

  public void addField(EventField ef)
  {
    fieldMap.put(ef.getName(), ef);
  }
  

  public String toString()
  {
    EventField[] fieldArray = getAllFields();
    StringBuffer buffer = new StringBuffer();
    for (int i=0; i<fieldArray.length; i++) {
      buffer.append(fieldArray[i].toString());
      buffer.append("\n");
    }
    return buffer.toString();
  }
}
