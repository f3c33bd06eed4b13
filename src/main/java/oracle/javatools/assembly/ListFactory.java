package oracle.javatools.assembly;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Factory for handling lists.
 */
public class ListFactory extends ObjectFactory
{

    /**
     * Creates an instance of the ListFactory.
     * 
     * @param objectFactory Factory for sub-components.
     */
    public ListFactory(AssemblyFactory objectFactory)
    {
      // Create a factory for the array of Objects that back this object.
      _arrayFactory = new ObjectArrayFactory(objectFactory);
    }

    /**
     * Get the code for this object's factory.
     * 
     * @return Factory code.
     */
    public byte getObjectCode()
    {
        return LIST_CODE;
    }

    /**
     * Assemble object into a list.
     */
    @Override
    public Object assembleImpl(DataInput input) throws IOException,
      AssemblyException
    {
        // The list is stored as an Object[] through the element factory, so the wire form of a
        // list is the same as that of an array.
        Object[] object = (Object[]) _arrayFactory.assemble(input);

        // Arrays.asList is fixed-size and backed by the array; copying into an ArrayList gives the
        // caller a list that can grow.
        List list = new ArrayList(Arrays.asList(object));

        return list;
    }

    /**
     * Disassemble list
     */
    @Override
    public void disassembleImpl(Object object, DataOutput output)
      throws IOException, ClassCastException, AssemblyException
    {
        List list = (List) object;

        // toArray fixes the element order written out, which is the order assembleImpl restores.
        Object[] array = list.toArray();

        _arrayFactory.disassemble(array, output);
    }

    /** Array factory use for the array of objects that backs the list */
    private AssemblyFactory _arrayFactory;

    /** Code for the factory that can assemble this object */
    private static final byte LIST_CODE = (byte) 0x11;
}
