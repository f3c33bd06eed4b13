package oracle.sysman.util.jdk;

/**
 * Provides functionality of a ring buffer
 */
public class RingBuffer implements Cloneable
{
    /**
     * Backing array of fixed length; a size of zero makes the first addElement fail with an index
     * error.
     */
    private Object _buf[];
    private int _firstIndx;
    private int _lastIndx;

    public RingBuffer(int size)
    {
        super();

        _buf = new Object[size];
        // -1 marks an empty buffer; once an element is added _firstIndx stays a real slot until
        // clear().
        _firstIndx = -1;
        _lastIndx = 0;
    }

    /**
     * Adds object to the buffer. If the buffer is full, next oldest
     * element is discarded so that this new element can be added.
     * @param o Element to be added
     */
    public synchronized void addElement(Object o)
    {
        boolean wasFull = false;

        if (_firstIndx != -1)
        {
            // With a non-empty buffer, write index meeting read index means every slot is
            // occupied, so this write overwrites the oldest element.
            wasFull = _firstIndx == _lastIndx;
        }

        _buf[_lastIndx] = o;

        if (_firstIndx == -1)
        {
            _firstIndx = _lastIndx;
        }

        _lastIndx++;

        if (_lastIndx >= _buf.length)
            _lastIndx = 0;

        if (wasFull)
        {
            // After overwriting, the oldest element is the one just past the new one, which is
            // where the write index now points.
            _firstIndx = _lastIndx;
        }
    }

    /**
     * Returns the number of elements in the ring buffer
     * @return int Number of elements in the ring buffer
     */
    public synchronized int size()
    {
        int size = 0;

        if (_firstIndx != -1)
        {
            // When the indexes are equal on a non-empty buffer this falls to the else branch and
            // yields _buf.length, the full case.
            if (_lastIndx > _firstIndx)
                size = _lastIndx - _firstIndx;
            else
                size = _lastIndx + _buf.length - _firstIndx;
        }

        return size;
    }

    /**
     * Returns element located at the specifed index. Since this is
     * a ring buffer, the index starts with 0 - it does not correspond
     * to the actual position in the underlying array. The first element
     * corresponds to 0 index and gets its place based on how many total
     * elements have been added.
     * @param indx Index to the ring buffer
     * @return Object Object at the location specifed
     */
    public synchronized Object elementAt(int indx)
    {
        Object element = null;

        if (indx >= 0 && indx < size())
        {
            // Maps a logical index to a slot by wrapping from the oldest element; with length 4,
            // _firstIndx 3 and indx 2 this reads slot 1.
            int index = (indx + _firstIndx) % _buf.length;
            element = _buf[index];
        }

        return element;
    }

    /**
     * Clears out ring buffer
     */
    public synchronized void clear()
    {
        // A fresh array drops references to old elements as well as resetting the indexes.
        _buf = new Object[_buf.length];
        _firstIndx = -1;
        _lastIndx = 0;
    }

    /**
     * Clones this instance
     * @return Object New instance with same content as this instance
     */
    public Object clone()
    {
        RingBuffer copy = null;

        try
        {
            copy = (RingBuffer)super.clone();
            // The array is cloned so the copy and this buffer do not share slots; the elements
            // themselves are shared.
            copy._buf = (Object[])_buf.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // not a chance it will be thrown.
            // Ignore.
        }

        return (Object)copy;
    }
}
