/*
 * Inherits the base table unchanged, so English locales get identical texts.
 */
package oracle.sysman.eml.target.properties;

public class PropertiesResourceBundle_en extends PropertiesResourceBundle
{}
