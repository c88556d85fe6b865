package app.ui;

import encoders.EncodingContext;
import encoders.ValueEncoder;

public final class ModelPairEncoder implements ValueEncoder {
  public static final ModelPairEncoder INSTANCE = new ModelPairEncoder();

  static {
    // Both type locals name ModelDescriptor; the inner wrap passes 2 and the outer wrap passes 3.
    Class<ModelDescriptor> firstType = ModelDescriptor.class;
    Class<ModelDescriptor> secondType = ModelDescriptor.class;
    // The property map is built here but not kept.
    ComposeUtils.copyUnmodifiable(androidx.media3.extractor.b_2.p(ModelDescriptor.class,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(secondType,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(firstType, new ModelDescriptorImpl(1)), 2)), 3)));
  }

  public ModelPairEncoder() {}

  @Override
  public final void encode(Object value, Object target) {
    // Null input fails after the context cast; any other value is rejected.
    if (value == null) {
      EncodingContext context = (EncodingContext) target;
      // Reached only for a null value with an EncodingContext target; Java raises
      // NullPointerException.
      throw null;
    }
    throw new ClassCastException();
  }
}
