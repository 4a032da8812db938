/*
 * Manages list fields stored at raw memory offsets inside message objects. It makes them writable
 * before changes, freezes them afterwards, and merges one message's list into another's.
 * mutableListAt is the shared step: it swaps in a writable list of a matching kind whenever the
 * stored one is empty or read-only, and writes the replacement back at the same offset.
 * makeImmutable reverses this, and mergeList calls mutableListAt before appending.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldMerger extends ListFieldAccess {
    /**
     * This is the runtime class that Collections.unmodifiableList yields for a random-access list;
     * isAssignableFrom against it detects lists already wrapped that way.
     */
    public static final Class<?> UNMODIFIABLE_LIST_CLASS;
    
    static {
        UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList((List) Collections.emptyList()).getClass();
    }
    
    // Returns the list stored at the given offset, replacing it with a mutable copy when needed.
    public static <L> List<L> mutableListAt(final Object message, final long offset, final int capacity) {
        final List list = (List) MemoryAccess.getObject(message, offset);
        // An empty stored list is always replaced, even a writable one. The replacement is a fresh
        // list of the same family, sized to capacity, which is the number of additions expected.
        if (list.isEmpty()) {
            List newList;
            if (list instanceof LazyTextList) {
                newList = new LazyTextArrayList(capacity);
            }
            else if (list instanceof ArrayBackedList && list instanceof ResizableList) {
                newList = ((ResizableList) list).copyWithCapacity(capacity);
            }
            else {
                newList = new ArrayList<Object>(capacity);
            }
            MemoryAccess.ACCESSOR.putObject(message, offset, newList);
            return newList;
        }
        List arrayList;
        // A non-empty read-only wrapper is copied into an ArrayList with room for the existing
        // items plus capacity. For example, 3 items with capacity 10 give an initial capacity of
        // 13.
        if (ListFieldMerger.UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            arrayList = new ArrayList<Object>(list.size() + capacity);
            arrayList.addAll(list);
            MemoryAccess.ACCESSOR.putObject(message, offset, arrayList);
        }
        else {
            if (list instanceof UnmodifiableTextList) {
                final LazyTextArrayList textList = new LazyTextArrayList(list.size() + capacity);
                textList.addAll(textList.size(), (UnmodifiableTextList) list);
                MemoryAccess.ACCESSOR.putObject(message, offset, textList);
                return textList;
            }
            if (list instanceof ArrayBackedList && list instanceof ResizableList) {
                final ResizableList resizable = (ResizableList) list;
                // A frozen resizable list is copied with extra room and stored. A writable one is
                // returned as is with no write back, since the field already holds it.
                if (!resizable.isModifiable()) {
                    final ResizableList copy = resizable.copyWithCapacity(list.size() + capacity);
                    MemoryAccess.ACCESSOR.putObject(message, offset, copy);
                    return copy;
                }
                return list;
            }
            else {
                // Any other list is treated as writable and returned as stored.
                arrayList = list;
            }
        }
        return arrayList;
    }
    
    @Override
    public final <L> List<L> getList(final Object message, final long offset) {
        // Asks for ten slots of extra room by default.
        return mutableListAt(message, offset, 10);
    }
    
    @Override
    public final void makeImmutable(final Object message, final long offset) {
        final List list = (List) MemoryAccess.getObject(message, offset);
        List unmodifiableList;
        // Text lists are checked first and replaced by their own unmodifiable view.
        if (list instanceof LazyTextList) {
            unmodifiableList = ((LazyTextList) list).unmodifiableView();
        }
        else if (ListFieldMerger.UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        }
        else {
            // Resizable lists are frozen in place, so the field keeps the same object and nothing
            // is written.
            if (list instanceof ArrayBackedList && list instanceof ResizableList) {
                final ResizableList resizable = (ResizableList) list;
                if (resizable.isModifiable()) {
                    resizable.makeImmutable();
                }
                return;
            }
            unmodifiableList = Collections.unmodifiableList(list);
        }
        MemoryAccess.ACCESSOR.putObject(message, offset, unmodifiableList);
    }
    
    @Override
    public final <E> void mergeList(final Object message, final Object other, final long offset) {
        final List source = (List) MemoryAccess.getObject(other, offset);
        final List listAt = mutableListAt(message, offset, source.size());
        final int size = listAt.size();
        final int sourceSize = source.size();
        // Items are appended only when both lists have content. With target [a] and source [b, c],
        // the target becomes [a, b, c].
        if (size > 0 && sourceSize > 0) {
            listAt.addAll(source);
        }
        List list;
        // When the target was empty, the source list object itself is written into the target
        // field. Both messages then reference one list, and the fresh list made by mutableListAt
        // is dropped.
        if (size > 0) {
            list = listAt;
        }
        else {
            list = source;
        }
        MemoryAccess.ACCESSOR.putObject(message, offset, list);
    }
}
