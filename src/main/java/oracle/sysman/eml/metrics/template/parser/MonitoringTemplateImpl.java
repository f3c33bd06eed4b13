/*
 * Root element type. It reuses every accessor of MonitoringTemplateTImpl but names the element
 * MonitoringTemplate, and it is the class that ObjectFactory creates in newInstance and unmarshal.
 */
package oracle.sysman.eml.metrics.template.parser;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MonitoringTemplateImpl extends MonitoringTemplateTImpl
	implements MonitoringTemplate
{

	public MonitoringTemplateImpl(XMLDocument ownerDoc)
	{
		super("MonitoringTemplate", "http://www.oracle.com/DataCenter/MonitoringTemp",
			ownerDoc);
	}

	public MonitoringTemplateImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	/**
	 * Used by ObjectFactory.unmarshal to wrap an already parsed root element.
	 */
	public MonitoringTemplateImpl(XMLElement node)
	{
		super(node);
	}
}
