/*
 * Supplies the German texts for the inventory and patch pages under the same EcmInvMsgID keys as
 * EcmInvResourceBundle. Java's ResourceBundle lookup picks this class by its _de suffix for German
 * locales, including regional ones such as de_AT that have no class of their own, and gives it the
 * base bundle as parent. Every key the base defines also has a row here, so the parent answers
 * only for a key added to the base alone. Some values equal the English, such as Hardware, Host
 * and Name, yet are listed so lookups are answered here.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.ListResourceBundle;

/** A resource bundle for EcmInv.
 * 
 * @see EcmInvBean
 */
public class EcmInvResourceBundle_de extends ListResourceBundle
{
  /** Get the contents of the resource bundle.
   * @return Contents of the resource bundle.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the same static array on every call; ListResourceBundle reads it once into its
    // lookup map, and a key found there is answered from this bundle before the base bundle is
    // asked.
    return contents;
  }

  /**
   * Letters outside ASCII, such as umlauts and the sharp s, are written as Unicode escape
   * sequences, which the compiler turns into the real characters, so the source compiles the same
   * under any file encoding. Placeholders keep the base bundle's indices even where German word
   * order moves them: in PATCHES_LBL_STRING {2} moves into a second sentence, and OS_WITH_PATCH
   * puts {0} and {1} before the verb, yet callers still pass the patch first and the installation
   * second. OS_LABEL keeps four placeholders and HW_LABEL three, matching English.
   */
  static final Object[][] contents =
  {
    {EcmInvMsgID.COMPOSITE_TARGET_DRILL_ID_MSG, " in zusammengesetztem Ziel {0}"}, //$NON-NLS-1$
    {EcmInvMsgID.COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED, " in zusammengesetztem Ziel <b>{0}</b>"}, //$NON-NLS-1$

    // Patches table messages
    {
          EcmInvMsgID.PATCHES_LBL_STRING,
         "In dieser Tabelle werden die eindeutigen Interim-Patches f\u00fcr alle Installationen von" +
                " <b>{0}</b> {1} aufgef\u00fchrt. Au\u00dferdem wird die Anzahl von <b>{2}</b> Installationen" +
                " dargestellt, bei denen jedes Patch installiert und nicht installiert ist."
    }, //$NON-NLS-1$

    {EcmInvMsgID.OS_LABEL, "Betriebssystem: {0} {1} {2}{3}"}, //$NON-NLS-1$
    {
          EcmInvMsgID.OS_PATCHES_LBL,
          "In dieser Tabelle werden die eindeutigen BS-Patches f\u00fcr alle Installationen von" +
                " <b>{0}</b> {1} aufgef\u00fchrt. Au\u00dferdem wird die Anzahl von <b>{2}</b> Installationen" +
                " dargestellt, bei denen jedes BS-Patch installiert und nicht installiert ist."}, //$NON-NLS-1$
    {EcmInvMsgID.HW_LABEL, "Hardware: {0} {1}{2}"}, //$NON-NLS-1$
    {
          EcmInvMsgID.OS_WITH_PATCH,
          "In der folgenden Tabelle werden die Hosts aufgef\u00fchrt, bei denen Patch <b>{0}</b> in <b>{1}</b>" + 
                " installiert ist."}, //$NON-NLS-1$
    {
          EcmInvMsgID.OS_NO_PATCH,
          "In der folgenden Tabelle werden die Hosts aufgef\u00fchrt, bei denen Patch <b>{0}</b> nicht in <b>{1}</b>" +
                " installiert ist."}, //$NON-NLS-1$
    {
          EcmInvMsgID.SW_WITH_PATCH,
          "In der folgenden Tabelle werden die Oracle-Standardverzeichnisse aufgef\u00fchrt, in denen Interim-Patch" +
                " <b>{0}</b> f\u00fcr <b>{1}</b> eingespielt wurde."}, //$NON-NLS-1$
    {
          EcmInvMsgID.SW_NO_PATCH,
          "In der folgenden Tabelle werden die Oracle-Standardverzeichnisse aufgef\u00fchrt, in denen Interim-Patch" +
                " <b>{0}</b> nicht f\u00fcr <b>{1}</b> eingespielt wurde."}, //$NON-NLS-1$

    {
          EcmInvMsgID.CLASS_NOT_REGISTERED,
          "Klasse nicht richtig f\u00fcr den Konfigurationstyp registriert: {0}."}, //$NON-NLS-1$
    {EcmInvMsgID.TABLE_CREATION_FAILED, "Die Bestandstabelle wurde nicht erfolgreich erstellt."}, //$NON-NLS-1$

    {EcmInvMsgID.SW_PATCH_HEADER, "Installationen: Interim-Patch "}, //$NON-NLS-1$
    {EcmInvMsgID.SW_NO_PATCH_HEADER, "Nicht installiert: Interim-Patch "}, //$NON-NLS-1$

    // Pulldown values
    {EcmInvMsgID.DB_COL_HEADER, "Datenbanken"}, //$NON-NLS-1$
    {EcmInvMsgID.IAS_COL_HEADER, "Application Server"}, //$NON-NLS-1$
    {EcmInvMsgID.OCS_COL_HEADER, "Komponenten von Oracle Collaboration Suite"}, //$NON-NLS-1$

    {EcmInvMsgID.HW_PULLDOWN_LABEL, "Hardware"}, //$NON-NLS-1$
    {EcmInvMsgID.OS_PULLDOWN_LABEL, "Betriebssysteme"}, //$NON-NLS-1$
    {EcmInvMsgID.DB_PULLDOWN_LABEL, "Datenbanken"}, //$NON-NLS-1$
    {EcmInvMsgID.IAS_PULLDOWN_LABEL, "Application Server"}, //$NON-NLS-1$
    {EcmInvMsgID.OCS_PULLDOWN_LABEL, "Komponenten von Oracle Collaboration Suite"}, //$NON-NLS-1$

    // Critical patch messages    
    {EcmInvMsgID.CRITICAL_PATCH_NOT_AVAIL, "Kritische Patch Advisorys nicht konfiguriert"}, //$NON-NLS-1$
    {EcmInvMsgID.CONFIGURE, "Konfigurieren"}, //$NON-NLS-1$
    {EcmInvMsgID.CRITICAL_PATCH_COUNT, "Patch Advisorys"}, //$NON-NLS-1$
    {EcmInvMsgID.CRITICAL_PATCH_HOMES, "Betroffene Oracle-Standardverzeichnisse"}, //$NON-NLS-1$
    {EcmInvMsgID.NO_CRITICAL_PATCHES, "Keine ausstehenden kritischen Patch Advisorys"}, //$NON-NLS-1$

    // Interim Patch List Page
    {
          EcmInvMsgID.INTERIM_PATCHES_APPLIED,
          "Interim-Patches eingespielt f\u00fcr {0}{1}"}, //$NON-NLS-1$
    {
          EcmInvMsgID.INTERIM_PATCH_EXPLANATION,
          "Enterprise Manager erkennt nur Interim-Patches, die f\u00fcr die neuesten Versionen der Oracle-Software" +
                " angewendet wurden. Interim-Patches k\u00f6nnen f\u00fcr Oracle-Datenbanken Version " +
                " 9.2 oder h\u00f6her und Oracle Application Server Version 10g oder h\u00f6her ermittelt werden."}, //$NON-NLS-1$
    
    {
          EcmInvMsgID.CRITICAL_PATCHES_WARNING_MSG,
          "Es sind {0} kritische Patch Advisorys vorhanden, die f\u00fcr dieses Standardverzeichnis eingespielt werden."}, //$NON-NLS_1$
    {
          EcmInvMsgID.CRITICAL_PATCHES_WARNING_LABEL,
          "Kritische Patch Advisorys anzeigen"}, //$NON-NLS_1$
    {EcmInvMsgID.NAME, "Name"}, //$NON-NLS-1$
    {EcmInvMsgID.HOST, "Host"}, //$NON-NLS-1$
    {EcmInvMsgID.OS, "Betriebssystem"}, //$NON-NLS-1$
    {EcmInvMsgID.HARDWARE, "Hardware"}, //$NON-NLS-1$
    {EcmInvMsgID.DETAILS, "Details anzeigen"}, //$NON-NLS-1$

    {EcmInvMsgID.NUM_HOSTS_INSTALLED, "Anzahl von Hosts, auf denen Patch installiert ist"}, //$NON-NLS-1$
    {
          EcmInvMsgID.NUM_HOSTS_NOT_INSTALLED,
          "Anzahl von Hosts, auf denen Patch nicht installiert ist"
    }, //$NON-NLS-1$

    {EcmInvMsgID.OS_PATCHES_HEADER, "Betriebssystem-Patches: {0}{1}"}, //$NON-NLS-1$

    {EcmInvMsgID.PATCHES_INSTALLED_HEADER, "Installiert: Patch {0}"}, //$NON-NLS-1$
    {
          EcmInvMsgID.PATCHES_NOT_INSTALLED_HEADER,
          "Nicht Installiert: Patch {0}"
    }, //$NON-NLS-1$

    {EcmInvMsgID.APPLY_PATCH, "Patch einspielen"}, //$NON-NLS-1$

    {EcmInvMsgID.NO, "Nein"}, //$NON-NLS-1$
    {
          EcmInvMsgID.INTERIM_PATCHES_APPLIED_COL,
          "Eingespielte Interim-Patches"
    }, //$NON-NLS-1$

    {
          EcmInvMsgID.ARU_JOB_FAILED,
          "Der Job Update Release Table wurde w\u00e4hrend der letzten 72 Stunden nicht erfolgreich "+
                "ausgef\u00fchrt. Oracle empfiehlt, dass der Job t\u00e4glich ausgef\u00fchrt " +
                "wird, um sicherzustellen, dass sich die Release-Tabelle auf dem neuesten Stand befindet."
    }, //$NON-NLS-1$

    {EcmInvMsgID.RUN_JOB_LBL, "Job Update Release Table ausf\u00fchren"}, //$NON-NLS-1$ 

  };
}
