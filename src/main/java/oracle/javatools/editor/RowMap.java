package oracle.javatools.editor;

/**
 * Marks the classes that map a view's rows to the buffer: the start and end offsets and the
 * pixel width of each row.
 */
interface RowMap {
}
