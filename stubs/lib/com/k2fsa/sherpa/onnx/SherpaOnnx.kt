// Stand-in for sherpa-onnx's Kotlin API (com.k2fsa.sherpa.onnx; no registry serves it, and its
// native engine is not rebuilt): the configuration classes with the fields the app sets, and an
// OfflineRecognizer that, like the real one, cannot be created without its model and tokens files.
package com.k2fsa.sherpa.onnx

import java.io.File

data class FeatureConfig(var sampleRate: Int = 16000, var featureDim: Int = 80)

data class OfflineSenseVoiceModelConfig(
    var model: String = "",
    var language: String = "",
    var useInverseTextNormalization: Boolean = true,
)

data class OfflineModelConfig(
    var senseVoice: OfflineSenseVoiceModelConfig = OfflineSenseVoiceModelConfig(),
    var numThreads: Int = 1,
    var tokens: String = "",
)

data class OfflineRecognizerConfig(
    var featConfig: FeatureConfig = FeatureConfig(),
    var modelConfig: OfflineModelConfig = OfflineModelConfig(),
)

class OfflineRecognizer(val config: OfflineRecognizerConfig) {
    init {
        for (path in listOf(config.modelConfig.senseVoice.model, config.modelConfig.tokens)) {
            require(File(path).length() > 0) { "missing model file $path" }
        }
    }
}
