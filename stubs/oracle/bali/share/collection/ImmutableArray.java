// Stand-in for the vendor UI share library's ImmutableArray: a list that cannot be changed (e.g. a
// style's parsed font families).
package oracle.bali.share.collection;

public interface ImmutableArray {

    int size();

    Object get(int index);
}
