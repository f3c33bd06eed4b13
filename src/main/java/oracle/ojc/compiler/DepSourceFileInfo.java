package oracle.ojc.compiler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Class representing the information about a source file and its associated classes.
 */

public class DepSourceFileInfo
{
   /**
    * The full file name of the file.
    */
   String fullName;

   /**
    * The list of class files defines by this source file.
    */
   Vector classFiles;

   /**
    * Index of this source file in the associated DepInfo structure.
    */
   int index;

   /**
    * The modification date of the source file.
    */
   long modDate;

   /**
    * Set of classes depending on this source file.
    */
   HashSet usedBy;

   /**
    * Constructor requiring a source file name.
    *
    * @param sourceFile the name of the source file this class represents
    * @param modDate    the modification date of the source file
    */
   DepSourceFileInfo(String sourceFile, long modDate)
   {
      this.fullName = sourceFile;
      this.index = 0;
      this.classFiles = new Vector();
      this.usedBy = new HashSet();
      this.modDate = modDate;
   }

   /**
    * Constructor that also registers the classes defined by the source file.
    *
    * @param sourceFile the name of the source file
    * @param modDate    the modification date of the source file
    * @param defs       the list containing the defined classes
    * @param classes    the table containing all the classes
    */
   DepSourceFileInfo(String sourceFile, long modDate, ArrayList defs, Hashtable classes)
   {
      this(sourceFile, modDate);
      if (defs != null)
      {
         // construct the list of classfiles
         for (int i = 0; i < defs.size(); i++)
         {
            DepClassFileInfo cfi = (DepClassFileInfo) defs.get(i);
            // Only entries whose raw symbol is a class are recorded as class files of this source.
            if (cfi.rcs.isClass())
            {
               DepClassFileInfo tmp = (DepClassFileInfo) classes.get(cfi.getClassName());

               // check if class is already known
               if (tmp == null)
               {
                  // since class is new, add it as is
                  System.out.println("warning: SourceFileInfo(), shouldn't be null");
                  classes.put(cfi.getClassName(), cfi);
               }
               else
               {
                  // If another object is known under the same name, its data is copied into it and
                  // the known object is used, so existing references stay valid.
                  if (tmp != cfi)
                  {
                     // since class is not new, update the known information
                     tmp.rcs = cfi.rcs;
                     tmp.modDate   = cfi.modDate;
                     // The dependency list is shared, not copied, with the given entry.
                     tmp.depClasses = cfi.depClasses;
                     System.out.println("warning: SourceFileInfo(), shouldn't be different");
                  }

                  // use the known class
                  cfi = tmp;
               }

               classFiles.addElement(cfi);
            }
         }
      }
   }

   public DepClassFileInfo[] getClassFiles()
   {
      return (DepClassFileInfo[]) classFiles.toArray(new DepClassFileInfo[classFiles.size()]);
   }

   public DepClassFileInfo[] getUsedBy()
   {
      return (DepClassFileInfo[]) usedBy.toArray(new DepClassFileInfo[usedBy.size()]);
   }

   public String getSourceFileName()
   {
      return fullName;
   }
}
