package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A visitor that walks a working directory: the files and subdirectories that CVS/Entries lists
 * or that lie on disk.
 */
public abstract class OCVSBaseResourceVisitor extends OCVSResourceVisitor {
    private boolean _recursive = true;

    /**
     * @param recursive false to stay out of subdirectories (option -l)
     */
    public void setRecursive(boolean recursive) {
        _recursive = recursive;
    }

    public boolean isRecursive() {
        return _recursive;
    }

    /**
     * @return the children of a directory, files before directories, each group by name; a
     *         directory listed in CVS/Entries but gone from disk is left out
     */
    protected OCVSResource[] listChildren(OCVSDirectory directory) throws IOException, ParseException {
        File dirFile = directory.getFile();
        Map children = new TreeMap();
        String[] entries = OCVSFileUtil.readFileLines(new File(dirFile, OCVSFileNameConstants.CVSADM_ENT));
        for (int i = 0; entries != null && i < entries.length; ++i) {
            OCVSEntry entry = OCVSEntry.parseEntrySpec(entries[i]);
            if (!entry.getUser().equals("")) {
                children.put(entry.getUser(), Boolean.valueOf(entry.getType() == 1));
            }
        }
        String[] names = dirFile.list();
        for (int i = 0; names != null && i < names.length; ++i) {
            if (!names[i].equals(OCVSFileNameConstants.CVSADM)) {
                children.put(names[i], Boolean.valueOf(new File(dirFile, names[i]).isDirectory()));
            }
        }
        Collection files = new ArrayList();
        Collection directories = new ArrayList();
        Iterator itr = children.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry child = (Map.Entry)itr.next();
            String name = (String)child.getKey();
            File file = new File(dirFile, name);
            String localPath = directory.getLocalPath().equals(".") ? name : directory.getLocalPath() + '/' + name;
            if (!((Boolean)child.getValue()).booleanValue()) {
                files.add(new OCVSFile(file, localPath));
            } else if (file.isDirectory()) {
                directories.add(new OCVSDirectory(file, localPath));
            }
        }
        files.addAll(directories);
        return (OCVSResource[])files.toArray(new OCVSResource[0]);
    }
}
