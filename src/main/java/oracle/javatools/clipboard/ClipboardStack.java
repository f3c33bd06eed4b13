package oracle.javatools.clipboard;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import oracle.javatools.util.Pair;

/**
 * Maintains a stack of up to the 'MAX_ITEMS' most recent copies of the 
 * contents copied to the clipboard.  The 'System' or 'current' clipboard
 * retains the top of the stack's content.  Other items in the clipboard
 * are removed from the 'stack' whenever 'pasted'.
 * 
 */
public class ClipboardStack
{
  /**
   * Cap on how many earlier clipboard contents the stack keeps.
   */
  private static final int DEFAULT_MAX_ITEMS = 10;

  private LinkedList _stack;

  private int _maxItems;

  /**
   * Constructor private preventing construction.
   */
  private ClipboardStack()
  {
    _stack = new LinkedList();
    _maxItems = DEFAULT_MAX_ITEMS;
  }

  private static ClipboardStack _ccStack;

  /**
   * Returns the shared clipboard stack, creating it on first use.
   */
  public static ClipboardStack getClipboardStack()
  {
    // Lazy creation without synchronization; this assumes the stack is only used from one thread.
    if ( _ccStack == null )
    {
      _ccStack = new ClipboardStack();
    }
    return _ccStack;
  }

  private static Transferable getCurrentTransferable()
  {
    Clipboard clipboard = 
        Toolkit.getDefaultToolkit().getSystemClipboard();
    // Only contents offering the buffer name flavor or plain text are kept, since those are the
    // only ones the dialog can name and show.
    Transferable transferable = clipboard.getContents( null );
    if ( transferable != null )
    {
        try
        {
            if ( transferable.isDataFlavorSupported( 
              StackedTransferable.BUFFER_NAME_FLAVOR) )
            {
              return transferable;
            }
            else if ( transferable.isDataFlavorSupported( 
              DataFlavor.stringFlavor) )
            {
              return transferable;
            }
        }
        catch ( Exception e )
        {
        }
    }

    return null;
  }

  /**
   * A transferable wrapper which adds a 'description' buffer flavor to the
   * contents of another transferable.
   * 
   * @param tr the transferable to wrap
   * @param name the buffer name
   * @param description the buffer description
   * @return   A new transferable which wraps the previous with an added
   *           'description'.
   */
  public static Transferable addTransferableDescription( Transferable tr,
      String name, String description )
  {
    return new StackedTransferable( tr, name, description );
  }

  /**
   * Pushes an object onto the stack.
   * @param o the object to push
   */
  private void pushObj( Object o )
  {
    // The newest item goes first and the oldest are dropped beyond _maxItems.
    _stack.addFirst( o );
    while ( _stack.size() > _maxItems )
    {
      _stack.removeLast();
    }
  }

  /**
   * Push clipboard contents onto stack. 
   */
  public static void pushCurrentClipboard()
  {
    Transferable tsf = ClipboardStack.getCurrentTransferable();
    if ( tsf != null )
    {
        ClipboardStack cstack = getClipboardStack();
        cstack.pushObj( tsf );
    }
  }

  /**
   * Pops up a dialog so a user may retrieve a previous clipboard buffer. 
   * @return  Whether a paste was performed.
   */
  public static boolean adjustCurrentClipboard()
  {
    ClipboardStackDialog dialog = new ClipboardStackDialog();
    Transferable tr = (Transferable)dialog.runDialog();

    if ( tr != null )
    {
        Clipboard clipboard = Toolkit.getDefaultToolkit()
                .getSystemClipboard();
        // _ccStack is read directly, so getClipboardStack must have run before this; it does when
        // the dialog builds its list.
        if ( _ccStack._stack.remove( tr ) )
        {
            // When a stacked item is chosen, the current clipboard is saved onto the stack before
            // being replaced, so it is not lost.
            pushCurrentClipboard();
        }

        clipboard.setContents( tr, null );
        return true;
    }
    else
    {
        return false;
    }
  }

  /**
   * Obtains the number of buffers in the clipboard stack.
   * @return  The number of buffers.
   */
  public static int getSize()
  {
    ClipboardStack cstack = getClipboardStack();
    return cstack._stack.size();
  }

  private static void addTransferableToList( Transferable tt, ArrayList li )
  {
    if ( tt != null )
    {
        try
        {
            // The name stays empty when no line has text, and the dialog then shows such entries
            // as whitespace in italics.
            String name = "";
            if ( !tt.isDataFlavorSupported( 
              StackedTransferable.BUFFER_NAME_FLAVOR) )
            {
                // Use the first non-blank line of the text as the name.
                String value = (String)tt.getTransferData( 
                  DataFlavor.stringFlavor);
                StringTokenizer tokenizer = new StringTokenizer( value, "\n");
                while ( tokenizer.hasMoreTokens() )
                {
                    String line = tokenizer.nextToken();
                    line = line.trim();
                    if ( line.length() > 0 )
                    {
                        name = line;
                        break;
                    }
                }
            }
            else
            {
                name = (String)tt.getTransferData( 
                    StackedTransferable.BUFFER_NAME_FLAVOR);
            }

            // Entries whose data cannot be read are left out of the list.
            li.add( new Pair( name, tt ) );
        }
        catch ( Exception e )
        {
        }
    }
  }
  
  /**
   * Gets and array of Pair objects, where the first is a name of the buffer,
   * and the second is the Transferable for the buffer.
   * 
   * @return  Clipboard Buffers
   */
  static public Object[] getContent()
  {
    ArrayList li = new ArrayList();
    LinkedList ct = getClipboardStack()._stack;

	// The live clipboard always comes first, so index 0 is the current content and the dialog
	// preselects it.
	addTransferableToList(getCurrentTransferable(),li);
	
	for( Iterator it = ct.iterator(); it.hasNext();) 
	{
		Transferable tt = (Transferable)it.next();
		addTransferableToList(tt,li);
	}
	Pair[] res = new Pair[li.size()];
	return li.toArray(res);
  }  
}
