/*
 * Prints a readable report of one CDI dependency file that DepInfo loads: its header version, each
 * source with the class files it produced and the sources that use it, a class list with super
 * class and interfaces, and the symbol reference positions of each class. main parses the command
 * line and passes System.out and System.err to dumpCdiFile, which returns false only when the file
 * cannot be read. Sources and classes are sorted by name before printing, so the output order is
 * stable. With -check, the modification time recorded for each source is compared with the file on
 * disk, and the findings go to the error stream.
 */
package oracle.ojc.compiler;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ojc.storage.FileStorage;

public class CdiDump
{
    /**
     * Accepts at most one file argument and the single option -check, in any order; any other
     * option, a second file or no file at all ends the process through usage with status 1. Exit
     * status is 1 when reading fails and 0 otherwise, including when timestamp mismatches were
     * found.
     */
    public static void main(String[] argv)
    {
        String inputFile = null;
        boolean checkSourceFileTimeStamps = false;            

        for (int x = 0;x < argv.length;x++)
        {
            String arg = argv[x];

            if (arg.startsWith("-"))
            {
                if ("-check".equals(arg))
                {
                    checkSourceFileTimeStamps = true;
                }
                else
                {
                    usage("error: invalid options", System.out);
                }
            }
            else
            {
                if (inputFile == null)
                {
                    inputFile = arg;
                }
                else
                {
                    usage("error: only one input file allowed", System.out);
                }
            }
        }

        if (inputFile == null)
        {
            usage("error: no input file specified", System.out);
        }
        else if (inputFile.endsWith("zyxr") || inputFile.endsWith("zyxm") ||
                 inputFile.endsWith("zyxr.cdi") || inputFile.endsWith("zyxm.cdi"))
        {
            // Names ending in zyxr or zyxm, with or without .cdi, are refused with status 0 and
            // the user is pointed to the main file instead.
            System.out.println ("Cannot dump this file, use main cdi file: " + inputFile);
            System.exit ( 0);
        }
        
        if (!dumpCdiFile(inputFile, checkSourceFileTimeStamps, System.out, System.err))
           System.exit(1);
        
        System.exit(0);
    }
    
    /**
     * Loads inputFile into a fresh DepInfo and writes the report to outStream; errStream receives
     * only the -check results. When read throws, the DepInfo is cleared, the exception message is
     * printed to outStream and false is returned; otherwise the result is true whatever the
     * timestamp check found.
     */
    public static boolean dumpCdiFile(
         String inputFile, boolean checkSourceFileTimeStamps, final PrintStream outStream, PrintStream errStream)
    {
        DepInfo depInfo = new DepInfo();

        try
        {
            // Set before read so that it is already in place while the file is being read.
            depInfo.dontCheckEmbeddedFileName = true;
            depInfo.read(new FileStorage(new File(inputFile)));
        }
        catch (IOException e)
        {
            depInfo.clear();
            outStream.println("i/o error reading: " + inputFile + " (" + e.getMessage() + ")");
            return false;
        }
        catch (Exception e)
        {
            depInfo.clear();
            outStream.println("fatal error reading: " + inputFile + " (" + e.getMessage() + ")");
            return false;
        }

        // The magic header is printed in hex and is tested again below to decide whether
        // inheritance data and pair-form references are present.
        dumpLine("Version: " + Integer.toHexString (depInfo.getMagicHeader()), outStream);
        
        // Set up a map of index numbers to DepClassFileInfo so we can later use
        // it to get the string name for type references (as opposed to member
        // references) in symbol references.
        Hashtable indexedClasses = new Hashtable();
        
        // Make a list of classes that we can sort by ascending classnames.
        ArrayList depClassFileInfoList = new ArrayList();

        // One pass fills the sort list and the index map and also builds the reverse usedBy links
        // that the source section prints, so this loop must finish before any UsedBy output.
        Enumeration cfiEnum = depInfo.classes.elements ();
        while (cfiEnum.hasMoreElements ())
        {
            DepClassFileInfo cfi = (DepClassFileInfo) cfiEnum.nextElement ();
            depClassFileInfoList.add (cfi);

            indexedClasses.put (new Integer (cfi.index), cfi);

            // Record which other sources use the classes this source depends on.
            if (cfi.sfi != null)
            {
                // Example: class A from a.java lists B from b.java in depClasses, so a.java is
                // added to the usedBy of b.java; a dependency on a class of the same source adds
                // nothing, and classes without a source are skipped on both sides.
                for (int j = 0; j < cfi.depClasses.size (); j++)
                {
                    DepClassFileInfo depCls = (DepClassFileInfo) cfi.depClasses.get (j);
                    if (depCls.sfi != null && depCls.sfi != cfi.sfi)
                        depCls.sfi.usedBy.add (cfi.sfi);
                }
            }
        }
        
        // Orders classes by getClassName; it is reused below for each source's class files and for
        // the class list.
        Comparator classSorter = new Comparator() {
          public int compare (Object o1, Object o2) {
              DepClassFileInfo cfi1 = (DepClassFileInfo) o1;
              DepClassFileInfo cfi2 = (DepClassFileInfo) o2;
              return cfi1.getClassName ().compareTo (cfi2.getClassName ());
          }
        };
        Collections.sort (depClassFileInfoList, classSorter);

        ArrayList depSourceFileInfoList = new ArrayList ();
        depSourceFileInfoList.addAll (depInfo.sources.values ());
        
        // Orders sources by full path using String.compareTo, so the order is case-sensitive; it
        // is also used to sort each UsedBy list.
        Comparator sourceSorter = new Comparator() {
          public int compare (Object o1, Object o2) {
              DepSourceFileInfo sfi1 = (DepSourceFileInfo) o1;
              DepSourceFileInfo sfi2 = (DepSourceFileInfo) o2;
              return sfi1.fullName.compareTo (sfi2.fullName);
          }
        };
        Collections.sort (depSourceFileInfoList, sourceSorter);

        dumpLine(depInfo.sources.size() + "sources read", outStream);
        dumpLine(depInfo.classes.size() + "classes read", outStream);
        
        // Counts only sources whose time on disk differs from the recorded one; missing files are
        // reported but not counted.
        int mismatch = 0;
        for (Iterator sourceIter = depSourceFileInfoList.iterator (); sourceIter.hasNext ();)
        {
            DepSourceFileInfo sfi = (DepSourceFileInfo) sourceIter.next ();

            if (checkSourceFileTimeStamps)
            {
                File f = new File (sfi.fullName);
                if (f.exists ())
                {
                    // The comparison is exact to the millisecond: a disk time of 1000 against a
                    // recorded 998 prints diff 2 and counts as one mismatch.
                    if (f.lastModified () != sfi.modDate)
                    {
                        long diff = Math.abs (f.lastModified () - sfi.modDate);
                        errStream.println ("error: timestamp mismatch: diff: " + diff + " : " + f.getPath () + " file: " + new Date (f.lastModified ()) + " cdi: " + new Date (sfi.modDate));
                        mismatch++;
                    }
                    else
                    {
                        errStream.println ("ok: no timestamp mismatch: " + f.getPath ());
                    }
                }
                else
                {
                    errStream.println ("error: unable to find " + f.getPath ());
                }
            }

            // A blank line separates the blocks of consecutive sources.
            dump(outStream);
            dumpLine("Source: " + sfi.fullName + " (" + new Date(sfi.modDate).toString () + ")", outStream);
            
            dumpLine("\tDependents: (cnt = " + sfi.classFiles.size() + ")", outStream);
            
            // Sorts the source's own classFiles list in place, so the order held in DepInfo
            // changes; the tables are cleared at the end anyway.
            Collections.sort (sfi.classFiles, classSorter);
            for (int i = 0; i < sfi.classFiles.size (); i++)
            {
                DepClassFileInfo cfi = (DepClassFileInfo) sfi.classFiles.get(i);
                dumpLine("\t\t" + cfi.getClassName () + " (" + new Date(cfi.modDate).toString () + ")", outStream);
            }
            
            dumpLine("\tUsedBy: (cnt = " + sfi.usedBy.size() + ")", outStream);
            // usedBy is copied into a list so it can be sorted without changing the collection
            // itself.
            ArrayList usedByList = new ArrayList ();
            usedByList.addAll (sfi.usedBy);
    
            Collections.sort (usedByList, sourceSorter);
            Iterator iter = usedByList.iterator ();
            while (iter.hasNext ()) 
            {
                DepSourceFileInfo elem = (DepSourceFileInfo) iter.next ();
                dumpLine("\t\t" + elem.fullName, outStream);
            }
        }
        
        // With no classes, both the class list and the symbol reference section are skipped.
        if (depClassFileInfoList.size () > 0)
        {
            dump(outStream);
            dumpLine("Class list:", outStream);
            
            for (Iterator classIter = depClassFileInfoList.iterator (); classIter.hasNext ();)
            {
                DepClassFileInfo cfi = (DepClassFileInfo) classIter.next ();
                
                dumpLine("\t" + cfi.getClassName (), outStream);
                
                // Dump inheritence info (only valid for newer CDI formats).
                if (depInfo.getMagicHeader() != 305419897 && depInfo.getMagicHeader() >= 286261507)
                {
                    // Reached only when the header is not the one excluded value and is at least
                    // 286261507; a class without a recorded super class prints no super line.
                    if (cfi.superClass != null)
                        dumpLine("\t  Super class: " + cfi.superClass.getClassName(), outStream);

                    // Each implemented interface is itself a DepClassFileInfo and is printed by
                    // its class name, in the list's own order.
                    if ((cfi.implementedInterfaces != null) && (cfi.implementedInterfaces.size() > 0)) {
                        for (Iterator interfaceIter = cfi.implementedInterfaces.iterator (); interfaceIter.hasNext ();) {
                            DepClassFileInfo oneInterface = (DepClassFileInfo) interfaceIter.next();                      
                            dumpLine("\t  Interface: " + oneInterface.getClassName (), outStream);                      
                        }
                    }
                }
            }
            
            dump(outStream);
            dumpLine("Symbol references:", outStream);
            // One buffer is shared by the output of every class; each branch resets it before and
            // after use.
            StringBuffer buf = new StringBuffer();

            for (Iterator classIter = depClassFileInfoList.iterator (); classIter.hasNext ();)
            {
                DepClassFileInfo cfi = (DepClassFileInfo) classIter.next ();

                // This test accepts headers from 286261506 upward, one value lower than the
                // inheritance test, so a file with exactly that header has pair-form references
                // but no inheritance lines.
                if (depInfo.getMagicHeader() != 305419897 && depInfo.getMagicHeader() >= 286261506)
                {
                    // Newer formats keep symbol references as [member, position] pairs.
                    if (cfi.nameRefs != null)
                    {
                        Set nameRefSet = cfi.nameRefs;
                        // The set is copied into a list because only a list can be sorted here.
                        List nameRefList = new ArrayList(nameRefSet);
                        dump("Symbols for class: ", outStream);
                        dumpLine(cfi.getClassName (), outStream);

                        // Orders pairs by coded target first and then by ascending position, so
                        // all references to one target become adjacent.
                        Comparator referenceSorter = new Comparator () {
                            public int compare (Object o1, Object o2) {
                                int[] one = (int[]) o1;
                                int[] two = (int[]) o2;
                                
                                int result = one[0] - two[0];
                                if (result == 0)
                                    return one[1] - two [1];
                                return result;
                            }
                        };

                        Collections.sort (nameRefList, referenceSorter);
                        Iterator iter = nameRefList.iterator();
                        // -1 means no group is open yet, so the first pair starts one.
                        int lastMember = -1;
                        while (iter.hasNext())
                        {
                            int[] entry = (int[]) iter.next ();
                        
                            // On a new target the positions of the previous target are flushed
                            // first; for the first pair the buffer is still empty, which prints
                            // one blank line before the first heading.
                            if (lastMember != entry[0])
                            {
                                dumpLine(buf.toString(), outStream);
                                buf.setLength(0);
                                buf.append("  ");

                                // Strip the flag bits to get the lookup index.
                                int lookupIndex = entry[0] & 0x00ffffff;
                                
                                // This bit marks a type reference.
                                if ((entry[0] & 0x10000000) != 0)
                                {
                                    // It's a type reference. We need to map the relative index to the
                                    // string name of the type. Use the map we set up earlier
                                    DepClassFileInfo typeCfi = (DepClassFileInfo) indexedClasses.get (new Integer (lookupIndex));
                                    // Example: a code of 0x10000005 has the type bit set and
                                    // lookup index 5, so the class stored under index 5 in
                                    // indexedClasses is printed.
                                    buf.append(typeCfi.getClassName ());
                                }
                                else
                                {
                                    // it's a member reference. We can map the index to a member
                                    // in the DepMemberInfo table to get the full name.
                                    DepMemberInfo dmi = depInfo.getDepMemberInfo (lookupIndex);
                                    // Example: a code of 0x00000007 has no type bit, so member 7
                                    // is fetched from DepInfo and printed by its full name.
                                    buf.append(dmi.getFullName (depInfo));
                                }                            
                            
                                // The heading line is printed at once and the buffer is cleared,
                                // so the positions that follow collect on a line of their own.
                                buf.append (':');
                                dumpLine (buf.toString (), outStream);
                                buf.setLength (0);
                                // Remembers the whole code including flag bits, so a type and a
                                // member with the same lookup index form separate groups.
                                lastMember = entry[0];
                            }
                        
                            // Each position is split by Scanner and printed as (line,column); all
                            // positions of one target share one line.
                            buf.append ('(');
                            buf.append (Scanner.positionToLine (entry[1]));
                            buf.append (',');
                            buf.append (Scanner.positionToColumn (entry[1]));
                            buf.append (")  ");                        
                        }

                        // Flushes the positions of the class's last target, which no later change
                        // of target would print.
                        dumpLine(buf.toString(), outStream);
                        buf.setLength(0);
                    }                    
                }
                else
                {
                    // Other formats keep a table of name to reference positions.
                    Map referenceTable = cfi.nameReferencesTable;
                    // Classes without a table print nothing, not even the heading.
                    if (referenceTable != null)
                    {
                        dump("Symbols for class: ", outStream);
                        dumpLine(cfi.getClassName (), outStream);

                        // Entries come out in the map's own iteration order; unlike the pair form,
                        // they are not sorted.
                        for (Iterator iter = referenceTable.entrySet().iterator(); iter.hasNext(); )
                        {
                            Map.Entry  entry = (Map.Entry) iter.next();

                            dump("  ", outStream);
                            dumpLine((String) entry.getKey(), outStream);

                            // Element 0 is the exclusive end index: with referenceArray[0] equal
                            // to 4, the positions in elements 1 to 3 are printed.
                            int[] referenceArray = (int[]) entry.getValue();
                            int count = 0;
                            buf.setLength(0);
                            dump("    ", outStream);

                            for (int x = 1; x < referenceArray[0]; x++)
                            {
                                // Five positions fit on a line: when a sixth arrives, count is 5,
                                // so the line is flushed, a new indented line starts and count
                                // restarts with no leading comma.
                                if (count > 4)
                                {
                                    dumpLine(buf.toString(), outStream);
                                    dump("    ", outStream);
                                    buf.setLength(0);
                                    count = 0;
                                }
                                else if (count > 0)
                                {
                                    buf.append(", ");
                                }

                                buf.append('(');
                                buf.append(Scanner.positionToLine (referenceArray[x]));
                                buf.append(',');
                                buf.append(Scanner.positionToColumn (referenceArray[x]));
                                buf.append(')');
                                count++;
                            }
                            // A final partial line is printed only if at least one position was
                            // added after the last flush.
                            if (buf.length() > 0)
                                dumpLine(buf.toString(), outStream);
                        }
                    }
                }
            }
        }

        // The summary appears only when -check found at least one mismatch; the total counts every
        // source, whether or not its file existed.
        if (checkSourceFileTimeStamps && mismatch > 0)
        {
            errStream.println ("Source files checked: " + mismatch + " mismatch out of " + depInfo.sources.size ());
        }
        
        // Releases the loaded tables, including the reordered classFiles lists, before returning.
        depInfo.clear();
        
        return true;
    }
    
    /**
     * Prints the message and the usage text to the given stream and always ends the process with
     * status 1, so a caller never continues past it.
     */
    private static void usage(String err, PrintStream errStream)
    {
        if (err != null)
        {
            errStream.println(err + "\n");
        }

        errStream.println("usage: dumpDepInfo [-check] <depfile>");
        
        System.exit(1);
    } 

    private static void dumpLine(String msg, PrintStream outStream)
    {
        outStream.println(msg);
    }

    /**
     * Prints without a line end, so the next dump or dumpLine continues on the same line.
     */
    private static void dump(String msg, PrintStream outStream)
    {
        outStream.print(msg);
    }

    /**
     * Ends the current line, or prints a blank line when nothing is pending.
     */
    private static void dump(PrintStream outStream)
    {
        outStream.println();
    }
}
