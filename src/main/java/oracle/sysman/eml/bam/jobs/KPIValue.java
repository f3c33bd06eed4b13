/*
 * Mutable holder for one indicator reading: an integer value, the key it belongs to and its
 * collection time. Each field has a getter and a setter.
 */
package oracle.sysman.eml.bam.jobs;

import java.sql.Timestamp;

class KPIValue {
	
	private int intValue;
	private String keyValue;
	private Timestamp collectionTimestamp;
	
	public KPIValue(int intValue, String keyValue, Timestamp collectionTimestamp) {
		this.intValue = intValue;
		this.keyValue = keyValue;
		this.collectionTimestamp = collectionTimestamp;
	}
	
	public int getIntValue() {
		return intValue;
	}
	
	public void setIntValue(int intValue) {
		this.intValue = intValue;
	}

	public String getKeyValue() {
		return keyValue;
	}

	public void setKeyValue(String keyValue) {
		this.keyValue = keyValue;
	}

	public Timestamp getCollectionTimestamp() {
		return collectionTimestamp;
	}

	public void setCollectionTimestamp(Timestamp collectionTimestamp) {
		this.collectionTimestamp = collectionTimestamp;
	}
}
