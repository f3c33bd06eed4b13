package oracle.javatools.clipboard;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.javatools.resource.DialogsBundle;
import oracle.javatools.util.Pair;
import oracle.javatools.util.SwingUtils;

/**
 * Pops up a dialog which shows the contents of the
 * clipboard - and optionally allows the user to select
 * which buffer they wish to paste.     
 *
 */
public class ClipboardStackDialog
  implements ListSelectionListener, MouseListener
{
  
  /**
   * Holds the dialog's result so it can be read after the call on the event dispatch thread
   * finishes.
   */
  private abstract class JEWTDialogInvoker implements Runnable 
  {
    private boolean m_response;

    public void run () 
    {
      m_response = doIt();
    }

    public boolean getResponse () 
    {
      return m_response;
    }

    public abstract boolean doIt ();
  }    
    
  /**
   * JEWTDialog used by the ClipboardStackDialog 
   */
  private static final class DismissableJEWTDialog extends JEWTDialog
  {
    /**
     * Dialog constructor.
     */
    public DismissableJEWTDialog()
    {
      // The 7 is passed through unchanged to JEWTDialog as a constructor option.
      super( SwingUtils.getMainWindow(), DialogsBundle.getBundle().
             getString( "CS_PASTE" ),
             7);
    }
    
    /**
     * Dismiss the dialog.  Used to close the dialog when a paste is asked
     * for by double-click.
     */
    private void dismiss()
    {
      // Closes the dialog with false, which runDialog still treats as accepted; mouseClicked
      // relies on this for double-click paste.
      dismissDialog( false );
    }
  }

  
  /**
   * List cell renderer for printing the buffer names. whitespace only buffers
   * are in italics.
   */
  private class BufferListRenderer extends DefaultListCellRenderer
  {
    private Font _italicFont;
    private Font _normalFont;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Component getListCellRendererComponent(
      JList     list, 
      Object    value, 
      int       index, 
      boolean   isSelected, 
      boolean   cellHasFocus )
    {
      JLabel label = (JLabel)super.getListCellRendererComponent( list, value, 
        index, isSelected, cellHasFocus );
      // The fonts come from the first label rendered, so the italic form matches the list's own
      // font.
      if ( _normalFont == null)
      {
        _normalFont = label.getFont();
        _italicFont = _normalFont.deriveFont( Font.ITALIC );
      }
      // A buffer whose name is blank is shown with a placeholder text instead of an empty row.
      if ( (value instanceof Pair) && ((String)(((Pair)value).getFirst())).
           trim().length() == 0 )
      {
        label.setFont( _italicFont );
        label.setText( DialogsBundle.getBundle().
                       getString( "CS_WHITESPACE" ) );        
      }
      else 
      {
        label.setFont( _normalFont );        
      }      
      return label;
    }
  }
  /**
   * Runs the dialog
   * @return   The selected transferable or null, if canceled.
   */
  public Object runDialog()
  {
    Object ret = null;
    JLabel headerLabel = new JLabel();
    createModel();
    _bufferList = new JList( _model );
    _bufferList.getSelectionModel().setSelectionMode(
            ListSelectionModel.SINGLE_SELECTION );
    resLabel( headerLabel, _bufferList, DialogsBundle.getBundle().getString(
      "CS_BUFFERS" ) );
    _bufferList.addListSelectionListener( this );
    _bufferList.addMouseListener( this );
    
    _bufferList.setCellRenderer( new BufferListRenderer() );

    JLabel detailLabel = new JLabel();
    _contentTextArea = new JTextArea();
    _contentTextArea.setEditable( false );
    _contentScrollPane = new JScrollPane( _contentTextArea );
    resLabel( detailLabel, _contentTextArea, DialogsBundle.getBundle().
                                                getString( "CS_CONTENT" ) );

    JPanel panel = new JPanel( new GridBagLayout() );

    Insets insets = new Insets( 2, 2, 2, 2 );
    panel.add( headerLabel, new GridBagConstraints( 0, 0, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0,
            0 ) );
    panel.add( new JScrollPane( _bufferList ),
            new GridBagConstraints( 0, 1, 1, 1, 1, 1,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                    insets, 0, 0 ) );
    panel.add( detailLabel, new GridBagConstraints( 0, 2, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0,
            0 ) );
    panel.add( _contentScrollPane, new GridBagConstraints( 0, 3, 1, 1, 1, 1,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insets, 0,
            0 ) );

    panel.setPreferredSize( new Dimension( 400, 300 ) );

    HelpUtils.setHelpID(panel, "f1_extended_paste_html");
  
    _dialog = new DismissableJEWTDialog();
    _dialog.setContent( panel );
    _dialog.setResizable( true );
    // Selecting the first entry fires valueChanged, which fills the content area and enables OK.
    if ( _model.size() > 0 )
    {
      _bufferList.setSelectedIndex( 0 );
    }

    boolean b = doInvoke(new JEWTDialogInvoker()
      {
          public boolean doIt()
          {
            // runDialog is run on the event dispatch thread, as Swing requires.
            return _dialog.runDialog();
          }
      });

    if ( b )
    {
      int selectedIndex = _bufferList.getSelectedIndex();
      // A true result with no selection still returns null, the same as cancel.
      if ( selectedIndex != -1)
      {
        Pair selectedElement = (Pair) _model.getElementAt( selectedIndex );
        ret = selectedElement.getSecond();
      }
    }
        
    return ret;
  }

  /**
   * Initializes a swing label from a resource string.
   * 
   * @param label the label to initialize
   * @param labelFor the component the label describes
   * @param labelText the resource text, possibly holding a mnemonic
   */
  public static void resLabel( JLabel label, Component labelFor, 
                               String labelText )
  {
    label.setText( StringUtils.stripMnemonic( labelText ) );
    label.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( labelText ) );
    label.setLabelFor( labelFor );
  }


  /**
   * Runs a script in the event dispatching thread.
  * @param runnable The script to run.
  * @return the boolean returned by the runnable, or false if there was an exception during its
  * execution.
   */
  private boolean doInvoke(JEWTDialogInvoker runnable) 
  {    
    // invokeAndWait must not be called from the dispatch thread itself, so the runnable is run
    // directly there.
    if (EventQueue.isDispatchThread()) 
    {
      runnable.run();
    }
    else 
    {
      try 
      {
        EventQueue.invokeAndWait(runnable);    
      }
      catch (Exception e)
      {                
      }
    }
    return runnable.getResponse();
  }

  private void createModel()
  {
    _model = new DefaultListModel();
    Object[] elems = ClipboardStack.getContent();

    for ( int i = 0; i < elems.length; i++ )
    {
        _model.addElement( elems[i] );
    }
  }

  /**
   * Internal method.
   */
  public void valueChanged( ListSelectionEvent e )
  {
    boolean okEnabled = false;
    // OK is enabled only while an entry is selected.
    int selectedIndex = _bufferList.getSelectedIndex();
    if ( selectedIndex != -1 )
    {
        Pair selectedElement = (Pair)_model.getElementAt( selectedIndex );
        Transferable tt = (Transferable)selectedElement.getSecond();
        String value = "";
        try
        {
            // A described buffer shows its description; any other buffer shows its plain text, or
            // nothing if it cannot be read.
            if ( tt.isDataFlavorSupported( StackedTransferable.BUFFER_DESCRIPTION_FLAVOR) )
            {
                value = (String)tt.getTransferData( StackedTransferable.BUFFER_DESCRIPTION_FLAVOR);
            }
            else
            {
                value = (String)tt.getTransferData( DataFlavor.stringFlavor);
            }
        }
        catch ( Exception ex )
        {
        }

        _contentTextArea.setText( value );
        // The caret is moved to the start so long content is shown from the top.
        _contentTextArea.setCaretPosition( 0 );
        okEnabled = true;
    }
    _dialog.setOKButtonEnabled( okEnabled );
  }

  /**
   * Internal method.
   */
  public void mouseClicked( MouseEvent e )
  {
    // A double-click accepts the current selection through dismiss, like pressing OK.
    if ( e.getClickCount() > 1 )
    {
      // If clicked twice, do the same thing the "OK" button would do...
      _dialog.dismiss();
    }
  }
  
  /** Internal method */
  public void mousePressed( MouseEvent e )
  {}
  /** Internal method */
  public void mouseReleased( MouseEvent e )
  {}
  /** Internal method */
  public void mouseEntered( MouseEvent e )
  {}
  /** Internal method */
  public void mouseExited( MouseEvent e )
  {}

  private JList _bufferList;
  
  private JTextArea _contentTextArea;
  
  private JScrollPane _contentScrollPane;
  
  private DefaultListModel _model;
  
  private DismissableJEWTDialog _dialog;
}
