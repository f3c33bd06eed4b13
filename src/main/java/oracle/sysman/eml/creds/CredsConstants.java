package oracle.sysman.eml.creds;

public class CredsConstants {
    
     /* This is the UI variable prefix variable. Each PDP type should define a 
        unique string in the resource bundles like CREDS: PDP_COLUMN_NAME_SUDO, 
        CREDS: PDP_COLUMN_NAME_POWERBROKER etc.
    */
    public static final String PDP_UI_COLUMN_NAME_PREFIX="PDP_COLUMN_NAME_";
        
    /* The prefix of the the default value of each PDP type */
    public static final String PDP_UI_DISABLED_COLUMN_PREFIX="PDP:DISABLED_";
    

    //To keep track of the default PDP_TYPE column name in the table
    public static final String DEFAULT_TABLE_PDP_NAME_IDENTIFIER =
            "DEFAULT_PDP_TYPE_COLUMN";
            
    public static final String PDP_DEFAULT_PDP_CHANGED_EVENT =
            "DEFAULT_PDP_CHANGED";            
            
    /**
     * PDP_DEFAULT_TABLE_PDP_TYPE_LOV_NAME starts with this literal followed by "###", so change
     * both together.
     */
    public static final String DUMMY_PDP_CRED_SET_COLUMN =  "DummyPdpColumn";

    //Name of the default PDP type list, qualified by the dummy PDP column
    public static final String PDP_DEFAULT_TABLE_PDP_TYPE_LOV_NAME
      = "DummyPdpColumn###defaultPdpType";

    public static final String PDP_DEFAULT_TABLE_PDP_TYPE_ORIGINAL = "DEFAULT_TABLE_PDP_TYPE_ORIGINAL";
    public static final String PDP_DEFAULT_TABLE_PDP_TYPE_NEW = "DEFAULT_TABLE_PDP_TYPE_NEW";
    /**
     * Same literal that UNIQUE_PDP_FOR_AGGREGATE_TYPES returns through nvl for hosts that have no
     * PDP setting row.
     */
    public static final String PDP_TYPE_NONE = "NONE";
    
    public static final String PDP_TYPE_SUDO = "SUDO";
    public static final String PDP_TYPE_POWERBROKER = "POWERBROKER";
    public static final String BASE_HOST_CREDS_NAME = "HostCreds";

                                                          
}
