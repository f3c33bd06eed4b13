// Stand-in for the graph library's IlvGraphLayoutException: a layout that cannot run.
package ilog.views.graphlayout;

public class IlvGraphLayoutException extends Exception {

    public IlvGraphLayoutException(String message) {
        super(message);
    }
}
