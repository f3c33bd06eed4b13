package oracle.sysman.emx;

import java.util.Map;

/**
 * DeploymentDestination interface identifies a destination for deployment
 * of a Management Plug-in.
 */
public interface DeploymentDestination
{
    /*
     * Key of the attribute that holds the Oracle Home identifier.
     */
    public static final String OH_PROP = "OracleHome";

    /**
     * Attribute key under which a destination may carry a repository connection.
     */
    public static final String CONNECTION_PROP = "REP_CONN";

    /**
     * Attribute key for the high-water-mark plug-in key of a destination.
     */
    public static final String HIGH_WATER_MARK_PROP = "HIGH_WATER_MARK";

    /**
     * Returns a String specifying the type of this destination.
     *
     * @return          String specifying the type of this destination
     */
    public String getType();

    /**
     * Returns a Map with the attributes of this destination.
     *
     * @return          map of attributes
     */
    public Map getAttributes();

}
