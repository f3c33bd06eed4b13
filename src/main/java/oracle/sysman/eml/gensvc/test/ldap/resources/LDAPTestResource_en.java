/*
 * Gives English locales the default LDAPTestResource text by inheriting its getContents unchanged.
 */
package oracle.sysman.eml.gensvc.test.ldap.resources;

public class LDAPTestResource_en extends LDAPTestResource
{
}
