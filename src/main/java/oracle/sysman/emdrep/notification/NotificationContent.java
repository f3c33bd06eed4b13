/*
 * Base holder for notification content: content items plus occurred and logged timestamps and a
 * target timezone, filled in by setters and read back by getters.
 */
package oracle.sysman.emdrep.notification;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.apache.log4j.Category;

public class NotificationContent
{
    private ArrayList m_items = null;
    private Timestamp m_occurred;
    private Timestamp m_logged;
    private String m_target_timezone;
    static final Category s_log = 
       Category.getInstance("em.notification");

    public void setItems(ArrayList items)
    {
        m_items = items;
    }

    public void setOccurredTimestamp(Timestamp d)
    {
        m_occurred = d;   
    }   

    public void setLoggedTimestamp(Timestamp d)
    {
        m_logged = d;   
    }   

    public void setTargetTimezone(String timezone)
    {
        m_target_timezone = timezone;   
    }   

    public ContentItem[] getItems()
    {
		 // setItems must have been called with a non-null list first, otherwise m_items.size()
		 // fails. Because the array is sized exactly, toArray fills and returns this same array.
		 ContentItem[] items = new ContentItem[m_items.size()];
       return (ContentItem[])m_items.toArray(items);
    }

    public Timestamp getOccurredTimestamp()
    {
        return m_occurred;
    }

    public Timestamp getLoggedTimestamp()
    {
        return m_logged;
    }

    public String getTargetTimezone()
    {
        return m_target_timezone;
    }
}
