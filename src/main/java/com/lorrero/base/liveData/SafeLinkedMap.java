/*
 * Keeps key-value pairs in a doubly linked list in insertion order, with lookups done by a linear
 * scan using equals. Every iterator it hands out is registered in a weak-keyed listener map.
 * remove notifies each live iterator before unlinking the node, so a walk survives removals made
 * during it. iterator walks from head to the tail captured at creation, while ascendingIterator
 * reads links live and so also reaches nodes appended later.
 */
package com.lorrero.base.liveData;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeLinkedMap)) {
            return false;
        }
        SafeLinkedMap map = (SafeLinkedMap) obj;
        // Equal only to another SafeLinkedMap of the same size whose entries match pairwise in
        // iteration order. Node equality compares key and value, so the same pairs in a different
        // order are unequal.
        if (size() != map.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null)
                    || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    //如果当前可变的对象是一个链表,那么它指向的是链表最开始的节点,根据传入的 key 可以查找链表中存在的一个指定的存储结构中的 key
    protected Node<K, V> findNode(K k) {
        // Walks from head comparing with equals and returns null when no key matches, which
        // putIfAbsent and remove treat as absent.
        Node<K, V> current = head;
        while (current != null) {
            if (current.key.equals(k)) {
                break;
            }
            current = current.next;
        }
        return current;
    }

    /**
     * Weak keys let an abandoned iterator be cleared, so finished walks stop being notified of
     * removals.
     */
    private WeakHashMap<RemovalListener<K,V>,Boolean> listeners=new WeakHashMap<>();

    private Node<K, V> tail;
    private Node<K, V> head;

    @NonNull
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        DescendingIterator<K, V> iterator = new DescendingIterator<>(head, tail);
        listeners.put(iterator,false);
        return iterator;
    }

    public SafeLinkedMap<K, V>.AscendingIterator ascendingIterator() {
        AscendingIterator ascendingIterator = new AscendingIterator();
        listeners.put(ascendingIterator, false);
        return ascendingIterator;
    }

    //键值对所存的对象,并进行 put 然后讲 tail 更新
    protected Node<K, V> appendNode(@NonNull K k, @NonNull V v) {
        Node<K, V> newNode = new Node<>(k, v);
        count++;
        // An empty list makes the new node both head and tail.
        if (tail == null) {
            head = tail = newNode;
            return newNode;
        }
        tail.next = newNode;
        newNode.prev = tail;
        tail = newNode;
        return newNode;
    }

    /**
     * A duplicate key keeps the old value and returns it, and null means the pair was added.
     * Example: putIfAbsent(a,1) then putIfAbsent(a,2) returns 1, and a stays mapped to 1.
     */
    public V putIfAbsent(@NonNull K key, @NonNull V v) {
        Node<K, V> current = findNode(key);
        if (current != null) {
            return current.value;
        }
        appendNode(key, v);
        return null;
    }

    //移除指定 key 的节点,并返回其值
    public V remove(@NonNull K k){
        Node<K, V> current = findNode(k);
        if(current==null){
            return null;
        }
        count--;
        // Listeners run before the node is unlinked, so they can still follow its prev and next to
        // step past it.
        if(!listeners.isEmpty()){
            for (RemovalListener<K,V> iter:listeners.keySet()){
                iter.onRemoved(current);
            }
        }
        Node<K, V> prev = current.prev;
        Node<K, V> next = current.next;
        if(prev!=null){
            prev.next=current.next;
        }else{
            head=current.next;
        }
        if(next!=null){
            next.prev=current.prev;
        }else{
            tail=current.prev;
        }
        // Clearing the links detaches the node, so a caller still holding it cannot walk back into
        // the list.
        current.next=null;
        current.prev=null;
        return current.value;
    }

    private int count=0;

    public int size(){
        return count;
    }

    private static abstract class BidirectionalIterator<K, V> implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {
        Node<K, V> nextToReturn;
        Node<K, V> last;

        BidirectionalIterator(Node<K, V> nextToReturn, Node<K, V> last) {
            this.last = last;
            this.nextToReturn = nextToReturn;
        }
        private Node<K, V> computeNext() {
            // Stops at last, the tail captured when the iterator was made, so nodes appended
            // afterwards are not returned. A null last means a removal ended the walk.
            if (nextToReturn == last || last == null) {
                return null;
            }
            return getNext(nextToReturn);
        }
        @Override
        public void onRemoved(@NonNull Node<K, V> entry) {
            // Removing the only node left in range ends the walk. Otherwise a removed end bound
            // moves back to its predecessor, and a removed next node is replaced by its successor.
            // Example: over A,B,C with next B and last C, removing B sets next to C, because B is
            // still linked when this runs.
            if (last == entry && entry == nextToReturn) {
                nextToReturn = null;
                last = null;
            }

            if (last == entry) {
                last = getPrevious(last);
            }

            if (nextToReturn == entry) {
                nextToReturn = computeNext();
            }
        }

        @Override
        public boolean hasNext() {
            return nextToReturn != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            Node<K, V> result = nextToReturn;
            nextToReturn = computeNext();
            return result;
        }
        abstract Node<K, V> getPrevious(Node<K, V> node);
        abstract Node<K, V> getNext(Node<K, V> node);
    }

     static class DescendingIterator<K, V> extends BidirectionalIterator<K, V> {
         DescendingIterator(Node<K, V> nextToReturn, Node<K, V> last) {
            super(nextToReturn, last);
        }
        @Override
        Node<K, V> getPrevious(Node<K, V> node) {
            return node.prev;
        }

        @Override
        Node<K, V> getNext(Node<K, V> node) {
            return node.next;
        }
    }

    interface RemovalListener<K, V> {
        void onRemoved(@NonNull Node<K, V> entry);
    }

    static class Node<K, V> implements Map.Entry<K, V> {
        Node(@NonNull K k,@NonNull V v){
            key=k;
            value=v;
        }
        @NonNull
        final K key;
        @NonNull
        final V value;
        Node<K, V> next;
        Node<K, V> prev;


        @Override
        @NonNull
        public K getKey() {
            return key;
        }

        @NonNull
        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            // Values are final, so entries cannot be edited through iteration.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            return key.equals(node.key) && value.equals(node.value);
        }
    }
    public String toString(){
        StringBuilder sb=new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()){
            sb.append(iterator.next().toString());
            if(iterator.hasNext()){
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }



    class AscendingIterator implements Iterator<Map.Entry<K, V>>,RemovalListener<K,V>{
        private boolean isFirst=true;
        private Node<K, V> current;

        private AscendingIterator() {
        }

        @Override
        public void onRemoved(@NonNull Node<K, V> entry) {
            // When the node just returned is removed, current steps back to its predecessor, so
            // the following next() yields the removed node's successor. If it had no predecessor,
            // isFirst makes next() restart from head.
            if (entry == current) {
                current = current.prev;
                isFirst = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if(isFirst){
                return head!=null;
            }
            // Reads links at call time, so nodes appended during iteration are reached.
            return current != null && current.next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            if(isFirst){
                isFirst=false;
                current=head;
            }else{
              current=current!=null?current.next:null;
            }
            return current;
        }
    }
}
