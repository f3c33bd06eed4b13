/*
 * Supplies English messages by inheriting every CompareConfigWizMsg entry unchanged.
 */
package oracle.sysman.resources.eml.ecm.track;

public class CompareConfigWizMsg_en extends CompareConfigWizMsg

{}
