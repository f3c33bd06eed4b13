/*
 * Builds the template object graph. Every factory method creates a wrapper on one XMLDocument
 * owned by this factory, so every node made by the same factory belongs to the same document.
 * newInstance and unmarshal serve only the MonitoringTemplate root: any other class or element
 * name returns null, and construction failures are rethrown as JAXB exceptions carrying the
 * original exception's text.
 */
package oracle.sysman.eml.metrics.template.parser;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ObjectFactory
{
	public ThresholdT createThresholdT()
	{
		ThresholdT elem = new ThresholdTImpl(ownerDocument);
		return elem;
	}

	public KeyConditionT createKeyConditionT()
	{
		KeyConditionT elem = new KeyConditionTImpl(ownerDocument);
		return elem;
	}

	public ScheduleT createScheduleT()
	{
		ScheduleT elem = new ScheduleTImpl(ownerDocument);
		return elem;
	}

	public CollectionT createCollectionT()
	{
		CollectionT elem = new CollectionTImpl(ownerDocument);
		return elem;
	}

	public MonitoringTemplateT createMonitoringTemplateT()
	{
		MonitoringTemplateT elem = new MonitoringTemplateTImpl(ownerDocument);
		return elem;
	}

	public KeyValueT createKeyValueT()
	{
		KeyValueT elem = new KeyValueTImpl(ownerDocument);
		return elem;
	}

	public PolicyT createPolicyT()
	{
		PolicyT elem = new PolicyTImpl(ownerDocument);
		return elem;
	}

	/**
	 * The String overload also sets the message text content through setValue.
	 */
	public MessageT createMessageT(String value)
	{
		MessageT elem = new MessageTImpl(ownerDocument);
		elem.setValue(value);;
		return elem;
   	}

	public MessageT createMessageT()
	{
		MessageT elem = new MessageTImpl(ownerDocument);
		return elem;
	}

	public ParamValueT createParamValueT()
	{
		ParamValueT elem = new ParamValueTImpl(ownerDocument);
		return elem;
	}

	public MonitoringTemplate createMonitoringTemplate()
	{
		MonitoringTemplate elem = new MonitoringTemplateImpl(ownerDocument);
                return elem;
	}

	public MetricT createMetricT()
	{	
		MetricT elem = new MetricTImpl(ownerDocument);
                return elem;
	}

	/**
	 * Like createMessageT(String), this sets the property's value right after construction.
	 */
	public PropertyT createPropertyT(String value)
	{
		PropertyT elem = new PropertyTImpl(ownerDocument);
		elem.setValue(value);
		return elem;
	}
	
	public PropertyT createPropertyT()
	{
		PropertyT elem = new PropertyTImpl(ownerDocument);
		return elem;
	}

	public Object newInstance(final Class javaContentInterface)
		throws JAXBException
	{
		Object newInstance = null;
		String elemName = javaContentInterface.getName();
		try {
		   // The class is matched by its fully qualified name, so only the MonitoringTemplate
		   // interface itself produces an instance.
		   if (elemName.equals("oracle.sysman.eml.metrics.template.parser.MonitoringTemplate"))
		   {
			newInstance = new MonitoringTemplateImpl(ownerDocument);
			return newInstance;
		   }
		   return null;
		} catch (Exception e)
		{
			// The cause is kept only as text from toString, not as a chained exception.
			throw new JAXBException(e.toString());
		}
	}

	public Object getProperty(String name)
	{
		// No properties are supported: every name returns null, and setProperty below ignores its
		// arguments.
		return null;
	}

	public void setProperty(String name,
				Object value)
	{
	}

	public Object unmarshal(org.w3c.dom.Node node)
		throws UnmarshalException
	{
		String elemName = node.getLocalName();
		try {
			// Only the local name is compared, so a MonitoringTemplate element in any namespace is
			// accepted.
			if (elemName.equals("MonitoringTemplate"))
			{
				// The cast requires the caller to pass a node from the Oracle XML parser.
				MonitoringTemplate unode = new MonitoringTemplateImpl(
					(XMLElement) node);
				return unode;
			 }
			return null;
		} catch (Exception e)
		{
			throw new UnmarshalException(e.toString());
		}
	}

        public Object getSchemaLocation()
          throws Exception
        {
           // Looks the schema up on the classpath next to the generated classes; Class.getResource
           // returns null when the resource is absent.
           return this.getClass().getResource("/oracle/sysman/eml/metrics/template/parser/MonitoringTemplate.xsd");
        }

	/**
	 * A new factory starts with a new document, and all objects it creates share this one.
	 */
	private XMLDocument ownerDocument =
		new XMLDocument();
}
