/*
 * Renders the tree nodes that wrap XML elements, showing a label and an icon chosen from each
 * element's tag name and attributes. The constructor fills a shared static map from icon keys to
 * images. The render method reads the node's user object, takes a label from the element's
 * attributes (with special labels for links and value ranges), and builds an icon key from the tag
 * name plus an optional subtype attribute. The static type check uses the same map, so it needs at
 * least one renderer to have been constructed first.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.ide;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.apps.fnd.applxdf.casemig.wkarea.images.Images;

import org.w3c.dom.Element;

/**
 * Does the display in the nodes in the trees
 */
public class DesignerTreeCellRenderer extends DefaultTreeCellRenderer
{
  //=======================================================================
  //=                        PRIVATE VARIABLES                            =
  //=======================================================================

  // Store images
  private static Map sImages;

  //=======================================================================
  //=                        PUBLIC METHODS                               =
  //=======================================================================

  /**
   * Constructor. Do any initialisation necessary
   */
  public DesignerTreeCellRenderer()
  {
    // Runs the standard renderer setup before the icon map is built, so the inherited default
    // icons such as leafIcon are ready to use as the fallback.
    super();
    // Load the images
    sImages = new HashMap();
    sImages.put( "ApplicationModule", Images.getImage( "Module.gif" ));
    sImages.put( "ModuleComponent", Images.getImage( "ModuleComponent.gif" ));
    sImages.put( "TableUsage", Images.getImage( "TableUsage.gif" ));
    sImages.put( "ListOFValues", Images.getImage( "LOV.gif" ));
    sImages.put( "DataBoundItem", Images.getImage( "Item.gif" ));
    sImages.put( "UnboundItem", Images.getImage( "Item.gif" ));
    sImages.put( "KeyBasedLink", Images.getImage( "KeyBasedLink.gif" ));
    sImages.put( "Domain", Images.getImage( "Domain.gif" ));
    sImages.put( "AttributeValue", Images.getImage( "AttributeValue.gif" ));
    sImages.put( "TableDefinition", Images.getImage( "Table.gif" ));
    // Suffixed keys match the concatenation done while rendering, for example tag TableDefinition
    // with TableType VIEW gives the key TableDefinitionVIEW and so View.gif.
    sImages.put( "TableDefinitionTABLE", Images.getImage( "Table.gif" ));
    sImages.put( "TableDefinitionVIEW", Images.getImage( "View.gif" ));
    sImages.put( "TableDefinitionSNAP", Images.getImage( "Table.gif" ));
    sImages.put( "TableDefinitionRECORD", Images.getImage( "Table.gif" ));
    sImages.put( "ConstraintDefinition", Images.getImage( "UK.gif" ));
    sImages.put( "ConstraintDefinitionUNIQUE", Images.getImage( "UK.gif" ));
    sImages.put( "ConstraintDefinitionPRIMARY", Images.getImage( "PK.gif" ));
    sImages.put( "ConstraintDefinitionFOREIGN", Images.getImage( "FK.gif" ));
    sImages.put( "ConstraintDefinitionCHECK", Images.getImage( "CheckConstraint.gif" ));
    sImages.put( "KeyComponent", Images.getImage( "KeyComponent.gif" ));
    // The bare key is what an element gets when its Datatype attribute is absent, because DOM
    // getAttribute returns an empty string and the key then stays the plain tag name.
    sImages.put( "ColumnDefinition", Images.getImage( "Number.gif" ));
    sImages.put( "ColumnDefinitionBINARY_INTEGER", Images.getImage( "Number.gif" ));
    sImages.put( "ColumnDefinitionBLOB", Images.getImage( "LongBinary.gif" ));
    sImages.put( "ColumnDefinitionCHAR", Images.getImage( "Char.gif" ));
    sImages.put( "ColumnDefinitionCLOB", Images.getImage( "LongChar.gif" ));
    sImages.put( "ColumnDefinitionDATE", Images.getImage( "Date.gif" ));
    sImages.put( "ColumnDefinitionDECIMAL", Images.getImage( "Number.gif" ));
    sImages.put( "ColumnDefinitionDOUBLE PRECISION", Images.getImage( "Number.gif" ));
    sImages.put( "ColumnDefinitionFLOAT", Images.getImage( "Number.gif" ));
    sImages.put( "ColumnDefinitionGRAPHIC", Images.getImage( "Number.gif" ));
    sImages.put( "ColumnDefinitionIMAGE", Images.getImage( "Number.gif" ));
    sImages.put( "ColumnDefinitionINTEGER", Images.getImage( "Number.gif" ));
    sImages.put( "ColumnDefinitionLONG", Images.getImage( "LongChar.gif" ));
    sImages.put( "ColumnDefinitionLONG RAW", Images.getImage( "LongBinary.gif" ));
    sImages.put( "ColumnDefinitionLONG VARCHAR", Images.getImage( "LongChar.gif" ));
    sImages.put( "ColumnDefinitionLONG VARGRAPHIC", Images.getImage( "Char.gif" ));
    sImages.put( "ColumnDefinitionMLSLABEL", Images.getImage( "Char.gif" ));
    sImages.put( "ColumnDefinitionNCHAR", Images.getImage( "Char.gif" ));
    sImages.put( "ColumnDefinitionNCLOB", Images.getImage( "LongChar.gif" ));
    sImages.put( "ColumnDefinitionNUMBER", Images.getImage( "Number.gif" ));
    sImages.put( "ColumnDefinitionNVARCHAR2", Images.getImage( "Char.gif" ));
    sImages.put( "ColumnDefinitionRAW", Images.getImage( "LongBinary.gif" ));
    sImages.put( "ColumnDefinitionREAL", Images.getImage( "Number.gif" ));
    sImages.put( "ColumnDefinitionROWID", Images.getImage( "Number.gif" ));
    sImages.put( "ColumnDefinitionSMALLINT", Images.getImage( "Number.gif" ));
    sImages.put( "ColumnDefinitionSOUND", Images.getImage( "Number.gif" ));
    sImages.put( "ColumnDefinitionTEXT", Images.getImage( "Char.gif" ));
    sImages.put( "ColumnDefinitionTIME", Images.getImage( "Date.gif" ));
    sImages.put( "ColumnDefinitionTIMESTAMP", Images.getImage( "Number.gif" ));
    sImages.put( "ColumnDefinitionVARCHAR", Images.getImage( "Char.gif" ));
    sImages.put( "ColumnDefinitionVARCHAR2", Images.getImage( "Char.gif" ));
    sImages.put( "ColumnDefinitionVARGRAPHIC", Images.getImage( "Number.gif" ));
    sImages.put( "ColumnDefinitionVIDEO", Images.getImage( "Number.gif" ));
    sImages.put( "SequenceDefinition", Images.getImage( "sequence.png" ));
    sImages.put( "SequenceImplementation", Images.getImage("sequence.png" ));
  }


  /**
   * Set the contents of the node
   */
  public Component getTreeCellRendererComponent( JTree tree, Object value,
                                               boolean sel, boolean expanded,
                                               boolean leaf, int row,
                                               boolean hasFocus )
  {
    // Assumes every tree value is a DefaultMutableTreeNode; any other node type throws
    // ClassCastException here.
    Object obj = ((DefaultMutableTreeNode)value).getUserObject();

    // The superclass sets the default text, icon and selection colours first. For non-Element user
    // objects nothing below changes them, so the default rendering stands.
    super.getTreeCellRendererComponent( tree, value, sel, expanded, leaf, row, hasFocus );

    // Swing reuses this one component for every row, so the tooltip is cleared each time to keep a
    // value from leaking into the next row.
    setToolTipText( null );

    // Print the name etc
    if   ( obj instanceof Element )
    {
      Element elem = (Element)obj;
      setText( elem.getAttribute( "Name" ));   // general case

      String type = elem.getTagName();

      // link is a special case because it comes out without a name
      if ( type.equals( "KeyBasedLink" ))
      {
        // A link's label comes from its parent and grandparent elements, so both must be Elements
        // or the casts fail.
        Element otherTU = (Element)elem.getParentNode();
        Element otherMC = (Element)otherTU.getParentNode();
        // For example, a module component named EMP_MC holding a table usage named EMP_TU shows as
        // EMP_MC.EMP_TU.
        setText( otherMC.getAttribute( "Name" ) + "." + otherTU.getAttribute( "Name" ));
       }

       // lov values are also special case because they don't have names
       else if ( type.equals( "AttributeValue" ))
       {
         // The label is a value or a range, for example LowValue A and HighValue Z give A..Z,
         // while a missing HighValue leaves just A.
         String text = elem.getAttribute( "LowValue" );
         String hiVal = elem.getAttribute( "HighValue" );
         if   ( hiVal != null && hiVal.length() > 0 )
           text += ".." + hiVal;

         setText( text );
       }

       // But most cases aren't a special case!
       else
         setText( elem.getAttribute( "Name" ));

       // Tables, columns and constraints have subtype-specific icons
       if   ( type.equals( "TableDefinition" ))
         type += elem.getAttribute( "TableType" );
       else if   ( type.equals( "ColumnDefinition" ))
         type += elem.getAttribute( "Datatype" );
       else if   ( type.equals( "ConstraintDefinition" ))
         type += elem.getAttribute( "ConstraintType" );

       // Now we have the type, display the correct icon
       ImageIcon image = (ImageIcon)sImages.get( type );
       // Tags or subtypes with no map entry, such as an unlisted datatype, fall back to the
       // standard leaf icon.
       if   ( image == null )
         setIcon( leafIcon );
       else
         setIcon( image );
    }

    // The renderer itself is returned as the cell component, so its state holds only until the
    // next row is painted.
    return this;
  }


  /**
   * If this method returns True, we can render the object using a DesignerTreeCellRenderer
   */
  public static boolean canRenderType( String type )
  {
    // Matches exact keys only, so subtype-suffixed names such as ColumnDefinitionDATE count as
    // renderable types too.
    return sImages.containsKey( type );
  }
}
