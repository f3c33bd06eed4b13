// Stand-in for the IDE's database model OracleStorageProperties: the storage settings of a table,
// index or materialized view (tablespace, extents, free lists, transactions, logging).
package oracle.javatools.db.ora;

public class OracleStorageProperties {
    private String tablespace;
    private Integer percentFree, percentUsed, percentIncrease, freelistGroups, freelists, initialExtent, nextExtent,
                    minExtent, maxExtent, initrans, maxtrans;
    private Boolean logging;

    public String getTablespace() { return tablespace; }
    public void setTablespace(String s) { tablespace = s; }
    public Integer getPercentFree() { return percentFree; }
    public void setPercentFree(Integer i) { percentFree = i; }
    public Integer getPercentUsed() { return percentUsed; }
    public void setPercentUsed(Integer i) { percentUsed = i; }
    public Integer getPercentIncrease() { return percentIncrease; }
    public void setPercentIncrease(Integer i) { percentIncrease = i; }
    public Integer getFreelistGroups() { return freelistGroups; }
    public void setFreelistGroups(Integer i) { freelistGroups = i; }
    public Integer getFreelists() { return freelists; }
    public void setFreelists(Integer i) { freelists = i; }
    public Integer getInitialExtent() { return initialExtent; }
    public void setInitialExtent(Integer i) { initialExtent = i; }
    public Integer getNextExtent() { return nextExtent; }
    public void setNextExtent(Integer i) { nextExtent = i; }
    public Integer getMinExtent() { return minExtent; }
    public void setMinExtent(Integer i) { minExtent = i; }
    public Integer getMaxExtent() { return maxExtent; }
    public void setMaxExtent(Integer i) { maxExtent = i; }
    public Integer getInitrans() { return initrans; }
    public void setInitrans(Integer i) { initrans = i; }
    public Integer getMaxtrans() { return maxtrans; }
    public void setMaxtrans(Integer i) { maxtrans = i; }
    public Boolean getLogging() { return logging; }
    public void setLogging(Boolean b) { logging = b; }

    public String toString() {
        return "TABLESPACE " + tablespace + " PCTFREE " + percentFree + " PCTUSED " + percentUsed + " INITRANS "
            + initrans + " MAXTRANS " + maxtrans + " STORAGE (INITIAL " + initialExtent + " NEXT " + nextExtent
            + " MINEXTENTS " + minExtent + " MAXEXTENTS " + maxExtent + " PCTINCREASE " + percentIncrease
            + " FREELISTS " + freelists + " FREELIST GROUPS " + freelistGroups + ")"
            + (Boolean.FALSE.equals(logging) ? " NOLOGGING" : " LOGGING");
    }
}
