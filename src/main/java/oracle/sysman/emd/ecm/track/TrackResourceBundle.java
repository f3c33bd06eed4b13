/*
 * English message table for inventory and interim-patch collection errors, keyed by the TrkMsgID
 * constants and looked up through ListResourceBundle, as SnapshotFactory.getTrkMsgBundle does.
 * Many texts end in ": " because callers append the exception detail after them, as
 * InventorySnapshotComponentType does with the class-not-found message.
 */
package oracle.sysman.emd.ecm.track;

import java.util.ListResourceBundle;

/**
 * Resource Bundle for OUI and ONE-OFF Collection.
 *
 * The MessageIDes are defined in TrkMsgID.java.
 *
 * The caller class should make sure the arguments are set properly.
 *
 * @see TrkMsgID
 */
public class TrackResourceBundle extends ListResourceBundle
{

  /**
   * Each row pairs a key with its text. The {0} and {1} markers are stored literally and getString
   * returns them unfilled, so callers of the entries that contain them must substitute the
   * arguments themselves.
   */
  static final Object[][] contents =
  {
      {
      TrkMsgID.OUI_EXCEPTION,
      "OUI Exception: "}
      ,
      {
      TrkMsgID.IO_EXCEPTION,
      "I / O problem: "}
      ,
      {
      TrkMsgID.TARGETLOCK_EXCEPTION,
      "Locking problem: "}
      ,
      {
      TrkMsgID.ONEOFFMINING_EXCEPTION,
      "A problem occurred while collecting interim patch information: "}
      ,
      {
      TrkMsgID.OUI_CLASSNOTFOUND_EXCEPTION,
      "Cannot find required OUI class libraries: "}
      ,
      {
      TrkMsgID.FAILED_INVENTORY_COLLECTION_WITH_ARG,
      "Failed to collect OUI inventory (located at {0}): "}
      ,
      {
      TrkMsgID.FAILED_INVENTORY_COLLECTION,
      "Failed to collect OUI inventory: "}
      ,
      {
      TrkMsgID.SINGLE_HOME_MAP_FOR_INV_WITH_MULTIPLE_HOMES,
      "Home mapping indicates that there is at most one Oracle home or one APPL_TOP in {0} inventory. However, more than one Oracle home / APPL_TOP is found."}
      ,
      {
      TrkMsgID.HOME_ZERO_EXTNAME,
      "Independent Products"}
      ,
      {
      TrkMsgID.HOME_ZERO_LOCATION,
      "N/A"}
      ,
      {
      TrkMsgID.INVALID_INVENTORY,
      "Invalid OUI inventory discovered: "}
      ,
      {
      TrkMsgID.CONFLICTING_LOCKS_DETECTED,
      "Collection did not succeed due to an OUI session having a write lock on Oracle components in the OUI inventory. Please retry after any installation(s) are finished on the host."}
      ,
      {
      TrkMsgID.UNKNOWN_DEPENDEE_EXCEPTION,
      "Unexpected error occurred trying to collect a dependee of component {0} {1}. OUI inventory may be in an inconsistent state."}
      ,
      {
      TrkMsgID.ONE_OFF_EXCEPTION,
      "Unexpected error occurred trying to collect interim patches. OUI inventory may be in an inconsistent state."
      },
      {
      TrkMsgID.ONE_OFF_NOFILE_EXCEPTION,
      "Cannot find file(s) patched by an interim patch. OUI inventory may be corrupt or inconsistent."
      },
      {
      TrkMsgID.ONE_OFF_NOPARENTFILE_EXCEPTION,
      "Cannot find parent file for a child file. OUI inventory may be corrupt or inconsistent."
      },

      {
      TrkMsgID.DEFAULT,
      "default"}
  } ;

  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle reads this array to build its key lookup, so adding a message means
    // adding a row here keyed by a TrkMsgID constant like the others.
    return contents;
  }

  /**
   * This is a plain constant, not one of the keys in contents.
   */
  public final static String ERROR = "ERROR";

}
