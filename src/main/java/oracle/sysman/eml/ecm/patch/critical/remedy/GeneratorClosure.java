/*
 * Declares a package-private class with no fields or methods, only an empty no-argument
 * constructor.
 */
package oracle.sysman.eml.ecm.patch.critical.remedy;

class GeneratorClosure
{

    GeneratorClosure()
    {
    }
}
