/*
 * Declares an empty package-private class with no fields or methods.
 */
package oracle.sysman.emSDKsamples.uifwk.page.basic;

class BasicPageBeanClosure
{
}
