/*
 * Passes a group job table data source to the hpage UI wrapper.
 */
package oracle.sysman.eml.jobs;

public class GrpJobUIDataSource extends oracle.sysman.eml.jobs.hpage.GrpJobUIDataSource {
    public GrpJobUIDataSource(GrpJobDataSource tableDataSource) {
        super(tableDataSource);
    }
}
