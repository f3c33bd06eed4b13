/*
 * Job titles as constants; allJobs lists all six in a fixed order and supplies the legal values
 * for the job enum column.
 */
package oracle.sysman.emSDKsamples.uifwk.oemtags.table;

class Job {
    public static final String CLERK = "CLERK";
    public static final String MANAGER = "MANAGER";
    public static final String PRESIDENT = "PRESIDENT";
    public static final String ACCOUNTANT = "ACCOUNTANT";
    public static final String ENGINEER = "ENGINEER";
    public static final String JANITOR = "JANITOR";

    public static final String [] allJobs = {
        CLERK,
            MANAGER,
            PRESIDENT,
            ACCOUNTANT,
            ENGINEER,
            JANITOR,
            };
}
