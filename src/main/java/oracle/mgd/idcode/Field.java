/*
 * Holds one field's limits and encoding and converts its value between the parsed form and the
 * encoded form. When the character set is [01]* or [01], values are bit strings: parseField turns
 * bits into a decimal number or into characters, and format turns them back into bitLength bits.
 * Both directions finish with pad, which adds or strips padChar to reach length. validate checks
 * numbers against the decimal bounds and other values against length, where -1 disables each
 * check.
 */
package oracle.mgd.idcode;

import oracle.mgd.idcode.exceptions.TDTFieldAboveMaximum;
import oracle.mgd.idcode.exceptions.TDTFieldBelowMinimum;
import oracle.mgd.idcode.exceptions.TDTFieldLengthDoesNotMatch;
import oracle.mgd.idcode.exceptions.TDTFieldValidationException;

public class Field {
	public int seq;
	public String name;
	public long decimalMinimum;
	public long decimalMaximum;
	public int bitLength;
	public int length;
	public String characterSet;
	public String padChar;
	public String padDir;
	/**
	 * pad compares padDir with these two strings; any other direction value is treated as
	 * right-padding when adding characters.
	 */
	public String PAD_DIR_LEFT = "LEFT";
	public String PAD_DIR_RIGHT = "RIGHT";

	public Field(int seq,
			long decimalMinimum,
			long decimalMaximum,
			String characterSet,
			int bitLength,
			int length,
			String padChar,
			String padDir,
			String name) {
		this.seq = seq;
		this.decimalMinimum = decimalMinimum;
		this.decimalMaximum = decimalMaximum;
		this.bitLength = bitLength;
		this.length = length;
		this.characterSet = characterSet;
		this.padChar = padChar;
		this.padDir = padDir;
		this.name = name;
	}

	/**
	 * Non-binary values pass through unchanged. A binary number is read in base 2 and padded, e.g.
	 * "101" becomes "5" before padding.
	 */
	public String parseField(String match, Component.Type fieldType) {
		if (isBinary()) {
			if (fieldType.equals(Component.Type.NUMBER)) {
				long longVal = Long.parseLong(match, 2);
				return pad(longVal+"");
			} else {
				return binToAscii(match);
			}
		}
		return match;
	}

	/**
	 * Reads 8-bit groups from the right end, each one becoming one character. When the length is
	 * not a multiple of 8, the leftmost group is shorter: for 12 bits, bits 4 to 11 form the last
	 * character and bits 0 to 3 the first.
	 */
	private String binToAscii(String bin) {
		StringBuffer sb = new StringBuffer();
		int len = bin.length();
		for (int i = len-8; i > -8; i=i-8) {
			int code = Integer.parseInt(bin.substring((i > 0)?i:0, i+8), 2);
			char c = (char)code;
			sb.insert(0, c);
		}
		return sb.toString();
	}

	/**
	 * Example with length 5, padChar "0" and LEFT: "42" becomes "00042". With length 3, "0042"
	 * becomes "042" because the extra leading character is the pad char. A value whose extra
	 * characters are not all pad chars is returned unchanged. Null values, a null padChar and a
	 * length of -1 all skip padding.
	 */
	public String pad(String longVal) {
		if (longVal != null && isPadable() && length != -1) {
			int valLength = longVal.length();
			int diffLength = (length-valLength);

			if (diffLength > 0) {
				String padChars = "";
				for (int i = 0; i < length-valLength; i++) {
					padChars+=padChar;
				}
				if (padDir.equals(PAD_DIR_LEFT))
					return padChars+longVal;
				else
					return longVal+padChars;
			} else {
				// Counts how many characters exceed length; only those, checked from the padded
				// side, may be stripped.
				diffLength = -diffLength;
				boolean prefixMatch = true;
				char cPadChar = padChar.charAt(0);
				for (int i = 0; i < diffLength; i++) {
					if ((padDir.equals(PAD_DIR_LEFT) && cPadChar != longVal.charAt(i)) ||
						(padDir.equals(PAD_DIR_RIGHT) && cPadChar != longVal.charAt(valLength-1-i)))
						prefixMatch = false;
				}
				
				if (prefixMatch) {
					if (padDir.equals(PAD_DIR_LEFT))
						return longVal.substring(diffLength);
					else
						return longVal.substring(0, length);
				} else {
					return longVal;
				}
			}
		}
		return longVal;
	}

	public String format(String fieldValue, Component.Type fieldType) throws TDTFieldValidationException {
		String rt = fieldValue;
		long longVal = -1;

		// Binary fields are encoded to exactly bitLength bits before the common pad step.
		if (isBinary()) {
			if (fieldType.equals(Component.Type.NUMBER)) {
				longVal = Long.parseLong(fieldValue);
				rt = padToBin(longVal);
			} else {
				rt = padToBin(fieldValue);
			}
		}

		return pad(rt);
	}
	
	/**
	 * Each character becomes 8 bits. Excess leading bits are dropped only if they are all zero,
	 * otherwise TDTFieldAboveMaximum is thrown. Example with bitLength 7: "A" gives "01000001",
	 * the single leading bit is 0, and the result is "1000001".
	 */
	private String padToBin(String asciiVal) throws TDTFieldValidationException {
		char[] c = asciiVal.trim().toCharArray();
		String binVal = "";
		for (int i =0; i < c.length; i++) {
			int code = c[i];
			String bits = Integer.toBinaryString(code);
			while (bits.length() < 8) {
				bits = "0"+bits;
			}
			binVal+= bits;
		}
		int diff = binVal.length() - bitLength;
		if (diff > 0) {
			char[] prefix = new char[diff];
			for (int i = 0; i < diff; i++) {
				prefix[i] = '0';
			}
			if (!binVal.startsWith(String.valueOf(prefix)))
				throw new TDTFieldAboveMaximum("Binary value length exceeds maximum allowe value. \n"+
						"Binary value of "+asciiVal+" is "+binVal+",\n"+
						"While required bit length is "+bitLength);
			else
				binVal = binVal.substring(diff);
		} else {
			while (binVal.length() < bitLength) {
				binVal = "0"+binVal;
			}
		}
		return binVal;
	}

	/**
	 * Left-pads with zeros to bitLength, e.g. 5 with bitLength 4 gives "0101". A value needing
	 * more bits than bitLength is returned at its full length.
	 */
	private String padToBin(long longVal) {
		String binVal = Long.toBinaryString(longVal);
		String zeroPadding = "";
		for (int i = 0; i < bitLength-(binVal+"").length(); i++) {
			zeroPadding+="0";
		}
		return zeroPadding+binVal;
	}

	/**
	 * NUMBER values must parse as a long and are checked against the decimal bounds. Other types
	 * only need to match length exactly, unless length is -1.
	 */
	public void validate(String value, Component.Type type) throws TDTFieldAboveMaximum, TDTFieldBelowMinimum, TDTFieldLengthDoesNotMatch {
		long longVal;
		
		if (Component.Type.NUMBER.equals(type)) {
			longVal = Long.parseLong(value);
			validate(longVal);
		} else {
			if (length == -1)
				return;
			
			if (value.length() != length)
				throw new TDTFieldLengthDoesNotMatch(name, value, length);
		}
	}

	/**
	 * A bound of -1 means no limit on that side, so -1 itself can never be used as a real bound.
	 */
	public void validate(long longVal) throws TDTFieldAboveMaximum, TDTFieldBelowMinimum {
		if (decimalMinimum != -1) {
			if (longVal < decimalMinimum)
				throw new TDTFieldBelowMinimum(name+" ("+longVal+") is below field minimum "+decimalMinimum);
		}
		if (decimalMaximum != -1) {
			if (longVal > decimalMaximum)
				throw new TDTFieldAboveMaximum(name+" ("+longVal+") is above field maxiumu "+decimalMaximum);
		}
	}
	
	private boolean isBinary() {
		return (characterSet.equals("[01]*") || characterSet.equals("[01]"));
	}

	private boolean isPadable() {
		return (padChar != null);
	}
	
	/**
	 * True when the character set holds only brackets, '*', space, '-', backslash and digits, e.g.
	 * "[0-9]*". "[01]*" also counts as numerical.
	 */
	public boolean isNumerical() {
		for (int i = 0; i < characterSet.length(); i++) {
			char c = characterSet.charAt(i);
			if (!(c == '[' || c == ']' || c == '*' || c == ' ' || c == '-' || c == '\\' || (c >= 48 && c <= 57)))
				return false;
		}
		return true;
	}
	
}
