/*
 * Validates a TNS test definition by first running the generic validation, then adding one more
 * error when no usable connection target is given. The extra error is appended after any errors
 * the superclass returned.
 */
package oracle.sysman.eml.gensvc.test.tns;

import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.test.util.validation.GenericTestValidator;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationError;

public class TNSValidator extends GenericTestValidator {

  // required connect string message and NLS key
  private final static String connect_string_required =
      "Either a connect string or a host-port-sid combination must be provided.";
  private final static String connect_string_required_nls =
      "VALIDATOR_CONNECT_STRING_REQUIRED";

  /**
   * Create a new Validator for the TNS test
   */
  public TNSValidator() {
    super();
  } // constructor

  /**
   * Runs the generic validation, then requires either a connect string or
   * a complete host-port-sid combination.
   */
  public ValidationError[] validateTest(TransactionData pTransactionData, TestPropertyReader pTestMetadata) {
    ValidationError[] errors = super.validateTest(pTransactionData, pTestMetadata);
    ValidationError ve = null;

    Object connect =  pTransactionData.getProperty("ConnectString");
    Object host =  pTransactionData.getProperty("host");
    Object port =  pTransactionData.getProperty("port");
    Object sid =  pTransactionData.getProperty("sid");
    
    // A value counts as missing when it is null or equals "". For example, with no connect string,
    // host "h", port "1521" and sid "", the error is raised; any non-empty connect string
    // suppresses it whatever the other three hold.
    if ((connect == null || connect.equals("")) &&
        (host == null || host.equals("") ||
         port == null || port.equals("") ||
         sid == null || sid.equals("")))   {
      ve = new ValidationError(connect_string_required,
          connect_string_required_nls);
    }

    if (ve == null) {
      return errors;
    }

    // A null result from the generic validation is treated as no errors. Otherwise the array is
    // copied into one longer by one, keeping the earlier errors in order and placing the new error
    // last.
    if (errors == null) {
      errors = new ValidationError[1];
      errors[0] = ve;
    } else {
      ValidationError[] append = new ValidationError[errors.length + 1];
      int i;
      for (i=0; i< errors.length; i++) {
        append[i] = errors[i];
      }
      append[i] = ve;
      errors = append;
    }

    return errors;
  }
}
