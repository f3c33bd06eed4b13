package oracle.sysman.emWebservices.inbound.utilities;

import java.util.HashMap;

/**
 * Turns bytes into uppercase hex, two characters per byte, for example 0x3C gives "3C" and -1
 * gives "FF".
 */
public class ByteArrayToHexStringConverter 
{
	private static HashMap decHexMap = new HashMap();
	
	static 
	{
		decHexMap.put(new Integer(10), "A");		
		decHexMap.put(new Integer(11), "B");
		decHexMap.put(new Integer(12), "C");
		decHexMap.put(new Integer(13), "D");
		decHexMap.put(new Integer(14), "E");
		decHexMap.put(new Integer(15), "F");
	}
	
	/**
	 * Converts the given byte array into a HEX String.
	 */
	public static String convert(byte[] byteArray)
	{
		StringBuffer buffer = new StringBuffer();
		
		for(int i=0;i < byteArray.length;i++)
		{
			Byte bigByte;
			byte bite = byteArray[i];
			
			// The mask removes sign-extension bits from the shift, so a negative byte still gives
			// a nibble between 0 and 15.
			byte MSBite = (byte) ((bite >> 4) & 0x0F);		
			bigByte = new Byte(MSBite);
			String hexStringForByte = getHexStringFor(bigByte.intValue());
			
			buffer.append(hexStringForByte);
			
			byte LSBite = (byte) (bite & 0x0F);
			bigByte = new Byte(LSBite);
			hexStringForByte = getHexStringFor(bigByte.intValue());
			
			buffer.append(hexStringForByte);
		}
		
		return buffer.toString();
	}
	
	
	/**
	 * Accepts only values from 0 to 15; the masking in convert ensures nothing else reaches the
	 * exception.
	 */
	private static String getHexStringFor(int decimalValue) throws IllegalArgumentException
	{
		// The decimal values of numbers from 0 to 9, inclusive, 
		// are the same as their HEX counterparts. So we take 
		// special care of them.
		
		if(decimalValue >= 0 && decimalValue < 10)
		{
			return new Integer(decimalValue).toString();
		}
		else if(decimalValue >= 10 && decimalValue <= 15)
		{
			return (String)decHexMap.get(new Integer(decimalValue));
		}		
		
		throw new IllegalArgumentException();
	}
	
	
}
