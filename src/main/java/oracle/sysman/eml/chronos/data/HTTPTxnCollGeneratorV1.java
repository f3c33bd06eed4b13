package oracle.sysman.eml.chronos.data;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.beacon.data.BeaconCollectionItem;
import oracle.sysman.eml.chronos.util.TxnDBObjectParserException;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * This class exposes a means to generate EM collection items (but not the collection itself) from a monitoring template
 * and the beacon selected to execute the template. The template (represented by TransactionData object) is assumed to be
 * complete; the collection item is generated with only minimal steps, ie fetch the transaction properties, transaction
 * thresholds, transaction name, and the transaction details.
 */
public class HTTPTxnCollGeneratorV1
{
	/**
	 * debug logging facility
	 */
	private static final Category m_log = Category.getInstance ("console.csm.target");

	/**
	 * Thresholds details
	 */
	private static final String THRESHOLDS_MSG_1 = "%transaction_name% from %beacon_name% is down.";
	private static final String THRESHOLDS_MSG_2 = "%transaction_name% from %beacon_name% is down; Details: %status_description%";
	private static final String THRESHOLDS_MSG_3 = "%transaction_name%/%beacon_name% violated the threshold! Metric: %columnName%; Collected value: %value%; Threshold value: %threshold%";

	/**
	 * Transaction details parser characters and their representations
	 */
	private static final char HASH = '#';
	/**
	 * Each reserved character maps to '%' plus a two-digit code. '%' itself is escaped too, so a
	 * source "%00" encodes to "%0200" and cannot be confused with an escaped '#'.
	 */
	private static final String HASH_REPRES = "%00";
	private static final char PIPE = '|';
	private static final String PIPE_REPRES = "%01";
	private static final char PCT = '%';
	private static final String PCT_REPRES = "%02";

	/**
	 * Retries by default
	 */
	private static final String NUM_RETRIES = "2";

    /**
     * These properties are added to the collection for agent to pick up and then
     * they are passed to the corresponding code module
     */
	private static final String[] propertyList =
	{
		"FailureString", "useCache", "outputMode", "connectionTimeout", "retries",
		"readTimeout", "retryInterval", "timeout", "numThreads"
	};

	/**
	 * Metric columns for which threshold conditions are looked up
	 */
	private static final String[] metricThresholdList =
	{
        "timing", "status", "dns_time", "connect_time", "redirect_time", "first_byte_time", "html_time",
        "content_time", "total_response_time", "rate", "max_response_time", "avg_response_time",
		"avg_connect_time", "avg_first_byte_time", "broken_count"
	};

	/**
	 * Basic authentication property keys
	 */
	private static final String AUTHUSER = "authuser";
	private static final String AUTHPWD = "authpwd";
	private static final String AUTHREALM = "authrealm";

	/**
	 * Generates a collection item from the beacon and transaction, plus transaction details
	 * if isAddColl is true, ie need to generate a valid collection item for bundling
	 * @param isAddColl whether to generate a full collection item for bundling
	 * @return BeaconCollectionItem
	 */
	public BeaconCollectionItem getCollectionItem (Beacon beacon, TransactionData transaction, boolean isAddColl)
		throws TxnDBObjectParserException
	{
		try
		{
			if (beacon == null)
			{
				// Each missing input maps to its own numeric error code. A SAX failure while
				// building maps to 310.
				throw new TxnDBObjectParserException (100);
			}
			if (transaction == null)
			{
				throw new TxnDBObjectParserException (200);
			}
	
			BeaconCollectionItem collItem = null;
	
			if (m_log.isDebugEnabled ())
			{
				m_log.debug ("Creating Collection Item with " + transaction.getTargetType() + "AND" + transaction.getId() );
			}
			// we use the transaction and beacon ids to make the collection unique
			collItem = new BeaconCollectionItem (
					transaction.getTargetType(), transaction.getId() + beacon.getId());
	
			if (isAddColl)
			{
				boolean isProxy = false;
				if (m_log.isDebugEnabled ())
				{
					m_log.debug ("Beacon Target GUID " + beacon.getId() );
				}

				// The beacon is treated as a proxy whenever its id differs from the transaction's
				// target id. That choice decides the BeaconName property and whether proxy
				// collection properties are set.
				if (!transaction.getTargetId().equals(beacon.getId()))
				{
					if (m_log.isDebugEnabled ())
						m_log.debug ("Is Proxy is true ");
					isProxy = true;
				}
				else
				{
					if (m_log.isDebugEnabled ())
						m_log.debug ("Is Proxy is false ");
				}

				ItemProperty[] itemPropArr = getTxnProps(transaction, beacon, isProxy);
				Condition[] conditions = getTxnConditions(transaction, beacon);
	
				String metricName = "http_response";
				collItem.addMetricColl (
						transaction.getTargetType(), transaction.getId(),
						metricName, itemPropArr, conditions);

				try
				{
					Number interval = transaction.getResolvedCollectionInterval (beacon.getId());
					// Without a resolved interval the schedule falls back to 5.
					if (interval == null)
					{
						collItem.setSchedule (5);
					}
					else
					{
						collItem.setSchedule (interval.intValue());
					}
				}
				catch (NumberFormatException e)
				{
					e.printStackTrace();
				}

				if (m_log.isDebugEnabled ())
				{
					m_log.debug ("Is the collection proxy ");
				}

				if (isProxy)
				{
					if (m_log.isDebugEnabled ())
					{
						m_log.debug ("Collection is for proxy target ");
						m_log.debug ("ProxyTarget=" + transaction.getTargetName() +
						             " ProxyTargetType=" + transaction.getTargetType() +
						             " ProxyTimeZone=" + transaction.getTimeZoneRegion());
					}
					collItem.setProxyCollProps (transaction.getTargetName(),
							                    transaction.getTargetType(),
									            transaction.getTimeZoneRegion());
				}
				else
				{
					if (m_log.isDebugEnabled ())
					{
						m_log.debug ("Collection is NOT for proxy target");
					}
				}
			}
	        // These flags are set on every item, whether or not isAddColl is true. When it is
	        // false, the item has only its target type and id.
	        collItem.setCombineWithOtherCollection(false);
			collItem.isAddCollection(isAddColl);
	
			return collItem;
		}
		catch (SAXException ex)
		{		
			ex.printStackTrace();
			throw new TxnDBObjectParserException (310);
		}

	}
	
	/**
	 * Helper to generate item properties (EM version, transaction name, beacon name,
	 * transaction details, basic auth properties and the extra properties listed in
	 * propertyList). isProxy indicates if the collection item is generated
	 * for a proxy beacon, which determines the BeaconName value.
	 * @param transaction TransactionData
	 * @param beacon Beacon
	 * @param isProxy indicates if beacon is a proxy beacon
	 * @return ItemProperty[]
	 */
	protected ItemProperty[] getTxnProps (TransactionData transaction, Beacon beacon, boolean isProxy)
		throws TxnDBObjectParserException
	{
		try
		{
			String beaconID = beacon.getId();
			ItemProperty[] itemPropArr = null;
			// The array is sized up front, so this base count must stay equal to the four fixed
			// properties written below. Any new fixed property needs this count raised, or the
			// writes overrun the array.
			int numProps = 4;  // emVersion, TxnName, BeaconName and TxnDetails
			boolean haveBasicAuth = false;
			String authRealm = null;
			String authUser = null;
			String authPasswd = null;
			ItemProperty extraProp = null;
			ArrayList extraProps = new ArrayList();
			Object	value = null;
			
			/*
				Check Basic AUTH Paramters
			*/
			
			value = transaction.getResolvedProperty( beaconID, AUTHREALM);
			
			if ( value != null )
			{
				authRealm = value.toString();
			}
			
			value = transaction.getResolvedProperty( beaconID, AUTHUSER);
			
			if ( value != null )
			{
				authUser = value.toString();
			}
			
			value = transaction.getResolvedProperty( beaconID, AUTHPWD);
			
			if ( value != null )
			{
				authPasswd = value.toString();
			}
			
			if ((authRealm != null) && (authUser != null) && (authPasswd != null))
			{
				haveBasicAuth = true;
				// Basic auth is pushed only when realm, user and password all resolve to non-null
				// values. If any one is missing, none of the three is sent, and the count stays
				// unchanged.
				numProps += 3;	// AUTHREALM, AUTHUSER and AUTHPWD
			}

			// add extra properties
			for (int i=0; i<propertyList.length; i++)
			{
				extraProp = getItemProperty (propertyList[i], beaconID, transaction);
				if (extraProp != null)
				{
					extraProps.add (extraProp);
				}
			}
			// Only extra properties that resolved to a non-empty value add to the count, matching
			// the copy loop at the end. Example: with basic auth and two resolved extras, 4 + 3 +
			// 2 = 9 slots.
			numProps += extraProps.size();
			
			itemPropArr = new ItemProperty[numProps];
			
			int	curProp = 0;
			
			itemPropArr[ curProp] = new ItemProperty();
		    itemPropArr[ curProp].setName( "emVersion");
		    itemPropArr[ curProp].setValue( VersionUtil.getVersion( "oracle.sysman.eml.app"));
			curProp ++;

			itemPropArr[ curProp] = new ItemProperty();
		    itemPropArr[ curProp].setName( "TxnName");
		    itemPropArr[ curProp].setValue( transaction.getName());
			curProp ++;

			itemPropArr[ curProp] = new ItemProperty();
		    itemPropArr[ curProp].setName( "BeaconName");
			// A proxy beacon reports its own name. Otherwise "-" is sent.
			if (isProxy)
			{
				itemPropArr[ curProp].setValue( beacon.getName());
			}
			else
			{
				itemPropArr[ curProp].setValue( "-");
			}
			curProp ++;
			
			// the encoded transaction details are sent encrypted
		    String txnDetails = getTxnDetails( transaction);
			itemPropArr[ curProp] = new ItemProperty();
		    itemPropArr[ curProp].setName( "TxnDetails");
		    itemPropArr[ curProp].setValue( txnDetails);
			// Transaction details and the basic auth values are marked encrypted. Extra properties
			// from propertyList are sent unencrypted.
			itemPropArr[ curProp].setEncrypted( true);
			curProp ++;
			
			if (haveBasicAuth)
			{
				itemPropArr[ curProp] = new ItemProperty();
				itemPropArr[ curProp].setName( "authrealm");
				itemPropArr[ curProp].setValue( authRealm);
				itemPropArr[ curProp].setEncrypted( true);
				curProp ++;
				
				itemPropArr[ curProp] = new ItemProperty();
				itemPropArr[ curProp].setName( "authuser");
				itemPropArr[ curProp].setValue( authUser);
				itemPropArr[ curProp].setEncrypted( true);
				curProp ++;
				
				itemPropArr[ curProp] = new ItemProperty();
				itemPropArr[ curProp].setName( "authpwd");
				itemPropArr[ curProp].setValue( authPasswd);
				itemPropArr[ curProp].setEncrypted( true);
				curProp ++;
				
				if (m_log.isDebugEnabled ())
				{
					m_log.debug( "Basic auth was pushed.");
				}
			}
			else
			{
				if (m_log.isDebugEnabled ())
				{
					m_log.debug( "Basic auth was NOT pushed.");
				}
			} 

			// The extra properties come last, after the fixed and auth entries. With this the
			// final index equals numProps exactly.
			for (Iterator it = extraProps.iterator(); it.hasNext();)
			{
				itemPropArr[ curProp] = (ItemProperty)it.next();
				curProp ++;
			}
			
			return itemPropArr;
		}
		catch (SAXException ex)
		{	
			m_log.error ("SAX Exception ", ex);
			ex.printStackTrace();
			throw new TxnDBObjectParserException (310);
		}
	}

	/**
	 * Generates the transaction details for all the steps in the transaction
	 * Note: We use a # to separate steps; | to separate different fields in a step
	 * 		 #, | and % in source text will be encoded first
	 * @param transaction TransactionData
	 * @return String
	 */
	protected String getTxnDetails (TransactionData transaction)
	{
		StringBuffer strBuf = new StringBuffer();
	    ArrayList steps = transaction.getStepFlatList();
		for (int i = 0; i < steps.size(); i++)
		{
			TransactionData.Step  step = (TransactionData.Step)steps.get(i);

			strBuf.append ("url");
			strBuf.append ("=");
			// Free-text fields go through encode so that a literal '#' or '|' cannot be taken for
			// a step or field separator. Request mode, method and anchor hint are appended as they
			// stand.
			strBuf.append (encode (step.getURL()));

			strBuf.append (PIPE);
			strBuf.append ("req_mode");
			strBuf.append ("=");
			strBuf.append (step.getRequestMode());
			
			strBuf.append (PIPE);
			strBuf.append ("http_method");
			strBuf.append ("=");
			strBuf.append (step.getMethod());

			if (step.getTargetFrame() != null && step.getTargetFrame().length() > 0)
			{
				strBuf.append (PIPE);
				strBuf.append ("target_frame");
				strBuf.append ("=");
				strBuf.append (encode(step.getTargetFrame()));
			}

			// A blank character means no anchor hint, and the field is left out.
			if (step.getAnchorHint() != ' ')
			{
				strBuf.append (PIPE);
				strBuf.append ("anchor_hint");
				strBuf.append ("=");
				strBuf.append (step.getAnchorHint());
			}

			if (step.getHiddenInputHint() != null && step.getHiddenInputHint().length() > 0)
			{
				strBuf.append (PIPE);
				strBuf.append ("hidden_input_hint");
				strBuf.append ("=");
				strBuf.append (encode(step.getHiddenInputHint()));
			}

			if (step.getHeaders() != null && step.getHeaders().length() > 0)
			{
				strBuf.append (PIPE);
				strBuf.append ("headers");
				strBuf.append ("=");
				strBuf.append (encode(step.getHeaders()));
			}

			if (step.getPostData() != null && step.getPostData().length() > 0)
			{

				// strip trailing NUL characters from the post data
				StringBuffer postData = new StringBuffer(step.getPostData());
				// Trailing NUL characters are dropped one at a time, but the loop stops at length
				// 1, so post data made only of NULs keeps a single NUL. Example: "a=1\0\0" becomes
				// "a=1", and "\0\0" becomes "\0".
				while (postData != null && postData.length() > 1 &&
					   postData.charAt(postData.length()-1) == '\0')
				{
					postData.setLength (postData.length()-1);
				}
				strBuf.append (PIPE);
				strBuf.append ("post_data");
				strBuf.append ("=");
				strBuf.append (encode (postData.toString()));
			}

			// Steps are joined by '#', with no separator after the last one. An empty step list
			// yields an empty string.
			if (i != (steps.size() - 1))
			{
				strBuf.append (HASH);
			}
		}
		
		return strBuf.toString();
	}
	
	/**
	 * Encodes all #, | and % into %xy formats, where xy is a two-digit number
	 * @param srcStr String to be encoded
	 * @return String the encoded string
	 */
	protected String encode (String srcStr)
	{
		// A null input gives null rather than an empty string.
		if (srcStr == null)
		{
			return null;
		}

		//replace # with %00
		//replace | with %01
		//replace % with %02
		StringBuffer result = new StringBuffer ();	
	    StringCharacterIterator iter = new StringCharacterIterator (srcStr);
	    char c = iter.first ();
	    while (c != CharacterIterator.DONE)
	    {
			// Characters are escaped one for one; all other characters are copied unchanged.
			// Example: "a#b|c%" becomes "a%00b%01c%02".
			if (c == HASH)
			{
				result.append (HASH_REPRES);
			}
			else if (c == PIPE)
			{
				result.append (PIPE_REPRES);
			} 
			else if (c == PCT)
			{
				result.append (PCT_REPRES);
			} 
			else
			{
				result.append (c);
			}

	      c = iter.next ();
	    } 
	    return result.toString ();
	}
	
	/**
	 * Generates a set of threshold condition objects for the threshold metrics
	 * resolved for the given beacon and transaction.
	 * @param transaction TransactionData
	 * @param beacon Beacon
	 * @return Condition[]
	 */
	protected Condition[] getTxnConditions (TransactionData transaction, Beacon beacon)
		throws TxnDBObjectParserException
	{
		
		try
		{
			KeyColumn bcnNameCol = new KeyColumn();
			bcnNameCol.setName ("beacon_name");
			// The beacon_name key is "-" when the beacon name equals the transaction target name,
			// and the beacon's name otherwise.
			if (beacon.getName().equals(transaction.getTargetName()))
			{
				bcnNameCol.setValue ("-");
			}
			else
			{
				bcnNameCol.setValue (beacon.getName());
			}
			KeyColumn txnNameCol = new KeyColumn();
			txnNameCol.setName ("transaction_name");
			txnNameCol.setValue (transaction.getName());
			
			ArrayList conditionList = new ArrayList();	
			String beaconId = beacon.getId();
			
			// Only metrics with a resolved condition for this beacon are kept, so the result may
			// be an empty array but never null.
			for (int i=0; i<metricThresholdList.length; i++)
			{
				String metCol = metricThresholdList[i];
				Condition condition = transaction.getResolvedCondition (
						beaconId, "http_response", metCol);
				if (condition != null)
				{
					if (metCol.equals("host_status"))
					{
						condition.setMessage (THRESHOLDS_MSG_1);
						condition.setMessageNLSID (getNLSID(metCol, transaction));
					}
					else if (metCol.equals("status"))
					{
						condition.setMessage (THRESHOLDS_MSG_2);
						condition.setMessageNLSID (getNLSID(metCol, transaction));
					}
					else
					{
						condition.setMessage (THRESHOLDS_MSG_3);
						condition.setMessageNLSID (getNLSID(metCol, transaction));
					}					
					// Every kept condition is keyed by transaction name and beacon name. All
					// conditions share the same two KeyColumn objects.
					condition.setGenerateInitClear (true);
					condition.addKeyColumn (txnNameCol);
					condition.addKeyColumn (bcnNameCol);					
					conditionList.add (condition);
				}
			}
			
			Condition[] conditions = new Condition[conditionList.size()];
			Iterator it = conditionList.iterator();
			int i = 0;
			while (it.hasNext())
			{
				conditions[i++] = (Condition)it.next();
			}

			return conditions;
		}
		catch (SAXException ex)
		{
			throw new TxnDBObjectParserException (310);
		}
	}

	protected String getNLSID (String metCol, TransactionData transaction)
		throws TxnDBObjectParserException
	{
		// For the "oracle_beacon" target type the ids start with BEACON_; any other target type
		// gets WEBSITE_ ids. "status" has its own details id, and any other column falls to the
		// generic violation id.
		if (transaction.getTargetType().equals("oracle_beacon"))
		{
			if (metCol.equals("host_status"))
			{
				return "BEACON_STATUS_DOWN";
			}
			if (metCol.equals("status"))
			{
				return "BEACON_STATUS_DOWN_DETAILS";
			}
			return "BEACON_METRIC_VIOLATED";
		}
		else
		{
			if (metCol.equals("status"))
			{
				return "WEBSITE_STATUS_DOWN_DETAILS";
			}
			return "WEBSITE_METRIC_VIOLATED";		
		}
	}
	
	/**
	 * Returns null when the property is unresolved or resolves to an empty string, so such names
	 * are left out of the collection item.
	 */
	private ItemProperty getItemProperty (String name, String beaconID, TransactionData transaction)
	{
		Object	value = transaction.getResolvedProperty( beaconID, name);
		if ( value == null )
		{
			return null;
		}
		value = value.toString();
		// The check runs on the toString form, so a non-string value whose text is empty is
		// skipped as well.
		if ( ((String)value).equals( ""))
		{
			return null;
		}
		ItemProperty prop = new ItemProperty();
		try
		{
			prop.setName( name);
		    prop.setValue( (String)value);
			prop.setEncrypted( false);
			return prop;
		}
		catch (SAXException ex)
		{
			m_log.error ("SAXException", ex);
			
			return null;
		}
	}
}
