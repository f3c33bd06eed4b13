/*
 * Sends each beacon's pending collection changes to that beacon's agent and records the outcome on
 * the beacon objects themselves. For every beacon, push first schedules its added collection
 * items, then unschedules its removed ones, each phase with its own error handling. A failed item
 * is marked failed with the agent's message. A failed call marks every item of that phase failed
 * and gives the beacon a localized error text. Callers read the mutated Beacon and
 * BeaconCollectionItem objects afterwards, since nothing is returned. testPush is a standalone
 * diagnostic against a fixed agent URL.
 */
package oracle.sysman.eml.beacon.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.IntervalSchedule;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Schedule;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.beacon.data.BeaconCollectionItem;
import oracle.sysman.resources.beacon.BeaconResourceBundle;

import org.apache.log4j.Category;

public class BeaconPush {
    private static final Category m_log =
        Category.getInstance("BeaconConstants.CATEGORY_BEACON");

    private static final String className = BeaconResourceBundle.class.getName();
    
    /**
     * Substring looked for in an unschedule failure message; when present, the item was already
     * gone from the agent, so its removal is not recorded as failed.
     */
    private static final String COLL_ITEM_NOT_EXIST_ERRSTR="collection item does not exist";
    
    /**
     * Values of beaconTbl must be Beacon objects; the keys are not used. Agent and lookup errors
     * are caught per phase and recorded on the beacon rather than thrown, so one beacon's failure
     * does not stop the loop. mLocale selects the language of the beacon error text.
     */
    public static void push(HashMap beaconTbl, Locale mLocale) {
        Iterator bcnIter = beaconTbl.values().iterator();
        while (bcnIter.hasNext()) {
            // Reset for each beacon, then set from the add array and later overwritten with the
            // remove array's length, so each finally block loops over its own phase's items.
            int bcnCollLen = 0;
            Beacon bcn = (Beacon)bcnIter.next();
            String errorMsg = null;
            String internalErrMsg = null;

            if (m_log.isDebugEnabled())
                m_log.debug("Pushing to Beacon: " + bcn.getName());
            // One client per beacon, built from its EMD URL and shared by the add and remove
            // phases.
            EMDClient emdClient =
                EMDClient.createRemoteEMDClient(bcn.getEmdUrl());
            if (bcn.hasAddColl()) {
                BeaconCollectionItem[] bcnAddCollArray =
                    bcn.getAddCollArray();
                bcnCollLen = bcnAddCollArray.length;
                SetCollectionException[] retValues = null;
                boolean bcnOutOfSync = false;
                if (m_log.isDebugEnabled())
                    m_log.debug("Pushing collections!");
                try {
                    retValues =
                            emdClient.setCollectionItems(
                                    bcn.getType(), bcn.getName(),
                                    bcnAddCollArray);
                    // Each returned entry reports one failed item. It is matched by name back to
                    // the sent array so that exact entry is marked failed with the agent's
                    // message. An empty result means every item succeeded and leaves the beacon
                    // untouched. Any single entry marks the whole beacon out of sync.
                    for (int i = retValues.length - 1; i >= 0; i--) {
                        boolean notFound = true;
                        String retValColName = retValues[i].getItemName();

                        // if an operation failed, 
                        //this beacon has to be out of sync !!
                        bcn.setOutOfSync();

                        for (int j = 0; j < bcnCollLen; j++) {
                            if (retValColName.equals(bcnAddCollArray[j].getCollName())) {
                                bcnAddCollArray[j].setOperFailed();
                                bcnAddCollArray[j].setMessage(
                                        retValues[i].getMessage());
                                notFound = false;
                                break;
                            }
                        }
                        // A reported name matching no sent item is turned into a Throwable, so the
                        // catch-all below treats the whole phase as failed and marks every item.
                        if (notFound) {
                            m_log.error(
                                    "ERROR: Couldn't find coll:" +
                                            retValColName);
                            throw new Throwable(
                                    "ERROR: Couldn't find coll:" +
                                            retValColName);
                        }
                    }
                }
                catch (NoSuchTargetException ex) {
                    // This flag means the whole call failed, as distinct from per-item failures;
                    // the finally block acts on it after whichever catch ran.
                    bcnOutOfSync = true;
                    errorMsg =
                            getString(
                                    mLocale, className,
                                    "TARGET_INEXISTENT");
                    internalErrMsg = "Target inexistent exception!";
                    m_log.error(
                            "Target inexistent" + ex.getMessage(), ex);
                }
                catch (CommException ex) {
                    bcnOutOfSync = true;
                    errorMsg =
                            getString(
                                    mLocale, className,
                                    "COMMUNICATION_ERROR");
                    internalErrMsg = "Communication exception!";
                    m_log.error("Comm Exception " + ex.getMessage(), ex);
                }
                // catch any type of exceptions not handled by preceding (catch's)
                catch (Throwable ex) {
                    bcnOutOfSync = true;
                    errorMsg =
                            getString(
                                    mLocale, className,
                                    "INTERNAL_ERR");
                    internalErrMsg = "Fatal internal error!";
                    m_log.error(
                            "Fatal internal error!" + ex.getMessage(), ex);
                }
                finally {
                    // A whole-phase failure overrides per-item results: every add item gets the
                    // fixed English internal message, while the beacon gets the localized text,
                    // which is null if the resource key was missing.
                    if (bcnOutOfSync) {
                        bcn.setOutOfSync();
                        bcn.setErrMsg(errorMsg);
                        for (int j = 0; j < bcnCollLen; j++) {
                            bcnAddCollArray[j].setOperFailed();
                            bcnAddCollArray[j].setMessage(
                                    internalErrMsg);
                        }
                    }
                }
            }

            // Runs even when the add phase failed, reusing the same client.
            if (bcn.hasRmColl()) {

                String[] bcnRmCollArray = bcn.getRmCollArray();
                bcnCollLen = bcnRmCollArray.length;
                SetCollectionException[] retValues = null;
                // The loops index this list up to the remove array's length, so it must hold at
                // least that many BeaconCollectionItem entries. Names are matched against these
                // items, not against the string array.
                ArrayList rmCollList = bcn.getRmCollList();
                boolean bcnOutOfSync = false;

                if (m_log.isDebugEnabled())
                    m_log.debug("Removing collections!");
                try {
                    retValues =
                            emdClient.unscheduleCollectionItems(
                                    bcn.getType(), bcn.getName(),
                                    bcnRmCollArray);
                    for (int i = retValues.length - 1; i >= 0; i--) {
                        boolean notFound = true;
                        String retValColName = retValues[i].getItemName();
                        bcn.setOutOfSync();
                        for (int j = 0; j < bcnCollLen; j++) {
                        	BeaconCollectionItem tmpBcnCollItem = (BeaconCollectionItem)rmCollList.get(j);
                            if (retValColName.equals(tmpBcnCollItem.getCollName())) {
                            	// Example: a message containing "collection item does not exist"
                            	// leaves the item unmarked, though the beacon was already set out
                            	// of sync above; a null or empty message counts as a real failure.
                            	String errMsg = retValues[i].getMessage();
                            	// an item that no longer exists on the agent is not a failure
                            	if(errMsg == null || errMsg.length()==0 || errMsg.indexOf(COLL_ITEM_NOT_EXIST_ERRSTR)<0){
                            		tmpBcnCollItem.setOperFailed();
                            		tmpBcnCollItem.setMessage(errMsg);
                            	}
                                notFound = false;
                                break;
                            }
                        }
                        if (notFound) {
                            m_log.error(
                                    "ERROR: Couldn't find coll:" +
                                            retValColName);
                            throw new Throwable(
                                    "ERROR: Couldn't find coll:" +
                                            retValColName);
                        }
                    }
                }
                catch (NoSuchTargetException ex) {
                    bcnOutOfSync = true;
                    errorMsg =
                            getString(
                                    mLocale, className,
                                    "TARGET_INEXISTENT");
                    internalErrMsg = "Target inexistent exception!";
                    m_log.error(
                            "Target inexistent" + ex.getMessage(), ex);
                }
                catch (CommException ex) {
                    bcnOutOfSync = true;
                    errorMsg =
                            getString(
                                    mLocale, className,
                                    "COMMUNICATION_ERROR");
                    internalErrMsg = "Communication exception!";
                    m_log.error("Comm Exception " + ex.getMessage(), ex);
                }
                // catch any type of exceptions not handled by preceding (catch's)
                catch (Throwable ex) {
                    bcnOutOfSync = true;
                    errorMsg =
                            getString(
                                    mLocale, className,
                                    "INTERNAL_ERR");
                    internalErrMsg = "Fatal internal error!";
                    m_log.error(
                            "Fatal internal error!" + ex.getMessage(), ex);
                }
                finally {
                    if (bcnOutOfSync) {
                        // When both phases fail, the messages are joined: an earlier "A" and a new
                        // "B" become "A / B". When only this phase fails, the remove text stands
                        // alone.
                        bcn.setOutOfSync();
                        String oldErrMsg = bcn.getErrMsg();
                        if(oldErrMsg!=null){
                        	errorMsg=oldErrMsg+" / "+errorMsg;
                        }

                        bcn.setErrMsg(errorMsg);
                        // Same override as the add phase, but the items come from rmCollList
                        // because the remove array holds only names.
                        for (int j = 0; j < bcnCollLen; j++) {
                        	BeaconCollectionItem tmpBcnCollItem = (BeaconCollectionItem)rmCollList.get(j);
                        	tmpBcnCollItem.setOperFailed();
                        	tmpBcnCollItem.setMessage(internalErrMsg);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Returns null when className or key is null, or when the bundle or key is missing, which is
     * logged rather than thrown. mLocale goes straight to ResourceBundle.getBundle, which throws
     * NullPointerException for a null locale.
     */
    private static String getString(Locale mLocale, String className, final String key) {
        String value = null;
        
        if((className == null) || (key == null)) {
            return value;
        }
        try {
        	value = ResourceBundle.getBundle(className, mLocale).getString(key);
        }
        catch(MissingResourceException ex) {
        	m_log.error("Missing Resource " + ex.getMessage(),ex);
        }
        return value;
    }

    /**
     * Diagnostic method that pushes a test collection item to a remote agent
     * and reads it back.
     */
    public static void testPush() {
        // Builds a collection item, prints it as XML to standard output and sends it to the fixed
        // agent URL. It then fetches it back twice, comparing it with the original and warning if
        // the second fetch is null. Any Throwable is logged and swallowed, so the method never
        // fails its caller.
        if (m_log.isDebugEnabled())
            m_log.debug("Entering push.");
        try {
            String proxyTargetType = new String("website");
            String proxyTargetName = new String("TestWebsite");
            String targetType = new String("oracle_beacon");
            String targetName = new String("myBeacon");
            String collName = new String("myCollection");
            String metricName = new String("HTTP_RESPONSE");
            String emdUrl =
                new String("http://agent-host.example:1810/emd/main/");

            // Interval schedule of 60 seconds, wrapped in a Schedule for the collection item.
            IntervalSchedule intervalSched = new IntervalSchedule();
            intervalSched.setTimeUnit("Sec");
            intervalSched.setTimeLength(60);
            Schedule sched = new Schedule();
            sched.setScheduleable(intervalSched);

            ItemProperty url0 = new ItemProperty();
            url0.setName("url0");
            url0.setValue("http://www.site.example:80/");

            ItemProperty txnName = new ItemProperty();
            txnName.setName("TxnName");
            txnName.setValue("myTrans");

            ItemProperty beaconName = new ItemProperty();
            beaconName.setName("BeaconName");
            beaconName.setValue(targetName);

            ItemProperty txnDetails = new ItemProperty();
            txnDetails.setName("TxnDetails");
            txnDetails.setValue(
                "url=http://www.google.com|req_mode=1|auth_user=testuser|passwd=testpasswd");
            // Only TxnDetails is flagged encrypted; the other three properties are sent as plain
            // values.
            txnDetails.setEncrypted(true);
            if (m_log.isDebugEnabled())
                m_log.debug("Item is Encrypted = " + txnDetails.isEncrypted());

            // The metric collection carries all four properties and is attached to a collection
            // item of the same target type and collection name, so the later get by collName finds
            // it.
            MetricColl metricColl =
                new MetricColl(targetType, collName, metricName);
            metricColl.addItemProperty(url0);
            metricColl.addItemProperty(txnName);
            metricColl.addItemProperty(beaconName);
            metricColl.addItemProperty(txnDetails);

            CollectionItem collItem =
                new CollectionItem(targetType, collName);
            collItem.setSchedule(sched);
            collItem.addMetricColl(metricColl);
            collItem.setProxyCollProps(
                proxyTargetName, proxyTargetType, 420);

            if (m_log.isDebugEnabled())
                m_log.debug("About to print XML (check Std Out for print).");
            XmlPrintWriter xmlPrinter =
                new XmlPrintWriter(System.out, true);
            // Output goes to System.out through the shared printer, which prints both the sent and
            // the fetched item.
            collItem.printXml(xmlPrinter);
            if (m_log.isDebugEnabled())
                m_log.debug("Done printing XML.");

            EMDClient emdClient =
                EMDClient.createRemoteEMDClient(emdUrl);
            emdClient.setCollectionItem(
                targetType, targetName, collItem);

            if (m_log.isDebugEnabled())
                m_log.debug(" Now get the collection Item back.");
            CollectionItem collItemGot =
                emdClient.getCollectionItem(
                    targetType, targetName, collName);

            // The equality check runs only when debug logging is enabled, so with debug off a
            // mismatch is never reported.
            if (m_log.isDebugEnabled()) {
                if (collItem.equals(collItemGot))
                    m_log.debug("The collection items are equal!");
                else
                    m_log.error("ERROR: The collection items are not equal!");
            }
            collItemGot.printXml(xmlPrinter);

            if (m_log.isDebugEnabled())
                m_log.debug(" Remove the collection item.");
            if (m_log.isDebugEnabled())
                m_log.debug("Now try to get the collection item again.");
            // Second fetch with the same keys; a null result is only logged as a warning.
            collItemGot =
                    emdClient.getCollectionItem(
                        targetType, targetName, collName);

            if (collItemGot == null)
                m_log.warn("The item fetched is null.");
        }
        catch (Throwable ex) {
            m_log.error("Caught Throwable!", ex);
        }
        finally {
            if (m_log.isDebugEnabled())
                m_log.debug("Leaving push.");
        }
    }

}
