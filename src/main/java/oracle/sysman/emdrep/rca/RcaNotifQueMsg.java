package oracle.sysman.emdrep.rca;

import java.sql.Timestamp;
import java.util.Date;

import oracle.sysman.emdrep.notification.Notification;

/**
 * Class for manipulating entries from the RCA Notification Queue
 */
class RcaNotifQueMsg {
    /**
     * Constructor for the class.
     */
    public RcaNotifQueMsg() {

    }

    // --------
    // RCA data
    // --------

    // notification queue table fields

    String msgid;
    Notification notification;
    String targetName;
    String targetType;
    int delay;
    Timestamp enqueueTimestamp;
    int state;
    String queue;

    // date values calculated from timestamp + delay
    Date enqueueTime;
    Date delayTime;

    /*
     * method to calculate time values of this queue entry
     */
    public void calcDelay() {
        if (this.enqueueTimestamp != null) {
            this.enqueueTime = new Date(this.enqueueTimestamp.getTime());
            // Delay is in seconds, e.g. 30 adds 30000 ms to the enqueue time; both times stay null
            // without a timestamp.
            this.delayTime = new Date(enqueueTime.getTime() + (delay * 1000L));
        }
    }

}
