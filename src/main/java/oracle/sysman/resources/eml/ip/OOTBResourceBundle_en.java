package oracle.sysman.resources.eml.ip;

/**
 * English language Resource bundle class for OOTB report.
 */
public class OOTBResourceBundle_en extends OOTBResourceBundle
{
}
