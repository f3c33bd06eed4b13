package oracle.sysman.eml.gensvc.test.util.validation;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.resources.website.WebsiteResourceBundle;

/**
 * Validates web transaction tests: the generic checks, and the transaction
 * must have at least one step. Unlike the generic validator it returns an
 * empty array, never null, when there is nothing to report.
 */
public class HTTPTestValidator extends GenericTestValidator
{
  private static final String noSteps = "The Web Transaction must have at least one step.";
  private static final String noStepsNLS = "HTTP_STEP_NO_STEPS_ERR";

  public ValidationError[] validateTest(TransactionData transaction, TestPropertyReader metadata)
  {
    ArrayList errors = new ArrayList();
    ValidationError[] superErrors = super.validateTest(transaction, metadata);
    if (superErrors != null)
      errors.addAll(Arrays.asList(superErrors));

    if (transaction.getNumberOfSteps() == 0)
    {
      ValidationError err = new ValidationError(noSteps, noStepsNLS);
      err.setResourceBundleBasename(WebsiteResourceBundle.class.getName());
      errors.add(err);
    }
    return (ValidationError[]) errors.toArray(new ValidationError[errors.size()]);
  }
}
