/*
 * Mutable record for one employee row; EmpTableData reads and writes the public fields directly,
 * and their order matches the table's column order.
 */
package oracle.sysman.emSDKsamples.uifwk.oemtags.table;

class Employee {
    public String name;
    public boolean isMale;
    public String job;
    public int salary;
    public String department;
    public boolean consultant;

    public Employee(
        String name,
            boolean isMale,
            String job,
            int salary,
            String department,
            boolean consultant) {
        this.name = name;
        this.isMale = isMale;
        this.job = job;
        this.salary = salary;
        this.department = department;
        this.consultant = consultant;
    }
}
