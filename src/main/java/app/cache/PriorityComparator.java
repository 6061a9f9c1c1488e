package app.cache;

import java.util.Comparator;

// Orders records by priority, HIGHER priority first.
public final class PriorityComparator implements Comparator<IndexedRecord> {
    @Override
    public int compare(IndexedRecord a, IndexedRecord b) {
        return Integer.compare(b.priority, a.priority);
    }
}
