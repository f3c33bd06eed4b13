/*
 * Contract for a message node: its text value plus an nlsid string attribute.
 */
package oracle.sysman.eml.metrics.template.parser;

public interface MessageT {


	public void setValue(String value);

	public String getValue();

	public void setNlsid(String value);

	public String getNlsid();

}
