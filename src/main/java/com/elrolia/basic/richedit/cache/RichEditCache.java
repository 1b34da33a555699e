/*
 * Keeps a bounded, doubly linked history of snapshots with a movable cursor for undo and redo. add
 * appends after the cursor node, cutting off any nodes that followed it. It evicts the head into
 * lastDeleted once capacity is exceeded. getLast and getNext move the cursor one step back or
 * forward. add, getNext and any getLast that actually moves clamp curIndex to -1..size-1 and
 * report size, capacity and index to the registered listener. The iterator and toString walk from
 * head regardless of where the cursor is.
 */
package com.elrolia.basic.richedit.cache;

import android.support.annotation.NonNull;

import java.util.Iterator;

public class RichEditCache<E> implements Iterable<E> {
    private static final boolean DEBUG = false;
    /**
     * Initial index only; add sets it directly and checkIndex raises anything lower to -1, so once
     * set it never returns.
     */
    public final static int INDEX_INVALID = -2;

    /**
     * -1 means the cursor has stepped before head.
     */
    private int curIndex = INDEX_INVALID; // 用于编辑需要,记录当前编辑操作所在的位置,从0开始,0-（size-1）
    private Node<E> head;       // 头节点
    private Node<E> current;    // 当前节点
    /**
     * Most recently evicted head; getLast returns its item when the cursor steps before head, so
     * one evicted state stays reachable.
     */
    private Node<E> lastDeleted;
    private int size;           // 缓存链表大小
    private int capacity;       // 缓存链表限制大小

    private OnSizeOrIndexChangeListener mOnSizeChangeListener;

    public RichEditCache(int capacity) {
        this.capacity = capacity;
    }

    @NonNull
    @Override
    public Iterator<E> iterator() {
        return new EditCacheIterator();
    }

    public void add(E e) {
        if (e == null) {
            return;
        }
        // Also reached after getLast stepped before head or getNext ran past the tail: the new
        // item then starts a fresh one-node list and all old nodes are dropped.
        if (current == null) {
            // 当前节点为空时,以新数据重新建立链表
            current = new Node<>(null, e, null);
            head = current;
            size = 1;
            curIndex = size - 1;
            checkAndNotify();
            logTrace();
            return;
        }

        // Duplicates are judged by toString text only, so an item whose text equals the current
        // one is ignored even if other state differs.
        if (e.toString().equals(current.item.toString())) {
            return;
        }
        Node<E> last = current;
        Node<E> newNode = new Node<>(last, e, null);
        // Linking the new node right after current discards every node that used to follow it.
        last.next = null;
        last.next = newNode;
        current = newNode;
        // Size counts only nodes up to the cursor plus the new one: with curIndex 3 the new size
        // is 5, whatever followed.
        size = curIndex + 2;
        // With capacity 10, a size of 11 drops back to 10; the old head is unlinked and kept as
        // lastDeleted.
        if (size > capacity) {
            size--;
            head = head.next;
            Node<E> del = head.prev;
            del.prev = null;
            del.next = null;
            lastDeleted = del;
            head.prev = null;
        }
        curIndex = size - 1;

        checkAndNotify();
        logTrace();
    }

    /**
     * Steps back one node. Before head, current becomes null, curIndex clamps to -1, and
     * lastDeleted's item (or null if nothing was evicted) is returned. If current is already null
     * nothing moves and no notification is sent.
     */
    public E getLast() {
        if (current != null) {
            current = current.prev;
            curIndex--;
            checkAndNotify();
        }
        logTrace();
        if (current != null) {
            return current.item;
        } else {
            return lastDeleted == null ? null : lastDeleted.item;
        }
    }

    /**
     * Past the tail current becomes null, curIndex clamps to size-1 and null is returned; with no
     * cursor it restarts at head with index 0, so after stepping before head the first item comes
     * back.
     */
    public E getNext() {
        if (current != null) {
            current = current.next;
            curIndex++;
        } else {
            current = head;
            curIndex = 0;
        }
        checkAndNotify();
        logTrace();

        return current == null ? null : current.item;
    }

    public int getCurIndex() {
        return curIndex;
    }


    private void checkAndNotify() {
        checkIndex();
        notifySizeOrIndexChange();
    }

    /**
     * For an empty list both bounds collapse to -1.
     */
    private void checkIndex() {
        if (curIndex < -1) {
            curIndex = -1;
        }
        if (curIndex > size - 1) {
            curIndex = size - 1;
        }
    }

    private void notifySizeOrIndexChange() {
        if (mOnSizeChangeListener != null) {
            mOnSizeChangeListener.onSizeOrIndexChange(size, capacity, curIndex);
        }
    }

    public void setOnSizeChangeListener(OnSizeOrIndexChangeListener listener) {
        mOnSizeChangeListener = listener;
    }

    private static class Node<E> {
        E item;
        Node<E> next;
        Node<E> prev;

        Node(Node<E> prev, E item, Node<E> next) {
            this.prev = prev;
            this.item = item;
            this.next = next;
        }
    }

    /**
     * Walks head to tail independently of the cursor; a null itrCur means iteration has not
     * started yet.
     */
    private class EditCacheIterator implements Iterator<E> {
        Node<E> itrCur;

        @Override
        public boolean hasNext() {
            if (itrCur != null) {
                return itrCur.next != null;
            } else {
                return head != null;
            }
        }

        @Override
        public E next() {
            if (itrCur != null) {
                itrCur = itrCur.next;
            } else {
                itrCur = head;
            }
            return itrCur == null ? null : itrCur.item;
        }
    }

    public interface OnSizeOrIndexChangeListener {
        void onSizeOrIndexChange(int size, int capacity, int curIndex);
    }

    private void logTrace() {
    }

    @NonNull
    @Override
    public String toString() {
        Iterator<E> iterator = iterator();
        StringBuilder sb = new StringBuilder();
        sb.append("╔=============================================================↓").append("\n");
        sb.append("‖ RichEditCache: toString").append("\n");
        sb.append("‖ size: ").append(this.size).append("\n");
        sb.append("‖ curIndex: ").append(this.curIndex).append("\n");
        sb.append("‖ lastDeleted: ").append(lastDeleted == null || lastDeleted.item == null ? "null" : lastDeleted.item.toString()).append("\n");
        int index = 0;
        while (iterator.hasNext()) {
            E e = iterator.next();
            sb.append("‖__________________________________________________________").append("\n");
            // The entry at curIndex gets an arrow so the cursor position shows in the dump.
            if (index == curIndex) {
                sb.append("‖ →item").append(index).append(": ");
            } else {
                sb.append("‖   item").append(index).append(": ");
            }
            sb.append(e == null ? "null" : e.toString()).append("\n");
            index++;
        }
        sb.append("╚============================================================↑").append("\n");
        return sb.toString();
    }
}
