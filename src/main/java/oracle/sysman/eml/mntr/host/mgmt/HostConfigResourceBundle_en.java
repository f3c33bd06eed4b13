package oracle.sysman.eml.mntr.host.mgmt;

/**
 * Host Management Configuration Resource Bundle (English)
 */
public class HostConfigResourceBundle_en extends HostConfigResourceBundle
{
}
