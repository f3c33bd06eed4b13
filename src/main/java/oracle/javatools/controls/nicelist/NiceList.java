package oracle.javatools.controls.nicelist;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

/**
 * A JList with added functionality and features:
 * <ul>
 * <li> Built-in double-click action 
 * <li> Action on checkbox click
 * <li> Action on hyperlink
 * </ul>
 * 
 * Actions get fired on the event thread. 
 * 
 * Event listeners
 * <ul>
 * <li>addListActionListener, removeListActionListener. NiceListActionEvent
 * </li>
 * <li>addDoubleClickActionListener, removeDoubleClickActionListener. ActionEvent
 * </li>
 * </ul>
 * 
 */
public final class NiceList extends JList
{
	/**
	 * Copy-on-write lists let a listener add or remove listeners while an event is being fired
	 * without disturbing the loop.
	 */
	private CopyOnWriteArrayList<NiceListActionListener> _listeners = new CopyOnWriteArrayList<NiceListActionListener>();
	private CopyOnWriteArrayList<ActionListener> _doubleClickListeners = new CopyOnWriteArrayList<ActionListener>();
	private boolean _checkOnSelectionChanged = false;
	private boolean _checkOnDoubleClick = false;

	public NiceList() {
		super();
		new Listener().attach(this);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}
	
	/**
	 * If true, double-click fires checkbox action, as well as action for 
	 * double-click added with addDoubleClickActionListener.
	 * 
	 * By default, double-click action is fired, but not the checkbox action. 
	 * 
	 * @param toggleOnDoubleClick true if checkbox action should be fired double-click.
	 */
	public void setFireCheckboxActionOnDoubleClick(boolean toggleOnDoubleClick) {
		// A property change is fired only when the value really changes, so listeners never see an
		// event with equal old and new values.
		if(_checkOnDoubleClick != toggleOnDoubleClick) {                                                                                                                                                                         
			_checkOnDoubleClick = toggleOnDoubleClick;
	        firePropertyChange("fireCheckboxActionOnDoubleClick", !toggleOnDoubleClick, toggleOnDoubleClick);   
		}
	}

	/**
	 * If true, the double-clicked row is fired checkbox action.
	 */
	public boolean isFireCheckboxActionOnDoubleClick() {
		return _checkOnDoubleClick;
	}
	
	/**
	 * If true, it fires checkbox action for the row under the
	 * mouse whenever the primary mouse button is released over
	 * a row, even if the checkbox was not hit explicitly.
	 * 
	 * By default false
	 * 
	 * @param fire true if checkbox action should be fired on any primary click on a row.
	 */
	public void setFireCheckboxActionOnSelectionChanged(boolean fire) {
		if(_checkOnSelectionChanged != fire) {                                                                                                                                                                         
			_checkOnSelectionChanged = fire;
	        firePropertyChange("fireCheckboxActionOnSelectionChanged", !fire, fire);   
		}
	}

	/**
	 * If true, it fires checkbox action for the row under the
	 * mouse whenever the primary mouse button is released over
	 * a row.
	 */
	public boolean isFireCheckboxActionOnSelectionChanged() {
		return _checkOnSelectionChanged;
	}
	
	/**
	 * Adds a double-click action listener
	 * 
	 * The Action gets fired on the event thread.
	 * 
	 * The Action listener's actionPerformed method will
	 * receive an ActionEvent with an empty action command.
	 * 
	 * @param listener
	 */
	public final void addDoubleClickActionListener(ActionListener listener){
		if(listener==null){
			throw new NullPointerException("listener is null");
		}
		_doubleClickListeners.add(listener);
	}
	
	/**
	 * Remove an action listener for double-clicks.
	 * 
	 * @param listener
	 */
	public final void removeDoubleClickActionListener(ActionListener listener){
		_doubleClickListeners.remove(listener);
	}

	/**
	 * Adds a NiceList event listener.
	 * 
	 * Registered listeners receive all checkbox and
	 * hyperlink action events.
	 * 
	 * Actions get fired on the event thread.
	 * 
	 * @param listener
	 */
	public final void addListActionListener(NiceListActionListener listener){
		if(listener==null){
			throw new NullPointerException("listener is null");
		}
		_listeners.add(listener);
	}

	/**
	 * Removes a NiceList listener.
	 */
	public final void removeListActionListener(NiceListActionListener listener){
		_listeners.remove(listener);
	}

	/**
	 * Fires the given ListActionEvent.
	 * 
	 * If there are no action listeners, returns without doing anything.
	 * 
	 * Runs in the event thread.
	 * 
	 * @param lae
	 */
	private void fireListActionEvent(NiceListActionEvent lae) {
		// Listeners are called in the order they were added, on the calling thread, which the
		// mouse and key handlers make the event thread.
		if(_listeners.isEmpty()) {
			return;
		}
		for(NiceListActionListener listener : _listeners) {
			listener.listActionPerformed(lae);
		}
	}
	
	/**
	 * Fire a checkbox action
	 * Only called from the event thread
	 * @param row
	 */
	protected final void fireCheckBoxAction(int row){
		if(_listeners.isEmpty()){
			return;
		}
		fireListActionEvent(new NiceListActionEvent(this, NiceListActionEvent.Type.CHECKBOX, row));
	}

	/**
	 * Fire a hyperlink action
	 * Only called from the event thread
	 * @param row
	 */
	protected final void fireHyperLinkAction(int row){
		if(_listeners.isEmpty()){
			return;
		}
		fireListActionEvent(new NiceListActionEvent(this, NiceListActionEvent.Type.HYPERLINK, row));
	}
	
	
	/**
	 * Fire a secondary hypeLink action
	 * Only called from the event thread
	 * @param row
	 */
	protected final void fireSecondaryHyperLinkAction(int row){
		if(_listeners.isEmpty()){
			return;
		}
		fireListActionEvent(new NiceListActionEvent(this, NiceListActionEvent.Type.SECONDARY_HYPERLINK, row));
	}
	
	/**
	 * Listener for clicks and hyperlinks
	 */
	private class Listener extends MouseAdapter implements KeyListener, MouseMotionListener
	{
		/**
		 * Rows hit on mouse press, or -1. An action fires on release only if the same element is
		 * still under the pointer, so pressing on one row and releasing on another does nothing.
		 */
		private int _lastCheckBoxHitRow = -1;
		private int _lastHyperlinkHitRow = -1;
		private int _lastSecondaryHyperlinkHitRow = -1;
		private Listener(){                                                                                                        
			// Default constructor
		}
		private void attach(JComponent c) {
			c.addMouseListener(this);
			c.addMouseMotionListener(this);
			c.addKeyListener(this);
		}
		
		
		public void mousePressed(MouseEvent me) {
			final ListCellRenderer renderer = getCellRenderer();
			
			// can only work with a User Cell Renderer
			if(renderer instanceof NiceListRenderer == false) {
				return;
			}
			
			// only care about main mouse button
			if(me.getButton() != MouseEvent.BUTTON1) {
				return;				
			}
			
			final NiceListRenderer ucr = (NiceListRenderer) renderer;
			
			// check-box hit
			final int checkBoxRow = ucr.testCheckBoxHit(NiceList.this, me.getPoint());
			if(checkBoxRow >= 0) {
				
				// this is a checkbox hit
				_lastCheckBoxHitRow = checkBoxRow;
			} 
			
			// hyperlink hit
			final int hyperlinkRow = ucr.testHyperLinkHit(NiceList.this, me.getPoint());
			if(hyperlinkRow >= 0) {
				
				// this is a hyperlink hit
				_lastHyperlinkHitRow = hyperlinkRow;
			}
			
			// secondary hyperlink hit
			final int secondaryHyperlinkRow = ucr.testSecondaryHyperLinkHit(NiceList.this, me.getPoint());
			if(secondaryHyperlinkRow >= 0) {
				
				// this is a hyperlink hit
				_lastSecondaryHyperlinkHitRow = secondaryHyperlinkRow;
			}
		}
		
		public void mouseReleased(MouseEvent me) {
			final ListCellRenderer renderer = getCellRenderer();
			
			// can only work with a User Cell Renderer
			if(renderer instanceof NiceListRenderer == false) {
				return;
			}
			
			if(me.getButton() == MouseEvent.BUTTON1) {
				

				final NiceListRenderer ucr = (NiceListRenderer) renderer;

				// When this option is on, a primary-button release anywhere inside a row toggles
				// its checkbox, and the pressed-row check is skipped.
				if(_checkOnSelectionChanged){
					int row = rowFor(me);
					if(row!=-1){
						fireCheckBoxAction(row);
					}
				}else if(_lastCheckBoxHitRow >= 0) {
					
					// we need to make sure this is the same row
					// that we started the mouse-press on
					final int checkBoxRow = ucr.testCheckBoxHit(NiceList.this, me.getPoint());
					if(checkBoxRow == _lastCheckBoxHitRow) {
						
						// this is really a checkbox hit
						fireCheckBoxAction(checkBoxRow);
					}
				} 
				
				if(_lastHyperlinkHitRow >= 0) {
					final int hyperlinkRow = ucr.testHyperLinkHit(NiceList.this, me.getPoint());
					if(hyperlinkRow == _lastHyperlinkHitRow) {
						
						// this is a hyperlink hit
						fireHyperLinkAction(hyperlinkRow);
					}
				}
				
				if(_lastSecondaryHyperlinkHitRow >= 0) {
					final int hyperlinkRow = ucr.testSecondaryHyperLinkHit(NiceList.this, me.getPoint());
					if(hyperlinkRow == _lastSecondaryHyperlinkHitRow) {
						
						// this is a hyperlink hit
						fireSecondaryHyperLinkAction(hyperlinkRow);
					}
				}
			}
			
			// reset the last hits
			_lastCheckBoxHitRow = _lastHyperlinkHitRow = _lastSecondaryHyperlinkHitRow = -1;
		}
		
		public void keyPressed(KeyEvent ke) {
			// no-op
		}

		public void keyTyped(KeyEvent ke) {
			// no-op
		}
		
		public void keyReleased(KeyEvent ke) {
			// Space fires a checkbox action for every selected row; with no selection nothing
			// fires.
			if(ke.getKeyCode() != KeyEvent.VK_SPACE) return;
			int centers[] = getSelectedIndices();
			if(centers==null || centers.length<=0){
				return;
			}
			for(int i=0;i<centers.length;i++) {
				int centerIndex = centers[i];
				fireCheckBoxAction(centerIndex);
			}
		}
		
		public void mouseMoved(MouseEvent me) {
			// Like the press and release handlers, this only works when a NiceListRenderer is
			// installed.
			final ListCellRenderer renderer = NiceList.this.getCellRenderer();
			if(renderer instanceof NiceListRenderer == false) {
				return;
			}
			final NiceListRenderer ucr = (NiceListRenderer) renderer;
			int hyperhit = ucr.testHyperLinkHit(NiceList.this, me.getPoint());
			int hyperSec  = ucr.testSecondaryHyperLinkHit(NiceList.this, me.getPoint());

			if(hyperhit < 0 && hyperSec< 0) {
				NiceList.this.setCursor(Cursor.getDefaultCursor());
			} else {
				NiceList.this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
		}

		
		public void mouseDragged(MouseEvent me) {
			// no-op
		}

		/**
		 * locationToIndex returns the nearest row even for points below the last one, so the cell
		 * bounds test turns clicks on empty space into -1.
		 */
		private int rowFor(MouseEvent event) {
			// Get the row based on the click point.
			int location = locationToIndex(event.getPoint());
			if(location == -1) {
				return -1;
			}
			
			// Validate that the point is within the row bounds.
			if(getCellBounds(location, location)
					  .contains(event.getPoint())) {
				return location;
			} else {
				return -1;
			}
		}

		public void mouseClicked(MouseEvent event) {
		
			// only if the primary mouse button is clicked
			if(event.getButton() != MouseEvent.BUTTON1) {
				return;
			}
			
			// only if this is a double click
			if(event.getClickCount() != 2) {
				return;
			}
			final int row = rowFor(event);  
			if(row == -1) {
				return;
		    } 
			doubleClick(row);
		}
		/**
		 * Double-click
		 * @param row
		 */
		private void doubleClick(int row) {
			// Double-click listeners are notified before any checkbox action for the same row.
			fireDoubleClickAction();
			if(_checkOnDoubleClick) {
				fireCheckBoxAction(row);
			}
		}
		/**
		 * Fires the registered double-click actions
		 */
		private void fireDoubleClickAction(){
			if(_doubleClickListeners.isEmpty()){
				return;
			}
			// The event source is the list itself, and the action
			// command is empty.
			final ActionEvent ae = new ActionEvent(NiceList.this, ActionEvent.ACTION_FIRST, "");
			for(ActionListener l : _doubleClickListeners){
				l.actionPerformed(ae);
			}
		}
	}
}
