/*
 * Parameter value with a name and a boolean revision flag, set and read through paired accessors.
 */
package oracle.sysman.eml.swlib.xml.schema;

public interface Parameter {
  public void setValue(String value);
  public String getValue();
  
  public void setName(String name);
  public String getName();
  
  public void setRevision(boolean revision);
  public boolean isRevision();
}
