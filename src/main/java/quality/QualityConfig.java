package quality;

import android.content.Context;

/**
 * The face quality level the liveness check uses: 0 normal, 1 loose, 2 strict. An unknown level
 * leaves no params.
 */
public class QualityConfig {
  private static final QualityConfig INSTANCE = new QualityConfig();
  private QualityParams params;

  public static QualityConfig getInstance() {
    return INSTANCE;
  }

  public void init(Context context, int level) {
    switch (level) {
      case 0:
        params = new QualityParams(0.5f, 40f, 220f, 0.5f, 20);
        break;
      case 1:
        params = new QualityParams(0.8f, 30f, 240f, 0.8f, 30);
        break;
      case 2:
        params = new QualityParams(0.4f, 50f, 200f, 0.3f, 15);
        break;
      default:
        params = null;
        break;
    }
  }

  public QualityParams getParams() {
    return params;
  }
}
