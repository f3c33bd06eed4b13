package oracle.sysman.eml.ecm.compliance.parser;

/** 
 * Columns Meta data
 */ 
public interface ColumnT 
{
     /**
      * The name is held as an XML attribute with no namespace, not as a child element.
      */
     void setName(String value);
     String getName();
    
     /**
     * @see getDisplayLabel
     * @param value The DisplayLabel to set.
     */
     void setDisplayLabel(String value);

    /**
     * @return Returns the DisplayLabel.
     */
     String getDisplayLabel();

    /**
    * @see getIsHidden
    * @param value The IsHidden to set.
    */
     void setIsHidden(String value);

   /**
    * @return Returns the IsHidden value.
    */
    String getIsHidden();
    
    /**
      * @see getIsKey
      * @param value The IsKey to set.
      */
     void setIsKey(String value);

    /**
     * @return Returns the IsKey value.
     */
     String getIsKey();
 
    /**
    * @see getLinkTemplate
    * @param value The LinkTemplate to set.
    */
     void setLinkTemplate(LinkTemplateT value);
     /**
      * Implementations return a fresh wrapper bound to the owner document, not a stored field.
      */
     LinkTemplateT getLinkTemplate();
 }
