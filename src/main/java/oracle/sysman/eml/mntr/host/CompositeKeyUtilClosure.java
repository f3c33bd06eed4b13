/*
 * Declares an empty package-private class that has no members.
 */
package oracle.sysman.eml.mntr.host;

class CompositeKeyUtilClosure {
}
