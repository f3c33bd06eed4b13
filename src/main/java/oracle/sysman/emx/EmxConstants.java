package oracle.sysman.emx;

/**
 * Constants for the Management Plug-in API.
 */
public interface EmxConstants
{
    //for DeploymentStatus
    public static final int DEPLOYMENT_STATUS_SUCCESS = 1;
    public static final int DEPLOYMENT_STATUS_ERROR   = 0;
    /**
     * READY marks a completed repository deployment; deployToRepository only sets it after the
     * high-water mark is updated.
     */
    public static final int DEPLOYMENT_STATUS_READY   = 3;
    public static final int DEPLOYMENT_STATUS_ALL   = -1;

    public static final int HWM_STATUS_NONE    = 0;
    public static final int HWM_STATUS_PRESENT = 1;
    /**
     * States of the high-water-mark record for a plug-in name.
     */
    public static final int HWM_STATUS_DELETED = 2;

    //expiration times
    public static final int DEFAULT_EXPIRATION_TIME = 900000; // 15 min in millis
    /**
     * Timeout passed to NewAPIUtil.lock for both locks taken while deleting a plug-in.
     */
    public static final int DELETE_MP_LOCK_TOUT = 10;
    public static final long IMPORT_EXPIRATION_TIME = DEFAULT_EXPIRATION_TIME;

    //max amount of memory used for temp storage
    public static final int MAX_TEMP_MEM_SIZE = 524288; // 512 KB

    // lock names
    public static final String IMPORT_MP = "IMPORT_MP";
    /**
     * Name of the lock that a delete holds together with the per-plug-in name lock.
     */
    public static final String EXPORT_MP = "EXPORT_MP";

    // error keys for import operation
    public static final String IMPORT_PLUGIN_ERRORS = "PLUGINS";
    /**
     * Keys that group import errors by plug-in or by group.
     */
    public static final String IMPORT_GROUP_ERRORS = "GROUPS";

}
