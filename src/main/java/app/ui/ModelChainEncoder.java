/*
 * Exposes a shared ValueEncoder instance. The static block builds a nested property structure
 * once, when the class is initialized. The encode method throws on every call.
 */
package app.ui;

import encoders.EncodingContext;
import encoders.ValueEncoder;

public final class ModelChainEncoder implements ValueEncoder {
  public static final ModelChainEncoder INSTANCE = new ModelChainEncoder();

  static {
    // All six locals hold ModelDescriptor.class. The nesting starts from ModelDescriptorImpl(1) at
    // the innermost level and feeds the integers 2 to 7 outward, pairing each level with one of
    // these class values and, at the outermost level, with ModelDescriptor.class directly.
    Class<ModelDescriptor> firstType = ModelDescriptor.class;
    Class<ModelDescriptor> secondType = ModelDescriptor.class;
    Class<ModelDescriptor> thirdType = ModelDescriptor.class;
    Class<ModelDescriptor> fourthType = ModelDescriptor.class;
    Class<ModelDescriptor> fifthType = ModelDescriptor.class;
    Class<ModelDescriptor> sixthType = ModelDescriptor.class;
    // The property map is built here but not kept.
    ComposeUtils.copyUnmodifiable(androidx.media3.extractor.b_2.p(ModelDescriptor.class,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(sixthType,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(fifthType,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(fourthType,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(thirdType,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(secondType,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(firstType, new ModelDescriptorImpl(1)), 2)), 3)), 4)), 5)), 6)),
        7)));
  }

  public ModelChainEncoder() {}

  /**
   * Both branches end in a throw, so this method never returns normally.
   */
  @Override
  public final void encode(Object value, Object target) {
    // Null input fails after the context cast; any other value is rejected.
    if (value == null) {
      // If target is not an EncodingContext, this cast throws ClassCastException before the next
      // line is reached.
      EncodingContext context = (EncodingContext) target;
      // In Java, throw null raises a NullPointerException.
      throw null;
    }
    throw new ClassCastException();
  }
}
