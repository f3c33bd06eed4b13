package oracle.sysman.eml.ecm.patch.critical.remedy;

/**
 * This class holds remedy along with percentage of alerts that the remedy
 * will fix, if it has been calculated.
 */
public class RemedyPercent
{
	// This variable holds the current remedy
	private Remedy _remedy; 
	
	// This variable holds the percentage of alerts fixed by this remedy if it has been calculated
	// If the percent hasn't been calculated this variable holds 0
	private double _percent;
	
	/**
	 * Returns the Remedy.
	 * 
	 * @return The Remedy for the Alerts
	 */
	public Remedy getRemedy() 
	{
		return _remedy;
	}
	
	/**
	 * Returns the percent of alerts fixed by the Remedy.
	 * 
	 * @return The percetn of alerts fixed by the remedy
	 */
	public double getFixPercentage()
	{
		return _percent;
	}
	
	/**
	 * Constuctor that takes the remedy and percent of alerts fixed by it and constructs the object
	 */
	protected RemedyPercent(Remedy remedy, double percent)
	{
		_remedy = remedy;
		_percent = percent;
	}

	/**
	 * Constuctor that takes the remedy and constructs the object with a percent of 0
	 */
	protected RemedyPercent(Remedy remedy)
	{
		_remedy = remedy;
		_percent = 0.0;
	}
	
	/**
	 * Overwrites any value passed to the constructor.
	 */
	protected void setPercent(double percent)
	{
		_percent = percent;
	}
}
