/*
 * Walks an owner's entries in two phases: first the entries of owner.entryList by position, then
 * the entries of the owner.overflow map through an iterator created on first need. index holds the
 * position of the last entry returned, and values below entryList.size() mean the list phase.
 * remove deletes either from the list, which shifts later elements, or through the map iterator.
 * Each remove needs a next call before it.
 */
package app.measurement;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public Iterator<Map.Entry> entryIterator;
    public final Owner owner;
    public boolean canRemove;
    public int index = -1;

    public EntryIterator(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        } else {
            canRemove = false;
            Owner owner = this.owner;
            owner.checkMutable();
            // Calling index-- makes the next call to next return the element that shifted into the
            // removed slot. For example, removing at 1 sets index to 0, so next reads position 1
            // again.
            if (index < owner.entryList.size()) {
                owner.removeEntryAt(index--);
            } else {
                getEntryIterator().remove();
            }
        }
    }

    @Override
    public final Object next() {
        canRemove = true;
        int i = index + 1;
        index = i;
        return i < owner.entryList.size() ? (Map.Entry) owner.entryList.get(index) : (Map.Entry) getEntryIterator().next();
    }

    @Override
    public final boolean hasNext() {
        // Past the end of the list, the overflow map is checked for emptiness first, so its
        // iterator is only created when the map holds entries.
        if (index + 1 >= owner.entryList.size()) {
            return !owner.overflow.isEmpty() && getEntryIterator().hasNext();
        } else {
            return true;
        }
    }

    public final Iterator<Map.Entry> getEntryIterator() {
        if (entryIterator == null) {
            entryIterator = owner.overflow.entrySet().iterator();
        }
        return entryIterator;
    }
}
