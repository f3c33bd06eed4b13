// Stand-in for the web UI framework's MessageData: the messages a handler has for a page (errors,
// warnings, information), with the page's own values beside them. Its data provider hands it out
// under the name "messages"; "messageType" holds the gravest type given and "messageList" the list.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public class MessageData extends DictionaryData
{
  public void setMessage(String message)
  {
    put("message", message);
  }

  public void addError(String select, String message, String destination)
  {
    addMessage(select, message, destination, "error");
  }

  /** text: the text of the link to destination; longMessage: more detail. */
  public void addError(String select, String message, String destination, String text, String longMessage)
  {
    _add("error", select, message, destination, text, longMessage);
  }

  public void addWarning(String select, String message, String destination)
  {
    addMessage(select, message, destination, "warning");
  }

  public void addInfo(String select, String message, String destination)
  {
    addMessage(select, message, destination, "info");
  }

  public void addInfo(String select, String message, String destination, String text, String longMessage)
  {
    _add("info", select, message, destination, text, longMessage);
  }

  public void addMessage(String select, String message, String destination, String messageType)
  {
    _add(messageType, select, message, destination, null, null);
  }

  public int getLength()
  {
    return _list.getLength();
  }

  public DataProvider toDataProvider()
  {
    return new DataProvider()
    {
      public DataObject getDataObject(RenderingContext context, String namespace, String name)
      {
        return "messages".equals(name) ? MessageData.this : null;
      }
    };
  }

  private void _add(String type, String select, String message, String destination, String text, String longMessage)
  {
    DictionaryData row = new DictionaryData();
    row.put("messageType", type);
    row.put("select", select);
    row.put("message", message);
    row.put("destination", destination);
    row.put("text", text);
    row.put("longMessage", longMessage);
    _list.addItem(row);
    put("messageList", _list);
    Object old = selectValue(null, "messageType");
    if (old == null || _GRAVITY.indexOf((String)old) < _GRAVITY.indexOf(type))
      put("messageType", type);
  }

  private final ListDataObjectList _list = new ListDataObjectList();
  private static final String _GRAVITY = "confirmation info warning error";
}
