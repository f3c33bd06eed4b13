package oracle.javatools.controls.completionfield;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * This class implements a FieldInsightProvider for those fields that handle 
 * paths in the file system.
 */
public class FileSystemFieldInsightProvider implements FieldInsightProvider
{
	// whether file systems treat their paths as case-sensitive
	// e.g. Unix is typically case-sensitive while windows is not
	private static final boolean IS_FS_CASE_SENSITIVE;
	static {
		// Two Files that differ only in case compare equal only on a case-insensitive file system,
		// which sets how fragments are matched below.
		File f1 = new File("A"), f2 = new File("a");
		IS_FS_CASE_SENSITIVE = !f1.equals(f2);
	}
	
	// If true, this provider will only suggest directories and not files.
	private boolean m_onlyDirectories;
	
	/**
	 * Create a new FileSystemFieldInsightProvider.
	 * @param onlyDirectories If true, this provider will only suggest directories and not files.
	 */
	public FileSystemFieldInsightProvider(boolean onlyDirectories) {
		m_onlyDirectories = onlyDirectories;
	}
	
	/**
	 * Create a new FileSystemFieldInsightProvider.
	 */
	public FileSystemFieldInsightProvider() {
		this(false);
	}
	
	/**
	 * Set the onlyDirectories property.  If true, this provider
	 * will only suggest directories and not files.
	 * @param onlyDirectories The new value of onlyDirectories
	 */
	public void setOnlyDirectories(boolean onlyDirectories) {
		m_onlyDirectories = onlyDirectories;
	}
	
	/**
	 * Returns whether or not this FileSystemFieldInsightProvider an only accept 
	 * directories or not.
	 * @return True if only directories, otherwise false.
	 */
	public boolean isOnlyDirectories() {
		return m_onlyDirectories;
	}
	
	/**
	 * Returns whether or not the given file object should be accepted or not based
	 * on the onlyDirectories setting.
	 * @return True if onlyDirectories is false or the given file is a directory, otherwise false.
	 */
	protected boolean isValid(File f) {
		if(m_onlyDirectories)
			return f.isDirectory();
		else
			return true;
	}
	
	/**
	 * @see FieldInsightProvider#getCellRenderer()
	 */
	public ListCellRenderer getCellRenderer() {
		return new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, 
				boolean hasFocus) {
				Component c = super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
				if((value instanceof File) && ((File)value).isDirectory()) {
					// make sure directories have a separator at the end
					String newText = String.valueOf(value);
					// A directory whose name already ends in a separator, such as a root, is left
					// as is so the separator is not doubled.
					if(newText.charAt(newText.length() - 1) != File.separatorChar)
						setText(newText + File.separator);
				}
				return c;
			}
		};
	}

	/**
	 * Utility function to get a new FileFragment object based on the state of the given
	 * document at the given index.
	 */
	private FileFragment getFileFragment(Document doc, int pos) {
		try {
			String docSoFar = doc.getText(0, pos);
			// this is the position just after the last file separator char
			int startFragment = -1;
			// this is the string from the start fragment to the current caret position
			String fragment = null;
			// loop backwards from the caret to find parent directory
			for(int i=pos-1;i>=0;i--) {
				char c = docSoFar.charAt(i);
				if((startFragment == -1) && (File.separatorChar == c)) {
					startFragment = i + 1;
					fragment = docSoFar.substring(startFragment);
				}
				
				// With a one-character document the base path always starts at 0. A path
				// containing spaces is cut at the last space before its final separator, so only
				// the part after that space is tried as the base file.
				if((startFragment != -1) && (Character.isWhitespace(c) || (i==0) || (doc.getLength() ==1))) {
					// we found a whitespace character prior to the start index or
					// the search has reached the front of the string
					// this means there is no space in the path before the current caret position
					int startFile = ((i==0) || (doc.getLength() ==1))?0:(i+1);
					String path = docSoFar.substring(startFile, startFragment);
					File f = new File(path);
					// A candidate base that does not exist, or is not a directory in
					// directories-only mode, does not end the search; the loop keeps going back to
					// the next whitespace.
					if(f.exists() && isValid(f)) {
						FileFragment frag = new FileFragment();
						frag.baseFile = f;
						frag.fragment = fragment;
						frag.startFile = startFile;
						frag.startFragment = startFragment;
						return frag;
					}
				}
			}
		} catch(BadLocationException ble) {
			ble.printStackTrace();
		}
		// Null means there is no completion context at this position, which also makes
		// handlesInsight return false.
		return null;
	}
	
	/**
	 * @see FieldInsightProvider#handlesInsight(Document, int)
	 */
	public boolean handlesInsight(Document doc, int pos) {
		return getFileFragment(doc, pos) != null;
	}
	
	/**
	 * @see FieldInsightProvider#getInsightData(Document, int)
	 */
	public Object[] getInsightData(Document doc, int pos) {
		FileFragment frag = getFileFragment(doc, pos);
		
		if(frag != null) {
			ArrayList matches = new ArrayList();
			File[] files;
			// determine if the string to match is the parent file itself or partial fragment
			boolean haveFragment = (frag.fragment != null) && (frag.fragment.length() > 0);
			// In directories-only mode with nothing typed after the separator, the base directory
			// itself is offered first.
			if(m_onlyDirectories && !haveFragment)
				// the base directory itself is valid
				matches.add(frag.baseFile);
			File f = frag.baseFile;
			// A base named as the bare separator lists all file-system roots instead of its
			// children.
			if(File.separator.equals(f.getName())) {
				files = File.listRoots();
			} else {
				files = f.listFiles();
			}
			// An unreadable or empty directory returns null, not an empty array, even if the base
			// directory was already added as a match.
			if((files == null) || (files.length == 0))
				return null;
			// loop through all child files and check for matches
			for(int i=0;i<files.length;i++) {
				File thisFile = files[i];
				if(!isValid(thisFile))
					continue;
				// if the fragment is null or the current file starts with the fragment,
				// consider it a match
				if((frag.fragment == null) || (frag.fragment.length() == 0)) {
					matches.add(thisFile);
				} else {
					String fileName, partial;
					// On case-insensitive file systems both names are upper-cased so that prefix
					// matching ignores case.
					if(!IS_FS_CASE_SENSITIVE) {
						fileName = thisFile.getName().toUpperCase();
						partial = frag.fragment.toUpperCase();
					} else {
						fileName = thisFile.getName();
						partial = frag.fragment;
					}
					if(fileName.startsWith(partial)) {
						matches.add(thisFile);
					}
				}
			}
			files = new File[matches.size()];
			matches.toArray(files);
			return files;
		}
		return null;
	}
	
	/**
	 * @see FieldInsightProvider#completeInsight(Document, int, Object)
	 */
	public void completeInsight(Document doc, int pos, Object insightObject) {
		File f = (File)insightObject;
		if(f == null) return;
		String completeFilename = f.getPath();
		// make sure directories have a separator at the end
		if(f.isDirectory()) {
			// Directories get a trailing separator so the next completion can list their children
			// straight away.
			completeFilename += File.separatorChar;
		}
		try {
			FileFragment frag = getFileFragment(doc, pos);
			// Relies on getFileFragment finding a fragment at pos; everything from the start of
			// the base path up to the caret is replaced by the full chosen path.
			doc.remove(frag.startFile, pos - frag.startFile);
			doc.insertString(frag.startFile, completeFilename, null);
		} catch(BadLocationException ble) {
			ble.printStackTrace();
		}
	}
	
	/**
	 * @see FieldInsightProvider#isAutoPopupChar(char)
	 */
	public boolean isAutoPopupChar(char c) {
		return c == File.separatorChar;
	}
	
	/**
	 * Utility class representing a file fragment from the string entered by
	 * the user so far.  This is broken up into four pieces:
	 * 1. The last parent File entered (by moving up the tree until we hit a space)
	 * 2. The position of the start of the parent file
	 * 3. The position of the start of the partial string input by the user
	 * 4. The partial string input by the user
	 */
	private class FileFragment {
		File   baseFile;
		String fragment;
		int    startFile;
		int    startFragment;
	}
}
