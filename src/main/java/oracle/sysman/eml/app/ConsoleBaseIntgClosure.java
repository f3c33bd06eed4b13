/*
 * Declares an empty package-private class with no members or behavior.
 */
package oracle.sysman.eml.app;

class ConsoleBaseIntgClosure
{
}
