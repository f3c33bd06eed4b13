/*
 * Declares an empty package-private class with no members.
 */
package oracle.sysman.eml.ecm.patch;

class HttpClientClosure
{
}
