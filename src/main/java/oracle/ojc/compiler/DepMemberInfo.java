package oracle.ojc.compiler;

/**
 * Class representing a member in the project dependency state information.
 */
public class DepMemberInfo
{
   /**
    * The index of the member represented by this DepMemberInfo.
    */
   int index;

   /**
    * The index of the name of the member represented by this DepMemberInfo.
    */
   Integer nameIndex;

   /**
    * The defining DepClassFileInfo.
    */
   DepClassFileInfo definingClass;

   /**
    * The flag that indicates that the existence of this object has been verified.
    */
   boolean existenceProven;

   /**
    * Class contructor.
    */
   DepMemberInfo()
   {
      // -1 marks a member not yet given an index.
      this.index = -1;
      this.nameIndex = null;
      this.definingClass = null;
      this.existenceProven = true;
   }

   public String getFullName(DepInfo depInfo)
   {
      StringBuffer buf = new StringBuffer();
      // definingClass must be set before this is called; the result reads like "pkg.Cls.member".
      buf.append(definingClass.getClassName());
      buf.append('.');
      buf.append(depInfo.getMemberName(nameIndex));
      return buf.toString();
   }

   public String getName(DepInfo depInfo)
   {
      return depInfo.getMemberName(nameIndex);
   }

   public DepClassFileInfo getDefiningClass()
   {
      return definingClass;
   }

   public int getIndex()
   {
      return index;
   }
}
