/*
 * Part of the realtime server replacement (stubs/server): the protobuf wire format that
 * app.api.RealtimeClient writes with DispatchTask (varint and length-delimited fields) and reads
 * with its field reader. Frames are one such message: field 1 = 1, field 2 = a request id, field 3 =
 * the time in ms, and the body under a field numbered 10 or above, whose number is the frame kind.
 */
package server.realtime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class Wire {

    /** One decoded field: value holds a varint or fixed number, bytes a length-delimited one. */
    static final class Field {
        final int number;
        final int wireType;
        final long value;
        final byte[] bytes;

        Field(int number, int wireType, long value, byte[] bytes) {
            this.number = number;
            this.wireType = wireType;
            this.value = value;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** A decoded message; lookups return the last matching field, as the client's reader keeps. */
    static final class Message {
        final List<Field> fields;

        Message(List<Field> fields) {
            this.fields = fields;
        }

        Field last(int number, int wireType) {
            Field found = null;
            for (Field field : fields) {
                if (field.number == number && field.wireType == wireType) found = field;
            }
            return found;
        }

        String string(int number) {
            Field field = last(number, 2);
            return field == null ? "" : field.text();
        }

        long number(int number) {
            Field field = last(number, 0);
            return field == null ? 0L : field.value;
        }

        byte[] bytes(int number) {
            Field field = last(number, 2);
            return field == null ? null : field.bytes;
        }

        /** The frame kind: the last length-delimited field numbered 10 or above, else 0. */
        int kind() {
            int kind = 0;
            for (Field field : fields) {
                if (field.number >= 10 && field.wireType == 2) kind = field.number;
            }
            return kind;
        }
    }

    static Message parse(byte[] data) throws IOException {
        List<Field> fields = new ArrayList<>();
        int[] pos = {0};
        while (pos[0] < data.length) {
            long tag = readVarint(data, pos);
            int number = (int) (tag >>> 3);
            int wireType = (int) (tag & 7);
            switch (wireType) {
                case 0:
                    fields.add(new Field(number, 0, readVarint(data, pos), null));
                    break;
                case 1:
                case 5:
                    int size = wireType == 1 ? 8 : 4;
                    if (pos[0] + size > data.length) throw new IOException("truncated field " + number);
                    long fixed = 0;
                    for (int i = size - 1; i >= 0; i--) fixed = (fixed << 8) | (data[pos[0] + i] & 0xFF);
                    pos[0] += size;
                    fields.add(new Field(number, wireType, fixed, null));
                    break;
                case 2:
                    long length = readVarint(data, pos);
                    if (length < 0 || length > data.length - pos[0]) throw new IOException("truncated field " + number);
                    byte[] bytes = new byte[(int) length];
                    System.arraycopy(data, pos[0], bytes, 0, bytes.length);
                    pos[0] += bytes.length;
                    fields.add(new Field(number, 2, 0L, bytes));
                    break;
                default:
                    throw new IOException("unsupported wire type " + wireType);
            }
        }
        return new Message(fields);
    }

    private static long readVarint(byte[] data, int[] pos) throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) throw new IOException("truncated varint");
            int b = data[pos[0]++] & 0xFF;
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return result;
        }
        throw new IOException("varint too long");
    }

    /** Writes fields in the order they are added. */
    static final class Writer {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        private void varint(long value) {
            while ((value & ~0x7FL) != 0) {
                out.write((int) ((value & 0x7F) | 0x80));
                value >>>= 7;
            }
            out.write((int) value);
        }

        Writer number(int number, long value) {
            varint((long) number << 3);
            varint(value);
            return this;
        }

        Writer bytes(int number, byte[] value) {
            varint(((long) number << 3) | 2);
            varint(value.length);
            out.write(value, 0, value.length);
            return this;
        }

        Writer string(int number, String value) {
            return bytes(number, value.getBytes(StandardCharsets.UTF_8));
        }

        /** Leaves the field out when the value is null or empty, as the client does. */
        Writer stringIfAny(int number, String value) {
            return value == null || value.isEmpty() ? this : string(number, value);
        }

        byte[] toByteArray() {
            return out.toByteArray();
        }
    }

    /** Wraps a body as a frame of the given kind; a reply carries the request id it answers. */
    static byte[] frame(int kind, String requestId, byte[] body) {
        return new Writer()
                .number(1, 1)
                .string(2, requestId == null || requestId.isEmpty() ? UUID.randomUUID().toString() : requestId)
                .number(3, System.currentTimeMillis())
                .bytes(kind, body)
                .toByteArray();
    }

    private Wire() {
    }
}
