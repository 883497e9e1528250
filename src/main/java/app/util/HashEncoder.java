/*
 * Holds two untyped slots whose meaning is fixed by the constructor used. In Base64 mode, bytes
 * written to the Base64OutputStream collect in encoded form in a memory buffer until toString
 * closes both streams and returns the text. In demuxer mode, consume walks a section's 4-byte
 * entries with a small BitScanner. For each nonzero-numbered id without a reader, it registers a
 * new SectionParser with the StreamDemuxer.
 */
package app.util;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import core.BitScanner;
import core.ByteScanner;
import core.EventPayload;
import core.OutputSink;
import core.ProgramMapParser;
import core.Reporter;
import core.SectionConsumer;
import core.SectionParser;
import core.StreamDemuxer;
import core.TimestampSource;
import core.TrackIds;
import core.ValueSink;

/**
 * Shared holder whose role depends on {@link #mode}: 2 encodes the written bytes as Base64,
 * 1 registers the entries of a section with a {@link StreamDemuxer}, other values only keep two objects.
 */
public final class HashEncoder implements DataHandler, SectionConsumer, ValueSink {
    public final int mode;
    public Object first;
    public Object second;

    /**
     * The Base64 stream writes into the byte buffer, which starts at 4096 bytes and grows as
     * needed.
     */
    public HashEncoder() {
        this.mode = 2;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(4096);
        this.first = outputStream;
        this.second = new Base64OutputStream(outputStream, 10);
    }

    @Override
    public void consume(ByteScanner section) {
        // Sections whose first byte is not 0, or whose next byte lacks the high bit (128), are
        // ignored without touching the demuxer.
        if (section.readUnsignedByte() != 0) {
            return;
        }
        if ((section.readUnsignedByte() & 128) == 0) {
            return;
        }
        section.skipBytes(6);
        // After the 6 skipped bytes, every 4 remaining bytes form one entry: 10 bytes left give 2
        // entries, and the last 2 bytes are never read.
        int count = section.bytesLeft() / 4;
        for (int index = 0; index < count; index++) {
            // Each 4-byte entry: a 16-bit number, 3 skipped bits and a 13-bit id.
            section.readBytes((BitScanner) this.first, 4);
            // For bytes 00 01 E1 00 the number is 1, three bits are skipped and the id is 256.
            int number = ((BitScanner) this.first).readBits(16);
            ((BitScanner) this.first).skipBits(3);
            if (number != 0) {
                int id = ((BitScanner) this.first).readBits(13);
                // An id that already has a reader keeps it, so a repeated section adds no parser
                // and does not raise pendingCount again.
                if (((StreamDemuxer) this.second).readers.get(id) == null) {
                    StreamDemuxer demuxer = (StreamDemuxer) this.second;
                    demuxer.readers.put(id, new SectionParser(new ProgramMapParser(demuxer, id)));
                    ((StreamDemuxer) this.second).pendingCount++;
                }
            } else {
                ((BitScanner) this.first).skipBits(13);
            }
        }
        ((StreamDemuxer) this.second).readers.remove(0);
    }

    @Override
    public void init(TimestampSource timestampSource, OutputSink outputSink, TrackIds trackIds) {
    }

    @Override
    public void accept(Object value) {
        EventPayload payload = (EventPayload) value;
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.mode) {
            case 2: {
                String encoded = "";
                // The Base64 stream is closed first so that its last encoded bytes reach the
                // buffer. The slots are cleared in finally even if reading fails, and in that case
                // the empty string is returned.
                try {
                    ((Base64OutputStream) this.second).close();
                } catch (IOException e) {
                    Reporter.e("HashManager: Unable to convert to Base64.", e);
                }
                try {
                    try {
                        ((ByteArrayOutputStream) this.first).close();
                        encoded = ((ByteArrayOutputStream) this.first).toString();
                    } catch (IOException e) {
                        Reporter.e("HashManager: Unable to convert to Base64.", e);
                    }
                    return encoded;
                } finally {
                    this.first = null;
                    this.second = null;
                }
            }
            default:
                return super.toString();
        }
    }

    public HashEncoder(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    public HashEncoder(StreamDemuxer demuxer) {
        this.mode = 1;
        this.second = demuxer;
        this.first = new BitScanner(new byte[4], 4);
    }
}
