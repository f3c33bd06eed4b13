/*
 * Declares an empty package-private class that has no members.
 */
package oracle.sysman.eml.chronos.controller;

class TxnHomepageModelClosure {

}
