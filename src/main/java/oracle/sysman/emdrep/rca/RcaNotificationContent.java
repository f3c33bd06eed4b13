package oracle.sysman.emdrep.rca;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.sysman.emdrep.notification.ContentItem;
import oracle.sysman.emdrep.notification.NotificationContent;

/**
 * This class extends NotificationContent to produce a NotificationContent
 * object representing the result of an RCA run.
 *
 */
public class RcaNotificationContent extends NotificationContent
{ 
  // Root Cause Analysis results
  private RcaResults runResults;

  /**
   * Constructor for this object.
   * @param results          RcaResults object to be processed.
   */
  protected RcaNotificationContent(RcaResults results)
  { 
    runResults = results;
    // Logged and occurred times both take the severity timestamp.
    setTargetTimezone(results.getTargetTimezone());
    setLoggedTimestamp(results.getSeverityTimestamp());
    setOccurredTimestamp(results.getSeverityTimestamp());
    ArrayList rootCauses = results.getRootCauses();
    // numItems counts the summary plus one item per cause, matching what is added to items below.
    int numItems = 1 + rootCauses.size();
    ArrayList items = new ArrayList();
    // The summary item always comes first, before the per-cause items in cause order.
    items.add(getSummaryItem(rootCauses.size()));
    for (Iterator cs = rootCauses.iterator(); cs.hasNext();)
    {
      RcaCause cause = (RcaCause)cs.next();
      items.add(getCauseItem(cause));
    }
    setItems(items);
  }

  // Create summary level content item from RCA results.
  private ContentItem getSummaryItem(int causeCount)
  { ContentItem item = null;
    String label = runResults.getString("CAUSE_STATUS_LABEL", null);
    String url = null;
    // With no causes the summary shows a message of its own in place of a count of zero.
    if (causeCount == 0)
    { 
      item = new ContentItem(label, runResults.getString("RCA_DOWN_STATUS_NO_CAUSES_MSG", null), url);
    } else
    { item = new ContentItem(label, runResults.getString("CAUSE_COUNT", new String[]{ Integer.toString(causeCount)}), url);
    }
    return item;
  }
  
  // Create one content item per cause from RCA results.
  private ContentItem getCauseItem(RcaCause cause)
  { ContentItem item = null;
    // The label is filled with the cause's target name and type label.
    String targetLabel = runResults.getString("NOTIF_TARGET", new String[] { cause.getTargetName(), cause.getTargetTypeLabel() });
    item = new ContentItem(targetLabel, cause.getLocalizedMessage()); 
    return item;
  }

}
