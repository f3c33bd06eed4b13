/*
 * Supplies the English texts for the inventory and patch pages as key and value pairs, keyed by
 * the EcmInvMsgID constants. As the base of the family, it is used by Java's ResourceBundle lookup
 * for locales with no matching suffixed class such as EcmInvResourceBundle_de or _es. It is also
 * the parent those classes fall back to for any key they lack. Values with {n} placeholders come
 * back raw and need arguments filled in by the caller. Values containing <b> tags show bold only
 * where the text is rendered as markup.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.ListResourceBundle;

/** A resource bundle for EcmInv.
 * 
 * @see EcmInvBean
 */
public class EcmInvResourceBundle extends ListResourceBundle
{
  /** Get the contents of the resource bundle.
   * @return Contents of the resource bundle.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array, not a copy; ListResourceBundle calls this when it first
    // builds its lookup map, after which that map, not the array, answers getString and getObject.
    return contents;
  }

  /**
   * Each row is a key followed by its value. ListResourceBundle throws NullPointerException on a
   * null key or value, and on a duplicate key it keeps the later row. Rows that share text, like
   * the DB, IAS and OCS column and pulldown entries, still need their own keys. The placeholder
   * indices in a value set how many arguments callers pass, and translations must keep the same
   * indices. The 72 hours in ARU_JOB_FAILED is plain text repeated in each bundle, so changing
   * that period means editing every translation.
   */
  static final Object[][] contents =
  {
    {EcmInvMsgID.COMPOSITE_TARGET_DRILL_ID_MSG, " in composite target {0}"}, //$NON-NLS-1$
    {EcmInvMsgID.COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED, " in composite target <b>{0}</b>"}, //$NON-NLS-1$

    // Patches table messages
    {
          EcmInvMsgID.PATCHES_LBL_STRING,
          "This table lists the unique Interim Patches for all installations of <b>{0}</b> {1} and" +
                " shows the number of <b>{2}</b> installations where each patch is installed and not" +
                " installed."
    }, //$NON-NLS-1$

    {EcmInvMsgID.OS_LABEL, "Operating System: {0} {1} {2}{3}"}, //$NON-NLS-1$
    {
          EcmInvMsgID.OS_PATCHES_LBL,
          "This table lists the unique OS Patches for all installations of <b>{0}</b>{1}, and " +
                "shows the number of <b>{2}</b> installations where each OS patch is installed" +
                " and not installed."}, //$NON-NLS-1$
    {EcmInvMsgID.HW_LABEL, "Hardware: {0} {1}{2}"}, //$NON-NLS-1$
    {
          EcmInvMsgID.OS_WITH_PATCH,
          "The following table lists hosts which have patch <b>{0}</b> installed on <b>{1}</b>."}, //$NON-NLS-1$
    {
          EcmInvMsgID.OS_NO_PATCH,
          "The following table lists hosts which do not have patch <b>{0}</b> installed on <b>{1}</b>."}, //$NON-NLS-1$
    {
          EcmInvMsgID.SW_WITH_PATCH,
          "The following table lists Oracle Homes which have interim patch <b>{0}</b> applied to <b>{1}</b>."}, //$NON-NLS-1$
    {
          EcmInvMsgID.SW_NO_PATCH,
          "The following table lists Oracle Homes which do not have interim patch <b>{0}</b> applied to <b>{1}</b>."}, //$NON-NLS-1$

    {
          EcmInvMsgID.CLASS_NOT_REGISTERED,
          "Class not registered properly for the configuration type:{0}."}, //$NON-NLS-1$
    {EcmInvMsgID.TABLE_CREATION_FAILED, "The inventory table is not created successfully"}, //$NON-NLS-1$

    {EcmInvMsgID.SW_PATCH_HEADER, "Installations: Interim Patch "}, //$NON-NLS-1$
    {EcmInvMsgID.SW_NO_PATCH_HEADER, "Not Installed: Interim Patch "}, //$NON-NLS-1$

    // Pulldown values
    {EcmInvMsgID.DB_COL_HEADER, "Databases"}, //$NON-NLS-1$
    {EcmInvMsgID.IAS_COL_HEADER, "Application Servers"}, //$NON-NLS-1$
    {EcmInvMsgID.OCS_COL_HEADER, "Oracle Collaboration Suite Components"}, //$NON-NLS-1$

    {EcmInvMsgID.HW_PULLDOWN_LABEL, "Hardware"}, //$NON-NLS-1$
    {EcmInvMsgID.OS_PULLDOWN_LABEL, "Operating Systems"}, //$NON-NLS-1$
    {EcmInvMsgID.DB_PULLDOWN_LABEL, "Databases"}, //$NON-NLS-1$
    {EcmInvMsgID.IAS_PULLDOWN_LABEL, "Application Servers"}, //$NON-NLS-1$
    {EcmInvMsgID.OCS_PULLDOWN_LABEL, "Oracle Collaboration Suite Components"}, //$NON-NLS-1$

    // Critical patch messages    
    {EcmInvMsgID.CRITICAL_PATCH_NOT_AVAIL, "Critical Patch Advisories Not Configured"}, //$NON-NLS-1$
    {EcmInvMsgID.CONFIGURE, "Configure"}, //$NON-NLS-1$
    {EcmInvMsgID.CRITICAL_PATCH_COUNT, "Patch Advisories"}, //$NON-NLS-1$
    {EcmInvMsgID.CRITICAL_PATCH_HOMES, "Affected Oracle Homes"}, //$NON-NLS-1$
    {EcmInvMsgID.NO_CRITICAL_PATCHES, "No Outstanding Critical Patch Advisories"}, //$NON-NLS-1$

    // Interim Patch List Page
    {
          EcmInvMsgID.INTERIM_PATCHES_APPLIED,
          "Interim Patches Applied for {0}{1}"}, //$NON-NLS-1$
    {
          EcmInvMsgID.INTERIM_PATCH_EXPLANATION,
          "Enterprise Manager only detects interim patches applied to recent versions of " +
                "Oracle software.  Interim patches can be detected for Oracle databases that are " +
                "version 9.2 or later and for Oracle application servers that are version 10g or later."}, //$NON-NLS-1$
    
    {
          EcmInvMsgID.CRITICAL_PATCHES_WARNING_MSG,
          "There are {0} critical patch advisories that apply to this home."}, //$NON-NLS_1$
    {
          EcmInvMsgID.CRITICAL_PATCHES_WARNING_LABEL,
          "View Critical Patch Advisories"}, //$NON-NLS_1$
    {EcmInvMsgID.NAME, "Name"}, //$NON-NLS-1$
    {EcmInvMsgID.HOST, "Host"}, //$NON-NLS-1$
    {EcmInvMsgID.OS, "Operating System"}, //$NON-NLS-1$
    {EcmInvMsgID.HARDWARE, "Hardware"}, //$NON-NLS-1$
    {EcmInvMsgID.DETAILS, "View Details"}, //$NON-NLS-1$

    {EcmInvMsgID.NUM_HOSTS_INSTALLED, "Number of Hosts With Patch Installed"}, //$NON-NLS-1$
    {
          EcmInvMsgID.NUM_HOSTS_NOT_INSTALLED,
          "Number of Hosts With Patch Not Installed"
    }, //$NON-NLS-1$

    {EcmInvMsgID.OS_PATCHES_HEADER, "Operating System Patches: {0}{1}"}, //$NON-NLS-1$

    {EcmInvMsgID.PATCHES_INSTALLED_HEADER, "Installed: Patch {0}"}, //$NON-NLS-1$
    {
          EcmInvMsgID.PATCHES_NOT_INSTALLED_HEADER,
          "Not Installed: Patch {0}"
    }, //$NON-NLS-1$

    {EcmInvMsgID.APPLY_PATCH, "Apply Patch"}, //$NON-NLS-1$

    {EcmInvMsgID.NO, "No"}, //$NON-NLS-1$
    {EcmInvMsgID.INTERIM_PATCHES_APPLIED_COL, "Interim Patches Applied"}, //$NON-NLS-1$
    
    {
          EcmInvMsgID.ARU_JOB_FAILED,
          "The Update Release Table Job has not run successfully within the last 72 hours. " +
                "Oracle recommends that this job be run daily to ensure that the release table " +
                "is up do date"
    }, //$NON-NLS-1$

    {EcmInvMsgID.RUN_JOB_LBL, "Run Update Release Table Job"}, //$NON-NLS-1$

  };
}
