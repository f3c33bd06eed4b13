/*
 * After ObjectFactory's code byte, writes a four-byte length and then each element through the
 * element factory, which handles null elements itself; assembling reads them back in the same
 * order.
 */
package oracle.javatools.assembly;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Writes an Object[] as its length followed by its elements, each through the element factory.
 */
public class ObjectArrayFactory extends ObjectFactory {
  /**
   * The code byte that marks an array; it is nonzero, as ObjectFactory requires.
   */
  private static final byte OBJECT_ARRAY_CODE = (byte)0xa0;

  private final AssemblyFactory _elementFactory;

  public ObjectArrayFactory(AssemblyFactory elementFactory) {
    _elementFactory = elementFactory;
  }

  public byte getObjectCode() {
    return OBJECT_ARRAY_CODE;
  }

  protected Object assembleImpl(DataInput input) throws IOException, AssemblyException {
    int length = input.readInt();
    // A negative length such as -1 is rejected before anything is allocated.
    if (length < 0)
      throw new AssemblyException("invalid array length: " + length);
    Object[] array = new Object[length];
    for (int i = 0; i < length; i++)
      array[i] = _elementFactory.assemble(input);
    return array;
  }

  protected void disassembleImpl(Object object, DataOutput output) throws IOException, AssemblyException {
    // An argument that is not an Object[], for example an int[], fails here with
    // ClassCastException.
    Object[] array = (Object[])object;
    output.writeInt(array.length);
    for (Object element : array)
      _elementFactory.disassemble(element, output);
  }
}
