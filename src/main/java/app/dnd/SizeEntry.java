/*
 * Bucket of nodes for one size value, comparable by that size so buckets can be sorted; toString
 * shows both.
 */
package app.dnd;

import java.util.ArrayList;

final class SizeEntry
  implements Comparable
{
  final double size;
  final ArrayList nodes = new ArrayList();

  SizeEntry(double size) {
    this.size = size;
  }

  public int compareTo(Object o) {
    SizeEntry that = (SizeEntry)o;
    return h.util.Comparisons.compare(this.size, that.size);
  }

  public String toString() {
    return "Entry{nodes=" + this.nodes + ", size=" + this.size + '}';
  }
}
