package a0;

import remap.Real;

/** Name map: androidx.camera.view.LifecycleCameraController (final; see CameraController's b_2). */
@Real("androidx.camera.view.LifecycleCameraController")
public final class d_2 extends b_2 {
    private d_2() { throw null; }

    @Real("setImageAnalysisAnalyzer")
    public void h(java.util.concurrent.Executor executor, androidx.camera.core.ImageAnalysis.Analyzer analyzer) { throw null; }

    @Real("clearImageAnalysisAnalyzer") public void b() { throw null; }

    /** The torch follows the flash switch. */
    @Real("enableTorch") public com.google.common.util.concurrent.ListenableFuture d(boolean on) { throw null; }

    /** The counterpart of binding to a lifecycle (the disposer of the camera's effect). */
    @Real("unbind") public void l() { throw null; }
}
