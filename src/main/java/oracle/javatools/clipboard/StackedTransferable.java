package oracle.javatools.clipboard;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * A wrapper Transferable which adds a buffer name flavor and a buffer
 * description flavor to another Transferable.
 */
public class StackedTransferable
  implements Transferable

{
 /** The buffer name flavor. */
   public static final DataFlavor BUFFER_NAME_FLAVOR =
    new DataFlavor( "application/x-java-jvm-local-objectref; class=" +
                    StackedTransferable.class.getName() +
                    "; type=name", "Buffer Name" );

 /** The buffer description flavor. */
   public static final DataFlavor BUFFER_DESCRIPTION_FLAVOR =
    new DataFlavor( "application/x-java-jvm-local-objectref; class=" +
                    StackedTransferable.class.getName() +
                    "; type=desc", "Buffer Description" );

  private Transferable _embededTransferable;
  private String _name;
  private String _description;

  /**
   * A wrapped transferable providing the BUFFER_NAME_FLAVOR and the 
   * BUFFER_DESCRIPTION_FLAVOR in addition to the flavors provided by the 
   * original Transferable.
   * @param tr the transferable to wrap
   * @param name the buffer name
   * @param description the buffer description
   */
  public StackedTransferable( Transferable tr, String name, 
                              String description )
  {
    _embededTransferable = tr;
    _name = name;
    _description = description;
  }
  
  /**
   * Provide flavors associated with the contents of the transferable.
   */
  public DataFlavor[] getTransferDataFlavors()
  {
    DataFlavor[] currentFlavors = _embededTransferable.getTransferDataFlavors();
    // The two buffer flavors come first, ahead of all flavors of the wrapped transferable.
    DataFlavor[] allFlavors = new DataFlavor[currentFlavors.length + 2];
    allFlavors[0] = BUFFER_NAME_FLAVOR;
    allFlavors[1] = BUFFER_DESCRIPTION_FLAVOR;
    

    System.arraycopy( currentFlavors, 0, allFlavors, 2, currentFlavors.length );
    
    return allFlavors;
  }

  public boolean isDataFlavorSupported( DataFlavor flavor )
  {
    // The buffer flavors are checked before the wrapped one, so they are always reported as
    // supported.
    return flavor.equals( BUFFER_NAME_FLAVOR ) || 
           flavor.equals( BUFFER_DESCRIPTION_FLAVOR) || 
           _embededTransferable.isDataFlavorSupported( flavor );
  }

  public Object getTransferData( DataFlavor flavor )
    throws UnsupportedFlavorException, IOException
  {
    if ( flavor.equals( BUFFER_NAME_FLAVOR ) )
    {
      return _name;
    }
    else if ( flavor.equals( BUFFER_DESCRIPTION_FLAVOR ) )
    {
      return _description;
    }
    
    // Any other flavor goes to the wrapped transferable, which throws if it does not support it.
    return _embededTransferable.getTransferData( flavor );
  }
}
