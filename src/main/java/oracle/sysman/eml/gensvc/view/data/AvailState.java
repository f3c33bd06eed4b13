package oracle.sysman.eml.gensvc.view.data;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * This class is used to represent availability state information for a service.<br>
 * Interval represent the time difference in seconds between start and end time of this state
 */
public class AvailState implements Serializable{

    /** Status of this state
     */
    public int status;

    /** Time Interval(in seconds) between the start and end
     * 
     */
    public double interval;

    /** Start Time for this state to be come active
     * 
     */
    public Timestamp start;

    /** End Time for this state
     * 
     */
    public Timestamp end;

    /** guid for the severity type
     */
    public String sev_guid;

    public AvailState(int s, Timestamp st, Timestamp en)
    {
        status = s;
        // Duration is derived from the timestamps; for example 10:00:00 to 10:01:30 gives 90.0
        // seconds, and an end before the start gives -1.0.
        interval = computeDuration(st, en);
        start = st;
        end = en;
    }

    public AvailState(int s, double i, Timestamp st, Timestamp en, String sev_guid)
    {
        status = s;
        interval = i;
        start = st;
        end = en;
        this.sev_guid = sev_guid;
    }

    public AvailState(int s, double i, Timestamp st, Timestamp en)
    {
        status = s;
        interval = i;
        start = st;
        end = en;
    }


    @Override
    public String toString()
    {
        // Throws NullPointerException if start or end is null, which the constructors allow.
        return "{ Status: " + status + "\t Start: " + start.toString() + "\t End: " + end.toString();
    }

    /** Static routine which can be used to dynamically compute the duration (in seconds)
     * given the start and end times; returns -1 if end is before start
     *
     * @param start
     * @param end
     */
    public static double computeDuration(Timestamp start, Timestamp end) {
        if (end.before(start))
            return -1.0;
        if (end.equals(start))
            return 0.0;
        // Millisecond difference divided by 1000, so fractions of a second are kept: 1500 ms gives
        // 1.5.
        double millis = (double) (end.getTime() - start.getTime());
        return((double)millis/1000.0);
    }
}
