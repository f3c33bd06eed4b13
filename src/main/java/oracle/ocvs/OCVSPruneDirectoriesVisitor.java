package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Removes the directories that hold no files (option -P), deepest first, with their entries in
 * the parent's CVS/Entries. The working directory itself stays.
 */
public class OCVSPruneDirectoriesVisitor extends OCVSBaseResourceVisitor {
    public void visitFile(OCVSSession session, OCVSFile file) {
    }

    public void visitDirectory(OCVSSession session, OCVSDirectory directory) throws IOException, ParseException, OCVSClientException {
        File dirFile = directory.getFile();
        if (!OCVSDirectory.isManaged(dirFile)) {
            return;
        }
        OCVSResource[] children = listChildren(directory);
        boolean empty = true;
        for (int i = 0; i < children.length; ++i) {
            if (children[i].isDirectory() && isRecursive()) {
                visitDirectory(session, (OCVSDirectory)children[i]);
            }
            if (!children[i].isDirectory() || children[i].getFile().exists()) {
                empty = false;
            }
        }
        if (!empty || directory.getLocalPath().equals(".")) {
            return;
        }
        deleteTree(dirFile);
        File entriesFile = new File(dirFile.getParentFile(), OCVSFileNameConstants.CVSADM_ENT);
        String[] entries = OCVSFileUtil.readFileLines(entriesFile);
        if (entries == null) {
            return;
        }
        Collection newEntries = new ArrayList();
        for (int i = 0; i < entries.length; ++i) {
            OCVSEntry entry = OCVSEntry.parseEntrySpec(entries[i]);
            if (entry.getType() != 1 || !entry.getUser().equals(dirFile.getName())) {
                newEntries.add(entries[i]);
            }
        }
        OCVSFileUtil.writeFileLines(entriesFile, (String[])newEntries.toArray(new String[0]));
    }

    static void deleteTree(File file) throws IOException {
        File[] files = file.listFiles();
        for (int i = 0; files != null && i < files.length; ++i) {
            deleteTree(files[i]);
        }
        if (!file.delete()) {
            throw new IOException("cannot remove " + file.getPath());
        }
    }
}
