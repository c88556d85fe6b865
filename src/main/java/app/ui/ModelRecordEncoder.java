/*
 * Writes a ModelRecord into an EncodingContext as three named fields: modelType, isDownloaded and
 * modelName. The field descriptors are built once in the static block, each tagged with a
 * ModelDescriptorImpl numbered 1, 2 or 3. encode then adds the record's values under them in that
 * same order.
 */
package app.ui;

import encoders.EncodedField;
import encoders.EncodingContext;
import encoders.ValueEncoder;
import java.io.IOException;
import java.util.HashMap;

public final class ModelRecordEncoder implements ValueEncoder {
  public static final ModelRecordEncoder INSTANCE = new ModelRecordEncoder();
  /**
   * Descriptors shared by every encode call and assigned once in the static block below.
   */
  public static final EncodedField modelTypeField;
  public static final EncodedField downloadedField;
  public static final EncodedField modelNameField;

  static {
    // Each descriptor pairs ModelDescriptor.class with a ModelDescriptorImpl numbered by field
    // order, and the result is passed with the field's name string to EncodedField.
    HashMap modelTypeProperties = androidx.media3.extractor.b_2.p(ModelDescriptor.class, new ModelDescriptorImpl(1));
    modelTypeField = new EncodedField("modelType", androidx.media3.extractor.b_2.q(modelTypeProperties));
    HashMap downloadedProperties = androidx.media3.extractor.b_2.p(ModelDescriptor.class, new ModelDescriptorImpl(2));
    downloadedField = new EncodedField("isDownloaded", androidx.media3.extractor.b_2.q(downloadedProperties));
    HashMap modelNameProperties = androidx.media3.extractor.b_2.p(ModelDescriptor.class, new ModelDescriptorImpl(3));
    modelNameField = new EncodedField("modelName", androidx.media3.extractor.b_2.q(modelNameProperties));
  }

  public ModelRecordEncoder() {}

  @Override
  public final void encode(Object obj, Object target) throws IOException {
    // These casts throw ClassCastException on a wrong obj or target type, and a null obj throws
    // NullPointerException when modelType is read.
    ModelRecord modelRecord = (ModelRecord) obj;
    EncodingContext context = (EncodingContext) target;
    ModelTypeInfo modelType = modelRecord.modelType;
    context.add(modelTypeField, modelType);
    // downloaded is a boxed Boolean and is added as it is, including when it is null.
    context.add(downloadedField, modelRecord.downloaded);
    // The model name is always written empty.
    context.add(modelNameField, null);
  }
}
