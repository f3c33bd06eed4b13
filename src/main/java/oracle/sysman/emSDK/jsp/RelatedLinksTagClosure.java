/*
 * Empty package-private class with no members or behavior.
 */
package oracle.sysman.emSDK.jsp;

class RelatedLinksTagClosure {

}
