package oracle.sysman.eml.ecm.test.testSi;

import java.util.ListResourceBundle;

/**
 *  Strings (UI elements) used by search info.
 */
public class SiMsg extends ListResourceBundle
{
  /**
   * Get the message data of this bundle.
   *
   * @return Object[][] - the message data.
   */
  public Object[][] getContents()
    { return contents; }

  // message contents
  static final Object[][] contents =
    {
			/* Operation strings */
			{ "OP_HOURS",			"Hours"},
			{ "OP_MINS",			"Minutes"},
			{ "OP_DAYS",			"Days"},

			/* MISC */
			{ "LBL_DATE",			"Date" },
			{ "LBL_TIME",			"Time" },
			{ "LBL_TOP_LEVEL",		"Component is top-level" },
            { "LBL_TOP_LEVEL_IH",          "Is top-level - integrator-handled" },
            { "LBL_CHECKBOX",		"This is a test of the checkbox option" },
            	
			/* Target Types */
			{ "RDBMS_NAME",			"RDBMS" },
			{ "ANY_NAME",			"Any" },
			{ "DATABASE_NAME",		"Database Server" },

			/* Labels */
			{ "LBL_BASEVERSION",		"Base Version -from SiMsg" },
			{ "LBL_COMPNAME",		"Component name" },
			{ "LBL_COMPNAME_NO_OPR",	"Component name - no operator" },
                        { "LBL_EXACT_HOSTNAME", "Host name - custom set & oprs" },
                        { "LBL_HOSTNAME$$host$", "'host's in group whose name" },
			{ "LBL_HOSTNAME$", 		"Targets in group whose name" },
			{ "LBL_HOSTNAME$LBL_TARGET_TYPE","<TYPE>s in group whose name" },
			{ "LBL_HOSTNAME",		"Host Name -from SiMsg" },
                        { "LBL_HOSTNAME_DYNAMIC", "Host Name label ID != Filter ID" },
			{ "LBL_INSTALLED_WITHIN",	"Installed within last" },
			{ "LBL_PRODUCTNAME",		"Product Name -from SiMsg" },
			{ "LBL_PRODUCTNAME_TOP_IS_NOT",	"Product Name IS NOT on top" },
			{ "LBL_SEARCH_CRITERIA",	"Search label -from SiMsg" },
			{ "LBL_TARGET_TYPE",		"Target Type" },
			{ "LBL_USERNAME",		"User Name" },

			{ "OPR_CONTAINS_EXACT",		"contains exactly" },
			{ "OPR_NOT_CONTAINS_EXACT",	"does not contain exactly" },
			{ "OPR_IS_EXACT",		"is exactly" },
			{ "OPR_NOT_IS_EXACT",		"is not exactly" },

			/* Headings */
			{ "PAGE_TITLE",		"Oracle Products Search -from SiMsg" },

			/* SQL */
			{ "SQL_STATEMENT",		"SQL Statement -from SiMsg" },
                        { "INSTR_SEARCH", "This is a test with instuctions." },

			{ "BTN_SIMPLE", 		"Simple Search" },
			{ "BTN_ADVANCED", 		"Advanced Search" },
			{ "LBL_SHOWADV", 		"Show Advanced" },
			{ "LBL_HIDEADV", 		"Hide Advanced" },
			{ "HDR_GROUPHEADER", 		"Group Header" },

			{ "LBL_DB_LOV",			"Database Name" },
			{ "LBL_LIST_MANAGED_DATABASE",	"List of Database Names" },
			{ "LBL_SCHEMANAME",		"Schema Name" },
			{ "LBL_LISTSCHEMANAME",		"List of Schema Names" },

			{ "LBL_INSTALL_DATE",		"Installation Date" },
        { "LBL_INSTALL_DATE_NO_OPR",    "Installation Date - no operator" },

                        { "LBL_SOME_NUMBER",            "A number (354)" },

			{ "LBL_ALPHAUMERIC",	"Alphanumeric - base_version[9]" },

			{ "LBL_TARGET_PROP",	"Target Property" },
			{ "LBL_TARGET_PROP_HOST", 	"Target Prop - 'host's" },
			{ "LBL_TARGET_PROP_ANY", 	"Target Prop - any type" },

                        { "LBL_TARGET_PICKER",   "Target Picker" },
                        { "LBL_LIST_TARGETS",   "Target Picker Instructions" },
                    };
}
