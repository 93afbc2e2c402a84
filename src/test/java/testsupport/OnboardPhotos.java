package testsupport;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import javax.imageio.ImageIO;

/** Photos for the OCR stand-in: the printed fields as "name=value" lines in a QR code on a white picture. */
public final class OnboardPhotos {
    private OnboardPhotos() {
    }

    /** fields: name, value, name, value, ...; none gives a plain white picture. format: "png" or "jpg". */
    public static byte[] picture(String format, String... fields) throws IOException {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            text.append(fields[i]).append('=').append(fields[i + 1]).append('\n');
        }
        try {
            BitMatrix code = text.length() == 0 ? new BitMatrix(240) : new QRCodeWriter().encode(text.toString(),
                    BarcodeFormat.QR_CODE, 240, 240, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 240; x++) {
                    image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
                }
            }
        } catch (WriterException e) {
            throw new IOException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    /** A PNG file of the picture, as a camera or gallery result hands it on. */
    public static String photo(File dir, String... fields) throws IOException {
        File file = new File(dir, "photo-" + System.nanoTime() + ".png");
        Files.write(file.toPath(), picture("png", fields));
        return file.getPath();
    }
}
