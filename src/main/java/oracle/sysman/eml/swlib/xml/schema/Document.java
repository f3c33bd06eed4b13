package oracle.sysman.eml.swlib.xml.schema;

/**
 * A document attached to an entity: text value plus "name" and "reference" attributes, all plain
 * strings.
 */
public interface Document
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
    * Sets the value of the name property.
    * 
    * @param value
    *           String
    */
   public void setName(String value);

   /**
    * Gets the value of the name property.
    * 
    * @return String
    */
   public String getName();

   /**
    * Sets the value of the reference property.
    * 
    * @param value
    *           String
    */
   public void setReference(String value);

   /**
    * Gets the value of the reference property.
    * 
    * @return String
    */
   public String getReference();
}
