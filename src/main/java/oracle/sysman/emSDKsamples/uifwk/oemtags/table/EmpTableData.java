/*
 * Serves twelve in-memory employees as a six-column data source with rows and columns. Each row is
 * an Employee in the employees vector, and each column index maps to one Employee field. getDataAt
 * boxes fields on read, and setDataAt converts incoming values on write. sort reorders the vector
 * in place with RowComparator and records each column's state in sortingStatus, which
 * getColumnSortingStatus returns. Column names, type codes and enum value lists come from static
 * arrays and from the Job and Department constants.
 */
package oracle.sysman.emSDKsamples.uifwk.oemtags.table;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class EmpTableData extends AbstractTwoDDataSource {

    // Column indices
    public static final int NAME_COLUMN_INDEX       = 0;
    public static final int SEX_COLUMN_INDEX        = 1;
    public static final int JOB_COLUMN_INDEX        = 2;
    public static final int SALARY_COLUMN_INDEX     = 3;
    public static final int DEPT_COLUMN_INDEX       = 4;
    public static final int CONSULTANT_COLUMN_INDEX = 5;

    /**
     * Vector order is the row order, so a sort changes which employee each row index points to.
     */
    private Vector employees;
    

    /**
     * Package-private, so DemoBean in this package creates it; populate must run here because
     * every accessor reads employees.
     */
    EmpTableData() {
        super();
        populate();
    }

    // Methods from the TwoDDataSource interface

    public int getColumnCount() {
        // Column count comes from columnNames, so adding a column means growing columnNames,
        // columnTypes and sortingStatus together.
        return columnNames.length;
    }

    public int getColumnType(int columnIndex) {
        return columnTypes[columnIndex];
    }

    public String [] getColumnNames() {
        return columnNames;
    }

    public int getColumnSortingStatus(int columnIndex) {
        return sortingStatus[columnIndex];
    }

    public int getRowCount() {
        return employees.size();
    }

    public Object getDataAt(int rowIndex, int columnIndex) {
        // An out-of-range row throws ArrayIndexOutOfBoundsException from Vector.elementAt.
        Employee employee = (Employee) employees.elementAt(rowIndex);
        switch (columnIndex) {
        case NAME_COLUMN_INDEX:
            return employee.name;
        case SEX_COLUMN_INDEX:
            return new Boolean(employee.isMale);
        case JOB_COLUMN_INDEX:
            return employee.job;
        case SALARY_COLUMN_INDEX:
            return new Integer(employee.salary);
        case DEPT_COLUMN_INDEX:
            return employee.department;
        case CONSULTANT_COLUMN_INDEX:
            return new Boolean(employee.consultant);
        // An unknown column returns null instead of throwing.
        default:
            return null;
        }
    }

    /**
     * Accepts a Boolean, an Integer (nonzero is true) or any object whose text is "true" or "on"
     * in any case; the String "1" gives false, because only an Integer gets the numeric test.
     */
    private static boolean booleanValueOf(Object obj) {
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        if (obj instanceof Integer) {
            return ((Integer) obj).intValue() != 0;
        }
        String str = obj.toString();
        return str.equalsIgnoreCase("true") || str.equalsIgnoreCase("on");
    }

    /**
     * Values written through BeanUtils arrive as Strings, and a column index not in the switch is
     * ignored.
     */
    public void setDataAt(int rowIndex, int columnIndex, Object obj) {
        Employee employee = (Employee) employees.elementAt(rowIndex);
        switch (columnIndex) {
        case NAME_COLUMN_INDEX:
            employee.name = (String) obj;
            break;
        case SEX_COLUMN_INDEX:
            employee.isMale = booleanValueOf(obj);
            break;
        case JOB_COLUMN_INDEX:
            employee.job = (String) obj;
            break;
        case SALARY_COLUMN_INDEX:
            // Non-numeric text throws NumberFormatException, which BeanUtils records as "Please
            // enter a valid number".
            employee.salary = Integer.parseInt((String) obj);
            break;
        case DEPT_COLUMN_INDEX:
            employee.department = (String) obj;
            break;
        case CONSULTANT_COLUMN_INDEX:
            employee.consultant = booleanValueOf(obj);
            break;
        }
    }

    public boolean isReadOnly(int rowIndex, int columnIndex) {
        // All columns of data rows 0 to 2 are read-only. The check goes by position, so a sort
        // changes which employees are locked.
        return rowIndex < 3;
    }

    /**
     * Orders Employee rows by one column; a descending sort just swaps the operands.
     */
    class RowComparator implements Comparator {
        private int columnIndex;
        private boolean ascending;

        public RowComparator(int columnIndex, boolean ascending) {
            this.columnIndex = columnIndex;
            this.ascending = ascending;
        }

        public int compare(Object o1, Object o2) {
            Employee emp1 = (Employee) o1;
            Employee emp2 = (Employee) o2;
            int temp1, temp2;
            switch (columnIndex) {
            case NAME_COLUMN_INDEX:
                if (ascending) {
                    return emp1.name.compareTo(emp2.name);
                } else {
                    return emp2.name.compareTo(emp1.name);
                }
            case SEX_COLUMN_INDEX:
                // Booleans map to 0 or 1, so false sorts before true in ascending order.
                temp1 = (emp1.isMale) ? 1 : 0;
                temp2 = (emp2.isMale) ? 1 : 0;
                if (ascending) {
                    return temp1 - temp2;
                } else {
                    return temp2 - temp1;
                }
            case JOB_COLUMN_INDEX:
                if (ascending) {
                    return emp1.job.compareTo(emp2.job);
                } else {
                    return emp2.job.compareTo(emp1.job);
                }
            case SALARY_COLUMN_INDEX:
                if (ascending) {
                    // The difference gives the order: ascending, 1000 against 5000 gives -4000, so
                    // the lower salary comes first.
                    return emp1.salary - emp2.salary;
                } else {
                    return emp2.salary - emp1.salary;
                }
            case DEPT_COLUMN_INDEX:
                if (ascending) {
                    return emp1.department.compareTo(emp2.department);
                } else {
                    return emp2.department.compareTo(emp1.department);
                }
            case CONSULTANT_COLUMN_INDEX:
                temp1 = (emp1.consultant) ? 1 : 0;
                temp2 = (emp2.consultant) ? 1 : 0;
                if (ascending) {
                    return temp1 - temp2;
                } else {
                    return temp2 - temp1;
                }
            default:
                // An unknown column compares every pair as equal, so the stable sort leaves the
                // rows as they were.
                return 0;
            }
        }

        /**
         * Two comparators are equal when they sort the same column in the same direction.
         */
        public boolean equals(Object obj) {
            if (! (obj instanceof RowComparator))
                return false;

            RowComparator c = (RowComparator) obj;
            return c.columnIndex == columnIndex && c.ascending == ascending;
        }
    }


    /**
       Sorts the data by a column and direction.
       @param columnIndex the column index to sort by
       @param ascending the direction of the sort. "true" means "ascending", "false" means "descending"
    */
    public void sort(int columnIndex, boolean ascending) {
        // Collections.sort is stable, so ties keep their current order: an ascending salary sort
        // puts PHIL and BRIAN, both 200, first in their existing relative order.
        Collections.sort(employees, new RowComparator(columnIndex, ascending));
        // Every column is reset first, so only the column just sorted shows a sorted state.
        for (int i = 0; i < sortingStatus.length; i++) {
            sortingStatus[i] = 1; // not sorted
        }
        sortingStatus[columnIndex] = (ascending)
            ? 2  // sorted ascending
            : 3; // sorted descending
    }


    /**
     *  Returns maximum number of characters we can fit into a column.
     */
    public int getMaximumLength(int columnIndex) {
        // The same limit of 12 applies to every column, whatever the index.
        return 12;
    }


    /**
     *  Get the legal values for a column of type enum
     */
    public String [] getEnumValues(int columnIndex) {
        // Only the job and department columns have enum lists; every other column gets null.
        switch (columnIndex) {
        case JOB_COLUMN_INDEX:
            return Job.allJobs;
        case DEPT_COLUMN_INDEX:
            return Department.allDepartments;
        default:
            return null;
        }
    }


    // Helper methods

    private void populate() {
        // Creates a new vector, so calling this again would discard edits and sort order.
        employees = new Vector();
        employees.add(new Employee("SCOTT", true, "CLERK",  1000, "SALES", true));
        employees.add(new Employee("KING", true, "PRESIDENT", 5000, "SALES", false));
        employees.add(new Employee("LISA", false, "ENGINEER", 3000, "ENGINEERING", false));
        employees.add(new Employee("PHIL", true, "JANITOR",  200, "ACCOUNTING", true));
        employees.add(new Employee("JOHN", true, "MANAGER",  4000, "MARKETING", true));
        employees.add(new Employee("MARY", false, "ACCOUNTANT", 2000, "ACCOUNTING", false));
        employees.add(new Employee("TIM", true, "CLERK",  1000, "SALES", true));
        employees.add(new Employee("JAMES", true, "ENGINEER", 5000, "ENGINEERING", false));
        employees.add(new Employee("ANN", false, "ENGINEER", 3000, "ENGINEERING", false));
        employees.add(new Employee("BRIAN", true, "MANAGER",  200, "ACCOUNTING", true));
        employees.add(new Employee("BOB", true, "MANAGER",  4000, "MARKETING", true));
        employees.add(new Employee("SALLY", false, "ACCOUNTANT", 2000, "ACCOUNTING", false));
    }


    // Variables

    // 1 means the column is not sorted
    private int [] sortingStatus = {
        1,
        1,
        1,
        1,
        1,
        1};

    /**
     * Type codes indexed by the column constants and returned by getColumnType; their order must
     * match columnNames.
     */
    public static final int [] columnTypes = {
        0,  // String name
        0,  // boolean isMale
        4,  // String job
        1,  // int salary
        0,  // String department
        3   // boolean consultant
        };

    /**
     * Header labels in column-index order; their length sets getColumnCount.
     */
    public static final String [] columnNames = {
        "Name", "Sex", "Job", "Salary", "Department", "Consultant"};
}
