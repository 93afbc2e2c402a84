/*
 * Decodes MaxiCode symbols only from pure, axis-aligned images; without the PURE_BARCODE hint it
 * throws NotFoundException at once. extractBits samples the black matrix inside its enclosing
 * rectangle into a 30x33 module grid, and the shared decoder turns that grid into text and raw
 * bytes. The result carries no result points, plus the error-correction level when the decoder
 * gives one. reset has nothing to clear.
 */
package maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

public final class MaxiCodeReader implements Reader {
  private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
  private final Decoder decoder = new Decoder();

  private static BitMatrix extractBits(BitMatrix image) throws NotFoundException {
    int[] enclosingRectangle = image.getEnclosingRectangle();
    // A null rectangle means the matrix has no black pixel.
    if(enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    } else {
      int left = enclosingRectangle[0];
      int top = enclosingRectangle[1];
      int width = enclosingRectangle[2];
      int height = enclosingRectangle[3];
      BitMatrix bits = new BitMatrix(30, 33);

      // Sample a 30x33 module grid; odd rows are shifted by half a module.
      for(int y = 0; y < 33; ++y) {
        // Each row band is sampled at its centre: for height 330, row 0 maps to top + 165/33 = top
        // + 5 and row 1 maps to top + (330+165)/33 = top + 15.
        int iy = top + (y * height + height / 2) / 33;

        for(int x = 0; x < 30; ++x) {
          // Odd rows add half a module: for width 300, column 0 maps to left + 150/30 = left + 5
          // on even rows and to left + (150+150)/30 = left + 10 on odd rows.
          int ix = left + (x * width + width / 2 + y % 2 * width / 2) / 30;
          if(image.get(ix, iy)) {
            bits.set(x, y);
          }
        }
      }

      return bits;
    }
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
    if(hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = extractBits(image.getBlackMatrix());
      DecoderResult decoderResult = this.decoder.decode(bits, hints);
      // A pure-image decode finds no corner or finder points, so the shared empty array is used.
      ResultPoint[] points = NO_POINTS;
      Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.MAXICODE);
      String ecLevel = decoderResult.getECLevel();
      if(ecLevel != null) {
        result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
      }

      return result;
    } else {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  @Override
  public void reset() {
  }
}
