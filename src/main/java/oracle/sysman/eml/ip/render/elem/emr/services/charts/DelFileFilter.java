package oracle.sysman.eml.ip.render.elem.emr.services.charts;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Calendar;

/*
* Class to filter old files to be deleted.
*/
class DelFileFilter implements FilenameFilter{

	/** the dir path on which the filter is applied **/
	private String fileDir=null;

	/** the file extensions for which the filter is to be applied **/
	private ArrayList fileExtensions=null;

	/**
	 * a cut-off duration (millisecs since 1/1/70); files last modified
	 * at or before this point in time are accepted.
	 */
	private double cutOffDuration=0.0;

	/**
	 * This constructor takes the path to be checked, list of 
	 * file extensions to be checked, and the minimum age of 
	 * files, that can be deleted.  
	 * 
	 * @param fileDir  the absolute path to be checked
	 * @param fileExtensions list (String) containing required file extensions to be checked
	 * @param numOfDays accept files only if they are older than so many number of days 
	 */
	public DelFileFilter (String fileDir, ArrayList fileExtensions, double numOfDays){
		// fileDir is stored but never read; accept() works only from the dir argument it is given.
		this.fileDir=fileDir;
		this.fileExtensions = fileExtensions;
		// The cut-off is fixed once, when the filter is built, as now minus numOfDays days in
		// milliseconds. For example, numOfDays 2 gives now minus 172,800,000 ms. A fractional
		// value such as 0.5 gives twelve hours.
		this.cutOffDuration = Calendar.getInstance().getTime().getTime()-(((double)24*60*60*1000)*numOfDays);
	}

	/* (non-Javadoc)
	 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
	 */
	public boolean accept(File dir, String name) {

		// A file is accepted only if it gets through both the extension check and the age check. A
		// null or empty extension list accepts nothing.
		boolean filterStatus=false;

		// dont accept files that are too new, or not in the fileExtensions list.
		if(fileExtensions==null || fileExtensions.size()<=0){
			filterStatus = false;
		}
		else{

			// check if the file extension is one to be deleted!
			int _i=0;
			// The loop stops at the first extension that matches.
			while((_i<fileExtensions.size()) && (!filterStatus)){
				// Matching ignores case and needs a leading dot, so "gif" matches "a.GIF" but not
				// "agif".
				if(name.toUpperCase().endsWith("."+((String)fileExtensions.get(_i)).toUpperCase())==true){
					filterStatus = true;
				}
				_i++;
			}//end of while..

			// the extension matches and the parent is a directory:
			// accept the file only if it is older than the cut-off.
			if((filterStatus==true) && (dir.isDirectory()==true)){
				// The name is joined to dir again because lastModified needs a full path. A
				// missing file reports 0, which is at or before any cut-off and so is accepted.
				File fileName = new File(dir+File.separator+name);
				// Files with a time exactly at the cut-off count as old.
				if(fileName.lastModified()<=cutOffDuration){
					// delete this file !!!
					filterStatus = true;
				}
				else{
					// this file is too new and is kept
					filterStatus = false;
				}
			}
			else{
				// this filename is no good
				filterStatus = false;
			}

		}//end of else..

		return filterStatus;
	}//end of accept()

}//end of class..
