/*
 * Contract for a monitoring template: six string attributes, each with a getter and setter, plus
 * three lists for thresholds, collections and policies.
 */
package oracle.sysman.eml.metrics.template.parser;

public interface MonitoringTemplateT {


	public void setIsPublic(String value);

	public String getIsPublic();

	public void setOwner(String value);

	public String getOwner();

	public void setDescription(String value);

	public String getDescription();

	public void setTargetType(String value);

	public String getTargetType();

	public void setTemplateName(String value);

	public String getTemplateName();

	public void setOmsVersion(String value);

	public String getOmsVersion();

	/**
	 * Only getters are declared for the three lists; there are no list setters.
	 */
	public java.util.List getThreshold();

	public java.util.List getCollection();

	public java.util.List getPolicy();

}
