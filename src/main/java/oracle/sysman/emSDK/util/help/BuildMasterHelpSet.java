package oracle.sysman.emSDK.util.help;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Program that creates the ohwconfig.xml file based on the help systems found in the online_help directory.
 * It uses the file system to obtain the list of help systems. It takes the webapps root as a command line
 * argument.
 */
public class BuildMasterHelpSet {

	private static final Category m_log=Category.getInstance("emSDK.util.help");
	private String m_rootDir=null;
	private File m_backupFile;
	private File m_masterFileOrig;
	private XmlPrintWriter m_pw;
	private BufferedReader m_backupBr;
	private FileOutputStream m_fos;

	private static final String[] HelpSetOrder={
			"db_toc"
	};

	private static final String[] IASHelpSetOrder={
			"iastop",
			"apch",
			"oc_4j",
			"webche"
	};

	public static final String JAR_FILE_SUFFIX=".jar";
	private static final String CONFIG_FILE="ohwconfig";
	private static final String HELP_DIR="online_help";
	private static final String IAS_SERVLET_PATH="emd/";
	private static final String LOCALE_ENGLISH="en";
	private static final String IAS_TOP_HELP_DIR="iastop_help";

	public static final String ATTR_COMBINE_BOOKS="combineBooks";
	public static final String ATTR_USE_LABEL_INFO="useLabelInfo";
	public static final String ATTR_JAR="jar";
	public static final String ATTR_LOCATION="location";
	public static final String ATTR_ID="id";
	public static final String ATTR_COUNTRY="country";
	public static final String ATTR_LANGUAGE="language";

	public static final String TAG_LOCALE="locale";
	public static final String TAG_LOCALES="locales";
	public static final String TAG_BOOKS="books";
	public static final String TAG_HELP_SET="helpSet";

	static {
		// Sets up console logging only when no appender exists, so a host's log4j setup is left
		// unchanged.
		if (!Category.getRoot().getAllAppenders().hasMoreElements()) {
			BasicConfigurator.configure();
		}
	}

	public BuildMasterHelpSet(String rootDir) {
		m_rootDir=rootDir;
	}

	public String[] readHelpSetList() {
		File ttypeDir=new File(m_rootDir,HELP_DIR);

		// list() returns null when the directory is missing or cannot be read, and readHelpSetList
		// passes that null on.
		String fileNames[]=ttypeDir.list();
		if (fileNames==null) {
			if (m_log.isEnabledFor(Priority.ERROR))
				m_log.error("No file found in "+ttypeDir+" - cannot start help");
			return null;
		} else {

			return fileNames;
		}
	}

	/**
	 * This filter is not used by any of the methods below.
	 */
	private static class HelpFilenameFilter implements FilenameFilter {
		public boolean accept(File dir, String name) {

			name=name.toLowerCase();
			if (name.endsWith(JAR_FILE_SUFFIX))
				return true;
			return false;

		}

	}

	/**
	 * used from server side processes to write help sets to config file.
	 * the locale changes for each help set.
	 */
	public void writeHelpSetList()
			throws IOException {
		String line=null;
		String localePath=null;

		openConfigFiles();

		// openConfigFiles opens the reader only after making the backup, and fails if no
		// ohwconfig.xml existed.
		line=m_backupBr.readLine();
		if (line==null) {
			throw new IOException("Error: current "+CONFIG_FILE+" file is empty. Must recover the original file.");
		}

		//write everything before the <locales line
		while (line!=null && line.indexOf("<"+TAG_LOCALES)==-1) {
			m_pw.println(line);
			line=m_backupBr.readLine();
		}

		//write <locales line
		m_pw.println(line);

		//process each locale
		line=m_backupBr.readLine();
		// Each pass consumes one whole <locale block up to the line after </books>; the loop ends
		// on the first line without "<locale", which should be </locales>.
		while (line!=null && line.indexOf("<"+TAG_LOCALE)>=0) {
			localePath=getLangCountrySuffix(line);
			if (m_log.isEnabledFor(Priority.DEBUG))
				m_log.debug("processing config file locale : "+localePath);

			//write locale info & help sets in each locale
			writeHelpSetLocale(localePath,line);

			line=m_backupBr.readLine();
		}

		//write everything after </locales>
		while (line!=null) {
			m_pw.println(line);
			line=m_backupBr.readLine();
		}

		finalizeConfigFiles();

		closeConfigFiles();
	}

	//write local info & help sets for each locale
	private void writeHelpSetLocale(String localePath,String inputLine)
			throws IOException {
		String line=inputLine; // line <locale
		String locale=localePath;

		try {
			//write <locale line
			m_pw.println(line);

			//go to beginning of <books
			line=m_backupBr.readLine();
			while (line!=null && line.indexOf("<"+TAG_BOOKS)==-1) {
				m_pw.println(line);
				line=m_backupBr.readLine();
			}

			//go to end of </books
			line=m_backupBr.readLine();
			while (line!=null && line.indexOf("</"+TAG_BOOKS)==-1) {
				line=m_backupBr.readLine();
			}

			//write <books portion
			writeBooksTag(m_pw,m_backupBr,locale);

			line=m_backupBr.readLine(); //line after </books
			// Prints the literal "null" if the file ends before this line.
			m_pw.println(line);

		}
		//restore master file to original form in case of failure
		catch (IOException ioe) {
			// On a read error the backup is renamed back and the error is passed to the caller.
			m_backupFile.renameTo(m_masterFileOrig);
			throw ioe;
		}
	}

	//load configuration files
	private void openConfigFiles()
			throws IOException {
		boolean success=true;
		// Paths resolve against m_rootDir, for example root/online_help/ohwconfig.xml and its
		// .bak.
		String filePath=HELP_DIR+File.separator+CONFIG_FILE;

		//rename original file to *.bak
		m_masterFileOrig=new File(m_rootDir,filePath+".xml");
		if (m_masterFileOrig.exists()) {
			m_backupFile=new File(m_rootDir,filePath+".xml.bak");
			// The original must move aside before the new file is created; otherwise createNewFile
			// returns false on the existing name.
			success=m_masterFileOrig.renameTo(m_backupFile);
			if (!success)
				throw new IOException("could not rename file ->"+m_masterFileOrig.getName()+"to ->"+m_backupFile.getName());
			m_backupBr=new BufferedReader(new FileReader(m_backupFile));
		} else
			throw new IOException("could not find ->"+m_masterFileOrig.getName());

		//create ohwconfig.xml
		try {
			// The original file has been moved to m_backupFile, so the rename calls below can
			// restore it.
			success=m_masterFileOrig.createNewFile();
			if (!success) {
				m_backupFile.renameTo(m_masterFileOrig);
				throw new IOException("creation of "+CONFIG_FILE+".xml failed\n");
			}
		} catch (IOException ioe) {
			m_backupFile.renameTo(m_masterFileOrig);
			throw new IOException("Retaining original "+CONFIG_FILE+".xml");
		}

		//establish a writer for the new file; the stream is closed together with the writer
		FileOutputStream fos=null;
		try {
			fos=new FileOutputStream(m_masterFileOrig);
			m_pw=new XmlPrintWriter(fos);
		} catch (IOException ioe) {
			m_backupFile.renameTo(m_masterFileOrig);
			// Returns with m_pw null, so the first write in writeHelpSetList throws
			// NullPointerException.
			return;
		}
	}

	//close all open files
	private void closeConfigFiles() {
		//close xml print writer
		m_pw.close();

		//remove backup file
		try {
			// The backup is removed only after the writer is closed, so a completed file always
			// exists before the .bak goes away.
			if (m_backupFile!=null&&!m_backupFile.delete()&&m_log.isEnabledFor(Priority.ERROR))
				m_log.error("Problem deleting ->"+m_backupFile.getName()+"<-Please delete this file.");
		}
		//signal exception
		catch (SecurityException s) {
			if (m_log.isEnabledFor(Priority.ERROR))
				m_log.error("Problem deleting ->"+m_backupFile.getName()+"<-"+s.getMessage()+".Please delete this file.");
		}
	}

	private void finalizeConfigFiles() {
		if (m_backupBr!=null) {
			try {
				m_backupBr.close();
				m_backupBr=null;
			} catch (IOException e) {
				//do nothing
			}
		}

		// m_fos is never assigned; the output stream is closed only through m_pw in
		// closeConfigFiles.
		if (m_fos!=null) {
			try {
				m_fos.close();
				m_fos=null;
			} catch (IOException e) {
				//do nothing
			}
		}
	}

	//write portion of config file between <locales> tag (ie. header info)
	private void writeLocaleTag(XmlPrintWriter pw,BufferedReader templateBr)
			throws IOException {
		String line=null;

		//go to beginning of <locales
		line=templateBr.readLine();
		while (line!=null && line.indexOf("<"+TAG_LOCALES)==-1) {
			line=templateBr.readLine();
		}

		//print until end of </locales
		while (line!=null && line.indexOf("</"+TAG_LOCALES)==-1) {
			pw.println(line);
			line=templateBr.readLine();
		}

		//print </locales line
		pw.println(line);
	}

	//write the books tag with a helpSet entry for each help system directory
	private void writeBooksTag(XmlPrintWriter pw,BufferedReader backupBr,String localePath)
			throws IOException {
		String helpSystemName=null;
		File jarFile=null;
		File enjarFile=null;
		String[] fileNames=readHelpSetList(); // gets a list of files present in directory <rootdir>/online_help

		if (fileNames==null) {
			return;
		}

		// Any locale containing "_en" (for example "_en_US") maps to the unsuffixed English jars.
		if (localePath.indexOf("_en") >= 0)
			localePath="";

		pw.print("      <"+TAG_BOOKS);
		pw.println(">");

		// Taken before the reorder, which only swaps entries in place and keeps the length.
		int numFiles=(fileNames!=null)?fileNames.length:0;
		// The IAS order applies when the root path ends in "emd/", including the trailing slash.
		if (m_rootDir.endsWith(IAS_SERVLET_PATH))
			fileNames=reorderHelpSet(fileNames,"IAS");
		else fileNames=reorderHelpSet(fileNames,"HELPTOC");

		for (int iter=0;iter<numFiles;iter++) {
			helpSystemName=fileNames[iter];
			// Any name containing a dot is treated as a file and skipped, so a directory with a
			// dot in its name is skipped too.
			if (helpSystemName.indexOf(".")>=0)
				continue; //not a directory, do not consider it

			// Example: help system "db_toc" with locale "_fr" gives db_toc/db_toc_help_fr.jar.
			String envFilePath=helpSystemName+'/'+helpSystemName+"_help"+localePath+JAR_FILE_SUFFIX;
			String enEnvFilePath=helpSystemName+'/'+helpSystemName+"_help"+JAR_FILE_SUFFIX;

			//check to see that a help file jar in this locale exists and use the appropriate file
			jarFile=new File(m_rootDir,HELP_DIR+File.separator+envFilePath);
			enjarFile=new File(m_rootDir,HELP_DIR+File.separator+enEnvFilePath);
			// The locale jar is preferred; if it is missing the English jar is used with an
			// unsuffixed id, and if neither exists no entry is written.
			if (jarFile.exists()) {
				pw.print("        <"+TAG_HELP_SET);
				pw.printAttr(ATTR_ID,helpSystemName+localePath);
				pw.printAttr(ATTR_JAR,envFilePath);
				pw.printAttr(ATTR_LOCATION,helpSystemName+".hs");
				pw.println("/>");
			} else if (enjarFile.exists()) {
				//use the default help system
				pw.print("        <"+TAG_HELP_SET);
				pw.printAttr(ATTR_ID,helpSystemName);
				pw.printAttr(ATTR_JAR,enEnvFilePath);
				pw.printAttr(ATTR_LOCATION,helpSystemName+".hs");
				pw.println("/>");
			}
		}
		pw.println("      </"+TAG_BOOKS+">");
	}

	private String[] reorderHelpSet(String[] fileNames,String webapps) {
		int numOfFile=0;
		String[] file=null;

		if (webapps.equals("IAS")) {
			numOfFile=IASHelpSetOrder.length;
			file=IASHelpSetOrder;
		} else {
			numOfFile=HelpSetOrder.length;
			file=HelpSetOrder;
		}

		int pos=0;
		for (int i=0;i<numOfFile;i++) {
			// Moves the i-th preferred name into the next free front slot by swapping; a name that
			// is absent takes no slot.
			for (int j=pos;j<fileNames.length;j++) {
				String name=file[i];
				if (fileNames[j].equals(name)) {
					String temp=fileNames[j];
					fileNames[j]=fileNames[pos];
					fileNames[pos]=temp;
					pos++;
					break;
				}
			}
		}
		return fileNames;
	}

	//retrieves locale/country info from a config file line
	//input -  <locale line in the config file
	//output - country suffix that would be appended to file names
	private String getLangCountrySuffix(String line) {
		int start,end;
		String language="";
		String country="";
		String langCountrySuffix="";

		//get language
		start=line.indexOf(ATTR_LANGUAGE);
		start=line.indexOf("\"",start);
		end=line.indexOf("\"",start+1);
		language=line.substring(start+1,end);

		//get country
		start=line.indexOf(ATTR_COUNTRY);
		if (start!=-1) //country specified
		{
			start=line.indexOf("\"",start);
			end=line.indexOf("\"",start+1);
			country=line.substring(start+1,end);
			langCountrySuffix="_"+language+"_"+country;
		} else
			langCountrySuffix="_"+language;

		return langCountrySuffix;
	}

	/**
	 * @param args the command line arguments
	 * 0th cl param is the webapps root location containing the online_help directory.
	 */
	public static void main(String[] args) {

		// Exits with status 1 on bad usage or on an IOException from the rebuild.
		if (args.length < 1){
			System.out.println("Usage: runclass em oracle.sysman.emSDK.util.help.BuildMasterHelpSet ");
			System.out.println("       <webapps root location>\n");
			System.out.println("       for dev environment it is emdw/sysman/webapps/em\n");
			System.out.println("       for install environment it is $ORACLE_HOME/j2ee/OC4J_EM/applications/em/em\n");
			System.exit(1);
		}

		String onlineHelpLocation = args[0];
		try{
			BuildMasterHelpSet mhs=new BuildMasterHelpSet(onlineHelpLocation);
			mhs.writeHelpSetList();
		}catch(IOException e){
			System.out.println("Exception in building "+CONFIG_FILE+".xml");
			System.out.println(e);
			System.exit(1);
		}
	}

}
