/*
 * Declares a mutable collection of Guava Range values over one Comparable type, offering emptiness
 * and enclosure checks, single and bulk add and remove, a set-of-ranges view and a complement.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Range;

import java.util.Set;

@Beta
@GwtIncompatible
public interface RangeCollection<C extends Comparable> {
    boolean isEmpty();
    boolean encloses(Range<C> range);
    boolean enclosesAll(Iterable<Range<C>> other);
    void add(Range<C> range);
    void addAll(Iterable<Range<C>> other);
    void remove(Range<C> range);
    void removeAll(Iterable<Range<C>> other);
    Set<Range<C>> asRanges();
    RangeCollection<C> complement();
    void removeAll(RangeCollection<C> other);
}
