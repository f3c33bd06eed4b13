/*
 * English bundle; inherits every entry of the default bundle unchanged.
 */
package oracle.sysman.eml.sec.audit;

public class CustomAuditAttrResourceBundle_en extends CustomAuditAttrResourceBundle
{
}
