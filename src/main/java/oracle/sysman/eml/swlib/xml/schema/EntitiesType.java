package oracle.sysman.eml.swlib.xml.schema;

import java.util.List;

/**
 * Content model of the Entities element: a repeating list of Entity children.
 */
public interface EntitiesType
{

   /**
    * Gets the value of the entity property.
    * 
    * This accessor method returns a reference to the live list, not a
    * snapshot. Therefore any modification you make to the returned list will
    * be present inside the JAXB object. Example :
    * 
    * <p>
    * 
    * <pre>
    * getEntity().add(newEntity);
    * </pre>
    * 
    * <p>
    * Objects of the following type(s) are allowed in the list
    * {@link Entity }
    */
   public List getEntity();

}
