package oracle.sysman.emSDK.jsp;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/** The label the console's views (page/inc/util.jsp, metrics/common/page.jsp, ecm/page.jspf, gensvc/inc/show.jspf) name a
    destination's link by. */
public class DestinationLabel
{
  /** The label a data object (a map, a bean's properties, a list's row) gives beside a destination under that key, among its
      keys: the text under the key named as the destination's without its Dest, Destination, Url or Link (and Key) ending, or
      that name with Text, Label, Value, Name, Description, Count, Num, CountName or Data after it (its Key ending and number after it
      as the destination's, else without them, else with a Key ending the destination has not; a destination named so alone: its
      text), a key's case and underscores aside; else under a key ending in that name (a target's: its row's text or name); null
      when it has none (an image's address is none, nor is a blank text). With lists,
      a list there is its label too (a list's labels, one for each of its destinations). A data object's values are selected
      with the rendering context given. */
  public static Object label(RenderingContext rc, Object data, Collection<?> keys, Object destinationKey, boolean lists)
  {
    Matcher m = Pattern.compile("(?i)(.*?)_?(dest(ination)?|url|link)(_?key)?([0-9]*)").matcher(String.valueOf(destinationKey));
    if (!m.matches())
      return null;
    String stem = m.group(1), end = (m.group(4) == null) ? "" : m.group(4), number = m.group(5);
    for (String ending : new String[] { end + number, number, end, "", end.isEmpty() ? "Key" : "" })
      for (String word : new String[] { "", "Text", "Label", "Value", "Name", "Description", "Count", "Num", "CountName", "Data", null })
        for (Object o : keys)
        {
          String key = String.valueOf(o);
          boolean beside = (word != null) ? key.replace("_", "").equalsIgnoreCase((stem + word + ending).replace("_", ""))
            : ending.isEmpty() && (stem.length() > 0 && key.endsWith(stem) || stem.equalsIgnoreCase("target") && (key.equals("text") || key.equals("name")));
          Object value = (!beside || o.equals(destinationKey)) ? null
            : (data instanceof Map) ? ((Map) data).get(o) : (data instanceof DataObject) ? ((DataObject) data).selectValue(rc, o) : null;
          if (value instanceof String && !((String) value).trim().isEmpty() && !((String) value).matches("(?i).*\\.(gif|png|jpe?g)") || value instanceof Number
              || lists && (value instanceof Object[] || value instanceof Collection))
            return value;
        }
    return null;
  }
}
