/*
 * Declares a member-less final subclass of java.lang.Error, so throwing it needs no throws clause.
 */
package oracle.ojc.compiler;

final class NewSourceException extends java.lang.Error {}
