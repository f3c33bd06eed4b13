/*
 * Contract for a metric: a NAME string attribute and a list of property children.
 */
package oracle.sysman.eml.metrics.template.parser;

public interface MetricT {


	public void setNAME(String value);

	public String getNAME();

	public java.util.List getProperty();

}
