package oracle.sysman.eml.gensvc.test.util.validation;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.eml.chronos.data.TransactionData;

/**
 * The validator of tests whose metadata names no other: every required
 * property of the test and of each step must have a value (its default
 * counts), and each value must pass the validator named by its property.
 * Returns null when there is nothing to report.
 */
public class GenericTestValidator implements TestValidator
{
  private static final String missingValue = "Required property has no assigned value";
  private static final String missingValueNLS = "VALIDATOR_MISSING_VALUE";

  private static final String TXN_LEVEL = "TXN";
  private static final String STEP_LEVEL = "STEP";

  public GenericTestValidator()
  {
  }

  /**
   * Checks the test level properties, then those of every step.
   */
  public ValidationError[] validateTest(TransactionData data, TestPropertyReader metadata)
  {
    ArrayList errors = new ArrayList();
    checkProperties(data, null, metadata, errors);
    ArrayList steps = data.getStepFlatList();
    for (int i = 0; steps != null && i < steps.size(); i++)
    {
      checkProperties(data, (TransactionData.Step) steps.get(i), metadata, errors);
    }
    return toArray(errors);
  }

  public ValidationError[] validateStep(TransactionData data, TransactionData.Step step,
                                        TestPropertyReader metadata)
  {
    ArrayList errors = new ArrayList();
    checkProperties(data, step, metadata, errors);
    return toArray(errors);
  }

  /**
   * Step values fall back to the test's when the step has none.
   */
  private void checkProperties(TransactionData data, TransactionData.Step step,
                               TestPropertyReader metadata, ArrayList errors)
  {
    String level = (step == null) ? TXN_LEVEL : STEP_LEVEL;
    for (Iterator it = metadata.iterateAllProperties(); it.hasNext(); )
    {
      TestProperty property = (TestProperty) it.next();
      if (!property.getValidLevel(level))
        continue;
      Object value = (step == null) ? data.getProperty(property.getPropertyName())
                                    : step.getProperty(property.getPropertyName(), true);
      if (value == null || "".equals(value))
        value = property.getDefaultValue();

      ValidationError error = null;
      if (value == null || "".equals(value))
      {
        if (!property.getIsOptional(level))
          error = new ValidationError(missingValue, missingValueNLS);
      }
      else if (property.getValidatorObject() instanceof PropertyValidator)
      {
        error = ((PropertyValidator) property.getValidatorObject()).validateProperty(value, property);
      }
      if (error != null)
      {
        error.setProperty(property);
        error.setStep(step);
        errors.add(error);
      }
    }
  }

  private static ValidationError[] toArray(ArrayList errors)
  {
    if (errors.size() == 0)
      return null;
    return (ValidationError[]) errors.toArray(new ValidationError[errors.size()]);
  }
}
