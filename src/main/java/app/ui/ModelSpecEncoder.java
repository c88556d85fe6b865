package app.ui;

import encoders.EncodingContext;
import encoders.ValueEncoder;

public final class ModelSpecEncoder implements ValueEncoder {
  /**
   * INSTANCE is assigned before the static block below runs, since static initializers run in text
   * order.
   */
  public static final ModelSpecEncoder INSTANCE = new ModelSpecEncoder();

  static {
    // The property map is built here but not kept.
    ComposeUtils.copyUnmodifiable(androidx.media3.extractor.b_2.p(ModelDescriptor.class, new ModelDescriptorImpl(1)));
  }

  public ModelSpecEncoder() {}

  @Override
  public final void encode(Object value, Object target) {
    // Null input fails after the context cast; any other value is rejected.
    if (value == null) {
      EncodingContext context = (EncodingContext) target;
      // throw null reaches the caller as a NullPointerException.
      throw null;
    }
    throw new ClassCastException();
  }
}
