/*
 * Inherits the base bundle's table unchanged, so English-locale lookups return exactly the default
 * strings.
 */
package oracle.sysman.eml.gensvc.test.webdav.resources;

public class WEBDAVTestResource_en extends WEBDAVTestResource{
}
