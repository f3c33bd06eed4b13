// Stand-in for the IDE's LogPage: a page of the log window.
package oracle.ide.log;

public interface LogPage {
    String getTitleName();
}
