package oracle.sysman.eml.gensvc.test.forms;

import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.testMetadata.CollectionDescriptor;
import oracle.sysman.emSDK.testMetadata.CollectionGeneratorException;
import oracle.sysman.emSDK.testMetadata.CollectionMetric;
import oracle.sysman.emSDK.testMetadata.GenericCollectionGenerator;
import oracle.sysman.emSDK.testMetadata.TestBeacon;
import oracle.sysman.emSDK.testMetadata.TransactionDefinitionForPush;

/**
 * Collection generator for the FORMS test type; it only changes the alert message on thresholds of
 * four timing columns and passes every other threshold through unchanged.
 */
public class FormsCollectionGenerator extends GenericCollectionGenerator
{

   /**
    * Checks whether the metric column qualifies to have the forms alert message
    * @param columnName metric column name
    * @return true for the timing columns that get the forms alert message
    */
  private boolean doesColumnQualify(String columnName)
  {
    // A null column name never qualifies, so the equals checks below cannot throw.
    if (columnName == null)
    {
      return false;
    }
    else if (!columnName.equals("slowest_time") && !columnName.equals("total_time") && !columnName.equals("avg_time_per_msg") && !columnName.equals("forms_time"))
    {
      return false;
    }
    return true;
  }

  /**
   * Overriding this method to generate alert message tokens for the qualifying metric columns.
   * @param beacon TestBeacon
   * @param test TransactionDefinitionForPush
   * @param metrics CollectionDescriptor
   * @param metric CollectionMetric
   * @param metricColumnName  String
   * @return Condition
   */
  @Override
  protected Condition getThreshold(TestBeacon beacon, TransactionDefinitionForPush test, CollectionDescriptor metrics, CollectionMetric metric, String metricColumnName)
    throws CollectionGeneratorException
  {
    Condition cond = super.getThreshold(beacon, test, metrics, metric, metricColumnName);
    // A null condition from the parent means no threshold exists for the column, and it is
    // returned as null without a message.
    if ((cond != null) && doesColumnQualify(metricColumnName))
    {
      // The tokens are substituted later; %slowest_time_msg_desc% adds the message details to the
      // generic threshold text.
      cond.setMessage("%transaction_name% from %beacon_name% violated the threshold; Metric: %columnName%; Collected value: %value%; Threshold value: %threshold%; Message details: %slowest_time_msg_desc%");
      // The NLS id selects the translated form of this message, so the id and the text above must
      // be changed together.
      cond.setMessageNLSID("FORMS_ALERT");
      return cond;
    }
    else
    {
      return cond;
    }
  }
}
