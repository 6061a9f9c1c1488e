/*
 * Abstract holder of plain public fields whose only behavior raises count by one.
 */
package app.cache;

public abstract class CountedItem {
    public boolean enabled;
    public int count;
    public long timestamp;
    public String name;
    public int size;
    public String label;

    public void increment() {
        this.count++;
    }

}
