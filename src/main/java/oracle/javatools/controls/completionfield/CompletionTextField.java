package oracle.javatools.controls.completionfield;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

import oracle.javatools.editor.highlight.UnderlinePainter;
import oracle.javatools.editor.highlight.ZigZagLinePainter;

/**
 * Add some features to JTextField.
 *(1)self contains completion panel.
 *
 */
public class CompletionTextField extends JTextField implements CompletionTextComponent
{
	private static final int VALIDATION_TIMER_DELAY_MS = 500;
	private final CompletionPopupHandler _popupHandler;
	/**
	 * The timer is one-shot and restarted on every document change, so validation runs only once
	 * typing pauses for 500 ms and never on each keystroke.
	 */
	private Timer _validationTimer = new Timer(VALIDATION_TIMER_DELAY_MS, new TimerListener());
	private boolean _textIsValid = true;
	private UnderlinePainter _underlinePainter = new ZigZagLinePainter(2, 1);

	public CompletionTextField()
	{
		_popupHandler = new CompletionPopupHandler(this);
		initializeValidation();
	}

	public CompletionTextField(CompletionPopupHandler popupHandler)
	{
		_popupHandler = popupHandler;
		initializeValidation();
	}
	
	private void initializeValidation() {
		_validationTimer.setRepeats(false);
		getDocument().addDocumentListener(new DocumentListener(){
			private void update(){
				_validationTimer.restart();
			}
			public void changedUpdate(DocumentEvent e)
			{
				update();
			}
	
			public void insertUpdate(DocumentEvent e)
			{
				update();
			}
	
			public void removeUpdate(DocumentEvent e)
			{
				update();
			}
	    });
	}
	
	/**
	 * @see CompletionTextComponent#getPopupHandler()
	 */
	public final CompletionPopupHandler getPopupHandler()
	{
		return _popupHandler;
	}

	/**
	 * @see javax.swing.JTextField#removeNotify()
	 */
	@Override
	public void removeNotify()
	{
		super.removeNotify();
		// The insight popup is hidden when the field leaves its container, so it does not stay on
		// screen without its field.
		_popupHandler.setInsightVisible(false);
	}
	
	@Override
	public final void setText(String text)
	{
		// The insight lock is held while the text is replaced and released in the finally block
		// even if the replacement throws.
		_popupHandler.acquireInsightLock();
		
		try
		{
			super.setText(text);
		}
		finally
		{
			_popupHandler.yieldInsightLock();
		}
	}

	/**
	 * @see javax.swing.JTextField#paintComponent(java.awt.Graphics)
	 */
	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		
		// Underlines are drawn only for an enabled, editable field whose last validation failed;
		// _textIsValid starts true, so nothing is drawn before the first timer tick.
		if(!isEnabled() || !isEditable() || _textIsValid) {
			return;
		}
		
		Insets insets = getInsets();
		FontMetrics fm = getFontMetrics(getFont());
	
		// Each range holds inclusive start and end character indices; ranges outside the current
		// text or with end before start are skipped rather than painted.
		int[][] ranges = getInvalidCharacterRanges();
		for(int i=0;i<ranges.length;i++)
		{
			int[] range = ranges[i];
			
			// Checks range for sanity.
			if(range[0] < 0 || range[0] > getText().length() - 1)
			{
				continue;
			}
			
			if(range[1] < 0 || range[1] < range[0] || range[1] > getText().length() - 1)
			{
				continue;
			}
			
			try
			{
				// Paints an underline under the range.
				Rectangle startRect = modelToView(range[0]);
				int left = startRect.x;
				// The end rectangle is taken at range[1] + 1 so the width reaches past the last
				// character. For a range {0, 4} the underline spans from the x of index 0 to the
				// right edge of the rectangle at index 5.
				Rectangle endRect = modelToView(range[1] + 1);
				int width = endRect.x + endRect.width - startRect.x;
				int yTop = insets.top;
				int yBaseline = fm.getHeight();
				int descent = fm.getDescent();
				_underlinePainter.paintUnderline(g, Color.RED, left, width, yTop, yBaseline, descent);
			}
			catch(BadLocationException ble)
			{
				ble.printStackTrace();
			}
		}

	}

	/**
	 * Returns an array of arrays of ints:<li>
	 * <ul>0 - start of range in text
	 * <ul>1 - end of range in text
	 */
	protected int[][] getInvalidCharacterRanges() {
		// By default the whole text is one invalid range, e.g. {0, 4} for five characters. On
		// empty text this gives {0, -1}, which paintComponent skips.
		return new int[][]{{0, getText().length() - 1}};
	}
	
	/**
	 * Always considers that the text is valid.
	 * Subclasses can override this function to 
	 * add additional validation requirements. 
	 * @return true if text is valid.
	 */
	protected boolean isTextValid() {
		return true;
	}
	
	/**
	 * Sets the completion panel (if showing) aligns with the field
	 * @param isAlignWithField true, if the completion panel (if showing)
	 * is aligned with the Field.
	 */
	public final void setAlignWithField(boolean isAlignWithField){
		_popupHandler.setAlignWithField(isAlignWithField);
	}
	
	/**
	 * Sets the completion panel (if showing) is width of the field
	 * @param isWidthOfField true, if the completion panel (if showing)
	 * is width of the Field.
	 */
	public final void setWidthOfField(boolean isWidthOfField){
		_popupHandler.setWidthOfField(isWidthOfField);
	}
	
	/**
	 * Sets the insight window visible or not
	 * @param isVisible true, if the insight window (if showing)
	 * is visible.
	 */
	public final void setInsightVisible(boolean isVisible){
		_popupHandler.setInsightVisible(isVisible);
	}
	
	private class TimerListener implements ActionListener
	{
		public void actionPerformed(ActionEvent ae)
		{
			// Runs on the event thread after the typing pause; the repaint shows or clears the
			// underline for the new validity.
			_textIsValid = isTextValid();
			repaint();
		}
	}

}
