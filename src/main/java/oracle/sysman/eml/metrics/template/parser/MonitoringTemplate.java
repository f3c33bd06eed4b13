/*
 * Marker type joining the monitoring-template accessors with the JAXB Element interface.
 */
package oracle.sysman.eml.metrics.template.parser;

import javax.xml.bind.Element;

public interface MonitoringTemplate extends MonitoringTemplateT, Element {
}
