/*
 * Builds the per-beacon item properties for a SOAP test's collection. getItemProperty handles the
 * three authentication properties and TxnDetails itself and passes every other property name to
 * the generic generator. TxnDetails comes from assembleConnectString, which reads the test's
 * soap_* values resolved for the beacon and encodes URL, headers, method, payload, a failure
 * pattern and credentials into one string.
 */
package oracle.sysman.eml.gensvc.test.soap;

import java.util.ArrayList;

import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.testMetadata.CollectionDescriptor;
import oracle.sysman.emSDK.testMetadata.CollectionGeneratorException;
import oracle.sysman.emSDK.testMetadata.GenericCollectionGenerator;
import oracle.sysman.emSDK.testMetadata.MetricProperty;
import oracle.sysman.emSDK.testMetadata.TestBeacon;
import oracle.sysman.emSDK.testMetadata.TransactionDefinitionForPush;
import oracle.sysman.eml.gensvc.test.util.CollectionGeneratorUtil;
import oracle.sysman.eml.gensvc.test.util.NameValuePairUtil.NameValueStringPair;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class SoapCollectionGenerator extends GenericCollectionGenerator 
{
	/**
	 * The category is named after the generic generator, not this class, so this class's debug and
	 * error output is switched on and off together with the base class logging.
	 */
	private static final Category m_log = Category.getInstance(
		"emSDK.testMetadata.GenericCollectionGenerator");

	/**
	 * The name and encrypt flag are copied from the metric property; only the value depends on
	 * which name is asked for.
	 */
	protected ItemProperty getItemProperty(TestBeacon beacon, 
			TransactionDefinitionForPush test, CollectionDescriptor metrics, 
			MetricProperty property) throws CollectionGeneratorException 
	{
		m_log.debug("BEGIN getItemProperty");

		String propertyValue = null;
		String error = null;

		if (beacon == null || test == null || metrics == null || property == null)
		{
			error = "Input to getItemProperty is null.";
			throw new CollectionGeneratorException(error);
		}

		String beaconID = beacon.getId();
		String propertyName = property.getPropertyName();
		// Each authentication property maps to one soap_* test value resolved for this beacon; an
		// unset value becomes an empty string.
		if ("authrealm".equals(propertyName))
		{
			Object o = test.getResolvedProperty(beaconID, "soap_auth_realm");
			ItemProperty prop = new ItemProperty();
			try
			{
				prop.setName(property.getPropertyName());
				prop.setValue(o != null ? o.toString() : "");
				prop.setEncrypted(property.getEncrypt());
			}
			catch (SAXException ex)
			{
				m_log.error("SAXException", ex);
				throw new CollectionGeneratorException("SAXException");
			}
			return prop;
		}
		else if ("authuser".equals(propertyName))
		{
			Object o = test.getResolvedProperty(beaconID, "soap_auth_username");
			ItemProperty prop = new ItemProperty();
			try
			{
				prop.setName(property.getPropertyName());
				prop.setValue(o != null ? o.toString() : "");
				prop.setEncrypted(property.getEncrypt());
			}
			catch (SAXException ex)
			{
				m_log.error("SAXException", ex);
				throw new CollectionGeneratorException("SAXException");
			}
			return prop;
		}
		else if ("authpwd".equals(propertyName))
		{
			Object o = test.getResolvedProperty(beaconID, "soap_auth_password");
			ItemProperty prop = new ItemProperty();
			try
			{
				prop.setName(property.getPropertyName());
				prop.setValue(o != null ? o.toString() : "");
				prop.setEncrypted(property.getEncrypt());
			}
			catch (SAXException ex)
			{
				m_log.error("SAXException", ex);
				throw new CollectionGeneratorException("SAXException");
			}
			return prop;
		}

		// A null result means no soap_endpoint was resolved, which is reported with the metric,
		// test and beacon names.
		if ("TxnDetails".equals(propertyName))
		{
			propertyValue = assembleConnectString(beaconID, test);
			if (propertyValue == null)
			{
				error = "TxnDetails String is null in metric "
						+ property.getMetricName() + " in test " + test.getName()
						+ " at " + beacon.getName();

				throw new CollectionGeneratorException(error);
			}
			ItemProperty prop = new ItemProperty();
			try
			{
				prop.setName(property.getPropertyName());
				prop.setValue(propertyValue.toString());
				prop.setEncrypted(property.getEncrypt());

				// compareTo below zero means version30 sorts before the beacon's version, so only
				// newer beacons get line breaks in the value preserved.
				if (GenericCollectionGenerator.version30.compareTo(beacon.getVersion()) < 0)
					prop.setPreserveCR(true);
			}
			catch (SAXException ex)
			{
				m_log.error("SAXException", ex);
				throw new CollectionGeneratorException("SAXException");
			}
			return prop;
		}
		else
		{
			// Not a SOAP specific attribute. Send it to the generic generator
			return super.getItemProperty(beacon, test, metrics, property);	
		}
	}

	/**
	 * Create the TxnDetails string.
	 * 
	 * @param beaconID
	 *            Beacon ID
	 * @param test
	 *            Test metadata
	 * @return TxnDetails string for the given beacon
	 * @throws CollectionGeneratorException 
	 */
	private String assembleConnectString(String beaconID, TransactionDefinitionForPush test) throws CollectionGeneratorException 
	{
		m_log.debug("assembleConnectString");

		CollectionGeneratorUtil.Encoder sb = new CollectionGeneratorUtil.Encoder();
		Object soap_endpoint = test
				.getResolvedProperty(beaconID, "soap_endpoint");
		Object soap_payload = test.getResolvedProperty(beaconID, "soap_payload");
		Object soap_action_uri = test.getResolvedProperty(beaconID, "soap_action_uri");
		// Appending url property to the encoder
		try 
		{
			// Without an endpoint null is returned, and getItemProperty turns that into an
			// exception.
			if (soap_endpoint == null)
				return null;

			sb.appendNameValue("url", soap_endpoint.toString().trim());

			// Each request gets three headers: Content-Type for UTF-8 XML, accept-language and
			// SOAPAction; the capacity of 1 only sizes the list initially.
			ArrayList headers = new ArrayList(1);
			NameValueStringPair p = new NameValueStringPair("Content-Type",
					"text/xml; charset=utf-8");
			headers.add(p);

			NameValueStringPair p1 = new NameValueStringPair("accept-language",
					"en");
			headers.add(p1);

			NameValueStringPair p2;
			// The action goes in double quotes, so urn:op is sent as "urn:op" with the quotes, and
			// an unset action as an empty quoted string.
			if(soap_action_uri != null)
			{
				p2 = new NameValueStringPair("SOAPAction", "\"" + soap_action_uri.toString().trim() +"\"");
			}
			else
			{
			       p2 = new NameValueStringPair("SOAPAction", "\"\"");	
			}
		     headers.add(p2);	
		     sb.appendHeaders("headers", headers);
		     // A payload selects method P and is added trimmed as post_data; with no payload the
		     // method is G and no body is added.
		     if (soap_payload != null) 
			{
				sb.appendNameValue("http_method", "P");
				sb.appendNameValue("post_data", soap_payload.toString().trim());
			} 
			else 
			{
				sb.appendNameValue("http_method", "G");
			}
		} 
		catch (Throwable t) 
		{
			t.printStackTrace();
		}

		// The value holds two fragments of SOAP fault markup separated by a comma.
		sb.appendNameValue("failure_string", ":Fault>,<faultcode>");

		// The credentials are also written into TxnDetails, each unset one as an empty string,
		// besides the separate properties built by getItemProperty.
		Object authuser =  test.getResolvedProperty(beaconID, "soap_auth_username");
		if(authuser == null)
		    authuser = "";
		sb.appendNameValue("authuser", authuser.toString());

		Object authpassword = test.getResolvedProperty(beaconID, "soap_auth_password");
		if(authpassword == null)
		    authpassword = "";
		sb.appendNameValue("authpwd", authpassword.toString());

		Object authrealm = test.getResolvedProperty(beaconID, "soap_auth_realm");
		if(authrealm == null)
		    authrealm = "";
		sb.appendNameValue("authrealm", authrealm.toString());
		
		// The assembled data holds the password, so it is not logged
		m_log.debug(" --- > Collection gen TxnData assembled");

		return sb.toString();
	}

}
