/*
 * Declares an empty class with no members, visible only within this package.
 */
package oracle.sysman.emSDK.conf;

class ConfigManagerClosure
{
}
