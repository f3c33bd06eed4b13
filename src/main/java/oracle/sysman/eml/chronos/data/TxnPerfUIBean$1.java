/*
 * An empty package-private class with no fields, methods or behavior.
 */
package oracle.sysman.eml.chronos.data;

class TxnPerfUIBean$1 {}
