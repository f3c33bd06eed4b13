/*
 * Common contract for checking one test property value; null means valid.
 */
package oracle.sysman.eml.gensvc.test.util.validation;

import oracle.sysman.emSDK.testMetadata.TestProperty;

public interface PropertyValidator
{
  public ValidationError validateProperty(Object value,TestProperty property);
}
