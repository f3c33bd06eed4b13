/*
 * Shared string and number constants for the home-cloning wizard. They cover page paths and the
 * page orders built from them, product names and internal ids, keys for request and hidden-form
 * values, script and run-mode settings, and bit-flag error codes. Nothing here has behavior. The
 * four clone-directory file paths are the only values that depend on runtime state; they are
 * computed once, when the class is initialized, from the ORACLE_HOME system property.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.io.File;

/**
 * Constants used in cloning: wizard page names, property names and other global data.
 */

public class CloneConsts
{

    //images
    public static final String S_IMG_WARNING = "/ecm/images/warningind_status.gif";
    /**
     * Like S_IMG_WARNING, this is an absolute resource path with a leading slash; the four icons
     * are told apart only by their file names.
     */
    public static final String S_IMG_ERROR = "/ecm/images/criticalind_status.gif";
    public static final String S_IMG_OK = "/ecm/images/okind_status.gif";
    /**
     * Unlike the status icons above, this image's file name marks it as a page-title icon.
     */
    public static final String S_IMG_CONFIRM = "/ecm/images/confirmicon_pagetitle.gif";

    // clone name prefix
    public static final String S_CLONEPREFIX = "CLONE_";

    //wizard page names
    public static final String S_PAGE_SOURCESELECT = "ecm/cloneHome/cloneWiz_SourceSelect";
    /**
     * Page paths are relative, with no leading slash, unlike the image paths above.
     */
    public static final String S_PAGE_SOURCEHOME = "ecm/cloneHome/cloneWiz_SourceHome";
    public static final String S_PAGE_SOURCESETTINGS = "ecm/cloneHome/cloneWiz_SourceSettings";
    public static final String S_PAGE_WORKINGDIRECTORY = "ecm/cloneHome/cloneWiz_WorkingDir";
    public static final String S_PAGE_DESTINATION = "ecm/cloneHome/cloneWiz_SelectDestination";
    public static final String S_PAGE_PREPOST = "ecm/cloneHome/cloneWiz_PrePost";
    public static final String S_PAGE_CUSTOMIZEPARAMS = "ecm/cloneHome/cloneWiz_CustomizeParams";
    public static final String S_PAGE_SCHEDULE = "ecm/cloneHome/cloneWiz_Schedule";
    public static final String S_PAGE_REVIEW = "ecm/cloneHome/cloneWiz_Review";
    public static final String S_PAGE_AS = "ecm/cloneHome/cloneWiz_IAS";
    public static final String S_PAGE_DB = "ecm/cloneHome/cloneWiz_DB";
    /**
     * Fills the third slot of S_WIZARDCLONESEQ_HOME, the same slot that the IAS and DB sequences
     * fill with S_PAGE_AS and S_PAGE_DB.
     */
    public static final String S_PAGE_PROD_SETTINGS =
            "ecm/cloneHome/dummy"; // placeholder page

    // Page sequence when home is specified first.
    public static final String[] S_WIZARDCLONESEQ_HOME =
            { S_PAGE_SOURCEHOME, S_PAGE_SOURCESETTINGS, S_PAGE_PROD_SETTINGS, S_PAGE_DESTINATION,
                    S_PAGE_CUSTOMIZEPARAMS, S_PAGE_SCHEDULE, S_PAGE_REVIEW };
    /**
     * Same seven pages as S_WIZARDCLONESEQ_HOME except the third, which is S_PAGE_AS, so index
     * positions line up across all three home-first sequences.
     */
    public static final String[] S_WIZARDCLONE_IAS_SEQ_HOME =
            { S_PAGE_SOURCEHOME, S_PAGE_SOURCESETTINGS, S_PAGE_AS, S_PAGE_DESTINATION, S_PAGE_CUSTOMIZEPARAMS,
                    S_PAGE_SCHEDULE, S_PAGE_REVIEW };
    /**
     * The third page is S_PAGE_DB; otherwise this is identical to the other two home-first
     * sequences.
     */
    public static final String[] S_WIZARDCLONE_DB_SEQ_HOME =
            { S_PAGE_SOURCEHOME, S_PAGE_SOURCESETTINGS, S_PAGE_DB, S_PAGE_DESTINATION, S_PAGE_CUSTOMIZEPARAMS,
                    S_PAGE_SCHEDULE, S_PAGE_REVIEW };

    /**
     * Five pages: it starts at the working-directory page, skips the source-home, source-settings
     * and product pages, and joins the home-first sequences at S_PAGE_DESTINATION.
     */
    public static final String[] S_WIZARDCLONESEQ_WORKINGDIR =
            { S_PAGE_WORKINGDIRECTORY, S_PAGE_DESTINATION, S_PAGE_CUSTOMIZEPARAMS, S_PAGE_SCHEDULE, S_PAGE_REVIEW };

    // Products
    public static final String S_PROD_APP_SERVER = "Application Server";
    public static final String S_PROD_BI_APP = "Business Intelligence";
    public static final String S_PROD_DATABASE = "Database";
    public static final String S_PROD_CRS = "Clusterware";
    public static final String S_PROD_GENERIC = "Generic";
    /**
     * The *_INT values are dotted internal component names, a separate namespace from the display
     * names above.
     */
    public static final String S_PROD_BI_APP_INT = "oracle.business.intelligence.as";
    public static final String S_PROD_APP_SERVER_INT = "oracle.iappserver.iapptop";
    /**
     * Two database-related internal names, server and client, where the display names have only
     * S_PROD_DATABASE.
     */
    public static final String S_PROD_DATABASE_SERVER_INT = "oracle.server";
    public static final String S_PROD_DATABASE_CLIENT_INT = "oracle.client";
    public static final String S_PROD_CRS_INT = "oracle.crs";
    /**
     * A five-part version string, unlike the short version prefixes that follow.
     */
    public static final String S_PROD_GENERIC_VERSION = "1.0.0.0.0";
    public static final String S_PROD_10_1_VERSION = "10.1";
    public static final String S_PROD_10_1_3_VERSION = "10.1.3";
    /**
     * Ends in a dot, unlike "10.1" and "10.2"; as a string prefix it matches "11.1" but not "110".
     */
    public static final String S_PROD_11_VERSION = "11.";
    public static final String S_INSTALLTYPE_CORE = "core";
    public static final String S_INSTALLTYPE_ALLPRODUCTS = "allProducts";
    /**
     * Declared after the install types, but it is another short version prefix like
     * S_PROD_10_1_VERSION.
     */
    public static final String S_PROD_10_2_VERSION = "10.2";

    // synchronous response
    public static final String S_STATUS = "status";
    /**
     * Lower-case status and boolean spellings; S_TRUE and S_FALSE hold booleans as text, so any
     * test against them is a string comparison.
     */
    public static final String S_FAILURE = "failure";
    public static final String S_SUCCESS = "success";
    public static final String S_TRUE = "true";
    public static final String S_FALSE = "false";
    public static final String S_VALUE_KEY = "value";
    public static final String S_STATE_KEY = "state";
    public static final String S_ASC = "ascending";
    public static final String S_DESC = "descending";
    public static final String S_SELECTED = "selected";
    // parameter types
    public static final String TYPE_NUMBER = "number";
    /**
     * Five parameter type names in camel case; TYPE_STRINGLIST is the only multi-word one.
     */
    public static final String TYPE_STRING = "string";
    public static final String TYPE_STRINGLIST = "stringList";
    public static final String TYPE_BOOLEAN = "boolean";
    public static final String TYPE_SECRET = "secret";
    // hidden variables
    public static final String S_CLONEWIZARDOBJECT = "cloneHomeWizardObject";
    /**
     * The constants from here to S_ISRAC are mostly property names, but S_DEFWORKINGDIR, the *_EX
     * patterns and S_DEFEXFILES hold values rather than names.
     */
    public static final String S_COMPONENT_URN = "urn";
    public static final String S_ID = "id";
    public static final String S_REVISION = "revision";
    public static final String S_ISCLUSTERED = "isClustered";
    public static final String S_IS_CRS = "isCRS";
    public static final String S_LOCHOME = "locHome";
    /**
     * The create and extend variants of the location and home-name keys differ only in their
     * create or extend prefix.
     */
    public static final String S_CREATE_LOCHOME = "createLocHome";
    public static final String S_EXTEND_LOCHOME = "extendLocHome";
    public static final String S_CREATE_HOME_NAME = "createHomeName";
    public static final String S_EXTEND_HOME_NAME = "extendHomeName";
    public static final String S_SOURCE_HOST = "sourceHost";
    public static final String S_SOURCE_NODES = "clusterNodes";
    public static final String S_TARGETS = "targets";
    public static final String S_WORKINGDIR = "workingDir";
    public static final String S_EXFILES = "exFiles";
    /**
     * Same "/tmp" text as DEF_WORKDIR_UNIX below.
     */
    public static final String S_DEFWORKINGDIR = "/tmp";
    public static final String S_LOG_EX = "*.log";
    public static final String S_DBF_EX = "*.dbf";
    public static final String S_ORA_EX = "listener.ora,sqlnet.ora,tnsnames.ora";
    /**
     * Joins to "*.log,*.dbf,listener.ora,sqlnet.ora,tnsnames.ora": two wildcard patterns and three
     * exact names, five comma-separated entries in all. The concatenation is a compile-time
     * constant.
     */
    public static final String S_DEFEXFILES = S_LOG_EX + "," + S_DBF_EX + "," + S_ORA_EX;
    public static final String S_INSTANCENAME = "instanceName";
    public static final String S_INSTALLTYPE = "installType";
    public static final String S_HOMESPACE = "homeSpace";
    public static final String S_ARCHSPACE = "archSpace";
    public static final String S_EMDURL = "emdURL";
    /**
     * S_OUIPLATFORM and S_PLATFORM are two different keys, "ouiPlatform" and "platform".
     */
    public static final String S_OUIPLATFORM = "ouiPlatform";
    public static final String S_ADHOCCLONABLE = "adHocClonable";
    public static final String S_HOMEKIND = "homeKind";
    public static final String S_PRODUCTVERSIONS = "productVersions";
    public static final String S_CLONERSTAGESPACE = "clonerStageSpace";
    public static final String S_CLONERSTAGECOUNT = "clonerStageCount";
    public static final String S_PRODUCT_INTERNAL_NAMES = "productInternalNames";
    public static final String S_PLATFORM = "platform";
    public static final String S_PRODUCTS = "products";
    /**
     * Same "isRac" text as S_IS_RAC in the RAC group, so the two constants name one key.
     */
    public static final String S_ISRAC = "isRac";
    // location and other retrievable values
    public static final String DEF_WORKDIR_UNIX = "/tmp";
    /**
     * The Java escape leaves a single backslash, giving C:\temp.
     */
    public static final String DEF_WORKDIR_WIN = "C:\\temp";
    public static final String S_NOT_SET = "NotSet";
    public static final String S_LOCATION = "directory";
    public static final String S_HOME = "home";
    public static final String S_HOST = "host";
    public static final String S_BITLENGTH = "bitLength";
    public static final String S_USERNAME = "username";
    public static final String S_PASSWORD = "password";
    public static final String S_HIDDENPASSWORD = "hiddenpassword";
    public static final String S_SPACEHOME = "spaceHome";
    public static final String S_SPACEWORKDIR = "spaceWorkDir";
    public static final String S_MESSAGES = "messages";
    public static final String S_JOBNAME = "jobName";
    public static final String S_JOBDESC = "jobDesc";
    public static final String S_SRCHOST = "srcHost";
    public static final String S_SRCLOC = "srcLoc";
    public static final String S_RETAINWORKINGDIR = "retainWorkingDir";
    public static final String S_SOURCETYPE = "sourceType";
    // Application Server parameters
    public static final String S_IAS_INSTALL_TYPE = "InstallType";
    public static final String S_IAS_PRODUCT = "Product";
    public static final String S_IAS_INSTANCE = "IASname";
    public static final String S_IAS_INSTANCE_DEST = "iasInstanceDest";

    public static final String S_ASINFRA_USE = "InfrastructureUse";
    public static final String S_ASDB_USE = "DatabaseManagedClusterSupport";

    public static final String S_CLUSTER = "ClusterName";
    public static final String S_JOIN_CLUSTER = "joinCluster";
    public static final String S_IASPWDOLD = "iasPwdOld";
    public static final String S_IASPWDNEW = "iasPwdNew";
    public static final String S_IASPWDNEW_CONFIRM = "iasPwdNewConfirm";

    /**
     * Three flag key names that all end in Required.
     */
    public static final String S_IASPWDREQUIRED = "iasPwdRequired";
    public static final String S_OC4JPWDREQUIRED = "oc4jPwdRequired";
    public static final String S_CLUSTERDETAILSREQUIRED = "clusterDetailsRequired";

    // mark whether the required clone bits already present in the target home
    public static final String S_CLONEBITS_PRESENT = "CloneBitsPresent";

    public static final String S_OIDADMIN = "oidAdmin";
    public static final String S_OIDPWD = "oidPwd";
    public static final String S_DCMPWD = "dcmPwd";
    
    //property names for showing disk space
    public static final String S_HOME_SPACE_REQ = "homeSpaceReq";


    public static final String S_NODE = "node";
    public static final String S_PVTIC = "pvtIC";
    public static final String S_VIP = "vip";

    // RAC specific parameters
    public static final String S_IS_RAC = "isRac";
    public static final String S_RAC_MODE = "RACClone";
    /**
     * S_RAC_CREATE_MODE_OH and S_RAC_CREATE_MODE_OH_NAME differ only by the Name suffix, in both
     * the constant and its value.
     */
    public static final String S_RAC_CREATE_MODE_OH = "newRACNodesOH";
    public static final String S_CLUSTER_NAME = "clusterName";
    public static final String S_OCR_LOC = "ocrLoc";
    public static final String S_VDISK_LOC = "vdiskLoc";
    /**
     * Three indexed fields {0}, {1} and {2} followed by the fixed fields N and Y, all
     * colon-separated; filling in a, b and c gives a:b:c:N:Y.
     */
    public static final String S_TABLE_LIST_FORMAT = "{0}:{1}:{2}:N:Y";
    // RAC specific stuff to create mode on OH input
    public static final String S_RAC_CREATE_MODE_OH_NAME = "newRACNodesOHName";
    // RAC specific stuff to extend mode on SIH input
    public static final String S_SRC_CLUSTER_NODES = "srcClusterNodes";
    public static final String S_SRC_CLUSTER_NAME = "srcClusterName";
    public static final String S_SRC_OH_LOC = "srcOHLoc";
    public static final String S_SRC_OH_NAME = "srcOHName";
    /**
     * Same "srcHost" text as S_SRCHOST above.
     */
    public static final String S_SRC_HOST = "srcHost";


    // This is the type if the clone source is an already installed home.
    public static final String S_SRCTYPE_IOH = "InstalledHome";
    /**
     * The second source type, beside S_SRCTYPE_IOH; only these two source-type values are defined.
     */
    public static final String S_SRCTYPE_SWLIB = "SoftwareLibrary";
    public static final String S_SWLIB_COMP_NAME = "compName";
    public static final String S_SWLIB_COMP_DESC = "compDesc";

    /**
     * Four tokens wrapped in percent signs, such as "%oracle_home%". Their casing is mixed
     * ("%targetName%" is camel case), so a case-sensitive match must use these exact strings.
     */
    public static final String S_EMDROOT = "%emd_root%";
    public static final String S_PERLBIN = "%perlbin%";
    public static final String S_DEST_OH = "%oracle_home%";
    public static final String S_TARGET_HOST = "%targetName%";

    public static final String S_PRESCRIPT = "preScriptLoc";
    public static final String S_POSTSCRIPT = "postScriptLoc";
    // root script location
    public static final String S_ROOTSCRIPT = "rootScriptLoc";
    /**
     * Root handling has separate render and execute keys, while the pre and post scripts have
     * execute keys plus the sudo render keys below.
     */
    public static final String S_RENDER_ROOT = "renderRoot";
    public static final String S_EXECUTE_ROOT = "executeRoot";
    public static final String S_EXECUTE_PRE = "executePre";
    public static final String S_EXECUTE_POST = "executePost";

    /**
     * Sudo variants exist only for the pre and post execute keys; S_EXECUTE_ROOT has none.
     */
    public static final String S_EXECUTE_PRE_AS_SUDO = "executePreSudo";
    public static final String S_EXECUTE_POST_AS_SUDO = "executePostSudo";

    public static final String S_POST_CHK = "postScriptChk";
    public static final String S_PRE_CHK = "preScriptChk";
    public static final String S_ROOT_CHK = "rootScriptChk";
    public static final String S_POST_SUDO_CHK = "postSudoChk";
    public static final String S_PRE_SUDO_RENDER = "preSudoRender";
    public static final String S_POST_SUDO_RENDER = "postSudoRender";
    public static final String S_PRE_SUDO_CHK = "preSudoChk";

    // Run-as-Modes on Unix
    public static final String S_EXMODE_NORMAL = "normal";
    public static final String S_EXMODE_SUDO = "sudo";
    public static final String S_EXMODE_SKIP = "skip";


    // patch advisory warning
    public static final String S_PATCH_ADV = "patchadvwarning";
    public static final String S_PATCH_ADV_DESC = "warningdesc";

    // STATIC FILE PATH NAMES
    public static final String S_TL_COMP_XML = System.getProperty(
            "ORACLE_HOME", null ) + File.separator + "clone" + File.separator + "toplevelcomps.xml";
    /**
     * Like S_TL_COMP_XML, this is built once at class initialization from the ORACLE_HOME system
     * property, so a later change to that property does not alter these four paths; with
     * ORACLE_HOME set to /opt/h on Unix this is /opt/h/clone/toplevelcomps.xsd.
     */
    public static final String S_TL_COMP_XSD = System.getProperty(
            "ORACLE_HOME", null ) + File.separator + "clone" + File.separator + "toplevelcomps.xsd";
    /**
     * The exclude-file XML and its schema live in the same clone directory as the top-level
     * component pair.
     */
    public static final String S_EX_FILES_XML = System.getProperty(
            "ORACLE_HOME", null ) + File.separator + "clone" + File.separator + "excludefiles.xml";
    public static final String S_EX_FILES_XSD = System.getProperty(
            "ORACLE_HOME", null ) + File.separator + "clone" + File.separator + "excludefiles.xsd";

    //    SUB_TYPE SPECIFIC CONSTANTS
    public static final String S_SUBTYPE_DB = "SUB_OracleDB";
    public static final String S_SUBTYPE_AS = "SUB_OracleAS";
    public static final String S_SUBTYPE_CRS = "SUB_OracleCRS";

    public static final String S_HIGHEST_VER = "LATEST_MATCHING";

    /**
     * Upper-case keys, a different style from the camel-case keys above.
     */
    public static final String S_EXITVAL = "EXITVAL";
    public static final String S_SEVERITY = "SEVERITY";
    public static final String S_MSGTYPE = "MSGTYPE";
    public static final String S_LABELS = "LABELS";
    public static final String S_ERRMSG = "ERRMSG";
    public static final String S_LOCALE = "LOCALE";

    // Aggregate error keys
    public static final String S_AGGREGATE_ERROR = "AGGREGATE_ERROR";
    public static final String S_WORKDIR_ISRW = "WORKDIR_ISRW";
    public static final String S_PARAM_CNT = "PARAM_CNT";
    /**
     * Separate count keys for all parameters and for secure ones.
     */
    public static final String S_SECURE_PARAM_CNT = "SECURE_PARAM_CNT";
    public static final String S_IS_HOME_READABLE = "IS_HOME_READABLE";

    // Aggregate Error Codes
    public static final long S_ERR_GENERAL = 1;
    /**
     * The codes are distinct powers of two, so they can be OR-ed into one long and tested with a
     * mask. For example, 8 | 16 = 24 means the working directory is neither readable nor writable,
     * while 24 & S_ERR_HOME_NOT_READABLE is 0.
     */
    public static final long S_ERR_AGENT_INCOMPATIBLE = 2;
    public static final long S_ERR_HOME_NOT_READABLE = 4;

    /**
     * The working-directory access flags are bits 8 and 16.
     */
    public static final long S_ERR_WORKDIR_NOT_READABLE = 8;
    public static final long S_ERR_WORKDIR_NOT_WRITABLE = 16;


    /**
     * The space flags are 32 and 64 for unknown space and 128 when the working directory lacks
     * room.
     */
    public static final long S_ERR_HOME_SPACE_UNKNOWN = 32;
    public static final long S_ERR_WORKDIR_SPACE_UNKNOWN = 64;
    public static final long S_ERR_WORKDIR_SPACE_INSUFFICIENT = 128;

    /**
     * The highest of the nine flags; all nine OR-ed together give 511.
     */
    public static final long S_ERR_CLONERSTAGE = 256;

    // Deployment target count threshold
    public static final int S_THRESHOLD_DEPLOYMENT = 100;

    // Pointing to the clone directory in the companion disk.
    public static final String S_CLONE_LOC_IN_COMPANION_CD = "DISK2_ROOT/clone";
    /**
     * Same location as S_CLONE_LOC_IN_COMPANION_CD but with a backslash; the Java escape leaves
     * one backslash, giving DISK2_ROOT\clone.
     */
    public static final String S_CLONE_LOC_IN_COMPANION_CD_WIN = "DISK2_ROOT\\clone";
}
