/*
 * Looks up strings by integer index, with a check that an entry exists.
 */
package app.bytes;

public interface StringTable {
    public boolean hasEntry(int idx);

    public String getString(int idx);
}
