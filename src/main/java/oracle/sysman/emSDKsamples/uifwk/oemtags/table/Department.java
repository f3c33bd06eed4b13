/*
 * Department names as constants; allDepartments lists them in a fixed order and supplies the legal
 * values for the department enum column.
 */
package oracle.sysman.emSDKsamples.uifwk.oemtags.table;

class Department {
    public static final String ACCOUNTING  = "ACCOUNTING";
    public static final String SALES       = "SALES";
    public static final String MARKETING   = "MARKETING";
    public static final String ENGINEERING = "ENGINEERING";

    public static final String [] allDepartments = {
        ACCOUNTING,
            SALES,
            MARKETING,
            ENGINEERING
            };
}
