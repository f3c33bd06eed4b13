/*
 * Supplies a UI XML parser factory for the given bean namespace that maps the element "license" to
 * a node type pairing the style class attribute with String.
 */
package oracle.sysman.eml.license;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.xml.parse.BaseUINodeType;
import oracle.cabo.ui.xml.parse.UINodeParserFactory;

class LicenseCheckParseFactory extends UINodeParserFactory
{
  public LicenseCheckParseFactory()
  {
    super("http://xmlns.oracle.com/oem/ui/beans", null, _sFlipperTypes);
  }

  private static final ArrayMap _sFlipperTypes = new ArrayMap();

  /**
   * Static initializers run in textual order, so this block runs after the map field above exists,
   * and every factory instance shares the one entry.
   */
  static
  {
    BaseUINodeType licenseCheckType =
      new BaseUINodeType("http://xmlns.oracle.com/oem/ui/beans",null,
                         new Object[] { UIConstants.STYLE_CLASS_ATTR, String.class }, BaseUINodeType.getDefaultUINodeType());

    _sFlipperTypes.put("license", licenseCheckType);

  }
}
