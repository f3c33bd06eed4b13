package oracle.sysman.resources.eml.ip;

import java.util.ListResourceBundle;

/**
 * This class holds the Korean messages for the reports pages.
 */

public class IPMsg_ko extends ListResourceBundle
{
/**
 * Korean messages for the reports pages, in the form ResourceBundle.getBundle expects for the "ko"
 * locale. This method is the only place ListResourceBundle gets its data. It reads the pairs once,
 * on first lookup, into its own map, and then serves every getString or getObject call from that
 * map. A key that is not in this table is looked up in the parent bundles that getBundle links in
 * front of this one. Only when none of them has the key is MissingResourceException thrown. Keys
 * are matched exactly and are case-sensitive, so each key string here must be spelled the same as
 * the one the page code asks for, odd spellings included.
 */
@Override
public Object[][] getContents()
{
   // Hands back the shared static table itself, not a copy. ListResourceBundle copies the pairs
   // into its own map when it loads them, so changing the array after that first load does not
   // change what lookups return. Every row must hold exactly a String key followed by a non-null
   // value. A null key or value makes the load throw NullPointerException, and a non-String key
   // fails with a ClassCastException. If a key appears twice, the later row replaces the earlier
   // one in the map, so only the last translation is used.
   return contents;
}

  static final Object[][] contents =
  {

  { "SINGLE_QUOTES_WRAPPER", "''{0}''" }
  // 0=string value which should be wrapped between single quotes

  , { "DOUBLE_QUOTES_WRAPPER", "\"{0}\"" }
  // 0=string value which should be wrapped between double quotes

  , { "REPORTS_PAGE_HEADER","\uBCF4\uACE0\uC11C \uC815\uC758" }
  // The HTML <H1> header for the EM Report Definition Grid page

  , { "REPORTS_PAGE_TITLE","\uBCF4\uACE0\uC11C \uC815\uC758" }
  // The HTML <TITLE> for the EM Report Definition Grid page

  , { "REPORT_DEF_ALT_TEXT","(\uBCF4\uACE0\uC11C\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC74C)" }
  // Text that corresponds to the alt tag of the report definition table.  The alt tag is used for accessibility

  , { "REPORT_NOT_FOUND","(\uBCF4\uACE0\uC11C\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.)" }
  // Text that corresponds to the alt tag of the report definition table when no reports were found matching the filtering conditions.  The alt tag is used for accessibility

  , { "REPORT_DEF_SUMMARY","\uBCF4\uACE0\uC11C \uC815\uC758 \uD14C\uC774\uBE14" }
  // Summary of the Report Definition table. The summary is used for accessibility.

  , { "REPORTS_FILTER_TITLE","\uC81C\uBAA9" }
  // Name of report column shown in UI

  , { "REPORTS_FILTER_SEARCH_TITLE","\uC81C\uBAA9 \uAC80\uC0C9" }
  // Search button UI

  , { "REPORTS_FILTER_OWNER","\uC18C\uC720\uC790" }
  // Name of owner column shown in UI

  , { "REPORTS_FILTER_TARGET_TYPE","\uB300\uC0C1 \uC720\uD615" }
  // Name of target type column shown in UI

  , { "REPORTS_FILTER_TARGET_NAME", "\uB300\uC0C1 \uC774\uB984" }
  // Name of target name column shown in UI

  , { "REPORTS_FILTER_ALL_STRING","\uBAA8\uB450" }
  // A value such as 'All', 'Any' in one language, which implies any possible value

  , { "REPORTS_FILTER_TARGET_NAME$REPORTS_FILTER_TARGET_TYPE", "\uB300\uC0C1 \uBA64\uBC84" }
  // Label for filtering by target name combined with target type

  , { "REPORTS_FILTER_TIP","\uBCF4\uACE0\uC11C \uC815\uC758 \uAC80\uC0C9" }
  // A tip to indicate that the user types a title or part of a title to look for in the report definition table

  , { "REPORTS_HGRID_HEADER_SELECT","\uC120\uD0DD" }
  // The title of the select column on the Reports home page

  , { "REPORTS_HGRID_HEADER_TITLE","\uC81C\uBAA9" }
  // The title of the report name column on the Reports home page

  , { "REPORTS_HGRID_HEADER_CATEGORY","\uBC94\uC8FC" }
  // The title of the report category column on the Reports home page

  , { "REPORTS_HGRID_HEADER_VIEW","\uBCF4\uAE30" }
  // The title of the View Online column on the Reports home page

  , { "REPORTS_HGRID_HEADER_DESCRIPTION","\uC124\uBA85" }
  // The title of the report description column on the Reports home page

  , { "REPORTS_HGRID_HEADER_OWNER","\uC18C\uC720\uC790" }
  // The title of the report owner column on the Reports home page

  , { "REPORTS_HGRID_HEADER_DATE_GEN","\uB9C8\uC9C0\uB9C9 \uC0DD\uC131 \uB0A0\uC9DC" }
  // The title of the report last generated date column on the Reports home page

  , { "REPORTS_HGRID_HEADER_PRIOR_COPIES","\uBCF5\uC0AC\uBCF8" }
  // The title of the report prior copies column on the Reports home page

  , { "REPORTS_HGRID_HEADER_SCHEDULED","\uC77C\uC815\uC774 \uC7A1\uD78C \uBCF4\uACE0\uC11C" }
  // The title of the report scheduled column on the Reports home page

  , { "REPORTS_HGRID_ORACLE_PROVIDED_LEGEND", "Oracle\uC5D0\uC11C \uC81C\uACF5\uD55C \uBCF4\uACE0\uC11C\uB97C \uB098\uD0C0\uB0C5\uB2C8\uB2E4. Oracle\uC5D0\uC11C \uC81C\uACF5\uD55C \uBCF4\uACE0\uC11C\uB97C \uD3B8\uC9D1\uD560 \uC218 \uC5C6\uC9C0\uB9CC [\uB2E4\uC74C\uACFC \uAC19\uC774 \uC0DD\uC131]\uC744 \uC0AC\uC6A9\uD558\uC5EC \uD3B8\uC9D1 \uAC00\uB2A5\uD55C \uBCF4\uACE0\uC11C\uB97C \uB9CC\uB4E4 \uC218\uB294 \uC788\uC2B5\uB2C8\uB2E4." }
  // Legend for the icon that indicates a system report
  , { "REPORTS_HGRID_ORACLE_PROVIDED_REPORT","Oracle \uC81C\uACF5 \uBCF4\uACE0\uC11C" }
  // Legend for the icon that indicates a system report

  , { "REPORTS_TABLE_GO_BUTTON","\uC2E4\uD589" }
  // Text for the Go button

  , { "REPORTS_TABLE_CREATE_LIKE_BUTTON","\uB2E4\uC74C\uACFC \uAC19\uC774 \uC0DD\uC131" }
  // Button text to create a report like the existing one

  , { "REPORTS_TABLE_CREATE_REPORT_BUTTON","\uC0DD\uC131" }
  // Button text to create a report

  , { "REPORTS_TABLE_GENERATE_BUTTON","\uBCF4\uACE0\uC11C \uC0DD\uC131" }
  // Button text on report definition page to generate a report

  , { "REPORTS_TABLE_DELETE_BUTTON","\uC0AD\uC81C" }
  // Text for Delete button

  , { "REPORTS_TABLE_EDIT_BUTTON","\uD3B8\uC9D1" }
  // Text for edit button

  , { "TITLE","\uC81C\uBAA9" }
  // The title of a report

  , { "DESCRIPTION","\uC124\uBA85" }
  // The description of a report

  , { "CATEGORY","\uBC94\uC8FC" }
  // The category of a report

  , { "SUBCATEGORY","\uD558\uC704 \uBC94\uC8FC" }
  // The sub-category of a report

  , { "ADD_CATEGORY","\uBC94\uC8FC \uCD94\uAC00" }
  // Button label to add new category to the list of categories

  , { "ADD_SUBCATEGORY","\uD558\uC704 \uBC94\uC8FC \uCD94\uAC00" }
  // Button label to add new subcategory to the list of subcategories

  , { "ADD_CATEGORY_DESC","\uC0C8 \uBC94\uC8FC\uB97C \uCD94\uAC00\uD558\uC2ED\uC2DC\uC624." }
  // Description of button label for Add Category

  , { "ADD_SUBCATEGORY_DESC","\uC0C8 \uD558\uC704 \uBC94\uC8FC\uB97C \uCD94\uAC00\uD558\uC2ED\uC2DC\uC624." }
  // Description of button label for Add Subcategory

  , { "TIME_PERIOD_LABEL","\uAE30\uAC04" }
  // Label for time period.

  , { "SET_TIME_PERIOD","\uAE30\uAC04 \uC124\uC815" }
  // Set Time Period button/link/tab label

  , { "SET_TIME_PERIOD_DESC","\uC774 \uBCF4\uACE0\uC11C \uC815\uC758\uC5D0 \uB300\uD55C \uAE30\uAC04\uC744 \uC124\uC815\uD558\uC2ED\uC2DC\uC624." }
  // Description of Set Time Period action

  , { "UNSPECIFIED_TIME_PERIOD","\uC124\uC815\uD55C \uAE30\uAC04 \uC5C6\uC74C" }
  // Unspecified time period

  , { "REPORT_TIME_PERIOD_OPTION","\uC774 \uBCF4\uACE0\uC11C\uC5D0 \uAE30\uAC04\uC774 \uC788\uC74C" }
  // Report Time Period option
  
  , { "REPORT_TIME_PERIOD_USER_CUST","\uBCF4\uACE0\uC11C \uC5F4\uB78C\uC790\uAC00 \uAE30\uAC04\uC744 \uC0AC\uC6A9\uC790 \uC815\uC758\uD560 \uC218 \uC788\uB3C4\uB85D \uD5C8\uC6A9" }
  // Allow Report Viewer to customize time period
  , { "REPORT_TIME_PERIOD_INHERIT","\uBCF4\uACE0\uC11C \uAE30\uAC04 \uC0C1\uC18D" }
  // Inherit time period for the report

  , { "REPORT_TIME_PERIOD_ELEMENT_SPECIFIC","\uC544\uB798\uC5D0\uC11C \uC120\uD0DD\uD55C \uC694\uC18C\uBCC4 \uAE30\uAC04 \uC0AC\uC6A9" }
  // Time period is different for each element in the report. The specific time period for each element will be selected in the elements layout step.
  , { "GENERATE_CONTEXT_OPTION","\uBCF4\uACE0\uC11C \uC18C\uC720\uC790({0})\uC758 \uB300\uC0C1 \uAD8C\uD55C\uC744 \uC0AC\uC6A9\uD558\uC5EC \uBCF4\uACE0\uC11C \uC2E4\uD589" }
  // Execute report using the target privileges of the Report Owner
  , { "GENERATE_CONTEXT_OPTION_TIP","\"{0}\"\uC774(\uAC00) \uC120\uD0DD\uB41C \uACBD\uC6B0 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4." }
  // Messsage indicating why option cannot not be selected currently
  , { "GENERATE_CONTEXT_OPTION_VALIDATION_ERROR","\uBCF4\uACE0\uC11C \uC18C\uC720\uC790\uC758 \uB300\uC0C1 \uAD8C\uD55C\uC744 \uC0AC\uC6A9\uD558\uC5EC \uBCF4\uACE0\uC11C \uC2E4\uD589" }
  // Execute report using the target privileges of the Report Owner

  , { "PRIVILEGES","\uAD8C\uD55C" }
  // Label for the privileges set for a report

  , { "EDIT","\uD3B8\uC9D1" }
  // Label of the "edit" action. This shows up as a link or a button on a page.

  , { "ADD","\uCD94\uAC00" }
  // Label of the "add" action. This shows up as a link or a button on a page.

  , { "LAYOUT","\uB808\uC774\uC544\uC6C3" }
  // Label of the "set layout" action. This shows up as a link or a button on a page.

  , { "SELECT","\uC120\uD0DD" }
  // Label of the "select" action

  , { "SET_TARGET","\uB300\uC0C1 \uC124\uC815" }
  // Label of the "set target" action. This shows up as a link or a button on a page

  , { "SET_TARGETS","\uB300\uC0C1 \uC124\uC815" }
  // Label of the "set targets" action. This shows up as a link or a button on a page

  , { "SET_REPORT_TARGET","\uBCF4\uACE0\uC11C\uC5D0 \uB300\uD574 \uB300\uC0C1 \uC9C0\uC815" }
  // Title of the select report target dialog

  , { "SET_REPORT_TARGETS","\uBCF4\uACE0\uC11C\uC5D0 \uB300\uD574 \uC5EC\uB7EC \uB300\uC0C1 \uC9C0\uC815" }
  // Title of the select report targets dialog

  , { "SET_PARAMETERS","\uB9E4\uAC1C\uBCC0\uC218 \uC124\uC815" }
  // Label of the "set parameters" action. This shows up as a link or a button on a page

  , { "SET_PARAMETERS_WITH_NAME","\uB9E4\uAC1C\uBCC0\uC218 \uC124\uC815: {0}" }
  // Title for "Set parameters for element" dialog. Placeholder is element name

  , { "DELETE","\uC0AD\uC81C" }
  // Label of the "delete" action. This shows up as a link or a button on a page

  , { "CANCEL","\uCDE8\uC18C" }
  // Label of the "cancel" action. This shows up as a link or a button on a page

  , { "CONTINUE","\uACC4\uC18D" }
  // Label of the "continue" action. This shows up as a link or a button on a page

  , { "OK","\uD655\uC778" }
  // Label of the "ok" action. This shows up as a link or a button on a page

  , { "PREVIEW","\uBBF8\uB9AC\uBCF4\uAE30" }
  // Label of the "preview" action. This shows up as a link or a button on a page

  , { "PREVIEW_HEADER_SUFFIX","{0}(\uBBF8\uB9AC\uBCF4\uAE30)" }
  // HTML title of the preview page


  , { "CONFIGURE","\uAD6C\uC131" }
  // Label on the "Configure" button of the MDP dialog.  Used to refine the read-only parameters of a portlet.  After clicking this button a user can continue to edit the portlet (in the main Portal screen)

  , { "ADD_ELEMENTS","\uC694\uC18C \uCD94\uAC00" }
  // Label on the "Add Elements" button - used to add elements to a report.

  , { "ELEMENT_SEARCH_INSTRUCTION","\uC774 \uBCF4\uACE0\uC11C\uC5D0 \uD3EC\uD568\uC2DC\uD0AC \uC694\uC18C\uB97C \uAC80\uC0C9\uD558\uC2ED\uC2DC\uC624." }
  // Element search instruction on create/edit report page

  , { "EDIT_PREVIEW_DESC","\uC774 \uBCF4\uACE0\uC11C \uC815\uC758\uB97C \uBBF8\uB9AC \uBCFC \uC218 \uC788\uC2B5\uB2C8\uB2E4." }
  // Description for the Preview button label

  , { "EDIT_CANCEL_DESC","\uBCC0\uACBD \uC0AC\uD56D \uCDE8\uC18C" }
  // Description for the Cancel button label

  , { "EDIT_OK_DESC","\uC774 \uBCF4\uACE0\uC11C \uC815\uC758\uC5D0 \uB300\uD55C \uBCC0\uACBD \uC0AC\uD56D\uC744 \uC800\uC7A5\uD569\uB2C8\uB2E4." }
  // Description for the OK button label

  , { "SELECTED_ELEMENT","\uC120\uD0DD\uB41C \uC694\uC18C" }
  // Element preview popup

  , { "HEADER","\uBA38\uB9AC\uAE00" }
  // Header text for header and footer

  , { "REPORT","\uBCF4\uACE0\uC11C" }
  // Report text for header and footer

  , { "SET_TARGETS_INSTRUCTION","\uC774 \uBCF4\uACE0\uC11C \uC694\uC18C\uC5D0 \uB300\uD55C \uB300\uC0C1\uC744 \uC120\uD0DD\uD558\uB824\uBA74 [\uCD94\uAC00] \uB2E8\uCD94\uB97C \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624." }
  // Instruction text for create/edit report set targets page

  , { "SET_TARGETS_REPORT_INSTRUCTION","\uC774 \uBCF4\uACE0\uC11C\uC5D0 \uD3EC\uD568\uC2DC\uD0AC \uB300\uC0C1\uC744 \uCD94\uAC00\uD558\uC2ED\uC2DC\uC624." }
  // Instruction text for create/edit report set targets page

  , { "SET_TARGET_REPORT_INSTRUCTION","\uC774 \uBCF4\uACE0\uC11C\uC5D0 \uD3EC\uD568\uC2DC\uD0AC {0}\uC744(\uB97C) \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624." }
  // Instruction text for create/edit report set targets page

  , { "SET_TARGET_INHERIT_SELECTED_BY_VIEWER","\uB300\uC0C1 \uC0C1\uC18D" }
  // Task flow option label

  , { "SET_TARGET_INHERIT_TIP","[\uC77C\uBC18 \uC0AC\uD56D]\uC5D0\uC11C \uC9C0\uC815\uD558\uAC70\uB098 \uBCF4\uACE0\uC11C \uC5F4\uB78C\uC790\uAC00 \uC120\uD0DD\uD55C \uB300\uC0C1\uC744 \uC0AC\uC6A9\uD569\uB2C8\uB2E4." }
  // Task flow option details - RTL can use default

  , { "TARGETS_INHERITED","(\uBCF4\uACE0\uC11C\uC5D0\uC11C \uC0C1\uC18D\uB428)" }
  // Text for instead of asking for target.

  , { "SET_TARGET_USE_ALL_TARGETS","\uBAA8\uB4E0 \uB300\uC0C1 \uC0AC\uC6A9" }
  // Task flow option label

  , { "ALL_TARGETS","\uBAA8\uB4E0 \uB300\uC0C1" }
  // Text to indicate that ALL_TARGETS are used

  , { "SET_TARGET_USE_ELEMENT_SPECIFIC","\uC544\uB798\uC5D0\uC11C \uC120\uD0DD\uD55C \uC694\uC18C\uBCC4 \uB300\uC0C1 \uC0AC\uC6A9" }
  // Task flow option label

  , { "SET_TARGETS_USE_ELEMENT_SPECIFIC","\uC544\uB798\uC5D0\uC11C \uC120\uD0DD\uD55C \uC694\uC18C\uBCC4 \uB300\uC0C1 \uC0AC\uC6A9" }
  // Task flow option label

  , { "SET_TARGET_TYPE_HINT","\uC120\uD0DD\uD560 \uC218 \uC788\uB294 \uB300\uC0C1 \uBC0F \uAE30\uD0C0 \uC635\uC158 \uC81C\uC5B4" }
  // Hover text over the link for Other Options in the Task Flow dialog for selecting a target type

  , { "CLICK_TO_SELECT_TARGET","\uC774 \uBCF4\uACE0\uC11C\uC5D0 \uD3EC\uD568\uC2DC\uD0AC \uB300\uC0C1\uC744 \uCD94\uAC00\uD558\uB824\uBA74 \uB204\uB974\uC2ED\uC2DC\uC624." }
  // hover text for rt-CTL_icon_sw [Add] button in create report, page add elements

  , { "NO_TARGETS_SELECTED","(\uB300\uC0C1 \uC5C6\uC74C)" }
  // Text for targetname when no target is selected and icon is also null

  , { "SPECIFY_VALID_TARGET","\uC774 \uBCF4\uACE0\uC11C\uC5D0 \uB300\uD574 \uC801\uD569\uD55C \uB300\uC0C1 \uC774\uB984 \uC9C0\uC815" }
  // Warning text for targetname when the user types in a wrong target name

  , { "GENERAL","\uC77C\uBC18 \uC0AC\uD56D" }
  // Text for General Section of report table header tab

  , { "ELEMENTS","\uC694\uC18C" }
  // Text for Elements Section of report table header tab

  , { "PUBLISH","\uC77C\uC815" }
  // Text for Publish Section of report table header tab

  , { "ACCESS","\uC561\uC138\uC2A4" }
  // Text for Access Section of report table header tab

  , { "ANY","\uC784\uC758" }
  // Value used in SearchDevelopbar select for "Any type"

  , { "ALL_TYPES","\uBAA8\uB4E0 \uC720\uD615" }
  // Value used in SearchDevelopbar select for "Any type"

  , { "NAME","\uC774\uB984" }
  // Name column in Search results table

  , { "TYPE","\uC720\uD615" }
  // Type column in Search results table

  , { "COUNT","\uAC1C\uC218" }
  // Count column in Search results table

  , { "EDIT_REPORT_DEFINITION","\uBCF4\uACE0\uC11C \uC815\uC758 \uD3B8\uC9D1: \"{0}\"" }
  // Page title and H1 for edit report definition

  , { "CREATE_REPORT_DEFINIITON","\uBCF4\uACE0\uC11C \uC815\uC758 \uC0DD\uC131" }
  // Page title and H1 for create report definition

  , { "APPLICATION_TITLE","Enterprise Manager Grid Control 10g" }
  // The application title shown on tabs and in document titles.

  , { "ELEMENT_NAME","\uC694\uC18C \uC774\uB984" }
  // Title of the element name column on the add elements page

  , { "ELEMENT_TYPE","\uC694\uC18C \uC720\uD615" }
  // Title of the element type column on the add elements page

  , { "ELEMENT_DESCRIPTION","\uC694\uC18C \uC124\uBA85" }
  // Title of the element description column on the add elements page

  , { "TARGET","\uB300\uC0C1" }
  // String used to indicate the singular tense of a target

  , { "TARGETS","\uB300\uC0C1" }
  // String used to indicate the plural tense of a target

  , { "TOTAL_TARGETS","{0}...({1} \uCD1D \uB300\uC0C1)" }
  // Text in UI of the number of targets selected for a report.

  , { "PARAMETERS","\uB9E4\uAC1C\uBCC0\uC218" }
  // UI Text

  , { "SELECT_TARGETS_ON_DEMAND","\uBCF4\uACE0\uC11C \uC5F4\uB78C\uC790\uAC00 \uBCF4\uACE0\uC11C\uB97C \uBCFC \uB54C \uB300\uC0C1 \uC120\uD0DD" }
  // Text label for option

  , { "USE_REPORT_ELEMENT_TARGETS","\uAC01 \uBCF4\uACE0\uC11C \uC694\uC18C\uC5D0 \uB300\uD574 \uD558\uB098 \uC774\uC0C1\uC758 \uB300\uC0C1\uC774 \uC9C0\uC815\uB428" }
  // Text label for option

  , { "USE_REPORT_TARGET","\uC9C0\uC815\uB41C \uB300\uC0C1 \uC0AC\uC6A9" }
  // Text label for option

  , { "USE_REPORT_TARGET_TIP","\uC774 \uBCF4\uACE0\uC11C\uC5D0 \uBCF4\uACE0\uC11C \uC804\uCCB4 \uB300\uC0C1\uC774 \uC5C6\uC744 \uACBD\uC6B0 \uBE44\uC6CC \uB460" }
  // Text label for tip describing option

  , { "TARGET_PRIVILEGES_INSTRUCTIONS","\uC774 \uBCF4\uACE0\uC11C\uB294 \uBCF4\uACE0\uC11C \uC5F4\uB78C\uC790 \uB610\uB294 \uBCF4\uACE0\uC11C \uC18C\uC720\uC790(SYSMAN)\uC758 \uB300\uC0C1 \uAD8C\uD55C\uC744 \uC0AC\uC6A9\uD558\uC5EC \uC2E4\uD589\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uB2E4\uC74C \uC635\uC158\uC774 \uC120\uD0DD\uB418\uC9C0 \uC54A\uC73C\uBA74 \uBCF4\uACE0\uC11C\uB294 \uBCF4\uACE0\uC11C \uC5F4\uB78C\uC790\uC758 \uB300\uC0C1 \uAD8C\uD55C\uC744 \uC0AC\uC6A9\uD558\uC5EC \uC2E4\uD589\uB429\uB2C8\uB2E4." }
  // Instruction text for page 2 add targets

  , { "TARGET_PRIVILEGES_INSTRUCTIONS_2","\uC774 \uBCF4\uACE0\uC11C\uB294 \uBCF4\uACE0\uC11C \uC5F4\uB78C\uC790 \uB610\uB294 \uBCF4\uACE0\uC11C \uC18C\uC720\uC790({0})\uC758 \uB300\uC0C1 \uAD8C\uD55C\uC744 \uC0AC\uC6A9\uD558\uC5EC \uC2E4\uD589\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uB2E4\uC74C \uC635\uC158\uC774 \uC120\uD0DD\uB418\uC9C0 \uC54A\uC73C\uBA74 \uBCF4\uACE0\uC11C\uB294 \uBCF4\uACE0\uC11C \uC5F4\uB78C\uC790\uC758 \uB300\uC0C1 \uAD8C\uD55C\uC744 \uC0AC\uC6A9\uD558\uC5EC \uC2E4\uD589\uB429\uB2C8\uB2E4." }
  // Instruction text for page 2 add targets

  , { "ADD_ELEMENTS_INSTRUCTION","(\uC694\uC18C \uC5C6\uC74C)" }
  // Warning text when page 2 of create report has no elements

  , { "REMOVE","\uC81C\uAC70" }
  // Remove a target from the selected targets list

  , { "SEARCH","\uAC80\uC0C9" }
  // Search a report definition

  , { "GENERAL_PAGE_INSTRUCTION", "\uBCF4\uACE0\uC11C \uC5F4\uB78C\uC790\uAC00 \uB300\uC0C1\uC744 \uC120\uD0DD\uD558\uAC70\uB098 \uBCF4\uACE0\uC11C \uC815\uC758\uC5D0\uC11C \uB300\uC0C1\uC744 \uC9C0\uC815\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uC694\uC18C\uBCC4 \uB300\uC0C1\uC774 \uC9C0\uC815\uB420 \uACBD\uC6B0 \uC544\uB798 \uC120\uD0DD \uC0AC\uD56D\uC740 \uBB34\uD6A8\uD654\uB429\uB2C8\uB2E4." }

  , { "ELEMENTS_PAGE_INSTRUCTION", "\uC774 \uBCF4\uACE0\uC11C\uC5D0 \uD3EC\uD568\uC2DC\uD0AC \uC694\uC18C\uB97C \uC120\uD0DD\uD55C \uB2E4\uC74C \uC0AC\uC6A9\uC790 \uC815\uC758\uD558\uC2ED\uC2DC\uC624." }

  , { "COLUMN","{0} \uC5F4" }
  // {0}=index of column

  , { "ADD_ROW", "\uD589 \uCD94\uAC00" }
  // Add row button on the set Layout page

  , { "NO_PARAMETERS_REQUIRED", "\uC774 \uC694\uC18C\uC5D0\uB294 \uC124\uC815\uD560 \uB9E4\uAC1C\uBCC0\uC218\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4." }

  , { "ELEMENTS_LIMITED_TO_TARGET_TYPE", "\uBCF4\uACE0\uC11C \uC5F4\uB78C\uC790\uC758 \uB300\uC0C1 \uC120\uD0DD\uC744 \uC81C\uD55C\uD569\uB2C8\uB2E4." }

  , { "OVERRIDE_USER_SELECTED_TARGET", "\uBCF4\uACE0\uC11C \uC5F4\uB78C\uC790\uAC00 \uB300\uC0C1\uC744 \uC120\uD0DD\uD569\uB2C8\uB2E4. \uC5EC\uAE30\uC5D0\uC11C \uB300\uC0C1\uC744 \uC120\uD0DD\uD558\uBA74 \uBCF4\uACE0\uC11C \uC5F4\uB78C\uC790\uAC00 \uC120\uD0DD\uD558\uB294 \uB300\uC0C1\uC774 \uBB34\uD6A8\uD654\uB429\uB2C8\uB2E4." }

  , { "REPORT_GENERATED", "\uBCF4\uACE0\uC11C\uAC00 \uC791\uC131\uB428" }
  
  , { "CONTEXT_ELEMENT_TYPE", "\uC720\uD615" }

  , { "CONTEXT_APPLICABLE_TARGET_TYPES", "\uC801\uC6A9 \uAC00\uB2A5\uD55C \uB300\uC0C1 \uC720\uD615" }

  , { "HEADER_APPLICABLE_TARGET_TYPE", "\uC801\uC6A9 \uAC00\uB2A5\uD55C \uB300\uC0C1 \uC720\uD615" }

  , { "HEADER_APPLICABLE_TARGET_TYPES", "\uC801\uC6A9 \uAC00\uB2A5\uD55C \uB300\uC0C1 \uC720\uD615" }

  , {"VISUAL_STYLE","\uC2DC\uAC01\uC801 \uC2A4\uD0C0\uC77C"}

  , {"VISUAL_STYLE_STANDARD","\uD45C\uC900"}

  , {"VISUAL_STYLE_DASHBOARD","\uB300\uC2DC\uBCF4\uB4DC"}

  , {"SHOW_HEADERS_OPTION","\uD398\uC774\uC9C0 \uBA38\uB9AC\uAE00 \uBC0F \uBC14\uB2E5\uAE00 \uD45C\uC2DC"}

  , {"SHOW_TOC_OPTION","\uBAA9\uCC28 \uD45C\uC2DC"}

  , {"DASHBOARD_STYLE_TIP","\uAC00\uC7A5 \uC88B\uC740 \uD45C\uC2DC \uACB0\uACFC\uB97C \uC5BB\uAE30 \uC704\uD574\uC11C\uB294 [\uB300\uC2DC\uBCF4\uB4DC] \uC635\uC158\uC744 [\uC2DC\uAC01\uC801 \uC2A4\uD0C0\uC77C]\uB85C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624. [\uC2DC\uAC01\uC801 \uC2A4\uD0C0\uC77C] \uC120\uD0DD \uC0AC\uD56D\uC740 [\uBCF4\uACE0\uC11C \uC815\uC758 \uC77C\uBC18 \uC0AC\uD56D] \uD398\uC774\uC9C0\uC758 [\uC635\uC158] \uC601\uC5ED\uC744 \uD655\uC7A5\uD558\uC5EC \uC561\uC138\uC2A4\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4." }

  , { "SET_LAYOUT_NO_ELEMENTS", "\uB808\uC774\uC544\uC6C3\uC744 \uC9C0\uC815\uD558\uAE30 \uC804\uC5D0 \uC774 \uBCF4\uACE0\uC11C \uC815\uC758\uC5D0 \uC694\uC18C\uB97C \uCD94\uAC00\uD558\uC2ED\uC2DC\uC624." }

  , { "SET_LAYOUT_SUMMARY", "\uC774 \uD398\uC774\uC9C0\uC5D0\uC11C \uBCF4\uACE0\uC11C \uD398\uC774\uC9C0 \uC694\uC18C\uC5D0 \uB300\uD55C \uB808\uC774\uC544\uC6C3\uC744 \uC9C0\uC815\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4." }

  , { "SET_LAYOUT_ADD_ROW", "\uD589 \uCD94\uAC00" }

  , { "SET_LAYOUT_MOVE_UP", "\uC704\uB85C \uC774\uB3D9" }

  , { "SET_LAYOUT_MOVE_DOWN", "\uC544\uB798\uB85C \uC774\uB3D9" }

  , { "SET_LAYOUT_ROW_LABEL","{0} \uD589" }

  , { "ELEMENTS_TABLE_SUMMARY", "\uC774 \uBCF4\uACE0\uC11C \uC815\uC758\uC5D0 \uB300\uD55C \uC694\uC18C" }

  , { "ADD_ELEMENTS_TABLE_SUMMARY", "\uC774 \uBCF4\uACE0\uC11C \uC815\uC758\uC5D0 \uCD94\uAC00\uD560 \uC218 \uC788\uB294 \uC694\uC18C" }

  , { "TABLE_FROM_SQL_SUMMARY", "\uD45C \uD615\uC2DD\uC73C\uB85C \uD45C\uC2DC\uB418\uB294 \uC9C8\uC758 \uACB0\uACFC" }

  , { "CHART_TYPE_PROMPT", "\uCC28\uD2B8 \uC720\uD615" }

  , { "PIE_CHART", "\uD30C\uC774 \uCC28\uD2B8" }

  , { "BAR_CHART", "\uB9C9\uB300 \uCC28\uD2B8" }

  , { "LINE_CHART", "\uC120 \uCC28\uD2B8" }

  , { "TIMESERIES_CHART","\uC2DC\uACC4\uC5F4 \uC120 \uCC28\uD2B8" } 

  , { "TIMESERIESBAR_CHART","\uC2DC\uACC4\uC5F4 \uB9C9\uB300 \uCC28\uD2B8" } 
   
  , { "LEGEND_POSITION_PROMPT", "\uBC94\uB840 \uC704\uCE58" }

  , { "EAST", "\uC624\uB978\uCABD" }

  , { "SOUTH", "\uC544\uB798\uCABD" }

  , { "NORTH", "\uC704\uCABD" }

  , { "WEST", "\uC67C\uCABD" }

  , { "WIDTH", "\uB108\uBE44" }

  , { "HEIGHT", "\uB192\uC774" }
  
  , { "CHART_INSTRUCTIONS", "\uCC28\uD2B8 \uC720\uD615\uC744 \uC120\uD0DD\uD558\uACE0 \uACB0\uACFC \uC9D1\uD569\uC744 \uBC18\uD658\uD558\uB294 \uBA85\uB839\uBB38\uC744 \uC785\uB825\uD558\uC5EC \uC0AC\uC6A9\uC790 \uC815\uC758\uB41C \uCC28\uD2B8\uB97C \uC0DD\uC131\uD558\uC2ED\uC2DC\uC624." }

  , { "TABLE_INSTRUCTIONS", "\uD45C\uC2DC\uD558\uACE0\uC790 \uD558\uB294 \uACB0\uACFC \uC9D1\uD569\uC744 \uBC18\uD658\uD558\uB294 \uBA85\uB839\uBB38\uC744 \uC785\uB825\uD558\uC5EC \uC0AC\uC6A9\uC790 \uC815\uC758\uB41C \uD14C\uC774\uBE14\uC744 \uC0DD\uC131\uD558\uC2ED\uC2DC\uC624." }

  , { "CHART_SQL_STATEMENT_PARAM_TIP", "\uBA85\uB839\uBB38\uC740 \uC120\uD0DD\uD55C \uCC28\uD2B8 \uC720\uD615\uACFC \uD638\uD658\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4. \uB3C4\uC6C0\uB9D0\uC744 \uCC38\uC870\uD558\uC2ED\uC2DC\uC624." }

  , { "CHART_MISSING_SQL", "\uB9E4\uAC1C\uBCC0\uC218\uC5D0 SQL \uBB38\uC774 \uB204\uB77D\uB418\uC5C8\uC2B5\uB2C8\uB2E4." }

  , { "ADMIN_SUPPLIED_IMAGE", "\uAD00\uB9AC\uC790\uAC00 \uC81C\uACF5\uD55C \uC774\uBBF8\uC9C0" }

  , { "IMAGE_LINK_PROMPT", "\uC120\uD0DD\uC801 \uB300\uC0C1 \uB9C1\uD06C(URL)" }

  , { "IMAGE_LINK_TIP", "\uD45C\uC2DC\uB418\uB294 \uBCF4\uACE0\uC11C\uC5D0\uC11C \uC774\uBBF8\uC9C0\uB97C \uB204\uB974\uBA74 \uB2E4\uC74C \uB9C1\uD06C\uB85C \uC5F0\uACB0\uB429\uB2C8\uB2E4." }

  , { "IMAGE_FILE_PROMPT", "\uC5C5\uB85C\uB4DC\uD560 \uC774\uBBF8\uC9C0" }

  , { "IMAGE_FILE_TIP", "\uC774 \uC694\uC18C\uC5D0 \uD45C\uC2DC\uB420 \uB85C\uCEEC \uC774\uBBF8\uC9C0 \uD30C\uC77C\uC758 \uC804\uCCB4 \uACBD\uB85C\uB97C \uC81C\uACF5\uD558\uC2ED\uC2DC\uC624." }

  , { "SQL_STATEMENT_PARAM_PROMPT", "\uBA85\uB839\uBB38" }

  , { "SQL_STATEMENT_TYPE_PROMPT", "\uBA85\uB839\uBB38 \uC720\uD615" }

  , { "SQL_STATEMENT_IS_PLSQL", "PL/SQL" }

  ,{ "SQL_STATEMENT_IS_SQL","SQL" }

  , { "NUM_ROWS_TO_SHOW", "\uD14C\uC774\uBE14\uC5D0 \uD45C\uC2DC\uD560 \uD589" }

  , { "NUM_ROWS_TO_SHOW_HINT", "\uC774\uB3D9 \uCEE8\uD2B8\uB864\uC740 \uCD94\uAC00 \uD589\uC744 \uBCF4\uB294 \uB370 \uD544\uC694\uD560 \uB54C \uB098\uD0C0\uB0A9\uB2C8\uB2E4." }

  , { "DATE_RANGE", "\uB0A0\uC9DC \uBC94\uC704 {0} - {1}" }

  , { "CONFIRM_REMOVE_ELEMENT","\"{0}\" \uC694\uC18C\uB97C \uC81C\uAC70\uD558\uB3C4\uB85D \uC120\uD0DD\uD588\uC2B5\uB2C8\uB2E4. \uACC4\uC18D\uD558\uACA0\uC2B5\uB2C8\uAE4C?" }
  // confirm element deletion

  , { "CONFIRM_DELETE_REPORT", "\"{0}\" \uBCF4\uACE0\uC11C\uB97C \uC0AD\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?" }
  // Confirm deleting a report.
  , { "CONFIRM_DELETE_SAVED_REPORT", "{1}\uC5D0\uC11C \"{0}\" \uBCF4\uACE0\uC11C\uC758 \uC800\uC7A5\uB41C \uBCF5\uC0AC\uBCF8\uC744 \uC0AD\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?" }
  // Confirm deleting a user-selected report copy.

  , { "CONFIRM_EDIT_REPORT_STORED_COPIES", "\"{0}\" \uBCF4\uACE0\uC11C\uB97C \uD3B8\uC9D1\uD558\uB3C4\uB85D \uC120\uD0DD\uD588\uC2B5\uB2C8\uB2E4. \uC774 \uBCF4\uACE0\uC11C\uC5D0\uB294 \uC800\uC7A5\uB41C \uBCF5\uC0AC\uBCF8\uC774 \uC788\uC2B5\uB2C8\uB2E4. \uC81C\uD55C\uB41C \uD3B8\uC9D1 \uAE30\uB2A5\uC73C\uB85C \uBCF4\uACE0\uC11C\uB97C \uD3B8\uC9D1\uD558\uACA0\uC2B5\uB2C8\uAE4C?" }
  // Confirm editing a report that has stored copies.
  , { "CONFIRM_CHANGE_TARGET_TYPE", "\uB300\uC0C1 \uC720\uD615\uC744 \uBCC0\uACBD\uD558\uACA0\uC2B5\uB2C8\uAE4C? \uC120\uD0DD\uD55C \uAE30\uC874 \uB300\uC0C1\uC774 \uC81C\uAC70\uB429\uB2C8\uB2E4." }

  , { "POWERED_BY_OEM_GC","Oracle Enterprise Manager Grid Control \uC81C\uACF5" }
  // Footer text in Public User Interface.

  , { "RETURN_TO","{0}(\uC73C)\uB85C \uB3CC\uC544\uAC00\uAE30" }
  // Instruction to return to the calling page.

  , { "PREVIOUS_COPIES_TABLE_ALT_TEXT", "(\uC800\uC7A5\uB41C \uBCF5\uC0AC\uBCF8\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.)"}
  // Text that corresponds to the alt tag of the stored copies table.  The alt tag is used for accessibility

  , { "PREVIOUS_COPIES","\uC800\uC7A5\uB41C \uBCF5\uC0AC\uBCF8" }
  // Title of dialog page which displays stored copies of a report. 

  , { "PREVIOUS_COPIES_WITH_NAME","\uC800\uC7A5\uB41C \uBCF5\uC0AC\uBCF8: \"{0}\"" }
  // Title of dialog page which displays stored copies of a report.

  , { "SIMPLE_REPORTS_PAGE_TITLE","\uBCF4\uACE0\uC11C" }

  , { "PUBLIC_USER_PAGE_TITLE","\uBCF4\uACE0\uC11C" }
  // The HTML <H1> header for the EM Public User page.  Used instead of the substitute-based REPORTS_PAGE_TITLE resource because of the trimming of portlet resources

  , { "PUBLIC_USER_TABLE_ALT_TEXT","(\uBCF4\uACE0\uC11C\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC74C)" }
  // Text that corresponds to the alt tag of the report definition table displayed to Public User

  , { "PRINTABLE_PAGE","\uC778\uC1C4 \uAC00\uB2A5\uD55C \uD398\uC774\uC9C0" }
  // Text to indicate that the current page is a printable page.

  , { "HOST_NAME","\uD638\uC2A4\uD2B8 \uC774\uB984" }
  // Text for host name target ui
  /* ----- Strings for the public cluster report ----- */

  , { "SELECT_TIMEFRAME_COLON","\uC2DC\uAC04 \uD504\uB808\uC784 \uC120\uD0DD" }
  // Label for the timeframe part of the report

  , { "AVAILABLE_TARGETS","\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uB300\uC0C1" }
  // Label for the left column of the target selection part of the page

  , { "SELECTED_TARGETS","\uC120\uD0DD\uD55C \uB300\uC0C1" }
  // Label for the right column that holds the currently selected targets of the page

  , { "TARGET_TYPE_COLON","\uC720\uD615" }
  // Label displayed on Metric summary page

  , { "GO","\uC2E4\uD589" }
  // Label displayed on Metric summary page

  , { "TARGET_TYPE_TIP","[\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uB300\uC0C1] \uBAA9\uB85D\uC744 \uCC44\uC6B0\uB824\uBA74 \uBA3C\uC800 \uB300\uC0C1 \uC720\uD615\uC744 \uC120\uD0DD\uD55C \uB2E4\uC74C [\uC2E4\uD589]\uC744 \uB204\uB974\uC2ED\uC2DC\uC624." }
  // Tip-Text on Metric summary page

  , { "TARGET_NAME","\uB300\uC0C1 \uC774\uB984" }
  // Label displayed on Metric summary page

  , { "TARGET_TYPE","\uB300\uC0C1 \uC720\uD615" }
  // Label displayed on Metric summary page

  , { "AVAILABLE_TRANSACTIONS","\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uD2B8\uB79C\uC7AD\uC158" }
  // Label for available txns list

  , { "METDET_TRANSACTIONS_INSTRUCTION","\uD2B8\uB79C\uC7AD\uC158 \uBAA9\uB85D\uC744 \uCC44\uC6B0\uB824\uBA74 \uC6F9 \uC751\uC6A9 \uD504\uB85C\uADF8\uB7A8\uC744 \uC704\uC758 [\uB300\uC0C1] \uD544\uB4DC\uC5D0 \uCD94\uAC00\uD558\uC2ED\uC2DC\uC624. [\uC77C\uBC18 \uC0AC\uD56D] \uC635\uC158\uC758 \"{0}\"\uC744(\uB97C) \uC0AC\uC6A9\uD558\uB824\uBA74 \uC774 \uC694\uC18C\uC5D0 \uD3EC\uD568\uC2DC\uD0AC \uD2B8\uB79C\uC7AD\uC158\uC744 \uAC00\uC9C0\uB294 \uC6F9 \uC751\uC6A9 \uD504\uB85C\uADF8\uB7A8\uC744 \uC704\uC758 [\uB300\uC0C1] \uD544\uB4DC\uC5D0 \uCD94\uAC00\uD558\uC2ED\uC2DC\uC624." }
  // used for the page directions on metric detail page

  , { "SELECT_METRIC_COLON","\uCE21\uC815 \uB2E8\uC704 \uC120\uD0DD" }
  // Label for asking user to select metric

  , { "OPTIONS","\uC635\uC158" }
  // Label for asking user options

  , { "METRIC","\uCE21\uC815 \uB2E8\uC704" }
  // Label for asking user metric

  , { "OTHER_OPTIONS","\uAE30\uD0C0 \uC635\uC158" }

  , { "METDET_TITLE","{0}:{1}" }
  // denotes the object name: the metric button

  , { "METDET_CHART_TITLE","{0}:{1}:{2}" }
  // Chart title on Metric detail page

  , { "METRIC_DETAILS_NO_DATA","\uC774 \uAE30\uAC04({0}) \uB3D9\uC548 \uD574\uB2F9 \uC120\uD0DD \uC0AC\uD56D({1} : {2})\uC5D0 \uC801\uD569\uD55C \uB370\uC774\uD130\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4." }
  // Message when there is no data available for metric detail

  , { "METDET_POPULATE_METRIC_LIST_HINT","\uCE21\uC815 \uB2E8\uC704 \uBAA9\uB85D\uC744 \uCC44\uC6B0\uB824\uBA74 [\uB300\uC0C1] \uC635\uC158\uC5D0\uC11C \uB300\uC0C1 \uC720\uD615\uC744 \uC120\uD0DD\uD558\uACE0 [\uC2E4\uD589]\uC744 \uB204\uB974\uC2ED\uC2DC\uC624." }

  , { "METDET_TRANSACTIONS_HEADER","\uD2B8\uB79C\uC7AD\uC158" }

  , { "METDET_SELECT_TRANSACTION","\uD2B8\uB79C\uC7AD\uC158 \uC120\uD0DD" }

  , { "SELECT_GROUP_COLON","\uADF8\uB8F9 \uC120\uD0DD" }
  // Label for asking user to select a group

  , { "SELECT_GROUP_OR_SYSTEM","\uADF8\uB8F9/\uC2DC\uC2A4\uD15C \uC120\uD0DD:" }
  // Label for asking user to select group or system
  , { "DISPLAY_GROUP","\uADF8\uB8F9 \uAC00\uC6A9\uC131\uB9CC \uD45C\uC2DC" }
  // Label for choice of calendar grouping options

  , { "TIMELINE_ONLY_TIP","\uADF8\uB8F9 \uAC00\uC6A9\uC131 \uC77C\uC815\uD45C\uB9CC \uD45C\uC2DC\uD558\uB824\uBA74 \uC774 \uC635\uC158\uC744 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624. \uBA64\uBC84 \uB300\uC0C1 \uC77C\uC815\uD45C\uB294 \uD45C\uC2DC\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4." }
  // Tip label describing why you should check this option

  , { "SHOW_LEGEND","\uBC94\uB840 \uD45C\uC2DC" }

  , { "SEVERITY","\uC2EC\uAC01\uB3C4" }

  , { "MESSAGE","\uBA54\uC2DC\uC9C0" }

  , { "TIMESTAMP","\uC2DC\uAC04 \uAE30\uB85D" }

  , { "OPEN_SINCE","\uC6B4\uC601 \uC2DC\uC791 \uC2DC\uAC04" }

  , { "DURATION_MIN","\uAE30\uAC04(\uBD84)" }

  , { "SEVERITIES_TO_DISPLAY","\uD45C\uC2DC\uD560 \uC2EC\uAC01\uB3C4" }

  , { "TABLE_FILTER_BUTTON","\uD655\uC778" }
  // Button label for table filter form

  , { "TABLE_FILTER_BUTTON_DESC","\uBCF4\uACE0\uC11C\uC5D0 \uAC80\uC0C9 \uD544\uD130 \uC801\uC6A9" }
  // Description of button label for table filter form

  , { "TABLE_FILTER_HEADER","\uAC80\uC0C9 \uD544\uD130" }
  // Header of table filter form

  , { "TABLE_FILTER_DESC","\uAC12\uC744 \uC785\uB825\uD558\uC5EC \uD14C\uC774\uBE14\uC5D0 \uD45C\uC2DC\uB418\uB294 \uC0AC\uD56D\uC744 \uD544\uD130\uB9C1\uD558\uC2ED\uC2DC\uC624." }
  // Description of table filter form
 
  , { "TABLE_FILTER_TIP","\uAC80\uC0C9 \uD544\uD130\uB294 \uB300\uC18C\uBB38\uC790\uB97C \uAD6C\uBD84\uD569\uB2C8\uB2E4. '%'\uB97C \uC640\uC77C\uB4DC \uCE74\uB4DC \uBB38\uC790\uB85C \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624." }
  // Tooltip for the table filter

  , { "MESSAGE_ENTER_PROMPT", "\uBA54\uC2DC\uC9C0 \uD14D\uC2A4\uD2B8" }
  // Prompt for entering text of a message

  , { "DESTINATION_ENTER_PROMPT", "\uC120\uD0DD\uC801 \uB300\uC0C1 \uB9C1\uD06C(URL)" }
  // Prompt for entering textof link destination

  , { "DESTINATION_ENTER_TIP", "\uC678\uBD80 \uC0AC\uC774\uD2B8\uC5D0 \uB9C1\uD06C\uD558\uB824\uBA74 \"http://\"\uB85C \uC2DC\uC791\uD558\uC2ED\uC2DC\uC624." }
  // Tooltip for text entry

  , { "STYLE_SELECT_PROMPT", "\uD14D\uC2A4\uD2B8 \uC2A4\uD0C0\uC77C" }
  // Prompt for selecting the style of text

  , { "STYLE_CHOICE_INSTRUCTION","\uBA85\uB839 \uD14D\uC2A4\uD2B8 \uC2A4\uD0C0\uC77C"}

  , { "STYLE_CHOICE_TIP", "\uCC38\uACE0 \uD14D\uC2A4\uD2B8 \uC2A4\uD0C0\uC77C" }

  /* .................Availability Key page String Constants............................... */

  , { "AVAILABILITY_LEGEND_COLON","\uAC00\uC6A9\uC131 \uBC94\uB840" }
  // Main heading on Availability reports

  , { "CURRENT_STATUS_LEGEND_COLON","\uD604\uC7AC \uC0C1\uD0DC \uBC94\uB840" }
  // Main heading on Current Status reports

  , { "ALERTS_SEVERITY_LEGEND_COLON","\uACBD\uBCF4 \uC2EC\uAC01\uB3C4 \uBC94\uB840" }
  // Main heading on Alerts Severity reports

  , { "DOWN","\uC791\uB3D9 \uC911\uC9C0" }
  // Heading on Legend for the status

  , { "BLACKOUT","\uC77C\uC2DC \uC911\uB2E8" }
  // Heading on Legend for the status

  , { "UNKNOWN","\uC54C \uC218 \uC5C6\uC74C" }
  // Heading on Legend for the status

  , { "UP","\uC791\uB3D9" }
  // Heading on Legend for the status

  , { "UPTIME","\uC791\uB3D9 \uC2DC\uAC04" }
  // Label for Uptime key word, displayed on Target Page

  , { "DOWNTIME","\uC791\uB3D9 \uC911\uC9C0 \uC2DC\uAC04" }
  // Label for DownTime key word, displayed on Target Page

  , { "UNSCHEDULED_DOWNTIME","\uC77C\uC815\uC774 \uC7A1\uD788\uC9C0 \uC54A\uC740 \uC791\uB3D9 \uC911\uC9C0 \uC2DC\uAC04" }
  // Label for unscheduled DownTime key word, displayed on Target Page

  , { "UNMONITORED","\uBAA8\uB2C8\uD130\uB418\uC9C0 \uC54A\uC74C" }
  // Label for unmonitored status, displayed on Target Page

  , { "AGENT_DOWN","\uC5D0\uC774\uC804\uD2B8 \uC791\uB3D9 \uC911\uC9C0 \uC2DC\uAC04" }
  //Label for agent down time, displayed on Target page

  , { "AVAIL_ERROR","\uC2DC\uC2A4\uD15C \uC624\uB958 \uC2DC\uAC04" }
  // Label for data uploading error for this target

  , { "UP_DURATION","\uC791\uB3D9 \uAE30\uAC04: {0}-{1}" }
  // Label for Uptime status duration

  , { "DOWN_DURATION","\uC791\uB3D9 \uC911\uC9C0 \uAE30\uAC04: {0}-{1}" }
  // Label for Downtime status duration

  , { "BLACKOUT_DURATION","\uC77C\uC2DC \uC911\uB2E8 \uAE30\uAC04: {0}-{1}" }
  // Label for blackout status duration

  , { "AGENT_DOWN_DURATION","\uC5D0\uC774\uC804\uD2B8 \uC791\uB3D9 \uC911\uC9C0 \uAE30\uAC04: {0}-{1}" }
  //Label for agent down duration, displayed on Target page

  , { "ERROR_DURATION","\uC624\uB958 \uBC1C\uC0DD \uAE30\uAC04: {0}-{1}" }
  //Label for data uploading error for this target

  , { "UNMONITORED_DURATION","\uBAA8\uB2C8\uD130\uB9C1\uB418\uC9C0 \uC54A\uC740 \uAE30\uAC04: {0}-{1}" }
  // Label for unmonitored status duration

  , { "UNKNOWN_DURATION","\uC54C \uC218 \uC5C6\uB294 \uC0C1\uD0DC\uC758 \uAE30\uAC04: {0}-{1}" }
  // Label for unknown status duration

  , { "IP_ACCESS_REPORTS_WEBSITE_INSTR1","\uBCF4\uACE0\uC11C \uC6F9 \uC0AC\uC774\uD2B8\uB97C \uC0AC\uC6A9\uD558\uBA74 Enterprise Manager \uAD00\uB9AC\uC790\uAC00 \uC544\uB2CC \uC0AC\uC6A9\uC790\uB3C4 \uBCF4\uACE0\uC11C\uB97C \uBCFC \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uAD00\uB9AC\uC790\uAC00 \uC544\uB2CC \uC0AC\uC6A9\uC790\uB294 \"Enterprise Manager\uC5D0 \uB85C\uADF8\uC778\uD558\uC9C0 \uC54A\uC740 \uCC44 \uBCFC \uC218 \uC788\uB3C4\uB85D \uD5C8\uC6A9\" \uC635\uC158\uC774 \uC120\uD0DD\uB418\uC5B4 \uC788\uB294 \uBCF4\uACE0\uC11C\uB9CC \uBCFC \uC218 \uC788\uC2B5\uB2C8\uB2E4." }
  // Text describing the purpose of the IP Access Reports Web Site feature.

  , { "IP_ACCESS_REPORTS_WEBSITE_INSTR2","Enterprise Manager \uAD00\uB9AC\uC790\uB294 Enterprise Manager \uBCF4\uACE0\uC11C \uC6F9 \uC0AC\uC774\uD2B8\uB098 [\uBCF4\uACE0\uC11C] \uD0ED\uC5D0\uC11C \uBCF4\uACE0\uC11C\uB97C \uBCFC \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uB85C\uADF8\uC778\uD55C \uACBD\uC6B0 \uAD00\uB9AC\uC790\uB294 \uC561\uC138\uC2A4 \uAD8C\uD55C\uC774 \uC788\uB294 \uBAA8\uB4E0 \uBCF4\uACE0\uC11C\uB97C \uBCF4\uAC8C \uB429\uB2C8\uB2E4." }
  // Text describing the purpose of the IP Access Reports Web Site feature.

  , { "IP_ACCESS_REPORTS_WEBSITE_HEADER","Enterprise Manager \uBCF4\uACE0\uC11C \uC6F9 \uC0AC\uC774\uD2B8" }
  // Header used before the IP Access Reports Web Site feature.

  , { "IP_ACCESS_REPORTS_WEBSITE_CHECKBOX","Enterprise Manager\uC5D0 \uB85C\uADF8\uC778\uD558\uC9C0 \uC54A\uC740 \uCC44 \uBCFC \uC218 \uC788\uB3C4\uB85D \uD5C8\uC6A9" }
  // Label of checkbox from IP Access Reports Web Site feature.

  , { "IP_ACCESS_REPORTS_WEBSITE_TIP","\uB204\uAD6C\uB4E0 \uBCF4\uACE0\uC11C\uB97C \uBCFC \uC218 \uC788\uB3C4\uB85D \uD5C8\uC6A9\uD558\uBBC0\uB85C \uC774 \uC635\uC158\uC740 \uC2E0\uC911\uD558\uAC8C \uC0AC\uC6A9\uD574\uC57C \uD569\uB2C8\uB2E4." }
  // Tip for use with IP Access Reports Web Site feature.

  , { "IP_PUBLIC_REPORT_PAGE_TEXT","Enterprise Manager \uBCF4\uACE0\uC11C" }
  // Link text on Web Site link page to point to public report page.

  , { "IP_ACCESS_PUBLIC_REPORT_PAGE_TIP","\uC774 \uB9C1\uD06C\uB97C \uB204\uB974\uBA74 Enterprise Manager \uBCF4\uACE0\uC11C\uC5D0 \uB300\uD55C \uC6F9 \uC0AC\uC774\uD2B8\uB85C \uC774\uB3D9\uD569\uB2C8\uB2E4." }
  // Tip for Web Site link page to point to public report page.

  , { "IP_ACCESS_RELATED_LINK","\uAD00\uB828 \uB9C1\uD06C" }
  // Section title on Web Site link page.

  , { "IP_ACCESS_INSTRUCTION","\uBCF4\uACE0\uC11C \uC18C\uC720\uC790 \uBC0F \uBAA8\uB4E0 \uC218\uD37C \uAD00\uB9AC\uC790\uAC00 \uC774 \uBCF4\uACE0\uC11C \uC815\uC758\uB97C \uD3B8\uC9D1\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uBCF4\uACE0\uC11C \uC18C\uC720\uC790, \uBAA8\uB4E0 \uC218\uD37C \uAD00\uB9AC\uC790 \uBC0F \uC544\uB798\uC5D0 \uC815\uC758\uB41C \uAD00\uB9AC\uC790\uC640 \uB864\uC774 \uBCF4\uACE0\uC11C\uB97C \uBCFC \uC218 \uC788\uC2B5\uB2C8\uB2E4." }
  // Text describing who has access to the report.

  , { "IP_ACCESS_ADMINS_AND_ROLES","\uAD00\uB9AC\uC790 \uBC0F \uB864" }
  // Text describing who has access to the report.

  , { "IP_SCHEDULE_REPORT_JOB_TYPE","\uC77C\uC815\uC774 \uC7A1\uD78C \uBCF4\uACE0\uC11C" }
  // Label for the Job Type dropdown selection box

  , { "IP_SCHEDULE_HEADER", "\uC77C\uC815" }
  // Header text for the scheduling section

  , { "IP_SCHEDULE_HINT_TEXT", "\uC774 \uCCB4\uD06C \uBC15\uC2A4\uB97C \uC120\uD0DD\uD55C \uACBD\uC6B0 [\uC77C\uBC18 \uC0AC\uD56D] \uC635\uC158 \"{0}\"\uB3C4 \uC120\uD0DD\uD574\uC57C \uD569\uB2C8\uB2E4." }
  // Hint text for the scheduling section

  , { "IP_SCHEDULE_BUTTON_TEXT", "\uBCF4\uACE0\uC11C \uC77C\uC815 \uC7A1\uAE30" }
  // Button text for report scheduling

  , { "IP_SCHEDULE_CHECKBOX_HINT", "\uC774 \uCCB4\uD06C \uBC15\uC2A4\uB97C \uC120\uD0DD\uD55C \uACBD\uC6B0 [\uC77C\uC815] \uBC0F [\uC804\uC790 \uBA54\uC77C] \uC635\uC158\uC744 \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624." }
  // Hint text for report scheduling checkbox

  , { "SCHEDULE_PAGE_INSTRUCTION", "\uC120\uD0DD\uC801\uC73C\uB85C \uBCF4\uACE0\uC11C \uC77C\uC815\uC744 \uC7A1\uC544\uC11C \uC804\uC790 \uBA54\uC77C\uB85C \uBCF4\uB0B4\uAC70\uB098 \uBCF5\uC0AC\uBCF8\uC744 \uC800\uC7A5\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uBCF4\uACE0\uC11C \uC77C\uC815\uC744 \uC7A1\uC73C\uBA74 \uC791\uC5C5\uC774 \uC81C\uCD9C\uB429\uB2C8\uB2E4. \uC77C\uC815\uC774 \uC7A1\uD78C \uBCF4\uACE0\uC11C\uB294 \uBCF4\uACE0\uC11C \uC18C\uC720\uC790({0})\uC758 \uB300\uC0C1 \uAD8C\uD55C\uC744 \uC0AC\uC6A9\uD558\uC5EC \uC2E4\uD589\uB429\uB2C8\uB2E4." }
  // Instructions on scheduling page

  , { "IP_SCHEDULE_JOB_NAME_TEXT", "Enterprise Manager \uC791\uC5C5" }
  // label for job name in job results table

  , { "IP_SCHEDULE_JOB_STATUS", "\uD604\uC7AC \uC0C1\uD0DC" }
  // label for job status in job results table

  , { "IP_SCHEDULE_JOB_OUTPUT", "\uCD9C\uB825 \uBA54\uC2DC\uC9C0" }
  // label for job output in job results table

  /* IP_Purge file */
  , { "IP_PURGE_HEADER", "\uBE44\uC6B0\uAE30" }
  // Header text for the purge/retention policy section

  , { "IP_PURGE_RADIO_NO_PURGE","\uBE44\uC6B0\uC9C0 \uC54A\uC74C" }
  // Radio option text for the purge/retention policy section

  , { "IP_PURGE_RADIO_PURGE_BY_VERSION","\uC800\uC7A5\uB41C \uBCF5\uC0AC\uBCF8\uC758 \uC218\uC5D0 \uB530\uB77C \uBE44\uC6B0\uAE30" }
  // Radio option text for the purge/retention policy section

  , { "IP_PURGE_RADIO_PURGE_BY_INTERVAL","\uBCF4\uC874 \uC2DC\uAC04\uC5D0 \uB530\uB77C \uBE44\uC6B0\uAE30" }
  // Radio option text for the purge/retention policy section

  , { "IP_PURGE_INFO_TEXT", "\uBE44\uC6B0\uAE30 \uC815\uCC45\uC744 \uC9C0\uC815\uD558\uC5EC \uC77C\uC815\uC774 \uC7A1\uD78C \uBCF4\uACE0\uC11C \uBCF5\uC0AC\uBCF8\uC758 \uC218\uB97C \uC81C\uD55C\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4." }
  // Info text for the purge/retention policy section

  , { "IP_PURGE_EMAIL_HEADER", "\uC804\uC790 \uBA54\uC77C\uB85C \uBCF4\uACE0\uC11C \uBCF4\uB0B4\uAE30" }
  // Header text for the email to page

  , { "IP_PURGE_EMAIL_TIP", "\uCF64\uB9C8, \uC138\uBBF8\uCF5C\uB860 \uB610\uB294 \uC904\uBC14\uAFC8\uC744 \uC0AC\uC6A9\uD558\uC5EC \uC218\uC2E0\uC790\uB97C \uAD6C\uBD84\uD558\uC2ED\uC2DC\uC624(\uC608: someone@mail.example, support@mail.example)." }
  // Tip for the email recipients field

  , { "IP_PURGE_EMAIL_CHECKBOX", "\uC77C\uC815\uC774 \uC7A1\uD78C \uBCF4\uACE0\uC11C\uAC00 \uC644\uB8CC\uB420 \uB54C\uB9C8\uB2E4 \uC804\uC790 \uBA54\uC77C\uB85C \uBCF4\uACE0\uC11C \uBCF4\uB0B4\uAE30" }
  // Header text for the email checkbox

  , { "IP_PURGE_STORE_HEADER", "\uBCF4\uACE0\uC11C \uBCF5\uC0AC\uBCF8 \uC800\uC7A5" }
  // Header text for the store to page

  , { "IP_PURGE_STORE_CHECKBOX", "\uC77C\uC815\uC774 \uC7A1\uD78C \uBCF4\uACE0\uC11C\uAC00 \uC644\uB8CC\uB420 \uB54C\uB9C8\uB2E4 \uBCF4\uACE0\uC11C \uBCF5\uC0AC\uBCF8 \uC800\uC7A5" }
  // Header text for the store checkbox

  , { "IP_PURGE_EMAIL_SENDER", "\uBCF4\uB0B8 \uC0AC\uB78C" }
  // Label for the email form

  , { "IP_PURGE_EMAIL_REPLY_TO", "\uD68C\uC2E0 \uB300\uC0C1" }
  // Label for the email form

  , { "IP_PURGE_EMAIL_FROM_TEXT", "Oracle Enterprise Manager({0})" }
  // Label for the email form

  , { "IP_PURGE_EMAIL_SUBJECT", "\uC81C\uBAA9" }
  // Label for the email form

  , { "IP_PURGE_EMAIL_NO_SUBJECT", "\uC81C\uBAA9 \uC5C6\uC74C" }
  // Label for the email form

  , { "IP_PURGE_EMAIL_RECIPIENTS", "\uBC1B\uB294 \uC0AC\uB78C" }
  // Label for the email form

  , { "IP_PURGE_RETENTION_INTERVAL_NONE", "\uC5C6\uC74C" }
  // Header text for retention intervals

  , { "IP_PURGE_RETENTION_INTERVAL_DAYS", "\uC77C" }
  // Header text for retention intervals

  , { "IP_PURGE_RETENTION_INTERVAL_WEEKS", "\uC8FC" }
  // Header text for retention intervals

  , { "IP_PURGE_RETENTION_INTERVAL_MONTHS", "\uAC1C\uC6D4" }
  // Header text for retention intervals

  , { "IP_PURGE_RETENTION_INTERVAL_YEARS", "\uB144" }
  // Header text for retention intervals

  ////////////////////////////////////////////////////////////////////////////
  // keys for errors
  , { "ERR_OCCUR","\uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4!" }
  // Text for being prepended to any error text. Added to start of a warning or error text

  , { "ERR_UNEXPECTED","\uC608\uC0C1\uCE58 \uC54A\uC740 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4!" }
  // Error text shown when unexpected error occurs

  , { "ERR_SETTING_PARAMS","\uB9E4\uAC1C\uBCC0\uC218\uB97C \uC124\uC815\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4!" }
  // Error text shown where a portlet tells it consumer that it has encountered an error

  , { "ERR_GET_DATA_FROM_REPOS","\uC800\uC7A5\uC18C\uC5D0\uC11C \uB370\uC774\uD130\uB97C \uAC00\uC838\uC624\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. \uC608\uC678 \uC0AC\uD56D: {0}" }
  // Error text shown when error occurs getting data from the repository in the PortletManager.  In the error message, '{0}=Exception text'

  , { "ERR_TARGET_DOES_NOT_EXIST","\uC800\uC7A5\uC18C\uC5D0\uC11C {0} \uB300\uC0C1\uC744 \uCC3E\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. \uB300\uC0C1\uC774 \uC874\uC7AC\uD558\uC9C0 \uC54A\uAC70\uB098 \uB300\uC0C1\uC5D0 \uC561\uC138\uC2A4\uD560 \uC218 \uC788\uB294 \uAD8C\uD55C\uC774 \uC5C6\uC744 \uC218 \uC788\uC2B5\uB2C8\uB2E4." }
  // Error text shown when a target does not exist, or when user does not have privileges to access it

  , { "ERR_RENDERING_ELEMENT_MESSAGE","\uC694\uC18C \uB80C\uB354\uB9C1\uC744 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uC624\uB958: {0}" }
  // Error text shown when a portlet fails to render due to an internalerror
  // (internal error message is embedded)

  , { "ERR_RENDERING_ELEMENT_EXCEPTION","\uC694\uC18C\uB97C \uB80C\uB354\uB9C1\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. \uC608\uC678 \uC0AC\uD56D: {0}" }
  // Error text shown when unexpected error occurs trying to render an element

  , { "ERR_CANNOT_DEL_SYS_RPTS","Oracle \uC81C\uACF5 \uBCF4\uACE0\uC11C\uB294 \uC0AD\uC81C\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." }
  // Error text shown when attempting to delete a system report

  , { "ERR_CANNOT_EDIT_SYS_RPTS","Oracle \uC81C\uACF5 \uBCF4\uACE0\uC11C\uB294 \uD3B8\uC9D1\uD560 \uC218 \uC5C6\uC9C0\uB9CC, [\uB2E4\uC74C\uACFC \uAC19\uC774 \uC0DD\uC131]\uC744 \uC0AC\uC6A9\uD558\uC5EC \uC774 \uBCF4\uACE0\uC11C\uC5D0 \uB300\uD574 \uACE0\uC720\uC758 \uC0AC\uC6A9\uC790 \uC815\uC758 \uBC84\uC804\uC744 \uC0DD\uC131\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4." }
  // Error text shown when attempting to edit a system report

  , { "ERR_CANNOT_EDIT_OTHERS_RPTS","\uBCF4\uACE0\uC11C \uC18C\uC720\uC790\uAC00 \uC544\uB2D0 \uACBD\uC6B0 \uBCF4\uACE0\uC11C\uB97C \uD3B8\uC9D1\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. [\uB2E4\uC74C\uACFC \uAC19\uC774 \uC0DD\uC131]\uC744 \uC0AC\uC6A9\uD558\uC5EC \uC774 \uBCF4\uACE0\uC11C\uC5D0 \uB300\uD574 \uACE0\uC720 \uBC84\uC804\uC744 \uC0AC\uC6A9\uC790 \uC815\uC758\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4." }
  // Error text shown when attempting to edit a report not owned by current user

  , { "ERR_CANNOT_DEL_OTHERS_RPTS","\uBCF4\uACE0\uC11C \uC18C\uC720\uC790\uAC00 \uC544\uB2D0 \uACBD\uC6B0 \uBCF4\uACE0\uC11C\uB97C \uC0AD\uC81C\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." }
  // Error text shown when attempting to delete a report not owned by the current user

  , { "ERR_INVALID_REPORT_IDENTIFIER","\uBCF4\uACE0\uC11C \uC2DD\uBCC4\uC790\uAC00 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4." }
  // Error text shown when a report page is referenced without a valid report identifier or key in the URL

  , { "ERR_ILLEGAL_REPORT_ACTION","\uC798\uBABB\uB41C \uBCF4\uACE0\uC11C \uC791\uC5C5: {0}" }
  // Error text shown when an invalid action is specified to act on a report

  , { "ERR_REPORTID_PREVIEW","\uBCF4\uACE0\uC11C \uC2DD\uBCC4\uC790\uAC00 \uC9C0\uC815\uB41C \uACBD\uC6B0 \uC9C0\uC815\uB41C \uC791\uC5C5\uC744 \uBBF8\uB9AC \uBCFC \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." }
  // Error text shown when report identifier is specified and the action is preview

  , { "ERR_REPORTKEY_PREVIEW","\uBCF4\uACE0\uC11C \uD0A4\uAC00 \uC9C0\uC815\uB41C \uACBD\uC6B0 \uC9C0\uC815\uB41C \uC791\uC5C5\uC744 \uBBF8\uB9AC \uBCF4\uC544\uC57C \uD569\uB2C8\uB2E4." }
  // Error text shown when report key is specified and the action is not preview

  , { "ERR_REPORT_DELETED_IN_ANOTHER_SESSION","\uC120\uD0DD\uD55C \uBCF4\uACE0\uC11C\uAC00 \uB2E4\uB978 \uC138\uC158\uC5D0\uC11C \uC0AD\uC81C\uB418\uC5C8\uC2B5\uB2C8\uB2E4." }
  // Error text shown when the selected report was deleted in another session

  , { "ERR_STORED_COPY_DELETED","\uC120\uD0DD\uD55C \uC800\uC7A5 \uBCF5\uC0AC\uBCF8\uC774 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4. \uBCF4\uACE0\uC11C \uBAA9\uB85D\uC744 \uC0C8\uB85C \uACE0\uCCD0 \uC801\uD569\uD55C \uC800\uC7A5 \uBCF5\uC0AC\uBCF8\uC744 \uD655\uC778\uD558\uC2ED\uC2DC\uC624." }
  // Error text shown when the selected stored copy is not valid

  , { "ERR_CATEGORY_INFO_REQUIRED","\uBC94\uC8FC\uBFD0 \uC544\uB2C8\uB77C \uD558\uC704 \uBC94\uC8FC\uB3C4 \uD544\uC694\uD569\uB2C8\uB2E4. [\uC77C\uBC18 \uC0AC\uD56D] \uC635\uC158\uC5D0\uC11C \uC0C8 \uBC94\uC8FC\uB97C \uC120\uD0DD\uD558\uAC70\uB098 \uC0DD\uC131\uD558\uC2ED\uC2DC\uC624."}
  // Error text shown when category/subcategory info is missing

  , { "ERR_CONFLICTING_TARGET_OPTIONS","\uCDA9\uB3CC\uD558\uB294 \uB300\uC0C1 \uC635\uC158\uC774 \uC120\uD0DD\uB418\uC5C8\uC2B5\uB2C8\uB2E4. [\uC77C\uBC18 \uC0AC\uD56D] \uC635\uC158 \"{0}\"\uC5D0\uC11C \uC9C0\uC815\uB41C \uB300\uC0C1\uC774 \uC5C6\uC2B5\uB2C8\uB2E4. \uC774 \uACBD\uC6B0 \uC694\uC18C\uC5D0\uC11C \"{1}\" \uB300\uC0C1 \uB9E4\uAC1C\uBCC0\uC218\uB97C \uC120\uD0DD\uD558\uBA74 \uC548\uB429\uB2C8\uB2E4." }
  // Error text shown when targets are specified in "conflicting" ways

  , { "ERR_CONFLICTING_TIME_PERIOD_OPTIONS","\uCDA9\uB3CC\uD558\uB294 \uAE30\uAC04 \uC635\uC158\uC774 \uC120\uD0DD\uB418\uC5C8\uC2B5\uB2C8\uB2E4. [\uC77C\uBC18 \uC0AC\uD56D] \uC635\uC158\uC5D0\uC11C \"{0}\"\uC774(\uAC00) \uC120\uD0DD\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uC694\uC18C\uC5D0\uB294 \"{1}\" \uAE30\uAC04\uC774 \uC120\uD0DD\uB418\uC5B4 \uC788\uC5B4\uC57C \uD569\uB2C8\uB2E4." }
  // Error text shown when time periods are specified in "conflicting" ways

  , { "WARN_NO_ROWS_RETURNED","(\uBC18\uD658\uB41C \uD589 \uC5C6\uC74C)" }
  // Message shown when no rows returned for a table element

  , { "WARN_MISSING_PARAMETERS","\uD544\uC218 \uB9E4\uAC1C\uBCC0\uC218\uAC00 \uB204\uB77D\uB418\uC5B4 \uC774 \uC694\uC18C\uB97C \uB80C\uB354\uB9C1\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." }
  // Message shown when missing required parameters for an element

  , { "WARN_MISSING_TARGETS","\uC9C0\uC815\uB41C \uB300\uC0C1\uC774 \uC5C6\uC5B4 \uC774 \uC694\uC18C\uB97C \uB80C\uB354\uB9C1\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." }
  // Message shown when no targets specified for an element

  , { "WARN_UNABLE_TO_DISPLAY","\"{0}\"\uC744(\uB97C) \uD45C\uC2DC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. {1}" }
  // Message shown when content for an element cannot be displayed

  , { "ERR_NO_RESTORE_DATA","\uC774 \uC694\uC18C\uB294 \uC800\uC7A5 \uBCF5\uC0AC\uBCF8\uC5D0\uC11C \uC0AC\uC6A9\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." }
  // Error text shown when an element does not have output in a stored copy

  , { "ERR_CONFLICTING_GENERAL_OPTIONS","\uCDA9\uB3CC\uD558\uB294 [\uC77C\uBC18 \uC0AC\uD56D] \uC635\uC158\uC774 \uC9C0\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \"{0}\"\uACFC(\uC640) \"{1}\"\uC740(\uB294) \uB3D9\uC2DC\uC5D0 \uC120\uD0DD\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." }
  // error text shown when two mutually-exclusive options are chosen on "General"

  , { "ERR_CANNOT_ADJUST_START_TIME","\uC815\uD655\uD788 \uD558\uB098\uC758 \uB300\uC0C1\uC744 \uAC00\uC9C0\uC9C0 \uC54A\uB294 \uC694\uC18C\uC5D0 \uB300\uD574 \uC870\uC815\uB41C \uC2DC\uC791 \uC2DC\uAC04\uC744 \uBC14\uC778\uB4DC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." }
  // Error text shown when user selected to bind the adjusted
  // start time to the targets on the report.  However, the element
  // does not have exactly one target (0 or >1 targets).

  , { "ERR_CANNOT_ADJUST_END_TIME","\uC815\uD655\uD788 \uD558\uB098\uC758 \uB300\uC0C1\uC744 \uAC00\uC9C0\uC9C0 \uC54A\uB294 \uC694\uC18C\uC5D0 \uB300\uD574 \uC870\uC815\uB41C \uC885\uB8CC \uC2DC\uAC04\uC744 \uBC14\uC778\uB4DC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." }
  // Error text shown when user selected to bind the adjusted
  // end time to the targets on the report.  However, the element
  // does not have exactly one target (0 or >1 targets).

  , { "ERR_INVALID_TARGET_TYPE_FOR_ELEM","\uC774 \uC694\uC18C\uC758 \uD45C\uC2DC\uB97C \uC704\uD574 \uBD80\uC801\uD569\uD55C \uB300\uC0C1 \uC720\uD615\uC774 \uC120\uD0DD\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uC9C0\uC6D0\uB418\uB294 \uB300\uC0C1 \uC720\uD615\uC740 {0}\uC785\uB2C8\uB2E4." }
  // Error text shown when a report element does not support a given target type

  , { "WARN_NO_OUTGOING_SMTP_SERVER_SET","Enterprise Manager\uC5D0 \uB300\uD574 \uC1A1\uC2E0 \uBA54\uC77C(SMTP) \uC11C\uBC84\uAC00 \uC124\uC815\uB418\uC9C0 \uC54A\uC544 \uC77C\uC815\uC774 \uC7A1\uD78C \uBCF4\uACE0\uC11C\uC5D0 \uB300\uD574 \uC804\uC790 \uBA54\uC77C\uC744 \uBCF4\uB0BC \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uC1A1\uC2E0 \uBA54\uC77C(SMTP) \uC11C\uBC84\uB294 [\uC124\uC815]\uC758 [\uD1B5\uC9C0 \uBC29\uC2DD] \uD398\uC774\uC9C0\uC5D0\uC11C \uC124\uC815\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uB2E8, \uC218\uD37C \uAD00\uB9AC\uC790\uC758 \uACBD\uC6B0\uC5D0\uB9CC \uC124\uC815\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4." }
  // Warning text shown when no outgoing mail server is configured.
  
  , { "WARN_NO_EMAIL_SUBJECT_SET","\uC77C\uC815\uC774 \uC7A1\uD78C \uBCF4\uACE0\uC11C\uC5D0 \uB300\uD574 \uC124\uC815\uB41C \uC804\uC790 \uBA54\uC77C \uC81C\uBAA9\uC774 \uC5C6\uC2B5\uB2C8\uB2E4." }
  // Warning text shown when no email subject is set for a scheduled report.

  , { "WARN_PUBLISH_ERRORS_DETECTED","\uC77C\uC815\uC774 \uC7A1\uD78C \uBCF4\uACE0\uC11C\uC785\uB2C8\uB2E4. \uAC00\uC7A5 \uCD5C\uADFC\uC5D0 \uC0DD\uC131\uB41C \uBCF4\uACE0\uC11C\uB85C \uB2E4\uC74C \uC624\uB958\uC640 \uD568\uAED8 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uC624\uB958: {0}" }
  // error text shown when a published report's job did not complete successfully

  , { "ERR_TITLE_REQUIRED","\uBCF4\uACE0\uC11C \uC81C\uBAA9\uC744 \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4." }

  , { "ERR_REPORT_ALREADY_EXISTS","\uC774\uBBF8 \uD574\uB2F9 \uC81C\uBAA9 \uBCF4\uACE0\uC11C\uC758 \uC18C\uC720\uC790\uC785\uB2C8\uB2E4." }
  // Error text shown when attempting to create a report when the user already owns a report with the same title

  , { "ERR_PUBLISH_HTTP_GET_INPUT_STREAM","\uBCF4\uACE0\uC11C \uC791\uC131 \uC2DC HTTP \uC751\uB2F5 \uC2A4\uD2B8\uB9BC\uC744 \uAC00\uC838\uC624\uB294 \uC911 \uC608\uC0C1\uCE58 \uC54A\uC740 \uC624\uB958 \uBC1C\uC0DD:  " }
  // error text shown when an unexpected error occurs while retrieving the HTTP response input stream during report publication

  , { "ERR_PUBLISH_EMAIL_MESSAGING_EXCEPTION","\uBCF4\uACE0\uC11C\uB97C \uC804\uC790 \uBA54\uC77C\uB85C \uBCF4\uB0B4\uB294 \uC911 \uC608\uC0C1\uCE58 \uC54A\uC740 \uC624\uB958 \uBC1C\uC0DD:  " }
  // error text shown when an unexpected error occurs while producing the final email message

  , { "ERR_PUBLISH_JOB_NAME_NOT_UNIQUE","\uBCF4\uACE0\uC11C \uC774\uB984\uC774 \uACE0\uC720\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uC77C\uC815\uC744 \uC7A1\uC73C\uB824\uBA74 \uAD00\uB9AC\uC790\uB9C8\uB2E4 \uACE0\uC720\uD55C \uBCF4\uACE0\uC11C \uC774\uB984\uC774 \uD544\uC694\uD569\uB2C8\uB2E4." }
  // error text shown when the report job name is not unique within scheduler

  , { "ERR_PUBLISH_REQUIRED_TO_EMAIL","\uBCF4\uACE0\uC11C\uB97C \uC804\uC790 \uBA54\uC77C\uB85C \uBCF4\uB0B4\uB824\uBA74 \uD55C \uBC88 \uC774\uC0C1 \uBCF4\uACE0\uC11C\uC758 \uC77C\uC815\uC744 \uC7A1\uC544\uC57C \uD569\uB2C8\uB2E4. [\uBCF4\uACE0\uC11C \uC77C\uC815 \uC7A1\uAE30] \uC635\uC158\uC744 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." }
  // error text shown when emailing is chosen without scheduling the report

  , { "ERR_PUBLISH_REQUIRED_TO_STORE","\uBCF4\uACE0\uC11C\uB97C \uC800\uC7A5\uD558\uB824\uBA74 \uD55C \uBC88 \uC774\uC0C1 \uBCF4\uACE0\uC11C\uC758 \uC77C\uC815\uC744 \uC7A1\uC544\uC57C \uD569\uB2C8\uB2E4. [\uBCF4\uACE0\uC11C \uC77C\uC815 \uC7A1\uAE30] \uC635\uC158\uC744 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." }
  // error text shown when storing copies is chosen without scheduling the report

  , { "ERR_PUBLISH_REQUIRED_TO_SCHEDULE","\uBCF4\uACE0\uC11C\uC758 \uC77C\uC815\uC744 \uC7A1\uC73C\uB824\uBA74 \uBCF4\uACE0\uC11C\uB97C \uC804\uC790 \uBA54\uC77C\uB85C \uBCF4\uB0B4\uAC70\uB098 \uC800\uC7A5\uD574\uC57C \uD569\uB2C8\uB2E4. [\uBCF4\uACE0\uC11C \uC77C\uC815 \uC7A1\uAE30] \uC635\uC158 \uC544\uB798\uC5D0\uC11C \uD574\uB2F9\uB418\uB294 \uC804\uC790 \uBA54\uC77C \uBCF4\uB0B4\uAE30 \uBC0F/\uB610\uB294 \uC800\uC7A5 \uC635\uC158\uC744 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." }
  // error text shown when the you must publish to schedule a report

  , { "ERR_PUBLISH_EMAIL_ADDR_REQUIRED","\uC77C\uC815\uC774 \uC7A1\uD78C \uBCF4\uACE0\uC11C\uC758 \uB0B4\uC6A9\uC744 \uC804\uC790 \uBA54\uC77C\uB85C \uBCF4\uB0B4\uB824\uBA74 \uC218\uC2E0\uC790\uAC00 \uD544\uC694\uD569\uB2C8\uB2E4." }
  // error text shown when no recipients are given for emailing a scheduled report

  , { "ERR_PUBLISH_EMAIL_ADDR_REQUIRED_REPLY_TO","\uC77C\uC815\uC774 \uC7A1\uD78C \uBCF4\uACE0\uC11C\uC758 \uB0B4\uC6A9\uC744 \uC804\uC790 \uBA54\uC77C\uB85C \uBCF4\uB0BC \uB54C [\uD68C\uC2E0 \uB300\uC0C1] \uC8FC\uC18C\uB97C \uC81C\uACF5\uD574\uC57C \uD569\uB2C8\uB2E4." }
  // error text shown when no reply-to address is given for emailing a scheduled report

  , { "ERR_PUBLISH_OMS_LOGIN_FAILURE","\uBCF4\uACE0\uC11C \uC77C\uC815\uC744 \uC7A1\uB294 \uC911 \uC608\uC0C1\uCE58 \uC54A\uC740 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. OMS \uB85C\uADF8\uC778\uC744 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uC218\uD37C \uAD00\uB9AC\uC790\uC5D0\uAC8C \uBB38\uC758\uD558\uC2ED\uC2DC\uC624." }
  // error text shown when OMS login fails during the publish step

  , { "ERR_PUBLISH_EMAIL_ADDRESSING_EXCEPTION","\uBCF4\uACE0\uC11C\uB97C \uC804\uC790 \uBA54\uC77C\uB85C \uBCF4\uB0B4\uB294 \uC911 \uC608\uC0C1\uCE58 \uC54A\uC740 \uC8FC\uC18C \uC9C0\uC815 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. \uC804\uC790 \uBA54\uC77C \uBC1C\uC2E0\uC790 \uBC0F \uC218\uC2E0\uC790 \uBAA9\uB85D\uC744 \uD655\uC778\uD558\uB824\uBA74 \uBCF4\uACE0\uC11C\uB97C \uD3B8\uC9D1\uD558\uC2ED\uC2DC\uC624." }
  // error text shown when a bad address was specified for the email publication operation

  , { "ERR_PUBLISH_JOB_SUBMIT_ERROR","\uBCF4\uACE0\uC11C \uC77C\uC815 \uC7A1\uAE30 \uC791\uC5C5\uC744 \uC81C\uCD9C\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. \uC624\uB958: {0}" }
  // error text shown when an unexpected error occurs submitting the report job for a schedule report operation

  , { "ERR_PUBLISH_JOB_EDIT_ERROR","\uBCF4\uACE0\uC11C \uC77C\uC815 \uC7A1\uAE30 \uC791\uC5C5\uC744 \uD3B8\uC9D1\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. \uC624\uB958: {0}" }
  // error text shown when an unexpected error occurs editing the report job for a schedule report operation

  , { "ERR_PUBLISH_REQ_EARLY_TGT_BINDING","[\uC77C\uC815\uC774 \uC7A1\uD78C \uBCF4\uACE0\uC11C]\uB97C \uC120\uD0DD\uD558\uBA74 \uB2E4\uC74C \uB450 [\uC77C\uBC18 \uC0AC\uD56D] \uC635\uC158 \"{0}\" \uBC0F \"{1}\"\uC744(\uB97C) \uC120\uD0DD\uD574\uC57C \uD569\uB2C8\uB2E4." }
  // error text shown when a scheduled report lacks the required general options

  , { "ERR_PUBLISH_IN_OWNER_CONTEXT","\uC77C\uC815\uC774 \uC7A1\uD78C \uBCF4\uACE0\uC11C\uB294 [\uC77C\uBC18 \uC0AC\uD56D] \uC635\uC158 \"{0}\"\uB3C4 \uC120\uD0DD\uD560 \uAC83\uC744 \uC694\uAD6C\uD569\uB2C8\uB2E4." }
  // error text shown when a scheduled report does not run in the owner's context

  , { "ERR_PUBLISH_NO_ELEMENTS_SELECTED","\uC77C\uC815\uC774 \uC7A1\uD78C \uBCF4\uACE0\uC11C\uB294 \uD558\uB098 \uC774\uC0C1\uC758 \uBCF4\uACE0\uC11C \uC694\uC18C\uB97C \uD544\uC694\uB85C \uD569\uB2C8\uB2E4. [\uC694\uC18C] \uD398\uC774\uC9C0\uC5D0\uC11C \uC694\uC18C\uB97C \uCD94\uAC00\uD558\uC2ED\uC2DC\uC624." }
  // error text shown when a report is scheduled with no elements

  , { "ERR_PURGE_KEEP_DAYS_NOT_INT","\uBE44\uC6B0\uAE30 \uBCF4\uC874 \uAE30\uAC04\uC774 \uAC04\uACA9\uC744 \uB098\uD0C0\uB0B4\uB294 \uC801\uD569\uD55C \uC815\uC218\uAC00 \uC544\uB2D9\uB2C8\uB2E4." }
  // error text shown when number of days in retain copies is not an int

  , { "ERR_PURGE_KEEP_VERSION_NOT_INT","\uBCF4\uAD00\uB41C \uBC84\uC804\uC758 \uBE44\uC6B0\uAE30 \uBCF4\uC874 \uC218\uAC00 \uC801\uD569\uD55C \uC815\uC218\uB85C \uC124\uC815\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4." }
  // Error text shown when a non-integer was passed in for number of versions retained

  , { "ERR_ACCESS_PUBLIC_REQUIRES_SEL_TARGETS","\"{0}\" \uC561\uC138\uC2A4 \uC635\uC158\uC5D0\uB294 \uAC01 \uBCF4\uACE0\uC11C \uC694\uC18C\uB97C \uC0AC\uC6A9\uD558\uC5EC \uD558\uB098 \uC774\uC0C1\uC758 \uB300\uC0C1\uC774 \uC9C0\uC815\uB418\uC5B4 \uC788\uC5B4\uC57C \uD569\uB2C8\uB2E4. \uC694\uC18C\uC5D0 \uB300\uD55C \uB300\uC0C1\uC744 \uC9C0\uC815\uD558\uB824\uBA74 \uC77C\uBC18 \"{1}\" \uC635\uC158\uC744 \uC120\uD0DD\uD574\uC57C \uD569\uB2C8\uB2E4." }
  // error text shown when "Any" access option is selected without targets specified for each element

  , { "ERR_ACCESS_PUBLIC_REQUIRES_OWNER_CONTEXT","[\uC561\uC138\uC2A4] \uC635\uC158 \"{0}\"\uC758 \uACBD\uC6B0 [\uC77C\uBC18 \uC0AC\uD56D] \uC635\uC158 \"{1}\"\uC744(\uB97C) \uC120\uD0DD\uD574\uC57C \uD569\uB2C8\uB2E4." }
  // error text shown when Access is specified as other than admin without the required general option

  , { "NO_DATA","\uB370\uC774\uD130\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." }
  // Message displayed when no data exists for a report

  , { "TIME_RANGE_SELECTION","\uC2DC\uAC04 \uBC94\uC704 \uC120\uD0DD \uC0AC\uD56D" }
  // This is the sub-part after the Time Range option of the "Element Options" part(task flow style dialog box) of the create/edit report page

  , { "TIME_RANGE","\uC2DC\uAC04 \uBC94\uC704" }
  // Label in the putative task flow dialog for "Time Range"

  , { "DAYS","\uC77C" }
  // Label for number of days selection

  , { "START_DATE","\uC2DC\uC791 \uB0A0\uC9DC" }
  // UI text

  , { "END_DATE","\uC885\uB8CC \uB0A0\uC9DC" }
  // UI text

  , { "NO_TIME_RANGE_SELECTED","\uC120\uD0DD\uD55C \uC2DC\uAC04 \uBC94\uC704\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4." }
  // Text label from options selection page

  , { "INLINE_TIMERANGE_SEL_TXT","\uBCF4\uACE0\uC11C\uC5D0\uB294 \uC120\uD0DD\uD55C \uAC01 \uC2DC\uAC04 \uBC94\uC704\uC5D0 \uB300\uD55C \uC5F4\uC774 \uD45C\uC2DC\uB418\uBA70 \uC774 \uC5F4\uC740 \uD574\uB2F9 \uC2DC\uAC04 \uBC94\uC704\uC758 \uC11C\uBE44\uC2A4 \uB808\uBCA8\uC744 \uB098\uD0C0\uB0C5\uB2C8\uB2E4." }

  , { "TP_SET_TIME_PERIOD", "\uAE30\uAC04 \uC124\uC815" }
  //header of page

  , { "FROM_CURRENT_TIME","\uD604\uC7AC \uC2DC\uAC04\uBD80\uD130" }
  // tip of current time option 1

  , { "PREVIOUS_TIME_PERIOD","\uC774\uC804 \uAE30\uAC04" }
  //current option selection on page

  , { "CALENDAR_TIME_PERIOD","\uB2EC\uB825 \uAE30\uAC04" }

  , { "CUSTOM_DATE_RANGE","\uC0AC\uC6A9\uC790 \uC815\uC758 \uB0A0\uC9DC \uBC94\uC704" }

  , { "LAST_24_HOURS","\uCD5C\uADFC 24\uC2DC\uAC04" }

  , { "LAST_7_DAYS","\uCD5C\uADFC 7\uC77C" }

  , { "LAST_31_DAYS","\uCD5C\uADFC 31\uC77C" }
  // last 31 days image alt attribute

  , { "LAST_24_HOURS_PRIOR","{0} \uC774\uC804\uC758 \uCD5C\uADFC 24\uC2DC\uAC04" }
  // 0 - date

  , { "LAST_7_DAYS_PRIOR","{0} \uC774\uC804\uC758 \uCD5C\uADFC 7\uC77C" }
  // 0 - date

  , { "LAST_31_DAYS_PRIOR","{0} \uC774\uC804\uC758 \uCD5C\uADFC 31\uC77C" }
  // 0 - date

  , { "LAST_RANGE","\uCD5C\uADFC {0}\uC77C" }
  // 0-number of day

  , { "PREVIOUS_RANGE","\uC774\uC804 {0} {1}" }

  , { "THIS_RANGE","\uC774\uBC88 {0}" }

  , { "THIS_WEEK","\uC774\uBC88 \uC8FC" }

  , { "THIS_MONTH","\uC774\uBC88 \uB2EC" }

  , { "THIS_YEAR","\uC774\uBC88 \uC5F0\uB3C4" }

  , { "CUSTOM_RANGE","{0} - {1}" }

  , { "WEEKS","\uC8FC" }
  // unit label for weeks

  , { "MONTHS","\uAC1C\uC6D4" }
  // unit label for months

  , { "YEARS","\uB144" }
  // unit label for years

  , { "CURRTIME_INLINETEXT","\"\uCD5C\uADFC 7\uC77C\"\uC744 \uC120\uD0DD\uD558\uACE0 \uBCF4\uACE0\uC11C\uB97C \uD655\uC778\uD558\uBA74 {1}\uC758 {0}\uC5D0\uC11C {3}\uC758 {2}\uAE4C\uC9C0\uC758 \uB370\uC774\uD130\uAC00 \uD45C\uC2DC\uB429\uB2C8\uB2E4. " }
  // It shows text wraped in block in time period select page

  , { "PREVTIME_INLINETEXT","\"7\uC77C\"\uC744 \uC120\uD0DD\uD558\uACE0 \uBCF4\uACE0\uC11C\uB97C \uD655\uC778\uD558\uBA74 {0}\uC758 \uC790\uC815\uC5D0\uC11C {1}\uC758 00:00:00\uAE4C\uC9C0\uC758 \uB370\uC774\uD130\uAC00 \uD45C\uC2DC\uB429\uB2C8\uB2E4. " }
  // It shows text wraped in block in time period select page

  , { "CALTIME_INLINETEXT","\"\uC774\uBC88 \uC8FC\"\uB97C \uC120\uD0DD\uD558\uACE0 \uBCF4\uACE0\uC11C\uB97C \uD655\uC778\uD558\uBA74 {0}\uC758 \uC790\uC815\uC5D0\uC11C {2}\uC758 {1}\uAE4C\uC9C0\uC758 \uB370\uC774\uD130\uAC00 \uD45C\uC2DC\uB429\uB2C8\uB2E4. " }
  // It shows text wraped in block in time period select page

  , { "CUSTOMTIME_INLINETEXT","\uB0A0\uC9DC\uB294 \uACFC\uAC70 \uB0A0\uC9DC\uC5EC\uC57C \uD569\uB2C8\uB2E4. \uC608\uB97C \uB4E4\uC5B4, \uC2DC\uC791 \uB0A0\uC9DC\uB294 {0}\uC774\uACE0 \uC885\uB8CC \uB0A0\uC9DC\uB294 {1}\uC778 \uACBD\uC6B0 {2}\uC758 00:00:00\uC5D0\uC11C {3}\uC758 00:00:00\uAE4C\uC9C0\uC758 \uB370\uC774\uD130\uAC00 \uD45C\uC2DC\uB429\uB2C8\uB2E4." }
  // It shows text wraped in block in time period select page

  , { "TIMERANGE_INLINETEXT","\uC11C\uBE44\uC2A4 \uB808\uBCA8\uC744 \uBCF4\uB824\uBA74 \uD574\uB2F9 \uB0A0\uC9DC\uB97C \uB098\uD0C0\uB0B4\uB294 \uBC94\uC704\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." }
  // Inline instruction for time range selection

  , { "TP_TIMEZONE","\uC2DC\uAC04\uB300: " }
  // Label for the time zone

  , { "SYSDASH_PARAM_OPTION", "[\uADF8\uB8F9/\uC2DC\uC2A4\uD15C \uC0AC\uC6A9\uC790 \uC815\uC758] \uD398\uC774\uC9C0\uC5D0\uC11C \uC0C8\uB85C \uACE0\uCE68 \uBE48\uB3C4 \uBC0F \uBDF0 \uC720\uD615(\uC804\uCCB4/\uB864\uC5C5)\uC744 \uC124\uC815\uD558\uC2ED\uC2DC\uC624. " }
  //Text to inform the user that the above mentioned options can be found in Group/System User Defined page

  , { "TP_INLINE_TIMERANGE_SEL_TXT", "\uBCF4\uACE0\uC11C\uB97C \uBCF4\uB824\uBA74 \uD574\uB2F9 \uC2DC\uAC04 \uBC94\uC704\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624."   }
  // This is the text that would go on the InlineAlert in the task flow dialog box when the user has not selected a time range.
  
  , { "ALERT_END_DATE", "\uC885\uB8CC \uB0A0\uC9DC\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624."}

  , { "ALERT_START_DATE", "\uC2DC\uC791 \uB0A0\uC9DC\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624."}

  , { "ALERT_END_GREATER_THAN_START", "\uC2DC\uC791 \uB0A0\uC9DC\uBCF4\uB2E4 \uD070 \uC885\uB8CC \uB0A0\uC9DC\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624."}
 
  , { "ALERT_INVALID_END_DATE", "\uB0A0\uC9DC\uAC00 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4! YYYY-MM-DD \uD615\uC2DD\uC73C\uB85C \uB41C \uC801\uD569\uD55C \uC885\uB8CC \uB0A0\uC9DC\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624."}
 
  , { "ALERT_INVALID_START_DATE", "\uB0A0\uC9DC\uAC00 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4! YYYY-MM-DD \uD615\uC2DD\uC73C\uB85C \uB41C \uC801\uD569\uD55C \uC2DC\uC791 \uB0A0\uC9DC\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624."}
 
  , { "ALERT_PREV_DAYS", "\uC774\uC804 \uC77C\uC5D0 \uB300\uD574 \uC801\uD569\uD55C \uC591\uC218\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624."}
 
  , { "ALERT_PREV_WEEKS", "\uC774\uC804 \uC8FC\uC5D0 \uB300\uD574 \uC801\uD569\uD55C \uC591\uC218\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624."}
 
  , { "ALERT_PREV_MONTHS", "\uC774\uC804 \uC6D4\uC5D0 \uB300\uD574 \uC801\uD569\uD55C \uC591\uC218\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624."}
 
  , { "ALERT_PREV_YEARS", "\uC774\uC804 \uB144\uC5D0 \uB300\uD574 \uC801\uD569\uD55C \uC591\uC218\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624."}
  ////////////////// Error messages regarding report creation confirmation page /////////////////////////////
  , { "FAILED_CREATE_CONFIRMATION", "\uBCF4\uACE0\uC11C \uC0DD\uC131 \uC2E4\uD328: \"{0}\"" }//{0} = report title

  , { "FAILED_EDIT_CONFIRMATION", "\uBCF4\uACE0\uC11C \uD3B8\uC9D1 \uC2E4\uD328: \"{0}\"" }//{0} = report title

  , { "SUCCESSFUL_CREATE_CONFIRMATION", "\uBCF4\uACE0\uC11C \uC0DD\uC131 \uC131\uACF5: \"{0}\"" }//{0} = report title

  , { "SUCCESSFUL_CREATE_CONFIRM_WITH_WARNINGS", "\uACBD\uACE0\uC640 \uD568\uAED8 \uBCF4\uACE0\uC11C \uC0DD\uC131 \uC131\uACF5: \"{0}\"" }//{0} = report title

  , { "SUCCESSFUL_EDIT_CONFIRMATION", "\uBCF4\uACE0\uC11C \uC218\uC815 \uC131\uACF5: \"{0}\"" }//{0} = report title

  , { "SUCCESSFUL_EDIT_CONFIRM_WITH_WARNINGS", "\uACBD\uACE0\uC640 \uD568\uAED8 \uBCF4\uACE0\uC11C \uC218\uC815 \uC131\uACF5: \"{0}\"" }//{0} = report title

  , { "IP_SCHEDULE_MAIL_URL_MESSAGE", "\uC774 \uBCF4\uACE0\uC11C\uB97C \uC628\uB77C\uC778\uC73C\uB85C \uBCF4\uB824\uBA74 \uC544\uB798\uC758 '\uC628\uB77C\uC778 \uBCF4\uACE0\uC11C' \uB9C1\uD06C\uB97C \uB204\uB974\uC2ED\uC2DC\uC624." }
  //Text pointing the user to the online report link in the email
  , { "IP_SCHEDULE_MAIL_URL_LINK", "\uC628\uB77C\uC778 \uBCF4\uACE0\uC11C" }
  //link text to display report in a browser.
  };
  
 };
