package oracle.sysman.emdrep.rca;

import java.util.Date;

import org.apache.log4j.Category;

/**
 * Class used to store event information of a Root Cause Analysis run
 */
public class RcaHeader {

    /**
     * Constructor
     * 
     * @param svcGuid
     * @param evtGuid
     * @param sevGuid
     * @param rUpdateId
     * @param rEndTime
     * @param confAct
     * @param confPos
     * @param rCauses
     * @param rExceptions
     * @param rHash
     */
    protected RcaHeader(String svcGuid, String evtGuid, String sevGuid, int rUpdateId, Date rEndTime, int confAct,
            int confPos, int rCauses, int rExceptions, String rHash) {

        // Copies the stored values as given; eventTime is left null here, unlike the constructor
        // built from a live analysis, so callers needing it must use setEventTime.
        targetGuid = svcGuid;
        eventGuid = evtGuid;
        severityGuid = sevGuid;
        updateId = rUpdateId;
        endTime = rEndTime;
        confidenceActual = confAct;
        confidencePossible = confPos;
        causeCount = rCauses;
        exceptionCount = rExceptions;
        runHash = rHash;
    }

    /**
     * Builds a header from a live analysis; the service must be non-null, while its event and the
     * event's severity may each be null and leave their guids null.
     */
    protected RcaHeader(RootCauseAnalysis rca) {
        targetGuid = rca.getService().getGuid();
        if (rca.getService().getRcaEvent() != null) {
            eventGuid = rca.getService().getRcaEvent().getGuid();
            eventTime = rca.getService().getRcaEvent().getEventTime();
        }
        if (rca.getService().getRcaEvent() != null && rca.getService().getRcaEvent().getSeverity() != null)
            severityGuid = rca.getService().getRcaEvent().getSeverity().getGuid();
        updateId = rca.getUpdateId();
        endTime = rca.getEndTime();
        confidenceActual = rca.getConfidenceActual();
        confidencePossible = rca.getConfidencePossible();
        // A failure to count causes records zero causes instead of failing the whole header.
        try {
            causeCount = rca.getCauseCount();
        } catch (RcaException rex) {
            causeCount = 0;
        }
        exceptionCount = rca.getTrace().getExceptionCount();
        runHash = rca.getRunHash();
        // With no event time, the current time shifted into the repository time zone is used, so
        // getEventTime is never null after this constructor unless that shift returns null.
        if (eventTime == null) {
            eventTime = rca.getRcaMgr().getRepositoryTime(rca.getConnection());
        }
    }

    /**
     * Returns the event guid of this rca run
     * 
     * @return String
     */
    protected String getEventGuid() {
        return eventGuid;
    }

    /**
     * get the severity guid for the most severe event
     * 
     * @return String
     */
    protected String getSeverityGuid() {
        return severityGuid;
    }

    /**
     * get the target guid of the rca
     * 
     * @return String
     */
    protected String getTargetGuid() {
        return targetGuid;
    }

    /**
     * get the id for the rca task that will update this rca
     * 
     * @return int
     */
    protected int getUpdateId() {
        return updateId;
    }

    /**
     * set the id for the rca task that will update this rca
     * 
     * @param rUpdateId
     */
    protected void setUpdateId(int rUpdateId) {
        updateId = rUpdateId;
    }

    /**
     * get the time which this rca was last run
     * 
     * @return Date
     */
    protected Date getEndTime() {
        return endTime;
    }

    /**
     * get the possible confidence value
     * 
     * @return int
     */
    protected int getConfidencePossible() {
        return confidencePossible;
    }

    /**
     * get the actual confidence value
     * 
     * @return int
     */
    protected int getConfidenceActual() {
        return confidenceActual;
    }

    /**
     * contains the total confidence as a percentage of total actual against total possible (this is
     * a calculated value)
     * 
     * @return int
     */
    public int getConfidence() {
        // Zero in either value gives 0, which also avoids division by zero when nothing was
        // possible.
        if (confidenceActual == 0 || confidencePossible == 0)
            return 0;
        // Multiplies before dividing so integer division keeps the percentage, e.g. 3 of 4 gives
        // 300 / 4 = 75; 3 / 4 first would give 0.
        return 100 * confidenceActual / confidencePossible;
    }

    /**
     * set the number of causes for this rca
     */
    public void setCauseCount(int causeCount) {
        this.causeCount = causeCount;
    }

    /**
     * get the count of causes this rca has identified
     * 
     * @return int
     */
    public int getCauseCount() {
        return causeCount;
    }

    /**
     * set the number of exceptions that have occurred
     */
    public void setExceptionCount(int exceptionCount) {
        this.exceptionCount = exceptionCount;
    }

    /**
     * get the number of exceptions that have occurred
     * 
     * @return int
     */
    public int getExceptionCount() {
        return exceptionCount;
    }

    /**
     * set the event time used on this rca run
     */
    public void setEventTime(Date eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * get the event time used on this rca run
     */
    public Date getEventTime() {
        return eventTime;
    }

    public String getRunHash() {
        return runHash;
    }

    /**
     * instance of Category for trace messages
     */
    static final Category s_log = Category.getInstance("em.rca");

    // instance member cached information

    private String eventGuid;
    private int updateId;
    private Date endTime;
    private String severityGuid;
    private String targetGuid;
    private int confidencePossible;
    private int confidenceActual;
    private int causeCount;
    private int exceptionCount;
    private Date eventTime;
    private String runHash;

}
