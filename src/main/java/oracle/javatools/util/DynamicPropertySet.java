package oracle.javatools.util;

import java.util.Map;

/**
 * A set of named property values that can be given and read as a whole (e.g. the user-defined
 * properties of a database object).
 */
public interface DynamicPropertySet
{
  Map getProperties();

  void setProperties(Map properties);
}
