/*
 * Empty English bundle that inherits the root's table, so English locales get the default texts.
 */
package oracle.sysman.eml.gensvc.test.dhtml.resources;

public class DHTMLTestResource_en extends DHTMLTestResource
{
}
