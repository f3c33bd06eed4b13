package oracle.classloader.util;

/**
 * A multiple-digit dot-separated version number with optional milestone and 
 * patch release versions.<p>
 * 
 * The multi-digit format allows for up to 8 version numbers. The minimal
 * version number is major.minor.patch. In the absence of a milestone and 
 * patch release version, formatting omits trailing 0s, so a 3.0.0.0.0 
 * value will display as 3.0.0.<p>
 *
 * A milestone type string matches its respective milestone number if the
 * type string is listed first. A milestone string with no type information
 * is preceded by {@link #UNKNOWN_MILESTONE}, which sorts less than all types.
 * A patch version appends the digits after an underscore.<p>
 *
 * Multi-digit wildcard formatting "*" matches any trailing non-existant 
 * digit of any multi-digit level.<p>
 *
 * A multi-digit version is only parsable if there are 8 or fewer components.
 * Each multi-digit component can have up to 8 digits, corresponding to the
 * range [0,99999999];
 */
public class VersionNumber implements Comparable
{
    /**
     * The version 0.0.0.
     */
    public static final VersionNumber ZERO = new VersionNumber(false);

    /**
     * A value that sorts greater than all other version numbers.
     */
    public static final VersionNumber MAX = new VersionNumber(true);

    /**
     * The version type that specifies a pre-release.
     */
    public static final int PRE_RELEASE_VERSION = 0;

    /**
     * The version type that specifies an release other than a patch release.
     */
    public static final int RELEASE_VERSION = 1;
    
    /**
     * The version type that specifies a patch release version.
     */
    public static final int PATCH_RELEASE_VERSION = 2;
    
    /**
     * A multi-digit version with too many values.
     */
    public static final int INVALID_VERSION_TOO_MANY_DIGITS = -1;
    
    /**
     * A version with a non-digit character other than "_" or "-".
     */
    public static final int INVALID_VERSION_NON_DIGIT = -2;
    
    /**
     * A version with both pre-release and patch release digits.
     */
    public static final int INVALID_VERSION_PRE_AND_PATCH = -3;

    /**
     * No milestone number specified.
     */
    public static final int NO_MILESTONE = 0;
    
    /**
     * No patch number specified.
     */
    public static final int NO_PATCH = 0;
    
    /**
     * The maximum value of an integer subcomponent value.
     */
    public static final int MAX_COMPONENT_VALUE = 99999999;
    
    /**
     * The value indicating a wildcard version was specified.
     */
    public static final int WILD_COMPONENT_VALUE = -1;
    
    /**
     * The maximum number of digits per component.
     */
    private static final int MAX_DIGITS = 8;
    
    /**
     * An unknown milestone.
     */
    public static final int UNKNOWN_MILESTONE = -6;
    
    /**
     * An ea milestone.
     */
    public static final int EA_MILESTONE = -5;
    
    /**
     * An alpha milestone.
     */
    public static final int ALPHA_MILESTONE = -4;
    
    /**
     * A beta milestone.
     */
    public static final int BETA_MILESTONE = -3;
    
    /**
     * A release candidate.
     */
    public static final int RC_MILESTONE = -2;
    
    /**
     * A wildcard milestone.
     */
    public static final int WILD_MILESTONE = -1;
    
    /**
     * The maximum number of multi-digit values in a version number.
     */
    static final int MAX_DOT_VALUES = 8;

    /**
     * The value of a wildcard number.
     */
    private static final String WILD_VALUE = "*";

    /**
     * Message keys for the error codes, indexed by (-code - 1).
     */
    private static final String[] ERROR_KEYS =
    {
        "version.too.long",
        "version.non.digit",
        "version.both"
    };

    private static final String EA_PREFIX = "ea";
    private static final String ALPHA_PREFIX = "alpha";
    private static final String BETA_PREFIX = "beta";
    private static final String RC_PREFIX = "rc";
    
    private String versionStr;      // The input version string
    private boolean wild;           // Whether the version string is a wildard
    private int[] values;           // The multi-digit values of this string
    private int milestone;          // The milestone value
    private int milestoneNumber;    // The digit of the milestone
    private int patch;              // The patch release version
    private int type;               // The type
    {
        // The array always has MAX_DOT_VALUES slots, and unused slots stay 0, so "1.2" compares as
        // 1.2.0.0.0.0.0.0.
        values = new int[MAX_DOT_VALUES];
    }
    
    /**
     * Creates either the zero version or the maximum version.
     */
    private VersionNumber(boolean maxValue)
    {
        if (maxValue)
        {
            // The maximum uses the patch type and maximum patch so it ties with or beats every
            // valid version at every comparison step.
            type = PATCH_RELEASE_VERSION;
            StringBuffer buf = new StringBuffer();
            String val = Integer.toString(MAX_COMPONENT_VALUE);
            for (int i = 0; i < MAX_DOT_VALUES; i++)
            {
                values[i] = MAX_COMPONENT_VALUE;
                if (i > 0)
                {
                    buf.append('.');
                }
                buf.append(val);
            }
            buf.append('_');
            buf.append(val);
            versionStr = buf.toString();
            patch = MAX_COMPONENT_VALUE;
        }
        else
        {
            versionStr = "0.0.0";
            type = RELEASE_VERSION;
        }
    }

    /**
     * Creates a validated version number given a version string. Wildcards
     * are not allowed.
     *
     * @param version dot separated version string
     */
    public VersionNumber(String version)
    {
        this(version, false, true);
    }
    
    /**
     * Creates and programmatically generates a trivial multi-digit
     * version number with minimal value.
     *
     * Equivalent to {@linkplain #VersionNumber(int,int,int,int,int)
     * VersionNumber(major, minor, patch, 0, 0)}.
     *
     * @param major the major portion of the multi-digit version string
     * @param minor the minor portion of the multi-digit version string
     * @param patch the patch portion of the multi-digit version string
     *
     * @throws NumberFormatException if a subcomponent contains too many digits
     */
    public VersionNumber(int major, int minor, int patch)
    {
        this(major, minor, patch, 0, 0);
    }

    /**
     * Creates and programmatically generates version with 5 subcomponents.
     *
     * @throws NumberFormatException if a subcomponent contains too many digits
     */
    public VersionNumber(int v0, int v1, int v2, int v3, int v4)
    {
        // Only the upper bound is checked; negative arguments are stored as given, and -1 would
        // act as a wildcard.
        if ((v0 > MAX_COMPONENT_VALUE)
                || (v1 > MAX_COMPONENT_VALUE)
                || (v2 > MAX_COMPONENT_VALUE)
                || (v3 > MAX_COMPONENT_VALUE)
                || (v4 > MAX_COMPONENT_VALUE))
        {
            fail(INVALID_VERSION_TOO_MANY_DIGITS, true);
        }

        type = RELEASE_VERSION;
        values[0] = v0; values[1] = v1; values[2] = v2;
        values[3] = v3; values[4] = v4;
        
        StringBuffer buf = new StringBuffer();
        buf.append(v0); buf.append('.');
        buf.append(v1); buf.append('.');
        buf.append(v2);
        // Trailing zero components are omitted from the string, so (3,0,0,0,0) prints as "3.0.0"
        // and (3,0,0,0,5) as "3.0.0.0.5".
        if ((v3 != 0) || (v4 != 0))
        {
            buf.append('.');
            buf.append(v3);
            if (v4 != 0)
            {
                buf.append('.');
                buf.append(v4);
            }
        }
        versionStr = buf.toString();
    }

    /**
     * Creates a validated version number given a version string. Optionally
     * allows use of the wildcard.
     *
     * @param version The dot-separated version number
     * @param allowWild True to allow the use of an "*".
     * @param failHard False disables NumberFormatExceptions
     *
     * @throws NumberFormatException The string contains a non-digit
     * character or too many digits.
     */
    public VersionNumber(String version, boolean allowWild, boolean failHard)
    {
        versionStr = version.trim();
        type = RELEASE_VERSION;

        if (failHard)
            parse(allowWild, true);
        else
        {
            // On a soft failure, values, milestone and patch are reset to zero, but type keeps the
            // negative error code set by fail().
            try { parse(allowWild, false); }
            catch (NumberFormatException e)
            {
                for (int i = 0; i < MAX_DOT_VALUES; i++)
                    values[i] = 0;
                milestone = NO_MILESTONE;
                milestoneNumber = NO_MILESTONE;
                patch = NO_PATCH;
            }
        }
    }

    /**
     * Returns the type of version. The type is one of
     * {@link #PRE_RELEASE_VERSION}, {@link #RELEASE_VERSION}, or
     * {@link #PATCH_RELEASE_VERSION}.
     */
    public int getType()
    {
        return type;
    }
    
    /**
     * Returns true if this version is validated.
     */
    public boolean isValid()
    {
        return (type >= 0);
    }
    
    /**
     * Returns true if this version number has a wild (*) component.
     */
    public boolean hasWild()
    {
        return wild;
    }
    
    /**
     * Returns the version number at a given number.
     *
     * @param index the index of the version number
     *
     * @return the version at the index
     */
    public int getVersionAt(int index)
    {
        return values[index];
    }

    /**
     * The milestone value. Will be a value such as {@link #BETA_MILESTONE}
     * or {@link #NO_MILESTONE} if there is no milestone. A wild value is
     * specified as {@link #WILD_MILESTONE}.
     * @return the milestone value
     */
    public int getMilestone()
    {
        return milestone;
    }

    /**
     * The milestone number. For example, "beta2" will return 2. The
     * wild number, * will return -1, and an unspecified number will return 0.
     * @return the milestone number
     */
    public int getMilestoneNumber()
    {
        return milestoneNumber;
    }

    /**
     * Returns the patch number (for example, 2 for "10.1.1_2"). The wild
     * version number is best determined from the version string. If a patch
     * number is unspecified, the number returned will be 0.
     * @return the patch number
     */
    public int getPatchNumber()
    {
        return patch;
    }

    /**
     * Returns the version string.
     */
    public String toString()
    {
        return versionStr;
    }

    /**
     * Returns true if this version number is equal to the given object.
     */
    public boolean equals(Object other)
    {
        try
        {
            if (other == null)
                return false;
            VersionNumber o = (VersionNumber) other;
            return (typeEquals(o)
                    && arraysEqual(o)
                    && componentEquals(milestone, o.milestone)
                    && componentEquals(milestoneNumber, o.milestoneNumber)
                    && componentEquals(patch, o.patch));
        }
        catch (ClassCastException e)
        {
            return false;
        }
    }
    
    /**
     * Returns true if the types of the specified matches.
     */
    private boolean typeEquals(VersionNumber ver)
    {
        // A pre-release only equals a pre-release, but a wildcard patch lets RELEASE_VERSION and
        // PATCH_RELEASE_VERSION match each other.
        if (type == ver.type)
            return true;
        if (type == PRE_RELEASE_VERSION)
            return false;
        if (ver.type == PRE_RELEASE_VERSION)
            return false;
        if (patch == WILD_COMPONENT_VALUE)
            return true;
        if (ver.patch == WILD_COMPONENT_VALUE)
            return true;
        return false;
    }
    
    /**
     * Returns true if the arrays of the specified matches.
     */
    private boolean arraysEqual(VersionNumber ver)
    {
        int[] v0 = values;
        int[] v1 = ver.values;
        for (int i = 0; i < MAX_DOT_VALUES; i++)
        {
            if (! componentEquals(v0[i], v1[i]))
                return false;
        }
        return true;
    }

    /**
     * Returns true if the two version components are comparable.
     */
    private static boolean componentEquals(int i0, int i1)
    {
        // A wildcard on either side matches anything, so equals() is not transitive when wildcards
        // are involved.
        return ((i0 == WILD_COMPONENT_VALUE)
                || (i1 == WILD_COMPONENT_VALUE)
                || (i0 == i1));
    }
    
    /**
     * Compares this number to another multi-dot number.
     *
     * @return -1, 0, or 1
     */
    public int compare(VersionNumber other)
    {
        int compare;
        // Invalid versions sort first; two invalid versions compare as equal.
        if (type < 0)
            return (other.type < 0) ? 0 : -1;
        if (other.type < 0)
            return 1;

        int[] v0 = values;
        int[] v1 = other.values;
        for (int i = 0; i < MAX_DOT_VALUES; i++)
        {
            // A component result of 2 means equal, so the loop only goes on to the next component
            // on a tie; a wildcard gives 0 and ends the comparison as equal at once, so "1.*"
            // compares equal to both 1.0 and 9.9.
            if ((compare = compare(v0[i], v1[i])) != 2)
                return compare;
        }
        
        // The milestone is compared after all eight values, so 3.0-beta1 (BETA_MILESTONE, -3)
        // sorts below 3.0 (NO_MILESTONE, 0), and an unknown milestone (-6) sorts below every named
        // one.
        if ((compare = compare(milestone, other.milestone)) != 2)
            return compare;
        if ((compare = compare(milestoneNumber, other.milestoneNumber)) != 2)
            return compare;
        if ((compare = compare(patch, other.patch)) != 2)
            return compare;

        return 0;
    }
    
    /**
     * Compares two version components. Returns 0 if either is a wildcard
     * and 2 if they are equal.
     *
     * @return -1, 0, 1, or 2;
     */
    private static int compare(int a, int b)
    {
        if (a == WILD_COMPONENT_VALUE)
            return 0;
        if (b == WILD_COMPONENT_VALUE)
            return 0;
        if (a < b)
            return -1;
        if (a > b)
            return 1;
        return 2;
    }
    
    /**
     * Compares this number to another multi-dot number.
     *
     * @return -1, 0, or 1
     */
    public int compareTo(Object other)
    {
        // Throws ClassCastException for a non-VersionNumber argument, as Comparable allows.
        return compare((VersionNumber) other);
    }
    
    /**
     * Returns true if this number is within the given range.
     *
     * @param lower the lower bound, or null for no lower bound
     * @param upper the upper bound, or null for no upper bound
     */
    public boolean inRange(VersionNumber lower, VersionNumber upper)
    {
        // Bounds are inclusive, and a wildcard bound matches as equal, so it never excludes this
        // version.
        if (lower != null && compare(lower) < 0)
            return false;
        if (upper != null && compare(upper) > 0)
            return false;
        return true;
    }

    /**
     * Parses the string representation of this version number. A format
     * exception is thrown at the first problem found; if the failHard flag
     * is set, the exception carries a message text.
     */
    private void parse(boolean allowWild, boolean failHard)
    {
        String version = versionStr;
        int index = 0;
        int length = version.length();
        int end;

        // Ignore anything after the first space
        end = version.indexOf(' ');
        // Text after the first space, such as a build comment, is ignored by limiting length,
        // though versionStr keeps it for toString().
        if (end >= 0)
        {
            length = end;
        }

        // Check first character
        if ((length == 0) || (!Character.isDigit(version.charAt(0))))
        {
            fail(INVALID_VERSION_NON_DIGIT, failHard);
        }

        end = length;

        // Check for wild value
        if (version.charAt(end-1) == '*')
        {
            if (!allowWild)
            {
                fail(INVALID_VERSION_NON_DIGIT, failHard);
            }
            wild = true;
            for (int i = 0; i < MAX_DOT_VALUES; i++)
            {
                values[i] = WILD_COMPONENT_VALUE;
            }
            patch = WILD_COMPONENT_VALUE;
        }

        boolean dotFound = false;        
        // At most MAX_DOT_VALUES components are read; the last one must have no following dot,
        // otherwise a ninth component exists and the version is rejected as too long.
        for (int i = 0; i < MAX_DOT_VALUES; i++)
        {
            end = version.indexOf('.', index);
            if (end >= length)
                end = -1;
            values[i] = getVersionComponent(index, end, length, 
                    allowWild, failHard);
            // When no dot remains, end is -1, so index becomes 0, but the loop breaks before it is
            // used.
            index = end + 1;
            if (end < 0)
            {
                dotFound = true;
                break;
            }
        }
        if (! dotFound)
        {
            fail(INVALID_VERSION_TOO_MANY_DIGITS, failHard);
        }
        // A wildcard release is promoted to the patch type so that it shares type with patch
        // releases as well as plain releases in comparisons.
        if (wild && (type == RELEASE_VERSION))
        {
            type = PATCH_RELEASE_VERSION;
        }
    }

    /**
     * Parses the string version number for a corresponding component. If it
     * is the last or only component, the component runs to versionLength.
     * A milestone ("-") or patch ("_") suffix is only accepted on the last
     * component.
     *
     * @param begin the first character of the component in the string
     * @param end the index of the following dot, or negative if none
     * @param versionLength the end of the version string
     * @param allowWild true if a wildcard value (*) is allowed
     * @param failHard true to include a message text in the exception
     *
     * @throws NumberFormatException if the format can't be handled
     */
    private int getVersionComponent(
            int begin, int end, int versionLength, 
            boolean allowWild, boolean failHard)
    {
        int value = 0;
        boolean dotEnd = (end >= 0);

        if (!dotEnd)
            end = versionLength;

        String version = versionStr.substring(begin, end);
        int dashIndex  = version.indexOf('-');
        int underIndex = version.indexOf('_');
        if (dashIndex >= 0)
        {
            // A milestone suffix followed by a dot, such as "1-beta.2", is rejected because
            // suffixes are only allowed on the last component.
            if (dotEnd)
            {
                fail(INVALID_VERSION_NON_DIGIT, failHard);
            }
            if (underIndex >= 0)
            {
                fail(INVALID_VERSION_PRE_AND_PATCH, failHard);
            }
            
            type = PRE_RELEASE_VERSION;
            // A pre-release clears any wildcard patch set by the trailing "*" check, so "1.0-*"
            // compares its patch as 0.
            patch = 0;

            // set the number and adjust the index. Then get the milestone
            // type.
            value = parseInt(version.substring(0, dashIndex), allowWild, failHard);
            
            version = version.substring(dashIndex+1);
            // Milestone prefixes match case-insensitively, so "RC1" and "rc1" both give
            // RC_MILESTONE with number 1.
            version = version.toLowerCase();
            int versionLen = version.length();
            
            // The general approach is to compute a milestone string and an
            // offset into the version (if there is number starting there)
            int index = 0;
            if (version.startsWith(EA_PREFIX))
            {
                milestone = EA_MILESTONE;
                index = EA_PREFIX.length();
            }
            else if (version.startsWith(ALPHA_PREFIX))
            {
                milestone = ALPHA_MILESTONE;
                index = ALPHA_PREFIX.length();
            }
            else if (version.startsWith(BETA_PREFIX))
            {
                milestone = BETA_MILESTONE;
                index = BETA_PREFIX.length();
            }
            else if (version.startsWith(RC_PREFIX))
            {
                milestone = RC_MILESTONE;
                index = RC_PREFIX.length();
            }
            else if (version.equals(WILD_VALUE))
            {
                milestone = WILD_MILESTONE;
                milestoneNumber = WILD_MILESTONE;
                index = versionLen;
            }
            else
            {
                // For an unrecognized milestone, the number starts at the first digit, so "-m3"
                // gives milestone UNKNOWN_MILESTONE with number 3; with no digit the number stays
                // 0.
                milestone = UNKNOWN_MILESTONE;
                index = versionLen;
                for (int i = 0; i < versionLen; i++)
                {
                    char c = version.charAt(i);
                    if ((c >= '0') && (c <= '9'))
                    {
                        index = i;
                        break;
                    }
                }
            }
            // Text after a prefix must be all digits or a lone "*", so "beta-2" fails with a
            // non-digit error.
            if (index < versionLen)
            {
                milestoneNumber = parseInt(version.substring(index), 
                        allowWild, failHard);
            }
        }
        else if (underIndex >= 0)
        {
            if (dotEnd)
            {
                fail(INVALID_VERSION_NON_DIGIT, failHard);
            }
            if (dashIndex >= 0)
            {
                fail(INVALID_VERSION_PRE_AND_PATCH, failHard);
            }
            type = PATCH_RELEASE_VERSION;
            value = parseInt(version.substring(0, underIndex), 
                    allowWild, failHard);
            patch = parseInt(version.substring(underIndex + 1), 
                    allowWild, failHard);
        }
        else
            value = parseInt(version, allowWild, failHard);
            
        return value;
    }

    /**
     * Creates an integer value, detecting invalid characters or too many
     * digits. If <code>allowWild</code> is true, a wildcard will return -1.
     * @param str the integer string
     * @param allowWild true if a wildcard is allowed
     * @throws NumberFormatException if the input can't be converted
     */
    private int parseInt(String str, boolean allowWild, boolean failHard)
    {
        int value = 0;
        int size = str.length();

        // Too many digits?
        if (size > MAX_DIGITS)
        {
            fail(INVALID_VERSION_TOO_MANY_DIGITS, failHard);
        }
        // Wildcard
        else if ((size == 1) && (str.charAt(0) == '*'))
        {
            if (allowWild)
                value = WILD_COMPONENT_VALUE;
            else
                fail(INVALID_VERSION_NON_DIGIT, failHard);
        }
        // Regular comparison
        else
        {
            // An empty string skips this loop and yields 0, so an empty component such as in
            // "1..2" parses as 0.
            for (int i = 0; i < size; i++)
            {
                char c = str.charAt(i);
                if ((c < '0') || (c > '9'))
                {
                    fail(INVALID_VERSION_NON_DIGIT, failHard);
                }

                int digit = c - '0';
                if (i > 0)
                    value *= 10;
                value += digit;
            }
        }
        return value;
    }

    /**
     * Fails with a number format exception. Records the type.
     * @param errType the error code recorded as the type
     * @param failHard true to include a message text in the exception
     */
    private void fail(int errType, boolean failHard)
    {
        // Recording the code in type before throwing is what makes isValid() false and makes
        // compare() sort this version below every valid one.
        type = errType;
        if (failHard)
        {
            int index = -errType - 1;
            String key = ERROR_KEYS[index];
            // The message key is looked up from -errType - 1, so error codes -1, -2 and -3 map to
            // ERROR_KEYS entries 0, 1 and 2; a new error code needs a key appended in the same
            // order.
            String msg = ClassLoadLogger.getText().getText(key, versionStr);
            throw new NumberFormatException(msg);
        }
        // Always throws, so every caller's code after fail() runs only when failHard is false and
        // the exception is caught by the constructor, which then zeroes the values but leaves the
        // error code in type.
        throw new NumberFormatException();
    }
}
