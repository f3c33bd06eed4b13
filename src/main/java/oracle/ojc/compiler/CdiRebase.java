/*
 * Loads each listed CDI file through DepInfo, replaces the old root prefix of every recorded
 * source path with a new root, can refresh recorded modification times from disk, and writes the
 * file back in its own encoding. main expands directory arguments into their .cdi files and hands
 * the list to rebaseCdiFiles, which reuses one DepInfo for all files and clears it after each one.
 * The old root can be given, or with "auto" it is guessed by probing which tail of a path exists
 * under the new root; a guessed root carries over to later paths and files until one does not
 * start with it.
 */
package oracle.ojc.compiler;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import oracle.ojc.storage.FileStorage;

/**
 * Rewrites the source file paths recorded in CDI files so that they
 * point below a new root directory.
 * 
 * @see DepInfo
 */
public final class CdiRebase
{
	public static void main(String[] args)
	{
		try
		{
			int argc = args.length;
			if (argc < 3)
			{
				System.out.println("usage: cdirebase old_root new_root {cdifile|cdidir}+");
				System.out.println();
				System.out.println("  ex1: cdirebase C:\\ade\\olderview C:\\ade\\newview C:\\ade\\newview\\classes\\X.cdi");
				System.out.println();
				System.out.println("  ex2: cdirebase C:\\ade\\olderview C:\\ade\\newview C:\\ade\\newview\\classes");
				System.out.println();
				System.out.println("       will convert all .cdi file in the specified directory");
				return;
			}
			// "auto" leaves the old root null so that it is guessed from the first path; both
			// roots are normalized with fixKey, but args[1] is also passed unchanged as the prefix
			// written into the paths.
			String oldbase = "auto".equals(args[0]) ? null : DepInfo.fixKey(args[0]);
			String newbase = DepInfo.fixKey(args[1]);
			ArrayList cdifiles = new ArrayList ();
			// A directory contributes only its direct entries whose names end in .cdi; any other
			// argument is taken as a file, whatever its name.
			for (int i=2; i<argc; i++)
			{
				File cdifile = new File(args[i]);
				if (cdifile.isDirectory()) {
					File[] files = cdifile.listFiles();
					for (int j=0; j<files.length; j++)
					{
						if (files[j].getName().endsWith (".cdi"))
							cdifiles.add(files[j]);
					}
				}  
				else
				{
					cdifiles.add(cdifile);
				}
			}
			// Timestamp refresh is turned on when the CHECKTIMESTAMPS environment variable is set
			// to any value.
			rebaseCdiFiles(cdifiles, System.out, args[1], oldbase, newbase, System.getenv("CHECKTIMESTAMPS") != null);
		}
		catch (final Exception t) {
			t.printStackTrace();
			System.out.println("Fatal error rebasing CDI");
		}
	}
    
    /**
     * Stops and returns false at the first file that fails, leaving later files untouched; files
     * handled before it have already been rewritten.
     */
    public static boolean rebaseCdiFiles(
        ArrayList cdifiles, PrintStream outStream, String rawNewBase, 
        String oldbase, String newbase, boolean updateSourceFileStamps)
    {        
        DepInfo depInfo = new DepInfo();
        depInfo.rebaseCdi = true;
        depInfo.dontCheckEmbeddedFileName = true;
            
        for (Iterator iter = cdifiles.iterator(); iter.hasNext();)
        {
            File f = (File) iter.next();
            
            try 
            {
                String cdiFileName = f.getPath ();
                
                // skip zyxr and zyxm files
                if (cdiFileName.endsWith("zyxr") || cdiFileName.endsWith("zyxm"))
                    continue;
                  
                if (cdiFileName.endsWith("zyxr.cdi") || cdiFileName.endsWith("zyxm.cdi"))
                    continue;
                    
                int keyCount = 0, keySkipped = 0;
                FileStorage store = new FileStorage(f);

                depInfo.read(store);
                for (Enumeration en = depInfo.sources.keys(); en.hasMoreElements(); )
                {
                    String key = (String)en.nextElement();
                    String transKey = key;
                    char oldFileSep = File.separatorChar;
                    // If the first three characters hold no platform separator, the key is taken
                    // to use the other separator and is converted; for example, on Windows
                    // "/a/b.java" becomes "\a\b.java".
                    if (transKey.substring(0,3).indexOf(File.separatorChar) < 0)
                    {
                        oldFileSep = File.separatorChar == '\\' ? '/' : '\\';
                        transKey = transKey.replace(oldFileSep, File.separatorChar);
                    }
                    // A root that does not prefix this key, whether given or guessed, is dropped
                    // so that a new one is guessed for it.
                    if (oldbase != null && !key.startsWith(oldbase))
                    {
                        oldbase = null;
                    }
                    if (oldbase == null) // guess the old root from the first path tail found under the new root
                    {
                        int n = transKey.length();
                        // Example: key C:\old\src\A.java with new root D:\new tries
                        // D:\new\old\src\A.java and then D:\new\src\A.java; if the second exists,
                        // the old root becomes C:\old.
                        for (int nextSep = -1; ++nextSep >= 0 && nextSep < n;)
                        { 
                            nextSep = transKey.indexOf(File.separatorChar, nextSep);
                            if (nextSep < 0)
                                break;
                            String newPath = newbase + transKey.substring(nextSep);
                            if (new File(newPath).exists())
                            {
                                oldbase = key.substring(0, nextSep);
                                break;
                            }
                        }
                    }
                    if (oldbase != null && key.startsWith(oldbase))
                    {
                        DepSourceFileInfo sf = (DepSourceFileInfo)depInfo.sources.get(key);
                        String fullNameTail = sf.fullName.substring(oldbase.length());
                        // The references differ only when replace changed a character, since
                        // String.replace returns the same string when nothing matches; only then
                        // is the tail converted as well.
                        if (key != transKey)
                        {
                            fullNameTail = fullNameTail.replace(oldFileSep, File.separatorChar);
                        }
                        sf.fullName = rawNewBase+fullNameTail;
                        // keyCount counts only entries whose recorded time changed here, so the
                        // reported count of updated elements leaves out paths that were rebased
                        // without a time change.
                        if (updateSourceFileStamps)
                        {
                            long lastModified = new File(sf.fullName).lastModified ();
                            if (lastModified != -1)
                            {
                                if (lastModified != sf.modDate)
                                {
                                    sf.modDate = lastModified;
                                    keyCount++;
                                }
                            }
                        }
                    }
                    else
                    {
                        // Keys with no usable root keep their path and are reported.
                        keySkipped ++;
                        outStream.println(key+" ignored");
                    }
                }
                depInfo.writeRebasedCdi(store, depInfo.getEncoding());
                outStream.println(store.getPath()+" updated, "+keyCount+" elements updated, "+keySkipped+" elements skipped");
                
            } catch (IOException e)
            {
                outStream.println ("error reading: " + f.getPath () + " (" + e.getMessage() + ")");
                return false;
            } catch (Exception e)
            {
                e.printStackTrace ();
                outStream.println ("Fatal error rebasing CDI: " + f.getPath ());
                return false;
            } finally
            {
                // Runs for skipped and failed files too, so every file starts from an empty
                // DepInfo.
                depInfo.clear();
            }
        }
        return true;
    }
}
