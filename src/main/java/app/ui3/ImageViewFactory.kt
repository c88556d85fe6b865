/*
 * Builds and updates a camera PreviewView bound to one LifecycleCameraController, with caseIndex
 * choosing the behaviour. Cases 0 to 2 take a Context and return a new view. Any other case takes
 * an existing PreviewView and returns Unit, so each instance acts either as a view builder or as a
 * view updater.
 */
package app.ui3

import android.content.Context
import android.view.ViewGroup
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView

class ImageViewFactory(val cameraController: LifecycleCameraController, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val context = arg as Context
                return PreviewView(context).apply {
                    // -1 is MATCH_PARENT for both width and height; case 2 leaves layoutParams
                    // unset.
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                    scaleType = PreviewView.ScaleType.FILL_CENTER
                    setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE)
                    setController(cameraController)
                }
            }
            1 -> {
                val context = arg as Context
                return PreviewView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                    scaleType = PreviewView.ScaleType.FILL_CENTER
                    setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE)
                    setController(cameraController)
                }
            }
            2 -> {
                val context = arg as Context
                return PreviewView(context).apply {
                    scaleType = PreviewView.ScaleType.FILL_CENTER
                    setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE)
                    setController(cameraController)
                }
            }
            else -> {
                val view = arg as PreviewView
                // The identity check skips rebinding when the view already holds this controller,
                // so repeated updates do not set it again.
                if (view.getController() !== cameraController) {
                    view.setController(cameraController)
                }
                return Unit
            }
        }
    }
}
