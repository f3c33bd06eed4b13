package oracle.sysman.emSDK.page.mtrx.bsln;

/**
 * <p>
 * The SubdivisionSummary class represents historical observed data for a
 * fixed subdivision.  A set of statistics is used to represent the
 * distribution of values within recurring weekly time intervals.
 * </p>
 * <p>
 * A significance level flag may also be set.
 * </p>
 *
 */
public class SubdivisionSummary {

    /**
     * The subdivided observations.
     */
    protected WeeklySubdivision m_subdivision;


    /*
     * Statistics computed from the observed data.
     */

    protected long m_samples;

    protected double m_min;

    protected double m_pct25;

    protected double m_pct50;

    protected double m_pct75;

    protected double m_pct90;

    protected double m_pct95;

    protected double m_pct99;

    protected double m_max;

    protected double m_avg;

    protected double m_stddev;

    protected long m_tailSamples;

    protected double m_fit;

    protected double m_pct999;

    protected double m_pct9999;

    protected boolean m_siglvlDataOk;


    /**
     * <p>
     * Constructor for SubdivisionSummary which initializes all statistical
     * properties.
     * </p>
     *
     * @param subdivision the subdivision which this summary represents.
     * @param samples the number of observations in this partition.
     * @param min the minimum observed value.
     * @param avg the average of all values.
     * @param stddev the standard deviation of the observed values.
     * @param max the maximum observed value.
     * @param pct25 the value of the 25th percentile (lower quartile).
     * @param pct50 the median of the observed values.
     * @param pct75 the value of the 75th percentile (upper quartile).
     * @param pct90 the value for which 90% of the observed values are lower.
     * @param pct95 the value for which 95% of the observed values are lower.
     * @param pct99 the value for which 99% of the observed values are lower.
     * @param tailSamples the number of tail samples.
     * @param fit the fit value.
     * @param pct999 the value for which 99.9% of the observed values are lower.
     * @param pct9999 the value for which 99.99% of the observed values are lower.
     */
    public SubdivisionSummary(WeeklySubdivision subdivision, long samples, double min, double avg, double stddev,
            double max, double pct25, double pct50, double pct75, double pct90, double pct95, double pct99,
            long tailSamples, double fit, double pct999, double pct9999) {
        // The order matters: both initializers set the sample count, and the projection step
        // resets the significance flag to false.
        super();
        m_subdivision = subdivision;
        _initializeObservation(samples, min, pct25, pct50, pct75, pct90, pct95, pct99, max);
        _initializeObservation(samples, avg, stddev);
        _initializeProjection(tailSamples, fit, pct999, pct9999);
    }

    /**
     * <p>
     * Creates a SubdivisionSummary with all statistics set to zero.
     * </p>
     *
     * @param subdivision the subdivision which this summary represents.
     */
    public SubdivisionSummary(WeeklySubdivision subdivision) {
        // All statistics are zero, so a sample count of 0 marks a summary without data.
        this(subdivision, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /*
     * Property accessor methods.
     */

    public WeeklySubdivision getSubdivision() {
        return m_subdivision;
    }

    public long getSamples() {
        return m_samples;
    }

    public double getPct25() {
        return m_pct25;
    }

    public double getPct50() {
        return m_pct50;
    }

    public double getPct75() {
        return m_pct75;
    }

    public double getPct90() {
        return m_pct90;
    }

    public double getPct95() {
        return m_pct95;
    }

    public double getPct99() {
        return m_pct99;
    }

    public double getPct999() {
        return m_pct999;
    }

    public double getPct9999() {
        return m_pct9999;
    }

    public long getTailSamples() {
        return m_tailSamples;
    }

    public double getFit() {
        return m_fit;
    }

    public boolean getDataOkSignificanceLevel() {
        return m_siglvlDataOk;
    }

    /**
     * The flag is cleared at construction and only changes through this setter.
     */
    public void setDataOkSignificanceLevel(boolean siglvlDataOk) {
        m_siglvlDataOk = siglvlDataOk;
    }

    /**
     * <p>
     * Initializes the sample count, extremes and percentiles.
     * </p>
     *
     * @param samples the number of values within the subdivided period.
     * @param min the minimum of values within the subdivided period.
     * @param pct25 the 25th percentile of values within the subdivided period.
     * @param pct50 the 50th percentile of values within the subdivided period.
     * @param pct75 the 75th percentile of values within the subdivided period.
     * @param pct90 the 90th percentile of values within the subdivided period.
     * @param pct95 the 95th percentile of values within the subdivided period.
     * @param pct99 the 99th percentile of values within the subdivided period.
     * @param max the maximum value of values within the subdivided period.
     */
    private void _initializeObservation(long samples, double min, double pct25, double pct50, double pct75, double pct90,
            double pct95, double pct99, double max) {
        m_samples = samples;
        m_min = min;
        m_pct25 = pct25;
        m_pct50 = pct50;
        m_pct75 = pct75;
        m_pct90 = pct90;
        m_pct95 = pct95;
        m_pct99 = pct99;
        m_max = max;
    }

    /**
     * <p>
     * Initializes the sample count, average and standard deviation.
     * </p>
     *
     * @param samples the number of values within the subdivided period.
     * @param avg the average of values within the subdivided period.
     * @param stddev the standard deviation of values within the
     *   subdivided period.
     */
    private void _initializeObservation(long samples, double avg, double stddev) {
        m_samples = samples;
        m_avg = avg;
        m_stddev = stddev;
    }

    /**
     * <p>
     * Saves properties representing the projected distribution of values,
     * and clears the significance level flag.
     * </p>
     *
     * @param tailSamples the number of tail samples.
     * @param fit the fit value.
     * @param pct999 the value for which 99.9% of the observed values are lower.
     * @param pct9999 the value for which 99.99% of the observed values are lower.
     */
    private void _initializeProjection(long tailSamples, double fit, double pct999, double pct9999) {
        m_tailSamples = tailSamples;
        m_fit = fit;
        m_pct999 = pct999;
        m_pct9999 = pct9999;
        // Construction always leaves the significance flag false.
        m_siglvlDataOk = false;
    }
}
