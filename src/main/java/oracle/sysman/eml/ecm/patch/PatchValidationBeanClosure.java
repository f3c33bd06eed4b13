/*
 * Declares a package-private class that holds no fields or methods.
 */
package oracle.sysman.eml.ecm.patch;

class PatchValidationBeanClosure
{
}
