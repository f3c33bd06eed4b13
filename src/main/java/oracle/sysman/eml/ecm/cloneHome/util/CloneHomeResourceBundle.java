/*
 * Maps fixed lookup keys to the English text of a wizard and job flow for cloning Oracle homes,
 * such as page titles, step labels, instructions, button captions, error headers and messages, and
 * job step names. The class is a java.util.ListResourceBundle. On the first lookup, the base class
 * calls getContents once and copies every key/value row into its own lookup table. Callers then
 * fetch text by key through the standard ResourceBundle methods. Many values hold numbered {0},
 * {1} placeholders that callers fill with arguments after fetching the string.
 */
package oracle.sysman.eml.ecm.cloneHome.util;

import java.util.ListResourceBundle;

/**
 * This class is used to store resource bundle used to support translations of error messages and
 * miscellaneous text.
 */
public class CloneHomeResourceBundle extends ListResourceBundle
{
   /**
    * Hands the base class the shared static table itself, so every call returns the same array
    * object. ListResourceBundle reads each row as a String key at index 0 and a value at index 1.
    * A row with a null key or value makes that load throw NullPointerException. A row with a
    * non-String key makes it throw ClassCastException.
    */
   public Object[][] getContents()
   {
      // Returns the field directly instead of building a new array. Rows edited in place would
      // therefore reach any bundle instance that has not yet built its lookup table.
      return contents;
   }

   /**
    * Each row must hold exactly two elements, a case-sensitive key and its text. Because the base
    * class loads rows in order into a map, a key listed twice resolves to its later row. For
    * example, LBL_SRCHOST yields "Source Host" rather than "Source Cluster Member Host",
    * LBL_DCM_PASSWORD yields "DCM schema Password:", and INSTR_UNAMEPW yields the second wording.
    * Placeholders are filled by argument position, and one index can appear more than once.
    * NAME_HOSTNODE with "a" and "b" gives "a:b", and ERRMSG_ONEHOMEPERHOST repeats {0}. If
    * formatted through java.text.MessageFormat, the doubled apostrophe in ERRMSG_CLONEBITSMISSING
    * prints as one. Some values embed HTML bold tags or \n line breaks, and "C:\\temp" holds a
    * single backslash at run time.
    */
   static final Object[][] contents = {
      /* Title Strings for Clone Application Server Wizard*/
      {"PAGE_HDR_CLONEWIZARD", "Clone Oracle Home"},
      
      /* Labels for Steps Controls */
      {"STEP_PAGE_SOURCESELECT", "View Source Type"},
      {"STEP_PAGE_SOURCEHOME", "Source Home"},
      {"STEP_PAGE_SOURCESETTINGS", "Source Settings"},
      {"STEP_PAGE_PRODUCT_SETTINGS", "Product Settings"},
      {"STEP_PAGE_WORKINGDIRECTORY", "Working Directory"},      
      {"STEP_PAGE_DESTINATION", "Destinations"},
      {"STEP_PAGE_PREPOST", "Pre/Post Scripts"},
      {"STEP_PAGE_CUSTOMIZEPARAMS", "Parameters"},
      {"STEP_PAGE_SCHEDULE", "Schedule"},
      {"STEP_PAGE_REVIEW", "Review"},    
      
      /* Text/Instructions Strings */
      {"INSTR_INTRO", "This tool steps you through the process of cloning an Oracle home to one or more destinations."},
      {"INSTR_SELECTSOURCE", "Select " +
                             "the Oracle home you want to clone. You may choose an appropriate " +
                             "source type to get the list of Oracle Homes available for that type. " +
                             "Restricting the criteria may help you narrow down your search."},
      {"INSTR_DEPRECATED_INFO", "The Clone wizard helps you " +
                                "clone Oracle software such as Oracle Database, Clusterware, " + 
                                "Application Server J2EE and Core as well as Forms. " +
                                "For advanced operations such as switching users with sudo " +
                                "and pbrun, or database creation during software cloning use the"},
      {"INSTR_DP_HOME", "Deployment Procedures."},
      {"HDR_LOCHOME", "Oracle Home Location (Name)"},
      {"CHK_IOH", "Installed Oracle Homes"},
      {"CHK_SWLIB", "Software Libraries"},
      {"CHK_JOIN_CLUSTER", "Join Cluster"},      
      {"HDR_HOST", "Host"},
      {"SEARCH_HELP", "Value to search for"},
      {"CRS_RAC_HELP", "Oracle RAC is a cluster database that runs ideally on Oracle's clusterware - CRS(Cluster Ready Services). " + 
                        "To clone a RAC database, it is advisable that the machine is already " +
                        "part of a CRS Cluster. While cloning, one may -"},
      {"CREATE_RAC_HELP", "Create a new RAC Cluster"},
      {"EXTEND_RAC_HELP", "Extend an existing RAC Cluster(Oracle Home location remains same)"},
      {"EXTEND_RAC_HELP_MORE", "If extending a RAC cluster, the Oracle Home location is required " +
                              "to be the same as the source."},    
      {"HDR_CRS_RAC_HELP", "RAC(Oracle Real Application Clusters)"},                  
      {"HDR_NODE", "Public Node Name"},
      {"HDR_PVTIC", "Private Node Name"},
      {"HDR_PLATFORM", "Platform"},
      {"HDR_TARGETS", "Targets"},
      {"HDR_PRODUCTS", "Products"},
      {"HDR_HOME_LOC", "Home Location"},
      {"HDR_ENTITYREV", "Revision"},
      {"HDR_ENTITYID", "Entity ID"},
      {"HDR_HOMETOCLONE", "Home to Clone"},
      {"HDR_SWLIB_NAME", "Name"},
      {"HDR_SWLIB_DESC", "Description"},
      {"DESC_SELHOME", "Select Home to Clone"},
      {"TIP_CUSTPARAM", "The Parameters step will be skipped if the home selected does not have required parameters."},
      {"HDR_HOSTCRED", "Host Credentials"},
      {"INSTR_UNAMEPW", "Provide the username and password of the source host to be cloned."},
      {"LBL_UNAME", "Username"},
      {"LBL_PW", "Password"},
      {"LBL_WORKINGDIR", "Working Directory Location"},
      {"HDR_WORKINGDIR", "Working Directory"},
      {"LBL_EXCLUDEFILES", "Files to Exclude"},
      {"TIP_EXCLUDEFILES", "(Example: *.log, *.dbf)"},
      {"APP_SERVER_NAME", "Application Server Target"},
      {"DB_NAME", "Database Target"},  
      {"HOST_NAME", "Host"},
      {"LOCATION", "Location"},
      {"ORACLE_HOME", "Oracle Home Name"},
      {"PLATFORM", "Platform"},
      {"PRODUCT_NAME", "Product"},  
      {"COMP_NAME", "Name"},    
      {"ALT_NOHOMES", "No homes found. Either no search was performed or no homes matched the search criteria."},
      {"INSTR_DEST", "Enter one or more destinations for the clone operation. " +
                     "All fields are required for each destination. " +
                     "The location must be an empty directory or one that does not exist on the host."},         
      {"LBL_SRCHOST", "Source Cluster Member Host"},
      {"LBL_SRCLOC", "Source Home Location"},                    
      {"HDR_LOC", "New Oracle Home Location"},
      {"HDR_HOME", "New Oracle Home Name"},                                          
      {"HDR_UNAME", "Host Username"},
      {"HDR_PW", "Host Password"},                
      {"DESC_DIR", "Enter Home Directory"},    
      {"DESC_HOME", "Enter Oracle Home"},    
      {"DESC_HOST", "Click to lookup a host"}, 
      {"HDR_CLUSTER", "Cluster Information"},
      {"INSTR_CLUSTER", "Specify the cluster which the cloned instance should " +
                  "join. This cluster must be a part of the destination farm."},
      {"HDR_CLUSTER_HELP", "AS Clusters"},
      {"CLUSTER_HELP", "An Oracle Application Server installation can be grouped " +
                  "with other instances for centralized management. Oracle AS " +
                  "Clusters ensure configuration replication across all member " +
                  "Middle Tier instances."},
      {"LBL_CLUSTER_NAME", "Cluster Name"},
      {"CLUSTERNAME_HELP", "Name of the Oracle AS Cluster to join"},
      {"U_WANT_TO", "You want to"},
      {"DESC_NODE", "Enter node name."},        
      {"DESC_UNAME", "Enter host username"},
      {"DESC_PW", "Enter host password"},
      {"DESC_WORKINGDIR", "Enter a working directory location"},
      {"ALT_NOHOST", "No Hosts Found"}, 
      {"TIP_WORKINGDIR", "A working directory for staging temporary files, is required " +
                         "for each destination host. {0}"},
      {"INSTR_WORKINGDIR", "A working directory on the source host, is required to stage " +
                           "files for cloning. {0}"},                                             
      {"MSG_CREATE_WORKINGDIR", "If the directory does not exist, it will be created. "+
                               "If created, the directory will not automatically be " +
                               "deleted by the Clone Home Job. "}, 
      {"MSG_EXISTS_WORKINGDIR", "Supply the name of an existing directory on the " + 
                               "host. "},                               
      {"TIP_RACDISABLE", "The hostnames, Oracle Home Locations and Oracle Home "+
      "names have been selected earlier. To change these, navigate back to the " +
      "Product Settings page. This restriction is because all homes on a cluster must " +
      "have the same home name and location. "},
      {"INSTR_CUST", "Specify the parameter values for the destination home(s). The same " +
                     "values will be set for each destination home. The initial values of " +
                     "the parameters below are the default values set for the source home."},
      
      {"TIP_STRINGLIST", "Separate list of values with a comma."},
      {"INSTR_SCHEDULE", "A CloneHome job will be submitted with the following default job name " + 
                      "and description. This name can be referenced in the Jobs table. You can " + 
                      "optionally change the default values."},
      {"LBL_JOBNAME", "Job Name"},
      {"LBL_DESC", "Description"},
      {"DESC_JOBNAME", "Enter job name"},
      {"DESC_DESC", "Enter job description"},
      {"HDR_SCHED", "Schedule Job"},
      {"INSTR_SCHED", "Specify when you would like to begin the CloneHome job. " +
                      "You can begin now or schedule a future date and time."},
      {"NAME_JOBNAME", "Clone Home {0}"},
      {"NAME_CRS_JOBNAME", "Clone {0} Home. {1} {2}"},
      {"NAME_JOBDESC", "Clone source: {0} to destinations: {1}"},
      {"NAME_JOBDESCFORSWLIB", "Clone {0} to destinations: {1}"},
      {"NAME_HOMEONHOST", "{0} ({1}) on {2}"},
      {"NAME_SOFTWARELIB", "software library"},
      {"NAME_HOSTNODE", "{0}:{1}"},
      {"OPT_IMMED", "Immediately"},
      {"OPT_LATER", "Later"},
      {"LBL_DATE", "Date"},
      {"LBL_TIME", "Time"},
      {"LBL_AM", "AM"},
      {"LBL_PM", "PM"},
      {"LBL_TIMEZONE", "Time Zone"},
      {"TIP_DATE", "(Example: {0})"},
      {"INSTR_REV", "Clone the Oracle home <b>{0}</b> from host <b>{1}</b> " +
                           "to the destinations listed below."},
      {"INSTR_REV_SWLIB", "Clone the Oracle home from Software Library " +
                           "to the destinations listed below."},
      {"LBL_INBYTES", "{0} bytes"},
      {"LBL_INMEG", "{0} "}, //Leave a blank on purpose
      {"LBL_ARCHSPACE", "Estimated space needed for working directory (MB)"},
      {"LBL_SPACE", "Estimated New Home Space Required (MB)"},
      {"HDR_USERNAME", "Username"},
      {"HDR_AVAIL", "Space Available for New Home (MB)"},
      {"HDR_WDIRAVAIL", "Space Available for Working Directory (MB)"},      
      {"MSG_NO_CRS", "No Oracle Clusterware found on these hosts"},
      {"MSG_CRS_INSTALLED", "Oracle Clusterware is already installed on this host. There "+
      "should ideally be only one such installation per host."},  
      {"HDR_WARN", "Warnings"}, 
      {"HDR_JOB", "Job"},
      {"HDR_CLONE", "Clone"},
      {"LBL_SCHED", "Scheduled"},  
      {"LBL_PLATFORM", "Platform"}, 
      {"SPACE_MB", "{0} MB"},
      {"MSG_UNKNOWN", "Unknown"},
      {"MSG_NOTAVAIL", "Not Available"},
      
      /* SearchSelect Strings */
      {"HDR_SEARCH_AND_SELECT", "Search and Select: "},
      {"HDR_HOSTS", "Hosts"},
      {"HDR_HOMES", "Oracle Homes"},
      {"HDR_ERROR", "Error"},
      {"INSTR_SEARCHSELECT", "Select a destination host. Only hosts matching " +
                            "the platform of the selected source host <b>{0}</b> " +
                            "are listed in the results table."},
      {"INSTR_SEARCHSELECT_SWLIB", "Select a destination host. Only hosts matching " +
                                  "the platform of the selected source " +
                                  "are listed in the results table."},
      {"DESC_SEARCHHOSTNAME", "Enter the host to search on"},
      {"HDR_SEARCH", "Search"},
      {"HDR_RESULTS", "Results"},
           
      /* Button Labels */
      {"BTN_BACK", "Back"},
      {"BTN_CANCEL", "Cancel"},
      {"BTN_NEXT", "Next"},
      {"BTN_FINISH", "Finish"},
      {"BTN_SELECT", "Select"},
      {"BTN_OK", "OK"},
      {"BTN_GO", "Go"},
      {"BTN_ADDROW", "Add Another Row"},

      /* Error Strings */
      {"SEVERITY", "Severity"},
      {"ERRHDR_SQLERROR", "SQL error"},
      {"ERRHDR_INVALIDENTRY", "Invalid Entry"},
      {"ERRMSG_CLUSTER_INVALID", "You have chosen to join the cloned instance " +
         "to a cluster. Please enter a valid cluster name."},
      {"ERRHDR_INVALIDSESSION", "Invalid Session"},
      {"ERRMSG_INVALIDSESSION", "The session has expired or is invalid. Cannot retrieve data."},
      {"ERRHDR_MISSINGDATA", "Missing Data"},
      {"ERRMSG_MISSINGDATA", "Row {0} has missing data. Following fields are empty: "
         + "{1}. Please supply the missing information to continue."}, 
      {"ERRMSG_WORKDIRREQD", "Please supply a working directory to be used during cloning."},
      {"ERRMSG_HOSTREQD", "Host was not supplied."},    
      {"ERRHDR_NODEST", "No Destination Specified"},
      {"ERRMSG_NODEST", "You must specify at least one destination to clone to."},    
      {"ERRHDR_UNKNOWNHOST", "Unknown Host"},
      {"ERRMSG_UNKNOWNHOST", "Host {0} is not a valid host. Please specify a valid host. " +
                           "You may select a host by clicking the icon in the table."},       
      {"ERRHDR_INVPLATFORM", "Invalid Platform Specified"},
      {"ERRMSG_INVPLATFORM", "Destination host platform {0} does not match source host " +
                            "platform {1}. You cannot clone to a different platform."},
      {"ERRHDR_POPULATECLONESRCTABLE", "Error during load Source"},
      {"ERRMSG_POPULATECLONESRCTABLE", "Error occurred loading Clone Source table: "},      
      {"ERRHDR_POPULATESOURCESETTINGS", "Error during load Source Settings"},
      {"ERRMSG_POPULATESOURCESETTINGS", "Error occurred loading Clone Source Settings: "}, 
      {"MSG_LOC_SAME_AS_SRC", "Oracle Home Location conflicts with source RAC at"},
      {"LBL_NODES_NOT_IN_SAME_CRS", "All nodes are not on same CRS cluster"},
      {"MSG_NODES_NOT_IN_SAME_CRS", "Possible reasons could be: " +
                              "(1) The node names do not match those in the cluster configuration. " + 
                              "(2) The hosts do not belong to the same cluster. " + 
                              "(3) Hosts do not belong to the same cluster as the source."},
      {"MSG_NODE_IN_SRC_RAC", "Nodes already in source RAC"},    
      {"ERROR_LOAD_LIB", "Error loading software libraries"},
      {"ERRMSG_RACHOME_NOTCLONABLE", "Cloning from a clustered instance is not " +
         "supported for this version of the product."},
      {"LBL_CLONING_FROM_RAC", "Cloning from clustered home"},
      {"INVALID_LOC_PARAM", "Invalid Characters: Specify valid entries for location."},
      {"INVALID_EXFILES_PARAM", "Invalid Characters: Specify valid entries for Exclude files list."},
      {"NO_SPECIAL", "Bad Characters were found in the input string."},      
      {"ERRMSG_INVALID_LOC_PARAM", "Row {0} has Invalid characters. Following fields" + 
              " are Invalid: {1}. Bad Characters were found in the input string."},    
      {"ERRMSG_INVALID_SCRIPT", "Invalid Characters specified for:{0}."
              + " For each of these, either de-select the checkbox or "
              + "specify valid entries to execute."
              + "Bad Characters were found in the input string."},            
      {"ERRHDR_POPULATEIASSETTINGS", "Error: Could not load Product Settings "},
      {"ERRMSG_POPULATEIASSETTINGS", "Error occurred while retrieving information source home."},      
      {"ERRHDR_POPULATECLONEDESTTABLE", "Error during load Destination"},
      {"ERRMSG_POPULATECLONEDESTTABLE", "Error occurred loading Clone Destination table: "},         
      {"ERRHDR_POPULATESCHEDULEDATA", "Error during load Schedule"},
      {"ERRMSG_POPULATEDATEDATA", "Error occurred loading Schedule Job information: "},
      {"ERRMSG_LOADTIMEZONES", "Error occurred loading Time Zones: "},
      {"ERRMSG_POPULATESCHEDULEDATA", "Error occurred loading Job Name information: "},      
      {"ERRHDR_POPULATEREVIEWDATA", "Error during load Review"},
      {"ERRMSG_POPULATEREVIEWDATA", "Error occurred loading Review information: "},       
      {"ERRHDR_POPULATERESULTSDATA", "Error during load Results"},
      {"ERRMSG_POPULATERESULTSDATA", "Error occurred loading the Results table: "},
      {"ERRHDR_RETURNCALLER", "Error returning to caller"},
      {"ERRMSG_RETURNCALLER", "Error occurred attempting to return to caller:"},
      {"ERRHDR_GETTITLE", "Error during get title"},
      {"ERRMSG_GETTITLE", "Error occurred setting page title: "},  
      {"ERRHDR_DIRPARSE", "Directory Parse Error"},   
      {"ERRMSG_DIRPARSEDRIVE", "Drive not specified for {0}. (ex. C:\\temp)"},   
      {"ERRMSG_DIRPARSESUBDIR", "Subdirectory not specified for {0}. (ex. C:\\temp)"},   
      {"ERRMSG_DIRPARSEWINDEF", "Invalid directory specified for {0}. Format should be C:\\temp."},       
      {"ERRMSG_DIRPARSEUNIXDEF", "Invalid directory specified for {0}. Format should be /tmp."},   
      {"ERRMSG_DIRPARSELOC", "Invalid location specified for {0}. (ex. /tmp)"},  
      {"ERRHDR_SELSOURCE", "Source Not Selected"},
      {"ERRMSG_SELSOURCE", "You must select a source to be cloned."}, 
      {"ERRHDR_MISSINGCRED", "Host Credentials not supplied"},
      {"ERRMSG_MISSINGCRED", "Supply a valid username and password below."},
      {"ERRMSG_LOADING", "Error while loading Oracle Home properties. Please ensure " +
         "that ORACLE_HOME/config/ias.properties exists and is readable"},
      {"ERRHDR_INVNUMBER", "Invalid Number"},
      {"ERRMSG_INVNUMBER", "Enter a numeric value for: {0}"},
      {"ERRHDR_INVDATE", "Invalid Date"},
      {"ERRMSG_INVDATE", "Specify a valid date. Click the calendar icon for valid date selection."},
      {"ERRHDR_GETCUSTOMIZEPARAMS", "Error during get custom parameters."},
      {"ERRMSG_GETCUSTOMIZEPARAMS", "An error occurred loading the custom parameters. The parameters cannot be displayed."},
      {"ERRHDR_SETCRED", "Update Error"},
      {"ERRMSG_SETCRED", "Failed to set host credentials for {0}"},
      {"ERRHDR_STEPNEXT", "Error During Navigation"},
      {"ERRMSG_STEPNEXT", "Could not navigate to next step."},
      {"ERRMSG_HOMENAMEINVALID", "The home name {0} is not valid. The Oracle home name must "+
         "be unique. Specify a name that is less than 128 characters and contains only alphanumeric characters and underscores."},
      {"ERRHDR_CANTWRITE", "Read-Write Error"},
      {"ERRMSG_SUBSTDESTINATION", "destination"},
      {"ERRMSG_SUBSTSOURCE", "source"},
      {"ERRMSG_CANTWRITEWDIR", "The working directory {0} is not read-writable. "+
      "This directory must be set as read-writable for the user specified in the Select the {1} table for this host. "+
            "Either change the username and password to " +
            "someone with access, or update the access rights for the working directory."},  
      {"ERRMSG_CANTWRITEOUI", "The central OUI inventory on host {0} is not "+
       "read-writable or it is locked by another process. This directory " + 
       "must be read-writable before you submit the clone job."},   
      {"ERRHDR_PREREQ", "Host validation error."},
      {"ERRMSG_PREREQ", "Host {0} failed validation : {1}"},  
      {"ERRHDR_DUPENTRY", "Duplicate entry found."},
      {"ERRMSG_DUPENTRY", "The same home {0} ({1}) has been specified for host {2}. Remove the duplicate entry."},        
      {"ERRHDR_ONEHOMEPERHOST", "Multiple homes on host."},
      {"ERRMSG_ONEHOMEPERHOST", "More than one home has been specified for host {0}. Only one home per host can be updated during this job. To clone to more than one home on a host, you must submit a new job for each home. To avoid errors during cloning, the new job must be executed after this job completes. Remove all but one home specified for host {0} to continue."},
      {"ERRMSG_SPACEUNKNOWN", "Could not check available space on {0}"},
      {"ERRMSG_INSUFSPACE", "Insufficient space on {0}. Either specify a different location, or free some space."},      
      {"ERRHDR_FAILEDVALIDATE", "Validation Criteria"},
      {"ERRMSG_WARNVALIDATE", "Review the following warnings before continuing. The issues below must be addressed before submitting the Clone Home job."},
      {"ERRMSG_ERRVALIDATE", "Review the following errors that occurred during validation. You must correct the problem identified before continuing."},
      {"ERRHDR_HOMELOC", "{0} ({1})"},  
      {"ERRMSG_IS_FILE", "A file already exists by this name. Specify another location."},    
      {"ERRMSG_CANNOT_CREATE", "Failed to create the new directory. The parent directory must be set "+
            "as read-writable for the user specified in the Select Destination table for this host."},     
      {"ERRMSG_NOT_EMPTY", "The existing directory is not empty. Specify another location."},
      {"ERRMSG_NOT_RW", "Can not read-write into the existing directory. The directory location must be set as read-writable."},
      {"ERRMSG_UNKNOWN", "Unknown error occurred checking the destination location."},
      
      /* Step Presets Stuff */
      {"OPT_HOME", "An existing Oracle home"},
      {"OPT_WORKINGDIR", "A saved working directory from a previous clone operation"}, 
      {"BTN_CONTINUE", "Continue"},
      {"INSTR_SELECTHOME", "Select the Oracle home you want to clone."},      
      {"LBL_SOURCE_HOST", "Source Host"},
      {"LBL_SOURCE_LOC", "Source Home Location"},      
      {"LBL_INSTANCENAME", "Instance Name"},
      {"LBL_INSTANCETYPE", "Install Type"},      
      {"LBL_SRCHOST", "Source Host"},
      {"LBL_SRCLOCHOME", "Source Oracle Home"},
      {"LBL_SRC_RAC_NODES", "Source RAC Cluster"},
      {"LBL_SRC_CLUSTER_NODES", "Existing Member Nodes"},
      {"LBL_SRC_HOST", "Source Host"},
      {"LBL_SRC_OH_LOC", "Source Oracle Home Location"},
      {"LBL_SRC_OH_NAME", "Source Oracle Home Name"},
      {"HDR_CLUSTERDETAILS", "Cluster Details"},
      {"INSTR_CLUSTERINFO", "This is to allow you to decide whether this home should "+
      "be treated as part of a cluster."},  
      {"HDR_WORKINGDIR", "Working Directory"},
      {"ERRHDR_CLONEBITSMISSING", "Missing Cloning scripts"},
      {"ERRMSG_CLONEBITSMISSING", "Cloning scripts are not available in this "+
      "Oracle Home ({0}). Please copy the files from Companion CD''s clone directory ({1})."},   
      {"ERRHDR_DESTSAME", "Invalid Destination"},
      {"ERRMSG_DESTSAME", "You cannot use the same Oracle Home Location({1}) for "+
      "the destination and the source when both are to be on the same host({0}). " +
      " Change the entry for either the Host or the Oracle Home Location."},   
      {"ERRMSG_DESTSAME_EX", "You cannot use the same Oracle Home Location({1}) to extend " +
                             "the cluster on the same host({0}). " +
                             " Change the entry for the Host to proceed."},   
 
      /* Application Server Clone Wizard Labels and Error Strings */
      {"LBL_IAS_VERSION", "iAS Version"},
      {"LBL_PRODUCT", "Product"},
      {"LBL_INSTALLATION_TYPE", "Installation Type"},
      {"HDR_IAS_INSTANCE_NAME", "Instance Name"},
      {"INSTR_IAS_INSTANCE_NAME", "Specify the instance name for destination " +
        "Application Server instance(s). This name will be appended with the " +
        "hostname to ensure uniqueness."}, 
      {"LBL_IAS_INSTANCE_NAME", "Instance Name"},
      {"LBL_SRC_IAS_INSTANCE_NAME", "Source Instance"},
      {"HDR_IAS_PASSWORD", "ias_admin Password"},
      {"INSTR_IAS_PASSWORD", "Each Oracle Application Server 10g instance has its own "+
        "password.  Passwords are not shared across instances.  Provide the existing ias_admin "+
        "password for the source instance to be cloned and the new ias_admin password for the destination instance."},
      {"LBL_OLD_IAS_PASSWORD", "Source Password"},
      {"LBL_NEW_IAS_PASSWORD", "Destination Password"},
      {"LBL_IAS_PASSWORD_CONFIRM", "Confirm Destination Password"},
      {"HDR_OC4J_PASSWORD", "OC4J Admin Password"},
      {"INSTR_OC4J_PASSWORD", "Each Oracle Application Server 10g OC4J instance has "+ 
         "its own password.  Passwords are not shared across instances.  Provide the existing "+
         "OC4J admin password for the source instance to be cloned and the new OC4J admin password "+
         "for the destination instance."},
      {"LBL_OLD_OC4J_PASSWORD", "Source Password"},
      {"LBL_NEW_OC4J_PASSWORD", "Destination Password"},
      {"LBL_OC4J_PASSWORD_CONFIRM", "Confirm Destination Password"}, 
      {"HDR_OID_PASSWORD", "Oracle Internet Directory Username and Password"},
      {"INSTR_OID_PASSWORD", "Provide the administrator username(cn=orcladmin) and password "+
         "for the Oracle Internet Directory with which the source Application Server instance "+
         "is configured. When Oracle home cloning has completed, the destination instance will be "+
         "configured with the same Oracle Internet Directory as the source instance."},
      {"LBL_OID_USER", "OID admin user:"},
      {"LBL_OID_PASSWORD", "OID admin password:"},
      {"LBL_DCM_PASSWORD", "DCM Repository password:"},
      {"TXT_OID_UNAME", "cn=orcladmin"},
      {"HDR_DCM_PASSWORD", "DCM Schema Password"},
      {"INSTR_DCM_PASSWORD", "Enter the password for DCM schema in the database that "+
         "contains the OracleAS 10g Metadata Repository which holds the Database-managed "+
          "OracleAS 10g Clusters."},
       {"LBL_DCM_PASSWORD", "DCM schema Password:"}, 
       {"IAS_ADMIN_HELP", "The ias_admin password is used to login to the AS Enterprise Manager."},
       {"HDR_IAS_ADMIN_HELP", "ias_admin Password"},
       {"OC4J_ADMIN_HELP", "OC4J Admin password is used to login to the local AS Enterprise Manager."},
       {"HDR_OC4J_ADMIN_HELP", "OC4J Admin Password"},
       {"OID_ADMIN_HELP", "The OID Admin password is used to login to Oracle Internet " +
        "Directory as administrator(cn=orcladmin). The OID is a part of the " +
        "Infrastructure services supporting the mid-tier instance. "},
       {"HDR_OID_ADMIN_HELP", "OID Admin Password"},
       {"DCM_PASSWORD_HELP", "The DCM Schema password is required since the source instance " +
         "is part of a DB-based Farm. You may execute \"dcmctl whichfarm\" to find out which " +
         "farm the mid-tier instance is a part of."},
       {"HDR_DCM_PASSWORD_HELP", "DCM Schema Password"}, 
       {"RAC_CLONE_HELP", "It is required to have Oracle Clusterware - CRS(Cluster Ready Services) " + 
            "installed on a target before cloning a RAC home on it.\n " +
            "You can clone from a RAC Home in two modes.\n\r" +
            "1. Clone to form a new RAC Cluster.\n\r" +
            "2. Clone to extend the source RAC Cluster. " +
            "Please select one of the nodes already on the source CRS cluster for this operation. "},
       {"HDR_RAC_CLONE_HELP", "RAC Cloning"},
       {"HDR_RAC_HOME", "Cloning from Cluster Homes"}, 
       {"INSTR_RAC_HOME", "A RAC home can only be cloned to a target which is already a node in the same or different CRS Cluster. "},
       {"CHKTEXT_CLUSTERED_HOME", "Source Home is clustered"},
       {"CHKTEXT_IAS_PASSWORD", "Change Password"},     
       {"RDTEXT_NEW_CLUSTER", "Clone to a new cluster"}, 
       {"RDTEXT_EXTEND_CLUSTER", "Extend the source cluster"},      
       {"LBL_RAC_OH_LOC", "New Oracle Home Location"},      
       {"LBL_RAC_OH_NAME", "New Oracle Home Name"},
       {"HDR_MISSING", "Missing"},
       {"MSG_MISSING_HOMEINFO", "Please enter the Oracle Home information."},
       {"HDR_SRC_CLUSTER_INFO", "Source Cluster Information"},
       {"INSTR_SRC_CLUSTER_INFO", "Since this is a clustered home, it is "+
         "advisable to note the nodes already on the source cluster."},        
       {"HDR_CLONING_MODES", "Cluster Cloning Modes"},
       {"INSTR_CLONING_MODES", "A clustered home may be cloned to either form a new "+
         "cluster or to extend the source cluster. "+
         "If extending the source cluster, the Oracle home location and "+
         "Oracle home name will be taken to be the same as the source."}, 
       {"HDR_TARGET_NODE_SELECT", "Destination Node Specification"},      
       {"INSTR_TARGET_NODE", "Enter the destination hosts and the respective node names."}, 
       {"TIP_NODE_NAME", "Node name is usually the short hostname of the machine."},   
       {"ROOT_SH_WARNING", "If you do not run root.sh, some functionality may not be "+
       "available. If you do not run it as part of the clone operation, any user "+
       "with sudo privileges can manually run it later."},
       {"ERROR_ENCRYPT", "Error while obfuscation"},    
       {"LBL_ESTDISKREQ", "Estimated Disk Space Required (MB)"},
       {"OPT_DELWDIR", "Delete working directory after the clone operation"}, 
       {"OPT_RETAINWDIR", "Retain working directory after the clone operation"},   
       {"HDR_FILESTOEXCLUDE", "Files to Exclude"},
       {"INSTR_FILESTOEXCLUDE", "Specify the files that you do not want to clone."},
       {"INSTR_FILESTOEXCLUDE_TIP", "Separate files using a comma. Use * for wildcarding. Eg. *.log,*dbf"},
       {"HDR_HOSTCRED", "Host Credentials"},
       {"INSTR_UNAMEPW", "Provide the host username and password for the source home."},
       {"INSTR_PREVWORKINGDIR", "Specify the host and working directory from a previous " +
                                "clone operation. A saved working directory can be used " +
                                "to improve the performance of the clone operation."},
       {"LBL_ORACLEHOME", "Oracle Home"},
       {"LBL_STATUS", "Status"}, 
       {"LBL_TELNET", "Telnet"},
       
       /* Accessibility Text Tags */
       {"SUMMARY_STAGERESULTSTABLE", "This table displays clone job summary information."},
       {"SUMMARY_SRCLIBTABLE", "This table displays software library components available for cloning."},
       {"SUMMARY_SRCTABLE", "This table displays homes available for cloning."},
       {"SUMMARY_DESTSTABLE", "This table displays information about destinations to clone to."},       
       {"SUMMARY_PREPOSTTABLE", "This table displays target properties available for use in parameters."},       
       {"SUMMARY_REVIEWSRCTABLE", "This table displays information about source Oracle home for review."},       
       {"SUMMARY_REVIEWDESTTABLE", "This table displays information about destination Oracle homes for review."},
       {"ERR_OCCUR", "An error has occurred."},
       {"SUM_TBLALT", "No Targets"},
       {"ERRMSG_POPULATESUMMARYRESULTS", "Failed to populate clone Oracle home summary results."},
       {"ERRHDR_POPULATESUMMARYRESULTS", "Error getting job summary data"},
       {"SUM_TBLHDR", "Clone Oracle Home Results"},     

       {"ERRMSG_CLONERSTAGE", "The support files required to clone this product " +
                              "on this operating system platform are not installed.\n\n" +
                              "Check Oracle Metalink for Enterprise Manager patches " +
                              "having the phrase \"clone support files\" in the description."},
       {"ERRMSG_SUPPLEMENT", "Additional Information: {0}"},
       {"HDR_CONFCREATE", "Confirm Create"},
       {"MSG_CREATEFILE", "Create File {0} "},
       {"MSG_CREATEDIR", "Create Directory {0} "},
       
       {"ERRMSG_HOMENOTREADABLE", "The following directories and file were scanned to see if user {0} "+
       "has read access to the Oracle home: {1} and {1}/inventory." +
        " At least one of these is not readable. All of the files to be cloned in the Oracle home must be readable."},
       
       {"INSTR_ONEDEST", "Cloning from a RAC home is restricted to one destination. " +
                         "To clone to more than one destination, you will have to submit multiple jobs. " +
                         "All fields are required for the destination. " +
                         "The location must be an empty directory or one that does not exist on the host."},
       {"ERRMSG_MATCHBITLEN", "The destination operating system is {0}-bit {1}," +
                  " which is not identical to the source operating system. " +
                  "Verify and confirm that the source and destination operating systems are compatible for cloning this Oracle home."},
       
       {"ERRMSG_MATCHPLATFORM", "The destination host platform is {0}, which " +
                               "does not match the source platform. Verify and confirm that the source and destination " +
                               "platforms are compatible for cloning this Oracle home."},
       
       {"ERRMSG_UNEXPECTED", "Exception during {0}."},   
       
       {"ERRMSG_INSUFSPACESOURCE", "Insufficient space on {0} to clone this home to a different host. " +
          "The estimated space required to archive this home is {1} MB. If cloning to the same host, " +
          "archive space is not required."},
          
       {"PREREQ_VERIFY_ERROR", "An unexpected error was encountered verifying Clone Home" +
                               " prerequisites: {0}"},
       
       {"ERRMSG_HOMENOTREADABLEBYDEST", "The destination home owner {0} does " +
               "not have read access to the source home. When cloning a home to the same host, " +
               "the destination user credentials are used for both creating the new home and reading the content of the old home."},
       
       {"CUSTOMIZEPARAM_ERROR", "An unexpected error occurred loading the custom parameters. The parameters cannot be displayed: {0}"},
       {"ERRHDR_AUTH_FAILURE", "Authentication failure"},
       {"ERRMSG_PASSWORDS_NOT_SAME", "Passwords do not match."},
       {"ERRHDR_CONFIG_LIMITATION", "Config Limitation"},
       {"ERRMSG_INSTANCE_NAME_SAME", "Instance name cannot be same as source."},
       
       {"LBL_OH", "Oracle Home Location"},
       {"LBL_AGENT_HOME", "Target Agent Home Location"},
       {"LBL_AGENT_PERL", "Location of perl binary used by Agent"},
       {"INSTR_PREPOST", "These steps will help customizing the cloning operation."},
       {"INSTR_TGT_PROPS", "These target properties can be used in the following parameters."},
       {"INSTR_PRE_OP", "This script or host command will be executed before the cloning operation " 
                        + "on each destination."},
       {"LBL_SCRIPT_LOC", "Script/Command"},
       {"INSTR_ROOT_OP", "This script or host command will be executed, with sudo privileges, "
                          + "after the cloning operation on each destination. For this, the "
                          + "username/password supplied in the previous page must have sudo privileges."},
       {"INSTR_POST_OP", "This  script or host command will be executed after the cloning operation "
                        + "on each destination."},
       {"CHK_AS_SUDO", "Use sudo"},
       {"ERRHDR_POPULATEPREPOSTDATA", "Error loading Pre/Post Scripts"},
       {"ERRMSG_POPULATEPREPOSTDATA", "Error ocurred while loading pre/post scripts"},
       {"HDR_PRECLONE_SCRIPT","Pre-Cloning Operation"},
       {"HDR_ROOT_SCRIPT", "Running root.sh"},
       {"HDR_POSTCLONE_SCRIPT", "Post-Cloning Operation"},
       {"HDR_PARAM_NAME", "Name"},
       {"HDR_PARAM_DESC", "Description"},
       {"CHK_EXECUTE","Execute"},
       {"ERRMSG_NO_SCRIPT", "No script specified for:{0}."
                         +" For each of these, either de-select the checkbox or "
                         +"enter the location of the script to execute."},
       {"PRE_CLONE", "pre-cloning"},
       {"POST_CLONE", "post-cloning"},
       {"ROOT_CLONE", "root"},
       {"ERRMSG_AGENT_INCOMP", "Oracle Agent not compatible."},
       {"ERRMSG_AGENT_ERROR", "Error while retrieving agent version."},
       {"REV_CLONE_FROM_SWLIB", "Cloning from a Software Library"},
       {"REV_CLONE_FROM_OH", "Cloning from an installed Oracle Home"},
       {"OH_SPACE", "Home Space Requirement(MB)"},
       {"TABLE_INCONSISTENT", "No entry found for host({0}) in configuration tables. "+
       "Information needs to propogate to all tables before it is safe to proceed."},
       {"LBL_OCR_LOC", "OCR Location"},
       {"LBL_VDISK_LOC", "Voting Disk Location"},
       {"HDR_VIP", "VIP"},
       {"NO_LOC", "No value specified for:{0}"},
       {"LBL_NEW_CLUSTER_NAME", "New Cluster Name"},
       {"LBL_SRC_CLUSTER_NAME", "Source Cluster Name"},
       {"OCR", "Oracle Cluster Registry"},
       {"VDISK", "Voting Disk"},
       {"INSTR_ROOT_ADD_NODE", "If you choose to execute root.sh on the cloned "+
       "homes, the rootAddNode script will also be executed at the source"+
       "(only while extending the cluster)."},
       
      /* RunInstaller */
      {"AddNode_AddNode", "Extend RAC Home"},
      {"AddNode_oracle_home", "Oracle Home Location"},
      {"AddNode_oracle_home_name", "Oracle Home Name"},
      {"AddNode_node_list", "New Node List"},
      {"AddNode_target", "Add Node Target"},
      {"AddNode_oracle_home_hint", "Enter the location of the Oracle Home"},
      {"AddNode_oracle_home_name_hint", "Enter the Oracle Home name"},
      {"AddNode_node_list_hint","(example: node1,node2)"},
        
      /* Rootsh */
      {"Rootsh_oracle_home", "Oracle Home Location"},
      {"Rootsh_Rootsh", "Run as root"},
      {"Rootsh_oracle_home_hint", "Enter the complete path of the script "+
      "to be run as root(example:ORACLE_HOME/root.sh)"},
               
      /* JobCmdImpl */
      {"JOB_PREPARE_SRC_HOME", "Prepare Source Home"},
      {"JOB_UPDATE_AS_CLONE_HOME","Update AS Clone Home"},
      {"JOB_REFRESH_HOST_CONFIG", "Refresh Host Config"},
      {"JOB_SRC_CLONE_OPS", "Source Clone Operations"},
      {"JOB_DCM_JOIN_CLUSTER","DCM Join Cluster"},
      {"JOB_REMOVE_SRC_TEMP_FILES", "Remove Source Temp Files"},
      {"JOB_PREREQ", "Pre-requisites"},
      {"JOB_COPY_FROM_INSTALL", "Copy From Installation"},
      {"JOB_COPY_FROM_SWLIB", "Copy From SwLib"},
      {"JOB_EXEC_PRE_SCRIPT", "Execute Pre Script"},
      {"JOB_EXEC_POST_SCRIPT", "Execute Post Script"},
      {"JOB_EXEC_ROOT_SCRIPT", "Execute Root Script"},
      {"JOB_UPDATE_CRS_CLONE_HOME", "Update Oracle Clusterware Clone Home"},
      {"JOB_REGISTER_CRS_TARGET", "Register Oracle Clusterware Target"},
      {"JOB_CLONEHOME_MAINJOB", "Clone Home Main Job"},
      {"JOB_COPY_CS_FROM_HOME", "Copy Cloner Stage From Home"},
      {"JOB_COPY_CS_FROM_OMS", "Copy Cloner Stage From OMS"},
      {"JOB_UPDATE_ADHOC_CLONABLE", "Update AdHoc Clonable Home"},
      {"JOB_UPDATE_BUILT_IN_CLONABLE", "Update Built-in Clonable Home"},
      {"JOB_CHECK_PREREQ", "Check Pre-requisites"},
      {"JOB_RUN_ATTACH_HOME", "Run Attach Home"},
      {"JOB_UPDATE_RACCLONE_HOME", "Update RAC Clone Home"},
      {"JOB_UPDATE_NODELIST_EXTEND", "Update Node List (Extend Cluster)"},
      {"JOB_CREATE_DEST_DIRS", "Create Dest Directories"},
      {"JOB_TRANSFER_SWARCH_TO_DEST", "Transfer Archive To Dest"},
      {"JOB_FTP_SWARCH_TO_DEST", "ftp Archive To Dest"},
      {"JOB_COPY_SW_ARCHIVE_TO_DEST", "Copy Archive To Dest"},
      {"JOB_IMPORT_FROM_SW_ARCHIVE", "Import From Archive"},
      {"JOB_COPY_SOURCE_HOME", "Copy Source Home"},
      {"JOB_COPY_SWLIB", "Copy Software Library"},
      {"JOB_EXEC_COMMAND_NORMAL", "Execute Command As Normal User"},
      {"JOB_REM_TIMESTAMP", "Remove Time Stamp"},
      {"JOB_EXEC_COMMAND_SUDO", "Execute Command As Sudo"},
      {"PATCH_ADV_WARNING", "There are critical patch advisories that apply to this home"},
      {"TIP_SRC_CREDS_SET", "Please ensure that the OH credentials for this "+
       "source home are set or the job may fail."},
        
      /* CloneHomePrePostScripts */
       
      {"INSTR_SELECT_PREPOST", "Select a pre/post script to run. The scripts shown here "+
                                "are the ones valid for the type, version and platform of "+
                                "Oracle home being cloned, and running them is optional."},
       {"HDR_SELECT_PREPOST", "Select pre/post script"},
       {"ALT_NOPREPOST", "No pre/post script found."},
       {"HDR_PREPOSTNAME", "Script Name"},
       {"HDR_PREPOSTDESC", "Script Description"},
       {"DESC_PRESCRIPT_RAC_CRT_EXT", "Performs prerequisite checks and, if necessary, "+
       "fix-up operations for \"Create RAC\" and \"Extend RAC\" operations "+
       "with RAC Database 10.2."},
       
      {"DESC_PRESCRIPT_CRS_CRT_EXT", "Performs prerequisite checks and, if necessary, "+
       "fix-up operations for \"Create New Cluster\" and \"Extend Cluster\" " +
       "operations with Oracle Clusterware 10.2."},
       
      {"DESC_POSTSCRIPT_CRS_CREATE", "Executes commands required for the completion "+
       "of the clone operation on the target node. You must run this script "+
       "as a post-script when executing the \"Create New Cluster\" operation "+
       "with Oracle Clusterware 10.2."},
       
      {"DESC_POSTSCRIPT_CRS_EXTEND", "Executes commands required for the completion "+
       "of the clone operation on the target node. You must run this script "+
       "as a post-script when executing the \"Extend Cluster\" operation "+
       "with Oracle Clusterware 10.2."},
       
      {"DESC_POSTSCRIPT_CRS_CREATE_WIN32", "Creates and runs the necessary "+
       "batch file for running post-install config tools. You must run this "+
       "script as a post-script when executing the \"Create New Cluster\" "+
       "operation with Oracle Clusterware 10.2 on Windows."},
       
      {"DESC_PRESCRIPT_CRS_CREATE", "Updates cs.properties with the parameters "+
       "required for OUI. You must run this script as a pre-script before "+
       "executing the \"Create New Cluster\" operation with Oracle Clusterware 10.2."},
      {"DESC_PRESCRIPT_CRS_CREATE_WIN32", "Updates cs.properties with the parameters "+
       "required for OUI. You must run this script as a pre-script before "+
       "executing the \"Create New Cluster\" operation with Oracle Clusterware 10.2 on Windows."},
      {"DISP_NAME_CLONE_ASINSTALL", "Clone Application Server Oracle Home"},
      {"DISP_NAME_CLONE_CRSINSTALL", "Clone Oracle Clusterware Home"},
      {"DISP_NAME_CLONE_HOME", "Clone Home"},
      {"DISP_NAME_CLONE_INSTALL", "Clone Oracle Home"},
      {"DISP_NAME_CLONE_RACINSTALL", "Clone clustered Database Oracle Home(RAC)"},
      {"DISP_NAME_CLONE_CREATE_CRSCOMP", "Create Software Library Component for Clusterware(CRS) Oracle Home"},
      {"DISP_NAME_CLONE_CREATE_DBCOMP", "Create Software Library Component for Database Oracle Home"},
      {"DISP_NAME_CLONE_CREATE_IASCOMP", "Create Software Library Component for Application Server Oracle Home"}
           
   };
}
