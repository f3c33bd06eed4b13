/*
 * Accessors for a named reusable query: its name, description and query text, each readable and
 * writable.
 */
package oracle.sysman.eml.ecm.compliance.parser;

public interface ReusableQueryT {
  public void setName(String  name);
  public String getName();

  public void setDescription(String  description);
  public String getDescription();

  public void setQuery(String  query);
  public String getQuery();
}
