package oracle.sysman.util.jdk;

/**
 * <P>
 * Version string that provides simple
 * comparison using <code>compareVersion</code> method.
 * </P>
 */
public class Version implements Comparable
{
        String value;

        /**
         * <P>
         * Constructor method.
         * </P>
         * @param value Version value.
         */
        public Version(String value)
        {
                this.value = value;
        }

        /**
         * <P>
         * Reverts version back to a string.
         * </P>
         * @return Version string.
         */
        public String toString()
        {
                return value;
        }

        /**
         * <P>
         * Compares object to this version, and returns appropriate integer value.
         * </P>
         * @param object Object to compare version with.
         * @return Integer return value.
         * <fl><li> 0 Equal versions.
         * <li> < 0 This version less than object Version.
         * <li> > 0 This version greater than object Version.</fl>
         */
        public int compareTo(Object object)
        {
                // Any object is compared through its toString(), so a Version can equal a plain
                // String. A null argument throws.
                return VersionUtil.compareVersion(value, object.toString());
        }

        /**
         * <P>
         * Returns hash code of string value.
         * </P>
         * @return Hash code.
         */
        public int hashCode()
        {
                // Hashing the raw text does not match equals(), which uses compareVersion, so two
                // versions whose text differs but compares as equal can have different hash codes.
                return value.hashCode();
        }

        /**
         * <P>
         * Compares object to this version, and returns appropriate true or false.
         *
         * </P>
         * @param object Object to compare version with.
         * @return true if passed object equals this Version or false otherwise.
         */
        public boolean equals(Object object)
        {
                // Equality follows compareTo, so equals(null) throws rather than returning false.
                if(compareTo(object) == 0)
                {
                        return true;
                }
                else
                {
                        return false;
                }
        }
}
