package oracle.sysman.eml.swlib.xml.schema;

/**
 * Binary content of an entity: a text value plus a "type" attribute, both carried as plain
 * strings.
 */
public interface Binary
{

   /**
    * Sets the value of the value property.
    * 
    * @param value
    *           String
    */
   public void setValue(String value);

   /**
    * Gets the value of the value property.
    * 
    * @return String
    */
   public String getValue();

   /**
    * Sets the value of the type property.
    * 
    * @param value
    *           String
    */
   public void setType(String value);

   /**
    * Gets the value of the type property.
    * 
    * @return String
    */
   public String getType();
}
