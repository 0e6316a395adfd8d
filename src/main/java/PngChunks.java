/**
 * Big-endian 32-bit reads and writes inside a byte array, the byte order of PNG chunk lengths
 * and CRCs.
 */
public final class PngChunks {
    public static int readInt(byte[] data, int offset) {
        // Each byte is masked with 0xFF, since a byte such as 0x80 would otherwise widen to
        // 0xFFFFFF80.
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16
                | (data[offset + 2] & 0xFF) << 8 | data[offset + 3] & 0xFF;
    }

    public static void writeInt(byte[] data, int offset, int value) {
        data[offset] = (byte) (value >>> 24);
        data[offset + 1] = (byte) (value >>> 16);
        data[offset + 2] = (byte) (value >>> 8);
        data[offset + 3] = (byte) value;
    }
}
