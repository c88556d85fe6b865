package app.ui;

import encoders.EncodingContext;
import encoders.ValueEncoder;

public final class ModelLinkEncoder implements ValueEncoder {
  public static final ModelLinkEncoder INSTANCE = new ModelLinkEncoder();

  static {
    // Same nesting as ModelPairEncoder: wraps numbered 2, then 3, around ModelDescriptorImpl(1).
    Class<ModelDescriptor> firstType = ModelDescriptor.class;
    Class<ModelDescriptor> secondType = ModelDescriptor.class;
    // The property map is built here but not kept.
    ComposeUtils.copyUnmodifiable(androidx.media3.extractor.b_2.p(ModelDescriptor.class,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(secondType,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(firstType, new ModelDescriptorImpl(1)), 2)), 3)));
  }

  public ModelLinkEncoder() {}

  @Override
  public final void encode(Object value, Object target) {
    // Null input fails after the context cast; any other value is rejected.
    if (value == null) {
      EncodingContext context = (EncodingContext) target;
      // NullPointerException from throw null; the target cast runs first and can fail with
      // ClassCastException.
      throw null;
    }
    throw new ClassCastException();
  }
}
