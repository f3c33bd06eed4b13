/*
 * Holds display flags, a context type string, a start/end pair and two GenDataObjectList
 * references as public mutable fields, with no methods, so callers read and set each field
 * directly.
 */
package oracle.sysman.eml.event;

import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class AlertData
{
    public AlertData()
    {
        // Only the target type column flag starts true; every other flag starts false, the
        // counters start at zero and both list fields start null, so callers must assign the lists
        // before reading them.
        _showTargetTypeColumn = true;
        _showSelection        = false;
        _sorted               = false;
        _showTargetTimeZone   = false;
        _showAcknowledgedColumn = false;
        _showClear              = false;
        _exceededMaxNumRows     = false;
        _ctxType = null;
        _currentStart = 0;
        _currentEnd   = 0;
        _actualData  = null;
        _displayData = null;
    }
    
    public boolean _showTargetTypeColumn;

    public boolean _showSelection;

    public boolean _sorted;

    public boolean _showTargetTimeZone;

    public boolean _showAcknowledgedColumn;
    
    public boolean _showClear;

    public boolean _exceededMaxNumRows;

    public String  _ctxType;
    
    public int     _currentStart;
    
    public int     _currentEnd;

    public GenDataObjectList _actualData;
    
    public GenDataObjectList _displayData;
}
