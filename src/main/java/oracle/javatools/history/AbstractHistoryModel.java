/*
 * Holds the listener list and event delivery that history models share. Subclasses call the
 * protected fire methods after changing their entries. Each call builds a HistoryModelEvent and
 * passes it to every registered HistoryModelListener on the AWT event dispatch thread. A call made
 * on that thread notifies at once, and a call from any other thread is queued with
 * EventQueue.invokeLater. The completeness flag is the only other state: setComplete stores it and
 * then fires a completeness event.
 */
package oracle.javatools.history;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractHistoryModel implements HistoryModel {
    /**
     * Created by the first addHistoryModelListener and set back to null when the last listener is
     * removed, so null and empty both mean no listeners. The same listener may be added twice, and
     * it then receives each event twice.
     */
    private List _listenerList;
    /**
     * Starts true, so a model counts as complete until a subclass calls setComplete(false).
     */
    private boolean _isComplete;

  {
    initFields();
  }

  private void initFields() {
    _isComplete = true;
  }

    protected void fireEntriesInserted(final int start, final int end) {
        // Off the dispatch thread, listeners get the event after this method returns, possibly
        // after later model changes.
        if (EventQueue.isDispatchThread()) {
            fireEntriesInsertedImpl(start, end);
        } else {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    fireEntriesInsertedImpl(start, end);
                }
            });
        }
    }

    private void fireEntriesInsertedImpl(int start, int end) {
        if ( _listenerList == null || _listenerList.isEmpty()) {
            return;
        }

        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without a ConcurrentModificationException.
        List listCopy = new ArrayList(_listenerList);

        // The range is passed through unchanged, so fireEntriesInserted(3, 5) reaches each
        // listener as one event covering entries 3 to 5.
        HistoryModelEvent vhe = new HistoryModelEvent(this, start, end);
        for (Iterator i = listCopy.iterator(); i.hasNext();) {
            ((HistoryModelListener)i.next()).entriesInserted(vhe);
        }
    }

    protected void fireEntriesRemoved(final int start, final int end) {
        if (EventQueue.isDispatchThread()) {
            fireEntriesRemovedImpl(start, end);
        } else {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    fireEntriesRemovedImpl(start, end);
                }
            });
        }
    }

    private void fireEntriesRemovedImpl(int start, int end) {
        if ( _listenerList == null || _listenerList.isEmpty()) {
            return;
        }

        List listCopy = new ArrayList(_listenerList);

        HistoryModelEvent vhe = new HistoryModelEvent(this, start, end);
        for (Iterator i = listCopy.iterator(); i.hasNext();) {
            ((HistoryModelListener)i.next()).entriesRemoved(vhe);
        }
    }
    
    protected void fireEntriesChanged(final int start, final int end) {
        if (EventQueue.isDispatchThread()) {
            fireEntriesChangedImpl(start, end);
        } else {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    fireEntriesChangedImpl(start, end);
                }
            });
        }
    }

    private void fireEntriesChangedImpl(int start, int end) {
        if ( _listenerList == null || _listenerList.isEmpty()) {
            return;
        }

        List listCopy = new ArrayList(_listenerList);

        HistoryModelEvent vhe = new HistoryModelEvent(this, start, end);
        for (Iterator i = listCopy.iterator(); i.hasNext();) {
            ((HistoryModelListener)i.next()).entriesChanged(vhe);
        }
    }
    
    protected void fireCompletenessChanged() {
        if (EventQueue.isDispatchThread()) {
            fireCompletenessChangedImpl();
        } else {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    fireCompletenessChangedImpl();
                }
            });
        }
    }

    private void fireCompletenessChangedImpl() {
        if ( _listenerList == null || _listenerList.isEmpty()) {
            return;
        }

        List listCopy = new ArrayList(_listenerList);

        HistoryModelEvent vhe = new HistoryModelEvent(this);
        for (Iterator i = listCopy.iterator(); i.hasNext();) {
            ((HistoryModelListener)i.next()).completenessChanged(vhe);
        }
    }

    public void addHistoryModelListener(HistoryModelListener vhl) {
        if (_listenerList == null) {
            _listenerList = new ArrayList(1);
        }

        _listenerList.add(vhl);
    }

    /**
     * Removes one occurrence, so a listener that was added twice needs two calls.
     */
    public void removeHistoryModelListener(HistoryModelListener vhl) {
        if (_listenerList != null) {
            _listenerList.remove(vhl);

            if (_listenerList.isEmpty()) {
                _listenerList = null;
            }
        }
    }

    /**
     * On the dispatch thread, listeners run while this instance's lock is held. From any other
     * thread they run later and may read a newer value through isComplete.
     */
    public final synchronized void setComplete(boolean complete) {
        _isComplete = complete;
        fireCompletenessChanged();
    }

    public final synchronized boolean isComplete() {
        return _isComplete;
    }
}
