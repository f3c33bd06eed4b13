/*
 * Writes each item of a GenDataObjectList to standard output as one line, printing the value for
 * every key back to back with no separator.
 */
package oracle.sysman.eml.host.admin;

import java.util.Enumeration;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Prints the values of each item of a list to standard output.
 */
public class GenDataListPrinter
{
	public GenDataListPrinter()
	{
		
	}
	
	public void Print(GenDataObjectList theGenDataObjectList)
	{
		DictionaryData theDictionaryData = null;

		for (int i=0;i<theGenDataObjectList.getLength();i++)
		{
			// Every item must be a DictionaryData, or this cast throws ClassCastException.
			theDictionaryData = (DictionaryData)theGenDataObjectList.getItem(i);
			Enumeration theEnumeration = theDictionaryData.keys(null);
			while (theEnumeration.hasMoreElements())
			{
				System.out.print(theDictionaryData.selectValue(null,theEnumeration.nextElement()));
			}
			// The newline is printed even for an item with no keys, so each item gets exactly one
			// line.
			System.out.print("\n");
		}
		
	} // print ends
	
}
