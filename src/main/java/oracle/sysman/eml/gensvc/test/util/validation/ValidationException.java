/*
 * Runs a TestValidator over a transaction or a single step and wraps any reported ValidationErrors
 * in a thrown exception. When no validator is passed, the static validate methods use the one held
 * by the metadata, and they do nothing when neither exists. getMessage prefixes each error with
 * its context from ValidationError.getDetails. Beacon names in that context come from the map
 * filled by a setBeaconMap call made before getMessage.
 */
package oracle.sysman.eml.gensvc.test.util.validation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.Beacon;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

import org.apache.log4j.Category;

public class ValidationException extends GenSvcException
{
  private static final Category m_log = Category.getInstance("TestValidator");
  private ValidationError[] errors = null;
  private TestPropertyReader metadata = null;
  /**
   * Maps beacon id to display name; stays null until setBeaconMap is called with non-null input.
   */
  private HashMap beaconIdNameMap;
  /**
   * Set only by the three-argument constructor; when present, getMessage starts with a localized
   * test header.
   */
  private TransactionData transaction;
  /**
   * Bundle key and base name for getShortMessage; setShortMessage replaces both.
   */
  private String shortMessageID = "VALIDATOR_GENERIC";
  private String shortMessageBundle = GensvcResourceBundle.class.getName();

  public static void validate(TransactionData data,TestPropertyReader metadata)
    throws ValidationException
  {
    validate(data,metadata,(TestValidator)null);
  }
  public static void validate(TransactionData data,TestPropertyReader metadata,
                              TestValidator validator)
    throws ValidationException
  {
    // When no validator is passed, metadata must be non-null, since getValidatorObject is called
    // on it.
    if (validator == null)
      validator = (TestValidator)metadata.getValidatorObject();

    if (validator != null)
      {
        ValidationError[] errors = validator.validateTest(data,metadata);

        // A null or empty array means the test passed and nothing is thrown.
        if ((errors != null) && (errors.length > 0))
          throw new ValidationException(errors,metadata,data);
      }
  }

  public static void validate(TransactionData data,
                              TransactionData.Step step,
                              TestPropertyReader metadata)
    throws ValidationException
  {
    validate(data,step,metadata,(TestValidator)null);
  }

  public static void validate(TransactionData data,
                              TransactionData.Step step,
                              TestPropertyReader metadata,
                              TestValidator validator)
    throws ValidationException
  {
    if (validator == null)
      validator = (TestValidator)metadata.getValidatorObject();

    if (validator != null)
      {
        ValidationError[] errors = validator.validateStep(data,step,metadata);

        if ((errors != null) && (errors.length > 0))
          throw new ValidationException(errors,metadata,data);
      }
  }

  public ValidationException(ValidationError[] errors,TestPropertyReader metadata)
  {
    /* Dummy Error Code */

    super("Validation Errors ",36);

    this.errors   = errors;
    this.metadata = metadata;
  }

  public ValidationException(ValidationError[] errors,TestPropertyReader metadata,TransactionData data)
  {
    /* Dummy Error Code */

    super("Validation Errors ",36);

    this.errors   = errors;
    this.metadata = metadata;
    this.transaction = data;
  }

  public TestPropertyReader getMetadata()
  {
    return this.metadata;
  }

  public ValidationError[] getErrors()
  {
    return this.errors;
  }

  public String getShortMessage(HttpServletRequest request)
  {
    ResourceBundle bundle = NLSUtil.getBundle(shortMessageBundle,request);

    // The key is looked up with no fallback, so a missing entry raises MissingResourceException.
    return bundle.getString(shortMessageID);
  }
  public void setShortMessage(String shortMessageBundle,String shortMessageID)
  {
    this.shortMessageBundle = shortMessageBundle;
    this.shortMessageID = shortMessageID;
  }
  /**
   * When a transaction is held, writes the bundle's TEST text, ': ' and the transaction name, then
   * a newline and one line per error as '{details}:message'. For example: header, newline, '{url,
   * s1, NY}:Invalid URL: x', newline. The newline after the header is written even without a
   * transaction, so the text then starts with an empty line.
   */
  public String getMessage(HttpServletRequest request)
  {
    ValidationError[] errors = getErrors();

    StringBuffer sb = new StringBuffer();

    if (transaction != null)
      {
        ResourceBundle bundle = NLSUtil.getBundle(GensvcResourceBundle.class.getName(),request);

        sb.append(bundle.getString("TEST"));
        sb.append(": ");
        sb.append(transaction.getName());
      }

    sb.append("\n");

    // errors must be non-null; every validate path passes a non-empty array.
    for (int i = 0;i < errors.length;i++)
      {
        String details  = errors[i].getDetails(this.beaconIdNameMap);

        if (details != null)
          {
            sb.append(details);
            sb.append(":");
          }
        sb.append(errors[i].toString(request));
        sb.append("\n");
      }
    return sb.toString();
  }
  /**
   * Same layout as the request variant, with the header bundle and each error message resolved for
   * the given locale.
   */
  public String getMessage(Locale locale)
  {
    ValidationError[] errors = getErrors();

    StringBuffer sb = new StringBuffer();

    if (transaction != null)
      {
        ResourceBundle bundle = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(),locale);

        sb.append(bundle.getString("TEST"));
        sb.append(": ");
        sb.append(transaction.getName());
      }

    sb.append("\n");

    for (int i = 0;i < errors.length;i++)
      {
        String details  = errors[i].getDetails(this.beaconIdNameMap);

        if (details != null)
          {
            sb.append(details);
            sb.append(":");
          }

        sb.append(errors[i].toString(locale));
        sb.append("\n");
      }
    return sb.toString();
  }

  public String getMessage()
  {
    return getMessage(Locale.US);
  }

  public void setBeaconMap(String[][] map)
  {
    // Null input keeps any existing map; non-null input replaces it with a fresh one.
    if (map == null)
      {
        m_log.debug("Beacon array is null");

        return;
      }

    this.beaconIdNameMap = new HashMap();

    for (int i = 0;i < map.length;i++)
      this.beaconIdNameMap.put(map[i][0],map[i][1]);
  }
  public void setBeaconMap(ArrayList bcns)
  {
    if (bcns == null)
      {
        m_log.debug("Beacon ArrayList is null");

        return;
      }

    this.beaconIdNameMap = new HashMap();

    Iterator it = bcns.iterator();

    while (it.hasNext())
      {
        Beacon bcn = (Beacon)it.next();

        // Entries are keyed by the beacon GUID and named by its target name; null entries are
        // skipped.
        if (bcn != null)
          this.beaconIdNameMap.put(bcn.getGuid(),bcn.getTargetName());
      }
  }
  public void setBeaconMap(ArrayList ids,ArrayList names)
  {
    if ((ids == null) || (names == null))
      {
        m_log.debug("Beacon ArrayLists are null");

        return;
      }

    this.beaconIdNameMap = new HashMap();

    Iterator itids = ids.iterator();
    Iterator itnames = names.iterator();

    // Ids and names are paired by position, and the walk stops at the shorter list; a pair with
    // either side null is dropped.
    while (itids.hasNext() && itnames.hasNext())
      {
        Object id = itids.next();
        Object name = itnames.next();

        if ((id != null) && (name != null))
          this.beaconIdNameMap.put(id,name);
      }
  }
  public HashMap getBeaconMap()
  {
    return this.beaconIdNameMap;
  }
}
