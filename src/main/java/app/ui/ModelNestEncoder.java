/*
 * Exposes a shared ValueEncoder instance. The static block builds a three-level nested property
 * structure at class initialization, and encode throws on every call.
 */
package app.ui;

import encoders.EncodingContext;
import encoders.ValueEncoder;

public final class ModelNestEncoder implements ValueEncoder {
  public static final ModelNestEncoder INSTANCE = new ModelNestEncoder();

  static {
    // The three locals all hold ModelDescriptor.class. The nesting starts from
    // ModelDescriptorImpl(1) and feeds the integers 2 to 4 outward, one per level.
    Class<ModelDescriptor> firstType = ModelDescriptor.class;
    Class<ModelDescriptor> secondType = ModelDescriptor.class;
    Class<ModelDescriptor> thirdType = ModelDescriptor.class;
    // The property map is built here but not kept.
    ComposeUtils.copyUnmodifiable(androidx.media3.extractor.b_2.p(ModelDescriptor.class,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(thirdType,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(secondType,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(firstType, new ModelDescriptorImpl(1)), 2)), 3)), 4)));
  }

  public ModelNestEncoder() {}

  /**
   * Every path through this method ends in a throw.
   */
  @Override
  public final void encode(Object value, Object target) {
    // Null input fails after the context cast; any other value is rejected.
    if (value == null) {
      // A target of any other type makes this cast throw ClassCastException first.
      EncodingContext context = (EncodingContext) target;
      // throw null raises a NullPointerException.
      throw null;
    }
    throw new ClassCastException();
  }
}
