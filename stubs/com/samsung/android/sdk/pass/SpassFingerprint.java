package com.samsung.android.sdk.pass;

import android.content.Context;
import android.hardware.fingerprint.Fingerprint;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for the Samsung Pass SDK: SpassFingerprint, identifying a finger through the platform
 * FingerprintManager. One identification runs at a time and always ends with onFinished and
 * onCompleted: success, a non-matching finger, a platform error, or cancelIdentify.
 */
public class SpassFingerprint {

    public static final int STATUS_AUTHENTIFICATION_SUCCESS = 0;

    public static final int STATUS_AUTHENTIFICATION_FAILED = 16;

    private static final int STATUS_USER_CANCELLED = 12;

    private static final int STATUS_ERROR = 4;

    private final FingerprintManager fingerprintManager;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CancellationSignal cancellationSignal;

    private IdentifyListener currentListener;

    private int identifiedIndex = -1;

    private boolean canceledOnTouchOutside = true;

    public SpassFingerprint(Context context) {
        fingerprintManager = context.getSystemService(FingerprintManager.class);
    }

    public boolean hasRegisteredFinger() {
        try {
            return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Kept for an SDK-drawn dialog; identification here has no dialog of its own.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    /**
     * @throws SpassInvalidStateException with STATUS_OPERATION_DENIED while another identification
     *                                    runs or when no finger is registered
     */
    public void startIdentify(IdentifyListener listener) {
        if (cancellationSignal != null) {
            throw new SpassInvalidStateException("An identification is already running",
                    SpassInvalidStateException.STATUS_OPERATION_DENIED);
        }
        if (!hasRegisteredFinger()) {
            throw new SpassInvalidStateException("No fingerprint is registered",
                    SpassInvalidStateException.STATUS_OPERATION_DENIED);
        }
        identifiedIndex = -1;
        CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        currentListener = listener;
        listener.onReady();
        fingerprintManager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (cancellationSignal == signal) {
                    identifiedIndex = indexOf(result);
                    finish(STATUS_AUTHENTIFICATION_SUCCESS);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // The platform would keep listening; one attempt ends this identification.
                if (cancellationSignal == signal) {
                    finish(STATUS_AUTHENTIFICATION_FAILED);
                    signal.cancel();
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (cancellationSignal == signal) {
                    finish(STATUS_ERROR);
                }
            }
        }, mainHandler);
        listener.onStarted();
    }

    /**
     * @throws IllegalStateException when no identification is running
     */
    public void cancelIdentify() {
        CancellationSignal signal = cancellationSignal;
        if (signal == null) {
            throw new IllegalStateException("No identification is running");
        }
        finish(STATUS_USER_CANCELLED);
        signal.cancel();
    }

    /**
     * The position, among the enrolled fingerprints, of the finger the last identification
     * matched.
     *
     * @throws IllegalStateException when the last identification matched no known finger
     */
    public int getIdentifiedFingerprintIndex() {
        if (identifiedIndex < 0) {
            throw new IllegalStateException("No fingerprint has been identified");
        }
        return identifiedIndex;
    }

    private void finish(int status) {
        IdentifyListener listener = currentListener;
        cancellationSignal = null;
        currentListener = null;
        listener.onFinished(status);
        listener.onCompleted();
    }

    private int indexOf(FingerprintManager.AuthenticationResult result) {
        try {
            Fingerprint matched = result.getFingerprint();
            List<Fingerprint> enrolled = fingerprintManager.getEnrolledFingerprints();
            if (matched == null || enrolled == null) {
                return -1;
            }
            for (int i = 0; i < enrolled.size(); i++) {
                if (enrolled.get(i).getBiometricId() == matched.getBiometricId()) {
                    return i;
                }
            }
        } catch (RuntimeException | LinkageError e) {
            // The matched finger is not exposed on this platform version.
        }
        return -1;
    }

    public interface IdentifyListener {

        void onFinished(int eventStatus);

        void onReady();

        void onStarted();

        void onCompleted();
    }
}
