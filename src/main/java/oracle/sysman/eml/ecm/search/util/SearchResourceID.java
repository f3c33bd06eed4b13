/*
 * Defines string constants that other code uses as lookup keys. The class has no methods and no
 * state beyond these fields, and each field is public, static and final. In most cases a field's
 * value is its own name written as a literal, so the key can be found by searching for either the
 * identifier or the quoted string. The fields fall into groups by name prefix, such as TITLE_,
 * HDR_, OPT_, LBL_, BTN_ and the several message and error prefixes. Within those groups some keys
 * form pairs or numbered runs.
 */
package oracle.sysman.eml.ecm.search.util;

/**
 * Every field here is a constant expression, a static final String set from a literal, so the Java
 * compiler copies the value into each class that reads it instead of reading this class at run
 * time; after a value is changed, every class that uses it must be recompiled or it keeps the old
 * string.
 */
public final class SearchResourceID
{
/**
 * TITLE_OEM and TITLE_SEARCHCONFIGURATIONS stand apart from the paired TITLE_ keys that follow:
 * neither has a counterpart with SEARCH added to or taken out of its name.
 */
public final static String TITLE_OEM = "TITLE_OEM";
public final static String TITLE_SEARCHCONFIGURATIONS = "TITLE_SEARCHCONFIGURATIONS";

public final static String LBL_INSTALLED_DATE = "LBL_INSTALLED_DATE";

public final static String LBL_NOLBL = "LBL_NOLBL";

/**
 * From here to TITLE_FILESYSONHOSTS, each key except TITLE_PATCHSETSINSTALLED has a twin in the
 * next run that inserts SEARCH after the TITLE_ prefix, for example TITLE_ORACLEPRODUCTS and
 * TITLE_SEARCHORACLEPRODUCTS; the two runs list the same fourteen subjects in the same order.
 */
public final static String TITLE_ORACLEPRODUCTS = "TITLE_ORACLEPRODUCTS";

public final static String TITLE_ORACLECOMPONENTHISTORY = "TITLE_ORACLECOMPONENTHISTORY";

public final static String TITLE_ONEOFFPATCHES = "TITLE_ONEOFFPATCHES";

public final static String TITLE_INITORASETTINGS = "TITLE_INITORASETTINGS";

public final static String TITLE_OSCOMPONENTS = "TITLE_OSCOMPONENTS";

public final static String TITLE_OSPATCHES = "TITLE_OSPATCHES";

public final static String TITLE_KERNELPARAMSETTINGS =
    "TITLE_KERNELPARAMSETTINGS";

public final static String TITLE_KERNELPARAMCHANGES =
    "TITLE_KERNELPARAMCHANGES";

public final static String TITLE_OTHERSWONHOSTS = "TITLE_OTHERSWONHOSTS";

public final static String TITLE_PATCHSETSINHOMES = "TITLE_PATCHSETSINHOMES";

public final static String TITLE_INTPATCHSETSINHOMES =
    "TITLE_INTPATCHSETSINHOMES";

/**
 * TITLE_PATCHSETSINSTALLED is the one key in this run with no TITLE_SEARCH counterpart in the run
 * below.
 */
public final static String TITLE_PATCHSETSINSTALLED =
    "TITLE_PATCHSETSINSTALLED";

public final static String TITLE_OSHWSUMMARIES = "TITLE_OSHWSUMMARIES";

public final static String TITLE_CONFIGONHOSTS = "TITLE_CONFIGONHOSTS";

public final static String TITLE_FILESYSONHOSTS = "TITLE_FILESYSONHOSTS";

/**
 * Each key in this run is a twin from the run above with SEARCH inserted after TITLE_, as
 * TITLE_SEARCHOSPATCHES is to TITLE_OSPATCHES; the two strings are unequal, so each twin is a
 * separate key.
 */
public final static String TITLE_SEARCHORACLEPRODUCTS =
    "TITLE_SEARCHORACLEPRODUCTS";

public final static String TITLE_SEARCHORACLECOMPONENTHISTORY =
    "TITLE_SEARCHORACLECOMPONENTHISTORY";

public final static String TITLE_SEARCHONEOFFPATCHES =
    "TITLE_SEARCHONEOFFPATCHES";

public final static String TITLE_SEARCHINITORASETTINGS =
    "TITLE_SEARCHINITORASETTINGS";

public final static String TITLE_SEARCHOSCOMPONENTS =
    "TITLE_SEARCHOSCOMPONENTS";

public final static String TITLE_SEARCHOSPATCHES = "TITLE_SEARCHOSPATCHES";

public final static String TITLE_SEARCHKERNELPARAMSETTINGS =
    "TITLE_SEARCHKERNELPARAMSETTINGS";

public final static String TITLE_SEARCHKERNELPARAMCHANGES =
    "TITLE_SEARCHKERNELPARAMCHANGES";

public final static String TITLE_SEARCHOTHERSWONHOSTS =
    "TITLE_SEARCHOTHERSWONHOSTS";

public final static String TITLE_SEARCHPATCHSETSINHOMES =
    "TITLE_SEARCHPATCHSETSINHOMES";

public final static String TITLE_SEARCHINTPATCHSETSINHOMES =
    "TITLE_SEARCHINTPATCHSETSINHOMES";

public final static String TITLE_SEARCHOSHWSUMMARIES =
    "TITLE_SEARCHOSHWSUMMARIES";

public final static String TITLE_SEARCHCONFIGONHOSTS =
    "TITLE_SEARCHCONFIGONHOSTS";

public final static String TITLE_SEARCHFILESYSONHOSTS =
    "TITLE_SEARCHFILESYSONHOSTS";

/**
 * The policy titles come as five interleaved pairs, each with the SEARCH form first and the plain
 * form next, for databases, database details, hosts, host details and rules.
 */
public final static String TITLE_SEARCHPOLICYONDATABASES =
    "TITLE_SEARCHPOLICYONDATABASES";

public final static String TITLE_POLICYONDATABASES =
    "TITLE_POLICYONDATABASES";

public final static String TITLE_SEARCHPOLICYDETAILSONDATABASES =
    "TITLE_SEARCHPOLICYDETAILSONDATABASES";

public final static String TITLE_POLICYDETAILSONDATABASES =
    "TITLE_POLICYDETAILSONDATABASES";

public final static String TITLE_SEARCHPOLICYONHOSTS =
    "TITLE_SEARCHPOLICYONHOSTS";

public final static String TITLE_POLICYONHOSTS = "TITLE_POLICYONHOSTS";

public final static String TITLE_SEARCHPOLICYDETAILSONHOSTS =
    "TITLE_SEARCHPOLICYDETAILSONHOSTS";

public final static String TITLE_POLICYDETAILSONHOSTS =
    "TITLE_POLICYDETAILSONHOSTS";

public final static String TITLE_SEARCHPOLICYRULES =
    "TITLE_SEARCHPOLICYRULES";

public final static String TITLE_POLICYRULES = "TITLE_POLICYRULES";

/**
 * TITLE_SQLSEARCH has no plain twin, and it differs from HDR_SQLSEARCH only in its prefix, so the
 * two are separate keys.
 */
public final static String TITLE_SQLSEARCH = "TITLE_SQLSEARCH";

/**
 * The HDR_ keys start here and continue further down with HDR_NETWORK, HDR_BROWSER and
 * HDR_HARDWARE, so they do not form one block.
 */
public final static String HDR_ORACLESOFTWARE = "HDR_ORACLESOFTWARE";

public final static String HDR_ORACLEPRODUCTCONFIG =
    "HDR_ORACLEPRODUCTCONFIG";

public final static String HDR_ORACLEOSCONFIG = "HDR_ORACLEOSCONFIG";

public final static String HDR_POLICYDATA = "HDR_POLICYDATA";

public final static String HDR_ADVANCEDSEARCH = "HDR_ADVANCEDSEARCH";

public final static String HDR_SQLSEARCH = "HDR_SQLSEARCH";

public final static String HDR_SEARCHCRITERIA = "HDR_SEARCHCRITERIA";

public final static String HDR_SQLQUERY = "HDR_SQLQUERY";

public final static String HDR_RESULTS = "HDR_RESULTS";

/**
 * String-match options come in positive and negated pairs, OPT_EXACT with OPT_NOTEXACT and
 * OPT_CONTAINS with OPT_NOTCONTAINS; the begins-with and ends-with pairs are further down, after
 * OPT_HOURS.
 */
public final static String OPT_EXACT = "OPT_EXACT";

public final static String OPT_NOTEXACT = "OPT_NOTEXACT";

public final static String OPT_CONTAINS = "OPT_CONTAINS";

public final static String OPT_NOTCONTAINS = "OPT_NOTCONTAINS";

/**
 * Six comparison keys follow in this order: OPT_LT, OPT_GT, OPT_LTE, OPT_GTE, OPT_EQ and OPT_NE.
 */
public final static String OPT_LT = "OPT_LT";

public final static String OPT_GT = "OPT_GT";

public final static String OPT_LTE = "OPT_LTE";

public final static String OPT_GTE = "OPT_GTE";

public final static String OPT_EQ = "OPT_EQ";

public final static String OPT_NE = "OPT_NE";

/**
 * Only the four ordering keys, LT, GT, LTE and GTE, have a _TEXT_NUM variant; EQ and NE have none,
 * so the plain comparison set and the _TEXT_NUM set do not map one to one.
 */
public final static String OPT_LT_TEXT_NUM = "OPT_LT_TEXT_NUM";

public final static String OPT_GT_TEXT_NUM = "OPT_GT_TEXT_NUM";

public final static String OPT_LTE_TEXT_NUM = "OPT_LTE_TEXT_NUM";

public final static String OPT_GTE_TEXT_NUM = "OPT_GTE_TEXT_NUM";

public final static String OPT_BEFORE_INCLUDING = "OPT_BEFORE_INCLUDING";

public final static String OPT_AFTER_INCLUDING = "OPT_AFTER_INCLUDING";

public final static String OPT_BETWEEN = "OPT_BETWEEN";

public final static String OPT_ENUMERATION = "OPT_ENUMERATION";

/**
 * OPT_ALL comes before six keys named CRITICAL, WARNING, HIGH, MEDIUM, LOW and INFORMATIONAL; it
 * is a different string from OPT_VIOLATIONS_ALL below.
 */
public final static String OPT_ALL = "OPT_ALL";

public final static String OPT_CRITICAL = "OPT_CRITICAL";

public final static String OPT_WARNING = "OPT_WARNING";

public final static String OPT_HIGH = "OPT_HIGH";

public final static String OPT_MEDIUM = "OPT_MEDIUM";

public final static String OPT_LOW = "OPT_LOW";

public final static String OPT_INFORMATIONAL = "OPT_INFORMATIONAL";

public final static String OPT_DATABASE = "OPT_DATABASE";

public final static String OPT_HOST = "OPT_HOST";

/**
 * Two pairs follow, OPT_NOT_IGNORED with OPT_IGNORED and OPT_VIOLATIONS with OPT_VIOLATIONS_ALL;
 * within each pair, one name contains the other, but the strings are unequal.
 */
public final static String OPT_NOT_IGNORED = "OPT_NOT_IGNORED";

public final static String OPT_IGNORED = "OPT_IGNORED";

public final static String OPT_VIOLATIONS = "OPT_VIOLATIONS";

public final static String OPT_VIOLATIONS_ALL = "OPT_VIOLATIONS_ALL";

/**
 * The LBL_ keys start here, but TIP_ keys interrupt them and more LBL_ keys appear later among
 * other groups, so the LBL_ keys are not all in one block.
 */
public final static String LBL_PATCHNAME = "LBL_PATCHNAME";

public final static String LBL_OSNAME = "LBL_OSNAME";

public final static String LBL_NAME = "LBL_NAME";

public final static String LBL_NICNAME = "LBL_NICNAME";

public final static String LBL_HOST = "LBL_HOST";

public final static String LBL_PATCHES = "LBL_PATCHES";

public final static String LBL_PRODUCTNAME = "LBL_PRODUCTNAME";

public final static String LBL_HOSTNAME = "LBL_HOSTNAME";

public final static String LBL_HOMENAME = "LBL_HOMENAME";

public final static String LBL_VERSION = "LBL_VERSION";

public final static String LBL_DESCRIPTION = "LBL_DESCRIPTION";

public final static String LBL_HOMELOCATION = "LBL_HOMELOCATION";

public final static String LBL_BASEVERSION = "LBL_BASEVERSION";

public final static String LBL_DATABASENAME = "LBL_DATABASENAME";

public final static String LBL_SOURCENAME = "LBL_SOURCENAME";

public final static String LBL_PARAMETERNAME = "LBL_PARAMETERNAME";

public final static String LBL_VALUE = "LBL_VALUE";

public final static String LBL_ISDEFAULT = "LBL_ISDEFAULT";

public final static String LBL_COMPONENTNAME = "LBL_COMPONENTNAME";

public final static String LBL_COMPONENTTYPE = "LBL_COMPONENTTYPE";

public final static String LBL_OPERATINGSYSTEM = "LBL_OPERATINGSYSTEM";

public final static String LBL_GROUPNAME = "LBL_GROUPNAME";

public final static String LBL_HOSTGROUPHINT = "LBL_HOSTGROUPHINT";

public final static String LBL_DATABASEGROUPHINT =
    "LBL_DATABASEGROUPHINT";

public final static String LBL_BEGINDATE = "LBL_BEGINDATE";

/**
 * TIP_BEGINDATE and TIP_ENDDATE each follow the LBL_ key with the same suffix; XLBL_BEGINDATE and
 * XLBL_ENDDATE further down add a third prefix for the same two suffixes, which gives three
 * distinct keys for each.
 */
public final static String TIP_BEGINDATE = "TIP_BEGINDATE";

public final static String LBL_ENDDATE = "LBL_ENDDATE";

public final static String TIP_ENDDATE = "TIP_ENDDATE";

public final static String LBL_OPERATION = "LBL_OPERATION";

public final static String LBL_OLDVALUE = "LBL_OLDVALUE";

public final static String LBL_NEWVALUE = "LBL_NEWVALUE";

public final static String LBL_TIME = "LBL_TIME";

public final static String LBL_SWNAME = "LBL_SWNAME";

public final static String LBL_SWVENDOR = "LBL_SWVENDOR";

public final static String LBL_SWVERSION = "LBL_SWVERSION";

public final static String LBL_PATCHSETNAME = "LBL_PATCHSETNAME";

public final static String LBL_BUGSFIXED = "LBL_BUGSFIXED";

public final static String LBL_DOMAIN = "LBL_DOMAIN";

public final static String LBL_OSNAMEVERSION = "LBL_OSNAMEVERSION";

public final static String LBL_OSVENDOR = "LBL_OSVENDOR";

/**
 * LBL_OSDISTVERSION differs from LBL_OS_DIST_VERSION further down only by its underscores; as
 * strings they are unequal, so each is its own key.
 */
public final static String LBL_OSDISTVERSION = "LBL_OSDISTVERSION";

public final static String LBL_HWCONFIG = "LBL_HWCONFIG";

public final static String LBL_INETADDR = "LBL_INETADDR";

public final static String LBL_MAXTRANSFERUNIT = "LBL_MAXTRANSFERUNIT";

public final static String LBL_BROADCASTADDR = "LBL_BROADCASTADDR";

public final static String LBL_MASK = "LBL_MASK";

public final static String LBL_FLAGS = "LBL_FLAGS";

public final static String LBL_MACADDR = "LBL_MACADDR";

public final static String LBL_RESNAME = "LBL_RESNAME";

public final static String LBL_TYPE = "LBL_TYPE";

public final static String LBL_MNTLOC = "LBL_MNTLOC";

public final static String LBL_MNTOPT = "LBL_MNTOPT";

public final static String LBL_REFRESHTIME = "LBL_REFRESHTIME";

public final static String LBL_POLICYGROUP = "LBL_POLICYGROUP";

public final static String LBL_POLICYRULE = "LBL_POLICYRULE";

public final static String LBL_POLICYPRIORITY = "LBL_POLICYPRIORITY";

public final static String LBL_POLICYCATEGORY = "LBL_POLICYCATEGORY";

public final static String LBL_POLICYTARGETTYPE =
    "LBL_POLICYTARGETTYPE";

public final static String LBL_POLICYDESC = "LBL_POLICYDESC";

public final static String LBL_POLICYRECOMM = "LBL_POLICYRECOMM";

public final static String LBL_POLICYVIOLATIONCT =
    "LBL_POLICYVIOLATIONCT";

public final static String LBL_POLICYVIOLATIONS =
    "LBL_POLICYVIOLATIONS";

public final static String LBL_POLICYVIOLATION = "LBL_POLICYVIOLATION";

public final static String LBL_POLICYIGNOREDFLAGQUEST =
    "LBL_POLICYIGNOREFLAGQUEST";

public final static String LBL_POLICYIGNOREDFLAG =
    "LBL_POLICYIGNOREDFLAG";

public final static String LBL_POLICYIGNOREDBY = "LBL_POLICYIGNOREDBY";

public final static String LBL_POLICYSINCEDATE = "LBL_POLICYSINCEDATE";

public final static String LBL_LASTDATE = "LBL_LASTDATE";

public final static String LBL_SINCEDATE = "LBL_SINCEDATE";

public final static String LBL_DELTATIME = "LBL_DELTATIME";

public final static String LBL_DELTAGUID = "LBL_DELTAGUID";

public final static String LBL_TIMEZONE = "LBL_TIMEZONE";

public final static String LBL_TARGETNAME = "LBL_TARGETNAME";

public final static String LBL_TARGETTYPE = "LBL_TARGETTYPE";

public final static String LBL_CATEGORY = "LBL_CATEGORY";

public final static String LBL_TYPEOFCHANGE = "LBL_TYPEOFCHANGE";

public final static String LBL_DESCRIPTOR = "LBL_DESCRIPTOR";

public final static String LBL_ATTRIBUTE = "LBL_ATTRIBUTE";

/**
 * LBL_KEY1 through LBL_KEY6 are a numbered run of six keys that stops at 6; any higher number
 * would need a new constant.
 */
public final static String LBL_KEY1 = "LBL_KEY1";

public final static String LBL_KEY2 = "LBL_KEY2";

public final static String LBL_KEY3 = "LBL_KEY3";

public final static String LBL_KEY4 = "LBL_KEY4";

public final static String LBL_KEY5 = "LBL_KEY5";

public final static String LBL_KEY6 = "LBL_KEY6";

public final static String LBL_CHANGES = "LBL_CHANGES";

public final static String LBL_ENTRIES = "LBL_ENTRIES";

/**
 * RESULT and ANY further down are the only keys here with no underscore in their name or value.
 */
public final static String RESULT = "RESULT";

public final static String BTN_SEARCHSQL = "BTN_SEARCHSQL";

public final static String BTN_CLEAR = "BTN_CLEAR";

public final static String BTN_SEARCH = "BTN_SEARCH";

public final static String BTN_SAVETOFILE = "BTN_SAVETOFILE";

public final static String ALT_NODATA = "ALT_NODATA";

/**
 * INFO_NORESULTS and MSG_NORESULTS share the suffix NORESULTS but are unequal strings, so they are
 * separate keys.
 */
public final static String INFO_NORESULTS = "INFO_NORESULTS";

public final static String MSG_EMPTYSEARCH = "MSG_EMPTYSEARCH";

public final static String ERR_SEARCH = "ERR_SEARCH";

public final static String MSG_PRESSSEARCH = "MSG_PRESSSEARCH";

/**
 * Error keys pair an ERRHDR_ key with an ERR_ or ERRMSG_ key of the same suffix: INVNUMBER here,
 * then REMOVECLIENT and NOCLIENTSSELECTED further down; ERR_SEARCH and ERRMSG_SEARCHHOMETIP have
 * no ERRHDR_ partner.
 */
public final static String ERRHDR_INVNUMBER = "ERRHDR_INVNUMBER";

public final static String ERR_INVNUMBER = "ERR_INVNUMBER";

public final static String SHORTDESC_SQLQUERY = "SHORTDESC_SQLQUERY";

public final static String MSG_NORESULTS = "MSG_NORESULTS";

public final static String MSG_EXPFAILED = "MSG_EXPFAILED";

public final static String MSG_NO_AVAILABLE_SRCH =
    "MSG_NO_AVAILABLE_SRCH";

public final static String SHORTDESC_HELPICON = "SHORTDESC_HELPICON";

public final static String TBLSUM_RESULTSTABLE = "TBLSUM_RESULTSTABLE";

public final static String XLBL_BEGINDATE = "XLBL_BEGINDATE";

public final static String XLBL_ENDDATE = "XLBL_ENDDATE";

public final static String ERRMSG_SEARCHHOMETIP =
    "ERRMSG_SEARCHHOMETIP";

public final static String LBL_SOURCE = "LBL_SOURCE";

public final static String LBL_PATCHSETS = "LBL_PATCHSETS";

public final static String LBL_INTERIMPATCHES = "LBL_INTERIMPATCHES";

public final static String LBL_BUGSFIXEDBYINT = "LBL_BUGSFIXEDBYINT";

public final static String LBL_ORACLEHOME = "LBL_ORACLEHOME";

public final static String OPT_DAYS = "OPT_DAYS";

public final static String OPT_MINS = "OPT_MINS";

public final static String OPT_HOURS = "OPT_HOURS";

public final static String HDR_NETWORK = "HDR_NETWORK";

public final static String HDR_BROWSER = "HDR_BROWSER";

public final static String HDR_HARDWARE = "HDR_HARDWARE";

public final static String BTN_SIMPLE = "BTN_SIMPLE";

public final static String BTN_ADVANCED = "BTN_ADVANCED";

public final static String BTN_DELETE = "BTN_DELETE";

public final static String TITLE_CSACONFIG = "TITLE_CSACONFIG";

public final static String LBL_TOTALCLIENTS = "LBL_TOTALCLIENTS";

public final static String INSTR_CSACLIENT = "INSTR_CSACLIENT";

/**
 * These four keys complete the string-match options begun by OPT_EXACT and OPT_CONTAINS:
 * OPT_BEGINSWITH and OPT_ENDSWITH, each with a NOT form.
 */
public final static String OPT_BEGINSWITH = "OPT_BEGINSWITH";

public final static String OPT_ENDSWITH = "OPT_ENDSWITH";

public final static String OPT_NOTBEGINSWITH = "OPT_NOTBEGINSWITH";

public final static String OPT_NOTENDSWITH = "OPT_NOTENDSWITH";

/**
 * ERRHDR_REMOVECLIENT and ERRMSG_REMOVECLIENT, then ERRHDR_NOCLIENTSSELECTED and
 * ERRMSG_NOCLIENTSSELECTED, follow the header-then-message order of the INVNUMBER pair above.
 */
public final static String ERRHDR_REMOVECLIENT = "ERRHDR_REMOVECLIENT";

public final static String ERRMSG_REMOVECLIENT = "ERRMSG_REMOVECLIENT";

public final static String ERRHDR_NOCLIENTSSELECTED =
    "ERRHDR_NOCLIENTSSELECTED";

public final static String ERRMSG_NOCLIENTSSELECTED =
    "ERRMSG_NOCLIENTSSELECTED";

public final static String MSG_CONFIRMDELCLIENTS =
    "MSG_CONFIRMDELCLIENTS";

public final static String BTN_NO = "BTN_NO";

public final static String BTN_YES = "BTN_YES";

public final static String MSG_DELCLIENTS = "MSG_DELCLIENTS";

public final static String LBL_AVAILABLE_SEARCHES =
    "LBL_AVAILABLE_SEARCHES";

public final static String BTN_GO = "BTN_GO";

public final static String ANY = "ANY";

public final static String BREADCRUMB_STRING = "BREADCRUMB_STRING";

/**
 * The field name and the value join LBL_HOSTNAME and LBL_TARGETTYPE with a dollar sign, which Java
 * allows in identifiers; the result is one key of its own and is equal to neither of the two keys
 * it names.
 */
public final static String LBL_HOSTNAME$LBL_TARGETTYPE =
    "LBL_HOSTNAME$LBL_TARGETTYPE";

public final static String LBL_MEMBEROF = "LBL_MEMBEROF";

/**
 * LBL_HWCONFIG is a prefix of LBL_HWCONFIGMA, so a prefix search on the string LBL_HWCONFIG
 * matches both, though an exact comparison tells them apart.
 */
public final static String LBL_HWCONFIGMA = "LBL_HWCONFIGMA";

public final static String LBL_MEMSIZE = "LBL_MEMSIZE";

public final static String LBL_DISKCAPACITY = "LBL_DISKCAPACITY";

public final static String LBL_CLOCKFREQ = "LBL_CLOCKFREQ";

public final static String LBL_CPUNUM = "LBL_CPUNUM";

public final static String LBL_MA_ARCHI = "LBL_MA_ARCHI";

public final static String LBL_HW_PROVIDER = "LBL_HW_PROVIDER";

public final static String LBL_OS_DIST_VERSION =
    "LBL_OS_DIST_VERSION";

public final static String LBL_SYSCONFIG = "LBL_SYSCONFIG";

public final static String LBL_TARGET_PROP_HOST =
    "LBL_TARGET_PROP_HOST";

public final static String LBL_PROG_STEP = "LBL_PROG_STEP";

public final static String LBL_PROG_HEADER = "LBL_PROG_HEADER";

public final static String LBL_PROG_PRIM_MSG = "LBL_PROG_PRIM_MSG";

public final static String LBL_PROG_SEC_MSG = "LBL_PROG_SEC_MSG";

public final static String LBL_CANCEL_FINISH_MSG =
    "LBL_CANCEL_FINISH_MSG";

public final static String LBL_VENDOR = "LBL_VENDOR";

public final static String LBL_PRODUCT = "LBL_PRODUCT";

public final static String LBL_PRODUCTVERSION = "LBL_PRODUCTVERSION";

public final static String LBL_INSTALLED_LOCATION =
    "LBL_INSTALLED_LOCATION";

public final static String LBL_NUMPATCHES = "LBL_NUMPATCHES";

/**
 * HEADER_GROUP_SEL and HEADER_HOST_SEL are the last keys and the only ones with the HEADER_ prefix
 * instead of HDR_, so a search for HDR_ alone misses them.
 */
public final static String HEADER_GROUP_SEL = "HEADER_GROUP_SEL";

public final static String HEADER_HOST_SEL = "HEADER_HOST_SEL";
}
