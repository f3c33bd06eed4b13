/*
 * Declares an empty package-private class with no fields or methods.
 */
package oracle.sysman.eml.admin.rep.proxy;

class CacheBeanClosure {}
