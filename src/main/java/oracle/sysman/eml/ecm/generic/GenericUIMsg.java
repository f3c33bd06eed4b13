/*
 * Supplies the default, untranslated text for the generic configuration UI as a key-to-string
 * table. ConfigLinksBean loads it with ResourceBundle.getBundle, using this class's name and the
 * client locale. Locale-suffixed classes such as GenericUIMsg_de replace entries and fall back to
 * this table for any key they lack. Keys come from GenericUIMsgID constants, so lookups and every
 * translation share one spelling of each key.
 */
package oracle.sysman.eml.ecm.generic;

import java.util.ListResourceBundle;

/**
 * Acts as the base of the bundle family. getBundle falls back here when no class exists for the
 * requested or default locale, and it is the parent consulted after a locale bundle misses a key.
 */
public class GenericUIMsg extends ListResourceBundle
{
   /**
    * Implements abstract method to get Object list of contents.
    * ListResourceBundle uses the keys and values to retrieve locale strings
    * based on a key.
    */
   public Object[][] getContents()
   {
      // ListResourceBundle calls this when it first builds its lookup map. A null key or value in
      // the table causes a NullPointerException at that point, and if a key appeared twice the
      // later row would win.
      return contents;
   }

   /**
    * Each row is a key followed by its text, and row order does not affect lookup. Texts
    * containing {0} or {1} need arguments substituted by the caller, since getString returns the
    * braces as written.
    */
   static final Object[][] contents =
                            {
      
      {GenericUIMsgID.COMPARE_MULTI, "Compare Multiple Configurations"},
      {GenericUIMsgID.VIEW_HDR, "View Configuration: {0}"},
      {GenericUIMsgID.NO_DATA, "No data found"},
      {GenericUIMsgID.HISTORY_DESC, "{0} History"},
      {GenericUIMsgID.NO_DISPLAYABLE_DATA, "This data cannot be displayed as text."},
      {GenericUIMsgID.LATEST, "Latest Configuration"},
      {GenericUIMsgID.COLLECTED, "Collected"},
      {GenericUIMsgID.COLL_GONE, "Collection no longer available"},
      {GenericUIMsgID.COMPARE_HDR, "Compare: {0}"},
      {GenericUIMsgID.COMP_DRILL_HDR, "Compare: {0} Details: {1}"},
      {GenericUIMsgID.FIRST_TARGET, "First"},
      {GenericUIMsgID.SECOND_TARGET, "Second"},
      {GenericUIMsgID.RESULT_COL, "Result"},
      {GenericUIMsgID.ATTR_COL, "Attribute"},
      {GenericUIMsgID.KEY_COL, "Keys"},
      {GenericUIMsgID.COMP_TABLE_SUMMARY, "Comparison of {0} configuration data"},
      {GenericUIMsgID.SHOW_DIFFS, "Differences"},
      {GenericUIMsgID.SHOW_ALL, "All"},
      {GenericUIMsgID.DIFFERENT, "Different"},
      {GenericUIMsgID.SAME, "Same"},
      {GenericUIMsgID.LEFT_ONLY, "Missing from Second"},
      {GenericUIMsgID.RIGHT_ONLY, "Missing from First"},
      {GenericUIMsgID.SUMMARY, "Summary"},
      {GenericUIMsgID.NO_MORE_ATTRS, "(No additional attributes)"},
      {GenericUIMsgID.NO_DIFFS, "No differences found"},
      {GenericUIMsgID.TABLE_SUMMARY, "{0} configuration data for target {1}"},
      {GenericUIMsgID.RETURN_TOP, "Return to top"},
      {GenericUIMsgID.TOP_TIP, "Select to jump to the top of the page"},
      {GenericUIMsgID.VIEW_CONFIGURATION, "View Configuration"},
      {GenericUIMsgID.COMP_CONFIG, "Compare Configuration"},
      {GenericUIMsgID.CONFIG_MGMT, "Configuration Management"},
      {GenericUIMsgID.CONFIG_REFRESHED, "Configuration was successfully refreshed"},
      {GenericUIMsgID.VIEW_ERROR, "Error viewing configuration: {0}"},
      {GenericUIMsgID.VIEW_TABLE_ERROR, "Error viewing table {0}: {1}"},
      {GenericUIMsgID.REPOS_ERROR, "Error fetching configuration data from the repository: {0}"},
      {GenericUIMsgID.CONNECT_ERROR, "Error connecting to the repository: {0}"},
      {GenericUIMsgID.NO_LATEST_CONFIG, "Latest configuration data is not found for configuration type {0}.  The data has not been collected.  Clicking Refresh forces data collection."},
      {GenericUIMsgID.NO_SUCH_SNAPSHOT, "Configuration data no longer exists for configuration ID {0}"},
      {GenericUIMsgID.COMPARE_ERROR, "Error viewing configuration comparison: {0}"},
      {GenericUIMsgID.EVENT_ERROR, "Error handling event {0}"},
      {GenericUIMsgID.FORM_ERROR, "Error updating form"},
      {GenericUIMsgID.CONFIG_LINK_ERR, "Error creating configuration links"},
      {GenericUIMsgID.MSG_ERROR, "Error:"},
      {GenericUIMsgID.DETAIL, "Related Details"},
      {GenericUIMsgID.REL_DETAILS, "{0} Related Details"},
      {GenericUIMsgID.COMPARE_SESSION_EXP_ERROR, "Comparison data is no longer available.  Your session may have expired, or the comparison data may have been purged from the repository."},
      {GenericUIMsgID.VIEW_SESSION_EXP_ERROR, "View Configuration data is no longer available.  Your session may have expired, or the configuration data may have been purged from the repository."}
   };

}
