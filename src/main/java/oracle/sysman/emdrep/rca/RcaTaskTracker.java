package oracle.sysman.emdrep.rca;

import java.util.HashMap;

import org.apache.log4j.Category;

/**
 * Keeps at most one running analysis per service GUID.
 */
public class RcaTaskTracker {
    private RcaMgr rcaService;
    private HashMap taskTable;

    /**
     * This class helps to track which RCA analysis are going on so that only one RCA analysis is done for one target at a time.
     */
    protected RcaTaskTracker(RcaMgr rca) {
        this.rcaService = rca;
        taskTable = new HashMap();
    }

    protected void removeTask(String svcGuid, RootCauseAnalysis rca) {
        synchronized (taskTable) {
            // The status is set while holding the lock, so a check never sees a removed task as
            // running.
            rca.setExecutionStatus(-100);
            taskTable.remove(svcGuid);
        }
    }

    /**
     * Registers rca and returns null when none is running; otherwise returns the running task and
     * leaves rca unregistered.
     */
    protected RootCauseAnalysis isInProgress(String svcGuid, RootCauseAnalysis rca){
        RootCauseAnalysis curTask = null;

        synchronized(taskTable) {
            curTask = (RootCauseAnalysis)taskTable.get(svcGuid);

            if (curTask == null) {
                taskTable.put(svcGuid, rca);
                rca.setExecutionStatus(-300);
            }
        }

        return curTask;
    }

    /**
     * Lookup only; never registers.
     */
    protected RootCauseAnalysis isInProgress(String svcGuid){
        RootCauseAnalysis curTask = null;

        synchronized(taskTable) {
            curTask  = (RootCauseAnalysis)taskTable.get(svcGuid);
        }

        return curTask;
    }
    static final Category s_log = Category.getInstance("em.rca");
}
