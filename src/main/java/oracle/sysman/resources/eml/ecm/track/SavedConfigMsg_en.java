/*
 * Registers the base SavedConfigMsg texts, unchanged, for English locales.
 */
package oracle.sysman.resources.eml.ecm.track;

public class SavedConfigMsg_en extends SavedConfigMsg{}
