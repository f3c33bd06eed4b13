package oracle.javatools.controls.completionfield;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

/**
 * A text area that implements a text field insight. The completion text area will 
 * display a list of available completion items when the user types a character
 * that a registered insight provider treats as a popup trigger.
 */
public class CompletionTextArea extends JTextArea implements CompletionTextComponent
{
  /**
   * Every call on the handler goes through this field, so it must not be null.
   */
  private final CompletionPopupHandler _popupHandler;

  /**
   * Creates a CompletionTextArea with its own popup handler.
   */
  public CompletionTextArea()
  {
    _popupHandler = new TextAreaPopupHandler(this);
  }
  
  /**
   * Creates CompletionTextArea using the provided CompletionPopupHandler.
   */
  public CompletionTextArea( CompletionPopupHandler popupHandler )
  {
    // The given handler should already be attached to this area, because its key bindings and
    // listeners sit on its own text component.
    _popupHandler = popupHandler;
  }
  
  /**
   * Retrieves the PopupHandler being used for this instance.
   * @return The PopupHandler for this instance.
   */
  public CompletionPopupHandler getPopupHandler()
  {
    return _popupHandler;
  }

  public void removeNotify()
  {
    super.removeNotify();
    // The popup is closed when the area leaves the hierarchy, so it does not stay on screen tied
    // to a removed component.
    _popupHandler.setInsightVisible( false );
  }

  public void setText( String text )
  {
    // The lock keeps text set through code from opening the auto popup.
    _popupHandler.acquireInsightLock();

    try
    {
      super.setText( text );
    }
    finally
    {
      _popupHandler.yieldInsightLock();
    }
  }
  
  private static final class TextAreaPopupHandler extends CompletionPopupHandler
  {
    TextAreaPopupHandler( JTextArea component )
    {
      super( component );
    }

    protected int getVerticalPopupOffset( Component component )
    {
      JTextArea textArea = (JTextArea) getTextComponent();
      int caretPos = textArea.getCaretPosition();
      try
      {
        Rectangle viewPos = textArea.modelToView( caretPos );
        // The popup is placed just under the caret's line, so in a multi-line area it follows the
        // current line rather than the bottom of the area.
        return viewPos.y + viewPos.height;
      }
      catch ( BadLocationException ble )
      {
        ble.printStackTrace();
        return super.getVerticalPopupOffset( component );
      }
    }
  } 
}
