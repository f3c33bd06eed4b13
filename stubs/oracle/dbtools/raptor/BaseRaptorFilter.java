// Stand-in for the database tool's base tree filter: a navigator filter whose children are told apart by a key.
package oracle.dbtools.raptor;

import oracle.ide.explorer.TNodeFilter;

public abstract class BaseRaptorFilter extends TNodeFilter {
    /** What identifies a child across reloads (e.g. its URL); null when it has none. */
    protected abstract Object getKey(Object forObject);
}
