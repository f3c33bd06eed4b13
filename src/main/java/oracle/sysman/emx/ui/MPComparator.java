package oracle.sysman.emx.ui;

import java.util.Comparator;

import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.VersionComparator;

/**
 * Orders ManagementPluginKey values by name, then by version using VersionComparator. Any other
 * type causes a ClassCastException.
 */
public class MPComparator  implements Comparator
{
	private Comparator versionComp = new VersionComparator();
	public MPComparator()
	{
		versionComp = new VersionComparator();
	}

       /**
         * comparisor for keys , compare first names, then versions,
         *
         * @param lhs one key
         * @param rhs the other key.
         *
         * @return <ul>
         *           <li>less than 0 if lhs < rhs
         *           <li>0 if lhs = rhs
         *           <li>greater than 0 if lhs > rhs
         *         </ul>
         */
       public int compare(Object lhs, Object rhs)
       {
                ManagementPluginKey lhsKey = (ManagementPluginKey)lhs;
                ManagementPluginKey rhsKey = (ManagementPluginKey)rhs;
		int res = lhsKey.getName().compareTo(rhsKey.getName());
		if(res != 0)
			return res;
		return versionComp.compare(lhsKey.getVersion(), rhsKey.getVersion());
      }

        /**
         * checks if two keys are equal
         */
	public boolean equal(Object lhs, Object rhs)
	{
                ManagementPluginKey lhsKey = (ManagementPluginKey)lhs;
                ManagementPluginKey rhsKey = (ManagementPluginKey)rhs;
		return (lhsKey.getName().compareTo(rhsKey.getName())) == 0 && (versionComp.compare(lhsKey.getVersion(), rhsKey.getVersion()) == 0);
	}
}
