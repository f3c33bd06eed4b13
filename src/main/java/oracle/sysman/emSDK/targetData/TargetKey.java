package oracle.sysman.emSDK.targetData;

import java.util.Objects;

/** 
  * This class represents a unique key to differentiate targets.
**/
public class TargetKey
{
   /** Constructs a TargetKey object (this is the constructor 
     * of TargetKey)
     * @param tn  The target name
     * @param tt  The target type
     */
   public TargetKey (String tn,
                     String tt)
   { 
      setTargetType (tt);
      setTargetName (tn);
   }

   /** sets the target name 
     * @param t Target name
   */
   public void setTargetName (String t) { m_name = t; }

   /** gets the target name */
   public String getTargetName () { return m_name; }

   /** sets the target type 
    * @param t Target type
   */
   public void setTargetType (String t) { m_type = t; }

   /** gets the target type */
   public String getTargetType () { return m_type; }

   /** return true if the keys are equivalent */
   @Override
   public boolean equals (Object obj)
   {
      // This is an identity check from Object.equals; fields are compared only when the objects
      // differ.
      if (super.equals(obj)) return true;
      if (!(obj instanceof TargetKey)) return false;
      else return equals ((TargetKey)obj);
   }

   /** return true if the keys are equivalent */
   public boolean equals (TargetKey tk)
   {
      // Name and type are compared null-safely, so two keys with null name and null type are
      // equal.
      if (Objects.equals(tk.getTargetName(), getTargetName()) &&
          Objects.equals(tk.getTargetType(), getTargetType()))
      {
         return true;
      }
      return false;
   }

   /** return hashcode for the target key */
   @Override
   public int hashCode()
   {
      // Kept consistent with equals: null parts are left out. For example, a null name with type
      // "host" hashes as "host".hashCode().
      if (getTargetName() == null && getTargetType() == null) return 0;
      if (getTargetName() == null) return getTargetType().hashCode();
      if (getTargetType() == null) return getTargetName().hashCode();
      // XOR is symmetric, so a key and one with name and type swapped get the same hash; equals
      // still tells them apart.
      return (getTargetName().hashCode() ^ getTargetType().hashCode());
   }

   /**
    * These defaults only matter if a subclass reads them before the constructor's setters run.
    */
   private String m_name = "";
   private String m_type = "";
}
