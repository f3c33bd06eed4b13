package oracle.sysman.emx;

import java.util.List;

/**
 * Description interface is used for getting a description from whatever
 * has one (e.g. functionality or requirements).
 */
public interface Description
{
    /**
     * Generates the description string for the instance.
     *
     * @param   properties      a List of properties.
     * @return                  a String containing the description.
     */
    public String getDescription(List properties);

}
