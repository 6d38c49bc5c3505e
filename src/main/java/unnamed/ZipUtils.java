/*
 * Converts text to and from compressed bytes, using CHARSET in both directions. zipText and
 * unzipText store the text as a single ZIP archive entry and read it back, while deflate and
 * inflate use Deflater and Inflater directly, with nowrap choosing whether the zlib header and
 * checksum are present. Each method returns null instead of throwing when the input is null or
 * empty or the conversion fails.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * The charset name used for every byte conversion here; text round-trips only when both sides
     * use the same value.
     */
    public static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null or empty text yields null rather than an empty archive.
     */
    public static byte[] zipText(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        ZipOutputStream out = null;
        ByteArrayOutputStream outputStream;
        try {
            outputStream = new ByteArrayOutputStream();
            out = new ZipOutputStream(outputStream);
            ZipEntry entry = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.putNextEntry(entry);
            out.write(text.getBytes(CHARSET));
            out.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // read only after close so the archive is complete
        return outputStream.toByteArray();
    }

    /**
     * Reads only the first entry, in 1024-byte chunks, and ignores any later entries. Returns null
     * for null input or when reading fails.
     */
    public static String unzipText(byte[] byteArray) {
        ZipInputStream in = null;
        ByteArrayInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        String text = null;
        if (byteArray == null) {
            return text;
        }
        try {
            outputStream = new ByteArrayOutputStream();
            inputStream = new ByteArrayInputStream(byteArray);
            in = new ZipInputStream(inputStream);
            in.getNextEntry();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = in.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            // Decoding happens once, after all chunks are gathered, so a multi-byte character
            // split across two reads still decodes correctly.
            text = outputStream.toString(CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return text;
    }

    public static byte[] deflate(String text, int level,
                                 boolean nowrap) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // The output buffer holds the input length plus 10 plus a quarter of it rounded up;
            // for example, 100 bytes of text gives 100 + 10 + 25 = 135 bytes.
            int origin = text.getBytes(CHARSET).length;
            byte[] base64 = new byte[origin + 10
                    + new Double(Math.ceil(origin * 0.25F)).intValue()];
            Deflater compresser = new Deflater(level, nowrap);
            compresser.setInput(text.getBytes(CHARSET));
            compresser.finish();
            // Calling finish first lets one deflate call compress all the input; the returned
            // count trims the buffer to the bytes actually written.
            int offset = compresser.deflate(base64);
            // end releases the native memory held by the Deflater.
            compresser.end();
            return Arrays.copyOf(base64, offset);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decompresses with one inflate call into a 2955-byte buffer, trims it to the returned count
     * and decodes with CHARSET. nowrap must match the value given to deflate, and any exception,
     * including malformed data, yields null.
     */
    public static String inflate(byte[] bytes, int allRead,
                                 boolean nowrap) {
        if (bytes == null) {
            return null;
        }
        try {
            Inflater decompresser = new Inflater(nowrap);
            decompresser.setInput(bytes);
            byte[] result = new byte[2955];
            int offset = decompresser.inflate(result);
            decompresser.end();
            return new String(Arrays.copyOf(result, offset), CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
