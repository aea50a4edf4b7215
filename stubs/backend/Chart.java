/*
 * Replacement for the outside chart service the card screen (daltatro.inc.activity.user.Card) gets
 * its QR code from (string resource "chart"): GET /chart?chs=<w>x<h>&cht=qr&chl=<text> answers a
 * PNG of that text's QR code, made with zxing.
 */
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

class Chart {
    static byte[] qr(String query) throws IOException {
        Map<String, String> q = new HashMap<>();
        // Only cht, chl and chs are read here; other parameters the public chart API accepts, such
        // as chld for error-correction level and margin, are ignored.
        for (String pair : (query == null ? "" : query).split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        if (!"qr".equals(q.get("cht")) || q.getOrDefault("chl", "").isEmpty()) {
            throw new Backend.Failure(400, "cht=qr e chl richiesti");
        }
        String[] size = q.getOrDefault("chs", "200x200").split("x");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(q.get("chl"), BarcodeFormat.QR_CODE, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | NumberFormatException e) {
            throw new Backend.Failure(400, e.getMessage());
        }
    }
}
