/*
 * Wraps a TransactionData and adds three flags that say how the transaction is handled in a
 * template. Id, name, type, step list and the availability flag are read from, and written to, the
 * wrapped object. The include, overwrite and monitoring flags live only in this wrapper.
 */
package oracle.sysman.eml.webapp.tmpl.data;

import java.util.ArrayList;

import oracle.sysman.eml.chronos.data.TransactionData;

public class Transaction implements TemplateItem
{
	// Class variables
	//////////////////
	private TransactionData txnData;

	/**
	 * The constructor sets this to true, so a new transaction is included unless it is cleared;
	 * the other two flags start false.
	 */
	private boolean includeInTemplate;
	private boolean overwriteExisting;
	private boolean monitoring;

	// Constructors
	///////////////
	public Transaction( TransactionData txnData )
	{
		this.txnData = txnData;
		this.includeInTemplate = true;
	}

	// Getters and setters
	//////////////////////
	public boolean isAvailabilityTxn()
	{
		return this.txnData.getIsRepresentative();
	}

	public void setAvailabilityTxn( boolean availabilityTxn )
	{
		// Writes through to the wrapped object, so any other holder of the same TransactionData
		// sees the change.
		this.txnData.setIsRepresentative( availabilityTxn );
	}

	public String getId()
	{
		return this.txnData.getId();
	}

	public String getName()
	{
		return this.txnData.getName();
	}

	public String getType()
	{
		return this.txnData.getType();
	}

	public ArrayList getStepFlatList()
	{
		return this.txnData.getStepFlatList();
	}

	public boolean isIncludeInTemplate()
	{
		return includeInTemplate;
	}

	public void setIncludeInTemplate( boolean includeInTemplate )
	{
		this.includeInTemplate = includeInTemplate;
	}

	public boolean isOverwriteExisting()
	{
		return overwriteExisting;
	}

	public void setOverwriteExisting( boolean overwriteExisting )
	{
		this.overwriteExisting = overwriteExisting;
	}

	public TransactionData getTxnData()
	{
		return txnData;
	}

	/**
	 * Package-private; swapping the data changes what every delegating getter returns.
	 */
	void setTxnData( TransactionData td )
	{
		this.txnData = td;
	}

	public boolean isMonitoring()
	{
		return monitoring;
	}

	public void setMonitoring( boolean monitoring )
	{
		this.monitoring = monitoring;
	}
}
