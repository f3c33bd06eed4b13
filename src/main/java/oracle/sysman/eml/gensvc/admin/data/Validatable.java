package oracle.sysman.eml.gensvc.admin.data;

import oracle.sysman.eml.gensvc.GenSvcException;

/**
 * Implementations report failure by throwing, never by a return value.
 */
public interface Validatable
{
  /**
   * Validates the data in the object.
   * @throws GenSvcException if data validation fails
   */
  public void validate() throws GenSvcException;
}
