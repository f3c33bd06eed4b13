package oracle.sysman.emSDK.page.mtrx.bsln;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * A data source contains observations.
 * <p>
 * <i>It should never be necessary to instantiate a DataSource directly;</i>
 * data sources are acquired from the {@link BaselineEngine}.
 */

public class DataSource
implements BaselineMetricMetadata, Comparable {

  /**
   * Raw score for an observation at or above the 99.99th percentile. It is also the most one
   * observation can add, so it sets the maximum score for a window.
   */
  private static final float _EXTREME_SCORE = 2F;
  private static final float _SEVERE_SCORE = 1F;
  private static final float _VERYHIGH_SCORE = .5F;
  /**
   * Width of the sliding window in minutes. The window looks back from each observation and
   * includes only those less than 5 * 60000 ms earlier.
   */
  private static final int   _WINDOW_MINS = 5;
  /**
   * Dampening cutoffs for normalized scores. A score below the cutoff for the current damp setting
   * is set to zero.
   */
  private static final float _DAMPEN_THRESHOLD_HIGH = .8F;
  private static final float _DAMPEN_THRESHOLD_MEDIUM = .5F;
  private static final float _DAMPEN_THRESHOLD_LOW = .2F;

  /**
   * @return the GUID of the data source.
   */
  public String getGuid () {
    return m_dsGUID.getGuid();
  }

  /**
   * @return <tt>true</tt> if the data source is registered in the engine.
   */
  public boolean isRegistered () {
    return m_registered;
  }

  /**
   * Set whether the data source is registered in the engine.
   * @param registered <tt>true</tt> to indicate the data source is registered.
   */
  public void setRegistered (boolean registered) {
    m_registered = registered;
  }

  /**
   * @return <tt>true</tt> if the data source has a baseline associated with 
   *    it.
   */
  public boolean isBaselined () {
    return (m_bsln != null);
  }

  /**
   * @return the baseline for this data source.
   */
  public Baseline getBaseline () {
    return m_bsln;
  }
  /**
   * Set the baseline for the data source.
   * @param bsln the baseline.
   */
  public void setBaseline (Baseline bsln) {
    // A baseline may be set once. After that, only an equal baseline is accepted, so setting the
    // same baseline again does nothing.
    if ((m_bsln == null) || m_bsln.equals(bsln)) {
      m_bsln = bsln;
    } else {
      throw new IllegalStateException("changing baseline for baselined data " +
        "source");
     }
  }

  /**
   * @return the name of the target for the data source.
   */
  public String getTargetName () {
    return m_dsGUID.getTargetName();
  }
  /**
   * Identity is the GUID alone. Two data sources with the same GUID are equal even if their
   * observations, thresholds or baselines differ.
   */
  public boolean equals (Object o) {
    boolean equal = false;

    if (o instanceof DataSource) {
      equal = m_dsGUID.equals(((DataSource)o).m_dsGUID);
    }

    return equal;
  }
  public int hashCode () {
    return m_dsGUID.hashCode();
  }

  /**
   * @return the target type of the data source metric.
   */
  public String getTargetType () {
    return m_dsGUID.getTargetType();
  }
  /**
   * @return the name of the data source metric
   */
  public String getMetricName () {
    return m_dsGUID.getMetricName();
  }
  /**
   * @return the name of the data source metric column.
   */
  public String getMetricColumn () {
    return m_dsGUID.getMetricColumn();
  }
  /**
   * @return the category of the metric for the data source.
   */
  public String getCategory () {
    return m_dsGUID.getCategory();
  }
  /**
   * @return <tt>true</tt> if the data source metric supports a metric ID.
   */
  public boolean supportsMetricId () {
    return m_dsGUID.supportsMetricId();
  }
  /**
   * @return the metric ID for the data source.
   */
  public int getMetricId () {
    return m_dsGUID.getMetricId();
  }
  public boolean isTransposed () {
    return m_dsGUID.isTransposed();
  }
  /**
   * A non-DataSource argument compares as equal (0) instead of throwing.
   */
  public int compareTo (Object o) {
    int comp = 0;

    if (o instanceof DataSource) {
      comp = m_dsGUID.compareTo(((DataSource)o).m_dsGUID);
    }

    return comp;
  }
  /**
   * @return the key value for the data source.
   */
  public String getKeyValue () {
    return m_dsGUID.getKeyValue();
  }
  /**
   * Populate an array list with Translated resource bundles that 
   * represent the display name of the metric portion of the data source.
   * <p>
   * The array list is cleared.
   * @param resBundles populated with resource bundles that represent the 
   *    display name.
   * @param msgID an array where each element is an ID that identifies a 
   *    message in the corresponding resource bundle.
   * @param msgDefault an array where each element is a default message for the 
   *    corresponding resource bundle.
   * @see BaselineEngine#_getMetricDisplay 
   */
  public void getMetricDisplay (ArrayList resBundles, String[] msgID, 
  String[] msgDefault) {

    // The list is cleared even when there is no engine, so callers then get an empty list.
    resBundles.clear();

    if (m_engine != null) {
      m_engine._getMetricDisplay(m_dsGUID.getMetric(), resBundles, msgID, 
      msgDefault);
    }
  }
  /**
   * @return the baseline engine for the data source.
   */
  public BaselineEngine getBaselineEngine () {
    return m_engine;
  }
  /**
   * @return <tt>true</tt> if the data source has a thresholding method.
   */
  public boolean hasStatisticalThresholds () {
    // The string "NULL" stands for no method; it is the constructor default. A Java null counts as
    // having thresholds.
    return ! "NULL".equals(m_threshMethod);
  }
  /**
   * @return the thresholding method of the data source, or <tt>NULL</tt>
   *    if there is none.
   */
  public String getThresholdMethod () {
    return m_threshMethod;
  }
  /**
   * Set the threshold method
   * @param threshMethod the threshold method.
   */
  public void setThresholdMethod (String threshMethod) {
    m_threshMethod = threshMethod;
  }
  /**
   * @return the warning parameter.
   */
  public Float getWarningParameter () {
    return m_warningParam;
  }
  /**
   * Set the warning parameter
   * @param warningParam the warning parameter.
   */
  public void setWarningParameter (Float warningParam) {
    m_warningParam = warningParam;
  }
  /**
   * @return the critical parameter.
   */
  public Float getCriticalParameter () {
    return m_criticalParam;
  }
  /**
   * Set the critical parameter.
   * @param criticalParam the critical parameter.
   */
  public void setCriticalParameter (Float criticalParam) {
    m_criticalParam =criticalParam;
  }
  /**
   * @return the number of consecutive occurrences for the data source.
   */
  public Integer getOccurrences () {
    return m_occurrences;
  }
  /**
   * Set the number of consecutive occurrences for the data source.
   * @param occurrences the number of consecutive occurrences.
   */
  public void setOccurrences (Integer occurrences) {
    m_occurrences = occurrences;
  }
 /**
   * @return the 'No data' action for the data source.
   */
  public String getNoDataAction () {
    return m_noDataAction;
  }
  /**
   * Set the 'No data' action for the data source.
   * @param noDataAction the 'No data' action.
   */
  public void setNoDataAction (String noDataAction) {
    m_noDataAction = noDataAction;
  }
  /**
   * Copy observations that occur during the specified time range from this
   * data source into another data source.
   * <p>
   * If the source data source (<i>i.e.</i> this data source) and the
   * destination data source are the same object, no action is taken.
   * @param ds the destination data source for the observations.
   * @param intervalBegin the beginning of the time range.
   * @param intervalEnd the end of the time range.
   */
  public void cropInto (DataSource ds, Timestamp intervalBegin, 
  Timestamp intervalEnd) {

    // Copying into itself would clear this source's observations before they are read.
    if (this == ds) {
      return;
    }

    Timestamp ts;
    int _VALUES_C = m_values.size();
    // The destination's old observations are dropped, so it ends up with only the cropped range.
    ds.clearObservations();

    for (int valuesI=0;valuesI<_VALUES_C;valuesI++) {
      ts = (Timestamp)m_times.get(valuesI);

      // Both bounds are inclusive. A time equal to intervalBegin or intervalEnd is kept.
      if (! (ts.before(intervalBegin) || ts.after(intervalEnd))) {
        ds.addObservation(((Double)m_values.get(valuesI)).doubleValue(), ts, 
        (String)m_subintervalCodes.get(valuesI));
      }
    }
  }
  /**
   * Retrieve statistics for the data source.
   * <p>
   * The baseline is loaded first if it is not loaded yet.
   * @throws IllegalStateException if the data source is not baselined or
   *    is not registered in the baseline engine.
   * @throws Exception if loading the baseline or retrieving the statistics
   *    fails.
   */
  public void retrieveStatistics () throws Exception {
    if (! isBaselined()) {
      throw new IllegalStateException("retrieving statistics for a " +
        "non-baselined data source " + getGuid());
    }
    // The baseline is loaded before the registration check. An unregistered source can therefore
    // still cause a load before it throws.
    if (! m_bsln.isLoaded()) {
      m_bsln.load();
    }
    if (! isRegistered()) {
      throw new IllegalStateException("retrieving statistics for " +
        "unregistered data source " + getGuid());
    }
    m_bsln.retrieveStatistics(this);
  }
  /**
   * @return <tt>true</tt> if the data source has available subdivision 
   *    summaries.
   */
  public boolean hasSummaries () {
    return (m_summaries.size() > 0);
  }
  /**
   * Retrieve subdivision summaries for a non-baselined data source, or all
   * subdivision summaries for a baselined data source.
   * <p>
   * For a baselined data source, there is one summary for each subdivision
   * code of the baseline's subdivided by; a subdivision without a stored
   * summary gets an empty one.
   */
  public SubdivisionSummary[] getSummaries () {
    // A non-baselined source with no summaries returns a zero-length array, never null.
    SubdivisionSummary[] summaries = new SubdivisionSummary[0];

    if (isBaselined()) {
      SubdivisionSummary summary;
      String subdividedBy = m_bsln.getSubdividedBy();
      // For a baselined source the engine must be non-null here. The array follows the engine's
      // code order, not the map's order.
      String[] subdivisionCodes = m_engine._getSubdivisionCodes(subdividedBy);
      summaries = new SubdivisionSummary[subdivisionCodes.length];
      WeeklySubdivision subdivision;

      for (int codeI=0;codeI<subdivisionCodes.length;codeI++) {
        subdivision = new WeeklySubdivision(subdividedBy, 
        subdivisionCodes[codeI]);
        Object summaryObj = m_summaries.get(subdivision);
        summaries[codeI] = (summaryObj instanceof SubdivisionSummary) ?
        (SubdivisionSummary)summaryObj : new SubdivisionSummary(subdivision);
      }
    } else {
      // Only SubdivisionSummary values are kept, in TreeMap key order.
      ArrayList sumObjs = new ArrayList(m_summaries.size());
      Iterator sumKeyIter = m_summaries.keySet().iterator();

      while (sumKeyIter.hasNext()) {
        Object summaryObj = m_summaries.get(sumKeyIter.next());

        if (summaryObj instanceof SubdivisionSummary) {
          sumObjs.add(summaryObj);
        }
      }

      summaries = (SubdivisionSummary[])
      sumObjs.toArray(summaries);
    }

    return summaries;
  }
  /**
   * Determine the significance level of the time in the baseline.
   * <p>
   * @param time the time for which a significance level is desired.
   * @return the significance level for the time in the data source.   If the 
   *    time is not an observation in the data source, a 0 is returned.
   * @throws IllegalStateException if the data source is not baselined.
   * @see Baseline#getSubdividedBy
   */
  public float getSignificanceLevel (Timestamp time) {
    if (! isBaselined()) {
      throw new IllegalStateException();
    }

    float significance = 0F;

    if (time != null) {
      // Only the first observation with an equal timestamp is scored.
      for (int timeI=0;timeI<m_times.size();timeI++) {
        if (time.equals(m_times.get(timeI))) {
          significance = _getSignificanceLevel(timeI);
          break;
        }
      }
    }

    return significance;
  }

  public String getDamp () {
    return m_damp;
  }
  public void setDamp (String damp) {
    m_damp = damp;
  }

  /**
   * Populate the specified values and times arrays with the normalized
   * observations in the data source.
   * @param values the values array.
   * @param times the times array.
   */
  public void getNormalizedObservations (ArrayList values, ArrayList times) {
    if ((values == null) || (times == null)) {
      throw new IllegalArgumentException();
    } else if ((m_intervalBegin == null) || (m_intervalEnd == null)) {
      // Both interval ends must be set through setObservationInterval before the observations can
      // be normalized.
      throw new IllegalStateException();
    }

    values.clear();
    times.clear();
    int _OBS_C = m_values.size();

    // With no observations, both lists stay empty even though the interval is set.
    if (_OBS_C > 0) {
      // A zero point is added at the interval start when it comes before the first observation, so
      // the series covers the whole interval. The same is done at the end.
      if (m_intervalBegin.before((Timestamp)m_times.get(0))) {
        times.add(m_intervalBegin);
        values.add(new Float(0D));
      }

      float[] normalizedObservations = _normalizeObservations();

      for (int obsI=0;obsI<_OBS_C;obsI++) {
        times.add(m_times.get(obsI));
        values.add(new Float(normalizedObservations[obsI]));
      }

      if (m_intervalEnd.after((Timestamp)m_times.get(_OBS_C-1))) {
        times.add(m_intervalEnd);
        values.add(new Float(0D));
      }
    }
  }
  /**
   * @return <tt>true</tt> if the data source contains observations.
   */
  public boolean containsObservations () {
    return m_values.isEmpty() == false;
  }
  /**
   * Clear the observations in the data source.
   * <p>
   * After calling this method the <tt>containsObservations</tt> method will
   * return <tt>false</tt>.
   */
  public void clearObservations () {
    // The three lists are parallel and indexed together, so they must always be cleared together.
    m_times.clear();
    m_values.clear();
    m_subintervalCodes.clear();
  }
  /**
   * @return <tt>true</tt> if the data source contains subdivision summaries
   *    (<i>i.e.</i> statistics).
   */
  public boolean containsSummaryStatistics () {
    boolean containsStats = false;
    Iterator ssIter = m_summaries.values().iterator();

    while (ssIter.hasNext() && (! containsStats)) {
      containsStats = ((SubdivisionSummary)ssIter.next()).getSamples() > 0;
    }

    return containsStats;
  }
  /**
   * @return the beginning of the interval during which observations for the
   *    data source were computed.
   */
  public Timestamp getIntervalBegin () {
    return m_intervalBegin;
  }
  /**
   * @return the end of the interval during which observations for the data
   *    source were computed.
   */
  public Timestamp getIntervalEnd () {
    return m_intervalEnd;
  }
  /**
   * Break encapsulation on m_summaries: insert a subdivision summary.
   * @param summary the subdivision summary to insert.
   */
  public void addSubdivisionSummary (SubdivisionSummary summary) {
    m_summaries.put(summary.getSubdivision(), summary);
  }
  /**
   * Break encapsulation on m_values, m_times and m_subintervalCodes: insert an 
   * observation.
   * @param value the value of the observation to insert.
   * @param time the time of the observation to insert.
   * @param subintervalCode the subinterval code.
   */
  public void addObservation (double value, Timestamp time, 
  String subintervalCode) {
    // The values, times and codes lists must stay the same length. cropInto and the scoring
    // methods read them by a shared index.
    m_values.add(new Double(value));
    m_times.add(time);
    m_subintervalCodes.add(subintervalCode);
  }
  /**
   * Set the interval during which observations for the data source were
   * computed.
   */
  public void setObservationInterval (Timestamp intervalBegin, 
  Timestamp intervalEnd) {
    m_intervalBegin = intervalBegin;
    m_intervalEnd = intervalEnd;
  }
  
  
  
  //unsupported construction
  DataSource (BaselineEngine engine, DataSourceGUID dsGUID) {
    m_engine = engine;
    m_dsGUID = dsGUID;
    m_registered = true;
    m_bsln = null;
    // The default is the "NULL" marker, so hasStatisticalThresholds returns false until a method
    // is set.
    m_threshMethod = "NULL";
    m_warningParam = null;
    m_criticalParam = null;
    m_occurrences = null;
    m_noDataAction = null;
    m_summaries = new TreeMap();
    m_intervalBegin = null;
    m_intervalEnd = null;
    m_values = new ArrayList();
    m_times = new ArrayList();
    m_subintervalCodes = new ArrayList();
    // Dampening defaults to "low", which gives a 0.2 cutoff.
    m_damp = "low";
  }


  
  //private methods
  private float _getSignificanceScore (int obs) {
    float score = 0F;
    double value = ((Double)m_values.get(obs)).doubleValue();
    String subintervalCode = (String)m_subintervalCodes.get(obs);
    SubdivisionSummary summary = (SubdivisionSummary)m_summaries.get(
    new WeeklySubdivision(m_bsln.getSubdividedBy(), subintervalCode));

    // With no summary or no samples for the subinterval, the score is 0 and the observation adds
    // nothing to its window.
    if ((summary != null) && (summary.getSamples() > 0L)) {
      if (value >= summary.getPct9999()) {
        score = _EXTREME_SCORE;
      } else if (value >= summary.getPct999()) {
        score = _SEVERE_SCORE;
      } else if (value >= summary.getPct99()) {
        score = _VERYHIGH_SCORE;
      }
    }
    
    return score;
  }
  private float _getSignificanceLevel (int obs) {
    float significance = 0F;
    double value = ((Double)m_values.get(obs)).doubleValue();
    String subintervalCode = (String)m_subintervalCodes.get(obs);
    SubdivisionSummary summary = (SubdivisionSummary)m_summaries.get(
    new WeeklySubdivision(m_bsln.getSubdividedBy(), subintervalCode));

    // Significance has four levels, down to the 95th percentile. Scoring stops at the 99th, so an
    // observation between the 95th and 99th percentiles has a significance but adds nothing to the
    // normalized score.
    if ((summary != null) && (summary.getSamples() > 0L)) {
      if (value >= summary.getPct9999()) {
        significance = .9999F;
      } else if (value >= summary.getPct999()) {
        significance = .999F;
      } else if (value >= summary.getPct99()) {
        significance = .99F;
      } else if (value >= summary.getPct95()) {
        significance = .95F;
      }
    }

    return significance;
  }
  /**
   * Each observation's raw scores are summed over its trailing window, then divided by the most
   * the window could hold. Example: three observations in a window with raw scores 2, 0 and 0.5
   * give 2.5 / (3 * 2) ≈ 0.417. That survives "low" (0.2) but is cut by "medium" (0.5).
   */
  private float[] _normalizeObservations () {
    int _OBS_C = m_times.size();
    float[] scores;

    if (_OBS_C > 0) {
      float[] rawScores = new float[_OBS_C];
      long[] times = new long[_OBS_C];

      int obs;
      for (obs=0;obs<_OBS_C;obs++) {
        rawScores[obs] = _getSignificanceScore(obs);
        times[obs] = ((Timestamp)m_times.get(obs)).getTime();
      }

      scores = new float[_OBS_C];
      int signals;
      float maxScore;
      int currObs;
      int windowObs;

      for (obs=0;obs<_OBS_C;obs++) {
        signals = 0;
        maxScore = 0F;

        // sum the raw scores of the observations within the sliding window
        for (currObs=obs;currObs>=0;currObs--) {
          if (times[obs] - times[currObs] >= _WINDOW_MINS*60000L) {
            break;
          }
          scores[obs] += rawScores[currObs];
          maxScore += _EXTREME_SCORE;
          if (rawScores[currObs] > 0D) {
            signals++;
          }
        }

        // maxScore is never 0 here, because the window always contains the observation itself.
        scores[obs] = (maxScore > 0D) ? (scores[obs]/maxScore) : 0F;
        // currObs is now the oldest index inside the window.
        currObs++;

        // When nothing in the window scored, earlier observations still in the window are also set
        // to zero, not just the current one.
        if (signals == 0) {
          for (windowObs=currObs;windowObs<obs;windowObs++) {
            scores[windowObs] = 0F;
          }
        }
      }
    } else {
      scores = new float[0];
    }

    // Any damp value other than high, medium or low gives a zero cutoff, so no score is cut.
    float threshold = 0;

    if ("high".equals(m_damp)) {
      threshold = _DAMPEN_THRESHOLD_HIGH;
    } else if ("medium".equals(m_damp)) {
      threshold = _DAMPEN_THRESHOLD_MEDIUM;
    } else if ("low".equals(m_damp)) {
      threshold = _DAMPEN_THRESHOLD_LOW;
    }

    for (int scoreI=0;scoreI<scores.length;scoreI++) {
      if (scores[scoreI] < threshold) {
        scores[scoreI] = 0F;
      }
    }

    return scores;
  }


  
  //attributes
  protected BaselineEngine m_engine;
  protected DataSourceGUID m_dsGUID;
  protected boolean m_registered;
  protected Baseline m_bsln;
  protected String m_threshMethod;
  protected Float m_warningParam;
  protected Float m_criticalParam;
  protected Integer m_occurrences;
  protected String m_noDataAction;
  protected TreeMap m_summaries;
  protected Timestamp m_intervalBegin;
  protected Timestamp m_intervalEnd;
  protected ArrayList m_values;
  protected ArrayList m_times;
  protected ArrayList m_subintervalCodes;
  protected String m_damp;

}
