/*
 * Package-private empty class with no fields or methods.
 */
package oracle.sysman.eml.chronos.data;

class TxnDataDisplayClosure {}
