package oracle.javatools.assembly;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Factory for handling maps.
 */
public class MapFactory extends ObjectFactory
{
    /**
     * Creates an instance of the MapFactory.
     * 
     * @param keyFactory Factory for keys
     * @param valueFactory Factory for values
     */
    public MapFactory(AssemblyFactory keyFactory, AssemblyFactory valueFactory)
    {
      // Create factories for the keys and values
      _keysFactory = new ObjectArrayFactory(keyFactory);
      // Keys and values are written as two separate arrays, each through its own factory, so they
      // may use different element encodings.
      _valuesFactory = new ObjectArrayFactory(valueFactory);
    }


    /**
     * Get the code for this object's factory.
     * 
     * @return Factory code.
     */
    public byte getObjectCode()
    {
        return MAP_CODE;
    }

    /**
     * Assemble object into a map.
     */
    @Override
    public Object assembleImpl(DataInput input) throws IOException,
      AssemblyException
    {
        Object[] keys = (Object[]) _keysFactory.assemble(input);

        // Values must be read after keys, matching the order disassembleImpl writes them.
        Object[] values = (Object[]) _valuesFactory.assemble(input);

        // It is assumed that they're the same number of keys and values...
        int numKeys = keys.length;
        
        // Entries are paired by index, so values must have at least as many items as keys; a
        // duplicate key keeps the later value.
        Map map = new HashMap(numKeys);

        for (int i = 0; i < numKeys; i++)
        {
            map.put(keys[i], values[i]);
        }

        return map;
    }

    /**
     * Disassemble map
     */
    @Override
    public void disassembleImpl(Object object, DataOutput output)
      throws IOException, ClassCastException, AssemblyException
    {
        Map map = (Map) object;

        Object[] keys = map.keySet().toArray();
        int numKeys = keys.length;


        // Values are gathered in the same order as the key array so index i of each array forms
        // one entry.
        Object[] values = new Object[numKeys];

        for (int i = 0; i < numKeys; i++)
        {
            values[i] = map.get(keys[i]);
        }

        // Keys are written before values; assembleImpl reads them in the same order.
        _keysFactory.disassemble(keys, output);

        _valuesFactory.disassemble(values, output);
    }


    /** Array factory use for the array of keys */
    private AssemblyFactory _keysFactory;

    /** Array factory use for the array of values */
    private AssemblyFactory _valuesFactory;
    
    /** Class used to indicate the object type */
    private static final byte MAP_CODE = (byte) 0x3a;
}
