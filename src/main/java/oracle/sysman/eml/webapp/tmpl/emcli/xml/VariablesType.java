package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

/**
 * Object interface for complex type variables-type.
 */
public interface VariablesType
{
    /**
     * Get the list of elements for element variable.
     */
    public List getVariable();
}
