package oracle.javatools.compare.algorithm.sequence;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;

/**
 * Compares contributors as sequences of elements. Two contributors are compared element by
 * element (shortest edit script); with an ancestor, each side is compared with the ancestor and
 * the changes are joined, a block that both sides change differently being a conflict.
 */
public class SequenceCompareModel implements CompareModel {
  private final CompareType _type;
  private final SequenceCompareContributor _first;
  private final SequenceCompareContributor _second;
  private final SequenceCompareContributor _ancestor;
  private final SequenceCompareDifference[] _differences;

  public SequenceCompareModel(CompareType type, SequenceCompareContributor first,
                              SequenceCompareContributor second, SequenceCompareContributor ancestor) {
    this(type, first, second, ancestor,
         ancestor == null ? compare(first, second) : merge(first, second, ancestor));
  }

  private SequenceCompareModel(CompareType type, SequenceCompareContributor first,
                               SequenceCompareContributor second,
                               SequenceCompareContributor ancestor,
                               SequenceCompareDifference[] differences) {
    _type = type;
    _first = first;
    _second = second;
    _ancestor = ancestor;
    _differences = differences;
  }

  /**
   * @return a model with the same contributors and the given differences
   */
  public SequenceCompareModel createInstance(SequenceCompareDifference[] differences) {
    return new SequenceCompareModel(_type, _first, _second, _ancestor, differences);
  }

  public CompareType getType() {
    return _type;
  }

  public CompareContributor getContributor(ContributorKind kind) {
    return (CompareContributor)getSequenceContributor(kind);
  }

  public SequenceCompareContributor getSequenceContributor(ContributorKind kind) {
    if (kind == ContributorKind.FIRST)
      return _first;
    if (kind == ContributorKind.SECOND)
      return _second;
    return _ancestor;
  }

  public CompareDifference[] getDifferences() {
    return _differences;
  }

  public SequenceCompareDifference[] getDifferenceBlocks() {
    return _differences;
  }

  public int getDifferenceCount() {
    return _differences.length;
  }

  /**
   * Two-way compare: each block holds a stretch of FIRST and the SECOND stretch that replaces it.
   */
  public static SequenceCompareDifference[] compare(SequenceCompareContributor first,
                                                    SequenceCompareContributor second) {
    List<int[]> hunks = diff(first, second);
    SequenceCompareDifference[] result = new SequenceCompareDifference[hunks.size()];
    for (int i = 0; i < result.length; i++) {
      int[] h = hunks.get(i);
      result[i] = new SequenceCompareDifference(BaseCompareDifference.KIND_DIFFERENT, h[0], h[1], h[2],
                                                h[3], 0, 0);
    }
    return result;
  }

  /**
   * Three-way merge: the changes of FIRST and of SECOND against ANCESTOR, joined where they touch
   * the same ancestor stretch.
   */
  public static SequenceCompareDifference[] merge(SequenceCompareContributor first,
                                                  SequenceCompareContributor second,
                                                  SequenceCompareContributor ancestor) {
    List<int[]> firstHunks = diff(ancestor, first);
    List<int[]> secondHunks = diff(ancestor, second);
    List<SequenceCompareDifference> result = new ArrayList<SequenceCompareDifference>();
    int i = 0;
    int j = 0;
    while (i < firstHunks.size() || j < secondHunks.size()) {
      // Start a block with whichever hunk starts first in the ancestor, then take in every hunk of
      // either side that overlaps or touches the block's ancestor stretch.
      boolean takeFirst = j >= secondHunks.size() ||
        (i < firstHunks.size() && firstHunks.get(i)[0] <= secondHunks.get(j)[0]);
      int[] start = takeFirst ? firstHunks.get(i) : secondHunks.get(j);
      int aStart = start[0];
      int aEnd = start[0] + start[1];
      int fi = i, sj = j;
      boolean grown = true;
      while (grown) {
        grown = false;
        while (fi < firstHunks.size() && overlaps(firstHunks.get(fi), aStart, aEnd)) {
          aEnd = Math.max(aEnd, firstHunks.get(fi)[0] + firstHunks.get(fi)[1]);
          fi++;
          grown = true;
        }
        while (sj < secondHunks.size() && overlaps(secondHunks.get(sj), aStart, aEnd)) {
          aEnd = Math.max(aEnd, secondHunks.get(sj)[0] + secondHunks.get(sj)[1]);
          sj++;
          grown = true;
        }
      }
      int[] f = side(firstHunks, i, fi, aStart, aEnd);
      int[] s = side(secondHunks, j, sj, aStart, aEnd);
      SequenceCompareDifference block =
        new SequenceCompareDifference(BaseCompareDifference.KIND_DIFFERENT, f[0], f[1], s[0], s[1],
                                      aStart, aEnd - aStart);
      boolean firstChanged = fi > i;
      boolean secondChanged = sj > j;
      if (firstChanged && secondChanged && !sameElements(first, f, second, s))
        block.setConflict(true);
      result.add(block);
      i = fi;
      j = sj;
    }
    return result.toArray(new SequenceCompareDifference[result.size()]);
  }

  private static boolean overlaps(int[] hunk, int aStart, int aEnd) {
    int hStart = hunk[0];
    int hEnd = hunk[0] + hunk[1];
    if (hunk[1] == 0 || aEnd == aStart)
      return hStart >= aStart && hStart <= aEnd;
    return hStart < aEnd && hEnd > aStart || hStart == aEnd;
  }

  /**
   * Maps the ancestor stretch [aStart, aEnd) to the side's stretch, using the side's hunks from
   * index from (inclusive) to to (exclusive); outside hunks the side runs in step with the ancestor.
   */
  private static int[] side(List<int[]> hunks, int from, int to, int aStart, int aEnd) {
    int offset = 0;
    for (int k = 0; k < from; k++)
      offset += hunks.get(k)[3] - hunks.get(k)[1];
    int start = aStart + offset;
    int length = aEnd - aStart;
    for (int k = from; k < to; k++)
      length += hunks.get(k)[3] - hunks.get(k)[1];
    return new int[] { start, length };
  }

  private static boolean sameElements(SequenceCompareContributor a, int[] ra, SequenceCompareContributor b,
                                      int[] rb) {
    if (ra[1] != rb[1])
      return false;
    for (int k = 0; k < ra[1]; k++) {
      if (!a.equal(ra[0] + k, b, rb[0] + k))
        return false;
    }
    return true;
  }

  /**
   * Shortest edit script (Myers) between a and b.
   * @return hunks {aStart, aLength, bStart, bLength} in order
   */
  static List<int[]> diff(SequenceCompareContributor a, SequenceCompareContributor b) {
    int n = a.getLength();
    int m = b.getLength();
    // Common head and tail are skipped first.
    int head = 0;
    while (head < n && head < m && a.equal(head, b, head))
      head++;
    int tail = 0;
    while (tail < n - head && tail < m - head && a.equal(n - 1 - tail, b, m - 1 - tail))
      tail++;
    int an = n - head - tail;
    int bn = m - head - tail;
    boolean[] aChanged = new boolean[an];
    boolean[] bChanged = new boolean[bn];
    if (an == 0 || bn == 0) {
      java.util.Arrays.fill(aChanged, true);
      java.util.Arrays.fill(bChanged, true);
    } else {
      int max = an + bn;
      int[] v = new int[2 * max + 2];
      List<int[]> trace = new ArrayList<int[]>();
      int found = -1;
      for (int d = 0; d <= max && found < 0; d++) {
        trace.add(v.clone());
        for (int k = -d; k <= d; k += 2) {
          int x;
          if (k == -d || (k != d && v[max + k - 1] < v[max + k + 1]))
            x = v[max + k + 1];
          else
            x = v[max + k - 1] + 1;
          int y = x - k;
          while (x < an && y < bn && a.equal(head + x, b, head + y)) {
            x++;
            y++;
          }
          v[max + k] = x;
          if (x >= an && y >= bn) {
            found = d;
            break;
          }
        }
      }
      // Walk the trace back to mark the deleted and inserted elements.
      int x = an;
      int y = bn;
      for (int d = found; d > 0; d--) {
        int[] pv = trace.get(d);
        int k = x - y;
        int prevK;
        if (k == -d || (k != d && pv[max + k - 1] < pv[max + k + 1]))
          prevK = k + 1;
        else
          prevK = k - 1;
        int prevX = pv[max + prevK];
        int prevY = prevX - prevK;
        while (x > prevX && y > prevY) {
          x--;
          y--;
        }
        if (prevK == k + 1)
          bChanged[prevY] = true;
        else
          aChanged[prevX] = true;
        x = prevX;
        y = prevY;
      }
    }
    List<int[]> hunks = new ArrayList<int[]>();
    int i = 0;
    int j = 0;
    while (i < an || j < bn) {
      if (i < an && j < bn && !aChanged[i] && !bChanged[j]) {
        i++;
        j++;
        continue;
      }
      int si = i;
      int sj = j;
      while (i < an && aChanged[i])
        i++;
      while (j < bn && bChanged[j])
        j++;
      hunks.add(new int[] { head + si, i - si, head + sj, j - sj });
    }
    return hunks;
  }
}
