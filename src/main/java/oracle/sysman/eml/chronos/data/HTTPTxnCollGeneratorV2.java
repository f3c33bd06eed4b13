package oracle.sysman.eml.chronos.data;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.testMetadata.CollectionDescriptor;
import oracle.sysman.emSDK.testMetadata.CollectionGeneratorException;
import oracle.sysman.emSDK.testMetadata.CollectionMetric;
import oracle.sysman.emSDK.testMetadata.GenericCollectionGenerator;
import oracle.sysman.emSDK.testMetadata.MetricProperty;
import oracle.sysman.emSDK.testMetadata.TestBeacon;
import oracle.sysman.emSDK.testMetadata.TransactionDefinitionForPush;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.util.TxnDBObjectParserException;
import oracle.sysman.eml.gensvc.test.util.CollectionGeneratorUtil;
import oracle.sysman.eml.gensvc.test.util.MultiValuesHandler;
import oracle.sysman.eml.gensvc.test.util.NameValuePairUtil;
import oracle.sysman.util.jdk.Version;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class HTTPTxnCollGeneratorV2 extends GenericCollectionGenerator
{
	private static final Category m_log = Category.getInstance("console.csm.target"); //$NON-NLS-1$
	private static final String NUM_RETRIES = "2";
  private static final HTTPTxnCollGeneratorV1 v1 = new HTTPTxnCollGeneratorV1 ();
  
  private static final Version BEACON_VERSION_3_4 = new Version("3.4");
  private static final Pattern QUERY_PARAM_PATTERN =
          Pattern.compile("^(.*\\?.*)\\[(.*)\\]$");
  // The non-param part (that before the SR variable) of the URL query_string.
  private static final int QUERY_PARAM_PATTERN_NON_PARAM_INDEX = 1;
  // The SR variable name part of the URL query_string.
  private static final int QUERY_PARAM_PATTERN_VAR_NAME_INDEX = 2;

	public HTTPTxnCollGeneratorV2()
	{
		STATUS_THRESHOLD_MESSAGE = BEACON_STATUS_DOWN_DETAILS;
		STATUS_THRESHOLD_MESSAGE_NLSID = "BEACON_STATUS_DOWN_DETAILS";		//$NON-NLS-1$
	}
	
	/**
	 * Override to check for http_uagroup and http_page metrics. Don't report them
	 * if the granularity is too coarse.
	 */
	@Override
	protected MetricColl getMetricColl(TestBeacon beacon,	TransactionDefinitionForPush test, CollectionDescriptor metrics, CollectionMetric metric)	throws CollectionGeneratorException
	{
		MetricColl coll = null;

		String beaconID = beacon.getId();
		String metricName = metric.getMetricName();
		
		String granularity = "transaction";//$NON-NLS-1$
		Object granProp = test.getResolvedProperty(beaconID, "granularity");//$NON-NLS-1$
		if (granProp != null)
		{
			granularity = granProp.toString();
		}
		
		if (metricName == null)
		{
			m_log.debug("getMetricColl: metric name is null");//$NON-NLS-1$
			return null;
		}
		
		if (metricName.equals("http_raw"))//$NON-NLS-1$
		{
			coll = super.getMetricColl(beacon, test, metrics, metric);
			coll.setTransient (true);
		}
		else if (metricName.equals("http_response"))//$NON-NLS-1$
		{
			coll = super.getMetricColl(beacon, test, metrics, metric);
		}
		else if (metricName.equals("http_uagroup"))//$NON-NLS-1$
		{
			// Only report User Action Group Status
			// if the granularity is user action or page.
			if (!"transaction".equals(granularity))	{//$NON-NLS-1$
				coll = super.getMetricColl(beacon, test, metrics, metric);
			}
			else
				coll = null;
		}
		else if (metricName.equals("http_page"))//$NON-NLS-1$
		{
			// Only report Page Status
			// if the granularity is user action or page.
			if (!"transaction".equals(granularity) && !"uagroup".equals(granularity))	{//$NON-NLS-1$ //$NON-NLS-2$
				coll = super.getMetricColl(beacon, test, metrics, metric);
			}
			else
				coll = null;
		}
		else
		{
			coll = super.getMetricColl(beacon, test, metrics, metric);
		}

		return coll;
	}

  /**
   * Beacons of version 1.0 and 2.0 get their CollectionItem from the V1 generator;
   * all other versions use the generic generator.
   * @param beacon
   * @param test
   * @param metrics
   * @return CollectionItem
   * @throws CollectionGeneratorException
   */
  @Override
  public CollectionItem generateCollection(TestBeacon beacon, TransactionDefinitionForPush test, CollectionDescriptor metrics)	throws CollectionGeneratorException
  {
    final String beaconVersion = beacon.getVersion ();
    
    if ("1.0".equals (beaconVersion) || "2.0".equals (beaconVersion))//$NON-NLS-1$ //$NON-NLS-2$
    {
      try
      {
        return v1.getCollectionItem ((Beacon)beacon, (TransactionData)test, true);
      }
      catch (final TxnDBObjectParserException ex)
      {
          m_log.warn ("TxnDBObjectParserException", ex);	//$NON-NLS-1$
          throw new CollectionGeneratorException ("TxnDBObjectParserException");	//$NON-NLS-1$
      }
    }
    
    return super.generateCollection (beacon, test, metrics);
  } 

	
	@Override
	protected Condition[] getThresholds(TestBeacon beacon,	TransactionDefinitionForPush test, CollectionDescriptor metrics, CollectionMetric metric) throws CollectionGeneratorException
	{
		String level = metric.getLevel ();
		Condition[] conditions = null;

		try
		{
			if (level.equals ("GROUP")) {//$NON-NLS-1$
				conditions = getUAGroupConditions((TransactionData) test, (Beacon) beacon);
			}
			else if (level.equals ("STEP")) {//$NON-NLS-1$
				conditions = getUserActionConditions((TransactionData) test, (Beacon) beacon);
			}
			else if (level.equals ("TXN"))	//$NON-NLS-1$
			{
				conditions = super.getThresholds (beacon, test, metrics, metric);

				if (conditions != null)
				{
					// If the txn name and the beacon name of the target are the same,
					// reset the beacon name to '-'.
					final String beaconName = beacon.getName ();
					final String targetName = test.getTargetName ();

					if (beaconName.equals (targetName))
					{
						for (int i = 0; i < conditions.length; i++)
						{
							final Condition condition = conditions[i];
							final Vector keyColumns = condition.getKeyColumns ();

							final Iterator it = keyColumns.iterator ();

							while (it.hasNext ())
							{
								final KeyColumn key = (KeyColumn) it.next ();

								if (BEACON_NAME_METRIC_COLUMN.equals (key.getName ()))
								{
									key.setValue ("-");//$NON-NLS-1$ 
								}
							}
						}
					}
				}
			}
		}
		catch (final TxnDBObjectParserException parser)
		{
			m_log.warn ("TxnDBObjectParserException", parser);	//$NON-NLS-1$
			throw new CollectionGeneratorException ("TxnDBObjectParserException");	//$NON-NLS-1$
		}
		catch (SAXException sax)
		{
			m_log.warn ("SAXException", sax);	//$NON-NLS-1$
			throw new CollectionGeneratorException ("SAXException");	//$NON-NLS-1$
		}

		if (conditions == null)
		{
			conditions = new Condition[0];
		}

		return conditions;
	}

	@Override
	protected ItemProperty getItemProperty(TestBeacon beacon,	TransactionDefinitionForPush test, CollectionDescriptor metrics, MetricProperty property) throws CollectionGeneratorException
	{
		String propertyName = property.getPropertyName ();
		ItemProperty itemProp = null;
			
		if ("headers".equals (propertyName)) {//$NON-NLS-1$
			Object propertyValue = test.getResolvedProperty (beacon.getId (), propertyName);
			if (propertyValue instanceof String) {
				ArrayList headers = CollectionGeneratorUtil.HeaderUtil.decode ((String) propertyValue);
				if (headers != null) {
					String encodedHeadersStr = CollectionGeneratorUtil.HeaderUtil.encode (headers);
					try {
						itemProp = new ItemProperty ();
						itemProp.setName (propertyName);
						itemProp.setValue (encodedHeadersStr);
						itemProp.setEncrypted(property.getEncrypt());
						if (version30.compareTo(beacon.getVersion()) < 0)
							itemProp.setPreserveCR(true);
						return itemProp;
					} catch (SAXException e) {
						m_log.error("SAXException", e);
						throw new CollectionGeneratorException("SAXException");
					}
				}
			}
			return null;
  	}
		else if (propertyName.equals("TxnDetails"))//$NON-NLS-1$
		{
			String txnDetails = getTxnDetails ((TransactionData) test, beacon);
			
			try
			{
				itemProp = new ItemProperty ();
				itemProp.setName ("TxnDetails");	//$NON-NLS-1$
				itemProp.setValue (txnDetails);
				itemProp.setEncrypted(property.getEncrypt());
				if (version30.compareTo(beacon.getVersion()) < 0)
					itemProp.setPreserveCR(true);
			}
			catch (final SAXException sax)
			{
				m_log.warn ("SAXException", sax);//$NON-NLS-1$
				throw new CollectionGeneratorException ("SAXException");//$NON-NLS-1$
			}
		}
		else if (propertyName.equals ("UAGroupDetails"))//$NON-NLS-1$
		{
			final String uagroupDetails = getUAGroupDetails ((TransactionData) test);

			if (uagroupDetails != null)
			{
				try
				{
					itemProp = new ItemProperty ();
					itemProp.setName ("UAGroupDetails");//$NON-NLS-1$
					itemProp.setValue (uagroupDetails);
					itemProp.setEncrypted(property.getEncrypt());
				}
				catch (final SAXException sax)
				{
					m_log.warn ("SAXException", sax);//$NON-NLS-1$
					throw new CollectionGeneratorException ("SAXException");
				}
			}
			else
			{
				itemProp = null;
			}
		}
		else
		{
			itemProp = super.getItemProperty (beacon, test, metrics, property);
		}

		return itemProp;
	}

	protected String getTxnDetails(TransactionData transaction, TestBeacon beacon)
	{
		if (transaction == null || beacon == null)
			return null;

		final String bcnId = beacon.getId();
    final Map regexVarModes = new HashMap();
    
    if (BEACON_VERSION_3_4.compareTo(beacon.getVersion()) > 0)
      populateTxnRegexVarModes(regexVarModes, transaction, bcnId);
		
		final CollectionGeneratorUtil.Encoder strBuf =  new CollectionGeneratorUtil.Encoder();
		ArrayList steps = transaction.getStepFlatList();

		for (int i = 0; i < steps.size(); i++)
		{
			TransactionData.Step step = (TransactionData.Step) steps.get (i);
			// Get the step name
			String stepName = step.getName();
			strBuf.appendNameValue ("step_name", stepName);	//$NON-NLS-1$
			// Get the properties

			final HashMap properties = step.getPropertiesMap (bcnId, true, true);
			final Iterator keys = properties.keySet ().iterator ();
			
			while (keys.hasNext ())
			{
				Object name = keys.next ();
        
        if (!(name instanceof String) || "sensitive_values".equals (name) //$NON-NLS-1$
            || "nonsensitive_values".equals (name) //$NON-NLS-1$
            || !isBeaconCompatible((String) name, beacon.getVersion()))
        {
          continue;
        }

				final Object val = properties.get(name);
				if (val == null)
					continue;

				String value = val.toString ();
				
				if (value.equals (""))//$NON-NLS-1$ 
				{
					continue;
				}
				
				if (name.equals ("headers")) {//$NON-NLS-1$
					final ArrayList headers = CollectionGeneratorUtil.HeaderUtil.decode (value);
	
					if (headers != null)
					{
						strBuf.appendHeaders ((String) name, headers);
						continue;
					}
				}
        
        if (name.equals ("url")) {
          final Object recQueryParamObj = properties.get("query_param");
          final String recQueryParam = (recQueryParamObj == null)
                  ? "" : recQueryParamObj.toString();
          value = getBeaconCompatibleUrl(value, recQueryParam,
            regexVarModes, beacon.getVersion());
        }
				
				if (name.equals ("post_data"))	//$NON-NLS-1$
				{
					// Check if post_data contains parameter placeholders
					// and replace them if the parameter value is among the step's values.
					value = getPostData (step);
					StringBuffer postData = new StringBuffer (value);
					// Remove all extra null characters if any
					while (postData != null && postData.length() > 1 && postData.charAt(postData.length () - 1) == '\u0000')
					{
						postData.setLength (postData.length () - 1);
					}
					value = postData.toString ();
				}
				// For backward compatibility, the name of FailureString and SuccessString should
				// be changed to failure_string and success_string.
				// The actual value is not changed.
				if (name.equals ("FailureString"))	//$NON-NLS-1$
				{
					name = "failure_string";	//$NON-NLS-1$
				}
				else if (name.equals ("SuccessString"))	//$NON-NLS-1$
				{
					name = "success_string";	//$NON-NLS-1$
				}
				strBuf.appendNameValue ((String) name, value);
			}

      if (BEACON_VERSION_3_4.compareTo(beacon.getVersion()) > 0)
        populateStepRegexVarModes(regexVarModes, step, bcnId);
		
			// In case of multisteps, distinguish between different steps by the step separator.
			if (i != steps.size() - 1) {
				strBuf.appendStepSeparator();
			}
				
		}
		return strBuf.toString();
	}

	protected String getUAGroupDetails (TransactionData transaction)
	{

		if (transaction == null)
			return null;

		final ArrayList stepgroups = transaction.getStepgroups ();

		if (stepgroups != null && stepgroups.size () != 0)
		{
			final CollectionGeneratorUtil.Encoder strBuf =  new CollectionGeneratorUtil.Encoder();
			final int numberOfStepgroups = stepgroups.size ();

			for (int i = 0; i < numberOfStepgroups; i++)
			{
				final TransactionData.Stepgroup stepgroup = (TransactionData.Stepgroup) stepgroups.get (i);
				final String uagroupName = stepgroup.getName ();

				strBuf.appendNameValue ("name", uagroupName);	//$NON-NLS-1$
				
				final ArrayList steps = stepgroup.getSteps ();
				for (int j = 0; j < steps.size (); j++)
				{
					final TransactionData.Step step = (TransactionData.Step) steps.get (j);
					final String stepName = step.getName ();
					strBuf.appendNameValue ("member", stepName);	//$NON-NLS-1$
				}
				
				// In case of multisteps, distinguish between different steps by the step separator.
				if (i != numberOfStepgroups - 1)
				{
					strBuf.appendStepSeparator ();
				}
			}

			return strBuf.toString ();
		}

		return null;
	}

	protected Condition[] getUserActionConditions	(TransactionData transaction, final Beacon beacon)
																										throws TxnDBObjectParserException
	{
		if (transaction == null || beacon == null)
			return null;

		final String bcnId = beacon.getId ();
		final String bcnName = beacon.getName ();
		final String txnName = transaction.getName ();
		final String targetType = transaction.getTargetType();
		
		final KeyPart keyParts[] = new KeyPart[3];
		keyParts[0] = new KeyPart ("beacon_name", bcnName.equals (txnName) ? "-" : bcnName); //$NON-NLS-1$ //$NON-NLS-2$
		keyParts[1] = new KeyPart ("transaction_name", txnName); //$NON-NLS-1$
		
		final ArrayList conditions = new ArrayList ();
		final Iterator itr = transaction.getStepFlatList ().iterator ();
		
		while (itr.hasNext ())
		{
			ArrayList metricArray = null;

			final TransactionData.Step step = (TransactionData.Step) itr.next();
			keyParts[2] = new KeyPart ("step_name", step.getName()); //$NON-NLS-1$
			
			ArrayList stpMetrics = step.getResolvedThresholds (bcnId);
		
			if (stpMetrics != null)
			{
				for (int j = 0; j < stpMetrics.size (); j++)
				{
					final Object metric = stpMetrics.get (j);
					if (metric != null)
					{
						if (metricArray == null)
						{
							metricArray = new ArrayList ();
						}
						metricArray.add (metric);	
					}
				}	
			}

			final ArrayList stepConditions = getConditions (metricArray, targetType, keyParts, STATUS_METRIC_COLUMN,
																											BEACON_STATUS_DOWN_STEP, "BEACON_STATUS_DOWN_STEP",	//$NON-NLS-1$
																											BEACON_STATUS_UP_STEP , "BEACON_STATUS_UP_STEP",		//$NON-NLS-1$
																											BEACON_METRIC_VIOLATED_STEP, "BEACON_METRIC_VIOLATED_STEP",	//$NON-NLS-1$
																											BEACON_METRIC_CLEARED_STEP , "BEACON_METRIC_CLEARED_STEP");	//$NON-NLS-1$

			if (stepConditions != null)
			{
				conditions.addAll (stepConditions); 
			}
		}

		if (conditions.size () == 0)
		{
			return null;
		}

		return	(Condition[]) conditions.toArray (new Condition[conditions.size ()]);
	}
	
	protected Condition[] getUAGroupConditions (TransactionData transaction, final Beacon beacon) throws TxnDBObjectParserException
	{
		if (transaction == null || beacon == null)
			return null;

		final String bcnId = beacon.getId ();
		final String bcnName = beacon.getName ();
		final String txnName = transaction.getName ();
		final String targetType = transaction.getTargetType();
		
		final KeyPart keyParts[] = new KeyPart[3];
		keyParts[0] = new KeyPart ("beacon_name", bcnName.equals (txnName) ? "-" : bcnName);	//$NON-NLS-1$ //$NON-NLS-2$
		keyParts[1] = new KeyPart ("transaction_name", txnName);	//$NON-NLS-1$

		final ArrayList stepgroups = transaction.getStepgroups ();
		final ArrayList conditions = new ArrayList ();

		for (int i = 0; i < stepgroups.size (); i++)
		{
			ArrayList metricArray = null;
			
			final TransactionData.Stepgroup stepgroup = (TransactionData.Stepgroup) stepgroups.get (i);
			keyParts[2] = new KeyPart ("uagroup_name", stepgroup.getName());	//$NON-NLS-1$
		
			final ArrayList stpgrpMetrics = stepgroup.getResolvedThresholds (bcnId);
		
			if (stpgrpMetrics != null)
			{
				for (int j = 0; j < stpgrpMetrics.size (); j++)
				{
					final Object metric = stpgrpMetrics.get (j);
					if (metric != null)
					{
						if (metricArray == null)
						{
							metricArray = new ArrayList ();
						}

						metricArray.add (metric);	
					}
				}	
			}
			
			final ArrayList groupConditions = getConditions (metricArray, targetType, keyParts, STATUS_METRIC_COLUMN,	
																											BEACON_STATUS_DOWN_GROUP, "BEACON_STATUS_DOWN_GROUP",	//$NON-NLS-1$
																											BEACON_STATUS_UP_GROUP , "BEACON_STATUS_UP_GROUP",	//$NON-NLS-1$
																											BEACON_METRIC_VIOLATED_GROUP, "BEACON_METRIC_VIOLATED_GROUP",	//$NON-NLS-1$
																											BEACON_METRIC_CLEARED_GROUP , "BEACON_METRIC_CLEARED_GROUP");		//$NON-NLS-1$ 

			if (groupConditions != null)
			{
				conditions.addAll (groupConditions); 
			}
		}

		if (conditions.size () == 0)
		{
			return null;
		}

		return	(Condition[]) conditions.toArray (new Condition[conditions.size ()]);
	}
	
	
	protected ArrayList getConditions (ArrayList metricArray, String targetType, KeyPart keyParts[], String statusColumn, String statusMsg, String statusNLSID,
												String statusClear, String statusClearNLSID, String metrMsg, String metrNLSID, String metrClear, String metrClearNLSID)
			throws TxnDBObjectParserException
	{
		if (metricArray == null || targetType == null || keyParts == null || keyParts.length < 2)
			return null;

		int i, j;
		
		try
		{
			final int numElem = metricArray.size ();

			Condition condition;
			String metCol;
			TxnMetricBaseObject.Metric metric;
	
			final ArrayList conditions = new ArrayList ();
			final ArrayList keyCols = new ArrayList ();
			
			for (i = 0; i < keyParts.length; i++)
			{
				final KeyColumn keyCol = new KeyColumn ();
				keyCol.setName (keyParts[i].getName ());
				keyCol.setValue (keyParts[i].getValue ());
				keyCols.add (keyCol);
			}
			
			for (i = 0; i < numElem; i++)
			{
				metric = (TxnMetricBaseObject.Metric) metricArray.get(i);
				metCol = metric.getColumn();

				condition = new Condition ();	
				condition.setOperator (metric.getOperator ());
				condition.setColumnName (metCol);
				condition.setCritical (metric.getCriticalThreshString ());
				condition.setWarning (metric.getWarningThreshString ());
				condition.setOccurrence (metric.getNumOccurrences () );

				for (j = 0; j < keyCols.size (); j++)
				{
					condition.addKeyColumn ((KeyColumn) keyCols.get (j));
				}

				if (metCol.equals (statusColumn))
				{
					condition.setMessage (statusMsg);
					condition.setMessageNLSID (statusNLSID);
					condition.setClearMessage (statusClear);
					condition.setClearMessageNLSID (statusClearNLSID);
				}
				else
				{
					condition.setMessage (metrMsg);
					condition.setMessageNLSID (metrNLSID);
					condition.setClearMessage (metrClear);
					condition.setClearMessageNLSID (metrClearNLSID);
				}

				condition.setGenerateInitClear (true);
				conditions.add (condition);
		 	}

			return conditions;
		}
		catch (SAXException ex)
		{
			m_log.warn ("SAXException", ex);	//$NON-NLS-1$
			throw new TxnDBObjectParserException (310);
		}
	}

	
	private class KeyPart
	{
		String name;
		String value;
		
		public KeyPart (String name, String value)
		{
			this.name = name;
			this.value = value;
		}
		
		public String getName ()
		{
			return name;
		}
		
		public String getValue ()
		{
			return value;
		}
	}
	
 // ----------------------------------------------------------------------
 // Helper method retrieve the post data from the step.
 // If the original post data contains the parameter placeholder [name]
 // and if the parameter is provided in either sensitive_values or non_sensitive
 // _values property, then the placeholder will be replaced by the parameter value.
 // ----------------------------------------------------------------------
 public static String getPostData(TransactionData.Step step)
 {
	 // 1. Get post_data
	 Object postObj = step.getProperty("post_data", false);	//$NON-NLS-1$
	 String postData = (postObj != null) ? postObj.toString () : ""; //$NON-NLS-1$
	 // 2. Get sensitive_values
	 Object sensObj = step.getProperty("sensitive_values", false);	//$NON-NLS-1$
	 // 3. Get non_sensitive_values
	 Object normObj = step.getProperty("nonsensitive_values", false);	//$NON-NLS-1$
	 // If both sensitive values and non_sensitive values are provided, merged
	 // them together
	 String sensStr = (sensObj != null) ? sensObj.toString () : "";	//$NON-NLS-1$
	 String normStr = (normObj != null) ? normObj.toString () : "";	//$NON-NLS-1$
	 
	 ArrayList sensValues = NameValuePairUtil.getNameValuePairList(sensStr);
	 ArrayList normValues = NameValuePairUtil.getNameValuePairList(normStr);
	 normValues.addAll (sensValues);
	 
	 // Check if post_data contains parameter placeholders
	 // and replace them if the parameter value is in the merged list.
	 if (postData == null || postData.length () <= 0 || normValues.isEmpty ())
		 return postData;
	
	 Iterator itr = normValues.iterator ();
	 while (itr.hasNext ())
	 {
		 NameValuePairUtil.NameValueStringPair nameValue = (NameValuePairUtil.NameValueStringPair) itr.next();
		 String name = nameValue.getName ();
		 String value = nameValue.getValue ();
		 
		 // check if the post_data contains the name with the form [name]
		 // and replace it with value
		 int i = postData.indexOf("[" + name + "]");	//$NON-NLS-1$ //$NON-NLS-2$
		 while (i >= 0)
		 {
			 String partBefore = postData.substring (0, i);
			 String partAfter = postData.substring (i + name.length () + 2);
			 try
			 {
				 postData = partBefore + URLEncoder.encode (value, "UTF-8") + partAfter;	//$NON-NLS-1$
				 i = postData.indexOf("[" + name + "]");	//$NON-NLS-1$ //$NON-NLS-2$
			 }
			 catch (UnsupportedEncodingException e)
			 {
				 // skip this parameter
				 break;
			 }
		 }
	 }
	 return postData;
 }
 
  @Override
  protected ItemProperty[] getItemProperties (final TestBeacon beacon,
      final TransactionDefinitionForPush test,
      final CollectionDescriptor metrics,
      final CollectionMetric metric) throws CollectionGeneratorException
  {
    final String version = beacon.getVersion ();
    
    if (VersionUtil.compareVersion (version, "3.0") >= 0)
      return super.getItemProperties (beacon, test, metrics, metric);
    
    try
    {
      return v1.getTxnProps ((TransactionData)test, (Beacon)beacon, true);
    }
    catch (final Exception ex)
    {
      m_log.warn ("Exception", ex);
      return super.getItemProperties (beacon, test, metrics, metric);
    }
  }
 
  private void populateTxnRegexVarModes(Map map,
                                        TransactionData txn,
                                        String bcnId) {
    final Object regexVarModesObj = txn.getProperty(bcnId,
                "variablesModes", true);
    
    if (regexVarModesObj != null) {
      final Object regexVarsObj = txn.getProperty(bcnId,
                "variables", true);
     
      if (regexVarsObj!= null)
        populateRegexVarModes(map, regexVarsObj.toString(),
              regexVarModesObj.toString());
    }
  }
  
  private void populateStepRegexVarModes(Map map,
                                        TransactionData.Step step,
                                        String bcnId) {
    final Object regexVarModesObj = step.getProperty(bcnId,
                "variablesModes", true, true);
    
    if (regexVarModesObj != null) {
      final Object regexVarsObj = step.getProperty(bcnId,
                "variables", true, true);
     
      if (regexVarsObj != null)
        populateRegexVarModes(map, regexVarsObj.toString(),
              regexVarModesObj.toString());
    }
  }
  
  private void populateRegexVarModes(Map map, String vars, String modes) {
    final ArrayList regexVars = NameValuePairUtil.getNameValuePairList(vars);

    final ArrayList regexVarModes =
                        new MultiValuesHandler().getValues(modes);
    for (int i = 0; i < regexVars.size(); i++) {
      if (i < regexVarModes.size()) {
        NameValuePairUtil.NameValueStringPair regexVar =
          (NameValuePairUtil.NameValueStringPair)regexVars.get(i);
        map.put(regexVar.getName(), (String)regexVarModes.get(i));
      }
    }
  }
  
  private String getBeaconCompatibleUrl(String url,
        String recQueryParam,
        Map regexVarModes,
        String bcnVer) {
    if (BEACON_VERSION_3_4.compareTo(bcnVer) > 0) {
      final Matcher matcher = QUERY_PARAM_PATTERN.matcher(url);
      
      if (matcher.matches()) {
        final String varName = matcher.group(QUERY_PARAM_PATTERN_VAR_NAME_INDEX);
        final String varMode = (String)regexVarModes.get(varName);
        
        if ("rawText".equals(varMode) || "charRefDecode".equals(varMode)
            || "charRefUrlEncode".equals(varMode)) {
          final String nonQueryParam = matcher.group(QUERY_PARAM_PATTERN_NON_PARAM_INDEX);
          return nonQueryParam + recQueryParam;
        }
      }
    }
    return url;
  }
  
  private boolean isBeaconCompatible(String propName, String bcnVer) {
    if (BEACON_VERSION_3_4.compareTo(bcnVer) > 0
              && ("variablesModes".equals(propName)
                  || "successStringModes".equals(propName)
                  || "failureStringModes".equals(propName)
                  || "query_param".equals(propName)
                  || "actions".equals(propName)
                  || "recVersion".equals(propName)))
      return false;
    return true;
  }
}
