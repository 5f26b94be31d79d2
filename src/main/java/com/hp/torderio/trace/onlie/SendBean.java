/*
 * Encodes and decodes the online-status packets by hand in the protobuf wire format, with no
 * generated code. A Builder collects command, sequence, subCommand and body entries, and build()
 * freezes them into an immutable LivePackage, which toByteArray() writes. parseFrom() reads bytes
 * back through Reader into a fresh Builder. Both directions share the field numbers and wire
 * types, so a change on one side must be mirrored on the other.
 */
package com.hp.torderio.trace.onlie;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Packets of the online-status connection in the protobuf wire format, message LivePackage:
 * 1 command (enum), 2 sequence (int32), 3 subCommand (int32), 4 body (map of string to string).
 */
public final class SendBean {

    /**
     * Holds no state; the private constructor keeps it from being created outside this class.
     */
    private SendBean() {
    }

    public static final class LivePackage {

        /**
         * Wire numbers of the command field. parseFrom matches incoming numbers against
         * getNumber(), so a new constant needs a number of its own.
         */
        public enum Command {
            KEEP_ALIVE(0);

            private final int number;

            Command(int number) {
                this.number = number;
            }

            public int getNumber() {
                return number;
            }
        }

        private final Command command;
        private final int sequence;
        private final int subCommand;
        private final Map<String, String> body;

        private LivePackage(Command command, int sequence, int subCommand,
                Map<String, String> body) {
            this.command = command;
            this.sequence = sequence;
            this.subCommand = subCommand;
            this.body = body;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public int getSubCommand() {
            return subCommand;
        }

        /**
         * Fields holding their default (0, empty) are left out, as protobuf does.
         */
        public byte[] toByteArray() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // KEEP_ALIVE is the only constant and its number is 0, so field 1 is never written.
            // parseFrom reads its absence back as KEEP_ALIVE, the Builder's default.
            if (command != null && command.getNumber() != 0) {
                writeVarint(out, 1 << 3);
                writeVarint(out, command.getNumber());
            }
            // An int widens to long with sign extension, so a negative sequence or subCommand is
            // written as ten bytes, as protobuf int32 does. parseFrom's int cast gives the
            // original value back.
            if (sequence != 0) {
                writeVarint(out, 2 << 3);
                writeVarint(out, sequence);
            }
            if (subCommand != 0) {
                writeVarint(out, 3 << 3);
                writeVarint(out, subCommand);
            }
            // Each body entry becomes its own length-delimited field 4, holding a small message
            // with the key as field 1 and the value as field 2. The entry is built first so its
            // byte length can precede it. Entries go out in insertion order, and empty strings are
            // still written. A null key or value throws NullPointerException in writeString.
            for (Map.Entry<String, String> e : body.entrySet()) {
                ByteArrayOutputStream entry = new ByteArrayOutputStream();
                writeString(entry, 1, e.getKey());
                writeString(entry, 2, e.getValue());
                // (4 << 3) | 2 is tag 34: field 4, wire type 2, length-delimited.
                writeVarint(out, (4 << 3) | 2);
                writeVarint(out, entry.size());
                out.write(entry.toByteArray(), 0, entry.size());
            }
            return out.toByteArray();
        }

        /**
         * Unknown fields are skipped; a truncated or malformed packet throws.
         */
        public static LivePackage parseFrom(byte[] data) throws IOException {
            Builder builder = new Builder();
            Reader in = new Reader(data, 0, data.length);
            // Reads tag after tag until the input is used up; an empty array gives a package
            // holding all defaults.
            while (in.pos < in.end) {
                int tag = (int) in.varint();
                int field = tag >>> 3;
                int wireType = tag & 7;
                if (field == 1 && wireType == 0) {
                    int number = (int) in.varint();
                    // A number with no matching constant leaves command as it was: KEEP_ALIVE,
                    // unless an earlier field 1 set another.
                    for (Command c : Command.values()) {
                        if (c.getNumber() == number) {
                            builder.command = c;
                        }
                    }
                } else if (field == 2 && wireType == 0) {
                    // The cast keeps the low 32 bits, which undoes the ten-byte form of a negative
                    // int32.
                    builder.sequence = (int) in.varint();
                } else if (field == 3 && wireType == 0) {
                    builder.subCommand = (int) in.varint();
                } else if (field == 4 && wireType == 2) {
                    // The entry is read through a sub-reader bounded to its own length, so unknown
                    // fields inside it cannot run into the next field.
                    Reader entry = in.sub();
                    // A missing key or value stays empty. A repeated key replaces the earlier
                    // value but keeps the earlier position in the map.
                    String key = "";
                    String value = "";
                    while (entry.pos < entry.end) {
                        int t = (int) entry.varint();
                        if (t == ((1 << 3) | 2)) {
                            key = entry.string();
                        } else if (t == ((2 << 3) | 2)) {
                            value = entry.string();
                        } else {
                            entry.skip(t & 7);
                        }
                    }
                    builder.body.put(key, value);
                } else {
                    // Other field numbers, and known numbers with an unexpected wire type, are
                    // skipped according to their wire type.
                    in.skip(wireType);
                }
            }
            return builder.build();
        }

        private static void writeVarint(ByteArrayOutputStream out, long value) {
            // Writes 7 bits per byte, low bits first, and sets the high bit on every byte but the
            // last; for example, 300 gives 0xAC then 0x02.
            while ((value & ~0x7FL) != 0) {
                out.write((int) ((value & 0x7F) | 0x80));
                value >>>= 7;
            }
            out.write((int) value);
        }

        private static void writeString(ByteArrayOutputStream out, int field, String s) {
            byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
            writeVarint(out, (field << 3) | 2);
            writeVarint(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        }

        /**
         * A cursor over data from pos up to end. Sub-readers share the array and only narrow the
         * bounds, so no bytes are copied.
         */
        private static final class Reader {
            final byte[] data;
            int pos;
            final int end;

            Reader(byte[] data, int pos, int end) {
                this.data = data;
                this.pos = pos;
                this.end = end;
            }

            long varint() throws IOException {
                long result = 0;
                // At most ten bytes are taken, for shifts 0 to 63. A longer run of continuation
                // bytes throws, and so does input that ends in the middle of a varint.
                for (int shift = 0; shift < 64; shift += 7) {
                    if (pos >= end) {
                        throw new IOException("truncated packet");
                    }
                    byte b = data[pos++];
                    result |= (long) (b & 0x7F) << shift;
                    if ((b & 0x80) == 0) {
                        return result;
                    }
                }
                throw new IOException("malformed varint");
            }

            Reader sub() throws IOException {
                // A length too large for int turns negative after the cast and is refused along
                // with lengths that run past the end.
                int len = (int) varint();
                if (len < 0 || len > end - pos) {
                    throw new IOException("truncated packet");
                }
                // The parent moves past the whole child range at once, whatever the child later
                // reads.
                Reader r = new Reader(data, pos, pos + len);
                pos += len;
                return r;
            }

            String string() throws IOException {
                Reader r = sub();
                // Decodes the child range in place. Malformed UTF-8 is replaced rather than
                // thrown, as String's charset constructor does.
                return new String(data, r.pos, r.end - r.pos, StandardCharsets.UTF_8);
            }

            /**
             * Wire types 3 and 4 (groups), 6 and 7 are not handled and throw.
             */
            void skip(int wireType) throws IOException {
                switch (wireType) {
                    case 0:
                        varint();
                        break;
                    case 1:
                        advance(8);
                        break;
                    case 2:
                        sub();
                        break;
                    case 5:
                        advance(4);
                        break;
                    default:
                        throw new IOException("unknown wire type " + wireType);
                }
            }

            private void advance(int n) throws IOException {
                // Throws when fewer than n bytes remain before end.
                if (n > end - pos) {
                    throw new IOException("truncated packet");
                }
                pos += n;
            }
        }

        public static final class Builder {

            /**
             * The defaults match the wire defaults, so a parsed packet with absent fields looks
             * like a freshly built one.
             */
            private Command command = Command.KEEP_ALIVE;
            private int sequence;
            private int subCommand;
            private final Map<String, String> body = new LinkedHashMap<>();

            private Builder() {
            }

            public Command getCommand() {
                return command;
            }

            public int getSequence() {
                return sequence;
            }

            public int getSubCommand() {
                return subCommand;
            }

            public void setCommand(Command command) {
                this.command = command;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public void setSubCommand(int subCommand) {
                this.subCommand = subCommand;
            }

            public Builder putBody(String key, String value) {
                body.put(key, value);
                return this;
            }

            public LivePackage build() {
                // The body is copied, so entries put after build() do not reach the built package,
                // and one builder can yield several packages.
                return new LivePackage(command, sequence, subCommand, new LinkedHashMap<>(body));
            }
        }
    }
}
