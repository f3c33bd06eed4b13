package oracle.sysman.eml.webapp.tmpl.emcli.xml;

/**
 * Object interface for complex type variable-type.
 */
public interface VariableType
{
    /**
     * Set the value of attribute value.
     */
    public void setValue(String value);

    /**
     * Get the value of attribute value.
     */
    public String getValue();

    /**
     * Set the value of attribute name.
     */
    public void setName(String name);

    /**
     * Get the value of attribute name.
     */
    public String getName();
}
