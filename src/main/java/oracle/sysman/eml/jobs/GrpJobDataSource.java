/*
 * An empty subclass that exposes the hpage group job data source here.
 */
package oracle.sysman.eml.jobs;

public class GrpJobDataSource extends oracle.sysman.eml.jobs.hpage.GrpJobDataSource {

}
