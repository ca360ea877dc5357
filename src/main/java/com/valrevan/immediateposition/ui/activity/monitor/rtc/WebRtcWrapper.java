/*
 * Owns one WebRTC PeerConnectionFactory and the EGL context it codes video with, and hands out
 * peer connections built from that factory. The constructor creates the EGL context and the
 * factory. Unless told to skip local media, it also makes a local audio source, an audio track and
 * a capture texture helper, and release() disposes all of these in dependency order. Process-wide
 * WebRTC globals are initialized once, guarded by a static volatile flag shared by every instance.
 * The two nested observer classes implement the SDP and peer-connection callbacks by logging, so
 * callers can pass them directly or override selected methods.
 */
package com.valrevan.immediateposition.ui.activity.monitor.rtc;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;

public class WebRtcWrapper {
    private String TAG = "WebRtcWrapper";
    private Context context;
    private EglBase eglBase;
    private EglBase.Context eglBaseContext;
    private PeerConnectionFactory peerConnectionFactory;
    private AudioTrack audioTrack;
    private AudioSource audioSource;
    private SurfaceTextureHelper surfaceTextureHelper;
    /**
     * Set once release() has disposed the factory, so a repeated release() does not dispose it
     * again; initWebRTC clears it.
     */
    private boolean factoryDispose = false;
    /**
     * Static, so PeerConnectionFactory.initialize runs at most once per process however many
     * wrappers are built; volatile so the unlocked check sees a write made under the lock by
     * another thread.
     */
    private static volatile boolean sWebRtcInitialized;

    /**
     * Order matters: initWebRTC must run first because initLocalMediaSouce builds its source and
     * track from the factory and its texture helper from the EGL context. Passing true for
     * skipLocalMedia leaves audioTrack null, so createRemotePeerConnection then adds no local
     * track.
     */
    public WebRtcWrapper(Context context, boolean skipLocalMedia) {
        this.context = context;
        initWebRTC();
        if (!skipLocalMedia) {
            initLocalMediaSouce();
        }
    }

    private PeerConnectionFactory createPeerConnectionFactory() {
        ensureWebRtcInitialized();
        // The two booleans turn off the Intel VP8 hardware encoder and turn on H.264 High Profile;
        // both codec factories share the wrapper's EGL context.
        DefaultVideoEncoderFactory defaultVideoEncoderFactory = new DefaultVideoEncoderFactory(eglBaseContext, false, true);
        DefaultVideoDecoderFactory defaultVideoDecoderFactory = new DefaultVideoDecoderFactory(eglBaseContext);
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        return PeerConnectionFactory.builder()
                .setVideoEncoderFactory(defaultVideoEncoderFactory)
                .setVideoDecoderFactory(defaultVideoDecoderFactory)
                .setOptions(options)
                .createPeerConnectionFactory();
    }

    /**
     * Double-checked locking: the fast path skips the lock once initialized, and the second check
     * inside the lock stops two threads that both passed the first check from initializing twice.
     * It uses the context of whichever instance gets here first.
     */
    private void ensureWebRtcInitialized() {
        if (sWebRtcInitialized) {
            return;
        }
        synchronized (WebRtcWrapper.class) {
            if (!sWebRtcInitialized) {
                //Initialize PeerConnectionFactory globals.
                PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).setEnableInternalTracer(false).createInitializationOptions());
                sWebRtcInitialized = true;
            }
        }
    }

    /**
     * The EGL context is created before the factory because createPeerConnectionFactory hands
     * eglBaseContext to the codec factories.
     */
    private void initWebRTC() {
        //创建RTC必须要用的EGL
        eglBase = EglBase.create();
        eglBaseContext = eglBase.getEglBaseContext();
        //创建PeerConnectionFactory,是RTC其他构造的基类
        peerConnectionFactory = createPeerConnectionFactory();
        factoryDispose = false;
    }

    /**
     * 创建收发音频的PeerConnection
     */
    public PeerConnection createRemotePeerConnection(PeerConnection.Observer observer) {
        // No STUN or TURN servers are configured, so ICE can only use the candidates the device
        // gathers itself.
        ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();
        PeerConnection peerConnection;
        PeerConnection.RTCConfiguration rtcConfiguration = new PeerConnection.RTCConfiguration(iceServers);
        rtcConfiguration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        // In milliseconds; the video variant allows 30000 instead.
        rtcConfiguration.iceConnectionReceivingTimeout = 5000;
        // The factory is null after release(), so this must not be called on a released wrapper.
        // createPeerConnection may return null, and that null is returned to the caller unchanged.
        peerConnection = getPeerConnectionFactory().createPeerConnection(rtcConfiguration, observer);
        if (peerConnection != null) {
            // Added whether or not a local track exists, so the offer always carries a two-way
            // audio section.
            peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO, new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.SEND_RECV));
            //add传输通道
            // Built with skipLocalMedia and no later initLocalMediaSouce(), there is no local track
            // to send, so none is added.
            if (audioTrack != null) {
                peerConnection.addTrack(audioTrack);
            }
        }
        return peerConnection;
    }

    /**
     * 创建只接收音频和视频的PeerConnection
     */
    public PeerConnection createRemotePeerConnectionVideo(PeerConnection.Observer observer) {
        // Receive-only for both audio and video, so this connection sends no local media even when
        // a local audio track exists.
        ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();
        PeerConnection.RTCConfiguration rtcConfiguration = new PeerConnection.RTCConfiguration(iceServers);
        rtcConfiguration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        // Longer than the 5000 ms used by the audio-only connection.
        rtcConfiguration.iceConnectionReceivingTimeout = 30000;
        PeerConnection peerConnection;
        peerConnection = getPeerConnectionFactory().createPeerConnection(rtcConfiguration, observer);
        if (peerConnection != null) {
            //add传输通道,视频接收通道
            peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO, new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY));
            peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO, new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY));
        }
        return peerConnection;
    }

    public EglBase.Context getEglBaseContext() {
        return eglBaseContext;
    }

    /**
     * Returns null after release().
     */
    public PeerConnectionFactory getPeerConnectionFactory() {
        return peerConnectionFactory;
    }

    //初始化本地音频流、视频流
    public void initLocalMediaSouce() {
        //音频
        audioSource = peerConnectionFactory.createAudioSource(new MediaConstraints());
        // Creates the track from the audio source; release() later disposes the track and the source.
        audioTrack = peerConnectionFactory.createAudioTrack("101", audioSource);
        //视频
        surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBaseContext);
    }

    /**
     * Disposes in dependency order: the track before the source it was made from, then the texture
     * helper, then the factory, and the EGL context last because the helper and the codec
     * factories were built on it. Each field is nulled after disposal, so a second call skips it.
     * If a step throws, the exception is printed and the steps after it are skipped.
     */
    public void release() {
        try {
            if (audioTrack != null) {
                audioTrack.dispose();
                audioTrack = null;
            }

            if (audioSource != null) {
                audioSource.dispose();
                audioSource = null;
            }

            if (surfaceTextureHelper != null) {
                surfaceTextureHelper.dispose();
                surfaceTextureHelper = null;
            }

            if (!factoryDispose && peerConnectionFactory != null) {
                peerConnectionFactory.dispose();
                peerConnectionFactory = null;
                factoryDispose = true;
            }
            if (eglBase != null) {
                eglBase.release();
                eglBase = null;
                // Cleared together with eglBase, so getEglBaseContext returns null after release
                // instead of a released context.
                eglBaseContext = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each callback only logs under FROM_TAG; subclass it to act on a created or applied
     * description.
     */
    public static class SimpleSdpObserver implements SdpObserver {
        private String FROM_TAG;

        public SimpleSdpObserver(String tag) {
            // Built from the runtime class, so a named subclass Offer with tag "a" logs as
            // "Offer-a", while an anonymous subclass has an empty simple name and logs as "-a".
            FROM_TAG = getClass().getSimpleName() + "-" + tag;
        }

        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            Log.d(FROM_TAG, "onCreateSuccess:" + sessionDescription);
        }

        @Override
        public void onSetSuccess() {
            Log.d(FROM_TAG, "onSetSuccess");
        }

        @Override
        public void onCreateFailure(String s) {
            Log.d(FROM_TAG, "onCreateFailure:" + s);
        }

        @Override
        public void onSetFailure(String s) {
            Log.d(FROM_TAG, "onSetFailure:" + s);
        }
    }

    /**
     * Logs each callback under FROM_TAG except onAddTrack, which does nothing.
     */
    public static class SimplePeerConnectionObserver implements PeerConnection.Observer {
        private String FROM_TAG;

        public SimplePeerConnectionObserver(String tag) {
            FROM_TAG = getClass().getSimpleName() + "-" + tag;
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            Log.d(FROM_TAG, "onSignalingChange:" + signalingState.toString());
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            Log.d(FROM_TAG, "onIceConnectionChange:" + iceConnectionState.toString());
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
            Log.d(FROM_TAG, "onIceConnectionReceivingChange:" + receiving);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            Log.d(FROM_TAG, "onIceGatheringChange:" + iceGatheringState.toString());
        }

        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            Log.d(FROM_TAG, "onIceCandidate:" + iceCandidate.toString());
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            Log.d(FROM_TAG, "onIceCandidatesRemoved:" + Arrays.toString(iceCandidates));
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            Log.d(FROM_TAG, "onAddStream:" + mediaStream.toString());
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            Log.d(FROM_TAG, "onRemoveStream:" + mediaStream.toString());
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            Log.d(FROM_TAG, "onDataChannel:" + dataChannel.toString());
        }

        @Override
        public void onRenegotiationNeeded() {
            Log.d(FROM_TAG, "onRenegotiationNeeded");
        }

        /**
         * Left empty, so a caller that needs remote tracks must override it.
         */
        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        }
    }
}
