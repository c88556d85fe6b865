/*
 * Runs one step of a WebRTC session, chosen by taskId, against the state held in WebRtcSession
 * fields. Step 0 builds the factory, the peer connection, camera capture and the local video
 * track. Step 1 reapplies WebRtcSession.configureSender to the video senders, and step 3 creates
 * an offer. Steps 1 and 3 need step 0 to have set peerConnection first. Step 2 tears everything
 * down, and every other id switches the camera.
 */
package app.call

import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SurfaceTextureHelper

class WebRtcTask(
    private val taskId: Int,
    private val session: WebRtcSession
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> setupFactoryAndCapturer()
            1 -> removeSender()
            2 -> cleanupResources()
            3 -> createOffer()
            else -> session.videoCapturer?.switchCamera(null)
        }
    }

    /**
     * Any exception aborts setup silently, and fields assigned before the failure, such as
     * factory, stay set.
     */
    private fun setupFactoryAndCapturer() {
        val ctx = session.context
        try {
            PeerConnectionInitializer.initialize(ctx)
            // The two true flags enable the Intel VP8 encoder and H.264 High Profile.
            val encoderFactory = DefaultVideoEncoderFactory(
                session.eglBase.eglBaseContext, true, true
            )
            val decoderFactory = DefaultVideoDecoderFactory(session.eglBase.eglBaseContext)

            val factory = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory()
            session.factory = factory

            // Servers supplied by the session win unless they are null or empty; the cache may in
            // turn return its fixed STUN fallback.
            val serversToUse = session.iceServers?.takeIf { it.isNotEmpty() }
                ?: IceServerCache.getIceServers()
            // Uses Unified Plan, bundles all media on one transport, requires RTCP multiplexing,
            // keeps gathering candidates, allows every candidate type and uses an ECDSA
            // certificate.
            val rtcConfig = PeerConnection.RTCConfiguration(serversToUse).apply {
                sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
                bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
                rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
                continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
                iceTransportsType = PeerConnection.IceTransportsType.ALL
                keyType = PeerConnection.KeyType.ECDSA
            }

            val pc = factory.createPeerConnection(
                rtcConfig, MediaConstraints(), session.observer
            )
            // If createPeerConnection returns null, nothing further is set up.
            pc?.let {
                session.peerConnection = it

                val audioConstraints = MediaConstraints().apply {
                    mandatory.add(MediaConstraints.KeyValuePair("googEchoCancellation", "true"))
                    mandatory.add(MediaConstraints.KeyValuePair("googAutoGainControl", "true"))
                    mandatory.add(MediaConstraints.KeyValuePair("googNoiseSuppression", "false"))
                    mandatory.add(MediaConstraints.KeyValuePair("googHighpassFilter", "false"))
                }
                // Blocks the running thread for 200 ms before the capturer is created.
                Thread.sleep(200)

                val capturer = session.createCapturer()
                session.videoCapturer = capturer

                // Without a capturer, no video source or track is made, but the peer connection
                // remains.
                capturer?.let { cap ->
                    val videoSource = factory.createVideoSource(false)
                    session.videoSource = videoSource
                    val surfaceTextureHelper = SurfaceTextureHelper.create(
                        "CaptureThread", session.eglBase.eglBaseContext
                    )
                    session.surfaceTextureHelper = surfaceTextureHelper
                    // Frames flow from the capturer through the helper's "CaptureThread" into the
                    // video source's observer.
                    cap.initialize(surfaceTextureHelper, ctx, videoSource.capturerObserver)
                    val (width, height, fps) = session.captureFormat()
                    cap.startCapture(width, height, fps)

                    val localVideoTrack = factory.createVideoTrack("video0", videoSource)
                    localVideoTrack.setEnabled(true)
                    session.videoTrack = localVideoTrack

                    // The track joins stream "stream0", and its sender is configured only when
                    // addTrack returns one.
                    it.addTrack(localVideoTrack, listOf("stream0"))?.let { 
                        sender ->
                        WebRtcSession.configureSender(sender)
                    }

                    // The renderer and every registered sink receive the local frames.
                    session.renderer?.let { localVideoTrack.addSink(it) }
                    session.sinks.forEach { localVideoTrack.addSink(it) }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun removeSender() {
        // Only senders whose track is video are touched; with no connection this does nothing.
        session.peerConnection?.senders?.filter { it.track()?.kind() == "video" }?.forEach {
            WebRtcSession.configureSender(it)
        }
    }

    /**
     * Teardown order matters. Sinks are detached before the track is disposed and the connection
     * is closed before it is disposed. The capture thread goes after the capturer, and the video
     * source after the connection. The factory goes after them, and the EGL base that the
     * factory's codecs use is released last.
     */
    private fun cleanupResources() {
        try {
            session.sinks.forEach {
                // Each removal is guarded on its own, so one failing sink does not stop the
                // others.
                try {
                    session.videoTrack?.removeSink(it)
                } catch (t: Throwable) {
                }
            }
            session.sinks.clear()
            try {
                session.videoCapturer?.stopCapture()
            } catch (t: Exception) {
            }
            try {
                session.videoCapturer?.dispose()
            } catch (t: Exception) {
            }
            session.videoCapturer = null
            // This dispose is unguarded: an exception here, or in any later unguarded step, skips
            // the rest of the teardown through the outer catch.
            session.surfaceTextureHelper?.dispose()
            session.surfaceTextureHelper = null
            try {
                session.videoTrack?.dispose()
            } catch (t: Exception) {
            }
            // Locks the same list the session guards elsewhere before clearing the queued
            // candidates.
            synchronized(session.pendingCandidates) {
                session.pendingCandidates.clear()
            }
            session.started = false
            session.peerConnection?.close()
            session.peerConnection?.dispose()
            session.peerConnection = null
            session.videoSource?.dispose()
            session.videoSource = null
            session.factory?.dispose()
            session.factory = null
            session.eglBase.release()
        } catch (t: Exception) {
        }
    }

    private fun createOffer() {
        // With no connection, no offer is made.
        val pc = session.peerConnection ?: return
        val constraints = MediaConstraints().apply {
            // Asks to receive both audio and video, although only a video track is added locally.
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
        }
        pc.createOffer(LocalSdpObserver(session, pc), constraints)
    }
}
