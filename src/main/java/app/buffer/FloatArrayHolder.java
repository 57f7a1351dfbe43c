/*
 * Mutable holder of a float array with an offset and length, both starting at zero.
 */
package app.buffer;

public class FloatArrayHolder {
    public float[] values;
    public int offset = 0;
    public int length = 0;
}
