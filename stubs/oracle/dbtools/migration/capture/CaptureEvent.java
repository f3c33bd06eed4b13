// Stand-in for the migration framework's CaptureEvent: progress of one captured object (3 starting, 4 done).
package oracle.dbtools.migration.capture;

public class CaptureEvent {
    private int m_eventId;
    private final String m_message;
    private final String m_objectName;

    public CaptureEvent(int eventId, String message, String objectName) {
        m_eventId = eventId;
        m_message = message;
        m_objectName = objectName;
    }

    public void setEventId(int eventId) {
        m_eventId = eventId;
    }

}
