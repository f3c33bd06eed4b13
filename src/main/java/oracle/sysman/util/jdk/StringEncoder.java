package oracle.sysman.util.jdk;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is utility class to perform encoding of strings
 *
 */
public class StringEncoder
{
        /**
         * The maximum length of an OS command to be run on a command line.
         */
        public static final int STANDARD_COMMAND_WIDTH = 65;

        // ============================================================
        //  Public methods
        // ============================================================
        /**
         * Replaces every embedded newline character with the platform line separator.
         * @param strText The text containing newline characters to be processed.
         * @return The processed text, or null if the line separator is not defined.
         */
        public static String formatText(String strText)
        {
                // Read before the null check, so a missing property returns null even for empty
                // input.
                String strEOL = System.getProperty("line.separator");
                StringBuffer strOutput = new StringBuffer();
                char c, cEOL = '\n';
                int cntr = 0;

                if(strEOL == null)
                {
                        return(null);
                }
                // A null strText throws here.
                int nLen = strText.length();
                for(cntr = 0; cntr < nLen; cntr++)
                {
                        c = strText.charAt(cntr);

                        if(c == cEOL)
                        {
                                // Only '\n' is replaced. For "a\r\nb" on a "\r\n" platform the
                                // result is "a\r\r\nb".
                                strOutput.append(strEOL);
                        }
                        else
                        {
                                strOutput.append(c);
                        }
                }

                return(new String(strOutput));
        }

        /**
         * Method that removes spaces and tabs from a string.
         * @param strText The string to remove spaces.
         * @return The processed string.
         */
        public static String removeSpaces(String strText)
        {
                // ------------------------------------------------------------
                //  Data declarations
                // ------------------------------------------------------------

                StringBuffer strOutput = new StringBuffer();
                char tab = '\t';
                char spaceChar = ' ';
                int cntr = 0,
                        nLen = strText.length();

                char[] charArray = new char[nLen];

                strText.getChars(0, nLen, charArray, 0);

                // ------------------------------------------------------------
                //  Process String
                // ------------------------------------------------------------

                for(cntr = 0; cntr < nLen; cntr++)
                {
                        // Only the plain space and the tab are removed. Newlines and other white
                        // space are kept.
                        if((charArray[cntr] != spaceChar) && (charArray[cntr] != tab))
                        {
                                strOutput.append(charArray[cntr]);
                        }
                }

                // ------------------------------------------------------------
                //  Return Encoded String
                // ------------------------------------------------------------

                return(new String(strOutput));
        }

        /**
         * Method that converts spaces in a string to %20 which is used in our CLI format strings.
         * @param strText The string to convert to CLI format.
         * @return The processed string.
         */
        public static String spacesToCtrlChars(String strText)
        {
                // ------------------------------------------------------------
                //  Data declarations
                // ------------------------------------------------------------

                StringBuffer strOutput = new StringBuffer();
                char spaceChar = ' ';
                int cntr = 0,
                        nLen = strText.length();

                char[] charArray = new char[nLen];

                strText.getChars(0, nLen, charArray, 0);

                // ------------------------------------------------------------
                //  Process String
                // ------------------------------------------------------------

                for(cntr = 0; cntr < nLen; cntr++)
                {
                        if(charArray[cntr] != spaceChar)
                        {
                                strOutput.append(charArray[cntr]);
                        }
                        else
                        {
                                // Only the space character becomes %20. A literal '%' in the input
                                // is left as is, so the result cannot be told apart from an input
                                // that already held "%20".
                                strOutput.append("%20");
                        }
                }

                // ------------------------------------------------------------
                //  Return Encoded String
                // ------------------------------------------------------------

                return(new String(strOutput));
        }

        /**
         * Method that converts a specified string to upper case (by calling toUpperCase)
         * only if the string is neither a single or a double quoted string.
         * @param inStr The string to convert to upper case
         * @return The processed string.
         */
        public static String upCaseIfNotQuoted(String inStr)
        {
                // Trimming is used only for the quote test; the returned value keeps its original
                // white space. A lone quote character such as "'" counts as quoted, because it
                // both starts and ends with the quote.
                String tempStr = inStr.trim();
                if ((tempStr.startsWith("\"") && tempStr.endsWith("\"")) ||
                                (tempStr.startsWith("'") && tempStr.endsWith("'")))
                {
                        return inStr;
                }
                else
                {
                        return inStr.toUpperCase();
                }
        } // upCaseIfNotQuoted

        /**
         * Method that quotes all of the apostrophes (') in a string by doubling each of them.
         * @param in The string to quote
         * @return The processed string, or null if the input is null.
         */

        public static String quoteApostrophe(String in)
        {
                if (in == null)
                        return null;
                StringBuffer out = new StringBuffer();
                char c;
                for (int i = 0; i < in.length(); i++)
                {
                        c = in.charAt(i);
                        out.append(c);
                        // For "it's" the result is "it''s". Double quotes are left alone.
                        if (c == '\'')
                        {
                                out.append(c);
                        }
                }
                return out.toString();
        } // quoteApostrophe


        /**
         * Private class that is used to properly walk any string which is to be treated
         * like a PL/SQL block.  Meaning a string that needs to have all characters uppercased
         * when they are outside of quotes (single or double).  White space isn't
         * important outside of quotes as well so it can be converted to a single
         * blank.
         */
        private static class LogicalSQLStringWalker
        {
                private String str = null;
                private boolean inQuotes = false;
                private int currentCharIndex = -1;
                private int effectiveLength = 0;
                char quoteChar;

                /**
                 * Constructor.
                 * @param  theStr (String) String to walk
                 */
                LogicalSQLStringWalker(String theStr)
                {
                        str = theStr;
                        // The walker only ever looks at indexes below effectiveLength, so trailing
                        // white space never reaches next() or getChar(). An all-white-space or
                        // empty string gives 0 here.
                        effectiveLength = lastWhitespaceInString(); //Equivalent of str.trim().length() plus the leading white space
                        // Starts one before the first non-white-space character because next()
                        // increments before reading. For "  AB" this is 1, so the first next()
                        // lands on index 2. For an empty string it is -1.
                        currentCharIndex = getStartingIndex();      //Index just before the first non-white space character
                }

                /**
                 * Method to get the current character.
                 * @return    (char) Current character
                 */
                char getChar()
                {
                        // Must only be called after next() returned true. Otherwise the index is
                        // either -1 or at effectiveLength and charAt throws.
                        char ch = str.charAt(currentCharIndex);
                        if (inQuotes == false)
                        {
                                if (Character.isWhitespace(ch))
                                {
                                        // A run of white space is reached only at its last
                                        // character, so the whole run compares as one blank. Tab,
                                        // newline and space all compare as the same blank.
                                        ch = ' ';           // White space can be a constant thing so convert to 1 plain space.
                                }
                                else
                                {
                                        // Outside quotes, case does not matter. Inside quotes,
                                        // characters are returned as written, so 'abc' and 'ABC'
                                        // differ.
                                        ch = Character.toUpperCase(ch);
                                }
                        }
                        return ch;
                }

                /**
                 * Method to advance to the next character.
                 * The rules are as follows:
                 *   <p> 1.) If inside a single quote then just walk until a closing quote is encountered.
                 *   <p> 2.) If inside a double quote then just walk until a closing quote is encountered.
                 *   <p> 3.) If encounter a single or double quote outside of quotes then change state to in quote and walk.
                 *   <p> 4.) If not in quote then skip all white space
                 * After moving to the position of interest use getChar to get the current character.
                 * @return    (boolean)
                 *               <fl>
                 *               <li> true Not at the end of the string.
                 *               <li> false At the end of the string.
                 *               </fl>
                 */
                boolean next()
                {

                        currentCharIndex++;
                        if (currentCharIndex < effectiveLength)
                        {
                                char ch = str.charAt(currentCharIndex);
                                if (inQuotes == false)
                                {
                                        // The opening quote itself is returned by getChar(), so
                                        // both strings must use the same quote character at this
                                        // point to stay equal.
                                        if ((ch == '\'') || (ch == '"'))
                                        {
                                                quoteChar = ch;
                                                inQuotes = true;
                                                if (ch == '"')
                                                {
                                                        // An opening double quote is stepped over, so
                                                        // getChar() returns the first quoted character
                                                        // instead of the quote. For "" the index lands on
                                                        // the second quote and the state goes straight back
                                                        // to unquoted. Both double quotes are consumed as
                                                        // one step. For "TEST" compared with TEST this means
                                                        // the quotes vanish from the comparison and the
                                                        // inner text is compared case-sensitively.
                                                        currentCharIndex++;
                                                        if ((currentCharIndex < effectiveLength) && (str.charAt(currentCharIndex) == '"'))
                                                        {
                                                                inQuotes = false;
                                                        }

                                                }
                                        }
                                        else
                                        {
                                                // Lands on the last character of a white-space run,
                                                // so the run is read as a single blank. If the
                                                // current character is not white space, the index is
                                                // unchanged.
                                                currentCharIndex = lastWhitespaceInSeries(currentCharIndex);        // Move beyond any white space for match to non-quoted string.
                                        }
                                }
                                else
                                {
                                        // Inside quotes nothing is skipped, so every character,
                                        // including each white-space character, is compared one by
                                        // one.
                                        if (ch == quoteChar)
                                        {
                                                inQuotes = false;
                                                // A closing single quote is left as the current
                                                // character and is compared like the opening one. A
                                                // closing double quote is stepped over, then any
                                                // white space after it is collapsed. In both cases
                                                // the quotes themselves are not compared.
                                                if (ch == '"')          // The closing double quote needs to be stepped beyond so it can be included in the non-quoted search.
                                                {
                                                        currentCharIndex++;
                                                        currentCharIndex = lastWhitespaceInSeries(currentCharIndex);          // Move beyond any white space for match to non-quoted string.
                                                }
                                        }
                                }
                        }
                        // A string whose first next() already returns false counts as empty. Two
                        // such strings compare equal.
                        return ((currentCharIndex < effectiveLength) ? true : false);
                }

                /**
                 * Method to get the last white space character in a series of white space characters.
                 * @return    (int) index into the string of the last white space in the series, or the passed index if it is not white space.
                 */
                private int lastWhitespaceInSeries(int from)
                {
                        int i = from;
                        if ((i  < effectiveLength) && Character.isWhitespace(str.charAt(i)))
                        {
                                // Move until find the last white space in the series.
                                for (i = i + 1; (i < effectiveLength) && Character.isWhitespace(str.charAt(i)); i++);
                                // Steps back from the first non-white-space character, or from
                                // effectiveLength, onto the last white-space character of the run.
                                i--;

                        }
                        return i;
                }

                /**
                 * Method to get the starting position after any leading white space in the string.
                 * @return    (int) The index into the string just before the first non-white space character.
                 */
                private int getStartingIndex()
                {
                        int i = 0;
                        for (i = 0; (i < effectiveLength) && Character.isWhitespace(str.charAt(i)); i++);
                        // Ends at -1 when the string starts with a non-white-space character.
                        i--;
                        return i;
                }

                /**
                 * Method to get the position just after the last character that shouldn't be ignored.  All trailing white space is ignored.
                 * @return    (int) The index into the string where the target is.
                 */
                private int lastWhitespaceInString()
                {

                        int i = 0;
                        for (i = str.length() - 1; (i >= 0) && Character.isWhitespace(str.charAt(i)); i--);
                        // For "AB  " this returns 2, one past the last non-white-space character.
                        i++;
                        return i;
                }

        } // LogicalSQLStringWalker

        /**
         * Method for comparing two SQL PL/SQL strings for logical equality if there is such a thing.
         * The compare operation will ignore quotes the way that SQL does.
         * @param str1, str2  The strings to compare.
         * @return            (boolean) True if the strings are logically equal (based on SQL rules).
         */
        public static boolean logicalSQLStringsEqual(String str1, String str2)
        {
                // Neither argument may be null; the walker constructor calls length() on it.
                LogicalSQLStringWalker str1w = new LogicalSQLStringWalker(str1);
                LogicalSQLStringWalker str2w = new LogicalSQLStringWalker(str2);

                boolean str1Next = str1w.next();
                boolean str2Next = str2w.next();

                // The loop stops at the first differing character, or as soon as either walker is
                // exhausted. Equality then requires both walkers to be exhausted together, so a
                // string that is a prefix of the other is unequal.
                for (;
                                ((str1Next == true) && (str2Next == true)) && (str1w.getChar() == str2w.getChar());
                                str1Next = str1w.next(), str2Next = str2w.next())
                {
                }
                return ((str1Next == false) && (str2Next == false)) ? true : false;
        }

        /**
         * Method for concatenating an array of strings.
         * @param    stringsToConcat (String[]) the string array to convert into an ordered String
         * @param    separator       (String) the separator to use between strings, must not be null
         * @return   (String) The concatenated string
         * @throws   IllegalArgumentException if the separator is null
         */
        public static String concatStrings(String[] stringsToConcat, String separator) throws IllegalArgumentException
        {
                if (separator == null)
                {
                        throw new IllegalArgumentException();
                }

                // An empty array gives "". Null elements are appended as the text "null".
                String finalString = "";
                for (int i = 0; i < stringsToConcat.length; i++)
                {

                        finalString += stringsToConcat[i];
                        // Don't add the separator after the last element in the array
                        if (i != (stringsToConcat.length - 1))
                        {
                                finalString += separator;
                        }

                }
                return finalString;
        } // concatStrings

        /**
         * Method for concatenating the elements of a vector.
         * @param    vectorToConcat  (Vector) the vector object containing strings.
         * @param    separator       (String) the separator to use between strings, must not be null
         * @return   (String) The concatenated string
         * @throws   IllegalArgumentException if the separator is null
         */
        public static String concatStrings(Vector vectorToConcat, String separator) throws IllegalArgumentException
        {
                // Convert the vector to a string array and then use the standard concatStrings method
                int size = vectorToConcat.size();
                String[] stringsToConcat = new String[size];

                for (int i = 0; i < size; i++)
                {
                        // A null element throws here, and non-String elements are turned into text
                        // through toString().
                        stringsToConcat[i] = vectorToConcat.elementAt(i).toString();
                }
                return concatStrings(stringsToConcat, separator);
        } // concatStrings


        /**
         * Utility method to tokenize a string up to the standard command width.
         * @param s A String to tokenize.
         * @return The tokenized string.
         */
        public static String SQLStringTokenizer(String s)
        {
                // Uses the literal 65 rather than STANDARD_COMMAND_WIDTH, so changing the constant
                // does not change this default.
                return(SQLStringTokenizer(s, 65));
        }

        /**
         * Utility method to tokenize a string up to a specified length.
         * @param s A String to tokenize.
         * @param fixedLength The maximum length each tokenized string.
         * @return The tokenized string.
         */
        public static String SQLStringTokenizer(String s, int fixedLength)
        {
                return(SQLStringTokenizer(s, fixedLength, false));
        }

        /**
         * Utility method to tokenize a string up to a specified length.
         * New lines, spaces and commas are preseved. Quoted strings are not tokenized.
         * @param s A String to tokenize.
         * @param fixedLength The maximum length each tokenized string.
         * @param upcaseKeyword Whether keywords that start a new line are upper cased.
         * @return The tokenized string.
         */
        public static String SQLStringTokenizer(String s, int fixedLength, boolean upcaseKeyword)
        {

                // A string consisting only of "\n" is returned unchanged rather than tokenized.
                if ( (s == null) || (s.equals("")) || (s.equals("\n")) )
                {
                        return (s);
                }

                String finalString = "";
                String st2 = "";
                boolean delim = true;
                String strNext = "";
                int origLength = 0;
                int newlineIndex = -1;
                String delimeters = "'\"";
                // Quote characters are returned as tokens, so the text alternates between unquoted
                // and quoted runs. Any quote toggles the state, so a ' inside a "..." run also
                // flips it.
                StringTokenizer st1 = new StringTokenizer(s, delimeters, true);

                while (st1.hasMoreTokens())
                {

                        strNext = st1.nextToken();
                        if ( (strNext.equals("\"")) || (strNext.equals("'")) )
                        {
                                // delim is true while outside quotes. Quoted text is copied
                                // unchanged and never wrapped.
                                delim = !delim;
                                finalString += strNext;
                        }
                        else if (delim)
                        {
                                newlineIndex = finalString.lastIndexOf("\n");
                                if (newlineIndex != -1)
                                {
                                        // The width already used on the current output line is
                                        // measured from its last newline. This length includes the
                                        // newline itself, so it is one more than the visible
                                        // width.
                                        origLength = finalString.substring(newlineIndex).length();
                                }
                                else
                                {
                                        origLength = finalString.length();
                                }
                                st2 = newSQLStringTokenizer(strNext, fixedLength, origLength, upcaseKeyword);
                                finalString += st2;
                        }
                        else
                        {
                                finalString += strNext;
                        }
                }
                return finalString;
        }

        /**
                * Utility method to tokenize an unquoted string up to a specified length.
         * New lines, spaces and commas are preseved.
                * @param s A String to tokenize.
                * @param fixedLength The maximum length each tokenized string.
                * @param origLength The length so far.
                * @return The parsed string.
                */
        public static String newSQLStringTokenizer(String s, int fixedLength, int origLength)
        {
                return(newSQLStringTokenizer(s, fixedLength, origLength, false));
        }
          /**
                * Utility method to tokenize an unquoted string up to a specified length.
         * New lines, spaces and commas are preseved.
                * @param s A String to tokenize.
                * @param fixedLength The maximum length each tokenized string.
                * @param origLength The length so far.
                * @param upcaseKeyword Whether keywords that start a new line are upper cased.
                * @return The parsed string.
                */
        public static String newSQLStringTokenizer(String s, int fixedLength, int origLength, boolean upcaseKeyword)
        {
                String strValue = "";
                String newString = "";
                String delimeters = " ,/\n";
                // Everything from the first newline onward is kept verbatim. Only the first line
                // of this segment gets wrapped or indented.
                if ( s.indexOf("\n") != -1 )
                {
                        newString = s.substring(s.indexOf("\n"));
                }
                StringTokenizer st = new StringTokenizer(s, delimeters, true);
                // The first token is copied unchanged, so s must not be empty or consist only of
                // delimiters. An empty s makes nextToken() throw.
                strValue += st.nextToken();
                String strPrev = strValue;
                String strNext = "";
                String strUpper = "";
                String strIndent = "\n    ";
                int lineLength = 0;

                origLength += strValue.length();

                while (st.hasMoreTokens())
                {
                        strNext = st.nextToken();
                        // The rest of the segment, starting at the newline, is appended as is and
                        // processing stops.
                        if (strNext.equals("\n"))
                        {
                                strValue += newString;
                                break;
                        }
                        strUpper = strNext.toUpperCase();
                        // Note: List all unique commands that do the following:
                        //    1. Specify 1 unique key word.
                        //    2. May be followed by any number of tokens.
                        if ( (origLength != 4) && (strUpper.equals("ADD") || strUpper.equals("ACCOUNT") || strUpper.equals("ALLOCATE") ||
                                        strUpper.equals("AND")     || strUpper.equals("CACHE") || strUpper.equals("COALESCE") || strUpper.equals("COMPRESS") ||
                                        strUpper.equals("DEALLOCATE") || strUpper.equals("DECLARE") || strUpper.equals("DISABLE") || strUpper.equals("ENABLE") ||
                                        strUpper.equals("EXCHANGE")   || strUpper.equals("FOR") || strUpper.equals("IDENTIFIED") ||
                                        strUpper.equals("INCLUDING")  || strUpper.equals("LIST") || strUpper.equals("LIMIT") || strUpper.equals("LOGGING") ||
                                        strUpper.equals("MERGE")      || strUpper.equals("MINIMIZE") || strUpper.equals("MODIFY")   ||
                                        strUpper.equals("MONITORING") || strUpper.equals("MOVE") || strUpper.equals("NOCACHE") || strUpper.equals("NOCOMPRESS") ||
                                        strUpper.equals("NOLOGGING")  || strUpper.equals("NOMINIMIZE") || strUpper.equals("NOMONITORING") ||
                                        strUpper.equals("NOPARALLEL") || strUpper.equals("ON") || strUpper.equals("PARALLEL") || strUpper.equals("QUOTA") ||
                                        strUpper.equals("REBUILD")    || strUpper.equals("RENAME") || strUpper.equals("SET") ||
                                        strUpper.equals("SPLIT")      || strUpper.equals("TEMPORARY") || strUpper.equals("TRUNCATE") ||
                                        strUpper.equals("UNUSABLE")   || strUpper.equals("USING") || strUpper.equals("VALUES") ||
                                        strUpper.equals("WHERE")) )
                        {
                                strValue += strIndent;
                                if ( upcaseKeyword )
                                        strValue += strUpper;
                                else
                                        strValue += strNext;
                                strPrev = strUpper;
                                // The new line holds the indent plus this keyword. For "WHERE" the
                                // width becomes 5 + 4 = 9.
                                origLength = strNext.length() + 4;
                        }
                        // Note: List all unique commands that do the following:
                        //    1. Specify 1 unique key word.
                        //    2. May be followed by any number of tokens.
                        else if ( (origLength != 4) && (!strPrev.equals("AFTER")) && (!strPrev.equals("BEFORE")) && (!strPrev.equals("GRANT")) && (!strPrev.equals("ON")) && (!strPrev.equals("OR")) && (!strPrev.equals("REVOKE")) &&
                                        (strUpper.equals("ALTER") || strUpper.equals("CREATE") || strUpper.equals("DELETE") || strUpper.equals("DROP") ||
                                        strUpper.equals("EXECUTE") || strUpper.equals("INSERT") || strUpper.equals("REFERENCES") || strUpper.equals("SELECT") ||
                                        strUpper.equals("UPDATE")) )
                        {
                                strValue += strIndent;
                                if ( upcaseKeyword )
                                        strValue += strUpper;
                                else
                                        strValue += strNext;
                                strPrev = strUpper;
                                origLength = strNext.length() + 4;
                        }
                        // Note: List all unique commands that do the following:
                        //    1. Specify 2 unique key words.
                        //    2. May be followed by any number of tokens.
                        else if ( (origLength != 4) && (!strPrev.equals("(")) && (!strPrev.equals("*/")) && (!strPrev.equals("ALTER")) && (!strPrev.equals("ANALYZE")) &&
                                        (!strPrev.equals("CREATE")) && (!strPrev.equals("DELETE")) && (!strPrev.equals("DEFAULT")) && (!strPrev.equals("DROP")) &&
                                        (!strPrev.equals("GRANT")) && (!strPrev.equals("INSERT")) && (!strPrev.equals("MOVE")) && (!strPrev.equals("NESTED")) &&
                                        (!strPrev.equals("ON")) && (!strPrev.equals("TEMPORARY")) && (!strPrev.equals("UNIQUE")) && (!strPrev.equals("UNLIMITED")) &&
                                        (!strPrev.equals("USING")) && (strUpper.equals("CLUSTER") || strUpper.equals("CONSTRAINT") || strUpper.equals("DATAFILE") ||
                                        strUpper.equals("FROM") || strUpper.equals("INDEX") || strUpper.equals("INTO") || strUpper.equals("LOB") ||
                                        strUpper.equals("STORAGE") || strUpper.equals("TABLE") || strUpper.equals("TABLESPACE")) )
                        {
                                strValue += strIndent;
                                if ( upcaseKeyword )
                                        strValue += strUpper;
                                else
                                        strValue += strNext;
                                strPrev = strUpper;
                                origLength = strNext.length() + 4;
                        }
                        // Note: List all unique commands that do the following:
                        //    1. Specify 1 unique key word that is to follow.
                        //    2. May be followed by any number of tokens.
                        else if ( (origLength != 4) && (!strPrev.equals("ADD")) && (!strPrev.equals("ALTER")) && (!strPrev.equals("COALESCE")) && (!strPrev.equals("CREATE")) &&
                                        (!strPrev.equals("DROP")) && (!strPrev.equals("EXCHANGE")) && (!strPrev.equals("MERGE")) && (!strPrev.equals("MODIFY")) &&
                                        (!strPrev.equals("MOVE")) && (!strPrev.equals("RENAME")) && (!strPrev.equals("SPLIT")) && (!strPrev.equals("TRUNCATE")) &&
                                        strUpper.equals("PARTITION") )
                        {
                                strValue += strIndent;
                                if ( upcaseKeyword )
                                        strValue += strUpper;
                                else
                                        strValue += strNext;
                                strPrev = strUpper;
                                origLength = strNext.length() + 4;
                        }
                        else
                        {
                                lineLength = origLength + strNext.length();
                                // Tokens that are not delimiters and would pass the width go onto
                                // a new indented line. Delimiter tokens, other than a space, are
                                // kept on the current line even past the width. A fixedLength of 0
                                // or below disables wrapping.
                                if ((fixedLength > 0) && (lineLength > fixedLength) && (delimeters.indexOf(strNext) == -1))
                                {
                                        strValue += strIndent + strNext;
                                        origLength = strNext.length() + 4;
                                }
                                else if ((fixedLength > 0) && (lineLength > fixedLength) && (strNext.equals(" ")))
                                {
                                        // A space that would pass the width is replaced by the
                                        // line break itself, so no trailing blank is written.
                                        strValue += strIndent;
                                        origLength = 4;
                                }
                                else
                                {
                                        strValue += strNext;
                                        origLength = lineLength;
                                }
                                // strPrev skips spaces so that the keyword rules look at the
                                // previous word. Commas, slashes and other tokens still count as
                                // the previous word.
                                if (!strNext.equals(" "))
                                {
                                        strPrev = strUpper;
                                }
                        }
                }
                return strValue;
        }

        /*
         * A simple main method to allow some standalone testing of the logical compare method.
         */
        public static void main(String[] args)
        {
                String str1 = "Simple TEST for equal strings";
                String str2 = str1;

                println(" Comparing \"" + str1 + "\" with \"" + str2 + "\"");
                println("    Result = " + StringEncoder.logicalSQLStringsEqual(str1, str2));

                str2 = " Simple TEST for equal strings";
                println(" Comparing \"" + str1 + "\" with \"" + str2 + "\"");
                println("    Result = " + StringEncoder.logicalSQLStringsEqual(str1, str2));

                str2 = "Simple TEST for equal strings ";
                println(" Comparing \"" + str1 + "\" with \"" + str2 + "\"");
                println("    Result = " + StringEncoder.logicalSQLStringsEqual(str1, str2));

                str2 = "Simple  test for    \nequal strings";
                println(" Comparing \"" + str1 + "\" with \"" + str2 + "\"");
                println("    Result = " + StringEncoder.logicalSQLStringsEqual(str1, str2));

                str1 = "Simple test for equal strings";
                str2 = "Simple  \"TEST\" for    \nequal strings";
                println(" Comparing \"" + str1 + "\" with \"" + str2 + "\"");
                println("    Result = " + StringEncoder.logicalSQLStringsEqual(str1, str2));

                str1 = "Simple test '  for' equal strings";
                str2 = "Simple  \"TEST\" for    \nequal strings";
                println(" Comparing \"" + str1 + "\" with \"" + str2 + "\"");
                println("    Result = " + StringEncoder.logicalSQLStringsEqual(str1, str2));

        }
        private static void println(String line)
        {
                System.out.println(line);
        }

}
