/*
 * Declares a package-private class with no fields, constructors or methods.
 */
package oracle.sysman.emx;

class TypeMPEntryLoaderClosure
{

}
