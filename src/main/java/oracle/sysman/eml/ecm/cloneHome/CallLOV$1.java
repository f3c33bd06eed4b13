/*
 * Declares an empty package-private class with no members.
 */
package oracle.sysman.eml.ecm.cloneHome;

class CallLOV$1
{
}
