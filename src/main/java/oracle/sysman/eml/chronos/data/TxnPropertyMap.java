/*
 * Declares the contract for objects that hold a type string and named property values, which can
 * be set singly or from a HashMap, checked, read and removed.
 */
package oracle.sysman.eml.chronos.data;

import java.util.HashMap;

public interface TxnPropertyMap
{
  public String getType();

  public void setType(String val);
  
  public boolean setProperty( String name, Object value );

  public boolean setPropertiesMap( HashMap props );

  public boolean containsProperty( String propertyName );

  public Object getProperty( String propertyName );

  public Object removeProperty( String propertyName );
}
