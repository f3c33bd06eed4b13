/*
 * Validates a whole test or one step; ValidationException treats a null or empty result as
 * passing.
 */
package oracle.sysman.eml.gensvc.test.util.validation;

import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.eml.chronos.data.TransactionData;

public interface TestValidator
{
  public ValidationError[] validateTest(TransactionData data,TestPropertyReader metadata);
  public ValidationError[] validateStep(TransactionData data,TransactionData.Step step,TestPropertyReader metadata);
}
