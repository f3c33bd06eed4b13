/*
 * Holds metric thresholds for a transaction test at two levels: a general list and lists keyed by
 * beacon id. A null beacon id always means the general list. Adding replaces any entry with the
 * same metric name and column. Resolving for a beacon prefers its own entry and falls back to the
 * general one. getList is the single place that chooses the list, and the getters hand out shallow
 * copies. Resolved thresholds can be turned into Condition objects through Metric.toCondition.
 */
package oracle.sysman.eml.chronos.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class TxnMetricBaseObject extends MetricBaseObject
{
    private static final Category m_log = Category.getInstance("console.csm.target");
    /**
     * General thresholds, not bound to a beacon
     */
    protected ArrayList thresholds = new ArrayList();

    /**
     * Maps each beacon id to an ArrayList of Metric. getList adds an entry only when asked to
     * create one, and a null id never gets an entry.
     */
    protected HashMap perBeaconThresholds = new HashMap();
    /**
     * Constructors, getters, and setters use normal Java data types
     */
    public class Metric
    {
        private String m_name;
        private String m_column;
        private Number m_warningThres;
        private Number m_criticalThres;
        private String m_operator;
        /**
         * Starts at 1, and setNumOccurrences never lowers it below 1.
         */
        private int m_occurrences = 1;


        public void setName(String name)
        {
            m_name = name;
        }

        public String getName()
        {
            return m_name;
        }

        public void setColumn(String column)
        {
            m_column = column;
        }

        public String getColumn()
        {
            return m_column;
        }

        public void setWarningThresh(Number warningThres)
        {
            m_warningThres = warningThres;
        }

        public Number getWarningThresh()
        {
            return m_warningThres;
        }
        public String getWarningThreshString()
        {
            // A null threshold becomes "", which is the form toCondition passes to the Condition.
            return m_warningThres == null ? "" : m_warningThres.toString();
        }

        public void setCriticalThresh(Number criticalThres)
        {
            m_criticalThres = criticalThres;
        }

        public Number getCriticalThresh()
        {
            return m_criticalThres;
        }
        public String getCriticalThreshString()
        {
            return m_criticalThres == null ? "" : m_criticalThres.toString();
        }

        public void setOperator(String operator)
        {
            m_operator = operator;
        }
        public void setIntOperator(int operator)
        {
            // Indexes outside 0 to 4 are mapped to 0, so the array lookup cannot go out of bounds.
            if (operator < 0 || operator > 4)
            {
                operator = 0;
            }
            m_operator = Condition.OPERATORS[operator];
        }

        public String getOperator()
        {
            return m_operator;
        }

        // index of the operator within the OPERATORS values
        public int getIntOperator()
        {
            // Returns 0 both for the first operator and for an operator that is null or not found,
            // so those cases look the same to the caller.
            for (int i = 0; i <= 4; i++)
            {
                if (Condition.OPERATORS[i].equals(m_operator))
                {
                    return i;
                }
            }
            return 0;
        }
        public int getNumOccurrences()
        {
            return m_occurrences;
        }

        /**
         * Set number of occurrences allowed for threshold.
         * @param value
         */
        public void setNumOccurrences(int value)
        {
            // Values below 1 are ignored and the previous count stays.
            if (value >= 1)
            {
                m_occurrences = value;
            }
        }

        public boolean matches(String metric_name, String metric_column)
        {
            // A null argument never matches, even when the stored name or column is null too.
            if (metric_name == null || metric_column == null)
            {
                return false;
            }

            return metric_name.equals(m_name) && metric_column.equals(m_column);
        }

        public Condition toCondition()
        {
            // flesh in condition
            Condition cond = new Condition();
            String operator = getOperator();
            // If the Condition rejects a value with a SAXException, the error is logged at debug
            // level and null is returned in place of a partial condition.
            try
            {
                if (operator != null)
                {
                    cond.setOperator(getOperator());
                }
                cond.setColumnName(getColumn());
                cond.setWarning(getWarningThreshString());
                cond.setCritical(getCriticalThreshString());
                // Sets the operator again only when it is not null, so a null operator is never
                // passed to the condition.
                if (operator != null)
                {
                    cond.setOperator(operator);
                }
                cond.setOccurrence(getNumOccurrences());
                return cond;
            }
            catch (SAXException sax)
            {
                m_log.debug(sax);
                return null;
            }
        }

       /**
        *
        * @return Copy of this object.
        */
       public Metric getCopy()
       {
            // The new Metric shares the same Number objects. Occurrences go through the setter,
            // which is harmless because the stored value is already at least 1.
            Metric m = new Metric();
            m.setName(m_name);
            m.setColumn(m_column);
            m.setWarningThresh(m_warningThres);
            m.setCriticalThresh(m_criticalThres);
            m.setOperator(m_operator);
            m.setNumOccurrences(m_occurrences);
            return m;
       }
    }

    /**
     * Make sure that a metric of the given name and columnname is in the list 
     * 
     * @param bcnid bcnid (for per bcn threshold)
     * @param metric   Metric   
     * @return true if threshold was added sucessfully
     */

    public boolean addThreshold(String bcnid, Metric metric )
    {
        // Null is rejected without any change. Otherwise the metric goes to the general list when
        // bcnid is null, or to that beacon's list, created if needed.
        if (metric == null)
        {
            return false;
        }
        // If there is anything that matches, get rid of it first
        // Multiple thresholds with the same name/column are not allowed here.
        removeThreshold(bcnid, metric.getName(), metric.getColumn());
        ArrayList list = getList(bcnid, true); 
        list.add(metric);
        return true;
    }
    
    public boolean addThresholds(String bcnid, ArrayList thresholds)
    {
        if (thresholds == null)
        {
            return false;
        }
        // The target list is fetched once. removeThreshold below works on that same list, so
        // removals show in it at once.
        ArrayList list = getList(bcnid, true);
        Metric   metric;
        for (int	i = 0; i < thresholds.size(); i++)
        {
            metric = (Metric) thresholds.get(i);
            // If there is anything that matches, get rid of it first
            // Multiple thresholds with the same name/column are not allowed here.
            removeThreshold(bcnid, metric.getName(), metric.getColumn());
            list.add(metric);
        }
        return true;
    }

    /**
     * Remove a metric from the list
     *
     * @param bcnid bcnid (for per bcn threshold)
     * @param metric_name Metric name
     * @param metric_column Metric column
     */

    public boolean removeThreshold(String bcnid, String metric_name, String metric_column)
    {
        // Returns false only when the beacon has no list. It returns true whether or not a match
        // was found, and it removes at most the first match.
        ArrayList list = getList(bcnid, false);
        if (list == null)
        {
            return false;
        }
        for (int	i = 0; i < list.size(); i++)
        {
            Metric met = (Metric) list.get(i);
            if (met.matches(metric_name, metric_column))
            {
                list.remove(i);
                return true;
            }
        }
        return true;
    }
    
    public boolean removeAllThresholds(String bcnid)
    {
        // The beacon's map entry stays as an empty list, so later getThresholds calls return an
        // empty copy, not null.
        ArrayList list = getList(bcnid, false);
        if (list == null)
        {
            return true;
        }
        list.clear();
        return true;

    }
 
    public Metric getThreshold(String bcnid, String metric_name, String metric_column)
    {
        ArrayList list  = getList(bcnid, false);
        if (list == null)
        {
            return null;
        }
        for (int	i = 0; i < list.size(); i++)
        {
            Metric met = (Metric) list.get(i);
            if (met.matches(metric_name, metric_column))
            {
                return met;
            }
        }
        return null;
    }

    public ArrayList getThresholds(String bcnid)
    {
        ArrayList list = getList(bcnid, false);
        if (list == null)
        {
            return null;
        } 
        else
        {
            // Returns a shallow copy, so callers can change the list without touching the stored
            // one. The Metric objects inside are still shared.
            return  (ArrayList) list.clone();
        }
    }

    public Condition getResolvedCondition(String bcnid, String metric_name, String metric_column)
    {
        // Returns null when no threshold resolves and also when toCondition fails.
        Metric metric = getResolvedThreshold(bcnid, metric_name,metric_column);
        if (metric == null)
        {
            m_log.debug("TxnMetricBaseObject:getResolvedCondition: Metric is null [" + metric_name + ", " + metric_column + "]");
            return null;
        }
        return metric.toCondition();
    }
        
    public Metric getResolvedThreshold(String bcnid, String metric_name, String metric_column)
    {
        // A null beacon id gives null here, not the general threshold. Callers must pass a real id
        // to get the fallback.
        if (bcnid == null)
        {
            return null;
        }
        Metric ret = getThreshold(bcnid, metric_name, metric_column);
        if (ret != null)
        {
            return ret;
        }
        // Falls back to the general list when the beacon has no matching threshold of its own.
        return getThreshold(null, metric_name, metric_column);
    }

    public ArrayList getResolvedThresholds(String bcnid)
    {
        if (bcnid == null)
        {
            return null;
        }

        // Both lists are copies from getThresholds, so the merge below changes neither stored
        // list. It may return one of these copies as it is.
        ArrayList list1 = getThresholds(bcnid);
        ArrayList list2 = getThresholds(null);
        if (list1 == null && list2 == null)
        {
            return null;
        }
        if (list1 == null)
        {
            return list2;
        }
        if (list2 == null)
        {
            return list1;
        }
        // merge the two; eliminate the general that is overridden by specific
        Metric met;
        Metric met1;
        int l1length = list1.size();
        for (int i = 0; i < l1length; i++)
        {
            met = (Metric) list1.get(i);
            // For each beacon-specific metric, at most one general entry with the same name and
            // column is dropped. For example, specific [X] and general [X, Y] give [X, Y], with
            // the beacon's X.
            for (int j = list2.size() - 1; j >= 0; j--)
            {
                met1 = (Metric) list2.get(j);
                if (met1.matches(met.getName(), met.getColumn()))
                {
                    list2.remove(j);
                    break;
                }
            }
        }
        // Now add the remaining general thresholds to the specific ones
        int l2length = list2.size();
        for (int i = 0; i < l2length; i++)
        {
            // The remaining general thresholds are added after the specific ones, so beacon
            // entries come first in the result.
            list1.add(list2.get(i));
        }
        return list1;
    }

    private ArrayList getList(String bcnid, boolean createIfNull)
    {
        ArrayList ret = null;
        // A null id selects the general field, which is never null. A missing beacon list is
        // created only when createIfNull is true.
        if (bcnid == null)
        {
            ret = thresholds;
        }
        else
        {
            ret = (ArrayList) perBeaconThresholds.get(bcnid);
            if (ret == null && createIfNull)
            {
                ret = new ArrayList();
                perBeaconThresholds.put(bcnid, ret);
            }
        }
        return ret;
    }

    public TxnMetricBaseObject()
    {
    }

    /**
     * Constructor
     *
     * @param targetName Target name
     * @param type Target type
     * @throws InvalidArgumentException Thrown if given bad data
     */
    public TxnMetricBaseObject(String targetName, String type)
            throws InvalidArgumentException
    {
        // The target name and type go to the parent constructor, which may throw
        // InvalidArgumentException.
        super(targetName, type);
    }

    //////////////////////////////
    // Element get, set methods //
    //////////////////////////////

    public HashMap  getPerbcnThresholdsMap()
    {
        // Each value is a copy from getThresholds, so changing the returned map or lists does not
        // change the stored thresholds.
        HashMap ret = new HashMap();
        String bcnid;
        Iterator it = perBeaconThresholds.keySet().iterator();
        ArrayList   thresholds;
        while (it.hasNext())
        {
            bcnid = (String) it.next();
            thresholds = getThresholds(bcnid);
            if (thresholds != null)
            {
                ret.put(bcnid, thresholds);
            }
        }
        return ret;
    }
    public Hashtable getPerbcnThresholds()
    {
        // Same content as getPerbcnThresholdsMap but in a Hashtable. That is fine because keys are
        // never null and each stored list yields a non-null copy.
        Hashtable ret = new Hashtable();
        String bcnid;
        Iterator it = perBeaconThresholds.keySet().iterator();
        ArrayList   thresholds;
        while (it.hasNext())
        {
            bcnid = (String) it.next();
            thresholds = getThresholds(bcnid);
            if (thresholds != null)
            {
                ret.put(bcnid, thresholds);
            }
        }
        return ret;
    }
    
}
