package oracle.sysman.emSDK.page.mtrx.bsln;

/**
 * A <code>BaselineMetricMetadata</code> defines a particular metric.
 *
 * @see BaselineMetric
 * @see BaselineMetricSelectorSet
 */
public interface BaselineMetricMetadata
{
	/**
	 * Returns the type of target to which this metric is applicable.
	 *
	 * @return	target type applicable to this metric.
	 */
	String getTargetType();


	/**
	 * Returns the user displayable name of this metric.
	 *
	 * @return	user displayable metric name.
	 */
	String getMetricName();


	/**
	 * Returns the name of the database column that stores the values
	 * of this particular metric.
	 * <p><u><i>PLEASE NOTE</i></u>: Unless this <code>BaselineMetricMetadata</code>
	 * provides a valid id for this metric, either through the explicit
	 * implementation of this interface or by setting the id at
	 * instantiation (i.e. when using e.g. <code>BaselineMetric</code>),
	 * the support for the metric, at the moment, requires that the
	 * integral number be stored in the metric column and the meaning of
	 * that stored number be included in the return value of this method.
	 * This stored number is basically transposed to corresponding
	 * metric value on display.</p>

	 *
	 * @return	name of the column storing metric values.
	 */
	String getMetricColumn();


	/**
	 * Returns the category of this metric.
	 *
	 * @return	category of this metric.
	 */
	String getCategory();


	/**
	 * Has this metric also been assigned a numeric identifier
	 * that uniquely identifies it within the list of metrics
	 * for the specified metric type, in the metric specifications
	 * for that target type?
	 *
	 * @return	true if a unique numeric identifier assigned
	 *			for this metric; false otherwise.
	 *
	 * @see #getMetricId( )
	 */
	boolean supportsMetricId();


	/**
	 * Returns the id that uniquely identifies this metric amongst other
	 * metrics of the given target type, and which maps within
	 * the metric dictionary for the corresponding target type,
	 * in the metric specifications.
	 * <p><u><i>PLEASE NOTE</i></u>: This value is of any significance
	 * when the method <code>supportsMetricId</code> returns true.</p>
	 *
	 * @see #supportsMetricId( )
	 */
	int getMetricId();


	/**
	 * Does this metric store values stored in the particular column
	 * transposed, i.e. does this particular metric have pre-defined text values
	 * which instead the integral number stored in the metric column is to
	 * be used?
	 *
	 * @return	true if and when instead the transposed value, instead the
	 *			value in the corresponding metric column is to be used;
	 *			false otherwise.
	 *
	 */
	boolean isTransposed();
} // end of interface BaselineMetricMetadata
