package oracle.sysman.eml.ecm.generic;

/**
 * <B>Purpose: </B>Class used in the compare wizard to define the snapshot type param details <BR>
 *<BR>
 * <b>Usage: </b>Used in the snapshot chooser to hold the list of values<BR> and the properties of the param passed to
 * functions, can also be reused elsewhere in other to define the values for other special dialog choosers etc.
 *<BR>
 *
 *
 */

public class SnapType
{
   //the type of the obj for function
   public String m_snapshotType;
   /**
    * The name shown to the user; m_snapshotType holds the value passed to functions.
    */
   public String m_uiName;

   //ctor, set the properties of the snapshot type
   public SnapType(String snapshotType, String uiName)
   {
      m_snapshotType = snapshotType;
      m_uiName = uiName;
   }
}
