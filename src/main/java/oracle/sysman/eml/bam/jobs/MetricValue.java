/*
 * Pairs a raw metric value of any type with its collection time; DataRetriever reads both through
 * the getters.
 */
package oracle.sysman.eml.bam.jobs;

import java.sql.Timestamp;

class MetricValue {
	
	Object value;
	Timestamp collectionTimestamp;
	
	MetricValue(Object value, Timestamp collectionTimestamp) {
		this.value = value;
		this.collectionTimestamp = collectionTimestamp;
	}
	
	Object getValue() {
		return value;
	}
	
	Timestamp getCollectionTimestamp() {
		return collectionTimestamp;
	}
}
