package oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import oracle.dbtools.migration.capture.offline.OfflineCaptureException;
import oracle.ide.Ide;

public class GenerateDSMLFormattedFiles 
{

	private StringBuffer                       m_carriedToken      = new StringBuffer();
	private HashMap<File, ArrayList<File>>     m_dbXMLMetadataList = new HashMap<File, ArrayList<File>>();
	private HashMap<File, ObjectStatusList>    m_dSMLMap           = null;
	private String                             m_endRow            = "";
	private String                             m_endCol            = "";


	/**
	 * Contructor
	 */

	public GenerateDSMLFormattedFiles (HashMap<File, ObjectStatusList> dsmlMap) throws OfflineCaptureException 
	{
		BufferedReader br = null;

		//Get the directory name.
		Set set = dsmlMap.keySet();
		Iterator i = set.iterator();
		File key = (File) i.next();

		File firstFile = key;
		String dirName = firstFile.getParentFile().getAbsolutePath();
		try 
		{
			//Get the delimiters from the COLUMN.TXT and ROW.TXT files.
			String encoding = Ide.getEnvironOptions().getEncoding();
			if (encoding == null) 
			{
				br = new BufferedReader(new InputStreamReader(new FileInputStream(dirName+File.separator+"COLUMN.TXT")));
			} 
			else 
			{
				br = new BufferedReader(new InputStreamReader(new FileInputStream(dirName+File.separator+"COLUMN.TXT"),encoding));
			}
			int ch = 0;
			while (ch != -1) 
			{
				ch = br.read();
				if (ch == -1 && m_endCol.equals("")) 
				{
					throw new OfflineCaptureException(new Exception(dirName+File.separator+"COLUMN.TXT"));
				}
				if (ch != -1) 
				{
					m_endCol += new Character((char)ch).toString();
				}
			}
			br.close();
			if (encoding == null) 
			{
				br = new BufferedReader(new InputStreamReader(new FileInputStream(dirName+File.separator+"ROW.TXT")));
			} 
			else 
			{
				br = new BufferedReader(new InputStreamReader(new FileInputStream(dirName+File.separator+"ROW.TXT"),encoding));
			}
			ch = 0;
			while (ch != -1) 
			{
				ch = br.read();
				if (ch == -1 && m_endRow.equals("")) 
				{
					throw new OfflineCaptureException(new Exception(dirName+File.separator+"ROW.TXT"));
				}
				if (ch != -1) 
				{
					m_endRow += new Character((char)ch).toString();
				}
			}
		} 
		catch (FileNotFoundException e) 
		{
			throw new OfflineCaptureException(e);
		} 
		catch (IOException e) 
		{
			throw new OfflineCaptureException(e);
		}
		finally
		{
			if (br != null)
			{
				try
				{
					br.close();
				}
				catch (IOException e)
				{
				}
			}
		}

		m_dSMLMap = dsmlMap;
		//Generate the DSML files based on the specified parameters
		generateDSMLFiles();
	}


	public static String getMessage(String pattern, Object[] params) 
	{
		StringBuffer message = new StringBuffer();

		MessageFormat msgFmt = new MessageFormat(pattern);
		msgFmt.format(params, message, null);

		return message.toString();
	}



	public static String getUnqualifiedName(String filename) 
	{
		String unqualifiedFilename = null;
		int dotIndex = filename.lastIndexOf('.');
		if (dotIndex>0 && dotIndex<filename.length()-1) 
		{
			unqualifiedFilename = filename.substring(0, dotIndex);
		}
		return unqualifiedFilename;
	}

	/**
	 * Generates the DSML files for each database
	 */
	private void generateDSMLFiles() throws OfflineCaptureException 
	{
		String  endfix      = null;

		int     colsProcessed = 0;

		m_dbXMLMetadataList.clear();

		try 
		{


			// Loop for each database
			Set dbKeySet = m_dSMLMap.keySet();
			Iterator dbNames = dbKeySet.iterator();
			while (dbNames.hasNext()) 
			{
				File dbName = (File)dbNames.next();
				ObjectStatusList objStatusList = m_dSMLMap.get(dbName);

				// Prepare the file list
				ArrayList<File> xMLFileList = new ArrayList<File>();

				int index = 0;

				// Convert each data file of the database
				Iterator objKeys = objStatusList.getKeys();  
				while (objKeys.hasNext()) 
				{
					File filename = (File)objKeys.next();

					String filePath = null;
					filePath = filename.getPath();

					String pathname = filename.getParent();        

					String unqualifiedFilename = getUnqualifiedName(filename.getName());

					endfix = ".XML";
					String xMLFilename = unqualifiedFilename + endfix;
					String xMLFullFilename = pathname+File.separator+xMLFilename;

					File datFile = new File(filePath);
					File xMLFile = new File(xMLFullFilename);

					String thisLine = "";
					BufferedReader br = null;

					// Get new file encoding
					String fileEncoding = "UTF-8";

					// Make sure output file is UTF-8 encoded
					Writer writer =  new BufferedWriter(new OutputStreamWriter(new FileOutputStream(xMLFile), fileEncoding));
					try
					{

					// read the input file with the IDE encoding, or the default one if none is set.
					String encoding = Ide.getEnvironOptions().getEncoding();
					if (encoding == null) 
					{
						br = new BufferedReader(new InputStreamReader(new FileInputStream(datFile)));
					} else 
					{
						br = new BufferedReader(new InputStreamReader(new FileInputStream(datFile),encoding));
					}

					Object[] params = { fileEncoding };
					String pattern = "<?xml version=\"1.0\" encoding=\"{0}\" ?>";

					// Get message
					String xmlHeader = getMessage(pattern, params);

					writer.write(xmlHeader);
					writer.write("<START><er>");
					// Extract the data
					while( (thisLine = br.readLine()) != null) 
					{
						Iterator stRows = breakup(thisLine, m_endRow);
						while (stRows.hasNext()) 
						{
							String row = (String)stRows.next();
							if (row.indexOf(m_endRow) != -1) 
							{
								colsProcessed = 0;
								writer.write("</er><er>");
								continue;
							}

							int fromIndex = 0;
							int delimIndex = 0;							
							String col=""; 
							int rowLen = row.length();

							// If this is the first column for the row
							boolean startOfRow = true;

							while ( ((delimIndex=row.indexOf(m_endCol,fromIndex)) != -1) || (fromIndex < rowLen)) 
							{
								if (delimIndex == -1) 
								{ 
									if (!startOfRow) ++fromIndex;
									if (fromIndex != rowLen) 
									{
										col = row.substring(fromIndex, rowLen); 
										StringBuffer result = processString(col,false);
										m_carriedToken.append(result.toString());
										m_carriedToken.append("\n");
									} 
									else 
									{
										if (thisLine.length() == rowLen) 
										{
											m_carriedToken.append("\n");
										}
									}
									break;
								} 
								else 
								{
									// If this is not the first column for the row
									colsProcessed++;
									if (!startOfRow) ++fromIndex;
									col = row.substring(fromIndex, delimIndex-1); 

									writer.write("<ec>");
									// Write out any token carried over from the previous line.
									if (m_carriedToken.length() != 0) 
									{
										writer.write(m_carriedToken.toString());
										m_carriedToken.setLength(0);
									}

									String nextToken = processString(col,false).toString();
									if (nextToken.length()!=0) 
									{
										writer.write(nextToken);
									}        
									writer.write("</ec>");

									// Increment "fromIndex" to avoid rescanning of the same column.
									fromIndex = delimIndex + m_endCol.length();

									startOfRow = false;
								}
							}

							{
								if (row.endsWith(m_endRow)) 
								{
									writer.write("</er><er>");
								}
							}
						}
					}

					writer.write("</er></START>");

					// Clean up resources
					writer.flush();
					writer.close();
					}
					finally
					{
						try
						{
							if (br != null) br.close();
						}
						finally
						{
							writer.close();
						}
					}

					// Add the filename to the list
					xMLFileList.add(xMLFile);

					index++;
				}

				// Add this to the list of entries
				m_dbXMLMetadataList.put(dbName, xMLFileList);
			}



		} 
		catch (Exception e) 
		{
			throw new OfflineCaptureException(e);
		}
	}

	/**
	 * Separates out the row token in the line
	 */
	Iterator breakup(String thisLine, String m_endRow) 
	{

		ArrayList<String> myArrayList = new ArrayList<String>();

		if (thisLine == null || thisLine.equals("")) 
		{
			return myArrayList.iterator();
		} 
		else 
		{
			int lastIndex = 0, index = 0;

			while ((index = thisLine.indexOf(m_endRow,lastIndex)) != -1) 
			{
				if (index == lastIndex) 
				{
					myArrayList.add("");
				} 
				else 
				{
					myArrayList.add(thisLine.substring(lastIndex, index));
				}

				myArrayList.add(m_endRow);
				lastIndex = index + m_endRow.length();
			} 

			if (lastIndex != thisLine.length()) 
			{

				myArrayList.add(thisLine.substring(lastIndex));
			}

			return myArrayList.iterator();
		}
	}


	/**
	 * Processes the input string character by character and modifies invalid characters
	 */

	// Buffer for performance
	private static StringBuffer s_strBuff = new StringBuffer();

	private static StringBuffer processString(String in, boolean addDelims) 
	{

		int i=0;
		char c;
		int maxLen = in.length();

		s_strBuff.setLength(0);

		if (addDelims) 
		{
			s_strBuff.append("<ec>");
		}

		for (; i<maxLen; i++) 
		{
			c = in.charAt(i);

			if (c == '<') 
			{ 
				s_strBuff.append("&lt;");
			} 
			else if (c == '>') 
			{
				s_strBuff.append("&gt;");
			} 
			else if (c == '\'') 
			{
				s_strBuff.append("&apos;");
			} 
			else if (c == '\"' ) 
			{
				s_strBuff.append("&quot;");
			} 
			else if (c == '&' ) 
			{
				s_strBuff.append("&amp;");
			} 
			else if (c == '\u0000')
			{
				// Drop NUL characters
			} 
			else if (       (c == '\u0007') ||
					(c == '\u000E') ||
					(c == '\u0014') ||
					(c == '\u0015') ||
					(c == '\u000f')  )
			{
				// Drop control characters that are invalid in XML
			} 
			else 
			{
				s_strBuff.append(c);
			}
		}

		if (addDelims) 
		{
			s_strBuff.append("</ec>");
		}
		return s_strBuff;
	}



	public HashMap<File, ArrayList<File>> getDSMLFormattedFilesTable() 
	{
		return m_dbXMLMetadataList;
	}

}
