package oracle.ojc.compiler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class representing the dependency information about a class file.
 */
public class DepClassFileInfo
{
   /**
    * The name of the class.
    */
   private String className;

   /**
    * The list of classes this class depends on.
    */
   ArrayList depClasses;

   /**
    * Index of this class in associated DepInfo structure.
    */
   int index;

   /**
    * The modification date.
    */
   long modDate;

   /**
    * The source file info owning this class.
    */
   DepSourceFileInfo sfi;

   /**
    * The corresponding raw class symbol.
    */
   RawClassSymbol rcs;

   /**
    * Flag indicating that the previous name reference data has been invalidated.
    */
   boolean invalidatedPrevNameRefs;

   /**
    * Table of the referenced names.
    */
   Map nameReferencesTable;

   /**
    * Set of member references made by this class.
    */
   Set nameRefs;

   /**
    * Table of the class and instance members of this class.
    */
   Hashtable members;

   /**
    * The flag indicating that this class requires recompilation.
    */
   boolean recompileClass;

   /**
    * The flag that indicates that the existence of this class has been verified.
    */
   boolean existenceProven;

   /**
    * Interfaces implemented by this class; null until set elsewhere.
    */
   List implementedInterfaces;

   DepClassFileInfo superClass;

   /**
    * Class constructor, requires the binary class name as a parameter.
    *
    * @param name    the binary class name
    * @param rcs     the corresponding raw class symbol
    * @param modDate the modification date
    */
   DepClassFileInfo(String name, RawClassSymbol rcs, long modDate)
   {
      setClassName(name);
      this.modDate = modDate;

      this.depClasses = new ArrayList();
      this.index = 0;
      this.sfi = null;
      this.rcs = rcs;

      this.invalidatedPrevNameRefs = false;
      this.members = new Hashtable();
      this.nameReferencesTable = null;
      this.recompileClass = false;
      // A new entry counts as existing until verification resets the flag.
      this.existenceProven = true;

      this.implementedInterfaces = null;
      this.superClass = null;
      this.nameRefs = null;
   }

   void addClassFileInfo(DepClassFileInfo cfi)
   {
      depClasses.add(cfi);
   }

   public String getClassName()
   {
      return className;
   }

   public void setClassName(String className)
   {
      // Interning lets class names be compared by identity; null is kept as null.
      if (className == null)
      {
         this.className = null;
      }
      else
      {
         this.className = className.intern();
      }
   }

   public DepClassFileInfo[] getDepClasses()
   {
      // Returns a copy, so changes to the array do not affect depClasses.
      return (DepClassFileInfo[]) depClasses.toArray(new DepClassFileInfo[depClasses.size()]);
   }

   void addNameReference(int memberIndex, int pos)
   {
      if (nameRefs == null)
      {
         nameRefs = new HashSet();
      }
      // Arrays use identity equality, so the set never merges equal pairs and duplicates are kept.
      nameRefs.add(new int[]{memberIndex, pos});
   }

   public DepClassFileInfo getSuperClass()
   {
      return superClass;
   }

   public List getImplementedInterfaces()
   {
      return implementedInterfaces;
   }

   /**
    * Retrieve a member object from this class.
    *
    * @param nameIndex index of the name of the member
    * @return the member found or null
    */
   DepMemberInfo getMember(Integer nameIndex)
   {
      return (DepMemberInfo) members.get(nameIndex);
   }

   /**
    * Add a member to the table of the current class.
    *
    * @param nameIndex the index of the name
    * @param dmi       the DepMember to add
    */
   void putMember(Integer nameIndex, DepMemberInfo dmi)
   {
      members.put(nameIndex, dmi);
   }

   /**
    * Retrieve all members of this class.
    *
    * @return an array of DepMemberInfo objects
    */
   public DepMemberInfo[] getMembers()
   {
      ArrayList list = new ArrayList();
      list.addAll(members.values());
      return (DepMemberInfo[]) list.toArray(new DepMemberInfo[list.size()]);
   }

   public Set getNameReferences()
   {
      // Null means no reference was recorded; otherwise callers get a read-only view.
      return nameRefs == null ? null : Collections.unmodifiableSet(nameRefs);
   }

   public int getIndex()
   {
      return index;
   }

   public DepSourceFileInfo getSourceFileInfo()
   {
      return sfi;
   }
}
