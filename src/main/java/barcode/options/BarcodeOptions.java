/*
 * Defines an options message whose fields (two detectors, width ratios, sharpness, threshold,
 * result limit) start at fixed defaults, with one static default instance created when the class
 * loads and passed to d0_2.h. The detector setters record which field was set in bitField0, and m
 * dispatches on an integer code to return instances, a builder or the default.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.L0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.N_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d0_2;

public final class BarcodeOptions extends d0_2 implements C0_2 {
  private static final BarcodeOptions DEFAULT_INSTANCE;
  private int bitField0;
  private String formatName_ = "";
  private O_2 primaryDetector_;
  private String secondaryName_;
  private O_2 fallbackDetector_;
  private float minWidthRatio_;
  private float maxWidthRatio_;
  private float sharpness_;
  private float threshold_;
  private int maxResults_;
  
  /**
   * Both detector fields start as the same shared O_2.b value; the cast to N_2 throws
   * ClassCastException if that value is not an N_2.
   */
  public BarcodeOptions() {
    N_2 defaultList = (N_2) (this.primaryDetector_ = O_2.b);
    this.secondaryName_ = "";
    this.fallbackDetector_ = defaultList;
    this.minWidthRatio_ = 0.25F;
    this.maxWidthRatio_ = 0.25F;
    this.sharpness_ = 0.5F;
    this.threshold_ = 0.85F;
    this.maxResults_ = 1;
  }
  
  /**
   * Builders come from d() on the shared default instance, cast to AuthCallback.
   */
  public static AuthCallback newBuilder() {
    return (AuthCallback)DEFAULT_INSTANCE.d();
  }
  
  public static void setPrimaryDetector(BarcodeOptions options, O_2 value) {
    // getClass() makes a null value throw NullPointerException before the field or the bit is
    // changed.
    value.getClass();
    options.primaryDetector_ = value;
    // Bit 0x2 marks the primary detector as set; the fallback setter uses 0x8.
    options.bitField0 |= 0x2;
  }
  
  public static void setFallbackDetector(BarcodeOptions options, O_2 value) {
    value.getClass();
    options.fallbackDetector_ = value;
    options.bitField0 |= 0x8;
  }
  
  @Override
  public final Object m(int method, d0_2 message) {
    // After subtracting one, codes 1, 3, 4, 5 and 6 return a byte 1, an L0 over the default
    // instance, a new instance, an AuthCallback builder and the default instance; code 2 and any
    // other code return null.
    method -= 1;
    if (method != 0) {
      if (method != 2) {
        if (method != 3) {
          if (method != 4) {
            if (method != 5) {
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new AuthCallback(DEFAULT_INSTANCE);
        }
        return new BarcodeOptions();
      }
      Object[] objects = {"", "", "", "", "", "", "", "", "", ""};
      return new L0(DEFAULT_INSTANCE, "", objects);
    }
    return Byte.valueOf((byte)1);
  }
  
  static {
    // The default instance has to exist before d0_2.h receives it, and both newBuilder and m read
    // it.
    BarcodeOptions instance = new BarcodeOptions();
    DEFAULT_INSTANCE = instance;
    d0_2.h(BarcodeOptions.class, instance);
  }
}
