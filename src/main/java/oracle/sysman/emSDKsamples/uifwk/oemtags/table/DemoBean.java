/*
 * Page model kept per session; its single EmpTableUI wraps fresh employee data, and the block size
 * is fixed at 5.
 */
package oracle.sysman.emSDKsamples.uifwk.oemtags.table;

public class DemoBean {
    
    private EmpTableUI empTableUI;

    public DemoBean() {
        super();
        empTableUI = new EmpTableUI(new EmpTableData());
    }

    public EmpTableUI getEmpTableUI() {
        return empTableUI;
    }

    public int getBlockSize() {
        return 5;
    }
}
