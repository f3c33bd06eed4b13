package oracle.sysman.eml.gensvc.test.dhtml;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.testMetadata.CollectionDescriptor;
import oracle.sysman.emSDK.testMetadata.CollectionGeneratorException;
import oracle.sysman.emSDK.testMetadata.GenericCollectionGenerator;
import oracle.sysman.emSDK.testMetadata.MetricProperty;
import oracle.sysman.emSDK.testMetadata.TestBeacon;
import oracle.sysman.emSDK.testMetadata.TransactionDefinitionForPush;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.test.util.DHTMLActionsHandler;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Collection generator of DHTML (browser simulation) tests. The beacon
 * plays the transaction from its user actions: TxnDetails carries the
 * <action .../> tags of the "actions" property of every step, as built by
 * getUserActions, which is also what the console plays back in the
 * browser. The other properties are the generic generator's.
 */
public class DHTMLTxnCollGeneratorV1 extends GenericCollectionGenerator
{
  private static final Category m_log = Category.getInstance("console.csm.target");

  /** Test type and minimum beacon version of the DHTML test (see SeedDHTML). */
  private static final String TEST_TYPE = "DHTML";
  private static final String MIN_BEACON_VERSION = "3.4";

  private static final String ACTIONS_PROPERTY = "actions";
  private static final Pattern ACTION_PATTERN = Pattern.compile("^\\s*<action(\\s+.*|\\s*)/>\\s*$");

  protected ItemProperty getItemProperty(TestBeacon beacon, TransactionDefinitionForPush test,
      CollectionDescriptor metrics, MetricProperty property)
      throws CollectionGeneratorException
  {
    if (!"TxnDetails".equals(property.getPropertyName()))
    {
      return super.getItemProperty(beacon, test, metrics, property);
    }
    try
    {
      ItemProperty itemProp = new ItemProperty();
      itemProp.setName(property.getPropertyName());
      itemProp.setValue(getUserActions((TransactionData) test));
      itemProp.setEncrypted(property.getEncrypt());
      return itemProp;
    }
    catch (GenSvcException e)
    {
      m_log.error("Invalid DHTML actions", e);
      throw new CollectionGeneratorException(e.getMessage());
    }
    catch (SAXException sax)
    {
      m_log.error("SAXException", sax);
      throw new CollectionGeneratorException("SAXException");
    }
  }

  /**
   * The user actions of the transaction as XML: a transaction element
   * holding, per step with actions, a step element named after the step with
   * its action tags in order. Returns "" when no step has an action.
   *
   * @throws GenSvcException when an action is not an action tag
   */
  public static String getUserActions(TransactionData transaction) throws GenSvcException
  {
    DHTMLActionsHandler handler = new DHTMLActionsHandler();
    StringBuffer xml = new StringBuffer();
    ArrayList steps = transaction.getStepFlatList();
    for (int i = 0; steps != null && i < steps.size(); i++)
    {
      TransactionData.Step step = (TransactionData.Step) steps.get(i);
      ArrayList actions = handler.getValues(toText(step.getProperty(ACTIONS_PROPERTY, true)));
      if (actions.isEmpty())
        continue;
      xml.append("<step name=\"").append(escape(step.getName())).append("\">\n");
      for (int j = 0; j < actions.size(); j++)
      {
        String action = (String) actions.get(j);
        if (!ACTION_PATTERN.matcher(action).matches())
          throw new GenSvcException("Action " + action + " is malformed");
        xml.append(action.trim()).append('\n');
      }
      xml.append("</step>\n");
    }
    if (xml.length() == 0)
      return "";
    return "<transaction>\n" + xml + "</transaction>";
  }

  /** Beacons that cannot play the DHTML test of a transaction. */
  public static String getBeaconCompatText1(Locale locale)
  {
    return getMessage(locale, "BEACON_COMPATIBILITY_TEXT1");
  }

  /** The beacons of a service, except for its DHTML tests. */
  public static String getBeaconCompatText3(Locale locale)
  {
    return getMessage(locale, "BEACON_COMPATIBILITY_TEXT3");
  }

  private static String getMessage(Locale locale, String key)
  {
    ResourceBundle rb = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), locale);
    return MessageFormat.format(rb.getString(key), new Object[] { TEST_TYPE, MIN_BEACON_VERSION });
  }

  private static String toText(Object value)
  {
    if (value instanceof TransactionData.EncryptString)
      return ((TransactionData.EncryptString) value).value();
    if (value instanceof TransactionData.TemplateString)
      return ((TransactionData.TemplateString) value).value();
    return (value == null) ? null : value.toString();
  }

  private static String escape(String s)
  {
    if (s == null)
      return "";
    return s.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\"", "&quot;");
  }
}
