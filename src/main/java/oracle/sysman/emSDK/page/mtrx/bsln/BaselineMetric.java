package oracle.sysman.emSDK.page.mtrx.bsln;

import java.util.ArrayList;

/**
 * This butt simple implementation of the <code>BaselineMetricMetadata</code>
 * restricts itself to just the basic properties, i.e. target type to which
 * it applies, the user readable name of the metric, the name of the metric
 * column from the corresponding table for the particular target type,
 * and the category the metric belongs to. This class does not provide
 * a hint to the baselining facility whether this metric already has
 * a workable id within the metric dictionary of the particular target type.
 * In essence this is a place holder implementation for situations
 * where basic functionalities are to be used, or an extensible implementation
 * that derived-classes can extend to provide concrete facilities.
 *
 * @see BaselineMetricMetadata
 * @see BaselineMetricSelectorSet
 * @see BaselineMetric
 */
public class BaselineMetric
    implements BaselineMetricMetadata
{
    /**
     * Returns all of the metrics that belong to the specified categories.
     * If there are no metrics that belong to the specified categories
     * then a zero length array is returned.
     *
     * @param   metrics         original list of metrics to filter.
     * @param   categories      category to filter by.
     * @return  filtered metric list.
     */
    public static BaselineMetricMetadata[] filterByCategories
        (
            BaselineMetricMetadata[]    metrics,
            String[]                    categories
        )
    {
        // Starts as an empty array so that null or empty input gives a zero-length result rather
        // than null.
        BaselineMetricMetadata[]        filtered    = new BaselineMetricMetadata[0];

        if (   (metrics != null)
            && (categories    != null)
            && (categories.length > 0) ) {
            ArrayList                   thisCategory    = new ArrayList(12);
            final int                   _MTRC_C         = metrics.length;
            final int                   _CTGY_C         = categories.length;

            // Result order follows the input metrics, not the order of the categories.
            for (int mtrcI = 0; mtrcI < _MTRC_C; mtrcI++) {
                BaselineMetricMetadata  metric          = metrics[mtrcI];
                String                  category        = (metric != null ? metric.getCategory() : null);

                // Metrics that are null, or that have no category, are never included.
                if ((metric != null) && (category != null)) {
                    for (int ctgyI = 0; ctgyI < _CTGY_C; ctgyI++) {
                        // Comparison is exact and case-sensitive; a null entry in categories never
                        // matches. The break adds each metric at most once, even if its category
                        // appears several times.
                        if (category.equals(categories[ctgyI])) {
                            thisCategory.add(metric);
                            break;
                        } // end of if ( category.equals(categories[ctgyI]))
                    } // end of for ( int ctgyI = 0; ctgyI < _CTGY_C; ctgyI++ )
                } // end of if ( ( metric != null ) && ( category != null ) )
            } // end of for ( int mtrcI = 0; mtrcI < _MTRC_C; mtrcI++ )

            filtered =
                (BaselineMetricMetadata[])
                    thisCategory.toArray(new BaselineMetricMetadata[0]);
        } // end of if ( ( metrics != null ) && ...

        return (filtered);
    } // end of filterByCategories( ... ) -------------------------------------


    /**
     * Returns all of the metrics that belong to the specified category.
     * If there are no metrics that belong to the specified category
     * then a zero length array is returned.
     *
     * @param   metrics         original list of metrics to filter.
     * @param   category        category to filter by.
     * @return  filtered metric list.
     */
    public static BaselineMetricMetadata[] filterByCategory
        (
            BaselineMetricMetadata[]    metrics,
            String                      category
        )
    {
        // A null category gives an array holding one null entry, which matches nothing, so the
        // result is empty.
        return (filterByCategories(metrics, new String[] { category }));
    } // end of filterByCategory( .. ) -------------------------------------


    // derived classes should have access to the foundation
    protected   String                          m_targetType;
    protected   String                          m_name;
    protected   String                          m_column;
    protected   String                          m_category;
    protected   int                             m_id;
    protected   boolean                         m_transposed;


    /**
     * Creates a <code>BaselineMetricMetadata</code> encapsulating a metric
     * that is to be used in baseline calculation and display.
     *
     * @param   targetType                      type of target the metric applies to.
     * @param   metricName                      user readable name for this metric.
     * @param   metricColumn                    name of metric column from the corresponding table for the given
     *                                          target type.
     * @param   category                        category this metric belongs to.
     * @param   transposed                      should the column value be transposed to represent text values,
     *                                          i.e. for all those that have a mapping of text values that should
     *                                          be represented by the number stored in the column.
     */
	public BaselineMetric
        (
            String                  targetType,
            String                  metricName,
            String                  metricColumn,
            String                  category,
            boolean                 transposed
        )
    {
		m_targetType = targetType;
		m_name       = metricName;
		m_column     = metricColumn;
        m_category   = category;

        // With no id assigned, -1 makes supportsMetricId return false; any value of 0 or above
        // counts as a valid id.
        m_id         = -1;  // no id initially assigned
        m_transposed = transposed;
    } // end of BaselineMetric( ... ) -------------------------------------


    /**
     * Creates a <code>BaselineMetricMetadata</code> encapsulating a metric
     * that is to be used in baseline calculation and display.
     *
     * @param   targetType                      type of target the metric applies to.
     * @param   metricName                      user readable name for this metric.
     * @param   metricColumn                    name of metric column from the corresponding table for the given
     *                                          target type.
     * @param   category                        category this metric belongs to.
     */
	public BaselineMetric
        (
            String                  targetType,
            String                  metricName,
            String                  metricColumn,
            String                  category
        )
    {
        this(targetType, metricName, metricColumn, category, false);
    } // end of BaselineMetric( ... ) -------------------------------------


    /**
     * Creates a <code>BaselineMetricMetadata</code> encapsulating a metric
     * that is to be used in baseline calculation and display.
     *
     * @param   targetType                      type of target the metric applies to.
     * @param   metricName                      user readable name for this metric.
     * @param   metricColumn                    name of metric column from the corresponding table for the given
     *                                          target type.
     * @param   transposed                      should the column value be transposed to represent text values,
     *                                          i.e. for all those that have a mapping of text values that should
     *                                          be represented by the number stored in the column.
     */
	public BaselineMetric
        (
            String                  targetType,
            String                  metricName,
            String                  metricColumn,
            boolean                 transposed
        )
    {
        // Without an explicit category the metric falls into "other".
        this(targetType, metricName, metricColumn, "other", transposed);
    } // end of BaselineMetric( ... ) -------------------------------------


    /**
     * Creates a <code>BaselineMetricMetadata</code> encapsulating a metric
     * that is to be used in baseline calculation and display.
     *
     * @param   targetType                      type of target the metric applies to.
     * @param   metricName                      user readable name for this metric.
     * @param   metricColumn                    name of metric column from the corresponding table for the given
     *                                          target type.
     */
	public BaselineMetric
        (
            String                  targetType,
            String                  metricName,
            String                  metricColumn
        )
    {
        // Uses the default "other" category and no transposition.
        this(targetType, metricName, metricColumn, "other", false);
    } // end of BaselineMetric( ... ) -------------------------------------


    // from BaselineMetricMetadata
    public String getTargetType()
    {
      	return (m_targetType);
    } // end of getTargetType( ) ----------------------------------------


    // from BaselineMetricMetadata
    public String getMetricName()
    {
      	return (m_name);
    } // end of getMetricName( ) ----------------------------------------


    // from BaselineMetricMetadata
    public String getMetricColumn()
    {
      	return (m_column);
    } // end of getMetricColumn( ) ----------------------------------------


    // from BaselineMetricMetadata
    public String getCategory()
    {
        return (m_category);
    } // end of getCategory( ) ----------------------------------------


    // from BaselineMetricMetadata
    public final boolean supportsMetricId()
    {
      	// The test is m_id >= 0, so 0 counts as a valid id.
      	return (m_id >= 0 ? true : false);
    } // end of supportsMetricId( ) -------------------------------------


    // from BaselineMetricMetadata
    public int getMetricId()
    {
      	return (m_id);
    } // end of getMetricId( ) ----------------------------------------


    // from BaselineMetricMetadata
    public boolean isTransposed()
    {
      	return (m_transposed);
    } // end of isTransposed( ) ---------------------------------------
} // end of class BaselineMetric
