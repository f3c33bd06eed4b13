package oracle.sysman.eml.jobs;

/**
  *  Job status bean in this package; all behavior comes from the hpage implementation.
  */
public class JobStatusBean extends oracle.sysman.eml.jobs.hpage.JobStatusBean
{
}
