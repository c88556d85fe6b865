package a0;

import remap.Real;

/**
 * Name map: androidx.camera.view.CameraController (its constructors are package-private, so the
 * declaration stands alone). Only the members that the files call.
 */
@Real("androidx.camera.view.CameraController")
public abstract class b_2 {
    b_2() { throw null; }

    /** Analysis frames go to the analyzer on the executor. */
    @Real("setImageAnalysisAnalyzer")
    public void h(java.util.concurrent.Executor executor, androidx.camera.core.ImageAnalysis.Analyzer analyzer) { throw null; }

    /** The counterpart of h: frames go nowhere. */
    @Real("clearImageAnalysisAnalyzer") public void b() { throw null; }
}
