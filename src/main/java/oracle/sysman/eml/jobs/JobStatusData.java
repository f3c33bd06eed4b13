package oracle.sysman.eml.jobs;

/**
  *  Job status data in this package; all behavior comes from the hpage implementation.
  */
public class JobStatusData extends oracle.sysman.eml.jobs.hpage.JobStatusData
{
}
