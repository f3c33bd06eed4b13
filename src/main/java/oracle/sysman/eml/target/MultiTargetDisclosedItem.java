package oracle.sysman.eml.target;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;

/**
 * Passes one cell of a UIXDataSource to UIX rendering under the key "disclosed". The cell is read
 * again on each call, not stored at construction.
 */
public class MultiTargetDisclosedItem implements DataObject
{
        private UIXDataSource m_ds; // datasource
        private int m_row, m_col;

        /**
         * MultiTargetDisclosedItem Constructor
         * @param ds datasource holding the disclosed value
         * @param row row of the disclosed value
         * @param col column of the disclosed value
         */
        public MultiTargetDisclosedItem(UIXDataSource ds, int row, int col)
        {
            m_ds = ds;
            m_row = row;
            m_col = col;
        }

        /**
         * Select a disclosed value.
         * @param context rendering context
         * @param select "disclosed" will get disclosed value. Anything else will get null.
         * @return value or null.
         */
        public Object selectValue(RenderingContext context, Object select)
        {
            // A null key is changed to "" so that equals can be called on it; it then yields null.
            if (select == null)
                select = "";
            Object retVal = null;
            if (select.equals("disclosed"))
                retVal = m_ds.getDataAt(m_row, m_col);
            return retVal;
        } // end of selectValue
}
