/*
 * Reads float attributes through a TypedArray for the wrapped XML parser. Each read ORs that
 * array's changing-configuration bits into config.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.push3.LoginAction
import app.res.XmlAttributes

data class AndroidVectorParser(
    val xmlParser: XmlResourceParser,
    var config: Int = 0
) {
    val pathBuffer = LoginAction(27, false).apply { values = FloatArray(64) }

    fun getFloatAttribute(typedArray: TypedArray, name: String, index: Int, default: Float): Float {
        // The array is read only when the attribute is present in the XML; otherwise default is
        // returned. The configuration bits are still added in both cases.
        val value = if (XmlAttributes.hasAttribute(xmlParser, name)) {
            typedArray.getFloat(index, default)
        } else {
            default
        }
        addConfigChanges(typedArray.changingConfigurations)
        return value
    }

    fun addConfigChanges(configChanges: Int) {
        // Bits only accumulate: config 0x1 with changes 0x4 gives 0x5.
        this.config = configChanges or this.config
    }
}
