/*
 * Declares an empty package-private class with no members or behavior.
 */
package oracle.sysman.emdrep.dbjava.loader;

class JLoadFileUtilsClosure
{
}
