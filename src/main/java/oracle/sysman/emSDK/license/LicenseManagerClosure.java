/*
 * Declares an empty package-private class with no members.
 */
package oracle.sysman.emSDK.license;

class LicenseManagerClosure {}
