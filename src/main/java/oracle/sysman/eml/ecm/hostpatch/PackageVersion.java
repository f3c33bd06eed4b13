package oracle.sysman.eml.ecm.hostpatch;

/**
 * This class is used to create and compare package versions, packages can have more than one
 * versions, corresponding to the versions of underlying data product. For example a JRE package
 * can have a version of 1.2 or 1.4 and each has a different version of java inside. So you can not
 * rely on package name alone to find out if they are same or not. Hence, you need to find if the
 * version of packages are same or not.
 */
public class PackageVersion implements Comparable
{
    // This is the version that a package has
    private String m_version;
    // This is the release of the version of the package
    private String m_release;
    // This is the epoch number of the package
    private String m_epoch;

    /**
     * Constructor to create a version of a package.
     * Version has the following format, where release and epoch are optional:
     * [epoch]:version[-release]
     *
     * @param versionSpec an entity package version
     * @throws IllegalArgumentException
     */
    public PackageVersion(String versionSpec) throws IllegalArgumentException
    {
        // Only the first colon splits off the epoch; with none, versionStart is -1, so
        // versionStart + 1 below starts the version at index 0.
        int versionStart = versionSpec.indexOf(":");
        // Set the epoch if available
        if (versionStart != -1)
        {
            m_epoch = versionSpec.substring(0, versionStart);
        }
        else
        {
            m_epoch = null;
        }
        // Remove the space from epoch
        if (m_epoch != null)
        {
            m_epoch = m_epoch.trim();
        }
        // The first hyphen in the whole spec marks the release, so a version cannot contain '-',
        // and a hyphen before the colon would put the epoch inside the substring bounds.
        int releaseStart = versionSpec.indexOf("-");
        // If there is a release associated with the version, strip it accordingly
        if (releaseStart != -1)
        {
            m_version = versionSpec.substring(versionStart + 1, releaseStart);
            // An empty version is rejected only when a release is present; a spec with no hyphen
            // and nothing after the colon still builds, with an empty version.
            if (m_version.compareTo("") == 0)
            {
                throw new IllegalArgumentException("Version is a mandatory field");
            }
            // Everything after the first hyphen, including any further hyphens, becomes the
            // release; "1.0-" yields an empty, non-null release.
            m_release = versionSpec.substring(releaseStart + 1);
        }
        else
        {
            m_version = versionSpec.substring(versionStart + 1);
            m_release = null;
        }
        // Remove the space from version
        m_version = m_version.trim();
        // Remove the space from release
        if (m_release != null)
        {
            m_release = m_release.trim();
        }
    }

    /**
     * Constructor to create a version for a package
     * Version has the following format, where release and epoch are optional:
     * [epoch]:version[-release]
     *
     * @param version a version for a package
     * @param release a release for a package version
     * @param epoch an epoch number for a package
     * @throws IllegalArgumentException
     */

    public PackageVersion(String version, String release, String epoch) throws IllegalArgumentException
    {
        m_version = version;
        m_release = null;
        m_epoch = null;
        // A null version fails here with a NullPointerException rather than the
        // IllegalArgumentException below.
        m_version = m_version.trim();
        if (m_version.compareTo("") == 0)
        {
            throw new IllegalArgumentException("Version is a mandatory field");
        }
        // If there is a release associated with the version, set the member
        if (release != null && !release.trim().equals(""))
        {
            m_release = release.trim();
        }
        // If there is an epoch associated with the version, set the member
        if (epoch != null && !epoch.trim().equals(""))
        {
            m_epoch = epoch.trim();
        }
    }

    /**
     * @return the string representation of an object which has either a version, or a version
     *         followed by a release or an epoch number followed version-release
     */
    public String toString()
    {
        // Rebuilds the [epoch:]version[-release] form, so an epoch of "0" is printed even though
        // it compares equal to no epoch.
        String myEpoch = (m_epoch == null? "": m_epoch + ":");
        String myRelease = (m_release == null? "": "-" + m_release);
        return myEpoch + m_version + myRelease;
    }

    /**
     * Method which allows you to compare two package versions which are passed in as arguments.
     *
     * @param o an object which represents a package version
     * @return an integer to dictate if a version is higher, lower or equal to the specified version
     * @throws ClassCastException if the given object is not an instance of the class
     *         "PackageVersion"
     */
    public int compareTo(Object o) throws ClassCastException
    {
        // An epoch of "0" on one side and none on the other falls through to the version
        // comparison, so "0:1.0" equals "1.0".
        PackageVersion p = (PackageVersion) o;
        // If we have epoch for one version and not for the other, we know # 0 epoch defaults to no
        // epoch
        if (m_epoch != null && (p.m_epoch == null))
        {
            // if the epoch is 0 then it does not matter
            if (m_epoch.equals("0"))
            {
                // $fall-through$
            }
            else
            {
                return 1;
            }
        }
        else if ((m_epoch == null) && (p.m_epoch != null))
        {
            if (p.m_epoch.equals("0"))
            {
                // $fall-through$
            }
            else
            {
                return -1;
            }
        }
        // If the epoch numbers are specified, compare them
        if ((m_epoch != null) && (p.m_epoch != null))
        {
            // Epochs are compared segment by segment like versions, so "10" sorts after "9".
            int i = packageVerCmp(m_epoch, p.m_epoch);
            if (i != 0)
            {
                return i;
            }
        }
        int res = packageVerCmp(m_version, p.m_version);
        // If there is a difference in versions, return the expected difference
        if (res != 0)
        {
            return res;
        }
        // Versions are same so compare releases
        if (m_release == null && p.m_release == null)
        {
            return 0;
        }
        // If only one release is null, the null one sorts lower, so "1.0" is less than "1.0-1".
        return (packageVerCmp(m_release, p.m_release));
    }

    /**
     * Method which lets you check if two package versions are equal or not
     *
     * @param anObject an Object
     * @return a boolean value true, if both the objects are equal and false, if they are not
     */
    public boolean equals(Object anObject)
    {
        if (anObject instanceof PackageVersion)
        {
            return (compareTo(anObject) == 0? true: false);
        }
        return false;
    }

    /**
     * Method which returns the hashcode for a particular object
     *
     * @return an int value which is the hashcode for the passed object
     */
    public int hashCode()
    {
        // Consistent with equals: a "0" epoch adds nothing, matching an absent epoch. Each part is
        // hashed by its segments, so segment-wise equal versions such as "1.01" and "1.1" match.
        int val = 0;
        if (m_epoch != null)
        {
            // Check if epoch is not 0, because 0 is equal to no epoch
            if (!m_epoch.equals("0"))
            {
                val += segmentHash(m_epoch);
            }
        }
        if (m_release != null)
        {
            val += segmentHash(m_release);
        }
        val += segmentHash(m_version);
        return val;
    }

    /**
     * Hashes the letter and digit runs of a string, ignoring separators and leading zeros of
     * digit runs, in line with packageVerCmp.
     */
    private static int segmentHash(String s)
    {
        int h = 0;
        int i = 0;
        int n = s.length();
        while (i < n)
        {
            int j = i;
            if (Character.isDigit(s.charAt(i)))
            {
                while (j < n && Character.isDigit(s.charAt(j)))
                {
                    j++;
                }
                int k = i;
                while (k < j && s.charAt(k) == '0')
                {
                    k++;
                }
                h = 31 * h + s.substring(k, j).hashCode();
                i = j;
            }
            else if (Character.isLetter(s.charAt(i)))
            {
                while (j < n && Character.isLetter(s.charAt(j)))
                {
                    j++;
                }
                h = 31 * h + s.substring(i, j).hashCode();
                i = j;
            }
            else
            {
                i++;
            }
        }
        return h;
    }

    /**
     * Finds the ordering between two version strings of a package.
     *
     * @param s1, first version we are comparing
     * @param s2, second version we are comparing
     * @return int, either -1 => s1 is lower than s2, order s1 comes first, then 1 => s1 comes
     *         after s2, 0 => s1 and s2 order does not matter, since they are same
     */
    private int packageVerCmp(String s1, String s2)
    {
        int result = 0;
        boolean isRelNull = false;

        // Check for null and set a flag
        if ((s1 == null) || (s2 == null))
        {
            isRelNull = true;
        }
        // If both the values are same, return 0
        if (!isRelNull && s1.compareTo(s2) == 0)
        {
            return 0;
        }
        // Now make sure both of them not null
        else if (isRelNull)
        {
            // A null string sorts before any non-null one.
            return (s1 == null? -1: 1);
        }
        int start1 = s1.length() == 0? -1: 0, start2 = s2.length() == 0? -1: 0;
        String segment1, segment2;
        int end1, end2;
        int length1 = s1.length();
        int length2 = s2.length();
        // Both versions are non-null strings so long as we have strings to parse, continue
        while (start1 != -1 && start2 != -1)
        {
            // Move start of s1 version to first alpha or digit
            while (start1 != -1 && !Character.isLetterOrDigit(s1.charAt(start1)))
            {
                // Reaching the last character while still on a separator marks that string as
                // exhausted with -1.
                if (start1 == length1 - 1)
                {
                    start1 = -1;
                }
                else
                {
                    start1++;
                }
            }
            // Move start of s2 version to first alpha or digit
            while (start2 != -1 && !Character.isLetterOrDigit(s2.charAt(start2)))
            {
                if (start2 == length2 - 1)
                {
                    start2 = -1;
                }
                else
                {
                    start2++;
                }
            }
            // If we ran to the end of either, at this stage the other is larger
            if (start1 == -1 && start2 != -1)
            {
                return -1;
            }
            if (start1 != -1 && start2 == -1)
            {
                return 1;
            }
            if (start1 == -1 && start2 == -1)
            {
                break;
            }
            // Store where we started
            end1 = start1;
            end2 = start2;
            // Determine if we start with digits or alpha for version 1 and get to the end of that
            // string
            boolean isNum;
            // The type of s1's run decides how s2 is scanned; if s2 has the other type there, its
            // segment is empty.
            if (start1 != -1 && Character.isDigit(s1.charAt(start1)))
            {
                // Go to the end of the digit string
                while (end1 < length1 && Character.isDigit(s1.charAt(end1)))
                {
                    end1++;
                }
                while (end2 < length2 && Character.isDigit(s2.charAt(end2)))
                {
                    end2++;
                }
                isNum = true;
            }
            else
            {
                // Go to the end of the alpha string
                while (end1 < length1 && Character.isLetter(s1.charAt(end1)))
                {
                    end1++;
                }
                while (end2 < length2 && Character.isLetter(s2.charAt(end2)))
                {
                    end2++;
                }
                isNum = false;
            }
            // Save the segments we want to compare
            segment1 = start1 == end1? null: s1.substring(start1, end1);
            segment2 = start2 == end2? null: s2.substring(start2, end2);
            // Get ready for next loop
            start1 = end1 >= length1? -1: end1;
            start2 = end2 >= length2? -1: end2;
            // Now check for overflow conditions off the end of the segment
            if (segment1 == null)
            {
                // An empty s1 segment means s2 has the other type at this point. s1 is lower
                // whether the run is numeric or alphabetic.
                return -1;
            }
            if (segment2 == null)
            {
                // s1 digits against s2 letters makes s1 greater; s1 letters against s2 digits
                // makes s1 lower. Numbers rank above letters.
                return isNum? 1: -1;
            }
            // Flag indicating that remove leading zeros resulted in empty strings
            boolean zeroSegment = false;
            // Leading zeros are dropped so that "007" equals "7". An all-zero run becomes null,
            // and two all-zero runs compare equal.
            if (isNum)
            {
                boolean zerosRemoved1 = false;
                boolean zerosRemoved2 = false;
                end1 = end2 = 0;
                while (end1 < segment1.length() && segment1.charAt(end1) == '0')
                {
                    end1++;
                    zerosRemoved1 = true;
                }
                while (end2 < segment2.length() && segment2.charAt(end2) == '0')
                {
                    end2++;
                    zerosRemoved2 = true;
                }
                if (zerosRemoved1)
                {
                    segment1 = (end1 >= segment1.length()? null: segment1.substring(end1));
                }
                if (zerosRemoved2)
                {
                    segment2 = (end2 >= segment2.length()? null: segment2.substring(end2));
                }
                if (segment1 == null && segment2 == null)
                {
                    zeroSegment = true;
                }
                if (segment1 == null && segment2 != null)
                {
                    return -1;
                }
                if (segment1 != null && segment2 == null)
                {
                    return 1;
                }
                // Two numeric strings, compare length
                if (!zeroSegment)
                {
                    // With no leading zeros, a longer digit run is the bigger number. Equal
                    // lengths then compare lexically, which avoids integer overflow on long runs.
                    if (segment1.length() > segment2.length())
                    {
                        return 1;
                    }
                    if (segment2.length() > segment1.length())
                    {
                        return -1;
                    }
                }
            }
            // Now compare the strings
            if (!zeroSegment)
            {
                result = segment1.compareTo(segment2);
            }
            if (zeroSegment)
            {
                result = 0;
            }
            // The segments differ, so that decides the order
            if (result != 0)
            {
                return result;
            }
        }
        // Make sure, we parsed both strings till the end
        if (start1 == -1 && start2 == -1)
        {
            return 0;
        }
        // This is reached only when a segment comparison returned 0 and one side is exhausted. The
        // exhausted side is lower.
        return start1 == -1? -1: 1;
    }
}
