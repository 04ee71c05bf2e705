/*
 * Holds a view onto a byte array as the half-open range [start, end). clone copies just that range
 * into a new array starting at 0, and toString lists the bounds and each byte as a signed integer.
 */
package app.bytes;

public class ByteSlice {
    public byte[] data;
    public int start, end;

    public ByteSlice() {
        data = null;
        start = 0;
        end = 0;
    }

    public ByteSlice(byte[] data, int s, int len) {
        this.data = data;
        start = s;
        // end is exclusive: for s = 4 and len = 3 the slice covers indices 4, 5 and 6, and size()
        // returns 3.
        end = s + len;
    }

    /**
     * Returns null when data is null.
     */
    public ByteSlice clone() {
        ByteSlice newSlice = null;
        if (data != null) {
            int length = this.size();
            newSlice = new ByteSlice();
            newSlice.data = new byte[length];
            newSlice.start = 0;
            newSlice.end = length;
            for (int idx = 0; idx < length; ++idx) {
                newSlice.data[idx] = this.data[start + idx];
            }
        }
        return newSlice;
    }

    public int size() {
        return end - start;
    }

    public String toString() {
        StringBuilder builder=new StringBuilder();
        int i;
        builder.append("start pos:" + start + "  endPos:" + end + "  [");
        for (i = this.start; i < end; i++) {
            builder.append((int) data[i] + ",");
        }
        builder.append("]");
        return builder.toString();
    }
}
