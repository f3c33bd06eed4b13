package oracle.javatools.util;

import java.io.File;
import java.util.StringTokenizer;

/**
 * StringUtil contains string utilities, including a method
 * for truncating file names.
 */
public final class StringUtil {

    /**
     * The maximum number of characters to display when showing fully-qualified
     * file names in error messages.
     */
    public static final int FILEPATH_MAX_DISPLAY_LENGTH = 80;

    /**
     * Private constructor to prevent StringUtil from being instantiated.
     */
    private StringUtil() {
    }
    
    /**
     * Takes a fully-qualified file path and shortens it to about
     * FILEPATH_MAX_DISPLAY_LENGTH characters, keeping the file name and as much
     * of the path to it as fits.
     * 
     * @param path the path to shorten
     * @return the path unchanged if short enough, otherwise a shortened form
     * containing an ellipsis
     */
    public static String truncateFileNameForMessage(String path) {
        int len = path.length();

        // If the path is smaller than we want it to be, just return it
        if (len <= FILEPATH_MAX_DISPLAY_LENGTH) {
            return path;
        }

        // Get the index of the first separator.
        int sepIdx = path.indexOf(File.separatorChar);

        if (sepIdx != -1) {

            // Get any separated tokens
            String[] pathBits = getTokenArray(path, File.separator);

            // Figure out how much space we have to work with (and space 
            // the string for it
            int nameWidth = pathBits[pathBits.length - 1].length() + 1;
            // Reserves room for the file name plus its separator and the three-character ellipsis.
            int remainingSpace = FILEPATH_MAX_DISPLAY_LENGTH - (nameWidth + 3);
            
            // If there's no space for the path, just return the truncated
            // file name
            if (remainingSpace <= 0) return 
                pathBits[pathBits.length - 1].substring(0, 
                                                        Math.min(FILEPATH_MAX_DISPLAY_LENGTH - 
                                                            3, pathBits[pathBits.length - 1].length())) + "...";

            // Build a string with what we know is include, not including
            // the file name
            StringBuffer fullString = new StringBuffer(FILEPATH_MAX_DISPLAY_LENGTH);

            int widthSoFar = 0;

            // Fill in as many path elements as will fit
            for (int i = 0; i < pathBits.length - 1; i++) {

                // Take the remaining string, append the separator
                String thisToken = pathBits[i] + File.separator;
                int thisTokenLength = thisToken.length();

                // If we've hit our limit, just break out
                if (widthSoFar + thisTokenLength >= remainingSpace)
                    break;

                // Append the element and update our size
                fullString.append(thisToken);
                widthSoFar += thisTokenLength;
            }

            // Append the ellipsis
            fullString.append("...");

            // Append the separator and file name
            fullString.append("" + File.separatorChar);
            // The file name is always kept whole when it fits.
            fullString.append(pathBits[pathBits.length - 1]);

            return fullString.toString();
        } else {
            // Path does not contain any separators, so just hard-truncate it
            return path.substring(0, FILEPATH_MAX_DISPLAY_LENGTH) + "...";
        }
    }

    /**
     * Uses a StringTokenizer to build an array of all the contained tokens in
     * the given string
     * 
     * @param string the string to parse
     * @param delimiters the delimiters to use to split up the string
     * @return an array of all the tokens in the string
     */
    public static String[] getTokenArray(String string, String delimiters) {

        // Get a list of tokens in the string
        StringTokenizer tok = new StringTokenizer(string, delimiters);
        // Empty tokens between repeated delimiters are dropped, so the array holds only non-empty
        // pieces.
        String[] tokens = new String[tok.countTokens()];
        int i = 0;

        // Build the token array
        while (tok.hasMoreTokens()) {
            tokens[i++] = tok.nextToken();
        }
        
        return tokens;
    }
}
