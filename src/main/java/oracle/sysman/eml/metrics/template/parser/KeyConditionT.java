package oracle.sysman.eml.metrics.template.parser;

/**
 * Java content class for KeyConditionT complex type.
 * <p>The following schema fragment specifies the expected content contained
 * within this java content object.
 *
 * <p>
 * <pre>
 * &lt;xsd:complexType name="KeyConditionT">
 *  &lt;xsd:sequence/>
 *  &lt;xsd:attribute name="has_wildcard" type="YesNoT" default="false"/>
 *  &lt;xsd:attribute name="key_value" use="required" type="NameT"/>
 *  &lt;xsd:attribute name="key_column_name" use="required" type="NameT"/>
 * &lt;/xsd:complexType>
 * </pre>
 * 			
 */
public interface KeyConditionT
{

    /**
     * Set the value of the has_wildcard field.  The has_wildcard property
     * describes whether this field specifies a wildcard.
     * @param value allowed object is
     * {@link String }
     * 
     */
    void setHasWildcard(String value);

    /**
     * Get the value of the has_wildcard field.  The has_wildcard property
     * describes whether this field specifies a wildcard.
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getHasWildcard();

    /**
     * Set the value of the key_value field.  The key_value property describes
     * a field.
     * @param value allowed object is
     * {@link String }
     * 
     */
    void setKeyValue(String value);

    /**
     * Get the value of the key_value field.  The key_value property describes
     * a field.
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getKeyValue();

    /**
     * Set the value of the key_column_name field.  The key_column_name property
     * describes a field.
     * @param value allowed object is
     * {@link String }
     * 
     */
    void setKeyColumnName(String value);

    /**
     * Get the value of the key_column_name field.  The key_column_name property
     * describes a field.
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getKeyColumnName();

}
