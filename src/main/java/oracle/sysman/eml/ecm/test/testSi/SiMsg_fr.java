package oracle.sysman.eml.ecm.test.testSi;

import java.util.ListResourceBundle;

/**
 *  Message strings used by search info.
 *  For unit testing, only a few of them are translated in French
 */
public class SiMsg_fr extends ListResourceBundle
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
			/* Target Types */
			{ "RDBMS_NAME",			"fr RDBMS" },
			{ "ANY_NAME",			"fr Any" },
			{ "DATABASE_NAME",		"fr Database Server" },

			/* Labels */
			{ "LBL_BASEVERSION",		"fr Base Version -from SiMsg_fr" },
			{ "LBL_COMPNAME",		"fr Component name" },
			{ "LBL_COMPNAME_NO_OPR",	"fr Component name - no operator" },
			{ "LBL_HOSTNAME",		"fr Host Name -from SiMsg_fr" },
			{ "LBL_PRODUCTNAME",		"fr Product Name -from SiMsg_fr" },
			{ "LBL_PRODUCTNAME_TOP_IS_NOT",	"fr Product Name IS NOT on top" },
			{ "LBL_SEARCH_CRITERIA",	"fr Search label -from SiMsg_fr" },

			/* Headings */
			{ "PAGE_TITLE",		"fr Oracle Products Search -from SiMsg_fr" },

			/* SQL */
			{ "SQL_STATEMENT",		"fr SQL Statement -from SiMsg_fr" }
                    };
}
