package oracle.sysman.eml.gensvc.test.soap.resources;

/**
 * Marks the SOAP test bundles; their keys are written as literals.
 */
public interface SoapResourceBundleID
{
}
