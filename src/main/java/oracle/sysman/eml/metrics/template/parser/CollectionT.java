/*
 * Declares the typed view of one collection entry in a monitoring template: upload frequency,
 * enabled and store-metric flags, name, schedule expression, a schedule, and a metric list.
 */
package oracle.sysman.eml.metrics.template.parser;

import java.math.BigInteger;
import java.util.List;

public interface CollectionT {
    public void setUploadFrequency(BigInteger uploadFrequency);

    public BigInteger getUploadFrequency();

    public void setIsEnabled(String isEnabled);

    public String getIsEnabled();

    public void setCollName(String collName);

    public String getCollName();

    public void setStoreMetric(String storeMetric);

    public String getStoreMetric();

    public void setScheduleEx(String ScheduleEx);

    public String getScheduleEx();

    public void setSchedule(ScheduleT schedule);

    public ScheduleT getSchedule();

    /**
     * ExportMS adds metrics by appending to the list this method returns.
     */
    public List getMetric();

}
