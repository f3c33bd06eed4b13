/*
 * Declares a class with no fields, constructors or methods of its own, visible only within this
 * package.
 */
package oracle.sysman.eml.page.rfe;

class RfePageControllerClosure
{
}
