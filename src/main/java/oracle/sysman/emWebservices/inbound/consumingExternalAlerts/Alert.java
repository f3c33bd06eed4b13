/*
 * Carries one external alert as a mutable bean: target, metric and producer identity, severity,
 * message, five key values, a value, a timestamp and the caller's credentials. Every String getter
 * turns an unset field into an empty string, so readers never get null text, while the timestamp
 * getter can return null. toString renders the alert for logs without the credentials, and clone
 * copies each field into a new instance. InboundEventProcessor logs this text and copies the
 * username and password into its execution context.
 */
package oracle.sysman.emWebservices.inbound.consumingExternalAlerts;

import java.util.Date;

/**
 * Represents an external alert.
 */
public class Alert
implements Cloneable
{
	protected String targetType;
	protected String targetName;
	protected String category;
	protected String metricName;
	protected String producerID;
	protected String severity;
	protected String message;
	protected String key1;
	protected String key2;
	protected String key3;
	protected String key4;
	protected String key5;
	protected String value;
	/**
	 * The only field whose getter passes null through; toString then prints TIMESTAMP=null.
	 */
	protected Date timeStamp;
	/**
	 * Username and password travel with the alert but are left out of toString, so logged alert
	 * text carries no credentials.
	 */
	protected String username;
	protected String password;

	public void setTargetType(String targetType)
	{
		this.targetType = targetType;
	}

	public String getTargetType()
	{
		// An unset and an explicitly empty target type read the same to callers; each String
		// getter below follows this null-to-empty rule.
		return targetType != null ? targetType :"";
	}

	public void setTargetName(String targetName)
	{
		this.targetName = targetName;
	}

	public String getTargetName()
	{
		return targetName != null ? targetName : "";
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public String getCategory()
	{
		return category != null ? category : "";
	}

	public void setMetricName(String metricName)
	{
		this.metricName = metricName;
	}

	public String getMetricName()
	{
		return metricName != null ? metricName : "";
	}

	public void setProducerID(String producerID)
	{
		this.producerID = producerID;
	}

	public String getProducerID()
	{
		return producerID != null ? producerID : "";
	}

	public void setSeverity(String severity)
	{
		this.severity = severity;
	}

	public String getSeverity()
	{
		return severity != null ? severity : "";
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public String getMessage()
	{
		return message != null ? message : "";
	}

	public void setKey1(String key1)
	{
		this.key1 = key1;
	}

	public String getKey1()
	{
		return key1 != null ? key1 : "";
	}

	public void setKey2(String key2)
	{
		this.key2 = key2;
	}

	public String getKey2()
	{
		return key2 != null ? key2 : "";
	}

	public void setKey3(String key3)
	{
		this.key3 = key3;
	}

	public String getKey3()
	{
		return key3 != null ? key3 : "";
	}

	public void setKey4(String key4)
	{
		this.key4 = key4;
	}

	public String getKey4()
	{
		return key4 != null ? key4 : "";
	}

	public void setKey5(String key5)
	{
		this.key5 = key5;
	}

	public String getKey5()
	{
		return key5 != null ? key5 : "";
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value != null ? value : "";
	}

	public void setTimeStamp(Date timeStamp)
	{
		this.timeStamp = timeStamp;
	}

	public Date getTimeStamp()
	{
		return timeStamp;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}

	public String getUsername()
	{
		return username != null ? username : "";
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public String getPassword()
	{
		return password != null ? password : "";
	}

	/**
	 * Builds a leading newline followed by one NAME=value line per field in a fixed order,
	 * producer id and keys first; the getters supply empty text for unset fields, and the Date's
	 * own toString formats the timestamp.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append("\n");
		buffer.append("PRODUCER_ID="); buffer.append(getProducerID() + "\n");
		buffer.append("KEY1=");        buffer.append(getKey1() + "\n");
		buffer.append("KEY2=");        buffer.append(getKey2() + "\n");
		buffer.append("KEY3=");        buffer.append(getKey3() + "\n");
		buffer.append("KEY4=");        buffer.append(getKey4() + "\n");
		buffer.append("KEY5=");        buffer.append(getKey5() + "\n");
		buffer.append("TARGET_TYPE="); buffer.append(getTargetType() + "\n");
		buffer.append("TARGET_NAME="); buffer.append(getTargetName() + "\n");
		buffer.append("CATEGORY=");    buffer.append(getCategory() + "\n");
		buffer.append("METRIC_NAME="); buffer.append(getMetricName() + "\n");
		buffer.append("VALUE=");       buffer.append(getValue() + "\n");
		buffer.append("SEVERITY=");    buffer.append(getSeverity() + "\n");
		buffer.append("MESSAGE=");     buffer.append(getMessage() + "\n");
		buffer.append("TIMESTAMP=");   buffer.append(getTimeStamp() + "\n");

		return buffer.toString();
	}

	/**
	 * Builds a fresh Alert instead of calling super.clone, so a subclass instance clones to a
	 * plain Alert without its extra fields. Raw fields are copied rather than getter results, so
	 * null stays null in the copy; Strings are immutable, but the single Date object is shared, so
	 * changing it through one alert shows in the other.
	 */
	public Object clone()
	{
		Alert newAlert = new Alert();

		newAlert.setTargetName(targetName);
		newAlert.setTargetType(targetType);
		newAlert.setCategory(category);
		newAlert.setMetricName(metricName);
		newAlert.setProducerID(producerID);
		newAlert.setMessage(message);
		newAlert.setSeverity(severity);
		newAlert.setValue(value);
		newAlert.setUsername(username);
		newAlert.setPassword(password);
		newAlert.setTimeStamp(timeStamp);
		newAlert.setKey1(key1);
		newAlert.setKey2(key2);
		newAlert.setKey3(key3);
		newAlert.setKey4(key4);
		newAlert.setKey5(key5);

		return newAlert;
	}
}
