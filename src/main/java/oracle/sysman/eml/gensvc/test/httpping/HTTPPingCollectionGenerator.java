/*
 * Adapts the generic collection generator to an HTTP ping test by overriding three of its hooks.
 * The http_raw metric gets a transient collection and no thresholds, while every other metric gets
 * the base class result. Item properties named headers and TxnDetails are built here from the
 * test's per-beacon resolved properties; all other properties are left to the base class. When
 * TxnDetails is not set directly, it is assembled from the test's url and http_method.
 */
package oracle.sysman.eml.gensvc.test.httpping;

import java.util.ArrayList;

import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.testMetadata.CollectionDescriptor;
import oracle.sysman.emSDK.testMetadata.CollectionGeneratorException;
import oracle.sysman.emSDK.testMetadata.CollectionMetric;
import oracle.sysman.emSDK.testMetadata.GenericCollectionGenerator;
import oracle.sysman.emSDK.testMetadata.MetricProperty;
import oracle.sysman.emSDK.testMetadata.TestBeacon;
import oracle.sysman.emSDK.testMetadata.TransactionDefinitionForPush;
import oracle.sysman.eml.gensvc.test.util.CollectionGeneratorUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * This class extends the Generic Collection Generator.
 */
public class HTTPPingCollectionGenerator extends GenericCollectionGenerator
{
  /**
   * Logs under the generic generator's category name, so this class's messages appear together
   * with those of the base generator.
   */
  private final static Category m_log = Category.getInstance ( "emSDK.testMetadata.GenericCollectionGenerator" );

  /**
   * @return MetricColl
   *
   * @param beacon beacon
   * @param test	transaction
   * @param metrics collection descriptor
   * @param metric collection metric
   */
  @Override protected MetricColl
  getMetricColl ( TestBeacon beacon, 
                  TransactionDefinitionForPush test,
                  CollectionDescriptor metrics, 
                  CollectionMetric metric
                ) throws CollectionGeneratorException
  {
    MetricColl coll = null;

    String metricName = metric.getMetricName();
    // A null metric name yields a null collection instead of an exception.
    if ( metricName == null )
    {
      m_log.debug ( "getMetricColl: metric name is null" );
      return null;
    }	  
   
    if ( metricName.equals("http_raw") )
    {
        coll = super.getMetricColl(beacon, test, metrics, metric);
        // Only http_raw is marked transient; http_response and any other name receive the base
        // collection unchanged.
        coll.setTransient(true);
    }
    else if ( metricName.equals("http_response") )
    {
        coll = super.getMetricColl(beacon, test, metrics, metric);
    }
    else
    {
        coll = super.getMetricColl(beacon, test, metrics, metric);
    }  
    
    return coll;     
  }

  @Override protected Condition[]
  getThresholds ( TestBeacon beacon,
                  TransactionDefinitionForPush test,
                  CollectionDescriptor metrics,
                  CollectionMetric metric
                ) throws CollectionGeneratorException
  {
    MetricColl coll = null;

    String metricName = metric.getMetricName();
    // As in getMetricColl, a null name returns null without calling the base class.
    if ( metricName == null )
    {
      m_log.debug ( "getThresholds: metric name is null" );
      return null;
    }
    
    if ( metricName.equals("http_raw") )
    {
        // Returns an empty array rather than null, so http_raw carries no threshold conditions.
        Condition conds[] = {};
        return conds;
    }
    else
    {
      return super.getThresholds(beacon, test, metrics, metric);
    }
  }	

  @Override protected ItemProperty
  getItemProperty(TestBeacon beacon,
                  TransactionDefinitionForPush test,
                  CollectionDescriptor metrics,
                  MetricProperty property 
                 ) throws CollectionGeneratorException 
  {
    m_log.debug ("BEGIN getItemProperty");

    // All four inputs are required here; unlike the other hooks, this one throws instead of
    // returning null.
    if (beacon == null || 
    	test == null || 
    	metrics == null || 
    	property == null )
    {
      throw new CollectionGeneratorException("Input to getItemProperty is null.");
    }
        
    String beaconID = beacon.getId();
    String propertyName = property.getPropertyName();
    Object propertyValue = null;
                
    // This branch returns null when the resolved value is not a String or when decoding it yields
    // null.
    if ("headers".equals(propertyName))
    {
      propertyValue = test.getResolvedProperty(beaconID, propertyName);
      if (propertyValue instanceof String) 
      {	
        // transform encoded headers to header text
        ArrayList headers = CollectionGeneratorUtil.HeaderUtil.decode((String) propertyValue);
	    if ( headers != null )
	    {	    	
	      String encodedHeadersStr = CollectionGeneratorUtil.HeaderUtil.encode(headers);
	      // beacon has encoded the headers string. To preserve CR (if any), we encode this string again before putting it on wire
	      ItemProperty prop = new ItemProperty();  
	      try 
	      {
	        prop.setName(propertyName);
	        prop.setValue(encodedHeadersStr);
	        prop.setEncrypted(property.getEncrypt());
	        // The preserve-CR flag is set only when version30 orders before the beacon's version;
	        // beacons at or below that version get no flag.
	        if (GenericCollectionGenerator.version30.compareTo(beacon.getVersion() ) < 0)
	          prop.setPreserveCR(true);
	        return prop;
	      }
	      catch (SAXException saxException) 
	      {
	        m_log.error( "SAXException", saxException );
	        // The SAXException is only logged; the thrown exception carries just a fixed message.
	        throw new CollectionGeneratorException("SAXException");
	      }
	    }
      }
      return null;
    }
    else if ( "TxnDetails".equals(propertyName) ) 
    {
      propertyValue = test.getResolvedProperty(beaconID, propertyName);

      // A TxnDetails value set directly on the test takes precedence; assembly from url and
      // http_method is only the fallback.
      if ( propertyValue == null )
      {
        propertyValue = assembleTxnDetails(beaconID, test);
      }

      if ( propertyValue == null )
      {
        // Reached when neither a direct value nor a url exists; the message names the metric, test
        // and beacon to locate the gap.
        String error = "TxnDetails is null in metric " + property.getMetricName() + 
                       " in test " + test.getName() + " at " + beacon.getName(); 
        throw new CollectionGeneratorException( error );		
      }

      ItemProperty prop = new ItemProperty();
      try
      {
        prop.setName(property.getPropertyName());
        // The value is written through toString, so any resolved object type is accepted.
        prop.setValue(propertyValue.toString());
        prop.setEncrypted(property.getEncrypt());
        return prop;
      }
      catch ( SAXException ex )
      {
        m_log.error ( "SAXException", ex );
        throw new CollectionGeneratorException ("SAXException");
      }
    }
    else
    {
      // Every other property name follows the generic generator's handling.
      return super.getItemProperty(beacon, test, metrics, property);
    }
  }

  /**
   * Returns null when url is unresolved, which makes the caller throw. For example, a url with no
   * method appends just the url pair, and a url with a method appends url followed by http_method.
   */
  private String assembleTxnDetails ( String beaconID, TransactionDefinitionForPush test )
    throws CollectionGeneratorException
  {
    CollectionGeneratorUtil.Encoder sb = new CollectionGeneratorUtil.Encoder();
    Object url = test.getResolvedProperty(beaconID, "url");
    Object method = test.getResolvedProperty(beaconID, "http_method");
    
    if (url == null)  return null;

    sb.appendNameValue("url", url);
    
    // http_method is optional and is omitted from the encoded details when unresolved.
    if ( method != null ) sb.appendNameValue("http_method", method);
    
    return sb.toString();
  }
}
